/*
 * Registers GetDiaryForChartUseCase as a factory, so each injection builds a new instance with its
 * dependencies resolved by Koin.
 */
package com.lannerix.app.domain.di

import com.lannerix.app.domain.use_case.GetDiaryForChartUseCase
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

class DiaryDomainModule

fun DiaryDomainModule.module(): Module = module {
    factoryOf(::GetDiaryForChartUseCase)
}
