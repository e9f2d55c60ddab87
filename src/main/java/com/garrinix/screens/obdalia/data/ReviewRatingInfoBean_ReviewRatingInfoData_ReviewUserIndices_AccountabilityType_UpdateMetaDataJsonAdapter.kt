/*
 * Reads and writes AccountabilityType.UpdateMetaData, which pairs a nested Locale and PrimaryKey
 * with a timestamp kept as plain text. The nested objects go through the Locale and PrimaryKey
 * adapters obtained from the Moshi instance at construction. The timestamp is copied as a string,
 * so no date parsing or validation happens here. Missing keys leave their fields null, unknown
 * keys are skipped, and a repeated key keeps its last value.
 */
package com.garrinix.screens.obdalia.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType.UpdateMetaData, as Moshi's code generation writes it.
 */
class ReviewRatingInfoBean_ReviewRatingInfoData_ReviewUserIndices_AccountabilityType_UpdateMetaDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType.UpdateMetaData>() {

    /**
     * The string key sits at index 2 here, after the two nested objects, so these branch numbers
     * do not line up with the adapters whose string keys come first.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("locale", "primaryKey", "timestamp")

    private val localeAdapter: JsonAdapter<ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType.Locale?> = moshi.adapter(ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType.Locale::class.java, emptySet(), "locale")

    private val primaryKeyAdapter: JsonAdapter<ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType.PrimaryKey?> = moshi.adapter(ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType.PrimaryKey::class.java, emptySet(), "primaryKey")

    /**
     * The third argument only names the field in lookup errors; the same String adapter serves any
     * string field.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "timestamp")

    override fun fromJson(reader: JsonReader): ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType.UpdateMetaData {
        var locale: ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType.Locale? = null
        var primaryKey: ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType.PrimaryKey? = null
        var timestamp: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> locale = localeAdapter.fromJson(reader)
                1 -> primaryKey = primaryKeyAdapter.fromJson(reader)
                // Moshi's String adapter reads with nextString, which also accepts a JSON number
                // and returns its text. A timestamp of 1700000000 therefore arrives as the string
                // "1700000000".
                2 -> timestamp = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Values are assembled only after the closing brace, so the order of keys in the JSON has
        // no effect on the result.
        reader.endObject()
        return ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType.UpdateMetaData(
            locale = locale,
            primaryKey = primaryKey,
            timestamp = timestamp
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType.UpdateMetaData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locale")
        localeAdapter.toJson(writer, value_.locale)
        writer.name("primaryKey")
        primaryKeyAdapter.toJson(writer, value_.primaryKey)
        writer.name("timestamp")
        stringAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType.UpdateMetaData)"
}
