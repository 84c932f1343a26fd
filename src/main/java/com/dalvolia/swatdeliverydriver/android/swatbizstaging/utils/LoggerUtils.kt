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

/**
 * [Throwable.logError] in the call form most callers use, logError(throwable, tag).
 */
@JvmName("logErrorOf")
fun logError(throwable: Throwable, tag: String) = throwable.logError(tag)

/**
 * [String.logD] in the call form most callers use, logD(message, tag).
 */
@JvmName("logDOf")
fun logD(message: String, tag: String) = message.logD(tag)
