/*
 * Loads course actions for a set of IDs and publishes them as LiveData of
 * Resource<ActionListResponse>. getCourseActions builds the query URL and runs a GET through the
 * inherited sendRequest inside ComputableLiveData.compute on the executors. It decodes the body
 * with the injected ActionListParser. That parser's own refIDs, not the ids argument here, decide
 * which keys are read, so the two must agree for actions to appear.
 */
package app.playlist.remote

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import app.playlist.action.ActionListResponse

class PlaylistCourseActionRepository(
    private val executors: AppExecutors,
    private val parser: ActionListParser
) : SabaMobileRequest(), JsonParser<ActionListResponse> {

    override fun parse(json: String): ActionListResponse? = parser.parse(json)

    /**
     * Values are inserted without URL encoding, and context comes before certificationId;
     * ("a,b","c1","X") gives "...playlistCourseAction?ids=a,b&context=X&certificationId=c1".
     */
    private fun courseActionUrl(ids: String, certificationId: String, context: String) =
        "/Saba/api/learning/learningevents/playlistCourseAction?ids=$ids&context=$context&certificationId=$certificationId"

    fun getCourseActions(ids: String,
                         certificationId: String,
                         context: String): LiveData<Resource<ActionListResponse>> {

        return object : ComputableLiveData<Resource<ActionListResponse>>(executors) {
            override fun compute(): Resource<ActionListResponse> {
                // Stays the preset error unless a callback runs before sendRequest returns; a
                // parser null becomes empty, not error.
                var result: Resource<ActionListResponse> = Resource.error(Throwable("errorMessage"))
                sendRequest(courseActionUrl(ids, certificationId, context), "GET", null, null, null, null,
                    "application/json", true, null, null, false, true,
                    object : ApiCallback {
                        override fun onSuccess(response: String) {
                            val actionListResponse = parse(response)
                            result = if (actionListResponse != null) Resource.success(actionListResponse) else Resource.empty()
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
