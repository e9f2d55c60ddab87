/*
 * Fetches comments from a caller-given endpoint and returns a Resource directly instead of
 * LiveData, so the request runs on the caller's thread. fetchComments sends a GET through the
 * inherited sendRequest and decodes the body with the injected parser via parse. The result is
 * success, empty when the parser returns null, or error.
 */
package app.playlist.remote

import com.garrinix.screens.playlist.data.model.PlaylistCommentResponse
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.JsonParser
import app.core.Resource

class PlaylistCommentRepository(
    private val parser: JsonParser<PlaylistCommentResponse>
) : SabaMobileRequest(), JsonParser<PlaylistCommentResponse> {

    override fun parse(json: String) = parser.parse(json)


    fun fetchComments(endPointUrl: String): Resource<PlaylistCommentResponse> {
        // Only a callback run before sendRequest returns can replace this preset error.
        var resource: Resource<PlaylistCommentResponse> = Resource.error(Throwable("errorMessage"))
        sendRequest(endPointUrl, "GET", null, null, null, null, "application/json", true, null, null, false, true, object : ApiCallback {
            override fun onSuccess(response: String) {
                val commentResponse = parse(response)
                resource = if (commentResponse != null) Resource.success(commentResponse) else Resource.empty()
            }

            override fun onError(t: Throwable) {
                resource = Resource.error(t)
            }
        })
        return resource
    }
}
