/*
 * Binds each choice of one question into a row. Every row gets the list of options it may still
 * pick from and, when the question is reviewed, the option already recorded for it. Pairs are read
 * as comma-separated "a-b" tokens of ordinals. While answering they come from responseValue, and
 * in review from the text of the choice with choiceGroup 3. boundCount numbers the binds since the
 * last click and is passed to every row.
 */
package com.garrinix.screens.learning.evaluationMVVM.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemQuestionChoiceBinding
import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM

class ChoiceAdapter(
    val item: AssessmentBeanMVVM.PlayerExam.QuestionBean,
    private val localeUtil: AssessmentLocaleUtil,
    private val properties: AssessmentMVVMViewModel.ReviewSettings,
    private val options: List<AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice>,
    val callback: ChoiceClickListener
) : ListAdapter<AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice, ChoiceAdapter.ChoiceViewHolder>(
        object : DiffUtil.ItemCallback<AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice>() {
            /**
             * Returning false from both callbacks makes DiffUtil treat each submitted list as
             * entirely new rows, so every row is rebound.
             */
            override fun areItemsTheSame(
                oldItem: AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice,
                newItem: AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice
            ): Boolean {
                return false
            }

            override fun areContentsTheSame(
                oldItem: AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice,
                newItem: AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice
            ): Boolean {
                return false
            }
        }
) {

    // Number of rows bound since the last choice click
    private var boundCount: Int = 0

    // Example: responseValue "1-2,3-4" and current ordinal 1. Token "1-2" belongs to this row and
    // is skipped, while "3-4" removes the option with ordinal 4. Tokens without "-" are ignored,
    // and only the first option with a matching ordinal is removed. A null responseValue returns
    // every option.
    private fun filterChoices(
        currentChoiceBean: AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice,
        options: List<AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice>,
        item: AssessmentBeanMVVM.PlayerExam.QuestionBean
    ): List<AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice> {

        // If the question is reusable then do not filter choices.
        if (item.reuse == true) {
            return options
        }

        val result = options.toMutableList()
        val value = item.responseValue
        // The lambda parameter shadows the question named item; inside the loop, item is one
        // token.
        value?.split(",")?.forEach { item ->
            val part = item.split("-")
            if (part.size > 1 && part[0] != currentChoiceBean.ordinal.toString()) {
                val selectedOption = result.firstOrNull { it.ordinal.toString() == part[1] }
                selectedOption?.let { result.remove(selectedOption) }
            }
        }
        return result
    }

    inner class ChoiceViewHolder(val binding: ItemQuestionChoiceBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        holder: ChoiceViewHolder,
        position: Int
    ) = with(holder) {
        val choiceItem = getItem(position)

        /**
         * Each numeric id must match a variable in the row layout's binding, otherwise setVariable
         * ignores the value.
         */
        binding.setVariable(47, item)
        /**
         * The value is passed before the increment at the end of this method, so the first row
         * bound after a click gets 0, the next 1, and so on.
         */
        binding.setVariable(39, boundCount)
        binding.setVariable(15, choiceItem)

        val itemList = filterChoices(choiceItem!!, options, item)

        binding.setVariable(16, itemList)
        binding.setVariable(77, properties)
        binding.setVariable(54, localeUtil)

        // Viewed and marked questions show the recorded response unless answers are hidden in review
        if (!item.viewed || !item.marked || properties.hideAnswersInReview) {
            // A click handler is attached only when reuse is exactly false and the question has
            // not been viewed; a null reuse skips it.
            if (item.reuse == false && !item.viewed) {
                binding.setVariable(11, object : ChoiceClickListener {
                    override fun onSelectionChanged() {
                        if (item.reuse == false) {
                            // The counter is reset before the outer callback runs, so binds that
                            // the callback triggers count up again from 0.
                            boundCount = 0
                            callback.onSelectionChanged()
                        }
                    }
                })
            }
        } else {
            var matchedChoice: AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice? = null
            // Example: response text "2-5" on the row with ordinal 2 matches the option with
            // ordinal 5. If several tokens name this row, the last one wins. If there is no
            // group-3 choice or no token matches, null is bound.
            item.choices.firstOrNull { it.choiceGroup == 3 }?.let { responseChoice ->
                responseChoice.text.split(",").forEach { value ->
                    val part = value.split("-")
                    if (part.size > 1 && part[0] == choiceItem.ordinal.toString()) {
                        matchedChoice = options.firstOrNull { it.ordinal.toString() == part[1] }
                    }
                }
            }
            binding.setVariable(22, matchedChoice?.text)
        }

        with(binding.divider) {
            // The divider is hidden only on the last row.
            visibility = if (position != (itemCount - 1)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        ++boundCount
        /**
         * Applies the variables now rather than on the next frame, so the row is measured with its
         * final content.
         */
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ChoiceViewHolder(
        ItemQuestionChoiceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )
}
