/*
 * The two waypoint kinds, each with a lowercase string form.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.views

enum class WaypointType (val type: String) {
    PICK_UP("pickup"),
    DROP_OFF("dropoff");
}
