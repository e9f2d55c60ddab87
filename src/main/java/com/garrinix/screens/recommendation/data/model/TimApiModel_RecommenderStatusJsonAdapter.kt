/*
 * Reads and writes TimApiModel.RecommenderStatus as a JSON object with the keys percentComplete
 * and smartnessLevel. While reading, a bit mask records whether percentComplete was present. If it
 * was, the two-argument constructor is called directly. If not, the synthetic defaults constructor
 * is found by reflection once, cached, and given the mask so that the class's own default fills
 * the gap.
 */
package com.garrinix.screens.recommendation.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TimApiModel_RecommenderStatusJsonAdapter(moshi: Moshi) :
        JsonAdapter<TimApiModel.RecommenderStatus>() {
    private val options: JsonReader.Options = JsonReader.Options.of("percentComplete", "smartnessLevel")

    /**
     * The property name given here is _percentComplete, and toJson reads value._percentComplete,
     * but the JSON key stays percentComplete.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "_percentComplete")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "smartnessLevel")

    /**
     * Volatile so that a constructor cached by one thread is visible to the others; two racing
     * threads may both look it up, which only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TimApiModel.RecommenderStatus>? = null

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("TimApiModel.RecommenderStatus").append(')') }

    override fun fromJson(reader: JsonReader): TimApiModel.RecommenderStatus {
        reader.beginObject()

        var percentComplete: Int? = null
        var smartnessLevel: String? = null
        // Bit mask of parameters that still need their default value.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    percentComplete = integerAdapter.fromJson(reader)
                    // Clearing bit 0 marks the first constructor parameter as supplied: -1 and -2
                    // gives -2. An explicit JSON null also clears the bit, so null is passed
                    // instead of the default.
                    mask0 = mask0 and -2
                }
                1 -> smartnessLevel = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Only bit 0 is ever cleared, so -2 means percentComplete was present and no default is
        // needed.
        if (mask0 == -2) {
            return TimApiModel.RecommenderStatus(percentComplete, smartnessLevel)
        }
        // Use the synthetic defaults constructor so missing values get their defaults.
        var constructor = constructorRef
        if (constructor == null) {
            constructor =
                    TimApiModel.RecommenderStatus::class.java.getDeclaredConstructor(java.lang.Integer::class.java,
                            java.lang.String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        // With mask -1, the absent percentComplete takes its declared default; the trailing null
        // fills the marker parameter.
        return constructor.newInstance(percentComplete, smartnessLevel, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: TimApiModel.RecommenderStatus?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()

        writer.name("percentComplete")
        integerAdapter.toJson(writer, value._percentComplete)

        writer.name("smartnessLevel")
        stringAdapter.toJson(writer, value.smartnessLevel)

        writer.endObject()
    }
}
