/*
 * Runs a request for several permissions at once. attach() stores the listener and registers a
 * RequestMultiplePermissions launcher. request() then reports onGranted, reports
 * onPreviouslyDenied, or launches the system dialog with permissionFlag(). Grant checks pass only
 * when every flag is granted, unless a subclass turns on custom validation.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import timber.log.Timber

abstract class MultiPermissions : CorePermission<Array<String>>() {
    var tag: Any? = null

    override fun request(
        launcher: ActivityResultLauncher<Array<String>>,
        fragment: Fragment
    ) {
        request(launcher, fragment.requireActivity())
    }

    /**
     * A full grant wins over a rationale, and the dialog opens only when neither holds. The two
     * early outcomes use the listener stored by attach() and are skipped if none is set.
     */
    override fun request(
        launcher: ActivityResultLauncher<Array<String>>,
        activity: FragmentActivity
    ) {
        Timber.tag("PERMISSION").d("Request Multi Permission: ${permissionFlag().contentToString()}")
        if (ifPermissionGranted(activity)) {
            Timber.tag("PERMISSION").d("Request Multi Permission: GRANTED RESULT")
            callbackResult?.onGranted()
        } else if (enableShouldShowRequestPermissionRationale(activity)) {
            Timber.tag("PERMISSION").d("Request Multi Permission: DENIED PREVIOUSLY")
            callbackResult?.onPreviouslyDenied()
        } else {
            launcher.launch(permissionFlag())
        }
    }

    /**
     * When custom validation is on, the subclass answer replaces the per-flag check, and a null
     * answer is raised as NullPointerException.
     */
    override fun ifPermissionGranted(activity: FragmentActivity): Boolean {
        return if (!enableCustomPermissionValidation()) {
            checkPermissionFlagDefault(activity)
        } else {
            customPermissionIfGranted(activity)
                ?: throw NullPointerException("customerPermissionIfGranted() cannot return null if enableCustomPermissionValidation() is true")
        }
    }

    override fun ifPermissionGranted(fragment: Fragment): Boolean =
        ifPermissionGranted(fragment.requireActivity())

    /**
     * Stops at the first flag that is not granted; an empty flag array passes as granted.
     */
    fun checkPermissionFlagDefault(activity: FragmentActivity): Boolean {
        permissionFlag().forEach {
            if (!activity.checkSelfPermissionIsGranted(it)) return false
        }
        return true
    }

    override fun attach(
        fragment: Fragment,
        callbackResult: PermissionResultListener
    ): ActivityResultLauncher<Array<String>> {
        // Stored so request() can report early outcomes. The result callback below uses the
        // parameter directly, so unregister() does not silence it.
        this.callbackResult = callbackResult
        return fragment.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { results: Map<String, Boolean> ->
            Timber.tag("PERMISSION").d("results: $results")
            // An empty result map counts as granted. Otherwise a single false entry, as in
            // {A=true, B=false}, leads to onDenied.
            if (results.isNotEmpty()) {
                var res = true
                results.forEach { (_, isGranted: Boolean) ->
                    if (!isGranted) {
                        res = false
                        // This only ends the current lambda call, so the loop moves on, but res
                        // never goes back to true.
                        return@forEach
                    }
                }
                if (!res) callbackResult.onDenied()
                else callbackResult.onGranted()
            } else {
                callbackResult.onGranted()
            }
        }
    }

    override fun attach(
        activity: FragmentActivity,
        callbackResult: PermissionResultListener
    ): ActivityResultLauncher<Array<String>> {
        this.callbackResult = callbackResult
        return activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { results: Map<String, Boolean> ->
            Timber.tag("PERMISSION").d("results: $results")
            // Unlike the fragment variant, this ignores the result map and re-checks the grant, so
            // custom validation also decides the outcome here.
            if (ifPermissionGranted(activity)) {
                callbackResult.onGranted()
            } else {
                callbackResult.onDenied()
            }
        }
    }

    /**
     * Return true to decide the grant through customPermissionIfGranted
     * instead of checking every flag.
     */
    open fun enableCustomPermissionValidation(): Boolean = false

    /**
     * Custom Permission Validation, implementation of permission request
     * for overriding like media permissions
     */
    open fun customPermissionIfGranted(activity: FragmentActivity): Boolean? {
        // Consulted only when enableCustomPermissionValidation() returns true.
        return null
    }
}
