/*
 * Reads and writes SkillBehaviouralIndicatorBean as a JSON object with a string description and an
 * integer index, using adapters obtained from Moshi once at construction. fromJson accepts the
 * keys in any order, ignores unknown keys, and builds the bean only when both were present and
 * non-null. toJson always writes description first and then index.
 */
package com.garrinix.screens.checkins.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class SkillBehaviouralIndicatorBeanJsonAdapter(moshi: Moshi) : JsonAdapter<SkillBehaviouralIndicatorBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("description", "index")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * Integer.TYPE selects the primitive int adapter, so a number that is not exactly an Int, such
     * as 2147483648 or 1.5, makes the reader throw before the null check.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Integer.TYPE, emptySet(), "index")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SkillBehaviouralIndicatorBean {
        reader.beginObject()
        var description: String? = null
        var index: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description",
                            "description", reader)
                    }
                }
                1 -> {
                    index = intAdapter.fromJson(reader)
                    if (index == null) {
                        throw Util.unexpectedNull("index", "index", reader)
                    }
                }
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (description == null) {
            throw Util.missingProperty("description", "description", reader)
        }
        // An index of 0 is valid; this fails only when the key was absent.
        if (index == null) {
            throw Util.missingProperty("index", "index", reader)
        }
        return SkillBehaviouralIndicatorBean(description, index.toInt())
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: SkillBehaviouralIndicatorBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        this.stringAdapter.toJson(writer, value_.description)
        writer.name("index")
        // Integer.valueOf boxes the primitive for the generic adapter.
        this.intAdapter.toJson(writer, Integer.valueOf(value_.index))
        writer.endObject()
    }

    override fun toString(): String {
        // 51 is the length of GeneratedJsonAdapter(SkillBehaviouralIndicatorBean): 21 + 29 + 1.
        val sb = StringBuilder(51)
        sb.append("GeneratedJsonAdapter(").append("SkillBehaviouralIndicatorBean")
                .append(')')
        return sb.toString()
    }
}
