/*
 * Defines the Koin module for the bookmark details and bookmark list view models. viewModelOf
 * resolves each constructor parameter from the graph.
 */
package com.lannerix.app.presentation.di

import com.lannerix.app.presentation.BookmarkDetailsViewModel
import com.lannerix.app.presentation.BookmarksViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

class BookmarksPresentationModule

fun BookmarksPresentationModule.module(): Module = module {
    viewModelOf(::BookmarkDetailsViewModel)
    viewModelOf(::BookmarksViewModel)
}
