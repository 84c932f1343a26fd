/*
 * Stand-in for firebase-storage-ktx (not served): the Kotlin entry points the app calls, over the
 * FirebaseStorage stand-in.
 */
package com.google.firebase.storage.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageMetadata

/** The storage of the bucket at the URL (`gs://<bucket>/`). */
fun Firebase.storage(url: String): FirebaseStorage = FirebaseStorage.getInstance(url)

/** Builds upload metadata, e.g. `storageMetadata { contentType = "image/jpg" }`. */
fun storageMetadata(init: StorageMetadata.Builder.() -> Unit): StorageMetadata {
    val builder = StorageMetadata.Builder()
    builder.init()
    return builder.build()
}
