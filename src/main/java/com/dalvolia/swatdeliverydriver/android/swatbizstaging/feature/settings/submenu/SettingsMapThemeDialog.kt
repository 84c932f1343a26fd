/*
 * Shows a dialog fragment listing map theme choices in a RecyclerView and applies the one the user
 * picks. The companion show() builds the dialog, attaches the listener and uses a shared flag to
 * block a second dialog until onDestroy clears it. onViewCreated attaches the adapter and asks the
 * view model to load the menu with a click callback, while onObserve feeds each loaded list into
 * the adapter. A click that changes the selection parses the entry's code into a theme, saves it,
 * dismisses the dialog and notifies the listener.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.submenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.adapter.SettingSimpleAdapter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.databinding.FragmentSettingsMapThemeMenuBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.display.MapThemeOptions
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.listener.SettingsMenuChangedListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.vm.SettingsMenuViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.nonNullEventObserve
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsMapThemeDialog: Hilt_SettingsMapThemeDialog<FragmentSettingsMapThemeMenuBinding>() {

    /**
     * Set only by show(); when null, a new theme is still saved and the dialog closes, but no one
     * is notified.
     */
    private var listener: SettingsMenuChangedListener? = null

    private val viewModel by viewModels<SettingsMenuViewModel>()

    private val adapter by lazy { SettingSimpleAdapter() }

    companion object {
        /**
         * Shared by every instance, so a repeated show() call is ignored until the showing dialog
         * reaches onDestroy.
         */
        private var isShowing = false

        fun show(fm: FragmentManager, listener: SettingsMenuChangedListener?) {
            if (isShowing) return
            isShowing = true
            val dialog = SettingsMapThemeDialog()
            dialog.listener = listener
            dialog.show(fm, null)
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentSettingsMapThemeMenuBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buildMapThemeMenu()
    }

    override fun onDestroy() {
        isShowing = false
        super.onDestroy()
    }

    override val toolbar: Toolbar get() = binding.toolbar

    override fun titleRes(): Int = R.string.labelmapTheme

    override fun backButtonIconRes(): Int = R.drawable.ic_back

    override fun onObserve() {
        viewModel.settingsMapThemeMenu.nonNullEventObserve(viewLifecycleOwner) { data ->
            adapter.setData(data)
        }
    }

    private fun buildMapThemeMenu() {
        with(binding) {
            recyclerView.run {
                // The qualified reference is needed because a bare adapter here would resolve to
                // the RecyclerView's own adapter property.
                adapter = this@SettingsMapThemeDialog.adapter
            }
        }
        // Selecting a new entry saves the theme, closes the dialog and notifies the listener
        viewModel.loadMapThemeMenu { position, _ ->
            if (adapter.setSelectedMenu(position)) {
                // If this returns null, nothing is saved, the dialog stays open and the listener
                // is not called.
                adapter.getSelectedMenuIndex()?.let {
                    val mapTheme = MapThemeOptions.parse(it.code)
                    viewModel.saveMapTheme(mapTheme)
                    dismiss()
                    listener?.themeDidChange(mapTheme)
                }
            }
        }
    }
}
