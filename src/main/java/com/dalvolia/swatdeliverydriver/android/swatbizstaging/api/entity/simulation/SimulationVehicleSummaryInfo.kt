package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.simulation

import com.google.gson.annotations.SerializedName

/**
 * 模拟车辆摘要信息
 * 包含车辆配置、时间窗口、路径点等信息
 */
data class SimulationVehicleSummaryInfo(
    @SerializedName("count_h3")
    val countH3: Int,                        // H3网格单元数量
    @SerializedName("count_nodes")
    val countNodes: Int,                     // 节点数量
    @SerializedName("count_waypoints")
    val countWaypoints: Int,                 // 路径点数量
    @SerializedName("max_scheduled_node_display_name")
    val maxScheduledNodeDisplayName: String?, // 最大计划节点显示名称
    @SerializedName("max_scheduled_node_id")
    val maxScheduledNodeId: Int?,            // 最大计划节点ID
    @SerializedName("max_scheduled_node_node_type")
    val maxScheduledNodeNodeType: String?,   // 最大计划节点类型
    @SerializedName("max_scheduled_node_ts")
    val maxScheduledNodeTs: String?,         // 最大计划节点时间戳
    @SerializedName("min_scheduled_node_display_name")
    val minScheduledNodeDisplayName: String?, // 最小计划节点显示名称
    @SerializedName("min_scheduled_node_id")
    val minScheduledNodeId: Int?,            // 最小计划节点ID
    @SerializedName("min_scheduled_node_node_type")
    val minScheduledNodeNodeType: String?,   // 最小计划节点类型
    @SerializedName("min_scheduled_node_ts")
    val minScheduledNodeTs: String?,         // 最小计划节点时间戳
    @SerializedName("vehicle_agent_id")
    val vehicleAgentId: String?,             // 车辆代理ID
    @SerializedName("vehicle_end_time")
    val vehicleEndTime: String?,             // 车辆结束时间
    @SerializedName("vehicle_id")
    val vehicleId: Int,                      // 车辆ID
    @SerializedName("vehicle_routing_engine_settings")
    val vehicleRoutingEngineSettings: VehicleRoutingEngineSettings, // 车辆路由引擎设置
    @SerializedName("vehicle_service_number")
    val vehicleServiceNumber: String?,       // 车辆服务编号
    @SerializedName("vehicle_start_time")
    val vehicleStartTime: String?            // 车辆开始时间
) {
    /**
     * 车辆路由引擎设置
     */
    data class VehicleRoutingEngineSettings(
        @SerializedName("batch_matrix_size")
        val batchMatrixSize: Int,            // 批量矩阵大小
        @SerializedName("curb")
        val curb: Boolean,                   // curb 选项
        @SerializedName("key")
        val key: String,                     // 引擎密钥
        @SerializedName("make_depot_zero")
        val makeDepotZero: Boolean,          // 是否将仓库设为零点
        @SerializedName("osrme_timestamp_mode")
        val osrmeTimestampMode: String,      // OSRM时间戳模式
        @SerializedName("road_network")
        val roadNetwork: String,             // 道路网络
        @SerializedName("routing_engine_name")
        val routingEngineName: String,       // 路由引擎名称
        @SerializedName("speed")
        val speed: Int?,                     // 速度设置
        @SerializedName("time_factor")
        val timeFactor: Double,              // 时间因子
        @SerializedName("url")
        val url: String,                     // 引擎URL
        @SerializedName("use_speed_in_routing")
        val useSpeedInRouting: Boolean,      // 路由中是否使用速度
        @SerializedName("vehicle_model")
        val vehicleModel: String             // 车辆模型
    )
}
