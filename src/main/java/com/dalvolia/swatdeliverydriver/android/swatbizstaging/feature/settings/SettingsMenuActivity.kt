/*
 * Activity that hosts the settings menu. onCreate inflates the binding, sets it as the content
 * view and wires up the toolbar. On a fresh start only, it places SettingsMenuFragment into the
 * container. The toolbar uses the shared "buttonsettings" title and ic_back icon, and its back
 * button finishes the whole activity.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.databinding.ActivitySettingsMenuBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class SettingsMenuActivity : Hilt_SettingsMenuActivity() {

    /**
     * Assigned in onCreate before anything reads it. Any access before then throws.
     */
    private lateinit var binding: ActivitySettingsMenuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        // When the activity is recreated, the fragment manager restores the fragment it already
        // had. Adding it again would create a second SettingsMenuFragment.
        if (savedInstanceState == null) setupView()
    }

    private fun setupView() {
        supportFragmentManager.beginTransaction()
            .replace(
                com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.R.id.container,
                SettingsMenuFragment()
            )
            .commit()
    }

    /**
     * This getter reads binding on every access, so it is only valid after onCreate has assigned
     * it.
     */
    private val toolbar: Toolbar get() = binding.toolbar

    @StringRes
    private fun titleRes() = R.string.buttonsettings

    @DrawableRes
    private fun backButtonIconRes() = R.drawable.ic_back

    private fun setupToolbar() = toolbar.run {
        val titleName = getString(titleRes())
        title = titleName
        setNavigationIcon(backButtonIconRes())
        // finish closes the whole activity rather than stepping back through the fragments inside
        // it.
        setNavigationOnClickListener { finish() }
    }
}
