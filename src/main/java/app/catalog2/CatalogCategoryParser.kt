/*
 * Turns a category response string into a CatalogCategoryModel with Moshi, or null when it can't.
 * The text is first flattened, then an adapter is picked from the type captured by
 * CatalogCategoryType. Any JsonDataException or other exception ends in a null result.
 */
package app.catalog2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.garrinix.screens.learning.catalog_new.data.model.CatalogCategoryModel
import app.core.JsonParser
import app.json2.JsonParser as JsonHelper
import okio.Buffer
import com.squareup.moshi.JsonDataException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

class CatalogCategoryParser : JsonParser<CatalogCategoryModel> {

    override fun parse(json: String): CatalogCategoryModel? {
        // Strip the typed-list wrappers from the response before parsing
        val trimmed = json
                .replace("\"list\",", "")
                .replace("[[", "[")
                .replace("]]", "]")
                .replace("\"@type\":\"map\",","")

        val moshi = JsonHelper.getMoshi()
        val context = JsonReader.of(Buffer().writeUtf8(trimmed))

        var model: Any? = null

        try {
            val type = CatalogCategoryType().type
            // A parameterized token gets an adapter for CatalogCategoryModel rebuilt with its type
            // arguments, each wildcard replaced by its first upper bound. A plain class token uses
            // the class adapter.
            val adapter: JsonAdapter<*> = if (type is ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var argument = type.actualTypeArguments.first()

                    if (argument is WildcardType) {
                        argument = argument.upperBounds.first()
                    }

                    val parameterizedType = Types.newParameterizedType(CatalogCategoryModel::class.java, argument)
                    moshi.adapter<Any>(parameterizedType)
                } else {
                    // Any token with more than one argument takes this branch and uses only the
                    // first two.
                    var first = type.actualTypeArguments[0]

                    if (first is WildcardType) {
                        first = first.upperBounds.first()
                    }

                    var second = type.actualTypeArguments[1]

                    if (second is WildcardType) {
                        second = second.upperBounds.first()
                    }

                    val parameterizedType = Types.newParameterizedType(CatalogCategoryModel::class.java, first, second)
                    moshi.adapter<Any>(parameterizedType)
                }
            } else {
                moshi.adapter(CatalogCategoryModel::class.java)
            }

            // nullSafe turns a JSON null into null, which is then thrown as JsonDataException so
            // model stays null.
            model = adapter.nullSafe().fromJson(context) ?: throw JsonDataException()

        } catch (e1: JsonDataException) {
            e1.printStackTrace()
        } catch (ignore: Exception) {  }

        return model as CatalogCategoryModel?

    }
}
