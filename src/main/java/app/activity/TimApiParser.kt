/*
 * Parses a server JSON string into a TimApiModel with Moshi. parse strips several collection and
 * map type markers from the text, selects an adapter from the type captured by TimApiTypeToken and
 * reads the cleaned text. Errors during adapter lookup or reading end with a null result.
 */
package app.activity

import app.core.JsonParser
import app.json2.MoshiHelper
import app.json2.TypeToken
import com.garrinix.screens.recommendation.data.model.TimApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonDataException
import okio.Buffer
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

class TimApiParser : JsonParser<TimApiModel> {
    override fun parse(json: String): TimApiModel? {
        // Strip the serializer's type markers and flatten nested arrays before parsing.
        val contents = json
            .replace("\"java.util.Collections\$EmptyList\",", "")
            .replace("\"java.util.ArrayList\$SubList\",", "")
            .replace("\"list\",", "")
            .replace("[[", "[")
            .replace("]]", "]")
            .replace("\"@type\":\"map\",", "")
            .replace("\"@type\":\"map\"", "")

        val moshi = MoshiHelper.getMoshi()
        val reader = JsonReader.of(Buffer().writeUtf8(contents))
        var result: TimApiModel? = null
        try {
            val type = TimApiTypeToken().type
            // One type argument gives an adapter for the model parameterized by it; otherwise the
            // first two arguments are used; a non-parameterized type uses the plain class adapter.
            val adapter: JsonAdapter<TimApiModel> = if (type is ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var argument = type.actualTypeArguments.first()
                    if (argument is WildcardType) {
                        // A wildcard such as ? extends Foo becomes Foo before the lookup.
                        argument = argument.upperBounds.first()
                    }
                    moshi.adapter(Types.newParameterizedType(TimApiModel::class.java, argument))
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
                            TimApiModel::class.java,
                            firstArgument,
                            secondArgument
                        )
                    )
                }
            } else {
                moshi.adapter(TimApiModel::class.java)
            }
            // A null body raises JsonDataException, which is logged. Every other exception is
            // dropped quietly, and result stays null.
            result = adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
        } catch (exception: JsonDataException) {
            // The exception is logged and result stays null.
            exception.printStackTrace()
        } catch (exception: Exception) {
            // Any other parse failure yields null.
        }
        // Null here means the text could not be read into a TimApiModel.
        return result
    }

    /**
     * Captures the model type for the adapter lookup.
     */
    class TimApiTypeToken : TypeToken<TimApiModel>() {}

}
