/*
 * Holds the use cases for assistant threads and messages, for sending AI messages, for reading
 * preferences, and for looking up notes, tasks and events, all received through the constructor.
 * The class body is empty, so it keeps no state of its own and has no methods. Every dependency is
 * a private constructor field, and nothing else in the class touches them.
 */
package com.lannerix.app.presentation

import androidx.lifecycle.ViewModel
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

/**
 * Whoever builds this view model must supply all fourteen use cases, in this parameter order.
 */
@Suppress("unused")
class AssistantViewModel(
    private val sendAiMessage: SendAiMessageUseCase,
    private val getAssistantThreads: GetAssistantThreadsUseCase,
    private val saveAssistantMessage: SaveAssistantMessageUseCase,
    private val getThreadMessages: GetThreadMessagesUseCase,
    private val deleteAssistantThread: DeleteAssistantThreadUseCase,
    private val deleteAllAssistantThreads: DeleteAllAssistantThreadsUseCase,
    private val saveAssistantThread: SaveAssistantThreadUseCase,
    private val deleteAssistantMessage: DeleteAssistantMessageUseCase,
    private val getPreference: GetPreferenceUseCase,
    private val searchNotes: SearchNotesUseCase,
    private val searchTasks: SearchTasksUseCase,
    private val getAllEvents: GetAllEventsUseCase,
    private val getNote: GetNoteUseCase,
    private val getTaskById: GetTaskByIdUseCase,
) : ViewModel()
