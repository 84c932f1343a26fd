/*
 * Supplies the three named OkHttp interceptors that ApiModule combines into its client. One is
 * taken from DebuggingUtils. One is an auth interceptor built from the application context and
 * stored preferences. The last is a Chucker interceptor that records traffic and shows a
 * notification.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.interceptor.BasicAuthInterceptor
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DebuggingUtils
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor

@Module
object InterceptorsModule {

    @Named("flipper-interceptor")
    @Singleton
    @Provides
    fun flipperInterceptor(): Interceptor {
        return DebuggingUtils.FlipperWrapper.interceptor
    }

    @Named("auth-interceptor")
    @Singleton
    @Provides
    fun authInterceptor(
        @ApplicationContext context: Context,
        preferences: Preferences
    ): Interceptor {
        return BasicAuthInterceptor(context, preferences)
    }

    @Named("chucker-interceptor")
    @Singleton
    @Provides
    fun chuckerInterceptor(@ApplicationContext context: Context): Interceptor {
        val chuckerCollector = ChuckerCollector(
            context = context,
            showNotification = true
        )
        // Chucker truncates recorded bodies above 250000 bytes. The empty set means it redacts no
        // header, and bodies the app leaves unread are not read just for the record.
        return ChuckerInterceptor.Builder(context = context)
            .collector(chuckerCollector)
            .maxContentLength(250000L)
            .redactHeaders(emptySet())
            .alwaysReadResponseBody(false)
            .build()
    }
}
