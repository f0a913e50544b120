/*
 * Builds the Koin module that supplies AssistantViewModel, as an extension on the scanned
 * AiPresentationModule class. All fourteen constructor dependencies are looked up by type from the
 * same container when an instance is created, so each use case needs its own definition elsewhere
 * in the graph.
 */
package com.lannerix.app.presentation.di

import com.lannerix.app.domain.use_case.DeleteAllAssistantThreadsUseCase
import com.lannerix.app.domain.use_case.DeleteAssistantMessageUseCase
import com.lannerix.app.domain.use_case.DeleteAssistantThreadUseCase
import com.lannerix.app.domain.use_case.GetAllEventsUseCase
import com.lannerix.app.domain.use_case.GetAssistantThreadsUseCase
import com.lannerix.app.domain.use_case.GetNoteUseCase
import com.lannerix.app.domain.use_case.GetTaskByIdUseCase
import com.lannerix.app.domain.use_case.GetThreadMessagesUseCase
import com.lannerix.app.domain.use_case.SaveAssistantMessageUseCase
import com.lannerix.app.domain.use_case.SaveAssistantThreadUseCase
import com.lannerix.app.domain.use_case.SearchNotesUseCase
import com.lannerix.app.domain.use_case.SearchTasksUseCase
import com.lannerix.app.domain.use_case.SendAiMessageUseCase
import com.lannerix.app.preferences.domain.use_case.GetPreferenceUseCase
import com.lannerix.app.presentation.AssistantViewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.plugin.module.dsl.buildViewModel

fun AiPresentationModule.module(): Module = module {
    // The lambda runs only when a view model is requested, not when the module is loaded, so a
    // missing use-case definition fails at that point.
    buildViewModel(AssistantViewModel::class, null) {
        // Arguments are passed by position, so this order must match the constructor's parameter
        // order; each get call resolves by type alone.
        AssistantViewModel(
            get<SendAiMessageUseCase>(),
            get<GetAssistantThreadsUseCase>(),
            get<SaveAssistantMessageUseCase>(),
            get<GetThreadMessagesUseCase>(),
            get<DeleteAssistantThreadUseCase>(),
            get<DeleteAllAssistantThreadsUseCase>(),
            get<SaveAssistantThreadUseCase>(),
            get<DeleteAssistantMessageUseCase>(),
            get<GetPreferenceUseCase>(),
            get<SearchNotesUseCase>(),
            get<SearchTasksUseCase>(),
            get<GetAllEventsUseCase>(),
            get<GetNoteUseCase>(),
            get<GetTaskByIdUseCase>()
        )
    }
}
