/*
 * Decides whether a group's pickup and drop-off orders can pass by checking each order's proof
 * against project settings. validateOrders first runs a group-wide check through
 * NodeDeliveryUseCase. It then builds one RequirementTypes per order type from NodeProjectSettings
 * and picks the destination type to report. Orders are scanned into maps from node id to
 * ValidationMissingType. A non-empty map yields OrdersHaveError with the most severe missing type,
 * while an empty one falls through to a final count of orders lacking any proof. The class keeps
 * no mutable state between calls.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.usecase

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeProjectSettings
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.ItemNodeDeliveryAdapter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeOrderState
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeOrderStateResult
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeOrdersWrapper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.ValidationMissingType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.ValidationType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.emptyOrNull
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.isMissingBoth
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.isNone
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.isPhotoMissing
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.isSignatureMissing
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.isPickup
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.isFailed
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.isSuccess

import dagger.Reusable

import javax.inject.Inject

/**
 * Holds only the injected use case and no per-call state, so Dagger's Reusable scope may hand out
 * a shared instance.
 */
@Reusable
internal class NodeValidatorUseCaseImpl @Inject constructor(
    private val nodeDeliveryUseCase: NodeDeliveryUseCase
) : NodeValidatorUseCase {
    override suspend fun validateOrders(
        wrapper: NodeOrdersWrapper,
        settings: NodeProjectSettings
    ): NodeOrderState {
        // The group-wide check runs first; any result other than NothingError ends validation
        // here, with no per-order errors and that result passed through unchanged.
        val (isValid, preValidateResult) = preValidate(wrapper, settings)
        if (!isValid) {
            return NodeOrderState.OrdersHaveError(
                emptyMap(),
                preValidateResult
            )
        }

        val hasPickup = wrapper.pickupOrders.isNotEmpty()
        val hasDropOff = wrapper.dropOffOrders.isNotEmpty()
        val isBothOrderTypes = hasPickup && hasDropOff
        // Pickup uses all three flags, including the separate setting for proof on failed pickups.
        val pickupReq = RequirementTypes(
            photoSuccess = settings.requiredPickupPhoto,
            photoFailed = settings.requiredFailedProofPickup,
            signatureSuccess = settings.requiredSignaturePickup
        )

        // Drop-off has no failed-proof setting, so photoFailed is fixed to false;
        // validateDropOffOrders skips failed orders in any case.
        val dropOffReq = RequirementTypes(
            photoSuccess = settings.requiredDropOffPhoto,
            photoFailed = false,
            signatureSuccess = settings.requiredSignatureDropOff
        )

        val priorityDestination = determinePriorityDestination(
            currentActiveTab = wrapper.currentVisibleTabIndex,
            hasPickup = hasPickup,
            hasDropOff = hasDropOff
        )

        // With both types present the combined check runs; otherwise the single present type is
        // validated, and when neither list has orders the else branch treats the group as
        // drop-off.
        return (if (isBothOrderTypes) {
            validateBothOrderTypes(
                wrapper = wrapper,
                pickupRequirements = pickupReq,
                dropOffRequirements = dropOffReq,
                priorityDestination = priorityDestination
            )
        } else if (hasPickup) {
            return validateSingleOrderType(
                wrapper = wrapper,
                requirements = pickupReq,
                orderType = NodeType.PickUp,
                priorityDestination = priorityDestination
            )
        } else {
            return validateSingleOrderType(
                wrapper = wrapper,
                requirements = dropOffReq,
                orderType = NodeType.DropOff,
                priorityDestination = priorityDestination
            )
        })
    }

    /**
     * Validates each list against its own requirements but reports every violation under one
     * shared message and destination.
     */
    private fun validateBothOrderTypes(
        wrapper: NodeOrdersWrapper,
        pickupRequirements: RequirementTypes,
        dropOffRequirements: RequirementTypes,
        priorityDestination: NodeType,
    ): NodeOrderState {
        val pickupViolations = validatePickupOrders(wrapper, pickupRequirements)
        val dropOffViolations = validateDropOffOrders(wrapper, dropOffRequirements)
        // Insertion order keeps pickup entries first; a node id present in both maps ends with its
        // drop-off value because putAll overwrites.
        val combined = LinkedHashMap<Int, ValidationMissingType>().apply {
            putAll(pickupViolations)
            putAll(dropOffViolations)
        }
        // With nothing missing, only the orders of the priority destination are passed on to the
        // missing-proof count, not both lists.
        if (combined.isEmpty() || combined.values.all { it.isNone() }) {
            val state = determineOrderState(
                wrapper = wrapper,
                orderType = priorityDestination,
                destinationType = priorityDestination
            )

            return state
        }

        val mostSevere = findMostSevereViolation(combined)
        // Mixed types always report RequiredProvidePODAllOrders, with remainingOrders as the
        // number of flagged node ids, e.g. two pickup and one drop-off violation give 3.
        return NodeOrderState.OrdersHaveError(
            errorInOrders = combined,
            stateResult = NodeOrderStateResult.parse(
                validationType = ValidationType.RequiredProvidePODAllOrders,
                remainingOrders = combined.size,
                destinationType = priorityDestination,
                validationMissingType = mostSevere
            )
        )
    }

    private fun validateSingleOrderType(
        wrapper: NodeOrdersWrapper,
        requirements: RequirementTypes,
        orderType: NodeType,
        priorityDestination: NodeType
    ): NodeOrderState {
        val violations = if (orderType.isPickup()) {
            validatePickupOrders(wrapper, requirements)
        } else {
            validateDropOffOrders(wrapper, requirements)
        }

        // An empty map and a map holding only None values both count as passing.
        if (violations.isEmpty() || violations.values.all { it.isNone() }) {
            val state = determineOrderState(
                wrapper = wrapper,
                orderType = orderType,
                destinationType = priorityDestination
            )

            return state
        }
        // All orders share a single type, so take the most severe missing type found
        val missingType = findMostSevereViolation(violations)
        // Unlike the combined path, the message depends on whether the missing type breaks an
        // enabled requirement for this order type.
        val validationType = determineValidationType(
            missingType = missingType,
            nodeType = orderType,
            requirements = requirements
        )
        
        return NodeOrderState.OrdersHaveError(
            errorInOrders = violations,
            stateResult = NodeOrderStateResult.parse(
                validationType = validationType,
                remainingOrders = violations.size,
                destinationType = priorityDestination,
                validationMissingType = missingType
            )
        )
    }

    private suspend fun preValidate(
        wrapper: NodeOrdersWrapper,
        settings: NodeProjectSettings
    ): Pair<Boolean, NodeOrderStateResult> {
        // The third argument passes the mark-all-orders setting; the returned result serves both
        // as the pass flag source and as the error payload.
        val isValid = nodeDeliveryUseCase.validateAllNodeOrders(
            wrapper.groupId,
            wrapper.currentVisibleTabIndex,
            settings.requiredMarkAllOrder
        )
        // The first value is true only when the result is NothingError.
        return Pair(isValid is NodeOrderStateResult.NothingError, isValid)
    }

    /**
     * Determine the priority destination type when showing error messages.
     * Priority is by: If both orders exist, use the current active tab, otherwise use the tab that has orders
     */
    private fun determinePriorityDestination(
        currentActiveTab: Int,
        hasPickup: Boolean,
        hasDropOff: Boolean
    ): NodeType {
        // Tab index 0 means pickup and any other index drop-off, and this stands only when both
        // lists have orders. Example: tab 1 with only pickup orders returns PickUp, and with no
        // orders at all the tab-based value is kept.
        var currentOrderType = if (currentActiveTab == 0) NodeType.PickUp else NodeType.DropOff
        if (hasPickup && hasDropOff) {
            return currentOrderType
        }
        if (hasPickup) {
            currentOrderType = NodeType.PickUp
        } else if (hasDropOff) {
            currentOrderType = NodeType.DropOff
        }

        return currentOrderType
    }

    /**
     * Validate pickup orders against requirements.
     * - Failed pickup orders only need a photo when proof for failed orders is required.
     * @return Map of node IDs to missing proof types
     */
    private fun validatePickupOrders(
        wrapper: NodeOrdersWrapper,
        requirements: RequirementTypes
    ): Map<Int, ValidationMissingType> {
        val violations = mutableMapOf<Int, ValidationMissingType>()

        // Each pickup order is judged by its action status; orders that are neither successful nor
        // failed add no entry.
        wrapper.pickupOrders.forEach { order ->
            val hasPhoto = order.photoProof.emptyOrNull()
            val hasSignature = order.signatureProof.emptyOrNull()
            if (order.actionStatus.isSuccess()) {
                checkSuccessfulOrderRequirements(
                    nodeId = order.nodeId,
                    hasPhoto = hasPhoto,
                    hasSignature = hasSignature,
                    requirements = requirements,
                    violations = violations
                )
            } else if (order.actionStatus.isFailed()) {
                // A failed pickup is recorded as Missing_photo only when photoFailed is set and
                // emptyOrNull reports true for its photo proof; its signature is not checked.
                if (hasPhoto && requirements.photoFailed) {
                    violations[order.nodeId] = ValidationMissingType.Missing_photo
                }
            }
        }

        return violations
    }

    /**
     * Validate drop-off orders against requirements.
     * - Only for dropOff orders, accept only success status
     */
    private fun validateDropOffOrders(
        wrapper: NodeOrdersWrapper,
        requirements: RequirementTypes
    ): Map<Int, ValidationMissingType> {
        val violations = mutableMapOf<Int, ValidationMissingType>()
        wrapper.dropOffOrders.forEach { order ->
            val hasPhoto = order.photoProof.emptyOrNull()
            val hasSignature = order.signatureProof.emptyOrNull()
            // NOTE: In the dropOff orders, only success needed check if they have the POD
            if (order.actionStatus.isSuccess()) {
                checkSuccessfulOrderRequirements(
                    nodeId = order.nodeId,
                    hasPhoto = hasPhoto,
                    hasSignature = hasSignature,
                    requirements = requirements,
                    violations = violations
                )
            }
        }

        return violations
    }

    /**
     * Check if successful order meets requirements.
     */
    private fun checkSuccessfulOrderRequirements(
        nodeId: Int,
        hasPhoto: Boolean,
        hasSignature: Boolean,
        requirements: RequirementTypes,
        violations: MutableMap<Int, ValidationMissingType>
    ) {
        // Later checks overwrite earlier ones for the same node id. Example with both flags
        // required and emptyOrNull true for both proofs: Missing_photo is stored, then
        // Missing_e_signature, then Missing_both. With only signature required, just
        // Missing_e_signature is stored.
        if (requirements.photoSuccess && hasPhoto) {
            violations[nodeId] = ValidationMissingType.Missing_photo
        }
        if (requirements.signatureSuccess && hasSignature) {
            violations[nodeId] = ValidationMissingType.Missing_e_signature
        }
        if (requirements.photoSuccess && requirements.signatureSuccess) {
            if (hasPhoto && hasSignature) {
                violations[nodeId] = ValidationMissingType.Missing_both
            }
        }
    }

    private fun findMostSevereViolation(
        violations: Map<Int, ValidationMissingType>
    ): ValidationMissingType {
        return when {
            // Severity runs Missing_both, then Missing_photo, then Missing_e_signature; e.g.
            // values photo and signature give Missing_photo, while a map with no entries or only
            // None values gives None.
            violations.values.any { it == ValidationMissingType.Missing_both } -> ValidationMissingType.Missing_both
            violations.values.any { it == ValidationMissingType.Missing_photo } -> ValidationMissingType.Missing_photo
            violations.values.any { it == ValidationMissingType.Missing_e_signature } -> ValidationMissingType.Missing_e_signature
            else -> ValidationMissingType.None
        }
    }

    private fun determineValidationType(
        missingType: ValidationMissingType,
        nodeType: NodeType,
        requirements: RequirementTypes
    ): ValidationType {
        // Stays RequiredConfirmationWithoutProof unless the missing type matches an enabled
        // requirement, and any match switches to the node-type message. Example: Missing_photo on
        // a pickup with only photoFailed set still matches, while Missing_e_signature with
        // signatureSuccess off keeps the default.
        var validationType = ValidationType.RequiredConfirmationWithoutProof

        if (missingType.isPhotoMissing() && (requirements.photoSuccess || (requirements.photoFailed && nodeType.isPickup()))) {
            validationType = nodeType.selectNodeTypeSpecificValidation()
        }

        if (missingType.isSignatureMissing() && requirements.signatureSuccess) {
            validationType = nodeType.selectNodeTypeSpecificValidation()
        }

        if (requirements.photoSuccess && requirements.signatureSuccess && missingType.isMissingBoth()) {
            validationType = nodeType.selectNodeTypeSpecificValidation()
        }

        return validationType
    }

    /**
     * Maps pickup to the pickup message and any other node type to the drop-off message.
     */
    private fun NodeType.selectNodeTypeSpecificValidation(): ValidationType {
        return if (this.isPickup()) {
            ValidationType.RequiredProvidePODOrSignaturePickupOrders
        } else {
            ValidationType.RequiredProvidePODOrSignatureDropDOffOrders
        }
    }

    /**
     * Determine the order state when all validations pass.
     */
    private fun determineOrderState(
        wrapper: NodeOrdersWrapper,
        orderType: NodeType,
        destinationType: NodeType,
    ): NodeOrderState {
        val orders = if (orderType.isPickup()) {
            wrapper.pickupOrders
        } else {
            wrapper.dropOffOrders
        }

        // This count ignores the project's requirement flags, so an order with no proof at all
        // still yields OrdersHaveError even when no required proof is missing.
        val missingProofCount = countMissingProofs(orders)
        if (missingProofCount > 0) {
            return NodeOrderState.OrdersHaveError(
                errorInOrders = emptyMap(),
                stateResult = NodeOrderStateResult.parse(
                    validationType = ValidationType.RequiredConfirmationWithoutProof,
                    remainingOrders = missingProofCount,
                    destinationType = destinationType
                )
            )
        }

        return NodeOrderState.OrdersAreGood(
            stateResult = NodeOrderStateResult.successAll()
        )
    }

    private fun countMissingProofs(orders: List<ItemNodeDeliveryAdapter>): Int {
        // Counts successful orders where emptyOrNull is true for both photo and signature, plus
        // failed pickups where it is true for the photo; e.g. one such success, one failed pickup
        // without a photo and one failed drop-off give 2.
        return orders.count { order ->
            if (order.actionStatus.isSuccess()) {
                // Success orders require either photo or signature (basic requirement)
                order.photoProof.emptyOrNull() && order.signatureProof.emptyOrNull()
            } else if (order.actionStatus.isFailed() && order.type.isPickup()) {
                order.photoProof.emptyOrNull()
            } else {
                false
            }
        }
    }
}
