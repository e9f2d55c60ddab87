package com.garrinix.screens.impression.data

import com.garrinix.spc.bean.BadgesBean
import app.model2.LocalizedDate
import app.model2.MediaTrack
import reflect.b_2

/**
 * Only badge, ackMessageText and ackOn may be null or absent; every other field is required in
 * JSON.
 */
@b_2(generateAdapter = true)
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
