/*
 * Exposes certification registration data as LiveData streams: each of the ten methods builds an
 * anonymous NetworkOnlyBoundResource whose createCall constructs a fresh request or repository
 * object with the shared AppExecutors and, where one is used, a new parser, then returns that
 * object's LiveData<Resource<T>>. The caller gets the resource's result, typed
 * LiveData<Resource2<T>>, so the conversion from Resource to Resource2 happens inside
 * NetworkOnlyBoundResource, not here. The only state held is appExecutors; no response is cached
 * in this class, and the methods do not depend on each other, so no call order is required.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import androidx.lifecycle.LiveData
import app.certification.ClassListParser
import app.certification.ClassListRequest
import app.certification.CourseRegCustomValRequest
import app.certification.LearningEventParser
import app.certification.LearningEventRepository
import app.certification.ProgramSearchRequest
import app.certification.SuggestedOfferingsParser
import app.certification.SuggestedOfferingsRequest
import app.certification2.CertificationParser
import app.certification2.RegistrationParser
import app.core.AppExecutors
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.core.Resource2
import app.di.course.AttributeDetailsParser
import app.di.course.MetaFetcher
import app.model2.CertCurrDetail
import app.model2.Course
import app.model2.MenuSection
import app.model2.CertRegistration
import app.model2.OrderMetaBean
import com.garrinix.spc.bean.LearningInterventions
import learning.remote.HeldEventProgressRequest
import learning.remote.LearnerSectionsRequest
import learning.remote.SessionDetailRequest
import quarovia.SessionDetailParser

/**
 * Built with the executors that every request object below receives; nothing else is injected, so
 * each parser and request is created anew per call.
 */
class CertificationRegisterRepository(private val appExecutors: AppExecutors) {


    fun getCertificateDetails(userId : String,certificateId : String) : LiveData<Resource2<CertCurrDetail>> {
        return object : NetworkOnlyBoundResource<CertCurrDetail>() {
            override fun createCall(): LiveData<Resource<CertCurrDetail>> {
                // Mind the argument order: loadEventLiveData receives certificateId first and
                // userId second, the reverse of this method's parameters.
                return LearningEventRepository(appExecutors, LearningEventParser()).loadEventLiveData(certificateId,userId)
            }
        }.result
    }

    fun getCertificateStatus(userId: String, certificateId: String): LiveData<Resource2<Course>> {
        return object : NetworkOnlyBoundResource<Course>() {
            override fun createCall(): LiveData<Resource<Course>> {
                // fetchSections likewise takes certificateId before userId.
                return LearnerSectionsRequest(appExecutors, CertificationParser()).fetchSections(certificateId,userId)
            }
        }.result
    }

    fun getPathProgress(id: String, pathId: String, itemType: String?): LiveData<Resource2<CertRegistration>> {
        return object : NetworkOnlyBoundResource<CertRegistration>() {
            override fun createCall(): LiveData<Resource<CertRegistration>> {
                // itemType may be null and is forwarded unchanged; id and pathId go through in the
                // order received.
                return HeldEventProgressRequest(appExecutors, RegistrationParser()).fetchProgress(id, pathId,itemType)
            }
        }.result
    }


    fun getBlendedPrograms(pathId: String): LiveData<Resource2<List<BlendedProgramModel>>> {
        return object : NetworkOnlyBoundResource<List<BlendedProgramModel>>() {
            override fun createCall(): LiveData<Resource<List<BlendedProgramModel>>> {
                // Unlike most calls here, ProgramSearchRequest is built without a parser object.
                return ProgramSearchRequest(appExecutors).loadPrograms(pathId)
            }
        }.result
    }

    fun getClassListForSelect(apiPostBody: String): LiveData<Resource2<ClassListForSelectClassModel>> {
        return object : NetworkOnlyBoundResource<ClassListForSelectClassModel>() {
            override fun createCall(): LiveData<Resource<ClassListForSelectClassModel>> {
                // apiPostBody is handed over as an already built string; this method neither
                // builds nor checks it.
                return ClassListRequest(appExecutors, ClassListParser()).loadClassList(apiPostBody)
            }
        }.result
    }

    fun getSuggestedOfferings(userId: String, certificateId: String, pathId: String, checkedList: String?): LiveData<Resource2<Map<String, SuggestedOfferingModel>>> {
        return object : NetworkOnlyBoundResource<Map<String, SuggestedOfferingModel>>() {
            override fun createCall(): LiveData<Resource<Map<String, SuggestedOfferingModel>>> {
                // checkedList is nullable and passed through untouched, after the other three
                // identifiers in parameter order; the result maps string keys to offerings.
                return SuggestedOfferingsRequest(appExecutors, SuggestedOfferingsParser()).loadSuggestedOfferings(userId,certificateId,pathId,checkedList)
            }
        }.result
    }

    fun getCurriculumSummary(): LiveData<Resource2<OrderMetaBean>> {
        return object : NetworkOnlyBoundResource<OrderMetaBean>() {
            override fun createCall(): LiveData<Resource<OrderMetaBean>> {
                // No identifiers are passed to fetchMeta, so this call takes no input from the
                // caller.
                return MetaFetcher(appExecutors, AttributeDetailsParser()).fetchMeta()
            }
        }.result
    }

    fun submitInterventions(data: Map<String, LearningInterventions>): LiveData<Resource2<Boolean>> {
        return object : NetworkOnlyBoundResource<Boolean>() {
            override fun createCall(): LiveData<Resource<Boolean>> {
                // The map of selected interventions is posted as is with no parser object; the
                // outcome comes back as a Boolean inside the resource.
                return CourseRegCustomValRequest(appExecutors).postCustomValues(data)
            }
        }.result
    }

    fun getSessionDetail(classId: String): LiveData<Resource2<SessionDetailResponseModel>> {
        return object : NetworkOnlyBoundResource<SessionDetailResponseModel>() {
            override fun createCall(): LiveData<Resource<SessionDetailResponseModel>> {
                // classId is the only input; the response is parsed by a new SessionDetailParser
                // per call.
                return SessionDetailRequest(appExecutors, SessionDetailParser()).fetchSession(classId)
            }
        }.result
    }


    fun placeOrder(
        userId: String,
        certificateId: String,
        pathBean: MenuSection,
        selectedItems: Map<String, LearningInterventions>,
        customValList: List<OrderDetailRequestModel.CustomValue>?
    ): LiveData<Resource2<OrderDetailResponseModel>> {
        return object : NetworkOnlyBoundResource<OrderDetailResponseModel>() {
            override fun createCall(): LiveData<Resource<OrderDetailResponseModel>> {
                // Delegates to OrderDetailRepository rather than a request class, passing all five
                // arguments in parameter order; customValList may be null.
                return OrderDetailRepository(appExecutors).fetchOrderDetail(userId,certificateId,pathBean,selectedItems,customValList)
            }
        }.result
    }
}
