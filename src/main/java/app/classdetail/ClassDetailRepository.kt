/*
 * Serves class-detail screens by building a fresh network helper per call from the shared
 * appExecutors and a matching parser, then handing back the helper's LiveData. Most methods return
 * the helper's Resource stream unchanged. Several wrap it in an anonymous NetworkOnlyBoundResource
 * whose createCall supplies the helper call, and return its result as Resource2. verifyOtp bridges
 * the two types by hand through a MediatorLiveData, submitCourseApprovalForTeamMember uses a Flow
 * over the injected dashboard service, and getEnrollment reads local enrollment data. The only
 * state shared between calls is the two constructor dependencies.
 */
package app.classdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.core.AppExecutors
import app.core.BaseRepository
import app.core.ComputableLiveData
import app.core.Error
import app.core.Loading
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.core.Resource2
import app.core.Success
import app.dashboard.api.GetDashboardRebuildApiService
import app.di.course.ActivityItemListParser
import app.di.course.AttachmentRepository
import app.di.course.AttributeDetailsParser
import app.di.course.CartFetcher
import app.di.course.CartResponseParser
import app.di.course.CartResultParser
import app.di.course.ConnectedGoalsRepository
import app.di.course.FlagResponseFetcher
import app.di.course.IdentityParser
import app.di.course.LearningEventParser
import app.di.course.LearningEventsRepository
import app.di.course.MetaFetcher
import app.di.course.OfferingJsonParser
import app.di.course.OfferingSectionsLoader
import app.di.course.OrderRequestService
import app.learning3.AccessCodeValidator
import app.learning3.CertificateTemplateParser
import app.learning3.CertificateTemplateRepository
import app.learning3.ConfigUrlRepository
import app.learning3.ConfirmOfferingRepository
import app.learning3.EnrollmentDetailRepository
import app.learning3.EnrollmentDropRequest
import app.learning3.LearnerEvaluationListRequest
import app.learning3.RegistrationMetaRequest
import app.learning3.OrderRepository
import app.learning3.QrCodeRepository
import app.learning3.SubscriptionRepository
import app.learning3.TranscriptCleanUpRequest
import app.learning3.TranscriptPrintRepository
import app.model2.CatalogItem
import app.model2.ContentInfo
import app.model2.CourseDetail2
import app.model2.CourseDetailBean
import app.model2.OrderMetaBean
import app.parse.learning.FetchResultParser
import app.parse.learning.HasAttendedParser
import app.parse.learning.LearnerEvaluationParser
import app.parse.learning.CustomAttributesParser
import attachments.SabaMessage
import com.garrinix.screens.learning.class_detail.model.LearnerEvaluationModel
import com.garrinix.screens.learning.class_detail.request.CertificateTemplateReferenceModel
import com.garrinix.screens.learning.course.data.AttachmentModel
import com.garrinix.screens.learning.course.data.AttachmentModelParser
import com.garrinix.spc.bean.EnrollmentBean
import com.garrinix.util.AppContext
import com.garrinix.util.EnrollmentUtils
import lanrovo.LanroVoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Repository that handles class detail related data operations.
 * Delegates to specialized helper classes for each data operation.
 */
