/*
 * Ignores its Boolean argument, so using it as a (Boolean) -> Unit callback reacts to nothing.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation

object ObserveBooleanNoOp: (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {} // no op
}
