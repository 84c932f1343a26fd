/*
 * Declares the fragment-only attachment and view hooks, taking the same Component description as
 * the activity hooks.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.leviathan.core

interface LeviathanFragmentBaseLogger {

    fun onAttach(component: Component)

    fun onDetach(component: Component)

    fun onCreateView(component: Component)

    fun onViewCreated(component: Component)

    fun onDestroyView(component: Component)

}
