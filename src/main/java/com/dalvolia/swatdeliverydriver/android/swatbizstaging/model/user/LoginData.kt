/*
 * Mutable login, password and optional organization held together; data-class equality and copy
 * cover all three.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.user

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.Organization

data class LoginData constructor(
        var login: String,
        var password: String,
        var company: Organization?
)
