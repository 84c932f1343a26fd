/*
 * Picks a currency code for the project by matching a place name against a small table of country,
 * city and time-zone names.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.calculator

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.localize.SwatLocalizeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.localize.findTheMostSimilarString
import java.util.Locale

class Currencies {

    private val pool = mapOf(
        "Singapore" to "SGD",
        "SG" to "SGD",
        "Japan" to "JPY",
        "JP" to "JPY",
        "United State" to "USD",
        "America" to "USD",
        "UTC" to "USD",
        "Australia" to "AUD",
        "Indonesia" to "IDR",
        "Jakarta" to "IDR",
    )

    fun getCode(currentLocale: Locale): String {
        // The last segment of the project time zone (e.g. "Singapore") is matched against the pool keys.
        val findTarget =
            SwatLocalizeHelper.projectTimeZone?.split("/")?.lastOrNull() ?: currentLocale.language
        val result = pool.keys.findTheMostSimilarString(findTarget)
        // A chosen key with no entry in the pool falls back to "en".
        return pool[result] ?: "en"
    }
}
