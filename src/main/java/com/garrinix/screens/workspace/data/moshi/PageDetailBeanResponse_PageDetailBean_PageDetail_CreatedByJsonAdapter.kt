/*
 * Reads and writes PageDetail.CreatedBy as a JSON object with three required strings: id, name and
 * type. fromJson collects each string into a local while it scans the keys. An explicit null is
 * rejected at once, and an absent key is rejected after the object closes; then CreatedBy is built
 * from the three values.
 */
package com.garrinix.screens.workspace.data.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class PageDetailBeanResponse_PageDetailBean_PageDetail_CreatedByJsonAdapter(moshi: Moshi) :
    JsonAdapter<PageDetailBeanResponse.PageDetailBean.PageDetail.CreatedBy>() {
    /**
     * selectName returns 0, 1 or 2 by position in this list, and the branches in fromJson match
     * those numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type")

    /**
     * One String adapter serves all three fields. Its nullable type is why every read is followed
     * by a null check.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String {
        return "GeneratedJsonAdapter(PageDetailBeanResponse.PageDetailBean.PageDetail.CreatedBy)"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PageDetailBeanResponse.PageDetailBean.PageDetail.CreatedBy {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var type: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id, as in {"id":null}, throws unexpectedNull here instead of
                // being stored.
                0 -> id =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader
                        )
                1 -> name =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                2 -> type =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "type",
                            "type",
                            reader
                        )
                -1 -> {
                    // Unknown keys are dropped along with their values, so extra fields in the
                    // input do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missingProperty checks run left to right, so when several fields are absent only id
        // is reported.
        return PageDetailBeanResponse.PageDetailBean.PageDetail.CreatedBy(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value: PageDetailBeanResponse.PageDetailBean.PageDetail.CreatedBy?
    ) {
        // A null CreatedBy is refused; wrap the adapter with nullSafe to write one.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
