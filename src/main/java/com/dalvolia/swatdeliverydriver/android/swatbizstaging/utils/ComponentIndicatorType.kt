/*
 * Enumerates three indicator kinds: arrow, circle and a default one.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

enum class ComponentIndicatorType {
    ARROW_INDICATOR, CIRCLE_INDICATOR, DEFAULT
}
