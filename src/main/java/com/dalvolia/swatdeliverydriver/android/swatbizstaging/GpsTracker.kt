/*
 * Runs a foreground service that shows a draggable floating icon and tracks the device's GPS
 * position. Each start command posts the foreground notification, rebuilds the floating icon and
 * then calls refreshLocationData. That call either asks the user to open location settings when
 * GPS is off, or registers for GPS updates and seeds the position from the last known fix. Every
 * stored fix goes through saveLocationData into the observable location property, which broadcasts
 * it locally. In-process clients reach the instance through LocalBinder to refresh the position or
 * hide and show the icon, and onDestroy removes both the updates and the icon.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging

import android.app.AlertDialog
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.mapbox.android.core.permissions.PermissionsListener

import jp.co.recruit_lifestyle.android.floatingview.FloatingViewListener
import jp.co.recruit_lifestyle.android.floatingview.FloatingViewManager

import kotlin.properties.Delegates

import timber.log.Timber

/**
 * Receives fixes as a LocationListener and refreshes location after a permission grant. Its
 * floating-view callbacks and provider callbacks are left empty.
 */
class GpsTracker: Service(), LocationListener, PermissionsListener, FloatingViewListener {
    /**
     * Replaced by every initFloatingView call; hideFloatingView and showFloatingView do nothing
     * until it has been set once.
     */
    private var floatView: ImageView? = null
    private val binder: IBinder = LocalBinder()
    /**
     * Stays null until the first start command; a new manager is created on every start.
     */
    private var floatingViewManager: FloatingViewManager? = null

    // Flag for GPS status
    private var isGPSEnabled = false

    // Declaring a Location Manager
     protected var locationManager: LocationManager? = null

