/*
 * Runs analytics network work on a JobIntentService background thread. Callers hand an Intent to
 * the companion's enqueue, which always uses the same job id. onHandleWork then picks one of three
 * paths by which extras are present: a log batch when adoptionString exists, otherwise a usage
 * request with or without a content format. Any missing string extra becomes an empty string.
 */
package com.garrinix.analytics

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import app.analytics.AnalyticsBatchRequest
import com.garrinix.util.LogUtil

/**
 * Processes analytics log and usage requests on a background thread.
 */
class AnalyticsJobIntentService : JobIntentService() {

    override fun onHandleWork(intent: Intent) {
        LogUtil.logLong("AnalyticsJobIntentService", "onHandleIntent")
        when {
            // hasExtra only checks that the key exists, so an adoptionString stored as null still
            // takes this branch and sends an empty string.
            intent.hasExtra("adoptionString") -> {
                AnalyticsBatchRequest().sendLogs(
                    intent.getStringExtra("adoptionString") ?: "",
                    intent.getStringExtra("deviceIdentifier") ?: "",
                    intent.getStringExtra("personId") ?: "",
                    intent.getStringExtra("deviceType") ?: "",
                    false
                )

            }
            // Reached only when adoptionString is absent; an empty contentFormat still lands here,
            // but buildBody then leaves the field out.
            intent.getStringExtra("contentFormat") != null -> {
                AnalyticsUsageRequest(
                    postBody = AnalyticsUsageRequest.BodyBuilder.buildBody(
                        intent.getStringExtra("deviceIdentifier") ?: "",
                        intent.getStringExtra("moduleType") ?: "",
                        intent.getStringExtra("personId") ?: "",
                        intent.getStringExtra("deviceType") ?: "",
                        intent.getStringExtra("contentFormat")
                    )
                )
            }
            else -> {
                AnalyticsUsageRequest(
                    postBody = AnalyticsUsageRequest.BodyBuilder.buildBody(
                        intent.getStringExtra("deviceIdentifier") ?: "",
                        intent.getStringExtra("moduleType") ?: "",
                        intent.getStringExtra("personId") ?: "",
                        intent.getStringExtra("deviceType") ?: ""
                    )
                )
            }
        }
    }

    companion object {
        /**
         * JobIntentService expects one fixed id per service class, so every enqueued item shares
         * it.
         */
        const val ANALYTICS_JOB_ID = 2305

        fun enqueue(context: Context, work: Intent) {
            enqueueWork(context, AnalyticsJobIntentService::class.java, ANALYTICS_JOB_ID, work)
        }
    }
}
