/*
 * Registers the note repository as one shared instance and the Markdown writer as a new instance
 * per lookup, both under their interfaces.
 */
package com.lannerix.app.data

import com.lannerix.app.data.impl.NoteRepositoryImpl
import com.lannerix.app.data.storage.AndroidMarkdownFileManager
import com.lannerix.app.data.storage.MarkdownFileManager
import com.lannerix.app.domain.repository.NoteRepository
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

class NoteDataModule

fun NoteDataModule.module(): Module = module {
    // Each get() resolves the type of the constructor parameter at its position, so all four types
    // must be registered in a loaded module.
    single<NoteRepository> { NoteRepositoryImpl(get(), get(), get(), get()) }
    factoryOf(::AndroidMarkdownFileManager) bind MarkdownFileManager::class
}
