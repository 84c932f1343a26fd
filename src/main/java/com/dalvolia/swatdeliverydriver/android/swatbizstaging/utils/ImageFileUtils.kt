package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * The proof photos live in the app's own pictures folder (getExternalFilesDir(PICTURES)/Swat
 * Delivery); the gallery adds the device's public images from MediaStore.
 */
object ImageFileUtils {

    private const val PRIVATE_FOLDER = "Swat Delivery"

    /**
     * Where Compressor writes its compressed copies (cacheDir/compressor).
     */
    private const val COMPRESSOR_CACHE = "compressor"

    private fun privateDirectory(context: Context): File =
        File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), PRIVATE_FOLDER)

    /**
     * True for a path inside one of the app's own folders (external files, files or cache).
     */
    fun isInPrivateStorage(context: Context, path: String): Boolean {
        val roots = listOfNotNull(context.getExternalFilesDir(null), context.filesDir, context.cacheDir)
        return roots.any { path.startsWith(it.absolutePath) }
    }

    /**
     * Deletes the private pictures folder with everything in it; true when it is gone.
     */
    fun deleteAllPrivateImages(context: Context): Boolean {
        val directory = privateDirectory(context)
        return !directory.exists() || directory.deleteRecursively()
    }

    /**
     * Deletes the compressed copies made for uploads; returns how many files were deleted.
     */
    fun clearImageCache(context: Context): Int {
        val files = File(context.cacheDir, COMPRESSOR_CACHE).listFiles().orEmpty()
        return files.count { it.isFile && it.delete() }
    }

    /**
     * The images of the private pictures folder, newest first.
     */
    fun getAllPrivateDirectoryImages(context: Context): List<Uri> {
        val files = privateDirectory(context).listFiles().orEmpty()
        return files.filter { it.isFile && it.length() > 0 }
            .sortedByDescending { it.lastModified() }
            .map { Uri.fromFile(it) }
    }

    /**
     * One page of the device's images from MediaStore, newest first.
     */
    fun getPublicMediaStoreImages(context: Context, limit: Int, offset: Int): List<Uri> {
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Images.Media._ID)
        val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC"
        val images = mutableListOf<Uri>()
        context.contentResolver.query(collection, projection, null, null, sortOrder)?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            if (cursor.moveToPosition(offset)) {
                do {
                    images.add(ContentUris.withAppendedId(collection, cursor.getLong(idColumn)))
                } while (images.size < limit && cursor.moveToNext())
            }
        }
        return images
    }
}
