/*
 * Dagger module that binds the pax list and demand editor use-case interfaces to their
 * implementations, so injection points only ask for the interface.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.di

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.usecase.DemandEditorUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.usecase.DemandEditorUseCaseImpl
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.usecase.PaxListUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.usecase.PaxListUseCaseImpl

import dagger.Binds
import dagger.Module

@Module
abstract class UseCaseModule {

    @Binds abstract fun bindPaxListUseCase(impl: PaxListUseCaseImpl): PaxListUseCase
    @Binds abstract fun bindDemandEditorUseCase(impl: DemandEditorUseCaseImpl): DemandEditorUseCase

}
