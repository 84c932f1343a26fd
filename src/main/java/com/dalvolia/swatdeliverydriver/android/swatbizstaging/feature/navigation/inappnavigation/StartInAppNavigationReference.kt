/*
 * A callable reference to startInAppNavigation bound to a given receiver. The base class gets the
 * arity, owning class, name and JVM signature, which reflection and reference equality use.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.intent.InAppNavRoutesResult
import kotlin.jvm.internal.FunctionReferenceImpl

private class StartInAppNavigationReference(
    receiver: Any?,
 ) :
    FunctionReferenceImpl(
        1,
        receiver,
        InAppNavigationPassengerFragment::class.java,
        "startInAppNavigation",
        "startInAppNavigation(Lcom/dalvolia/swatdeliverydriver/android/swatbizstaging/feature/navigation/inappnavigation/intent/InAppNavRoutesResult;)V",
        0
    ),
    (InAppNavRoutesResult) -> Any? {
    /**
     * The receiver is cast on every call, so anything other than that fragment fails here.
     */
    override fun invoke(p0: InAppNavRoutesResult) =
        (receiver as InAppNavigationPassengerFragment).startInAppNavigation(p0)
}
