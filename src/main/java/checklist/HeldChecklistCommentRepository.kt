/*
 * Posts a comment on a held checklist. postComment formats the URL, wraps the text with
 * buildPayload and sends it from inside a ComputableLiveData. Its compute returns either the
 * server's raw response text or the error passed to the callback.
 */
package checklist

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource

class HeldChecklistCommentRepository(
    private val appExecutors: AppExecutors
): SabaMobileRequest() {

    private val commentUrlFormat = "/Nimbus/api/common/heldchecklist/%s/comment"

    fun postComment(heldChecklistId: String, postData: String): LiveData<Resource<String>> {
        return object : ComputableLiveData<Resource<String>>(appExecutors) {
            override fun compute(): Resource<String> {
                // This stays the result unless a callback runs before sendRequest returns.
                var result: Resource<String> = Resource.error(Exception("errorMessage"))
                val url = String.format(commentUrlFormat, heldChecklistId)

                sendRequest(
                    url,
                    "POST",
                    buildPayload(postData),
                    null,
                    null,
                    null,
                    "application/json",
                    true,
                    null,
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
                    }
                )
                return result
            }
        }.liveData
    }

    companion object {
        // Wraps the comment in the server's typed list format
        fun buildPayload(comment: String): String {
            // Backslashes are escaped first so that the backslashes added for quotes and newlines
            // are not doubled. For example, the text a"b, a newline and then c becomes
            // ["list",["a\"b\nc"]], with a literal backslash before the n.
            val formattedComment = comment
                .replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace(Regex("\n"), "\\\\n")
            return "[\"list\",[\"$formattedComment\"]]"
        }
    }
}
