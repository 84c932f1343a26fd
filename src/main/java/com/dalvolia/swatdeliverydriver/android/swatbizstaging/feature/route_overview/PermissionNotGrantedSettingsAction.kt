/*
 * Function object that calls openSettings on the held context; the fragment passes it as the
 * action of its location-permission dialog.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview

import android.content.Context
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.openSettings

internal class PermissionNotGrantedSettingsAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        context.openSettings()
    }
}
