/*
 * Like SwatPagingSource, maps getData into Paging 3 pages numbered from 0, except that any empty
 * page 0 counts as empty. load fetches one page with the current query, raises the empty or
 * not-found error where needed and builds the keys. Any exception is wrapped in LoadResult.Error.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

abstract class SwatVehiclePagingSource<V : SwatPaging> : PagingSource<Int, V>() {

    private val isPerformSearch: Boolean
        get() = searchQuery().isNotEmpty()

    /**
     * Reloads from the page number stored in the item nearest the anchor. The result is null when
     * there is no anchor or no item.
     */
    override fun getRefreshKey(state: PagingState<Int, V>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestItemToPosition(anchorPosition)?.index
        }
    }

    abstract fun searchQuery(): String

    data class DataSourceResult<T>(
        val list: List<T>,
        val hasNext: Boolean
    )


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, V> {
        return try {
            val currentPageNumber = params.key ?: 0

            val query = searchQuery()
            val dataSourceResult = getData(currentPageNumber, query)

            // hasNext is not checked here, so an empty page 0 fails even when the source reports
            // more pages.
            if (dataSourceResult.list.isEmpty() && currentPageNumber == 0) {
                if (!isPerformSearch)
                    throw EmptyListException()
                else {
                    throw SearchNotFoundException()
                }
            }

            // A first item with NO_MORE_DATA_INDEX marks that no further pages exist
            val lastItemIsEmptyObject =
                dataSourceResult.list.firstOrNull()?.index == SwatPaging.NO_MORE_DATA_INDEX

            // Searches get no previous key. Page 0 also gets none, and every later page points back
            // to the one before it.
            val nextPageNumber = if (currentPageNumber > 0 && !isPerformSearch)
                currentPageNumber - 1 else null

            LoadResult.Page(
                data = dataSourceResult.list,
                prevKey = nextPageNumber,
                nextKey = if (!dataSourceResult.hasNext || isPerformSearch || lastItemIsEmptyObject) {
                    null
                } else {
                    currentPageNumber + 1
                }
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    abstract suspend fun getData(page: Int, query: String): DataSourceResult<V>
}
