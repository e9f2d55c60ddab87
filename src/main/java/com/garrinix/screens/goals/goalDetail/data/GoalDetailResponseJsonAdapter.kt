/*
 * Reads and writes GoalDetailResponse, whose only property goalDetail travels under the JSON key
 * Map and is decoded by the GoalDetail adapter that Moshi supplies. Parsing uses the same
 * presence-mask scheme as the other detail adapters, with a single bit.
 */
package com.garrinix.screens.goals.goalDetail.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoalDetailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GoalDetailResponse>() {
    /**
     * The JSON key is Map, not the property name, so input that uses goalDetail as the key is
     * skipped as unknown and the property keeps its default.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Map")

    private val goalDetailAdapter: JsonAdapter<GoalDetailResponse.GoalDetail?> =
            moshi.adapter<GoalDetailResponse.GoalDetail>(GoalDetailResponse.GoalDetail::class.java,
            emptySet(), "goalDetail")

    @Volatile
    private var constructorCache: Constructor<GoalDetailResponse>? = null

    override fun fromJson(reader: JsonReader): GoalDetailResponse? {
        return reader.run {
            var goalDetail: GoalDetailResponse.GoalDetail? = null
            var mask0 = -1
            beginObject()
            while (hasNext()) {
                when (selectName(this@GoalDetailResponseJsonAdapter.options)) {
                    0 -> {
                        goalDetail = goalDetailAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffffffe.toInt()
                    }
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // Only 0xfffffffe, with bit 0 cleared by a Map key, means the key appeared; otherwise
            // the mask stays -1 and the defaults constructor supplies goalDetail.
            if (mask0 == 0xfffffffe.toInt()) {
                @Suppress("USELESS_CAST")
                GoalDetailResponse(
                    goalDetail as GoalDetailResponse.GoalDetail?
                )
            } else {
                // Missing properties fall back to their defaults through the synthetic constructor
                val localConstructor = constructorCache ?:
                        GoalDetailResponse::class.java.getDeclaredConstructor(
                        GoalDetailResponse.GoalDetail::class.java,
                        Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache = it }
                // Arguments are the decoded value, the mask, then null for the marker parameter.
                localConstructor.newInstance(
                        goalDetail,
                        mask0,
                        null)

            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: GoalDetailResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Map")
        goalDetailAdapter.toJson(writer, value_.goalDetail)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 40 is the finished length: 21 + 18 + 1.
        return buildString(40) {
            append("GeneratedJsonAdapter(")
            append("GoalDetailResponse")
            append(')')
        }
    }
}
