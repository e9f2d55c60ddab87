/*
 * Requests the status of a list of courses for the learner whose id is stored under "userId" in
 * SecurePrefs, and exposes the returned map as LiveData. getCourseStatus's compute, run through
 * the app executors, builds a JSON body from the courses' object ids, POSTs it with sendRequest,
 * and returns what CourseStatusCallback left in a shared Ref holder. The holder starts as an
 * error, which is what observers get if no callback overwrites it.
 */
package app.search

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import com.garrinix.util.SecurePrefs
import kotlin.jvm.internal.Ref
import search.di.SearchResultBean

class CourseStatusApi(private val appExecutors: AppExecutors,
                      private val parser: JsonParser<HashMap<String, String>>)
    : SabaMobileRequest(), JsonParser<HashMap<String, String>> {

    private val courseStatusUrl = "/Portal/api/learning/course/getcoursestatus?learnerId="

    class CourseStatusCallback(private val api: CourseStatusApi,
                               private val result: Ref.ObjectRef<Resource<HashMap<String, String>>>) : ApiCallback {
        /**
         * Unlike the other search callbacks, a null parse result writes nothing, so the preset
         * error stays and observers see an error rather than an empty result.
         */
        override fun onSuccess(response: String) {
            val data = api.parse(response)
            if (data != null) {
                result.element = Resource.success(data)
            }
        }

        override fun onError(t: Throwable) {
            result.element = Resource.error(t)
        }
    }

    fun getCourseStatus(courseList: List<SearchResultBean>): LiveData<Resource<HashMap<String, String>>> {
        return object : ComputableLiveData<Resource<HashMap<String, String>>>(appExecutors) {
            override fun compute(): Resource<HashMap<String, String>> {
                // The learner id is appended to the query without URL encoding.
                val url = courseStatusUrl + SecurePrefs.getInstance().getString("userId")
                // The body has the form ["list",["id1","id2"]]: each object id in quotes, with a
                // comma after every one but the last. Beans with ids a and b give
                // ["list",["a","b"]]; an empty list gives ["list",[]].
                val builder = StringBuilder("[\"list\",[")
                val size = courseList.size
                val courseResourceId = courseList.size

                for (it in 0 until courseResourceId) {
                    builder.append("\"")
                    builder.append(courseList[it].objectId)
                    builder.append("\"")

                    if (it != size - 1) {
                        builder.append(",")
                    }
                }
                builder.append("]]")
                val result = Ref.ObjectRef<Resource<HashMap<String, String>>>()
                result.element = Resource.error(Throwable("errorMessage"))

                sendRequest(url,
                        "POST",
                        builder.toString(),
                        null, null,
                        null, "application/json",
                        true, null, null,
                        false, true,
                        CourseStatusCallback(this@CourseStatusApi, result))

                // Whatever the callback wrote by the time sendRequest returned is handed to the
                // LiveData.
                return result.element
            }
        }.liveData
    }

    override fun parse(json: String): HashMap<String, String>? {
        return parser.parse(json)
    }
}
