package com.lannerix.app.preferences.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.lannerix.app.preferences.domain.use_case.GetPreferenceUseCase
import com.lannerix.app.preferences.domain.use_case.SavePreferenceUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

class PreferencesModule

fun PreferencesModule.module(): Module = module {
    // DataStore allows one instance per file, so the store is a single.
    single<DataStore<Preferences>> {
        PreferenceDataStoreFactory.create { androidContext().preferencesDataStoreFile("settings") }
    }
    factoryOf(::GetPreferenceUseCase)
    factoryOf(::SavePreferenceUseCase)
}
