/*
 * Holds fixed endpoint roots as compile-time constants, with one production and one staging value
 * for each of four services: the app API, the company API, the GPS tracker and the socket feed.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.constant

interface BaseUrl {
    companion object {
        const val APP_URL_PRODUCTION = "https://api.prod.example/api/v2/"
        const val APP_URL_STAGING = "https://api.staging.example/api/v2/"
        const val COMPANY_URL_PRODUCTION = "https://company.prod.example/v1/"
        const val COMPANY_URL_STAGING = "https://company.staging.example/v1/"
        const val TRACKER_URL_PRODUCTION = "https://gpslog.prod.example/"
        const val TRACKER_URL_STAGING = "https://gpslog.staging.example/"
        /**
         * Socket roots use the secure WebSocket scheme instead of HTTPS.
         */
        const val SOCKET_URL_PRODUCTION = "wss://api.prod.example/ws/v1/vehicle_events/"
        const val SOCKET_URL_STAGING = "wss://api.staging.example/ws/v1/vehicle_events/"
    }
}
