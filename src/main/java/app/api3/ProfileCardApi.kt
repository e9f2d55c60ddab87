/*
 * Looks up a user's profile card and reduces it to its guid field, exposed as LiveData of
 * Resource<String>. getProfileCard formats the user id into the path and runs one GET inside a
 * ComputableLiveData built with the given AppExecutors. compute returns whatever the ApiCallback
 * stored in the local result after sendRequest.
 */
package app.api3

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import org.json.JSONException
import org.json.JSONObject

class ProfileCardApi(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    /**
     * String.format replaces %s with the user id, so "u42" gives .../profilecard/u42.
     */
    private val path = "/Acme/api/common/profilecard/%s"

    fun getProfileCard(userId: String): LiveData<Resource<String>> {
        return object : ComputableLiveData<Resource<String>>(appExecutors) {
            override fun compute(): Resource<String> {
                // This default error stays in place when no callback runs before sendRequest
                // returns, and also when the body fails to parse.
                var result: Resource<String> =
                    Resource.ResourceFactory.error<String>(Throwable("errorMessage"))
                sendRequest(
                    String.format(path, userId),
                    "GET",
                    null,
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
                                val jsonObject = JSONObject(response)
                                if (jsonObject.has("guid")) {
                                    val guid = jsonObject.getString("guid")
                                    result = Resource.ResourceFactory.success(guid)
                                } else {
                                    // A JSON object without a guid key still counts as success
                                    // with an empty string, so callers must read "" as no guid.
                                    result = Resource.ResourceFactory.success("")
                                }
                            } catch (e: JSONException) {
                                // A body that is not a JSON object ends up here: the trace is
                                // printed and result keeps its default error.
                                e.printStackTrace()
                            }
                        }

                        override fun onError(t: Throwable) {
                            result = Resource.ResourceFactory.error(t)
                        }
                    }
                )
                return result
            }
        }.liveData
    }
}
