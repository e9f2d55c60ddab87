/*
 * Converts CompressionBean to and from a JSON object keyed by its seven property names, handing
 * each value to an adapter taken from Moshi. fromJson gathers the values into locals and records
 * in a bitmask which defaulted properties were present. It then builds the bean through the plain
 * constructor, or else through Kotlin's defaults constructor, which it finds by reflection and
 * caches.
 */
package com.garrinix.util.compression

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompressionBeanJsonAdapter(moshi: Moshi) : JsonAdapter<CompressionBean>() {

    /**
     * Each name's index is its branch number in fromJson's when, so this order must match those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("requestCode",
            "srcPath",
            "desPath",
            "compressionLevel",
            "filename",
            "uri",
            "originalFielSize")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "requestCode")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "srcPath")

    private val uriAdapter: JsonAdapter<Uri> = moshi.adapter(Uri::class.java, emptySet(), "uri")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "originalFielSize")

    /**
     * The reflective lookup is cached here, and Volatile makes one thread's lookup visible to
     * others; two threads using it for the first time at once may both do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CompressionBean>? = null

    override fun fromJson(reader: JsonReader): CompressionBean {
        var requestCode: Int? = null
        var srcPath: String? = null
        var desPath: String? = null
        // This is only a placeholder. If the key is absent, bit 3 stays set and the defaults
        // constructor substitutes -1.
        var compressionLevel: Int = 0
        var filename: String? = null
        var uri: Uri? = null
        var originalFielSize: Long? = null
        // A set bit means "use the default". Reading desPath clears bit 2 and reading
        // compressionLevel clears bit 3.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // For required fields, an explicit JSON null fails here; an absent key fails only
                // after endObject.
                0 -> requestCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestCode", "requestCode", reader)
                1 -> srcPath = stringAdapter.fromJson(reader)
                2 -> {
                    desPath = stringAdapter.fromJson(reader)
                    // Clearing bit 2 marks desPath as supplied, even when its value is null.
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    compressionLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("compressionLevel",
                            "compressionLevel", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> filename = stringAdapter.fromJson(reader)
                5 -> uri = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uri", "uri", reader)
                6 -> originalFielSize = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "originalFielSize", "originalFielSize", reader)
            }
        }
        reader.endObject()
        // 0xfffffff3 is -1 with bits 2 and 3 cleared, meaning both were present. For example, JSON
        // with desPath but no compressionLevel leaves the mask at 0xfffffffb and skips this
        // branch.
        if (mask == 0xfffffff3.toInt()) {
            return CompressionBean(
                    requestCode = requestCode ?: throw Util.missingProperty("requestCode", "requestCode", reader),
                    srcPath = srcPath,
                    desPath = desPath,
                    compressionLevel = compressionLevel,
                    filename = filename,
                    uri = uri ?: throw Util.missingProperty("uri", "uri", reader),
                    originalFielSize = originalFielSize ?: throw Util.missingProperty("originalFielSize",
                            "originalFielSize", reader)
            )
        }
        // The parameter types are the seven properties, then the Int mask, then the marker type
        // that Kotlin appends to defaults constructors.
        val localConstructor: Constructor<CompressionBean> = this.constructorRef ?: CompressionBean::class.java.getDeclaredConstructor(
                Int::class.java,
                String::class.java,
                String::class.java,
                Int::class.java,
                String::class.java,
                Uri::class.java,
                Long::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // Missing required values throw before the reflective call. Each mask bit left set makes
        // the constructor apply that parameter's default, and the trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(requestCode ?: throw Util.missingProperty("requestCode", "requestCode", reader),
                srcPath,
                desPath,
                compressionLevel,
                filename,
                uri ?: throw Util.missingProperty("uri", "uri", reader),
                originalFielSize ?: throw Util.missingProperty("originalFielSize", "originalFielSize", reader),
                mask,
                null)
    }

    override fun toJson(writer: JsonWriter, value_: CompressionBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requestCode")
        intAdapter.toJson(writer, value_.requestCode)
        writer.name("srcPath")
        stringAdapter.toJson(writer, value_.srcPath)
        writer.name("desPath")
        stringAdapter.toJson(writer, value_.desPath)
        writer.name("compressionLevel")
        intAdapter.toJson(writer, value_.compressionLevel)
        writer.name("filename")
        stringAdapter.toJson(writer, value_.filename)
        writer.name("uri")
        uriAdapter.toJson(writer, value_.uri)
        writer.name("originalFielSize")
        longAdapter.toJson(writer, value_.originalFielSize)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CompressionBean)"
    }
}
