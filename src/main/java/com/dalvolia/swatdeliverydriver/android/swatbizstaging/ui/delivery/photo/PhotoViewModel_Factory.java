/*
 * Creates PhotoViewModel instances for Dagger with no dependencies; create returns one lazily
 * built shared factory from InstanceHolder, while each get() or newInstance() call constructs a
 * new view model.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PhotoViewModel_Factory implements Factory<PhotoViewModel> {
  @Override
  public PhotoViewModel get() {
    return newInstance();
  }

  public static PhotoViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhotoViewModel newInstance() {
    return new PhotoViewModel();
  }

  private static final class InstanceHolder {
    private static final PhotoViewModel_Factory INSTANCE = new PhotoViewModel_Factory();
  }
}
