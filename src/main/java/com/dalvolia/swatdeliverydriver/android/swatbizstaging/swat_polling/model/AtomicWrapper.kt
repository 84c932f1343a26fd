/*
 * Holds one nullable value that can be replaced or cleared. get returns null before any set and
 * after clean.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.model

class AtomicWrapper<T> {
    private var data: T? = null

    fun set(newData: T) {
        data = newData
    }

    fun get() = data

    fun clean() {
        data = null
    }
}
