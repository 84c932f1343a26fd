package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component

/**
 * Held by EnvironmentHandlerWrapper so other code reaches one shared instance.
 */
class EnvironmentHandler(isProduction: () -> Boolean) {
    // The supplied check is not consulted; this handler always reports production
    private var isProduction: Boolean = true

    fun isProduction() = isProduction
}
