/*
 * Supplies a NodeDao to the injection graph: each get() call pulls a SwatDatabase from the
 * injected provider and passes it to DatabaseModule.provideNodeDao, and the result is checked for
 * null before it is returned.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.di;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.SwatDatabase;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.dao.NodeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideNodeDaoFactory implements Factory<NodeDao> {
  private final DatabaseModule module;

  private final Provider<SwatDatabase> databaseProvider;

  public DatabaseModule_ProvideNodeDaoFactory(DatabaseModule module,
      Provider<SwatDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NodeDao get() {
    // The database is requested from the provider on every call, so the provider's own scoping
    // decides whether the same SwatDatabase instance is reused across DAOs.
    return provideNodeDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideNodeDaoFactory create(DatabaseModule module,
      Provider<SwatDatabase> databaseProvider) {
    return new DatabaseModule_ProvideNodeDaoFactory(module, databaseProvider);
  }

  public static NodeDao provideNodeDao(DatabaseModule module, SwatDatabase database) {
    return Preconditions.checkNotNullFromProvides(module.provideNodeDao(database));
  }
}
