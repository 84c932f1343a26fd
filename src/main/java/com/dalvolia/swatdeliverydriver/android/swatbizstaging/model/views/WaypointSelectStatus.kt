/*
 * Three selection states; Detail defaults to CLEAR and parcels it by name.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.views

enum class WaypointSelectStatus {
    CLEAR, SUCCESS, FAIL
}
