/*
 * Appends location points to one CSV file per order in the app's folder on external storage. Each
 * write moves to the IO dispatcher, creates the folder if it is missing, opens the file in append
 * mode, writes one row and closes it. No writer is kept between calls, so the file keeps growing
 * across calls.
 */
package acar.app.driver.utils.track

import android.content.Context
import android.os.Environment
import com.opencsv.CSVWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

object CSVFileWriter {

    private const val FILE_DIRECTORY_PATH = "/Android/data/"

    fun getDestinationDirectory(context: Context): String {
        // The root path and the package name are joined, and nothing is created on disk here.
        return "${Environment.getExternalStorageDirectory().path}" +
                "$FILE_DIRECTORY_PATH${context.packageName}"
    }

    private suspend fun getDestinationDirectoryFileName(context: Context, orderId: Long): String {
        return withContext(Dispatchers.IO) {

            val directory = File(getDestinationDirectory(context))

            if (!directory.exists()) {
                directory.mkdirs()
            }

            "${directory.path}${File.separator}${orderId}.csv"
        }
    }

    suspend fun write(
        context: Context,
        orderId: Long,
        timeSecUtc: Int,
        latitude: Double,
        longitude: Double
    ) {
        withContext(Dispatchers.IO) {
            try {
                val csvFile = File(getDestinationDirectoryFileName(context, orderId))
                val csvWriter = CSVWriter(
                    FileWriter(csvFile, true)
                )

                val row = arrayOf(
                    timeSecUtc.toString(),
                    latitude.toString(),
                    longitude.toString()
                )

                try {
                    csvWriter.writeNext(row)

                    csvWriter.flush()
                } finally {
                    csvWriter.close()
                }

            } catch (ex: IOException) {
                // Only IOException is caught here, and any other exception goes up to the caller.
                Timber.e(ex.message)
            }
        }
    }
}
