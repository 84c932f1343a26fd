/*
 * Holds one node group as Gson reads it from JSON, with each property bound to its snake_case key
 * by @SerializedName. A group carries its h3 string, coordinates, location name, the ids and
 * scheduled timestamps of its first and last nodes, per-kind stats and the nodes themselves.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node

import com.google.gson.annotations.SerializedName

data class NodeGroup(
    @SerializedName("h3")
    val h3: String,
    @SerializedName("first_node_id")
    val firstNodeId: Int,
    @SerializedName("first_node_scheduled_ts")
    val firstNodeScheduledTs: String,
    @SerializedName("last_node_id")
    val lastNodeId: Int,
    @SerializedName("last_node_scheduled_ts")
    val lastNodeScheduledTs: String,
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("location_name")
    val locationName: String,
    @SerializedName("lon")
    val lon: Double,
    @SerializedName("node_stats")
    val nodeStats: NodeStats,
    @SerializedName("nodes")
    val nodes: List<Node>
) {
    /**
     * Counts for each node kind (dropoff, pickup and point), plus a total count.
     */
    data class NodeStats(
        @SerializedName("dropoff")
        val dropoff: NodeStat,
        @SerializedName("pickup")
        val pickup: NodeStat,
        @SerializedName("point")
        val point: NodeStat,
        @SerializedName("total_count")
        val totalCount: Int
    )

    /**
     * Both demand and its units are nullable, so either may be absent from the JSON.
     */
    data class NodeStat(
        @SerializedName("count")
        val count: Int,
        @SerializedName("demand")
        val demand: Demand?
    )

    data class Demand(
        @SerializedName("units")
        val units: Int?
    )
}
