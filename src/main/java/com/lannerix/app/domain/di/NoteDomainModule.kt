package com.lannerix.app.domain.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

/**
 * The scan also registers annotated classes throughout the com.lannerix.app.domain package.
 */
@Module
@ComponentScan("com.lannerix.app.domain")
class NoteDomainModule
