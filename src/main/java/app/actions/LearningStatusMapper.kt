/*
 * Translates learning-item statuses and item types into Android resource ids (colors, drawables,
 * strings) for dashboard and list screens, and also sends a local refresh broadcast and opens an
 * item's detail fragment. Statuses arrive in three forms: numeric code strings resolved through
 * STATUS_STRING_RES, named course statuses compared literally or against AppConstants, and
 * enrollment statuses compared with the string form of EnrollmentUtils constants. The only shared
 * state is the lookup tables built at object initialization, and no method here writes to them.
 * Each mapper has a fallback value for unmatched input, so callers always get a resource id, pair
 * or boolean.
 */
package app.actions

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import app.constants.AppConstants

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardLearningsApiResponseBean
import com.garrinix.util.AppContext
import com.garrinix.util.EnrollmentUtils
import com.garrinix.util.FragmentUtils

import app.inject.course.CourseDetailFragment


import java.util.HashMap
import java.util.Locale

object LearningStatusMapper {

    /**
     * Keys are status codes as strings plus the literal "RECERTIFICATION", and values are string
     * resource ids. getStatusColorRes and isActiveStatus decide by the resource id a code maps to,
     * not by the code itself, and a code missing from the table yields null and so reaches their
     * else branch.
     */
    private val STATUS_STRING_RES: HashMap<String, Int> = object : HashMap<String, Int>() {
        init {
            put("400", R.string.STR_PENDING_ACTION)
            put("200", R.string.STR_INQUEUE)
            put("600", R.string.STR_COMPLETED)
            put("100", R.string.STR_SCHEDULED)
            put("500", R.string.STR_INPROGRESS)
            put("300", R.string.STR_PENDING_APPROVAL)
            put("700", R.string.STR_WAITLISTED)
            put("RECERTIFICATION", R.string.STR_REACQUISITION)
        }
    }

    private const val CODE_FIRST: Int = 22
    private const val CODE_SECOND: Int = 21
    private const val CODE_THIRD: Int = 23

    private val ICON_RES_BY_CODE: HashMap<Int, Int> = object : HashMap<Int, Int>() {
        init {
            put(14, R.drawable.ic_course_chip)
            put(15, R.drawable.ic_curriculum_chip)
            put(18, R.drawable.ic_checklist_chip)
            put(11, R.drawable.ic_evaluation_chip)
            put(13, R.drawable.ic_certification_chip)
            put(17, R.drawable.ic_recertification_chip)
        }
    }

    private val COLOR_RES_BY_CODE: HashMap<Int, Int> = object : HashMap<Int, Int>() {
        init {
            put(R.color.green_font, R.drawable.ic_course_green)
            put(R.color.orange_font, R.drawable.ic_course_orange)
            put(R.color.grey, R.drawable.ic_course_grey)
        }
    }

    private val BACKGROUND_RES_BY_CODE: HashMap<Int, Int> = object : HashMap<Int, Int>() {
        init {
            put(R.color.green_font, R.drawable.ic_curriculum_green)
            put(R.color.orange_font, R.drawable.ic_curriculum_orange)
            put(R.color.grey, R.drawable.ic_curriculum_grey)
        }
    }

    private val DRAWABLE_RES_BY_CODE: HashMap<Int, Int> = object : HashMap<Int, Int>() {
        init {
            put(R.color.green_font, R.drawable.ic_certification_green)
            put(R.color.orange_font, R.drawable.ic_certification_orange)
            put(R.color.grey, R.drawable.ic_certification_grey)
        }
    }

    private val GROUP_A: Array<Int> = arrayOf(0, 1, 2)
    private val GROUP_B: Array<Int> = arrayOf(3, 4)
    private val GROUP_C: Array<Int> = arrayOf(5, 6, 7)
    const val GROUP_COUNT: Int = 8

    @JvmStatic
    fun broadcastLearningRefresh(activity: Activity, regId: String? = null, refresh: Boolean = true, fetch: Boolean = true) {
        // The intent goes through LocalBroadcastManager, so it reaches only receivers in this
        // process registered for this exact action string. Receivers read the three extras by
        // these keys, so renaming a key here breaks them silently.
        val intent = Intent("LEARNING_LIST_REFRESH_ACTION")
        intent.putExtra("REFRESH_STR", refresh)
        intent.putExtra("175", fetch)
        // A null regId is still stored as an extra, so receivers must accept null for this key.
        intent.putExtra("REG_ID", regId)
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
    }


