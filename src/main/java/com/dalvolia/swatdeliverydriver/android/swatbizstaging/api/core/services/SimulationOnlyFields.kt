package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services

internal object SimulationOnlyFields {

    // Fields to be returned by the simulation list and detail calls
    private val ONLY_FIELDS = listOf(
        "id",
        "bacchus_id",
        "data",
        "end_time",
        "pricing",
        "start_time",
        "geofence_id"
    )

    /**
     * Built once, in list order: "id,bacchus_id,data,end_time,pricing,start_time,geofence_id".
     */
    internal val fields = ONLY_FIELDS.joinToString(separator = ",")
}
