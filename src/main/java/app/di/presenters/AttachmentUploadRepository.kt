/*
 * Uploads one file to a check-in as a multipart POST and exposes the server's reply as LiveData.
 * uploadAttachment fills the path from the check-in id. It passes the file names, the input stream
 * and the file type to the inherited sendRequest. Its callback yields Resource.success with the
 * response text or Resource.error with the thrown error.
 */
package app.di.presenters

import androidx.lifecycle.LiveData
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import java.io.InputStream
import app.constants.SabaMobileRequest

class AttachmentUploadRepository(private val appExecutors: AppExecutors) : SabaMobileRequest() {
    val urlTemplate = "/Saba/api/performance/brilalor/%s/addAttachment"
    fun uploadAttachment(
        checkInId: String,
        uploadFileName: Array<String>,
        imageInputStream: InputStream,
        fileType: String,
    ): LiveData<Resource<String>> = object : ComputableLiveData<Resource<String>>(appExecutors) {

        override fun compute(): Resource<String>{
            // The result stays this preset error unless a callback replaces it before compute
            // returns; nothing in this method closes imageInputStream.
            var result: Resource<String> = Resource.error(Throwable("errorMessage"))
            // For example, checkInId "abc" gives
            // "/Saba/api/performance/brilalor/abc/addAttachment".
            val requestURL = String.format(urlTemplate, checkInId)
            sendRequest(requestURL, "POST", "", uploadFileName, imageInputStream, null,
                "multipart/form-data", true, fileType, null, false, true,
                object : ApiCallback {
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
