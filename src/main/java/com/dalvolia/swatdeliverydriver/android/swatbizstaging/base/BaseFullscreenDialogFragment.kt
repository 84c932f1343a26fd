package com.dalvolia.swatdeliverydriver.android.swatbizstaging.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.setFullScreen
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.setSize

/**
 * A dialog fragment whose content is a view binding. By default the dialog window fills the
 * screen; a subclass can instead give it a size in percent of the display (getSizeConfig) and a
 * theme of its own (customStyle).
 */
abstract class BaseFullscreenDialogFragment<VB : ViewBinding> : DialogFragment() {

    /**
     * Set in onCreateView from getViewBinding, so it is usable from onViewCreated on.
     */
    lateinit var binding: VB

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /**
     * Theme for the dialog, or null to keep the fragment's default one.
     */
    open fun customStyle(): Int? = null

    /**
     * When true the window is stretched to the whole screen and getSizeConfig is not used.
     */
    open fun enableFullScreen(): Boolean = true

    /**
     * Window size used when enableFullScreen is false; null leaves the theme's size.
     */
    open fun getSizeConfig(): SizeConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, hence here.
        customStyle()?.let { setStyle(STYLE_NORMAL, it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = getViewBinding(inflater, container)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is shown, so its size is applied here.
        if (enableFullScreen()) {
            setFullScreen()
        } else {
            getSizeConfig()?.let { setSize(it.widthPercent, it.heightPercent) }
        }
    }

    /**
     * Dialog window size, each value in percent of the display.
     */
    data class SizeConfig(val widthPercent: Int, val heightPercent: Int)
}
