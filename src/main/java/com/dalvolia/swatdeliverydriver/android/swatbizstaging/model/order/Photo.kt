/*
 * Holds one photo source, either a local Uri or a url string; each setter clears the other field
 * and returns this for chaining.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order

import android.net.Uri

class Photo {
    var uri: Uri? = null
    var url: String? = null

    fun setUriPath(uri: Uri): Photo {
        this.uri = uri
        this.url = null
        return this
    }

    fun setUrlPath(url: String): Photo {
        this.uri = null
        this.url = url
        return this
    }
}
