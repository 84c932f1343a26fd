package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.service

/**
 * `ServiceDisplay` serves as data model for a service to be displayed
 */

data class ServiceDisplay(
    /**
     * `bacchusId` is the Bacchus ID of the service
     */
    val bacchusId: String,
    /**
     * `dataDisplay` is object whose properties contain data to be displayed
     */
    val dataDisplay: DataDisplay?,
    /**
     * `endTime` represents time when display ends
     */
    val endTime: String,
    /**
     * `id` is ID of this object
     */
    val id: Int,
   /**
     * `startTime` represents time when display begins
     */
    val startTime: String,
    /**
     * `pricingId` is ID of the related pricing
     */
    val pricingId: String?
)
