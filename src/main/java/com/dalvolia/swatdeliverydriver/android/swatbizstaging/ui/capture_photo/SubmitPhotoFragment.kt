/*
 * Previews one captured photo and lets the driver attach it to a waypoint. The photo URI and
 * waypoint id come from this fragment's navigation arguments, and Glide shows the URI in the photo
 * view. Tapping Add hands both values to the activity-scoped MainViewModel, then navigates back to
 * the orders screen.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.capture_photo

import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels

import by.kirich1409.viewbindingdelegate.viewBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseNavigationFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.FragmentSubmitPhotoBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.MainViewModel

class SubmitPhotoFragment :
    BaseNavigationFragment(R.layout.fragment_submit_photo, R.id.submit_photo_screen) {

    /**
     * Scoped to the activity, so the photo added here stays in a view model that outlives this
     * fragment.
     */
    private val viewModel: MainViewModel by activityViewModels()

    /**
     * Binds to the fragment's existing view, so the binding can be read only once that view
     * exists, as in onViewCreated.
     */
    private val binding: FragmentSubmitPhotoBinding by viewBinding {
        FragmentSubmitPhotoBinding.bind(it.requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // requireArguments throws if the fragment was opened without arguments; the waypoint id is
        // later read from the same bundle.
        val uri = SubmitPhotoFragmentArgs.fromBundle(requireArguments()).uri
        Glide.with(requireContext())
            .load(uri)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.ivPhoto)
        binding.btnAdd.setOnClickListener {
            viewModel.addPhoto(
                SubmitPhotoFragmentArgs.fromBundle(requireArguments()).waypointId,
                uri
            ).also {
                // Runs as soon as addPhoto returns, so navigation does not wait for any work that
                // addPhoto hands off elsewhere.
                onBackPressed(R.id.orders_screen, false)
            }
        }
    }
}
