package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.services

/**
 * States the services screen observes. ServicesViewModel posts these from a background thread; the
 * last one posted wins.
 */
sealed interface LoadingInfo {
    /**
     * Global loading
     */
    object FullRefresh : LoadingInfo

    /**
     * Initial load completed for Refresh Layout
     */
    object SwipeRefreshCompleted : LoadingInfo

    /**
     * Loading state for loading items to the end of RecyclerView list
     */
    object LoadMore : LoadingInfo

    /**
     * Hides Progress bar from RecyclerView
     */
    object ProgressBarCompleted : LoadingInfo

    /**
     * When the simulation requests can't load.
     */
    object Failed : LoadingInfo

    /**
     * When the simulation requests return nothing.
     */
    object Nothing : LoadingInfo
}
