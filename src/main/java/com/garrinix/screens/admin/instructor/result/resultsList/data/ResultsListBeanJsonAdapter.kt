/*
 * Converts a JSON object to a ResultsListBean and back with Moshi. Each field is handled by a
 * nested adapter that is built once from the Moshi instance passed in. Reading matches each key
 * against a fixed Options table, skips unknown keys and collects values into locals before the
 * bean is built. Writing emits all seven keys in a fixed order. The only parameter with a default
 * is selectMode: one bit in a mask tracks whether it was read, and when it was not, the bean is
 * built through a cached reflective constructor that applies the default.
 */
package com.garrinix.screens.admin.instructor.result.resultsList.data

import com.garrinix.screens.admin.instructor.result.resultsList.data.ResultsListBean.Result
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ResultsListBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResultsListBean>() {

    /**
     * Cached defaults constructor. It is volatile so a lookup done on one thread is seen by
     * others; a race between threads only repeats the lookup and stores an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ResultsListBean>? = null

    private val options: Options = Options.of(
        "hasMoreResults",
        "itemsPerPage",
        "results",
        "startIndex",
        "totalResults",
        "@type",
        "selectMode"
    )
    /**
     * One Boolean adapter serves both hasMoreResults and selectMode. The last argument only names
     * the property in Moshi's error messages.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "hasMoreResults"
    )
    /**
     * Shared by itemsPerPage, startIndex and totalResults; boxed Int, so a JSON null gives a null
     * property instead of an error.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "itemsPerPage"
    )
    /**
     * A parameterized List<Result> type makes Moshi supply an adapter that decodes each element as
     * a Result, rather than a raw List of maps.
     */
    private val resultsAdapter: JsonAdapter<List<Result>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Result::class.java
        ),
        emptySet(),
        "results"
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "type"
    )

    /**
     * A key absent from the JSON leaves its local at null. A key that appears twice is read twice,
     * and the later value wins because each branch just reassigns.
     */
    override fun fromJson(reader: JsonReader): ResultsListBean {
        reader.beginObject()

        var hasMoreResults: Boolean? = null
        var itemsPerPage: Int? = null
        var results: List<Result>? = null
        var startIndex: Int? = null
        var totalResults: Int? = null
        var type: String? = null
        var selectMode: Boolean? = null
        // A cleared bit marks a parameter with a default value that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gives -1 for a key not in options. Both the name and its whole
                    // value, nested objects included, are skipped so the reader lands on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> hasMoreResults = booleanAdapter.fromJson(reader)
                1 -> itemsPerPage = integerAdapter.fromJson(reader)
                2 -> results = resultsAdapter.fromJson(reader)
                3 -> startIndex = integerAdapter.fromJson(reader)
                4 -> totalResults = integerAdapter.fromJson(reader)
                5 -> type = stringAdapter.fromJson(reader)
                6 -> {
                    selectMode = booleanAdapter.fromJson(reader)
                    // Clears bit 6, which belongs to selectMode, the seventh constructor
                    // parameter: -1 and 0xffffffbf gives 0xffffffbf.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xffffffbf only when selectMode was read, even as an explicit JSON null.
        // All read values can then go to the public constructor as they are.
        if (mask0 == 0xffffffbf.toInt()) {
            return ResultsListBean(
                hasMoreResults,
                itemsPerPage,
                results,
                startIndex,
                totalResults,
                type,
                selectMode
            )
        }
        // Missing defaulted values are filled in by the synthetic defaults constructor
        val localConstructor: Constructor<ResultsListBean> = this.constructorRef
            ?: ResultsListBean::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                List::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // With selectMode missing, mask0 is still -1, so bit 6 is set and the constructor uses the
        // declared default in place of the null passed here. The trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(
            hasMoreResults,
            itemsPerPage,
            results,
            startIndex,
            totalResults,
            type,
            selectMode,
            mask0,
            null
        )
    }

    /**
     * Writes every property in options order. Whether a null property shows up as a "name": null
     * pair depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ResultsListBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasMoreResults")
        booleanAdapter.toJson(writer, value_.hasMoreResults)
        writer.name("itemsPerPage")
        integerAdapter.toJson(writer, value_.itemsPerPage)
        writer.name("results")
        resultsAdapter.toJson(writer, value_.results)
        writer.name("startIndex")
        integerAdapter.toJson(writer, value_.startIndex)
        writer.name("totalResults")
        integerAdapter.toJson(writer, value_.totalResults)
        // The type property goes back out under "@type", the same key fromJson reads it from.
        writer.name("@type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("selectMode")
        booleanAdapter.toJson(writer, value_.selectMode)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"ResultsListBean"})"
    }
}
