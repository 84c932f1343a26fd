/*
 * Returns the value whose key is most similar to the current locale's language, falling back to
 * the map's first value. With an empty map, values.first() throws.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.localize.SwatLocalizeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.localize.findTheMostSimilarString

fun Map<String, String>.toLocalized(): String {
    val currentLocale = SwatLocalizeHelper.smartLocale
    val locale = findTheMostSimilarString(this.keys, currentLocale.language)
    return this[locale] ?: this.values.first()
}
