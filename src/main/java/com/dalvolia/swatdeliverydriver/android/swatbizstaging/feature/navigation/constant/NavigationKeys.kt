/*
 * Holds a shared key string so code writing and reading the flag agrees.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.constant

object NavigationKeys {
    const val IS_UNAUTHORIZED_KEY = "isUnauthorized"
}
