/*
 * Implements AlarmScheduler while adding no members of its own.
 */
package com.lannerix.app.elrozo.data.repository

import com.lannerix.app.alarm.repository.AlarmScheduler

class AlarmSchedulerImpl : AlarmScheduler
