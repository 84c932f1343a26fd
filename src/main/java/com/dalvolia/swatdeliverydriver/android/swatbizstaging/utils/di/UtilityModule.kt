/*
 * Dagger module supplying one shared coroutine scope and binding the GPS location and network
 * connection managers to their Impl classes. The scope comes from a companion @Provides method
 * because every @Binds method in the module stays abstract.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.di

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.locationservice.GPSLocationServiceManager
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.locationservice.GPSLocationServiceManagerImpl
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.network.NetworkConnectionManager
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.network.NetworkConnectionManagerImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
abstract class UtilityModule {

    companion object {

        @Provides
        @Singleton
        fun provideCoroutineScope(): CoroutineScope {
            // The Default dispatcher keeps work off the main thread, and SupervisorJob stops one
            // failed child from cancelling its siblings or the scope; @Singleton gives one scope
            // per component, and nothing in this module cancels it.
            return CoroutineScope(Dispatchers.Default + SupervisorJob())
        }
    }

    @Binds
    abstract fun bindGPSLocationServiceManager(gpsLocationServiceManagerImpl: GPSLocationServiceManagerImpl): GPSLocationServiceManager


    @Binds
    abstract fun bindNetworkConnectionManager(networkConnectionManagerImpl: NetworkConnectionManagerImpl): NetworkConnectionManager
}
