/*
 * Property delegate that binds one String property to one SharedPreferences key, returning
 * defaultValue when nothing is stored.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.preference

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StringPreference(
    private val sharedPreferences: SharedPreferences,
    private val key: String,
    private val defaultValue: String = ""
) : ReadWriteProperty<Any, String> {

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
        sharedPreferences.edit {
            putString(key, value)
        }
    }

    /**
     * getString is declared nullable, so the elvis fallback keeps this delegate's non-null String
     * type.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): String =
        sharedPreferences.getString(key, defaultValue) ?: defaultValue
}
