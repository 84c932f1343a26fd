/*
 * Keeps one process-wide EnvironmentHandler; init must run before getHandler, which otherwise
 * throws NullPointerException.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component

object EnvironmentHandlerWrapper {
    private var environmentHandler: EnvironmentHandler? = null

    fun init(environmentHandler: EnvironmentHandler): EnvironmentHandlerWrapper {
        this.environmentHandler = environmentHandler
        // Returning the object lets callers chain getHandler right after init.
        return this
    }

    fun getHandler(): EnvironmentHandler =
        environmentHandler ?: throw NullPointerException("environmentHandler cannot be null, have you call 'init' ?")
}
