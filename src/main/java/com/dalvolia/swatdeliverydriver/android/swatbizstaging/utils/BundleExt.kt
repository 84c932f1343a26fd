/*
 * Reads Parcelable values from a Bundle or an Intent, picking the class-typed platform getter on
 * API 33 and above and the untyped getter below, with the reified T giving the class or the
 * expected type.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

inline fun <reified T : Parcelable> Bundle.getParcelCompat(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, T::class.java)
    } else {
        getParcelable(key)
    }
}

/**
 * Same API 33 split as getParcelCompat. Below API 33 each element is cast to T.
 */
inline fun <reified T : Parcelable> Bundle.getParcelArrayCompat(key: String): Array<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // The typed getter's result is cast to Array<T>?; a null result stays null.
        getParcelableArray(key, T::class.java) as Array<T>?
    } else {
        // A null array stays null; an element that is not a T makes the cast throw
        // ClassCastException.
        getParcelableArray(key)?.map { it as T }?.toTypedArray()
    }
}

inline fun <reified T : Parcelable> Bundle.getParcelListCompat(key: String): List<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableArrayList(key, T::class.java)
    } else {
        getParcelableArrayList(key)
    }
}

inline fun <reified T : Parcelable> Intent.getParcelCompat(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(key, T::class.java)
    } else {
        getParcelableExtra(key)
    }
}

inline fun <reified T : Parcelable> Intent.getParcelListCompat(key: String): List<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableArrayListExtra(key, T::class.java)
    } else {
        getParcelableArrayListExtra(key)
    }
}
