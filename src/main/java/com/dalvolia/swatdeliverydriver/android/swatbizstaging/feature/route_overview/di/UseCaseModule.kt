/*
 * Dagger module that binds RouteOverviewUseCaseImpl as the implementation injected wherever
 * RouteOverviewUseCase is requested.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.di

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.usecase.RouteOverviewUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.usecase.RouteOverviewUseCaseImpl
import dagger.Binds
import dagger.Module

@Module
internal abstract class UseCaseModule {

    @Binds
    abstract fun provideRouteOverviewUseCase(impl: RouteOverviewUseCaseImpl):
            RouteOverviewUseCase
}
