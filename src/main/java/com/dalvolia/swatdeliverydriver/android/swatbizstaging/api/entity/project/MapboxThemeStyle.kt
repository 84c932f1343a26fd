/*
 * Holds Mapbox style strings for the light and dark map themes, parsed by Gson.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.project

import com.google.gson.annotations.SerializedName

data class MapboxThemeStyle(
    @SerializedName("light_theme")
    val lightTheme: String? = null,
    @SerializedName("dark_theme")
    val darkTheme: String? = null
)
