/*
 * Turns each assessment-related remote call into LiveData of ApiResource for callers. Every public
 * method builds an anonymous NetworkOnlyBoundResource whose createCall constructs a new client
 * from app.assessment2, hands it the shared appExecutors, and returns that client's own LiveData.
 * The method then returns the resource's result. The class keeps no state besides appExecutors, so
 * its methods can be called independently and in any order. Three methods reach the same
 * fetchAttempt call and differ only in the HTTP method string and in which argument slot carries
 * the id, tracking key or body.
 */
package app.assessment.evaluation

import androidx.lifecycle.LiveData
import app.assessment2.AttemptSyncRepository
import app.assessment2.AssessLanguagesClient
import app.assessment2.AssessLanguagesParser
import app.assessment2.AssessmentFinishClient
import app.assessment2.AssessmentParser
import app.assessment2.AssessmentScoreCardParser
import app.assessment2.ContentTocRepository
import app.assessment2.ContextSubscriptionParser
import app.assessment2.ContextSubscriptionRepository
import app.assessment2.ExamAuthenticator
import app.assessment2.ImmediateFeedbackParser
import app.assessment2.ImmediateFeedbackRepository
import app.assessment2.LaunchUrlFetcher
import app.assessment2.PlayerEventClient
import app.core.ApiResource
import app.core.AppExecutors
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import com.garrinix.screens.learning.evaluation.assessment.data.AssessLanguagesModel
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentScoreCardBean
import com.garrinix.screens.learning.evaluationMVVM.data.ContextSubscriptionBean
import com.garrinix.screens.learning.evaluationMVVM.data.ImmediateFeedbackBean

/**
 * appExecutors is the only dependency and is forwarded unchanged to every client built in
 * createCall.
 */
