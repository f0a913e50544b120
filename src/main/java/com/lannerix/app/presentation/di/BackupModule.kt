/*
 * Registers with Koin a backup repository that is built afresh on every request, and the backup
 * worker, so that a Koin worker factory can construct the worker with injected arguments.
 */
package com.lannerix.app.presentation.di

import com.lannerix.app.presentation.backup.BackupRepository
import com.lannerix.app.presentation.backup.BackupWorker
import org.koin.androidx.workmanager.dsl.workerOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * The backup storage and the worker that runs the auto backup.
 */
class BackupModule

fun BackupModule.module(): Module = module {
    factoryOf(::BackupRepository)
    workerOf(::BackupWorker)
}
