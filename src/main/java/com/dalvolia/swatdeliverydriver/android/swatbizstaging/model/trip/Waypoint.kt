package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip

/**
 * Ignores order and duplicate counts, so [a, a, b] equals [a, b, b].
 */
fun <T>Collection<T>.equalsContent(other:Collection<T>):Boolean = if(this.size == other.size) this.containsAll(other) else false

fun List<Waypoint>.equalsWaypoints(other:List<Waypoint>):Boolean =
        if(this.size == other.size && this.containsAll(other)) this.all { thisWaypoint -> other.all { otherWaypoint -> thisWaypoint == otherWaypoint } } else false
