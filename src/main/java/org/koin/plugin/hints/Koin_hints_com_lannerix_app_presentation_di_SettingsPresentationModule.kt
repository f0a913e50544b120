/*
 * Declares three overloads of one empty function, told apart only by the view model type each
 * takes, as markers for Koin's component scan of the settings presentation module.
 */
package org.koin.plugin.hints

/**
 * HIDDEN deprecation keeps these overloads uncallable from Kotlin source while their signatures
 * stay in the compiled class.
 */
@Deprecated("Koin compiler plugin internal hint function", level = DeprecationLevel.HIDDEN)
fun componentscan_com_lannerix_app_presentation_di_SettingsPresentationModule_viewmodel(contributed: com.lannerix.app.presentation.SettingsViewModel){}

@Deprecated("Koin compiler plugin internal hint function", level = DeprecationLevel.HIDDEN)
fun componentscan_com_lannerix_app_presentation_di_SettingsPresentationModule_viewmodel(contributed: com.lannerix.app.presentation.backup.BackupViewModel){}

@Deprecated("Koin compiler plugin internal hint function", level = DeprecationLevel.HIDDEN)
fun componentscan_com_lannerix_app_presentation_di_SettingsPresentationModule_viewmodel(contributed: com.lannerix.app.presentation.integrations.IntegrationsViewModel){}
