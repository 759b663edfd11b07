/*
 * Reads an image from a content URI, compresses its bytes on the I/O dispatcher, logs the size
 * change and saves the result under an extension derived from its MIME type.
 */
package unnamed

import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import kotlinx.coroutines.withContext

/**
 * Внутренний класс для сжатия изображения по URI.
 */
private class UriImageCompressor(
    private val compressor: ImageCompressor,
    private val sourceUri: Uri
) {

    internal suspend fun compress(): File? {
        // Returns null without logging when the resolver opens no stream; failures inside the
        // block are logged and also give null.
        return compressor.resolver.openInputStream(sourceUri)?.use { inputStream ->
            try {
                val originalBytes = inputStream.readBytes()
                val compressBytes = withContext(IoDispatcher) { compressor.compressBytes(originalBytes) }
                // The percent is a ratio: 1000 bytes compressed to 250 logs 0.25.
                val logMsg = "Original size ${originalBytes.size}, compress size" +
                        " ${compressBytes.size}, percent ${compressBytes.size.toFloat() / originalBytes.size}"
                compressor.logger.log(logMsg)

                val name = ImageCompressor.getMimeType(compressor.context, sourceUri)
                val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(name) ?: ""
                // An unknown MIME type gives no extension, so the file is saved without a dot.
                val extWithDot = if (!extension.isBlankText()) ".$extension" else extension
                return@use compressor.reflectionHolder.saveRegisterImage(compressBytes, extWithDot)
            } catch (err: Exception) {
                compressor.logger.error(err, "Failed to read file content")
                return@use null
            }
        }
    }
}
