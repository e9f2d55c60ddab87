/*
 * Moshi adapter that reads and writes GlobalSearchCategoryBean. It parses the single "context" key
 * and hands the list to the Context adapter obtained from the Moshi instance. Unknown keys are
 * skipped, and writing emits only "context".
 */
package com.garrinix.screens.search.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GlobalSearchCategoryBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<GlobalSearchCategoryBean>() {
    /**
     * selectName returns 0 for "context" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("context")

    /**
     * The element type is resolved through moshi, so each list entry goes through whatever adapter
     * is registered for Context.
     */
    private val contextsAdapter: JsonAdapter<List<GlobalSearchCategoryBean.Context>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                GlobalSearchCategoryBean.Context::class.java
            ),
            emptySet(),
            "context"
        )

    override fun fromJson(reader: JsonReader): GlobalSearchCategoryBean {
        reader.beginObject()
        var context: List<GlobalSearchCategoryBean.Context>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "context" appears twice, the later value wins. A JSON null leaves the list
                // null.
                0 -> context = contextsAdapter.fromJson(reader)
                else -> {
                    // skipName followed by skipValue discards an unrecognised key together with
                    // its whole value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GlobalSearchCategoryBean(
            context
        )
    }

    /**
     * Only the contexts list is written. The filter lists and derived values kept on the bean are
     * not serialised.
     */
    override fun toJson(writer: JsonWriter, value: GlobalSearchCategoryBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("context")
        contextsAdapter.toJson(writer, value.contexts)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(46)
        sb.append("GeneratedJsonAdapter(")
        sb.append("GlobalSearchCategoryBean")
        sb.append(')')
        return sb.toString()
    }
}
