/*
 * Provides a singleton Timber debug tree that tags each log with the caller's line number, default
 * class tag and method name.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.log

import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TimberLog @Inject constructor() : Timber.DebugTree() {
    override fun createStackElementTag(element: StackTraceElement): String {
        return String.format(
            "[L: %s] [C: %s] [M: %s]",
            element.lineNumber,
            super.createStackElementTag(element),
            element.methodName
        )
    }

}
