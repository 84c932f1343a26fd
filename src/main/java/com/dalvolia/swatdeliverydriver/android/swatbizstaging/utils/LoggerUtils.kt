package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

import timber.log.Timber

/**
 * Timber.tag applies only to the next log call, so it is set on each call.
 */
fun Throwable.logError(tag: String) {
    Timber.tag(tag).e(this)
}

fun String.logD(tag: String) {
    Timber.tag(tag).d(this)
}
