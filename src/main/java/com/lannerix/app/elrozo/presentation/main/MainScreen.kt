package com.lannerix.app.elrozo.presentation.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.lannerix.app.ui.navigation.Screen
import org.koin.compose.viewmodel.koinViewModel

private val mainLinks = listOf(
    "Bot modules" to Screen.BotModulesScreen,
    "Add bot" to Screen.AddBotScreen,
    "Diary chart" to Screen.DiaryChartScreen,
    "Settings" to Screen.SettingsScreen,
    "Admin panel" to Screen.AdminScreen,
)

/**
 * The app's home: a way to each screen (to the Dashboard through the navigation bar), then the task list.
 */
@Composable
fun MainScreen(navController: NavHostController, viewModel: MainViewModel = koinViewModel()) {
    val userName by viewModel.userName.collectAsState(initial = "")
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Hello, $userName", style = MaterialTheme.typography.headlineSmall)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            mainLinks.forEach { (label, screen) ->
                OutlinedButton(onClick = { navController.navigate(screen) }) { Text(label) }
            }
        }
        MainTasksSection()
    }
}
