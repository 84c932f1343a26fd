/*
 * String values for booking state, exposed to Java callers as static fields of PauseBookingKt.
 */
@file:JvmName("PauseBookingKt")

package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.vehicle

const val BOOKING_ENABLED = "enabled"

const val BOOKING_DISABLED = "disabled"
