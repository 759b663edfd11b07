/*
 * Writes a ConfigMessage into the file at path by streaming its serialized bytes through a
 * buffered sink on a read-write handle. The write refuses to start once scopeHolder reports
 * closed. A FileNotFoundException is rethrown through FileErrors.notFound with the path's
 * location, and any other exception passes through unchanged.
 */
package unnamed

import java.io.FileNotFoundException
import kotlin.concurrent.withLock

internal class WriteFileOperation(fileSystem: ev1, path: aw3, options: LoaderOptions) :
    FileLoader(fileSystem, path, options), DataWriter<ConfigMessage> {

    /**
     * Serializes the message into the file at [path].
     */
    override suspend fun writeTo(message: ConfigMessage) {
        check(!scopeHolder.closed.get()) { "This scope has already been closed." }

        try {
            fileSystem.openReadWrite(path).use { handle ->
                BufferedOutputSink(handle.sink()).use { sink ->
                    val output = SinkOutputStream(sink)

                    // Optimize for smaller files, avoids allocating a big buffer.
                    val serializedSize = message.serializedSize
                    // A 300-byte message gets a 300-byte buffer, and any message over 4096 bytes
                    // uses 4096.
                    val bufferSize = minOf(serializedSize, 4096)

                    val codedOutput = MessageOutput(output, bufferSize)

                    message.writeTo(codedOutput)

                    // Bytes still held in the coder's buffer are pushed to the sink before the
                    // handle's data is flushed.
                    if (codedOutput.position > 0) {
                        codedOutput.flushBuffer()
                    }

                    check(handle.readWrite) { "file handle is read-only" }
                    handle.lock.withLock {
                        check(!handle.closed) { "closed" }
                    }
                    handle.flushData()
                }
            }
        } catch (e: Exception) {
            throw if (e is FileNotFoundException) FileErrors.notFound(path.location().toString(), e) else e
        }
    }
}
