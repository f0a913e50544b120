/*
 * Declares two bare view models for calendar screens, with no state or behaviour.
 */
package com.lannerix.app.presentation

import androidx.lifecycle.ViewModel

class CalendarViewModel : ViewModel()

class CalendarEventDetailsViewModel : ViewModel()
