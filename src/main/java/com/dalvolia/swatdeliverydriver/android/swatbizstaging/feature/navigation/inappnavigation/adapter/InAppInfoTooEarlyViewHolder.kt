/*
 * Fills one list item showing how far ahead of its target time a waypoint is, along with its
 * completed-pickup and failed-to-board counts. newInstance inflates the layout and builds the
 * holder, then bind writes one item's data into it. The buttons row appears only for the item at
 * position 0. The title shows a calculating label while loading, otherwise an hours-and-minutes or
 * minutes-only text.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewHolder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.databinding.AdapterInAppInfoItemsTooEarlyBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.navigation.WaypointSummaryDataInfo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.formatParenthesisMap
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.localize.SwatLocalizeHelper

import java.util.concurrent.TimeUnit
import kotlin.math.abs

class InAppInfoTooEarlyViewHolder private constructor(binding: AdapterInAppInfoItemsTooEarlyBinding) : BaseViewHolder<AdapterInAppInfoItemsTooEarlyBinding>(binding) {

  fun bind(info: WaypointSummaryDataInfo, position : Int, isLoading: Boolean) {
    // Only the first item shows the buttons; GONE also removes the row's space on every other
    // item.
    val buttonVisible = position == 0

    //show hide buttons
    with(binding.clButtons){
      visibility = if( buttonVisible ) View.VISIBLE else View.GONE
    }
    with(binding){
      btnCompletedPickup.text = info.completedPickups.toString()
      btnFailedBoard.text = info.failedToBoard.toString()
      val diffRemaining = info.diffRemaining
      // The sign is dropped, so -135 and 135 minutes show the same text.
      val diffRemainingText = abs(diffRemaining)

      // Example: 135 minutes is 8100 seconds, giving hours 2 and minutes (8100 % 3600) / 60 = 15.
      val hours = TimeUnit.MINUTES.toSeconds(diffRemainingText) / 3600
      val minutes = (TimeUnit.MINUTES.toSeconds(diffRemainingText) % 3600) / 60
      // Loading takes priority over any computed time. When hours is 0, only minutes go into the
      // label, so 45 minutes gives minute 45.
      val text = when {
        (isLoading) -> String.format(SwatLocalizeHelper.getSmartLocale(), "%s...", context.getString(R.string.labelcalculating).lowercase())
        hours > 0 -> context.getString(R.string.labelHourMinEarly).formatParenthesisMap(mapOf("hour" to hours, "minute" to minutes))
        else -> context.getString(R.string.labelMinEarly).formatParenthesisMap(mapOf("minute" to minutes))
      }
      binding.tvTitle.text = text
    }
  }

  companion object {

    /**
     * The layout is inflated with attachToRoot false, so it is not added to parent here.
     */
    fun newInstance(parent: ViewGroup): InAppInfoTooEarlyViewHolder {
      val layoutInflater = LayoutInflater.from(parent.context)
      return InAppInfoTooEarlyViewHolder(
        AdapterInAppInfoItemsTooEarlyBinding.inflate(layoutInflater, parent, false)
      )
    }

  }

}
