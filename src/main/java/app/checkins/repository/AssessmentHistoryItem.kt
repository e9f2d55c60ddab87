package app.checkins.repository

import com.garrinix.screens.checkins.data.AssessmentHistoryBean

/** One row of an assessment-history page; AssessmentPagingSource reads its assessment. */
class AssessmentHistoryItem(
    val assessment: AssessmentHistoryBean
)
