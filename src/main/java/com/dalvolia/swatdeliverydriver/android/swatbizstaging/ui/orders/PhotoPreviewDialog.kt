/*
 * Shows one order photo full screen, with a subtitle built from the waypoint's id and the service
 * name TimeHelper takes from its scheduled time. Each newInstance overload stores the waypoint in
 * the fragment arguments, along with either a local Uri or a remote URL. onViewCreated reads these
 * back and has Glide load the URL when it is present, or the Uri otherwise.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.orders

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseFullscreenDialogFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.DialogPhotoPreviewBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.Waypoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.TimeHelper

/**
 * These keys are shared by the factories and onViewCreated, so any change must be made on both
 * sides.
 */
private const val URI_KEY = "URI_KEY"

private const val URL_KEY = "URL_KEY"

private const val WAYPOINT_KEY = "WAYPOINT_KEY"

class PhotoPreviewDialog: BaseFullscreenDialogFragment<DialogPhotoPreviewBinding>() {

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogPhotoPreviewBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ibClosePreview.setOnClickListener {
            dismiss()
        }

        // Only one of uri and url is stored, so the other reads as null.
        val uri = arguments?.getParcelable(URI_KEY) as Uri?
        val url = arguments?.getString(URL_KEY, null)

        // Both factories store a waypoint. A dialog created without one of them throws here.
        val waypoint = arguments?.getParcelable<Waypoint>(WAYPOINT_KEY)!!

        // For example, a waypoint with id 42 shows "#42 " followed by the service name.
        binding.tvSubtitle.text = "#${waypoint.id} ${TimeHelper.parseServiceName(waypoint.scheduledTs)}"

        // A non-empty url takes priority over uri. No crop is applied, so the image's scaling is
        // left to the view.
        Glide
            .with(requireContext())
            .load(if (url.isNullOrEmpty()) uri else url)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.ivPreviewPhoto)
    }

    companion object {
        /**
         * URL_KEY is left unset, so url reads as null and the uri is loaded.
         */
        fun newInstance(wp: Waypoint, uri: Uri): PhotoPreviewDialog {
            val bundle = Bundle().apply {
                putParcelable(URI_KEY, uri)
                putParcelable(WAYPOINT_KEY, wp)
            }
            return PhotoPreviewDialog().apply {
                arguments = bundle
            }
        }

        /**
         * URI_KEY is left unset, so the preview relies on this url.
         */
        fun newInstance(wp: Waypoint, url: String) : PhotoPreviewDialog {
            val bundle = Bundle().apply {
                putString(URL_KEY, url)
                putParcelable(WAYPOINT_KEY, wp)
            }
            return PhotoPreviewDialog().apply {
                arguments = bundle
            }
        }
    }
}
