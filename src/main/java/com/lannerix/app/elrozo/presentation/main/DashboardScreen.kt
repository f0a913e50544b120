/*
 * Builds the bot dashboard from two flows in MainViewModel: the bot list and the active bot, both
 * collected as lifecycle-aware state. These values feed a bot selector in the app bar and a
 * scrolling column of cards. Selecting, deleting and refreshing health are handed back to the view
 * model, while adding a bot navigates to AddBotScreen. An InitAll event is sent when the content
 * first enters composition.
 */
package com.lannerix.app.elrozo.presentation.main

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.lannerix.app.elrozo.presentation.tgbot.BotHealthCard
import com.lannerix.app.elrozo.presentation.tgbot.BotSelectorTopBar
import com.lannerix.app.elrozo.presentation.tgbot.RecentActivityCard
import com.lannerix.app.elrozo.presentation.tgbot.TgAnalysesCard
import com.lannerix.app.elrozo.presentation.tgbot.TgBotOverviewCard
import com.lannerix.app.elrozo.presentation.tgbot.TgMetricsGrid
import com.lannerix.app.ui.components.common.ElroZoAppBar
import com.lannerix.app.ui.navigation.Screen
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun DashboardScreen(
    navController: NavHostController,
    viewModel: MainViewModel = koinViewModel()
) {
    // Until the flow emits, the screen renders as if no bots exist, and collection pauses while
    // the lifecycle is below STARTED.
    val bots by viewModel.botsList.collectAsStateWithLifecycle(emptyList())
    // A null start means every card below shows its fallback values until a bot is active.
    val activeBot by viewModel.activeBot.collectAsStateWithLifecycle(null)

    Scaffold(
        topBar = {
            ElroZoAppBar(
                title = "TGBOT Builder",
                actions = {
                    BotSelectorTopBar(
                        bots = bots,
                        activeBot = activeBot,
                        onSelectBot = viewModel::selectBot,
                        onDeleteBot = viewModel::deleteBot,
                        onAddBot = { navController.navigate(Screen.AddBotScreen) },
                        modifier = Modifier.padding(end = 8.dp)
                    )
                }
            )
        }
    ) { paddingValues ->

        LaunchedEffect(true) {
            // The key never changes, so recompositions do not resend InitAll; it is sent again
            // only when the content leaves and re-enters composition.
            viewModel.onDashboardEvent(DashboardEvent.InitAll)
        }

        // Applying the scaffold padding here keeps the first card clear of the top bar.
        LazyColumn(contentPadding = paddingValues) {
            item {
                TgBotOverviewCard(
                    activeBot = activeBot,
                    totalBots = bots.size,
                    onAddBot = { navController.navigate(Screen.AddBotScreen) }
                )
            }
            // With no active bot, the grid shows offline, 0 users and 0 messages, while totalBots
            // still reflects the full list.
            item {
                // Metrics are taken from the bot list and the currently selected bot
                TgMetricsGrid(
                    totalBots    = bots.size,
                    isOnline     = activeBot?.isOnline == true,
                    totalUsers   = activeBot?.userCount ?: 0,
                    botMessages  = activeBot?.messagesSentCount ?: 0L
                )
            }
            item {
                // The card supplies the bot id, which is forwarded unchanged to refreshBotHealth.
                BotHealthCard(
                    activeBot = activeBot,
                    onRefresh = { id -> viewModel.refreshBotHealth(id) }
                )
            }
            item {
                // Without an active bot this reads 0 of 500 users and 0 messages.
                TgAnalysesCard(
                    // Current user count against the cap, plus the bot's sent message count
                    userCount   = activeBot?.userCount ?: 0,
                    maxUsers    = activeBot?.maxUsers ?: 500,
                    messagesSent = activeBot?.messagesSentCount ?: 0L
                )
            }
            item {
                RecentActivityCard(activities = activeBot?.recentActivities ?: emptyList())
            }
            item {
                // Leaves 32dp of room after the last card.
                Spacer(modifier = Modifier.height(32.dp))
            }
        }
    }
}
