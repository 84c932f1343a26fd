/*
 * Adapts a one-argument function to a LiveData Observer that forwards each value to it. equals and
 * hashCode follow the wrapped function, so two adapters around the same function compare equal
 * wherever observers are compared.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class RouteOverviewObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
