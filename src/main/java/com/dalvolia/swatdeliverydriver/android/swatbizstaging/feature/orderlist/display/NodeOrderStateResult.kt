/*
 * Turns the result of validating a delivery node's orders into one of a closed set of outcomes for
 * the order list display. The companion's parse maps each ValidationType to exactly one result.
 * Results that carry data are built from the count, node type, ids and missing-proof kind passed
 * in, and the others are shared singleton objects. Every result exposes the same base properties,
 * so callers can read labels, destination and scroll behaviour without checking the subtype. The
 * helpers at the end classify a ValidationMissingType and pick the matching description string.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R

/**
 * Base properties shared by all outcomes. Here -1 stands for no string resource, and a null
 * destination or validationMissingType means the outcome is not tied to a node type or to a
 * missing proof.
 */
sealed class NodeOrderStateResult(
    val remainingOrdersToComplete: Int,
    val labelResId: Int = -1,
    val labelDescResId: Int = -1,
    val destination: NodeType? = null,
    val scrollToMissingPOD: Boolean = false,
    val validationMissingType: ValidationMissingType? = null
) {
    /**
     * Outcomes without data are singleton objects, so each is one shared instance that reports
     * zero remaining orders and no labels.
     */
    object AutoMarkPointAsSuccess : NodeOrderStateResult(remainingOrdersToComplete = 0)
    object NothingError : NodeOrderStateResult(remainingOrdersToComplete = 0)
    object AutoMarkAsFailedAndSuccess : NodeOrderStateResult(remainingOrdersToComplete = 0)
    object GoBackToSelectDeliveryRoute : NodeOrderStateResult(remainingOrdersToComplete = 0)
    object UnknownError : NodeOrderStateResult(remainingOrdersToComplete = 0)
    object ErrorRequiredConfirmationRedelivery : NodeOrderStateResult(
        remainingOrdersToComplete = 0,
        labelResId = R.string.alertendJobWithFTDTitle,
        labelDescResId = R.string.alertendJobWithFTD
    )

    /**
     * Always reports one remaining order, whatever nodeId and groupId hold.
     */
    data class GoToLastNonFailedNode(val nodeId: Int, val groupId: String) :
        NodeOrderStateResult(remainingOrdersToComplete = 1)

    /**
     * The constructor parameters are private, so callers read remainingOrdersToComplete and
     * destination from the base class. Unlike the proof errors, this one keeps scrollToMissingPOD
     * false.
     */
    data class ErrorRequiredMarkingAllOrder(
        private val remainingOrders: Int,
        private val destinationType: NodeType
    ) : NodeOrderStateResult(
        remainingOrdersToComplete = remainingOrders,
        labelResId = R.string.alertcountRemaingOrdersToBeMarked,
        labelDescResId = R.string.alertrequireAllOrdersMarkedAlert,
        destination = destinationType,
        scrollToMissingPOD = false
    )

    /**
     * Carries only the count, leaving both labels at -1 and the destination null.
     */
    data class ErrorRequiredToNextStop(
        private val remainingOrders: Int,
    ) : NodeOrderStateResult(
        remainingOrdersToComplete = remainingOrders,
    )

    /**
     * Fixes the destination to PickUp and derives the description from missingType. For example,
     * Missing_photo gives labelphotoProofRequired, while null or None gives -1.
     */
    data class ErrorRequiredProofForPickupOnly(
        private val remainingOrders: Int,
        private val missingType: ValidationMissingType?
    ) : NodeOrderStateResult(
        remainingOrdersToComplete = remainingOrders,
        labelDescResId = getStringResId(missingType),
        destination = NodeType.PickUp,
        scrollToMissingPOD = true,
        validationMissingType = missingType
    )

    /**
     * This is the same as the pickup variant, except that the destination is fixed to DropOff.
     */
    data class ErrorRequiredProofForDropOffOnly(
        private val remainingOrders: Int,
        private val missingType: ValidationMissingType?
    ) : NodeOrderStateResult(
        remainingOrdersToComplete = remainingOrders,
        labelDescResId = getStringResId(missingType),
        destination = NodeType.DropOff,
        scrollToMissingPOD = true,
        validationMissingType = missingType
    )

    /**
     * Unlike the pickup-only and drop-off-only variants, the destination comes from the caller
     * here.
     */
    data class ErrorRequiredProofForAll(
        private val remainingOrders: Int,
        private val destinationType: NodeType,
        private val missingType: ValidationMissingType?
    ) : NodeOrderStateResult(
        remainingOrdersToComplete = remainingOrders,
        labelDescResId = getStringResId(missingType),
        destination = destinationType,
        scrollToMissingPOD = true,
        validationMissingType = missingType
    )

    /**
     * Uses fixed title and message resources and sets no missing type, so validationMissingType
     * stays null.
     */
    data class ErrorRequiredConfirmationWithoutProof(
        private val remainingOrders: Int,
        private val destinationType: NodeType
    ) : NodeOrderStateResult(
        remainingOrdersToComplete = remainingOrders,
        labelResId = R.string.alertaskContinueWithoutProofTitle,
        labelDescResId = R.string.alertaskContinueWithoutProofMessage,
        destination = destinationType,
        scrollToMissingPOD = true
    )

    companion object {
        // The when has no else branch, so the compiler requires a branch for every ValidationType
        // value. The defaults let each caller pass only what its type needs: nodeId -1 and groupId
        // "" are handed on unchanged when not supplied.
        fun parse(
            validationType: ValidationType,
            remainingOrders: Int = 0,
            destinationType: NodeType? = null,
            nodeId: Int = -1,
            groupId: String = "",
            validationMissingType: ValidationMissingType? = null,
        ): NodeOrderStateResult {
            return when (validationType) {
                ValidationType.RequiredToNextStop -> {
                    ErrorRequiredToNextStop(
                        remainingOrders = remainingOrders
                    )
                }

                ValidationType.RequiredMarkAllOrders -> {
                    // The !! throws NullPointerException when destinationType is null.
                    // RequiredMarkAllOrders, RequiredProvidePODAllOrders and
                    // RequiredConfirmationWithoutProof therefore need a non-null destinationType.
                    ErrorRequiredMarkingAllOrder(
                        remainingOrders = remainingOrders,
                        destinationType = destinationType!!
                    )
                }

                ValidationType.RequiredProvidePODAllOrders -> {
                    ErrorRequiredProofForAll(
                        remainingOrders = remainingOrders,
                        destinationType = destinationType!!,
                        missingType = validationMissingType
                    )
                }

                ValidationType.RequiredProvidePODOrSignaturePickupOrders -> {
                    ErrorRequiredProofForPickupOnly(
                        remainingOrders = remainingOrders,
                        missingType = validationMissingType
                    )
                }

                ValidationType.RequiredProvidePODOrSignatureDropDOffOrders -> {
                    ErrorRequiredProofForDropOffOnly(
                        remainingOrders = remainingOrders,
                        missingType = validationMissingType
                    )
                }

                ValidationType.RequiredConfirmationWithoutProof -> {
                    ErrorRequiredConfirmationWithoutProof(
                        remainingOrders = remainingOrders,
                        destinationType = destinationType!!
                    )
                }

                // This branch and the ones after it ignore remainingOrders, destinationType and
                // validationMissingType. Each returns a singleton, except GoToLastNonFailedNode.
                ValidationType.RequiredConfirmationRedelivery -> {
                    redelivery()
                }

                ValidationType.Nothing -> {
                    success()
                }

                ValidationType.GoBackToSelectDelivery -> {
                    successAll()
                }

                ValidationType.UnknownErrorOccurred -> {
                    unknownError()
                }

                ValidationType.AutoMarkAllAsFailed -> {
                    successAutoMarkAllAsFailed()
                }

                ValidationType.GoToLastNonFailedNode -> {
                    goToLastNonFailedNode(nodeId, groupId)
                }

                ValidationType.AutoMarkPointAsSuccess -> {
                    AutoMarkPointAsSuccess
                }
            }
        }

        // The factory helpers are public, so callers can also produce these outcomes directly
        // without going through parse.
        fun redelivery(): NodeOrderStateResult {
            return ErrorRequiredConfirmationRedelivery
        }

        fun success(): NodeOrderStateResult {
            return NothingError
        }

        fun goToLastNonFailedNode(nodeId: Int, groupId: String): NodeOrderStateResult {
            return GoToLastNonFailedNode(
                nodeId = nodeId, groupId = groupId
            )
        }

        fun successAutoMarkAllAsFailed(): NodeOrderStateResult {
            return AutoMarkAsFailedAndSuccess
        }

        fun unknownError(): NodeOrderStateResult {
            return UnknownError
        }

        fun successAll(): NodeOrderStateResult {
            return GoBackToSelectDeliveryRoute
        }
    }
}

/**
 * Each predicate is a plain equality check on a non-null receiver, so a nullable value needs a
 * safe call first.
 */
fun ValidationMissingType.isPhotoMissing(): Boolean {
    return this == ValidationMissingType.Missing_photo
}

fun ValidationMissingType.isSignatureMissing(): Boolean {
    return this == ValidationMissingType.Missing_e_signature
}

fun ValidationMissingType.isMissingBoth(): Boolean {
    return this == ValidationMissingType.Missing_both
}

fun ValidationMissingType.isNone(): Boolean {
    return this == ValidationMissingType.None
}

/**
 * Checks null and None first, then photo, then both. Any other value, such as Missing_e_signature,
 * falls through to the signature label. The -1 returned for null or None is the same sentinel the
 * base class uses for an omitted label.
 */
fun getStringResId(missingType: ValidationMissingType?): Int {
    if (missingType == null || missingType == ValidationMissingType.None) {
        return -1
    } else if (missingType == ValidationMissingType.Missing_photo) {
        return R.string.labelphotoProofRequired
    } else if (missingType == ValidationMissingType.Missing_both) {
        return R.string.labelphotoAndSignatureProofRequired
    } else {
        return R.string.labelsignatureProofRequired
    }
}
