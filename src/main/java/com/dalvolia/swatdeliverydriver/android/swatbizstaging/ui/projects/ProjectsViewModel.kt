/*
 * Pages a project list from UserRepository and, when a project is chosen, routes to a simulations,
 * upcoming-trips or connect-passenger screen by posting one-shot Event values. One isLoading flag
 * gates all four public operations, so a load, page fetch or project choice is dropped while
 * another is running; onError clears it. The paging offset travels inside the ProjectDisplayHolder
 * posted to responseLiveData: initialLoad stores offset 0, and each loadMore advances it by limit.
 * The two project-choice paths share their routing and differ in the LiveData they post to and the
 * Boolean in the connect-passenger pair.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.projects

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.project.Project
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.utils.MapBoxThemeUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.UserRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.Event
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.asLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProjectsViewModel @Inject constructor(
    private val userRepository: UserRepository
) : BaseViewModel() {

    /**
     * Set before the first repository call and cleared on every return path and in onError; if it
     * stayed true, every later call would return at once.
     */
    private var isLoading = false

    private val _responseLiveData = MutableLiveData<ProjectDisplayHolder>()
    /**
     * Holds the accumulated list together with the offset of the last page fetched successfully.
     */
    val responseLiveData: LiveData<ProjectDisplayHolder> = _responseLiveData.asLiveData()

    private val _isShowLoading = MutableLiveData<Event<Boolean>>()
    val isShowLoading: LiveData<Event<Boolean>>
        get() = _isShowLoading

    private val _navigateToUpcomingTrips = MutableLiveData<Event<Int>>()
    val navigateToUpcomingTrips: LiveData<Event<Int>>
        get() = _navigateToUpcomingTrips

    /**
     * Posted by navigateToAnotherScreen instead of onClickProject, so observers can tell the two
     * entry points apart; the same holds for navigateToSimulationsOnce.
     */
    private val _navigateToUpcomingTripsOnce = MutableLiveData<Event<Int>>()
    val navigateToUpcomingTripsOnce: LiveData<Event<Int>>
        get() = _navigateToUpcomingTripsOnce

    private val _navigateToSimulations = MutableLiveData<Event<Int>>()
    val navigateToSimulations: LiveData<Event<Int>>
        get() = _navigateToSimulations

    private val _navigateToSimulationsOnce = MutableLiveData<Event<Int>>()
    val navigateToSimulationsOnce: LiveData<Event<Int>>
        get() = _navigateToSimulationsOnce

    /**
     * The Boolean is true when posted by navigateToAnotherScreen and false when posted by
     * onClickProject; the String is the first car's vehicleId.
     */
    private val _navigateToConnectPassenger = MutableLiveData<Event<Pair<Boolean, String>>>()
    val navigateToConnectPassenger: LiveData<Event<Pair<Boolean, String>>>
        get() = _navigateToConnectPassenger

    private val _showAlertEmptyCars = MutableLiveData<Event<Unit>>()
    val showAlertEmptyCars: LiveData<Event<Unit>>
        get() = _showAlertEmptyCars

    /**
     * Posted only when initialLoad gets no projects back; loadMore never posts here.
     */
    private val _error = MutableLiveData<Unit>()
    val error: LiveData<Unit> = _error.asLiveData()

    /**
     * Page size, so successive offsets run 0, 20, 40 and so on.
     */
    private val limit = 20

    fun loadMore() {
        viewModelScope.launchCatchException {
            // A request already in flight: skip this one
            if (isLoading) {
                return@launchCatchException
            }
            isLoading = true
            // Example: with a stored offset of 20 this requests 40; the new offset is stored only
            // on success, so a failed page is requested again at the same offset.
            var offset = _responseLiveData.value?.offset ?: 0
            offset = increasePageOffset(offset)
            // A null response leaves the list and the stored offset untouched; the holder is
            // posted again so the bottom indicator hides.
            val newItems = userRepository.getProjectsList(offset)?.projects
            if (newItems == null) {
                _responseLiveData.value?.let { _responseLiveData.value = it }
                isLoading = false
                return@launchCatchException
            }
            // Building a new list and holder gives observers a new object rather than a mutated
            // one.
            val tempItems = (_responseLiveData.value?.displays ?: emptyList()).toMutableList()
            tempItems.addAll(newItems)
            _responseLiveData.value = ProjectDisplayHolder(tempItems, offset)
            isLoading = false
        }
    }

    fun initialLoad() {
        viewModelScope.launchCatchException {
            if (isLoading) {
                return@launchCatchException
            }
            isLoading = true
            // Replaces any earlier list with the first page and resets the stored offset to 0.
            val data = userRepository.getProjectsList(0)?.projects
            if (data != null) {
                _responseLiveData.value = ProjectDisplayHolder(data, 0)
            } else {
                _error.value = Unit
            }
            isLoading = false
        }
    }

    private fun increasePageOffset(currentPageOffset: Int): Int {
        return currentPageOffset + limit
    }

    fun onClickProject(project: Project) {
        viewModelScope.launchCatchException {
            if (isLoading) {
                return@launchCatchException
            }
            isLoading = true

            showNavigateLoading()

            // The theme is set before the branch, so it applies on every route; a project with no
            // settings passes null.
            MapBoxThemeUtils.setProjectMapboxStyleUrl(project.data?.settings?.mapboxThemeStyle)
            userRepository.project = project
            // Non-passenger projects go straight to simulations with the project id and skip the
            // car lookup.
            if (!project.isPassenger) {
                _navigateToSimulations.value = Event(project.id)
                hideNavigateLoading()
                isLoading = false
                return@launchCatchException
            }
            // Only the first car in the returned list decides the route.
            val cars = userRepository.getCarsVehicleWithWaypoints()
            if (cars.isNotEmpty()) {
                if (project.isShowUpcomingTripsScreen) {
                    // The simulation id is the last path segment of the simulation reference
                    val id = cars.firstOrNull()?.vehicleDisplay?.simulation?.substringAfterLast("/")?.toInt()
                    // When the id or carId is null, no navigation is posted, but the loader is
                    // still hidden and the flag cleared.
                    if (id != null) {
                        _navigateToUpcomingTrips.value = Event(id)
                    }
                } else {
                    val carId = cars.firstOrNull()?.vehicleId
                    if (carId != null) {
                        _navigateToConnectPassenger.value = Event(Pair(false, carId))
                    }
                }
            } else {
                // An empty car list shows an alert instead of navigating.
                _showAlertEmptyCars.value = Event(Unit)
            }

            hideNavigateLoading()

            isLoading = false
        }
    }

    /**
     * Routes like onClickProject but posts to the Once LiveData, sends true in the
     * connect-passenger pair and leaves the map theme unchanged.
     */
    fun navigateToAnotherScreen(project: Project) {
        viewModelScope.launchCatchException {
            if (isLoading) {
                return@launchCatchException
            }
            isLoading = true
            showNavigateLoading()
            userRepository.project = project
            if (!project.isPassenger) {
                _navigateToSimulationsOnce.value = Event(project.id)
                hideNavigateLoading()
                isLoading = false
                return@launchCatchException
            }
            val cars = userRepository.getCarsVehicleWithWaypoints()
            if (cars.isNotEmpty()) {
                if (project.isShowUpcomingTripsScreen) {
                    val id = cars.firstOrNull()?.vehicleDisplay?.simulation?.substringAfterLast("/")?.toInt()
                    if (id != null) {
                        _navigateToUpcomingTripsOnce.value = Event(id)
                    }
                } else {
                    val carId = cars.firstOrNull()?.vehicleId
                    if (carId != null) {
                        _navigateToConnectPassenger.value = Event(Pair(true, carId))
                    }
                }
            } else {
                _showAlertEmptyCars.value = Event(Unit)
            }

            hideNavigateLoading()
            isLoading = false
        }
    }

    /**
     * A failed operation releases the shared flag and the navigation loader, so the next one runs.
     */
    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        isLoading = false
        hideNavigateLoading()
    }

    private fun showNavigateLoading() {
        // Wrapped in Event so each show or hide is handled once by observers.
        _isShowLoading.value = Event(true)
    }

    private fun hideNavigateLoading() {
        _isShowLoading.value = Event(false)
    }
}
