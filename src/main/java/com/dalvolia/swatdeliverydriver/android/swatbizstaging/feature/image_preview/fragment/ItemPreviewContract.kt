/*
 * Exposes one preview page's state to its host, and getFragment finds that page in a
 * FragmentManager by pager position.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.image_preview.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

interface ItemPreviewContract {

    val isZoomed: Boolean
    val imageDateTimeTaken: String
    val imageFileName: String
    val imageAliasName: String
    val isSignatureProof: Boolean

    fun setListener(l: ItemPreviewFragment.ItemPreviewListener)

    companion object {

        fun getFragment(fragmentManager: FragmentManager, position: Int): ItemPreviewContract? {
            // FragmentStateAdapter tags each page "f" plus its item id, and the item id equals the
            // position because ImagePreviewAdapter does not override getItemId.
            val extraTag = "f$position"
            val fragment: Fragment? = fragmentManager.findFragmentByTag(extraTag)
            // Null when no page at that position is attached.
            return fragment as? ItemPreviewFragment
        }
    }
}
