/*
 * Base for route overview items whose equality and hashing use only id and index, ignoring
 * isFocused.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.display

abstract class RouteOverviewDisplay(open val id: String, open val index: Int) {
    override fun equals(other: Any?): Boolean {
        return other is RouteOverviewDisplay &&
            other.id == id &&
            other.index == index
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + index
        return result
    }

    /**
     * This flag is mutable but is left out of equals and hashCode, so changing it keeps hashed
     * lookups valid.
     */
    var isFocused: Boolean = false

    abstract fun deepCopy(): RouteOverviewDisplay
}
