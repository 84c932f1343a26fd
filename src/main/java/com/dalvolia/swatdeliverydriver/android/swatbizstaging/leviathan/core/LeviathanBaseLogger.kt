/*
 * Declares the activity-style lifecycle hooks a logger receives, one per event, each given the
 * Component it concerns.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.leviathan.core

interface LeviathanBaseLogger {

    fun onCreate(component: Component)

    fun onRestart(component: Component)

    fun recreate(component: Component)

    fun onStart(component: Component)

    fun onStop(component: Component)

    fun onPause(component: Component)

    fun onResume(component: Component)

    fun onDestroy(component: Component)

}
