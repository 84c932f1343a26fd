/*
 * Each status carries a string form; the fail statuses each appear twice, once in snake_case and
 * once in camelCase.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.views

enum class WaypointStatus (val status: String) {
    NONE(""),
    COMPLETED("completed"),
    ASSIGNED("assigned"),
    FAIL_TO_DELIVER("fail_to_deliver"),
    FAIL_TO_DELIVER_2("failToDeliver"),
    FAIL_TO_BOARD("fail_to_board"),
    FAIL_TO_BOARD_2("failToBoard");
}
