package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

object FileUtils {

    fun fileSizeInKb(file: File): Long = file.length() / 1024

    /**
     * File uris give their path; MediaStore content uris give the path stored for them. Uris
     * without a readable path are left out.
     */
    fun toPaths(uris: List<Uri>, context: Context): List<String> {
        return uris.mapNotNull { uri ->
            when (uri.scheme) {
                ContentResolver.SCHEME_CONTENT -> contentPath(uri, context)
                else -> uri.path
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun contentPath(uri: Uri, context: Context): String? {
        val projection = arrayOf(MediaStore.MediaColumns.DATA)
        return context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
            if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
        }
    }
}
