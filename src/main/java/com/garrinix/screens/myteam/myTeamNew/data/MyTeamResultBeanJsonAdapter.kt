/*
 * Converts MyTeamResultBean to and from a JSON object with the keys searchResults, pageSize and
 * hasMoreRecords, handing each value to a field adapter taken from Moshi at construction. fromJson
 * records in a bit mask whether hasMoreRecords appeared. If it did, fromJson calls the primary
 * constructor. If not, it calls Kotlin's default-argument constructor, found by reflection and
 * cached.
 */
package com.garrinix.screens.myteam.myTeamNew.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class MyTeamResultBeanJsonAdapter(moshi: Moshi) : JsonAdapter<MyTeamResultBean>() {
    /**
     * The order of keys here fixes the indices selectName returns: 0 is searchResults, 1 is
     * pageSize, 2 is hasMoreRecords, and -1 is any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("searchResults", "pageSize",
            "hasMoreRecords")

    private val nullableListOfMyTeamSearchResultsAdapter:
            JsonAdapter<List<MyTeamSearchResults>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    MyTeamSearchResults::class.java), emptySet(), "searchResults")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "pageSize")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "hasMoreRecords")

    @Volatile
    private var constructorRef: Constructor<MyTeamResultBean>? = null

    override fun fromJson(reader: JsonReader): MyTeamResultBean {
        var searchResults: List<MyTeamSearchResults>? = null
        var pageSize: Int? = null
        var hasMoreRecords: Boolean? = false
        reader.beginObject()
        // Each set bit marks a constructor parameter that takes its default; bit 2 is
        // hasMoreRecords, the only parameter that has one.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> searchResults = nullableListOfMyTeamSearchResultsAdapter.fromJson(reader)
                1 -> pageSize = nullableIntAdapter.fromJson(reader)
                2 -> {
                    // An explicit JSON null is rejected here, whereas searchResults and pageSize
                    // accept null.
                    hasMoreRecords = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMoreRecords", "hasMoreRecords", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"hasMoreRecords":true} clears bit 2 and gives 0xfffffffb, so the primary
        // constructor runs; {} leaves -1, so the reflective path applies the default false.
        return if (mask0 == 0xfffffffb.toInt()) {
            MyTeamResultBean(searchResults, pageSize, hasMoreRecords!!)
        } else {
            val localConstructor: Constructor<MyTeamResultBean> = this.constructorRef ?:
            MyTeamResultBean::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaObjectType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, and the hasMoreRecords value passed is
            // ignored whenever bit 2 is set.
            localConstructor.newInstance(searchResults, pageSize, hasMoreRecords, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MyTeamResultBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("searchResults")
        nullableListOfMyTeamSearchResultsAdapter.toJson(writer, value.searchResults)
        writer.name("pageSize")
        nullableIntAdapter.toJson(writer, value.pageSize)
        writer.name("hasMoreRecords")
        booleanAdapter.toJson(writer, value.hasMoreRecords)
        writer.endObject()
    }

    /**
     * The initial capacity of 38 is the exact length of the text built.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("MyTeamResultBean").append(')')
    }
}
