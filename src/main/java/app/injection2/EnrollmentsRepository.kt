/*
 * Builds a lazily computed LiveData of a user's enrollments. They are fetched from the learning
 * to-do endpoint when the device is online and a remote load is requested, and otherwise read from
 * an encrypted enrollment file on the device. Remote responses go through the injected parser,
 * which the repository also exposes as its own parse method. The local file is turned into beans
 * one JSON object at a time. Both paths yield a Resource: success with the list, empty when
 * nothing usable was found, or error.
 */
package app.injection2

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import com.garrinix.spc.bean.EnrollmentBean
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.EncryptedFileManager
import com.garrinix.util.SecurePrefs
import org.json.JSONArray
import org.json.JSONException

/**
 * Loads the enrollments of a user, from the server when online and remote loading is asked for,
 * otherwise from the locally stored enrollment list.
 */
class EnrollmentsRepository(
    private val appExecutors: AppExecutors,
    private val parser: JsonParser<ArrayList<EnrollmentBean>>,
) : SabaMobileRequest(), JsonParser<ArrayList<EnrollmentBean>> {

    /**
     * Endpoint template; compute fills the placeholder with the user ID and appends the
     * screen-class value right after the trailing ios_compatibility= parameter.
     */
    private var url =
        "/Saba/api/common/todocontroller/detail/%EMPLOYEE_ID%?context=learning&ios_compatibility="

    override fun parse(json: String): ArrayList<EnrollmentBean>? = parser.parse(json)

    fun getEnrollments(userID: String, isRemote: Boolean): LiveData<Resource<ArrayList<EnrollmentBean>>> =
        object : ComputableLiveData<Resource<ArrayList<EnrollmentBean>>>(appExecutors) {
            override fun compute(): Resource<ArrayList<EnrollmentBean>> {
                url = url.replace("%EMPLOYEE_ID%", userID)
                val screenSizeClass = AppshellConfiguration.getInstance().getScreenSizeClass()
                // Large and extra-large screen classes share one value and any other class passes
                // through unchanged, so androidXLarge yields
                // ios_compatibility=androidLargeAndAbove followed by the two fixed flags.
                val screenClass: String = when (screenSizeClass) {
                    "androidLarge", "androidXLarge" -> "androidLargeAndAbove"
                    else -> screenSizeClass
                }
                url += "$screenClass&show_rating_attributes=true&hide_courses_of_cert_curr=1"
                // Default result, returned unchanged when the remote branch runs and neither
                // callback has set a value by the time sendRequest returns.
                var resource: Resource<ArrayList<EnrollmentBean>> = Resource.error(Throwable("errorMessage"))

                if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext() && isRemote) {
                    sendRequest(
                        String.format(url),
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
                                val parsed = this@EnrollmentsRepository.parse(response)

                                // A response the parser cannot turn into a list gives an empty
                                // resource rather than an error.
                                resource = parsed?.let { Resource.success(it) } ?: Resource.empty()
                            }

                            override fun onError(t: Throwable) {
                                resource = Resource.error(t)
                            }
                        },
                    )
                } else {
                    // When offline, or when isRemote is false, the list comes from this file,
                    // decrypted using the user ID kept in SecurePrefs.
                    val localEnrollmentData =
                        AppshellConfiguration.getInstance().filesDirPath + "/enrollmentList.json"
                    val userIdString = SecurePrefs.getInstance().getString("userId")

                    val enrollmentListString = EncryptedFileManager.decryptFileContent(localEnrollmentData, userIdString)
                    if (enrollmentListString.isNullOrEmpty()) {
                        return Resource.empty()
                    }

                    // Any JSONException, from the array itself or from any element, discards the
                    // beans built so far and yields an empty resource.
                    try {
                        val jsonArray = JSONArray(enrollmentListString)
                        val enrollmentBeans = ArrayList<EnrollmentBean>()
                        for (i in 0 until jsonArray.length()) {
                            val jsonObject = jsonArray.getJSONObject(i)
                            enrollmentBeans.add(
                                EnrollmentBean().fromJson(jsonObject),
                            )
                        }

                        resource = Resource.success(enrollmentBeans)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        resource = Resource.empty()
                    }
                }

                return resource
            }
        }.liveData
}
