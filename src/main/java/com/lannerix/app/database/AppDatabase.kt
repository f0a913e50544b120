/*
 * Declares the Room database for notes, folders, tasks, diary entries and bookmarks, with one DAO
 * accessor per table.
 */
package com.lannerix.app.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.lannerix.app.database.dao.BookmarkDao
import com.lannerix.app.database.dao.DiaryDao
import com.lannerix.app.database.dao.NoteDao
import com.lannerix.app.database.dao.NoteFolderDao
import com.lannerix.app.database.dao.TaskDao
import com.lannerix.app.database.entity.BookmarkEntity
import com.lannerix.app.database.entity.DiaryEntity
import com.lannerix.app.database.entity.NoteEntity
import com.lannerix.app.database.entity.NoteFolderEntity
import com.lannerix.app.database.entity.TaskEntity

/**
 * StorageModule's builder adds no migrations, so changing any entity's columns needs a higher
 * version plus a migration, or Room fails on an existing file; exportSchema = false writes no
 * schema JSON at build time.
 */
@Database(
    entities = [
        NoteEntity::class,
        NoteFolderEntity::class,
        TaskEntity::class,
        DiaryEntity::class,
        BookmarkEntity::class,
    ],
    version = 1,
    exportSchema = false,
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun noteDao(): NoteDao

    abstract fun noteFolderDao(): NoteFolderDao

    abstract fun taskDao(): TaskDao

    abstract fun diaryDao(): DiaryDao

    abstract fun bookmarkDao(): BookmarkDao
}
