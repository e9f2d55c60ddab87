/*
 * Reads and writes a Choices object whose only field is href. fromJson uses bit 0 of a mask to
 * record whether the "href" key appeared. If it did, the value, even a JSON null, goes to the
 * plain constructor; if it did not, a cached reflective defaults constructor supplies href's
 * declared default. Unknown keys are skipped, and toJson always writes href.
 */
package com.garrinix.screens.goals.createGoal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomValueModel_ChoicesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomValueModel.Choices>() {
    /**
     * The cached constructor is volatile, so a lookup done by one thread is visible to other
     * threads.
     */
    @Volatile
    private var constructorRef: Constructor<CustomValueModel.Choices>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("href")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "href")

    override fun fromJson(reader: JsonReader): CustomValueModel.Choices {
        var href: String? = null
        // Bit 0 stands for href. It stays set while the key is absent and is cleared once the key
        // is read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    href = stringAdapter.fromJson(reader)
                    // 0xfffffffe is -1 with bit 0 cleared. A repeated href key clears the same bit
                    // again, and the last value read wins.
                    mask = mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"href":null} leaves the mask at 0xfffffffe and gives Choices(null), while
        // {} keeps the mask at -1 and takes the reflective path.
        if (mask == 0xfffffffe.toInt()) {
            return CustomValueModel.Choices(href)
        }

        // The parameter list (String, int mask, marker) matches the constructor Kotlin emits for
        // default arguments.
        val localConstructor: Constructor<CustomValueModel.Choices> = this.constructorRef
                ?: CustomValueModel.Choices::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Bit 0 is still set here, so href takes its default. The final null fills the marker
        // parameter.
        return localConstructor.newInstance(
            href,
            mask,
            null
        )
    }

    /**
     * A null Choices is rejected here, so nullable values need the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value: CustomValueModel.Choices?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("href")
        stringAdapter.toJson(writer, value.href)
        writer.endObject()
    }

    /**
     * The 46 is only the builder's starting capacity, and the result reads
     * GeneratedJsonAdapter(CustomValueModel.Choices).
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("CustomValueModel.Choices")
        append(')') 
    }
}
