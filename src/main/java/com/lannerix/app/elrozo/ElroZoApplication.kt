/*
 * Collects every Koin module into appModules and starts Koin with them when the Application is
 * created, after first stopping any global context left from before.
 */
package com.lannerix.app.elrozo

import android.app.Application
import com.lannerix.app.data.NoteDataModule
import com.lannerix.app.data.di.StorageModule
import com.lannerix.app.data.di.TasksDataModule
import com.lannerix.app.data.di.module
import com.lannerix.app.data.module
import com.lannerix.app.domain.di.AssistantDomainModule
import com.lannerix.app.domain.di.NoteDomainModule
import com.lannerix.app.domain.di.module
import com.lannerix.app.elrozo.di.MainPresentationModule
import com.lannerix.app.elrozo.di.module
import com.lannerix.app.presentation.di.AiPresentationModule
import com.lannerix.app.presentation.di.BackupModule
import com.lannerix.app.presentation.di.BookmarksPresentationModule
import com.lannerix.app.presentation.di.CalendarPresentationModule
import com.lannerix.app.presentation.di.NotePresentationModule
import com.lannerix.app.presentation.di.SettingsPresentationModule
import com.lannerix.app.presentation.di.module
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.koin.workManagerFactory
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

/**
 * Every Koin module of the app, started once with the application.
 */
val appModules = listOf(
    MainPresentationModule().module(),
    NoteDomainModule().module(),
    AiPresentationModule().module(),
    NotePresentationModule().module(),
    CalendarPresentationModule().module(),
    SettingsPresentationModule().module(),
    BookmarksPresentationModule().module(),
    TasksDataModule().module(),
    NoteDataModule().module(),
    StorageModule().module(),
    AssistantDomainModule().module(),
    BackupModule().module(),
)

class ElroZoApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Robolectric creates a new Application for each test, while Koin's context is global.
        GlobalContext.stopKoin()
        // startKoin fails when a global Koin context already exists, so stopKoin has to run before
        // it.
        startKoin {
            // Lets module definitions obtain the Application as their Android context.
            androidContext(this@ElroZoApplication)
            // Registers Koin's WorkerFactory, so WorkManager workers defined in the modules are
            // built with their dependencies.
            workManagerFactory()
            // All modules load together, so a definition may depend on a type declared in any
            // other module in the list.
            modules(appModules)
        }
    }
}
