/*
 * Registers the alarm and task repositories as shared instances bound to their domain interfaces.
 */
package com.lannerix.app.data.di

import com.lannerix.app.alarm.repository.AlarmRepository
import com.lannerix.app.data.AlarmRepositoryImpl
import com.lannerix.app.data.TaskRepositoryImpl
import com.lannerix.app.domain.repository.TaskRepository
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

class TasksDataModule

fun TasksDataModule.module(): Module = module {
    singleOf(::AlarmRepositoryImpl) bind AlarmRepository::class
    // TaskRepositoryImpl's TaskDao parameter is resolved from Koin, where StorageModule registers
    // it as a single.
    singleOf(::TaskRepositoryImpl) bind TaskRepository::class
}
