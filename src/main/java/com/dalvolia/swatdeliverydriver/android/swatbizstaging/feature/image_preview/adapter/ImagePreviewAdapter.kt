/*
 * Supplies a ViewPager2 with one ItemPreviewFragment per photo in a ProofParcel. Each page gets
 * the photo at its position, the parcel's external id, a name prefix and the gallery flag, and the
 * shared listener is attached right after the page is created.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.image_preview.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.image_preview.fragment.ItemPreviewFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.isFailed
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.ProofParcel

class ImagePreviewAdapter(
    activity: FragmentActivity,
    private val parcel: ProofParcel,
    private val listener: ItemPreviewFragment.ItemPreviewListener
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = parcel.photoList.size

    override fun createFragment(position: Int): Fragment {
        // The prefix comes from the node type and whether the action failed. For example, a
        // successful pick-up gives "PU", and a failed action on any node type other than PickUp
        // gives "DO_failed".
        val mid =
            if (!parcel.actionStatus.isFailed()) if (parcel.nodeType == NodeType.PickUp) "PU" else "DO"
            else if (parcel.nodeType == NodeType.PickUp) "PU_failed" else "DO_failed"

        return ItemPreviewFragment.newInstance(
            parcel.photoList[position],
            parcel.externalId,
            position,
            mid,
            parcel.isPreviewFromGallery
        ).also {
            // The listener is not in the arguments bundle, so it has to be set here before the
            // page loads its image.
            it.setListener(listener)
        }
    }
}
