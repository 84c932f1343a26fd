/*
 * Declares one void method that receives an ImagePreviewActivity instance for member injection.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.image_preview;

public interface ImagePreviewActivity_GeneratedInjector {
  void injectImagePreviewActivity(ImagePreviewActivity imagePreviewActivity);
}
