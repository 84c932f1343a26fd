/*
 * Models a handover outcome as an integer state with an optional DriverAction payload.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.model

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.driver.DriverAction

sealed class HandoverResult(val state: Int, val handoverData: DriverAction?) {
    class Success(state: Int, handoverData: DriverAction?) : HandoverResult(state, handoverData = handoverData)
    /**
     * Others always passes null, so only Success can carry handover data.
     */
    class Others(state: Int) : HandoverResult(state, null)
}
