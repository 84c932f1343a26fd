/*
 * Base for settings screens shown as navigation fragments. onCreateView applies the status bar
 * theme before the view is inflated. onViewCreated locks the drawer closed, then sets up the
 * toolbar's title, icon and click listener, and calls onObserve last. The toolbar's back button
 * goes through onNavigationClicked, which pops the navigation back stack.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.setDrawerLockedClosed
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.setStatusBarTheme

/**
 * Settings screen base: a SwatBindingFragment with a toolbar of its own that, by default, goes
 * back through the navigation back stack.
 */
abstract class BaseSettingsMenuFragment<VB : ViewBinding> : SwatBindingFragment<VB>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // isDarkStatusBar is read before super.onCreateView is called, so an override must not
        // depend on this fragment's view or binding.
        setStatusBarTheme(isDarkStatusBar)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The drawer is locked each time a view is created, including when the fragment comes back
        // from the back stack with a new view.
        setDrawerLockedClosed()
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is configured only after super.onViewCreated returns, and before onObserve.
        setupToolbar()
        onObserve()
    }

    private fun setupToolbar() = toolbar.run {
        val titleName = getString(titleRes())
        title = titleName
        setNavigationIcon(backButtonIconRes())
        setNavigationOnClickListener { onNavigationClicked() }
    }

    @StringRes
    abstract fun titleRes(): Int

    @DrawableRes
    abstract fun backButtonIconRes(): Int

    abstract fun onObserve()

    abstract val toolbar: Toolbar

    abstract val isDarkStatusBar: Boolean

    protected open fun onNavigationClicked() {
        // The Boolean result of popBackStack is ignored, so if nothing can be popped the click
        // does nothing.
        findNavController().popBackStack()
    }
}
