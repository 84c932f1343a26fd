/*
 * Describes, for Gson, the JSON shape of a delivery node and of its ticket pricing; Gson maps each
 * snake_case key named in @SerializedName onto the camelCase property. Data holds the order's
 * pickup and dropoff contact and address details as flat fields, plus two nested objects,
 * OrderIdentity and RawOrderRecord. Ticket, PriceDetails, Terms and PricingDetail are nested here,
 * but no property of Data refers to them. They form their own chain: Ticket holds one
 * PriceDetails, which holds two Terms and a list of PricingDetail. No class has logic beyond the
 * members Kotlin generates for data classes.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key that is absent or set to JSON null leaves the property
 * null. The external_id key is read at three levels: here, in OrderIdentity and in RawOrderRecord.
 * Each is filled only from its own object, and nothing checks that they agree.
 */
data class Data(
    @SerializedName("customer_name")
    val customerName: String?,
    @SerializedName("customer_name2")
    val customerName2: String?,
    @SerializedName("dropoff_address")
    val dropoffAddress: String?,
    @SerializedName("dropoff_city")
    val dropoffCity: String?,
    @SerializedName("dropoff_country")
    val dropoffCountry: String?,
    @SerializedName("dropoff_customer_name")
    val dropoffCustomerName: String?,
    @SerializedName("dropoff_customer_name2")
    val dropoffCustomerName2: String?,
    @SerializedName("dropoff_customer_phone")
    val dropoffCustomerPhone: String?,
    @SerializedName("dropoff_postal_code")
    val dropoffPostalCode: String?,
    @SerializedName("dropoff_region")
    val dropoffRegion: String?,
    @SerializedName("dropoff_unit_number")
    val dropoffUnitNumber: String?,
    @SerializedName("external_id")
    val externalId: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("order_identity")
    val orderIdentity: OrderIdentity?,
    @SerializedName("pickup_address")
    val pickupAddress: String?,
    @SerializedName("pickup_city")
    val pickupCity: String?,
    @SerializedName("pickup_country")
    val pickupCountry: String?,
    @SerializedName("pickup_customer_name")
    val pickupCustomerName: String?,
    @SerializedName("pickup_customer_name2")
    val pickupCustomerName2: String?,
    @SerializedName("pickup_customer_phone")
    val pickupCustomerPhone: String?,
    @SerializedName("pickup_location_name")
    val pickupLocationName: String?,
    @SerializedName("pickup_postal_code")
    val pickupPostalCode: String?,
    @SerializedName("pickup_region")
    val pickupRegion: String?,
    @SerializedName("pickup_unit_number")
    val pickupUnitNumber: String?,
    @SerializedName("raw_order_record")
    val rawOrderRecord: RawOrderRecord?,
    @SerializedName("remarks")
    val remarks: String?,
    @SerializedName("username")
    val username: String?,
) {
    // simulationId is an Int, so "simulation_id": 7 gives 7, while a fractional value such as 7.5
    // makes Gson fail the whole parse rather than round.
    data class OrderIdentity(
        @SerializedName("external_id")
        val externalId: String?,
        @SerializedName("simulation_id")
        val simulationId: Int?
    )

    // Every scalar is a String, including the _ts timestamps, the service times and the demand
    // load. Gson's String adapter also accepts JSON numbers, so "demand_load": 3 arrives as "3",
    // and nothing here converts any of these values to times or numbers.
    data class RawOrderRecord(
        @SerializedName("date")
        val date: String?,
        @SerializedName("demand_load")
        val demandLoad: String?,
        @SerializedName("demand_type")
        val demandType: String?,
        @SerializedName("dropoff_address")
        val dropoffAddress: String?,
        @SerializedName("dropoff_close_date_ts")
        val dropoffCloseDateTs: String?,
        @SerializedName("dropoff_close_time_ts")
        val dropoffCloseTimeTs: String?,
        @SerializedName("dropoff_open_date_ts")
        val dropoffOpenDateTs: String?,
        @SerializedName("dropoff_open_time_ts")
        val dropoffOpenTimeTs: String?,
        @SerializedName("dropoff_service_time")
        val dropoffServiceTime: String?,
        @SerializedName("dropoff_unit_number")
        val dropoffUnitNumber: String?,
        @SerializedName("dropoff_zip_code")
        val dropoffZipCode: String?,
        @SerializedName("external_id")
        val externalId: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("name2")
        val name2: String?,
        @SerializedName("phone_number")
        val phoneNumber: String?,
        @SerializedName("pickup_address")
        val pickupAddress: String?,
        @SerializedName("pickup_close_date_ts")
        val pickupCloseDateTs: String?,
        @SerializedName("pickup_close_time_ts")
        val pickupCloseTimeTs: String?,
        @SerializedName("pickup_customer_name")
        val pickupCustomerName: String?,
        @SerializedName("pickup_customer_name2")
        val pickupCustomerName2: String?,
        @SerializedName("pickup_open_date_ts")
        val pickupOpenDateTs: String?,
        @SerializedName("pickup_open_time_ts")
        val pickupOpenTimeTs: String?,
        @SerializedName("pickup_service_time")
        val pickupServiceTime: String?,
        @SerializedName("pickup_unit_number")
        val pickupUnitNumber: String?,
        @SerializedName("pickup_zip_code")
        val pickupZipCode: String?,
        @SerializedName("remarks")
        val remarks: String?,
        @SerializedName("vehicle_characteristics")
        val vehicleCharacteristics: VehicleCharacteristics?
    ) {
        // Has no fields, so Gson builds an instance and drops every key of the JSON object; only
        // whether the value was present survives. It is not a data class, so its equality is by
        // reference. Two separately parsed RawOrderRecords with non-null vehicleCharacteristics
        // therefore differ in equals and hashCode.
        class VehicleCharacteristics
    }

    // Unlike Data, most properties here are declared non-null; only paidAt, paymentIntentId and
    // paymentProvider may be null. Gson sets fields by reflection and does not check Kotlin
    // nullability, so the non-null types hold only when the JSON supplies every such key with a
    // value.
    data class Ticket(
        @SerializedName("booking")
        val booking: String,
        @SerializedName("created_at")
        val createdAt: String,
        @SerializedName("currency")
        val currency: String,
        @SerializedName("dropoff_node")
        val dropoffNode: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("modified_at")
        val modifiedAt: String,
        @SerializedName("offer")
        val offer: String,
        @SerializedName("organization")
        val organization: String,
        @SerializedName("paid_at")
        val paidAt: String?,
        @SerializedName("passenger")
        val passenger: String,
        @SerializedName("passenger_project")
        val passengerProject: String,
        @SerializedName("payment_intent_id")
        val paymentIntentId: String?,
        @SerializedName("payment_method_type")
        val paymentMethodType: String,
        @SerializedName("payment_provider")
        val paymentProvider: String?,
        @SerializedName("payment_status")
        val paymentStatus: String,
        @SerializedName("pickup_node")
        val pickupNode: String,
        @SerializedName("price_details")
        val priceDetails: PriceDetails,
        @SerializedName("project")
        val project: String,
        @SerializedName("resource_uri")
        val resourceUri: String,
        @SerializedName("simulation")
        val simulation: String,
        @SerializedName("total_payable")
        val totalPayable: Double,
        @SerializedName("total_payable_formatted")
        val totalPayableFormatted: String,
        @SerializedName("total_payable_formatted_localized")
        val totalPayableFormattedLocalized: Map<String, String>,
        @SerializedName("vehicle")
        val vehicle: String
    )

    // Each amount comes three ways: as a Double, as a preformatted string and as a
    // string-to-string map. The class keeps them side by side and derives none from another. It
    // also does not check how totalPayable relates to totalPrice and totalDiscount.
    data class PriceDetails(
        @SerializedName("cancellation_terms")
        val cancellationTerms: Terms,
        @SerializedName("currency")
        val currency: String,
        @SerializedName("fail_to_board_terms")
        val failToBoardTerms: Terms,
        @SerializedName("pricing_details")
        val pricingDetails: List<PricingDetail>,
        @SerializedName("total_discount")
        val totalDiscount: Double,
        @SerializedName("total_discount_formatted")
        val totalDiscountFormatted: String,
        @SerializedName("total_discount_formatted_localized")
        val totalDiscountFormattedLocalized: Map<String, String>,
        @SerializedName("total_payable")
        val totalPayable: Double,
        @SerializedName("total_payable_formatted")
        val totalPayableFormatted: String,
        @SerializedName("total_payable_formatted_localized")
        val totalPayableFormattedLocalized: Map<String, String>,
        @SerializedName("total_price")
        val totalPrice: Double,
        @SerializedName("total_price_formatted")
        val totalPriceFormatted: String,
        @SerializedName("total_price_formatted_localized")
        val totalPriceFormattedLocalized: Map<String, String>,
        @SerializedName("variability")
        val variability: String
    )

    // gracePeriod and penalty are Ints, so "penalty": 10 parses, while a fractional value such as
    // 10.5 fails the whole parse.
    data class Terms(
        @SerializedName("currency")
        val currency: String,
        @SerializedName("formatted")
        val formatted: String,
        @SerializedName("formatted_localized")
        val formattedLocalized: Map<String, String>,
        @SerializedName("grace_period")
        val gracePeriod: Int,
        @SerializedName("penalty")
        val penalty: Int
    )

    // Mixes Int and Double fields. "price": 12 parses to 12.0, but "additional_demand_price": 2.5
    // or a fractional "demand" fails the parse, because Gson reads those two as integers.
    data class PricingDetail(
        @SerializedName("additional_demand_price")
        val additionalDemandPrice: Int,
        @SerializedName("demand")
        val demand: Int,
        @SerializedName("discount")
        val discount: Double,
        @SerializedName("price")
        val price: Double,
        @SerializedName("surge")
        val surge: Double,
        @SerializedName("ticket_type")
        val ticketType: String
    )
}
