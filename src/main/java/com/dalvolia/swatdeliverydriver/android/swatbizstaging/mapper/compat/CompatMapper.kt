/*
 * Converts API node entities into trip-model waypoints, including the nested customer data, demand
 * counts and ticket pricing. The conversion runs top-down: a node list is mapped element by
 * element through toWaypointLegacy, which hands its parts to toDataLegacy, toDemandLegacy and
 * toTicketLegacy. Ticket conversion then descends through toPriceDetailsLegacy into toTermsLegacy
 * and toPricingDetailLegacy. Every function is a pure extension that builds new objects from its
 * receiver, so there is no shared state and no required call order.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.compat

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.Data as NodeData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.Node
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.Data
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.Demand
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.Waypoint

/**
 * Keeps the input order and size, so an empty node list yields an empty waypoint list.
 */
fun List<Node>.toWaypointLegacyCollection() = map { it.toWaypointLegacy() }

/**
 * Each nullable node field that the waypoint needs as non-null is filled with a fixed fallback:
 * false, "", 0, 0L, 0.0, an empty list, or Demand(0, 0) when demand is absent. externalIdKind and
 * reportedAtTs are always null, and versionId is always 0L, whatever the node holds. lat and lon
 * are written twice, to lat/latitude and lon/longitude, with the same 0.0 fallback. For example, a
 * node with lat null and lon 5.0 gives lat = latitude = 0.0 and lon = longitude = 5.0.
 * minTripDuration, penalty and weight become strings only when present and otherwise stay null.
 * Both tickets are converted only when non-null.
 */
fun Node.toWaypointLegacy() = Waypoint(
    allowJump = allowJump ?: false,
    arrivedToLocationTs = arrivedToLocationTs,
    assignedVehicle = assignedVehicle ?: "",
    assignmentOrder = assignmentOrder ?: 0,
    boardingPass = boardingPass ?: "",
    booking = booking ?: "",
    bookingUid = bookingUid ?: "",
    cancelledAtTs = cancelledAtTs,
    closeTimeTs = closeTimeTs ?: "",
    closeTimeTsDynamic = closeTimeTsDynamic ?: "",
    completedServiceAt = completedServiceAt,
    createdAt = createdAt ?: "",
    customerId = customerId,
    data = data.toDataLegacy(),
    demand = demand?.toDemandLegacy() ?: Demand(0, 0),
    departedAtTs = departedAtTs,
    displayName = displayName,
    estimatedArrivalTime = estimatedArrivalTime,
    estimatedEarliestArrivalTs = estimatedEarliestArrivalTs,
    estimatedScheduledTs = estimatedScheduledTs,
    externalId = externalId,
    externalIdKind = null,
    finalizationType = finalizationType ?: "",
    fixedRouteIsUnreachable = fixedRouteIsUnreachable ?: false,
    fixedRouteJourneyTime = fixedRouteJourneyTime,
    fixedRouteRideTime = fixedRouteRideTime,
    fixedRouteWaitTime = fixedRouteWaitTime,
    fixedRouteWalkTime = fixedRouteWalkTime,
    geofenceId = geofenceId,
    groups = groups ?: listOf(),
    h3 = h3 ?: "",
    id = id ?: 0,
    initialCloseTimeTs = initialCloseTimeTs,
    initialCloseTimeTsDynamic = initialCloseTimeTsDynamic,
    initialMaxTripDuration = initialMaxTripDuration,
    initialOpenTimeTs = initialOpenTimeTs,
    lat = lat ?: 0.0,
    lifoOrderCheck = lifoOrderCheck ?: false,
    lifoOrderPenalty = lifoOrderPenalty,
    locationCode = locationCode,
    locationName = locationName,
    lon = lon ?: 0.0,
    matrixTimestamp = matrixTimestamp,
    maxSlack = maxSlack,
    maxTripDuration = maxTripDuration ?: 0.0,
    minTripDuration = minTripDuration?.toString(),
    modifiedAt = modifiedAt ?: "",
    nodeType = nodeType ?: "",
    openTimeTs = openTimeTs ?: "",
    openTimeTsDynamic = openTimeTsDynamic,
    partialRouteIndex = partialRouteIndex,
    passengerCount = passengerCount ?: 0,
    penalty = penalty?.toString(),
    processingOrderTimestamp = processingOrderTimestamp,
    resourceUri = resourceUri ?: "",
    scheduledTs = scheduledTs ?: "",
    serviceTime = serviceTime ?: 0L,
    simulation = simulation ?: "",
    startedServiceAtTs = startedServiceAtTs,
    status = status ?: "",
    transferType = transferType ?: "",
    transitStop = transitStop,
    tripCost = tripCost ?: 0.0,
    uid = uid ?: "",
    versionId = 0L,
    visitedAtTs = visitedAtTs,
    walkingDistanceToNode = walkingDistanceToNode ?: 0.0,
    walkingTimeToNode = walkingTimeToNode ?: 0.0,
    weight = weight?.toString(),
    failedToDeliverAtTs = failedToDeliverAtTs,
    reportedAtTs = null,
    latitude = lat ?: 0.0,
    longitude = lon ?: 0.0,
    ticket = ticket?.toTicketLegacy(),
    dropOffTicket = dropOffTicket?.toTicketLegacy(),
    dynamicBreak = dynamicBreak
)

