/*
 * Moshi adapter for GlobalSearchCategoryBean.Context.Filter, which has one defaulted property,
 * filterId. While reading it tracks in a bit mask whether filterId was present. When it was, it
 * calls the normal constructor. When it was not, it calls Kotlin's synthetic default-arguments
 * constructor through reflection, which it looks up once and caches. Writing always emits all five
 * keys.
 */
package com.garrinix.screens.search.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GlobalSearchCategoryBean_Context_FilterJsonAdapter(moshi: Moshi) :
    JsonAdapter<GlobalSearchCategoryBean.Context.Filter>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "datatype", "displayName", "listOfVals", "searchParamName", "filterId"
    )
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "datatype")
    private val listOfValsAdapter: JsonAdapter<List<GlobalSearchCategoryBean.Context.Filter.OfVals>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                GlobalSearchCategoryBean.Context.Filter.OfVals::class.java
            ),
            emptySet(),
            "listOfVals"
        )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "filterId")


    override fun fromJson(reader: JsonReader): GlobalSearchCategoryBean.Context.Filter {
        var datatype: String? = null
        var displayName: String? = null
        var listOfVals: List<GlobalSearchCategoryBean.Context.Filter.OfVals>? = null
        var searchParamName: String? = null
        // This value is only a placeholder until "filterId" is read. When the key is absent, the
        // default constructor ignores it because bit 4 stays set.
        var filterId: Int? = 0
        // Bit 4 is cleared once "filterId" is read; set bits mark parameters that take their defaults.
        var mask: Int = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> datatype = stringAdapter.fromJson(reader)
                1 -> displayName = stringAdapter.fromJson(reader)
                2 -> listOfVals = listOfValsAdapter.fromJson(reader)
                3 -> searchParamName = stringAdapter.fromJson(reader)
                4 -> {
                    // A JSON null for filterId is rejected with an exception instead of falling
                    // back to the default, because the property is a non-null Int.
                    filterId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "filterId", "filterId", reader
                        )
                    // Clearing bit 4 (0x10) turns -1 into 0xffffffef, which is -17.
                    mask = mask and 0xffffffef.toInt()

                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Example: {"filterId":107} leaves the mask at -17 and takes this branch. {} leaves it at
        // -1 and goes to the reflective path. The other set bits belong to parameters without
        // defaults, which the synthetic constructor does not consult.
        return if (mask == 0xffffffef.toInt()) {
            GlobalSearchCategoryBean.Context.Filter(
                datatype,
                displayName,
                listOfVals,
                searchParamName,
                filterId!!
            )
        } else {
            // Missing "filterId": use the synthetic constructor that applies the default value.
            val localConstructor: Constructor<GlobalSearchCategoryBean.Context.Filter> =
                this.constructorRef ?: GlobalSearchCategoryBean.Context.Filter::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, List::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            // Concurrent first calls may each look up the constructor. The results are equivalent,
            // so the later write is harmless.
            this.constructorRef = localConstructor
            // The trailing null fills the DefaultConstructorMarker slot, and the mask tells the
            // constructor to apply filterId's default of 0.
            localConstructor.newInstance(datatype, displayName, listOfVals, searchParamName, filterId, mask, null)
        }
    }

    @Volatile
    private var constructorRef: Constructor<GlobalSearchCategoryBean.Context.Filter>? = null

    override fun toJson(writer: JsonWriter, value: GlobalSearchCategoryBean.Context.Filter?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("datatype")
        stringAdapter.toJson(writer, value.datatype)
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("listOfVals")
        listOfValsAdapter.toJson(writer, value.listOfVals)
        writer.name("searchParamName")
        stringAdapter.toJson(writer, value.searchParamName)
        writer.name("filterId")
        // filterId is always written, so re-reading this output takes the direct-constructor
        // branch.
        intAdapter.toJson(writer,value.filterId)

        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(61)
        sb.append("GeneratedJsonAdapter(")
        sb.append("GlobalSearchCategoryBean.Context.Filter")
        sb.append(')')
        return sb.toString()
    }
}
