package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.navigation

/**
 * Private const, readable only by code in this same file.
 */
const private val MAPBOX_ACCESS_TOKEN =
    "YOUR_MAPBOX_ACCESS_TOKEN"
