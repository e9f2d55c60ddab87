/*
 * Parses and writes SearchResults, treating itemId as mandatory and every other field as optional.
 * Four delegate adapters are fetched from Moshi once at construction. fromJson collects values in
 * locals as keys arrive in any order and checks itemId only after the object is closed. toJson
 * writes the six keys in a fixed order.
 */
package com.garrinix.screens.obdalia.data

import com.garrinix.screens.obdalia.data.SearchResults.AdditionalInfo
import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchResultsJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResults>() {
    private final val options: Options = Options.of(
        "itemId",
        "itemName",
        "itemType",
        "itemStatus",
        "dueDate",
        "additionalInfo"
    )
    private final val stringAdapter: JsonAdapter<String>
    private final val nullableStringAdapter: JsonAdapter<String?>
    private final val nullableSabaDateMoshiAdapter: JsonAdapter<SabaDateMoshi?>
    private final val nullableAdditionalInfoAdapter: JsonAdapter<AdditionalInfo?>

    init {
        // stringAdapter and nullableStringAdapter are both plain String lookups. The rule that
        // itemId is non-null is enforced by the explicit checks in fromJson, not by this adapter.
        this.stringAdapter =
            moshi.adapter(String::class.java, Util.NO_ANNOTATIONS, "itemId")
        this.nullableStringAdapter =
            moshi.adapter(String::class.java, Util.NO_ANNOTATIONS, "itemName")
        this.nullableSabaDateMoshiAdapter =
            moshi.adapter(SabaDateMoshi::class.java, Util.NO_ANNOTATIONS, "dueDate")
        this.nullableAdditionalInfoAdapter =
            moshi.adapter(AdditionalInfo::class.java, Util.NO_ANNOTATIONS, "additionalInfo")
    }

    public override fun fromJson(reader: JsonReader): SearchResults {
        var result: SearchResults
        reader.beginObject()

        var itemId: String? = null
        var itemName: String? = null
        var itemType: String? = null
        var itemStatus: String? = null
        var dueDate: SabaDateMoshi? = null
        var additionalInfo: AdditionalInfo? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A key that is present but whose value the adapter turns into null, such as
                // "itemId": null, fails here at once through Util.unexpectedNull. The error names
                // the property and the reader's path.
                0 -> {
                    itemId = this.stringAdapter.fromJson(reader)
                    if (itemId == null) {
                        throw Util.unexpectedNull("itemId", "itemId", reader)
                    }
                }

                1 -> itemName = this.nullableStringAdapter.fromJson(reader)
                2 -> itemType = this.nullableStringAdapter.fromJson(reader)
                3 -> itemStatus = this.nullableStringAdapter.fromJson(reader)
                4 -> dueDate = this.nullableSabaDateMoshiAdapter.fromJson(reader)
                5 -> additionalInfo = this.nullableAdditionalInfoAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // Reaching this point with itemId still null means the key never appeared, as in
        // {"itemName":"A"}, which raises Util.missingProperty. A repeated itemId key keeps the
        // last value.
        if (itemId == null) {
            throw Util.missingProperty("itemId", "itemId", reader)
        } else {
            result = SearchResults(
                itemId,
                itemName,
                itemType,
                itemStatus,
                dueDate,
                additionalInfo
            )
            return result
        }
    }

    public override fun toJson(writer: JsonWriter, value_: SearchResults?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Keys are written in the same order as options. The optional ones go out as null
            // values, which the writer may drop unless serializeNulls is on.
            writer.beginObject()
            writer.name("itemId")
            this.stringAdapter.toJson(writer, value_.itemId)
            writer.name("itemName")
            this.nullableStringAdapter.toJson(writer, value_.itemName)
            writer.name("itemType")
            this.nullableStringAdapter.toJson(writer, value_.itemType)
            writer.name("itemStatus")
            this.nullableStringAdapter.toJson(writer, value_.itemStatus)
            writer.name("dueDate")
            this.nullableSabaDateMoshiAdapter.toJson(writer, value_.dueDate)
            writer.name("additionalInfo")
            this.nullableAdditionalInfoAdapter.toJson(writer, value_.additionalInfo)
            writer.endObject()
        }
    }

    public override fun toString(): String {
        // 35 = 21 for the prefix + 13 for "SearchResults" + 1 for ')'.
        val builder = StringBuilder(35)
        builder.append("GeneratedJsonAdapter(").append("SearchResults").append(')')
        return builder.toString()
    }
}
