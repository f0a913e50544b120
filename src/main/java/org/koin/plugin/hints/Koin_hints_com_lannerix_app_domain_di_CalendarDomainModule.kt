/*
 * Records, as empty hidden functions, which use-case types belong to CalendarDomainModule and
 * whether each is bound as single or factory. Nothing here runs. Each overload carries its
 * information only in its name suffix and in the type of its one parameter. All eleven overloads
 * can share two names because Kotlin tells overloads apart by parameter type.
 * DeprecationLevel.HIDDEN keeps them out of reach of ordinary source calls, and UNUSED_PARAMETER
 * is suppressed because no parameter is ever read.
 */
package org.koin.plugin.hints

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
import kotlin.DeprecationLevel

/**
 * In Koin, single means one AddCalendarEventUseCase instance shared by every injection from the
 * container.
 */
@Deprecated("Koin compiler plugin internal hint function", level = DeprecationLevel.HIDDEN)
@Suppress(names = ["UNUSED_PARAMETER"])
fun componentscan_com_lannerix_app_domain_di_CalendarDomainModule_single(contributed: AddCalendarEventUseCase) {
    // Hint for module 'CalendarDomainModule' - definition 'AddCalendarEventUseCase' (single)
}

/**
 * This uses the same overload name as above and differs only by parameter type, so adding a use
 * case means adding another overload, not a new name.
 */
@Deprecated("Koin compiler plugin internal hint function", level = DeprecationLevel.HIDDEN)
@Suppress(names = ["UNUSED_PARAMETER"])
fun componentscan_com_lannerix_app_domain_di_CalendarDomainModule_single(contributed: DeleteCalendarEventUseCase) {
    // Hint for module 'CalendarDomainModule' - definition 'DeleteCalendarEventUseCase' (single)
}

/**
 * Keep the name suffix in step with the body comment, since only the suffix is part of the
 * signature.
 */
@Deprecated("Koin compiler plugin internal hint function", level = DeprecationLevel.HIDDEN)
@Suppress(names = ["UNUSED_PARAMETER"])
fun componentscan_com_lannerix_app_domain_di_CalendarDomainModule_single(contributed: GetAllCalendarsUseCase) {
    // Hint for module 'CalendarDomainModule' - definition 'GetAllCalendarsUseCase' (single)
}

/**
 * Because this is a single, any state GetAllEventsUseCase holds is shared by all of its consumers.
 */
@Deprecated("Koin compiler plugin internal hint function", level = DeprecationLevel.HIDDEN)
@Suppress(names = ["UNUSED_PARAMETER"])
fun componentscan_com_lannerix_app_domain_di_CalendarDomainModule_single(contributed: GetAllEventsUseCase) {
    // Hint for module 'CalendarDomainModule' - definition 'GetAllEventsUseCase' (single)
}

/**
 * Every parameter type here must resolve through the imports above, or the whole file fails to
 * compile.
 */
@Deprecated("Koin compiler plugin internal hint function", level = DeprecationLevel.HIDDEN)
@Suppress(names = ["UNUSED_PARAMETER"])
fun componentscan_com_lannerix_app_domain_di_CalendarDomainModule_single(contributed: GetCalendarEventByIdUseCase) {
    // Hint for module 'CalendarDomainModule' - definition 'GetCalendarEventByIdUseCase' (single)
}

/**
 * As a factory, Koin builds a fresh GetEventsWithinRangeUseCase for each request, so no instance
 * is shared.
 */
@Deprecated("Koin compiler plugin internal hint function", level = DeprecationLevel.HIDDEN)
@Suppress(names = ["UNUSED_PARAMETER"])
fun componentscan_com_lannerix_app_domain_di_CalendarDomainModule_factory(contributed: GetEventsWithinRangeUseCase) {
    // Hint for module 'CalendarDomainModule' - definition 'GetEventsWithinRangeUseCase' (factory)
}

/**
 * To switch this to single, change both the _factory suffix and the body comment.
 */
@Deprecated("Koin compiler plugin internal hint function", level = DeprecationLevel.HIDDEN)
@Suppress(names = ["UNUSED_PARAMETER"])
fun componentscan_com_lannerix_app_domain_di_CalendarDomainModule_factory(contributed: GetMonthEventsUseCase) {
    // Hint for module 'CalendarDomainModule' - definition 'GetMonthEventsUseCase' (factory)
}

/**
 * Overload order has no effect, since resolution goes by parameter type alone.
 */
@Deprecated("Koin compiler plugin internal hint function", level = DeprecationLevel.HIDDEN)
@Suppress(names = ["UNUSED_PARAMETER"])
fun componentscan_com_lannerix_app_domain_di_CalendarDomainModule_single(contributed: GetPagedCalendarEventsUseCase) {
    // Hint for module 'CalendarDomainModule' - definition 'GetPagedCalendarEventsUseCase' (single)
}

/**
 * Every resolution of GetWidgetEventsUseCase gets the same shared instance.
 */
@Deprecated("Koin compiler plugin internal hint function", level = DeprecationLevel.HIDDEN)
@Suppress(names = ["UNUSED_PARAMETER"])
fun componentscan_com_lannerix_app_domain_di_CalendarDomainModule_single(contributed: GetWidgetEventsUseCase) {
    // Hint for module 'CalendarDomainModule' - definition 'GetWidgetEventsUseCase' (single)
}

/**
 * This is the third and last factory hint, leaving eight single overloads in the file.
 */
@Deprecated("Koin compiler plugin internal hint function", level = DeprecationLevel.HIDDEN)
@Suppress(names = ["UNUSED_PARAMETER"])
fun componentscan_com_lannerix_app_domain_di_CalendarDomainModule_factory(contributed: SearchEventsByTitleWithinRangeUseCase) {
    // Hint for module 'CalendarDomainModule' - definition 'SearchEventsByTitleWithinRangeUseCase' (factory)
}

/**
 * UpdateCalendarEventUseCase is a single, like the add and delete use cases.
 */
@Deprecated("Koin compiler plugin internal hint function", level = DeprecationLevel.HIDDEN)
@Suppress(names = ["UNUSED_PARAMETER"])
fun componentscan_com_lannerix_app_domain_di_CalendarDomainModule_single(contributed: UpdateCalendarEventUseCase) {
    // Hint for module 'CalendarDomainModule' - definition 'UpdateCalendarEventUseCase' (single)
}
