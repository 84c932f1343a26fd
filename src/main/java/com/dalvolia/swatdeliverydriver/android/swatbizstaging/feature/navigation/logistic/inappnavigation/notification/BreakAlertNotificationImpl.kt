/*
 * Posts a break alert through WorkManager. fireNotification enqueues a one-off NotificationWorker
 * only while the shared visible flag is false. Once it runs, the worker builds the high-importance
 * channel, posts a styled notification, speaks the message and sets the flag true. Visibility
 * lives in the BreakAlertNotification companion, so this singleton and the worker, which
 * WorkManager creates separately, see the same state. Until clear resets the flag, further fire
 * requests do nothing.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.notification

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.notification.BreakAlertNotification.Companion.NOTIFICATION_BREAK_DELETE_INTENT_ACTION
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.notification.BreakAlertNotification.Companion.NOTIFICATION_CHANNEL_NAME
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.notification.BreakAlertNotification.Companion.NOTIFICATION_DESC
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.notification.BreakAlertNotification.Companion.NOTIFICATION_ID
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.notification.BreakAlertNotification.Companion.NOTIFICATION_RESOURCE_ID
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.formatParenthesisMap
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.tts.Tts
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BreakAlertNotificationImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : BreakAlertNotification {

    override fun fireNotification() {
        // The flag is read here but set only when the worker runs, so it blocks repeats only after
        // the first post has completed.
        if (!BreakAlertNotification.isVisible()) {
            val alertTimeToWork = OneTimeWorkRequest
                .Builder(NotificationWorker::class.java)
                .build()
            WorkManager.getInstance(context).enqueue(alertTimeToWork)
        }
    }

    /**
     * Both overrides delegate to the companion, so callers going through the interface and the
     * worker share one flag.
     */
    override fun isVisible(): Boolean {
        return BreakAlertNotification.isVisible()
    }

    override fun setVisible(visible: Boolean) {
        BreakAlertNotification.setVisible(visible)
    }

    /**
     * WorkManager's default factory builds workers by reflection through this (Context,
     * WorkerParameters) constructor, so the class is nested rather than inner and keeps that
     * signature.
     */
    class NotificationWorker(
        private val context: Context,
        params: WorkerParameters
    ) : Worker(context, params) {

        private val notificationManager by lazy {
            NotificationManagerCompat.from(context)
        }

        /**
         * Returns success on each run, so WorkManager does not retry the request.
         */
        override fun doWork(): Result {
            showNotification()
            BreakAlertNotification.setVisible(true)
            return Result.success()
        }

        private fun showNotification() {
            // On Android 13 and later, posting needs the runtime POST_NOTIFICATIONS grant; without
            // it the method returns before building the channel, notifying or speaking. Older
            // versions skip the check.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED)
            ) {
                return
            }
            // The channel must exist before notify on Android 8 and later; creating it again with
            // the same id does not reset the importance already set, so calling it on every post
            // keeps the existing channel settings.
            buildChannel()
            // The title string is passed a map that pairs the key icon with an alarm clock emoji.
            val textTitle =
                context.getString(R.string.alerttimeToGoToNextStopTitle)
                    .formatParenthesisMap(mapOf(Pair("icon", "⏰")))
            val textContent =
                context.getString(R.string.alerttimeToGoToNextStopMessage)

            val notification = body(title = textTitle, message = textContent)
            notificationManager.notify(NOTIFICATION_RESOURCE_ID, notification)
            logD("notification fired!", "SWAT-BREAK")
            // The same message text that goes into the notification body is also spoken aloud.
            Tts.speak(context, textContent)
        }

        private fun buildChannel() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // NOTIFICATION_ID serves as the channel id here and in the NotificationCompat
                // builder in body, which ties the notification to this channel.
                val builder = NotificationChannelCompat
                    .Builder(
                        NOTIFICATION_ID,
                        NotificationManagerCompat.IMPORTANCE_HIGH
                    )
                val channel = builder.setName(NOTIFICATION_CHANNEL_NAME)
                    .setImportance(NotificationManagerCompat.IMPORTANCE_HIGH)
                    .setDescription(NOTIFICATION_DESC)
                    .setVibrationEnabled(true)
                    .build()
                notificationManager.createNotificationChannel(channel)
            }
        }

        /**
         * Tapping the notification opens the activity resolved by getMainClazz. FLAG_IMMUTABLE
         * keeps the system from filling in the intent, and request code 0 means repeated calls
         * resolve to the same PendingIntent.
         */
        private fun notificationIntent(): PendingIntent {
            val intent: Intent = Intent(context, getMainClazz())
            val pendingIntentFlags = PendingIntent.FLAG_IMMUTABLE
            return PendingIntent.getActivity(context, 0, intent, pendingIntentFlags)
        }

        private fun body(
            title: String,
            message: String
        ): Notification {
            // Dismissing the notification sends a broadcast with this action; FLAG_ONE_SHOT lets
            // that PendingIntent fire only once.
            val deleteIntent = Intent(NOTIFICATION_BREAK_DELETE_INTENT_ACTION)
            val pendingIntentFlags = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            val deleteNotificationIntent = PendingIntent.getBroadcast(
                context,
                0,
                deleteIntent,
                pendingIntentFlags,

                )
            // R.color.mid_night colors the title and body text through spans, while R.color.orange
            // becomes the accent color applied to the small icon.
            val textColorInt = ContextCompat.getColor(context, R.color.mid_night)
            val iconColor = ContextCompat.getColor(context, R.color.orange)
            return NotificationCompat
                .Builder(
                    context,
                    NOTIFICATION_ID
                )
                .setContentTitle(
                    contentTitle(
                        textColorInt = textColorInt,
                        title = title
                    )
                )
                .setContentText(
                    contentText(
                        textColorInt = textColorInt,
                        message = message
                    )
                )
                // Notification icon, to remain same color, it should be a monochrome
                .setSmallIcon(R.drawable.ic_notification_break)
                .setContentIntent(notificationIntent())
                .setDefaults(0)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setGroupSummary(false)
                .setGroup(null)
                .setSortKey("A")
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setDeleteIntent(deleteNotificationIntent)
                .setLargeIcon(largeIcon())
                .setColor(iconColor)
                .build()
        }

        @Suppress("SameParameterValue")
        private fun contentTitle(
            textColorInt: Int,
            title: String,
        ): CharSequence {
            // Both spans start at the empty builder's length 0 and end after the title, so the
            // whole title is bold and colored; for a 12-character title, each covers 0 to 12.
            // INCLUSIVE_EXCLUSIVE would extend them to text inserted at the start but not at the
            // end.
            return SpannableStringBuilder().apply {
                val colorSpan = ForegroundColorSpan(textColorInt)
                val start = length
                val boldSpan = StyleSpan(Typeface.BOLD)
                val boldStart = length
                append(title)
                setSpan(boldSpan, boldStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(colorSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }.run {
                // Wrapping in SpannedString returns an immutable copy carrying the same spans.
                SpannedString(this)
            }
        }

        @Suppress("SameParameterValue")
        private fun contentText(
            textColorInt: Int,
            message: String,
        ): CharSequence {
            // Same pattern as contentTitle but with only the color span, so the body is not bold.
            return SpannableStringBuilder().apply {
                val colorSpan = ForegroundColorSpan(textColorInt)
                val start = length
                append(message)
                setSpan(colorSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }.run {
                SpannedString(this)
            }
        }

        /**
         * Decodes the large icon bitmap from resources on each build of the notification.
         */
        private fun largeIcon(): Bitmap {
            return BitmapFactory.decodeResource(
                context.resources,
                R.drawable.ic_notification_break_large
            )
        }

    }

    /**
     * Records the current length, runs builderAction to append text, then spans everything
     * appended with the typeface's style. A null typeface falls back to Typeface.DEFAULT, whose
     * style is normal.
     */
    fun SpannableStringBuilder.font (
        typeface: Typeface? = null,
        builderAction: SpannableStringBuilder.() -> Unit
    ): SpannableStringBuilder {
        val startIndex = length
        val typefaceValue = typeface ?: Typeface.DEFAULT
        val style = StyleSpan(typefaceValue.style)
        builderAction()
        setSpan(style, startIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return this
    }

    companion object {

        /**
         * Loads the main activity class by name through reflection, which throws
         * ClassNotFoundException if no class with that name exists in the app.
         */
        private fun getMainClazz(): Class<*> {
            val className = "com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.MainActivity"
            return Class.forName(className)
        }
    }

}
