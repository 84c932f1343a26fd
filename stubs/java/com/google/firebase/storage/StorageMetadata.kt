// Stand-in for Firebase Storage (firebase-storage, not served).
package com.google.firebase.storage

/**
 * Stand-in for Firebase Storage's `StorageMetadata` (firebase-storage is not served): the
 * metadata given with an upload; only the content type is used.
 */
class StorageMetadata private constructor(val contentType: String?) {

    class Builder {
        var contentType: String? = null

        fun build() = StorageMetadata(contentType)
    }
}
