/*
 * Registers the calendar use cases in Koin: most as singles shared by every consumer, and three of
 * them, the range, month and title-in-range queries, as factories built fresh per injection.
 */
package com.lannerix.app.domain.di

import com.lannerix.app.domain.use_case.AddCalendarEventUseCase
import com.lannerix.app.domain.use_case.DeleteCalendarEventUseCase
import com.lannerix.app.domain.use_case.GetAllCalendarsUseCase
import com.lannerix.app.domain.use_case.GetAllEventsUseCase
import com.lannerix.app.domain.use_case.GetCalendarEventByIdUseCase
import com.lannerix.app.domain.use_case.GetEventsWithinRangeUseCase
import com.lannerix.app.domain.use_case.GetMonthEventsUseCase
import com.lannerix.app.domain.use_case.GetPagedCalendarEventsUseCase
import com.lannerix.app.domain.use_case.GetWidgetEventsUseCase
import com.lannerix.app.domain.use_case.SearchEventsByTitleWithinRangeUseCase
import com.lannerix.app.domain.use_case.UpdateCalendarEventUseCase
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

class CalendarDomainModule

fun CalendarDomainModule.module(): Module = module {
    // singleOf creates each instance on its first request and then returns that same one for the
    // life of the Koin container.
    singleOf(::AddCalendarEventUseCase)
    singleOf(::DeleteCalendarEventUseCase)
    singleOf(::GetAllCalendarsUseCase)
    singleOf(::GetAllEventsUseCase)
    singleOf(::GetCalendarEventByIdUseCase)
    // Switching between singleOf and factoryOf here changes only how many instances exist, since
    // all eleven classes have no constructor parameters.
    factoryOf(::GetEventsWithinRangeUseCase)
    factoryOf(::GetMonthEventsUseCase)
    singleOf(::GetPagedCalendarEventsUseCase)
    singleOf(::GetWidgetEventsUseCase)
    factoryOf(::SearchEventsByTitleWithinRangeUseCase)
    singleOf(::UpdateCalendarEventUseCase)
}
