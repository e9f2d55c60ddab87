/*
 * Holds a list of bundle key/value pairs decoded from JSON. Each item's nullable fields read back
 * as empty strings unless the raw accessors are used.
 */
package com.garrinix.screens.learning.evaluation.assessment.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class AssessLocalesModel : ArrayList<AssessLocalesModel.AssessLocaleModelItem>(){

    /**
     * Each override only forwards to ArrayList, so lookups and removal use the item's data-class
     * equality.
     */
    override fun contains(element: AssessLocaleModelItem) = super.contains(element)
    override val size: Int get() = super.size
    override fun indexOf(element: AssessLocaleModelItem) = super.indexOf(element)
    override fun lastIndexOf(element: AssessLocaleModelItem) = super.lastIndexOf(element)
    override fun remove(element: AssessLocaleModelItem) = super.remove(element)

    @JsonClass(generateAdapter = true)
    data class AssessLocaleModelItem(
        @Json(name = "bundleKey")
        private var _bundleKey: String?,
        @Json(name = "bundleValue")
        private var _bundleValue: String?
    ) {
        val rawBundleKey get() = _bundleKey
        // Null becomes an empty string here, while rawBundleKey keeps the null.
        val bundleKey get() = _bundleKey.orEmpty()

        val rawBundleValue get() = _bundleValue
        val bundleValue get() = _bundleValue.orEmpty()

    }
}
