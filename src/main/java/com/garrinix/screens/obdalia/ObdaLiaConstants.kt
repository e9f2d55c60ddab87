package com.garrinix.screens.obdalia

import com.garrinix.spc.R
import com.garrinix.util.AppContext

object ObdaLiaConstants {

    /**
     * Review section types (the section's "type") rated in the app whatever the book's rateInGrid
     * says: question sections ("1200") and future goals ("1400").
     */
    val alwaysRatableTypes: Set<String> = setOf("1200", "1400")

    /**
     * Review section types whose items the book may rate in a grid instead (goals "1000",
     * competencies "1100"); the app rates them only when rateInGrid is off. Other types, such as
     * development actions ("1300"), are not rated in the app.
     */
    val gridOnlyTypes: Set<String> = setOf("1000", "1100")

    /**
     * The actions a future goal's "more" sheet lists (edit the goal's definition, delete it), by
     * the action keys the server sends.
     */
    object GoalAction {
        @JvmStatic
        fun hasActions(actions: List<String>?): Boolean =
            actions?.any { it == "EDIT_GOAL_DEFINITION" || it == "DELETE_ITEM" } == true
    }

    /**
     * The steps of a review's timeline, by the stepName the server sends, with the label shown for
     * each.
     */
    enum class TimelineStatus(private val labelRes: Int) {
        PREPARE_REVIEW(R.string.review_step_prepare_review),
        WRITE_THE_REVIEW(R.string.review_step_write_the_review),
        SUBMIT_REVIEW(R.string.review_step_submit_review),
        APPROVE_THE_REVIEW(R.string.review_step_approve_the_review),
        FINALIZE_REVIEW(R.string.review_step_finalize_review),
        RELEASE_REVIEW(R.string.review_step_release_review),
        REVIEW_COMPLETED(R.string.review_step_review_completed),
        REVIEW_CANCELLED(R.string.review_step_review_cancelled),
        OTHER(R.string.review_step_other);

        val status: String
            get() = AppContext.getResources().getString(labelRes)

        companion object {
            /**
             * The step with this name; a name the app does not know gives OTHER.
             */
            @JvmStatic
            fun valueAt(stepName: String): TimelineStatus =
                entries.firstOrNull { it.name == stepName } ?: OTHER
        }
    }
}
