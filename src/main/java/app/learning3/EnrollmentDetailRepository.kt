/*
 * Loads the enrollment detail for one offering and turns it into a CourseDetail2. On success, the
 * same data is also kept in two places: the AppshellConfiguration cache and an encrypted JSON file
 * named after the offering id. The result reaches observers as a LiveData Resource computed on
 * appExecutors. Caching and writing both happen inside the success callback, before success is
 * set, so observers only see success after both steps have run.
 */
package app.learning3

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.EncryptedFileManager
import com.garrinix.util.SecurePrefs
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import app.model2.CourseDetail2
import app.constants.SabaMobileRequest
import org.json.JSONException
import org.json.JSONObject
import java.io.File

/**
 * Repository for Enrollment Detail API response
 */
@SuppressLint("ObsoleteSdkInt")
class EnrollmentDetailRepository(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    // Enrollment detail URL; %s is replaced with the offering id
    private val enrollmentUrlFormat: String = "/Acme/api/learning/enrollments/%s/sections:regdetail,classdetail,actions,learningassignments,instructors,accesscode,courserelatedinfo,attachments,mobilerelatedinfo"

    fun getEnrollment(offeringId: String): LiveData<Resource<CourseDetail2>> {
        return object : ComputableLiveData<Resource<CourseDetail2>>(appExecutors) {
            override fun compute(): Resource<CourseDetail2> {
                var resource: Resource<CourseDetail2> = Resource.error(Throwable("errorMessage"))

                // String.format fills the single %s. For example, offering "abc" gives
                // "/Acme/api/learning/enrollments/abc/sections:...".
                sendRequest(
                        String.format(enrollmentUrlFormat, offeringId),
                        "GET", null, null, null, null, "application/json", true, null, null, false, true, object : ApiCallback {
                    override fun onSuccess(response: String) {
                        val configuration: AppshellConfiguration = AppshellConfiguration.getInstance()
                        // The text "API_Failed_Error" drops the cached entry for this offering.
                        // Execution then falls through to JSONObject, which throws JSONException
                        // on that text, so the result is empty.
                        if ("API_Failed_Error".equals(response)) {
                            configuration.removeFromCache(offeringId)
                        }
                        try {
                            //Writing data to JSON File and Storing in Mobile
                            val data = JSONObject(response)
                            // If CourseDetail2 throws JSONException, the cache and the file are
                            // both left untouched and the result is empty.
                            val a2Bean = CourseDetail2(data)
                            configuration.putEnrollmentDetail(a2Bean)
                            // For example, offering "abc" is stored at filesDirPath/abc.json, so
                            // each fetch overwrites that offering's earlier file.
                            val filePath = AppshellConfiguration.getInstance().filesDirPath + File.separator + offeringId + ".json"
                            // data.toString() re-serializes the parsed object, so the file holds
                            // org.json's output rather than the raw response text. The content is
                            // encrypted with the stored "userId" value.
                            EncryptedFileManager.encryptFileContent(filePath, data.toString(), SecurePrefs.getInstance().getString("userId"))
                            resource = Resource.success(a2Bean)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            resource = Resource.empty()
                        }

                    }

                    override fun onError(t: Throwable) {
                        resource = Resource.error(t)
                    }
                })

                return resource
            }
        }.liveData
    }

}
