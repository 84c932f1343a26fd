/*
 * Stateless helpers: one checks whether a vehicle's end time has passed, the other filters banner
 * types by driving mode.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation.DrivingStateMode
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation.isOnStandby
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatBannerNotification
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.insertionBanner
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.tooEarlyBanner

object DrivingAndHostStandbyUtils {

    /**
     * A parse failure returns false, so an unreadable end time counts as not ended; the strict
     * comparison also treats equal millis as not ended.
     */
    fun isVehicleSessionHasEnded(vehicleEndTime: String) : Boolean = try {
        System.currentTimeMillis() > DateTimeHelper.parseApiTime(vehicleEndTime).time
    } catch (e: Exception) {
        false
    }

    fun allowBanner(bannerType: SwatBannerNotification.BannerType, currentMode: DrivingStateMode): Boolean = when {
        // Only standby mode blocks insertion and too-early banners; every other pairing returns
        // true.
        currentMode.isOnStandby() && bannerType.insertionBanner() -> { false }
        currentMode.isOnStandby() && bannerType.tooEarlyBanner() -> { false }
        else -> { true }
    }

}
