/*
 * Builds ImageUtils for Dagger by passing a Context from its Provider to the UtilityModule
 * instance it holds. get() and the static provideImageUtils share one path, so the module can be
 * called with an explicit Context while keeping the null check.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.di;

import android.content.Context;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.ImageUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilityModule_ProvideImageUtilsFactory implements Factory<ImageUtils> {
  /**
   * Held as an instance because provideImageUtils is called on the module object, not on a
   * singleton.
   */
  private final UtilityModule module;

  private final Provider<Context> contextProvider;

  public UtilityModule_ProvideImageUtilsFactory(UtilityModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageUtils get() {
    // The Context is fetched on each get(), and the module is asked for new ImageUtils every time.
    return provideImageUtils(module, contextProvider.get());
  }

  public static UtilityModule_ProvideImageUtilsFactory create(UtilityModule module,
      Provider<Context> contextProvider) {
    return new UtilityModule_ProvideImageUtilsFactory(module, contextProvider);
  }

  public static ImageUtils provideImageUtils(UtilityModule instance, Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideImageUtils(context));
  }
}
