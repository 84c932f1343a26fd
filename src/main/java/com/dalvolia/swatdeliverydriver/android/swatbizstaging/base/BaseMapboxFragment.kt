/*
 * Hosts a Mapbox map inside a full-screen dialog and holds it back until the location and
 * phone-state permissions are both granted. Once they are, the map view is created and its
 * `MapboxMap` is handed to the subclass through `onMapReady`. Fragment lifecycle calls are passed
 * on to that map view. The map-level helpers for style, symbols, camera moves, routes and the
 * location puck all work through the stored `mapboxMap` and `mapView`, so they do nothing, or fail
 * their `require` checks, before the map is ready or after the view is destroyed.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.base

import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.location.modes.RenderMode
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.plugins.annotation.Symbol
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions
import com.mapbox.mapboxsdk.utils.ColorUtils
import com.mapbox.services.android.navigation.ui.v5.route.NavigationMapRoute
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.mapconfig.MapResources
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.LocationPermissionRequest
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.PermissionResultListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.ReadPhoneStateRequest
import timber.log.Timber

abstract class BaseMapboxFragment<VB : ViewBinding> : BaseFullscreenDialogFragment<VB>() {

    /**
     * Holds the bundle from `onViewCreated` because the map is only created later, inside a
     * permission callback, and `MapView.onCreate` still needs it then.
     */
    private var currentSavedInstanceState: Bundle? = null

    /**
     * Lets `onResume` skip the permission check on the first resume, while the permission prompt
     * may still be open.
     */
    private var resumedBefore = false

    private var mapboxMap: MapboxMap? = null

    fun getMapboxMap() = mapboxMap

    private var mapView: MapView? = null

    private var symbolManager: SymbolManager? = null

    /**
     * Default tolerance given to `MapResources.geoJsonOptions` when the symbol manager is first
     * built.
     */
    private val defaultTolerance = 0.4f

    private var navMapRoutes: NavigationMapRoute? = null

    private val readPhoneStateRequest by lazy { ReadPhoneStateRequest() }

    /**
     * Second step of the permission chain: if phone state is granted the map is built; if it is
     * denied, the user sees a toast and the dialog closes, so the map is never created.
     */
    private val readPhoneLauncher = readPhoneStateRequest.attach(this, object : PermissionResultListener {
        override fun onGranted() {
            initMapComponents(currentSavedInstanceState)
        }

        override fun onDenied() {
            Toast.makeText(requireContext(), "Please allow read phone state to detect network connection", Toast.LENGTH_SHORT).show()
            dismiss()
        }
    })

    private val locationRequest by lazy { LocationPermissionRequest() }

    /**
     * First step of the chain. When location is granted, the subclass hook runs, then phone state
     * is checked and requested only if it is missing. On denial, whether now or earlier, only
     * `permissionNotGranted` runs and the map stays uninitialised.
     */
    private val launcher = locationRequest.attach(this, object : PermissionResultListener {
        override fun onGranted() {
            permissionGranted()
            if (readPhoneStateRequest.ifPermissionGranted(this@BaseMapboxFragment)) {
                initMapComponents(currentSavedInstanceState)
            } else {
                readPhoneStateRequest.request(readPhoneLauncher, this@BaseMapboxFragment)
            }
        }

        override fun onDenied() {
            permissionNotGranted()
        }

        override fun onPreviouslyDenied() {
            permissionNotGranted()
        }
    })

    private fun allPermissionsGranted(): Boolean {
        return locationRequest.ifPermissionGranted(this)
                && readPhoneStateRequest.ifPermissionGranted(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets up the Mapbox singleton with the context before any `MapView` is inflated or used.
        Mapbox.getInstance(requireContext(), "YOUR_MAPBOX_ACCESS_TOKEN")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentSavedInstanceState = savedInstanceState
        requestPermissions()
    }

    private fun requestPermissions() {
        locationRequest.request(launcher, this)
    }

    /**
     * Only runs after both permissions are granted. `getMapAsync` is registered first, and its
     * callback stores the map and then calls `onMapReady`, so every helper below can rely on
     * `mapboxMap` being set from that call onward.
     */
    private fun initMapComponents(savedInstanceState: Bundle?) {
        mapView = getMapView()

        mapView?.getMapAsync {
            mapboxMap = it
            onMapReady(it)
        }

        mapView?.onCreate(savedInstanceState)
    }

    protected abstract fun getMapView(): MapView?

    protected abstract fun onMapReady(mapboxMap: MapboxMap)

    protected open fun permissionGranted() {}

    protected open fun permissionNotGranted() {}

    /**
     * Each lifecycle forward uses `?.`, so calls made before permissions are granted, while
     * `mapView` is still null, are skipped.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()

        // Checked on every resume after the first, which comes before the permission prompt is
        // answered, so losing either permission while in the background closes the dialog.
        if (resumedBefore && !allPermissionsGranted()) {
            dismiss()
        }
        resumedBefore = true
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }

    /**
     * Clearing these references means a recreated view builds a fresh symbol manager and route
     * layer bound to its new map, instead of reusing ones tied to the destroyed one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mapView?.onDestroy()
        symbolManager = null
        mapView = null
        mapboxMap = null
        navMapRoutes = null
    }

    /**
     * Asks for location again if it is missing, but sets the style regardless. Throws
     * `IllegalArgumentException` if called before `onMapReady`.
     */
    protected fun setMapStyle(styleBuilder: Style.Builder, callback: Style.OnStyleLoaded) {
        if (!locationRequest.ifPermissionGranted(this)) {
            locationRequest.request(launcher, this)
        }

        require(mapboxMap != null) { "please call this after map is ready" }
        mapboxMap?.setStyle(styleBuilder, callback)
    }

    /**
     * Created once per view and cached. `tolerance` only matters on that first call; later calls
     * return the cached manager and ignore it. The map and its style must both exist first, and if
     * `mapView` is null the final `!!` throws.
     */
    protected fun getSymbolManager(tolerance: Float = defaultTolerance): SymbolManager {
        if (symbolManager == null) {
            require(mapboxMap != null) { "please call this after map is ready" }
            require(mapboxMap!!.style != null) { "require style not null, please call setMapStyle before this" }
            if (mapView != null) {
                symbolManager = SymbolManager(
                    mapView!!,
                    mapboxMap!!,
                    mapboxMap!!.style!!,
                    null,
                    MapResources.geoJsonOptions(tolerance)
                )

                symbolManager?.iconAllowOverlap = true
                symbolManager?.textAllowOverlap = true
            }
        }
        return symbolManager!!
    }

    protected fun switchMapTheme(newThemeUri: String) {
        mapboxMap?.setStyle(newThemeUri)
    }

    protected fun makeSymbolOptions(
        latLng: LatLng,
        isSuccessful: Boolean,
        text: String,
        symbolSortKey: Float,
        textColor: String = ColorUtils.colorToRgbaString(ContextCompat.getColor(requireContext(), R.color.white)),
        isBreakSymbol: Boolean
    ): SymbolOptions {
        // Only a successful stop that is not a break gets a numbered success bitmap. Here `text`
        // must parse as an `Int`, otherwise `toInt` throws `NumberFormatException`. Every other
        // case falls through to the generic symbol.
        if (isSuccessful && !isBreakSymbol) {
            // Runs once the style is loaded. Any image already stored under the same number's name
            // is removed before the new bitmap is added, so re-rendering number 3 replaces image 3
            // rather than adding a duplicate. A failed removal is only logged.
            mapboxMap?.getStyle {
                val bitmap = MapResources.successMarkerBitmap(number = text.toInt())

                try {
                    it.removeImage(MapResources.generateBitmapImageName(number = text.toInt()))
                } catch (ex: Exception) {
                    Timber.e(ex)
                }

                it.addImage(MapResources.generateBitmapImageName(number = text.toInt()), bitmap)
            }

            // Points at the image by name, so the icon shows once the style callback above has
            // added it. The `textColor` argument is not used on this path; white is always
            // applied.
            return SymbolOptions()
                .withLatLng(latLng)
                .withIconImage(MapResources.generateBitmapImageName(number = text.toInt()))
                .withIconSize(MapResources.symbolIconSize(false, false))
                .withTextColor(ColorUtils.colorToRgbaString(ContextCompat.getColor(requireContext(), R.color.white)))
                .withSymbolSortKey(symbolSortKey)
                .withTextSize(MapResources.symbolTextSize())
                .withTextFont(arrayOf("Montserrat Bold"))
        }
        return MapResources.swatSymbol(
            latLng,
            dimmed = false,
            textValue = text,
            textColor = textColor,
            symbolSortKey = symbolSortKey,
            isBreakSymbol = isBreakSymbol
        )
    }

    /**
     * With animate false the camera jumps to the point instead of easing there.
     */
    protected fun moveCameraToPoint(
        point: LatLng,
        paddingBottom: Double? = null,
        isZoom: Boolean = true,
        animate: Boolean = true
    ) {
        // Example: with `paddingBottom` null and `isZoom` true, the camera targets the point with
        // 200 px of bottom padding, a 20° tilt and zoom 11.6, easing over 700 ms. With `isZoom`
        // false the current zoom is kept.
        val builder = CameraPosition.Builder().target(point)
            .padding(0.0, 0.0, 0.0, paddingBottom ?: 200.0)
            .tilt(20.0)

        if (isZoom) {
            builder.zoom(11.6)
        }

        val update = CameraUpdateFactory.newCameraPosition(builder.build())
        if (animate) {
            getMapboxMap()?.easeCamera(update, 700)
        } else {
            getMapboxMap()?.moveCamera(update)
        }
    }

    /**
     * Fits every given point inside the view, with the same padding on all sides, easing over 800
     * ms.
     */
    protected fun moveCameraToBounds(
        latLongs: List<LatLng>,
        padding: Int = 100
    ) {
        val bounds = LatLngBounds.Builder()
            .includes(latLongs)
            .build()

        getMapboxMap()?.easeCamera(
            CameraUpdateFactory.newLatLngBounds(bounds, padding),
            800
        )
    }

    /**
     * Same as the overload above, but with a separate padding for each side.
     */
    protected fun moveCameraToBounds(
        latLongs: List<LatLng>,
        paddingLeft: Int = 0,
        paddingTop: Int = 0,
        paddingRight: Int = 0,
        paddingBottom: Int = 0
    ) {
        val bounds = LatLngBounds.Builder()
            .includes(latLongs)
            .build()

        getMapboxMap()?.easeCamera(
            CameraUpdateFactory.newLatLngBounds(bounds,
                paddingLeft,
                paddingTop,
                paddingRight,
                paddingBottom
            ),
            800
        )
    }

    /**
     * Unlike the other overloads, no duration is passed, so easing uses the map's default.
     */
    protected fun moveCameraToBounds(
        bounds: LatLngBounds,
        paddingAll: Int = 0
    ) {
        getMapboxMap()?.easeCamera(
            CameraUpdateFactory.newLatLngBounds(bounds, paddingAll)
        )
    }

    protected fun moveCamera(
        update: CameraUpdate
    ) {
        getMapboxMap()?.easeCamera(
            update,
            700
        )
    }

    /**
     * Goes through `getSymbolManager`, so it needs a ready map with a loaded style, or it throws.
     */
    protected fun renderSymbols(symbols: List<Symbol>) {
        getSymbolManager().update(symbols)
    }

    /**
     * The route layer is created lazily, once per view. If the map or view is not ready, no layer
     * exists and the routes are silently not drawn.
     */
    open fun drawRoutes(directionRoutes: List<DirectionsRoute>) {
        if (navMapRoutes == null && mapView != null && getMapboxMap() != null) {
            navMapRoutes = NavigationMapRoute(
                null,
                mapView!!,
                getMapboxMap()!!,
                R.style.DropboxMapRoute
            )
        }

        navMapRoutes?.addRoutes(directionRoutes)
    }

    /**
     * Needs a loaded style. The location permission is already granted, because the map only
     * exists after the permission chain succeeds. The camera then follows the user and the puck
     * shows the compass bearing.
     */
    protected fun enableLocationComponent(style: Style) {
        val options = LocationComponentActivationOptions.builder(requireContext(), style).build()
        getMapboxMap()?.locationComponent?.apply {
            activateLocationComponent(options)
            isLocationComponentEnabled = true
            cameraMode = CameraMode.TRACKING
            renderMode = RenderMode.COMPASS
        }
    }

    protected fun getLocationAsync(onSuccess: (Location?) -> Unit) = requestLastLocation(onSuccess)

    /**
     * Uses the location component's cached location right away if there is one. Otherwise it asks
     * for the last location asynchronously. If that also returns null, `onReady` is never called.
     */
    protected fun getCameraPositionAsync(onReady: (CameraPosition) -> Unit) {
        getMapboxMap()?.locationComponent?.lastKnownLocation?.apply {
            onReady.invoke(calculateCameraPosition(LatLng(this)))
        } ?: getLocationAsync {
            it?.apply {
                onReady.invoke(calculateCameraPosition(LatLng(this)))
            }
        }
    }

    private fun calculateCameraPosition(target: LatLng): CameraPosition = cameraPositionAround(target)
}
