/*
 * Declares a class with no constructor parameters, properties or methods.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.service

class RoutingSettings(
) {
}
