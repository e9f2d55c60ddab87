/*
 * Loads the sections of a held learning event for one learner, filtered by certification, as a
 * LiveData of Resource<Course>. compute sends a GET and turns the callback result into success for
 * a parsed course, empty when the injected parser returns null, or error.
 */
package learning.remote

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import app.model2.Course

class LearnerSectionsRequest constructor(private val appExecutors: AppExecutors,
                                         private val parser: JsonParser<Course>):
    SabaMobileRequest(),
    JsonParser<Course> by parser {

    /**
     * The sections path requests the basicdetail, percentcompleted and requirers fields.
     */
    private val urlFormat: String = "/Portal/api/learning/heldlearningevent/learner/%s/sections:(basicdetail,percentcompleted,requirers)?certificationid=%s"

    fun fetchSections(certId: String, empId: String): LiveData<Resource<Course>> {
        return object : ComputableLiveData<Resource<Course>>(appExecutors) {
            override fun compute(): Resource<Course> {
                // Returned as it stands if no callback has set a value before sendRequest returns.
                var heldCertification: Resource<Course> = Resource.error(Throwable("errorMessage"))

                // The order is empId then certId, the reverse of the parameters. For example,
                // empId "e1" and certId "c9" give
                // ".../learner/e1/sections:(...)?certificationid=c9".
                val formattedUrl: String = String.format(urlFormat, empId, certId)
                sendRequest(
                    formattedUrl, "GET", null, null, null, null,
                    "application/json", true, null, null, false, true, object : ApiCallback {

                        override fun onSuccess(data: String) {

                            val course: Course? = parse(data)
                            heldCertification = if (course != null) {
                                Resource.success(course)

                            } else {
                                Resource.empty()
                            }

                        }

                        override fun onError(error: Throwable) {
                                heldCertification = Resource.error(error)
                        }
                    }
                )
                return heldCertification
            }

        }.liveData
    }
}
