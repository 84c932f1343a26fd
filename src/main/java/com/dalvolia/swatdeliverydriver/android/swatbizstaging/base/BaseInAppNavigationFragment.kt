package com.dalvolia.swatdeliverydriver.android.swatbizstaging.base

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.modes.RenderMode
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.services.android.navigation.ui.v5.NavigationView
import com.mapbox.services.android.navigation.ui.v5.NavigationViewOptions
import com.mapbox.services.android.navigation.ui.v5.OnNavigationReadyCallback
import com.mapbox.services.android.navigation.ui.v5.listeners.NavigationListener
import com.mapbox.services.android.navigation.ui.v5.listeners.RouteListener
import com.mapbox.services.android.navigation.v5.routeprogress.ProgressChangeListener
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import timber.log.Timber
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R as UtilsR

/**
 * Base of the in-app (turn-by-turn) navigation screens: a fragment whose layout holds a legacy
 * Mapbox [NavigationView], bound through view binding.
 *
 * On every new view the hooks run in this order: [onLoadArguments], [preLoad],
 * [onInitViewComponents], [onObserve], [onInitData]; then [requirePermissions] is asked, and once
 * it grants, the navigation map is set up and [onMapReady] follows. The network and GPS alerts
 * come from [BaseFragment].
 *
 * The navigation view's callbacks reach the subclass as [onNavigationIsRunning],
 * [onNavigationIsFinished], [onProgressChanged] (only while progress listening is active, see
 * [removeProgressChangedListener]), [enableAllowRerouteFrom], [didOffRoute] and
 * [didRerouteAlong]. After [requestUpdateLocation], each device location fix goes to
 * [didUpdateLocation], whether or not a route is being navigated.
 */
