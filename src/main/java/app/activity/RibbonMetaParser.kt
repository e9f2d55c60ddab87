/*
 * Converts a server JSON string into a RibbonMetaModel with Moshi. parse removes list and map type
 * markers from the text, chooses an adapter from the type captured by RibbonMetaTypeToken and
 * reads the cleaned text. Any failure leaves the result null instead of propagating.
 */
package app.activity

import app.core.JsonParser
import app.json2.MoshiHelper
import app.json2.TypeToken
import com.garrinix.screens.recommendation.data.model.RibbonMetaModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonDataException
import okio.Buffer
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

class RibbonMetaParser : JsonParser<RibbonMetaModel> {
    override fun parse(json: String): RibbonMetaModel? {
        // Strip the serializer's type markers and flatten nested arrays before parsing.
        val contents = json
            .replace("\"list\",", "")
            .replace("[[", "[")
            .replace("]]", "]")
            .replace("\"@type\":\"map\",", "")
        val moshi = MoshiHelper.getMoshi()
        val reader = JsonReader.of(Buffer().writeUtf8(contents))
        var result: RibbonMetaModel? = null
        try {
            val type = RibbonMetaTypeToken().type
            // One type argument yields an adapter for the model parameterized by it; with more,
            // only the first two are used; a plain class yields the class adapter.
            val adapter: JsonAdapter<RibbonMetaModel> = if (type is ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var argument = type.actualTypeArguments.first()
                    if (argument is WildcardType) {
                        // A wildcard argument is replaced by its first upper bound before the
                        // adapter lookup.
                        argument = argument.upperBounds.first()
                    }
                    moshi.adapter(Types.newParameterizedType(RibbonMetaModel::class.java, argument))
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
                            RibbonMetaModel::class.java,
                            firstArgument,
                            secondArgument
                        )
                    )
                }
            } else {
                moshi.adapter(RibbonMetaModel::class.java)
            }
            // A null body raises JsonDataException, which is logged. Every other exception is
            // dropped quietly, and result stays null.
            result = adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
        } catch (exception: JsonDataException) {
            // result is still null here, so the caller receives null.
            exception.printStackTrace()
        } catch (exception: Exception) {
            // Any other parse failure yields null.
        }
        return result
    }

    /**
     * Captures the model type for the adapter lookup.
     */
    class RibbonMetaTypeToken : TypeToken<RibbonMetaModel>() {}
}
