package com.dalvolia.swatdeliverydriver.android.swatbizstaging.di

import android.content.Context
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.analytic.AppInformation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.appInfo
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.Locale
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AnalyticsModule {

    /**
     * The device and app details sent with every analytics message. Built once: the locale and
     * version are those at first use.
     */
    @Provides
    @Singleton
    fun appInformationProvide(@ApplicationContext context: Context): AppInformation =
        AppInformation(
            device_model = AppInformation.getDeviceName(),
            device_locale = Locale.getDefault().toString(),
            app_version = appInfo(context)?.versionName.orEmpty()
        )
}
