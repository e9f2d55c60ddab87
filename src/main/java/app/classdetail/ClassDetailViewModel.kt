/*
 * Exposes class-detail data to a screen by handing most calls straight to the class-detail
 * repository and returning its LiveData unchanged, so the caller observes the repository's result
 * directly. Some flows keep state in the ViewModel itself: regIdTrigger drives
 * enrollmentDetailsResult through switchMap, and fetchEnrollmentDetails resolves an EnrollmentBean
 * off the main thread and stores it in enrollment. Approval submissions are collected in
 * viewModelScope, and each emitted result lands in approvalResults. The meeting-URL and checklist
 * repositories each serve one call.
 */
package app.classdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.core.Resource
import app.core.Resource2
import app.providers.ChecklistRepositoryRetro
import attachments.SabaMessage
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistSyncStatus
import com.garrinix.screens.learning.class_detail.model.LearnerEvaluationModel
import com.garrinix.screens.learning.class_detail.request.CertificateTemplateReferenceModel
import com.garrinix.screens.learning.course.data.AttachmentModel
import com.garrinix.spc.bean.EnrollmentBean
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.EnrollmentUtils
import lanrovo.LanroVoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.model2.CatalogItem
import app.model2.ContentInfo
import app.model2.CourseDetail2
import app.model2.CourseDetailBean
import app.model2.OrderMetaBean
import repo.UrlRepository

/**
 * ViewModel for managing the state and data operations for a specific class detail.
 * Handles data fetching, enrollment management, course approvals, and order placements.
 *
 * @param classDetailRepository The repository responsible for class-related data operations.
 * @param sabaMeetingRepository The repository responsible for Saba Meeting/URL related data operations.
 * @param checklistRepositoryRetro The repository responsible for checklist data operations.
 */
