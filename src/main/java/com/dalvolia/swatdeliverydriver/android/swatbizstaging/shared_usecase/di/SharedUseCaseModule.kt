/*
 * Dagger module that binds the two shared use-case interfaces to their implementations. Callers
 * inject only NodeListUseCase or VehicleArrivalUseCase, and Dagger builds the Impl classes through
 * their @Inject constructors.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_usecase.di

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_usecase.nodes.NodeListUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_usecase.nodes.NodeListUseCaseImpl
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_usecase.vehicle.VehicleArrivalUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_usecase.vehicle.VehicleArrivalUseCaseImpl
import dagger.Binds
import dagger.Module

@Module
abstract class SharedUseCaseModule {
    @Binds
    abstract fun bindNodeListUseCase(impl: NodeListUseCaseImpl): NodeListUseCase
    @Binds
    abstract fun bindVehicleArrivalUseCase(impl: VehicleArrivalUseCaseImpl): VehicleArrivalUseCase
}
