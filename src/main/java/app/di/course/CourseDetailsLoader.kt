/*
 * Loads a learner's requirer list for one course, caching the raw response so it can still be
 * shown offline. compute resolves the user id and fills the path template, then takes one of two
 * routes. With a network connection it sends a GET and, on success, stores the response under a
 * per-course key before parsing it. Without a connection it parses the cached text instead. Both
 * routes yield a success, empty or error Resource, computed on the executor given to
 * ComputableLiveData.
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
import app.model2.RequirerList
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.SecurePrefs

class CourseDetailsLoader(
    private val appExecutors: AppExecutors,
    private val parser: JsonParser<RequirerList>)
    : SabaMobileRequest(), JsonParser<RequirerList> {

    private val detailsPath = "/Saba/api/learning/heldlearningevent/learner/%MY_USER_ID%/sections:(requirers)?certificationid=%COURSE_ID%"
    /**
     * Gives the cache key for one course, so courseId "c7" gives COURSE_TOP_DETAILS_c7; the online
     * write and the offline read must use this same key.
     */
    private fun courseCacheKey(courseId: String) =
        "COURSE_TOP_DETAILS_$courseId"

    fun loadCourseDetails(courseId: String): LiveData<Resource<RequirerList>> {
        return object : ComputableLiveData<Resource<RequirerList>>(appExecutors) {
            override fun compute(): Resource<RequirerList> {

                val coursePath = detailsPath.replace("%COURSE_ID%",courseId)

                // Prefers the configured user id and falls back to the one held in SecurePrefs;
                // the !! throws if the chosen value is null.
                val userId = if (!TextUtils.isEmpty(
                        AppshellConfiguration.getInstance().userId
                    )
                )
                    AppshellConfiguration.getInstance().userId!!
                else
                    SecurePrefs.getInstance().getString("userId")!!

                val requestPath = coursePath.replace("%MY_USER_ID%",userId)

                // Returned unchanged if the online callback never assigns it.
                var dataObj = Resource.error<RequirerList>(Throwable("errorMessage"))

                if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
                    sendRequest(String.format(requestPath),
                        "GET",
                        null,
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

                                val cacheKey = courseCacheKey(courseId)
                                // The raw text is cached before parsing, so it is stored even when
                                // parsing then yields null.
                                SecurePrefs.getInstance().putString(cacheKey, response)
                                val result = this@CourseDetailsLoader.parse(response)

                                dataObj = if (result != null) {
                                    Resource.success(result as RequirerList)
                                } else {
                                    Resource.empty()
                                }
                            }

                            override fun onError(t: Throwable) {
                                dataObj = Resource.error(t)
                            }
                        })
                } else {
                    // No request is made offline. A missing or unparseable cached entry, or any
                    // exception while reading it, ends as an empty Resource, not an error; an
                    // online error never falls back to this cache.
                    var offlineData: RequirerList? = null
                    try {
                        val cached = SecurePrefs.getInstance()
                            .getString(courseCacheKey(courseId))
                        offlineData = parse(cached)
                    } catch (e: Exception) {
                        offlineData = null
                    }
                    dataObj = offlineData?.let { Resource.success(it) } ?: Resource.empty()
                }

                return dataObj
            }
        }.liveData
    }

    override fun parse(json: String): RequirerList? {
        return parser.parse(json)
    }
}
