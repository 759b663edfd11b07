/*
 * Shrinks a photo file in place. A bounds-only pass picks a power-of-two sample size, then the
 * image is decoded downsampled, turned upright from its EXIF orientation and written back over the
 * same file as JPEG at quality 100. reduceJpgFileSize returns the file, while reduceBitmap does
 * the same work on the IO dispatcher and also returns the decoded bitmap.
 */
package acar.app.driver.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BitmapUtils {

    /**
     * Smallest width and height in pixels the sampled image may keep; calculateSampleSize stops
     * doubling before either halved side drops under it.
     */
    const val REQUIRED_SIZE = 75

    fun reduceJpgFileSize(file: File): File {
        val options = BitmapFactory.Options()

        options.inSampleSize = calculateSampleSize(file)
        val outFile = file

        FileInputStream(file).use { inStream ->
            var bitmap = BitmapFactory.decodeStream(inStream, null, options)
            if (bitmap != null) {
                val orientation = getExifOrientation(file)
                if (orientation > 0) {
                    bitmap = rotateImage(bitmap, orientation)
                }
                // The JPEG is written only when both the delete and the recreate succeed; if the
                // delete fails, the source file is left as it was.
                if (outFile.delete() && outFile.createNewFile()) {
                    val result = FileOutputStream(outFile).use { outStream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
                    }
                    Log.d("BitmapUtils", "Compressed $result")
                }
            }
        }

        return outFile
    }

    suspend fun reduceBitmap(file: File): Bitmap? = withContext(Dispatchers.IO) {
        val options = BitmapFactory.Options()

        options.inSampleSize = calculateSampleSize(file)
        val outFile = file

        FileInputStream(file).use { inStream ->
            var bitmap = BitmapFactory.decodeStream(inStream, null, options)
            if (bitmap != null) {
                val orientation = getExifOrientation(outFile)
                if (orientation > 0) {
                    bitmap = rotateImage(bitmap, orientation)
                }
                if (outFile.delete() && outFile.createNewFile()) {
                    val result = FileOutputStream(outFile).use { outStream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
                    }
                    Log.d("BitmapUtils", "Compressed $result")
                }
            }
            // Returned even when the rewrite was skipped; it is null only when decoding failed.
            bitmap
        }
    }

    private fun getExifOrientation(file: File): Int {
        val exif = ExifInterface(file.absolutePath)
        // Only the four plain rotations map to degrees. Mirrored or undefined tags give -1, which
        // callers treat like 0, so no rotation happens.
        return when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)) {
            ExifInterface.ORIENTATION_NORMAL -> 0
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> -1
        }
    }

    private fun rotateImage(bitmap: Bitmap, degree: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degree.toFloat())
        // Creates a new bitmap whose width and height swap for 90 and 270.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
    }

    private fun calculateSampleSize(file: File): Int {
        var inSampleSize = 1

        val o = BitmapFactory.Options()
        // Fills outWidth and outHeight without allocating pixels.
        o.inJustDecodeBounds = true
        o.inSampleSize = 6

        FileInputStream(file).use { stream ->
            BitmapFactory.decodeStream(stream, null, o)
        }

        // Double the sample size while both halved dimensions stay at or above REQUIRED_SIZE
        while (o.outWidth / inSampleSize / 2 >= REQUIRED_SIZE && o.outHeight / inSampleSize / 2 >= REQUIRED_SIZE) {
            // Example: for a 600x400 image the loop doubles the size to 2 and then to 4. At 4 the
            // halved height is 50, below 75, so 4 is returned.
            inSampleSize *= 2
        }

        return inSampleSize
    }
}
