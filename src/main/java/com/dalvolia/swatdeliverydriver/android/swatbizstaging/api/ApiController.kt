/*
 * Gives callers one singleton for the REST service, the GPS tracker, the simulation websocket and
 * Firebase Storage, so they never touch Retrofit, Scarlet or Firebase directly. Each REST call
 * turns the username and password into a Basic Authorization value and forwards it with its paging
 * and filter arguments. The Retrofit Response comes back unchanged, so HTTP error codes stay
 * inside it and only network failures throw. The websocket keeps a lifecycle registry and a
 * subscription as shared state: disconnectSocket acts only after connectSocket has set them. Photo
 * uploads report their outcome through LiveData instead of suspending.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.ktx.storageMetadata
import com.google.gson.Gson
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.TokenData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.geotracker.GeoData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order.Order
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order.OrderFailed
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order.OrderResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.project.ProjectResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.service.ServiceResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.NodeData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.user.AuthorizationResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.vehicle.VehiclesResponse
import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.ShutdownReason
import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.lifecycle.LifecycleRegistry
import io.reactivex.disposables.Disposable
import okhttp3.Credentials
import okhttp3.ResponseBody
import retrofit2.Response
import timber.log.Timber

object ApiController {

    /**
     * Created when ApiController is first accessed and shared by every REST method below.
     */
    private val clienService: ApiService = ClientManager.createService()

    /**
     * A separate Retrofit proxy aimed at the tracker host; only sendGpsData uses it.
     */
    private val clientTracker: ApiTracker = ClientManager.createTracker()

    /**
     * Root of the Storage bucket; photo uploads create children under it.
     */
    private val storageRef: StorageReference = ClientManager.storageRef

    /**
     * Non-null only between connectSocket and disconnectSocket; its state tells Scarlet when to
     * open and close the socket.
     */
    private var lifecycleRegistry: LifecycleRegistry? = null
    private var socketConnection: Disposable? = null

    suspend fun login(username: String, password: String): Response<AuthorizationResponse> {
        // Credentials.basic base64-encodes username:password behind a "Basic " prefix; a rejected
        // login arrives as a non-successful Response, not as an exception.
        val auth = Credentials.basic(username, password)
        return clienService.login(auth)
    }

    /**
     * limit and offset pass straight into the query, so limit 20 and offset 40 add
     * limit=20&offset=40 to the project request.
     */
    suspend fun getProjectsList(
        username: String, password: String, limit: Int, offset: Int
    ): Response<ProjectResponse> {
        val auth = Credentials.basic(username, password)
        return clienService.getProjectsList(auth, limit, offset)
    }

    suspend fun getServicesList(
        username: String,
        password: String,
        endTimeGte: String,
        limit: Int,
        offset: Int,
        order_by: String,
        project: Int
    ): Response<ServiceResponse> {
        val auth = Credentials.basic(username, password)
        return clienService.getServicesList(auth, endTimeGte, limit, offset, order_by, project)
    }

    suspend fun getNodesList(
        username: String,
        password: String,
        limit: Int,
        offset: Int,
        order_by: String,
        simulation: Int,
        status: String
    ): Response<NodeData> {
        val auth = Credentials.basic(username, password)
        return clienService.getNodesList(
            auth,
            booking = false,
            limit,
            offset,
            order_by,
            simulation,
            status
        )
    }

    suspend fun getNodesListByVehicle(
        username: String,
        password: String,
        limit: Int,
        offset: Int,
        order_by: String,
        assigned_vehicle: String,
        status: String,
    ): Response<NodeData> {
        val auth = Credentials.basic(username, password)
        // Uses the same node path as getNodesList, but filters by assigned_vehicle instead of
        // simulation and sends no booking__is_invalidated filter.
        return clienService.getNodesListByVehicle(
            auth,
            limit,
            offset,
            order_by,
            assigned_vehicle,
            status
        )
    }

    suspend fun getVehicles(
        username: String, password: String, limit: Int, offset: Int, simulation: Int
    ): Response<VehiclesResponse> {
        val auth = Credentials.basic(username, password)
        return clienService.getVehicles(auth, limit, offset, simulation)
    }

    /**
     * Goes to the tracker host with no Authorization header, unlike the REST calls.
     */
    suspend fun sendGpsData(geoData: GeoData): Response<ResponseBody> {
        return clientTracker.sendGeoData(geoData)
    }

    suspend fun getToken(username: String, password: String): Response<TokenData> {
        val auth = Credentials.basic(username, password)
        return clienService.getToken(auth)
    }

    fun connectSocket(simulationId: String, token: String, callback: (WebSocket.Event) -> Unit) {
        // A new registry is made on every connect. It is moved to Started before the socket is
        // built, which lets Scarlet open the connection.
        lifecycleRegistry = LifecycleRegistry(0L)
        lifecycleRegistry!!.onNext(Lifecycle.State.Started)

        // Every WebSocket.Event, such as open, message, close or failure, is passed to callback.
        // No scheduler is applied, so callback runs on the thread Scarlet emits on.
        socketConnection = ClientManager.createSocket(simulationId, token, lifecycleRegistry!!)
            .observeWebSocketEvent()
            .subscribe { event ->
                callback(event)
            }
    }

    fun disconnectSocket() {
        if (lifecycleRegistry != null) {
            // Stopping with a GRACEFUL reason makes Scarlet close the socket normally. Dropping
            // the registry afterward means the next connect builds a fresh one.
            lifecycleRegistry!!.onNext(Lifecycle.State.Stopped.WithReason(ShutdownReason.GRACEFUL))
            lifecycleRegistry = null
        }
        // Null-safe, so calling disconnectSocket twice or before any connect does nothing.
        socketConnection?.dispose()
        socketConnection = null
    }

    suspend fun sendSuccessOrder(
        username: String, password: String, orderData: Order
    ): Response<OrderResponse> {
        Timber.e(Gson().toJson(orderData))
        val auth = Credentials.basic(username, password)
        return clienService.sendSuccessOrder(auth, orderData)
    }

    suspend fun sendFailedOrder(
        username: String, password: String, orderData: OrderFailed
    ): Response<OrderResponse> {
        Timber.e(Gson().toJson(orderData))
        val auth = Credentials.basic(username, password)
        return clienService.sendFailedOrder(auth, orderData)
    }

    /**
     * Returns an empty LiveData at once; the upload runs asynchronously and sets the value later.
     */
    fun loadPhotoOnServer(id: Int, uri: Uri): LiveData<String> {
        val liveData = MutableLiveData<String>()
        val metadata = storageMetadata { contentType = "image/jpg" }
        // The path is keyed only by id, so id 17 writes podImages/17, and a second upload with the
        // same id replaces that object.
        val photoRef = storageRef.child("podImages/$id")
        val uploadTask = photoRef.putFile(uri, metadata)

        // Firebase task listeners registered without an executor run on the main thread, which the
        // value setter needs. On failure, observers receive null. The complete listener fires on
        // success and on failure alike, and only a resolved download URL posts a string.
        uploadTask.addOnFailureListener {
            liveData.value = null
        }.addOnCompleteListener {
            photoRef.downloadUrl.addOnSuccessListener { photoUri ->
                liveData.value = photoUri.toString()
            }
        }
        return liveData
    }
}
