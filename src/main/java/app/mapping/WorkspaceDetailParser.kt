/*
 * Decodes a workspace detail response in two stages. After the text cleanup, org.json parses the
 * string and takes out the RestWorkspaceDetail object. That object is written back to text and fed
 * to a Moshi adapter for WorkspaceDetailBean. Bad or missing JSON in the first stage is logged and
 * returns null; errors in the second follow the rule noted beside the decode call.
 */
package app.mapping

import com.garrinix.screens.workspace.data.WorkspaceDetailBean
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import app.core.JsonParser
import com.squareup.moshi.JsonDataException
import app.json2.JsonParser as JsonUtil
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

class WorkspaceDetailParser : JsonParser<WorkspaceDetailBean?> {
    @Suppress("unused")
    override fun parse(json: String): WorkspaceDetailBean? {
        var value = json

        // The cleanup runs before any parsing, so RestWorkspaceDetail is looked up in the cleaned
        // text. For example, "list",[[ ... ]] collapses to [ ... ], and the comma form of the map
        // tag is removed first so no leading comma is left behind.
        value = value.replace("\"list\",", "")
        value = value.replace("[[", "[")
        value = value.replace("]]", "]")
        value = value.replace("\"@type\":\"map\",", "")
        value = value.replace("\"@type\":\"map\"", "")

        val moshi = JsonUtil.moshi
        val reader: JsonReader

        try {
            // Only the RestWorkspaceDetail value reaches Moshi, so the bean is decoded from that
            // inner object, not the whole response. A missing key throws JSONException.
            reader =
                JSONObject(value).getJSONObject("RestWorkspaceDetail").toString()
                    .let { JsonReader.of(okio.Buffer().writeUtf8(it)) }
        } catch (e: JSONException) {
            e.printStackTrace()
            // Returning here is what lets reader be a val assigned inside try, since past this
            // block it is always set.
            return null
        }

        return try {
            // A parameterized token type has its first one or two arguments, with wildcards
            // reduced to their first upper bound, applied to WorkspaceDetailBean. Any other type
            // uses the plain class adapter.
            val type = WorkspaceDetailTypeToken().type
            val adapter =
                when {
                    type is ParameterizedType ->
                        if (type.actualTypeArguments.size == 1) {
                            var t2 = type.actualTypeArguments.first()
                            if (t2 is WildcardType) {
                                t2 = t2.upperBounds.first()
                            }

                            moshi.adapter<WorkspaceDetailBean>(
                                Types.newParameterizedType(WorkspaceDetailBean::class.java, t2),
                            )
                        } else {
                            var t1 = type.actualTypeArguments[0]
                            var t2 = type.actualTypeArguments[1]

                            if (t1 is WildcardType) {
                                t1 = t1.upperBounds.first()
                            }

                            if (t2 is WildcardType) {
                                t2 = t2.upperBounds.first()
                            }

                            moshi.adapter<WorkspaceDetailBean>(
                                Types.newParameterizedType(WorkspaceDetailBean::class.java, t1, t2),
                            )
                        }

                    else -> moshi.adapter(WorkspaceDetailBean::class.java)
                }
            // A JSON null is logged through JsonDataException, while other parse errors return
            // null without logging.
            adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
        } catch (e: JsonDataException) {
            e.printStackTrace()
            null
        } catch (ignored: Exception) {
            null
        }
    }
}
