/*
 * Classifies how a list of grouped bookings changed between two snapshots and wraps the new list
 * in a matching event. detectAndGet is the only public entry point. It first checks for an
 * explicit clearing, then tries insertion before removal, but only when the group counts differ.
 * Otherwise it falls back to whichNoChanges. The insertion and removal checks compare sizes only
 * after allowValidation confirms that the first passenger of the first group changed in both node
 * id and booking uid. No state is kept between calls.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.route

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.passenger.BookingsGroupedDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.passenger.isEmptyGroups
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.passenger.stopIsFixedLocation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.PaxListDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD

object RouteDetector2 {

    /**
     * Every variant carries the new list it was built from, exposed both as d and as data, plus a
     * fixed alias label naming the case that fired.
     */
    sealed class DetectionEvent<T>(val data: List<T>, val alias: String) {
        data class Added<T>(val d: List<T>) : DetectionEvent<T>(d, "event-added")
        data class Removed<T>(val d: List<T>) : DetectionEvent<T>(d, "event-removed")
        data class RemovedOnStandby<T>(val d: List<T>) : DetectionEvent<T>(d, "event-removed-explicit")
        data class NoChanges<T>(val d: List<T>) : DetectionEvent<T>(d, "event-no-changes")
        data class NoChangesButEqual<T>(val d: List<T>) : DetectionEvent<T>(d, "event-no-changes-data-is-equals")
    }

    /**
     * Locks on the RouteDetector2 object, so concurrent callers run one detection at a time. Order
     * matters: explicit removal wins even when the counts also differ, and insertion is tested
     * before removal.
     */
    @Synchronized
    fun detectAndGet(
        old: List<BookingsGroupedDisplay>,
        list: List<BookingsGroupedDisplay>,
    ): DetectionEvent<BookingsGroupedDisplay> {
        logD(
            message = "detectAndGet entry point!",
            tag = "SWAT-CALL-DETECTION",
        )

        // Example: the old list has groups with passengers, the new one has empty groups, and the
        // old first stop is not a fixed location, so the result is RemovedOnStandby.
        if (detectRemovalExplicit(old, list)) return DetectionEvent.RemovedOnStandby(list)
        if (old.size != list.size) {
            return when {
                detectInsertionAtCurrentStop(old, list) -> {
                    DetectionEvent.Added(list)
                }

                detectRemovalIfNewPaxSizeIsLower(old, list) -> {
                    DetectionEvent.Removed(list)
                }

                else -> {
                    // Reached when the counts differ but neither check passed, for example when
                    // the first passenger kept its node id. whichNoChanges then returns NoChanges
                    // because the group counts differ.
                    whichNoChanges(old, list)
                }
            }
        }

        return whichNoChanges(old, list)
    }

    private fun whichNoChanges(
        old: List<BookingsGroupedDisplay>,
        list: List<BookingsGroupedDisplay>,
    ): DetectionEvent<BookingsGroupedDisplay> {
        val oldGroupSize = old.size
        val newGroupSize = list.size
        val oldGroupFirstItem = old.firstOrNull()

        val oldPaxList = oldGroupFirstItem?.pax
        val newPaxList = list.firstOrNull()?.pax

        val oldPax = oldPaxList?.firstOrNull()
        val newPax = newPaxList?.firstOrNull()

        // Only the first passenger of the first group is compared field by field, so changes
        // further down the lists still give NoChangesButEqual. With two empty lists every compared
        // value is null on both sides, which also gives NoChangesButEqual.
        val result = if (
            /* Scenario: Same size of groups */
            (oldGroupSize == newGroupSize)

            /* Scenario: Same size of pax in the first group */
            && (newPaxList?.size == oldPaxList?.size)

            /* Scenario: changes in first pax content */
            && (newPax?.nodeId == oldPax?.nodeId)
            && (newPax?.bookingUid == oldPax?.bookingUid)
            && (newPax?.type == oldPax?.type)
            && (newPax?.lat == oldPax?.lat)
            && (newPax?.lon == oldPax?.lon)
            && (newPax?.simpleLocationName == oldPax?.simpleLocationName)
        ) {
            logD(
                message = "whichNoChanges sameContent",
                tag = "SWAT-CALL-DETECTION",
            )

            DetectionEvent.NoChangesButEqual(list)
        } else {
            logD(
                message = "whichNoChanges NOT sameContent",
                tag = "SWAT-CALL-DETECTION",
            )
            DetectionEvent.NoChanges(list)
        }

        return result
    }

    private fun detectRemovalExplicit(old: List<BookingsGroupedDisplay>, list: List<BookingsGroupedDisplay>): Boolean {
        val oldNotIsEmptyGroup = !old.isEmptyGroups()
        val newIsEmptyGroup = list.isEmptyGroups()
        val exists = oldNotIsEmptyGroup && newIsEmptyGroup
        val fixedLocation = old.firstOrNull()?.stopIsFixedLocation() == true

        logD(
            message = "DETECT: detectRemovalExplicit, old-is-not-empty-group: ${oldNotIsEmptyGroup} | new-empty: ${newIsEmptyGroup} -> result: ${exists}",
            tag = "SWAT-CALL-DETECTION",
        )

        // A fixed-location first stop in the old list suppresses the explicit removal even when
        // the new groups are empty.
        return exists && !fixedLocation
    }

    private fun detectRemovalIfNewPaxSizeIsLower(
        old: List<BookingsGroupedDisplay>,
        list: List<BookingsGroupedDisplay>,
    ): Boolean {
        logD(
            message = "detectRemovalIfNewPaxSizeIsLower a",
            tag = "SWAT-CALL-DETECTION",
        )
        // If either first group has no passenger, no removal is reported. first() expects both
        // lists to hold at least one group.
        val oldPax = old.first().pax.firstOrNull() ?: return false
        val newPax = list.first().pax.firstOrNull() ?: return false
        logD(
            message = "detectRemovalIfNewPaxSizeIsLower b",
            tag = "SWAT-CALL-DETECTION",
        )
        // Example: old has 3 groups headed by node A, booking X, and new has 2 groups headed by
        // node B, booking Y. The check passes and 2 < 3 gives true.
        val allowCheck = allowValidation(oldPax, newPax)

        return if (allowCheck) {
            logD(
                message = "detectRemovalIfNewPaxSizeIsLower c",
                tag = "SWAT-CALL-DETECTION",
            )
            (list.size < old.size)
        } else {
            logD(
                message = "detectRemovalIfNewPaxSizeIsLower d",
                tag = "SWAT-CALL-DETECTION",
            )
            false
        }
    }

    private fun detectInsertionAtCurrentStop(
        old: List<BookingsGroupedDisplay>,
        list: List<BookingsGroupedDisplay>,
    ): Boolean {
        logD(
            message = "detectInsertionAtCurrentStop a",
            tag = "SWAT-CALL-DETECTION",
        )

        /* No insertion when the new first stop is a fixed location */
        if (list.firstOrNull()?.stopIsFixedLocation() == true) {
            return false
        }

        // Going from empty groups to non-empty groups counts as an insertion regardless of sizes
        // or passenger identity.
        if (
            old.isEmptyGroups() && !list.isEmptyGroups()
        ) {
            return true
        }

        val oldPax = old.first().pax.firstOrNull() ?: return false
        val newPax = list.first().pax.firstOrNull() ?: return false
        val allowCheck = allowValidation(oldPax, newPax)

        return if (allowCheck) {
            logD(
                message = "detectInsertionAtCurrentStop b",
                tag = "SWAT-CALL-DETECTION",
            )
            (list.size > old.size)
        } else false
    }

    /**
     * Returns true only when both node id and booking uid differ. A size change with the same head
     * passenger, or the same booking at another node, is therefore not treated as insertion or
     * removal.
     */
    private fun allowValidation(oldPaxDisplay: PaxListDisplay, newPaxDisplay: PaxListDisplay): Boolean {
        return if (oldPaxDisplay.nodeId == newPaxDisplay.nodeId) {
            logD(
                message = "allowValidation cannot process if node ids are equals | old & new bookingUid: ${oldPaxDisplay.nodeId}",
                tag = "SWAT-CALL-DETECTION",
            )
            false
        } else if (oldPaxDisplay.bookingUid == newPaxDisplay.bookingUid) {
            logD(
                message = "allowValidation cannot process if booking uid is equals | old & new bookingUid: ${oldPaxDisplay.bookingUid}",
                tag = "SWAT-CALL-DETECTION",
            )
            false
        } else {
            true
        }
    }


    /**
     * Builds a text dump of each group id followed by every passenger's location name and
     * coordinates. No line break follows the group id, so it runs into the first passenger line.
     */
    private fun readContent(groups: List<BookingsGroupedDisplay>): String {
        val sb = StringBuilder()

        groups.forEach {
            sb.append("group-id: ${it.groupId}")
            it.pax.forEach { p ->
                sb.append("loc name: ${p.simpleLocationName} \n")
                sb.append("lat: ${p.lat} | lon: ${p.lon} \n")
            }
        }

        return sb.toString()
    }
}
