/*
 * Base for full-screen settings dialogs that open with the SlidingSheetDialogTheme style. Once the
 * view exists, it fills the subclass's toolbar with a title and back icon, then calls onObserve.
 * The toolbar's navigation button goes through onNavigationClicked, which by default dismisses the
 * dialog.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseFullscreenDialogFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R

abstract class BaseSettingsMenuDialog<VB : ViewBinding> : BaseFullscreenDialogFragment<VB>() {

    override fun customStyle() = R.style.SlidingSheetDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The abstract toolbar is read here, so a subclass must be able to return it once
        // super.onViewCreated has run. onObserve runs only after the toolbar is set up.
        setupToolbar()
        onObserve()
    }

    private fun setupToolbar() = toolbar.run {
        val titleName = getString(titleRes())
        title = titleName
        setNavigationIcon(backButtonIconRes())
        setNavigationOnClickListener { onNavigationClicked() }
    }

    @DrawableRes
    abstract fun backButtonIconRes(): Int

    abstract val toolbar: Toolbar

    @StringRes
    abstract fun titleRes(): Int

    abstract fun onObserve()

    /**
     * Override to change what the back icon does, for example to save state before closing.
     * Without an override, a click simply dismisses.
     */
    protected open fun onNavigationClicked() {
        dismiss()
    }
}