    // Location; every change is broadcast locally
    private var location: Location? by Delegates.observable<Location?>(null) { _, _, newValue ->
        val intent = Intent(MESSAGE_LOCATION_INTENT)
        //send object via intent using extra field
        intent.putExtra(MESSAGE_LOCATION, newValue)
        // Runs on every assignment, including null and a repeat of the same fix, so listeners can
        // receive a broadcast whose extra is null.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    // Latitude
    private var latitude = 0.0

    // Longitude
    private var longitude = 0.0


    /**
     * Only logs the permissions; no explanation is shown.
     */
    override fun onExplanationNeeded(permissionsToExplain: List<String>) {
        Timber.e(permissionsToExplain.toString())
    }

    /**
     * A denial is ignored, so location stays whatever was stored before.
     */
    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            refreshLocationData()
        }
    }

    /**
     * Returns the cached location rather than waiting for a new fix. If GPS is off, it only shows
     * the settings dialog. Updates are registered only while no fix is stored, so once one exists,
     * later calls just return it.
     */
    fun refreshLocationData(): Location? {

        try {
            locationManager = getSystemService(LOCATION_SERVICE) as LocationManager

            // Getting GPS status
            isGPSEnabled =
                locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)

            if (!isGPSEnabled) {
                showSettingsAlert()
            } else if (isGPSEnabled) {
                if (location == null) {
                    // Asks for GPS fixes spaced at least 10000 ms and 10 m apart, delivered to
                    // onLocationChanged.
                    locationManager!!.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        MIN_TIME_BW_UPDATES,
                        MIN_DISTANCE_CHANGE_FOR_UPDATES.toFloat(),
                        this
                    )
                    if (locationManager != null) {
                        // The last known fix may be null; location then stays null, and the next
                        // refresh registers for updates again.
                        saveLocationData(locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER))
                    }
                }
            }
        } catch (e: Exception) {
            // Location lookup failures are ignored; the last known value is returned
        }

        return location
    }

    /**
     * Assigns the property even for null, which triggers a broadcast. Latitude and longitude keep
     * their previous values when the fix is null.
     */
    fun saveLocationData(location: Location?) {
        this.location = location
        if (location != null) {
            latitude = location.latitude
            longitude = location.longitude
        }
    }

    /**
     * Stop using GPS listener Calling this function will stop using GPS in your
     * app
     */
    fun stopUsingGPS() {
        // The safe call makes this a no-op when refreshLocationData has never run.
        locationManager?.removeUpdates(this@GpsTracker)
    }


    override fun onLocationChanged(location: Location) {
        val curLoc = location
        // A fix whose accuracy is nonzero and below -1 stops the updates instead of being stored;
        // a fix with accuracy 5.0 or 0.0 is saved.
        if (curLoc.accuracy != 0f && curLoc.accuracy < -1) {
            locationManager!!.removeUpdates(this)
        } else {
            saveLocationData(curLoc)
        }
    }

    override fun onProviderDisabled(provider: String) {}
    override fun onProviderEnabled(provider: String) {}
    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}
    /**
     * Every bind intent gets the same LocalBinder.
     */
    override fun onBind(intent: Intent): IBinder? {
        return binder
    }
    /**
     * Function to show settings alert dialog On pressing Settings button will
     * launch Settings Options
     */
    fun showSettingsAlert() {
        // Built on the service context, so the dialog has no activity window of its own; its
        // window type is set further down.
        val alertDialog =
            AlertDialog.Builder(this@GpsTracker)

        // Setting Dialog Title
        alertDialog.setTitle(getString(R.string.alertgpsIsDisabledTitile))

        // Setting Dialog Message
        alertDialog
            .setMessage(getString(R.string.alertgpsIsDisabledMessage))

        // On pressing Settings button
        alertDialog.setPositiveButton(
            getString(R.string.buttonsettings)
        ) { _: DialogInterface?, _: Int ->
            val intent = Intent(ACTION_LOCATION_SOURCE_SETTINGS)
            // Starting an activity from a service context requires NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }

        // on pressing cancel button
        alertDialog.setNegativeButton(
            getString(R.string.buttoncancel)
        ) { dialog: DialogInterface, _: Int -> dialog.cancel() }

        // Showing Alert Message
        val dialog = alertDialog.create()
        // A dialog shown from a service needs an overlay window type: TYPE_APPLICATION_OVERLAY
        // from Android O, and TYPE_PHONE before that.
        dialog.window?.setType(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else WindowManager.LayoutParams.TYPE_PHONE
        )
        dialog.show()
    }
    /**
     * Lets clients in the same process call refreshLocationData or toggle the icon directly on the
     * service.
     */
    inner class LocalBinder : Binder() {
        val service: GpsTracker get() =  this@GpsTracker
    }
    /**
     * Runs on every start command from O on. Creating the same channel id again is allowed by
     * NotificationManager, so repeated starts do not fail.
     */
    private fun createNotificationChanel(){
        val id="com.getlocationbackground"
        val name="Background Service"
        val descriptionText=""
        val importance=NotificationManager.IMPORTANCE_NONE
        val mChannel= NotificationChannel(id,name,importance).apply {
            lightColor=Color.BLUE
            lockscreenVisibility=NotificationCompat.VISIBILITY_PRIVATE
        }
        val notificationManager=getSystemService(Context.NOTIFICATION_SERVICE)as NotificationManager
        notificationManager.createNotificationChannel(mChannel)
        val notification= NotificationCompat.Builder(this,id)
            .setOngoing(true )
            .setContentTitle(descriptionText)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setCategory(Notification.CATEGORY_SERVICE)
            .build()
        // Reuses NOTIFICATION_ID 1, so repeated starts replace the same notification instead of
        // adding new ones.
        startForeground(NOTIFICATION_ID,notification)
    }

    override fun onFinishFloatingView() {}
    override fun onDestroy() {
        super.onDestroy()
        // GPS updates are removed before the icon so no fix arrives for a service that is shutting
        // down.
        stopUsingGPS()
        if (floatingViewManager != null) {
            floatingViewManager!!.removeAllViewToWindow()
        }
    }
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        initFloatingView(intent)
        // START_STICKY lets the system restart the service with a null intent, which
        // initFloatingView handles by skipping the cutout inset.
        return START_STICKY
    }

    private fun initFloatingView(intent: Intent?) {
        // A channel is created from O on; older versions start in the foreground with an empty
        // Notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChanel()
        } else {
            startForeground(NOTIFICATION_ID, Notification())
        }

        // Clears any icon from an earlier start so repeated start commands do not stack icons.
        floatingViewManager?.removeAllViewToWindow()
        floatView = LayoutInflater.from(this)
            .inflate(R.layout.layout_floating, null, false) as ImageView
        // Tapping the icon opens the app's launcher activity.
        floatView!!.setOnClickListener {
            val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
            startActivity(launchIntent)
        }
        floatingViewManager = FloatingViewManager(this, this)
        // The cutout safe area comes only from the start intent and is skipped when the intent is
        // null.
        if (intent != null) {
            val safeInsetRect =
                intent.getParcelableExtra<Rect>(EXTRA_CUTOUT_SAFE_AREA)
            floatingViewManager!!.setSafeInsetRect(safeInsetRect)
        }
        // With the trash view disabled, the icon cannot be dragged away to dismiss it.
        floatingViewManager!!.setTrashViewEnabled(false)
        val options = FloatingViewManager.Options()
        options.moveDirection = 3
        floatingViewManager!!.addViewToWindow(floatView, options)

        // Runs last, after the service is in the foreground and the icon is on screen.
        refreshLocationData()
    }


    override fun onTouchFinished(isFinishing: Boolean, x: Int, y: Int) {}
    /**
     * Only switches the display mode; the icon stays attached to the window and can be shown
     * again.
     */
    fun hideFloatingView() {
        if (floatView != null) {
            floatingViewManager?.setDisplayMode(FloatingViewManager.DISPLAY_MODE_HIDE_ALWAYS)
        }
    }

    fun showFloatingView() {
        if (floatView != null) {
            floatingViewManager?.setDisplayMode(FloatingViewManager.DISPLAY_MODE_SHOW_ALWAYS)
        }
    }

    companion object {


        /**
         * Action and extra key of the local broadcast sent on every change of location.
         */
        val MESSAGE_LOCATION_INTENT = "message_location_intent"
        val MESSAGE_LOCATION = "message_location"

        private const val NOTIFICATION_ID = 1
        /**
         * Key of the Rect extra that initFloatingView passes to setSafeInsetRect.
         */
        val EXTRA_CUTOUT_SAFE_AREA = "cutout_safe_area"
        // The minimum distance to change Updates in meters
        private const val MIN_DISTANCE_CHANGE_FOR_UPDATES: Long = 10 // 10 meters
        // The minimum time between updates in milliseconds
        private const val MIN_TIME_BW_UPDATES = (1000 * 10 // 10 seconds
                ).toLong()
    }
}
