/*
 * Gathers the instructor class network operations and exposes them as LiveData results and a
 * Paging Flow. Most methods wrap a freshly built request object in NetworkOnlyBoundResource and
 * return its getResult. The two session status methods drive a MediatorLiveData by hand, so they
 * can reshape errors and detach their source once it settles. The paged class list delegates to
 * InstructorClassPagingSource over the injected InstructorClassListAPIService. Delivery status
 * updates post a JSON body that buildDeliveryStatusJson assembles as text.
 */
package app.di.basic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.attendance.AccessCodeParser
import app.attendance.AccessCodeRequest
import app.attendance.BulkAttendanceRequest
import app.classstatus.ClassStatusApi
import app.classstatus.IncompleteSessionLearnersRequest
import app.classstatus.InstructorClassDetailParser
import app.classstatus.InstructorClassDetailRequest
import app.classstatus.LearnerResultsStatusRequest
import app.classstatus.OfferingStatusChangeRequest
import app.classstatus.StringListParser
import app.core.AppExecutors
import app.core.Error
import app.core.Loading
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.core.Resource2
import app.core.Success
import app.instructor.classlist.InstructorClassPagingSource
import com.garrinix.R
import com.garrinix.screens.admin.instructor.instructorClassDetail.data.InstructorClassDetailBean
import com.garrinix.screens.admin.instructor.instructorClassList.data.InstructorClassBean
import com.garrinix.util.AppContext
import com.garrinix.util.LogUtil
import kotlinx.coroutines.flow.Flow
import app.model2.JsonUtils
import app.model2.LocalizedDate
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class InstructorClassRepository(
    private val appExecutors: AppExecutors,
    private val apiService: InstructorClassListAPIService
) {
    /**
     * Posts bulk attendance for the session and exposes a single loading-then-result sequence
     * through a MediatorLiveData.
     */
    fun fetchSessionStatusWithFallback(
        instructorId: String,
        classId: String,
        sessionId: String
    ): LiveData<Resource2<String>> {
        val merged = MediatorLiveData<Resource2<String>>()
        // Observers see a loading state right away, before the attendance request emits anything.
        merged.value = Resource2.Factory.loading(null)

        val attendanceLive = BulkAttendanceRequest(appExecutors)
            .postAttendance(instructorId, classId, sessionId)

        // The source is removed on the first Success or Error, so only one final result is
        // forwarded and later emissions from the request are ignored.
        merged.addSource(attendanceLive) { res ->
            if (res !is Loading) merged.removeSource(attendanceLive)
            when (res) {
                is Success -> {
                    merged.value = Resource2.Factory.success(res.data)
                }
                is Error -> {
                    // The error text is expected to be a JSON object; when it fails to parse, the
                    // localized request_error string is used instead.
                    val errorMessage = try {
                        JsonUtils.getString2("errorMessage", JSONObject(res.message))
                    } catch (_: JSONException) {
                        AppContext.getContext().getString(R.string.request_error)
                    }
                    merged.value = Resource2.Factory.error(errorMessage!!, null)
                }
                is Loading -> {
                    // ignore, already loading
                }
            }
        }
        return merged
    }

    fun fetchSessionStatusLive(
        instructorId: String,
        classId: String,
        sessionId: String
    ): LiveData<Resource2<String>> {
        val merged = MediatorLiveData<Resource2<String>>()
        merged.value = Resource2.Factory.loading(null)

        // Works the same way as fetchSessionStatusWithFallback but is driven by access code
        // generation, and error messages pass through without JSON parsing.
        val accessCodeLive = AccessCodeRequest(appExecutors, AccessCodeParser())
            .generateAccessCode(instructorId, classId, sessionId)

        merged.addSource(accessCodeLive) { res ->
            if (res !is Loading) merged.removeSource(accessCodeLive)
            when (res) {
                is Success -> {
                    merged.value = Resource2.Factory.success(res.data)
                }
                is Error -> {
                    merged.value = Resource2.Factory.error(res.message, null)
                }
                is Loading -> {
                    // ignore, already loading
                }
            }
        }
        return merged
    }

    fun getClassDetail(
        classId: String,
    ): LiveData<Resource2<InstructorClassDetailBean>> {
        // The request object is built inside createCall, so each call to getClassDetail constructs
        // its own request and parser.
        return object :
            NetworkOnlyBoundResource<InstructorClassDetailBean>() {
            override fun createCall(): LiveData<Resource<InstructorClassDetailBean>> {
                return InstructorClassDetailRequest(appExecutors, InstructorClassDetailParser())
                    .fetchClassDetail(classId)
            }
        }.getResult()
    }

    fun getVleStatus(
        vleExtId: String,
        vleProvID: String,
        learnerId: String,
        offeringId: String
    ): LiveData<Resource2<String>> {
        return object :
            NetworkOnlyBoundResource<String>() {
            override fun createCall(): LiveData<Resource<String>> {
                return InstructorClassDetailRequest(appExecutors, InstructorClassDetailParser())
                    .fetchLaunchUrl(vleExtId, vleProvID, learnerId, offeringId)
            }
        }.getResult()
    }

    fun checkClassCompleted(classId: String): LiveData<Resource2<Boolean>> {
        return object : NetworkOnlyBoundResource<Boolean>() {
            override fun createCall(): LiveData<Resource<Boolean>> {
                return LearnerResultsStatusRequest(appExecutors)
                    .fetchResultsStatus(classId)
            }
        }.getResult()
    }


    fun getClassIds(classId: String): LiveData<Resource2<ArrayList<String>>> {
        return object :
            NetworkOnlyBoundResource<ArrayList<String>>() {
            override fun createCall(): LiveData<Resource<ArrayList<String>>> {
                return IncompleteSessionLearnersRequest(appExecutors, StringListParser())
                    .fetchIncompleteLearners(classId)
            }
        }.getResult()
    }

    fun getClassListPaging(
        postBody: String,
        sortType: Int
    ): Flow<PagingData<InstructorClassBean>> {
        // Pager invokes this factory whenever it needs a new PagingSource, such as after
        // invalidation. A PagingSource cannot be reused once invalidated, so each invocation
        // builds a new one with the same body and sort.
        val source = { InstructorClassPagingSource(apiService, postBody, sortType) }
        // pageSize sets the load size that Pager requests; enablePlaceholders lets the list show
        // null slots for items not yet loaded when the source reports counts.
        val config =
            PagingConfig(pageSize = 5, enablePlaceholders = true)
        // A null initial key leaves the choice of the first page to InstructorClassPagingSource.
        return Pager(config, null) { source() }.flow
    }

    fun getClassRawStatus(classId: String): LiveData<Resource2<Any>> {
        return object : NetworkOnlyBoundResource<Any>() {
            override fun createCall(): LiveData<Resource<Any>> {
                return OfferingStatusChangeRequest(appExecutors)
                    .changeStatus(classId)
            }
        }.getResult()
    }

    fun updateDeliveryStatus(
        classId: String,
        statusType: String,
        date: LocalizedDate?,
        map: HashMap<String, String>?
    ): LiveData<Resource2<Int>> {
        return object : NetworkOnlyBoundResource<Int>() {
            override fun createCall(): LiveData<Resource<Int>> {
                val api = ClassStatusApi(appExecutors)
                // The audit reason is read from the map for the JSON body, and the whole map is
                // also forwarded to changeClassStatus.
                return api.changeClassStatus(
                    statusType,
                    classId,
                    buildDeliveryStatusJson(
                        statusType,
                        date,
                        map?.get("auditReason")
                    ),
                    map
                )
            }
        }.getResult()
    }

    private fun buildDeliveryStatusJson(
        statusType: String?,
        date: LocalizedDate?,
        auditReason: String?
    ): String {
        // If date is null in the delivered case, startDate stays empty and the posted time becomes
        // an empty string.
        var startDate: String? = ""
        val string: String?
        string = if (auditReason == null || auditReason.length == 0) {
            "\"\"\n"
        } else {
            // JSONObject.quote adds surrounding quotes and escapes characters such as quotes and
            // backslashes, so a reason like He said "no" becomes "He said \"no\"". A null or empty
            // reason becomes an empty JSON string.
            JSONObject.quote(auditReason) + "\n"
        }
        // Kotlin's equals on a nullable receiver returns false for null, so a null statusType
        // falls through to the empty result.
        if (statusType.equals("kCancelledStatus")) {
            // The cancelled body always sends an empty auditReason and ignores both the date and
            // the computed reason string.
            return "{\n" +
                    "  \"@type\": \"com.garrinix.learning.services.offering.DeliveryStatusDetail\",\n" +
                    "  \"actionName\": \"" + statusType + "\",\n" +
                    "  \"doCreateOfferingRequest\": false,\n" +
                    "  \"auditReason\": \"\"\n" +
                    "}"
        } else if (statusType.equals("kDeliveredStatus")) {
            if (date != null) {
                startDate = date.dateString
                // When dateString is missing, date.date is formatted instead; Date reads it as
                // epoch milliseconds, and it is written as yyyy-MM-dd in the device's default
                // locale.
                if (startDate == null) {
                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    startDate = sdf.format(Date(date.date))
                }
            }
            LogUtil.logLong("post", startDate)
            // The reason string already ends with a newline, so it is appended directly before the
            // closing brace.
            return "{\n" +
                    "  \"@type\": \"com.garrinix.learning.services.offering.DeliveryStatusDetail\",\n" +
                    "  \"actionName\": \"" + statusType + "\",\n" +
                    "  \"deliveryDate\": { \n" +
                    "    \"@type\": \"date\",\n" +
                    "    \"time\": \"" + startDate + "\"\n" +
                    "  },\n" +
                    "  \"doCreateOfferingRequest\": false,\n" +
                    "  \"auditReason\": " + string +
                    "}"
        }
        // Any status other than kCancelledStatus or kDeliveredStatus produces an empty body.
        return ""
    }
}