class ClassDetailRepository(
    private val appExecutors: AppExecutors,
    private val getDashboardRebuildApiService: GetDashboardRebuildApiService
) : BaseRepository() {

    /**
     * The flag goes to the fetcher unchanged, and IdentityParser shapes the string that comes back
     * in the Resource.
     */
    fun fetchEnrollmentStatus(flag: Short): LiveData<Resource<String>> {
        return FlagResponseFetcher(appExecutors, IdentityParser()).fetchByFlag(flag)
    }

    /**
     * Despite the name, this returns the QR code result for regId from QrCodeRepository.
     */
    fun fetchRegistrationStatus(
        regId: String
    ): LiveData<Resource<String>> {
        return QrCodeRepository(appExecutors).fetchQrCode(regId)
    }

    fun fetchOrderMeta(): LiveData<Resource<OrderMetaBean>> {
        return MetaFetcher(appExecutors, AttributeDetailsParser()).fetchMeta()
    }

    /**
     * fetchType is used twice: it configures FetchResultParser and is also passed to getOrder, so
     * both must receive the same value.
     */
    fun fetchClassById(
        id: String,
        fetchType: Short
    ): LiveData<Resource<SabaMessage>> {
        return OrderRepository(appExecutors, FetchResultParser(fetchType)).getOrder(id, fetchType)
    }

    fun validateMeetingUrl(meetingUrl: String): LiveData<Resource<String>> {
        return ConfigUrlRepository(appExecutors).fetchConfigUrl(meetingUrl)
    }

    /**
     * classId and warningsToIgnore configure CartResultParser. fetchCart never receives classId,
     * while warningsToIgnore goes to both the parser and the fetch.
     */
    fun registerLearner(
        classId: String?,
        isWalkin: Boolean,
        partId: String?,
        walkinLearnerId: String?,
        warningsToIgnore: Array<String>?,
        forceRegister: Boolean,
    ): LiveData<Resource<SabaMessage>> {
        return CartFetcher(
            appExecutors, CartResultParser(classId, warningsToIgnore)
        ).fetchCart(
            isWalkin, partId, walkinLearnerId, warningsToIgnore, forceRegister
        )
    }

    fun fetchLearningDetails(
        learningId: String,
        latestVersion: Boolean
    ): LiveData<Resource<CourseDetailBean>> {
        return LearningEventsRepository(appExecutors, LearningEventParser()).getLearningEvents(learningId, latestVersion)
    }

    /**
     * The helper's Resource is produced inside createCall, and the caller observes the Resource2
     * exposed by result.
     */
    fun fetchSubscription(subscriptionId: String): LiveData<Resource2<ContentInfo>> = object : NetworkOnlyBoundResource<ContentInfo>() {
        override fun createCall(): LiveData<Resource<ContentInfo>> {
            return SubscriptionRepository(appExecutors).getSubscription(subscriptionId)
        }
    }.result

    /**
     * Places an order through the order request service.
     *
     * @param orderId The order ID
     * @param orderType The order type (nullable)
     * @param postData The request body
     * @param requestType The request type
     * @param paymentType The payment type
     * @return LiveData with Resource containing the response
     */
    fun placeOrder(
        orderId: String,
        orderType: Int?,
        postData: String?,
        requestType: String?,
        paymentType: Int,
    ): LiveData<Resource<SabaMessage>> {
        // paymentType reaches only CartResponseParser and is never sent with the request.
        // orderType and postData may be null and are forwarded as they are.
        return OrderRequestService(
            appExecutors, CartResponseParser(paymentType)
        ).requestOrderLiveData(
            orderId, orderType, postData, requestType
        )
    }

    /**
     * The bean reaches the request only through CustomAttributesParser, because fetchMeta takes no
     * arguments.
     */
    fun submitOrderMeta(orderMetaBean: OrderMetaBean): LiveData<Resource<SabaMessage>> {
        return RegistrationMetaRequest(appExecutors, CustomAttributesParser(orderMetaBean)).fetchMeta()
    }

    /**
     * Like the other NetworkOnlyBoundResource wrappers, this converts the evaluation list request
     * into a Resource2 stream.
     */
    fun fetchLearnerEvaluations(
        regId: String,
        userId: String
    ): LiveData<Resource2<List<LearnerEvaluationModel>>> {
        return object : NetworkOnlyBoundResource<List<LearnerEvaluationModel>>() {
            override fun createCall(): LiveData<Resource<List<LearnerEvaluationModel>>> {
                return LearnerEvaluationListRequest(appExecutors, LearnerEvaluationParser()).fetchEvaluations(regId, userId)
            }
        }.result
    }

    /**
     * Submits the approval action for a team member's course enrollment through the dashboard API.
     *
     * @param customAtrributes custom attribute values sent with the request.
     * @param courseId id of the course.
     * @param approvalActionString the approval action to apply.
     */
    fun submitCourseApprovalForTeamMember(customAtrributes : HashMap<String, String>?, courseId : String, approvalActionString : String) : Flow<Resource2<String>> = flow {
        // The flow is cold, so each collection makes the API call again and emits exactly one
        // value: the outcome of safeApiCall. Because of flowOn, the call runs on the IO
        // dispatcher, while collectors receive the value in their own context.
        emit(safeApiCall {   getDashboardRebuildApiService.updateEnrollment(customAtrributes, courseId, approvalActionString)})
    }.flowOn(Dispatchers.IO)

    fun fetchCourseAttachments(
        courseId: String
    ): LiveData<Resource2<AttachmentModel>> {
        return object : NetworkOnlyBoundResource<AttachmentModel>() {
            override fun createCall(): LiveData<Resource<AttachmentModel>> {
                return AttachmentRepository(appExecutors, AttachmentModelParser()).getAttachments(courseId)
            }
        }.result
    }

    /**
     * The validator reports its outcome as Resource<Boolean>, and handleResponse turns that into
     * Resource2<Boolean>. A successful call that does not confirm the code is turned into an
     * error.
     */
    fun verifyOtp(
        otpValue: String,
        classId: String,
        sessionId: String
    ): MediatorLiveData<Resource2<Boolean>> {
        // This is a new mediator for each call, so concurrent verifications never share state.
        val result = MediatorLiveData<Resource2<Boolean>>()

        //initial state
        result.setValue(Resource2.factory.loading<Boolean>(null))

        val src: LiveData<Resource<Boolean>> = AccessCodeValidator(appExecutors, HasAttendedParser()).validateAccessCode(otpValue, classId, sessionId)


        // A MediatorLiveData observes its sources only while it has active observers. Until
        // someone observes result, the validator's emissions are not handled.
        result.addSource(src) { response -> handleResponse(result, src, response) }

        // Callers see the loading value first. It is replaced once handleResponse receives a
        // Success or an Error.
        return result
    }

    /**
     * This takes both the mediator and its source so it can detach the source itself. It never
     * emits Loading into result, because the initial loading value already covers that phase.
     */
    private fun handleResponse(
        result: MediatorLiveData<Resource2<Boolean>>,
        src: LiveData<Resource<Boolean>>,
        response: Resource<Boolean>
    ) {
        // Detach src on its first final value, so later emissions are ignored. A Loading value
        // keeps src attached and leaves result unchanged until the success or error arrives.
        if (response !is Loading) result.removeSource(src)

        when (response) {
            is Success -> {
                val success = response
                // A null or false data value fails this equality check. For example, Success with
                // data false produces an error Resource2 whose message is the verification-code
                // string resource and whose data is null.
                if (success.data == true) {
                    result.setValue(Resource2.factory.success(success.data))
                } else {
                    // The message is read from the application context because the validator
                    // returns no text for an unconfirmed code.
                    val text =
                        AppContext.getContext().getString(R.string.com_garrinix_classdetail_verification_code_result)
                    result.setValue(Resource2.factory.error<Boolean>(text, null))
                }
            }

            is Error -> result.setValue(
                Resource2.factory.error<Boolean>(
                    (response).message,
                    null
                )
            )

            is Loading -> {
                // do nothing
            }
        }
    }

    /**
     * Each call creates a new EnrollmentLiveData, so lookups are not cached across callers.
     */
    fun getEnrollment(regId: String): LiveData<EnrollmentBean> {
        return EnrollmentLiveData(regId, appExecutors).getLiveData()
    }

    /**
     * The offering id is forwarded as is, and the result comes from
     * EnrollmentDetailRepository.getEnrollment.
     */
    fun fetchOfferingDetails(
        offeringId : String
    ): LiveData<Resource<CourseDetail2>> {
        return EnrollmentDetailRepository(appExecutors).getEnrollment(offeringId)
    }

    /**
     * OfferingJsonParser turns the loaded sections into a CatalogItem.
     */
    fun fetchOfferingSettings(
        offeringId : String
    ): LiveData<Resource<CatalogItem>> {
        return OfferingSectionsLoader(appExecutors, OfferingJsonParser()).loadSections(offeringId)
    }

    /**
     * regId, postBody and customValues are passed straight to EnrollmentDropRequest.drop.
     * customValues may be null.
     */
    fun submitCustomValues(
        regId: String,
        postBody: String,
        customValues: HashMap<String, String>?
    ): LiveData<Resource<String>> {
        return EnrollmentDropRequest(appExecutors).drop(regId, postBody, customValues)
    }

    /**
     * ActivityItemListParser shapes the connected-goals response into a list of LanroVoBean.
     */
    fun fetchLearningItems(
        learningId: String
    ): LiveData<Resource<List<LanroVoBean>>> {
        return ConnectedGoalsRepository(appExecutors, ActivityItemListParser()).getConnectedGoals(learningId)
    }

    /**
     * customValues defaults to null, so callers without custom values can omit it. The result type
     * is Any, which leaves interpreting the payload to the caller.
     */
    fun loadOfferingData(
        offeringId: String,
        isMyself: Boolean,
        customValues: HashMap<String, String>? = null,
    ): LiveData<Resource2<Any>> {
        return object : NetworkOnlyBoundResource<Any>() {
            override fun createCall(): LiveData<Resource<Any>> {
                return ConfirmOfferingRepository(appExecutors).confirmOffering(offeringId, isMyself, customValues)
            }
        }.result
    }

    /**
     * Both ids are forwarded, and CertificateTemplateParser builds the template reference model
     * from the reply.
     */
    fun fetchCertificateTemplate(offeringActionId: String, learnerId: String): LiveData<Resource2<CertificateTemplateReferenceModel>> {
        return object : NetworkOnlyBoundResource<CertificateTemplateReferenceModel>() {
            override fun createCall(): LiveData<Resource<CertificateTemplateReferenceModel>> {
                return CertificateTemplateRepository(appExecutors, CertificateTemplateParser()).getCertificateTemplates(offeringActionId, learnerId)
            }
        }.result
    }

    /**
     * The certificate URL is the String produced by printTranscript for the given action, learner
     * and template.
     */
    fun fetchCertificateUrl(offeringActionId: String, learnerId: String, certificateTemplateId: String): LiveData<Resource2<String>> {
        return object : NetworkOnlyBoundResource<String>() {
            override fun createCall(): LiveData<Resource<String>> {
                return TranscriptPrintRepository(appExecutors).printTranscript(offeringActionId, learnerId, certificateTemplateId)
            }
        }.result
    }

    /**
     * The Boolean availability comes from TranscriptCleanUpRequest.cleanUp with the same three ids
     * as fetchCertificateUrl.
     */
    fun checkCertificateAvailable(offeringActionId: String, learnerId: String, certificateTemplateId: String): LiveData<Resource2<Boolean>> {
        return object : NetworkOnlyBoundResource<Boolean>() {
            override fun createCall(): LiveData<Resource<Boolean>> {
                return TranscriptCleanUpRequest(appExecutors).cleanUp(offeringActionId, learnerId, certificateTemplateId)
            }
        }.result
    }

    /**
     * instanceId is the regId given to getEnrollment. All the work happens in compute, which reads
     * local enrollment data rather than calling the network.
     */
    class EnrollmentLiveData(private val instanceId: String, appExecutors: AppExecutors) : ComputableLiveData<EnrollmentBean>(appExecutors) {
        override fun compute(): EnrollmentBean? {
            // The direct lookup by id is tried first, so the full enrollment list is loaded only
            // when this returns null.
            var enrollment: EnrollmentBean? = EnrollmentUtils.getStoredEnrollment(instanceId)

            if (enrollment == null) {
                // Fall back to searching all loaded enrollments
                val allEnrollments = EnrollmentUtils.getInstance().loadEnrollments()
                // This searches the freshly loaded list with the same instanceId used for the
                // direct lookup.
                enrollment = EnrollmentUtils.findEnrollmentById(
                    instanceId, allEnrollments
                )
            }
            // The result is null when neither the stored lookup nor the list search finds the id.
            return enrollment
        }
    }
}
