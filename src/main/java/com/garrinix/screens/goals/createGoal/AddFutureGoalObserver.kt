package com.garrinix.screens.goals.createGoal

import app.core.Resource2
import com.garrinix.helperJetpack.Status

internal class AddFutureGoalObserver(private val fragment: CreateGoalFragment) {

    /**
     * Success hides the progress dialog and then finishes the screen; errors go whole to
     * handleSaveGoalError instead of being shown here.
     */
    suspend operator fun invoke(resource: Resource2<String>) {
        when (resource.state) {
            Status.SUCCESS -> {
                fragment.mBaseActivity.dismissProgress()
                fragment.handleGoalSaveSuccess()
            }
            Status.LOADING -> fragment.mBaseActivity
                .showProgress(fragment.getString(R.string.progress_message_loading))
            Status.ERROR -> fragment.handleSaveGoalError(resource)
        }
    }
}
