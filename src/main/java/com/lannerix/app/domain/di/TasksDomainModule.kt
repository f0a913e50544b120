/*
 * Registers five task use cases as Koin factories, so each injection gets a new instance whose
 * constructor arguments Koin resolves through get().
 */
package com.lannerix.app.domain.di

import com.lannerix.app.domain.use_case.GetAllTasksUseCase
import com.lannerix.app.domain.use_case.GetTaskByIdUseCase
import com.lannerix.app.domain.use_case.GetTaskSummaryUseCase
import com.lannerix.app.domain.use_case.SearchTasksUseCase
import com.lannerix.app.domain.use_case.UpdateTaskCompletedUseCase
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

class TasksDomainModule

fun TasksDomainModule.module(): Module = module {
    factoryOf(::GetAllTasksUseCase)
    factoryOf(::GetTaskSummaryUseCase)
    factoryOf(::UpdateTaskCompletedUseCase)
    factoryOf(::SearchTasksUseCase)
    factoryOf(::GetTaskByIdUseCase)
}
