/*
 * Converts CertificateTemplateReferenceModel to and from JSON with Moshi. fromJson reads keys in
 * any order into nullable locals, matching names through the prepared options table, and then
 * builds the model. It fails only when no is missing or null. toJson writes all four keys in a
 * fixed order. The item list is handed to whatever adapter the Moshi instance supplies for
 * List<Item>.
 */
package com.garrinix.screens.learning.class_detail.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CertificateTemplateReferenceModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<CertificateTemplateReferenceModel>() {
    /**
     * The index order here must match the when branches in fromJson: 0 itemList, 1 no, 2
     * certTempId, 3 url.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("itemList", "no", "certTempId", "url")

    /**
     * The third argument only labels the property in Moshi's error messages; the list itself may
     * be null.
     */
    private val nullableListOfItemAdapter: JsonAdapter<List<CertificateTemplateReferenceModel.Item>?> =
        moshi.adapter<List<CertificateTemplateReferenceModel.Item>?>(
            Types.newParameterizedType(List::class.java, CertificateTemplateReferenceModel.Item::class.java),
            emptySet(), "itemList")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "no")

    /**
     * Both certTempId and url use this adapter, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "certTempId")

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("CertificateTemplateReferenceModel").append(')')
    }

    /**
     * A key that appears more than once overwrites its earlier value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): CertificateTemplateReferenceModel {
        var itemList: List<CertificateTemplateReferenceModel.Item>? = null
        // Kept nullable so that a missing key can be told apart from a parsed value of zero.
        var no: Int? = null
        var certTempId: String? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> itemList = nullableListOfItemAdapter.fromJson(reader)

                // An explicit JSON null for no throws here through Util.v; a missing key throws
                // after the loop through Util.n.
                1 -> no = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("no", "no", reader)

                2 -> certTempId = nullableStringAdapter.fromJson(reader)

                3 -> url = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // selectName does not consume a name it fails to match, so the name and its
                    // value are both skipped to keep the reader aligned with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return CertificateTemplateReferenceModel(
            itemList, no ?: throw Util.missingProperty("no", "no", reader), certTempId, url
        )
    }

    override fun toJson(writer: JsonWriter, value_: CertificateTemplateReferenceModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemList")
        // Null optional fields still go to the delegate adapters, so whether a key shows up as
        // null depends on the writer's null-serialization setting.
        nullableListOfItemAdapter.toJson(writer, value_.itemList)
        writer.name("no")
        intAdapter.toJson(writer, value_.no)
        writer.name("certTempId")
        nullableStringAdapter.toJson(writer, value_.certTempId)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
