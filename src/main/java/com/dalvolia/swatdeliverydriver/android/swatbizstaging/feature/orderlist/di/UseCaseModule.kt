/*
 * Tells Dagger which implementation to inject for each of the two order-list use case interfaces,
 * so consumers depend on NodeValidatorUseCase and NodeDeliveryUseCase while the Impl classes,
 * which Dagger must be able to construct, supply the behavior.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.di

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.usecase.NodeDeliveryUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.usecase.NodeDeliveryUseCaseImpl
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.usecase.NodeValidatorUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.usecase.NodeValidatorUseCaseImpl

import dagger.Binds
import dagger.Module

@Module
internal abstract class UseCaseModule {

    @Binds
    abstract fun bindNodeValidatorUseCase(
        impl: NodeValidatorUseCaseImpl
    ): NodeValidatorUseCase

    @Binds
    abstract fun bindNodeDeliveryUseCase(
        impl: NodeDeliveryUseCaseImpl
    ): NodeDeliveryUseCase
}
