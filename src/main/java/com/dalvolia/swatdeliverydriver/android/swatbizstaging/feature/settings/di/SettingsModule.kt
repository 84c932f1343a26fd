/*
 * Dagger module that binds two settings use-case interfaces to their Impl classes, so any
 * injection of an interface receives the matching implementation. The class and its methods are
 * abstract because @Binds methods have no body, and Dagger must be able to build each Impl itself.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.di

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.usecase.SettingsContextWrapperUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.usecase.SettingsContextWrapperUseCaseImpl
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.usecase.SettingsMapThemeUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.usecase.SettingsMapThemeUseCaseImpl

import dagger.Binds
import dagger.Module

@Module
abstract class SettingsModule {
    @Binds
    abstract fun bindSettingsContextWrapperUseCase(impl: SettingsContextWrapperUseCaseImpl): SettingsContextWrapperUseCase

    @Binds
    abstract fun bindSettingsMapThemeUseCase(impl: SettingsMapThemeUseCaseImpl): SettingsMapThemeUseCase
}
