/*
 * Loads a course's attachments as a LiveData Resource, fetching them over the network when
 * connected and falling back to a copy cached in SecurePrefs otherwise. The online path sends a
 * GET and hands the reply to AttachmentFetchCallback, which stores the raw JSON under the course's
 * cache key before parsing it through the injected parser. The offline path reads that same key
 * back. On both paths a parsed model becomes success and a null parse becomes empty.
 */
package app.di.course

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import com.garrinix.screens.learning.course.data.AttachmentModel
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.SecurePrefs

class AttachmentRepository(
    private val appExecutors: AppExecutors,
    private val parser: JsonParser<AttachmentModel>
) : SabaMobileRequest(), JsonParser<AttachmentModel> {

    private val attachmentsPath = "/Saba/api/platform/attachments?ownerId=%s&skipCert=true"

    /**
     * Used by both the online writer and the offline reader, so both touch one entry; course c1
     * maps to COURSE_DETAILS_ATTACHMENTS_c1.
     */
    private fun buildCacheKey(courseId: String): String {
        return "${"COURSE_DETAILS_ATTACHMENTS_"}$courseId"
    }

    fun getAttachments(courseId: String): LiveData<Resource<AttachmentModel>> =
        object : ComputableLiveData<Resource<AttachmentModel>>(appExecutors) {
            override fun compute(): Resource<AttachmentModel> {
                // This preset error is what gets returned if the callback has not assigned result
                // by the time sendRequest returns.
                var result: Resource<AttachmentModel> =
                    Resource.ResourceFactory.error(Throwable("errorMessage"))
                if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
                    sendRequest(
                        String.format(attachmentsPath, courseId),
                        "GET",
                        null, null, null, null,
                        "application/json",
                        true, null, null, false, true,
                        AttachmentFetchCallback(this@AttachmentRepository, courseId) {
                            result = it
                        }
                    )
                } else {
                    var parsed: AttachmentModel? = null
                    // Any exception from the read or the parse, including having no cached entry,
                    // is swallowed and ends in an empty Resource rather than an error.
                    try {
                        val cached = SecurePrefs.getInstance()
                            .getString(buildCacheKey(courseId))
                        parsed = parse(cached)
                    } catch (e: Exception) {
                    }
                    result = if (parsed != null)
                        Resource.ResourceFactory.success<AttachmentModel>(parsed)
                    else
                        Resource.ResourceFactory.empty<AttachmentModel>()
                }
                return result
            }
        }.getLiveData()

    override fun parse(json: String): AttachmentModel? = parser.parse(json)

    class AttachmentFetchCallback(
        private val repository: AttachmentRepository,
        private val courseId: String,
        private val onResult: (Resource<AttachmentModel>) -> Unit
    ) : ApiCallback {
        override fun onSuccess(response: String) {
            SecurePrefs.getInstance()
                .putString(repository.buildCacheKey(courseId), response)
            val parsed = repository.parse(response)
            val result = if (parsed != null)
                Resource.ResourceFactory.success<AttachmentModel>(parsed)
            else
                Resource.ResourceFactory.empty<AttachmentModel>()
            onResult(result)
        }

        override fun onError(t: Throwable) {
            // The received throwable becomes the cause of a new Throwable instead of being passed
            // on directly.
            onResult(Resource.ResourceFactory.error<AttachmentModel>(Throwable(t)))
        }
    }
}
