/*
 * Converts LxpContentModel.LxpUserContentRating to and from a JSON object with eight optional
 * keys. createDate and updateDate share one LocalizedDate adapter. pictureUrl goes to whatever
 * adapter Moshi supplies for PictureUrl, and the string fields share one nullable String adapter.
 * fromJson skips unknown keys and leaves absent ones null, so any subset of the keys produces a
 * rating. toJson writes all eight keys in options order.
 */
package com.garrinix.screens.recommendation.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.model2.LocalizedDate

public class LxpContentModel_LxpUserContentRatingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LxpContentModel.LxpUserContentRating>() {
    /**
     * Each position in this list is the index that selectName returns for that key in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createDate", "errMsg", "fullName",
            "pictureUrl", "rating", "ratingComment", "updateDate", "userId")

    /**
     * Shared by createDate and updateDate. How a date is read or written depends entirely on the
     * adapter Moshi supplies for LocalizedDate.
     */
    private val localizedDateAdapter: JsonAdapter<LocalizedDate?> =
            moshi.adapter<LocalizedDate?>(LocalizedDate::class.java, emptySet(), "createDate")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "errMsg")

    /**
     * Any exception this delegate throws, for example for a malformed pictureUrl object,
     * propagates out of this fromJson and aborts the whole rating.
     */
    private val nullablePictureUrlAdapter: JsonAdapter<LxpContentModel.PictureUrl?> =
            moshi.adapter<LxpContentModel.PictureUrl?>(LxpContentModel.PictureUrl::class.java, emptySet(),
            "pictureUrl")

    /**
     * Uses the boxed Double so a JSON null maps to null. This per-user rating is read separately
     * from the outer model's rating.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "rating")

    /**
     * 58 is 21 characters for the prefix, 36 for "LxpContentModel.LxpUserContentRating" and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(58) {
            append("GeneratedJsonAdapter(").append("LxpContentModel.LxpUserContentRating")
            .append(')') }

    override fun fromJson(reader: JsonReader): LxpContentModel.LxpUserContentRating {
        var createDate: LocalizedDate? = null
        var errMsg: String? = null
        var fullName: String? = null
        var pictureUrl: LxpContentModel.PictureUrl? = null
        var rating: Double? = null
        var ratingComment: String? = null
        var updateDate: LocalizedDate? = null
        var userId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> createDate = localizedDateAdapter.fromJson(reader)
                1 -> errMsg = nullableStringAdapter.fromJson(reader)
                2 -> fullName = nullableStringAdapter.fromJson(reader)
                3 -> pictureUrl = nullablePictureUrlAdapter.fromJson(reader)
                4 -> rating = nullableDoubleAdapter.fromJson(reader)
                5 -> ratingComment = nullableStringAdapter.fromJson(reader)
                6 -> updateDate = localizedDateAdapter.fromJson(reader)
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                7 -> userId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All eight properties are optional, so the constructor is called directly with no
        // missing-property checks.
        return LxpContentModel.LxpUserContentRating(
            createDate = createDate,
            errMsg = errMsg,
            fullName = fullName,
            pictureUrl = pictureUrl,
            rating = rating,
            ratingComment = ratingComment,
            updateDate = updateDate,
            userId = userId,
        )
    }

    /**
     * Writes every key even when its property is null, leaving the null handling to each delegate
     * and to the writer.
     */
    override fun toJson(writer: JsonWriter, value_: LxpContentModel.LxpUserContentRating?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("createDate")
        localizedDateAdapter.toJson(writer, value_.createDate)
        writer.name("errMsg")
        nullableStringAdapter.toJson(writer, value_.errMsg)
        writer.name("fullName")
        nullableStringAdapter.toJson(writer, value_.fullName)
        writer.name("pictureUrl")
        nullablePictureUrlAdapter.toJson(writer, value_.pictureUrl)
        writer.name("rating")
        nullableDoubleAdapter.toJson(writer, value_.rating)
        writer.name("ratingComment")
        nullableStringAdapter.toJson(writer, value_.ratingComment)
        writer.name("updateDate")
        localizedDateAdapter.toJson(writer, value_.updateDate)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }
}
