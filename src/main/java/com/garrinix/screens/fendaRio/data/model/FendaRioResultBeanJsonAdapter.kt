/*
 * Converts FendaRioResultBean to and from JSON with Moshi, and falls back to the Kotlin default
 * for hasMoreResults when that key is missing. fromJson keeps an int mask that starts at -1, with
 * every bit set. Reading hasMoreResults clears bit 0, which leaves -2. For example, {"results":[]}
 * leaves the mask at -1, so the bean is built through the reflective constructor that receives the
 * mask, and that constructor applies the default false. results has no default, so it takes no
 * mask bit. toJson writes both keys and refuses a null bean.
 */
package com.garrinix.screens.fendaRio.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FendaRioResultBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<FendaRioResultBean>() {
    /**
     * The reflective constructor is looked up once and reused. Marking it volatile lets a lookup
     * done on one thread be seen by other threads.
     */
    @Volatile
    private var constructorRef: Constructor<FendaRioResultBean>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "hasMoreResults", "results"
    )

    /**
     * Boolean::class.java is the primitive boolean type, which matches the non-null property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "hasMoreResults")

    private val resultsAdapter: JsonAdapter<List<FendaRioSearchResultBean>> =
        moshi.adapter<List<FendaRioSearchResultBean>>(
            Types.newParameterizedType(
                List::class.java, FendaRioSearchResultBean::class.java
            ), emptySet(), "results"
        )

    override fun toString(): String {
        return StringBuilder(50).append("GeneratedJsonAdapter(").append("FendaRioResultBean")
            .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): FendaRioResultBean {
        var hasMoreResults = false
        var results: List<FendaRioSearchResultBean>? = null
        // Bit 0 is cleared once hasMoreResults was read; a set bit means its default is used
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    hasMoreResults = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasMoreResults", "hasMoreResults", reader)
                    // and -2 clears only bit 0, which marks hasMoreResults as supplied.
                    mask = mask and -2
                }

                1 -> results = resultsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }

        }
        reader.endObject()
        // -2 means every defaultable field was read, so the plain constructor is enough.
        if (mask == -2) {
            return FendaRioResultBean(
                hasMoreResults, results
            )
        }
        // Missing values go through the synthetic constructor that applies the defaults
        val constructor = this.constructorRef
            ?: FendaRioResultBean::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter that the defaults constructor's signature
        // requires.
        return constructor.newInstance(hasMoreResults, results, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: FendaRioResultBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("hasMoreResults")
        booleanAdapter.toJson(writer, value_.hasMoreResults)
        writer.name("results")
        resultsAdapter.toJson(writer, value_.results)
        writer.endObject()
    }
}
