/*
 * Converts Retrofit request and response bodies, treating the listed scalar classes as plain text
 * and reading every other response type through Moshi. Request bodies are only produced for those
 * scalar classes; for other types the factory returns null, so Retrofit asks later factories.
 * Instances come only from create, since the constructor is private.
 */
package app.network.moshi

import app.json.CollectionJsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.rawType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type
import app.moshiadapter.MoshiTypeAdapter

class MoshiConverterFactory private constructor(private val moshi: Moshi) : Converter.Factory() {

    // Raw types handled as plain strings instead of through Moshi
    private val primitiveTypes = listOf(
        String::class.java,
        Boolean::class.java,
        Boolean::class.javaPrimitiveType,
        Byte::class.java,
        Byte::class.javaPrimitiveType,
        Char::class.java,
        Char::class.javaPrimitiveType,
        Double::class.java,
        Double::class.javaPrimitiveType,
        Float::class.java,
        Float::class.javaPrimitiveType,
        Int::class.java,
        Int::class.javaPrimitiveType,
        Long::class.java,
        Long::class.javaPrimitiveType,
        Short::class.java,
        Short::class.javaPrimitiveType
    )

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // Matching uses the raw type, so a parameterized type is checked by its outer class only.
        return if (primitiveTypes.contains(type.rawType)) RequestBodyConverter<Any>() else null
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Scalar responses come back as the stripped body string; other types get an adapter from
        // the Moshi built in create.
        return if (primitiveTypes.contains(type.rawType)) ScalarResponseBodyConverter()
        else moshi.adapter<Any>(type).run(::MoshiResponseBodyConverter)
    }

    companion object {
        /*
        * Calling create method of MoshiConverterFactory will initialise Moshi and its adopters
        * Creating Moshi instance
        * Adding ObjectAdapterFactory
        * Adding CollectionJsonAdapter
        * **/
        fun create(): MoshiConverterFactory {
            // Custom adapters are consulted in the order they are added, ahead of Moshi's built-in
            // ones.
            val moshi = Moshi.Builder()
                .add(MoshiTypeAdapter())
                .add(CollectionJsonAdapter.getFactory())
                .build()

            return MoshiConverterFactory(moshi)
        }
    }
}
