/*
 * Binds one waypoint summary row of the in-app navigation list: it fills in time, address,
 * passenger chips and pickup counters, then styles the row by its position and by whether a "too
 * early" row is shown above it. bind is the entry point and works out whether this row is the
 * featured one. It then hands off to setChipsViewMode, setDetailAppearance (which uses
 * darkenColorIfPossible) and remainingLabel. Each holder keeps one click listener per button and
 * gives it a new action on every bind, so a recycled row acts on the latest info. Instances come
 * only from newInstance.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewHolder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.databinding.AdapterInAppInfoItemsBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.navigation.WaypointSummaryDataInfo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.navigation.isFixedLocation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.SingleClickListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.convertDpToPx
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation.Appearances
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation.DrivingProgressState
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatMultiChipsUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatNodeMultiChipLabelsView
import kotlin.math.absoluteValue

/**
 * The private constructor makes newInstance the only way to build a holder, which keeps inflation
 * and listener wiring in one place.
 */
class InAppInfoViewHolder private constructor(
    binding: AdapterInAppInfoItemsBinding,
    private val infoClickListener: InAppInfoAdapter.OnInfoClickListener,
) : BaseViewHolder<AdapterInAppInfoItemsBinding>(binding) {

    /**
     * These listeners are created once per holder and reused across binds; consume gives each one
     * the action for the info that is currently bound.
     */
    private val chipsSingleClickListener = SingleClickListener()
    private val arriveSingleClickListener = SingleClickListener()
    private val googleMapSingleClickListener = SingleClickListener()

    fun bind(
        info: WaypointSummaryDataInfo,
        position: Int,
        isTooEarlyVisible: Boolean,
        isLoading: Boolean
    ) {

        // A too-early row takes position 0, so the featured row moves down by one. For example,
        // with isTooEarlyVisible true, position 1 gives true and position 0 gives false; with it
        // false, only position 0 is featured.
        val fullAppearance = if (isTooEarlyVisible) position == 1 else position == 0

        val itemStubText = DateTimeHelper.parseTime(info.scheduledTs)
        binding.tvTime.text = itemStubText
        binding.tvAddress.text = info.locationName

        with(binding.btnArrived) {
            hideLoading()
        }

        if (info.addressName.isNotEmpty()) {
            binding.tvAddressLocation.text = info.addressName
        } else {
            binding.tvAddressLocation.text = ""
        }

        val isShowingNewTag =
            fullAppearance && info.newRide
        // When a too-early row is shown, positions 0 and 1 get this flag and keep full opacity,
        // and every other row drops to 0.65 alpha.
        val isGreyLocation =
            isTooEarlyVisible && position <= 1
        // This is true only for position 0 when no too-early row is shown.
        val isShowDetails =
            fullAppearance && !isTooEarlyVisible
        binding.tvNewTag.isVisible = isShowingNewTag
        // isInvisible hides the dot but keeps its space, so position 1 stays aligned with the rows
        // around it.
        binding.divVerticalShape.isInvisible =
            isTooEarlyVisible && position == 1

        val alpha: Float = if (isGreyLocation) 1f else 0.65f
        // The dot is 18dp square on the detailed row and 10dp on other rows, converted to pixels
        // before it is applied to the layout params.
        val dimenSizeDp = if (isShowDetails) 18 else 10
        val size = dimenSizeDp.convertDpToPx()

        binding.tvAddress.alpha = alpha
        binding.tvAddressLocation.alpha = alpha
        binding.tvTime.alpha = alpha
        binding.divVerticalShape.alpha = alpha
        binding.divVerticalShape.updateLayoutParams {
            width = size
            height = size
        }

        setChipsViewMode(
            data = info,
        )

        // Fixed locations receive the button and the info so the listener can act on them, and
        // other waypoints report a plain arrival.
        arriveSingleClickListener.consume {
            if (info.isFixedLocation()) {
                infoClickListener
                    .onArrivedInFixedLocationTablet(binding.btnArrived, info)
            } else {
                infoClickListener
                    .onArrivedClicked()
            }
        }
        binding.btnArrived.setOnClickListener(arriveSingleClickListener)

        // This state sets the background colour, the new-tag tint and whether the time-difference
        // text is shown at all.
        val drivingProgressState = DrivingProgressState.parse(info.diffRemaining)

        // While loading, the text is the calculating string lowercased and wrapped as "(...)" with
        // an ellipsis; otherwise remainingLabel builds it.
        val label = if (isLoading) "(${(context.getString(R.string.labelcalculating)).lowercase()}...)" else remainingLabel(info)
        setDetailAppearance(
            drivingProgressState = drivingProgressState,
            data = info,
            isVisibleDetails = fullAppearance,
            hasTooEarlyDriver = isTooEarlyVisible
        )
        // This equals fullAppearance && state != ON_TIME, so only a featured row that is late or
        // early shows the difference.
        binding.tvTimeDiff.isVisible =
            !(drivingProgressState == DrivingProgressState.ON_TIME || !fullAppearance)

        binding.tvTimeDiff.text = label

        binding.btOpenGoogleMap.isVisible = fullAppearance

        googleMapSingleClickListener.consume {
            infoClickListener.onGoogleMapClicked(info.lat, info.lon)
        }
        binding.btOpenGoogleMap.setOnClickListener(googleMapSingleClickListener)

        binding.btnArrived.isVisible = fullAppearance
        binding.clButtons.isVisible = isShowDetails && !isTooEarlyVisible
        // The chips and the divider copy btnArrived's visibility, so they must be set after the
        // line above.
        binding.chips.isVisible = binding.btnArrived.isVisible
        binding.divHorizontal.isInvisible = !binding.btnArrived.isVisible
        binding.btnCompletedPickup.text = info.completedPickups.toString()
        binding.btnFailedBoard.text = info.failedToBoard.toString()
    }

    /**
     * Colour priority: non-featured rows are black, and a featured row under a too-early row uses
     * the side-bar colour. Otherwise the state colour is used, darkened if the ride changed. The
     * new-tag tint reads tvNewTag's visibility, so bind must set that visibility before calling
     * this.
     */
    private fun setDetailAppearance(
        drivingProgressState: DrivingProgressState,
        data: WaypointSummaryDataInfo,
        isVisibleDetails: Boolean,
        hasTooEarlyDriver: Boolean
    ) {
        val defaultColor = Appearances.timeDiffTextColor(drivingProgressState, itemView.context)

        val finalColor: Int = if (!isVisibleDetails) {
            ContextCompat.getColor(context, R.color.black)
        } else if (hasTooEarlyDriver) {
            ContextCompat.getColor(context, R.color.in_app_side_bar_color)
        } else {
            darkenColorIfPossible(data, drivingProgressState, defaultColor)
        }

        binding.clMain.setBackgroundColor(finalColor)

        if (binding.tvNewTag.isVisible) {
            binding.tvNewTag.backgroundTintList = ColorStateList.valueOf(defaultColor)
        }
    }

    /**
     * The sign comes from the state and the size from absoluteValue: LATE with 5 gives "(+5)", and
     * EARLY with -3 gives "(-3)". ON_TIME returns the bare number with no parentheses.
     */
    private fun remainingLabel(data: WaypointSummaryDataInfo): String {
        val drivingProgressState = DrivingProgressState.parse(data.diffRemaining)
        var label = data.diffRemaining.toString()
        logD("remainingLabel drivingProgressState: ${drivingProgressState.name}, diff: ${data.diffRemaining}", "SWAT-CALL-ADAPTER")
        when (drivingProgressState) {
            DrivingProgressState.LATE -> {
                label = "(+${data.diffRemaining.absoluteValue})"
            }
            DrivingProgressState.EARLY -> {
                label = "(-${data.diffRemaining.absoluteValue})"
            }
            else -> Unit
        }
        return label
    }

    /**
     * An unchanged ride keeps the default state colour, and a changed ride gets the darker shade
     * for its state. The when has no else branch, so a new DrivingProgressState value needs a
     * branch here.
     */
    private fun darkenColorIfPossible(
        data: WaypointSummaryDataInfo,
        progressState: DrivingProgressState,
        defaultColor: Int,
    ): Int {
        if (!data.rideDidChange) {
            return defaultColor
        }

        return when (progressState) {
            DrivingProgressState.LATE -> ContextCompat.getColor(context, R.color.tablet_info_orange_dark)
            DrivingProgressState.EARLY -> ContextCompat.getColor(context, R.color.tablet_info_blue_dark)
            DrivingProgressState.ON_TIME -> ContextCompat.getColor(context, R.color.tablet_info_green_dark)
        }
    }

    private fun setChipsViewMode(
        data: WaypointSummaryDataInfo,
    ) {
        // isEndPoint is true only when nodePoint is non-null and flagged as an end point; a null
        // nodePoint gives false.
        val mode = SwatNodeMultiChipLabelsView.ChipsDisplay(
            pickup = data.pickupStandard,
            dropOff = data.dropOffStandard,
            wheelchairPickup = data.wheelchairPickup,
            wheelchairDropOff = data.wheelchairDropOff,
            isEndPoint = data.nodePoint?.isEndPoint == true
        )
        binding.chips.setChipsLabel(R.string.labelpassengerpickup, R.string.labelpassengerdropoff)
        binding.chips.setMode(
            labelMode = SwatMultiChipsUtils.getChipModePassengerFlow(mode),
            chipsDisplay = mode,
        )

        // Fixed locations make the chips non-clickable instead of opening the passenger list.
        if (data.isFixedLocation()) {
            binding.chips.isClickable = false
        } else {
            chipsSingleClickListener.consume {
                infoClickListener.onShowPaxListClicked()
            }
            binding.chips.setOnClickListener(chipsSingleClickListener)
        }

        // The wrap runs once, just before the next draw, when the chips have been measured with
        // their new labels.
        binding.chips.doOnPreDraw {
            binding.chips.doWrapContentIfPossible()
        }
    }

    companion object {
        /**
         * attachToRoot is false because the RecyclerView attaches item views itself.
         */
        fun newInstance(parent: ViewGroup, infoClickListener: InAppInfoAdapter.OnInfoClickListener): InAppInfoViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = AdapterInAppInfoItemsBinding
                .inflate(inflater, parent, false)

            return InAppInfoViewHolder(binding, infoClickListener)
        }
    }

}
