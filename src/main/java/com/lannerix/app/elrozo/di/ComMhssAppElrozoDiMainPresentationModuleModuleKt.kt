/*
 * Builds the Koin dependency graph for the main presentation layer by pulling in the preferences,
 * tasks, diary, calendar and local-sync modules, then registering platform implementations behind
 * their interfaces, the screen ViewModels, and the tombstone cleanup worker with its scheduler.
 * Koin fills each constructor from this combined graph when an instance is requested, so every
 * constructor parameter needs a definition somewhere in the graph.
 */
package com.lannerix.app.elrozo.di

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.lannerix.app.alarm.repository.AlarmScheduler
import com.lannerix.app.domain.di.CalendarDomainModule
import com.lannerix.app.domain.di.DiaryDomainModule
import com.lannerix.app.domain.di.TasksDomainModule
import com.lannerix.app.domain.di.module
import com.lannerix.app.domain.use_case.GetAllEventsUseCase
import com.lannerix.app.domain.use_case.GetAllTasksUseCase
import com.lannerix.app.domain.use_case.GetDiaryForChartUseCase
import com.lannerix.app.domain.use_case.GetTaskSummaryUseCase
import com.lannerix.app.domain.use_case.UpdateTaskCompletedUseCase
import com.lannerix.app.elrozo.data.repository.AlarmSchedulerImpl
import com.lannerix.app.elrozo.presentation.localsync.AndroidQrCodeUtils
import com.lannerix.app.elrozo.presentation.localsync.LocalSyncViewModel
import com.lannerix.app.elrozo.presentation.localsync.QrCodeUtils
import com.lannerix.app.elrozo.presentation.main.MainViewModel
import com.lannerix.app.elrozo.presentation.main.SpacesViewModel
import com.lannerix.app.elrozo.sync.AndroidDeviceKeyStore
import com.lannerix.app.elrozo.sync.AndroidNetworkDiscoveryManager
import com.lannerix.app.elrozo.sync.NetworkHelperImpl
import com.lannerix.app.elrozo.sync.di.LocalSyncModule
import com.lannerix.app.elrozo.sync.di.module
import com.lannerix.app.elrozo.sync.domain.NetworkDiscoveryManager
import com.lannerix.app.elrozo.sync.domain.NetworkHelper
import com.lannerix.app.elrozo.sync.domain.TombstoneCleanupScheduler
import com.lannerix.app.elrozo.sync.repository.DeviceKeyStore
import com.lannerix.app.elrozo.sync.util.CompressionManager
import com.lannerix.app.elrozo.sync.worker.AndroidTombstoneCleanupScheduler
import com.lannerix.app.elrozo.sync.worker.TombstoneCleanupWorker
import com.lannerix.app.preferences.di.PreferencesModule
import com.lannerix.app.preferences.di.module
import com.lannerix.app.preferences.domain.use_case.GetPreferenceUseCase
import com.lannerix.app.preferences.domain.use_case.SavePreferenceUseCase
import org.koin.androidx.workmanager.dsl.workerOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

public fun MainPresentationModule.module(): Module = module {
    // Included modules merge their definitions into this one, so the use cases and sync types they
    // declare can fill the ViewModel constructors below.
    includes(PreferencesModule().module())
    includes(TasksDomainModule().module())
    includes(DiaryDomainModule().module())
    includes(CalendarDomainModule().module())
    includes(LocalSyncModule().module())

    // factoryOf builds a fresh AlarmSchedulerImpl on every request, and bind makes it resolvable
    // as AlarmScheduler.
    factoryOf(::AlarmSchedulerImpl) bind AlarmScheduler::class
    // singleOf keeps one shared instance for the whole Koin context, handed out wherever
    // QrCodeUtils is requested.
    singleOf(::AndroidQrCodeUtils) bind QrCodeUtils::class

    // viewModelOf resolves each constructor argument from the graph and ties the instance to its
    // owner's ViewModel lifecycle.
    viewModelOf(::LocalSyncViewModel)
    viewModelOf(::MainViewModel)
    viewModelOf(::SpacesViewModel)

    // Sync Dependencies
    singleOf(::AndroidDeviceKeyStore) bind DeviceKeyStore::class
    singleOf(::AndroidNetworkDiscoveryManager) bind NetworkDiscoveryManager::class
    singleOf(::NetworkHelperImpl) bind NetworkHelper::class
    // Registered without bind, so consumers must ask for CompressionManager by its concrete type.
    singleOf(::CompressionManager)

    // Tombstone Cleanup Worker
    workerOf(::TombstoneCleanupWorker) binds arrayOf(CoroutineWorker::class)
    factoryOf(::AndroidTombstoneCleanupScheduler) bind TombstoneCleanupScheduler::class
}
