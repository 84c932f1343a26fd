/*
 * Base fragment that logs each overridden lifecycle callback to the shared LeviathanLogger
 * singleton under a Component.Fragment tag, calling Fragment's own callback first. Unlike the
 * dialog bases, it keeps both Fragment constructors, so subclasses can still hand a layout to the
 * superclass.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.leviathan.ui

import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.leviathan.core.Component
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.leviathan.core.LeviathanLogger
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.leviathan.core.LeviathanLoggerImpl

abstract class LeviathanFragment : Fragment {

    private val leviathan: LeviathanLogger = LeviathanLoggerImpl.INSTANCE

    private val component by lazy {
        // Built on first use from the direct superclass's simple name, so a direct subclass
        // reports as "LeviathanFragment".
        Component.Fragment(this::class.java.superclass!!.simpleName)
    }

    constructor(): super()

    /**
     * Forwards layoutId to Fragment(int), which inflates that layout in its default onCreateView.
     */
    constructor(@LayoutRes layoutId: Int): super(layoutId)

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

    /**
     * Can fire more than once per instance when the view is destroyed and rebuilt, while onDestroy
     * fires once.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        leviathan.onDestroyView(component)
    }

}
