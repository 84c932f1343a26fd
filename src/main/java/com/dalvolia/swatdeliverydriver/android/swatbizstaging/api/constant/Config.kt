/*
 * Groups shared networking constants: ping and timeout values, string keys naming services and
 * interceptors, and a content length ceiling.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.constant

interface Config {
    companion object {
        /**
         * In milliseconds, so 10_000 is ten seconds.
         */
        const val WEBSOCKET_PING_INTERVAL: Long = 10_000L
        const val OKHTTP_TIME_OUT: Long = 30L

        const val APP = "app"
        const val COMPANY = "company"
        const val TRACKER = "tracker"

        const val AUTH = "auth-interceptor"

        const val CHUCKER = "chucker-interceptor"
        const val FLIPPER = "flipper-interceptor"

        const val MAX_CONTENT_LENGTH = 250_000L
    }
}
