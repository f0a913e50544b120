/*
 * Pairs AlarmSchedulerImpl with AlarmScheduler as a Koin factory hint through its parameter types
 * alone; HIDDEN deprecation blocks source calls, and a call would throw.
 */
package org.koin.plugin.hints

import com.lannerix.app.alarm.repository.AlarmScheduler
import com.lannerix.app.elrozo.data.repository.AlarmSchedulerImpl

@Deprecated(
    message = "Koin compiler plugin internal hint function",
    level = DeprecationLevel.HIDDEN
)
public fun `definition_factory`(contributed: AlarmSchedulerImpl, binding0: AlarmScheduler) {
  throw IllegalStateException("Stub!")
}
