/*
 * Drives the on-break panel of in-app delivery navigation through a layout binding that the caller
 * attaches and detaches. While a binding is held, it fills in the driver name, the planned break
 * length in hours and minutes, and a running timer whose text format and color come from a
 * BreakPageDataDisplay. The update methods do nothing when no binding is held. Visibility is
 * cached, so the root view is toggled only when the requested value changes. Break sessions are
 * saved in Preferences, and the stored start timestamp is kept while the vehicle id stays the
 * same.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation

import android.content.res.ColorStateList
import android.view.View
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.databinding.LayoutOnBreakDeliveryBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.contract.InAppNavDeliveryOnBreakViewContract
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.display.BreakPageDataDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.navigation.BreakTimeSession
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.TimerUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.formatParenthesisArgs
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.formatParenthesisMap
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation.Appearances
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logError

import java.util.Date

class InAppNavDeliveryOnBreakView(
    private val preferences: Preferences
) : InAppNavDeliveryOnBreakViewContract {

    /**
     * Nullable so that onDetach can drop the layout; calls made through ?. skip their work while
     * detached.
     */
    private var binding: LayoutOnBreakDeliveryBinding? = null
    /**
     * Cached state starting at false, and isVisible reports this rather than the view's own
     * visibility, so a first call with false never touches the root view.
     */
    private var visible: Boolean = false
    /**
     * One instance is reused for every timer refresh, and update must run before each format call.
     */
    private var timerUtils: TimerUtils = TimerUtils()

    override fun onAttach(binding: LayoutOnBreakDeliveryBinding) {
        this.binding = binding

        this.binding?.btnEndBreak?.setLoadingIndicatorColor()
    }

    override fun onDetach() {
        binding = null
    }

    override fun setVisible(
        from: String,
        visible: Boolean,
        currentVehicleId: Int,
        breakId: String
    ) {
        // Only a change reaches the view, so repeated calls with the same value are no-ops.
        if (this.visible != visible) {
            this.visible = visible
            binding?.root?.isVisible = visible
        }
    }

    override fun isVisible(): Boolean = visible

    /**
     * Refreshes all three labels in one pass; the timer header is left as it is when data is null.
     */
    override fun onBreakTimerStarted(owner: LifecycleOwner, durationInSeconds: Long, driverName: String, data: BreakPageDataDisplay?) {
        updateDriverName(driverName)
        updateBreakTime(durationInSeconds)
        updateTimerHeader(data)
    }

    /**
     * Listeners attach to the views of the current binding only, so after attaching a new binding
     * they have to be set again.
     */
    override fun setOnButtonsClickListener(buttonsClickListener: OnButtonsClickListener) {
        binding?.btnEndBreak?.setOnClickListener { buttonsClickListener.onEndBreakClicked() }
        binding?.btnViewFullRoute?.setOnClickListener { buttonsClickListener.onViewFullRouteClicked() }
        binding?.ivMenu?.setOnClickListener { buttonsClickListener.onMenuClicked(it) }
    }

    override fun onEndBreakError() {
        // Requires an attached binding, since the context comes from its root view.
        Toast.makeText(binding!!.root.context, "something went wrong during End Break, please try again!", Toast.LENGTH_SHORT).show()
    }

    override fun updateTimerHeader(data: BreakPageDataDisplay?) {
        if (data == null) {
            return
        }

        binding?.let {
            timerUtils.update(data.seconds)

            val time = if (data.isExceedAnHour) timerUtils.hhMMssFormat() else timerUtils.hhMMFormat()
            // One color is used for both the text and the indicator tint, so both switch together
            // when isReachToBreakDurationLimit changes.
            val color = Appearances.breakTimerTextColor(it.root.context, data.isReachToBreakDurationLimit)

            it.tvTimer.setTextColor(color)
            it.tvTimer.text = time
            it.ivIndicator.backgroundTintList = ColorStateList.valueOf(color)
        }
    }

    override fun updateDriverName(driverName: String) {
        binding?.let {
            val driverNameLabel = it.root.context.getString(R.string.labeldriverName)
            it.tvDriverName.text = driverNameLabel.formatParenthesisArgs(driverName)
        }
    }

    override fun updateBreakTime(durationInSeconds: Long) {
        binding?.let {
            val breakTimeLabel = it.root.context.getString(R.string.labelbreakTimeParam)
            // For example, 5400 seconds gives hour 5400/3600 = 1 and minute (5400%3600)/60 = 30;
            // leftover seconds are dropped by integer division.
            val breakDuration = breakTimeLabel.formatParenthesisArgs(
                it.root.context.getString(R.string.labelbreakDurationFormat)
                    .formatParenthesisMap(
                        mapOf(
                            "hour" to durationInSeconds / 3600,
                            "minute" to (durationInSeconds % 3600) / 60
                        )
                    )
            )
            it.tvBreakDuration.text = breakDuration
        }
    }

    override fun recordBreakSession(currentVehicleId: Int, breakId: String) {
        // Any exception while building or storing the session is logged and swallowed, so callers
        // never see a failure.
        try {
            val breakTimeSession = getBreakTimeSession(currentVehicleId, breakId)
            preferences.breakTimeSession = breakTimeSession
            logD("session recorded: ${breakTimeSession.timeStampEpochMillis} | break-id: ${breakTimeSession.breakNodeGroupId} | vehicle: ${breakTimeSession.vehicleId}", "SWAT-BREAK")
        } catch (e: Exception) {
            logError(e, TAG)
        }
    }

    // Keeps the stored session as long as it belongs to the same vehicle.
    private fun getBreakTimeSession(vehicleId: Int, breakId: String): BreakTimeSession {
        val currentTimeMillis = Date().time
        val breakTimeSession = preferences.breakTimeSession

        // With vehicle 7 stored and a call for vehicle 7, the stored record is returned unchanged
        // even if breakId differs, keeping its original timestamp and breakNodeGroupId.
        if (breakTimeSession == null || vehicleId != breakTimeSession.vehicleId) {
            return BreakTimeSession(
                vehicleId = vehicleId,
                timeStampEpochMillis = currentTimeMillis,
                breakNodeGroupId = breakId
            )
        }
        return breakTimeSession
    }

    /**
     * Callbacks wired up by setOnButtonsClickListener; onMenuClicked receives the menu view that
     * was tapped.
     */
    interface OnButtonsClickListener {
        fun onEndBreakClicked()

        fun onViewFullRouteClicked()

        fun onMenuClicked(view: View)
    }

    companion object {
        /**
         * Used for error logs only; the debug log in recordBreakSession uses its own tag.
         */
        private const val TAG = "InAppNavDeliveryOnBreakView"
    }
}
