/*
 * Predicate that matches strings exactly equal to a photo's URL, used with removeAll so that every
 * matching entry is dropped.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.vm

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.Photo

internal class RemovePhotoProofMatcher(
    private val toRemove: Photo,
) : (String) -> Boolean {

    override fun invoke(p: String): Boolean {
        return p == toRemove.url
    }
}
