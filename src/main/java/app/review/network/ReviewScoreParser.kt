/*
 * Turns a review score response into a ReviewScoreModel with Moshi, after stripping type markers
 * from the text so it reads as plain JSON. The adapter type comes from ReviewScoreTypeToken: a
 * parameterized type gets a parameterized adapter, and any other type gets a plain one. Blank
 * input, malformed JSON and Moshi errors all end as null rather than an exception.
 */
package app.review.network

import app.core.JsonParser
import app.json2.MoshiProvider
import com.garrinix.screens.reviewMVVM.data.model.ReviewScoreModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import okio.Buffer
import com.squareup.moshi.JsonDataException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

class ReviewScoreParser : JsonParser<ReviewScoreModel> {

    override fun parse(json: String): ReviewScoreModel? {
        return try {
            // Whitespace-only text such as "  " returns null without reaching Moshi.
            if (json.isBlank()) {
                null
            } else {
                // Every occurrence is replaced, in this order. For example, ["list",[{"a":1}]]
                // loses "list", and becomes [[{"a":1}]], then the bracket pairs collapse to
                // [{"a":1}]. {"@type":"map","a":1} becomes {"a":1}, and the comma-less form turns
                // {"@type":"map"} into {}.
                val replaceList = json
                    .replace("\"list\",", "")
                    .replace("\"java.util.LinkedList\",", "")
                    .replace("\"java.math.BigDecimal\",", "")
                    .replace("\"java.util.Arrays\$ArrayList\",", "")
                    .replace("[[", "[")
                    .replace("]]", "]")
                    .replace("\"@type\":\"map\",", "")
                    .replace("\"@type\":\"map\"", "")
                val moshi = MoshiProvider.getMoshi()
                val reader = JsonReader.of(Buffer().writeUtf8(replaceList))

                val parsed: Any? = try {
                    val type = ReviewScoreTypeToken().type
                    val adapter: JsonAdapter<ReviewScoreModel> = if (type is ParameterizedType) {
                        //T<C>
                        if (type.actualTypeArguments.size == 1) {
                            //TODO 验证暗转换的正确性
                            var cl = type.actualTypeArguments.first()
                            // A wildcard such as ? extends X is replaced by its first upper bound
                            // X, and X is what goes into the adapter type.
                            if (cl is WildcardType) {
                                cl = cl.upperBounds.first()
                            }

                            moshi.adapter(Types.newParameterizedType(ReviewScoreModel::class.java, cl))
                        } else {
                            //T<c,r>
                            var c = type.actualTypeArguments[0]
                            // Any argument count other than one reaches this branch, and only the
                            // first two arguments are read.
                            var r = type.actualTypeArguments[1]
                            if (c is WildcardType) {
                                c = c.upperBounds.first()
                            }
                            if (r is WildcardType) {
                                r = r.upperBounds.first()
                            }

                            moshi.adapter(
                                Types.newParameterizedType(
                                    ReviewScoreModel::class.java,
                                    c,
                                    r
                                )
                            )
                        }
                    } else {
                        moshi.adapter(ReviewScoreModel::class.java)
                    }

                    // A JSON null literal comes back from nullSafe as null and becomes
                    // JsonDataException, so it also ends as null.
                    adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
                } catch (c: JsonDataException) {
                    // Only Moshi data errors are printed; any other exception in this block is
                    // dropped silently, and both cases give null.
                    c.printStackTrace()
                    null
                } catch (e: Exception) {
                    null
                }
                parsed as ReviewScoreModel?
            }

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


}