/**
 * Copies each field one-to-one from camelCase into the snake_case names of the trip model,
 * substituting no defaults.
 */
fun NodeData.toDataLegacy() = com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.Data(
    dropoff_address = dropoffAddress,
    dropoff_postal_code = dropoffPostalCode,
    dropoff_unit_number = dropoffUnitNumber,
    external_id = externalId,
    phone = phone,
    pickup_address = pickupAddress,
    pickup_postal_code = pickupPostalCode,
    pickup_unit_number = pickupUnitNumber,
    remarks = remarks,
    username = username,
    customerName = customerName,
    customerName2 = customerName2,
)

/**
 * Reads only the "passenger" and "wheelchair" keys and ignores every other key; a missing key
 * gives null rather than 0. For example, mapOf("passenger" to 2, "luggage" to 1) becomes
 * Demand(passenger = 2, wheelchair = null).
 */
fun Map<String, Int>.toDemandLegacy() = Demand(
    passenger = this["passenger"],
    wheelchair = this["wheelchair"]
)

/**
 * Copies the ticket fields directly, except priceDetails, which is converted through
 * toPriceDetailsLegacy without a null check on the receiver's value.
 */
fun NodeData.Ticket.toTicketLegacy() = Waypoint.Ticket(
    booking = booking,
    createdAt = createdAt,
    currency = currency,
    dropoffNode = dropoffNode,
    id = id,
    modifiedAt = modifiedAt,
    offer = offer,
    organization = organization,
    paidAt = paidAt,
    passenger = passenger,
    passengerProject = passengerProject,
    paymentIntentId = paymentIntentId,
    paymentMethodType = paymentMethodType,
    paymentProvider = paymentProvider,
    paymentStatus = paymentStatus,
    pickupNode = pickupNode,
    priceDetails = priceDetails.toPriceDetailsLegacy(),
    project = project,
    resourceUri = resourceUri,
    simulation = simulation,
    totalPayable = totalPayable,
    totalPayableFormatted = totalPayableFormatted,
    totalPayableFormattedLocalized = totalPayableFormattedLocalized,
    vehicle = vehicle
)

/**
 * Both cancellation and fail-to-board terms go through toTermsLegacy, and pricingDetails is mapped
 * element-wise, preserving order and count.
 */
fun NodeData.PriceDetails.toPriceDetailsLegacy() = Waypoint.PriceDetails(
    cancellationTerms = cancellationTerms.toTermsLegacy(),
    currency = currency,
    failToBoardTerms = failToBoardTerms.toTermsLegacy(),
    pricingDetails = pricingDetails.map { it.toPricingDetailLegacy() },
    totalDiscount = totalDiscount,
    totalDiscountFormatted = totalDiscountFormatted,
    totalDiscountFormattedLocalized = totalDiscountFormattedLocalized,
    totalPayable = totalPayable,
    totalPayableFormatted = totalPayableFormatted,
    totalPayableFormattedLocalized = totalPayableFormattedLocalized,
    totalPrice = totalPrice,
    totalPriceFormatted = totalPriceFormatted,
    totalPriceFormattedLocalized = totalPriceFormattedLocalized,
    variability = variability
)

/**
 * A leaf conversion that copies the currency, formatted amounts, grace period and penalty
 * unchanged.
 */
fun NodeData.Terms.toTermsLegacy() = Waypoint.Terms(
    currency = currency,
    formatted = formatted,
    formattedLocalized = formattedLocalized,
    gracePeriod = gracePeriod,
    penalty = penalty
)

/**
 * A leaf conversion that copies each per-ticket-type price line unchanged, with no nested objects
 * to convert.
 */
fun NodeData.PricingDetail.toPricingDetailLegacy() = Waypoint.PricingDetail(
    additionalDemandPrice = additionalDemandPrice,
    demand = demand,
    discount = discount,
    price = price,
    surge = surge,
    ticketType = ticketType
)
