/*
 * Reads a paged listing from a response's HashMap object. It decodes the second entry of the List
 * array into WorkspacePageBean items, and hasMoreRecords with currentPage decide nextPage. JSON
 * errors give null.
 */
package app.mapping

import com.garrinix.screens.workspace.data.PageListingData
import com.garrinix.screens.workspace.data.WorkspacePageBean
import app.core.JsonParser
import app.json2.JsonParser as JsonUtil
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList

class PageListingParser : JsonParser<PageListingData> {
    @Suppress("unused")
    override fun parse(json: String): PageListingData? {
        try {
            val parsedObject = JSONObject(json)
            val pJsonObject = parsedObject.getJSONObject("HashMap")
            val listArray = pJsonObject.getJSONArray("List")
            // Index 1 is read with no length check, so a List with fewer than two entries throws
            // JSONException and null is returned.
            val list = JsonUtil.fromJsonList(WorkspacePageBean::class, listArray[1].toString())

            var nextPage: Int? = null
            if (pJsonObject.getBoolean("hasMoreRecords")) {
                // currentPage 2 gives 61. With no more records, nextPage stays null.
                nextPage = pJsonObject.getInt("currentPage") * 30 + 1
            }

            return PageListingData(list ?: ArrayList(), nextPage)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return null
    }
}
