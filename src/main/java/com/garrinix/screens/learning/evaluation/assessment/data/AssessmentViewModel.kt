package com.garrinix.screens.learning.evaluation.assessment.data

import androidx.lifecycle.ViewModel
import app.checklist.ui.LandingPageModel
import app.subscription.SubscriptionRepositoryHolder

class AssessmentViewModel(
    private val assessmentRepository: SubscriptionRepositoryHolder
): ViewModel() {

    fun fetchAssessment(contextId: String, subscriptionId: String, languageId: String? = null, localeId: String? = null) =
         assessmentRepository.fetchSubscription(contextId, subscriptionId, languageId, localeId)

   private var languages: AssessLanguagesModel? = null

    /**
     * Each call replaces the contents of items with the given choices; null
     * choices give entries with null name and id.
     */
    fun setLanguages(assessLanguagesModel: AssessLanguagesModel?) {
        languages = assessLanguagesModel
        items.clear()
        assessLanguagesModel?.languageChoices?.forEach {
            items.add(LandingPageModel(it?.displayName, it?.id, false))
        }
    }

    val items = ArrayList<LandingPageModel>()
}
