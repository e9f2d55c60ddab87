package app.network.moshi

import app.core.stripJsonNoise
import com.squareup.moshi.JsonAdapter
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Converter

/*
* Custom class for Moshi, which converts response body into given type
* **/
internal class MoshiResponseBodyConverter<T>(private val adapter: JsonAdapter<T>) :
    Converter<ResponseBody, T> {
    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T? {
        return value.use {
            it.string()
                .stripJsonNoise()
                .run { adapter.fromJson(this) }
        }
    }
}
