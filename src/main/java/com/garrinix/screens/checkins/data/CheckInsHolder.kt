/*
 * Pairs one check-in conversation with its agenda list; Moshi requires both when reading JSON.
 */
package com.garrinix.screens.checkins.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckInsHolder(val checkInConversationBean: CheckInConversationBean,
                          val listOfAgenda: ArrayList<CheckInsBean>)
