/*
 * Sealed login failures, so a when over them can cover both cases without an else branch.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.error

sealed class LoginException : Exception() {
    class LoginErrorUnauthorized : LoginException()//401
    class LoginErrorUnknown : LoginException()
}
