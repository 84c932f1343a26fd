/*
 * Shows a live camera preview for one delivery stop, saves captured photos into the app's external
 * pictures folder, merges them with gallery picks and hands the chosen paths back to the host
 * activity. The NodePhotoParcel from the arguments seeds CapturePhotoViewModel in onCreate.
 * Gallery results, PhotoViewModel events and finished captures then all feed that view model,
 * whose images stream drives the list, the thumbnail and the Done button. Camera use follows a
 * fixed order: onResume, when permission is granted, calls setCameraProviderListener; bindPreview
 * then builds and binds Preview and ImageCapture, and only after that can captureImage take a
 * picture. Storage permission gates the gallery thumbnail, and a refusal leads to a dialog that
 * points to the settings screen.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.capture_photo

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Size
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.common.util.concurrent.ListenableFuture
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.loader.SwatGlide
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.custom_views.LinearItemDecoration
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.custom_views.OrientationType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.FragmentCapturePhotoBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.image_preview.ImagePreviewActivity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.capture_photo.NodePhotoParcel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.PhotoViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.gallery.GalleryActivity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.gallery.GalleryForTabletFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.defaultStyle
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logError
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.nonNullEventObserve
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.nonNullObserve
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.showExitCapturePhotoDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.ImageFileUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.CameraPermissionRequest
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.PermissionResultListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.StoragePermissionRequest
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.openSettings
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.pod.PODUtils

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CapturePhotoFragment : Hilt_CapturePhotoFragment() {
    /**
     * Holds the waypoint id, the chosen images, the flash mode and the thumbnail state that
     * observe() renders.
     */
    private val viewModel by viewModels<CapturePhotoViewModel>()
    /**
     * Source of gallery-choice, preview and send events that observe() forwards to the capture
     * view model, the zoom screen and the listener.
     */
    private val photoViewModel by viewModels<PhotoViewModel>()
    private var _binding: FragmentCapturePhotoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * IllegalStateException through checkNotNull.
     */
    private val binding get() = checkNotNull(_binding)
    private var _adapter: CapturePhotoAdapter? = null
    /**
     * Set in initViews and cleared in onDestroyView, so it shares the binding's valid window.
     */
    private val adapter get() = checkNotNull(_adapter)
    /**
     * Read on first use and then cached; it throws if the arguments lack the parcel, so the
     * fragment must be built through newInstance. API 33 and above use the typed getParcelable
     * overload.
     */
    private val nodeParcel: NodePhotoParcel by lazy {
        checkNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(KEY_NODE_PARCEL, NodePhotoParcel::class.java)
            } else {
                arguments?.getParcelable(KEY_NODE_PARCEL)
            }
        )
    }

    /**
     * Only result code 1234 is handled and every other code is ignored. A matching result must
     * carry the parcel, or checkNotNull throws, and its paths go to the view model as the new
     * choices.
     */
    private val launcherGallery =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1234) {
                val parcel: NodePhotoParcel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.data?.getParcelableExtra(KEY_NODE_PARCEL, NodePhotoParcel::class.java)
                } else {
                    result.data?.getParcelableExtra(KEY_NODE_PARCEL)
                }
                checkNotNull(parcel)
                viewModel.getImagesChoiceFromGallery(parcel.imagePaths)
            }
        }
    /**
     * Reassigned each time setCameraProviderListener runs, which happens on every resume with
     * camera permission.
     */
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    private val cameraRequest by lazy { CameraPermissionRequest() }
    private val storageRequest by lazy { StoragePermissionRequest() }

    /**
     * Registered while the fragment is being constructed, before it starts, as activity-result
     * launchers require. A grant refreshes the thumbnail and scrolls to the end; both kinds of
     * refusal open the settings dialog.
     */
    private val launcher = storageRequest.attach(
        fragment = this,
        callbackResult = object : PermissionResultListener {
            override fun onGranted() {
                updateThumbnail(true)
            }

            override fun onPreviouslyDenied() {
                openManageFileAndImageSettings()
            }

            override fun onDenied() {
                openManageFileAndImageSettings()
            }
        }
    )

    /**
     * The positive button opens the app settings and dismisses the dialog, and the negative button
     * only closes it. defaultStyle is applied to the dialog returned by show().
     */
    private fun openManageFileAndImageSettings() {
        val context = requireContext()
        val title = context.getString(R.string.alertmediaIsNotGrantedtitle)
        val message = context.getString(R.string.alertmediaIsNotGrantedmessage)
        val positiveBtn = context.getString(R.string.buttonsettings)
        val negativeBtn = context.getString(R.string.buttoncancel)
        val alert = MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveBtn) { dialog, _ ->
                requireContext().openSettings()
                dialog.dismiss()
            }
            .setNegativeButton(negativeBtn, null)
            .setOnDismissListener { }
            .show()
        alert.defaultStyle()
    }

    /**
     * Set only by a successful bindToLifecycle. While it is null, the flash observer shows the off
     * icon and no torch is switched.
     */
    private var camera: Camera? = null
    /**
     * Null until bindPreview runs and cleared again in onDestroyView; doCaptureImage returns early
     * while it is null.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * Runs the takePicture callbacks. It is shut down before each capture, made anew in
     * doCaptureImage and shut down again with the view.
     */
    private var cameraExecutor: ExecutorService? = null
    private var listener: OnCaptureListener? = null
    /**
     * Hides the max-photos banner after 7 seconds; each new error cancels it, so the timer starts
     * over.
     */
    private var showSnackBarCameraJob: Job? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs once per fragment instance, not per view, so the parcel's node id and
        // paths seed the view model once even if the view is rebuilt.
        viewModel.setWayPointId(nodeParcel.nodeId)
        viewModel.getImagesChoiceFromGallery(nodeParcel.imagePaths)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement OnCaptureListener.
        listener = context as OnCaptureListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentCapturePhotoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the callback goes away with the view. Back shows the exit
        // dialog instead of leaving at once.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onBackPressCapture()
        }
        initViews()
        observe()
    }

    private fun observe() {
        photoViewModel.imageChoices.nonNullEventObserve(viewLifecycleOwner) { paths ->
            viewModel.getImagesChoiceFromGallery(paths)
        }

        photoViewModel.imagePreview.nonNullEventObserve(viewLifecycleOwner) { url ->
            openZoomImage(url)
        }

        photoViewModel.sendImageChoicesToDelivery.nonNullEventObserve(viewLifecycleOwner) { pair ->
            listener?.onCaptured(pair.first, pair.second)
        }

        // Each emission carries the list and a scroll flag. Done is enabled only while at least
        // one image is chosen.
        viewModel.images.nonNullObserve(viewLifecycleOwner) { (data, scroll) ->
            adapter.submitList(data)
            updateThumbnail(scroll)
            binding.btDone.isEnabled = viewModel.imagesChoice.isNotEmpty()
        }

        // The limit fills the placeholder; for a limit of 5, "{{unitNumber}}" becomes "5". The POD
        // warning is hidden first so the two banners never show together.
        viewModel.errorMaxChoice.nonNullEventObserve(viewLifecycleOwner) { max ->
            binding.tvErrorMaxPhotos.text =
                getString(R.string.alertmaxImageserror).replace("{{unitNumber}}", max.toString())
            showSnackBarCameraJob?.cancel()
            showSnackBarCameraJob = viewLifecycleOwner.lifecycleScope.launch {
                if (binding.clWarning.isVisible) {
                    binding.clWarning.isVisible = false
                }
                binding.flErrorMaxPhotos.isVisible = true
                delay(7000)
                binding.flErrorMaxPhotos.isVisible = false
            }
        }

        // The torch turns on only for FLASH_MODE_ON. The icon reads off when no camera is bound or
        // the mode is off, so any other mode with a bound camera shows the on icon with the torch
        // off.
        viewModel.flashMode.nonNullEventObserve(viewLifecycleOwner) { mode ->
            camera?.cameraControl?.enableTorch(mode == ImageCapture.FLASH_MODE_ON)
            if (camera?.cameraControl == null || mode == ImageCapture.FLASH_MODE_OFF) {
                binding.ivFlash.setImageResource(R.drawable.ic_flash_off)
            } else {
                binding.ivFlash.setImageResource(R.drawable.ic_flash_on)
            }
        }

        // Plain observe lets a null uri through, and renderThumbnail drops it.
        viewModel.thumbnail.observe(viewLifecycleOwner) { (uri, scroll) ->
            renderThumbnail(uri, scroll)
        }
    }

    /**
     * The camera is rebound on each resume, since permission may have been granted in settings
     * while the fragment was paused. Storage is only checked here and never requested.
     */
    override fun onResume() {
        super.onResume()
        if (cameraRequest.ifPermissionGranted(this)) {
            setCameraProviderListener()
        }
        if (storageRequest.ifPermissionGranted(this)) {
            updateThumbnail(true)
        }
    }

    /**
     * Cancels the banner job and drops view-bound references before super so nothing touches the
     * released binding; the camera itself was bound to viewLifecycleOwner.
     */
    override fun onDestroyView() {
        showSnackBarCameraJob?.cancel()
        showSnackBarCameraJob = null
        _adapter = null
        _binding = null
        imageCapture = null
        disposeCamera()
        super.onDestroyView()
    }

    /**
     * Only stops the executor; the bound camera use cases are not unbound here.
     */
    private fun disposeCamera() {
        cameraExecutor?.shutdown()
    }

    private fun initViews() {
        // Default banner text uses 3 until an errorMaxChoice event supplies the real limit.
        binding.tvErrorMaxPhotos.text =
            getString(R.string.alertmaxImageserror).replace("{{unitNumber}}", "3")

        binding.tvWarning.text = createSpannableWarning()
        // Each time the view reaches RESUMED, a 7-second wait starts and then hides the warning.
        // Leaving RESUMED cancels the wait and coming back starts it again.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                delay(7000)
                binding.clWarning.isVisible = false
            }
        }

        // A tap on an item toggles its choice in the view model, and the preview callback opens
        // the zoom screen.
        _adapter = CapturePhotoAdapter(viewModel::choiceItem, ::openZoomImage)
        binding.rvImages.addItemDecoration(
            LinearItemDecoration(
                8,
                OrientationType.HORIZONTAL
            )
        )
        binding.rvImages.adapter = adapter
        binding.btClose.setOnClickListener {
            onBackPressCapture()
        }

        binding.ivCloseWarning.setOnClickListener {
            binding.clWarning.isVisible = false
        }

        binding.btCapture.setOnClickListener {
            captureImage()
        }

        binding.ivFlash.setOnClickListener {
            // Flash changes only with camera permission, since a torch needs a bound camera.
            if (cameraRequest.ifPermissionGranted(this)) {
                viewModel.setFlashMode()
            }
        }
        binding.ivGallery.setOnClickListener {
            // The tablet gallery opens as a dialog inside this fragment, and the phone gallery
            // opens as an activity that returns through launcherGallery.
            if (isTablet()) {
                openGalleryForTablet()
            } else {
                openGallery()
            }
        }

        binding.btDone.setOnClickListener {
            // wayPointId is set in onCreate; if its value were null here, !! would throw.
            listener?.onCaptured(viewModel.wayPointId.value!!, viewModel.imagesChoice)
        }
    }

    /**
     * Replaces both placeholders with the localized labels, then bolds the first place each label
     * occurs in the final message, using an exclusive span from indexOf to indexOf plus the label
     * length.
     */
    private fun createSpannableWarning(): SpannableString {
        val unitNumber = getString(R.string.labelunitNumber)
        val orderItem = getString(R.string.labelorderItem)
        val message = getString(R.string.labelpodPhotInstruction)
            .replace("{{unitNumber}}", unitNumber)
            .replace("{{orderItem}}", orderItem)
        val spannable = SpannableString(message)

        var startIndex = message.indexOf(unitNumber)
        var stopIndex = startIndex + unitNumber.length
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            stopIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        startIndex = message.indexOf(orderItem)
        stopIndex = startIndex + orderItem.length
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            stopIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /**
     * The dialog names the recipient, and confirming finishes the whole activity, not just this
     * fragment.
     */
    private fun onBackPressCapture() {
        requireContext().showExitCapturePhotoDialog(nodeParcel.recipientName) {
            requireActivity().finish()
        }
    }

    /**
     * Without storage permission it requests it and stops; the grant callback then calls back with
     * scrollToEnd true. With permission, the lambda given to the view model picks the first image
     * from the private directory and falls back to the first MediaStore image fetched with
     * arguments 1 and 0.
     */
    private fun updateThumbnail(scrollToEnd: Boolean) {
        if (!storageRequest.ifPermissionGranted(this)) {
            storageRequest.request(launcher, this)
            return
        }

        viewModel.getThumbnail(scrollToEnd) {
            val privateUri = ImageFileUtils.getAllPrivateDirectoryImages(
                requireContext()
            ).firstOrNull()
            val publicUri = ImageFileUtils.getPublicMediaStoreImages(
                requireContext(),
                1,
                0
            ).firstOrNull()
            privateUri ?: publicUri
        }
    }

    /**
     * A null uri leaves the current gallery icon unchanged. The scroll target is
     * adapter.itemCount, taken after the list was submitted.
     */
    private fun renderThumbnail(uri: Uri?, scrollToEnd: Boolean) {
        if (uri == null) return
        SwatGlide.autoLoad(requireContext(), null, uri)
            .into(binding.ivGallery)
        if (scrollToEnd) {
            binding.rvImages.smoothScrollToPosition(adapter.itemCount)
        }
    }

    /**
     * COMPATIBLE mode is set before binding. The listener runs on the main executor, so
     * bindPreview can touch views, and get() returns at once because the future is complete when
     * the listener fires.
     */
    private fun setCameraProviderListener() {
        binding.pvCamera.implementationMode = PreviewView.ImplementationMode.COMPATIBLE
        cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener({
            // CameraProvider
            val cameraProvider = cameraProviderFuture.get()
            bindPreview(cameraProvider)
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * The gallery opens with the current node id, 0 if none is set, and the current choices, so
     * earlier picks stay selected.
     */
    private fun openGallery() {
        val parcel = nodeParcel.copy(
            nodeId = viewModel.wayPointId.value ?: 0,
            imagePaths = viewModel.imagesChoice
        )
        launcherGallery.launch(GalleryActivity.intent(requireContext(), parcel))
    }

    /**
     * Uses the same parcel as openGallery but shows it as a dialog in the child fragment manager
     * instead of launching an activity.
     */
    private fun openGalleryForTablet() {
        val parcel = nodeParcel.copy(
            nodeId = viewModel.wayPointId.value ?: 0,
            imagePaths = viewModel.imagesChoice
        )
        GalleryForTabletFragment.newInstance(parcel).show(childFragmentManager, null)
    }

    /**
     * Loading is shown before the capture starts; the old executor is stopped here and
     * doCaptureImage makes a fresh one.
     */
    private fun captureImage() {
        viewModel.showLoading()
        disposeCamera()
        doCaptureImage()
    }

    private fun doCaptureImage() {
        var imageCapture = imageCapture ?: return
        initCameraExecutor()
        var photoName = PODUtils.getPODFileNameLocal()
        // Ensures a .jpg extension; a name "abc" becomes "abc.jpg", while "abc.jpg" is kept as is.
        photoName = if (photoName.endsWith(".jpg")) photoName else "$photoName.jpg"
        // A "Swat Delivery" folder under the app-specific external pictures directory, created on
        // first use.
        val outputDirectory = File(
            requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            "Swat Delivery"
        ).apply {
            if (!exists()) mkdirs()
        }
        val photoFile = File(
            outputDirectory,
            photoName
        )

        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

        imageCapture.takePicture(
            outputOptions,
            checkNotNull(cameraExecutor),
            object : ImageCapture.OnImageSavedCallback {
                // A failed capture is logged, ends the loading that captureImage started and is
                // shown on the main thread; no photo path reaches the view model.
                override fun onError(exception: ImageCaptureException) {
                    exception.logError("CapturePhotoFragment")
                    viewModel.hideLoading()
                    val message = exception.localizedMessage ?: exception.message ?: "Unknown Error"
                    activity?.run { runOnUiThread { Toast.makeText(this, "Capture error: $message", Toast.LENGTH_SHORT).show() } }
                }

                // Runs on the executor thread; the saved file's absolute path goes to the view
                // model, which updates the image list.
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    viewModel.capturePhoto(photoFile.absolutePath)
                }
            }
        )
    }

    /**
     * Tries a two-thread pool and falls back to a single-thread executor if creating the pool
     * throws.
     */
    private fun initCameraExecutor() {
        cameraExecutor = try {
            Executors.newFixedThreadPool(2)
        } catch (e: Exception) {
            Executors.newSingleThreadExecutor()
        }
    }

    private fun bindPreview(cameraProvider: ProcessCameraProvider) {
        // With neither a back nor a front camera, only a toast is shown and nothing is bound, so
        // imageCapture stays null.
        if (!(cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) || cameraProvider.hasCamera(
                CameraSelector.DEFAULT_FRONT_CAMERA
            ))
        ) {
            Toast.makeText(
                requireContext(),
                "No available camera detected on the device",
                Toast.LENGTH_SHORT
            ).show()
            return
        } else {
            // Tablets target 1024 by 768 and other devices 768 by 1024, for both capture and
            // preview.
            val targetResolution = if (isTablet()) Size(
                1024,
                768
            ) else Size(
                768,
                1024
            )
            // The back camera is preferred; the front one is used only when no back camera exists.
            val cameraSelector = if (cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)) CameraSelector.DEFAULT_BACK_CAMERA else CameraSelector.DEFAULT_FRONT_CAMERA

            val imageCapture =
                ImageCapture.Builder()
                    .setTargetRotation(Surface.ROTATION_0)
                    .setTargetResolution(targetResolution)
                    .build()
            // Stored before binding, so doCaptureImage can use it even when bindToLifecycle then
            // fails.
            this.imageCapture = imageCapture

            val preview =
                Preview.Builder()
                    .setTargetResolution(targetResolution)
                    .setTargetRotation(Surface.ROTATION_0)
                    .build()

            preview.setSurfaceProvider(binding.pvCamera.surfaceProvider)
            // Releases use cases bound on an earlier resume before binding the new pair. A binding
            // failure shows a toast, and camera keeps its previous value.
            cameraProvider.unbindAll()
            try {
                camera = cameraProvider.bindToLifecycle(
                    viewLifecycleOwner,
                    cameraSelector,
                    preview,
                    imageCapture
                )
            } catch (ex: Exception) {
                val message =
                    ex.localizedMessage ?: ex.message ?: "Unknown Error"
                Toast.makeText(requireContext(), "CameraX binding error: $message", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Tablet mode depends only on the root view's tag equalling "tablet".
     */
    private fun isTablet() = binding.root.tag == "tablet"

    /**
     * Public because the adapter callback and PhotoViewModel's preview event both call it; the
     * node details come from the argument parcel.
     */
    fun openZoomImage(url: String) {
        ImagePreviewActivity.start(
            requireContext(),
            url,
            nodeParcel.externalId,
            nodeParcel.nodeType,
            nodeParcel.actionStatus
        )
    }
    companion object {
        /**
         * The same key is used for the fragment arguments and for the gallery result extra.
         */
        private const val KEY_NODE_PARCEL = "node_parcel"

        fun newInstance(nodePhotoParcel: NodePhotoParcel): CapturePhotoFragment {
            val fragment = CapturePhotoFragment()
            fragment.arguments = bundleOf(KEY_NODE_PARCEL to nodePhotoParcel)
            return fragment
        }
    }

    /**
     * Implemented by the host activity; it receives the node id and the image paths when Done is
     * pressed or PhotoViewModel emits a send event.
     */
    interface OnCaptureListener {
        fun onCaptured(nodeId: Int, imagePaths: List<String>)
    }
}
