/*
 * Boarding event that carries a payload of any type. Its timestamp defaults to the time of
 * construction, and its type is always Board.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.model

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper

class EventBoarding<T>(
    private val _source: Event.Source,
    val data: T,
    private val ts: String = DateTimeHelper.getTimeNow()
) : Event {
    override fun type(): Event.Type = Event.Type.Board
    override fun source(): Event.Source = _source
    override fun modifiedAt(): String = ts
}
