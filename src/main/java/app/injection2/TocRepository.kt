/*
 * Builds a lazily computed LiveData holding the table of contents of one enrollment, fetched from
 * the learning enrollments endpoint on the executors given. The response string is handed to the
 * injected parser through the repository's own parse method. Whichever callback runs sets the
 * Resource that is returned.
 */
package app.injection2

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import app.model2.CourseAssignment

/**
 * Loads the table of contents of an enrollment from the server.
 */
class TocRepository(
    private val appExecutors: AppExecutors,
    private val parser: JsonParser<ArrayList<CourseAssignment>?>
) : SabaMobileRequest(), JsonParser<ArrayList<CourseAssignment>?> {

    private var url = "/Saba/api/learning/enrollments/toc/"

    override fun parse(json: String) = parser.parse(json)

    fun loadToc(objectId: String?): LiveData<Resource<ArrayList<CourseAssignment>>> =
        (object : ComputableLiveData<Resource<ArrayList<CourseAssignment>>>(appExecutors) {
            override fun compute(): Resource<ArrayList<CourseAssignment>> {

                // The ID is appended as is, so a null objectId becomes the text null in the path.
                val requestUrl = url + objectId
                var resource =
                    Resource.error<ArrayList<CourseAssignment>>(Throwable("errorMessage"))

                sendRequest(
                    String.format(requestUrl),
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
                            val model = this@TocRepository.parse(response)

                            // A null parse result leaves the initial error in place, so an
                            // unparsable body is reported as an error, not as empty.
                            if (model != null) {
                                resource = Resource.success(model)
                            }
                        }

                        override fun onError(t: Throwable) {
                            resource = Resource.error(t)
                        }
                    },
                )

                // This is whatever resource the callbacks set before sendRequest returns;
                // otherwise it is the initial error.
                return resource
            }
        }).liveData
}
