// Stand-in for the system that calls an app's functions (Android's AppFunctions service): it finds
// the inventory generated for a function class by that class's name, checks a call against it and
// makes the call, as that service does for an agent.
package com.lannerix.stubs.appfunctions

import androidx.appfunctions.internal.AppFunctionInventory
import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class AppFunctionHost(private val functionClassName: String) {
    private val functionClass = Class.forName(functionClassName)
    private val inventory = Class.forName(
        "${functionClassName.substringBeforeLast('.')}.\$${functionClass.simpleName}_AppFunctionInventory",
    ).getDeclaredConstructor().newInstance() as AppFunctionInventory
    private val functions by lazy { functionClass.getDeclaredConstructor().newInstance() }

    /**
     * Calls the function [functionId] with [parameters] by name; omitted optional ones are null.
     */
    suspend fun executeAppFunction(functionId: String, parameters: Map<String, Any?>): Any? {
        // Unlike Android's AppFunctions service, this never checks whether the function is enabled
        // or whether the caller holds a permission, and it reports an unknown id or a missing
        // parameter as IllegalArgumentException, not AppFunctionException.
        val metadata = inventory.functionIdToMetadataMap[functionId]
            ?: throw IllegalArgumentException("Unknown function id: $functionId")
        metadata.parameters.find { it.isRequired && parameters[it.name] == null }?.let {
            throw IllegalArgumentException("Missing required parameter \"${it.name}\" of $functionId")
        }
        val name = functionId.removePrefix("$functionClassName#")
        val method = functionClass.methods.first { it.name == name }
        val args = metadata.parameters.map { parameters[it.name] }
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            try {
                method.invoke(functions, *args.toTypedArray(), continuation)
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        }
    }
}