    /**
     * Resolves the code to its label resource and then picks a color. For example, "400" gives
     * STR_PENDING_ACTION and therefore orange_font. "100" (STR_SCHEDULED) has no branch of its
     * own, and neither does an unknown code such as "999" (null lookup), so both fall to else and
     * give green_font.
     */
    fun getStatusColorRes(status: String): Int {
        return when (STATUS_STRING_RES[status]) {
            R.string.STR_PENDING_ACTION -> R.color.orange_font

            R.string.STR_INQUEUE -> R.color.green_font

            R.string.STR_COMPLETED -> R.color.orange_font

            R.string.STR_REACQUISITION -> R.color.green_font

            R.string.STR_PENDING_APPROVAL,
            R.string.STR_WAITLISTED,
            R.string.STR_INPROGRESS -> R.color.blue_base
            else -> R.color.green_font
        }
    }


    /**
     * Returns a pair of a fixed tag and a localized label. A null planItemType or an unmatched
     * type returns two empty strings, so callers must handle an empty label.
     */
    fun getRibbonCardLabel(item: DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean): Pair<String, String> {
        val itemType = item.planItemType ?: return Pair("", "")

        // Uppercasing with Locale.ROOT makes the match case-insensitive and independent of the
        // device locale. For example, "ilt" becomes "ILT" and yields ("CLASS", the class_name
        // text).
        return when (itemType.uppercase(Locale.ROOT)) {
            "COURSE" -> Pair("Course", AppContext.getContext().getString(R.string.learning_Course))
            "ILT",
            "WBT",
            "VC",
            "BLEND",
            "BLENDED" -> Pair("CLASS", AppContext.getContext().getString(R.string.class_name))

            "CURRICULUM" -> Pair("CURRICULUM", AppContext.getContext().getString(R.string.curriculum))
            "CHECKLIST" -> Pair("CHECKLIST", AppContext.getContext().getString(R.string.checklist_label))
            "CERTIFICATION" -> Pair("CERTIFICATION", AppContext.getContext().getString(R.string.STR_CERTIFICATION))
            "EVALUATION" -> Pair("EVALUATION", AppContext.getContext().getString(R.string.evaluations))
            else -> Pair("", "")
        }
    }

    /**
     * The comparisons are exact and case-sensitive, and the branches are checked top to bottom, so
     * the AppConstants recurring statuses win if they ever equal a literal below. Any unmatched
     * status, including an empty string, returns green_font.
     */
    fun getCourseStatusColorRes(courseStatus: String): Int {
        return when {
            courseStatus == AppConstants.assignedRecurring ||
                    courseStatus == AppConstants.inProgressRecurring ||
                    courseStatus == AppConstants.reacquisitionRecurring ->
                R.color.green_font

            courseStatus == "NEW" ->
                R.color.orange_font

            courseStatus == "REGISTERED" ||
                    courseStatus == "INPROGRESS" ->
                R.color.green_font

            courseStatus == "PENDINGAPPROVAL" ->
                R.color.orange_font

            courseStatus == "OFFERED" ->
                R.color.green_font

            courseStatus == "OFFERED_PENDINGAPPROVAL" ||
                    courseStatus == "TRANSCRIPT_PENDING_APPROVAL" ||
                    courseStatus == "WAITLISTED_PENDINGAPPROVAL" ||
                    courseStatus == "COMPLETED_UNSUCCESSFULLY" ||
                    courseStatus == "WAITLISTED" ->
                R.color.orange_font

            else ->
                R.color.green_font
        }
    }

