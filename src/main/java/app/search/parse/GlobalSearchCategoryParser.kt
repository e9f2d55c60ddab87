/*
 * Reads a search category response into a GlobalSearchCategoryBean with Moshi, after flattening
 * the raw text. The adapter is chosen from the type that GlobalSearchCategoryTypeToken reports.
 * Any failure leaves the result null.
 */
package app.search.parse

import app.core.JsonParser
import app.json2.MoshiProvider
import com.garrinix.screens.search.data.GlobalSearchCategoryBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import com.squareup.moshi.JsonDataException
import okio.Buffer

class GlobalSearchCategoryParser: JsonParser<GlobalSearchCategoryBean> {

    override fun parse(json: String): GlobalSearchCategoryBean? {
        // The text rewrite runs over the whole string, including values. For example,
        // {"a":["list",[{"x":1}]]} becomes {"a":[[{"x":1}]]} and then {"a":[{"x":1}]}.
        var newString: String = json.replace("\"list\",", "").replace("[[", "[").replace("]]", "]")
        var result: GlobalSearchCategoryBean? = null

        try {
            var moshi = MoshiProvider.getMoshi()
            var buffer = Buffer().writeUtf8(newString)
            var jsonReader = JsonReader.of(buffer)

            try {
                var type = GlobalSearchCategoryTypeToken().type
                var adapter: JsonAdapter<Any>

                // For a parameterized token, its type arguments are applied again to
                // GlobalSearchCategoryBean, with each wildcard replaced by its first upper bound.
                // When there are two or more arguments, only the first two are used. A
                // non-parameterized token falls back to the plain class adapter.
                if (type is ParameterizedType) {
                    if (type.actualTypeArguments.size == 1) {
                        var arg = type.actualTypeArguments.first()
                        if (arg is WildcardType) {
                            arg = arg.upperBounds.first()
                        }
                        val newType = Types.newParameterizedType(
                            GlobalSearchCategoryBean::class.java, arg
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
                            GlobalSearchCategoryBean::class.java, keyArg, valueArg
                        )
                        adapter = moshi.adapter<Any>(newType)
                    }
                } else {
                    adapter = moshi.adapter(GlobalSearchCategoryBean::class.java) as JsonAdapter<Any>
                }

                var obj = adapter.nullSafe().fromJson(jsonReader)
                // A JSON null document becomes JsonDataException, so it is logged and result stays
                // null.
                result = if (obj != null) {
                    obj as GlobalSearchCategoryBean
                } else {
                    throw JsonDataException()
                }

            } catch (ex: JsonDataException) {
                // Only JsonDataException prints a stack trace. Every other exception, inner or
                // outer, is swallowed and the method returns null.
                ex.printStackTrace()
            } catch (ex: Exception) {}

        } catch (ex: Exception) {}

        return result
    }
}
