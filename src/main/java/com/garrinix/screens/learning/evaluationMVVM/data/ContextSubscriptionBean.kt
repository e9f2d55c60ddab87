/*
 * Holds context and subscription identifiers as nullable strings mapped by Moshi from the named
 * JSON keys; an absent or null key gives null.
 */
package com.garrinix.screens.learning.evaluationMVVM.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContextSubscriptionBean(

    @Json(name = "isSimplified")
    val isSimplified : String?,

    @Json(name = "contextId")
    val contextId : String?,

    @Json(name = "subscriptionId")
    val subscriptionId : String?,

    @Json(name = "launchWithoutLogin")
    val launchWithoutLogin : String?
)
