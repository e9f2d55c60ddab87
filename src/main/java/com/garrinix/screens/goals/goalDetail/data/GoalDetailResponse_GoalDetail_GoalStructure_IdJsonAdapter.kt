/*
 * Converts a GoalStructure Id to and from a JSON object with the string keys "label" and "value",
 * using one nullable String adapter for both. Reading records in mask0 which keys were present,
 * and the object is built directly or through a cached reflected constructor when a key is absent.
 * Writing emits both keys in a fixed order.
 */
package com.garrinix.screens.goals.goalDetail.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class GoalDetailResponse_GoalDetail_GoalStructure_IdJsonAdapter(moshi: Moshi):
   JsonAdapter<GoalDetailResponse.GoalDetail.GoalStructure.Id>() {
    /**
     * selectName maps "label" to 0, "value" to 1, and any unlisted name to -1, which is skipped
     * with its value.
     */
    private val options: Options = Options.of("label", "value")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "label")

    @Volatile
    private var constructorRef: Constructor<GoalDetailResponse.GoalDetail.GoalStructure.Id>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"GoalDetailResponse.GoalDetail.GoalStructure.Id"})"

    override fun fromJson(reader: JsonReader): GoalDetailResponse.GoalDetail.GoalStructure.Id {
        reader.beginObject()

        var label: String? = null
        var value_: String? = null
        // Bit 0 stands for "label" and bit 1 for "value". A cleared bit means the key was read,
        // even if its value was null.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    label = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    value_ = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality with -4 means both bits were cleared. For input holding only "value", mask0
        // ends as -1 & ~2 = -3, so the else branch passes -3 and "label" takes its declared
        // default.
        return if (mask0 == -4) {
            GoalDetailResponse.GoalDetail.GoalStructure.Id(
                    label = label,
                    value = value_
            )
        } else {
            val localConstructor: Constructor<GoalDetailResponse.GoalDetail.GoalStructure.Id> =
                    this.constructorRef ?:
                    GoalDetailResponse.GoalDetail.GoalStructure.Id::class.java.getDeclaredConstructor(java.lang.String::class.java,
                    java.lang.String::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(label, value_, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter,
            value_: GoalDetailResponse.GoalDetail.GoalStructure.Id?) {
        // A null Id is rejected here instead of being written as JSON null, so nullable values
        // need the adapter wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)

        writer.name("value")
        // Whether a null label or value appears as a JSON null or is left out depends on the
        // writer's serializeNulls setting.
        stringAdapter.toJson(writer, value_.value)

        writer.endObject()
    }
}
