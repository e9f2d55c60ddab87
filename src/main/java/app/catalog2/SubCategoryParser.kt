/*
 * Parses a subcategory JSON response into CatalogSubCategoryModel, using the same text cleanup and
 * token-driven Moshi adapter as the listing parser. Only the adapter lookup and read are guarded,
 * and a JSON null or any failure there returns null.
 */
package app.catalog2

import app.core.JsonParser
import app.json2.MoshiProvider
import app.json2.TypeToken
import com.garrinix.screens.learning.catalog_new.data.model.CatalogSubCategoryModel
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonDataException
import okio.Buffer
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

class SubCategoryParser: JsonParser<CatalogSubCategoryModel> {

    override fun parse(json: String): CatalogSubCategoryModel? {
        // Drops "list" markers and "@type":"map" entries and collapses doubled brackets, e.g.
        // ["list",[{"a":1}]] becomes [{"a":1}].
        val characterStr = json
            .replace("\"list\",", "")
            .replace("[[", "[")
            .replace("]]", "]")
            .replace("\"@type\":\"map\",", "")
        val moshi = MoshiProvider.moshi
        val buffer = Buffer().apply {
            writeUtf8(characterStr)
        }
        val reader = JsonReader.of(buffer)
        val listingModel1 = try {
            val tokenType = SubCategoryTypeToken().type
            // Builds the adapter from SubCategoryTypeToken's type. With one type argument it is
            // parameterized by that argument, otherwise by the first two, and each wildcard is
            // replaced by its first upper bound. A non-parameterized type gives a plain class
            // adapter.
            val adapter = if (tokenType is ParameterizedType) {
                if (tokenType.actualTypeArguments.size == 1) {
                    var pType = tokenType.actualTypeArguments.first()
                    if (pType is WildcardType) {
                        pType = pType.upperBounds.first()
                    }
                    moshi.adapter<CatalogSubCategoryModel>(
                        Types.newParameterizedType(CatalogSubCategoryModel::class.java, pType)
                    )
                } else {
                    var pType = tokenType.actualTypeArguments[0]
                    var pType1 = tokenType.actualTypeArguments[1]
                    if (pType is WildcardType) {
                        pType = pType.upperBounds.first()
                    }
                    if (pType1 is WildcardType) {
                        pType1 = pType1.upperBounds.first()
                    }
                    moshi.adapter<CatalogSubCategoryModel>(
                        Types.newParameterizedType(CatalogSubCategoryModel::class.java, pType, pType1)
                    )
                }
            } else {
                moshi.adapter(CatalogSubCategoryModel::class.java)
            }
            // A JSON null is logged through JsonDataException. Other exceptions return null
            // without logging.
            adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
        } catch (e: JsonDataException) {
            e.printStackTrace()
            null
        } catch (e: Exception) {
            // Other read failures, such as malformed JSON, give null without a stack trace.
            null
        }
        return listingModel1 as CatalogSubCategoryModel?
    }

    class SubCategoryTypeToken : TypeToken<CatalogSubCategoryModel>()
}
