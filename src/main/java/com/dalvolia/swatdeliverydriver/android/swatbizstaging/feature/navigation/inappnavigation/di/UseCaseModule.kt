/*
 * Dagger module that supplies InAppNavigationPassengerUseCaseImpl wherever
 * InAppNavigationPassengerUseCase is injected.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.di

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.usecase.InAppNavigationPassengerUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.usecase.InAppNavigationPassengerUseCaseImpl

import dagger.Binds
import dagger.Module

@Module
abstract class UseCaseModule {
    /**
     * Dagger aliases the interface to the implementation, so the implementation must itself be
     * providable in the graph.
     */
    @Binds
    abstract fun bindInAppUseCase(impl: InAppNavigationPassengerUseCaseImpl): InAppNavigationPassengerUseCase
}
