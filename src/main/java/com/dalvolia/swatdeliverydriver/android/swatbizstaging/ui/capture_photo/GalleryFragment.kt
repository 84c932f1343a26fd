/*
 * Shows a three-column grid of the device's JPEG and PNG images and lets the user pick one. When
 * the view is created, it asks PermissionUtils for the camera permission and passes
 * queryImageStorage as the callback. That query reads MediaStore newest first, turns each row id
 * into a content URI and hands the whole list to GalleryAdapter. A tap on a photo comes back
 * through onPhotoClick, which navigates to the submit-photo screen with that URI and this screen's
 * waypointId.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.capture_photo

import android.content.ContentUris
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseNavigationFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.FragmentGalleryBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.MainViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.custom_views.GridSpaceItemDecoration
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.legacy.PermissionUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.convertDpToPx

class GalleryFragment :
    BaseNavigationFragment(R.layout.fragment_gallery, R.id.gallery_screen),
    GalleryAdapter.OnPhotoListener {
    private val viewModel: MainViewModel by activityViewModels()
    private val binding by viewBinding(FragmentGalleryBinding::bind)
    /**
     * Created once with the fragment, so it keeps its last list while the view is rebuilt; this
     * fragment is its click listener.
     */
    private val adapter = GalleryAdapter(this)

    /**
     * Registered as a field because activity-result launchers must be registered before the
     * fragment is started; it is handed to PermissionUtils, and its result is not used here.
     */
    private val launchSettingResultActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The gallery is loaded only from this callback, so the grid stays empty until
        // PermissionUtils invokes it.
        PermissionUtils.requestPermissionCamera(requireContext(), launchSettingResultActivity) {
            queryImageStorage()
        }
        initViews()
    }

    private fun initViews() = with(binding) {
        // Prevents a second spacing decoration from stacking on the same RecyclerView, which would
        // double the 4 dp gaps.
        if (binding.rvImages.itemDecorationCount == 0) {
            rvImages.addItemDecoration(
                GridSpaceItemDecoration(
                    spanCount = 3,
                    spacing = 4.convertDpToPx()
                )
            )
        }
        rvImages.adapter = adapter
    }

    private fun queryImageStorage() {
        // Uri of the collection we are interested to query to
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        // Projection list to fetch specific columns
        val projection = arrayOf(
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media._ID,
        )

        // Three placeholders, one per entry of selectionArgs, matched in order.
        val selection = "${MediaStore.Images.Media.MIME_TYPE}=? or ${MediaStore.Images.Media.MIME_TYPE}=? or ${MediaStore.Images.Media.MIME_TYPE}=?"

        val selectionArgs = arrayOf("image/jpeg", "image/png", "image/jpg")

        // Sort the images by date taken, newest first
        val sortOrder = "${MediaStore.Images.Media.DATE_TAKEN} DESC"

        // A null cursor skips the whole block and leaves the adapter's items unchanged; use closes
        // the cursor even if a lookup throws.
        requireContext().contentResolver.query(
            collection,
            projection,
            selection,
            selectionArgs,
            sortOrder
        )?.use { cursor ->

            // The cursor is positioned before
            // the first row of the query result
            val idColumn = cursor.getColumnIndexOrThrow(
                MediaStore.Images.Media._ID
            )
            // getColumnIndexOrThrow throws IllegalArgumentException for a column absent from
            // projection, so these lookups must stay in step with it.
            val nameColumn =
                cursor.getColumnIndexOrThrow(
                    MediaStore.Images.Media.DISPLAY_NAME
                )

            val sizeColumn = cursor.getColumnIndexOrThrow(
                MediaStore.Images.Media.SIZE
            )
            val dateColumn = cursor.getColumnIndexOrThrow(
                MediaStore.Images.Media.DATE_TAKEN
            )


            val arrayUri: MutableList<Uri> = mutableListOf()

            // This can cause the cursor to point to
            // the next row of cursor
            // which contains the given query result
            while (cursor.moveToNext()) {
                // Get the value of the columns of interest
                // against the current row
                val id = cursor.getLong(idColumn)
                val displayName = cursor.getString(nameColumn)
                val date = cursor.getString(dateColumn)
                val size = cursor.getString(sizeColumn)

                // For an id of 42 this yields EXTERNAL_CONTENT_URI with /42 appended, the URI the
                // adapter shows and a click passes on.
                val contentUri: Uri = ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id
                )
                arrayUri.add(contentUri)
            }

            // setItems casts its argument to MutableList, which holds because arrayUri is built
            // with mutableListOf; an empty result clears the grid.
            adapter.setItems(arrayUri)
        }
    }

    override fun onPhotoClick(item: Uri) {
        // waypointId comes from this fragment's own navigation arguments; requireArguments throws
        // IllegalStateException if none were set.
        val direction = GalleryFragmentDirections.actionGalleryScreenToSubmitPhotoScreen(
            item,
            GalleryFragmentArgs.fromBundle(requireArguments()).waypointId
        )
        navigate(direction)
    }
}
