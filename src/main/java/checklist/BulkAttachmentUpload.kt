/*
 * Uploads a file stream as multipart form data to the bulk attachment endpoint of one held
 * checklist item, and publishes the raw response text as a LiveData resource. The result starts as
 * a placeholder error and is replaced by whichever callback sendRequest invokes before compute
 * returns.
 */
package checklist

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import java.io.InputStream

class BulkAttachmentUpload(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    private val path: String = "/Saba/api/platform/attachments/attachment/bulk/%s"

    fun uploadAttachments(heldChecklistItemId: String, uploadFileName: Array<String?>, imageInputStream: InputStream, fileType: String): LiveData<Resource<String>> {

        return object : ComputableLiveData<Resource<String>>(appExecutors) {
            override fun compute(): Resource<String> {

                var result = Resource.error<String>(Exception("errorMessage"))
                // The item id fills the single %s, so I7 gives
                // /Saba/api/platform/attachments/attachment/bulk/I7.
                val apiName = String.format(path, heldChecklistItemId)
                sendRequest(apiName, "POST", "", uploadFileName, imageInputStream, null, "multipart/form-data", true, fileType, null, false, true, object : ApiCallback {
                    override
                    fun onSuccess(response: String) {
                        // The response body is passed on unparsed.
                        result = Resource.success(response)
                    }

                    override
                    fun onError(t: Throwable) {
                        result = Resource.error(t)
                    }

                })

                return result
            }
        }.liveData
    }

}
