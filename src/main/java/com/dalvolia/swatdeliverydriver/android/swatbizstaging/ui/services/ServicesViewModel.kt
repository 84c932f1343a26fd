/*
 * Drives the paged services list: initialLoad fetches the first page and loadMore appends the
 * pages after it. Both publish their results through two LiveData streams, one carrying the list
 * with its current offset and one carrying the loading state the screen reacts to. loadMore also
 * reads the loading state as a lock, skipping while a load is running and dropping a page made
 * stale by a refresh. A failed fetch yields an empty list on the initial load and keeps the
 * current list on load-more. onError posts Failed and logs, and saveIds stores three ids in the
 * user repository.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.services

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.toDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.service.ServiceDisplayHolder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.SimulationRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.UserRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logError
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltViewModel
class ServicesViewModel @Inject constructor(
    private val simulationRepository: SimulationRepository,
    private val userRepository: UserRepository,
) : BaseViewModel() {
    // region PRIVATE VARIABLES ---------------------------------------------------------------------------------------------------------------

    private val _loadingState = MutableLiveData<LoadingInfo>()
    /**
     * Holds the displayed list together with the offset of the last page that loaded, which
     * loadMore reads to compute the next offset.
     */
    private val _responseLiveData = MutableLiveData<ServiceDisplayHolder>()

    // endregion -----------------------------------------------------------------------------------------------------------------------------

    // region PUBLIC VARIABLES ----------------------------------------------------------------------------------------------------------------

    internal val loadingState: LiveData<LoadingInfo> = _loadingState

    val responseLiveData: LiveData<ServiceDisplayHolder> = _responseLiveData

    // endregion -----------------------------------------------------------------------------------------------------------------------------

    // region PRIVATE FIELDS ---------------------------------------------------------------------------------------------------------------

    private var limit = 20

    // endregion -----------------------------------------------------------------------------------------------------------------------------------

    // region PUBLIC FUNCTIONS ----------------------------------------------------------------------------------------------------------------

    fun initialLoad(project: Int) {
        viewModelScope.launchCatchException(Dispatchers.Main) {
            // This is set before the fetch so that a loadMore starting meanwhile sees FullRefresh
            // and returns at once.
            _loadingState.value = LoadingInfo.FullRefresh

            // A failed result, or a response with no objects, yields an empty list, so the screen
            // is cleared rather than left showing stale rows.
            val list =
                withContext(Dispatchers.IO) {
                    simulationRepository.getRawSimulationList(
                        project,
                        0,
                        DateTimeHelper.getNowTimeForServiceResponse()
                    )
                }.getOrNull()?.objects?.map { it.toDisplay() } ?: listOf()

            // Publishing offset 0 resets any paging done by earlier loadMore calls.
            _loadingState.value = LoadingInfo.SwipeRefreshCompleted
            _responseLiveData.value =
                ServiceDisplayHolder(list, 0)

            // postValue lands after the value set above, so Nothing replaces SwipeRefreshCompleted
            // when the first page is empty.
            if (list.isEmpty()) nothingFound()
        }
    }

    fun loadMore(project: Int) {
        viewModelScope.launchCatchException(context = Dispatchers.Main) {
            // A full refresh or another load-more is already running
            if (loadingState.value is LoadingInfo.FullRefresh || loadingState.value is LoadingInfo.LoadMore) return@launchCatchException

            // The next offset is the last published offset plus the step; for example, 0 becomes
            // 20. It is stored only once the page loads.
            val newOffset = increasePageOffset(
                _responseLiveData.value?.offset ?: 0
            )

            _loadingState.value = LoadingInfo.LoadMore

            val response =
                withContext(Dispatchers.IO) {
                    simulationRepository.getRawSimulationList(
                        project,
                        newOffset,
                        DateTimeHelper.getNowTimeForServiceResponse()
                    )
                }.getOrNull()
            // A refresh started meanwhile, so this page no longer belongs to the shown list.
            if (loadingState.value !is LoadingInfo.LoadMore) return@launchCatchException
            // On failure the offset stays unchanged, so the next loadMore requests the same page
            // again.
            if (response == null) {
                _loadingState.value = LoadingInfo.ProgressBarCompleted
                return@launchCatchException
            }
            val list = response.objects?.map { it.toDisplay() } ?: listOf()

            // The new page is appended to a copy, so the previous holder's list is not changed
            // before the new holder is published.
            val newList = _responseLiveData.value?.displays.orEmpty().toMutableList().apply {
                addAll(list)
            }

            _responseLiveData.value =
                ServiceDisplayHolder(newList, newOffset)

            _loadingState.value = LoadingInfo.ProgressBarCompleted
            // This fires only when the whole list is empty, not merely this page.
            if (newList.isEmpty()) nothingFound()
        }
    }

    override fun onError(throwable: Throwable) {
        // postValue lets this be called from any thread, not only the main thread.
        _loadingState.postValue(LoadingInfo.Failed)
        logError(throwable, TAG)
    }

    private companion object {
        const val TAG = "ServicesViewModel"
    }

    private fun nothingFound() {
        _loadingState.postValue(LoadingInfo.Nothing)
    }

    /**
     * This adds the step held in limit, so successive pages request offsets 0, 20, 40 and so on.
     */
    private fun increasePageOffset(currentOffset: Int): Int {
        return currentOffset + limit
    }

    fun saveIds(simulationId: String, bacchusId: String, pricingId: String) {
        // Runs on the IO dispatcher and stores the three ids in the user repository one after
        // another.
        viewModelScope.launchCatchException(context = Dispatchers.IO) {
            userRepository.simulationId = simulationId
            userRepository.setBacchusId(bacchusId)
            userRepository.setPricingId(pricingId)
        }
    }
}
