/*
 * Converts the share-with response to and from JSON, handing each list element to the adapter
 * Moshi finds for the element type. Parsing requires the "List" key. An explicit null fails at
 * once, and an absent key fails after the object closes. Either way, no bean with a null list is
 * built.
 */
package com.garrinix.screens.playlist.shareFeature.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class ToShareWithApiResponseBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ToShareWithApiResponseBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("List")

    /**
     * The parameterized List type makes Moshi resolve an adapter for
     * ToShareWithApiResponseListBean elements; an empty array gives an empty list.
     */
    private val listAdapter: JsonAdapter<List<ToShareWithApiResponseListBean>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ToShareWithApiResponseListBean::class.java
            ),
            emptySet(), "list"
        )

    override fun fromJson(reader: JsonReader): ToShareWithApiResponseBean {
        reader.beginObject()
        var list: List<ToShareWithApiResponseListBean>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error names both the Kotlin property list and the JSON key List, so either
                // can be traced from the message.
                0 -> list = listAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "list", "List", reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here with list still null means the key never appeared, which is reported as a
        // missing property rather than a null.
        return ToShareWithApiResponseBean(
            list
                ?: throw missingProperty("list", "List", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ToShareWithApiResponseBean?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("List")
        listAdapter.toJson(writer, value_.list)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ToShareWithApiResponseBean")
            .append(')')
    }
}
