/*
 * Parses a location filter response into a FilterHolder whose filters hold one FilterBeanRight per
 * non-null entry. The raw JSON is first flattened as text and then read with a Moshi adapter for
 * SearchLocationBean. Moshi resolves that adapter to the
 * SearchLocationParser_SearchLocationBeanJsonAdapter class, which in turn uses the Data adapter.
 * Any parse failure is logged, and the holder is returned with its filters unset instead of
 * throwing.
 */
package com.garrinix.screens.search.parser

import app.core.JsonParser
import app.json2.TypeToken
import com.garrinix.screens.filter.beans.FilterBeanRight
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonDataException
import okio.Buffer
import search.di.FilterHolder
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

class SearchLocationParser : JsonParser<FilterHolder> {
    override fun parse(json: String): FilterHolder {
        //List<List<Data>>->List<Data>
        val jsonTemp = json.replace("\"list\",", "").replace("[[", "[").replace("]]", "]")
        val filterHolder: FilterHolder = FilterHolder()
        val moshi = app.json2.JsonParser.getMoshi()
        val reader = JsonReader.of(Buffer().writeUtf8(jsonTemp))
        val result: SearchLocationBean? = try {
            val type = object : TypeToken<SearchLocationBean>() {}.type
            // Unwrap wildcard type arguments before resolving the adapter
            val adapter: JsonAdapter<SearchLocationBean> = if (type is ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var argumentType = type.actualTypeArguments.first()
                    if (argumentType is WildcardType) {
                        // A wildcard such as "? extends Data" is replaced by its first upper
                        // bound, Data.
                        argumentType = argumentType.upperBounds.first()
                    }
                    moshi.adapter(Types.newParameterizedType(SearchLocationBean::class.java, argumentType))
                } else {
                    // Reads only the first two type arguments; any after them are ignored.
                    var firstType = type.actualTypeArguments[0]
                    var secondType = type.actualTypeArguments[1]
                    if (firstType is WildcardType) {
                        firstType = firstType.upperBounds.first()
                    }
                    if (secondType is WildcardType) {
                        secondType = secondType.upperBounds.first()
                    }
                    moshi.adapter(Types.newParameterizedType(SearchLocationBean::class.java, firstType, secondType))
                }
            } else {
                moshi.adapter(SearchLocationBean::class.java)
            }
            // A JSON null is turned into JsonDataException, so it ends with a null result like any
            // other parse failure.
            adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
        } catch (e: JsonDataException) {
            // After logging, result is null, so the holder is returned with its filters unset.
            e.printStackTrace()
            null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // Filters are assigned only when data was parsed; an empty data array still yields an
        // empty, non-null list.
        if (result?.data != null) {
            val filterBeanRightList: ArrayList<FilterBeanRight> = ArrayList()
            result.data?.forEachIndexed { index, any ->
                if (any != null) {
                    val data: FilterBeanRight = FilterBeanRight()
                    // A missing id or uiname leaves that FilterBeanRight field at its default, and
                    // the entry is still added.
                    if (any.uiname != null) {
                        data.filterValue = any.uiname!!
                    }
                    if (any.id != null) {
                        data.filterId = any.id!!
                    }
                    filterBeanRightList.add(data)
                }
            }
            filterHolder.filters = filterBeanRightList
        }
        return filterHolder
    }

    /**
     * Moshi finds the adapter for this annotated class by the name
     * SearchLocationParser_SearchLocationBeanJsonAdapter; both data and its elements may be null.
     */
    @JsonClass(generateAdapter = true)
    data class SearchLocationBean(
        @Json(name = "data")
        val data: MutableList<Data?>?
    ) {
        @JsonClass(generateAdapter = true)
        data class Data(
            @Json(name = "id")
            val id: String?,
            @Json(name = "uiname")
            val uiname: String?
        )
    }
}
