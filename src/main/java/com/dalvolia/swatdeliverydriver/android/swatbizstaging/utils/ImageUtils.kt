/*
 * Prepares photos for storage and reads back what it stored. compressImageAndApplyMetadata copies
 * the image into the app's external Pictures "Swat Delivery" folder if needed, bakes the EXIF
 * orientation into the pixels, and captures selected EXIF tags. It then compresses to JPEG with
 * Compressor, renames the file to the caller's name, and writes the tags back with the name as
 * IMAGE_DESCRIPTION. The companion readers later recover that date and name. Rotation runs before
 * extraction, so the orientation tag that gets copied already reads NORMAL.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Environment
import androidx.core.content.res.ResourcesCompat
import androidx.exifinterface.media.ExifInterface
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageUtils @Inject constructor(private val context: Context) {
    /**
     * Returns null only when the compressed file has no parent directory to rename within. Width
     * and length tags are dropped before writing back because they describe the pre-compression
     * image, not the resized output.
     */
    suspend fun compressImageAndApplyMetadata(inputFile: File, newName: String): File? {
        // Ensure the input file is in private storage
        val inPrivateStorageFile = ensureFileInPrivateStorage(inputFile)

        // Ensure file got 0 degree rotation before compression
        ensureZeroDegreeRotation(inPrivateStorageFile)

        // Extract EXIF data from the input file
        val exif = extractExifData(inPrivateStorageFile, newName)

        // Compress the image
        var compressedFile: File? = withContext(Dispatchers.IO) {
            Compressor.compress(context, inPrivateStorageFile) {
                // Hands width 1080, JPEG format and quality 77 to the library's default
                // constraint.
                default(width = 1080, format = Bitmap.CompressFormat.JPEG, quality = 77)
            }
        }
        // Identity comparison tells whether a temporary copy was made; only that copy is deleted,
        // never the caller's file.
        if (inPrivateStorageFile != inputFile) inPrivateStorageFile.delete()

        // Rename the compressed file
        compressedFile = compressedFile?.let { renameFile(it, newName) }

        // Apply EXIF data to the compressed file
        compressedFile?.let { applyExifData(it, exif - ExifInterface.TAG_IMAGE_LENGTH - ExifInterface.TAG_IMAGE_WIDTH) }

        return compressedFile
    }

   /**
    * A missing tag (UNDEFINED) and the transpose and transverse values match no branch. In those
    * cases the matrix stays identity and the file is still re-encoded at quality 90 with unchanged
    * pixels. Any exception is logged and gives false.
    */
   private suspend fun ensureZeroDegreeRotation(file: File): Boolean {
        return try {
            val exif = ExifInterface(file.absolutePath)
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED
            )
            if(orientation == ExifInterface.ORIENTATION_NORMAL) return true
            val bitmap = BitmapFactory.decodeFile(file.absolutePath)
            val matrix = Matrix()

            // Rotate the image as needed
            when (orientation) {
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
                    matrix.preScale(-1f, 1f);
                }
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    matrix.postRotate(180f)
                }
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                    matrix.preScale(1.0f, -1.0f);
                }
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    matrix.postRotate(90f)
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    matrix.postRotate(270f)
                }
            }

            // Build the rotated Bitmap before saving it to the file
            val rotatedBitmap = if (orientation != ExifInterface.ORIENTATION_NORMAL) {
                // Passing true applies filtering while the matrix transforms the pixels.
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            } else {
                bitmap
            }


            withContext(Dispatchers.IO) {
                FileOutputStream(file).use { outputStream ->
                    rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                }
            }

            // Update the orientation in EXIF to reflect the rotated image
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL.toString())
            // The ExifInterface still holds the tags read from the original file, so saving them
            // carries make, model and date onto the freshly encoded JPEG along with the reset
            // orientation.
            exif.saveAttributes()

            // createBitmap can hand back the source itself for an identity matrix, so both are
            // recycled only when they are distinct objects.
            if (rotatedBitmap != bitmap) {
                bitmap.recycle()
                rotatedBitmap.recycle()
            }
            true
        } catch (e: Exception) {
            logError(e, "ImageUtils")
            false
        }
    }

    /**
     * On any copy failure the original file is returned, so compression still proceeds on it.
     */
    private suspend fun ensureFileInPrivateStorage(inputFile: File): File {
        return if (!ImageFileUtils.isInPrivateStorage(context, inputFile.absolutePath)) {
            withContext(Dispatchers.IO) {
                try {
                    // Create a temporary file in private storage
                    val privateDirectory = File(context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "Swat Delivery")
                   if(!privateDirectory.exists())  privateDirectory.mkdirs()
                    // The millisecond timestamp keeps copies distinct, and the input's extension
                    // is kept as is.
                    val tempFile = File(privateDirectory, "temp_${System.currentTimeMillis()}.${inputFile.extension}")
                   logD("created tempFile as private: "+tempFile.absolutePath, "SWAT-PHOTO")
                    // Copy the file content to the temporary file
                    inputFile.inputStream().use { input ->
                        tempFile.outputStream().use { output ->
                            input.copyTo(output)
                        }
                    }

                    // Return the temporary file
                    tempFile
                } catch (e: Exception) {
                    logError(e, "ImageUtils")
                    inputFile //Still Return The Original file
                }
            }
        } else {
             inputFile
        }
    }

    /**
     * Tags absent from the file are skipped rather than stored as null. Example: a photo with no
     * DateTime gets the current time from DateTimeHelper instead, so the result always holds
     * DATETIME and IMAGE_DESCRIPTION.
     */
    private fun extractExifData(file: File, newName: String): Map<String, String> {
        val exif = ExifInterface(file.absolutePath)
        val tags = listOf(
            ExifInterface.TAG_DATETIME, // Date and time
            ExifInterface.TAG_IMAGE_LENGTH, // Image height
            ExifInterface.TAG_IMAGE_WIDTH, // Image width
            ExifInterface.TAG_MAKE, // Manufacturer make
            ExifInterface.TAG_MODEL, // Manufacturer model
            ExifInterface.TAG_ORIENTATION // Image orientation
        )

        val exifData = mutableMapOf<String, String>()

        for (tag in tags) {
            val value = exif.getAttribute(tag)
            if (value != null) {
                exifData[tag] = value
            }
        }
        val oldImageTime = exif.getAttribute(ExifInterface.TAG_DATETIME)
        val newImageTime = DateTimeHelper.getTimeNowForImage()
        exifData[ExifInterface.TAG_DATETIME] = oldImageTime ?: newImageTime
        exifData[ExifInterface.TAG_IMAGE_DESCRIPTION] = newName
        return exifData
    }

    /**
     * All attributes are set in memory and then written in one save.
     */
    private fun applyExifData(file: File, exifData: Map<String, String>) {
        val exif = ExifInterface(file.absolutePath)
        exifData.forEach {
            exif.setAttribute(it.key, it.value)
        }
        exif.saveAttributes()
    }

    fun addWaterMark(originalBitmap: Bitmap, signee: String): Bitmap {
       // A blank signee returns the very same Bitmap object; otherwise the original is left
       // untouched and a mutable ARGB_8888 copy is drawn on.
       if(signee.isEmptyOrBlank()) return  originalBitmap
        // Create a mutable copy of the original bitmap
        val bitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(bitmap)

        // Set up the paint object for writing watermark text
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#2B303A")
            textSize = 14.convertDpToPx().toFloat()  // Adjust the size as needed
            typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium)
            alpha = 255  // Adjust the transparency (0-255)
        }

        // Measure the watermark text size
        val textWidth = paint.measureText(signee)
        // Full line height from ascent to descent, used to lift the text off the bottom edge.
        val textHeight = paint.descent() - paint.ascent()

        // Position the watermark in the bottom-right corner with some margin
        val margin = (16).let { it.convertDpToPx() }  // Convert 16dp to pixels
        val bottomMargin = (4).let { it.convertDpToPx() }  // Convert 4dp to pixels
        val x = bitmap.width - textWidth - margin
        // y is the text baseline. Example: a 1080x1920 bitmap, text 200 px wide and 37 px tall, at
        // density 2 (margins 32 and 8 px) gives x = 848 and y = 1875.
        val y = bitmap.height - textHeight - bottomMargin

        // Draw watermark text on the bitmap
        canvas.drawText(signee, x, y, paint)

        return bitmap
    }

    /**
     * Uses the context passed in, not the injected one. Only IOException is caught.
     */
    fun saveBitmapToPrivateStorage(context: Context, bitmap: Bitmap, fileName: String): String? {
        return try {
            val privateDirectory = File(context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "Swat Delivery")
            if (!privateDirectory.exists()) {
                privateDirectory.mkdirs()
            }

            // ".jpg" is appended unless already present, so "proof" and "proof.jpg" name the same
            // file.
            val file = File(privateDirectory, if (!fileName.endsWith(".jpg")) "$fileName.jpg" else fileName)

            if (file.exists()) {
                file.delete()
            }

            FileOutputStream(file).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
            }

            // A freshly encoded JPEG carries no camera tags, so DATETIME falls back to the current
            // time. The description is fileName exactly as passed, possibly without ".jpg".
            val exifData = extractExifData(file, fileName)

            // Apply EXIF data to the saved file
            applyExifData(file, exifData)
            file.absolutePath
        } catch (e: IOException) {
            logError(e, "ImageUtils")
            null
        }
    }

    companion object {
       /**
        * Returns null both when the tag is absent and when reading or parsing throws.
        */
       fun getDateTimeFromFileImage(filePath: String): String? {
            return try {
                val exif = ExifInterface(filePath)
                val imageTime = exif.getAttribute(ExifInterface.TAG_DATETIME)

               imageTime?.let { DateTimeHelper.parseImageFormat(it) }
            }catch (e: Exception){
                logError(e, "ImageUtils")
                 null
            }
        }

        /**
         * Reads back the name that the compression path stored as IMAGE_DESCRIPTION.
         */
        fun getProofRealName(filePath: String): String?{
            return try {
                val exif = ExifInterface(filePath)
                val imageTime = exif.getAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION)
                imageTime
            }catch (e: Exception){
                logError(e, "ImageUtils")
                null
            }
        }

        private fun renameFile(oldFile: File, newFileName: String): File? {
            val directory = oldFile.parentFile ?: return null
            val fileExtension = oldFile.extension
            // Keeps the compressed file's extension, so newFileName should not include one.
            val newFile = File(directory, "$newFileName.$fileExtension")
            oldFile.renameTo(newFile)
            return newFile
        }
    }
}
