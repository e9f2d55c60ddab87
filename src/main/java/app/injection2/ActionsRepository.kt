/*
 * Fetches the action map by POSTing a JSON body to the mobile-compatible actions endpoint and
 * exposes the outcome as LiveData. fetchActions wraps the request in a ComputableLiveData driven
 * by the given executors. The request callback runs the response through the injected parser and
 * stores a success or error Resource, which compute then returns.
 */
package app.injection2

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource

class ActionsRepository(private val appExecutors: AppExecutors,
                        private val parser: JsonParser<HashMap<String, Array<String>>>) : SabaMobileRequest(), JsonParser<HashMap<String, Array<String>>> {
    private val actionsUrl = "/Saba/api/common/actions/mobileCompatibleActions"

    fun fetchActions(postBody: String): LiveData<Resource<HashMap<String, Array<String>>>> {
        return object : ComputableLiveData<Resource<HashMap<String, Array<String>>>>(appExecutors) {
            override fun compute(): Resource<HashMap<String, Array<String>>> {
                // This preset error is what compute returns if neither callback has assigned
                // result before sendRequest returns.
                var result: Resource<HashMap<String, Array<String>>> = Resource.error(Throwable("errorMessage"))
                sendRequest(
                        actionsUrl,
                        "POST",
                        postBody,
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
                                val actions = parse(response)
                                // A null map from the parser becomes an error Resource with no
                                // Throwable.
                                result = if (actions != null) Resource.success(actions)
                                else Resource.error(null)
                            }

                            override fun onError(t: Throwable) {
                                result = Resource.error(t)
                            }
                        })

                return result
            }
        }.liveData
    }

    /**
     * Delegates to the injected parser; when that parser is ActionsParser this never returns null.
     */
    override fun parse(json: String): HashMap<String, Array<String>>? {
        return parser.parse(json)
    }
}
