package com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.di;

import android.content.Context;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.SwatDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() asks the module for the database built from the Context the provider
 * returns at that moment. Nothing is cached in this class; the component keeps the singleton.
 */
public final class DatabaseModule_ProvideDatabaseFactory implements Factory<SwatDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideDatabaseFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SwatDatabase get() {
    return provideDatabase(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(module, contextProvider);
  }

  public static SwatDatabase provideDatabase(DatabaseModule instance, Context context) {
    // A null returned by the module fails here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context));
  }
}
