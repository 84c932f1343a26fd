/*
 * Loads trip data, projects and services through userRepository and publishes each outcome into
 * the one shared queryResult LiveData, so observers see whichever refresh finished last. A success
 * wraps the fetched data; a null result wraps the unknown-error string resource instead.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.userRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.NodeData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.login.QueryResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

class TripListViewModel : ViewModel() {
    val queryResult = MutableLiveData<QueryResult>()

    /**
     * Pages through waypoints while vehicles are fetched concurrently, then posts the trip data
     * only if both fetches succeeded.
     */
    fun refreshNodesList(service: Int) {
        viewModelScope.launch {
            // deferred execution
            val waypointsRequest = async(Dispatchers.Default) {
                var mainData: NodeData? = null
                do {
                    // Passes true only for the first page request, while nothing has been
                    // accumulated yet.
                    val nodeData = userRepository.getNodesList(service, mainData == null)
                    // A failed page ends paging and the refresh reports an error
                    if (nodeData != null) {
                        if (mainData == null) {
                            mainData = nodeData
                        } else {
                            // Later pages merge into the first: meta is replaced by the newest
                            // page's meta and waypoints are appended, so pages of 20 and 5 give 25
                            // waypoints.
                            val tmp = mainData
                            tmp.meta = nodeData.meta
                            tmp.waypoints.addAll(nodeData.waypoints)
                        }

                        // A null next link in the page meta marks the last page.
                        if (nodeData.meta.next == null) break
                    } else {
                        // Any pages already merged are discarded as well.
                        mainData = null
                        break
                    }
                } while (true)
                mainData
            }

            // Started before the waypoints are awaited, so it runs alongside the paging loop.
            val vehicleRequest = async(Dispatchers.Default) { userRepository.getVehicles(service) }

            val gotWaypoints = waypointsRequest.await()
            val gotVehicles = vehicleRequest.await()
            // The fetched objects only signal success here; the value posted comes from
            // getTripData().
            if (gotWaypoints != null && gotVehicles != null) {
                //Send message to Observable
                queryResult.value = QueryResult(userRepository.getTripData())
            } else {
                queryResult.value =
                    QueryResult(null, R.string.logInerrorsunknownMessage)
            }
        }
    }

    fun refreshProjectsList() {
        // This scope is not tied to the ViewModel, so clearing the ViewModel does not cancel the
        // request.
        CoroutineScope(Dispatchers.IO).launch {
            val result = userRepository.getProjectsList(true)
            // The value setter of MutableLiveData must run on the main thread.
            withContext(Dispatchers.Main) {
                try {
                    if (result != null) {
                        //Send message to Observable
                        queryResult.value = QueryResult(result)
                    } else {
                        queryResult.value = QueryResult(null, R.string.logInerrorsunknownMessage)
                    }
                } catch (e: HttpException) {
                    Timber.e("Exception ${e.message}")
                } catch (e: Throwable) {
                    Timber.e("Ooops: Something else went wrong")
                }
            }
        }
    }

    fun refreshServicesList(project: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            // Same flow as refreshProjectsList, with the chosen project id passed to the
            // repository.
            val result = userRepository.getServicesList(project, true)
            withContext(Dispatchers.Main) {
                try {
                    if (result != null) {
                        //Send message to Observable
                        queryResult.value = QueryResult(result)
                    } else {
                        queryResult.value = QueryResult(null, R.string.logInerrorsunknownMessage)
                    }
                } catch (e: HttpException) {
                    Timber.e("Exception ${e.message}")
                } catch (e: Throwable) {
                    Timber.e("Ooops: Something else went wrong")
                }
            }
        }
    }
}
