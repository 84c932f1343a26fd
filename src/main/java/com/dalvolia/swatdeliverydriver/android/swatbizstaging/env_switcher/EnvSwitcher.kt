/*
 * Lets an activity attach an environment switch with a confirmation callback and asks whether
 * production is active.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.env_switcher

import android.app.Activity

interface EnvSwitcher {
    fun attach(activity: Activity, onConfirmed: () -> Unit)

    fun isProduction(): Boolean
}
