/*
 * Adds observe helpers that never pass null to the callback. The Event variant forwards only a
 * non-null result of getContentIfNotHandled.
 */
@file:JvmName("EventKt")

package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<Event<T>>.nonNullEventObserve(owner: LifecycleOwner, observe: (T) -> Unit) {
    observe(owner, Observer { result ->
        result?.getContentIfNotHandled()?.also { content ->
            observe.invoke(content)
        }
    })
}

/**
 * A null emitted value is dropped, and the callback is not invoked.
 */
fun <T> LiveData<T>.nonNullObserve(owner: LifecycleOwner, observe: (T) -> Unit) {
    observe(owner, Observer { result ->
        result?.also(observe)
    })
}
