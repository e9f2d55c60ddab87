/*
 * Fetches a page of workspace listings filtered by a name condition and hands the result to a
 * caller-supplied handler. fetchListing builds the URL from paging and preference values, and
 * queryListing posts the condition JSON. Parsing is delegated to the injected parser through this
 * class's own JsonParser implementation.
 */
package app.social

import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.JsonParser
import app.core.Resource
import app.core.ResponseHandler
import com.garrinix.screens.workspace.data.ListingData
import com.garrinix.util.AppshellConfiguration
import org.json.JSONArray
import org.json.JSONObject

class ListingLoader(private val parser: JsonParser<ListingData>) : SabaMobileRequest(), JsonParser<ListingData> {
    private val urlTemplate = "/Saba/api/sabasocial/workspace/additionalinfo?preferences=selectioncriteria:%s,sortorder:%s,beginindex:%s,limit:%s"

    private fun queryListing(url: String,query : String) : Resource<ListingData>{
        // Starts as an error so it is returned unchanged if sendRequest returns before either
        // callback runs; a null parse gives an empty Resource.
        var res : Resource<ListingData> = Resource.error(Throwable("errorMessage"))
        sendRequest(url, "POST",buildConditionJson(query), null, null, null, "application/json", true, null, null, false, true,
                object : ApiCallback{
                    override fun onSuccess(response: String) {
                        val data = parse(response)
                        res = if(data != null) Resource.success(data) else Resource.empty()
                    }

                    override fun onError(t: Throwable) {
                        res = Resource.error(t)
                    }
                }
        )
        return res
    }

    // Builds {"conditions":[{"name":"name","operator":"LI","value":<query>}]}
    private fun buildConditionJson(query: String) : String {
        val condition = JSONObject()
        condition.put("name","name")
        condition.put("operator","LI")
        condition.put("value",AppshellConfiguration.getInstance().escapeJsonString(query,false))

        val conditions = JSONArray()
        conditions.put(condition)

        val root = JSONObject()
        root.put("conditions",conditions)

        return root.toString();
    }

    /**
     * Arguments are reordered to match the template: buildUrl(0, 20, "all", "name") gives
     * selectioncriteria:all,sortorder:name,beginindex:0,limit:20.
     */
    private fun buildUrl(beginIndex: Int, limit: Int, selection: String, sort: String) : String {
        return String.format(urlTemplate, selection, sort, beginIndex, limit)
    }


    /**
     * The handler receives the result on the calling thread, directly after queryListing has
     * returned.
     */
    fun fetchListing(beginIndex: Int, limit: Int, callBack: ResponseHandler<Resource<ListingData>>, selection: String, sort: String, query: String) {
        val url = buildUrl(beginIndex, limit, selection, sort)
        callBack.handle(queryListing(url,query))
    }

    override fun parse(json: String): ListingData? {
        return parser.parse(json)
    }
}
