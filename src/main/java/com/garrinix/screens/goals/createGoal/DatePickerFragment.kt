/*
 * Shows a system date picker preset to today and forwards the chosen date to a listener passed in
 * the fragment's arguments. The listener travels as a Serializable in the Bundle, so each
 * implementation must be serializable.
 */
package com.garrinix.screens.goals.createGoal

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.garrinix.util.ThemeUtil
import java.io.Serializable
import java.util.Calendar

class DatePickerFragment : DialogFragment() {

    interface OnDateSetListener : Serializable {

        /**
         * The month is zero-based, as in Calendar and DatePickerDialog, so January arrives as 0.
         */
        fun onDateSet(year: Int, month: Int, dayOfMonth: Int)
    }

    companion object {

        fun newInstance(clickListener: OnDateSetListener): DatePickerFragment {
            val fragment = DatePickerFragment()
            val bundle = Bundle()
            // Stored under "LISTENER", the same key that onCreateDialog reads back.
            bundle.putSerializable("LISTENER", clickListener)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The cast throws if the arguments are missing or hold no listener, so the fragment must
        // be created through newInstance.
        val listener = getArguments()?.getSerializable("LISTENER") as DatePickerFragment.OnDateSetListener

        // Use the current date as the default date in the picker
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        // Create a new instance of DatePickerDialog and return it
        val dialog = DatePickerDialog(
            requireContext(),
            { view, year, monthOfYear, dayOfMonth ->
                listener.onDateSet(year, monthOfYear, dayOfMonth)
            },
            year, month, day
        )

        // Restyle the picker once it is shown
        dialog.setOnShowListener { di ->
            ThemeUtil.styleDatePicker(dialog)
        }

        return dialog
    }

}
