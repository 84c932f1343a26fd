/*
 * Vehicle-change event with a source and a timestamp that defaults to construction time. It is
 * open so that subclasses still pass emitVehicleChanged's type check.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.model

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper

open class EventVehicle(
    private val _source: Event.Source,
    private val ts: String = DateTimeHelper.getTimeNow()
) : Event {
    override fun type(): Event.Type = Event.Type.Vehicle
    override fun source(): Event.Source = _source
    override fun modifiedAt(): String = ts
}
