/*
 * Property delegate that maps one Boolean property to one SharedPreferences key. It reads the
 * store on every get and writes on every set, returning defaultValue while the key is absent.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.preference

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BooleanPreference(
    private val sharedPreferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Boolean = false
) : ReadWriteProperty<Any, Boolean> {

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        // The androidx edit block applies rather than commits by default, so the disk write is
        // asynchronous.
        sharedPreferences.edit {
            putBoolean(key, value)
        }
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean =
        sharedPreferences.getBoolean(key, defaultValue)
}
