/*
 * Decodes and encodes ScanQrFragment.QrCodeModel, a JSON object with the keys personPictureURL,
 * registrationId and name. Every field is required and non-null: fromJson fails when any of these
 * keys holds a JSON null and, once the object ends, when any key never appeared. Unknown keys are
 * skipped with their values, and toJson writes the three keys in a fixed order.
 */
package com.garrinix.screens.admin.scanqr

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScanQrFragment_QrCodeModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ScanQrFragment.QrCodeModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "personPictureURL", "registrationId", "name")

    /**
     * A non-nullable String adapter shared by all three fields; each read still checks its result
     * for null and fails if it is null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "personPictureURL")

    override fun fromJson(reader: JsonReader): ScanQrFragment.QrCodeModel {
        var personPictureURL: String? = null
        var registrationId: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for this key fails at once with unexpectedNull, which names both the
                // property and the JSON key; here the two names are the same.
                0 -> personPictureURL = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("personPictureURL", "personPictureURL", reader)
                1 -> registrationId = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("registrationId", "registrationId", reader)
                2 -> name = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missingProperty checks run only after endObject, so the object {"name":"A"} fails on
        // personPictureURL, the first argument checked.
        return ScanQrFragment.QrCodeModel(
            personPictureURL = personPictureURL ?:
                throw Util.missingProperty("personPictureURL", "personPictureURL", reader),
            registrationId = registrationId ?:
                throw Util.missingProperty("registrationId", "registrationId", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ScanQrFragment.QrCodeModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("personPictureURL")
        stringAdapter.toJson(writer, value_.personPictureURL)
        writer.name("registrationId")
        stringAdapter.toJson(writer, value_.registrationId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ScanQrFragment.QrCodeModel").append(')')
    }
}
