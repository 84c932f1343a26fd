/*
 * Extension functions that build SharedPreferences-backed property delegates, so a class can
 * declare a field as `by prefs.string(key)` and have every get and set go to that key.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences

import android.content.SharedPreferences
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.preference.BooleanPreference
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.preference.ObjectPreference
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.preference.StringPreference

fun SharedPreferences.string(key: String, defaultValue: String = "") = StringPreference(this, key, defaultValue)
fun SharedPreferences.boolean(key: String, defaultValue: Boolean = false) = BooleanPreference(this, key, defaultValue)
/**
 * Because T is reified, callers write `obj<Project>(key)` and the Class token is taken from the
 * call site.
 */
inline fun <reified T> SharedPreferences.obj(key: String, defaultValue: String = "") =
    ObjectPreference(this, T::class.java,key, defaultValue, )
