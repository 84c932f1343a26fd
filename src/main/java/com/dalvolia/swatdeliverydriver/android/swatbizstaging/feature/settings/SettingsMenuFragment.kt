/*
 * Shows the settings list that the view model builds and sends each tapped item to a map theme
 * dialog, a logout confirmation or a mock navigation location picker. The view model sends menu
 * rows and logout events as events, which this fragment observes. A location picked in the mock
 * dialog is saved as a navigation simulation, and cancelling the picker rebuilds the menu. A theme
 * change sets a flag that goes into the saved instance state, so a restored view can confirm the
 * update with one snackbar.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.mapbox.mapboxsdk.geometry.LatLng
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.gps.GpsLocation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.adapter.SettingsAdapter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.databinding.FragmentSettingsMenuBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.display.MapThemeOptions
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.listener.SettingsMenuChangedListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.mock.SwatMockMapLocationDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.submenu.SettingsMapThemeDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.vm.SettingsMenuViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.applyAppTheme
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logoutAndRelaunch
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.nonNullEventObserve
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.shortSnackBar
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.showLogOutDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsMenuFragment : Hilt_SettingsMenuFragment<FragmentSettingsMenuBinding>(),
    SettingsMenuChangedListener,
    SwatMockMapLocationDialog.MockMapLocationListener {

    companion object {
        private const val KEY_THEME_DID_CHANGE = "theme_did_change"
    }

    /**
     * Set by themeDidChange and written out in onSaveInstanceState. It is reset to false once a
     * restored bundle has been read.
     */
    private var themeHasChanged = false
    internal val viewModel: SettingsMenuViewModel by viewModels()
    private val adapter: SettingsAdapter by lazy { SettingsAdapter() }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSettingsMenuBinding {
        return FragmentSettingsMenuBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buildSettingsMenu()
        // Only a restored state can hold the flag, so a fresh creation never shows the snackbar.
        savedInstanceState?.let {
            if (isThemeDidChange(it)) {
                binding.root.shortSnackBar(R.string.labelmapThemeUpdated)
            }
        }
        onObserve()
    }

    private fun buildSettingsMenu() {
        // The adapter is attached before the menu is built. onObserve then fills it with rows.
        binding.recyclerView.adapter = adapter
        viewModel.buildSettingsMenu(
            settingsCallback,
            navigationSimulationClick
        )
    }

    /**
     * Lazy, so every menu rebuild is handed the same lambda instance. The String argument is
     * ignored, and ids other than these two do nothing.
     */
    private val settingsCallback: (Int, String?) -> Unit by lazy {
        { id: Int, _: String? ->
            if (id == com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.R.id.settings_child_map_theme) {
                SettingsMapThemeDialog.show(parentFragmentManager, this)
            } else if (id == com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.R.id.settings_child_logout) {
                requireActivity().showLogOutDialog { viewModel.performLogout() }
            }
        }
    }

    // A positive id opens the mock location picker, anything else clears the simulation
    private val navigationSimulationClick: (Int, String?) -> Unit by lazy {
        { id: Int, _: String? ->
            if (id > 0) {
                SwatMockMapLocationDialog.newInstance(parentFragmentManager, this)
            } else {
                viewModel.clearNavSimulation()
            }
        }
    }

    private fun onObserve() {
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed.
        viewModel.settingsMenu.nonNullEventObserve(viewLifecycleOwner) { data ->
            adapter.setData(data)
        }
        viewModel.logout.nonNullEventObserve(viewLifecycleOwner) {
            requireActivity().logoutAndRelaunch()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveThemeDidChange(outState)
    }

    override fun themeDidChange(mapThemeOptions: MapThemeOptions) {
        themeHasChanged = true
        // This rebuild passes only settingsCallback, while onViewCreated and onCancelled also pass
        // navigationSimulationClick.
        viewModel.buildSettingsMenu(settingsCallback)
        requireActivity().applyAppTheme(mapThemeOptions.value)
    }

    private fun saveThemeDidChange(state: Bundle) {
        // After a theme pick this stores true. Otherwise it stores the current value of the field,
        // which is false.
        state.putBoolean(KEY_THEME_DID_CHANGE, themeHasChanged)
    }

    private fun isThemeDidChange(savedInstanceState: Bundle): Boolean {
        // The key is removed after it is read, so reading the same bundle again gives getBoolean's
        // default of false. The field is also cleared.
        val result = savedInstanceState.getBoolean(KEY_THEME_DID_CHANGE)
        savedInstanceState.remove(KEY_THEME_DID_CHANGE)
        themeHasChanged = false
        return result
    }

    override fun onSelected(latLng: LatLng) {
        // The map point's latitude and longitude are passed in that order.
        val location = GpsLocation(
            latLng.latitude,
            latLng.longitude
        )
        viewModel.saveNavSimulation(location)
    }

    override fun onCancelled() {
        // Cancelling the picker rebuilds the full menu with both callbacks, the same call made at
        // view creation.
        viewModel.buildSettingsMenu(settingsCallback, navigationSimulationClick)
    }
}
