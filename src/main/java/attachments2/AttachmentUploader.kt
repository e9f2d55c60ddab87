/*
 * Uploads one file for a registration module as a multipart POST and exposes the outcome as
 * observable LiveData. The id is formatted into the URL template, and ComputableLiveData runs
 * compute with the supplied executors. The ApiCallback writes into a local result, which compute
 * returns once sendRequest comes back.
 */
package attachments2

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import java.io.InputStream

class AttachmentUploader(private val appExecutors: AppExecutors): SabaMobileRequest() {

    private val urlTemplate: String = "/Saba/api/platform/attachments/attachment/%s"

    fun uploadAttachment(
        regModId: String,
        uploadFileName: Array<String>,
        imageInputStream: InputStream,
        fileType: String
    ): LiveData<Resource<String>> {

        return object : ComputableLiveData<Resource<String>>(appExecutors) {
            override fun compute(): Resource<String> {

                // Observers get this preset error if sendRequest returns before either callback
                // has run.
                var result: Resource<String> = Resource.error(Exception("errorMessage"))
                // For example, regModId "42" gives "/Saba/api/platform/attachments/attachment/42".
                val url: String = String.format(urlTemplate, regModId)

                sendRequest(
                    url,
                    "POST",
                    "",
                    uploadFileName,
                    imageInputStream,
                    null,
                    "multipart/form-data",
                    true,
                    fileType,
                    null,
                    false,
                    true,
                    object : ApiCallback {
                        override fun onSuccess(response: String) {
                            // The raw response text is passed through without parsing.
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


}