abstract class BaseInAppNavigationFragment<VB : ViewBinding>(@LayoutRes layoutId: Int) :
    BaseFragment(layoutId),
    OnNavigationReadyCallback,
    NavigationListener,
    ProgressChangeListener,
    RouteListener {

    /**
     * Set in onCreateView from getViewBinding, so it is usable from onViewCreated on.
     */
    lateinit var binding: VB

    private var mapboxMap: MapboxMap? = null
    private var mapIsReady = false
    private var shouldRunSimulation = false
    private var lastLocation: Location? = null
    private var locationEngine: LocationEngine? = null

    /**
     * The listener handed to [startInAppNavigationMap]; route progress reaches it only while it is
     * set here. [removeProgressChangedListener] moves it to pausedProgressListener.
     */
    private var activeProgressListener: ProgressChangeListener? = null
    private var pausedProgressListener: ProgressChangeListener? = null

    private val progressGate = ProgressChangeListener { location, routeProgress ->
        activeProgressListener?.onProgressChange(location, routeProgress)
    }

    private val locationCallback = object : LocationEngineCallback<LocationEngineResult> {
        override fun onSuccess(result: LocationEngineResult) {
            val location = result.lastLocation ?: return
            // Fixes that arrive after the view is gone are dropped.
            if (view == null) return
            lastLocation = location
            didUpdateLocation(location)
        }

        override fun onFailure(exception: Exception) {
            Timber.e(exception)
        }
    }

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun getNavigationView(): NavigationView

    /**
     * Asks for whatever the navigation needs (location, GPS); onGranted sets up the map.
     */
    protected abstract fun requirePermissions(onGranted: () -> Unit)

    protected abstract fun onLoadArguments(savedInstanceState: Bundle?)

    protected abstract fun preLoad()

    protected abstract fun onInitViewComponents(savedInstanceState: Bundle?)

    protected abstract fun onInitData()

    protected abstract fun onObserve()

    /**
     * The navigation map is ready and its style has loaded.
     */
    protected abstract fun onMapReady(mapboxMap: MapboxMap)

    protected abstract fun onNavigationIsRunning()

    protected abstract fun onNavigationIsFinished()

    /**
     * The navigation map could not be set up.
     */
    protected abstract fun onError()

    abstract fun isTablet(): Boolean

    /**
     * Whether leaving the route at offRoutePoint may lead to a new route.
     */
    protected abstract fun enableAllowRerouteFrom(offRoutePoint: Point?): Boolean

    protected abstract fun didOffRoute(offRoutePoint: Point?)

    protected abstract fun didRerouteAlong(directionsRoute: DirectionsRoute?)

    protected abstract fun didUpdateLocation(current: Location)

    protected abstract fun onProgressChanged(location: Location?, routeProgress: RouteProgress?)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = getViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onLoadArguments(savedInstanceState)
        preLoad()
        onInitViewComponents(savedInstanceState)
        onObserve()
        onInitData()
        requirePermissions {
            initNavigationMap(savedInstanceState)
        }
    }

    private fun initNavigationMap(savedInstanceState: Bundle?) {
        try {
            getNavigationView().onCreate(savedInstanceState)
            getNavigationView().initialize(this)
        } catch (e: Exception) {
            Timber.e(NavigationInitializationException("navigation view could not be initialized", e))
            onError()
        }
    }

    override fun onNavigationReady(isRunning: Boolean) {
        // The callback may come after the view is gone.
        if (view == null) return
        val map = getNavigationView().retrieveNavigationMapboxMap()?.retrieveMap()
        if (map == null) {
            Timber.e(NavigationInitializationException("navigation map is missing", IllegalStateException()))
            onError()
            return
        }
        mapboxMap = map
        mapIsReady = true
        onMapReady(map)
    }

    fun getMapBoxMap(): MapboxMap? = mapboxMap

    fun getMapIsReady(): Boolean = mapIsReady

    fun setShouldRunSimulation(shouldRunSimulation: Boolean) {
        this.shouldRunSimulation = shouldRunSimulation
    }

    fun isShouldRunSimulation(): Boolean = shouldRunSimulation

    /**
     * Starts (or restarts with a new route) turn-by-turn navigation along directionsRoute.
     * Route progress goes to progressChangeListener while progress listening is active; starting
     * a route makes it active again.
     */
    protected fun startInAppNavigationMap(
        directionsRoute: DirectionsRoute,
        progressChangeListener: ProgressChangeListener
    ) {
        activeProgressListener = progressChangeListener
        pausedProgressListener = null
        val options = NavigationViewOptions.builder()
            .directionsRoute(directionsRoute)
            .navigationListener(this)
            .progressChangeListener(progressGate)
            .routeListener(this)
            .shouldSimulateRoute(shouldRunSimulation)
            .build()
        getNavigationView().startNavigation(options)
    }

    /**
     * Route progress stops reaching the listener until [reactivateProgressChangedListener] or the
     * next [startInAppNavigationMap]. Navigation itself goes on.
     */
    protected fun removeProgressChangedListener() {
        if (activeProgressListener != null) {
            pausedProgressListener = activeProgressListener
            activeProgressListener = null
        }
    }

    /**
     * Route progress reaches the listener of the current route again.
     */
    protected fun reactivateProgressChangedListener() {
        if (activeProgressListener == null) {
            activeProgressListener = pausedProgressListener
        }
    }

    override fun onNavigationRunning() {
        onNavigationIsRunning()
    }

    override fun onNavigationFinished() {
        onNavigationIsFinished()
    }

    /**
     * The cancel control is hidden with the summary sheet, so nothing is done here.
     */
    override fun onCancelNavigation() = Unit

    override fun onProgressChange(location: Location, routeProgress: RouteProgress) {
        onProgressChanged(location, routeProgress)
    }

    override fun allowRerouteFrom(offRoutePoint: Point): Boolean = enableAllowRerouteFrom(offRoutePoint)

    override fun onOffRoute(offRoutePoint: Point) {
        didOffRoute(offRoutePoint)
    }

    override fun onRerouteAlong(directionsRoute: DirectionsRoute) {
        didRerouteAlong(directionsRoute)
    }

    /**
     * Arrival is reported by the driver (the Arrived button), not taken from the route.
     */
    override fun onArrival() = Unit

    /**
     * Follows the device's location fixes, each going to [didUpdateLocation]. A second call while
     * following does nothing; following ends with the view.
     */
    @SuppressLint("MissingPermission")
    protected fun requestUpdateLocation() {
        if (locationEngine != null) return
        val engine = LocationEngineProvider.getBestLocationEngine(requireContext())
        val request = LocationEngineRequest.Builder(LOCATION_INTERVAL_MILLIS)
            .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
            .build()
        engine.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
        locationEngine = engine
    }

    private fun stopLocationUpdates() {
        locationEngine?.removeLocationUpdates(locationCallback)
        locationEngine = null
    }

    /**
     * Moves the map's location indicator to location; nothing happens while the indicator is not
     * activated.
     */
    protected fun updateInMapboxLocation(location: Location) {
        val locationComponent = getMapBoxMap()?.locationComponent ?: return
        if (locationComponent.isLocationComponentActivated) {
            locationComponent.forceLocationUpdate(location)
        }
    }

    /**
     * Shows or hides the map's location indicator, activating it on the loaded style first.
     */
    @SuppressLint("MissingPermission")
    fun enableLocationComponent(enable: Boolean) {
        val map = getMapBoxMap() ?: return
        map.getStyle { style ->
            val locationComponent = map.locationComponent
            if (enable) {
                if (!locationComponent.isLocationComponentActivated) {
                    val options = LocationComponentActivationOptions.builder(requireContext(), style).build()
                    locationComponent.activateLocationComponent(options)
                }
                locationComponent.isLocationComponentEnabled = true
                locationComponent.renderMode = RenderMode.COMPASS
                lastLocation?.let { locationComponent.forceLocationUpdate(it) }
            } else if (locationComponent.isLocationComponentActivated) {
                locationComponent.isLocationComponentEnabled = false
            }
        }
    }

    /**
     * Leaves turn-by-turn mode for a plain map: navigation stops, its panels are hidden and the
     * location indicator shows where the driver is.
     */
    protected fun showPlainMapWithCoordinateIndicator() {
        getNavigationView().stopNavigation()
        setInstructionLayoutVisible(false)
        hideMapBoxSummaryBottomSheet()
        if (getMapIsReady()) {
            enableLocationComponent(true)
        }
    }

    protected fun setMapBoxStyle(styleBuilder: Style.Builder, callback: Style.OnStyleLoaded) {
        getMapBoxMap()?.setStyle(styleBuilder, callback)
    }

    protected fun setOnMapMoveListener(listener: MapboxMap.OnMoveListener) {
        getMapBoxMap()?.addOnMoveListener(listener)
    }

    /**
     * The turn-by-turn instruction banner at the top of the navigation view.
     */
    protected fun setInstructionLayoutVisible(visible: Boolean) {
        getNavigationView().findViewById<View>(R.id.instructionView)?.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    protected fun hideMapBoxSummaryBottomSheet() {
        getNavigationView().findViewById<View>(R.id.summaryBottomSheet)?.visibility = View.GONE
    }

    protected fun hideFeedbackFabButton() {
        getNavigationView().findViewById<View>(R.id.feedbackFab)?.visibility = View.GONE
    }

    /**
     * Colours the navigation view's sound button like the map's other buttons: a white icon on
     * mid-night in the dark theme, the reverse in the light one.
     */
    protected fun setSoundButtonIconThemeColor(isDark: Boolean) {
        val soundButton = getNavigationView().findViewById<ImageView>(R.id.soundFab) ?: return
        val iconColor = ContextCompat.getColor(requireContext(), if (isDark) UtilsR.color.white else UtilsR.color.mid_night)
        val backgroundColor = ContextCompat.getColor(requireContext(), if (isDark) UtilsR.color.mid_night else UtilsR.color.white)
        soundButton.imageTintList = ColorStateList.valueOf(iconColor)
        soundButton.backgroundTintList = ColorStateList.valueOf(backgroundColor)
    }

    /**
     * Puts the camera on location (the navigation arrow) as the navigation camera follows it, with
     * the given top and bottom padding in pixels.
     */
    protected fun setCameraFocusToNavigationArrow(
        paddingTop: Double = 0.0,
        paddingBottom: Double = 0.0,
        location: Location
    ) {
        val position = CameraPosition.Builder()
            .target(LatLng(location))
            .zoom(TRACKING_ZOOM)
            .tilt(TRACKING_TILT)
            .bearing(location.bearing.toDouble())
            .padding(0.0, paddingTop, 0.0, paddingBottom)
            .build()
        moveCamera(position, true)
    }

    /**
     * Brings the camera back onto the driver's last known position as the navigation camera
     * follows it. False when there is no map or no position yet, and nothing moves.
     */
    protected fun resetCameraPosition(): Boolean {
        val map = getMapBoxMap() ?: return false
        val locationComponent = map.locationComponent
        val location = (if (locationComponent.isLocationComponentActivated) locationComponent.lastKnownLocation else null)
            ?: lastLocation
            ?: return false
        val position = CameraPosition.Builder()
            .target(LatLng(location))
            .zoom(TRACKING_ZOOM)
            .tilt(TRACKING_TILT)
            .bearing(location.bearing.toDouble())
            .build()
        moveCamera(position, true)
        return true
    }

    protected fun calculateCameraPosition(location: Location): CameraPosition =
        cameraPositionAround(LatLng(location))

    protected fun moveCamera(cameraPosition: CameraPosition, animate: Boolean) {
        moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), animate)
    }

    protected fun moveCamera(update: CameraUpdate, animate: Boolean) {
        val map = getMapBoxMap() ?: return
        if (animate) map.easeCamera(update, CAMERA_ANIMATION_MILLIS) else map.moveCamera(update)
    }

    protected fun getLocationAsync(onSuccess: (Location?) -> Unit) = requestLastLocation(onSuccess)

    protected fun showToast(message: String?) {
        // A null message shows nothing.
        if (message == null) return
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onStart() {
        super.onStart()
        view?.let { getNavigationView().onStart() }
    }

    override fun onResume() {
        super.onResume()
        view?.let { getNavigationView().onResume() }
    }

    override fun onPause() {
        super.onPause()
        view?.let { getNavigationView().onPause() }
    }

    override fun onStop() {
        super.onStop()
        view?.let { getNavigationView().onStop() }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        view?.let { getNavigationView().onLowMemory() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        view?.let { getNavigationView().onSaveInstanceState(outState) }
    }

    /**
     * The map, location following and progress listeners belong to the view, so a new view starts
     * them afresh.
     */
    override fun onDestroyView() {
        stopLocationUpdates()
        getNavigationView().onDestroy()
        mapboxMap = null
        mapIsReady = false
        lastLocation = null
        activeProgressListener = null
        pausedProgressListener = null
        super.onDestroyView()
    }

    private companion object {
        const val LOCATION_INTERVAL_MILLIS = 1000L
        const val CAMERA_ANIMATION_MILLIS = 700
        const val TRACKING_ZOOM = 15.0
        const val TRACKING_TILT = 20.0
    }
}
