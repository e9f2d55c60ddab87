/*
 * Posts a comment on a held checklist item and returns the server's response text as LiveData
 * computed on the app executors. The text is first wrapped by encodeComment, which sits in the
 * companion object so it can be used without an instance.
 */
package checklist

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource

class PostComment(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    companion object {
        /**
         * Escapes backslashes before quotes so that the backslashes added for quotes are not
         * doubled, then turns each newline into a backslash followed by n. For example, hi, then a
         * line break, then there gives ["list",["hi\nthere"]].
         */
        fun encodeComment(comment: String): String {
            // Escape backslashes and quotes so the comment stays one JSON string
            val escaped = comment.replace("\\", "\\\\").replace("\"", "\\\"")
            return "[\"list\",[\"" + escaped.replace("\n".toRegex(), "\\\\n") + "\"]]"
        }
    }

    private val path: String = "/Saba/api/common/heldchecklist/%s/%s/comment"

    fun postComment(heldChecklistId: String, heldChecklistItemId: String, postData: String): LiveData<Resource<String>> {

        return object : ComputableLiveData<Resource<String>>(appExecutors) {
            override fun compute(): Resource<String> {

                var result = Resource.error<String>(Exception("errorMessage"))
                val apiName = String.format(path, heldChecklistId, heldChecklistItemId)
                sendRequest(apiName, "POST", encodeComment(postData), null, null, null, "application/json", true, null, null, false, true, object : ApiCallback {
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

}