    /**
     * Matching is exact and case-sensitive, and a null itemType is allowed. For example, "ilt" or
     * null both fall to else and return ic_event_icon, the same icon as "goal_details".
     */
    fun getItemTypeIconRes(itemType: String?): Int {
        return when (itemType) {
            "course_details" -> R.drawable.ic_course_dashboard_dark_grey_small
            "checklist" -> R.drawable.ic_checklistss
            "competency_details" -> R.drawable.ic_skill_approvals
            "skill_approval" -> R.drawable.ic_skill_approvals
            "TRANSCRIPT_APPROVALS" -> R.drawable.ic_course_dashboard_dark_grey_small
            "class_details" -> R.drawable.ic_class_64dp
            "ILT" -> R.drawable.ic_classroom_new
            "VC" -> R.drawable.ic_virtualclassroom
            "WBT" -> R.drawable.ic_comm_web
            "BLEND" -> R.drawable.ic_class_64dp
            "curriculum_details" -> R.drawable.ic_curriculum
            "goal_details" -> R.drawable.ic_event_icon
            "certification_details" -> R.drawable.ic_certification_icon
            "review_details" -> R.drawable.ic_evaluation
            else -> R.drawable.ic_event_icon
        }
    }

    /**
     * Returns a pair of drawable id and color id. The route depends first on itemType (exact,
     * case-sensitive) and then on status. Any itemType without a branch, and any COURSE or
     * CHECKLISTS status without a match, falls through to the default of the completed icon with
     * grey.
     */
    fun getStatusIconAndColor(
        itemType: String,
        status: String?,
        isExpired: Boolean = false
    ): Pair<Int, Int> {
        val activeIcon: Int = R.drawable.ic_status_active
        val completedIcon: Int = R.drawable.ic_status_completed
        val expiredIcon: Int = R.drawable.ic_status_expired
        val pendingIcon: Int = R.drawable.ic_status_pending
        val unsuccessfulIcon: Int = R.drawable.ic_status_unsuccessful

        val activeColor: Int = R.color.green_font
        val pendingColor: Int = R.color.orange_font
        val defaultColor: Int = R.color.grey

        var iconResId: Int = completedIcon
        var colorResId: Int = defaultColor

        // A null status returns the default pair before itemType is checked, so even EVALUATIONS
        // gets the completed icon in that case.
        if (status == null) return Pair(iconResId, colorResId)

        when (itemType) {
            "COURSE" -> {
                // The expired flag overrides the status. For example, isExpired = true with
                // "INPROGRESS" returns the unsuccessful icon and grey, and only "EXPIRED" itself
                // goes on to the status checks.
                if (isExpired && status != "EXPIRED") {
                    return Pair(unsuccessfulIcon, defaultColor)
                }
                when {
                    status == AppConstants.reacquisitionRecurring ||
                            status == AppConstants.assignedRecurring ||
                            status == AppConstants.inProgressRecurring ||
                            status == "REGISTERED" ||
                            status == "INPROGRESS" ->
                        return Pair(activeIcon, activeColor)

                    // One comparison uses the courseStatusPending string resource, so it matches
                    // whatever text that resource has in the current locale.
                    status == "NEW" ||
                            status == "PENDINGAPPROVAL" ||
                            status == "OFFERED_PENDINGAPPROVAL" ||
                            status == "TRANSCRIPT_PENDING_APPROVAL" ||
                            status == "WAITLISTED" ||
                            status == "PAYMENT_INITIATED" ||
                            status == AppContext.getContext().getString(R.string.courseStatusPending) ||
                            status == "WAITLISTED_PENDINGAPPROVAL" ||
                            status == "OFFERED" ->
                        return Pair(pendingIcon, pendingColor)

                    status == "COMPLETED_UNSUCCESSFULLY" ->
                        return Pair(unsuccessfulIcon, defaultColor)

                    status == "WAIVED" ||
                            status == "COMPLETED_SUCCESSFULLY" ->
                        return Pair(completedIcon, defaultColor)

                    status == "EXPIRED" ->
                        return Pair(expiredIcon, defaultColor)
                }
            }

            "CURRICULUM" -> {
                // Expired, lapsed and revoked are exempt from the expired override, so they reach
                // the expired icon below. Any other status with isExpired set is shown as
                // unsuccessful.
                if (isExpired &&
                    status != EnrollmentUtils.STATUS_EXPIRED.toString() &&
                    status != EnrollmentUtils.STATUS_LAPSED.toString() &&
                    status != EnrollmentUtils.STATUS_REVOKED.toString()
                ) {
                    return Pair(unsuccessfulIcon, defaultColor)
                }
                // Statuses are compared as the toString() of the EnrollmentUtils constants. An
                // unlisted status falls to else and is shown as active, the same as in-progress.
                when (status) {
                    EnrollmentUtils.STATUS_PENDING.toString() ->
                        return Pair(pendingIcon, pendingColor)

                    EnrollmentUtils.STATUS_FAILED.toString() ->
                        return Pair(unsuccessfulIcon, defaultColor)

                    EnrollmentUtils.STATUS_COMPLETED.toString() ->
                        return Pair(completedIcon, defaultColor)

                    EnrollmentUtils.STATUS_LAPSED.toString(),
                    EnrollmentUtils.STATUS_EXPIRED.toString(),
                    EnrollmentUtils.STATUS_REVOKED.toString() ->
                        return Pair(expiredIcon, defaultColor)

                    EnrollmentUtils.STATUS_IN_PROGRESS.toString(),
                    "RECERTIFICATION" ->
                        return Pair(activeIcon, activeColor)

                    else ->
                        return Pair(activeIcon, activeColor)
                }
            }

            "CERTIFICATION" -> {
                // This branch uses the same expired-override rule as CURRICULUM.
                if (isExpired &&
                    status != EnrollmentUtils.STATUS_EXPIRED.toString() &&
                    status != EnrollmentUtils.STATUS_LAPSED.toString() &&
                    status != EnrollmentUtils.STATUS_REVOKED.toString()
                ) {
                    return Pair(unsuccessfulIcon, defaultColor)
                }
                // The status mapping here is the same as CURRICULUM's: pending, failed, completed,
                // the three expired-like states, and active for everything else.
                when (status) {
                    EnrollmentUtils.STATUS_PENDING.toString() ->
                        return Pair(pendingIcon, pendingColor)

                    EnrollmentUtils.STATUS_FAILED.toString() ->
                        return Pair(unsuccessfulIcon, defaultColor)

                    EnrollmentUtils.STATUS_COMPLETED.toString() ->
                        return Pair(completedIcon, defaultColor)

                    EnrollmentUtils.STATUS_LAPSED.toString(),
                    EnrollmentUtils.STATUS_EXPIRED.toString(),
                    EnrollmentUtils.STATUS_REVOKED.toString() ->
                        return Pair(expiredIcon, defaultColor)

                    EnrollmentUtils.STATUS_IN_PROGRESS.toString(),
                    "RECERTIFICATION" ->
                        return Pair(activeIcon, activeColor)

                    else ->
                        return Pair(activeIcon, activeColor)
                }
            }

            "CHECKLISTS" -> {
                // isExpired is not consulted for checklists. A status outside the four checklist
                // constants leaves this when without returning, so the default pair applies.
                when (status) {
                    EnrollmentUtils.CHECKLIST_STATUS_PENDING.toString() ->
                        return Pair(pendingIcon, pendingColor)

                    EnrollmentUtils.CHECKLIST_STATUS_IN_PROGRESS.toString() ->
                        return Pair(activeIcon, activeColor)

                    EnrollmentUtils.CHECKLIST_STATUS_FAILED.toString() ->
                        return Pair(unsuccessfulIcon, defaultColor)

                    EnrollmentUtils.CHECKLIST_STATUS_COMPLETED.toString() ->
                        return Pair(completedIcon, defaultColor)
                }
            }

            "EVALUATIONS" -> return Pair(pendingIcon, pendingColor)
        }

        // This line is reached for unmatched itemTypes and for COURSE or CHECKLISTS statuses that
        // no branch returned for. The local vars still hold their initial values here.
        return Pair(iconResId, colorResId)
    }

