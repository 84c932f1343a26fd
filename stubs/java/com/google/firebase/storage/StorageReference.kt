// Stand-in for Firebase Storage (firebase-storage, not served).
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Stand-in for Firebase Storage's `StorageReference` (firebase-storage is not served): a path in
 * the bucket, which [FirebaseStorage] keeps as a local folder.
 *
 * [putFile] copies the file's bytes there and [downloadUrl] gives that copy's `file:` URI. Both
 * run off the main thread; the served play-services-tasks [Task] calls its listeners on the main
 * thread, as the real client does.
 */
class StorageReference internal constructor(
    private val storage: FirebaseStorage,
    /** The path in the bucket, without a leading slash; empty for the root. */
    private val path: String,
) {

    private val file: File
        get() = File(storage.bucketFolder, path)

    /** The reference at the relative path below this one. */
    fun child(pathString: String): StorageReference {
        val childPath = pathString.trim('/')
        return StorageReference(storage, if (path.isEmpty()) childPath else "$path/$childPath")
    }

    /**
     * Copies the content at the URI (a `file:` URI, or any URI the app's content resolver opens
     * once the default FirebaseApp exists) to this path, replacing what was there. The task gives
     * back the metadata.
     */
    fun putFile(uri: Uri, metadata: StorageMetadata): Task<StorageMetadata> = Tasks.call(io) {
        val target = file
        target.parentFile?.mkdirs()
        open(uri).use { input -> target.outputStream().use { input.copyTo(it) } }
        metadata
    }

    /** The stored copy's `file:` URI; the task fails when nothing is stored at this path. */
    val downloadUrl: Task<Uri>
        get() = Tasks.call(io) {
            val target = file
            if (!target.isFile) throw FileNotFoundException("Object does not exist at location: $path")
            Uri.fromFile(target)
        }

    private fun open(uri: Uri): InputStream =
        if (uri.scheme == null || uri.scheme == "file") {
            File(requireNotNull(uri.path) { "no path in $uri" }).inputStream()
        } else {
            FirebaseApp.getInstance().applicationContext.contentResolver.openInputStream(uri)
                ?: throw FileNotFoundException("cannot open $uri")
        }

    private companion object {
        val io: Executor = Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "firebase-storage-stand-in").apply { isDaemon = true }
        }
    }
}
