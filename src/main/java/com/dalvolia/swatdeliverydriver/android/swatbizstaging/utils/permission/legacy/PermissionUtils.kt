/*
 * Runs the runtime-permission flow for location and for camera plus photo library, using Dexter
 * for the system prompts and Material dialogs to explain why access is needed. requestPermission
 * may show the location explanation first, then hands off to dialogPermissions, which asks and
 * acts on the result. Both request paths run callbackGranted only when every requested permission
 * is granted. After a permanent denial, they send the user to the app's settings page through the
 * caller's ActivityResultLauncher, so the caller gets a result when the user returns. Nothing is
 * kept between calls.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.legacy

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.SwatPermissions
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.checkSelfPermissionIsGranted

class PermissionUtils private constructor() {

    companion object{
        /**
         * Entry point for location. The launcher is only used if the user ends up on the settings
         * page, and callbackGranted may never run if the user refuses.
         */
        fun requestPermission(
            context: Context,
            launchSettingResultActivity: ActivityResultLauncher<Intent>,
            callbackGranted: () -> Unit
        ) {
            // Nothing granted yet: explain the location usage before asking
            if (!context.checkSelfPermissionIsGranted(android.Manifest.permission.ACCESS_FINE_LOCATION)
                && !context.checkSelfPermissionIsGranted(android.Manifest.permission.ACCESS_COARSE_LOCATION)
                && !context.checkSelfPermissionIsGranted(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            ) {
                // The request starts only from the OK button; the dialog sets no other button, so
                // closing it another way (it stays cancelable by default) skips the request.
                showLocationPermissionAlert(context) {
                    dialogPermissions(context, launchSettingResultActivity, callbackGranted)
                }

            } else {
                dialogPermissions(context, launchSettingResultActivity, callbackGranted)
            }
        }

        /**
         * Asks for the camera and the photo library (SwatPermissions.Camera and Gallery) and runs
         * callbackGranted once all are granted. After a permanent denial it explains the camera
         * access and opens the app's settings page, as requestPermission does for location.
         */
        fun requestPermissionCamera(
            context: Context,
            launchSettingResultActivity: ActivityResultLauncher<Intent>,
            callbackGranted: () -> Unit
        ) {
            // Camera comes first, followed by the API-dependent gallery names; for example, when
            // isAndroidTiramisuAndAbove() is true this is [CAMERA, READ_MEDIA_IMAGES].
            val permissions = listOf(SwatPermissions.Camera.PERMISSION) + SwatPermissions.Gallery.permissions
            Dexter.withContext(context)
                .withPermissions(permissions)
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                        // A null report ends the callback with no grant and no dialog.
                        report ?: return
                        if (report.areAllPermissionsGranted()) {
                            callbackGranted()
                        }
                        // Checked separately from the grant test, but a report with a permanent
                        // denial is never all-granted, so at most one of the two branches acts.
                        if (report.isAnyPermissionPermanentlyDenied) {
                            MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme)
                                .setTitle(context.getString(R.string.alertcameraIsNotGrantedtitle))
                                .setMessage(context.getString(R.string.alertcameraIsNotGrantedmessage))
                                .setPositiveButton(context.getString(R.string.buttonok)) { _, _ ->
                                    openSettings(context, launchSettingResultActivity)
                                }
                                .show()
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: MutableList<PermissionRequest>?,
                        token: PermissionToken?
                    ) {
                        // Shows no custom rationale and lets Dexter go straight on to the system
                        // prompt, so in this flow an explanation appears only after a permanent
                        // denial.
                        token?.continuePermissionRequest()
                    }
                }).check()
        }

        /**
         * Joins seven string lines with newlines, including a trailing one, into one message.
         * callback runs only from OK, which is why callers use it both to start a request and to
         * open settings.
         */
        fun showLocationPermissionAlert(context: Context, callback: () -> Unit) {
            val dialogBuilder = MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme)
            val message = context.getString(R.string.alertlocationCommonAccessMessageLine1)+ "\n" +
                    context.getString(R.string.alertlocationCommonAccessMessageLine2)+ "\n" +
                    context.getString(R.string.alertlocationCommonAccessMessageLine2Point1)+ "\n" +
                    context.getString(R.string.alertlocationCommonAccessMessageLine3)+ "\n" +
                    context.getString(R.string.alertlocationCommonAccessMessageLine4)+ "\n" +
                    context.getString(R.string.alertlocationCommonAccessMessageLine4Point1)+ "\n" +
                    context.getString(R.string.alertlocationCommonAccessMessageLine4Point3) + "\n"

            dialogBuilder.setTitle(context.getString(R.string.alertlocationBGAccessTitle))
            dialogBuilder.setMessage(message)
            dialogBuilder.setPositiveButton(context.getString(R.string.buttonok)) { _, _ ->
                callback()
            }
            dialogBuilder.show()
        }

        /**
         * Builds the list by API level: below Q (API 29) only fine and coarse location are
         * requested, because background location is a separate permission only from Q onward.
         */
        private fun dialogPermissions(
            context: Context,
            launchSettingResultActivity: ActivityResultLauncher<Intent>,
            callbackGranted: () -> Unit
        ) {

            val listPermission = mutableListOf(
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                listPermission.add(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }

            // Same listener shape as the camera flow, except that a permanent denial reuses the
            // location explanation dialog and opens settings from its OK button.
            Dexter.withContext(context)
                .withPermissions(listPermission
                )
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                        report?.let {
                            if (it.areAllPermissionsGranted()) {
                                callbackGranted()
                            }

                            if (it.isAnyPermissionPermanentlyDenied) {
                                showLocationPermissionAlert(context) {
                                    openSettings(context, launchSettingResultActivity)
                                }
                            }
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: MutableList<PermissionRequest>?,
                        token: PermissionToken?
                    ) {
                        token?.continuePermissionRequest()
                    }
                }).check()
        }

        /**
         * Targets this app's own details page with a package URI built from packageName; launching
         * through the caller's launcher gives the caller a result callback when the user comes
         * back.
         */
        fun openSettings(context: Context, launchSettingResultActivity: ActivityResultLauncher<Intent>) {

            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", context.packageName, null)
            intent.data = uri

            launchSettingResultActivity.launch(intent)
        }


    }

}
