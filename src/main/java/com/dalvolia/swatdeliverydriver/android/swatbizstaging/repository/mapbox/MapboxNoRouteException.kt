/*
 * A message-less IllegalArgumentException subtype with no extra fields.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.mapbox

class MapboxNoRouteException: IllegalArgumentException()
