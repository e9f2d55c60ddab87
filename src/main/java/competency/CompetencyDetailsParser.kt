/*
 * Converts a raw response string into a CompetencyDetailsBean, or into null when the text is blank
 * or unreadable. parse first removes the server's list and typed-map markers from the raw text. It
 * then decodes the result with a lenient Moshi adapter chosen from the type of the nested
 * CompetencyDetailsType token. Exceptions are caught at two levels, so callers only ever see a
 * bean or null.
 */
package competency

import app.core.JsonParser
import app.json2.MoshiProvider
import app.json2.TypeToken
import com.garrinix.screens.message.evrira.data.model.CompetencyDetailsBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonDataException
import okio.Buffer
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

class CompetencyDetailsParser : JsonParser<CompetencyDetailsBean> {


    class CompetencyDetailsType : TypeToken<CompetencyDetailsBean>()

    override fun parse(json: String): CompetencyDetailsBean? {
        var res: CompetencyDetailsBean? = null
        try {
            if (json.isNullOrBlank()) return null
            // Flatten the server's typed-map/list wrappers into plain JSON
            val jsonData =   json.replace("\"list\",", "")
                    .replace("[[", "[")
                    .replace("]]", "]")
                    .replace("\"@type\":\"map\",", "")
                    .replace("\"@type\":\"map\"", "")
            val moshi = MoshiProvider.getMoshi()
            val jsonReader = JsonReader.of(Buffer().writeUtf8(jsonData))
            res = try {
                val javaType = CompetencyDetailsType().type
                // A parameterized token type has its arguments reapplied to CompetencyDetailsBean,
                // with wildcards narrowed to their first upper bound. One argument is used alone;
                // otherwise the first two are used as key and value. A non-parameterized type uses
                // the bean class directly.
                val adapter: JsonAdapter<CompetencyDetailsBean> = if (javaType is ParameterizedType) {

                    when {
                        javaType.actualTypeArguments.size == 1 -> {
                            var type = javaType.actualTypeArguments.first()

                            if (type is WildcardType) {
                                type = type.upperBounds.first()
                            }

                            val newType = Types.newParameterizedType(
                                CompetencyDetailsBean::class.java, type
                            )
                            moshi.adapter(newType)
                        }
                        else -> {
                            var keyType = javaType.actualTypeArguments[0]
                            var valueType = javaType.actualTypeArguments[1]
                            if (keyType is WildcardType) {
                                keyType = keyType.upperBounds.first()
                            }
                            if (valueType is WildcardType) {
                                valueType = valueType.upperBounds.first()

                            }
                            val newType = Types.newParameterizedType(
                                CompetencyDetailsBean::class.java, keyType, valueType
                            )
                            moshi.adapter(newType)
                        }

                    }

                } else moshi.adapter(CompetencyDetailsBean::class.java)
                // Lenient mode accepts non-strict JSON. A JSON null becomes JsonDataException, so
                // it is logged and yields null.
                adapter.lenient().fromJson(jsonReader)
                        ?: throw JsonDataException()
            } catch (e: JsonDataException) {
                e.printStackTrace()
                null
            } catch (e: Exception) {
                // Other exceptions while building the adapter or reading give null without a stack
                // trace.
                null
            }
        } catch (e: Exception) {
            // This catches failures before the inner try, such as during string replacement or
            // reader creation; res is left null.
            e.printStackTrace()
        }
        return res

    }

}
