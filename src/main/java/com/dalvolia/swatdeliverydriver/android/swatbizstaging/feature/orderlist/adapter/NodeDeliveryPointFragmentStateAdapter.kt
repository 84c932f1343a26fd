/*
 * Feeds a ViewPager2 with one NodeObjectDeliveryPointFragment per page. Each fragment gets an
 * ObjectConfig that mixes project-wide settings, the view-only flag and view mode with the proof
 * rules of the parcel at the same index. Instances can only be made through Builder, which sets
 * the page count to two whatever the parcel list holds. The parcel list must therefore have at
 * least two entries, or building a page throws an index error.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeProjectSettings
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeParcelWrapper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.ObjectConfig
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.list.NodeObjectDeliveryPointFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.ViewMode

/**
 * The constructor is private, so all values come in through Builder.build.
 */
class NodeDeliveryPointFragmentStateAdapter private constructor(
    private val count: Int,
    private val nodeParcels: List<NodeParcelWrapper>,
    private val isViewOnly: Boolean,
    private val viewMode: ViewMode,
    private val settings: NodeProjectSettings,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return count
    }

    /**
     * For example, position 1 uses nodeParcels[1] for the photo, signature and failed-proof flags
     * and sets the pager position to 1, while the photo limit, contact-details flag and order-load
     * flag come from settings for every page.
     */
    override fun createFragment(position: Int): Fragment {

        val config = ObjectConfig.Builder(isViewOnly)
            .setPagerPosition(position)
            .setMaxPhoto(settings.maxPhotoProofLimit)
            .enableViewContactDetails(settings.viewContactDetails)
            .setViewMode(viewMode)
            .setRequirePhoto(nodeParcels[position].requirePhotoProof)
            .setRequireSignature(nodeParcels[position].requiredSignature)
            .setAllowChangeOrderLoad(settings.allowChangeOrderLoad)
            .setRequiredProofFailed(nodeParcels[position].requiredProofFailed)
            .build()

        return NodeObjectDeliveryPointFragment.newInstance(nodeParcels[position], config)
    }

    class Builder {
        /**
         * This is fixed, so the pager always has exactly two pages.
         */
        private val count = 2
        private var isViewOnly = false
        /**
         * setParcels, setViewMode and setSettings must all be called before build, or reading
         * these lateinit fields throws UninitializedPropertyAccessException; isViewOnly defaults
         * to false.
         */
        private lateinit var nodeParcels: List<NodeParcelWrapper>
        private lateinit var viewMode: ViewMode
        private lateinit var settings: NodeProjectSettings
        fun setIsViewOnly(viewOnly: Boolean): Builder {
            this.isViewOnly = viewOnly
            return this
        }

        fun setParcels(parcels: List<NodeParcelWrapper>): Builder {
            this.nodeParcels = parcels
            return this
        }

        fun setViewMode(viewMode: ViewMode): Builder {
            this.viewMode = viewMode
            return this
        }

        fun setSettings(settings: NodeProjectSettings): Builder {
            this.settings = settings
            return this
        }


        fun build(fragment: Fragment): NodeDeliveryPointFragmentStateAdapter {
            return NodeDeliveryPointFragmentStateAdapter(
                count,
                nodeParcels,
                isViewOnly,
                viewMode,
                settings,
                fragment
            )
        }
    }
}
