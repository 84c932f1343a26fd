package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.localize

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.util.Locale

/**
 * Holds the locale the app formats and localizes with, and the time zone of the selected
 * project. Callers use both the property and the getter/setter forms, so both are declared.
 */
object SwatLocalizeHelper {

    /**
     * The first locale of the app's configuration, read by [initialize]; the JVM default before.
     */
    @get:JvmName("smartLocaleValue")
    val smartLocale: Locale
        get() = locale ?: Locale.getDefault()

    /**
     * The selected project's time zone id (e.g. "Asia/Singapore"), null until a project sets one.
     */
    @get:JvmName("projectTimeZoneValue")
    @set:JvmName("projectTimeZoneValue")
    var projectTimeZone: String? = null

    private var locale: Locale? = null

    /**
     * Reads the locale from [context]'s configuration; called at start and on configuration
     * changes.
     */
    fun initialize(context: Context) {
        locale = ConfigurationCompat.getLocales(context.resources.configuration)[0]
    }

    fun getSmartLocale(): Locale = smartLocale

    fun getProjectTimeZone(): String? = projectTimeZone

    fun setProjectTimeZone(timeZone: String?) {
        projectTimeZone = timeZone
    }
}

/**
 * The key of [keys] most like [target]: an equal one (ignoring case) first, else the one sharing
 * the longest prefix with it; "" when none shares a first letter.
 */
@JvmName("findTheMostSimilarStringOf")
fun findTheMostSimilarString(keys: Collection<String>, target: String): String =
    keys.findTheMostSimilarString(target)

fun Collection<String>.findTheMostSimilarString(target: String): String {
    firstOrNull { it.equals(target, ignoreCase = true) }?.let { return it }
    val best = maxByOrNull { it.lowercase().commonPrefixWith(target.lowercase()).length } ?: return ""
    return if (best.lowercase().commonPrefixWith(target.lowercase()).isEmpty()) "" else best
}
