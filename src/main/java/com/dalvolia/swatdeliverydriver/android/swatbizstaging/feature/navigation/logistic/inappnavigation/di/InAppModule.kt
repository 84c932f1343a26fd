/*
 * Dagger module that tells the graph which implementation to supply when TickerUseCase or
 * BreakAlertNotification is injected.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.di

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.notification.BreakAlertNotification
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.notification.BreakAlertNotificationImpl
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.usecase.TickerUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.usecase.TickerUseCaseImpl

import dagger.Binds
import dagger.Module

@Module
abstract class InAppModule {

    @Binds
    abstract fun bindTickerUseCase(impl: TickerUseCaseImpl): TickerUseCase

    /**
     * Same rule applies here: BreakAlertNotificationImpl must be injectable by Dagger for this
     * binding to resolve.
     */
    @Binds
    abstract fun bindsBreakAlertNotification(impl: BreakAlertNotificationImpl): BreakAlertNotification

}
