/*
 * Converts between JSON objects and QuestionDetail values through Moshi, one object per call. The
 * constructor asks the shared Moshi instance for one delegate adapter per value type, and both
 * directions reuse them: nine of the string fields share a single String adapter, and three fields
 * share a single untyped adapter. Reading matches each key against a fixed option table and keeps
 * the decoded value in a local. It then builds QuestionDetail from those locals. Writing emits the
 * same twenty keys in the same order. The class holds no state besides these adapters, so one
 * instance can serve many reads and writes.
 */
package com.garrinix.screens.obdalia.data

import com.garrinix.screens.obdalia.data.ReviewBookBean.ReviewBook.Section.Item.Choice
import com.garrinix.screens.obdalia.data.ReviewBookBean.ReviewBook.Section.Item.QuestionDetail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ReviewBookBean_ReviewBook_Section_Item_QuestionDetailJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionDetail>() {
    /**
     * The position of each name here is the number that selectName returns, and fromJson's when
     * branches depend on it. For example, "questionType" is at position 15. Inserting or
     * reordering a name without renumbering the branches would store values in the wrong locals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("allowMultipleResponses", "associationId",
            "choices", "datePolicyType", "description", "displayOrientation", "displayType", "localeId", "mandatory",
            "name", "ownerId", "questionContext", "questionId", "questionStatusKey", "questionText", "questionType",
            "questionTypeDisplay", "ratingLevels", "selected", "sequence")

    /**
     * Uses the boxed Boolean type so the adapter is typed Boolean?, matching the nullable
     * allowMultipleResponses field. The trailing string is the property name Moshi uses only for
     * lookup and error messages.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "allowMultipleResponses")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "associationId")

    /**
     * Builds the List<Choice> type at runtime so that Moshi resolves the Choice adapter registered
     * for elements. Each element is decoded by that adapter, not by this class.
     */
    private val nullableListOfChoiceAdapter: JsonAdapter<List<Choice>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Choice::class.java), emptySet(), "choices")

    /**
     * Only questionType uses this adapter. Moshi reads it as a whole number, so a JSON value such
     * as 2.5, or one outside the Int range, makes reading fail instead of being rounded.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "questionType")

    /**
     * Moshi's untyped adapter yields maps, lists, strings, booleans, doubles or null. A JSON
     * sequence of 3 therefore arrives as the Double 3.0, and writing it back emits 3.0, not 3.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
            "ratingLevels")

    override fun toString(): String {
        // The capacity of 75 is the exact output length: the 21 characters of the prefix, plus the
        // 53-character type name, plus the closing parenthesis.
        return buildString(75) {
            append("GeneratedJsonAdapter(")
            append("ReviewBookBean.ReviewBook.Section.Item.QuestionDetail")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): QuestionDetail {
        var allowMultipleResponses: Boolean? = null
        var associationId: String? = null
        var choices: List<Choice>? = null
        var datePolicyType: String? = null
        var description: String? = null
        var displayOrientation: String? = null
        var displayType: String? = null
        var localeId: String? = null
        var mandatory: String? = null
        var name: String? = null
        var ownerId: String? = null
        var questionContext: String? = null
        var questionId: String? = null
        var questionStatusKey: String? = null
        var questionText: String? = null
        var questionType: Int? = null
        var questionTypeDisplay: String? = null
        var ratingLevels: Any? = null
        var selected: Any? = null
        var sequence: Any? = null
        // Every local starts as null, so a key absent from the JSON leaves its field null. If a
        // key appears twice, the later value overwrites the earlier one.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> allowMultipleResponses = booleanAdapter.fromJson(reader)
                1 -> associationId = nullableStringAdapter.fromJson(reader)
                2 -> choices = nullableListOfChoiceAdapter.fromJson(reader)
                3 -> datePolicyType = nullableStringAdapter.fromJson(reader)
                4 -> description = nullableStringAdapter.fromJson(reader)
                5 -> displayOrientation = nullableStringAdapter.fromJson(reader)
                6 -> displayType = nullableStringAdapter.fromJson(reader)
                7 -> localeId = nullableStringAdapter.fromJson(reader)
                8 -> mandatory = nullableStringAdapter.fromJson(reader)
                9 -> name = nullableStringAdapter.fromJson(reader)
                10 -> ownerId = nullableStringAdapter.fromJson(reader)
                11 -> questionContext = nullableStringAdapter.fromJson(reader)
                12 -> questionId = nullableStringAdapter.fromJson(reader)
                13 -> questionStatusKey = nullableStringAdapter.fromJson(reader)
                14 -> questionText = nullableStringAdapter.fromJson(reader)
                15 -> questionType = nullableIntAdapter.fromJson(reader)
                16 -> questionTypeDisplay = nullableStringAdapter.fromJson(reader)
                17 -> ratingLevels = nullableAnyAdapter.fromJson(reader)
                18 -> selected = nullableAnyAdapter.fromJson(reader)
                19 -> sequence = nullableAnyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so that a parent reader reading a list or an enclosing
        // object can continue with the next token.
        reader.endObject()
        // Every argument is passed by name, so the constructor's parameter order does not matter
        // here. Nullable locals go straight in without any missing-field check.
        return QuestionDetail(
                allowMultipleResponses = allowMultipleResponses,
                associationId = associationId,
                choices = choices,
                datePolicyType = datePolicyType,
                description = description,
                displayOrientation = displayOrientation,
                displayType = displayType,
                localeId = localeId,
                mandatory = mandatory,
                name = name,
                ownerId = ownerId,
                questionContext = questionContext,
                questionId = questionId,
                questionStatusKey = questionStatusKey,
                questionText = questionText,
                questionType = questionType,
                questionTypeDisplay = questionTypeDisplay,
                ratingLevels = ratingLevels,
                selected = selected,
                sequence = sequence
        )
    }

    override fun toJson(writer: JsonWriter, value_: QuestionDetail?) {
        // A null top-level value is rejected rather than written as JSON null. A caller must wrap
        // this adapter with nullSafe() to write a null value.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, even when its value is null. With Moshi's default serializeNulls
        // setting, the writer drops such a name together with its null, so null fields disappear
        // from the output.
        writer.beginObject()
        writer.name("allowMultipleResponses")
        booleanAdapter.toJson(writer, value_.allowMultipleResponses)
        writer.name("associationId")
        nullableStringAdapter.toJson(writer, value_.associationId)
        writer.name("choices")
        nullableListOfChoiceAdapter.toJson(writer, value_.choices)
        writer.name("datePolicyType")
        nullableStringAdapter.toJson(writer, value_.datePolicyType)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("displayOrientation")
        nullableStringAdapter.toJson(writer, value_.displayOrientation)
        writer.name("displayType")
        nullableStringAdapter.toJson(writer, value_.displayType)
        writer.name("localeId")
        nullableStringAdapter.toJson(writer, value_.localeId)
        writer.name("mandatory")
        nullableStringAdapter.toJson(writer, value_.mandatory)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("ownerId")
        nullableStringAdapter.toJson(writer, value_.ownerId)
        writer.name("questionContext")
        nullableStringAdapter.toJson(writer, value_.questionContext)
        writer.name("questionId")
        nullableStringAdapter.toJson(writer, value_.questionId)
        writer.name("questionStatusKey")
        nullableStringAdapter.toJson(writer, value_.questionStatusKey)
        writer.name("questionText")
        nullableStringAdapter.toJson(writer, value_.questionText)
        writer.name("questionType")
        nullableIntAdapter.toJson(writer, value_.questionType)
        writer.name("questionTypeDisplay")
        nullableStringAdapter.toJson(writer, value_.questionTypeDisplay)
        writer.name("ratingLevels")
        nullableAnyAdapter.toJson(writer, value_.ratingLevels)
        writer.name("selected")
        nullableAnyAdapter.toJson(writer, value_.selected)
        writer.name("sequence")
        nullableAnyAdapter.toJson(writer, value_.sequence)
        writer.endObject()
    }
}
