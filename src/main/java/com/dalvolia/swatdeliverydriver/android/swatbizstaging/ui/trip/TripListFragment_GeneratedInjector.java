package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip;

/**
 * The interface Trip list fragment _ generated injector.
 */
public interface TripListFragment_GeneratedInjector {
    /**
     * Inject trip list fragment.
     *
     * @param tripListFragment the trip list fragment
     */
    void injectTripListFragment(TripListFragment tripListFragment);
}
