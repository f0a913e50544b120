/*
 * Declares two bare view models for bookmark screens, with no state or behaviour.
 */
package com.lannerix.app.presentation

import androidx.lifecycle.ViewModel

class BookmarksViewModel : ViewModel()

class BookmarkDetailsViewModel : ViewModel()
