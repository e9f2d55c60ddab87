/*
 * Handles the selection and due-date interactions of a learning-assignment screen: toggling
 * learning results and people, enforcing an assignment limit, and picking a due date for a result.
 * A person toggle first asks countSelected for the total the change would produce. Only if that
 * total stays at or below 200 does it flip the flags, store the list's selected count, announce
 * the total, recompute the view model's selectedCount and, for the bulk toggle, swap the checkbox
 * icon. Both counting paths read the same shared state: the view model's learning bean, team
 * members and other members. The date picker writes a picked or cleared date back onto a result
 * and restyles its text view.
 */
package com.garrinix.screens.myteam.bramelia.data

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData
import app.accessibility.AccessibilityUtil
import app.model2.LocalizedDate
import app.myteam.filter.LearningRequirementViewModel
import com.google.android.material.textview.MaterialTextView
import com.garrinix.R
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.DatePickerDialog2
import com.garrinix.util.ThemeUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object BrameLiaHelper {

    /**
     * Returns the assignment count the pending change would give: selected people (team plus
     * others plus the delta) times selected learning items. For example, 3 team, 2 others, delta 1
     * and 4 items gives (3+2+1)*4 = 24. Null lists count as zero, so with no learning item
     * selected the result is 0.
     */
    private fun countSelected(vm: LearningRequirementViewModel, nowSelectedCount: Int): Int {
        val learningCount = vm.learningBean?.results?.count { it.isSelectedItem } ?: 0
        val team = vm.teamMembers
        val teamCount = team?.list?.count { it.isSelected } ?: 0
        val others = vm.otherMembers
        val otherCount = others?.list?.count { it.isSelected } ?: 0
        val count = (teamCount + otherCount + nowSelectedCount) * learningCount
        // More than 200 assignments: flag it on the view model
        if (count > 200) {
            vm.loadingState.value = true
        }
        return count
    }

    @JvmStatic
    fun updateSelectAllIcon(view: AppCompatTextView, item: LiveData<LearningBean>) {
        // Nothing happens while the LiveData holds no value.
        val bean = item.value ?: return
        // If every result is already selected, the tap clears all of them; otherwise it selects
        // all of them.
        val allSelected = bean.selectedCountValue == bean.totalResult
        bean.results?.forEach { it.isSelectedItem = !allSelected }
        val total = bean.results?.count { it.isSelected } ?: 0
        bean.selectedCountValue = total

        // The icon is chosen from the count just stored, not from allSelected.
        val drawable = if (bean.selectedCountValue == bean.totalResult) {
            R.drawable.baseline_check_box_24dp
        } else {
            R.drawable.baseline_check_box_outline_blank_24dp
        }

        view.setCompoundDrawablesWithIntrinsicBounds(
                AppContext.resources.getDrawable(drawable, null),
                null,
                null,
                null
        )
    }

    @JvmStatic
    fun toggleAllPersons(
            view: AppCompatTextView,
            item: PersonListModel?,
            viewModel: LearningRequirementViewModel
    ) {
        // A null list model makes the tap a no-op.
        val list = item ?: return
        val allSelected = list.selectedCount == list.list.size
        // The delta is the number of members whose state changes, negative when clearing.
        val delta = if (allSelected) -list.list.size else list.list.size - list.list.count { it.isSelected }
        // With 5 members of which 2 are selected, delta is 3; with all 5 selected, it is -5.
        val selectedCount = countSelected(viewModel, delta)

        // When the change would go over 200 it is dropped and no flag or icon changes, although
        // countSelected may already have set loadingState.
        if (selectedCount <= 200) {
            list.list.forEach { it.isSelected = !allSelected }

            val total = list.list.count { it.isSelected }
            list.selectedCount = total

            // The announced number is the total computed before any flag was flipped, including
            // the delta.
            AccessibilityUtil.announce(
                    view,
                    "${AppContext.resources.getString(R.string.accessibility_selected_assign_learning)} $selectedCount",
                    100L
            )

            updateSelectedTotal(viewModel)

            // The icon shows the opposite of the state before the tap, matching the flags just
            // written.
            val drawable = if (allSelected) {
                R.drawable.baseline_check_box_outline_blank_24dp
            } else {
                R.drawable.baseline_check_box_24dp
            }
            view.setCompoundDrawablesWithIntrinsicBounds(
                    AppContext.resources.getDrawable(drawable, null),
                    null,
                    null,
                    null
            )
        }
    }

    @JvmStatic
    fun togglePerson(
            item: PersonListModel.PersonBean,
            list: PersonListModel,
            viewModel: LearningRequirementViewModel,
            view: View
    ) {
        // A single person changes the people count by exactly one, up or down.
        val delta = if (item.isSelected) -1 else 1
        val selectedCount = countSelected(viewModel, delta)

        if (selectedCount <= 200) {
            item.isSelected = !item.isSelected

            val total = list.list.count { it.isSelected }
            list.selectedCount = total

            // Two announcements follow: first the checked or unchecked state, then the running
            // total, which gets the extra 100L argument.
            val status = if (item.isSelected) R.string.accessibility_checked_assign_learning
            else R.string.accessibility_unchecked_assign_learning

            AccessibilityUtil.announce(view, AppContext.resources.getString(status))

            AccessibilityUtil.announce(
                    view,
                    "${AppContext.resources.getString(R.string.accessibility_selected_assign_learning)} $selectedCount",
                    100L
            )

            updateSelectedTotal(viewModel)
        }
    }

    @JvmStatic
    fun showDatePicker(
            view: MaterialTextView,
            item: LearningBean.Results
    ) {
        // Both the set listener and the clear listener write back onto the same result and restyle
        // the same view.
        val listener = DatePickerDialog2.DatePickerListener { date ->
            applyDate(item, view, date)
        }

        val clearListener = object : DatePickerDialog2.OnDateClearListener {
            override fun onDateCleared() {
                clearDate(item, view)
            }
        }

        val pickerFragment = DatePickerDialog2(
                listener,
                clearListener,
                view,
                true,
                true
        )

        val bundle = Bundle()
        val calendar = Calendar.getInstance()

        // The picker opens on the result's due date when it parses with the locale pattern; a null
        // or unparsable date leaves the calendar on today.
        try {
            item.dueDate?.let { dateString ->
                SimpleDateFormat(LocalizedDate.getDatePattern(), Locale.getDefault())
                        .parse(dateString)
                        ?.let { calendar.time = it }
            }
        } catch (e: Exception) {
            // Keep today's date when the due date can't be parsed
        }

        bundle.putInt("day", calendar.get(Calendar.DAY_OF_MONTH))
        // Calendar.MONTH is zero-based, so January is sent as 1 under the "month" key.
        bundle.putInt("month", calendar.get(Calendar.MONTH) + 1)
        bundle.putInt("year", calendar.get(Calendar.YEAR))

        pickerFragment.arguments = bundle
        // The dialog is shown through the activity's fragment manager under the "datePicker" tag.
        pickerFragment.show(
                AppshellConfiguration.getInstance().spcActivity.fragmentManager,
                "datePicker"
        )
    }

    /**
     * Formats the picked date's millisecond value with the same pattern showDatePicker parses, so
     * reopening the picker starts on this date; then it gives the view the blue, stroked set-state
     * style.
     */
    private fun applyDate(
            results: LearningBean.Results,
            textView: MaterialTextView,
            date: LocalizedDate
    ) {
        results.dueDate =
                SimpleDateFormat(
                    LocalizedDate.getDatePattern(),
                    Locale.getDefault()
                )
                .format(Date(date.date))

        textView.contentDescription = ResultDescriptions.describe(results)

        textView.background = AppContext.resources.getDrawable(R.drawable.bg_stroke_grey_200_fill_fff_r4, null)
        val color = AppContext.resources.getColor(R.color.blue_600, null)
        textView.setTextColor(color)
        // Clearing the background tint lets the stroked drawable keep its own colours.
        textView.backgroundTintList = null
        textView.compoundDrawableTintList = ColorStateList.valueOf(color)
    }

    /**
     * Removes the due date and returns the view to the grey background and theme tints of the
     * unset state.
     */
    private fun clearDate(
            results: LearningBean.Results,
            textView: MaterialTextView
    ) {
        results.dueDate = null
        textView.contentDescription = ResultDescriptions.describe(results)
        textView.background = AppContext.resources.getDrawable(R.drawable.bg_grey_100_r4, null)
        ThemeUtil.applyCompoundDrawableTint(textView)
        ThemeUtil.applyBackgroundTint(textView)
    }

    /**
     * Stores the current total with no pending delta: for example 2 team and 1 other with 3 items
     * gives 9.
     */
    private fun updateSelectedTotal(viewModel: LearningRequirementViewModel) {
        val team = viewModel.teamMembers
        val teamCount = team?.list?.count { it.isSelected } ?: 0

        val others = viewModel.otherMembers
        val otherCount = others?.list?.count { it.isSelected } ?: 0

        val learningCount = viewModel.learningBean?.results?.count { it.isSelectedItem } ?: 0

        viewModel.selectedCount.value = (teamCount + otherCount) * learningCount
    }

    @JvmStatic
    fun toggleResult(item: LearningBean.Results,learningBean: LearningBean) {
        item.isSelectedItem = !item.isSelectedItem
        val total = learningBean.results?.count { it.isSelected } ?: 0
        learningBean.selectedCountValue = total
    }

}
