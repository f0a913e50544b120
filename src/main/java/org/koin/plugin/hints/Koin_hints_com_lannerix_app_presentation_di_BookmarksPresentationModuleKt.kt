/*
 * Declares two empty overloads whose parameter types pair BookmarkDetailsViewModel and
 * BookmarksViewModel with the BookmarksPresentationModule viewmodel name; the JvmName fixes the
 * JVM class holding them.
 */
@file:JvmName("Koin_hints_com_lannerix_app_presentation_di_BookmarksPresentationModuleKt")

package org.koin.plugin.hints

import com.lannerix.app.presentation.BookmarkDetailsViewModel
import com.lannerix.app.presentation.BookmarksViewModel

/**
 * HIDDEN level keeps this function from being resolved or called from Kotlin source.
 */
@Deprecated(
    message = "Koin compiler plugin internal hint function",
    level = DeprecationLevel.HIDDEN
)
public fun componentscan_com_lannerix_app_presentation_di_BookmarksPresentationModule_viewmodel(contributed: BookmarkDetailsViewModel) {}

@Deprecated(
    message = "Koin compiler plugin internal hint function",
    level = DeprecationLevel.HIDDEN
)
/**
 * The overloads share one name and differ only by parameter type; the body is empty because
 * nothing reads the argument.
 */
public fun componentscan_com_lannerix_app_presentation_di_BookmarksPresentationModule_viewmodel(contributed: BookmarksViewModel) {}
