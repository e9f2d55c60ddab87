/*
 * Turns a review-details response into a RestReviewDetailsModel with Moshi. It first strips the
 * Java collection and number type tags that the response places before values. An adapter is then
 * chosen from the model's reflected type. Any failure gives null instead of an exception.
 */
package app.review.network

import app.core.JsonParser
import app.json2.TypeToken
import app.json2.MoshiProvider
import com.garrinix.screens.reviewMVVM.data.model.RestReviewDetailsModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import okio.Buffer
import com.squareup.moshi.JsonDataException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class ReviewDetailsParser : JsonParser<RestReviewDetailsModel> {

    override fun parse(json: String): RestReviewDetailsModel? {
        return try {
            if (json.isNotBlank()) {
                // Each type tag is removed with its trailing comma, so
                // ["java.util.LinkedList",[1,2]] becomes [[1,2]], and the bracket collapse then
                // leaves [1,2]. The map tag with a comma goes before the bare one, so
                // {"@type":"map","a":1} becomes {"a":1} and {"@type":"map"} becomes {}. In the
                // reverse order, the first would leave {,"a":1}.
                val cleanedJson = json
                    .replace("\"list\",", "")
                    .replace("\"java.util.LinkedList\",", "")
                    .replace("\"java.math.BigDecimal\",", "")
                    .replace("\"java.util.Arrays\$ArrayList\",", "")
                    .replace("\"java.util.HashSet\",", "")
                    .replace("\"java.util.Collections\$EmptyList\",", "")
                    .replace("\"java.util.Collections\$UnmodifiableCollection\",", "")
                    .replace("\"java.util.Collections\$SingletonList\",", "")
                    .replace("[[", "[")
                    .replace("]]", "]")
                    .replace("\"@type\":\"map\",", "")
                    .replace("\"@type\":\"map\"", "")
                val moshi = MoshiProvider.getMoshi()
                val reader = JsonReader.of(Buffer().writeUtf8(cleanedJson))
                val data: RestReviewDetailsModel? = try {
                    // The !! turns a null type into a NullPointerException, which the inner catch
                    // turns into a null result.
                    val type: Type = object : TypeToken<RestReviewDetailsModel>() {}.type!!
                    // Unwrap wildcard type arguments before building the adapter
                    val adapter: JsonAdapter<RestReviewDetailsModel> = if (type is ParameterizedType) {
                        // A single wildcard argument is replaced by its first upper bound before
                        // the adapter is built.
                        if (type.actualTypeArguments.size == 1) {
                            var argumentType: Type = type.actualTypeArguments.first()
                            if (argumentType is WildcardType) {
                                argumentType = argumentType.upperBounds.first()
                            }
                            moshi.adapter<RestReviewDetailsModel>(
                                Types.newParameterizedType(RestReviewDetailsModel::class.java, argumentType)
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
                            moshi.adapter<RestReviewDetailsModel>(
                                Types.newParameterizedType(RestReviewDetailsModel::class.java, firstType, secondType)
                            )
                        }
                    } else {
                        moshi.adapter(RestReviewDetailsModel::class.java)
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
