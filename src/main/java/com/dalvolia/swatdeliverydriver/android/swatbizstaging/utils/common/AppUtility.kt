/*
 * Declares one operation, relaunch, which receives the Activity it is called from.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.common

import android.app.Activity

interface AppUtility {
    fun relaunch(caller: Activity)
}
