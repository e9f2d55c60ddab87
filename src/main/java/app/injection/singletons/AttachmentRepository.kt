/*
 * Sends a course's attachment list to the bulk attachment endpoint as a multipart POST and exposes
 * the response as a LiveData of Resource. uploadAttachments fills the course id into the path. The
 * callback passed to executeWithListFiles stores either the raw response text or the error in a
 * local. compute returns that local once the call comes back.
 */
package app.injection.singletons

import androidx.lifecycle.LiveData
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import app.course.models.MultipleAttachmentModel
import app.constants.SabaMobileRequest
import java.util.ArrayList

/** Uploads attachments for a course as multipart form data. */
class AttachmentRepository(
    private val appExecutors: AppExecutors
) : SabaMobileRequest() {

    private val attachmentsPath = "/Acme/api/platform/attachments/attachment/bulk/%s"

    fun uploadAttachments(
        courseId: String,
        listOfAttachments: ArrayList<MultipleAttachmentModel>
    ): LiveData<Resource<String>> =
        object : ComputableLiveData<Resource<String>>(appExecutors) {
            override fun compute(): Resource<String> {
                // If neither callback runs, the result is an error with the message "errorMessage".
                var resource: Resource<String> = Resource.error(Exception("errorMessage"))
                // The id replaces %s, so courseId "42" gives
                // /Acme/api/platform/attachments/attachment/bulk/42.
                val postData = String.format(attachmentsPath, courseId)
                executeWithListFiles(
                    postData,
                    "POST",
                    "",
                    null,
                    null,
                    null,
                    "multipart/form-data",
                    true,
                    null,
                    null,
                    false,
                    true,
                    object : ApiCallback {
                        override fun onSuccess(response: String) {
                            resource = Resource.success(response)
                        }

                        override fun onError(t: Throwable) {
                            // The callback's own throwable is kept as it is, not swapped for a
                            // localized message, so callers see its message.
                            resource = Resource.error(t)
                        }

                    },
                    true,
                    listOfAttachments
                )
                return resource
            }
        }.getLiveData()

 }
