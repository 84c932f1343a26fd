/*
 * Lists analytics event names as lowercase constants whose name() strings are already snake_case,
 * so renaming a constant changes that text.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.analytic

/**
 * Declaration order sets each ordinal, so inserting a constant shifts later ordinals.
 */
enum class EventName {
    da_open,
    da_go_online_log,
    da_go_online_pt,
    da_close,
    da_server_connectivity,
    da_gps_connectivity,
    da_state_offline,
    da_state_online,
    da_state_driving,
    da_state_prep_time,
    da_state_hot_standby,
    da_state_driver_break,
    da_receive_routes,
    da_end_rerouting,
    da_arrived,
    da_goto_next_stop,
    da_end_trip,
    da_board_pax,
    da_unboard_pax,
    da_view_routes,
    da_view_routes_close,
    da_pause_booking,
    da_resume_booking,
    da_google_maps
}
