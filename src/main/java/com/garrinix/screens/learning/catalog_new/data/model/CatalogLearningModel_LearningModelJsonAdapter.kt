/*
 * Reads one catalog search result from JSON into a LearningModel and writes it back. fromJson
 * matches keys against options by position, hands each value to a type-specific adapter and keeps
 * it in a nullable local. Only after the closing brace does it check the three required fields and
 * call the constructor. Six fields accept null or absence, while learningEvent, learningEventType
 * and showWeb2_0_actions must be present and non-null. The JSON key showWeb2_0_actions maps to the
 * property showWeb2Action in both directions.
 */
package com.garrinix.screens.learning.catalog_new.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CatalogLearningModel_LearningModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<CatalogLearningModel.LearningModel>() {
    /**
     * Positions 0 to 8 here are the branch numbers in fromJson, and the last key differs from its
     * property name, showWeb2Action.
     */
    private val options = JsonReader.Options.of(
        "assignedCount", "averageRating",
        "completedCount", "courseImageUrl", "learningEvent", "learningEventType",
        "numberOfClasses", "priceRange", "showWeb2_0_actions"
    )
    /**
     * Uses the boxed Integer type so that assignedCount, completedCount and numberOfClasses can
     * hold null, and this one adapter serves all three.
     */
    private val intAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType, emptySet(), "assignedCount"
    )
    private val doubleAdapter = moshi.adapter<Double?>(
        Double::class.javaObjectType, emptySet(), "averageRating"
    )
    /**
     * Also reused for priceRange, at branch 7 and in toJson.
     */
    private val stringAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(), "courseImageUrl"
    )
    private val learningEventAdapter =
        moshi.adapter<CatalogLearningModel.LearningModel.LearningEvent?>(
            CatalogLearningModel.LearningModel.LearningEvent::class.java,
            emptySet(), "learningEvent"
        )
    private val learningEventTypeAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(),
        "learningEventType"
    )

    private val booleanAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaPrimitiveType, emptySet(),
        "showWeb2Action"
    )

    override fun fromJson(reader: JsonReader): CatalogLearningModel.LearningModel {
        reader.beginObject()
        var localAssignedCount: Int? = null
        var localAverageRating: Double? = null
        var localCompletedCount: Int? = null
        var localCourseImageUrl: String? = null
        var localLearningEvent: CatalogLearningModel.LearningModel.LearningEvent? = null
        var localLearningEventType: String? = null
        var localNumberOfClasses: Int? = null
        var localPriceRange: String? = null
        var localshowWeb2Action: Boolean? = null

        // A key repeated in the input overwrites the value read earlier, and an absent optional
        // key leaves its local null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The key is not in options, so the key and its entire value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> localAssignedCount = intAdapter.fromJson(reader)
                1 -> localAverageRating = doubleAdapter.fromJson(reader)
                2 -> localCompletedCount = intAdapter.fromJson(reader)
                3 -> localCourseImageUrl = stringAdapter.fromJson(reader)
                4 -> {
                    // An explicit JSON null for this required field fails at once with
                    // unexpectedNull, while an absent key is caught after the loop with
                    // missingProperty.
                    localLearningEvent = learningEventAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "learningEvent", "learningEvent", reader
                    )
                }
                5 -> {
                    localLearningEventType =
                        learningEventTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "learningEventType", "learningEventType", reader
                        )
                }
                6 -> localNumberOfClasses = intAdapter.fromJson(reader)
                7 -> localPriceRange = stringAdapter.fromJson(reader)

                8 -> {
                    // The error names both the property showWeb2Action and the JSON key
                    // showWeb2_0_actions, so a failure can be traced from either side.
                    localshowWeb2Action =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "showWeb2Action", "showWeb2_0_actions", reader
                        )
                }
            }
        }

        reader.endObject()
        // The nullable fields pass through unchecked. For example, an object holding only
        // learningEvent, learningEventType and showWeb2_0_actions yields a model whose other six
        // fields are null.
        return CatalogLearningModel.LearningModel(
            localAssignedCount, localAverageRating, localCompletedCount, localCourseImageUrl,
            localLearningEvent ?: throw Util.missingProperty(
                "learningEvent", "learningEvent", reader
            ), localLearningEventType
                ?: throw Util.missingProperty(
                    "learningEventType", "learningEventType", reader
                ), localNumberOfClasses, localPriceRange, localshowWeb2Action
                ?: throw Util.missingProperty("showWeb2Action", "showWeb2_0_actions", reader)
        )
    }

    /**
     * Emits all nine keys in options order, with showWeb2Action under showWeb2_0_actions, so
     * fromJson can read the output back.
     */
    override fun toJson(writer: JsonWriter, value_: CatalogLearningModel.LearningModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("assignedCount")
        intAdapter.toJson(writer, value_.assignedCount)
        writer.name("averageRating")
        doubleAdapter.toJson(writer, value_.averageRating)
        writer.name("completedCount")
        intAdapter.toJson(writer, value_.completedCount)
        writer.name("courseImageUrl")
        stringAdapter.toJson(writer, value_.courseImageUrl)
        writer.name("learningEvent")
        learningEventAdapter.toJson(writer, value_.learningEvent)
        writer.name("learningEventType")
        learningEventTypeAdapter.toJson(writer, value_.learningEventType)
        writer.name("numberOfClasses")
        intAdapter.toJson(writer, value_.numberOfClasses)
        writer.name("priceRange")
        stringAdapter.toJson(writer, value_.priceRange)
        writer.name("showWeb2_0_actions")
        booleanAdapter.toJson(writer, value_.showWeb2Action)
        writer.endObject()
    }

    override fun toString(): String {
        // 56 is the exact length of the result: 21 prefix characters, 34 for the type name and 1
        // for the closing parenthesis.
        val sb = StringBuilder(56)
        sb.append("GeneratedJsonAdapter(").append("CatalogLearningModel.LearningModel")
        sb.append(')')
        return sb.toString()
    }
}
