/*
 * Builds ImageRepositoryImpl for Dagger from providers of an ImageApi and ImageUtils. The
 * constructor only keeps the providers. get() resolves both, the API first, and passes them to
 * newInstance, which invokes the repository constructor.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.ImageApi;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.ImageUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageRepositoryImpl_Factory implements Factory<ImageRepositoryImpl> {
  private final Provider<ImageApi> imageApiProvider;

  private final Provider<ImageUtils> imageUtilsProvider;

  public ImageRepositoryImpl_Factory(Provider<ImageApi> imageApiProvider,
      Provider<ImageUtils> imageUtilsProvider) {
    this.imageApiProvider = imageApiProvider;
    this.imageUtilsProvider = imageUtilsProvider;
  }

  /**
   * Returns a new repository per call, so state held inside one ImageRepositoryImpl is not shared
   * with the results of other get() calls.
   */
  @Override
  public ImageRepositoryImpl get() {
    return newInstance(imageApiProvider.get(), imageUtilsProvider.get());
  }

  public static ImageRepositoryImpl_Factory create(Provider<ImageApi> imageApiProvider,
      Provider<ImageUtils> imageUtilsProvider) {
    return new ImageRepositoryImpl_Factory(imageApiProvider, imageUtilsProvider);
  }

  public static ImageRepositoryImpl newInstance(ImageApi imageApi, ImageUtils imageUtils) {
    return new ImageRepositoryImpl(imageApi, imageUtils);
  }
}
