/*
 * Strips typed list and map markers out of a launch URL response and reads the result into
 * LXPLaunchURLBean with the shared Moshi instance. It returns null when the body is null or cannot
 * be parsed.
 */
package app.lxp

import app.core.JsonParser
import app.json2.TypeToken
import com.garrinix.screens.metime.contentLaunch.data.LXPLaunchURLBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonDataException
import okio.Buffer
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

/*
LXP launch url is of type map; the list and map type markers are stripped before parsing.
 */
class LxpLaunchUrlParser : JsonParser<LXPLaunchURLBean> {
    override fun parse(json: String): LXPLaunchURLBean? {

        // Removes "list", entries, collapses doubled brackets and drops "@type":"map", pairs; for
        // example ["list",["u"]] becomes [["u"]] and then ["u"].
        val normalisedJson: String = json
                .replace("\"list\",", "")
                .replace("[[", "[")
                .replace("]]", "]")
                .replace("\"@type\":\"map\",", "")
        val moshi = app.json2.JsonParser.moshi
        // The reader wraps the normalised text in an okio Buffer so that Moshi can read it.
        val jsonReader = JsonReader.of(Buffer().writeUtf8(normalisedJson))
        var launchUrlRef: LXPLaunchURLBean? = null;
        try {
            val type = object : TypeToken<LXPLaunchURLBean>() {}.type
            // For a parameterized type, each wildcard argument is replaced by its first upper
            // bound before the adapter is built; when there is more than one argument, only the
            // first two are used.
            val adapter: JsonAdapter<LXPLaunchURLBean> = if (type is ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var argumentType = type.actualTypeArguments.first()
                    if (argumentType is WildcardType) {
                        argumentType = argumentType.upperBounds.first()
                    }
                    moshi.adapter(Types.newParameterizedType(LXPLaunchURLBean::class.java, argumentType))
                } else {
                    var firstArgumentType = type.actualTypeArguments[0]
                    var secondArgumentType = type.actualTypeArguments[1]
                    if (firstArgumentType is WildcardType) {
                        firstArgumentType = firstArgumentType.upperBounds.first()
                    }
                    if (secondArgumentType is WildcardType) {
                        secondArgumentType = secondArgumentType.upperBounds.first()
                    }
                    moshi.adapter(Types.newParameterizedType(LXPLaunchURLBean::class.java, firstArgumentType,
                            secondArgumentType))
                }
            } else {
                // A plain class gets its adapter directly.
                moshi.adapter(LXPLaunchURLBean::class.java)
            }
            // A JSON null body is turned into JsonDataException so it ends in the same null
            // return.
            launchUrlRef = adapter.nullSafe().fromJson(jsonReader) ?: throw JsonDataException()
        } catch (jpn: JsonDataException) {
            // Both catch branches leave launchUrlRef null; only a JsonDataException is logged.
            jpn.printStackTrace()
        } catch (e: Exception) {
            // Unparsable responses yield null
        }

        return launchUrlRef
    }
}
