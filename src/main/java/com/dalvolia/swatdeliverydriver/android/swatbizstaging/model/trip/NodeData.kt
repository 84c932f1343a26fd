/*
 * Pairs a response's meta block with the list of waypoints that Gson reads from the objects key.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip

import com.google.gson.annotations.SerializedName
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.Meta

data class NodeData(
    @SerializedName("meta")
    var meta: Meta,
    @SerializedName("objects")
    val waypoints: MutableList<Waypoint>
)
