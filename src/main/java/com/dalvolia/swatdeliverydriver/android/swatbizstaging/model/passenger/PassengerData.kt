package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.passenger

/**
 * `PassengerData` serves as data model holding a passenger's booking IDs
 */
data class PassengerData(val bookingIds: MutableList<String> = ArrayList())
