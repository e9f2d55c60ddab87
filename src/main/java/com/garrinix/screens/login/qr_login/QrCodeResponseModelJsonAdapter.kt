/*
 * Reads and writes QrCodeResponseModel as a JSON object with the keys sitename and token. Absent
 * keys leave the matching property null, and unknown keys are skipped. Because no property has a
 * default, the constructor is always called directly.
 */
package com.garrinix.screens.login.qr_login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class QrCodeResponseModelJsonAdapter(moshi: Moshi) : JsonAdapter<QrCodeResponseModel>() {
    /**
     * Index 0 feeds siteName and index 1 feeds qrToken, so the order must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sitename", "token")

    /**
     * A single nullable string adapter serves both keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "siteName")


    override fun fromJson(reader: JsonReader): QrCodeResponseModel {
        var siteName: String? = null
        var qrToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    siteName = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    qrToken = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // An unrecognized key and its whole value are skipped, so extra fields in the
                    // response are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return QrCodeResponseModel(
                siteName = siteName,
                qrToken = qrToken
        )
    }

    /**
     * Writing a null model throws; a nullSafe wrapper is needed to emit JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: QrCodeResponseModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writes use the same JSON names the reader expects, so a written model reads back into
        // the same values.
        writer.name("sitename")
        nullableStringAdapter.toJson(writer, value_.siteName)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.qrToken)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(QrCodeResponseModel)"
    }
}
