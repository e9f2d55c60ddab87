/*
 * Sends a note body to the server as a create or an update and reports the reply as LiveData
 * holding a Resource. sendNote builds a new NoteRequestTask for each call. The task's compute
 * picks the method and URL template from actionType, fills the template with the id, and passes
 * the body through the companion's performRequest into the inherited sendRequest. The callback
 * replaces a preset error result with either the success response or the reported throwable.
 */
package app.inject.repo

import androidx.lifecycle.LiveData

import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import app.handler.RemainingTimeFormatter

import java.io.InputStream
import java.util.HashMap

class NoteRequest(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    /**
     * These are held per instance, and NoteRequestTask reads them through the getters below.
     */
    private val createNoteUrl = CREATE_NOTE_URL
    private val updateNoteUrl = UPDATE_NOTE_URL

    fun getCreateNoteUrl(): String {
        return createNoteUrl
    }

    fun getUpdateNoteUrl(): String {
        return updateNoteUrl
    }

    fun sendNote(id: String, actionType: Int, postData: String): LiveData<Resource<String>> {
        return NoteRequestTask(actionType, this,
                id, postData, appExecutors).liveData
    }

    /**
     * A background task that creates (action type 1) or updates a note
     *
     */
    class NoteRequestTask(private val actionType: Int,
                          private val noteRequest: NoteRequest,
                          private val id: String,
                          private val postData: String,
                          appExecutors: AppExecutors
    )
        : ComputableLiveData<Resource<String>>(appExecutors) {
        companion object {

            /** Forwards to the protected request method of the base class. */
            fun performRequest(noteRequest: NoteRequest, url: String, requestMethod: String
            , postData: String, keys: Array<String>?, fileStream: InputStream?
            , fileName: RemainingTimeFormatter?, mimeType: String, eventTracking: Boolean
            , jwt: String?, sessionObject: HashMap<String, String>?, addUrl: Boolean
            , addToStats: Boolean, callback: ApiCallback?) {
                noteRequest.sendRequest(url, requestMethod,
                       postData, keys, fileStream, fileName,
                        mimeType, eventTracking, jwt, sessionObject, addUrl
                , addToStats, callback)
            }
        }

        override fun compute(): Resource<String> {
            val method: String
            val url: String
            // An actionType of 1 means create with POST; every other value, including 0 or 2,
            // means update with PUT.
            if (actionType == 1) {
                method = "POST"
                url = noteRequest.getCreateNoteUrl()
            } else {
                method = "PUT"
                url = noteRequest.getUpdateNoteUrl()
            }

            // This stays an error unless a callback runs before performRequest returns, because
            // the value is read right after that call.
            var result: Resource<String> = Resource.error(Throwable("errorMessage"))

            // For id "42" and actionType 1, the path becomes
            // /Saba/api/performance/conversation/createNote/42. The arguments are positional, so
            // their order must follow sendRequest's parameter list.
            NoteRequest.NoteRequestTask.performRequest(noteRequest,
                    String.format(url, id), method, postData,
                    null, null, null,
                    "application/json", true, null, null, false
                    , true
                    , object : ApiCallback {

                        override fun onSuccess(response: String) {
                            result = Resource.success(response)
                        }

                        override fun onError(t: Throwable) {
                            result = Resource.error(t)
                        }
                    })

            return result
        }
    }

    companion object {
        /**
         * Each %s is replaced by the note id in compute.
         */
        private const val CREATE_NOTE_URL = "/Saba/api/performance/conversation/createNote/%s"
        private const val UPDATE_NOTE_URL = "/Saba/api/performance/conversation/updateNote/%s"
    }
}
