/*
 * Decodes and encodes GlobalSearchCategoryBean, whose only JSON key is context. Reading walks the
 * object key by key, hands the context array to a list-of-Context adapter from the same Moshi
 * instance, and skips every other key. Writing emits context and rejects a null bean.
 */
package com.garrinix.screens.search.parser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GlobalSearchCategoryParser_GlobalSearchCategoryBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GlobalSearchCategoryParser.GlobalSearchCategoryBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("context")

    /**
     * Built once at construction; the last argument gives the field name Moshi uses in its error
     * messages.
     */
    private val nullableListOfNullableContextAdapter:
            JsonAdapter<List<GlobalSearchCategoryParser.GlobalSearchCategoryBean.Context?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GlobalSearchCategoryParser.GlobalSearchCategoryBean.Context::class.java), emptySet(), "context")

    override fun toString(): String = buildString(73) {
        append("GeneratedJsonAdapter(").append("GlobalSearchCategoryParser.GlobalSearchCategoryBean").append(')')
    }

    override fun fromJson(reader: JsonReader): GlobalSearchCategoryParser.GlobalSearchCategoryBean {
        var context: List<GlobalSearchCategoryParser.GlobalSearchCategoryBean.Context?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing context key leaves the property null, and a repeated key keeps the
                // last value.
                0 -> context = nullableListOfNullableContextAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names must be skipped along with their values so the reader lands on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GlobalSearchCategoryParser.GlobalSearchCategoryBean(
            context = context
        )
    }

    override fun toJson(writer: JsonWriter, value_: GlobalSearchCategoryParser.GlobalSearchCategoryBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("context")
        nullableListOfNullableContextAdapter.toJson(writer, value_.context)
        writer.endObject()
    }
}
