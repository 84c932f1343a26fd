/*
 * Adapts a plain function into a LiveData Observer that can also report the function it wraps.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ObserverFunctionAdapter(
    private val function: (Any) -> Unit,
) : Observer<Any>, FunctionAdapter {
    override fun onChanged(t: Any) = function(t)

    /**
     * Two adapters are equal when they wrap the same function object, so removing an observer
     * works with a new wrapper around that function.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter &&
        getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
