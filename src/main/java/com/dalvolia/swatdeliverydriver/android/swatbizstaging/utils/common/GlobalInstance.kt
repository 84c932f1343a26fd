/*
 * Process-wide holder for two error streams and a dark-theme flag. errorUI and broadcastError wrap
 * a message or throwable in an Event and post it to a private MutableLiveData, and observers read
 * the read-only LiveData views. postValue may be called from any thread and delivers on the main
 * thread; if several posts arrive before dispatch, only the last one is delivered.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.Event
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.asLiveData
import java.util.concurrent.atomic.AtomicBoolean

object GlobalInstance {

    private val _errorLiveData: MutableLiveData<Event<String>> = MutableLiveData()
    private val _errorStateLiveData: MutableLiveData<Event<Throwable>> = MutableLiveData()

    /**
     * Created on first read or first setDarkThemeEnabled and starts false; being atomic, every
     * thread sees the latest value.
     */
    val darkThemeEnabled by lazy { AtomicBoolean(false) }

    val errorStateLiveData: LiveData<Event<Throwable>> = _errorStateLiveData.asLiveData()

    val errorLiveData: LiveData<Event<String>> = _errorLiveData.asLiveData()

    /**
     * Shows m to the user: the main screen toasts every message posted here.
     */
    fun errorUI(m: String) {
        _errorLiveData.postValue(Event(m))
    }

    fun broadcastError(throwable: Throwable) {
        _errorStateLiveData.postValue(Event(throwable))
    }

    fun setDarkThemeEnabled(dark: Boolean) {
        darkThemeEnabled.set(dark)
    }

}
