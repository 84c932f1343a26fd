/*
 * Binds Preferences to the object returned by PreferencesImpl.getInstance for the application
 * context; the auth interceptor provider receives this same singleton.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di

import android.content.Context
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.PreferencesImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class PreferencesModule {

    @Provides
    @Singleton
    fun providePreferences(@ApplicationContext context: Context): Preferences {
        return PreferencesImpl.getInstance(context)
    }
}
