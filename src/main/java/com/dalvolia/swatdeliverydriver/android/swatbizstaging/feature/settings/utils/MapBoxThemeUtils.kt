/*
 * Picks the Mapbox style URI for the map. A project style pair is stored once in this shared
 * singleton. Each lookup first turns the user's theme choice into DARK or LIGHT, then takes the
 * matching URI.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.utils

import android.content.Context

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.project.MapboxThemeStyle
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.display.MapThemeOptions
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.isDarkThemeEnabled

object MapBoxThemeUtils {

    private var projectThemeStyle: MapboxThemeStyle = MapboxThemeStyle()


    /**
     * A null argument is ignored, so the style stored earlier stays in effect.
     */
    fun setProjectMapboxStyleUrl(projectThemeStyle: MapboxThemeStyle?) {
        if (projectThemeStyle !=null){
            this.projectThemeStyle = projectThemeStyle
        }
    }

    fun parseMapThemeWithSystem(context: Context, originThemeOptions: MapThemeOptions) : MapThemeOptions {
        // Explicit LIGHT or DARK choices pass through unchanged. Only USE_SYSTEM_THEME is
        // replaced; for example, with system dark mode on it becomes DARK.
        if (originThemeOptions != MapThemeOptions.USE_SYSTEM_THEME){
            return originThemeOptions
        }
        return if (context.isDarkThemeEnabled()) MapThemeOptions.DARK else MapThemeOptions.LIGHT
    }

    fun getMapStyleUri(context: Context, mapThemeOptions: MapThemeOptions): String {
        // Fall back to the built-in styles when the project has none configured
        return if (parseMapThemeWithSystem(context, mapThemeOptions) == MapThemeOptions.DARK) {
            projectThemeStyle.darkTheme?:"mapbox://styles/example-user/clee0xn8d002k01qvb0btufg1"
        } else {
            projectThemeStyle.lightTheme?:"mapbox://styles/example-user/cledzgtfw000v01mlfquerbox"
        }
    }
}
