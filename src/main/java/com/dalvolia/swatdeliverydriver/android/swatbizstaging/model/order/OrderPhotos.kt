/*
 * Groups Photo entries by waypoint id, and each instance gets its own empty mutable list to append
 * to.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order

class OrderPhotos(
    val waypointId: Int,
    val photos: MutableList<Photo> = mutableListOf()
)
