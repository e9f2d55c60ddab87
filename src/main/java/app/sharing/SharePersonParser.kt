package app.sharing

import app.core.JsonParser
import app.json2.MoshiProvider
import app.json2.TypeToken
import com.garrinix.screens.workspace.share.data.SharePersonApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonDataException
import okio.Buffer
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class SharePersonParser : JsonParser<SharePersonApiModel> {

    /**
     * The [parse] method takes the JSON response string and returns a SharePersonApiModel object.
     * It removes some specific substrings from the JSON string to handle complex JSON formats.
     * Then it creates a Moshi JsonAdapter and returns an object parsed from the JSON string.
     */
    override fun parse(json: String): SharePersonApiModel? {
        // A string transformation is required for the JSON body.
        val jsonString = json.replace("\"list\",", "")
            .replace("\"java.util.Arrays\$ArrayList\",", "")
            .replace("\"[Ljava.lang.Object;\",", "")
            .replace("[[", "[").replace("]]", "]")
            .replace("\"@type\":\"map\",", "");
        val moshi = MoshiProvider.getMoshi()
        val reader = JsonReader.of(Buffer().writeUtf8(jsonString))
        var search : SharePersonApiModel? = null
        try {
            val type = SharePersonTypeToken().type
            // Generic tokens need a parameterized adapter; wildcards resolve to their upper bound.
            val adapter: JsonAdapter<SharePersonApiModel> = if (type is ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var argument: Type = type.actualTypeArguments.first()
                    if (argument is WildcardType) {
                        argument = argument.upperBounds.first()
                    }
                    moshi.adapter<SharePersonApiModel>(Types.newParameterizedType(SharePersonApiModel::class.java, argument))
                } else {
                    var firstArgument: Type = type.actualTypeArguments[0]
                    var secondArgument: Type = type.actualTypeArguments[1]
                    if (firstArgument is WildcardType) {
                        firstArgument = firstArgument.upperBounds.first()
                    }
                    if (secondArgument is WildcardType) {
                        secondArgument = secondArgument.upperBounds.first()
                    }
                    moshi.adapter<SharePersonApiModel>(Types.newParameterizedType(SharePersonApiModel::class.java, firstArgument, secondArgument))
                }
            } else {
                moshi.adapter(SharePersonApiModel::class.java)
            }
            // A JSON null throws JsonDataException instead of returning null.
            search = adapter.nonNull().fromJson(reader) ?: throw JsonDataException()
        } catch (c: JsonDataException) {
            c.printStackTrace()
        }catch (ite: Exception) {
            // Other parse failures leave the result null.
        }

        return search

    }
    class SharePersonTypeToken : TypeToken<SharePersonApiModel?>() {}

}
