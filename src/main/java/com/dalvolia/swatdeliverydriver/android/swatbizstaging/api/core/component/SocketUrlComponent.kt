/*
 * Picks the WebSocket root from a flag fixed at construction: true yields the production root and
 * false the staging root.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.constant.BaseUrl

class SocketUrlComponent(private val isProduction: Boolean) {
    fun getUrl(): String {
        return if (isProduction)
            BaseUrl.SOCKET_URL_PRODUCTION
        else
            BaseUrl.SOCKET_URL_STAGING
    }
}
