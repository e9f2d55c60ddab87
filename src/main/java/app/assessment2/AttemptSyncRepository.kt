/*
 * Sends attempt data to the server as a JSON PUT on a background executor and exposes the outcome
 * as LiveData of a Resource. The event value picks the endpoint and is also echoed back as the
 * success payload, and the response body is ignored.
 */
package app.assessment2

import androidx.lifecycle.LiveData
import com.garrinix.util.AppContext
import com.garrinix.util.LogUtil
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource

internal class AttemptSyncRepository(
    private val executors: AppExecutors
) : SabaMobileRequest() {

    companion object {
        private const val syncAttemptPath = "/Saba/api/content/attempt/syncAttemptData"
        private const val resetAttemptPath = "/Saba/api/content/attempt/resetAttempt"
    }

    fun sendAttemptData(
        postData: String,
        event: String
    ): LiveData<Resource<String>> {
        return object : ComputableLiveData<Resource<String>>(executors) {
            override fun compute(): Resource<String> {
                // This value is returned unchanged if neither callback fires before sendRequest
                // returns, because result is read right after the call.
                var result: Resource<String> = Resource.error(Throwable("errorMessage"))
                // Only the exact string "RESET_CLICK" selects the reset endpoint; every other
                // event, including case variants, goes to the sync endpoint.
                val url = if (event == "RESET_CLICK") resetAttemptPath else syncAttemptPath
                sendRequest(
                    url,
                    "PUT",
                    postData,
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
                        override fun onSuccess(responseString: String) {
                            result = Resource.success(event)
                        }

                        override fun onError(throwable: Throwable) {
                            // Falls back to the localized action-failed text when the throwable
                            // carries no message.
                            result =
                                Resource.error(Throwable(throwable.message ?: AppContext.context.getString(R.string.res_actionFailed)))
                        }
                    }
                )
                LogUtil.logLong("result--------------", result.toString())
                return result
            }
        }.liveData
    }
}
