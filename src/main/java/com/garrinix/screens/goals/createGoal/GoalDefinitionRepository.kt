/*
 * Fetches goal-definition metadata with a GET and publishes the outcome as a Resource on LiveData
 * computed on the given executors. The response is parsed by the delegated JsonParser, cut down to
 * protected custom attributes, and each kept attribute gets its default from the sample values.
 */
package com.garrinix.screens.goals.createGoal

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource

/**
 * Requests goal-definition metadata and keeps only protected attributes whose name
 * contains "custom", each given a default taken from the sample data.
 */
class GoalDefinitionRepository(
    appExecutors: AppExecutors,
    parser: JsonParser<CustomValueModel?>
) : SabaMobileRequest(), JsonParser<CustomValueModel?> by parser {

  private val url = "/Acme/api/component/goal-definition/meta?_dc=1582538321262&page=1&start=0&limit=1000"

  private val appExecutor = appExecutors

  fun meta(): LiveData<Resource<CustomValueModel>> {
    return object : ComputableLiveData<Resource<CustomValueModel>>(appExecutor) {
      override fun compute(): Resource<CustomValueModel> {
        // Starts as an error, so if neither callback sets it before sendRequest returns, the
        // caller still gets a failure.
        var result: Resource<CustomValueModel> = Resource.error(Throwable("errorMessage"))
        sendRequest(
            url, "GET", null, null, null, null, "application/json", true, null, null, false, true,
            object : ApiCallback {

              override fun onSuccess(response: String) {
                val parsedResponse = parse(response)
                // A parse that yields null becomes an empty Resource rather than an error.
                result = if (parsedResponse != null) {
                  // Keep only the protected custom attributes
                  val attributes = parsedResponse.attributes?.filter {
                    // Both tests must pass: a name such as "customText" whose isProtected is null
                    // is dropped, since only true counts.
                    it.name.contains("custom") && it.isProtected == true
                  } as ArrayList<CustomValueModel.Attribute>?

                  val sampleAttributes = parsedResponse.sampleData.customValues

                  attributes?.forEach {
                    // Sample values are keyed by name; a missing key or missing sample
                    // map passes null.
                    it.defaultApiValue = sampleAttributes?.get(it.name)
                  }

                  Resource.success(CustomValueModel(attributes, parsedResponse.sampleData))
                } else {
                  Resource.empty()
                }
              }

              override fun onError(t: Throwable) {
                // Any request failure is passed through unchanged as the error Resource.
                result = Resource.error(t)
              }
            }
        )

        // The value returned is whatever the callbacks left in result by the time sendRequest
        // returned.
        return result
      }
    }.liveData
  }
}
