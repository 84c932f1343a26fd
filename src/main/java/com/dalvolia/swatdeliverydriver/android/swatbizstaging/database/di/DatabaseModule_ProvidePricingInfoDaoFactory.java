/*
 * Supplies a PricingInfoDao in the same way: each get() asks the provider for a SwatDatabase,
 * passes it to DatabaseModule.providePricingInfoDao, and rejects a null result.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.di;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.SwatDatabase;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.dao.PricingInfoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidePricingInfoDaoFactory implements Factory<PricingInfoDao> {
  private final DatabaseModule module;

  private final Provider<SwatDatabase> databaseProvider;

  public DatabaseModule_ProvidePricingInfoDaoFactory(DatabaseModule module,
      Provider<SwatDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PricingInfoDao get() {
    return providePricingInfoDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvidePricingInfoDaoFactory create(DatabaseModule module,
      Provider<SwatDatabase> databaseProvider) {
    return new DatabaseModule_ProvidePricingInfoDaoFactory(module, databaseProvider);
  }

  /**
   * Static, so a caller that already holds a module and a database can get the DAO without a
   * factory instance; checkNotNullFromProvides throws a NullPointerException if the module method
   * returns null, because a provides method may not yield null.
   */
  public static PricingInfoDao providePricingInfoDao(DatabaseModule module, SwatDatabase database) {
    return Preconditions.checkNotNullFromProvides(module.providePricingInfoDao(database));
  }
}
