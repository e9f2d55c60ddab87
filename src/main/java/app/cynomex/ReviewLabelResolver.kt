/*
 * Maps the step name of a review's current milestone, plus a _ME or _OTHER suffix, to a localized
 * label. It uses a fixed table of string resources that is filled once when the object is
 * initialized. getMilestoneLabel finds the current step and decides whether the signed-in user
 * still has work on it. It then looks up the composed key and, for two self-facing keys, refines
 * the label from the actions list.
 */
package app.cynomex

import com.garrinix.R
import com.garrinix.screens.obdalia.data.ReviewMilestonesBean
import com.garrinix.util.AppContext
import com.garrinix.util.SecurePrefs

object ReviewLabelResolver {

    /**
     * Keys are stepName plus suffix, and several keys point to the same resource: for example,
     * both REVIEW_COMPLETED keys resolve to REVIEW_COMPLETED_ME.
     */
    private val labelResIds: HashMap<String, Int> = HashMap()

    init {
        labelResIds["WRITE_THE_REVIEW_ME"] = R.string.WRITE_THE_REVIEW_ME
        labelResIds["WRITE_THE_REVIEW_OTHER"] = R.string.WRITE_THE_REVIEW_OTHER
        labelResIds["RELEASE_REVIEW_ME"] = R.string.CMLEARNING_ACTION_RELEASE
        labelResIds["RELEASE_REVIEW_OTHER"] = R.string.RELEASE_REVIEW_OTHER
        labelResIds["FINALIZE_REVIEW_ME"] = R.string.FINALIZE_REVIEW_ME
        labelResIds["FINALIZE_REVIEW_OTHER"] = R.string.FINALIZE_REVIEW_OTHER
        labelResIds["PREPARE_REVIEW_ME"] = R.string.PREPARE_REVIEW_OTHER
        labelResIds["PREPARE_REVIEW_OTHER"] = R.string.PREPARE_REVIEW_OTHER1
        labelResIds["APPROVE_THE_REVIEW_ME"] = R.string.APPROVE_THE_REVIEW_ME
        labelResIds["APPROVE_THE_REVIEW_OTHER"] = R.string.APPROVE_THE_REVIEW_OTHER
        labelResIds["SUBMIT_REVIEW_ME"] = R.string.SUBMIT_REVIEW_ME
        labelResIds["SUBMIT_REVIEW_OTHER"] = R.string.SUBMIT_REVIEW_OTHER
        labelResIds["REVIEW_COMPLETED_ME"] = R.string.REVIEW_COMPLETED_ME
        labelResIds["REVIEW_COMPLETED_OTHER"] = R.string.REVIEW_COMPLETED_ME
        labelResIds["REVIEW_CANCELLED_ME"] = R.string.REVIEW_CANCELLED_ME
        labelResIds["REVIEW_CANCELLED_OTHER"] = R.string.REVIEW_CANCELLED_ME
        labelResIds["WRITE_THE_REVIEW_ME_SUBMIT"] = R.string.WRITE_THE_REVIEW_ME_SUBMIT
    }

    // Resolves the label of the current review step as seen by the signed-in user.
    fun getMilestoneLabel(actions: List<String>, reviewMilestonesBean: ReviewMilestonesBean): String? {
        var milestoneName: String? = null
        val currentUserId = SecurePrefs.getInstance().getString("userId");
        // Takes the first step flagged as current; if there are no steps or none is current,
        // currentSteps stays null.
        val currentSteps = reviewMilestonesBean.reviewMilestones.reviewSteps?.firstOrNull {it -> it?.currentStep == true}
        val currentUserStep = currentSteps?.stepOwners?.firstOrNull { it -> it?.owner?.id == currentUserId }

        var suffix = "_OTHER"
        // The user gets _ME only when they own the current step and their status key is not
        // COMPLETE; a completed status or no ownership yields _OTHER.
        if (currentUserStep != null && currentUserStep.status?.key != "COMPLETE") {
            suffix = "_ME"
        }
        // With no current step, Kotlin's nullable string concatenation produces "null_OTHER",
        // which has no table entry, so the method returns null; any unknown step name likewise
        // returns null.
        var labelId = currentSteps?.stepName + suffix
        if (labelResIds.get(labelId) != null) {
            milestoneName = AppContext.getResources().getString(labelResIds.get(labelId)!!)
            // The _SUBMIT resource is a format string, and the actions are tested in a fixed
            // priority order. With both SUBMIT_AND_APPROVE and SUBMIT_FOR_FINALIZE present, the
            // approve wording wins; with none of them, the plain WRITE_THE_REVIEW_ME label is
            // used.
            if (labelId.equals("WRITE_THE_REVIEW_ME")) {
                labelId += "_SUBMIT"
                val resource = AppContext.getResources().getString(labelResIds.get(labelId)!!)
                if (actions.contains("SUBMIT_AND_APPROVE")) {
                    milestoneName = java.lang.String.format(resource, AppContext.getResources().getString(R.string.DM_APPROVE_LABEL));
                } else if (actions.contains("SUBMIT_AND_RELEASE")) {
                    milestoneName = AppContext.getResources().getString(R.string.CMLEARNING_ACTION_RELEASE);
                } else if (actions.contains("SUBMIT_AND_COMPLETE")) {
                    milestoneName = AppContext.getResources().getString(labelResIds.get("WRITE_THE_REVIEW_ME")!!);
                } else if (actions.contains("SUBMIT_FOR_FINALIZE")) {
                    milestoneName = java.lang.String.format(resource, AppContext.getResources().getString(R.string.DM_FINALIZE_LABEL));
                } else if (actions.contains("SUBMIT_FOR_APPROVAL")) {
                    milestoneName = AppContext.getResources().getString(R.string.DM_SUBMIT_FOR_APPROVE_LABEL);
                } else {
                    milestoneName = AppContext.getResources().getString(labelResIds.get("WRITE_THE_REVIEW_ME")!!);
                }
            } else if (labelId.equals("SUBMIT_REVIEW_ME")){
                if (actions.contains("SUBMIT_AND_COMPLETE")) {
                    milestoneName = AppContext.getResources().getString(labelResIds.get("WRITE_THE_REVIEW_ME")!!);
                } else if (actions.contains("SUBMIT_FOR_APPROVAL")) {
                    milestoneName = AppContext.getResources().getString(R.string.DM_SUBMIT_FOR_APPROVE_LABEL);
                }
            }
        }
        return milestoneName

    }


}
