/*
 * Turns a search-category JSON string into a SearchCategoryResult. The text is first flattened by
 * plain string replacement. It is then decoded into the nested bean classes below, using a Moshi
 * adapter chosen from GlobalSearchCategoryBeanTypeToken. The parser finds the context whose
 * idValue equals the combined category list, ignoring case, and copies the values of its langId
 * and delType filters into FilterBeanRight lists. Decoding failures are swallowed, so callers get
 * an empty SearchCategoryResult instead of an exception.
 */
package com.garrinix.screens.search.parser

import app.core.json.util.MoshiProvider
import com.garrinix.helperJetpack.JsonResultParser
import com.garrinix.screens.filter.beans.FilterBeanRight
import com.garrinix.screens.search.data.SearchCategoryResult
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import okio.Buffer
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

/**
 * class for parsing list category response
 */
class GlobalSearchCategoryParser : JsonResultParser<SearchCategoryResult> {

    /**
     * Returns a new result on every call. Its langId and delType stay at their defaults when
     * decoding fails, when the matching context is missing, or when its filters lack those names.
     */
    override fun parse(json: String): SearchCategoryResult {
        var categoryBean: GlobalSearchCategoryBean? = null


        var updatedJson = json

        // Order matters: removing the "list", marker first makes the brackets around it adjacent.
        // For example, ["list",[{...}]] becomes [[{...}]], and the next two replacements turn that
        // into [{...}]. The replacements act on the whole text, string values included.
        updatedJson = updatedJson.replace("\"list\",", "")
        updatedJson = updatedJson.replace("[[", "[")
        updatedJson = updatedJson.replace("]]", "]")
        try {
            val moshi = MoshiProvider.getMoshi()
            val buffer = Buffer().apply {
                writeUtf8(updatedJson)
            }
            val reader = JsonReader.of(buffer)
            // Any exception while building the adapter or reading turns into a null bean, which
            // the code below treats as an empty result.
            categoryBean = try {
                val typeRef = GlobalSearchCategoryBeanTypeToken().type
                // pick the adapter from the type token, unwrapping wildcard type arguments to their upper bound
                val adapter: JsonAdapter<GlobalSearchCategoryBean> = if (typeRef is ParameterizedType) {
                    // With one type argument, a wildcard such as ? extends T is unwrapped to its
                    // first upper bound, and Moshi is asked for GlobalSearchCategoryBean
                    // parameterized by it.
                    if (typeRef.actualTypeArguments.size == 1) {
                        var typeArgument = typeRef.actualTypeArguments.first()
                        if (typeArgument is WildcardType) {
                            typeArgument = typeArgument.upperBounds.first()
                        }
                        moshi.adapter<GlobalSearchCategoryBean>(
                            Types.newParameterizedType(GlobalSearchCategoryBean::class.java, typeArgument)
                        )
                    } else {
                        // Otherwise only the first two type arguments are used, each unwrapped the
                        // same way.
                        var typeFirst = typeRef.actualTypeArguments[0]
                        var typeSecond = typeRef.actualTypeArguments[1]
                        if (typeFirst is WildcardType) {
                            typeFirst = typeFirst.upperBounds.first()
                        }
                        if (typeSecond is WildcardType) {
                            typeSecond = typeSecond.upperBounds.first()
                        }
                        moshi.adapter<GlobalSearchCategoryBean>(
                            Types.newParameterizedType(GlobalSearchCategoryBean::class.java, typeFirst, typeSecond)
                        )
                    }
                } else {
                    moshi.adapter(GlobalSearchCategoryBean::class.java)
                }
                // A JSON null decodes to null; throwing here sends it through the same catch as
                // malformed input.
                adapter.d().fromJson(reader) ?: throw JsonDataException()
            } catch (e: Exception) {
                null
            }
        } catch (e: Exception) {
            // an unreadable response leaves the result empty
        }


        var categoryBeanResult: SearchCategoryResult
        if (categoryBean != null) {
            categoryBeanResult = SearchCategoryResult()

            // The probe context has only idValue set, and Context.equals compares just idValue
            // when both sides have one, so the displayValue and filters of list entries do not
            // affect the match.
            categoryBean.context?.let { contexts ->
                if (contexts.contains(
                        GlobalSearchCategoryBean.Context(
                            null,
                            null,
                            "LEARNINGEVENT,OFFERINGTEMPLATE,CERTIFICATION,CURRICULUM,OFFERING,PACKAGE"
                        )
                    )
                ) {
                    // indexOf returns the first matching entry, so when several contexts share
                    // that id only the first is read; contains has already shown the index is not
                    // -1.
                    val temp =
                        contexts[contexts.indexOf(
                            GlobalSearchCategoryBean.Context(
                                null,
                                null,
                                "LEARNINGEVENT,OFFERINGTEMPLATE,CERTIFICATION,CURRICULUM,OFFERING,PACKAGE"
                            )
                        )]

                    // A null list entry or null filters leaves the result empty.
                    temp?.filters?.let { filters ->
                        filters.forEachIndexed { index, filter ->
                            when (filter?.searchParamName ?: "") {
                                "langId" -> {
                                    // set lang id
                                    filters[index]?.listOfVals?.let {
                                        // Null entries in listOfVals are skipped, and a null
                                        // idValue or displayValue leaves that FilterBeanRight
                                        // field at its default.
                                        var langBeen = arrayListOf<FilterBeanRight>()
                                        it.forEach { value ->
                                            value?.let {
                                                langBeen.add(FilterBeanRight().apply {
                                                    it.idValue?.let { id -> idValue = id }
                                                    it.displayValue?.let { name -> displayValue = name }
                                                })
                                            }
                                        }
                                        // The list is assigned, not appended: if several filters
                                        // are named langId, the last one wins.
                                        categoryBeanResult.langId = langBeen
                                    }

                                }
                                "delType" -> {
                                    // set delivery mode
                                    filters[index]?.listOfVals?.let {
                                        // Built the same way as the language list, from the filter
                                        // named delType.
                                        var deliveryModeBean =
                                            arrayListOf<FilterBeanRight>()
                                        it.forEach { value ->
                                            value?.let {
                                                deliveryModeBean.add(FilterBeanRight().apply {
                                                    it.idValue?.let { id -> idValue = id }
                                                    it.displayValue?.let { name -> displayValue = name }
                                                })
                                            }
                                        }
                                        categoryBeanResult.delType = deliveryModeBean
                                    }
                                }
                            }
                        }
                    }
                }
            }

        } else {
            categoryBeanResult = SearchCategoryResult()
        }

        return categoryBeanResult
    }

