package com.lannerix.app.elrozo.presentation.main

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.lannerix.app.domain.model.DiaryChartPoint
import com.lannerix.app.domain.model.Task
import com.lannerix.app.domain.model.TaskSummary
import com.lannerix.app.domain.use_case.GetAllTasksUseCase
import com.lannerix.app.domain.use_case.GetDiaryForChartUseCase
import com.lannerix.app.domain.use_case.GetTaskSummaryUseCase
import com.lannerix.app.domain.use_case.UpdateTaskCompletedUseCase
import com.lannerix.app.elrozo.data.api.TgBotBackendService
import com.lannerix.app.elrozo.presentation.tgbot.BotHealthStats
import com.lannerix.app.elrozo.presentation.tgbot.TgBot
import com.lannerix.app.preferences.domain.model.SortOrder
import com.lannerix.app.preferences.domain.model.booleanPreferencesKey
import com.lannerix.app.preferences.domain.model.intPreferencesKey
import com.lannerix.app.preferences.domain.model.stringPreferencesKey
import com.lannerix.app.preferences.domain.use_case.GetPreferenceUseCase
import com.lannerix.app.preferences.domain.use_case.SavePreferenceUseCase
import com.lannerix.app.ui.StartUpScreenSettings
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

data class MainUiState(
    val taskSummary: TaskSummary = TaskSummary(),
    val diaryChartPoints: List<DiaryChartPoint> = emptyList(),
)

sealed interface DashboardEvent {
    data object InitAll : DashboardEvent
    data class CompleteTask(val task: Task, val completed: Boolean) : DashboardEvent
}

/**
 * The app's session, its kept bots and the task dashboard, all stored in the app's preferences.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class MainViewModel(
    private val getPreference: GetPreferenceUseCase,
    private val savePreferenceUseCase: SavePreferenceUseCase,
    val getAllTasks: GetAllTasksUseCase,
    private val getTaskSummary: GetTaskSummaryUseCase,
    private val updateTaskCompleted: UpdateTaskCompletedUseCase,
    private val getDiaryForChart: GetDiaryForChartUseCase,
) : ViewModel() {
    val jsonHelper = Json { ignoreUnknownKeys = true }

    var uiState by mutableStateOf(MainUiState())

    val authToken: Flow<String> = getPreference(stringPreferencesKey("auth_token"), "")
    val userName: Flow<String> = getPreference(stringPreferencesKey("user_name"), "")
    val isUserLoggedIn: Flow<Boolean> = authToken.map { it.isNotBlank() }
    val defaultStartUpScreen: Flow<Int> =
        getPreference(intPreferencesKey("start_up_screen"), StartUpScreenSettings.SPACES.value)
    val lockApp: Flow<Boolean> = getPreference(booleanPreferencesKey("lock_app"), false)

    val botsList: Flow<List<TgBot>> = getPreference(stringPreferencesKey("tg_bots_json"), "").map {
        if (it.isBlank()) emptyList() else jsonHelper.decodeFromString<List<TgBot>>(it)
    }
    val activeBot: Flow<TgBot?> =
        combine(botsList, getPreference(stringPreferencesKey("active_bot_id"), "")) { bots, id ->
            selectActiveBot(bots, id.toLongOrNull() ?: -1L)
        }

    val tasksSortOrder: Flow<Int> = getPreference(intPreferencesKey("tasks_sort_order"), SortOrder.DATE_DESC.ordinal)
    val showCompletedTasks: Flow<Boolean> = getPreference(booleanPreferencesKey("show_completed_tasks"), true)
    val pagedTasks: Flow<PagingData<Task>> =
        combine(tasksSortOrder, showCompletedTasks, ::dashboardSortAndCompleted)
            .flatMapLatest { selection -> flow { emitPagedTasks(this, selection) } }
            .cachedIn(viewModelScope)

    suspend fun <T> savePreference(key: Preferences.Key<T>, value: T) = savePreferenceUseCase(key, value)

    fun <T> setPreference(key: Preferences.Key<T>, value: T) {
        viewModelScope.launch { savePreference(key, value) }
    }

    fun disableAppLock() = setPreference(booleanPreferencesKey("lock_app"), false)

    suspend fun saveSession(name: String, email: String, token: String) {
        savePreference(stringPreferencesKey("user_name"), name)
        savePreference(stringPreferencesKey("user_email"), email)
        savePreference(stringPreferencesKey("auth_token"), token)
    }

    private suspend fun saveBots(bots: List<TgBot>) =
        savePreference(stringPreferencesKey("tg_bots_json"), jsonHelper.encodeToString(bots))

    /**
     * The backend knows no tokens, so a kept bot keeps its own and a new one has none.
     */
    suspend fun syncBotsFromBackend() {
        TgBotBackendService.listBots(authToken.first()).onSuccess { remote ->
            val kept = botsList.first()
            saveBots(remote.mapNotNull { r ->
                val id = r.id.toLongOrNull() ?: return@mapNotNull null
                val bot = kept.find { it.id == id } ?: TgBot(id = id, name = r.name, username = r.username, token = "")
                bot.copy(name = r.name, username = r.username, userCount = r.total_users, isOnline = r.status == "active")
            })
        }
    }

    fun selectBot(bot: TgBot) = setPreference(stringPreferencesKey("active_bot_id"), bot.id.toString())

    fun deleteBot(bot: TgBot) {
        viewModelScope.launch {
            TgBotBackendService.deleteBot(authToken.first(), bot.id.toString())
            saveBots(botsList.first().filter { it.id != bot.id })
        }
    }

    suspend fun addBot(bot: TgBot): Result<Unit> =
        TgBotBackendService.addBot(authToken.first(), bot.token, bot.name).map {
            saveBots(botsList.first().filter { it.id != bot.id } + bot)
            savePreference(stringPreferencesKey("active_bot_id"), bot.id.toString())
        }

    suspend fun updateBot(bot: TgBot): Result<Unit> =
        runCatching { saveBots(botsList.first().map { if (it.id == bot.id) bot else it }) }

    /**
     * Asks Telegram's getMe with the bot's token and measures the round trip.
     */
    suspend fun pingBotHealth(botId: Long): Result<BotHealthStats> {
        val bot = botsList.first().find { it.id == botId }
            ?: return Result.failure(Exception("Unknown bot"))
        val started = System.currentTimeMillis()
        val result = fetchBotFromTelegram(bot.token)
        val now = System.currentTimeMillis()
        return result.map {
            BotHealthStats(latencyMs = now - started, lastPingTimestamp = now)
        }
    }

    fun refreshBotHealth(botId: Long) {
        viewModelScope.launch {
            val result = pingBotHealth(botId)
            val stats = result.getOrElse {
                BotHealthStats(
                    latencyMs = 0,
                    statusText = "Unreachable",
                    lastPingTimestamp = System.currentTimeMillis(),
                    isHealthy = false,
                    gatewayStatus = it.message ?: "Telegram did not answer"
                )
            }
            updateBotHealth(botId, result.isSuccess, stats)
        }
    }

    fun onDashboardEvent(event: DashboardEvent) {
        viewModelScope.launch {
            when (event) {
                DashboardEvent.InitAll -> applyDashboardData(getTaskSummary(), getDiaryForChart())
                is DashboardEvent.CompleteTask -> {
                    updateTaskCompleted(event.task.id, event.completed)
                    uiState = uiState.copy(taskSummary = getTaskSummary())
                }
            }
        }
    }
}
