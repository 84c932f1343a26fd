/*
 * Property delegate that stores one object under a SharedPreferences key as Gson JSON and rebuilds
 * it from the given class on every read, so callers get a fresh instance each time.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.preference

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ObjectPreference<T>(
    private val sharedPreferences: SharedPreferences,
    private val klass: Class<T>,
    private val key: String,
    private val defaultValue: String = "",
) : ReadWriteProperty<Any, T?> {

    /**
     * The lazy delegate creates one Gson per delegate, on its first read or write.
     */
    private val gson: Gson by lazy {
        Gson()
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): T? {
        val string = sharedPreferences.getString(key, defaultValue)

        // An absent key (which yields the default "") and a stored null (which setValue writes as
        // "") both read back as null.
        if (string.isNullOrBlank()) {
            return null
        }

        return gson.fromJson<T>(string, klass)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        val json = if (value == null) {
            ""
        } else {
            gson.toJson(value)
        }

        sharedPreferences.edit {
            putString(key, json)
            apply()
        }
    }
}
