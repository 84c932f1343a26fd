/*
 * Flattens a pricing's ticket configurations into database rows, one per ticket item, with the
 * localized text fields serialized to JSON through JsonExt.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.database

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing.Pricing
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.entity.PricingTicketConfigEntity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.JsonExt

/**
 * Emits one row per item across every ticket configuration. A null options, ticketsConfiguration
 * or items list, and a null item, contributes no rows, never null.
 */
fun Pricing.toPricingTicketConfigEntities(): List<PricingTicketConfigEntity> {
    // Rows come out grouped by configuration in list order, with each configuration's items kept
    // in their own order.
    return this.options?.ticketsConfiguration?.flatMap { ticketConfiguration ->
        ticketConfiguration.items?.filterNotNull()?.map {
            // Each row repeats the pricing id, name and shared formatLocalized JSON; a missing
            // ticket type is stored as an empty string, and totalMinimumDemand falls back to 0
            // without section constraints.
            PricingTicketConfigEntity(
                pricingId = id,
                name = name,
                ticketType = it.ticketType ?: "",
                descriptionJson = JsonExt.toJson(it.description),
                max = it.max,
                requireDriverVerification = it.requireDriverVerification,
                subtitleJson = JsonExt.toJson(it.subtitle),
                titleJson = JsonExt.toJson(it.title),
                formatLocalizedJson = JsonExt.toJson(
                    this.options?.formatLocalized
                ),
                // section constraint
                totalMinimumDemand = ticketConfiguration.sectionConstraints?.totalMinimumDemand
                    ?: 0
            )
        } ?: listOf()
    } ?: listOf()
}
