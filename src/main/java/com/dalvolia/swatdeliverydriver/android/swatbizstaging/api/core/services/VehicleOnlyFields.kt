/*
 * Builds once the comma-separated only_fields value, "agent_id,end_time,id,...", in list order
 * with no spaces.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services

object VehicleOnlyFields {

    internal val fields =
        listOf(
            "agent_id",
            "end_time",
            "id",
            "in_use",
            "routing_engine_settings",
            "service_number",
            "simulation",
            "start_time"
        ).joinToString(separator = ",")
}
