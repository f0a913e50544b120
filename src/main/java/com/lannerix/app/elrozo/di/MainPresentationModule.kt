package com.lannerix.app.elrozo.di

/**
 * The app's main Koin module; its definitions are in MainPresentationModule.module().
 */
class MainPresentationModule
