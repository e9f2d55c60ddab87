/*
 * Parses and writes an AccountabilityType.SecurityDomain: two strings plus nested Locale and
 * PrimaryKey objects. Each nested object goes to its own adapter, fetched from the Moshi instance
 * when this one is built. fromJson reads keys in any order into locals and builds the result once
 * the object is closed. toJson emits all four keys in the options order. None of the fields is
 * required, and unknown keys are skipped.
 */
package com.garrinix.screens.obdalia.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType.SecurityDomain, as Moshi's code generation writes it.
 */
class ReviewRatingInfoBean_ReviewRatingInfoData_ReviewUserIndices_AccountabilityType_SecurityDomainJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType.SecurityDomain>() {

    /**
     * Indices 0 to 3 pick the branch in fromJson. For example, {"primaryKey":{},"id":"7"} selects
     * 3 then 1, leaving displayName and locale null.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayName", "id", "locale", "primaryKey")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "displayName")

    /**
     * The lookup happens once per adapter instance rather than per parse; the third argument only
     * names the field for Moshi's lookup error messages.
     */
    private val localeAdapter: JsonAdapter<ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType.Locale?> = moshi.adapter(ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType.Locale::class.java, emptySet(), "locale")

    private val primaryKeyAdapter: JsonAdapter<ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType.PrimaryKey?> = moshi.adapter(ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType.PrimaryKey::class.java, emptySet(), "primaryKey")

    override fun fromJson(reader: JsonReader): ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType.SecurityDomain {
        var displayName: String? = null
        var id: String? = null
        var locale: ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType.Locale? = null
        var primaryKey: ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType.PrimaryKey? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> displayName = stringAdapter.fromJson(reader)
                1 -> id = stringAdapter.fromJson(reader)
                // The Locale adapter consumes the whole nested object, so the reader is left at
                // this object's next key or its closing brace.
                2 -> locale = localeAdapter.fromJson(reader)
                3 -> primaryKey = primaryKeyAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before the result is built, so the caller's reader is
        // positioned past this object.
        reader.endObject()
        return ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType.SecurityDomain(
            displayName = displayName,
            id = id,
            locale = locale,
            primaryKey = primaryKey
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType.SecurityDomain?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("locale")
        localeAdapter.toJson(writer, value_.locale)
        writer.name("primaryKey")
        primaryKeyAdapter.toJson(writer, value_.primaryKey)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType.SecurityDomain)"
}
