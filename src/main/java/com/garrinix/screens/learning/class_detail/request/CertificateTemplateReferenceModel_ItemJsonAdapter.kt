/*
 * Reads and writes CertificateTemplateReferenceModel.Item JSON objects with Moshi. Both
 * displayName and id must be non-null strings. fromJson collects the fields in any order, skips
 * unknown keys, and throws if either field is null or absent. toJson writes displayName and then
 * id.
 */
package com.garrinix.screens.learning.class_detail.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CertificateTemplateReferenceModel_ItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CertificateTemplateReferenceModel.Item>() {
    /**
     * The indexes must line up with the when branches: 0 is displayName and 1 is id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayName", "id")

    /**
     * This single non-null String adapter serves both fields; the name argument only labels
     * errors.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "displayName")

    override fun toString(): String =
        buildString(60) {
            append("GeneratedJsonAdapter(")
                .append("CertificateTemplateReferenceModel.Item")
                .append(')')
        }

    /**
     * For example, {"id":"a","displayName":"b","x":1} yields Item("b","a") with x skipped, while
     * {"id":"a"} throws for the missing displayName.
     */
    override fun fromJson(reader: JsonReader): CertificateTemplateReferenceModel.Item {
        var displayName: String? = null
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both fields are required strings: an explicit null throws here through Util.v,
                // and a missing key throws below through Util.n.
                0 ->
                    displayName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "displayName",
                                "displayName",
                                reader
                            )

                1 ->
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "id",
                                "id",
                                reader
                            )

                -1 -> {
                    // Unmatched names are not consumed by selectName, so the name and the value
                    // are skipped together.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The missing-field checks run in argument order, so when both keys are absent the error
        // names displayName.
        return CertificateTemplateReferenceModel.Item(
            displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
            id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CertificateTemplateReferenceModel.Item?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
