/*
 * Contract giving each service one production root and one staging root.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component

abstract class BaseUrlComponent {
    abstract val production: String
    abstract val staging: String
}
