/*
 * Turns an announcements response string into an AnnouncementsBean or null. parse first unwraps an
 * AnnouncementDetail object when one is present. It then builds a Moshi adapter from the type that
 * AnnouncementsTypeToken reports and reads the JSON through it. Every failure, from malformed JSON
 * to a null result, ends in a null return rather than an exception.
 */
package announcements

import app.core.JsonParser
import app.json2.TypeToken
import app.json2.MoshiProvider
import com.garrinix.screens.announcements.AnnouncementsBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import okio.Buffer
import org.json.JSONObject
import com.squareup.moshi.JsonDataException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 *  It contains logic to parse the API response into AnnouncementsBean
 */
class AnnouncementsParser : JsonParser<AnnouncementsBean> {
    class AnnouncementsTypeToken : TypeToken<AnnouncementsBean>()
    override fun parse(json: String): AnnouncementsBean? {
        var bean: AnnouncementsBean? = null
        try {
            // Falls back to the whole string when the key is missing or not an object; input that
            // is not a JSON object throws here and is swallowed by the outer catch.
            val jsonWithoutTrimmedKey =
                JSONObject(json).optJSONObject("AnnouncementDetail")?.toString() ?: json

            val moshi = MoshiProvider.getMoshi()
            val reader = JsonReader.of(Buffer().writeUtf8(jsonWithoutTrimmedKey))
            bean = try {
                val type: Type? = AnnouncementsTypeToken().type
                // Wildcard type arguments are replaced by their upper bound
                val adapter: JsonAdapter<AnnouncementsBean> = if (type is ParameterizedType) {
                    // One type argument gives a single-parameter type; otherwise only the first
                    // two arguments are used and any further ones are dropped.
                    if (type.actualTypeArguments.size == 1) {
                        var argument = type.actualTypeArguments.first()
                        if (argument is WildcardType) {
                            argument = argument.upperBounds.first()
                        }
                        moshi.adapter(Types.newParameterizedType(AnnouncementsBean::class.java, argument))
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
                                AnnouncementsBean::class.java,
                                firstArgument,
                                secondArgument
                            )
                        )
                    }
                } else {
                    // A non-generic type reads AnnouncementsBean directly.
                    moshi.adapter(AnnouncementsBean::class.java)
                }
                // nullSafe turns a JSON null into null, which is raised as JsonDataException so it
                // is logged like other data errors and yields null.
                adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
            } catch (c: JsonDataException) {
                c.printStackTrace()
                null
            } catch (e: Exception) {
                null
            }
        } catch (e: Exception) {
        }
        return bean
    }
}
