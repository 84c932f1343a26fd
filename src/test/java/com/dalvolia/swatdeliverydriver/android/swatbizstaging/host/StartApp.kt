package com.dalvolia.swatdeliverydriver.android.swatbizstaging.host

import org.junit.runner.JUnitCore
import stubs.server.StandInBackend
import kotlin.system.exitProcess

/**
 * The README's start command: starts the stand-in backend, then has Robolectric (the app's host
 * here) start the app as the system would, through [AppStart].
 */
object StartApp {

    @JvmStatic
    fun main(args: Array<String>) {
        StandInBackend.start()
        val result = JUnitCore.runClasses(AppStart::class.java)
        result.failures.forEach { println(it.trace) }
        StandInBackend.stop()
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
