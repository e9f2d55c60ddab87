/*
 * Takes the hour and minute picked in TimePickerFragment and writes them into the given
 * TimeViewHolder's editText, formatted with the app's time_format string resource.
 */
package com.garrinix.screens.goals.createGoal.adapter

import com.garrinix.R
import com.garrinix.screens.goals.createGoal.TimePickerFragment
import com.garrinix.util.AppContext

class TimeSetListener(private val holder: GoalCustomFieldsAdapter.TimeViewHolder) :
    TimePickerFragment.OnTimeSetListener {
    override fun onTimeSet(hourOfDay: Int, minute: Int) {
        holder.binding.editText.setText(
            String.format(
                AppContext.getContext().getString(R.string.time_format),
                hourOfDay,
                minute
            )
        )
    }
}
