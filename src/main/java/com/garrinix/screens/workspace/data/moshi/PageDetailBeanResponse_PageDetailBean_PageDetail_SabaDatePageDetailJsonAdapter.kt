/*
 * Maps SabaDatePageDetail to a JSON object whose only key is DateWithLocale, handing the nested
 * value to the SabaDateMoshi adapter obtained from Moshi. When reading, the key is required and
 * may not be null. toJson writes the value back under the same key.
 */
package com.garrinix.screens.workspace.data.moshi

import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class PageDetailBeanResponse_PageDetailBean_PageDetail_SabaDatePageDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PageDetailBeanResponse.PageDetailBean.PageDetail.SabaDatePageDetail>() {
    /**
     * The JSON key differs from the property name, date. It is the only name matched, and it
     * returns index 0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("DateWithLocale")

    private val sabaDateMoshiAdapter: JsonAdapter<SabaDateMoshi> =
        moshi.adapter(SabaDateMoshi::class.java, emptySet(), "date")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PageDetailBeanResponse.PageDetailBean.PageDetail.SabaDatePageDetail {
        reader.beginObject()
        var date: SabaDateMoshi? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error names both the property, date, and the JSON key, DateWithLocale, so a
                // failure can be traced from either side.
                0 -> date = sabaDateMoshiAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("date", "DateWithLocale", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // An object such as {}, or one holding only unknown keys, reaches this point with date
        // still null and fails with missingProperty.
        reader.endObject()
        return PageDetailBeanResponse.PageDetailBean.PageDetail.SabaDatePageDetail(date
            ?: throw Util.missingProperty("date", "DateWithLocale", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value: PageDetailBeanResponse.PageDetailBean.PageDetail.SabaDatePageDetail?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("DateWithLocale")
        sabaDateMoshiAdapter.toJson(writer, value.date)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PageDetailBeanResponse.PageDetailBean.PageDetail.SabaDatePageDetail)"
    }
}
