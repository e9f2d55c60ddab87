/*
 * Shows a 24-hour time picker starting at 00:00 and hands the chosen hour and minute to a listener
 * passed in through the fragment arguments.
 */
package com.garrinix.screens.goals.createGoal

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.io.Serializable

class TimePickerFragment : DialogFragment() {
  companion object {
    fun newInstance(clickListener: OnTimeSetListener): TimePickerFragment {
      return TimePickerFragment().apply {
        arguments = Bundle().apply { putSerializable("LISTENER", clickListener) }
      }
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Throws if the fragment was made without newInstance, since a missing argument cannot be cast
    // to the non-null type.
    val listener = (arguments?.getSerializable("LISTENER") as OnTimeSetListener)
    return TimePickerDialog(
        context!!, { _, hourOfDay, minute -> listener.onTimeSet(hourOfDay, minute) }, 0,
        0, true
    )
  }

  interface OnTimeSetListener : Serializable {
    fun onTimeSet(hour: Int, minute: Int)
  }
}
