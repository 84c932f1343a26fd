/*
 * Declares the single method a Hilt component implements to inject a CapturePhotoActivity.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.capture_photo;

public interface CapturePhotoActivity_GeneratedInjector {
  void injectCapturePhotoActivity(CapturePhotoActivity capturePhotoActivity);
}
