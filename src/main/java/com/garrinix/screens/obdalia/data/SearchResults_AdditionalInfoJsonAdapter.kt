/*
 * Converts SearchResults.AdditionalInfo to and from JSON, mapping the snake_case keys reviewee_id
 * and reviewer_id onto camelCase properties, while revieweeName keeps its name. All three values
 * are optional strings, read and written through one shared String adapter.
 */
package com.garrinix.screens.obdalia.data

import com.garrinix.screens.obdalia.data.SearchResults.AdditionalInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchResults_AdditionalInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AdditionalInfo>() {
    private final val options: Options = Options.of(
        "revieweeName",
        "reviewee_id",
        "reviewer_id"
    )
    private final val nullableStringAdapter: JsonAdapter<String?>

    init {
        this.nullableStringAdapter =
            moshi.adapter(String::class.java, Util.NO_ANNOTATIONS, "revieweeName")
    }

    public override fun fromJson(reader: JsonReader): AdditionalInfo {
        var result: AdditionalInfo
        reader.beginObject()

        var revieweeName: String? = null
        var revieweeId: String? = null
        var reviewerId: String? = null
        while (reader.hasNext()) {
            // Unknown keys are skipped, name first and then value, and missing keys leave their
            // local null. So {"reviewer_id":"r1"} becomes AdditionalInfo(null, null, "r1").
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> revieweeName = this.nullableStringAdapter.fromJson(reader)
                1 -> revieweeId = this.nullableStringAdapter.fromJson(reader)
                2 -> reviewerId = this.nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        result = AdditionalInfo(revieweeName, revieweeId, reviewerId)
        return result
    }

    public override fun toJson(writer: JsonWriter, value_: AdditionalInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Output uses the wire names rather than the property names, so a round trip restores
            // the same snake_case keys.
            writer.beginObject()
            writer.name("revieweeName")
            this.nullableStringAdapter.toJson(writer, value_.revieweeName)
            writer.name("reviewee_id")
            this.nullableStringAdapter.toJson(writer, value_.revieweeId)
            writer.name("reviewer_id")
            this.nullableStringAdapter.toJson(writer, value_.reviewerId)
            writer.endObject()
        }
    }

    public override fun toString(): String {
        // 50 = 21 for the prefix + 28 for "SearchResults.AdditionalInfo" + 1 for ')'.
        val builder = StringBuilder(50)
        builder.append("GeneratedJsonAdapter(").append("SearchResults.AdditionalInfo").append(')')
        return builder.toString()
    }
}
