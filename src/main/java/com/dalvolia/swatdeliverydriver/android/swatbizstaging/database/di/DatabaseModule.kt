/*
 * Dagger module that provides a single SwatDatabase per component, built by
 * SwatDatabase.getDatabase from the application context. NodeDao and PricingInfoDao are derived
 * from that database. Their providers are @Reusable, so Dagger may cache and share a DAO instance
 * without promising exactly one.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.di

import android.content.Context

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.SwatDatabase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.dao.NodeDao
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.dao.PricingInfoDao

import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
class DatabaseModule {
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): SwatDatabase {
        return SwatDatabase.getDatabase(context)
    }

    @Provides
    @Reusable
    fun provideNodeDao(database: SwatDatabase): NodeDao {
        return database.nodeDao()
    }

    @Provides
    @Reusable
    fun providePricingInfoDao(database: SwatDatabase): PricingInfoDao {
        return database.pricingInfoDao()
    }
}
