/*
 * Builds ImageUtils from the application context, not an activity context. @Reusable lets Dagger
 * cache an instance, though several may still exist.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.di

import android.content.Context
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.ImageUtils
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
class UtilityModule {
    @Reusable
    @Provides
    fun provideImageUtils(@ApplicationContext context: Context): ImageUtils = ImageUtils(context)
}
