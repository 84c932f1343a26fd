/*
 * A Dagger module that tells the graph which implementation class to hand out whenever one of the
 * repository interfaces, or FeatureToggle, is requested. Each @Binds method pairs an interface,
 * its return type, with the implementation it takes as a parameter. Dagger builds that
 * implementation through its own injectable constructor. Any scope comes from the implementation
 * class, so a binding to a @Singleton class such as AnalyticsRepositoryImpl yields one shared
 * instance. Injecting an interface gives the caller its implementation while the caller never
 * names the concrete type.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.di

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.AnalyticsRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.DriverRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.GeofenceRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ImageRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.NodeRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.PricingRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ProjectRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.RouteRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.SettingsRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.SimulationRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.VehicleRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl.AnalyticsRepositoryImpl
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl.DriverRepositoryImpl
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl.GeofenceRepositoryImpl
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl.ImageRepositoryImpl
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl.NodeRepositoryImpl
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl.PricingRepositoryImpl
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl.ProjectRepositoryImpl
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl.RouteRepositoryImpl
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl.SettingsRepositoryImpl
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl.SimulationRepositoryImpl
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl.VehicleRepositoryImpl
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.utils.FeatureToggle
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.utils.FeatureToggleImpl

import dagger.Binds
import dagger.Module

@Module
internal abstract class RepositoryModule {
    @Binds
    abstract fun provideNodeRepository(impl: NodeRepositoryImpl): NodeRepository

    @Binds
    abstract fun provideProjectRepository(impl: ProjectRepositoryImpl): ProjectRepository

    @Binds
    abstract fun provideDriverRepository(impl: DriverRepositoryImpl): DriverRepository

    @Binds
    abstract fun provideVehicleRepository(impl: VehicleRepositoryImpl): VehicleRepository

    @Binds
    abstract fun provideImageRepository(impl: ImageRepositoryImpl): ImageRepository

    /**
     * Dagger ignores method names, so this name does not have to match the bound type; only
     * PricingRepository and PricingRepositoryImpl matter.
     */
    @Binds
    abstract fun providePricingInfoRepository(impl: PricingRepositoryImpl): PricingRepository

    @Binds
    abstract fun provideRouteRepository(impl: RouteRepositoryImpl): RouteRepository

    @Binds
    abstract fun provideSettingsRepository(impl: SettingsRepositoryImpl): SettingsRepository

    @Binds
    abstract fun provideAnalyticsRepository(impl: AnalyticsRepositoryImpl): AnalyticsRepository

    @Binds
    abstract fun provideSimulationRepository(impl: SimulationRepositoryImpl): SimulationRepository

    /**
     * FeatureToggle is bound the same way as the repositories, so anything injecting FeatureToggle
     * receives FeatureToggleImpl.
     */
    @Binds
    abstract fun provideFeatureToggle(impl: FeatureToggleImpl): FeatureToggle

    /**
     * Here too only the parameter and return types make the binding, so the repeated word in the
     * method name has no effect.
     */
    @Binds
    abstract fun provideGeofenceRepositoryRepository(impl: GeofenceRepositoryImpl): GeofenceRepository
}
