/*
 * Maps two use-case interfaces to their implementations through @Binds. There is no scope here, so
 * a new Impl is created for each request unless the Impl class declares a scope of its own.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.di

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.navigation.usecase.NavigationMapBoxUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.navigation.usecase.NavigationMapBoxUseCaseImpl
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip.usecase.TripListUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip.usecase.TripListUseCaseImpl
import dagger.Binds
import dagger.Module

@Module
abstract class UseCaseModule {

    /**
     * Each Impl must have an injectable constructor, or graph validation fails at build time.
     */
    @Binds
    abstract fun bindTripListUseCase(impl: TripListUseCaseImpl): TripListUseCase

    @Binds
    abstract fun bindNavigationMapBoxUseCase(
        impl: NavigationMapBoxUseCaseImpl
    ): NavigationMapBoxUseCase
}
