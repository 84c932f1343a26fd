package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.mock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseFullscreenDialogFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.databinding.DialogSwatMockMapLocationBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.display.MapThemeOptions
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.utils.MapBoxThemeUtils

/**
 * Map picker for the navigation simulation point: the driver moves the map, and "select" hands
 * the point under the map's centre to the listener, which stores it as the route start.
 */
class SwatMockMapLocationDialog : BaseFullscreenDialogFragment<DialogSwatMockMapLocationBinding>() {

    interface MockMapLocationListener {

        fun onSelected(latLng: LatLng)

        fun onCancelled()
    }

    /**
     * Set by newInstance; a dialog restored by the fragment manager has none and only closes.
     */
    private var listener: MockMapLocationListener? = null

    private var mapboxMap: MapboxMap? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogSwatMockMapLocationBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the layout holding the MapView is inflated.
        Mapbox.getInstance(requireContext(), "MAPBOX_ACCESS_TOKEN_PLACEHOLDER")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mapView.getMapAsync { map ->
            mapboxMap = map
            map.setStyle(MapBoxThemeUtils.getMapStyleUri(requireContext(), MapThemeOptions.USE_SYSTEM_THEME))
        }
        binding.mapView.onCreate(savedInstanceState)

        binding.btnSelect.setOnClickListener {
            mapboxMap?.cameraPosition?.target?.let { listener?.onSelected(it) }
            dismiss()
        }
        binding.btnCancel.setOnClickListener {
            listener?.onCancelled()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        binding.mapView.onDestroy()
        mapboxMap = null
        super.onDestroyView()
    }

    companion object {

        /**
         * Creates the dialog for listener and shows it at once.
         */
        fun newInstance(fm: FragmentManager, listener: MockMapLocationListener): SwatMockMapLocationDialog {
            val dialog = SwatMockMapLocationDialog()
            dialog.listener = listener
            dialog.show(fm, null)
            return dialog
        }
    }
}
