/*
 * Turns a raw search response string into a SearchPersonApiModel, or into null when it can't. The
 * string is first rewritten by plain text replacement to drop type-marker entries and collapse
 * double brackets. It is then read with the shared Moshi instance through an adapter chosen from a
 * TypeToken's type.
 */
package person.search

import app.core.JsonParser
import app.json2.TypeToken
import com.garrinix.screens.admin.walkin.search.data.SearchPersonApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import okio.Buffer
import com.squareup.moshi.JsonDataException

class SearchPersonParser : JsonParser<SearchPersonApiModel> {
    override fun parse(json: String): SearchPersonApiModel? {
        // Strip Java type markers from the response
        var newJson = json.replace("\"list\",", "")
        // Each of these replacements removes a marker only when a comma follows it.
        newJson = newJson.replace("\"java.util.Arrays\$ArrayList\",", "")
        newJson = newJson.replace("\"[Ljava.lang.Object;\",", "")

        // Flatten nested arrays
        newJson = newJson.replace("[[", "[").replace("]]", "]")
        // The replacements act on the raw text rather than on parsed JSON, so they also change
        // matching substrings inside string values.
        newJson = newJson.replace("\"@type\":\"map\",", "")

        // The Moshi instance comes from app.json2.JsonParser, which is a different type from the
        // app.core JsonParser this class implements.
        val moshi: Moshi = app.json2.JsonParser.moshi

        val jsonReader: JsonReader = JsonReader.of(Buffer().writeUtf8(newJson))

        return try {
            val typeToken = object : TypeToken<SearchPersonApiModel>() {}
            val type = typeToken.type
            var adapter: JsonAdapter<SearchPersonApiModel?>

            // For a parameterized type, its type arguments are applied again to
            // SearchPersonApiModel, and any wildcard is replaced by its first upper bound, so ?
            // extends Foo becomes Foo; any count other than one goes to the second branch, which
            // reads only the first two arguments.
            if (type is ParameterizedType) {
                adapter = if (type.actualTypeArguments.size == 1) {
                    val argumentType = type.actualTypeArguments.first()
                    // add resolving inheritance type
                    moshi.adapter(
                        Types.newParameterizedType(
                            SearchPersonApiModel::class.java,
                            if (argumentType is WildcardType) argumentType.upperBounds.first() else argumentType
                        )
                    )
                } else {
                    val typeOne = type.actualTypeArguments[0]
                    val typeTwo = type.actualTypeArguments[1]
                    moshi.adapter(
                        Types.newParameterizedType(
                            SearchPersonApiModel::class.java,
                            if (typeOne is WildcardType) typeOne.upperBounds.first() else typeOne,
                            if (typeTwo is WildcardType) typeTwo.upperBounds.first() else typeTwo
                        )
                    )
                }
            } else {
                adapter = moshi.adapter(SearchPersonApiModel::class.java)
            }
            // nullSafe makes a JSON null give null instead of throwing; that null is then turned
            // into JsonDataException.
            val empogwerVSLoginApiResponse = adapter.nullSafe().fromJson(jsonReader)
                ?: throw JsonDataException()
            empogwerVSLoginApiResponse
        } catch (exception: JsonDataException) {
            // Both catches print a trace and return null.
            exception.printStackTrace()
            null
        } catch (e: Exception) {
            // Malformed JSON and adapter failures also print a trace and return null.
            e.printStackTrace()
            null
        }
    }
}
