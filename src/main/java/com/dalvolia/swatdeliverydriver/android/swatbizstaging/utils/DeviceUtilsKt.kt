/*
 * Adds Context and TextView extensions. They cover lifecycle-bound text, the locale tag sent to
 * the server, and a chime whose failures are logged instead of thrown.
 */
@file:JvmName("DeviceUtilsKt")

package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

import android.content.Context
import android.os.Build
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.media.SwatMediaPlayer

fun TextView.textWithLifeCycle(owner: LifecycleOwner, text: () -> String) {
    withLifeCycle(owner, text)
}

fun Context.getLocaleForServer(): String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    resources.configuration.locales[0]
} else {
    @Suppress("DEPRECATION")
    resources.configuration.locale
}.let { "${it.language}-${it.country.lowercase()}" }.let {
    when (it) {
        "zh-cn", "ja-jp", "vi-vn", "id-id", "th-th", "en-us" -> it
        else -> "en-us"
    }
}

fun Context.playChimeSound(){
    try {
        // Any exception while building or playing the player is logged under the tag and never
        // reaches the caller.
        SwatMediaPlayer(this, R.raw.chime).play()
    }catch (ex: Exception){
        ex.logError("SWAT-ERROR")
    }
}
