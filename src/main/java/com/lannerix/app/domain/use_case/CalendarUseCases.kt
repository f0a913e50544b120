/*
 * Declares ten classes with no members and no constructor parameters; CalendarDomainModule makes
 * seven of them singles and three of them factories.
 */
package com.lannerix.app.domain.use_case

// The calendar's use cases: CalendarDomainModule registers them, and nothing calls a member of them.

class AddCalendarEventUseCase

class DeleteCalendarEventUseCase

class GetAllCalendarsUseCase

class GetCalendarEventByIdUseCase

class GetEventsWithinRangeUseCase

class GetMonthEventsUseCase

class GetPagedCalendarEventsUseCase

class GetWidgetEventsUseCase

class SearchEventsByTitleWithinRangeUseCase

class UpdateCalendarEventUseCase
