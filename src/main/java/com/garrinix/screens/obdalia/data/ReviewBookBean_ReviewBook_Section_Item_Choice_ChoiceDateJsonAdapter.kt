/*
 * Converts between a JSON object holding a single "DateWithLocale" entry and a ChoiceDate that
 * wraps the SabaDateMoshi value found there. Both directions pass the date itself to the adapter
 * Moshi supplies for SabaDateMoshi.
 */
package com.garrinix.screens.obdalia.data

import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewBookBean_ReviewBook_Section_Item_Choice_ChoiceDateJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewBookBean.ReviewBook.Section.Item.Choice.ChoiceDate>() {
    /**
     * Key matching is exact and case-sensitive, so only "DateWithLocale" with a capital D fills
     * the field. A lowercase "dateWithLocale" is treated as unknown and skipped, which leaves the
     * field null.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("DateWithLocale")

    private val sabaDateMoshiAdapter: JsonAdapter<SabaDateMoshi> = moshi.adapter(SabaDateMoshi::class.java, emptySet(), "dateWithLocale")

    override fun fromJson(reader: JsonReader): ReviewBookBean.ReviewBook.Section.Item.Choice.ChoiceDate {
        var dateWithLocale: SabaDateMoshi? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> dateWithLocale = this.sabaDateMoshiAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // If the key is missing, the ChoiceDate is still built, holding null.
        return ReviewBookBean.ReviewBook.Section.Item.Choice.ChoiceDate(dateWithLocale)
    }

    override fun toJson(writer: JsonWriter, value: ReviewBookBean.ReviewBook.Section.Item.Choice.ChoiceDate?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The output uses the same capitalised key, so what this writes reads back into the same
        // field.
        writer.name("DateWithLocale")
        this.sabaDateMoshiAdapter.toJson(writer, value.dateWithLocale)
        writer.endObject()
    }

    override fun toString(): String {
        // 78 = 21 + 56 + 1.
        return StringBuilder(78).apply {
            append("GeneratedJsonAdapter(")
            append("ReviewBookBean.ReviewBook.Section.Item.Choice.ChoiceDate")
            append(')')
        }.toString()
    }
}
