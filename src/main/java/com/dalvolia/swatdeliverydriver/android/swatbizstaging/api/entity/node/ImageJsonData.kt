package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node

import com.google.gson.annotations.SerializedName

/**
 * The json_data part of a proof image upload (POST microservices/image): which simulation,
 * vehicle and node the image proves, and the name it is uploaded under.
 */
data class ImageJsonData(
    @SerializedName("simulation_id")
    val simulationId: Int,

    @SerializedName("vehicle_id")
    val vehicleId: Int,

    @SerializedName("node_id")
    val nodeId: Int,

    @SerializedName("node_uid")
    val nodeUid: String,

    @SerializedName("file_name")
    val fileName: String
)
