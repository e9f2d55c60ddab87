package com.garrinix.screens.goals.createGoal

import app.core.Resource2
import com.garrinix.helperJetpack.Status

internal class SaveFutureGoalObserver(private val fragment: CreateGoalFragment) {

    /**
     * Same flow as AddFutureGoalObserver: loading shows progress, success hides it and refetches
     * categories, and errors go to fetchDataSuspend.
     */
    suspend operator fun invoke(resource: Resource2<String>){
        when (resource.state) {
            Status.SUCCESS -> {
                CreateGoalFragment.getBaseActivity(fragment).dismissProgress()
                fragment.fetchCategoriesSuspend()
            }
            Status.LOADING -> CreateGoalFragment.getBaseActivity(fragment).showProgress(fragment.getString(R.string.progress_message_loading))
            Status.ERROR -> fragment.fetchDataSuspend(resource)
        }
    }
}
