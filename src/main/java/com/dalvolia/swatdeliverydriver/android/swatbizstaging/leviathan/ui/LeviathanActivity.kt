/*
 * Base activity that reports each lifecycle callback it overrides to one shared LeviathanLogger,
 * tagged with a Component.Activity. Every override calls super first and only then notifies the
 * logger, so each event is reported after the framework has handled it, and not at all if the
 * super call throws.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.leviathan.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.leviathan.core.Component
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.leviathan.core.LeviathanLogger
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.leviathan.core.LeviathanLoggerImpl

abstract class LeviathanActivity : AppCompatActivity() {
    /**
     * This is the same singleton used by every Leviathan base class, so events from all screens
     * reach one logger.
     */
    internal val leviathan: LeviathanLogger = LeviathanLoggerImpl.INSTANCE

    private val component by lazy {
        // Uses the name of the runtime class's direct parent, not its own name, so for class Home
        // : LeviathanActivity() the tag is "LeviathanActivity". It is built lazily on the first
        // lifecycle call.
        Component.Activity(this::class.java.superclass!!.simpleName)
    }

    protected fun setUserId(userId: Int?) {
        leviathan.setUserId(userId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        leviathan.onCreate(component)
    }

    override fun onStart() {
        super.onStart()
        leviathan.onStart(component)
    }

    override fun onStop() {
        super.onStop()
        leviathan.onStop(component)
    }

    override fun onResume() {
        super.onResume()
        leviathan.onResume(component)
    }

    override fun onPause() {
        super.onPause()
        leviathan.onPause(component)
    }

    override fun onRestart() {
        super.onRestart()
        leviathan.onRestart(component)
    }

    override fun recreate() {
        super.recreate()
        leviathan.recreate(component)
    }

    override fun onDestroy() {
        super.onDestroy()
        leviathan.onDestroy(component)
    }

}
