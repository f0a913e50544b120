@file:JvmName("Koin_hints_com_lannerix_app_data_di_TasksDataModuleKt")

package org.koin.plugin.hints

import com.lannerix.app.alarm.repository.AlarmRepository
import com.lannerix.app.data.AlarmRepositoryImpl
import com.lannerix.app.data.TaskRepositoryImpl
import com.lannerix.app.domain.repository.TaskRepository

/**
 * ### Koin definition hint as top internal function
 *  - definition type      : single
 *  - definition main type : AlarmRepositoryImpl
 *  - bindings             : AlarmRepository
 *  - named                : <None>
 */
@Deprecated(message = "Koin compiler plugin internal hint function", level = DeprecationLevel.HIDDEN)
public fun componentscan_com_lannerix_app_data_di_TasksDataModule_single(contributed: AlarmRepositoryImpl, binding0: AlarmRepository) {}

/**
 * ### Koin definition hint as top internal function
 *  - definition type      : single
 *  - definition main type : TaskRepositoryImpl
 *  - bindings             : TaskRepository
 *  - named                : <None>
 */
@Deprecated(message = "Koin compiler plugin internal hint function", level = DeprecationLevel.HIDDEN)
public fun componentscan_com_lannerix_app_data_di_TasksDataModule_single(contributed: TaskRepositoryImpl, binding0: TaskRepository) {}