    /**
     * True only for codes whose label is completed, scheduled, pending approval, waitlisted or in
     * progress ("600", "100", "300", "700", "500"). "400", "200", "RECERTIFICATION" and unknown
     * codes return false.
     */
    fun isActiveStatus(status: String): Boolean {
        return when (STATUS_STRING_RES[status]) {
            R.string.STR_COMPLETED,
            R.string.STR_SCHEDULED,
            R.string.STR_PENDING_APPROVAL,
            R.string.STR_WAITLISTED,
            R.string.STR_INPROGRESS -> true

            else -> false
        }
    }


    /**
     * For the result to be true, courseStatus must equal "COMPLETED_UNSUCCESSFULLY" and also
     * differ from every other status listed. Any other input returns false.
     */
    fun isUnsuccessfulCourseStatus(courseStatus: String): Boolean {
        return courseStatus != AppConstants.assignedRecurring &&
                courseStatus != AppConstants.inProgressRecurring &&
                courseStatus != AppConstants.reacquisitionRecurring &&
                courseStatus != "NEW" &&
                courseStatus != "REGISTERED" &&
                courseStatus != "INPROGRESS" &&
                courseStatus != "PENDINGAPPROVAL" &&
                courseStatus != "OFFERED" &&
                courseStatus != "OFFERED_PENDINGAPPROVAL" &&
                courseStatus != "TRANSCRIPT_PENDING_APPROVAL" &&
                courseStatus != "WAITLISTED_PENDINGAPPROVAL" &&
                courseStatus == "COMPLETED_UNSUCCESSFULLY"
    }

