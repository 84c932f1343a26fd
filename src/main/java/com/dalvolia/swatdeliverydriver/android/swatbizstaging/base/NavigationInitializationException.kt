/*
 * Exception that carries a navigation setup message together with its underlying cause.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.base

class NavigationInitializationException(
    message: String,
    cause: Throwable
) : Exception(message, cause)
