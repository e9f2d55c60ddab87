/*
 * Decodes a category detail JSON response into CategoryDetailModel with Moshi. The text is first
 * rewritten by plain string replacement, then an adapter is chosen from the type captured by
 * CategoryDetailTypeToken: a parameterized type is rebuilt from its type arguments, and anything
 * else uses the plain class. Any exception leaves the result null.
 */
package app.catalog.detail

import com.garrinix.screens.learning.catalog_new.data.model.CategoryDetailModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import com.squareup.moshi.JsonDataException
import okio.Buffer
import app.core.JsonParser
import app.json2.MoshiProvider

class CategoryDetailParser : JsonParser<CategoryDetailModel> {
    override fun parse(json: String): CategoryDetailModel? {
        // The replacements act on the raw text anywhere, string values included;
        // ["list",[{"a":1}]] becomes [{"a":1}].
        var gtResponse: CategoryDetailModel? = null
        // Strip the server's list and map wrappers so the model can be read directly
        val json = json.replace("\"list\",", "").replace("[[", "[").replace("]]", "]")
            .replace("\"@type\":\"map\",", "")
        val moshi = MoshiProvider.getMoshi()
        val jsonReader = JsonReader.of(Buffer().writeUtf8(json))
        try {
            val typeToken = CategoryDetailTypeToken()
            val theActualType = typeToken.type
            gtResponse = if (theActualType is ParameterizedType) {
                val adapter: JsonAdapter<CategoryDetailModel>
                if (theActualType.actualTypeArguments.size == 1) {
                    val firstTypeArg =
                        theActualType.actualTypeArguments.first()
                    val baseType: Type
                    // A wildcard type argument is replaced by its first upper bound, so ? extends
                    // X becomes X before the adapter type is built.
                    baseType = if (firstTypeArg is WildcardType) {
                        firstTypeArg.upperBounds.first()
                    } else {
                        firstTypeArg
                    }
                    val parameterizedType: Type =
                        Types.newParameterizedType(CategoryDetailModel::class.java, baseType)
                    adapter = moshi.adapter(parameterizedType)
                } else {
                    // Reached with two or more type arguments; only the first two are used.
                    val firstTypeArg = theActualType.actualTypeArguments[0]
                    val baseType: Type
                    baseType = if (firstTypeArg is WildcardType) {
                        firstTypeArg.upperBounds.first()
                    } else {
                        firstTypeArg
                    }
                    val secondTypeArg = theActualType.actualTypeArguments[1]
                    val baseType2: Type = if (secondTypeArg is WildcardType) {
                        secondTypeArg.upperBounds.first()
                    } else {
                        secondTypeArg
                    }
                    val parameterizedType: Type =
                        Types.newParameterizedType(CategoryDetailModel::class.java, baseType, baseType2)
                    adapter = moshi.adapter(parameterizedType)
                }
                // A literal JSON null decodes to null. It is turned into JsonDataException so that
                // it gets logged.
                adapter.nullSafe().fromJson(jsonReader)
                    ?: throw JsonDataException()
            } else {
                // Like the parameterized branch, this turns a JSON null into JsonDataException.
                moshi.adapter(CategoryDetailModel::class.java).nullSafe().fromJson(jsonReader)
                    ?: throw JsonDataException()
            }
        } catch (e: JsonDataException) {
            // Malformed or mismatched JSON lands here; the stack trace is printed and the result
            // stays null.
            e.printStackTrace()
        } catch (e: Exception) {
            // Any other exception, such as an I/O error from the reader, is handled the same way.
            e.printStackTrace()
        }
        // Returns null on any failure; every caught exception is logged.
        // CategoryDetailRequest reports that null as loading.
        return gtResponse

    }
}
