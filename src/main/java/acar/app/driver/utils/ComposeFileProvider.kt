/*
 * Provides a FileProvider registered with the image_paths resource, plus helpers that create
 * empty, uniquely named JPEG temp files in the app's external Pictures directory. getImageUri also
 * exposes its file as a content Uri under a fixed authority and records the absolute path in
 * imageFilePath, so a caller can read the file directly after handing out that Uri.
 */
package acar.app.driver.utils

import acar.app.driver.R
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ComposeFileProvider : FileProvider(R.xml.image_paths) {

    companion object {
        /**
         * Empty until getImageUri runs; each call overwrites it with the newest file's path.
         */
        var imageFilePath: String = ""
            private set

        fun getImageUri(context: Context): Uri {
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val file = File.createTempFile(
                "IMG_${timeStamp}_",
                ".jpg",
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            )

            imageFilePath = file.absolutePath
            return FileProvider.getUriForFile(
                context,
                "com.alrato.drive.provider",
                file
            )
        }

        fun getSharedFile(context: Context): File {
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            return File.createTempFile(
                "IMG_${timeStamp}_",
                ".jpg",
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            )
        }
    }
}
