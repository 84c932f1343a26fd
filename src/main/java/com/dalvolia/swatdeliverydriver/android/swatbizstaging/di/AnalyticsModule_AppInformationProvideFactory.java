/*
 * Builds AppInformation for Dagger by passing a Context, taken from its Provider, to the
 * AnalyticsModule instance it was given. get() and the static appInformationProvide take the same
 * path, so code holding a module and a Context can skip the Factory object and still get the null
 * check.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.di;

import android.content.Context;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.analytic.AppInformation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_AppInformationProvideFactory implements Factory<AppInformation> {
  /**
   * Kept as an instance rather than a singleton, because appInformationProvide is called on this
   * module object.
   */
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  public AnalyticsModule_AppInformationProvideFactory(AnalyticsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppInformation get() {
    // The Context is fetched on every get() and nothing is cached here, so each call asks the
    // module again.
    return appInformationProvide(module, contextProvider.get());
  }

  public static AnalyticsModule_AppInformationProvideFactory create(AnalyticsModule module,
      Provider<Context> contextProvider) {
    return new AnalyticsModule_AppInformationProvideFactory(module, contextProvider);
  }

  public static AppInformation appInformationProvide(AnalyticsModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive null.
    return Preconditions.checkNotNullFromProvides(instance.appInformationProvide(context));
  }
}
