package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseFragment

/**
 * A fragment whose content is a view binding, without a toolbar of its own (the host supplies
 * it). BaseSettingsMenuFragment adds the toolbar on top of this.
 */
abstract class SwatBindingFragment<VB : ViewBinding> : BaseFragment() {
    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = getViewBinding(inflater, container)
        return binding.root
    }
}
