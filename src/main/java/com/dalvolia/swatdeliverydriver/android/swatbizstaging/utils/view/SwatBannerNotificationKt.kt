/*
 * Shorthand extensions that route each banner kind through setBannerAppearance, plus predicates
 * that classify a BannerType. shouldPlayChime decides whether a chime precedes the banner speech,
 * and tooEarlyBanner picks the fixed utterance in playBannerTts.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view

fun SwatBannerNotification.displayAsAlertArea() =
    setBannerAppearance(SwatBannerNotification.BannerType.ALERT_AREA)

fun SwatBannerNotification.displayAlertBookingCancelled() =
    setBannerAppearance(SwatBannerNotification.BannerType.ALERT_BOOKING_CANCELLATION)

fun SwatBannerNotification.displayBannerBookingAdded() =
    setBannerAppearance(SwatBannerNotification.BannerType.ALERT_BOOKING_NEWLY_ADDED)

fun SwatBannerNotification.displayBannerBookingCancelledAndRerouted() =
    setBannerAppearance(SwatBannerNotification.BannerType.ALERT_BOOKING_CANCELLATION_AND_REROUTE)

fun SwatBannerNotification.displayBannerTooEarlyForNextStop() =
    setBannerAppearance(SwatBannerNotification.BannerType.ALERT_TOO_EARLY_FOR_NEXT_STOP)

/**
 * Reads the stored type rather than what is on screen, so after resetBanner it returns true; only
 * ALERT_AREA suppresses the chime.
 */
fun SwatBannerNotification.shouldPlayChime(): Boolean {
    val bannerType = currentBannerType
    return bannerType != SwatBannerNotification.BannerType.ALERT_AREA
}

fun SwatBannerNotification.BannerType.tooEarlyBanner() = this == SwatBannerNotification.BannerType.ALERT_TOO_EARLY_FOR_NEXT_STOP

/**
 * True for both cancellation variants, with or without reroute; false for NOTHING and every other
 * alert.
 */
fun SwatBannerNotification.BannerType.cancellationBanner() = this == SwatBannerNotification.BannerType.ALERT_BOOKING_CANCELLATION ||
        this == SwatBannerNotification.BannerType.ALERT_BOOKING_CANCELLATION_AND_REROUTE

fun SwatBannerNotification.BannerType.insertionBanner() = this == SwatBannerNotification.BannerType.ALERT_BOOKING_NEWLY_ADDED
