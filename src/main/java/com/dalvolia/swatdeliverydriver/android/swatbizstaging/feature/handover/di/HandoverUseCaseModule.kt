/*
 * Dagger module that binds the HandoverUseCase interface to HandoverUseCaseImpl, so anything
 * injecting the interface receives the implementation.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.di

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.usecase.HandoverUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.usecase.HandoverUseCaseImpl

import dagger.Binds
import dagger.Module

@Module
internal abstract class HandoverUseCaseModule {
    @Binds
    abstract fun bindHandoverUseCase(impl: HandoverUseCaseImpl): HandoverUseCase
}
