/*
 * Declares three empty overloads with one shared name, each taking one view model type and linking
 * it to NotePresentationModule's component scan. Only the parameter types carry information.
 */
package org.koin.plugin.hints

import com.lannerix.app.presentation.NoteDetailsViewModel
import com.lannerix.app.presentation.NoteFolderDetailsViewModel
import com.lannerix.app.presentation.NotesViewModel
import kotlin.DeprecationLevel

/**
 * DeprecationLevel.HIDDEN keeps each overload from being called in source while the declaration
 * still exists.
 */
@Deprecated("Koin compiler plugin internal hint function", level = DeprecationLevel.HIDDEN)
public fun componentscan_com_lannerix_app_presentation_di_NotePresentationModule_viewmodel(contributed: NoteDetailsViewModel) {

}

@Deprecated("Koin compiler plugin internal hint function", level = DeprecationLevel.HIDDEN)
public fun componentscan_com_lannerix_app_presentation_di_NotePresentationModule_viewmodel(contributed: NoteFolderDetailsViewModel) {

}

@Deprecated("Koin compiler plugin internal hint function", level = DeprecationLevel.HIDDEN)
public fun componentscan_com_lannerix_app_presentation_di_NotePresentationModule_viewmodel(contributed: NotesViewModel) {

}
