/*
 * Declares a member-less class that CalendarDomainModule registers as a single.
 */
package com.lannerix.app.domain.use_case

class GetAllEventsUseCase
