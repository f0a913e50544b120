package com.lannerix.app.elrozo.sync.di

import org.koin.core.module.Module
import org.koin.dsl.module

class LocalSyncModule

fun LocalSyncModule.module(): Module = module { }
