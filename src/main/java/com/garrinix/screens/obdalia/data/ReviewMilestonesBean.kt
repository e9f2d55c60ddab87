/*
 * Describes the JSON shape of a review's milestones so Moshi can decode it into nested immutable
 * data classes. Every class here asks Moshi to generate its adapter at build time, and each
 * parent's adapter calls its children's adapters. The data runs from the top-level wrapper to its
 * review steps, then to each step's owners and their details. Nearly every property is nullable,
 * so a missing or null key decodes as null rather than failing.
 */
package com.garrinix.screens.obdalia.data

import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * reviewMilestones is the only non-null property in the tree, so a missing or null
 * "ReviewMilestones" key makes the generated adapter throw instead of returning a bean.
 */
@JsonClass(generateAdapter = true)
data class ReviewMilestonesBean(
    @Json(name = "ReviewMilestones")
    val reviewMilestones: ReviewMilestonesData
) {

    /**
     * reviewSteps may be null or empty, or may hold null entries, so readers must filter them.
     * numberOfReviewSteps is decoded on its own and is never checked against the list's size.
     */
    @JsonClass(generateAdapter = true)
    data class ReviewMilestonesData(
        @Json(name = "numberOfReviewSteps")
        val numberOfReviewSteps: Int?,
        @Json(name = "numericRatingsEnabled")
        val numericRatingsEnabled: Boolean?,
        @Json(name = "privilegedUser")
        val privilegedUser: Boolean?,
        @Json(name = "reviewSteps")
        val reviewSteps: List<ReviewSteps?>?,

        ) {
        /**
         * Values such as currentStep, isOverdue and numberOfDaysLeft are kept exactly as sent.
         * Nothing here derives them from stepDueDate or sorts the steps by stepSequence.
         */
        @JsonClass(generateAdapter = true)
        data class ReviewSteps(
            @Json(name = "approverStatus")
            val approverStatus: ApproverStatus?,
            @Json(name = "currentStep")
            val currentStep: Boolean?,
            @Json(name = "reviewStepStatus")
            val reviewStepStatus: String?,
            @Json(name = "stepName")
            val stepName: String?,
            @Json(name = "stepSequence")
            val stepSequence: Int?,
            @Json(name = "stepDueDate")
            val stepDueDate: StepDueDate?,
            @Json(name = "stepOwners")
            val stepOwners: List<StepOwner?>?,
            @Json(name = "isOverdue")
            val isOverdue: Boolean?,
            @Json(name = "numberOfDaysLeft")
            val numberOfDaysLeft:Int?,
            @Json(name = "stepCompletedDate")
            val stepCompletedDate:SabaDateMoshi?
        ) {
            /**
             * The inner Int approverStatus is read from a nested key with the same name as the
             * outer property that holds this object.
             */
            @JsonClass(generateAdapter = true)
            data class ApproverStatus(
                @Json(name = "approverStatus")
                val approverStatus: Int?,
                @Json(name = "displayName")
                val displayName: String?,
                @Json(name = "key")
                val key: String?,
                @Json(name = "listId")
                val listId: String?
            )

            /**
             * The key is the capitalised "DateWithLocale", and it must match that case exactly.
             */
            @JsonClass(generateAdapter = true)
            data class StepDueDate(
                @Json(name = "DateWithLocale")
                val dateWithLocale: SabaDateMoshi?
            )

            /**
             * A step can list several owners, and each owner carries its own flags, title, due
             * date and status.
             */
            @JsonClass(generateAdapter = true)
            data class StepOwner(
                @Json(name = "accountabilityType")
                val accountabilityType: AccountabilityType?,
                @Json(name = "isLoggedInUser")
                val isLoggedInUser: Boolean?,
                @Json(name = "isResultAnonymous")
                val isResultAnonymous: Boolean?,
                @Json(name = "isReviewOwner")
                val isReviewOwner: Boolean?,
                @Json(name = "jobTitle")
                val jobTitle: String?,
                @Json(name = "pictureURL")
                val pictureURL: String?,
                @Json(name = "owner")
                val owner: Owner?,
                @Json(name = "evaluationDueDate")
                val evaluationDueDate: EvaluationDueDate?,
                @Json(name = "status")
                val status: Status?
            ) {
                // Holds the role under which an owner is accountable for the step.
                @JsonClass(generateAdapter = true)
                data class AccountabilityType(
                    @Json(name = "description")
                    val description: String?,
                    @Json(name = "displayName")
                    val displayName: String?,
                    @Json(name = "id")
                    val id: String?,
                    @Json(name = "name")
                    val name: String?
                )

                // Uses the same capitalised "DateWithLocale" key as StepDueDate, but this date
                // belongs to one owner.
                @JsonClass(generateAdapter = true)
                data class EvaluationDueDate(
                    @Json(name = "DateWithLocale")
                    val dateWithLocale: SabaDateMoshi?
                )

                // Holds the owner's id and display name only.
                @JsonClass(generateAdapter = true)
                data class Owner(
                    @Json(name = "displayName")
                    val displayName: String?,
                    @Json(name = "id")
                    val id: String?
                )

                // Only a key is decoded, so any other fields in the status object are ignored.
                @JsonClass(generateAdapter = true)
                data class Status(
                    @Json(name = "key")
                    val key: String?
                )
            }
        }

    }
}
