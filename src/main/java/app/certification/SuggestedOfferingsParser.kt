/*
 * Decodes a response into a map from string keys to suggested offerings with Moshi. It first
 * strips the list wrapper, the doubled brackets and the map type markers by text replacement.
 * parse cleans the text, derives the adapter type from the nested type token, and reads the
 * cleaned buffer leniently.
 */
package app.certification

import app.core.JsonParser
import app.json2.MoshiProvider
import app.json2.TypeToken
import com.garrinix.screens.learning.certification_curriculam.register.data.SuggestedOfferingModel
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import okio.Buffer
import com.squareup.moshi.JsonDataException

class SuggestedOfferingsParser :
    JsonParser<Map<String, SuggestedOfferingModel>> {

    override fun parse(json: String): Map<String, SuggestedOfferingModel>? {
        return try {
            val cleaned = json
                .replace("\"list\",", "")
                .replace("[[", "[")
                .replace("]]", "]")
                .replace("\"@type\":\"map\",", "")
            val moshi: Moshi = MoshiProvider.moshi
            val source: Buffer = Buffer().writeUtf8(cleaned)
            val reader: JsonReader = JsonReader.of(source)
            var item: Map<String, SuggestedOfferingModel>? = null
            try {
                val tokenType = SuggestedOfferingsTypeToken().type
                // The adapter type is rebuilt from the token's arguments, and any wildcard is
                // replaced by its first upper bound. A two-argument token such as Map<String,
                // SuggestedOfferingModel> takes the else branch and yields an adapter for exactly
                // that map type.
                item = if (tokenType is ParameterizedType) {
                    if (tokenType.actualTypeArguments.size == 1) {
                        var type = tokenType.actualTypeArguments.first()
                        if (type is WildcardType) {
                            type = type.upperBounds.first()
                        }
                        moshi.adapter<Any?>(Types.newParameterizedType(Map::class.java, type)).lenient().fromJson(reader)
                    } else {
                        var key =
                            tokenType.actualTypeArguments[0]
                        var value =
                            tokenType.actualTypeArguments[1]
                        if (key is WildcardType) {
                            key = key.upperBounds.first()
                        }
                        if (value is WildcardType) {
                            value = value.upperBounds.first()
                        }
                        moshi.adapter<Any?>(
                            Types.newParameterizedType(
                                Map::class.java,
                                key,
                                value
                            )
                        ).lenient().fromJson(reader)
                    }
                } else {
                    moshi.adapter(Map::class.java).lenient().fromJson(reader)
                } as Map<String, SuggestedOfferingModel>?
                if (item == null) throw JsonDataException()
            } catch (jsonNullException: JsonDataException) {
                jsonNullException.printStackTrace()
            } catch (exception: Exception) {
            }
            item
        } catch (e: Exception) {
            // Only failures outside the inner try, such as while cleaning the text or building the
            // reader, give an empty map instead of null.
            mutableMapOf()
        }
    }

    /**
     * Declares the target type Map<String, SuggestedOfferingModel> that parse inspects through
     * type.
     */
    class SuggestedOfferingsTypeToken : TypeToken<Map<String, SuggestedOfferingModel>>()
}
