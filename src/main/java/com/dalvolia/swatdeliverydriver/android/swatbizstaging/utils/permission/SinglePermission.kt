/*
 * Runs a request for one permission string. attach() stores the listener and registers a
 * RequestPermission launcher. request() checks the grant, then the rationale, and only then
 * launches the dialog, whose Boolean result goes to the listener.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import timber.log.Timber

/**
 * Class for requesting single permission at a time.
 */
abstract class SinglePermission : CorePermission<String>() {
    override fun request(
        launcher: ActivityResultLauncher<String>,
        fragment: Fragment
    ) {
        request(
            launcher, fragment.requireActivity()
        )
    }

    /**
     * A grant reports onGranted at once and a rationale case reports onPreviouslyDenied, so the
     * dialog opens only when neither applies.
     */
    override fun request(
        launcher: ActivityResultLauncher<String>,
        activity: FragmentActivity
    ) {
        Timber.tag("PERMISSION").d("Request Single Permission: ${permissionFlag()}")
        if (ifPermissionGranted(activity)) {
            Timber.tag("PERMISSION").d("Request Single Permission: GRANTED RESULT")
            // This branch asserts that a listener is set, so attach() must run before a request
            // that may already be granted.
            callbackResult!!.onGranted()
        } else if (enableShouldShowRequestPermissionRationale(activity)) {
            callbackResult?.onPreviouslyDenied()
            Timber.tag("PERMISSION").d("Request Single Permission: DENIED PREVIOUSLY")
        } else {
            launcher.launch(permissionFlag())
        }
    }

    override fun ifPermissionGranted(fragment: Fragment): Boolean =
        ifPermissionGranted(fragment.requireActivity())

    override fun ifPermissionGranted(activity: FragmentActivity): Boolean {
        Timber.tag("PERMISSION").d("CHECK IF PERMISSION: ${permissionFlag()}")
        // An empty flag counts as granted without asking the system.
        return if (permissionFlag().isEmpty()) true else
            activity.checkSelfPermissionIsGranted(permissionFlag())
    }

    override fun attach(
        activity: FragmentActivity,
        callbackResult: PermissionResultListener
    ): ActivityResultLauncher<String> {
        this.callbackResult = callbackResult
        return activity.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted: Boolean ->
            if (granted) {
                // Reads the field at result time, so the listener from the latest attach() call
                // receives the result, and nothing is sent after unregister().
                this.callbackResult?.onGranted()
            } else {
                this.callbackResult?.onDenied()
            }
        }
    }

    override fun attach(
        fragment: Fragment,
        callbackResult: PermissionResultListener
    ): ActivityResultLauncher<String> {
        this.callbackResult = callbackResult
        // Must be registered before the fragment is started, as registerForActivityResult
        // requires.
        return fragment.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted: Boolean ->
            if (granted) {
                this.callbackResult?.onGranted()
            } else {
                this.callbackResult?.onDenied()
            }
        }
    }
}
