/*
 * Deletes one attachment by id with an HTTP DELETE and reports the outcome as LiveData of a
 * Boolean resource computed on the app executors. Success is true whatever the body holds, and
 * failure carries the callback's Throwable.
 */
package checklist

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource

class DeleteAttachment(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    private val path: String = "/Saba/api/platform/attachments/content/%s"

    fun deleteAttachment(attachmentId: String): LiveData<Resource<Boolean>> {

        return object : ComputableLiveData<Resource<Boolean>>(appExecutors) {
            override fun compute(): Resource<Boolean> {

                // This placeholder is returned if sendRequest returns without having called either
                // callback.
                var result = Resource.error<Boolean>(Throwable("errorMessage"))
                // For example, id A9 gives /Saba/api/platform/attachments/content/A9.
                val url = String.format(path, attachmentId)
                sendRequest(url, "DELETE", null, null, null, null, "application/json", true, null, null, false, true, object : ApiCallback {
                    override fun onSuccess(response: String) {
                        result = Resource.success(true)
                    }

                    override fun onError(t: Throwable) {
                        result = Resource.error(t)
                    }

                })
                return result
            }
        }.liveData
    }
}
