/*
 * Parses an autosuggest response whose outer JSON array holds the suggestion objects at index 1.
 * Each item is read with Moshi into a SearchAutoSuggestBean. FILE and URL items whose id contains
 * "cninv" are renamed, and only items whose type is in the configured supported search types are
 * kept, in order. An item that fails to parse is skipped, but a failure anywhere else returns null
 * for the whole list.
 */
package app.search.parse

import app.core.JsonParser
import app.json2.MoshiProvider
import com.garrinix.screens.search.data.SearchAutoSuggestBean
import com.garrinix.util.AppshellConfiguration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import org.json.JSONArray
import com.squareup.moshi.JsonDataException
import okio.Buffer

class SearchAutoSuggestParser : JsonParser<ArrayList<SearchAutoSuggestBean>> {

    override fun parse(json: String): ArrayList<SearchAutoSuggestBean>? {

        try {
            // Expects a shape like [x, [{...}, {...}]], where the first element is ignored. Fewer
            // than two elements, or a non-array at index 1, throws and leads to the null return.
            var jsonArray = JSONArray(json).getJSONArray(1)
            var autoSuggestPassList = ArrayList<SearchAutoSuggestBean>()
            var jsonLength = jsonArray.length()
            // An empty inner array gives zero passes, so an empty list is returned.
            for (i in 0..jsonLength - 1) {

                // Moshi and the adapter are fetched again for every item.
                var moshi = MoshiProvider.getMoshi()
                var item = jsonArray.get(i)
                var itemJson = item.toString()
                var buffer = Buffer().writeUtf8(itemJson)
                var jsonReader = JsonReader.of(buffer)

                // This inner try covers only parsing. A failed item becomes null and the loop
                // moves on.
                var parsed: Any? = try {
                    var type = SearchAutoSuggestTypeToken().type
                    var adapter: JsonAdapter<Any>

                    if (type is ParameterizedType) {
                        if (type.actualTypeArguments.size == 1) {
                            var arg = type.actualTypeArguments.first()
                            if (arg is WildcardType) {
                                arg = arg.upperBounds.first()
                            }
                            val newType = Types.newParameterizedType(
                                SearchAutoSuggestBean::class.java, arg
                            )
                            adapter = moshi.adapter<Any>(newType)
                        } else {
                            var keyArg = type.actualTypeArguments[0]
                            var valueArg = type.actualTypeArguments[1]
                            if (keyArg is WildcardType) {
                                keyArg = keyArg.upperBounds.first()
                            }
                            if (valueArg is WildcardType) {
                                valueArg = valueArg.upperBounds.first()
                            }
                            val newType = Types.newParameterizedType(
                                SearchAutoSuggestBean::class.java, keyArg, valueArg
                            )
                            adapter = moshi.adapter<Any>(newType)
                        }
                    } else {
                        adapter =
                            moshi.adapter(SearchAutoSuggestBean::class.java) as JsonAdapter<Any>
                    }

                    var obj = adapter.nullSafe().fromJson(jsonReader)
                    if (obj != null) {
                        obj
                    } else {
                        throw JsonDataException()
                    }
                } catch (ex: JsonDataException) {
                    ex.printStackTrace()
                    null
                } catch (ex: Exception) {
                    null
                }

                var authorizationPass = parsed as SearchAutoSuggestBean?

                authorizationPass?.let {
                    var resourceType: String? = authorizationPass.resourceType
                    // For example, type "FILE" with id "x-cninv-1" becomes "LXPCONTENT_FILE",
                    // while an id without "cninv" stays "FILE".
                    if (resourceType == "FILE") {
                        if (authorizationPass.resourceId.contains("cninv")) {
                            authorizationPass.resourceType = "LXPCONTENT_FILE"
                        }
                    } else if (resourceType == "URL") {
                        if (authorizationPass.resourceId.contains("cninv")) {
                            authorizationPass.resourceType = "LXPCONTENT_URL"
                        }
                    }

                    // Keep only result types that search supports
                    var objectTypes: Array<String> =
                        AppshellConfiguration.getInstance().supportedSearchType
                    // The filter runs after the rename, so renamed types must be in the supported
                    // list to be kept. A null resourceType is never kept.
                    if (objectTypes.contains(authorizationPass.resourceType)) {
                        autoSuggestPassList.add(authorizationPass)
                    }
                }
            }
            // An exception in the rename or filter step is outside the inner try, so it ends the
            // whole parse with null.
            return autoSuggestPassList
        } catch (ex: Exception) {}

        return null
    }
}
