/*
 * Reads and writes LearningBean as JSON. fromJson collects the five known keys into nullable
 * locals and rejects an explicit null for the numeric and boolean fields. After the object ends,
 * it throws a missing-property error if totalResult, hasMoreResults or count never appeared. The
 * bean is built from four values, then selectedCountValue is applied through its bindable setter,
 * so a restored count fires the change notification. toJson writes every key, including
 * selectedCountValue, so a written bean reads back with its selection count.
 */
package com.garrinix.screens.myteam.bramelia.data

import com.squareup.moshi.internal.Util

class LearningBeanJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<LearningBean>() {

    /**
     * Index order here drives the when branches in fromJson. selectedCountValue names the bindable
     * property, not the private constructor value.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of(
            "totalResult",
            "hasMoreResults",
            "count",
            "results",
            "selectedCountValue"
        )

    /**
     * One Int adapter serves totalResult, count and selectedCountValue.
     */
    private val intAdapter: com.squareup.moshi.JsonAdapter<Int> =
        moshi.adapter(Int::class.java, kotlin.collections.emptySet(), "totalResult")

    private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            kotlin.collections.emptySet(),
            "hasMoreResults"
        )

    /**
     * Decoding of each list element is delegated to the adapter Moshi resolves for
     * LearningBean.Results.
     */
    private val resultsAdapter: com.squareup.moshi.JsonAdapter<List<LearningBean.Results>?> =
        moshi.adapter(
            com.squareup.moshi.Types.newParameterizedType(
                List::class.java,
                LearningBean.Results::class.java
            ),
            kotlin.collections.emptySet(),
            "results"
        )

    override fun fromJson(reader: com.squareup.moshi.JsonReader): LearningBean {
        reader.beginObject()
        var totalResult: Int? = null
        var hasMoreResults: Boolean? = null
        var count: Int? = null
        var results: List<LearningBean.Results>? = null
        var selectCount: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    totalResult = intAdapter.fromJson(reader)
                    if (totalResult == null) {
                        throw Util.unexpectedNull(
                            "totalResult",
                            "totalResult",
                            reader
                        )
                    }
                }
                1 -> {
                    hasMoreResults = booleanAdapter.fromJson(reader)
                    if (hasMoreResults == null) {
                        throw Util.unexpectedNull(
                            "hasMoreResults",
                            "hasMoreResults",
                            reader
                        )
                    }
                }
                2 -> {
                    count = intAdapter.fromJson(reader)
                    if (count == null) {
                        throw Util.unexpectedNull(
                            "count", "count",
                            reader
                        )
                    }
                }
                3 -> {
                    // results is nullable, so a missing or null list is accepted as null.
                    results = resultsAdapter.fromJson(reader)
                }
                4 -> {
                    selectCount = intAdapter.fromJson(reader)
                    if (selectCount == null) {
                        throw Util.unexpectedNull(
                            "selectedCountValue",
                            "selectedCountValue",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // For example, {"totalResult":5,"hasMoreResults":false,"count":2,"selectedCountValue":1}
        // builds LearningBean(5, false, 2, null) with a selected count of 0. The setter then moves
        // it to 1 and notifies. Without that key, the setter gets its own current value back and
        // does nothing.
        return LearningBean(
            totalResult ?: throw Util.missingProperty(
                "totalResult",
                "totalResult",
                reader
            ),
            hasMoreResults ?: throw Util.missingProperty(
                "hasMoreResults",
                "hasMoreResults",
                reader
            ),
            count ?: throw Util.missingProperty("count", "count", reader),
            results
        ).apply { selectedCountValue = selectCount ?: selectedCountValue }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: LearningBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalResult")
        intAdapter.toJson(writer, value_.totalResult)
        writer.name("hasMoreResults")
        booleanAdapter.toJson(writer, value_.hasMoreResults)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("results")
        resultsAdapter.toJson(writer, value_.results)
        writer.name("selectedCountValue")
        intAdapter.toJson(writer,value_.selectedCountValue)
        writer.endObject()
    }

    override fun toString(): String {
        // 34 is the length of "GeneratedJsonAdapter(LearningBean)", which is 21 + 12 + 1.
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("LearningBean").append(')')
        }
    }
}
