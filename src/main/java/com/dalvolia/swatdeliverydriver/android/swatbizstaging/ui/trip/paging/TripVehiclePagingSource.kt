/*
 * Loads trip vehicles a page at a time for the list, or filters an earlier loaded list when a
 * search query is set. getPagingData builds a Pager whose factory makes a fresh source holding the
 * query and optional old list. getData is called with a page number and query and reads server
 * pages from the use case by offset. The last page after the first gets
 * VehicleDisplayWrapper.emptyWrapper appended.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.VehicleDisplayWrapper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip.usecase.TripListUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.paging.SwatPagingSource
import kotlinx.coroutines.flow.Flow

class TripVehiclePagingSource private constructor(
    private val useCase: TripListUseCase,
    private val isPassenger: Boolean,
    private val searchQuery: String,
    private val oldList: List<VehicleDisplayWrapper>?,
) : SwatPagingSource<VehicleDisplayWrapper>() {

    override fun searchQuery(): String {
        return searchQuery
    }

    override suspend fun getData(
        page: Int,
        query: String,
    ): DataSourceResult<VehicleDisplayWrapper> {
        // With a query, search within the already loaded list instead of paging the server
        return if (query.isNotEmpty() && query.isNotBlank() && !oldList.isNullOrEmpty()) {
            DataSourceResult(useCase.searchVehicleWrapper(query, oldList), false)
        } else {
            val limit = useCase.vehiclePaginationLimit()
            // Example: a limit of 20 on page 2 gives offset 40.
            val offset = page * limit
            val data =
                useCase.getPaginationListVehicle(
                    isPassenger,
                    limit,
                    offset
                )

            DataSourceResult(
                list = if (page > 0 && !data.hasNext) {
                    data.objects.toMutableList()
                        .apply { add(VehicleDisplayWrapper.emptyWrapper) }
                } else data.objects,
                hasNext = data.hasNext
            )
        }
    }

    companion object {
        fun getPagingData(
            useCase: TripListUseCase,
            isPassenger: Boolean,
            searchQuery: String,
            oldList: List<VehicleDisplayWrapper>? = null,
            pageSize: Int,
        ): Flow<PagingData<VehicleDisplayWrapper>> {
            return Pager(
                config = PagingConfig(
                    pageSize,
                    2,
                    false
                ),
                pagingSourceFactory = {
                    TripVehiclePagingSource(
                        useCase,
                        isPassenger,
                        searchQuery,
                        oldList
                    )
                }
            ).flow
        }
    }
}
