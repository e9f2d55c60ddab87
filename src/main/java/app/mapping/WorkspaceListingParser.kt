/*
 * Reads a paged workspace listing from a response's HashMap object and decodes the second entry of
 * its List array into WorkspaceBean items. Each item is stamped with the query given to this
 * parser, and the next page value is computed. JSON errors return null.
 */
package app.mapping

import com.garrinix.screens.workspace.data.ListingData
import com.garrinix.screens.workspace.data.WorkspaceBean
import app.core.JsonParser
import app.json2.JsonParser as JsonUtil
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList

class WorkspaceListingParser(
    private val query: String,
) : JsonParser<ListingData?> {
    @Suppress("unused")
    override fun parse(json: String): ListingData? {
        try {
            val parsedObject = JSONObject(json)
            val pJsonObject = parsedObject.getJSONObject("HashMap")
            var list: List<WorkspaceBean>? = null

            val listJsonArray = pJsonObject.getJSONArray("List")
            // A List with one entry or none leaves list null, and that becomes an empty list in
            // the result.
            if (listJsonArray.length() > 1) {
                list = JsonUtil.fromJsonList(WorkspaceBean::class, listJsonArray[1].toString())
            }

            if (list != null) {
                for (bean in list) {
                    // Each bean carries the query string this parser was built with.
                    bean.queryString = query
                }
            }

            var nextPage: Int? = null
            if (pJsonObject.getBoolean("hasMoreRecords")) {
                // currentPage 3 gives 91. nextPage is null when hasMoreRecords is false.
                nextPage = pJsonObject.getInt("currentPage") * 30 + 1
            }

            return ListingData(list ?: ArrayList(), nextPage)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return null
    }
}
