/*
 * Parses a nullable payment string into CASH or CARD: null defaults to CARD, unknown strings make
 * valueOf throw.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.ticket

enum class TicketPaymentMethod {
    CASH, CARD;

    companion object {

        fun paymentMethod(source: String?): TicketPaymentMethod {
            return valueOf((source ?: "card").uppercase())
        }
    }
}
