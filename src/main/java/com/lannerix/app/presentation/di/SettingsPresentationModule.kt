/*
 * Defines the Koin module for the settings, backup and integrations view models. For the
 * integrations view model, the graph must also supply GetPreferenceUseCase and
 * UpdateExternalNotesFolderUseCase.
 */
package com.lannerix.app.presentation.di

import com.lannerix.app.presentation.SettingsViewModel
import com.lannerix.app.presentation.backup.BackupViewModel
import com.lannerix.app.presentation.integrations.IntegrationsViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

class SettingsPresentationModule

fun SettingsPresentationModule.module(): Module = module {
    viewModelOf(::SettingsViewModel)
    viewModelOf(::BackupViewModel)
    viewModelOf(::IntegrationsViewModel)
}
