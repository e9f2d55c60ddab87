/*
 * Converts one share target to and from JSON. fromJson collects the seven keys, in any order, into
 * local nullable variables, then builds the bean once the object closes; toJson writes them back
 * in a fixed order. Six fields are required and resourceUrl is optional. The JSON key "type" fills
 * typeActual, while "@type" fills type.
 */
package com.garrinix.screens.playlist.shareFeature.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class ToShareWithApiResponseListBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ToShareWithApiResponseListBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "pictureUrl", "resourceUrl", "@type", "type", "typeLabel"
    )

    /**
     * One adapter serves all six required strings; the non-null checks are made at each call site,
     * not inside the adapter.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    /**
     * Kept separate because resourceUrl alone may be null, so its result is used without a check.
     */
    private val resourceUrlAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "resourceUrl"
    )

    override fun fromJson(reader: JsonReader): ToShareWithApiResponseListBean {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var pictureUrl: String? = null
        var resourceUrl: String? = null
        var type: String? = null
        var typeActual: String? = null
        var typeLabel: String? = null
        // Unknown keys are skipped by the -1 branch; a repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a null value fails immediately: for example, {"type":null}
                // reports property typeActual and JSON key type.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("name", "name", reader)
                2 -> pictureUrl = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("pictureUrl", "pictureUrl", reader)
                3 -> resourceUrl = resourceUrlAdapter.fromJson(reader)
                4 -> type = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("type", "@type", reader)
                5 -> typeActual = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("typeActual", "type", reader)
                6 -> typeLabel = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("typeLabel", "typeLabel", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent required keys fail here in argument order, so an object missing both name and
        // typeLabel reports name.
        return ToShareWithApiResponseListBean(
            id = id ?: throw missingProperty("id", "id", reader),
            name = name ?: throw missingProperty("name", "name", reader),
            pictureUrl = pictureUrl
                ?: throw missingProperty("pictureUrl", "pictureUrl", reader),
            resourceUrl = resourceUrl,
            type = type ?: throw missingProperty("type", "@type", reader),
            typeActual = typeActual ?: throw missingProperty("typeActual", "type", reader),
            typeLabel = typeLabel ?: throw missingProperty("typeLabel", "typeLabel", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ToShareWithApiResponseListBean?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("pictureUrl")
        stringAdapter.toJson(writer, value_.pictureUrl)
        writer.name("resourceUrl")
        resourceUrlAdapter.toJson(writer, value_.resourceUrl)
        writer.name("@type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("type")
        stringAdapter.toJson(writer, value_.typeActual)
        writer.name("typeLabel")
        stringAdapter.toJson(writer, value_.typeLabel)
        writer.endObject()
    }

    /**
     * Capacity 52 is the label length: 21 for the prefix, 30 for the type name, 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("ToShareWithApiResponseListBean")
            .append(')')
    }
}
