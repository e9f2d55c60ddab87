/*
 * Turns a review's additional-data JSON into an AdditionalDataModel with Moshi. It first strips
 * the wrapper tokens the response carries around lists and maps. The text is cleaned, then an
 * adapter is chosen from the model's reflected type. Every failure ends as a null result instead
 * of an exception.
 */
package app.review.network

import app.core.JsonParser
import app.json2.TypeToken
import app.json2.MoshiProvider
import com.garrinix.screens.reviewMVVM.data.model.AdditionalDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import okio.Buffer
import com.squareup.moshi.JsonDataException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class AdditionalDataParser : JsonParser<AdditionalDataModel> {

    override fun parse(json: String): AdditionalDataModel? {
        return try {
            if (json.isNotBlank()) {
                // The replacements run in order on raw text. The "list" tag goes before the
                // brackets collapse, so ["list",["a","b"]] becomes [["a","b"]] and then ["a","b"].
                // The map tag and the DTO type tag are removed only together with their trailing
                // comma.
                val cleanedJson = json
                    .replace("\"list\",", "")
                    .replace("[[", "[")
                    .replace("]]", "]")
                    .replace("\"@type\":\"map\",", "")
                    .replace(
                        "\"@type\":\"com.garrinix.performance.services.review.business.ReviewParticipantAdditionalDataDTO\",",
                        ""
                    )
                val moshi = MoshiProvider.getMoshi()
                val reader = JsonReader.of(Buffer().writeUtf8(cleanedJson))
                val data: AdditionalDataModel? = try {
                    val type = object : TypeToken<AdditionalDataModel>() {}.type
                    // Unwrap wildcard type arguments before building the adapter
                    val adapter: JsonAdapter<AdditionalDataModel> = if (type is ParameterizedType) {
                        // For a one-argument parameterized type, a wildcard argument is replaced
                        // by its first upper bound before the adapter is built.
                        if (type.actualTypeArguments.size == 1) {
                            var argumentType: Type = type.actualTypeArguments.first()
                            if (argumentType is WildcardType) {
                                argumentType = argumentType.upperBounds.first()
                            }
                            moshi.adapter<AdditionalDataModel>(
                                Types.newParameterizedType(AdditionalDataModel::class.java, argumentType)
                            )
                        } else {
                            // Any other parameterized type is read as having at least two
                            // arguments, and only the first two are used.
                            var firstType: Type = type.actualTypeArguments[0]
                            var secondType: Type = type.actualTypeArguments[1]
                            if (firstType is WildcardType) {
                                firstType = firstType.upperBounds.first()
                            }
                            if (secondType is WildcardType) {
                                secondType = secondType.upperBounds.first()
                            }
                            moshi.adapter<AdditionalDataModel>(
                                Types.newParameterizedType(AdditionalDataModel::class.java, firstType, secondType)
                            )
                        }
                    } else {
                        // A plain class type gets the model's own adapter.
                        moshi.adapter(AdditionalDataModel::class.java)
                    }
                    // A JSON null becomes JsonDataException so that it gets logged.
                    adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
                } catch (e: JsonDataException) {
                    // A JsonDataException is printed, including the one thrown for a JSON null.
                    // Other exceptions from building the adapter or reading give null without
                    // printing.
                    e.printStackTrace()
                    null
                } catch (e: Exception) {
                    null
                }
                return data
            }
            // Blank input gives null without reaching Moshi.
            null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
