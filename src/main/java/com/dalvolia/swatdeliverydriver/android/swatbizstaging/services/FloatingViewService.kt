/*
 * A started foreground service that follows the whole app's foreground and background state
 * through ProcessLifecycleOwner. When the app goes to the background and overlay permission is
 * granted, it posts an ongoing notification and shows a floating view through FloatingViewHelper.
 * When the app returns to the foreground, it removes the view and drops foreground status. The
 * companion keeps a process-wide running flag. Every change to that flag goes through
 * setServiceIsRunning, which also passes it to BreakAlertNotification.setAllowShowing. onDestroy
 * and onTaskRemoved remove the view and clear the flag.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.services

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.notification.BreakAlertNotification
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.MainActivity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import java.util.concurrent.atomic.AtomicBoolean

class FloatingViewService : Service(), DefaultLifecycleObserver {

    companion object {
        private const val NOTIFICATION_GROUP = "SWAT_TRACKING"
        private const val CHANNEL_ID = "SWAT_TRACKING_LOCATION"
        private const val CHANNEL_NAME = "Swat tracking location"
        private const val CHANNEL_DESCRIPTION = "Tracking location channel"

        private const val CLICK_NOTIFICATION_ACTION = "SWAT-CLICK-NOTIFICATION"
        private const val BUBBLE_NOTIFICATION_TITLE = "SWAT Driver's bubble is showing"
        private const val BUBBLE_NOTIFICATION_TEXT = "Tap this notification or the bubble to open app..."

        /**
         * Shared by all companion callers and by every service instance in the process; it is read
         * before starting and written only through setServiceIsRunning.
         */
        private val isServiceRunning = AtomicBoolean(false)

        /**
         * When the flag is already true, no start request is sent, so repeated calls don't issue
         * another startForegroundService; the flag ends up true either way.
         */
        fun startService(context: Context) {
            if (!isServiceRunning.get()) {
                val intent = Intent(context, FloatingViewService::class.java)
                // A foreground start obliges the service to call startForeground soon, which
                // onStartCommand does through showForegroundNotification.
                ContextCompat.startForegroundService(context, intent)
            }
            setServiceIsRunning(true)
        }

        /**
         * The flag is cleared whether or not the service was actually running.
         */
        fun stopService(context: Context) {
            val intent = Intent(context, FloatingViewService::class.java)
            context.stopService(intent)
            setServiceIsRunning(false)
        }

        fun setServiceIsRunning(isRunning: Boolean) {
            isServiceRunning.set(isRunning)
            BreakAlertNotification.setAllowShowing(isServiceRunning.get())
        }
    }

    /**
     * This is the process lifecycle, not an activity's, so onStart and onStop below mean the app
     * as a whole entered the foreground or the background.
     */
    private val lifecycle by lazy { ProcessLifecycleOwner.get().lifecycle }

    override fun onCreate() {
        super<Service>.onCreate()
        // A newly added observer is first brought up to the lifecycle's current state, so if the
        // app is already visible, onStart runs right away.
        lifecycle.addObserver(this)
    }

    /**
     * App is in the foreground: the bubble is hidden and foreground status dropped, which also
     * sets the flag to false.
     */
    override fun onStart(owner: LifecycleOwner) {
        FloatingViewHelper.removeView()
        removeForegroundNotification()
    }

    override fun onStop(owner: LifecycleOwner) {
        // Without overlay permission, nothing is posted or drawn.
        if (!checkingDrawOverlaysPermission()) {
            return
        }

        showForegroundNotification()

        // The callback stops this service if the helper invokes it.
        FloatingViewHelper.initFloatingView(this) {
            stopSelf()
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Each start command re-posts the foreground notification; START_STICKY asks the system to
     * recreate the service after it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        showForegroundNotification()
        return START_STICKY
    }

    private fun showForegroundNotification() {
        // From API 34 a foreground service type must be passed, here special use; both branches
        // use id 100, so re-posting replaces the same notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(
                100,
                initializeNotification(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            )
        } else {
            startForeground(100, initializeNotification())
        }
        setServiceIsRunning(true)
    }

    private fun removeForegroundNotification() {
        // Removes the notification and foreground state, but the service itself keeps running.
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
        setServiceIsRunning(false)
    }

    override fun onDestroy() {
        // Unregistering first keeps lifecycle callbacks from reaching a destroyed service.
        lifecycle.removeObserver(this)
        FloatingViewHelper.removeView()
        setServiceIsRunning(false)
        stopSelf()
        super<Service>.onDestroy()
    }

    /**
     * Runs when the app's task is swiped away; the view and flag are cleared, but the service is
     * not stopped here.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        FloatingViewHelper.removeView()
        setServiceIsRunning(false)
    }

    private fun checkingDrawOverlaysPermission(): Boolean {
        val context = this
        // Below Android O this returns false, so no bubble is shown there.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Settings.canDrawOverlays(context)
    }

    private fun initializeNotification(): Notification {
        val context = this

        val channelNotification = NotificationChannelCompat.Builder(
            CHANNEL_ID,
            NotificationManagerCompat.IMPORTANCE_HIGH
        )
            .setName(CHANNEL_NAME)
            .setDescription(CHANNEL_DESCRIPTION)
            .setVibrationEnabled(true)
            .build()

        val notificationManager = NotificationManagerCompat.from(context)
        // Creating a channel whose id already exists doesn't duplicate it, so this can run on
        // every post.
        notificationManager.createNotificationChannel(channelNotification)

        val intentAction = Intent(context, MainActivity::class.java).apply {
            action = CLICK_NOTIFICATION_ACTION
        }

        // Same request code, intent and flags give back a matching PendingIntent rather than a new
        // one on each post.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intentAction,
            PendingIntent.FLAG_IMMUTABLE
        )

        val primaryColor = ContextCompat.getColor(context, R.color.orange)

        // Ongoing, so the user can't swipe it away; sound is disabled and the notification is
        // silent.
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(BUBBLE_NOTIFICATION_TITLE)
            .setContentText(BUBBLE_NOTIFICATION_TEXT)
            .setSound(null)
            .setSilent(true)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSmallIcon(R.drawable.ic_logo)
            .setGroup(NOTIFICATION_GROUP)
            .setOngoing(true)
            .setColor(primaryColor)
            .setDefaults(Notification.DEFAULT_VIBRATE)
            .build()
    }
}
