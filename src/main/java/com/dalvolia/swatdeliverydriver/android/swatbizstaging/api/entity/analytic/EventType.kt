/*
 * Enumerates analytics event categories as lowercase constant names.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.analytic

enum class EventType {
    app,
    success,
    error,
    click,
    sv
}
