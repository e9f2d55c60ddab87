/*
 * Turns a rating comment's creation date and author into display text, giving an empty string
 * whenever data is missing.
 */
package com.garrinix.screens.playlist.data.model

import android.text.format.DateUtils
import com.garrinix.spc.bean.SabaDateMoshi
import java.util.Date

fun PlaylistCommentResponse.CommentDetailResponse.RatingCommentsDetails.formatCommentDate(): String {
    return this.createdOn?.dateWithLocale?.formatRelativeTime() ?: ""
}

fun SabaDateMoshi.formatRelativeTime(): String {
    return try {
        val date = this.date
        if (date != null) {
            // Measured against the current time, with minutes as the finest unit; a failure in
            // toLong or in formatting is caught below and gives an empty string.
            DateUtils.getRelativeTimeSpanString(
                date.toLong(),
                Date().time,
                DateUtils.MINUTE_IN_MILLIS
            ).toString()
        } else {
            ""
        }
    } catch (e: Exception) {
        ""
    }
}

fun PlaylistCommentResponse.CommentDetailResponse.RatingCommentsDetails.extractPersonName(): String {
    return this.person?.name ?: ""
}
