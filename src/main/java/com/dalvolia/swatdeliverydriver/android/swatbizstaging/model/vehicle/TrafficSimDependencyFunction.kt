/*
 * Empty class with no properties and no behavior, only a no-argument constructor.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.vehicle

class TrafficSimDependencyFunction()
