/*
 * Parses a search response into a GoalListBean. It reads SearchResponse.results, takes the element
 * at index 1 of that array as the item list, converts each item with a Moshi adapter, and then
 * reads hasMoreResults. A bad item is dropped on its own. A missing or mistyped structural field
 * makes the whole parse return null.
 */
package com.garrinix.screens.goals.goalList

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import app.core.JsonParser
import app.json2.MoshiProvider
import app.json2.TypeToken
import org.json.JSONObject
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

class GoalListJsonParser: JsonParser<GoalListBean> {
    override fun parse(json: String): GoalListBean? {
        val goalListResultBeans: ArrayList<GoalListBean.GoalListResult> = arrayListOf()
        try {
            val rootObject = JSONObject(json).getJSONObject("SearchResponse")
            val resultArray = rootObject.getJSONArray("results")
            // Requires results to hold at least two entries, the second being an array, for
            // example {"results":[x,[{...},{...}]]}.
            val resultNestedArray = resultArray.getJSONArray(1)
            val size = resultNestedArray.length()
            for (i in 0 until size) {
                val item = try {
                    // Each item is turned back into text and parsed again by Moshi. Any exception,
                    // such as a non-object element, only drops that one item.
                    parseItem(resultNestedArray.getJSONObject(i).toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                item?.let {
                    goalListResultBeans.add(it)
                }
            }
            // This is read after the items, so a missing hasMoreResults throws, and the parse
            // returns null even if every item succeeded.
            val hasMoreResults = rootObject.getBoolean("hasMoreResults")
            return GoalListBean(hasMoreResults, goalListResultBeans)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    private fun parseItem(itemJson: String): GoalListBean.GoalListResult? {
        val moshi = MoshiProvider.getMoshi()
        val buffer = okio.Buffer().writeUtf8(itemJson)
        val jsonReader = JsonReader.of(buffer)

        return try {
            val type = GoalListResultType().type
            // Wildcard type arguments are replaced by their first upper bound.
            val adapter: JsonAdapter<GoalListBean.GoalListResult> = if (type is ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var argument = type.actualTypeArguments.first()
                    if (argument is WildcardType) {
                        argument = argument.upperBounds.first()
                    }
                    moshi.adapter(Types.newParameterizedType(GoalListBean.GoalListResult::class.java, argument))
                } else {
                    var firstArgument = type.actualTypeArguments[0]
                    var secondArgument = type.actualTypeArguments[1]
                    if (firstArgument is WildcardType) {
                        firstArgument = firstArgument.upperBounds.first()
                    }
                    if (secondArgument is WildcardType) {
                        secondArgument = secondArgument.upperBounds.first()
                    }
                    moshi.adapter(
                        Types.newParameterizedType(
                            GoalListBean.GoalListResult::class.java,
                            firstArgument,
                            secondArgument
                        )
                    )
                }
            } else {
                // A plain, non-parameterized token type takes this branch and uses the class
                // adapter directly.
                moshi.adapter(GoalListBean.GoalListResult::class.java)
            }
            // A JSON null item makes the nullSafe adapter return null. That null is turned into a
            // JsonDataException, caught just below, and the item is skipped.
            adapter.nullSafe().fromJson(jsonReader) ?: throw com.squareup.moshi.JsonDataException()
        } catch (e: com.squareup.moshi.JsonDataException) {
            e.printStackTrace()
            null
        } catch (e: Exception) {
            // Other failures also drop the item, but they leave no stack trace.
            null
        }
    }

    /**
     * This token's type decides which adapter branch parseItem takes.
     */
    class GoalListResultType : TypeToken<GoalListBean.GoalListResult>()

}
