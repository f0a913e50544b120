/*
 * Registers the note and folder use cases with Koin through an extension on NoteDomainModule,
 * which yields a Module holding one factory per use case. Every factory builds a fresh use case
 * each time one is injected. Each factory pulls its dependencies from whatever Koin modules are
 * loaded alongside this one.
 */
package com.lannerix.app.domain.di

import com.lannerix.app.domain.repository.NoteRepository
import com.lannerix.app.domain.use_case.CreateNoteFolderUseCase
import com.lannerix.app.domain.use_case.DeleteNoteFolderUseCase
import com.lannerix.app.domain.use_case.DeleteNoteUseCase
import com.lannerix.app.domain.use_case.GetAllNoteFoldersUseCase
import com.lannerix.app.domain.use_case.GetAllNotesUseCase
import com.lannerix.app.domain.use_case.GetNoteFolderUseCase
import com.lannerix.app.domain.use_case.GetNoteUseCase
import com.lannerix.app.domain.use_case.GetNotesByFolderUseCase
import com.lannerix.app.domain.use_case.GetWidgetNotesUseCase
import com.lannerix.app.domain.use_case.SearchNoteFoldersByNameUseCase
import com.lannerix.app.domain.use_case.SearchNotesUseCase
import com.lannerix.app.domain.use_case.UpdateExternalNotesFolderUseCase
import com.lannerix.app.domain.use_case.UpdateNoteFolderUseCase
import com.lannerix.app.domain.use_case.UpsertNoteFoldersUseCase
import com.lannerix.app.domain.use_case.UpsertNoteUseCase
import com.lannerix.app.domain.use_case.UpsertNotesUseCase
import com.lannerix.app.preferences.domain.use_case.SavePreferenceUseCase
import com.lannerix.app.storage.FileUtilsRepository
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each call builds a new Module. Because get runs inside each factory lambda, a missing
 * NoteRepository binding only fails when a use case is first requested, not when this module is
 * loaded.
 */
public fun NoteDomainModule.module(): Module = module {
    factory<CreateNoteFolderUseCase>() {
                CreateNoteFolderUseCase(get<NoteRepository>())
            }
    factory<DeleteNoteFolderUseCase>() {
                DeleteNoteFolderUseCase(get<NoteRepository>())
            }
    factory<DeleteNoteUseCase>() { DeleteNoteUseCase(get<NoteRepository>()) }
    factory<GetAllNoteFoldersUseCase>() {
                GetAllNoteFoldersUseCase(get<NoteRepository>())
            }
    factory<GetAllNotesUseCase>() { GetAllNotesUseCase(get<NoteRepository>()) }
    factory<GetNoteFolderUseCase>() {
                GetNoteFolderUseCase(get<NoteRepository>())
            }
    factory<GetNoteUseCase>() { GetNoteUseCase(get<NoteRepository>()) }
    factory<GetNotesByFolderUseCase>() {
                GetNotesByFolderUseCase(get<NoteRepository>())
            }
    factory<GetWidgetNotesUseCase>() {
                GetWidgetNotesUseCase(get<NoteRepository>())
            }
    factory<SearchNoteFoldersByNameUseCase>() {
                SearchNoteFoldersByNameUseCase(get<NoteRepository>())
            }
    factory<SearchNotesUseCase>() {
                SearchNotesUseCase(get<NoteRepository>())
            }
    // This is the only definition not built on NoteRepository. It needs SavePreferenceUseCase and
    // FileUtilsRepository, and both must also be bound in a loaded module for injection to
    // succeed.
    factory<UpdateExternalNotesFolderUseCase>() {
                UpdateExternalNotesFolderUseCase(get<SavePreferenceUseCase>(),
                get<FileUtilsRepository>())
            }
    factory<UpdateNoteFolderUseCase>() {
                UpdateNoteFolderUseCase(get<NoteRepository>())
            }
    factory<UpsertNoteFoldersUseCase>() {
                UpsertNoteFoldersUseCase(get<NoteRepository>())
            }
    // Definitions are keyed by the type in angle brackets, so the single and plural upsert use
    // cases are separate bindings that resolve independently.
    factory<UpsertNoteUseCase>() { UpsertNoteUseCase(get<NoteRepository>()) }
    factory<UpsertNotesUseCase>() { UpsertNotesUseCase(get<NoteRepository>()) }
}
