/*
 * Loads system and platform figures for the admin token and shows them as rows of text. A counter
 * in remembered state is a LaunchedEffect key, so bumping it with Refresh reruns the same load.
 * Errors are kept as text, and an earlier overview stays on screen next to them.
 */
package com.lannerix.app.elrozo.presentation.admin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lannerix.app.ui.theme.green
import com.lannerix.app.ui.theme.red

@Composable
internal fun AdminOverviewTab(token: String) {
    // Null until the first success, and kept after later failures, so older figures can appear
    // under an error message.
    val overview = remember { mutableStateOf<AdminOverviewData?>(null) }
    val error = remember { mutableStateOf("") }
    // Starts true so the progress bar shows from the first frame, before the effect has run.
    val isLoading = remember { mutableStateOf(true) }
    // Only its changes matter: each increment restarts the effect below, which cancels any load
    // still running.
    val reloads = remember { mutableIntStateOf(0) }
    LaunchedEffect(token, reloads.intValue) {
        isLoading.value = true
        // getOverview returns a Result; success clears any old error, and failure leaves the
        // previous overview in place.
        AdminBackendService.getOverview(token)
            .onSuccess { overview.value = it; error.value = "" }
            .onFailure { error.value = "Failed to load the overview: ${it.message}" }
        isLoading.value = false
    }
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("System", Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            // Disabled during a load, so a tap cannot restart a load that is in progress.
            TextButton(onClick = { reloads.intValue++ }, enabled = !isLoading.value) { Text("Refresh") }
        }
        if (isLoading.value) LinearProgressIndicator(Modifier.fillMaxWidth())
        if (error.value.isNotEmpty()) Text(error.value, color = red)
        // Nothing below is drawn until an overview exists; return@Column ends only this column's
        // content.
        val data = overview.value ?: return@Column
        val system = data.system
        val metrics = data.metrics
        Text("CPU: ${system.cpu_percent}%")
        Text("RAM: ${system.ram_used_gb} / ${system.ram_total_gb} GB (${system.ram_percent}%)")
        Text("Disk: ${system.disk_used_gb} / ${system.disk_total_gb} GB (${system.disk_percent}%)")
        Text("Services", style = MaterialTheme.typography.titleMedium)
        if (system.pm2_services.isEmpty()) Text("No services reported")
        system.pm2_services.forEach { service ->
            Row {
                Text(service.name, Modifier.weight(1f))
                // Only the exact status text online is shown in green; every other status is red.
                Text(service.status, color = if (service.status == "online") green else red)
                Text("  ${service.memory_mb} MB · CPU ${service.cpu_pct}%")
            }
        }
        Text("Platform", style = MaterialTheme.typography.titleMedium)
        Text("Total users: ${metrics.total_users}")
        Text("Total bots: ${metrics.total_bots} (${metrics.active_bots} active)")
        Text("Subscribers: ${metrics.total_subscribers}")
        // Figures appear as the backend sends them, with no rounding or unit conversion here.
        Text("Estimated MRR: ₹${metrics.estimated_mrr}")
        Text("Plans: free ${metrics.plans.free} · pro ${metrics.plans.pro} · business ${metrics.plans.business}")
    }
}
