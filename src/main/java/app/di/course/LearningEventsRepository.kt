/*
 * Loads a course's learning-event details as a LiveData Resource. compute() fills the user and
 * course placeholders in the request path, then sends a GET when connected.
 * LearningEventsFetchCallback saves the raw reply under the course's cache key before parsing it.
 * When offline, compute() parses the text last saved under that key. A parse returning null
 * becomes an empty Resource on either path.
 */
package app.di.course

import android.text.TextUtils
import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import app.model2.CourseDetailBean
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.SecurePrefs

/**
 * Repository for syncing and persisting learning event data (course details)
 * between local cache and the remote API.
 */
class LearningEventsRepository(
    private val appExecutors: AppExecutors,
    private val parser: JsonParser<CourseDetailBean>
) : SabaMobileRequest(), JsonParser<CourseDetailBean> {
    /**
     * %COURSE_ID% and %MY_USER_ID% are literal placeholders replaced with String.replace, not
     * format specifiers.
     */
    private val learningEventsPath =
        "/Saba/api/learning/learningevents/%COURSE_ID%/sections:(*)?learnerId=%MY_USER_ID%&checkForCourseId=true"
    private val latestVersionQuery = "&getLatestVersion=true"

    /**
     * The same key is used for writing on success and for reading offline; course c1 gives
     * COURSE_DETAILS_c1.
     */
    private fun buildCacheKey(courseId: String): String {
        return "${"COURSE_DETAILS_"}$courseId"
    }

    fun getLearningEvents(
        courseId: String,
        includeLatestVersion: Boolean
    ): LiveData<Resource<CourseDetailBean>> {
        return object : ComputableLiveData<Resource<CourseDetailBean>>(appExecutors) {
            override fun compute(): Resource<CourseDetailBean> {
                // For course abc, user u1 and includeLatestVersion true, the path becomes
                // .../learningevents/abc/sections:(*)?learnerId=u1&checkForCourseId=true&getLatestVersion=true.
                // The user id comes from AppshellConfiguration, or else from SecurePrefs, and the
                // call throws if the saved one is null.
                val path = learningEventsPath.replace("%COURSE_ID%", courseId, false)
                    .replace(
                        "%MY_USER_ID%",
                        if (!TextUtils.isEmpty(AppshellConfiguration.getInstance().userId))
                            AppshellConfiguration.getInstance().userId!!
                        else
                            SecurePrefs.getInstance().getString("userId")!!, false ) +
                        if (includeLatestVersion) latestVersionQuery else ""
                // Left as an error if the callback has not set result by the time sendRequest
                // returns.
                var result: Resource<CourseDetailBean> =
                    Resource.ResourceFactory.error(Throwable("errorMessage"))
                if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
                    sendRequest(
                        String.format(path),
                        "GET",
                        null, null, null, null,
                        "application/json",
                        true, null, null, false, true,
                        LearningEventsFetchCallback(this@LearningEventsRepository, courseId) {
                            result = it
                        }
                    )
                } else {
                    // No exception handling wraps this cache read and parse, so anything they
                    // throw leaves compute.
                    val parsed = parse(
                        SecurePrefs.getInstance().getString(buildCacheKey(courseId))
                    )
                    result = if (parsed != null)
                        Resource.ResourceFactory.success<CourseDetailBean>(parsed)
                    else
                        Resource.ResourceFactory.empty<CourseDetailBean>()
                }
                return result
            }
        }.getLiveData()
    }

    override fun parse(json: String): CourseDetailBean? = parser.parse(json)

    class LearningEventsFetchCallback(
        private val repository: LearningEventsRepository,
        private val courseId: String,
        private val onResult: (Resource<CourseDetailBean>) -> Unit
    ) : ApiCallback {
        override fun onSuccess(response: String) {
            // The reply is stored before parsing, so even text the parser rejects is saved and
            // later read back offline.
            SecurePrefs.getInstance()
                .putString(repository.buildCacheKey(courseId), response)
            val parsed = repository.parse(response)
            val result = if (parsed != null)
                Resource.ResourceFactory.success<CourseDetailBean>(parsed)
            else
                Resource.ResourceFactory.empty<CourseDetailBean>()
            onResult(result)
        }

        override fun onError(t: Throwable) {
            onResult(Resource.ResourceFactory.error<CourseDetailBean>(t))
        }
    }
}
