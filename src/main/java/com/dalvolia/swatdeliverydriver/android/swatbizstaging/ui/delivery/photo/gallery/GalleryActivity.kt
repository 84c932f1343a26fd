/*
 * Hosts a GalleryFragment for a node parcel passed in the launching intent and returns that parcel
 * updated with the fragment's node id and image paths. Callers build the launch intent with
 * intent(), which stores the parcel under "node_parcel" and sets single-top. When the fragment
 * calls onLoaded, the result goes back with RESULT_CODE 1234 and the activity finishes.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.gallery

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.capture_photo.NodePhotoParcel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.changeColorStatusBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GalleryActivity : Hilt_GalleryActivity(), GalleryFragment.OnImagedGalleryListener {
    /**
     * Read lazily on first use. The !! throws if the intent has no NodePhotoParcel under
     * "node_parcel".
     */
    private val nodeParcel: NodePhotoParcel by lazy {
        val parcel: NodePhotoParcel? = intent?.let {
            // The typed getParcelableExtra exists from API 33 on
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableExtra("node_parcel", NodePhotoParcel::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableExtra<NodePhotoParcel>("node_parcel")
            }
        }
        parcel!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the capture screen's layout, which supplies fragment_container for the transaction
        // below.
        setContentView(R.layout.activity_capture_photo)
        changeColorStatusBar(true)

        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, GalleryFragment.newInstance(nodeParcel))
                .commit()
        }
    }

    companion object {
        /**
         * A custom result code that differs from RESULT_OK, so callers have to compare against
         * this value.
         */
        const val RESULT_CODE = 1234

        fun intent(context: Context, nodePhotoParcel: NodePhotoParcel): Intent {
            return Intent(context, GalleryActivity::class.java).apply {
                putExtra("node_parcel", nodePhotoParcel)
                // Assigning flags replaces any flags set before. With single-top, an instance
                // already at the top of the task is reused instead of being stacked.
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
        }
    }

    override fun onLoaded(nodeId: Int, imagePaths: List<String>) {
        setResult(RESULT_CODE, Intent().apply {
            putExtra("node_parcel", nodeParcel.copy(nodeId = nodeId, imagePaths = imagePaths))
        })
        finish()
    }
}
