/*
 * Routes each certification, curriculum and course-detail request to a new request or repository
 * object built from the shared AppExecutors. Some of these are paired with a parser and some are
 * not. Methods that return Resource2 wrap the call in an anonymous NetworkOnlyBoundResource, whose
 * createCall gives a LiveData of Resource and whose result gives the Resource2 stream. The other
 * methods return the request's LiveData of Resource unchanged. No state is kept between calls, so
 * any method can be called at any time and in any order.
 */
package app.certificate

import android.os.Message
import androidx.lifecycle.LiveData
import app.core.AppExecutors
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.core.Resource2
import attachments.SabaMessage
import com.garrinix.screens.learning.certification_curriculam.register.data.OrderDetailResponseModel
import com.garrinix.screens.learning.class_detail.request.CertificateTemplateReferenceModel
import com.garrinix.screens.learning.course.data.AddToPlanRequest
import com.garrinix.screens.learning.course.data.AttachmentModel
import com.garrinix.screens.learning.course.data.AttachmentModelParser
import lanrovo.LanroVoBean
import app.di.course.ActivityItemListParser
import app.di.course.AttachmentRepository
import app.di.course.ConnectedGoalsRepository
import app.di.course.ErrorResponseParser
import java.util.Date
import learning.remote.HeldEventProgressRequest
import learning.remote.LearnerSectionsRequest
import learning.remote.LearningEventRequest
import learning.remote.ProgressUpdateRequest
import app.learning3.CertificateTemplateParser
import app.learning3.CertificateTemplateRepository
import app.learning3.TranscriptCleanUpRequest
import app.learning3.TranscriptPrintRepository
import app.model2.CertRegistration
import app.model2.Course
import app.certification2.CertificationDetailParser
import app.certification2.CertificationParser
import app.certification2.OneClickRegistrationRepository
import app.certification2.RegistrationParser

/**
 * The only field is appExecutors, and it is passed to every request object. Each call builds its
 * own request, so two calls never share a LiveData or parser instance.
 */
class CurrCertDetailRepository(private val appExecutors: AppExecutors) {

    fun addToPlan(
        identifier: String, date: Date?, requestType: AddToPlanRequest.REQUEST_TYPE
    ): LiveData<Resource<SabaMessage>> {
        // AddToPlanRequest is paired with ErrorResponseParser, so its result type is SabaMessage.
        // The nullable date and the request type go through untouched, and the LiveData is
        // returned without a NetworkOnlyBoundResource wrapper.
        return AddToPlanRequest(
            appExecutors, ErrorResponseParser()
        ).addToPlan(identifier, date, requestType)
    }


    fun isCertificateIssued(
        offeringActionId: String,
        learnerId: String,
        certificateTemplateId: String
    ): LiveData<Resource2<Boolean>> {
        // createCall produces the Resource stream from TranscriptCleanUpRequest.cleanUp, and
        // result exposes it to the caller as Resource2. The same wrapping is used by the template,
        // attachment and order-detail methods below.
        return object : NetworkOnlyBoundResource<Boolean>() {
            override fun createCall(): LiveData<Resource<Boolean>> = TranscriptCleanUpRequest(
                appExecutors
            ).cleanUp(offeringActionId, learnerId, certificateTemplateId)
        }.result
    }

    fun getCourseAttachment(courseId: String): LiveData<Resource2<AttachmentModel>> {
        return object : NetworkOnlyBoundResource<AttachmentModel>() {
            override fun createCall(): LiveData<Resource<AttachmentModel>> {
                return AttachmentRepository(
                    appExecutors, AttachmentModelParser()
                ).getAttachments(
                    courseId
                )
            }
        }.result
    }

    fun sendCertificateMessage(certId: String, empId: String): LiveData<Resource<Message>> {
        // LearningEventRequest is paired with CertificationDetailParser, and its LiveData of
        // Resource of android.os.Message is returned directly.
        return LearningEventRequest(
            appExecutors, CertificationDetailParser()
        ).fetchLearningEvent(certId, empId)
    }

    fun getCertificateTemplateReference(
        offeringActionId: String, learnerId: String
    ): LiveData<Resource2<CertificateTemplateReferenceModel>> {
        return object : NetworkOnlyBoundResource<CertificateTemplateReferenceModel>() {
            override fun createCall(): LiveData<Resource<CertificateTemplateReferenceModel>> {
                return CertificateTemplateRepository(
                    appExecutors, CertificateTemplateParser()
                ).getCertificateTemplates(offeringActionId, learnerId)
            }
        }.result
    }

    fun getCertificateTemplateId(
        offeringActionId: String, learnerId: String, certificateTemplateId: String
    ): LiveData<Resource2<String>> {
        return object : NetworkOnlyBoundResource<String>() {
            override fun createCall(): LiveData<Resource<String>> {
                return TranscriptPrintRepository(appExecutors).printTranscript(
                    offeringActionId, learnerId, certificateTemplateId
                )
            }
        }.result
    }

    fun getCertPathDetail(
        id: String, pathId: String, empId: String?
    ): LiveData<Resource<CertRegistration>> {

        // Unlike the other methods, empId is nullable here, and it is forwarded unchanged together
        // with id and pathId to HeldEventProgressRequest.fetchProgress.
        return HeldEventProgressRequest(
            appExecutors, RegistrationParser()
        ).fetchProgress(id, pathId, empId)

    }

    fun getLearningItems(learningId: String): LiveData<Resource<List<LanroVoBean>>> {
        // learningId is the only argument. ActivityItemListParser turns the response into the list
        // of LanroVoBean.
        return ConnectedGoalsRepository(appExecutors, ActivityItemListParser()).getConnectedGoals(
            learningId
        )
    }

    fun getCertificateDetail(certId: String, empId: String): LiveData<Resource<Course>> {
        return LearnerSectionsRequest(appExecutors, CertificationParser()).fetchSections(
            certId, empId
        )
    }

    fun getOrderDetail(
        learningId: String, certificateId: String
    ): LiveData<Resource2<OrderDetailResponseModel>> {
        return object : NetworkOnlyBoundResource<OrderDetailResponseModel>() {
            override fun createCall(): LiveData<Resource<OrderDetailResponseModel>> {
                // OneClickRegistrationRepository is built with appExecutors alone and no parser,
                // and its Resource result is turned into Resource2 by the wrapper.
                return OneClickRegistrationRepository(appExecutors).getOrderDetail(
                    learningId, certificateId
                )
            }
        }.result
    }

    fun submitRegistration(heldCurriculumId: String, postData: String): LiveData<Resource<String>> {
        // postData is forwarded as an already formed string. Its content is not built or checked
        // here, and the Resource stream is returned unwrapped.
        return ProgressUpdateRequest(appExecutors).updateProgress(heldCurriculumId, postData)
    }
}
