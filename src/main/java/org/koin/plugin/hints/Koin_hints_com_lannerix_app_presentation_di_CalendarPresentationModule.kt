/*
 * Declares two empty hint functions that record which view models CalendarPresentationModule
 * contributes, one per parameter type.
 */
package org.koin.plugin.hints

import com.lannerix.app.presentation.CalendarEventDetailsViewModel
import com.lannerix.app.presentation.CalendarViewModel

/**
 * HIDDEN deprecation keeps this overload out of reach of source calls; the empty body means only
 * its signature carries meaning.
 */
@Deprecated(message = "Koin compiler plugin internal hint function", level = DeprecationLevel.HIDDEN)
public fun componentscan_com_lannerix_app_presentation_di_CalendarPresentationModule_viewmodel(contributed: CalendarEventDetailsViewModel) {}

/**
 * Same name as above, told apart only by its CalendarViewModel parameter type.
 */
@Deprecated(message = "Koin compiler plugin internal hint function", level = DeprecationLevel.HIDDEN)
public fun componentscan_com_lannerix_app_presentation_di_CalendarPresentationModule_viewmodel(contributed: CalendarViewModel) {}
