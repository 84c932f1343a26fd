/*
 * Shows a dialog where a passenger's demand counts are edited with steppers, the price is
 * recalculated live, and the change is submitted. The Builder calls show, which puts the config in
 * the fragment arguments and sets the listener on the instance; onCreate reads the config back and
 * onViewCreated builds the list and its observers. Stepper events go to DemandEditorViewModel,
 * whose LiveData drive the total, the calculating animation and the confirm button. Confirming
 * checks for removed passengers, sends updateDemands, and on success reports to the listener and
 * dismisses.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.demand

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing.PricingCostDetails
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseFullscreenDialogFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.databinding.FragmentDemandEditorBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.adapter.DemandEditorAdapter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display.DemandEditorConfig
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display.DemandEditorDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display.copies
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display.totalCount
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.utils.DemandEditorUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.vm.DemandEditorViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R as Core
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.toLocalized
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.showAlertDiscardChanges
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.showAlertPermanentRemoval
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatNumberStepperView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DemandEditorDialog : Hilt_DemandEditorDialog<FragmentDemandEditorBinding>() {

    /**
     * onDismissed has an empty default body, so implementers only have to supply onConfirmed.
     */
    interface OnDemandEditorListener {
        fun onConfirmed(config: DemandEditorConfig, finalCost: PricingCostDetails?, updatedDisplays: List<DemandEditorDisplay>)
        fun onDismissed() {}
    }

    /**
     * Call both setConfig and setListener before build: either lateinit field left unset throws
     * UninitializedPropertyAccessException. build shows the dialog right away.
     */
    class Builder {
        private lateinit var config: DemandEditorConfig
        private lateinit var listener: OnDemandEditorListener

        fun setConfig(config: DemandEditorConfig): Builder {
            this.config = config
            return this
        }

        fun setListener(listener: OnDemandEditorListener): Builder {
            this.listener = listener
            return this
        }

        fun build(fm: FragmentManager): DemandEditorDialog {
            return show(fm, config, listener)
        }
    }

    companion object {
        private const val TAG = "DemandEditorDialog"
        private const val CONFIG = "config-editor"

        /**
         * The config goes into arguments, so it survives recreation by the system, while the
         * listener lives only on this instance.
         */
        private fun show(fm: FragmentManager, config: DemandEditorConfig, listener: OnDemandEditorListener): DemandEditorDialog {
            return DemandEditorDialog().apply {
                arguments = bundleOf(CONFIG to config)
                this.listener = listener
                show(fm, TAG)
            }
        }
    }

    private val viewModel by viewModels<DemandEditorViewModel>()
    /**
     * Only show() assigns this. onDismiss and the confirm observer read it only when it is set,
     * since an instance recreated by the system never has it assigned.
     */
    private lateinit var listener: OnDemandEditorListener
    /**
     * Holds the last cost delivered by a recalculation. If none finished before confirming,
     * onConfirmed receives null.
     */
    private var finalCost: PricingCostDetails? = null
    /**
     * Copies of the displays taken when the view is created, kept as the baseline for spotting
     * removed passengers in validateAndUpdateDemand.
     */
    private val currentLoadedPax = mutableListOf<DemandEditorDisplay>()
    lateinit var config: DemandEditorConfig
    lateinit var adapter: DemandEditorAdapter

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentDemandEditorBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        requireArguments().apply {
            // On API 33+ the typed getParcelable overload is used, otherwise the deprecated one;
            // the !! makes a missing config throw here.
            config =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable(CONFIG, DemandEditorConfig::class.java)
                else @Suppress("DEPRECATION") getParcelable<DemandEditorConfig?>(CONFIG))!!
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared first so that a second onViewCreated on the same instance does not duplicate the
        // baseline entries.
        currentLoadedPax.clear()
        currentLoadedPax.addAll(config.displays.copies())
        initViews()
        observe()
    }

    override fun enableFullScreen(): Boolean = !config.isTablet

    override fun customStyle(): Int? = if (config.isTablet) Core.style.DialogStyle2 else null

    /**
     * Returns null on phones through takeIf. On tablets a totalCount of 2 or less takes the min
     * resource value and 3 or more takes the max, both with 57 as the first argument.
     */
    override fun getSizeConfig(): BaseFullscreenDialogFragment.SizeConfig? {
        val maxPx = resources.getInteger(Core.integer.demand_edit_height_percent_max)
        val minPx = resources.getInteger(Core.integer.demand_edit_height_percent_min)

        return if (config.displays.totalCount() <= 2) {
            BaseFullscreenDialogFragment.SizeConfig(57, minPx)
        } else {
            BaseFullscreenDialogFragment.SizeConfig(57, maxPx)
        }.takeIf { config.isTablet }
    }

    private fun initViews() {
        // A stepper click starts the animation at once, and each change recalculates pricing from
        // the adapter's current child displays. Results come back through the LiveData observed in
        // observe.
        adapter = DemandEditorAdapter(true, object : DemandEditorAdapter.OnStepperChangedListener {
            override fun onStepperClicked(stepper: SwatNumberStepperView) {
                viewModel.animateCalculation(true)
            }

            override fun onChanged(position: Int, stepper: SwatNumberStepperView) {
                viewModel.recalculatePricingDemand(adapter.getChildDisplays(), config.paxCoordinate)
            }
        })
        binding.header2.tvName.text = config.passenger
        // The string's custom italic and bold tags are rewritten into HTML tags so that HtmlCompat
        // can parse them.
        binding.header2.tvNote.text = getString(Core.string.labeldemandEditWarning)
            .replace("<italic>", "<i>")
            .replace("<bold>", "<b>")
            .replace("</italic>", "</i>")
            .replace("</bold>", "</b>")
            .let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
        binding.rvDemandList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@DemandEditorDialog.adapter
        }
        // The adapter gets config.displays itself, while the removal check compares against the
        // separate copies in currentLoadedPax.
        adapter.submitList(config.displays)
        setCloseButtonListeners()
        // Shows the config's total until a recalculation replaces it.
        binding.tvTotal.text = config.totalCost

        // The loading state set here is cleared by the onConfirmedLiveData observer, whatever the
        // outcome.
        binding.btnConfirm.setOnClickListener {
            validateAndUpdateDemand {
                binding.btnConfirm.showLoading()
                setButtonLoading(true)
                viewModel.updateDemands(adapter.getChildDisplays(), config.nodeId)
            }
        }
        binding.animView.root.visibility =
            View.GONE //should be hidden by default w/ no recalculations to do immediately...
    }

    private fun setCloseButtonListeners() {
        // Either close view may be absent from the inflated layout, hence the safe calls. Both go
        // through the same discard check.
        binding.header2.close?.setOnClickListener { validateAndDismiss { dismiss() } }
        binding.btnTabletClose?.setOnClickListener { validateAndDismiss { dismiss() } }

    }

    /**
     * If the adapter's sections are missing passengers present in the baseline, proceed runs only
     * from the permanent-removal alert's callback. Otherwise it runs at once.
     */
    private fun validateAndUpdateDemand(proceed: () -> Unit) {
        DemandEditorUtils.getDemandSectionDisplays(currentLoadedPax).also { requestDisplays ->
            if (DemandEditorUtils.anyPaxRemoved(requestDisplays, adapter.getSectionDisplays())) {
                showAlertPermanentRemoval {
                    proceed()
                }
            } else {
                proceed()
            }
        }
    }

    private fun validateAndDismiss(confirm: () -> Unit) {
        // The discard prompt appears only when the adapter reports changed data.
        if (!adapter.hasDataChanged()) confirm() else showAlertDiscardChanges { confirm() }
    }

    private fun observe() {

        viewModel.animateLiveData.observe(viewLifecycleOwner) { play ->
            showCalculatingAnim(play)
        }

        // getContentIfNotHandled consumes each cost event once, so a view that observes again does
        // not reapply an old cost. The animation is stopped either way.
        viewModel.costValueLiveData.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { newCost ->
                finalCost = newCost
                newCost.totalPayableFormattedLocalized.toLocalized().let { txt -> binding.tvTotal.text = txt }
            }
            viewModel.animateCalculation(false)
        }

        // Errors are shown as a short toast and the animation is stopped, which lets
        // showCalculatingAnim re-evaluate the confirm button.
        viewModel.errorState.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { error ->
                "there was an error, caused: ${error.localizedMessage}".also { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
            }
            viewModel.animateCalculation(false)
        }

        // On failure the dialog stays open and only the loading state is cleared. On success the
        // adapter's data is reported as the updated displays.
        viewModel.onConfirmedLiveData.observe(viewLifecycleOwner) { success ->
            if (success) {
                if (::listener.isInitialized) listener.onConfirmed(config, finalCost, adapter.getData())
                dismiss()
            }
            setButtonLoading(false)
        }
    }

    /**
     * Starting is skipped if the animation is already running, so it does not restart. Stopping
     * sets INVISIBLE rather than the initial GONE.
     */
    fun showCalculatingAnim(play: Boolean) {
        if (play && !binding.animView.calculatingAnimation.isAnimating) {
            binding.animView.root.visibility = View.VISIBLE
            binding.animView.calculatingAnimation.playAnimation()
        }
        if (play.not()) {
            binding.animView.root.visibility = View.INVISIBLE
            binding.animView.calculatingAnimation.pauseAnimation()
        }
        // Confirm is disabled while a calculation is in progress, and afterwards only enabled if
        // the adapter allows submitting.
        setButtonEnable(!play && adapter.isAllowedToSubmit())
    }

    private fun setButtonEnable(enable: Boolean) {
        binding.btnConfirm.isEnabled = enable
    }

    fun setButtonLoading(loading: Boolean) {
        if (loading) binding.btnConfirm.showLoading() else binding.btnConfirm.hideLoading()
    }

    /**
     * This also runs after a successful confirm, because dismiss() leads here, so the listener
     * then gets onConfirmed followed by onDismissed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (::listener.isInitialized) listener.onDismissed()
    }
}
