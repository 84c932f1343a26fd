/*
 * Paged items expose an index, which getRefreshKey returns as a page key.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.paging

interface SwatPaging {
    val index: Int

    companion object {
        const val NO_MORE_DATA_INDEX = -1000
    }
}
