package app.sharing

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import com.garrinix.screens.workspace.share.data.SharePersonApiModel

class SharePersonSearchRepository(
        private val appExecutors: AppExecutors,
        private val parser: JsonParser<SharePersonApiModel>
) : SabaMobileRequest(), JsonParser<SharePersonApiModel> {

    // The search path is the URL for the API request.
    // It includes parameters for the start page, count, and sort order.
    val searchUrl =  "/Saba/api/social/search?startPage=1&count=100&sort_asc=resource_type_sort&f=(name,description,owner,resource_type,id,owner_name,profile_guid)"

    /**
     * The [buildSearchBody] method builds the JSON body for the search API request.
     * It includes the search query and the logical operator.
     */
    private fun buildSearchBody(query:String): String {
        // Backslashes are escaped before quotes, so the backslashes added for quotes are not
        // doubled. Both conditions are required: a name match and resource_type PERSON.
        return  "{\"@type\":\"com.garrinix.rest.find.SearchQuery\",\"logicalOperator\":\";\",\"conditions\":[\"java.util.ArrayList\",[{\"@type\":\"com.garrinix.rest.find.SearchQuery\",\"name\":\"name_sort\",\"datatype\":\"String\",\"operator\":\"==\",\"value\":\"${query.replace("\\", "\\\\").replace("\"", "\\\"")}\",\"weight\":\"1.0\",\"required\":true},{\"@type\":\"com.garrinix.rest.find.SearchQuery\",\"name\":\"resource_type\",\"datatype\":\"String\",\"operator\":\"==\",\"weight\":\"1.0\",\"value\":\"PERSON\",\"required\":true}]]}"
    }


    /**
     * The [parse] method takes the JSON response string and returns a SharePersonApiModel object.
     * It uses the provided parser to parse the JSON string.
     */
    override fun parse(json: String): SharePersonApiModel? {
        // Delegates to the injected parser, which may return null on failure.
        return parser.parse(json)
    }

    fun searchPersons(query:String): LiveData<Resource<SharePersonApiModel>> {
        return object : ComputableLiveData<Resource<SharePersonApiModel>>(appExecutors) {
            override fun compute(): Resource<SharePersonApiModel> {
                var errorMessage: Throwable = Throwable("errorMessage")
                var result: Resource<SharePersonApiModel> = Resource.error(errorMessage)
                // The returned value is whatever the callbacks set by the time sendRequest
                // returns. If neither callback runs, the placeholder error is returned.
                sendRequest(searchUrl, "POST", buildSearchBody(query), null, null, null, "application/json", true,
                        null, null, false, true,
                        object : ApiCallback {

                            override fun onSuccess(response: String) {
                                try {
                                    var search = parse(response)
                                    // A null parse result maps to an empty resource, not an error.
                                    // An exception while parsing is returned as the error.
                                    if (search != null)
                                        result = Resource.success(search)
                                    else
                                        result = Resource.empty()
                                } catch (e: Exception) {
                                    result = Resource.error(e)
                                }

                            }

                            override fun onError(errorThrowable: Throwable) {
                                result = Resource.error(errorThrowable)
                            }
                        })

                return result
            }
        }.getLiveData()
    }
}
