/*
 * Because the base class is sealed, a when over handover errors can cover every subclass
 * exhaustively.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.exception

sealed class HandOverExceptionType(message: String) : Exception(message)
