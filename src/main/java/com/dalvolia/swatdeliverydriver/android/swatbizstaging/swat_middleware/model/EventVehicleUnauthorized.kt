/*
 * Vehicle event variant that takes only a source and stamps the current time.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.model

class EventVehicleUnauthorized(
    source: Event.Source,
) : EventVehicle(
    _source = source
)
