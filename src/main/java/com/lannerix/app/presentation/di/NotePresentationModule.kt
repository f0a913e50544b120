package com.lannerix.app.presentation.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

/**
 * Registers every annotated class found under com.lannerix.app.presentation with Koin.
 */
@Module
@ComponentScan("com.lannerix.app.presentation")
class NotePresentationModule
