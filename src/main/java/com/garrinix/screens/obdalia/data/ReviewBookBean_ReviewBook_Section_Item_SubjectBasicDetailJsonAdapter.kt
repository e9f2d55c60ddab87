/*
 * Converts between JSON objects and SubjectBasicDetail values with Moshi, following the same
 * pattern as the other adapters in this package. Delegate adapters are fetched once in the
 * constructor. Five loosely typed fields share one untyped adapter, and the string, double and
 * boolean fields each have their own. Reading collects values into locals keyed by option index
 * and then constructs the object. Writing emits all ten names in option order.
 */
package com.garrinix.screens.obdalia.data

import com.garrinix.screens.obdalia.data.ReviewBookBean.ReviewBook.Section.Item.SubjectBasicDetail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewBookBean_ReviewBook_Section_Item_SubjectBasicDetailJsonAdapter(moshi: Moshi) : JsonAdapter<SubjectBasicDetail>() {
    /**
     * The index of each name must equal its branch number in fromJson. For example,
     * "hasPrivilegeToSee" is at index 5 and is read with booleanAdapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("competencyHeldLevel",
            "competencyProficiencyLevelDetail", "competencyRequiredLevel", "description", "goalProgressPercent",
            "hasPrivilegeToSee", "id", "name", "planSubject", "sabaGoalRestDetail")

    /**
     * Shared by the five fields declared as Any?. Numbers inside them come back as Double and
     * objects come back as maps, so callers must cast the result themselves.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "competencyHeldLevel")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "description")

    /**
     * Uses the boxed Double type so the adapter is typed Double?, matching the nullable field. A
     * JSON progress of 40 is read as 40.0.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
            "goalProgressPercent")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "hasPrivilegeToSee")

    override fun toString(): String {
        // 79 is the exact length: the 21-character prefix, plus the 57-character type name, plus
        // the closing parenthesis.
        return buildString(79) {
            append("GeneratedJsonAdapter(")
            append("ReviewBookBean.ReviewBook.Section.Item.SubjectBasicDetail")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): SubjectBasicDetail {
        var competencyHeldLevel: Any? = null
        var competencyProficiencyLevelDetail: Any? = null
        var competencyRequiredLevel: Any? = null
        var description: String? = null
        var goalProgressPercent: Double? = null
        var hasPrivilegeToSee: Boolean? = null
        var id: String? = null
        var name: String? = null
        var planSubject: Any? = null
        var sabaGoalRestDetail: Any? = null
        reader.beginObject()
        // Fields whose keys never appear stay null, and a repeated key keeps its last value. Keys
        // outside the option table are skipped together with their whole value, including nested
        // objects.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> competencyHeldLevel = nullableAnyAdapter.fromJson(reader)
                1 -> competencyProficiencyLevelDetail = nullableAnyAdapter.fromJson(reader)
                2 -> competencyRequiredLevel = nullableAnyAdapter.fromJson(reader)
                3 -> description = nullableStringAdapter.fromJson(reader)
                4 -> goalProgressPercent = nullableDoubleAdapter.fromJson(reader)
                5 -> hasPrivilegeToSee = booleanAdapter.fromJson(reader)
                6 -> id = nullableStringAdapter.fromJson(reader)
                7 -> name = nullableStringAdapter.fromJson(reader)
                8 -> planSubject = nullableAnyAdapter.fromJson(reader)
                9 -> sabaGoalRestDetail = nullableAnyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubjectBasicDetail(
                competencyHeldLevel = competencyHeldLevel,
                competencyProficiencyLevelDetail = competencyProficiencyLevelDetail,
                competencyRequiredLevel = competencyRequiredLevel,
                description = description,
                goalProgressPercent = goalProgressPercent,
                hasPrivilegeToSee = hasPrivilegeToSee,
                id = id,
                name = name,
                planSubject = planSubject,
                sabaGoalRestDetail = sabaGoalRestDetail
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubjectBasicDetail?) {
        // A null value throws, and the error text points callers to nullSafe() for that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as the option table. Under the writer's default
        // settings, a field whose value is null is left out of the output rather than written as
        // null.
        writer.beginObject()
        writer.name("competencyHeldLevel")
        nullableAnyAdapter.toJson(writer, value_.competencyHeldLevel)
        writer.name("competencyProficiencyLevelDetail")
        nullableAnyAdapter.toJson(writer, value_.competencyProficiencyLevelDetail)
        writer.name("competencyRequiredLevel")
        nullableAnyAdapter.toJson(writer, value_.competencyRequiredLevel)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("goalProgressPercent")
        nullableDoubleAdapter.toJson(writer, value_.goalProgressPercent)
        writer.name("hasPrivilegeToSee")
        booleanAdapter.toJson(writer, value_.hasPrivilegeToSee)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("planSubject")
        nullableAnyAdapter.toJson(writer, value_.planSubject)
        writer.name("sabaGoalRestDetail")
        nullableAnyAdapter.toJson(writer, value_.sabaGoalRestDetail)
        writer.endObject()
    }
}
