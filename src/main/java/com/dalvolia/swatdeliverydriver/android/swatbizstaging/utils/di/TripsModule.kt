/*
 * Dagger module that binds TripsCashCollectorImpl as the implementation injected wherever a
 * TripsCashCollector is requested.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.di

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.trips.TripsCashCollector
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.trips.TripsCashCollectorImpl
import dagger.Binds
import dagger.Module

@Module
abstract class TripsModule {

    @Binds
    abstract fun bindTripCashCollector(tripsCashCollectorImpl: TripsCashCollectorImpl): TripsCashCollector

}
