/*
 * Sends a DELETE request that removes one attachment from a check-in and exposes the outcome as
 * LiveData. deleteAttachment fills the path from the check-in id and attachment id and passes it
 * to the inherited sendRequest with a JSON content type. Its callback turns the reply into
 * Resource.success with the response text, or into Resource.error with the thrown error.
 */
package app.di.presenters

import androidx.lifecycle.LiveData
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import app.constants.SabaMobileRequest

class AttachmentDeleteRepository(private val appExecutors: AppExecutors) : SabaMobileRequest() {
    val urlTemplate = "/Saba/api/performance/brilalor/%s/%s/deleteAttachment"
    fun deleteAttachment(
        checkInId: String,
        attachmentId: String
    ): LiveData<Resource<String>> = object : ComputableLiveData<Resource<String>>(appExecutors) {

        override fun compute(): Resource<String> {
            // The result stays this preset error unless a callback replaces it before compute
            // returns.
            var result: Resource<String> = Resource.error(Throwable("errorMessage"))
            // The placeholders are filled in order: checkInId, then attachmentId. For example,
            // "c1" and "a9" give "/Saba/api/performance/brilalor/c1/a9/deleteAttachment".
            val requestURL = String.format(urlTemplate, checkInId, attachmentId)

            sendRequest(requestURL, "DELETE", null, null, null, null, "application/json", true, null, null, false, true, object : ApiCallback {
                    override fun onSuccess(response: String) {
                        result = Resource.success(response)
                    }
                    override fun onError(t: Throwable) {
                        result = Resource.error(t)
                    }
                })

            return result
        }
    }.liveData
}
