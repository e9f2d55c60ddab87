/*
 * Maps ClassListForSelectClassModel.Result.Money to a JSON object holding amount, an array of
 * strings, and string, a single string. fromJson routes each value by its option index to the list
 * or string adapter and skips unknown names. toJson writes both names back in the same order.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ClassListForSelectClassModel_Result_MoneyJsonAdapter(moshi: Moshi) :
    JsonAdapter<ClassListForSelectClassModel.Result.Money>() {
    /**
     * Index 0 is amount and 1 is string, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "string")

    /**
     * amount expects a JSON array whose elements are read by the string adapter; a bare scalar in
     * its place fails when the list adapter tries to open an array.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter<List<String>?>(Types.newParameterizedType(MutableList::class.java,
                    String::class.java), emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "string")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ClassListForSelectClassModel.Result.Money" + ")"
    }

    /**
     * An empty array for amount yields an empty list, while an absent amount leaves it null, so
     * callers can tell the two cases apart.
     */
    override fun fromJson(reader: JsonReader): ClassListForSelectClassModel.Result.Money {
        var amount: List<String>? = null
        var string: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = listOfStringAdapter.fromJson(reader)
                1 -> string = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ClassListForSelectClassModel.Result.Money(
                amount = amount,
                string = string
                )
    }

    /**
     * A null Money throws; otherwise amount and string are always written, with any null passed on
     * to the field adapter.
     */
    override fun toJson(writer: JsonWriter, value_: ClassListForSelectClassModel.Result.Money?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        listOfStringAdapter.toJson(writer, value_.amount)
        writer.name("string")
        stringAdapter.toJson(writer, value_.string)
        writer.endObject()
    }
}
