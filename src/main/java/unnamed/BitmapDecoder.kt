/*
 * Decodes an image into a DecodedImage while holding a permit of the shared Semaphore, which caps
 * how many decodes using it run at once. kind 0 hands itself to decodeSource; kind 1 decodes an
 * ImageDecoder.Source and closes its resource afterwards.
 */
package unnamed

import android.graphics.ImageDecoder
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class BitmapDecoder private constructor(
    private val kind: Int,
    val source: Any?,
    val resource: Any?,
    val options: DecodeOptions,
    val lock: Semaphore
) {
    constructor(source: SourceData, options: DecodeOptions, lock: Semaphore, policy: RotationPolicy) :
        this(0, source, policy, options, lock)

    constructor(source: ImageDecoder.Source, resource: AutoCloseable, options: DecodeOptions, lock: Semaphore) :
        this(1, source, resource, options, lock)

    suspend operator fun invoke(): DecodedImage = when (kind) {
        0 -> lock.withPermit {
            // runInterruptible lets cancellation interrupt the blocking decode.
            runInterruptible { decodeSource(this) }
        }
        else -> lock.withPermit {
            (resource as AutoCloseable).use {
                val sampled = SampledFlag()
                val bitmap = ImageDecoder.decodeBitmap(
                    source as ImageDecoder.Source,
                    HeaderDecodedListener(this, sampled)
                )
                DecodedImage(BitmapHolder(bitmap), sampled.value)
            }
        }
    }
}
