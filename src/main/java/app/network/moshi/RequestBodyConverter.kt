/*
 * Sends a value's toString as a body labelled application/json, so 42 becomes the body 42 and a
 * String is sent without quotes.
 */
package app.network.moshi

import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter

internal class RequestBodyConverter<T> : Converter<T, RequestBody> {
    @Throws(IOException::class)
    override fun convert(value: T): RequestBody? {
        return value.toString().toRequestBody(MEDIA_TYPE)
    }

    companion object {
        private val MEDIA_TYPE = "application/json".toMediaType()
    }
}
