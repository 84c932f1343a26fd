/*
 * Base bottom-sheet dialog fragment that forwards each overridden lifecycle callback to the shared
 * LeviathanLogger singleton under a Component.BottomSheetDialogFragment tag. Each override lets
 * BottomSheetDialogFragment run first and reports afterwards. The framework decides the call
 * order, not the order written here, so onAttach precedes onCreate and onDestroyView precedes
 * onDestroy.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.leviathan.ui

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.leviathan.core.Component
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.leviathan.core.LeviathanLogger
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.leviathan.core.LeviathanLoggerImpl

abstract class LeviathanBottomSheetDialogFragment() : BottomSheetDialogFragment() {

    private val leviathan: LeviathanLogger = LeviathanLoggerImpl.INSTANCE

    private val component by lazy {
        // Named after the direct superclass of the runtime class, giving
        // "LeviathanBottomSheetDialogFragment" for a direct subclass. It is evaluated lazily on
        // first use, normally in onAttach.
        Component.BottomSheetDialogFragment(this::class.java.superclass!!.simpleName)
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
