/*
 * Shows one proof photo in a zoomable image view. Its inputs come from the arguments bundle that
 * newInstance builds, and the properties that read that bundle are lazy, so a missing or null
 * entry throws on first access. Once the view exists, the photo URL is downloaded to a file, the
 * file's name and date are worked out, the image is displayed, and the host listener is told. Zoom
 * and tap events are passed to the same listener. setListener must be called before any of these
 * callbacks fire, because the listener is lateinit.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.image_preview.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.loader.SwatGlide
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.image_preview.databinding.FragmentItemImagePreviewBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.Photo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.isSignature
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.ImageUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.isReady
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.localize.SwatLocalizeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTouchImageView

import java.io.File

class ItemPreviewFragment : Fragment(), ItemPreviewContract {

    private lateinit var binding: FragmentItemImagePreviewBinding

    /**
     * On API 33 and above the typed getParcelable overload is used. On older versions the
     * deprecated one is used. Either way, `!!` throws if no photo was passed.
     */
    private val photo: Photo by lazy {
        requireArguments().run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                getParcelable(KEY_PHOTO_PARCEL, Photo::class.java)!!
            else
                getParcelable<Photo>(KEY_PHOTO_PARCEL)!!
        }
    }

    private val isPreviewFromGallery: Boolean by lazy {
        requireArguments().getBoolean(KEY_IS_FROM_PREVIEW_GALLERY)
    }

    private lateinit var listener: ItemPreviewListener

    /**
     * These are placeholders that the ContractF getters return until the download callback
     * replaces them.
     */
    private var imageName = "loading..."
    private var imageDateTaken = "..."

    /**
     * Builds "<externalId with spaces as underscores>_<mid>_<1-based index>". For example, "AB
     * 12", "PU" and index 0 give "AB_12_PU_1".
     */
    private val imageInAliasName: String by lazy {
        val externalId: String = requireArguments().getString(KEY_EXTERNAL_ID)
            ?: throw IllegalArgumentException("external-id cannot be null")
        // Int.MIN_VALUE is the sentinel default, so it is how a missing index gets detected.
        val index = requireArguments().getInt(KEY_PHOTO_INDEX, Int.MIN_VALUE)
        val mid = requireArguments().getString(KEY_PHOTO_NAME_PREFIX)
            ?: throw IllegalArgumentException("mid cannot be null")
        if (index == Int.MIN_VALUE)
            throw IllegalArgumentException("index cannot be null, Int.MIN_VALUE is default value but unexpected")

        val externalId_fmt = externalId.replace(" ", "_")
        String.format(SwatLocalizeHelper.smartLocale, "%s_%s_%d", externalId_fmt, mid, index.inc())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned here, because onViewCreated and loadingImage use it right
        // away.
        binding = FragmentItemImagePreviewBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A photo without a URL fails fast here instead of loading nothing.
        val path = photo.url
            ?: throw NullPointerException("Photo url cannot be null!")
        loadingImage(path)
    }

    private fun loadingImage(path: String) {
        // The callback receives the downloaded local file. Everything below runs only after the
        // download finishes.
        SwatGlide.downloadOnly(requireContext(), path) { file: File ->

            var name = file.name
            // If the date cannot be read, "unknown" is shown.
            val dateTimeStamp = ImageUtils.getDateTimeFromFileImage(file.path) ?: "unknown"
            // Gallery previews keep the file's own name. Otherwise the name is derived from the
            // file path, with "unknown" as the fallback.
            if (!isPreviewFromGallery) name = ImageUtils.getProofRealName(file.path) ?: "unknown"

            logD(
                "loadingImage downloaded name: ${file.name}-> path: ${file.path}, title: $name, dateTime: $dateTimeStamp",
                "SWAT-IMAGE"
            )

            SwatGlide.autoLoad(requireContext(), file.path, null, false).into(binding.ivImage)

            // These fields are stored before the listener is called, so any host that reads the
            // contract getters inside onImageDownloaded sees the new values.
            imageName = name
            imageDateTaken = dateTimeStamp
            // The alias name is computed on this first access, so bad arguments surface here.
            listener.onImageDownloaded(name, imageInAliasName, dateTimeStamp, isSignatureProof)
        }

        binding.ivImage.setOnZoomChangedListener(object :
            SwatTouchImageView.OnEventListener {
            override fun onZoomChanged(zoomed: Boolean?) {
                // A null zoom state is reported as not zoomed.
                listener.onZoomedChanged(this@ItemPreviewFragment, zoomed == true)
            }

            override fun onSingleTap() {
                listener.onSingleTap(binding.ivImage)
            }

        })
    }

    override val imageDateTimeTaken: String
        get() = imageDateTaken

    override val imageFileName: String
        get() = imageName

    override val imageAliasName: String
        get() = imageInAliasName

    override val isZoomed: Boolean
        get() = isReady() && ::binding.isInitialized && binding.ivImage.isZoomed

    override fun setListener(l: ItemPreviewListener) {
        listener = l
    }

    override val isSignatureProof: Boolean
        get() = photo.proofType.isSignature

    /**
     * The host implements this interface to receive download results and gesture events from every
     * page.
     */
    interface ItemPreviewListener {

        fun onImageDownloaded(
            imageFileName: String,
            imageAliasName: String,
            imageDateTaken: String,
            isSignature: Boolean
        )

        fun onZoomedChanged(f: ItemPreviewContract, zoomed: Boolean)
        fun onSingleTap(view: View)
    }

    companion object {
        /**
         * All page inputs go into the arguments bundle, so they are restored along with the
         * fragment. The listener does not, so it must be set again on each new instance.
         */
        fun newInstance(
            photo: Photo,
            externalId: String,
            index: Int,
            mid: String,
            isPreviewFromGallery: Boolean
        ) = ItemPreviewFragment().also {
            it.arguments = bundleOf(
                KEY_PHOTO_PARCEL to photo,
                KEY_EXTERNAL_ID to externalId,
                KEY_PHOTO_INDEX to index,
                KEY_PHOTO_NAME_PREFIX to mid,
                KEY_IS_FROM_PREVIEW_GALLERY to isPreviewFromGallery
            )
        }

        /**
         * These keys are shared by newInstance and the lazy readers above, so any rename must
         * change both.
         */
        private const val KEY_PHOTO_PARCEL = "photo_parcel"
        private const val KEY_EXTERNAL_ID = "external_id"
        private const val KEY_PHOTO_INDEX = "photo_index"
        private const val KEY_PHOTO_NAME_PREFIX = "photo_name_prefix"
        private const val KEY_IS_FROM_PREVIEW_GALLERY = "is_from_preview_gallery"
    }
}
