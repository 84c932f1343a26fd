package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.wrapper

/**
 * One page of mapped items, and whether another page can be loaded.
 */
data class PaginationListResult<T>(
    val objects: List<T>,
    val hasNext: Boolean
)
