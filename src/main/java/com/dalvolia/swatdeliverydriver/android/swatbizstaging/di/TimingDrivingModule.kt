/*
 * Provides TimingDriving with no scope, so each injection site gets a new TimingDrivingImpl.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.di

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.TimingDriving
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.TimingDrivingImpl
import dagger.Module
import dagger.Provides

@Module
object TimingDrivingModule {

    @Provides
    fun provideTimingDriving(): TimingDriving = TimingDrivingImpl()
}
