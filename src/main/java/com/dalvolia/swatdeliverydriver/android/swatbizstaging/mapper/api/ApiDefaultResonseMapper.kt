/*
 * Converts API response paging metadata into the app's Meta model, copying limit, offset, next and
 * previous unchanged.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.api

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.wrapper.ApiDefaultResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.Meta

fun ApiDefaultResponse.Meta.toMetaLegacy(): Meta {
    return Meta(
        limit = this.limit,
        next = this.next,
        offset = this.offset,
        previous = this.previous
    )
}
