package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.gallery;

/**
 * Hilt implements this to inject dependencies into GalleryFragment.
 */
public interface GalleryFragment_GeneratedInjector {
  void injectGalleryFragment(GalleryFragment galleryFragment);
}
