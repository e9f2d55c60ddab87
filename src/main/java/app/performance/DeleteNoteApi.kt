/*
 * Deletes a note by sending an HTTP DELETE to a URL built from the note id, and reports the
 * outcome as LiveData of a Resource.
 */
package app.performance

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource

class DeleteNoteApi(private val executors : AppExecutors) : SabaMobileRequest() {
    val urlTemplate = "/Saba/api/performance/conversation/deleteNote/%s"
    fun deleteNote(noteId : String):  LiveData<Resource<Any>>{
        return object  : ComputableLiveData<Resource<Any>>(executors){
            override fun compute(): Resource<Any> {
                // Unless a callback replaces it before sendRequest returns, this error is what the
                // LiveData receives.
                var resource : Resource<Any> = Resource.error(Throwable("errorMessage"))
                val url: String = String.format(urlTemplate, noteId)
                sendRequest(url, "DELETE", null, null, null, null,
                    "application/json", true, null, null, false, true, object :
                        ApiCallback {
                        // The response body is ignored, so for this call an empty Resource means
                        // the delete succeeded rather than that data is missing.
                        override fun onSuccess(response: String) {
                            resource = Resource.empty()
                        }

                        override fun onError(t: Throwable) {
                            resource = Resource.error(t)
                        }

                    }
                )
                return resource
            }
        }.liveData
    }

}
