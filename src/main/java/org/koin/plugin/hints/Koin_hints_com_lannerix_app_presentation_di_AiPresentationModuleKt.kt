/*
 * Declares an empty function whose only content is its AssistantViewModel parameter type; JvmName
 * sets the JVM class holding it.
 */
@file:JvmName("Koin_hints_com_lannerix_app_presentation_di_AiPresentationModuleKt")

package org.koin.plugin.hints

import com.lannerix.app.presentation.AssistantViewModel
import kotlin.DeprecationLevel

/**
 * HIDDEN makes this function unresolvable from Kotlin source, so no Kotlin code can call it.
 */
@Deprecated("Koin compiler plugin internal hint function", level = DeprecationLevel.HIDDEN)
fun componentscan_com_lannerix_app_presentation_di_AiPresentationModule_viewmodel(@Suppress("UNUSED_PARAMETER") contributed: AssistantViewModel) {
}
