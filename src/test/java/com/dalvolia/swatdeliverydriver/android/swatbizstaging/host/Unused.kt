package com.dalvolia.swatdeliverydriver.android.swatbizstaging.host

import java.lang.reflect.Proxy

/**
 * An instance of the interface [T] whose every member throws: what a fake delegates to
 * (`object : T by unused<T>() { ... }`), overriding only the members the code under test reaches.
 */
inline fun <reified T : Any> unused(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        throw UnsupportedOperationException("${T::class.java.simpleName}.${method.name} is not used here")
    } as T
