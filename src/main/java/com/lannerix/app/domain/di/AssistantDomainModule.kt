/*
 * Registers eight assistant use cases in Koin as factories, so every injection point gets its own
 * new instance; their constructors take no parameters, so nothing has to be resolved to build
 * them.
 */
package com.lannerix.app.domain.di

import com.lannerix.app.domain.use_case.DeleteAllAssistantThreadsUseCase
import com.lannerix.app.domain.use_case.DeleteAssistantMessageUseCase
import com.lannerix.app.domain.use_case.DeleteAssistantThreadUseCase
import com.lannerix.app.domain.use_case.GetAssistantThreadsUseCase
import com.lannerix.app.domain.use_case.GetThreadMessagesUseCase
import com.lannerix.app.domain.use_case.SaveAssistantMessageUseCase
import com.lannerix.app.domain.use_case.SaveAssistantThreadUseCase
import com.lannerix.app.domain.use_case.SendAiMessageUseCase
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * The use cases AssistantViewModel takes that no other module provides.
 */
class AssistantDomainModule

fun AssistantDomainModule.module(): Module = module {
    // Here factoryOf(::X) works like factory { X() }, since none of these constructors has
    // parameters.
    factoryOf(::SendAiMessageUseCase)
    factoryOf(::GetAssistantThreadsUseCase)
    factoryOf(::SaveAssistantMessageUseCase)
    factoryOf(::GetThreadMessagesUseCase)
    factoryOf(::DeleteAssistantThreadUseCase)
    factoryOf(::DeleteAllAssistantThreadsUseCase)
    factoryOf(::SaveAssistantThreadUseCase)
    factoryOf(::DeleteAssistantMessageUseCase)
}
