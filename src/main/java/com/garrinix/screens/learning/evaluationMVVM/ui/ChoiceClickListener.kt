package com.garrinix.screens.learning.evaluationMVVM.ui

/**
 * Told when the learner picks a choice of a pulldown question, so the list can move on.
 */
interface ChoiceClickListener {
    fun onSelectionChanged()
}
