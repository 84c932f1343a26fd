/*
 * Routes every lifecycle hook to a Crashlytics log entry whose "cycle" field is the hook's name,
 * through one shared instance. Callers reach it only through INSTANCE, and each hook returns at
 * once because the write runs on an IO coroutine.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.leviathan.core

class LeviathanLoggerImpl private constructor() : LeviathanLogger {

    /**
     * Resolved on first use, so Firebase is not touched until a hook or setUserId runs, and the
     * same CrashlyticsLogger is reused afterwards.
     */
    private val crashlyticsLogger by lazy { CrashlyticsLogger.instance }

    override fun setUserId(id: Int?) {
        crashlyticsLogger.setUserId(id)
    }

    override fun onCreate(component: Component) {
        // The string passed becomes the JSON "cycle" value; onCreate(Activity("abcdeMain")) logs
        // type "activity", screen "Main", cycle "onCreate".
        crashlyticsLogger.logError(component, "onCreate")
    }

    override fun onRestart(component: Component) {
        crashlyticsLogger.logError(component, "onRestart")
    }

    override fun recreate(component: Component) {
        crashlyticsLogger.logError(component, "recreate")
    }

    override fun onStart(component: Component) {
        crashlyticsLogger.logError(component, "onStart")
    }

    override fun onStop(component: Component) {
        crashlyticsLogger.logError(component, "onStop")
    }

    override fun onPause(component: Component) {
        crashlyticsLogger.logError(component, "onPause")
    }

    override fun onResume(component: Component) {
        crashlyticsLogger.logError(component, "onResume")
    }

    override fun onDestroy(component: Component) {
        crashlyticsLogger.logError(component, "onDestroy")
    }

    override fun onAttach(component: Component) {
        crashlyticsLogger.logError(component, "onAttach")
    }

    override fun onDetach(component: Component) {
        crashlyticsLogger.logError(component, "onDetach")
    }

    override fun onCreateView(component: Component) {
        crashlyticsLogger.logError(component, "onCreateView")
    }

    override fun onViewCreated(component: Component) {
        crashlyticsLogger.logError(component, "onViewCreated")
    }

    override fun onDestroyView(component: Component) {
        crashlyticsLogger.logError(component, "onDestroyView")
    }

    companion object {
        /**
         * Built on first read; lazy's default synchronized mode makes every caller share one
         * logger.
         */
        val INSTANCE: LeviathanLogger by lazy { LeviathanLoggerImpl() }
    }

}
