/*
 * Contract for any component that hands out an OkHttpClient instance.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component

import okhttp3.OkHttpClient

interface OkHttpComponent {
    fun client(): OkHttpClient
}
