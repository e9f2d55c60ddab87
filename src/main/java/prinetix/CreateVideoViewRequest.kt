/*
 * Posts a create-view event for one video and exposes the outcome as LiveData. createView wraps
 * the call in a ComputableLiveData built with the given executors. Its compute sends a JSON POST
 * carrying the quoted content id and returns whatever the callback last stored. The stored result
 * starts as an error, so observers see that error unless a callback replaced it before sendRequest
 * returned.
 */
package prinetix

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import org.json.JSONObject

/**
 * Sends the create‑view event for a video.
 */
class CreateVideoViewRequest(
    private val executors: AppExecutors
) : SabaMobileRequest() {

    val endpoint: String = "/Saba/api/common/videouser/createview"

    fun createView(videoContentId: String): LiveData<Resource<String>> {
        return object : ComputableLiveData<Resource<String>>(executors) {
            /**
             * Declared on the anonymous object rather than inside compute, so the value survives
             * between compute runs; if a later run gets no callback, it returns the previous run's
             * outcome instead of the initial error.
             */
            var result: Resource<String> =
                Resource.ResourceFactory.error(Throwable("errorMessage"))

            override fun compute(): Resource<String> {
                // JSONObject.quote escapes the id and wraps it in double quotes, so an id of ab"c
                // is sent as "ab\"c" and cannot break the hand-built body.
                sendRequest(
                    endpoint,
                    "POST",
                    """{ "@type":"com.garrinix.common.DashBoardSearch", "videoContentId":${JSONObject.quote(videoContentId)}  }""",
                    null,
                    null,
                    null,
                    "application/json",
                    true,
                    null,
                    null,
                    false,
                    true,
                    object : app.core.ApiCallback {
                        override fun onSuccess(json: String) {
                            result = Resource.ResourceFactory.success(json)
                        }

                        override fun onError(t: Throwable) {
                            result = Resource.ResourceFactory.error(t)
                        }
                    }
                )
                // Reads the field only after sendRequest returns, so this picks up a callback's
                // value only if that callback ran before the return.
                return result
            }
        }.liveData
    }
}
