/*
 * Turns a review-percent response into a ReviewPercentModel with Moshi. After dropping the
 * BigDecimal tag, it removes every square bracket, so wrapped numbers become plain numbers before
 * the adapter reads them. The adapter is chosen from the model's reflected type, and failures give
 * null.
 */
package app.review.network

import app.core.JsonParser
import app.json2.TypeToken
import app.json2.MoshiProvider
import com.garrinix.screens.reviewMVVM.data.model.ReviewPercentModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import okio.Buffer
import com.squareup.moshi.JsonDataException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class ReviewPercentParser : JsonParser<ReviewPercentModel> {

    override fun parse(json: String): ReviewPercentModel? {
        return try {
            if (json.isNotBlank()) {
                // For example, {"x":["java.math.BigDecimal",40]} becomes {"x":[40]} and then
                // {"x":40}. Every bracket is removed, including any inside string values, so no
                // array in the response reaches the adapter as an array.
                val cleanedJson = json
                    .replace("\"java.math.BigDecimal\",", "")
                    .replace("[[", "[")
                    .replace("]]", "]")
                    .replace("[", "")
                    .replace("]", "")
                val moshi = MoshiProvider.getMoshi()
                val reader = JsonReader.of(Buffer().writeUtf8(cleanedJson))
                val data: ReviewPercentModel? = try {
                    val type = object : TypeToken<ReviewPercentModel>() {}.type
                    // Unwrap wildcard type arguments before building the adapter
                    val adapter: JsonAdapter<ReviewPercentModel> = if (type is ParameterizedType) {
                        // A single wildcard argument is replaced by its first upper bound. Any
                        // other parameterized type uses only its first two arguments.
                        if (type.actualTypeArguments.size == 1) {
                            var argumentType: Type = type.actualTypeArguments.first()
                            if (argumentType is WildcardType) {
                                argumentType = argumentType.upperBounds.first()
                            }
                            moshi.adapter<ReviewPercentModel>(
                                Types.newParameterizedType(ReviewPercentModel::class.java, argumentType)
                            )
                        } else {
                            var firstType: Type = type.actualTypeArguments[0]
                            var secondType: Type = type.actualTypeArguments[1]
                            if (firstType is WildcardType) {
                                firstType = firstType.upperBounds.first()
                            }
                            if (secondType is WildcardType) {
                                secondType = secondType.upperBounds.first()
                            }
                            moshi.adapter<ReviewPercentModel>(
                                Types.newParameterizedType(ReviewPercentModel::class.java, firstType, secondType)
                            )
                        }
                    } else {
                        moshi.adapter(ReviewPercentModel::class.java)
                    }
                    // A JSON null is logged through JsonDataException.
                    adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
                } catch (e: JsonDataException) {
                    // A JsonDataException is printed, including the one thrown for a JSON null.
                    // Other exceptions give null without printing.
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
