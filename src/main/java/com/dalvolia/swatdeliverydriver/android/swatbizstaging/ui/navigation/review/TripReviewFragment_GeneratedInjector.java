/*
 * Declares the one hook through which the trip review fragment receives its injected fields.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.navigation.review;

public interface TripReviewFragment_GeneratedInjector {
  void injectTripReviewFragment(TripReviewFragment tripReviewFragment);
}