    /**
     * Top-level response shape: a nullable list of nullable contexts.
     */
    @JsonClass(generateAdapter = true)
    data class GlobalSearchCategoryBean(
        @Json(name = "context")
        val context: List<Context?>?
    ) {


        /**
         * Overrides equals and hashCode, so contains and indexOf follow the rules below instead of
         * the data-class ones.
         */
        @JsonClass(generateAdapter = true)
        data class Context(
            @Json(name = "displayValue")
            val displayValue: String?,
            @Json(name = "filters")
            val filters: List<Filter?>?,
            @Json(name = "idValue")
            val idValue: String?
        ) {

            // contexts match on their idValue, ignoring case
            override fun equals(other: Any?): Boolean {
                // When either idValue is null, super.equals is Any's identity check, so two
                // distinct contexts without ids never compare equal.
                return if (other != null) {
                    // The cast assumes a Context argument; any other type throws
                    // ClassCastException.
                    other as Context
                    if (other.idValue != null && this.idValue != null &&
                        other.idValue.equals(this.idValue, ignoreCase = true)
                    ) true else super.equals(other)
                } else super.equals(other)
            }

            override fun hashCode(): Int {
                // Computes 31 * h(displayValue) + h(idValue), with 0 for null; for example, both
                // null gives 0.
                var result = displayValue?.hashCode() ?: 0
                result = 31 * result + (idValue?.hashCode() ?: 0)
                return result
            }

            /**
             * searchParamName decides how parse uses a filter, and pickerComponentEnum keeps
             * whatever JSON value arrived.
             */
            @JsonClass(generateAdapter = true)
            data class Filter(
                @Json(name = "datatype")
                val datatype: String?,
                @Json(name = "displayName")
                val displayName: String?,
                @Json(name = "listOfVals")
                val listOfVals: List<OfVals?>?,
                @Json(name = "pickerComponentEnum")
                val pickerComponentEnum: Any?,
                @Json(name = "searchParamName")
                val searchParamName: String?
            ) {
                @JsonClass(generateAdapter = true)
                data class OfVals(
                    @Json(name = "@type")
                    val type: String?,
                    @Json(name = "displayValue")
                    val displayValue: String?,
                    @Json(name = "idValue")
                    val idValue: String?
                )
            }
        }
    }

}
