/*
 * Parses and writes a GoalStructure Title as a JSON object with the string keys "label" and
 * "value", both routed through one String adapter. fromJson notes which keys appeared in mask0. It
 * then constructs the Title directly or, if a key was missing, via a reflected constructor cached
 * in constructorRef, so missing properties receive their defaults. toJson always writes "label"
 * then "value".
 */
package com.garrinix.screens.goals.goalDetail.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class GoalDetailResponse_GoalDetail_GoalStructure_TitleJsonAdapter(moshi: Moshi):
   JsonAdapter<GoalDetailResponse.GoalDetail.GoalStructure.Title>() {
    /**
     * Position in this list is the index selectName returns. Names outside it return -1.
     */
    private val options: Options = Options.of("label", "value")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "label")

    @Volatile
    private var constructorRef: Constructor<GoalDetailResponse.GoalDetail.GoalStructure.Title>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"GoalDetailResponse.GoalDetail.GoalStructure.Title"})"

    override fun fromJson(reader: JsonReader): GoalDetailResponse.GoalDetail.GoalStructure.Title {
        reader.beginObject()

        var label: String? = null
        var value_: String? = null
        // Each known key clears its own bit: 1 for "label" and 2 for "value". Any bit left set
        // tells the reflected constructor to use that property's default.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // label -> stringAdapter
                    label = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // value -> stringAdapter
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
        // Only -4, both bits cleared, takes the direct constructor. Empty JSON {} leaves mask0 at
        // -1, and both properties take their defaults through the reflected path.
        return if (mask0 == -4) {
            GoalDetailResponse.GoalDetail.GoalStructure.Title(
                    label = label,
                    value = value_
            )
        } else {
            // Resolved only once per adapter instance and then reused from constructorRef on later
            // partial reads.
            val localConstructor: Constructor<GoalDetailResponse.GoalDetail.GoalStructure.Title> =
                    this.constructorRef ?:
                    GoalDetailResponse.GoalDetail.GoalStructure.Title::class.java.getDeclaredConstructor(java.lang.String::class.java,
                    java.lang.String::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(label, value_, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter,
            value_: GoalDetailResponse.GoalDetail.GoalStructure.Title?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both keys are written even when their values are null. Whether a null shows up in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)

        writer.name("value")
        stringAdapter.toJson(writer, value_.value)

        writer.endObject()
    }
}
