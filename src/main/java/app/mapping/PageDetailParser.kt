/*
 * Turns a raw response string into a page detail bean. It first strips list markers and map type
 * tags from the text so the rest fits the Moshi model. It then decodes the text as a
 * PageDetailBeanResponse, using an adapter picked from PageDetailTypeToken's type, and unwraps
 * restPageDetail. Last, it splits the page's recommendation list into owner, editor and viewer
 * lists by role. An exception at any step ends in a null return.
 */
package app.mapping

import com.garrinix.screens.workspace.data.moshi.PageDetailBeanResponse
import com.garrinix.screens.workspace.data.moshi.PageDetailBeanResponse.PageDetailBean
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import app.core.JsonParser
import com.squareup.moshi.JsonDataException
import app.json2.JsonParser as JsonUtil
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

class PageDetailParser : JsonParser<PageDetailBean?> {
    @Suppress("unused")
    override fun parse(json: String): PageDetailBean? {
        try {
            // The cleanup turns ["list",[{"@type":"map","a":1}]] into [{"a":1}]. "list", is
            // removed before [[ is collapsed because the marker sits between the two brackets. The
            // tag with its comma goes before the bare tag, so {"@type":"map","a":1} never becomes
            // {,"a":1}.
            var value = json

            value = value.replace("\"list\",", "")
            value = value.replace("[[", "[")
            value = value.replace("]]", "]")
            value = value.replace("\"@type\":\"map\",", "")
            value = value.replace("\"@type\":\"map\"", "")

            val moshi = JsonUtil.moshi
            // The cleaned text is written into an okio Buffer so that Moshi's JsonReader can
            // stream from it.
            val src =
                okio.Buffer().apply {
                    writeUtf8(value)
                }

            val reader = JsonReader.of(src)

            val result: PageDetailBeanResponse? =
                try {
                    // When the token's type is parameterized, its type arguments (one, or else the
                    // first two) are applied to PageDetailBeanResponse, each wildcard first
                    // replaced by its first upper bound. Any other type uses the plain class
                    // adapter.
                    val type = PageDetailTypeToken().type
                    val adapter =
                        when {
                            type is ParameterizedType ->
                                if (type.actualTypeArguments.size == 1) {
                                    var t2 = type.actualTypeArguments.first()
                                    if (t2 is WildcardType) {
                                        // A wildcard such as ? extends X is reduced to X before
                                        // the parameterized type is built.
                                        t2 = t2.upperBounds.first()
                                    }

                                    moshi.adapter<PageDetailBeanResponse>(
                                        Types.newParameterizedType(PageDetailBeanResponse::class.java, t2),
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

                                    moshi.adapter<PageDetailBeanResponse>(
                                        Types.newParameterizedType(PageDetailBeanResponse::class.java, t1, t2),
                                    )
                                }

                            else -> moshi.adapter(PageDetailBeanResponse::class.java)
                        }

                    // A JSON null is logged through JsonDataException, while other parse errors
                    // return null without logging.
                    adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
                } catch (e: JsonDataException) {
                    e.printStackTrace()
                    null
                } catch (ignored: Exception) {
                    null
                }

            // A null decode result makes both finalResult and pageDetail null, so the role split
            // below is skipped and null is returned.
            val finalResult = result?.restPageDetail
            val pageDetail = finalResult?.pageDetail

            pageDetail?.apply {
                // Each filter keeps only entries whose role equals the exact, case-sensitive
                // string, so other roles land in none of the three lists. A null
                // recommendationList leaves all three null.
                coOwners = recommendationList?.filter { it.role == "Owner" }
                editors = recommendationList?.filter { it.role == "Editor" }
                viewers = recommendationList?.filter { it.role == "Viewer" }
            }

            return finalResult
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
