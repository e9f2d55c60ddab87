/*
 * Converts SocialProfileDetail to and from a JSON object of rating statistics: one Double average
 * and three Int counts. A single Double adapter and a single Int adapter from Moshi serve these
 * fields. Each value is decoded into a nullable local, and absent or null values stay null in the
 * result.
 */
package com.garrinix.screens.workspace.data.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class PageDetailBeanResponse_PageDetailBean_SocialProfileDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PageDetailBeanResponse.PageDetailBean.SocialProfileDetail>() {

    /**
     * In fromJson, index 0 goes to the Double adapter and indices 1 to 3 go to the Int adapter, so
     * the order here must match those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "averageRating",
        "totalComments",
        "totalPeopleRated", "totalViewCount"
    )
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "averageRating")
    /**
     * Shared by the three counters; the boxed Int lets a count be null. A count written as a
     * fraction, such as 2.5, cannot be read as an Int and makes parsing fail.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "totalComments")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PageDetailBeanResponse.PageDetailBean.SocialProfileDetail {
        reader.beginObject()
        var averageRating: Double? = null
        var totalComments: Int? = null
        var totalPeopleRated: Int? = null
        var totalViewCount: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> averageRating = doubleAdapter.fromJson(reader)
                1 -> totalComments = integerAdapter.fromJson(reader)
                2 -> totalPeopleRated = integerAdapter.fromJson(reader)
                3 -> totalViewCount = integerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are passed by position, so their order must match the SocialProfileDetail
        // constructor.
        return PageDetailBeanResponse.PageDetailBean.SocialProfileDetail(averageRating, totalComments, totalPeopleRated, totalViewCount)
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value: PageDetailBeanResponse.PageDetailBean.SocialProfileDetail?
    ) {
        // A null value throws; the nullSafe wrapper is needed to write nullable instances.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("averageRating")
        doubleAdapter.toJson(writer, value.averageRating)
        writer.name("totalComments")
        integerAdapter.toJson(writer, value.totalComments)
        writer.name("totalPeopleRated")
        integerAdapter.toJson(writer, value.totalPeopleRated)
        writer.name("totalViewCount")
        integerAdapter.toJson(writer, value.totalViewCount)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PageDetailBeanResponse.PageDetailBean.SocialProfileDetail)"
    }
}
