/*
 * Each time it is invoked, it calls the openSettings extension on the stored context.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving

import android.content.Context

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.openSettings

class OpenSettingsFunction(private val context: Context) : () -> Unit {
    override fun invoke() {
        context.openSettings()
    }
}
