/*
 * Re-applies the fragment's location component, passing the fragment's own
 * isEnableLocationComponent flag each time it runs.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation

class EnableLocationComponentAction(private val fragment: InAppNavigationPassengerFragment): () -> Unit {
    override fun invoke() {
        fragment.enableLocationComponent(fragment.isEnableLocationComponent)
    }
}
