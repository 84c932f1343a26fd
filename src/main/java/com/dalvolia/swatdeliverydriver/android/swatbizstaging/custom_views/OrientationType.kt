/*
 * Direction in which an item decoration applies spacing.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.custom_views

enum class OrientationType {
    HORIZONTAL,
    VERTICAL
}
