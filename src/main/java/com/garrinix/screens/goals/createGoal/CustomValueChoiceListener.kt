/*
 * Handles taps on custom value attributes. The tapped attribute and its position are stored in the
 * view model, and the attribute's choices link is fetched as LiveData. Each emitted Resource2 then
 * shows progress, reports an error, or opens a list-of-values sheet.
 */
package com.garrinix.screens.goals.createGoal

import app.core.Resource2
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel

class CustomValueChoiceListener(private val fragment: CreateGoalFragment): CustomValueListAdapter.ItemClickListener {

    private fun handleChoicesResult(fragment: CreateGoalFragment, selectedItem: CustomValueModel.Attribute,
                                    result: Resource2<*>) {
        when (result.state) {
            Status.SUCCESS -> {
                fragment.mBaseActivity.dismissProgress()
                val choicesList = result.value as Collection<ChoiceList.ChoiceItem>?
                if (!choicesList.isNullOrEmpty()) {
                    val choiceList = arrayListOf<RegistrationQuestionsModel.CustomField.ListOfVals.Lov>()
                    val choicesMap = HashMap<String, String>()

                    choicesList.forEach {
                        // A duplicate id overwrites the earlier entry. A null id or name becomes
                        // an empty-string key or value.
                        choicesMap[it.id.orEmpty()] = it.name.orEmpty()
                        choiceList.add(
                            RegistrationQuestionsModel.CustomField.ListOfVals.Lov(it.displayName, it.id, it.name, true)
                        )
                    }
                    // This replaces the attribute's earlier map. A null or empty result skips this
                    // step and shows no sheet.
                    selectedItem.choiceSparseMap = choicesMap
                    // With no display name, no sheet opens, even though the map is already stored.
                    selectedItem.displayName?.let {
                        fragment.showListOfValuesSheet(choiceList, selectedItem.uiStringValue, it)
                    }
                }            }
            Status.LOADING -> {
                fragment.mBaseActivity.showProgress(fragment.getString(R.string.progress_message_loading))
            }
            Status.ERROR -> {
                fragment.mBaseActivity.handleServiceError(result.info, null, true, null)
            }
        }
    }

    override fun onItemClick(item: CustomValueModel.Attribute, position: Int) {
        fragment.viewModel.setSelectedAttribute(item)
        fragment.viewModel.setSelectedFieldPosition(position)
        // With no choices link nothing is fetched, but the selection stays stored.
        item.choices?.href?.let {
            val response = fragment.viewModel.getChoiceList(it)
            // Every click registers another observer on the returned LiveData, tied to the
            // fragment's lifecycle.
            response.observe(
                fragment,
                LiveDataFunctionObserver { result ->
                    handleChoicesResult(fragment, item, result as Resource2<*>)
                }
            )
        }
    }
}
