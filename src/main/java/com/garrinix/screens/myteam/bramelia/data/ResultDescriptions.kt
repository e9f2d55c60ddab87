/*
 * Builds the accessibility description for a result's due-date control: a non-blank selected due
 * date is formatted together with the name, otherwise a select-date prompt is built with the name,
 * and a null name falls back to the unspecified string.
 */
package com.garrinix.screens.myteam.bramelia.data

import com.garrinix.R
import com.garrinix.util.AppContext

object ResultDescriptions {
    @JvmStatic
    fun describe(results: LearningBean.Results): String {
        val selectedDueDate = results.selectedDueDate
        return if (selectedDueDate != null && selectedDueDate.isNotBlank()) {
            String.format(
                AppContext.resources.getString(R.string.accessibility_selected_due_date),
                results.selectedDueDate,
                results.name ?: AppContext.resources.getString(R.string.unspecified)
            )

        } else {
            AppContext.resources.getString(
                    R.string.accessibility_select_due_date,
                    results.name ?: AppContext.resources.getString(R.string.unspecified)
            )
        }
    }
}
