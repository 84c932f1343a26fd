/*
 * Holds a project's nested JSON "data" block, which Project's setting shortcuts read.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.project

import com.google.gson.annotations.SerializedName

data class ProjectData(
    @SerializedName("layout_name")
    val layoutName: String?,
    @SerializedName("settings")
    val settings: ProjectSettings?,
    @SerializedName("logistics_settings")
    val logisticSettings: LogisticSettings?,
    @SerializedName("socket_settings")
    val socketSettings: SocketSettings? = SocketSettings(),
    @SerializedName("gps_settings")
    val gpsSettings: GpsSettings? = GpsSettings()
)
