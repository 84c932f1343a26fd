/*
 * Qualifier annotation that lets Dagger tell apart bindings of the same type; BINARY retention
 * keeps it in class files but hides it from runtime reflection.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class IoDispatcher
