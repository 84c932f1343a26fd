/*
 * Flattens a pax list's tickets into one list of demand editor rows: an optional passenger
 * section, then an optional others section, each followed by one child row per ticket.
 * createDemands decides which sections exist, and createSectionAndChildren builds each section
 * from its children. Every child records the row index of its section so it can be tied back to
 * its header. A section's minimum demand comes from the pricing config keyed by the section's
 * first ticket type.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.mapper

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.entity.PricingTicketConfigEntity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display.DemandCategory
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display.DemandChildDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display.DemandEditorDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display.DemandSectionDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.PaxListDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.toLocalized

/**
 * Returns the rows as an ArrayList, which is empty when no ticket is standard, wheelchair or
 * others.
 */
fun PaxListDisplay.toDemandEditorDisplay(ticketConfigs: Map<String, PricingTicketConfigEntity>): ArrayList<DemandEditorDisplay> {
    return arrayListOf<DemandEditorDisplay>().apply {
        createDemands(ticketConfigs)
            .also { addAll(it) }
    }
}

private fun PaxListDisplay.createDemands(ticketConfigs: Map<String, PricingTicketConfigEntity>): List<DemandEditorDisplay> {

    val demands = mutableListOf<DemandEditorDisplay>()

    // Standard and wheelchair tickets share the passenger section.
    val paxTickets = tickets.filter { it.isStandard || it.isWheelChair }
    // Row position of the next section in the flat list; stays 0 when there is no passenger
    // section, so the others section then comes first.
    var depth = 0

    if (paxTickets.isNotEmpty()) {
        createSectionAndChildren(DemandCategory.PASSENGER, nodeId, depth, paxTickets, ticketConfigs)
            .also { (section, children) ->
                demands.add(section)
                demands.addAll(children)
                // The others section comes after the passenger header and its children; e.g. 2
                // passenger tickets fill rows 0 to 2, so depth becomes 3.
                depth = children.size.inc()
            }
    }

    val othersTickets = tickets.filter { it.isOthers }
    if (othersTickets.isNotEmpty()) {
        createSectionAndChildren(DemandCategory.OTHERS, nodeId, depth, othersTickets, ticketConfigs)
            .also { (section, children) ->
                demands.add(section)
                demands.addAll(children)
            }
    }

    return demands
}

/**
 * Builds the children first so the section's totalCount can be the sum of their counts, e.g.
 * counts 2 and 3 give 5.
 */
private fun createSectionAndChildren(category: DemandCategory,
                                     nodeId: Int,
                                     parentIndex: Int,
                                     tickets: List<PaxListDisplay.TicketItem>,
                                     ticketConfigs: Map<String, PricingTicketConfigEntity>
): Pair<DemandSectionDisplay, List<DemandEditorDisplay>> {
    val children = createChildren(category, parentIndex, nodeId, tickets)

    val totalCount = children.sumOf { it.count }

    // Both callers here pass only non-empty lists, so the first ticket's type is the lookup key; a
    // type with no config gives a minimum demand of 0.
    val ticketType = tickets.firstOrNull()?.ticketType ?: "none"
    val ticketConfig = ticketConfigs[ticketType]

    val section = createDemandSection(
            totalCount = totalCount,
            demandCategory = category,
            nodeId = nodeId,
            parentIndex = parentIndex,
            minimumDemand = ticketConfig?.totalMinimumDemand ?: 0
    )
    return Pair(section, children)
}

private fun createDemandSection(totalCount: Int, demandCategory: DemandCategory,
                                nodeId: Int,
                                parentIndex: Int,
                                minimumDemand: Int): DemandSectionDisplay {
    // Section ids are made from the category, a section tag holding the node id, and the section's
    // own row position.
    val id = DemandCategory.makeId(demandCategory, "section-$nodeId", parentIndex)
    return DemandSectionDisplay(
            isSection = true,
            id = id,
            totalCount = totalCount,
            demandCategory = demandCategory,
            minimumDemand = minimumDemand
    )
}

private fun createChildren(category: DemandCategory,
                           parentIndex: Int,
                           nodeId: Int,
                           tickets: List<PaxListDisplay.TicketItem>
): List<DemandChildDisplay> {
    // Child ids use the ticket's index within this section, not its row in the flat list, while
    // parentIndex points at the section row.
    return tickets.mapIndexed { index, children ->
        val id = DemandCategory.makeId(category, "child-$nodeId", index)
        children.toDemandChild(id, parentIndex, category)
    }
}

private fun PaxListDisplay.TicketItem.toDemandChild(id: String, parentIndex: Int, parentCategory: DemandCategory): DemandChildDisplay {
    // Both count and max start from the ticket's count.
    return DemandChildDisplay(
            isSection = false,
            id = id,
            ticketType = this.ticketType,
            ticketTypeLabel = this.title.toLocalized(),
            ticketSubtitle = this.subtitle.toLocalized(),
            requireDriverVerification = this.requireDriverVerification,
            count = this.count,
            max = this.count,
            cost = this.cost,
            parentCategory = parentCategory,
            parentIndex = parentIndex
    )
}
