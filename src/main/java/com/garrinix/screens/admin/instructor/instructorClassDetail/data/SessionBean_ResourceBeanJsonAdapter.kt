/*
 * Converts SessionBean.ResourceBean to and from a JSON object with two optional keys, "resource"
 * and "type". Reading accepts either key in any order, ignores unknown keys, and builds the bean
 * directly. Any absent key becomes null, with no mask or defaults constructor involved. Writing
 * always emits both keys in table order.
 */
package com.garrinix.screens.admin.instructor.instructorClassDetail.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@kotlin.Suppress("DEPRECATION", "unused")
class SessionBean_ResourceBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SessionBean.ResourceBean>() {
    /**
     * Index 0 goes to resource and index 1 to type, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("resource", "type")

    /**
     * The nested Resource object is handled entirely by whatever adapter Moshi supplies for that
     * class.
     */
    private val resourceAdapter: JsonAdapter<SessionBean.ResourceBean.Resource?> =
        moshi.adapter(SessionBean.ResourceBean.Resource::class.java, kotlin.collections.emptySet(), "resource")

    private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "type")

    /**
     * The capacity 46 is the exact length of "GeneratedJsonAdapter(SessionBean.ResourceBean)".
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SessionBean.ResourceBean").append(')')
    }

    override fun fromJson(reader: JsonReader): SessionBean.ResourceBean {
        var resource: SessionBean.ResourceBean.Resource? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names are skipped together with their values. A key that repeats keeps its
            // last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                0 -> {
                    resource = resourceAdapter.fromJson(reader)
                }

                1 -> {
                    type = typeAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Both values may be null, whether the key was missing or held JSON null; nothing here
        // rejects either case.
        return SessionBean.ResourceBean(
            resource = resource,
            type = type
        )
    }

    /**
     * Like the outer adapter, this one refuses a null bean unless it is wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: SessionBean.ResourceBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resource")

        resourceAdapter.toJson(writer, value_.resource)
        writer.name("type")

        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
