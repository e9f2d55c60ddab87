/*
 * Gives the course detail screen one entry point to course, offering, registration, payment and
 * attachment data, and nearly every method forwards its arguments unchanged to LearningRepository
 * and returns that repository's LiveData. getEnrollmentBean is the only method with its own logic:
 * it builds a computed LiveData that searches stored enrollments through appExecutors.
 * isChecklistCompleted asks the checklist repository and returns a Boolean directly rather than a
 * LiveData. The public MutableLiveData fields are never written in this class and hold state
 * shared between the screen and whoever posts into them.
 */
package app.inject.course

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import app.core.Resource2
import app.providers.ChecklistRepositoryRetro
import lanrovo.LanroVoBean
import com.garrinix.screens.learning.course.data.AddToPlanRequest
import com.garrinix.screens.learning.course.data.AttachmentModel
import com.garrinix.screens.learning.course.data.LearningRepository
import com.garrinix.spc.bean.EnrollmentBean
import com.garrinix.util.EnrollmentUtils
import attachments.SabaMessage
import app.model2.CourseAssignment
import app.model2.CourseDetailBean
import app.model2.CatalogItem
import app.model2.RequirerList
import app.model2.OrderMetaBean
import app.model2.SearchResults3
import java.util.Date

class CourseDetailViewModel constructor(private val courseDetailRepository: LearningRepository,
                                        private val appExecutors: AppExecutors,
                                        private val checklistRepositoryRetro: ChecklistRepositoryRetro):ViewModel() {

    /**
     * This and the next five fields are written and read from outside; no method here touches
     * them.
     */
    val statusLiveData: MutableLiveData<String> = MutableLiveData<String>()
    val messageLiveData: MutableLiveData<String?> = MutableLiveData<String?>()
    val enrollLiveData: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val alertLiveData: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val registeredLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val courseIdLiveData: MutableLiveData<String> = MutableLiveData<String>()

    fun addToPlan(identifier: String, date: Date?, requestType: AddToPlanRequest.REQUEST_TYPE): LiveData<Resource<SabaMessage>> {
        return courseDetailRepository.addToPlan(identifier, date, requestType)
    }

    /**
     * Each call creates a new ComputableLiveData, so every caller receives its own lookup rather
     * than a shared cached one.
     */
    fun getEnrollmentBean(regId: String): LiveData<EnrollmentBean?> {
        return object : ComputableLiveData<EnrollmentBean?>(appExecutors) {
            override fun compute(): EnrollmentBean? {
                // The stored enrollment for regId is tried first; the full list is loaded only
                // when that lookup returns null.
                var enrollmentBean: EnrollmentBean? = EnrollmentUtils.getStoredEnrollment(regId)
                if (enrollmentBean == null) {
                    val enrollmentBeans: List<EnrollmentBean> = EnrollmentUtils.getInstance().loadEnrollments()
                    enrollmentBean = EnrollmentUtils.findEnrollmentById(regId, enrollmentBeans)
                }
                // Null when neither the stored lookup nor the loaded list holds an enrollment with
                // this id.
                return enrollmentBean
            }
        }.liveData
    }

    fun getCourseAttachments(courseId: String): LiveData<Resource2<AttachmentModel>> {
        return courseDetailRepository.getAttachments(courseId)
    }

    /**
     * Unless the caller passes its own count, 1000 is sent to the repository.
     */
    fun getCourseEvents(courseId: String, count: Short = 1000): LiveData<Resource<SearchResults3>> {
        return courseDetailRepository.fetchLearningSummary(courseId,count)
    }

    fun fetchLearningSessions(courseId: String): LiveData<Resource<List<LanroVoBean>>> {
        return courseDetailRepository.fetchLearningSessions(courseId)
    }

    fun fetchLearningVersion(courseId: String, isLatest: Boolean): LiveData<Resource<CourseDetailBean>> {
        return courseDetailRepository.fetchLearningVersion(courseId, isLatest)
    }

    fun fetchLearningDetail(courseId: String): LiveData<Resource<RequirerList>> {
        return courseDetailRepository.fetchLearningDetail(courseId)
    }

    fun fetchOfferingDetails(offeringId: String): LiveData<Resource<CatalogItem>> {
        return courseDetailRepository.fetchOfferingDetails(offeringId)
    }

    fun fetchOfferings(): LiveData<Resource<OrderMetaBean>> {
        return courseDetailRepository.fetchOfferings()
    }

    /**
     * regId may be null.
     */
    fun fetchRegistrations(regId: String?): LiveData<Resource<ArrayList<CourseAssignment>>> {
        return courseDetailRepository.fetchRegistrations(regId)
    }

    /**
     * Unlike the other methods this returns its answer directly, so the work happens on the
     * calling thread.
     */
    fun isChecklistCompleted(checklistId: String, userId: String): Boolean {
        return checklistRepositoryRetro.isChecklistCompleted(checklistId, userId)
    }

    fun fetchEmployeeOfferings(empId: String, offeringsId: String): LiveData<Resource<List<String>>> {
        return courseDetailRepository.fetchEmployeeOfferings(empId, offeringsId)
    }

    fun fetchStatus(flag: Short): LiveData<Resource<String>> {
        return courseDetailRepository.fetchStatus(flag)
    }

    /**
     * Every nullable argument, including warningsToIgnore, is passed through unchanged; any
     * defaults are left to the repository.
     */
    fun registerClass(classId: String?, isWalkin: Boolean, partId: String?, walkinLearnerId: String?, warningsToIgnore: Array<String>?, forceRegister: Boolean): LiveData<Resource<SabaMessage>> {
        return courseDetailRepository.registerClass(classId, isWalkin, partId, walkinLearnerId, warningsToIgnore, forceRegister)
    }

    /**
     * orderType, postData and requestType may be null and are forwarded as given, with paymentType
     * always required.
     */
    fun submitPayment(orderId: String, orderType: Int?, postData: String?, requestType: String?, paymentType: Int): LiveData<Resource<SabaMessage>> {
        return courseDetailRepository.submitPayment(orderId, orderType, postData, requestType, paymentType)
    }
}
