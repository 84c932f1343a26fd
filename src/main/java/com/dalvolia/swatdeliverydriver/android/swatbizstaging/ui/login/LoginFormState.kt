/*
 * Login form validation result: string resource ids for field errors, plus overall validity.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.login

data class LoginFormState(
    val usernameError: Int? = null,
    val passwordError: Int? = null,
    val isDataValid: Boolean = false
)
