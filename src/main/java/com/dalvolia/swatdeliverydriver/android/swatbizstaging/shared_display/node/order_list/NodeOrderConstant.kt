/*
 * Shared constants: string keys for passing node displays and the vehicle, simulation, view mode,
 * access and group ids, plus a result code and a numeric factor.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list

object NodeOrderConstant {
    const val KEY_NODE_DISPLAYS = "node_displays"

    const val FRICTION_AMOUNT = 0.95

    const val RESULT_CODE_CAPTURE_PHOTO = 99

    const val KEY_NODE_VEHICLE_ID = "vehicle_id"
    const val KEY_NODE_SIMULATION_ID = "simulation_id"
    const val KEY_VIEW_MODE = "view_mode"
    const val KEY_VIEW_ACCESS = "view_access"
    const val KEY_GROUP_ID = "group_id"
}
