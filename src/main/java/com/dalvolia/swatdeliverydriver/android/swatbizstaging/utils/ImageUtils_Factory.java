/*
 * Builds ImageUtils from an injected Android Context. get() resolves the context provider on each
 * call and passes the result to newInstance, so every call returns a new ImageUtils.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageUtils_Factory implements Factory<ImageUtils> {
  private final Provider<Context> contextProvider;

  public ImageUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageUtils get() {
    return newInstance(contextProvider.get());
  }

  public static ImageUtils_Factory create(Provider<Context> contextProvider) {
    return new ImageUtils_Factory(contextProvider);
  }

  public static ImageUtils newInstance(Context context) {
    return new ImageUtils(context);
  }
}
