/*
 * Gives callers one entry point for every video network call. Each method wraps a fresh request
 * object in a NetworkOnlyBoundResource and returns its getResult(). The request object is created
 * inside createCall, so the request and its LiveData exist only once that call is made. The
 * repository holds no state of its own beyond the executors, which it passes to every request.
 */
package prinetix

import app.core.AppExecutors
import app.core.NetworkOnlyBoundResource
import app.model2.LearningItemBean
import org.json.JSONObject

class VideoRepository(private val appExecutors: AppExecutors) {

    fun createView(videoContentId: String) =
        object : NetworkOnlyBoundResource<String>() {
            override fun createCall() =
                CreateVideoViewRequest(appExecutors).createView(videoContentId)
        }.getResult()


    /**
     * vendorType is placed into the endpoint's query string, while the video id goes into the POST
     * body built here.
     */
    fun getVideoSessionToken(vendorType: String, videoContentId: String) =
        object : NetworkOnlyBoundResource<LearningItemBean>() {
            // The id is escaped through JSONObject.quote; playerFrameId and context are fixed
            // values sent with every token request.
            override fun createCall() =
                VideoSessionTokenRequest(appExecutors, VideoSessionTokenParser())
                    .requestSessionToken(vendorType,
                        """{"videoId":${JSONObject.quote(videoContentId)},"playerFrameId":"ext-gen1786","context":"SOCIAL"}""")
        }.getResult()

    /**
     * Takes no arguments because the event checked is fixed in MetricEventAllowedRequest's
     * endpoint.
     */
    fun checkMetricEventAllowed() =
        object : NetworkOnlyBoundResource<String>() {
            override fun createCall() =
                MetricEventAllowedRequest(appExecutors)
                    .checkMetricEventAllowed()
        }.getResult()


    fun trackActivity(resourceId: String, action: String) =
        object : NetworkOnlyBoundResource<String>() {
            override fun createCall() =
                TrackActivityRequest(appExecutors)
                    .trackActivity(resourceId, action)
        }.getResult()


    /**
     * Parameters pass straight through in the same order; for the UPDATE action, videoMetaId must
     * be non-null or the body carries no id.
     */
    fun updateContentUsage(
        action: String,
        videoContentId: String,
        resourceId: String,
        videoContentMetaId: String,
        duration: String,
        completionStatus: Int,
        videoMetaId: String?
    ) = object : NetworkOnlyBoundResource<String>() {
        override fun createCall() =
            UpdateContentUsageRequest(appExecutors).updateContentUsage(
                action, videoContentId, resourceId, videoContentMetaId, duration, completionStatus, videoMetaId
            )
    }.getResult()
}
