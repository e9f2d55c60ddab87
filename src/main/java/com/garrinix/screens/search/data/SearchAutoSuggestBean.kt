/*
 * Holds one auto-suggest search result, mapped to JSON by the @Json names and the generated
 * adapter. highlightKeyword renders resourceName as styled text with the typed keyword wrapped in
 * a font tag coloured by ThemeUtil.primaryColor. toString serializes the bean itself to JSON,
 * using the Moshi instance from JsonParser.getMoshi().
 */
package com.garrinix.screens.search.data

import android.text.Html
import android.text.Spanned
import com.garrinix.util.ThemeUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import app.json2.JsonParser
import app.json2.TypeToken
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * search bean
 */
@JsonClass(generateAdapter = true)
 data class SearchAutoSuggestBean(

        @Json(name = "resourceType")
        var resourceType: String,
        @Json(name = "resourceId")
        val resourceId: String,
        @Json(name = "resourceName")
        val resourceName: String,
        @Json(name = "url")
        val url: String,

        var autoSuggestKeyword: String?){

    /**
     * Returns null when autoSuggestKeyword is null or blank, or when any exception is thrown. The
     * replace ignores case, so every match is wrapped, but the wrapped text uses the keyword's own
     * casing. For example, resourceName "Red Apple" with keyword "apple" becomes "Red <font
     * color='…'>apple</font>".
     */
    fun highlightKeyword(): Spanned?{
        try {
            return if (!autoSuggestKeyword.isNullOrBlank()) Html.fromHtml(resourceName.replace(autoSuggestKeyword ?: "","<font color='" + ThemeUtil.primaryColor + "'>" + autoSuggestKeyword + "</font>", true)) else null
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * toString reads the type property of this subclass to decide which adapter to request.
     */
    class SearchAutoSuggestBeanTypeToken : TypeToken<SearchAutoSuggestBean>()

    /**
     * Returns an empty string if looking up the adapter or writing the JSON throws.
     */
    override fun toString(): String {
        var json = ""
        val moshi = JsonParser.getMoshi()
        try {
            val type = SearchAutoSuggestBeanTypeToken().type
            val adapter: JsonAdapter<SearchAutoSuggestBean>
            if (type is ParameterizedType) {
                // unwrap wildcard type arguments to their upper bound
                adapter = if (type.actualTypeArguments.size == 1) {
                    var argumentType = type.actualTypeArguments.first()
                    if (argumentType is WildcardType) {
                        argumentType = argumentType.upperBounds.first()
                    }
                    moshi.adapter<SearchAutoSuggestBean>(Types.newParameterizedType(SearchAutoSuggestBean::class.java, argumentType))
                } else {
                    var firstType = type.actualTypeArguments[0]
                    var secondType = type.actualTypeArguments[1]
                    if (firstType is WildcardType) {
                        firstType = firstType.upperBounds.first()
                    }
                    if (secondType is WildcardType) {
                        secondType = secondType.upperBounds.first()
                    }
                    moshi.adapter<SearchAutoSuggestBean>(Types.newParameterizedType(SearchAutoSuggestBean::class.java, firstType, secondType))
                }!!
            } else {
                // Used when the token's type is a plain class rather than a parameterized type.
                adapter = moshi.adapter(SearchAutoSuggestBean::class.java)!!
            }
            json = adapter.nullSafe().toJson(this)
        } catch (e: Exception) {
        }
        return json
    }
}
