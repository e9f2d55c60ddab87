/*
 * Follows or unfollows a playlist and reports the outcome as LiveData<Resource<Any>>. follow POSTs
 * a JSON body to baseUrl + "follow", and unfollow sends a DELETE to baseUrl + "unfollow/" + the ID
 * with no body. Both run through requestLiveData, which calls sendRequest inside
 * ComputableLiveData.compute on the executors. The response body is ignored, so any success
 * carries the string "success".
 */
package app.playlist.remote

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import org.json.JSONArray
import org.json.JSONObject

class PlaylistFollowRepository(
    private val executors: AppExecutors) : SabaMobileRequest() {

    private val baseUrl = "/Saba/api/learning/playlistservice/"

    /**
     * follow selects both the method and whether body is sent; a body passed with follow=false is
     * dropped.
     */
    private fun requestLiveData(follow: Boolean, url: String, body: String? = null): LiveData<Resource<Any>> {
        return object : ComputableLiveData<Resource<Any>>(executors) {
            override fun compute(): Resource<Any> {
                // Stays the preset error unless a callback runs before sendRequest returns.
                var result: Resource<Any> = Resource.error(Throwable("errorMessage"))
                sendRequest(url, if (follow) "POST" else "DELETE", if (follow) body else null, null, null, null,
                    "application/json", true, null, null, false, true,
                    object : ApiCallback {
                        override fun onSuccess(response: String) {
                            result = Resource.success("success")
                        }

                        override fun onError(t: Throwable) {
                            result = Resource.error(t)
                        }
                    })
                return result
            }
        }.liveData
    }

    /**
     * Builds the tagged form ["list",[{...}]], the same shape the parsers strip, holding one
     * LearningRequirement whose source and assignee are both the learner.
     */
    private fun buildFollowBody(learnerID: String, playListID: String) =
        JSONArray().apply {
            // put(0, ...) on the empty array fills index 0, so "list" comes first and the nested
            // array is appended at index 1.
            put(0, "list")
            put(JSONArray().apply {
                put(JSONObject().apply {
                    put("@type", "LearningRequirement")
                    put("required", true)
                    // org.json's put with a null value removes the key, so targetDate is absent
                    // from the output rather than written as null.
                    put("targetDate", null)
                    put("source", JSONObject().apply {
                        put("@type", "com.garrinix.party.person.entity.EmployeeReference")
                        put("id", learnerID)
                    })
                    put("assignee", JSONObject().apply {
                        put("@type", "com.garrinix.party.person.entity.EmployeeReference")
                        put("id", learnerID)
                    })
                    put("learningEvent", JSONObject().apply {
                        put("@type", "com.garrinix.playlist.entity.PlaylistReference")
                        put("id", playListID)
                    })
                })
            })
        }.toString()

    /**
     * "abc" gives "/Saba/api/learning/playlistservice/unfollow/abc".
     */
    private fun buildUnfollowUrl(unfollowID: String) = "$baseUrl" + "unfollow/" + "$unfollowID"

    fun follow(learnerID: String, playListID: String): LiveData<Resource<Any>> {
        return requestLiveData(follow = true, url = "${baseUrl}follow", body = buildFollowBody(learnerID, playListID))
    }

    fun unfollow(currActivityId: String): LiveData<Resource<Any>> {
        return requestLiveData(follow = false, url = buildUnfollowUrl(currActivityId))
    }
}
