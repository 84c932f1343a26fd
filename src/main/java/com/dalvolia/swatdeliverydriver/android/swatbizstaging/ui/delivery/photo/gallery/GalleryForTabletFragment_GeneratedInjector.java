/*
 * Declares the method Hilt calls to inject dependencies into a GalleryForTabletFragment.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.gallery;

public interface GalleryForTabletFragment_GeneratedInjector {
  void injectGalleryForTabletFragment(GalleryForTabletFragment galleryForTabletFragment);
}
