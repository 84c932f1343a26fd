// Stand-in for Firebase Storage (firebase-storage, not served).
package com.google.firebase.storage

import java.io.File

/**
 * Stand-in for Firebase Storage's `FirebaseStorage` (firebase-storage is not served).
 *
 * One bucket, kept as a folder on this machine: `firebase-storage/<bucket>` under the JVM's
 * temporary folder. [getInstance] takes the bucket URL the app gives (`gs://<bucket>/`).
 */
class FirebaseStorage private constructor(internal val bucketFolder: File) {

    /** The bucket's root. */
    val reference: StorageReference
        get() = StorageReference(this, "")

    companion object {
        private val instances = mutableMapOf<String, FirebaseStorage>()

        @JvmStatic
        fun getInstance(url: String): FirebaseStorage = synchronized(instances) {
            val bucket = url.removePrefix("gs://").trimEnd('/')
            instances.getOrPut(bucket) {
                FirebaseStorage(File(File(System.getProperty("java.io.tmpdir"), "firebase-storage"), bucket))
            }
        }
    }
}
