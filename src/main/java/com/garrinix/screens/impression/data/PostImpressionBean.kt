/*
 * Groups recipients, privacy, text and optional badge, points and rating for Moshi; only
 * rewardPoints can be reassigned.
 */
package com.garrinix.screens.impression.data

import com.garrinix.spc.bean.BadgesBean
import app.model2.MediaTrack
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
 data class PostImpressionBean(
        val impressionTo: ArrayList<MediaTrack>,
        val impressionPrivacy: String,
        val impressionText: String,
        val selectedBadge: BadgesBean?,
        var rewardPoints: Int?,
        val npsRating: String?
)
