package app.network.moshi

import app.core.stripJsonNoise
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Converter

/*
* Custom class for Moshi, which converts response body into string
* **/
class ScalarResponseBodyConverter : Converter<ResponseBody, Any> {
    @Throws(IOException::class)
    override fun convert(value: ResponseBody): String? {
        return value.use {
            value.string().stripJsonNoise()
        }
    }
}
