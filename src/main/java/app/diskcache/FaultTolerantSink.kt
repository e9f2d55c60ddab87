package app.diskcache

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/**
 * A [ForwardingSink] that swallows any exceptions thrown while writing to,
 * flushing or closing the underlying sink. Once an exception is thrown,
 * [onException] is invoked and all further writes are skipped.
 */
internal class FaultTolerantSink(
    delegate: Sink,
    private val onException: (IOException) -> Unit
) : ForwardingSink(delegate) {
    /**
     * Set by any failed write, flush or close and never reset, so one failure stops writes to the
     * delegate for the rest of this sink's life.
     */
    private var failed: Boolean = false

    override fun write(source: Buffer, byteCount: Long) =
        if (failed) {
            source.skip(byteCount)
        } else try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            failed = true
            onException(e)
        }

    /**
     * Flush and close still reach the delegate after a failure, so onException can fire more than
     * once per sink.
     */
    override fun flush() {
        try {
            super.flush()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }

    override fun close() {
        try {
            super.close()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }
}
