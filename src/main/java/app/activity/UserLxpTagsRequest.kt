/*
 * Fetches the user LXP tag list as an array of strings exposed as LiveData. fetchUserTags runs a
 * GET to one fixed endpoint inside a ComputableLiveData on the given executors. The callback
 * parses the body with the injected parser and stores a Resource, which compute returns once
 * sendRequest is back.
 */
package app.activity

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource

class UserLxpTagsRequest(
    private val appExecutors: AppExecutors,
    private val jsonParser: JsonParser<Array<String>?>
) : SabaMobileRequest(),
    app.core.JsonParser<Array<String>?> {
    /**
     * The injected parser may return null, which is why every Resource here holds a nullable
     * array.
     */
    fun fetchUserTags(
    ): LiveData<Resource<Array<String>?>> {
        return object : ComputableLiveData<Resource<Array<String>?>>(appExecutors) {
            override fun compute(): Resource<Array<String>?>? {
                // Starts as an error, so a request that reports nothing before sendRequest returns
                // still yields an error.
                var data: Resource<Array<String>?>? =
                    Resource.error(Throwable("errorMessage"))
                sendRequest(
                    GET_USER_LXP_TAGS,
                    "GET",
                    null, null, null, null, "application/json", true, null, null, false, true,
                    object : ApiCallback {
                        override fun onSuccess(response: String) {
                            val userLXPTags: Array<String>? = parse(response)
                            data = if (userLXPTags != null) {
                                Resource.success(userLXPTags)
                            } else {
                                // A null parse yields loading rather than error, while an empty
                                // array still counts as success.
                                Resource.loading()
                            }
                        }

                        override fun onError(t: Throwable) {
                            data = Resource.error(t)
                        }
                    })
                return data
            }
        }.liveData
    }

    override fun parse(json: String): Array<String>? {
        return jsonParser.parse(json)
    }

    companion object {
        private const val GET_USER_LXP_TAGS = "/Saba/api/common/lxp/tag/getUserLXPTags"
    }
}
