package com.garrinix.screens.goals.createGoal

import app.core.Resource2
import com.garrinix.helperJetpack.Status

internal class SaveFutureGoalObserver(private val fragment: CreateGoalFragment) {

    /**
     * Same flow as AddFutureGoalObserver: loading shows progress, success hides it and finishes
     * the screen, and errors go to handleSaveGoalError.
     */
    suspend operator fun invoke(resource: Resource2<String>){
        when (resource.state) {
            Status.SUCCESS -> {
                fragment.mBaseActivity.dismissProgress()
                fragment.handleGoalSaveSuccess()
            }
            Status.LOADING -> fragment.mBaseActivity.showProgress(fragment.getString(R.string.progress_message_loading))
            Status.ERROR -> fragment.handleSaveGoalError(resource)
        }
    }
}
