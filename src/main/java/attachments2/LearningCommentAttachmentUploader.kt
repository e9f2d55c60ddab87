/*
 * Sends a learning comment with an optional attachment as a multipart POST and publishes the
 * response string as LiveData. It follows the plain attachment upload but calls
 * sendRequestWithCallbacks, passing an extra true flag and the caller's form fields. Its input
 * stream may be null. compute returns whatever the callback stored in the local result.
 */
package attachments2

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import java.io.InputStream
import java.util.HashMap

class LearningCommentAttachmentUploader(private val appExecutors: AppExecutors): SabaMobileRequest() {

    private val urlTemplate: String = "/Saba/api/learning/enrollments/commentAndAttachment/%s"

    fun uploadCommentAttachment(
        regModId: String,
        uploadFileName: Array<String>,
        imageInputStream: InputStream?,
        fileType: String,
        multiFormData : HashMap<String, String?>
    ): LiveData<Resource<String>> {

        return object : ComputableLiveData<Resource<String>>(appExecutors) {
            protected override fun compute(): Resource<String> {

                // This stays an IllegalStateException when neither callback runs before
                // sendRequestWithCallbacks returns, so a silent call still surfaces as an error
                // rather than a success.
                var result: Resource<String> = Resource.error(IllegalStateException("No response received"))
                val url: String = String.format(urlTemplate, regModId)

                sendRequestWithCallbacks(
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
                            result = Resource.success(response)
                        }

                        override fun onError(t: Throwable) {
                            result = Resource.error(t)
                        }
                    }, true,
                    multiFormData
                )

                return result
            }

        }.liveData
    }
}
