/*
 * Builds turn-by-turn route requests and fetches them as a Mapbox `DirectionsResponse`, either
 * through a per-vehicle proxy or straight to a routing engine named in the vehicle's settings.
 * Both public entry points follow the same steps. They turn the waypoints into a coordinate path
 * segment and work out an `approaches` value. They then add the shared default query parameters
 * and hand everything to `request`, which builds the query string, adds an `Authorization` header
 * and calls `RouteApi`. `validateUrl` rewrites the built-in hosts for production, and any failure
 * in the fetch is logged and returns null.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl

import com.mapbox.api.directions.v5.models.DirectionsResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.EnvironmentHandlerWrapper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.RouteApi
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.geotracker.Data
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.vehicle.Vehicle
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.RouteRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logError
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.localize.SwatLocalizeHelper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RouteRepositoryImpl @Inject constructor(
    private val preferences: Preferences,
    private val routeApi: RouteApi
) : RouteRepository {
    companion object {
        private const val TAG = "RouteRepositoryImpl"
        private const val DEFAULT_PROFILE = "van"
        private const val DEFAULT_NAVIGATION_CURB = "curb"
        private const val DEFAULT_NAVIGATION_UNRESTRICTED = "unrestricted"
        private const val OSRM_MIDDLE_HOST = ".d.devzone.example/directions/v5/mapbox/"
        private const val PROXY_HOST = "https://proxy-stage.d.devzone.example/vehicle_route_proxy/"

        /**
         * Lazy, so the language is read once, on first use. A later locale change does not alter
         * these parameters, and an empty language falls back to "en".
         */
        private val DEFAULT_ROUTING_PARAMS by lazy {
            val lang = SwatLocalizeHelper.smartLocale.language
            listOf(
                "overview=full",
                "steps=true",
                "geometries=polyline6",
                "voice_instructions=true",
                "voice_units=metric",
                "banner_instructions=true",
                "language=${if (lang.isEmpty()) "en" else lang}"
            )
        }
    }

    override suspend fun routeProxy(
        vehicleId: String, waypoints: List<Data.Coordinate>,
        routeEngineSettings: Vehicle.RoutingEngineSettings
    ): DirectionsResponse? {
        val listParams = listLatLonParams(waypoints)
        // Proxy URL shape: host, then vehicle id, then the coordinate path, with no profile
        // segment.
        val host = "${validateUrl(PROXY_HOST)}$vehicleId/$listParams"

        val params = mutableListOf<String>().also {
            it.add("approaches=${buildApproaches(waypoints.size, routeEngineSettings.disableCurbForDestinationNavigation)}")
            it.addAll(DEFAULT_ROUTING_PARAMS)
        }

        // Only the proxy sends the stored basic auth. The engine route authenticates with an
        // `access_token` query parameter instead.
        return request(url = host, authorization = preferences.basicAuth, params = params)
    }

    override suspend fun routeOsrm(
        waypoints: List<Data.Coordinate>,
        routeEngineSettings: Vehicle.RoutingEngineSettings
    ): DirectionsResponse? {
        val listParams = listLatLonParams(waypoints)
        val baseUrl = routeEngineSettings.url?.replace("http://", "https://")
        val profile = routeEngineSettings.road_network ?: routeEngineSettings.profile ?: DEFAULT_PROFILE
        val key = routeEngineSettings.key
        val host = "${baseUrl}${validateUrl(OSRM_MIDDLE_HOST)}${profile}/$listParams"
        val curbLoc = buildApproaches(waypoints.size, routeEngineSettings.disableCurbForDestinationNavigation)

        val params = mutableListOf<String>().also {
            it.add("access_token=$key")
            it.add("approaches=$curbLoc")
            it.addAll(DEFAULT_ROUTING_PARAMS)
        }

        return request(url = host, params = params)
    }

    /**
     * Longitude comes before latitude. Example: (lat 1, lon 2) and (lat 3, lon 4) give "2,1;4,3".
     */
    private fun listLatLonParams(waypoints: List<Data.Coordinate>): String {
        val host = waypoints.map { coordinate ->
            "${coordinate.longitude},${coordinate.latitude}"
        }.joinToString(";")

        return host
    }

    /**
     * Produces one entry per waypoint: waypointsNumber − 1 "curb" entries and then the destination
     * entry. Example: 3 waypoints with the flag true give "curb;curb;unrestricted". With 0 or 1
     * waypoints the loop is skipped and only the destination entry is returned. A null flag counts
     * as false.
     */
    private fun buildApproaches(waypointsNumber: Int, disableCurbForDestinationNavigation: Boolean?): String {
        var approaches = ""
        for (i in 1 until waypointsNumber) {
            approaches += "$DEFAULT_NAVIGATION_CURB;"
        }

        val destState = if (disableCurbForDestinationNavigation == true) {
            DEFAULT_NAVIGATION_UNRESTRICTED
        } else {
            DEFAULT_NAVIGATION_CURB
        }

        approaches += destState

        return approaches
    }

    /**
     * The header is always set. When no authorization is passed it carries an empty string. Any
     * exception here is logged and turned into null.
     */
    private suspend fun request(
        url: String, authorization: String = "", params: MutableList<String>
    ): DirectionsResponse? {
        return try {
            // Parameters are joined with "&" exactly as given, with no URL encoding applied here.
            val fullUrl = StringBuilder(url).apply {
                append("?")
                append(params.joinToString("&"))
            }.toString()

            val headers = HashMap<String, String>().also {
                it["Authorization"] = authorization
            }

            routeApi.getRouteData(fullUrl, headers)
        } catch (ex: Exception) {
            logError(ex, TAG)
            null
        }
    }

    /**
     * Outside production the URL is returned unchanged. In production "proxy-stage" becomes
     * "proxy" and "devzone" becomes "prodzone".
     */
    private fun validateUrl(url: String): String {
        if (!EnvironmentHandlerWrapper.getHandler().isProduction()) {
            return url
        }

        return url.replace("proxy-stage", "proxy").replace("devzone", "prodzone")
    }
}
