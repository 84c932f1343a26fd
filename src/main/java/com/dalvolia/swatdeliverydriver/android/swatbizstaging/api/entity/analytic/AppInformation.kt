/*
 * Holds device and app details for analytics, defaulting the OS label and manufacturer, and its
 * companion builds a readable device name from Build.MANUFACTURER and Build.MODEL.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.analytic

import android.os.Build
import javax.inject.Inject

data class AppInformation @Inject constructor(
    val device_model: String,
    val device_os: String = "Android",
    val device_manufacturer: String = Build.MANUFACTURER,
    val device_locale: String,
    val app_version: String
) {
    companion object {
        fun getDeviceName(): String {
            val manufacturer: String = Build.MANUFACTURER
            val model: String = Build.MODEL
            // The case-insensitive check avoids repeating the maker: manufacturer "abc" with model
            // "abc X1" gives "Abc X1", and with model "Z9" gives "Abc Z9".
            if (model.lowercase().startsWith(manufacturer.lowercase())) {
                return capitalize(model)
            } else {
                return "${capitalize(manufacturer)} $model"
            }
        }

        private fun capitalize(str: String): String {
            if (str.isEmpty()) {
                return ""
            }
            val first: Char = str.get(0)
            return if (Character.isUpperCase(first)) {
                str
            } else {
                Character.toUpperCase(first).toString() + str.substring(1)
            }
        }
    }
}
