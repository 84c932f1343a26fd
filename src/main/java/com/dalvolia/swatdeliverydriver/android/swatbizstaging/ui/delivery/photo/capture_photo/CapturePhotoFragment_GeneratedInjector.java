/*
 * Declares the method Hilt calls to inject dependencies into a CapturePhotoFragment.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.capture_photo;

public interface CapturePhotoFragment_GeneratedInjector {
  void injectCapturePhotoFragment(CapturePhotoFragment capturePhotoFragment);
}
