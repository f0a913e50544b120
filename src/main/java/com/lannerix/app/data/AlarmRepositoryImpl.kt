/*
 * Implements the member-less AlarmRepository with nothing; TasksDataModule provides it as a single
 * bound to that interface.
 */
package com.lannerix.app.data

import com.lannerix.app.alarm.repository.AlarmRepository

class AlarmRepositoryImpl : AlarmRepository
