/*
 * Holds one impression in the shape Moshi reads and writes. Only badge, ackMessageText and ackOn
 * are nullable, and selected is the one field that can be reassigned.
 */
package com.garrinix.screens.impression.data

import com.garrinix.spc.bean.BadgesBean
import app.model2.LocalizedDate
import app.model2.MediaTrack
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
 data class ImpressionBean(
        val impressionId: String,
        val impressionText: String,
        val submittedBy: MediaTrack,
        val submittedFor: MediaTrack,
        val submittedOn: LocalizedDate,
        val badge: BadgesBean?,
        val received: Boolean,
        val thirdPerson: Boolean,
        val ack: Boolean,
        val ackMessageText: String?,
        val ackOn: LocalizedDate?,
        var selected: Boolean
)
