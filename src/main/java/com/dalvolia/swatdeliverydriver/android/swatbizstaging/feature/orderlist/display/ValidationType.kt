/*
 * Lists the outcomes a validation step can report, from driver actions to take to automatic
 * marking, navigation back and an unknown error.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display

enum class ValidationType {
    RequiredMarkAllOrders,
    RequiredProvidePODAllOrders,
    RequiredProvidePODOrSignaturePickupOrders,
    RequiredProvidePODOrSignatureDropDOffOrders,
    RequiredConfirmationWithoutProof,
    RequiredToNextStop,
    RequiredConfirmationRedelivery,
    Nothing,
    GoBackToSelectDelivery,
    AutoMarkAllAsFailed,
    UnknownErrorOccurred,
    AutoMarkPointAsSuccess,
    GoToLastNonFailedNode
}
