/*
 * Interface for drawer lock and visibility, server-connectivity logging, tablet detection and a
 * theme-updated snackbar.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.drawer

import android.content.Context

interface DrawerContract {

    fun setDrawerLockMode(lockMode: Int)
    fun setShowingDrawer(isShow: Boolean)
    fun sendLogServerConnectivity(isConnected: Boolean)
    fun isTablet(context: Context): Boolean
    fun showSnackBarThemeUpdated()

}
