/*
 * Dagger members injector that fills the imageUtils field of an ImagePreviewActivity.
 * injectMembers asks the stored ImageUtils provider for a value on each call. It passes that value
 * to the static injectImageUtils, which assigns the field directly. The field therefore cannot be
 * private to the activity.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.image_preview;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.ImageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImagePreviewActivity_MembersInjector implements MembersInjector<ImagePreviewActivity> {
  private final Provider<ImageUtils> imageUtilsProvider;

  public ImagePreviewActivity_MembersInjector(Provider<ImageUtils> imageUtilsProvider) {
    this.imageUtilsProvider = imageUtilsProvider;
  }

  public static MembersInjector<ImagePreviewActivity> create(
      Provider<ImageUtils> imageUtilsProvider) {
    return new ImagePreviewActivity_MembersInjector(imageUtilsProvider);
  }

  @Override
  public void injectMembers(ImagePreviewActivity instance) {
    injectImageUtils(instance, imageUtilsProvider.get());
  }

  public static void injectImageUtils(ImagePreviewActivity instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }
}
