/*
 * Defines the Koin module for the calendar event details and calendar view models. viewModelOf
 * builds each one with its constructor parameters resolved from the graph.
 */
package com.lannerix.app.presentation.di

import com.lannerix.app.presentation.CalendarEventDetailsViewModel
import com.lannerix.app.presentation.CalendarViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

class CalendarPresentationModule

fun CalendarPresentationModule.module(): Module = module {
    viewModelOf(::CalendarEventDetailsViewModel)
    viewModelOf(::CalendarViewModel)
}
