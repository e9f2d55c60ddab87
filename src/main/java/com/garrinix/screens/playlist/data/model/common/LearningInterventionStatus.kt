/*
 * Derives a learning intervention's progress state from which registration objects are present,
 * then maps that state to a label, an icon and launch decisions. The other functions here call
 * getProgressType, so its rules decide what all of them return, and each of them accepts a null
 * receiver.
 */
package com.garrinix.screens.playlist.data.model.common

import com.garrinix.R
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration

/**
 * Returns the ProgressType of learning intervention
 */
fun LearningModule.LearningIntervention?.getProgressType(): ProgressType {
    var interventionStatus: ProgressType = ProgressType.NOT_STARTED
    this?.learningInterventionInfo?.let {
        val learningInterventionInfoNullable = it
        // When neither registration is present, including a null receiver or null info, the result
        // stays at NOT_STARTED.
        if (learningInterventionInfoNullable.completedRegistrations != null || learningInterventionInfoNullable.inProgressRegistrations != null) {

            // The completed registration decides only when nothing is in progress: status 200
            // gives COMPLETED and any other status gives UNSUCCESSFUL. An in-progress registration
            // wins even if a completed one also exists.
            interventionStatus = if (learningInterventionInfoNullable.inProgressRegistrations == null &&
                learningInterventionInfoNullable.completedRegistrations != null) {
                if (learningInterventionInfoNullable.completedRegistrations?.status == 200) {
                    ProgressType.COMPLETED
                } else {
                    ProgressType.UNSUCCESSFUL
                }
            } else {

                ProgressType.IN_PROGRESS
            }
        }
    }

    return interventionStatus
}

fun LearningModule.LearningIntervention?.getProgressLabel(): String {
    return when (this.getProgressType()) {
        ProgressType.NOT_STARTED -> AppContext.getContext().getString(R.string.TXT_NOT_STARTED)
        // Finished states show the completed registration's description and in-progress shows the
        // in-progress one, each falling back to an empty string.
        ProgressType.COMPLETED, ProgressType.UNSUCCESSFUL -> this?.learningInterventionInfo?.completedRegistrations?.statusDescription ?: ""
        else -> this?.learningInterventionInfo?.inProgressRegistrations?.statusDescription ?: ""
    }
}

fun LearningModule.LearningIntervention?.getProgressIconRes(): Int {
    return when (this.getProgressType()) {
        ProgressType.NOT_STARTED -> R.drawable.ic_status_ns
        ProgressType.COMPLETED -> R.drawable.ic_status_cp_green
        ProgressType.UNSUCCESSFUL -> R.drawable.ic_status_un_red
        else -> R.drawable.ic_status_ip_orange
    }
}

/**
 * Returns true if the learning intervention is launchable.
 */
fun LearningModule.LearningIntervention?.isLaunchable(): Boolean {
    // Elvis binds tighter than ||, so a null receiver counts as isLaunch false, and a true
    // isLaunch skips the register check.
    return this?.isLaunch ?: false || this.hasRegisterAndLaunchAction()
}

/**
 * Returns true if the feature is enabled, the learning intervention is not started
 * and it has a register and launch action
 */
fun LearningModule.LearningIntervention?.hasRegisterAndLaunchAction(): Boolean {
    // A null receiver returns false here, because this?.getProgressType() yields null rather than
    // NOT_STARTED; a null or empty actionList also fails the last check.
    return AppshellConfiguration.getInstance().funcBean.isRegisterAndLaunchEnabled() &&
            this?.getProgressType() == ProgressType.NOT_STARTED &&
            !this?.actionList?.filter { it.actionKey == "OFFERING_REGISTER_AND_LAUNCH" }.isNullOrEmpty()
}

/**
 * Returns true unless the learning intervention is in progress without a
 * completed registration whose status is 200
 */
fun LearningModule.LearningIntervention?.isCompletedSuccessfully(): Boolean {
    return when (this.getProgressType()) {
        ProgressType.NOT_STARTED, ProgressType.COMPLETED, ProgressType.UNSUCCESSFUL -> true
        else -> this?.learningInterventionInfo?.completedRegistrations?.status == 200
    }
}
