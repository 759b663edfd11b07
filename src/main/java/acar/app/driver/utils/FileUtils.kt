/*
 * Saves a Bitmap as a JPEG into the file that ComposeFileProvider.getSharedFile supplies and
 * returns that file, or null on failure.
 */
package acar.app.driver.utils

import android.content.Context
import android.graphics.Bitmap

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

object FileUtils {

    private const val MAX_IMAGE_SIZE = 6144
    private const val REQUIRED_WIDTH_IN_LANDSCAPE = 640
    private const val REQUIRED_HEIGHT_IN_PORTRAIT = 640

    const val QUALITY_COMPRESS = 100

    private const val HOME_DIR = ".home"
    private const val CAMERA_TEMP_FILE = "camera_temp.jpg"

    fun saveBitmapToFile(context: Context, bitmap: Bitmap): File? {
        return try {
            val sharedFile = ComposeFileProvider.getSharedFile(context)
            // Both streams are closed through use, and the buffer is flushed before the file
            // handle closes. Any exception from the file lookup, the open or the compress step
            // gives null.
            FileOutputStream(sharedFile).use { outputStream ->
                BufferedOutputStream(outputStream).use { bufferedOut ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY_COMPRESS, bufferedOut)
                }
            }
            sharedFile
        } catch (ex: Exception) {
            null
        }
    }
}
