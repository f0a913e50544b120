/*
 * Defines the Koin module for the note details, note folder details and note list view models.
 * viewModelOf builds each one with its constructor arguments taken from the started graph.
 */
package com.lannerix.app.presentation.di

import com.lannerix.app.presentation.NoteDetailsViewModel
import com.lannerix.app.presentation.NoteFolderDetailsViewModel
import com.lannerix.app.presentation.NotesViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

fun NotePresentationModule.module(): Module = module {
    viewModelOf(::NoteDetailsViewModel)
    viewModelOf(::NoteFolderDetailsViewModel)
    viewModelOf(::NotesViewModel)
}
