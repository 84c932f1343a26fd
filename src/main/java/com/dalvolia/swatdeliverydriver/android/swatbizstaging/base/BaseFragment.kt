/*
 * Base for screens that turns a counter of pending loads into showLoading and hideLoading calls,
 * and shows no-internet and location-service dialogs. Subclasses register managers through
 * setInternetConnectionChangesEnable and observeGPSChanges. Until then the private getters skip
 * their callbacks, so onResume checks nothing. Network state reaches alertInternetConnection from
 * a collected flow and on each resume, and one dialog instance is created, then reshown or
 * dismissed. Location state reaches alertGPSLocationService from LiveData events and from a
 * delayed check on resume, and a flag keeps a second turn-on request from starting while one is
 * open.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.base

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.leviathan.ui.LeviathanFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.nonNullEventObserve
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.showAlertNoInternetConnection
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.setMobileDataEnabled
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.setWifiEnable
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.turnOnGps
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.locationservice.GPSLocationServiceManager
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.network.NetworkConnectionManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseFragment :
    LeviathanFragment, LoadingListener {

    constructor() : super()

    constructor(layoutId: Int) : super(layoutId)

    /**
     * Count of loads in progress; it starts unset, and onStartLoading and onLoaded treat unset as
     * zero.
     */
    private val loadingCounter: MutableLiveData<Int> = MutableLiveData()

    private var internetManager: NetworkConnectionManager? = null
    private var locationServiceDialogShowing = false
    private var networkDialog: AlertDialog? = null

    private var locationManager: GPSLocationServiceManager? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view lifecycle, so the loading calls fire only while the view exists;
        // for example, two starts and one onLoaded leave 1 and keep loading shown.
        loadingCounter.observe(viewLifecycleOwner) {
            if (it > 0) showLoading() else hideLoading()
        }
    }

    protected fun showDevelopmentPlaceholderMessage(){
        Toast.makeText(requireContext(),"В разработке",Toast.LENGTH_SHORT).show()
    }

    /**
     * Empty by default; subclasses override this and hideLoading to draw their own indicator.
     */
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    fun onStartLoading() {
        // An unset value becomes 1; otherwise one is added.
        loadingCounter.value = loadingCounter.value?.plus(1) ?: 1
    }

    fun onLoaded() {
        loadingCounter.value = loadingCounter.value?.let {
            // Clamped at zero so an extra onLoaded cannot push the count negative and delay the
            // next show.
            if (it > 0) it - 1 else 0
        } ?: 0
    }

    /**
     * Passed to the no-internet dialog as its third callback; does nothing unless overridden.
     */
    open fun onNetworkReconnected() {}

    override fun onResume() {
        super.onResume()
        getNetworkConnectionManager { internetManager ->
            alertInternetConnection(internetManager.isNetworkConnected())
        }

        getGPSLocationManager { locationManager ->
            // Give the location service a moment before checking its state
            lifecycleScope.launch {
                delay(2300)
                alertGPSLocationService(locationManager.isLocationServiceEnabled())
            }
        }
    }

    fun setInternetConnectionChangesEnable(
        enable: Boolean,
        internetManager: NetworkConnectionManager?
    ) {
        // Stored even when enable is false, so onResume still checks this manager.
        this.internetManager = internetManager
        if (enable) getNetworkConnectionManager { internetManager ->
            internetManager.startListenNetworkState()
            // Runs in the fragment's lifecycleScope, so collection ends when the fragment is
            // destroyed, not when its view is.
            lifecycleScope.launch {
                internetManager
                    .isNetworkConnectedLiveFlow()
                    .collect { hasInternet ->
                        alertInternetConnection(hasInternet)
                    }
            }
        }
    }

    fun observeGPSChanges(
        gpsLocationServiceManager: GPSLocationServiceManager
    ) {
        // Saved so that onResume's delayed check and the turn-on result callback use this manager.
        locationManager = gpsLocationServiceManager
        getGPSLocationManager { gpsLocationServiceManager ->
            gpsLocationServiceManager.isLocationServiceEnabledLiveData().nonNullEventObserve(
                viewLifecycleOwner,
                ::alertGPSLocationService
            )
        }
    }

    private fun getNetworkConnectionManager(result: (NetworkConnectionManager) -> Unit) {
        // Calls result only when a manager was set; with null, nothing happens.
        internetManager?.let(result::invoke)
    }

    private fun getGPSLocationManager(result: (GPSLocationServiceManager) -> Unit) {
        locationManager?.let(result::invoke)
    }

    private fun alertInternetConnection(hasInternet: Boolean) {
        if (!hasInternet) {
            // The first loss creates the dialog and keeps it; later losses reshow that same
            // instance if it is hidden.
            if (networkDialog == null) {
                networkDialog = requireContext()
                    .showAlertNoInternetConnection(
                        { requireActivity().setMobileDataEnabled() },
                        { requireActivity().setWifiEnable(true) },
                        { onNetworkReconnected() })
            } else if (networkDialog?.isShowing == false) {
                networkDialog?.show()
            }
        } else {
            if (networkDialog != null && networkDialog?.isShowing == true)
                networkDialog?.dismiss()
        }
    }

    private fun alertGPSLocationService(hasGpsLocationService: Boolean) {
        // Only turnOnGps's second callback clears the flag, so repeated false values are ignored
        // while a request is open.
        if (hasGpsLocationService.not() && !locationServiceDialogShowing) {
            locationServiceDialogShowing = true
            // On success, pushes true back into the manager so its observers see the service as
            // on.
            requireActivity().turnOnGps(
                { hasService ->
                    if (hasService) locationManager?.emitGpsLocationService(true)
                },
                { locationServiceDialogShowing = false })
        }
    }

    protected fun hideToolbar() {
        (requireActivity() as? AppCompatActivity)?.supportActionBar?.hide()
    }

    protected fun showToolbar() {
        (requireActivity() as? AppCompatActivity)?.supportActionBar?.show()
    }

    /**
     * True when the navigation back stack has an entry below the current destination.
     */
    protected fun hasBackStack(): Boolean = findNavController().previousBackStackEntry != null
}
