/*
 * Common shape of a middleware event: what changed, where it came from and when, as a time string
 * that the middleware parses for debouncing.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.model

interface Event {
    fun type() : Type
    fun source(): Source
    fun modifiedAt(): String

    sealed class Type(val alias: String) {
        object Nodes : Type(alias = "nodes-changed")
        object Vehicle : Type(alias = "vehicle-changed")
        object Board : Type(alias = "board-passenger")
    }

    enum class Source { SOCKET, POLLING, UI }
}
