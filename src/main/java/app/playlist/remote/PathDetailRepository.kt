/*
 * Fetches a playlist's path detail with learner progress and publishes it as LiveData of
 * Resource<PlaylistItemResponse>. getPathDetail runs the inherited sendRequest inside
 * ComputableLiveData.compute on the given executors. The body is decoded through parse, which
 * hands it to the injected PathTrackParser. The outcome is success, empty when the parser returns
 * null, or error.
 */
package app.playlist.remote

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import app.playlist.PlaylistItemResponse

class PathDetailRepository(
    private val executors: AppExecutors,
    private val parser: PathTrackParser
) : SabaMobileRequest(), JsonParser<PlaylistItemResponse> {

    /**
     * Requests only page 1 with up to 200 items, and the IDs are inserted unencoded; ("p1","u9")
     * gives
     * "/Saba/api/learning/playlistservice/p1/getPathDetailWithProgress?learnerId=u9&pagenumber=1&pagesize=200".
     */
    fun buildPathDetailUrl(playlistID: String, learnerID: String): String {
        return "/Saba/api/learning/playlistservice/" +
                playlistID +
                "/getPathDetailWithProgress?learnerId=" +
                learnerID + "&pagenumber=1&pagesize=200"
    }

    override fun parse(json: String) = parser.parse(json)
    fun getPathDetail(playlistID: String,learnerID: String): LiveData<Resource<PlaylistItemResponse>> {

        return object : ComputableLiveData<Resource<PlaylistItemResponse>>(executors) {
            override fun compute(): Resource<PlaylistItemResponse> {
                // compute returns result right after sendRequest, so only a callback run before
                // sendRequest returns can change it; otherwise observers get this preset error.
                var result: Resource<PlaylistItemResponse> = Resource.error(Throwable("errorMessage"))
                sendRequest(buildPathDetailUrl(playlistID,learnerID), "GET", null, null, null, null,
                    "application/json", true, null, null, false, true,
                    object : ApiCallback {
                        override fun onSuccess(response: String) {
                            val pathResponse = parse(response)
                            result = if (pathResponse != null) Resource.success(pathResponse) else Resource.empty()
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
