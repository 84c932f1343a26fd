/*
 * Dagger module that binds the SwatMiddleware interface to the singleton-scoped
 * SwatMiddlewareImpl, so injecting the interface yields that implementation.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.di

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.SwatMiddleware
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.SwatMiddlewareImpl

import dagger.Binds
import dagger.Module

@Module
abstract class SwatMiddlewareModule {
    @Binds
    abstract fun bindSwatMiddleware(impl: SwatMiddlewareImpl): SwatMiddleware
}
