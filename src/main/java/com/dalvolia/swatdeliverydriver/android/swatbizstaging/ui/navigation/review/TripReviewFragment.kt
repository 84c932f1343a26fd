/*
 * Shows the total trip cost for one vehicle and lets the driver go back to the trip list. When the
 * view is created it shows a loading label, asks the view model for the cost of the vehicle id
 * taken from the arguments, and replaces the label when the formatted cost event arrives. Both the
 * End button and system back navigate to the trip list with the simulation id from the same
 * arguments.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.navigation.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.FragmentTripReviewBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.nonNullEventObserve
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TripReviewFragment : Hilt_TripReviewFragment(){
    private lateinit var binding : FragmentTripReviewBinding

    private val viewModel : TripReviewViewModel by viewModels()

    /**
     * Read lazily, so requireArguments runs only once the fragment is in use; Bundle.getInt gives
     * 0 when the key is absent.
     */
    private val vehicleId by lazy {
        requireArguments().getInt("vehicle_id")
    }

    private val simulationId by lazy {
        requireArguments().getInt("simulation_id")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTripReviewBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back returns to the trip list
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            backToTripListScreen()
        }
        // The loading text is set before the cost is requested and observed, so the arriving
        // result replaces it rather than the other way round.
        initView()
        initData()
        observe()
    }

    private fun initView() {
        binding.tvCost.text = getString(R.string.labelloading)
        binding.btnEnd.setOnClickListener {
            backToTripListScreen()
        }
    }

    private fun initData() {
        viewModel.getTotalCost(vehicleId)
    }

    private fun observe() {
        viewModel.tripReviewTotalCostLiveData.nonNullEventObserve(viewLifecycleOwner) {
            binding.tvCost.text = it
        }
    }

    private fun backToTripListScreen() {
        findNavController().navigate(
            TripReviewFragmentDirections.actionToTripListScreen(
                simulationId
            )
        )
    }
}