class AssessmentRepository(
    private val appExecutors: AppExecutors
) {

    fun fetchImmediateFeedback(
        qstId: String,
        useCache: Boolean,
        response: String
    ): LiveData<ApiResource<ImmediateFeedbackBean>> {
        // A fresh ImmediateFeedbackRepository and parser are built inside createCall rather than
        // held as fields, and qstId, useCache and response pass through unchanged.
        return object : NetworkOnlyBoundResource<ImmediateFeedbackBean>() {
            override fun createCall(): LiveData<out Resource<ImmediateFeedbackBean?>?> {
                return ImmediateFeedbackRepository(appExecutors, ImmediateFeedbackParser())
                    .getImmediateFeedback(qstId, useCache, response)
            }
        }.result
    }

    fun submitEvent(
        postBody: String,
        event: String
    ): LiveData<ApiResource<String>> {
        // postBody and event go straight to sendAttemptData, and the String payload is whatever
        // that call yields.
        return object : NetworkOnlyBoundResource<String>() {
            override fun createCall(): LiveData<out Resource<String?>?> {
                return AttemptSyncRepository(appExecutors).sendAttemptData(postBody, event)
            }
        }.result
    }

    fun fetchContextSubscription(id: String): LiveData<ApiResource<ContextSubscriptionBean?>> {
        // The type parameter is nullable here, so a successful result may still carry a null
        // ContextSubscriptionBean.
        return object : NetworkOnlyBoundResource<ContextSubscriptionBean?>() {
            override fun createCall(): LiveData<out Resource<ContextSubscriptionBean?>?> {
                return ContextSubscriptionRepository(appExecutors, ContextSubscriptionParser())
                    .getContextSubscription(id)
            }
        }.result
    }

    fun fetchActivityStatus(
        contextId: String,
        subscriptionId: String,
        activityId: String
    ): LiveData<ApiResource<String>> {
        return object : NetworkOnlyBoundResource<String>() {
            override fun createCall(): LiveData<out Resource<String?>?> {
                // The result is the string from LaunchUrlFetcher.fetchLaunchUrl, with the three
                // ids passed in the order contextId, subscriptionId, activityId.
                return LaunchUrlFetcher(appExecutors).fetchLaunchUrl(contextId,subscriptionId,activityId)
            }
        }.result
    }

    fun checkSubscription(contextId: String, subscriptionId: String): LiveData<ApiResource<Boolean>> {
        return object : NetworkOnlyBoundResource<Boolean>() {
            /**
             * ExamAuthenticator hands back a non-null Resource<Boolean>, unlike the nullable payloads
             * used elsewhere.
             */
            override fun createCall(): LiveData<out Resource<Boolean?>?> {
                return ExamAuthenticator(appExecutors).authenticate(contextId,subscriptionId)
            }
        }.result
    }
    fun logEvent(contextId: String,subscriptionId:String,eventType: String,scoId:String,payload:String?): LiveData<ApiResource<Any>> {
        return object : NetworkOnlyBoundResource<Any>() {
            override fun createCall(): LiveData<out Resource<Any?>?> {
                // payload may be null and is forwarded as is; the result is typed Any, so callers
                // get no typed body.
                return PlayerEventClient(appExecutors).raiseEvent(contextId,subscriptionId,eventType,scoId,payload)
            }
        }.result
    }
    fun fetchScoreCard(postBody: String): LiveData<ApiResource<AssessmentScoreCardBean>> {
        return object : NetworkOnlyBoundResource<AssessmentScoreCardBean>() {
            override fun createCall(): LiveData<out Resource<AssessmentScoreCardBean?>?> {
                // postBody is submitted as the attempt, and the reply is parsed by
                // AssessmentScoreCardParser into the score card.
                return AssessmentFinishClient(appExecutors, AssessmentScoreCardParser()).submitAttempt(postBody)
            }
        }.result
    }

    fun fetchAssessment(id: String): LiveData<ApiResource<AssessmentBeanMVVM>> {
        return object : NetworkOnlyBoundResource<AssessmentBeanMVVM>() {
            override fun createCall(): LiveData<out Resource<AssessmentBeanMVVM?>?> {
                // Only the fifth fetchAttempt argument carries id here, and the first, third and
                // fourth are null; fetchAssessmentById puts id in the third slot instead.
                return app.assessment2.AssessmentRepository(appExecutors, AssessmentParser())
                    .fetchAttempt(null, "GET", null,null,id)
            }
        }.result
    }

    fun fetchLanguages(contextId:String,subscriptionId:String,methodType:String): LiveData<ApiResource<AssessLanguagesModel>> {
        // The tracking key is a JSON object built by string interpolation, with both ids inserted
        // as is and no escaping; for contextId c1 and subscriptionId s1 it reads
        // {"@type":"com.garrinix.assessment.tracking.TrackingKey","contextId":"c1","subscriptionId":"s1"}.
        var trackingKey = "{\"@type\":\"com.garrinix.assessment.tracking.TrackingKey\",\"contextId\":\"$contextId\",\"subscriptionId\":\"$subscriptionId\"}"
        return object : NetworkOnlyBoundResource<AssessLanguagesModel>() {
            override fun createCall(): LiveData<out Resource<AssessLanguagesModel?>?> {
                return AssessLanguagesClient(appExecutors, AssessLanguagesParser()).fetchLanguages(trackingKey, methodType)
            }
        }.result
    }

    fun fetchAssessmentById(id: String): LiveData<ApiResource<AssessmentBeanMVVM>> {
        return object : NetworkOnlyBoundResource<AssessmentBeanMVVM>() {
            override fun createCall(): LiveData<out Resource<AssessmentBeanMVVM?>?> {
                // This is the same call as fetchAssessment, but id goes in the third argument and
                // the fifth is left null, so fetchAttempt receives the id in a different position.
                return app.assessment2.AssessmentRepository(appExecutors, AssessmentParser())
                    .fetchAttempt(null, "GET", id,null,null)
            }
        }.result
    }

    fun postAssessment(contextId:String,subscriptionId:String,postBody:String?): LiveData<ApiResource<AssessmentBeanMVVM>> {

        // This is the same tracking key as in fetchLanguages; it goes in the first fetchAttempt
        // argument with "POST", and postBody, which may be null, goes in the fourth.
        var trackingKey = "{\"@type\":\"com.garrinix.assessment.tracking.TrackingKey\",\"contextId\":\"$contextId\",\"subscriptionId\":\"$subscriptionId\"}"
        return object : NetworkOnlyBoundResource<AssessmentBeanMVVM>() {
            override fun createCall(): LiveData<out Resource<AssessmentBeanMVVM?>?> {
                return app.assessment2.AssessmentRepository(appExecutors, AssessmentParser())
                    .fetchAttempt(trackingKey,"POST",null,postBody,null)
            }
        }.result
    }

    fun fetchSubscriptionStatus(contextId:String,subscriptionId:String): LiveData<ApiResource<String>> {
        return object : NetworkOnlyBoundResource<String>(){
            override fun createCall(): LiveData<out Resource<String?>?> {
                // The returned String is the fetchToc result for the context and subscription
                // pair; no parser is supplied here.
                return ContentTocRepository(appExecutors).fetchToc(contextId, subscriptionId)
            }

        }.result
    }

}
