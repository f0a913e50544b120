package com.lannerix.app.elrozo.presentation.admin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.lannerix.app.ui.theme.red
import kotlinx.coroutines.launch

private val adminPlans = listOf("free", "pro", "business")

@Composable
internal fun AdminUsersTab(token: String) {
    val scope = rememberCoroutineScope()
    val isLoading = remember { mutableStateOf(false) }
    val users = remember { mutableStateOf(mutableListOf<AdminUserItem>()) }
    val selectedUserForPlan = remember { mutableStateOf<AdminUserItem?>(null) }
    val userToDelete = remember { mutableStateOf<AdminUserItem?>(null) }
    LaunchedEffect(token) { refreshAdminUsers(scope, isLoading, token, users) }

    Column(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Users: ${users.value.size}", Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            TextButton(onClick = { refreshAdminUsers(scope, isLoading, token, users) }, enabled = !isLoading.value) {
                Text("Refresh")
            }
        }
        if (isLoading.value) LinearProgressIndicator(Modifier.fillMaxWidth())
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(users.value, key = { it.id }) { u ->
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(12.dp)) {
                        Text(u.full_name, fontWeight = FontWeight.Bold)
                        Text(u.email, style = MaterialTheme.typography.bodySmall)
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            StatusBadge(u)()
                            PlanBadge(u)()
                            Text("${u.bots_count} bots · ${u.subscribers_count} subscribers", style = MaterialTheme.typography.bodySmall)
                        }
                        Row {
                            TextButton(onClick = { scope.launch { ToggleUserStatus(u, token, scope, isLoading, users)() } }) {
                                Text(if (u.status == "active") "Suspend" else "Activate")
                            }
                            TextButton(onClick = SelectUserForPlanAction(u, selectedUserForPlan)) { Text("Change plan") }
                            TextButton(onClick = { setUserToDelete(userToDelete, u) }) { Text("Delete", color = red) }
                        }
                    }
                }
            }
        }
    }

    selectedUserForPlan.value?.let { u ->
        AlertDialog(
            onDismissRequest = { setSelectedUserForPlan(selectedUserForPlan, null) },
            title = { Text("Plan for ${u.email}") },
            text = {
                Column {
                    adminPlans.forEach { p ->
                        TextButton(onClick = {
                            scope.launch { AdminUsersPlanUpdate(token, u, p, selectedUserForPlan, scope, isLoading, users)() }
                        }) { Text(p.replaceFirstChar { it.uppercase() } + if (p == u.plan_id) " (current)" else "") }
                    }
                }
            },
            confirmButton = {},
            dismissButton = { TextButton(onClick = { setSelectedUserForPlan(selectedUserForPlan, null) }) { Text("Cancel") } }
        )
    }

    userToDelete.value?.let { u ->
        AlertDialog(
            onDismissRequest = { setUserToDelete(userToDelete, null) },
            title = { Text("Delete user?") },
            text = { Text("${u.email} and their bots will be deleted.") },
            confirmButton = {
                TextButton(onClick = { scope.launch { AdminUsersDelete(token, u, userToDelete, scope, isLoading, users)() } }) {
                    Text("Delete user", color = red)
                }
            },
            dismissButton = { TextButton(onClick = { setUserToDelete(userToDelete, null) }) { Text("Cancel") } }
        )
    }
}
