package com.lannerix.app.presentation.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

/**
 * Marks this as a Koin module whose definitions come from scanning the com.lannerix.app.presentation
 * package.
 */
@Module
@ComponentScan("com.lannerix.app.presentation")
class AiPresentationModule
