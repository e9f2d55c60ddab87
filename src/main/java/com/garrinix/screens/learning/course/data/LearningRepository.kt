/*
 * Gives the learning screens one entry point for course and learning network requests. Each method
 * builds a new loader or request object from the shared AppExecutors and a parser picked for that
 * call, then returns its LiveData. No state is kept between calls apart from the executors, so the
 * methods can be called in any order. Only attachments go through NetworkOnlyBoundResource, which
 * turns the Resource from AttachmentRepository into a Resource2. The other methods return the
 * loader's Resource LiveData directly.
 */
package com.garrinix.screens.learning.course.data

import androidx.lifecycle.LiveData
import app.core.AppExecutors
import app.core.BaseRepository
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.core.Resource2
import app.di.course.ActivityItemListParser
import app.di.course.ApplicableOfferingsLoader
import app.di.course.AttachmentRepository
import app.di.course.AttributeDetailsParser
import app.di.course.CartFetcher
import app.di.course.CartResponseParser
import app.di.course.CartResultParser
import app.di.course.ConnectedGoalsRepository
import app.di.course.CourseDetailsLoader
import app.di.course.CourseDetailsParser
import app.di.course.CourseOfferingsRepository
import app.di.course.CourseWithIdParser
import app.di.course.ErrorResponseParser
import app.di.course.FlagResponseFetcher
import app.di.course.IdentityParser
import app.di.course.LearningEventParser
import app.di.course.LearningEventsRepository
import app.di.course.MetaFetcher
import app.classstatus.StringListParser
import app.di.course.OfferingJsonParser
import app.di.course.OfferingSectionsLoader
import app.di.course.OrderRequestService
import app.injection2.TocRepository
import app.injection2.TocResponseParser
import attachments.SabaMessage
import lanrovo.LanroVoBean
import java.util.ArrayList
import java.util.Date
import app.model2.CatalogItem
import app.model2.CourseAssignment
import app.model2.CourseDetailBean
import app.model2.OrderMetaBean
import app.model2.RequirerList
import app.model2.SearchResults3

/**
 * appExecutors is the only dependency held, and it is passed to every object created below.
 */
class LearningRepository(private val appExecutors: AppExecutors) : BaseRepository() {
    /**
     * Errors are decoded by ErrorResponseParser, and the nullable date is passed on to addToPlan
     * together with the request type.
     */
    fun addToPlan(
        identifier: String,
        date: Date?,
        requestType: AddToPlanRequest.REQUEST_TYPE
    ): LiveData<Resource<SabaMessage>> {
        return AddToPlanRequest(
            appExecutors,
            ErrorResponseParser()
        ).addToPlan(identifier, date, requestType)
    }

    /**
     * AttachmentModelParser returns null instead of throwing when the JSON is malformed.
     */
    fun getAttachments(courseId: String): LiveData<Resource2<AttachmentModel>> {
        // createCall builds a new AttachmentRepository for the captured courseId, and asLiveData
        // exposes the wrapper's result.
        return object : NetworkOnlyBoundResource<AttachmentModel>() {
            override fun createCall(): LiveData<Resource<AttachmentModel>> {
                return AttachmentRepository(
                    appExecutors, AttachmentModelParser()
                ).getAttachments(courseId)
            }
        }.asLiveData
    }


    /**
     * count is passed on as a Short to getOfferings, and CourseDetailsParser parses the response
     * into SearchResults3.
     */
    fun fetchLearningSummary(learningId: String, count: Short): LiveData<Resource<SearchResults3>> {
        return CourseOfferingsRepository(appExecutors, CourseDetailsParser()).getOfferings(
            learningId,
            count
        )
    }

    /**
     * ActivityItemListParser turns the connected-goals response into a list of LanroVoBean.
     */
    fun fetchLearningSessions(learningId: String): LiveData<Resource<List<LanroVoBean>>> {
        return ConnectedGoalsRepository(appExecutors, ActivityItemListParser()).getConnectedGoals(
            learningId
        )
    }

    /**
     * latestVersion is passed unchanged to getLearningEvents, and LearningEventParser produces a
     * CourseDetailBean.
     */
    fun fetchLearningVersion(
        learningId: String,
        latestVersion: Boolean
    ): LiveData<Resource<CourseDetailBean>> {
        return LearningEventsRepository(appExecutors, LearningEventParser()).getLearningEvents(
            learningId,
            latestVersion
        )
    }

    /**
     * CourseWithIdParser is built with the same learningId that is passed to loadCourseDetails.
     */
    fun fetchLearningDetail(learningId: String): LiveData<Resource<RequirerList>> {
        return CourseDetailsLoader(
            appExecutors,
            CourseWithIdParser(learningId)
        ).loadCourseDetails(learningId)
    }

    /**
     * OfferingJsonParser maps the sections response for offeringId to a CatalogItem.
     */
    fun fetchOfferingDetails(offeringId: String): LiveData<Resource<CatalogItem>> {
        return OfferingSectionsLoader(appExecutors, OfferingJsonParser()).loadSections(offeringId)
    }

    /**
     * Takes no arguments, and AttributeDetailsParser builds the OrderMetaBean.
     */
    fun fetchOfferings(): LiveData<Resource<OrderMetaBean>> {
        return MetaFetcher(appExecutors, AttributeDetailsParser()).fetchMeta()
    }

    /**
     * regId may be null and is passed to loadToc unchanged.
     */
    fun fetchRegistrations(regId: String?): LiveData<Resource<ArrayList<CourseAssignment>>> {
        return TocRepository(appExecutors, TocResponseParser()).loadToc(regId)
    }

    /**
     * StringListParser turns the response into a list of strings for the employee and offering
     * pair.
     */
    fun fetchEmployeeOfferings(empId: String, offeringsId: String): LiveData<Resource<List<String>>> {
        return ApplicableOfferingsLoader(
            appExecutors,
            StringListParser()
        ).loadApplicableOfferings(empId, offeringsId)
    }

    /**
     * fetchByFlag's result is typed as Resource<String> and is parsed by IdentityParser.
     */
    fun fetchStatus(flag: Short): LiveData<Resource<String>> {
        return FlagResponseFetcher(appExecutors, IdentityParser()).fetchByFlag(flag)
    }

    /**
     * classId and warningsToIgnore configure CartResultParser. warningsToIgnore is also passed to
     * fetchCart along with the walk-in and force flags, but classId is not.
     */
    fun registerClass(
        classId: String?,
        isWalkin: Boolean,
        partId: String?,
        walkinLearnerId: String?,
        warningsToIgnore: Array<String>?,
        forceRegister: Boolean
    ): LiveData<Resource<SabaMessage>> {
        return CartFetcher(
            appExecutors,
            CartResultParser(classId, warningsToIgnore)
        ).fetchCart(isWalkin, partId, walkinLearnerId, warningsToIgnore, forceRegister)
    }

    /**
     * paymentType only configures CartResponseParser. The order id, type, post data and request
     * type go to requestOrderLiveData.
     */
    fun submitPayment(
        orderId: String,
        orderType: Int?,
        postData: String?,
        requestType: String?,
        paymentType: Int
    ): LiveData<Resource<SabaMessage>> {
        return OrderRequestService(
            appExecutors,
            CartResponseParser(paymentType)
        ).requestOrderLiveData(orderId, orderType, postData, requestType)
    }
}
