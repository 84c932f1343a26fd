/*
 * Builds every network client the API layer uses: Retrofit proxies for the REST and tracker hosts,
 * a Scarlet websocket proxy per simulation, and a Firebase Storage root reference. Each base URL
 * resolves lazily, once, to its production constant. Every builder call asks getClient for a new
 * OkHttpClient, so the REST service, the tracker and each socket hold separate clients with
 * identical timeouts.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.ktx.storage
import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.lifecycle.LifecycleRegistry
import com.tinder.scarlet.messageadapter.moshi.MoshiMessageAdapter
import com.tinder.scarlet.streamadapter.rxjava2.RxJava2StreamAdapterFactory
import com.tinder.scarlet.websocket.okhttp.newWebSocketFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object ClientManager {
    private const val API_BASE_URL_STAGING = "https://api.staging.example/api/v2/"

    private const val API_BASE_URL_PRODUCTION = "https://api.production.example/api/v2/"

    /**
     * Retrofit rejects a base URL that does not end in a slash. Each constant here ends in one, so
     * relative paths such as user are appended after the version segment.
     */
    private val apiBaseUrl by lazy {
        API_BASE_URL_PRODUCTION
    }

    private const val TRACKER_BASE_URL_STAGING = "https://gpslog.staging.example/"

    private const val TRACKER_BASE_URL_PRODUCTION = "https://gpslog.production.example/"

    private val trackerBaseUrl by lazy {
        TRACKER_BASE_URL_PRODUCTION
    }

    private const val SOCKET_BASE_URL_STAGING =
        "wss://api.staging.example/simulation_events/"

    private const val SOCKET_BASE_URL_PRODUCTION =
        "wss://api.production.example/simulation_events/"

    private val socketBaseUrl by lazy {
        SOCKET_BASE_URL_PRODUCTION
    }

    /**
     * Measured in seconds and applied to connect, write and read alike.
     */
    private const val TIME_OUT: Long = 100
    private val storage = Firebase.storage("gs://placeholder-bucket.appspot.com/")
    /**
     * ApiController reads this while it initializes, so the Storage instance is created the first
     * time either object is used.
     */
    val storageRef: StorageReference = storage.reference

    fun createService(): ApiService = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(apiBaseUrl)
        .client(getClient())
        .build()
        .create(ApiService::class.java)

    fun createTracker(): ApiTracker = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(trackerBaseUrl)
        .client(getClient())
        .build()
        .create(ApiTracker::class.java)

    fun createSocket(
        simulationId: String,
        token: String,
        lifecycleRegistry: LifecycleRegistry
    ): ApiSocket = Scarlet.Builder()
        .webSocketFactory(
            getClient().newWebSocketFactory("$socketBaseUrl$simulationId/assignment/?token=$token")
        )
        .addMessageAdapterFactory(MoshiMessageAdapter.Factory())
        .addStreamAdapterFactory(RxJava2StreamAdapterFactory())
        .lifecycle(lifecycleRegistry)
        .build()
        .create(ApiSocket::class.java)

    /**
     * Each call builds a new client, so the proxies above share no connection pool or dispatcher.
     */
    private fun getClient(): OkHttpClient =
        OkHttpClient.Builder().connectTimeout(TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(TIME_OUT, TimeUnit.SECONDS).build()
}
