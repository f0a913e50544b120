/*
 * Declares three bare view models for note and folder screens, with no state or behaviour.
 */
package com.lannerix.app.presentation

import androidx.lifecycle.ViewModel

class NotesViewModel : ViewModel()

class NoteDetailsViewModel : ViewModel()

class NoteFolderDetailsViewModel : ViewModel()
