/*
 * Declares eight classes with no members and no constructor parameters, each registered as a
 * factory in AssistantDomainModule.
 */
package com.lannerix.app.domain.use_case

// The assistant's use cases: AssistantViewModel takes them, and nothing calls a member of them.

class SendAiMessageUseCase

class GetAssistantThreadsUseCase

class SaveAssistantMessageUseCase

class GetThreadMessagesUseCase

class DeleteAssistantThreadUseCase

class DeleteAllAssistantThreadsUseCase

class SaveAssistantThreadUseCase

class DeleteAssistantMessageUseCase
