/*
 * Gives the session detail screen three network-only operations, each returned as
 * LiveData<Resource2<...>>. Every method wraps a one-off call in an anonymous
 * NetworkOnlyBoundResource. Its createCall builds a new helper object with the shared appExecutors
 * and returns LiveData<Resource<...>>, and getResult exposes the Resource2 form. The repository
 * holds no state beyond the executors.
 */
package com.garrinix.screens.admin.sessiondetail.data

import androidx.lifecycle.LiveData
import com.garrinix.screens.admin.instructor.instructorClassDetail.data.SessionBean
import com.garrinix.screens.learning.certification_curriculam.register.data.OrderDetailResponseModel
import app.core.AppExecutors
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.core.Resource2
import app.learning.data.AttendanceListRepository
import app.learning.data.LearnerListParser
import app.learning.data.OrderRepository
import app.learning.data.StrippedJsonParser

/**
 * Repository for session detail learners, attendance and order details
 */
class SessionDetailRepository(
    private val appExecutors: AppExecutors
) {

    /**
     * Fetch learners using NetworkOnlyBoundResource
     */
    fun fetchLearners(
        page: Int,
        pageSize: Int,
        ownerId: String,
        assignmentId: String
    ): LiveData<Resource2<LearnerListApiModel>> {
        return object : NetworkOnlyBoundResource<LearnerListApiModel>() {
            override fun createCall(): LiveData<Resource<LearnerListApiModel>> {
                // A fresh AttendanceListRepository with its own LearnerListParser is built on
                // every call, and pageSize is passed as perPage.
                return AttendanceListRepository(
                    appExecutors,
                    LearnerListParser()
                ).fetch(
                    page = page,
                    perPage = pageSize,
                    ownerId = ownerId,
                    assignmentId = assignmentId
                )
            }
        }.getResult()
    }

    /**
     * Submit attendance (one-time POST operation)
     */
    fun submitAttendance(
        sessionBean: SessionBean,
        selectedLearners: List<LearnerListApiModel.LearnerModel>,
        isPresent: Boolean
    ): LiveData<Resource2<Any>> {
        return object : NetworkOnlyBoundResource<Any>(){
            override fun createCall(): LiveData<Resource<Any>> {
                // The reply is parsed by a StrippedJsonParser, so the success value is whatever
                // that parser returns. The learners and the present flag go to AttendanceSubmitter
                // unchanged.
                return AttendanceSubmitter(appExecutors, StrippedJsonParser()).submitAttendance(
                    sessionBean,
                    selectedLearners,
                    isPresent
                )
            }
        }.getResult()
    }

    /**
     * Fetch order details
     */
    fun fetchOrderDetails(
        offeringId: String,
        learnerId: String,
        warningsToIgnore: MutableList<String>,
        forceRegister: Boolean
    ): LiveData<Resource2<OrderDetailResponseModel>> {
        return object : NetworkOnlyBoundResource<OrderDetailResponseModel>() {
            override fun createCall(): LiveData<Resource<OrderDetailResponseModel>> {
                // offeringId, learnerId, warningsToIgnore and forceRegister are handed to
                // OrderRepository as given. A new OrderRepository is made on each call.
                return OrderRepository(appExecutors)
                    .reload( offeringId, learnerId, warningsToIgnore, forceRegister)
            }
        }.getResult()

    }

}
