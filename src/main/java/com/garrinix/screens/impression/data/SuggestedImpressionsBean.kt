package com.garrinix.screens.impression.data

import com.squareup.moshi.JsonClass

/**
 * One suggested impression text offered as a quick choice on the impression form.
 */
@JsonClass(generateAdapter = true)
data class SuggestedImpressionsBean(
        val suggestedImpressionText: String
)
