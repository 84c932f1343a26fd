/*
 * Hosts a CapturePhotoFragment for one node parcel read from the launching intent, then returns
 * that parcel to the caller with the node id and image paths the fragment reports. The fragment is
 * added only on a fresh start, because after recreation the fragment manager restores it. When the
 * fragment calls onCaptured, the activity sets result code 99 with the updated parcel under
 * "node_parcel" and finishes.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.capture_photo

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.capture_photo.NodePhotoParcel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.changeColorStatusBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CapturePhotoActivity : Hilt_CapturePhotoActivity(), CapturePhotoFragment.OnCaptureListener {

    /**
     * The parcel is read once, on first use. The !! throws if the launching intent has
     * no "node_parcel" extra.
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
        setContentView(R.layout.activity_capture_photo)
        changeColorStatusBar(true)

        // Skipping the transaction when state is restored keeps a second fragment from being
        // stacked over the restored one.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, CapturePhotoFragment.newInstance(nodeParcel))
                .commit()
        }
    }

    override fun onCaptured(nodeId: Int, imagePaths: List<String>) {
        // The result code is 99 rather than RESULT_OK (-1), so a caller matching on RESULT_OK will
        // not see this result.
        setResult(
            99,
            Intent().apply {
                putExtras(
                    bundleOf(
                        "node_parcel" to nodeParcel.copy(
                            nodeId = nodeId,
                            imagePaths = imagePaths
                        )
                    )
                )
            }
        )
        finish()
    }
}
