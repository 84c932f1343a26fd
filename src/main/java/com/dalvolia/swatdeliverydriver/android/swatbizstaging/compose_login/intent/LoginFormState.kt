/*
 * Login form validation result: nullable per-field error ints plus a validity flag.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.intent

data class LoginFormState(
    val usernameError: Int? = null,
    val passwordError: Int? = null,
    val isDataValid: Boolean = false
)
