/*
 * Holds one service record bound from JSON by Gson, with nested objects under data, result,
 * routing_settings and walking_settings bound to their own classes. Each property's
 * @SerializedName string, not its Kotlin name, picks the JSON key it reads, so changing that
 * string changes which key is matched. Properties typed Any take whatever Gson's generic parsing
 * yields for the value: a map for an object, a list for an array, a Double for any number, a
 * String, a Boolean, or null. The elements of tags and geofences_zones are read the same generic
 * way, so code reading them must check the runtime type first.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.service

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties by reflection and does not go through Kotlin's null checks. A key
 * absent from the JSON, or set to null there, can leave a non-null-typed String or object property
 * holding null. Int and Boolean properties are then left at 0 and false. A JSON number with a
 * fraction sent for an Int property, such as 1.5 for bookings_count, makes parsing throw, while
 * Double properties accept whole numbers. Being a data class, equals, hashCode, toString and copy
 * use every constructor property, including the nested objects.
 */
data class Service(
    @SerializedName("absolute_max_trip_duration")
    val absolute_max_trip_duration: Any,
    @SerializedName("acceptable_waiting_time")
    val acceptable_waiting_time: Int,
    @SerializedName("adjust_driver_breaks_enabled")
    val adjust_driver_breaks_enabled: Boolean,
    @SerializedName("algo_optimize_quantity")
    val algo_optimize_quantity: String,
    @SerializedName("algo_type")
    val algo_type: String,
    @SerializedName("allow_jump")
    val allow_jump: Boolean,
    @SerializedName("analytics_export_completed")
    val analytics_export_completed: Boolean,
    @SerializedName("avg_journey_time_difference")
    val avg_journey_time_difference: Any,
    @SerializedName("avg_planned_actual_journey_time_difference")
    val avg_planned_actual_journey_time_difference: Any,
    @SerializedName("avg_waiting_time")
    val avg_waiting_time: Any,
    @SerializedName("avg_waiting_time_difference")
    val avg_waiting_time_difference: Any,
    @SerializedName("bacchus_id")
    val bacchus_id: String,
    @SerializedName("booking_start_time")
    val booking_start_time: Any,
    @SerializedName("bookings_count")
    val bookings_count: Int,
    @SerializedName("bookmarked")
    val bookmarked: Boolean,
    @SerializedName("completed_at")
    val completed_at: Any,
    @SerializedName("completed_bookings_count")
    val completed_bookings_count: Int,
    @SerializedName("completed_fixed_route_trips_count")
    val completed_fixed_route_trips_count: Any,
    @SerializedName("completed_odbs_trips_count")
    val completed_odbs_trips_count: Any,
    @SerializedName("conversion_rate")
    val conversion_rate: Double,
    @SerializedName("created_at")
    val created_at: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("dataset")
    val dataset: String,
    @SerializedName("dataset_name")
    val dataset_name: String,
    @SerializedName("dead_mileage")
    val dead_mileage: Any,
    @SerializedName("deleted")
    val deleted: Boolean,
    @SerializedName("deployment_label")
    val deployment_label: Any,
    @SerializedName("description")
    val description: String,
    @SerializedName("driver_prep_time")
    val driver_prep_time: Int,
    @SerializedName("dropoff_transit_stops")
    val dropoff_transit_stops: Any,
    @SerializedName("enable_offer_messages_generation")
    val enable_offer_messages_generation: Boolean,
    @SerializedName("end_time")
    val end_time: String,
    @SerializedName("explicit_stops")
    val explicit_stops: Any,
    @SerializedName("fixed_route_filter_model")
    val fixed_route_filter_model: Any,
    @SerializedName("fixed_route_schedule")
    val fixed_route_schedule: Any,
    @SerializedName("geofence_id")
    val geofence_id: String,
    @SerializedName("geofence_name")
    val geofence_name: String,
    @SerializedName("geofences_zones")
    val geofences_zones: List<Any>,
    @SerializedName("high_priority_stops")
    val high_priority_stops: Any,
    @SerializedName("id")
    val id: Int,
    @SerializedName("in_service_mileage")
    val in_service_mileage: Any,
    @SerializedName("is_processor_based")
    val is_processor_based: Boolean,
    @SerializedName("journey_duration_source")
    val journey_duration_source: String,
    @SerializedName("max_additional_journey_time")
    val max_additional_journey_time: Int,
    @SerializedName("max_additional_journey_time_percent")
    val max_additional_journey_time_percent: Double,
    @SerializedName("max_advance_booking_window")
    val max_advance_booking_window: Int,
    @SerializedName("max_journey_time_difference")
    val max_journey_time_difference: Any,
    @SerializedName("max_planned_actual_journey_time_difference")
    val max_planned_actual_journey_time_difference: Any,
    @SerializedName("max_waiting_time")
    val max_waiting_time: Any,
    @SerializedName("max_waiting_time_difference")
    val max_waiting_time_difference: Any,
    @SerializedName("max_walking_distance")
    val max_walking_distance: Double,
    @SerializedName("min_advance_booking_window")
    val min_advance_booking_window: Int,
    @SerializedName("min_driver_rest_time")
    val min_driver_rest_time: Int,
    @SerializedName("min_journey_time_difference")
    val min_journey_time_difference: Any,
    @SerializedName("min_planned_actual_journey_time_difference")
    val min_planned_actual_journey_time_difference: Any,
    @SerializedName("min_waiting_time")
    val min_waiting_time: Any,
    @SerializedName("min_waiting_time_difference")
    val min_waiting_time_difference: Any,
    @SerializedName("mixed_fleet")
    val mixed_fleet: Boolean,
    @SerializedName("modified_at")
    val modified_at: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("no_offer_count")
    val no_offer_count: Any,
    @SerializedName("number_of_vehicles")
    val number_of_vehicles: Int,
    @SerializedName("odbs_trip_duration")
    val odbs_trip_duration: Int,
    @SerializedName("odbs_trips_per_vehicle_per_hour")
    val odbs_trips_per_vehicle_per_hour: Any,
    @SerializedName("offer_generation_enabled")
    val offer_generation_enabled: Boolean,
    @SerializedName("percentage_driver_rest_time")
    val percentage_driver_rest_time: Double,
    @SerializedName("performance_tracker_enabled")
    val performance_tracker_enabled: Boolean,
    @SerializedName("pickup_transit_stops")
    val pickup_transit_stops: Any,
    @SerializedName("project")
    val project: String,
    @SerializedName("project_name")
    val project_name: String,
    @SerializedName("resource_uri")
    val resource_uri: String,
    @SerializedName("result")
    val result: Result,
    @SerializedName("revenue")
    val revenue: Any,
    @SerializedName("road_network")
    val road_network: String,
    @SerializedName("routing_profile")
    val routing_profile: String,
    @SerializedName("routing_settings")
    val routing_settings: RoutingSettings,
    @SerializedName("simulation_mode")
    val simulation_mode: String,
    @SerializedName("start_time")
    val start_time: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("tags")
    val tags: List<Any>,
    @SerializedName("total_cost")
    val total_cost: Any,
    @SerializedName("transfer_rate")
    val transfer_rate: Any,
    @SerializedName("used_vehicles_count")
    val used_vehicles_count: Any,
    @SerializedName("utilization_rate")
    val utilization_rate: Any,
    @SerializedName("vehicle_capacity")
    val vehicle_capacity: Int,
    @SerializedName("vehicle_ordering_in_one_by_one_stage")
    val vehicle_ordering_in_one_by_one_stage: Int,
    @SerializedName("walking_profile")
    val walking_profile: Any,
    @SerializedName("walking_settings")
    val walking_settings: WalkingSettings,
    @SerializedName("write_events_log")
    val write_events_log: Boolean
)
