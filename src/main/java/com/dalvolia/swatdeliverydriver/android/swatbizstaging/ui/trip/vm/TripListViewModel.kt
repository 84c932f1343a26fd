/*
 * Backs a trip list screen. It loads the project list and a project's simulations into LiveData,
 * and stores the chosen simulation and vehicle in UserRepository. It also exposes a paged vehicle
 * list as a StateFlow of a pair: the PagingData and a flag that is true when the page came from a
 * non-empty search query. performSearchVehicle and reloadPaging share one searchJob, so starting
 * either cancels the previous collection. fetchSummary then patches single rows of whatever page
 * is current.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.analytic.AnalyticMessage
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.project.ProjectResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.service.ServiceDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.VehicleDisplayWrapper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.AnalyticsRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.UserRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip.paging.TripVehiclePagingSource
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip.usecase.TripListUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.Event
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.JsonExt
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.asLiveData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

@HiltViewModel
class TripListViewModel @Inject constructor(
  private val userRepository: UserRepository,
  private val useCase: TripListUseCase,
  private val analyticsRepository: AnalyticsRepository,
  private val ioDispatcher: CoroutineDispatcher,
) : BaseViewModel() {

  companion object {
    private const val TAG = "TripListViewModel"
  }

  /**
   * Holds the coroutine that collects the current vehicle paging flow; it must be cancelled before
   * being replaced, or two collectors would keep overwriting _pagingVehicleData in turn.
   */
  private var searchJob: Job? = null

  private val _simulationLiveData = MutableLiveData<List<ServiceDisplay>>()
  val simulationLiveData = _simulationLiveData.asLiveData()

  private val _projectLiveData = MutableLiveData<ProjectResponse>()
  val projectLiveData = _projectLiveData.asLiveData()

  /**
   * Starts as an empty page with the search flag false, so collectors have a value before the
   * first reload.
   */
  private val _pagingVehicleData = MutableStateFlow<Pair<PagingData<VehicleDisplayWrapper>, Boolean>>(Pair(
    PagingData.empty(), false))
  val pagingVehicleData: StateFlow<Pair<PagingData<VehicleDisplayWrapper>, Boolean>> = _pagingVehicleData.asStateFlow()

  private val _errorState = MutableLiveData<Event<Throwable>>()
  val errorState: LiveData<Event<Throwable>> = _errorState.asLiveData()

  /**
   * A value of -1 means no simulation is selected; setSimulationId skips all repository work for
   * it.
   */
  private var simulationId: Int = -1

  /**
   * The id is always kept locally, but only a real id is written to the repository as a string and
   * followed by getCurrentService; for example, 42 is stored as "42".
   */
  fun setSimulationId(simulationId: Int) {
    this.simulationId = simulationId
    if (simulationId != -1) {
      launchCatchException(viewModelScope, Dispatchers.IO) {
        userRepository.simulationId = simulationId.toString()
        userRepository.getCurrentService()
      }
    }
  }

  fun fetchProjectsList() {
    launchCatchException(viewModelScope, ioDispatcher) {
      // Requests the list with argument 0; a null response leaves projectLiveData unchanged.
      val response = userRepository.getProjectsList(0)
      response?.let {
        _projectLiveData.postValue(it)
      }
    }
  }

  fun fetchSimulation(projectId: Int) {
    launchCatchException(viewModelScope, ioDispatcher) {
      // Passes the current time from DateTimeHelper, so the simulations returned depend on when
      // this is called.
      val simulations = useCase.fetchSimulation(projectId, DateTimeHelper.getNowTimeForServiceResponse())
      _simulationLiveData.postValue(simulations)
    }
  }

  /**
   * Wraps each throwable it receives in an Event and posts it, so delivery works from background
   * threads.
   */
  override fun onError(throwable: Throwable) {
    _errorState.postValue(Event(throwable))
  }

  fun sendLog(messages: List<AnalyticMessage>) {
    launchCatchException(viewModelScope) {
      analyticsRepository.sendLog(messages)
    }
  }

  /**
   * Both ids are written in one coroutine, vehicle id first, then agent id.
   */
  fun saveSelectedVehicleId(vehicleId: String, vehicleAgentId: String) {
    launchCatchException(viewModelScope) {
      userRepository.setVehicleId(vehicleId)
      userRepository.setVehicleAgentId(vehicleAgentId)
    }
  }

  /**
   * Because the previous job is cancelled first, each call restarts the wait. If "a", "ab" and
   * "abc" arrive within 325 ms of each other, only "abc" reaches reloadVehicle, together with its
   * oldList.
   */
  fun performSearchVehicle(query: String, oldList: List<VehicleDisplayWrapper>) {
    disposeSearchJob()

    // debounce the search input before reloading
    searchJob = launchCatchException(viewModelScope, ioDispatcher) {
      delay(325L)
      reloadVehicle(query, oldList)
    }
  }

  fun fetchSummary(wrapper: VehicleDisplayWrapper) {
    launchCatchException(viewModelScope, ioDispatcher) {
      val summary = useCase.getVehicleSummary(wrapper.vehicle.id)
      if (summary != null) {
        logD("indexInAdapter: ${wrapper.index}, data: ${JsonExt.toJson(summary)}", TAG)
        // Items are matched by their index, not by vehicle id. Only the matching item gets the
        // summary and loses its loading state; the search flag is kept. Summaries of several rows
        // arrive at once on the IO threads: update applies each on top of the others.
        _pagingVehicleData.update { prevData ->
          val transform = prevData.first.map {
            if (wrapper.index == it.index) {
              it.copy(summary = summary, isLoadingSummary = false)
            } else {
              it
            }
          }
          Pair(transform, prevData.second)
        }
      }
    }
  }

  /**
   * Reloads with an empty query and no old list, so the flag in the emitted pair becomes false.
   */
  fun reloadPaging() {
    disposeSearchJob()
    searchJob = launchCatchException(viewModelScope, ioDispatcher) {
      reloadVehicle("")
    }
  }

  /**
   * Suspends for as long as the flow is collected, so it returns only when searchJob is cancelled
   * or the scope ends.
   */
  private suspend fun reloadVehicle(
    searchQuery: String = "", oldList: List<VehicleDisplayWrapper>? = null
  ) {
    // cachedIn keeps loaded pages in viewModelScope. collectLatest then replaces the whole pair on
    // every new PagingData, with the flag derived from the query: "ab" gives true, "" gives false.
    TripVehiclePagingSource.getPagingData(
      useCase, userRepository.isPassenger, searchQuery, oldList, useCase.vehiclePaginationLimit()
    ).cachedIn(viewModelScope).collectLatest {
      _pagingVehicleData.value = Pair(it, searchQuery.isNotEmpty())
    }
  }

  /**
   * Does nothing when no job exists; clearing the reference leaves the next launch as the only
   * tracked job.
   */
  private fun disposeSearchJob() {
    searchJob?.cancel()
    searchJob = null
  }
}
