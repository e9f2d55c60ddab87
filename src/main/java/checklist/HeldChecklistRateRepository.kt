/*
 * Rates one item of a held checklist by sending a PUT with an empty body. The URL is built from
 * the checklist, item and rate ids, and the outcome is exposed as LiveData of a Resource.
 */
package checklist

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource

class HeldChecklistRateRepository(
    private val appExecutors: AppExecutors
): SabaMobileRequest() {

    private val rateUrlFormat = "/Nimbus/api/common/heldchecklist/rate/%s/%s/%s"

    fun rateItem(heldChecklistId: String, heldChecklistItemId: String, heldChecklistRateId: String): LiveData<Resource<String>> {
        return object : ComputableLiveData<Resource<String>>(appExecutors) {
            override fun compute(): Resource<String> {
                var result: Resource<String> = Resource.error(Exception("errorMessage"))
                // The ids fill the three placeholders in order, so (c1, i2, r3) gives
                // /Nimbus/api/common/heldchecklist/rate/c1/i2/r3.
                val url = String.format(rateUrlFormat, heldChecklistId, heldChecklistItemId, heldChecklistRateId)

                sendRequest(
                    url,
                    "PUT",
                    "",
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
                            // The response body is discarded and success always carries the fixed
                            // string "success". Callers therefore learn only that the call went
                            // through.
                            result = Resource.success("success")
                        }

                        override fun onError(t: Throwable) {
                            result = Resource.error(t)
                        }
                    }
                )
                // If no callback ran before sendRequest returned, the placeholder error from above
                // is returned.
                return result
            }
        }.liveData
    }
}
