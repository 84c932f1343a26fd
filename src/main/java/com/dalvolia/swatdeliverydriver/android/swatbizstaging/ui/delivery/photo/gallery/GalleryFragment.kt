/*
 * A fragment that shows device images in a three-column grid and lets the user pick some to send
 * back to the host activity. Each page shows app-private images first, then public MediaStore
 * images, with the page size set to 10. The first page loads once storage permission is granted,
 * and later pages load when the list reaches its bottom. adapter.isLoadingBatch guards against
 * overlapping loads: queryImageStorage sets it, and the images observer clears it.
 * GalleryViewModel holds the chosen images and the choice limit, and Done hands them to the host
 * through OnImagedGalleryListener.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.gallery

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.custom_views.GridSpaceItemDecoration
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.FragmentGalleryBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.image_preview.ImagePreviewActivity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.capture_photo.NodePhotoParcel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.FileUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.ImageFileUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.convertDpToPx
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.defaultStyle
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.nonNullEventObserve
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.nonNullObserve
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.paging.Pagination
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.PermissionResultListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.StoragePermissionRequest
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.openSettings
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GalleryFragment : Hilt_GalleryFragment() {
    private lateinit var binding: FragmentGalleryBinding
    private lateinit var adapter: GalleryAdapter
    /**
     * Assigned in onAttach by casting the context, so a host activity that does not implement
     * OnImagedGalleryListener makes onAttach throw ClassCastException.
     */
    private var listener: OnImagedGalleryListener? = null
    private val viewModel by viewModels<GalleryViewModel>()

    /**
     * Reads the parcel that newInstance stored, using the typed getParcelable on API 33 and above.
     * Missing arguments or a missing key make the !! throw when this is first used in onCreate.
     */
    private val nodeParcel: NodePhotoParcel by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(
                "node_parcel", NodePhotoParcel::class.java
            )
            else it.getParcelable("node_parcel")
        }!!
    }

    /**
     * Keeps the page position for the fragment's lifetime, and each queryImageStorage call
     * advances it by one page.
     */
    private val paging = Pagination(
        itemPerPage = 10
    )
    private val storageRequest: StoragePermissionRequest by lazy { StoragePermissionRequest() }
    /**
     * Set when an earlier denial led to the settings dialog, so that onResume loads images after
     * the user returns with the permission granted.
     */
    private var awaitingSettingsGrant = false
    /**
     * A grant loads a page, a denial closes the whole activity, and an earlier denial shows the
     * settings dialog and waits for a grant made in settings.
     */
    private val launcher = storageRequest.attach(this, object : PermissionResultListener {
        override fun onGranted() {
            awaitingSettingsGrant = false
            queryImageStorage()
        }

        override fun onDenied() {
            requireActivity().finish()
        }

        override fun onPreviouslyDenied() {
            awaitingSettingsGrant = true
            showMediaPermissionDialog()
        }
    })

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as OnImagedGalleryListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Earlier chosen paths are given to the view model so they start out chosen; an empty list
        // leaves its state as it is.
        nodeParcel.imagePaths.let {
            if (it.isNotEmpty()) {
                viewModel.setListImageChoice(it)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGalleryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        requestStoragePermission()
        observe()
    }

    private fun requestStoragePermission() {
        storageRequest.request(launcher, this)
    }

    override fun onResume() {
        super.onResume()
        // Permission is checked again on every resume; a missing permission is requested again and
        // a grant made in system settings triggers a load.
        if (!storageRequest.ifPermissionGranted(this)) requestStoragePermission()
        else if (awaitingSettingsGrant) {
            awaitingSettingsGrant = false
            queryImageStorage()
        }
    }

    private fun showMediaPermissionDialog() {
        with(requireContext()) {
            val title = getString(R.string.alertmediaIsNotGrantedtitle)
            val message = getString(R.string.alertmediaIsNotGrantedmessage)
            val positiveButton = getString(R.string.buttonsettings)
            val negativeButton = getString(R.string.buttoncancel)

            MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme).setTitle(title)
                .setMessage(message).setPositiveButton(positiveButton) { dialog, _ ->
                    requireContext().openSettings()
                    dialog.dismiss()
                }.setNegativeButton(negativeButton, null).setOnDismissListener {

                }.show().defaultStyle()
        }
    }

    private fun initViews() {
        binding.apply {
            // Adds the spacing decoration only when none is present, so spacing does not pile up
            // on this RecyclerView.
            if (binding.rvImages.itemDecorationCount == 0) {
                binding.rvImages.addItemDecoration(
                    GridSpaceItemDecoration(
                        spanCount = 3, spacing = 4.convertDpToPx()
                    )
                )
            }

            setupRecyclerView()

            btClose.setOnClickListener { requireActivity().finish() }
            btDone.setOnClickListener {
                // Sends the node id and the current choice to the host; the fragment does not
                // close itself here.
                listener?.onLoaded(nodeParcel.nodeId, viewModel.imagesChoice)
            }
        }
    }

    private fun setupRecyclerView() {
        // The tapped item is passed together with the adapter's current list, so the view model
        // works against the items on screen.
        adapter = GalleryAdapter({ item ->
            viewModel.choiceItem(item, adapter.currentList)
        }, onPreview = ::navigateToImagePreview, onCameraClick = ::onCameraClick)
        binding.rvImages.adapter = adapter

        binding.rvImages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false at the bottom of the list; the isLoadingBatch
                // check skips scroll events while a page is still loading.
                if (!recyclerView.canScrollVertically(1) && !adapter.isLoadingBatch) queryImageStorage()
            }
        })
    }


    private fun observe() {
        // The flag is cleared only in submitList's commit callback, after the list has been
        // updated, so scrolling during the update cannot start a second load. An empty page clears
        // the flag at once.
        viewModel.images.nonNullObserve(viewLifecycleOwner) { items ->
            if (items.isNotEmpty()) adapter.submitList(items) {
                adapter.isLoadingBatch = false
            }
            else adapter.isLoadingBatch = false
        }

        viewModel.maxChoiceImages.nonNullEventObserve(viewLifecycleOwner) {
            val message = getString(R.string.alertmaxImageserror)
                .replace("{{unitNumber}}", it.toString())
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }

        viewModel.isDisableButton.nonNullObserve(viewLifecycleOwner) {
            binding.btDone.isEnabled = !it
        }

        viewModel.loadingImages.observe(viewLifecycleOwner) {
            binding.progressBar.isVisible = it
        }
    }

    private fun queryImageStorage() {
        // Second guard for calls from onGranted and onResume, which do not check the flag
        // themselves.
        if (adapter.isLoadingBatch) return
        adapter.isLoadingBatch = true

        val pageItem = paging.itemPerPage()
        val offset = paging.nextPage().offset()

        // The block builds the page's paths, and private images are listed again on every page so
        // the offset split uses the current count.
        viewModel.setListImage {
            val privateImages =
                ImageFileUtils.getAllPrivateDirectoryImages(requireContext())
            val privateImagesSize = privateImages.size

            // Example: 13 private images, a page of 10 and an offset of 10 give publicOffset 0 and
            // publicLimit 10 - 3 = 7. The page is private images 10 to 12 followed by 7 public
            // ones. At offset 20, publicOffset is 7 and publicLimit is 10.
            val publicOffset = maxOf(0, offset - privateImagesSize)
            val publicLimit =
                if (offset < privateImagesSize) pageItem - (privateImagesSize - offset)
                else pageItem

            val publicImages =
                if (publicLimit > 0) ImageFileUtils.getPublicMediaStoreImages(
                    requireContext(),
                    publicLimit,
                    publicOffset
                )
                else emptyList()


            // get private and public
            val res =
                if (offset < privateImagesSize) {
                    // The end is capped at the list size, so a page that runs past the last
                    // private image takes only what remains.
                    privateImages.subList(offset, minOf(privateImagesSize, offset + pageItem))
                        .plus(publicImages)
                } else publicImages

            // Turns the chosen files into path strings for the adapter and the view model.
            FileUtils.toPaths(res, requireContext())
        }
    }

    /**
     * Opens the preview screen for the tapped image, passing the node's external id, type and
     * action status.
     */
    internal fun navigateToImagePreview(imageUrl: String) {
        ImagePreviewActivity.start(
            requireContext(), imageUrl, nodeParcel.externalId, nodeParcel.nodeType, nodeParcel.actionStatus, true
        )
    }

    /**
     * The camera tile closes the host activity instead of opening a camera from here.
     */
    internal fun onCameraClick() {
        requireActivity().finish()
    }

    /**
     * Implemented by the host activity, which receives the node id and chosen paths when Done is
     * tapped.
     */
    interface OnImagedGalleryListener {
        fun onLoaded(nodeId: Int, imagePaths: List<String>)
    }

    companion object {
        /**
         * Stores the parcel under "node_parcel", the key that nodeParcel reads; a fragment made
         * without this factory fails when nodeParcel is read.
         */
        fun newInstance(nodePhotoParcel: NodePhotoParcel): GalleryFragment =
            GalleryFragment().apply {
                arguments = bundleOf(
                    "node_parcel" to nodePhotoParcel,
                )
            }
    }
}
