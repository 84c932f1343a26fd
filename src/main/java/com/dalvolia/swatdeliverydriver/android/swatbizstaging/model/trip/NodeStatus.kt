/*
 * String status constants; fail-to-board and fail-to-deliver each exist in camelCase and
 * snake_case spellings, and NONE is null.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip

object NodeStatus {
    const val FAIL_TO_BOARD = "failToBoard"
    const val FAIL_TO_DELIVER = "fail_to_deliver"
    const val FAIL_TO_BOARD2 = "fail_to_board"
    const val FAIL_TO_DELIVER2 = "failToDeliver"
    const val COMPLETED = "completed"
    const val ASSIGNED = "assigned"
    const val VISITED = "visited"
    val NONE = null
}
