/*
 * Gives plain dialog fragments the same lifecycle reporting as the other Leviathan bases: every
 * overridden callback calls DialogFragment's version, then sends the event to the shared
 * LeviathanLogger singleton with a Component.DialogFragment tag. Both the logger and the tag are
 * private, so subclasses cannot log through these fields.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.leviathan.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.leviathan.core.Component
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.leviathan.core.LeviathanLogger
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.leviathan.core.LeviathanLoggerImpl

abstract class LeviathanDialogFragment() : DialogFragment() {

    private val leviathan: LeviathanLogger = LeviathanLoggerImpl.INSTANCE

    private val component by lazy {
        // For class Confirm : LeviathanDialogFragment(), superclass.simpleName gives
        // "LeviathanDialogFragment", so the tag names this base, not Confirm. The !! holds because
        // the runtime class always extends this one.
        Component.DialogFragment(this::class.java.superclass!!.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        leviathan.onCreate(component)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        leviathan.onAttach(component)
    }

    override fun onDetach() {
        super.onDetach()
        leviathan.onDetach(component)
    }

    override fun onResume() {
        super.onResume()
        leviathan.onResume(component)
    }

    override fun onPause() {
        super.onPause()
        leviathan.onPause(component)
    }

    override fun onStart() {
        super.onStart()
        leviathan.onStart(component)
    }

    override fun onStop() {
        super.onStop()
        leviathan.onStop(component)
    }

    override fun onDestroy() {
        super.onDestroy()
        leviathan.onDestroy(component)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        leviathan.onDestroyView(component)
    }

}
