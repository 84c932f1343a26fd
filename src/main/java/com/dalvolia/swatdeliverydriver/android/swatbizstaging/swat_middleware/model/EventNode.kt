/*
 * Node-change event stamped by default at construction. Each modifiedAt call also prints the
 * timestamp, which happens whenever a non-UI node event is debounced.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.model

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper

class EventNode(
    private val _source: Event.Source,
    private val ts: String = DateTimeHelper.getTimeNow()
) : Event {
    override fun type(): Event.Type = Event.Type.Nodes
    override fun source(): Event.Source = _source
    override fun modifiedAt(): String = ts.also {
        println("node-event -> ts: $it")
    }
}
