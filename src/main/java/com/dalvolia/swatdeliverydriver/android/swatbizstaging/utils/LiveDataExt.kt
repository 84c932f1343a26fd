/*
 * Exposes a MutableLiveData as read-only LiveData, re-emitting every value of the source while the
 * result is observed.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers

fun<T> MutableLiveData<T>.asLiveData() =
    liveData(Dispatchers.Default) {
    emitSource(this@asLiveData);
}
