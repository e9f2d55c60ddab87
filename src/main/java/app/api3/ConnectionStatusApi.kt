/*
 * Asks the server whether a connection status flag is enabled for one target person and exposes
 * the answer as LiveData of Resource<Boolean>. getConnectionStatus wraps a single GET in a
 * ComputableLiveData built with the given AppExecutors. The ApiCallback overwrites a local result,
 * and compute returns that result once sendRequest returns.
 */
package app.api3

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import com.garrinix.util.LogUtil
import org.json.JSONArray

class ConnectionStatusApi(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    /**
     * The target id is appended to this prefix as is, so "u42" makes the URL end with
     * targetPersonId=u42.
     */
    private val path = "/Acme/api/platform/mobile/connectionStatus?targetPersonId="

    fun getConnectionStatus(targetUserId: String): LiveData<Resource<Boolean>> {
        return object : ComputableLiveData<Resource<Boolean>>(appExecutors) {
            override fun compute(): Resource<Boolean> {
                // This default is returned unchanged if neither callback has set result by the
                // time sendRequest returns.
                var result: Resource<Boolean> =
                    Resource.ResourceFactory.error<Boolean>(Throwable("errorMessage"))
                sendRequest(
                    path + targetUserId,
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
                            LogUtil.log("Response", response)
                            val jsonResponce = JSONArray(response)
                            // The code expects a top-level array whose element 1 is an array with
                            // an object at index 0, so [x, [{"enabled":true}]] gives
                            // success(true). Any other shape makes these getters throw
                            // JSONException, which is not caught here.
                            val responseEvent = jsonResponce.getJSONArray(1).getJSONObject(0)
                            val enabled = responseEvent.getBoolean("enabled")
                            result = Resource.ResourceFactory.success(enabled)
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
