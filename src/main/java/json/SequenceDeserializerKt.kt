/*
 * Decodes a ByteReadChannel into a lazy sequence of values described by typeInfo.
 */
package json

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeToSequence

/**
 * The channel is wrapped as a blocking InputStream, and the work runs on the Dispatchers.b()
 * context.
 */
suspend fun Json.deserializeSequence(content: ByteReadChannel, typeInfo: xs.a_2) = withContext(Dispatchers.b()) {
    decodeToSequence(content.toInputStream(), qs.g_2.d(a(), rs.f_2.a(typeInfo)))
}
