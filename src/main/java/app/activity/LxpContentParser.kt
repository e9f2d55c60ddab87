/*
 * Turns a server JSON string into an LxpContentEndPointModel with Moshi. parse first strips
 * collection and map type markers from the text, then picks an adapter from the type captured by
 * LxpContentTypeToken and reads the cleaned text through it. Any failure during adapter lookup or
 * reading ends in a null result rather than a thrown exception.
 */
package app.activity

import app.core.JsonParser
import app.json2.MoshiHelper
import app.json2.TypeToken
import com.garrinix.screens.recommendation.data.model.LxpContentEndPointModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonDataException
import okio.Buffer
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

class LxpContentParser : JsonParser<LxpContentEndPointModel> {

    /**
     * The replacement order matters: removing "list", first turns {"ids":["list",["a","b"]]} into
     * {"ids":[["a","b"]]}, which the [[ and ]] replacements then flatten to {"ids":["a","b"]}.
     */
    override fun parse(json: String): LxpContentEndPointModel? {
        // Strip the serializer's type markers and flatten nested arrays before parsing.
        val contents = json
            .replace("\"list\",", "")
            .replace("\"java.util.HashSet\",", "")
            .replace("[[", "[")
            .replace("]]", "]")
            .replace("\"@type\":\"map\",", "")
        val moshi = MoshiHelper.getMoshi()
        // The reader consumes the cleaned text, not the original json argument.
        val reader = JsonReader.of(Buffer().writeUtf8(contents))
        var result: LxpContentEndPointModel? = null
        try {
            val type = LxpContentTypeToken().type
            // A parameterized type with one argument gives an adapter for the model parameterized
            // by it; otherwise only the first two arguments are used. A non-parameterized type
            // gives the plain class adapter.
            val adapter: JsonAdapter<LxpContentEndPointModel> = if (type is ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var argument = type.actualTypeArguments.first()
                    if (argument is WildcardType) {
                        // A wildcard such as ? extends Foo is replaced by its first upper bound,
                        // so the adapter is looked up for Foo itself.
                        argument = argument.upperBounds.first()
                    }
                    moshi.adapter(Types.newParameterizedType(LxpContentEndPointModel::class.java, argument))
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
                            LxpContentEndPointModel::class.java,
                            firstArgument,
                            secondArgument
                        )
                    )
                }
            } else {
                moshi.adapter(LxpContentEndPointModel::class.java)
            }
            // A null body is turned into JsonDataException so that it gets logged. Every other
            // exception is dropped quietly, and result stays null.
            result = adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
        } catch (exception: JsonDataException) {
            // After logging, result is still null, so parse returns null.
            exception.printStackTrace()
        } catch (exception: Exception) {
            // Any other parse failure yields null.
        }
        return result
    }

    /**
     * Captures the model type for the adapter lookup.
     */
    class LxpContentTypeToken : TypeToken<LxpContentEndPointModel>() {}

}
