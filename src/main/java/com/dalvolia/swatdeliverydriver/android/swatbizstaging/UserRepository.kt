/*
 * Keeps the logged-in driver's credentials and chosen project as JSON in private shared
 * preferences, and forwards each server call to UserDataSource with the stored name and password.
 * Login stores the credentials only when the data source returns a response. Logout overwrites
 * them so isLoggedIn turns false. Node and vehicle fetches also cache their latest results, which
 * getTripData joins so that route and vehicle lookups are answered from memory without a request.
 * Socket events are passed both to the caller's callback and to the shared connection listener.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.TokenData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.geotracker.GeoData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order.Order
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order.OrderFailed
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order.OrderResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.project.Project
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.project.ProjectResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.service.ServiceResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.NodeData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.TripsData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.VehicleRoute
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.user.AuthorizationResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.user.UserData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.vehicle.Vehicle
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.vehicle.VehiclesResponse
import com.tinder.scarlet.WebSocket

/**
 * Name of the one private preferences file; the two constants below are the keys of its only
 * entries.
 */
private const val PREFS = "PREFS"

private const val USER_DATA = "USER_DATA"

private const val PROJECT = "PROJECT"

/**
 * The process-wide instance that the legacy view models use (ui/login/LoginViewModel, the old
 * ui/trip/TripListViewModel and MainViewModel's legacy members), made on first use over the
 * application's preferences.
 */
val userRepository: UserRepository by lazy { UserRepository(App.instance) }

class UserRepository(context: Context) {

    /**
     * apply() updates the in-memory copy at once and writes to disk in the background, so the
     * getters see a new value immediately after it is set.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    val userData: UserData?
        get() {
            val str = preferences.getString(USER_DATA, null)
            // Decoded afresh on every read, so each access builds a new object; a missing or empty
            // entry counts as logged out.
            if (str.isNullOrEmpty()) return null
            return Gson().fromJson<UserData?>(str, UserData::class.java)
        }

    fun setUserData(value: UserData?) {
        preferences.edit().apply {
            // Gson writes a null value as the text "null", which is not empty and which fromJson
            // reads back as null, so after logout the getter returns null and isLoggedIn is false.
            putString(USER_DATA, Gson().toJson(value))
            apply()
        }
    }

    var project: Project?
        get() {
            val str = preferences.getString(PROJECT, null)
            if (str.isNullOrEmpty()) return null
            return Gson().fromJson<Project?>(str, Project::class.java)
        }
        set(value) {
            preferences.edit().apply {
                putString(PROJECT, Gson().toJson(value))
                apply()
            }
        }

    var nodeData: NodeData? = null
        private set

    var vehiclesResponse: VehiclesResponse? = null
        private set

    val isLoggedIn: Boolean
        get() = userData != null

    var isOneProject: Boolean = false

    var isOneService: Boolean = false
    /**
     * Pairs whatever the last node fetch and the last getVehicles call left behind; either part is
     * null until its fetch has run, or if that fetch returned null.
     */
    fun getTripData() = TripsData(nodeData, vehiclesResponse)

    var callbackConnectionSocket: ((WebSocket.Event) -> Unit)? = null

    fun logout() {
        setUserData(null)
    }

    suspend fun login(username: String, password: String): AuthorizationResponse? {
        val result = UserDataSource.login(username, password)
        if (result != null) {
            // Only a non-null response is stored; a failed login leaves any earlier stored user in
            // place.
            setLoggedInUser(username, password, result)
        }
        return result
    }

    suspend fun getProjectsList(isFullRefresh: Boolean): ProjectResponse? {
        // Requires a stored user: with none, userData!! throws NullPointerException before any
        // request is sent. Each userData read decodes the preference again.
        return UserDataSource.getProjectsList(userData!!.name, userData!!.password, isFullRefresh)
    }

    suspend fun getServicesList(project: Int, isFullRefresh: Boolean): ServiceResponse? {
        return UserDataSource.getServicesList(
                userData!!.name,
                userData!!.password,
                project,
                isFullRefresh
        )
    }

    suspend fun getNodesList(service: Int, isFullRefresh: Boolean): NodeData? {
        // Overwrites the cache even with null, so a failed fetch clears the node part of
        // getTripData.
        nodeData = UserDataSource.getNodesList(userData!!.name, userData!!.password, service, isFullRefresh)
        return nodeData
    }

    suspend fun getNodesListByVehicle(vehicle: String, status: String): NodeData? {
        // Shares the same cache as getNodesList; whichever of the two ran last decides what the
        // trip lookups see.
        nodeData = UserDataSource.getNodesListByVehicle(
            userData!!.name,
            userData!!.password,
            vehicle,
            status
        )
        return nodeData
    }

    suspend fun getVehicles(service: Int): VehiclesResponse? {
        vehiclesResponse = UserDataSource.getVehicles(userData!!.name, userData!!.password, service)
        return vehiclesResponse
    }

    suspend fun sendGpsData(geoData: GeoData) {
        UserDataSource.sendGpsData(geoData)
    }

    suspend fun getToken(): TokenData? {
        return UserDataSource.getToken(userData!!.name, userData!!.password)
    }

    suspend fun connectSocket(simulationId: String, token: String, callback: (WebSocket.Event) -> Unit) {
        // Socket events go to the caller first, then to the registered connection listener
        UserDataSource.connectSocket(simulationId, token) {
            callback(it)
            // The listener field is read at each event, so setting or clearing it later changes
            // where following events go.
            callbackConnectionSocket?.invoke(it)
        }
    }

    suspend fun disconnectSocket() {
        UserDataSource.disconnectSocket()
    }

    suspend fun sendSuccessOrder(orderData: Order): OrderResponse? {
        return UserDataSource.sendSuccessOrder(userData!!.name, userData!!.password, orderData)
    }

    suspend fun sendFailedOrder(orderData: OrderFailed): OrderResponse? {
        return UserDataSource.sendFailedOrder(userData!!.name, userData!!.password, orderData)
    }

    fun getTripListByVehicle(vehicle: String): VehicleRoute? {
        // Answers only from cached data; it returns whatever getVehicleRoute gives when no nodes
        // have been fetched yet.
        return getTripData().getVehicleRoute(vehicle)
    }

    fun getVehicle(vehicle: String): Vehicle? {
        // A vehicle string that is not an integer, such as "A12", throws NumberFormatException
        // here.
        return getTripData().getVehicleData(vehicle.toInt())
    }

    private fun setLoggedInUser(sername: String, password: String, authorizationResponse: AuthorizationResponse) {
        // If the response's users list is empty, the user is stored with null in place of the user
        // entry.
        setUserData(UserData(sername, password, authorizationResponse.users.firstOrNull()))
    }

    fun loadPhotoOnServer(id: Int, uri: Uri): LiveData<String> {
        return UserDataSource.loadPhotoOnServer(id, uri)
    }
}
