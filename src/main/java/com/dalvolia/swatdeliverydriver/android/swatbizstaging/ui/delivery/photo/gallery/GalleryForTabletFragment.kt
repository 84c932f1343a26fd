/*
 * Shows device JPEG and PNG images from MediaStore in a dialog grid, lets the user pick some, and
 * passes the picks to a PhotoViewModel shared with the parent fragment. On creation, paths from
 * the argument parcel seed GalleryViewModel's earlier choices. On each resume, storage permission
 * is requested, and a grant runs the MediaStore query that feeds GalleryViewModel.
 * GalleryViewModel's LiveData then drives the adapter list, the done button's enabled state, the
 * progress bar and a limit toast. Camera and done taps forward a copy of the choices and dismiss
 * the dialog.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.gallery

import android.app.Dialog
import android.content.ContentUris
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.custom_views.GridSpaceItemDecoration
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.FragmentGalleryTabletBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.capture_photo.NodePhotoParcel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.PhotoViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.FileUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.convertDpToPx
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.defaultStyle
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.nonNullEventObserve
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.nonNullObserve
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.PermissionResultListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.StoragePermissionRequest
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.openSettings
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GalleryForTabletFragment : Hilt_GalleryForTabletFragment() {

    /**
     * Set in onCreateDialog and cleared in onDestroyView; reading binding outside that window
     * throws IllegalStateException from checkNotNull.
     */
    private var _binding: FragmentGalleryTabletBinding? = null
    private val binding
        get() = checkNotNull(_binding)

    /**
     * Created in initViews and cleared in onDestroyView, so the adapter getter throws if used
     * before the view exists or after it is gone.
     */
    private var _adapter: GalleryAdapter? = null
    internal val adapter
        get() = checkNotNull(_adapter)

    private val viewModel by viewModels<GalleryViewModel>()
    /**
     * Scoped to the parent fragment so both fragments share one PhotoViewModel;
     * requireParentFragment throws if this fragment is not hosted as a child.
     */
    private val photoViewModel by viewModels<PhotoViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Read lazily, on first use in onCreate; API 33 and above use the typed getParcelable
     * overload. Missing arguments or a missing key make checkNotNull throw.
     */
    private val parcel: NodePhotoParcel by lazy {
        @Suppress("DEPRECATION")
        val data = arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(KEY_NODE_PARCEL, NodePhotoParcel::class.java)
            } else {
                getParcelable<NodePhotoParcel>(KEY_NODE_PARCEL)
            }
        }
        checkNotNull(data)
    }

    private var toast: Toast? = null

    private val storageRequest by lazy { StoragePermissionRequest() }

    /**
     * Registered as a property initializer, so it runs during construction. Denial finishes the
     * whole host activity, while an earlier denial shows the settings dialog instead.
     */
    private val launcher = storageRequest.attach(
        fragment = this,
        callbackResult = object : PermissionResultListener {
            override fun onGranted() {
                queryImageStorage()
            }

            override fun onDenied() {
                requireActivity().finish()
            }

            override fun onPreviouslyDenied() {
                showMediaPermissionDialog()
            }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty path list leaves GalleryViewModel's choices untouched.
        if (parcel.imagePaths.isNotEmpty()) {
            viewModel.setListImageChoice(parcel.imagePaths)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        (requireActivity() as AppCompatActivity).supportActionBar?.hide()
        // Inflated here rather than in onCreateView because DialogFragment calls onCreateDialog
        // first; onCreateView then returns this same root.
        _binding = FragmentGalleryTabletBinding.inflate(layoutInflater)
        val dialog = MaterialAlertDialogBuilder(requireActivity())
            .setView(binding.root)
            .create()
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observe()
    }

    private fun showMediaPermissionDialog() {
        val context = requireContext()
        val dialog = MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme)
            .setTitle(context.getString(R.string.alertmediaIsNotGrantedtitle))
            .setMessage(context.getString(R.string.alertmediaIsNotGrantedmessage))
            .setPositiveButton(context.getString(R.string.buttonsettings)) { dialog, _ ->
                requireContext().openSettings()
                dialog.dismiss()
            }
            .setNegativeButton(context.getString(R.string.buttoncancel), null)
            .setOnDismissListener { }
            .show()
        // Applied after show(), once the alert dialog's buttons have been created.
        dialog.defaultStyle()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the settings screen re-checks permission, and
        // each grant reloads the image list.
        storageRequest.request(launcher, this)
    }

    private fun initViews() {
        // The guard keeps a single 5-column, 4dp spacing decoration if initViews runs again on the
        // same RecyclerView.
        if (binding.rvImages.itemDecorationCount == 0) {
            binding.rvImages.addItemDecoration(
                GridSpaceItemDecoration(5, 4.convertDpToPx())
            )
        }

        // The selection callback passes the adapter's current list, so GalleryViewModel decides
        // the choice against what is on screen.
        _adapter = GalleryAdapter(
            { item: GalleryType.Gallery ->
                viewModel.choiceItem(item, adapter.currentList)
            },
            photoViewModel::onClickPreview,
            onCameraClick = {
                photoViewModel.onClickCamera(viewModel.imagesChoice.toMutableList())
                dismiss()
            }
        )
        binding.rvImages.adapter = adapter

        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.btDone.setOnClickListener {
            // toMutableList hands PhotoViewModel a separate list, so later changes to imagesChoice
            // do not affect it.
            photoViewModel.onClickDone(parcel.nodeId, viewModel.imagesChoice.toMutableList())
            dismiss()
        }
    }

    private fun observe() {
        // submitList is launched in the view's lifecycle scope, which is cancelled when the view
        // is destroyed.
        viewModel.images.nonNullObserve(viewLifecycleOwner) { list ->
            viewLifecycleOwner.lifecycleScope.launch {
                adapter.submitList(list)
            }
        }
        // The {{unitNumber}} placeholder is filled with the limit; for example, a limit of 10 puts
        // "10" into the message.
        viewModel.maxChoiceImages.nonNullEventObserve(viewLifecycleOwner) { maxImages: Int ->
            getString(R.string.alertmaxImageserror)
                .replace("{{unitNumber}}", "$maxImages")
                .showShortToast()
        }
        viewModel.isDisableButton.nonNullObserve(viewLifecycleOwner) { disable: Boolean ->
            binding.btDone.isEnabled = !disable
        }
        // The progress bar is fully removed (GONE) rather than just hidden while not loading.
        viewModel.loadingImages.observe(viewLifecycleOwner) { loading ->
            binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    private fun queryImageStorage() {
        // The lambda's last expression, the converted paths, is what setListImage receives.
        viewModel.setListImage {
            val projection = arrayOf(
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.Media._ID
            )

            // Only include jpeg and png images.
            val selection = "${MediaStore.Images.Media.MIME_TYPE}=? or " +
                    "${MediaStore.Images.Media.MIME_TYPE}=? or " +
                    MediaStore.Images.Media.MIME_TYPE + "=?"
            // "image/jpg" is matched alongside "image/jpeg", so rows that use either spelling are
            // included.
            val selectionArgs = arrayOf("image/jpeg", "image/png", "image/jpg")
            val sortOrder = "${MediaStore.Images.Media.DATE_TAKEN} DESC"

            // Newest images first.
            val cursor = requireContext().contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                sortOrder
            )

            val images = mutableListOf<Uri>()
            // A null cursor leaves images empty, so an empty path list is returned.
            if (cursor != null) {

                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)

                while (cursor.moveToNext()) {

                    val id = cursor.getLong(idColumn)

                    // Each row's _ID is appended to the external images URI; for example, id 42
                    // gives that URI ending in "/42".
                    val contentUri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        id
                    )

                    images.add(contentUri)
                }
            }
            cursor?.close()
            // The query order, newest DATE_TAKEN first, is kept in the list passed to
            // FileUtils.toPaths.
            FileUtils.toPaths(images, requireContext())
        }
    }

    private fun String.showShortToast() {
        // Blank messages are ignored, so no empty toast appears.
        if (isBlank()) return
        // The previous toast is cancelled first, so repeated limit hits replace it instead of
        // queueing.
        hideToast()
        toast = Toast.makeText(requireContext(), this, Toast.LENGTH_SHORT)
        toast?.show()
    }

    private fun hideToast() {
        toast?.cancel()
        toast = null
    }

    override fun onDestroyView() {
        // The toast, adapter and binding are released before super so nothing keeps the destroyed
        // view alive.
        hideToast()
        _adapter = null
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val KEY_NODE_PARCEL = "node_parcel"

        /**
         * Stores the parcel under KEY_NODE_PARCEL, the same key the lazy parcel property reads.
         */
        fun newInstance(nodePhotoParcel: NodePhotoParcel) = GalleryForTabletFragment().apply {
            arguments = bundleOf(KEY_NODE_PARCEL to nodePhotoParcel)
        }
    }
}