    /**
     * Builds the detail fragment with the item id, the fixed arguments shown and the localized
     * myLearnings title, then replaces the current fragment through FragmentUtils so that back
     * navigation returns to the previous screen.
     */
    fun showItemInfoDialog(itemId: String, activity: FragmentActivity) {
        val fragment = CourseDetailFragment.newInstanceHidingActions(
            itemId,
            99,
            AppContext.getContext().getString(R.string.myLearnings),
            true,
            false
        )

        FragmentUtils.replaceFragmentWithDefaultBackStack(
            activity.supportFragmentManager,
            fragment
        )
    }

    /**
     * The branches are checked in order, and all comparisons are exact except WAITLISTED. For
     * null, every == is false and String?.equals also returns false, so null ends in else.
     */
    fun getStatusIconRes(courseStatus: String?): Int {
        return when {
            courseStatus == "COMPLETED_SUCCESSFULLY" ||
                    courseStatus == "COMPLETED" ||
                    courseStatus == "ACQUIRED_RECURRING" ||
                    courseStatus == "REACQUISITION_RECURRING" ->
                R.drawable.icon_course_completed_dash

            // "Unsuccessful" is matched in mixed case alongside the uppercase codes.
            courseStatus == "PENDINGACTION" ||
                    courseStatus == "COMPLETED_UNSUCCESSFULLY" ||
                    courseStatus == "Unsuccessful" ->
                R.drawable.icon_course_unsuccessful_dash

            courseStatus == "PAYMENT_INITIATED" -> R.drawable.ic_snap

            courseStatus == "REGISTERED" ||
                    courseStatus == "INPROGRESS" ||
                    courseStatus == AppConstants.inProgressRecurring ->
                R.drawable.ic_approved_transcript

            // WAITLISTED is compared ignoring case, so "waitlisted" or "Waitlisted" also return
            // ic_snap. The other statuses here need an exact match.
            courseStatus == "PENDINGAPPROVAL" ||
                    courseStatus == "OFFERED" ||
                    courseStatus == AppConstants.assignedRecurring ||
                    courseStatus == "TRANSCRIPT_PENDING_APPROVAL" ||
                    courseStatus.equals("WAITLISTED", ignoreCase = true) ||
                    courseStatus == "NEW" ->
                R.drawable.ic_snap

            courseStatus == "EXPIRED" -> R.drawable.ic_remove_icon_new
            else -> R.color.grey
        }
    }

    /**
     * Exact, case-sensitive match in which null and unlisted statuses give grey. For example,
     * "PAYMENT_INITIATED" gives orange_font, while "EXPIRED" and "COMPLETED_SUCCESSFULLY" give
     * grey.
     */
    fun getStatusTextColorRes(courseStatus: String?): Int {
        return when (courseStatus) {
            "REGISTERED",
            "INPROGRESS",
            AppConstants.inProgressRecurring ->
                R.color.green_font

            "PENDINGAPPROVAL",
            "OFFERED",
            AppConstants.assignedRecurring,
            "TRANSCRIPT_PENDING_APPROVAL",
            "WAITLISTED",
            "NEW",
            "PAYMENT_INITIATED",
            -> R.color.orange_font

            else -> R.color.grey
        }
    }
}
