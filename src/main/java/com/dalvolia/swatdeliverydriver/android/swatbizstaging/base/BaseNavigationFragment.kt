/*
 * Hosts a destination in a navigation graph and guards its moves. Both NavDirections overloads of
 * navigate act only while the controller's current destination id equals navigationId, and calls
 * made after that are dropped. The resource-id overloads skip that check. Back presses are routed
 * through a callback registered in onAttach into onBackPressed. The root view is built once and
 * reused across view recreations.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.NavHostFragment

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.MainActivity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.KeyboardUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.drawer.DrawerContract

/**
 * Base fragment whose [NavDirections] navigation only runs while [navigationId] is the current destination
 */
abstract class BaseNavigationFragment(layoutId: Int, private val navigationId: Int) : BaseFragment(layoutId) {

    /**
     * Looked up on each access, not stored.
     */
    private val navController get() = NavHostFragment.findNavController(this)
    private var rootView: View? = null
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }
        // Passing this as the lifecycle owner ties the callback to the fragment's lifecycle, so
        // the dispatcher drops it when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Only the first call asks the superclass for a view; later calls return the same instance
        // with its state intact.
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState)
        }
        return rootView
    }

    protected fun navigate(directions: NavDirections) {
        if (navController.currentDestination?.id == navigationId) {
            navController.navigate(directions)
        }
    }

    protected fun navigate(directions: NavDirections, navOptions: NavOptions?) {
        if (navController.currentDestination?.id == navigationId) {
            navController.navigate(directions, navOptions)
        }
    }

    protected fun navigate(@IdRes resId: Int) {
        // Passes null for args, options and extras; unlike the NavDirections overloads, there is
        // no current-destination check.
        navigate(resId, null, null, null)
    }

    protected fun navigate(
        @IdRes resId: Int,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ) {
        navController.navigate(resId, args, navOptions, navigatorExtras)
    }

    /**
     * Opens or closes the host activity's drawer; hosts without one ignore it.
     */
    protected fun setShowingDrawer(isShow: Boolean) {
        (activity as? DrawerContract)?.setShowingDrawer(isShow)
    }

    /**
     * Hides the keyboard and then tries to go up in the graph. If nothing is above this
     * destination, it asks the activity; if that also returns false, the activity is finished.
     */
    protected open fun onBackPressed() {
        KeyboardUtils.hideKeyboard(context, view)
        if (!navController.navigateUp()) {
            val toComplete = (activity as MainActivity).onSupportNavigateUp()
            if (!toComplete) {
                activity?.finish()
            }
        }
    }

    open fun onBackPressed(destinationId: Int, inclusive: Boolean) {
        // Pops back to destinationId, and also removes it when inclusive is true.
        navController.popBackStack(destinationId, inclusive)
    }

    protected open fun showToast(message: String?) {
        // A null message shows nothing.
        if (message == null) return
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

}
