/*
 * Requests a playback session token for one video from a vendor-specific endpoint.
 * requestSessionToken wraps a ComputableLiveData whose compute formats the vendor into the URL,
 * POSTs the caller's prepared body, and on success runs the reply through parse. parse simply
 * delegates to the injected VideoSessionTokenParser. A successful HTTP call therefore always
 * yields a success Resource, even when the parser flagged an error inside the bean, so callers
 * must inspect the bean's active flag and group. Network failures instead yield an error Resource
 * carrying the Throwable.
 */
package prinetix

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import com.garrinix.util.LogUtil
import app.model2.LearningItemBean

/**
 * Requests a session token for a video‑vendor video.
 */
class VideoSessionTokenRequest(
    private val executors: AppExecutors,
    private val parser: VideoSessionTokenParser
) : SabaMobileRequest(), JsonParser<LearningItemBean> {

    /**
     * The single %s is filled with the vendor type, e.g. vendor X gives
     * ...getVideoSessionToken?videovendor=X; the value is inserted without URL-encoding.
     */
    val endpoint =
        "/Saba/api/content/marketplace/videovendor/getVideoSessionToken?videovendor=%s"

    /**
     * Lets this request act as a JsonParser while keeping the mapping logic in the injected
     * parser.
     */
    override fun parse(json: String): LearningItemBean = parser.parse(json)

    /**
     * postBody must already be valid JSON; it is sent unchanged, and VideoRepository builds it.
     */
    fun requestSessionToken(vendorType: String, postBody: String): LiveData<Resource<LearningItemBean>> {
        return object : ComputableLiveData<Resource<LearningItemBean>>(executors) {
            override fun compute(): Resource<LearningItemBean> {
                // Local to compute, so each run starts from this error and never returns an
                // earlier run's outcome.
                var result = Resource.ResourceFactory.error<LearningItemBean>(Throwable("errorMessage"))
                val response = String.format(endpoint, vendorType)
                sendRequest(
                    response,
                    "POST",
                    postBody,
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
                        override fun onSuccess(json: String) {
                            // The parser catches JSONException itself, so malformed text still
                            // produces a bean here; failure shows only through its fields.
                            val parsed = parse(json)
                            result = Resource.ResourceFactory.success(parsed)
                        }

                        override fun onError(t: Throwable) {
                            result = Resource.ResourceFactory.error(t)
                        }
                    }
                )
                LogUtil.logLong("result--------------", result.toString())
                return result
            }
        }.liveData
    }
}
