/*
 * Holds process-wide break-alert state in a companion object. One atomic flag records whether the
 * alert is posted and gates new posts. Another holds a show toggle. clear cancels the posted alert
 * and resets the visible flag, so the next fire request can post again.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import java.util.concurrent.atomic.AtomicBoolean

interface BreakAlertNotification {

    fun fireNotification()

    fun isVisible(): Boolean

    fun setVisible(visible: Boolean)

    companion object {
        // Notification id shared by notify in the worker and cancel in clear; both must use the
        // same value.
        const val NOTIFICATION_RESOURCE_ID = 1122867

        private val notificationVisible = AtomicBoolean(false)

        private val allowShowing = AtomicBoolean(false)

        const val NOTIFICATION_CHANNEL_NAME = "Break Notification Channel"

        const val NOTIFICATION_ID = "in_app_nav_break_notification_id"

        const val NOTIFICATION_DESC = "In App navigation notification"

        const val NOTIFICATION_BREAK_DELETE_INTENT_ACTION = "break_notification_delete_intent"

        internal fun setVisible(visible: Boolean) {
            notificationVisible.set(visible)
        }

        internal fun isVisible(): Boolean = notificationVisible.get()

        fun setAllowShowing(value: Boolean) {
            allowShowing.set(value)
        }

        fun isAllowShowing(): Boolean = allowShowing.get()

        fun clear(context: Context) {
            val notificationManager = NotificationManagerCompat.from(context)
            notificationManager.cancel(NOTIFICATION_RESOURCE_ID)
            setVisible(false)
        }
    }
}
