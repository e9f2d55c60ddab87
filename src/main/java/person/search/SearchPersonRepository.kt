/*
 * Runs a person search as a single POST request and wraps the outcome in a Resource delivered as
 * LiveData. search builds a ComputableLiveData, running on appExecutors, whose compute sends the
 * JSON from buildQueryJson to the fixed search URL through the inherited sendRequest. The callback
 * parses the response with the injected parser and sets the resource that compute returns. The
 * repository is itself a JsonParser that only hands parsing on to that parser.
 */
package person.search

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import com.garrinix.screens.admin.walkin.search.data.SearchPersonApiModel

class SearchPersonRepository(
    private val appExecutors: AppExecutors,
    private val parser: JsonParser<SearchPersonApiModel>
) : SabaMobileRequest(), JsonParser<SearchPersonApiModel> {


    /**
     * Paging is fixed in the URL, starting at page 1 with count=100, and nothing in this class
     * changes it; f names the fields requested.
     */
    private val searchUrl = "/Saba/api/social/search?startPage=1&count=100&sort_asc=resource_type_sort&f=(name,description,owner,resource_type,id,owner_name,profile_guid)"

    fun getUrl(): String {
        return searchUrl
    }

    private fun buildQueryJson(query:String): String {
        // Escape the query so it stays a single JSON string value
        val escapedQuery = query.replace("\\", "\\\\").replace("\"", "\\\"")
        // Backslashes are escaped before quotes so that the backslashes added for quotes are not
        // doubled; for example, Ann "J" is inserted as Ann \"J\". The body combines two required
        // conditions through logicalOperator: name_sort equal to the query, and resource_type
        // equal to PERSON.
        return "{" +
                "\"@type\":\"com.saba.rest.find.SearchQuery\"," +
                "\"logicalOperator\":\";\"," +

                "\"conditions\":[" +
                "\"java.util.ArrayList\"," +
                "[{\"@type\":\"com.saba.rest.find.SearchQuery\"," +
                "\"name\":\"name_sort\"," +
                "\"datatype\":\"String\"," +
                "\"operator\":\"==\"," +
                "\"value\":\""+escapedQuery+"\"," +
                "\"weight\":\"1.0\"," +
                "\"required\":true}," +

                "{\"@type\":\"com.saba.rest.find.SearchQuery\"," +
                "\"name\":\"resource_type\"," +
                "\"datatype\":\"String\"," +
                "\"operator\":\"==\"," +
                "\"weight\":\"1.0\"," +
                "\"value\":\"PERSON\"," +
                "\"required\":true}]" +
                "]" +
                "}"
    }


    override fun parse(json: String): SearchPersonApiModel? {
        return parser.parse(json)
    }

    fun search(query:String): LiveData<Resource<SearchPersonApiModel>> {

        return object : ComputableLiveData<Resource<SearchPersonApiModel>>(appExecutors) {
            override fun compute(): Resource<SearchPersonApiModel> {

                // compute returns whatever a callback has set by the time sendRequest returns; if
                // no callback has run by then, this preset error is returned.
                var apiResource: Resource<SearchPersonApiModel> =
                    Resource.error(Throwable("errorMessage"))

                // The arguments fill sendRequest's parameters by position, so they must stay in
                // its parameter order.
                sendRequest(
                    getUrl(),
                    "POST",
                    buildQueryJson(query),
                    null,
                    null,
                    null,
                    "application/json",
                    true,
                    null,
                    null,
                    false,
                    true,
                    object : ApiCallback {
                        override fun onSuccess(response: String) {
                            try {
                                // If parse throws, the catch below returns an error resource
                                // carrying the thrown exception.
                                val result = parse(response)
                                // A null parse result becomes an empty resource, not an error, so
                                // callers can tell an unparsable body from a failed request.
                                apiResource = if (result != null) {
                                    Resource.success(
                                        result
                                    )
                                } else {
                                    Resource.empty()
                                }
                            } catch (exception: Exception) {
                                apiResource = Resource.error(exception)
                            }
                        }

                        override fun onError(error: Throwable) {
                            apiResource =
                                Resource.error(error)
                        }
                    }
                )

                return apiResource
            }
        }.liveData
    }
}
