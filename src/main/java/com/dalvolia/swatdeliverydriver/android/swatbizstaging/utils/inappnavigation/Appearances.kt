/*
 * Picks colors, labels and background drawables for the in-app navigation screen from a
 * DrivingStateMode, a DrivingProgressState or a boolean flag. Each method chooses a resource ID
 * from its input and, for colors and strings, resolves it through the given Context. Mode checks
 * use the isDriving, isOnStandby and isOnBreak extensions. Nothing is cached, so each call reads
 * the resource again.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation

import android.content.Context
import androidx.core.content.ContextCompat
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R

object Appearances {

    /**
     * OnBreak gives white and HotStandby gives yellow, while Driving and Nothing both fall through
     * to mid_night.
     */
    fun stateColor(stateMode: DrivingStateMode, context: Context): Int {
        val colorRes = when {
            stateMode.isOnBreak() -> R.color.white
            stateMode.isOnStandby() -> R.color.yellow
            else -> R.color.mid_night
        }
        return ContextCompat.getColor(context, colorRes)
    }

    fun menuColor(stateMode: DrivingStateMode, context: Context): Int {
       // Only Driving gets mid_night; HotStandby, OnBreak and Nothing all get white.
       val colorRes = if (stateMode.isDriving()) R.color.mid_night
        else R.color.white
        return ContextCompat.getColor(context, colorRes)
    }

    fun dividerColor(stateMode: DrivingStateMode, context: Context): Int {
        val colorRes = when {
            stateMode.isOnStandby() -> R.color.yellow
            else -> R.color.light_gray
        }
        return ContextCompat.getColor(context, colorRes)
    }

    /**
     * Delegates to stateColor so the status text matches it: white on break, yellow on standby,
     * mid_night otherwise.
     */
    fun statusTextColor(stateMode: DrivingStateMode, context: Context): Int {
        return stateColor(stateMode, context)
    }

    fun statusTextLabel(stateMode: DrivingStateMode, context: Context): String {
        // Only standby and break have a string resource; for Driving and Nothing the else branch
        // returns a fixed literal straight out of the function and getString is skipped.
        val resString = when {
            stateMode.isOnStandby() -> R.string.labelonStandby
            stateMode.isOnBreak() -> R.string.labelonBreak
            else -> {
                return "hidden: while driving"
            }
        }
        return context.getString(resString)
    }

    fun titleTextColor(stateMode: DrivingStateMode, context: Context): Int {
        val colorRes = when {
            stateMode.isDriving() -> R.color.mid_night
            else -> R.color.white
        }
        return ContextCompat.getColor(context, colorRes)
    }

    fun driverScheduledTextColor(stateMode: DrivingStateMode, context: Context): Int {
        val colorRes = when {
            stateMode.isDriving() -> R.color.mid_night
            else -> R.color.white
        }
        return ContextCompat.getColor(context, colorRes)
    }

    fun subtitleTextColor(stateMode: DrivingStateMode, context: Context): Int {
        val colorRes = when {
            stateMode.isDriving() -> R.color.mid_night
            else -> R.color.dark_grey
        }
        return ContextCompat.getColor(context, colorRes)
    }

    /**
     * Pairs with DrivingProgressState.parse: a positive difference gives EARLY and blue, a
     * negative one gives LATE and orange, and ON_TIME, including a null difference, falls to
     * green_darker.
     */
    fun timeDiffTextColor(drivingProgressState: DrivingProgressState, context: Context): Int {
        val colorRes = when(drivingProgressState) {
            DrivingProgressState.EARLY -> R.color.blue
            DrivingProgressState.LATE -> R.color.orange
            else -> R.color.green_darker
        }
        return ContextCompat.getColor(context, colorRes)
    }

    fun buttonBackgroundColor(stateMode: DrivingStateMode, context: Context): Int {
        val colorRes = when {
            stateMode.isDriving() -> R.color.mid_night
            else -> R.color.white
        }
        return ContextCompat.getColor(context, colorRes)
    }

    fun buttonTextColor(stateMode: DrivingStateMode, context: Context): Int {
        val colorRes = when {
            stateMode.isDriving() -> R.color.white
            else -> R.color.mid_night
        }
        return ContextCompat.getColor(context, colorRes)
    }

    /**
     * Every mode other than Driving, including HotStandby and Nothing, gets the end-break label.
     */
    fun buttonTextLabel(stateMode: DrivingStateMode, context: Context): String {
        val textRes = when {
            stateMode.isDriving() -> R.string.labelIHaveArrived
            else -> R.string.buttonendBreak
        }
        return context.getString(textRes)
    }

    /**
     * Inverse of buttonBackgroundColor: while driving the container is white behind a mid_night
     * button, otherwise a mid_night container holds a white button.
     */
    fun containerBackgroundColor(stateMode: DrivingStateMode, context: Context): Int {
        val colorRes = when {
            stateMode.isDriving() -> R.color.white
            else -> R.color.mid_night
        }
        return ContextCompat.getColor(context, colorRes)
    }

    /**
     * Orange once the break limit is exceeded, white before that.
     */
    fun breakTimerTextColor(context: Context, isExceedBreakLimit: Boolean): Int {
        return if (isExceedBreakLimit) ContextCompat.getColor(context, R.color.orange)
        else ContextCompat.getColor(context, R.color.white)
    }

    /**
     * The four connectDelivery methods share one flag: false gives white text, the plain stroke
     * background, the offline label and the go-online label, while true gives blue_2 text and the
     * pending-orders background and labels.
     */
    fun connectDeliveryScreenStatusTextColor(context: Context, isEmptyWaypoints: Boolean): Int {
        return if (isEmptyWaypoints.not()) ContextCompat.getColor(context, R.color.white)
        else ContextCompat.getColor(context, R.color.blue_2)
    }

    /**
     * Returns the drawable ID itself rather than a resolved value, so no Context is needed.
     */
    fun connectDeliveryBackgroundRes(isEmptyWaypoints: Boolean): Int {
        return if (isEmptyWaypoints.not()) R.drawable.bg_stroke_small_connect_delivery
        else R.drawable.bg_stroke_small_connect_delivery_pending_orders
    }

    fun connectDeliveryStatusLabel(context: Context, isEmptyWaypoints: Boolean): String {
        return if (isEmptyWaypoints.not()) context.getString(R.string.labeloffline)
        else context.getString(R.string.labelpendingOrders)
    }

    fun connectDeliveryGoOnlineButtonLabel(context: Context, isEmptyWaypoints: Boolean): String {
        return if (isEmptyWaypoints.not()) context.getString(R.string.buttongoOnline)
        else context.getString(R.string.labelreceiveOrderTransfer)
    }
}
