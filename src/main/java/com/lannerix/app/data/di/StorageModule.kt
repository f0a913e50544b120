/*
 * Builds one Room database per Koin container and registers each of its DAOs as a shared instance
 * taken from it, while FileUtilsRepository is built fresh for each lookup.
 */
package com.lannerix.app.data.di

import androidx.room.Room
import com.lannerix.app.database.AppDatabase
import com.lannerix.app.storage.FileUtilsRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import org.koin.dsl.onClose

/**
 * The database with its DAOs, and the file access the notes folder needs.
 */
class StorageModule

fun StorageModule.module(): Module = module {
    // onClose calls close() when Koin releases this instance, which frees the database file.
    single {
        Room.databaseBuilder(androidContext(), AppDatabase::class.java, "elrozo.db").build()
    } onClose { it?.close() }
    single { get<AppDatabase>().noteDao() }
    single { get<AppDatabase>().noteFolderDao() }
    single { get<AppDatabase>().taskDao() }
    single { get<AppDatabase>().diaryDao() }
    single { get<AppDatabase>().bookmarkDao() }
    factoryOf(::FileUtilsRepository)
}
