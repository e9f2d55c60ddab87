package app.learning.data

import app.core.JsonParser
import app.json2.MoshiProvider
import app.json2.TypeToken
import com.garrinix.screens.admin.sessiondetail.data.LearnerListApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import okio.Buffer
import com.squareup.moshi.JsonDataException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

/**
 * Parses attendance learner-list JSON, stripping the server's list wrappers before handing it to Moshi.
 */
class LearnerListParser : JsonParser<LearnerListApiModel> {
    override fun parse(json: String): LearnerListApiModel? {
        // Order matters here: dropping "list", first turns ["list",[a,b]] into [[a,b]], and the
        // bracket rewrites then leave [a,b]. Any other [[ or ]] in the text is also collapsed.
        val stripped = json
            .replace("\"list\",", "")
            .replace("[[", "[")
            .replace("]]", "]")
            .replace("\"@type\":\"map\",", "")
        val moshi = MoshiProvider.moshi
        val jsonReader = JsonReader.of(Buffer().writeUtf8(stripped))
        return try {
            val type = LearnerListType().type
            // A one-argument type maps wildcards to their upper bound. Any other argument count
            // takes the else branch, which reads only the first two arguments.
            val adapterDetail: JsonAdapter<LearnerListApiModel> = if (type is ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    // Wildcard arguments are replaced by their upper bound so Moshi gets a concrete type
                    var argument = type.actualTypeArguments.first()
                    if (argument is WildcardType) {
                        argument = argument.upperBounds.first()
                    }
                    moshi.adapter<LearnerListApiModel>(Types.newParameterizedType(LearnerListApiModel::class.java, argument))
                } else {
                    var first = type.actualTypeArguments[0]
                    var second = type.actualTypeArguments[1]
                    if (first is WildcardType) {
                        first = first.upperBounds.first()
                    }
                    if (second is WildcardType) {
                        second = second.upperBounds.first()
                    }
                    moshi.adapter<LearnerListApiModel>(Types.newParameterizedType(LearnerListApiModel::class.java, first, second))
                }
            } else {
                moshi.adapter(LearnerListApiModel::class.java)
            }
            // A JSON null literal is turned into JsonDataException so that it gets logged. Both
            // that case and any other failure return null.
            adapterDetail.nullSafe().fromJson(jsonReader) ?: throw JsonDataException()
        } catch (e: JsonDataException) {
            e.printStackTrace()
            null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private class LearnerListType : TypeToken<LearnerListApiModel>()
}
