package com.dalvolia.swatdeliverydriver.android.swatbizstaging.env_switcher

import android.app.Activity
import android.content.Context

class EnvSwitcherImpl(context: Context) : EnvSwitcher {
    // Environment switching is disabled in this implementation.
    override fun attach(activity: Activity, onConfirmed: () -> Unit) {
    }

    /**
     * Always true, so any isProduction caller sees production.
     */
    override fun isProduction(): Boolean = true
}
