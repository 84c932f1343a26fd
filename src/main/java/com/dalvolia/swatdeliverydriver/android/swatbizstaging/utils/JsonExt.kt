/*
 * Converts between JSON text and maps or typed objects through a single Gson instance, which is
 * created lazily on the first call to any of these functions.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object JsonExt {
    val gson by lazy { Gson() }

    fun Map<String, String>?.toJson(): String? {
        return gson.toJson(this)
    }

    fun String?.toMapStringKeyValue(): Map<String, String> {
        return gson.fromJson<Map<String, String>>(this, object : TypeToken<Map<String, String>>() {}.type)
    }

    fun String?.toMapStringIntKeyValue(): Map<String, Int> {
        return gson.fromJson<Map<String, Int>>(this, object : TypeToken<Map<String, Int>>() {}.type)
    }

    inline fun <reified T> String.toClass(): T {
        // The anonymous TypeToken subclass keeps the full generic type of the reified T, so lists
        // and maps keep their element types. The !! throws when Gson returns null, as it does for
        // the text null.
        return gson.fromJson<T>(this, object : TypeToken<T>() {}.type)!!
    }

    fun Any.toJson(): String {
        return gson.toJson(this)
    }

    /**
     * The same as the toJson extensions, in the call form JsonExt.toJson(value); null gives "null".
     */
    @JvmName("toJsonOf")
    fun toJson(value: Any?): String = gson.toJson(value)
}
