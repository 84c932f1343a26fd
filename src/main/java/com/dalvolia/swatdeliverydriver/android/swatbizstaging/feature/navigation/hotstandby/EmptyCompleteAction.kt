/*
 * Shared no-op completion callback for places that require a () -> Unit.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby

internal object EmptyCompleteAction : () -> Unit {
    override fun invoke() {
        // EmptyCall
    }

}