class ClassDetailViewModel(
    private val classDetailRepository: ClassDetailRepository,
    private val sabaMeetingRepository: UrlRepository,
    private val checklistRepositoryRetro: ChecklistRepositoryRetro
) : ViewModel() {
    var shouldRefresh: Boolean = false

    /**
     * Within this class only fetchEnrollmentDetails fills this. It starts with no value, so
     * observers get nothing until that lookup finishes, and they get null when no source knows the
     * registration.
     */
    val enrollment: MutableLiveData<EnrollmentBean> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * submitCourseApprovalActionForTeamMember writes to this. approvalResults below is the same
     * mutable object, not a read-only view.
     */
    private val _approvalResults: MutableLiveData<Resource2<String>> = MutableLiveData()
    val approvalResults: MutableLiveData<Resource2<String>> = _approvalResults

    val inProgress: MutableLiveData<Boolean> = MutableLiveData(false)

    var selectedRegId: String = ""
    var selectedOfferingId: String = ""

    val regIdTrigger = MutableLiveData<String>()

    /**
     * Each new value set on regIdTrigger drops the previous source and observes a fresh repository
     * LiveData for that id. Values must be non-null because of the !! assertion. Nothing is
     * emitted until regIdTrigger first gets a value.
     */
    val enrollmentDetailsResult = regIdTrigger.switchMap { id -> loadEnrollmentDetails(id!!) }

    /**
     * Forwards the registration id to the repository's validateMeetingUrl. This is the only source
     * that feeds enrollmentDetailsResult.
     */
    private fun loadEnrollmentDetails(regId: String): LiveData<Resource<String>> {
        return classDetailRepository.validateMeetingUrl(regId)
    }

    /**
     * Searches three places in a fixed order and stops at the first hit: the app-shell
     * configuration, the stored enrollment, then a search by id through every enrollment from
     * loadEnrollments. It returns null when all three miss. fetchEnrollmentDetails runs it on
     * Dispatchers.IO.
     */
    private fun findEnrollmentBean(regId: String): EnrollmentBean? {
        var enrollmentBean = AppshellConfiguration.getInstance().getEnrollment(regId)
        if (enrollmentBean == null) {
            enrollmentBean = EnrollmentUtils.getStoredEnrollment(regId)
        }
        if (enrollmentBean == null) {
            val enrolls = EnrollmentUtils.getInstance().loadEnrollments()
            enrollmentBean = EnrollmentUtils.findEnrollmentById(regId, enrolls)
        }
        return enrollmentBean
    }

    fun fetchOfferingDetails(offeringId: String): LiveData<Resource<CourseDetail2>> {
        return classDetailRepository.fetchOfferingDetails(offeringId)
    }

    fun fetchOfferingInfo(offeringId: String): LiveData<Resource<CatalogItem>> {
        return classDetailRepository.fetchOfferingSettings(offeringId)
    }

    fun fetchDetail(id: String, fetchType: Short): LiveData<Resource<SabaMessage>> {
        return classDetailRepository.fetchClassById(id, fetchType)
    }

    fun fetchOrderMeta(): LiveData<Resource<OrderMetaBean>> {
        return classDetailRepository.fetchOrderMeta()
    }

    fun fetchRegistrationStatus(regId: String): LiveData<Resource<String>> {
        return classDetailRepository.fetchRegistrationStatus(regId)
    }

    fun fetchMeetingUrl(url: String): LiveData<Resource2<String>> {
        return sabaMeetingRepository.loadUrl(url)
    }

    fun fetchFlaggedItems(flag: Short): LiveData<Resource<String>> {
        return classDetailRepository.fetchEnrollmentStatus(flag)
    }

    fun registerLearner(classId: String?, isWalkin: Boolean, partId: String?, walkinLearnerId: String?, warningsToIgnore: Array<String>?, forceRegister: Boolean): LiveData<Resource<SabaMessage>> {
        return classDetailRepository.registerLearner(classId, isWalkin, partId, walkinLearnerId, warningsToIgnore, forceRegister)
    }

    /**
     * Makes the same repository call as refreshOffering, but passes the flag as false and supplies
     * customValues. refreshOffering passes true and leaves the third argument at its default.
     */
    fun fetchCustomizedOffering(offeringId: String, customValues: HashMap<String, String>?): LiveData<Resource2<Any>> {
        return classDetailRepository.loadOfferingData(offeringId, false, customValues)
    }

    /**
     * Nothing is returned. Every value the repository flow emits replaces approvalResults in turn,
     * not only the last one. Collection runs in viewModelScope on the main dispatcher, which
     * allows the direct value assignment, and it stops when the ViewModel is cleared.
     */
    fun submitCourseApprovalActionForTeamMember(appliedParams: HashMap<String, String>?, courseId: String, approvalActionString: String) {
        viewModelScope.launch {
            classDetailRepository.submitCourseApprovalForTeamMember(appliedParams, courseId, approvalActionString)
                .collect { result ->
                    _approvalResults.value = result
                }
        }
    }

    fun submitOrder(orderId: String, orderType: Int?, postData: String?, requestType: String?, paymentType: Int): LiveData<Resource<SabaMessage>> {
        return classDetailRepository.placeOrder(orderId, orderType, postData, requestType, paymentType)
    }

    /**
     * Unlike fetchEnrollmentDetails, this returns the repository's LiveData and leaves the
     * enrollment field untouched.
     */
    fun fetchEnrollment(regId: String): LiveData<EnrollmentBean> {
        return classDetailRepository.getEnrollment(regId)
    }

    fun refreshOffering(offeringId: String): LiveData<Resource2<Any>> {

        return classDetailRepository.loadOfferingData(offeringId, true)
    }

    fun checkCertificateEligibility(offeringActionId: String, learnerId: String, certificateTemplateId: String): LiveData<Resource2<Boolean>> {
        return classDetailRepository.checkCertificateAvailable(offeringActionId, learnerId, certificateTemplateId)
    }

    fun submitEnrollmentPost(regId: String, postBody: String, customValues: HashMap<String, String>?): LiveData<Resource<String>> {
        return classDetailRepository.submitCustomValues(regId, postBody, customValues)
    }

    fun submitOrderMeta(orderMetaBean: OrderMetaBean): LiveData<Resource<SabaMessage>> {
        return classDetailRepository.submitOrderMeta(orderMetaBean)
    }

    /**
     * The lookup runs on Dispatchers.IO inside async. await resumes in viewModelScope's
     * main-thread context, so enrollment.value is set on the main thread, as LiveData requires. A
     * null result is stored as it is. Repeated calls start independent coroutines, and whichever
     * finishes last sets the value.
     */
    fun fetchEnrollmentDetails(regId: String) {
        viewModelScope.launch {
            val abc = async(Dispatchers.IO) {
                findEnrollmentBean(regId)
            }
            enrollment.value = abc.await()
        }
    }

    fun fetchLearnerEvaluations(regId: String, userId: String): LiveData<Resource2<List<LearnerEvaluationModel>>> {
        return classDetailRepository.fetchLearnerEvaluations(regId, userId)
    }

    fun fetchCourseAttachment(courseId: String): LiveData<Resource2<AttachmentModel>> {
        return classDetailRepository.fetchCourseAttachments(courseId)
    }

    fun fetchCertificateTemplateReference(offeringActionId: String, learnerId: String): LiveData<Resource2<CertificateTemplateReferenceModel>> {
        return classDetailRepository.fetchCertificateTemplate(offeringActionId, learnerId)
    }

    fun fetchCertificateTemplateId(offeringActionId: String, learnerId: String, certificateTemplateId: String): LiveData<Resource2<String>> {
        return classDetailRepository.fetchCertificateUrl(offeringActionId, learnerId, certificateTemplateId)
    }

    /**
     * The checklist repository serves this call, and its LiveData carries no Resource wrapper.
     */
    fun fetchChecklistSyncStatus(checklistId: String, userId: String): LiveData<ChecklistSyncStatus> {
        return checklistRepositoryRetro.getChecklistSyncStatusLive(checklistId, userId)
    }

    fun fetchCourseSections(courseId: String): LiveData<Resource<List<LanroVoBean>>> {
        return classDetailRepository.fetchLearningItems(courseId)
    }

    fun fetchSubscription(subscriptionId: String): LiveData<Resource2<ContentInfo>> {
        return classDetailRepository.fetchSubscription(subscriptionId)
    }
    fun fetchCourseVersions(courseId: String, isLatest: Boolean): LiveData<Resource<CourseDetailBean>> {
        return classDetailRepository.fetchLearningDetails(courseId, isLatest)
    }
}
