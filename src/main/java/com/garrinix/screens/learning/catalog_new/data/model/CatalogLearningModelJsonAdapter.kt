/*
 * Turns a JSON page of catalog search results into a CatalogLearningModel and back. fromJson walks
 * the object's keys once, matching each against options and handing its value to the int, boolean
 * or list adapter built in the constructor, while unknown keys are skipped. A bit mask records
 * whether searchResults was read, and it picks between the plain constructor and the reflective
 * defaults constructor, whose lookup is cached in constructorRef across calls. toJson writes the
 * four properties back under the same keys.
 */
package com.garrinix.screens.learning.catalog_new.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CatalogLearningModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<CatalogLearningModel>() {

    /**
     * The order matters: selectName returns a key's position in this list (currentPageNumber 0
     * through searchResults 3), and the when branches in fromJson depend on those positions.
     */
    private val options = JsonReader.Options.of(
        "currentPageNumber", "hasMoreRecords", "pageSize",
        "searchResults"
    )

    private val intAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType, emptySet(),
        "currentPageNumber"
    )

    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType, emptySet(),
        "hasMoreRecords"
    )

    /**
     * Built from a parameterized List<LearningModel> type so that Moshi resolves the element
     * adapter for LearningModel and not a raw list.
     */
    private val searchResultsAdapter =
        moshi.adapter<List<CatalogLearningModel.LearningModel>>(
            Types.newParameterizedType(
                List::class.java,
                CatalogLearningModel.LearningModel::class.java
            ), emptySet(), "searchResults"
        )

    @Volatile
    private var constructorRef: Constructor<CatalogLearningModel>? = null


    override fun fromJson(reader: JsonReader): CatalogLearningModel {
        reader.beginObject()
        var localCurrentPageNumber: Int? = null
        var localHasMoreRecords: Boolean? = null
        var localPageSize: Int? = null
        var localSearchResults: List<CatalogLearningModel.LearningModel>? = null
        // Each set bit asks the defaults constructor to use that parameter's default, and -1
        // starts with every bit set.
        var localMask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                // selectName returned -1 because the key is not in options, so the name and its
                // whole value, however nested, are consumed and dropped.
                reader.skipName()
                reader.skipValue()
            }
                0 -> {
                // A JSON null for a required field fails here with unexpectedNull, while an absent
                // key leaves the local null and fails after the loop with missingProperty.
                localCurrentPageNumber =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "currentPageNumber", "currentPageNumber", reader
                    )
            }
                1 -> {
                localHasMoreRecords =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasMoreRecords", "hasMoreRecords", reader
                    )
            }
                2 -> {
                localPageSize =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize", "pageSize", reader)
            }
                3 -> {
                localSearchResults = searchResultsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("searchResults", "searchResults", reader)
                // -9 is -1 with bit 3 (value 8) cleared, and bit 3 stands for the fourth
                // constructor parameter, searchResults.
                localMask = -9
            }
            }
        }

        reader.endObject()
        // -9 means searchResults was read, so no constructor default is needed
        return if (localMask == -9) {
            CatalogLearningModel(
                localCurrentPageNumber ?: throw Util.missingProperty(
                    "currentPageNumber",
                    "currentPageNumber", reader
                ),
                localHasMoreRecords ?: throw Util.missingProperty(
                    "hasMoreRecords",
                    "hasMoreRecords", reader
                ), localPageSize
                    ?: throw Util.missingProperty("pageSize", "pageSize", reader),
                localSearchResults as List<CatalogLearningModel.LearningModel>
            )
        } else {
            // Otherwise go through the synthetic defaults constructor with the mask
            val localConstructorRef =
                this.constructorRef ?: CatalogLearningModel::class.java.getDeclaredConstructor(
                    Int::class.java, Boolean::class.java,
                    Int::class.java, List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
                )?.also {
                    this.constructorRef = it
                }
            // Reaching this branch means searchResults was absent, so localSearchResults is null,
            // localMask is still -1 and the constructor supplies the searchResults default. The
            // three required fields are still checked first, and the trailing null fills the
            // marker parameter.
            localConstructorRef?.newInstance(
                localCurrentPageNumber
                    ?: throw Util.missingProperty("currentPageNumber", "currentPageNumber", reader),
                localHasMoreRecords
                    ?: throw Util.missingProperty("hasMoreRecords", "hasMoreRecords", reader),
                localPageSize ?: throw Util.missingProperty("pageSize", "pageSize", reader),
                localSearchResults, localMask, null
            ) as CatalogLearningModel
        }
    }

    /**
     * Writes all four keys in a fixed order, and refuses a null value because this adapter is not
     * null-safe on its own.
     */
    override fun toJson(writer: JsonWriter, value_: CatalogLearningModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("currentPageNumber")
        intAdapter.toJson(writer, value_.currentPageNumber)
        writer.name("hasMoreRecords")
        booleanAdapter.toJson(writer, value_.hasMoreRecords)
        writer.name("pageSize")
        intAdapter.toJson(writer, value_.pageSize)
        writer.name("searchResults")
        searchResultsAdapter.toJson(writer, value_.searchResults)
        writer.endObject()
    }

    override fun toString(): String {
        // 42 is the exact length of GeneratedJsonAdapter(CatalogLearningModel): 21 prefix
        // characters, 20 for the type name and 1 for the closing parenthesis.
        val sb = StringBuilder(42)
        sb.append("GeneratedJsonAdapter(").append("CatalogLearningModel")
        sb.append(')')
        return sb.toString()
    }
}
