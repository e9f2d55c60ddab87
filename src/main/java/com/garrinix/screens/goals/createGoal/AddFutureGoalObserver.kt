package com.garrinix.screens.goals.createGoal

import app.core.Resource2
import com.garrinix.helperJetpack.Status

internal class AddFutureGoalObserver(private val fragment: CreateGoalFragment) {

    /**
     * Success hides the progress dialog and then refetches categories; errors go whole to
     * fetchDataSuspend instead of being shown here.
     */
    suspend operator fun invoke(resource: Resource2<String>) {
        when (resource.state) {
            Status.SUCCESS -> {
                CreateGoalFragment.getBaseActivity(fragment).dismissProgress()
                fragment.fetchCategoriesSuspend()
            }
            Status.LOADING -> CreateGoalFragment.getBaseActivity(fragment)
                .showProgress(fragment.getString(R.string.progress_message_loading))
            Status.ERROR -> fragment.fetchDataSuspend(resource)
        }
    }
}
