/*
 * Renders a list of CourseSettings entries as editable form rows, picking a row layout from each
 * entry's label and, for "string", from whether description is set. getItemViewType maps an entry
 * to a ViewHolderType ordinal, onCreateViewHolder inflates the matching data-binding layout and
 * holder, and onBindViewHolder passes the entry, host activity and click handler to that holder's
 * bind. Each bind first copies footer, reformatted for dates and times, into the entry's message
 * (or isDone, or selectedKey), then binds the entry, applies ThemeUtil colours and sets the label,
 * error text and an error-clearing watcher. Because entries are changed in place while binding,
 * the list items are state shared between this adapter and whoever submitted them. Time and date
 * rows open picker dialogs, while list rows hand the click to ItemClickHandler.
 */
package com.garrinix.screens.learning.registerDrop.ui.adapter

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ChoiceItemBinding2
import app.binding2.FieldEditBinding
import app.binding2.InputFieldBinding
import app.binding2.RegistrationFieldBinding3
import app.binding2.TextFieldBinding4
import app.binding2.TextFieldItemBinding
import app.binding2.TextInputBinding3
import app.core.appendRedStar
import app.di.modules2.TextInputHelper
import app.goals.repository.DateUtils2
import app.model2.CourseSettings
import app.model2.LocalizedDate
import com.garrinix.R
import com.garrinix.common.service.BaseActivity
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import com.garrinix.util.DatePickerDialog2
import com.garrinix.util.FragmentUtils
import com.garrinix.screens.goals.createGoal.TimePickerFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The activity is used to hide the keyboard and to show picker dialogs, and clickHandler is passed
 * unchanged into every bind call; ItemDiffCallback lets submitList work out which rows changed.
 */
class CustomFieldListAdapter constructor(private val activity: BaseActivity,
                                         private val clickHandler: ItemClickHandler) :
        ListAdapter<CourseSettings, CustomFieldListAdapter.FieldViewHolder>(ItemDiffCallback()) {


    /**
     * Only StringListViewHolder calls this, passing the entry it was bound with and the adapter
     * position captured at bind time.
     */
    interface ItemClickHandler {
        fun onItemClick(item: CourseSettings, position: Int)
    }

    /**
     * The ordinals serve as RecyclerView view-type ints: BOOLEAN 0, INTEGER 1, REAL 2, STRING 3,
     * STRING_LIST 4, DATE 5, TIME 6. getItemViewType and onCreateViewHolder both compare by
     * ordinal, so reordering the constants keeps them consistent.
     */
    enum class ViewHolderType {
        BOOLEAN, INTEGER, REAL, STRING, STRING_LIST, DATE, TIME
    }

    /**
     * A single abstract bind lets onBindViewHolder fill any row type without knowing which
     * subclass it holds; each subclass keeps its own binding class for its layout.
     */
    abstract class FieldViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(item: CourseSettings, activity: BaseActivity, clickHandler: ItemClickHandler, position: Int)
    }


    /**
     * The label selects the row kind. For example, label "string" with description null gives
     * STRING (3), the same label with any non-null description gives STRING_LIST (4), and label
     * "date" gives DATE (5).
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // A null label becomes the empty string, which matches no branch and falls through to
        // STRING, as does any unknown label.
        val type = item.label ?: ""
        return when (type) {
            "string" -> if (item.description == null) ViewHolderType.STRING.ordinal else ViewHolderType.STRING_LIST.ordinal
            "integer" -> ViewHolderType.INTEGER.ordinal
            "real" -> ViewHolderType.REAL.ordinal
            "date" -> ViewHolderType.DATE.ordinal
            "time" -> ViewHolderType.TIME.ordinal
            "boolean" -> ViewHolderType.BOOLEAN.ordinal
            else -> ViewHolderType.STRING.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FieldViewHolder {
        val inflater = LayoutInflater.from(parent.context)


        // Every branch inflates with attachToRoot false because RecyclerView attaches the row
        // itself; the else branch covers ints that match no ViewHolderType and reuses the plain
        // string layout.
        when {
            viewType == ViewHolderType.BOOLEAN.ordinal -> {
                val binding = DataBindingUtil.inflate<ChoiceItemBinding2>(inflater,
                        R.layout.item_custom_field_boolean, parent, false) as ChoiceItemBinding2
                return BooleanViewHolder(binding)
            }
            viewType == ViewHolderType.INTEGER.ordinal -> {

                val binding = DataBindingUtil.inflate<TextFieldItemBinding>(inflater,
                        R.layout.text_field_item, parent, false) as TextFieldItemBinding
                return IntegerViewHolder(binding)

            }
            viewType == ViewHolderType.REAL.ordinal -> {
                val binding = DataBindingUtil.inflate<RegistrationFieldBinding3>(inflater,
                    R.layout.item_custom_field_real, parent, false) as RegistrationFieldBinding3
                return RealViewHolder(binding)
            }
            viewType == ViewHolderType.STRING.ordinal -> {
                val binding = DataBindingUtil.inflate<TextFieldBinding4>(inflater,
                    R.layout.item_custom_field_string, parent, false) as TextFieldBinding4
                return StringViewHolder(binding)
            }
            viewType == ViewHolderType.STRING_LIST.ordinal -> {
                val binding = DataBindingUtil.inflate<TextInputBinding3>(inflater,
                    R.layout.item_custom_field_string_list, parent, false) as TextInputBinding3
                return StringListViewHolder(binding)
            }
            viewType == ViewHolderType.DATE.ordinal -> {
                val binding = DataBindingUtil.inflate<InputFieldBinding>(inflater,
                    R.layout.item_custom_field_date, parent, false) as InputFieldBinding
                return DateViewHolder(binding)
            }
            viewType == ViewHolderType.TIME.ordinal -> {
                val binding = DataBindingUtil.inflate<FieldEditBinding>(inflater,
                    R.layout.item_custom_field_time, parent, false) as FieldEditBinding
                return TimeViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<TextFieldBinding4>(inflater,
                    R.layout.item_custom_field_string, parent, false) as TextFieldBinding4
                return StringViewHolder(binding)
            }
        }
    }


    /**
     * The position passed to bind is the one at bind time and is later handed to the click
     * handler; it is not re-read when the row is clicked.
     */
    override fun onBindViewHolder(holder: FieldViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // A non-recyclable holder is not reused for another entry while the flag stays false, so
        // the watchers and listeners attached in bind stay with the entry they were created for.
        holder.setIsRecyclable(false)
        // Binding reads the entry fresh from the current list, and the holder then mutates that
        // same object.
        val item: CourseSettings = getItem(position)
        holder.bind(item, activity, clickHandler, position)
    }


    /**
     * Row identity comes from id, while content equality compares the toString output of both
     * entries, so only what toString renders can make a row count as changed.
     */
    private class ItemDiffCallback : DiffUtil.ItemCallback<CourseSettings>() {

        override fun areItemsTheSame(oldItem: CourseSettings, newItem: CourseSettings): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CourseSettings, newItem: CourseSettings): Boolean {
            return oldItem.toString() == newItem.toString()
        }
    }

    /**
     * Plain free-text row, used for label "string" without a description and for any unrecognised
     * label.
     */
    inner class StringViewHolder(private val binding: TextFieldBinding4) : FieldViewHolder(binding) {


        override fun bind(
            item: CourseSettings,
            activity: BaseActivity,
            clickHandler: ItemClickHandler,
            position: Int
        )
        {


            // When footer is set it overwrites message before binding, so the layout shows the
            // footer value; a null footer leaves any existing message alone.
            if (item.footer != null) {
                item.message = item.footer
            }
            // setItem comes after the message copy so the binding picks up the updated value.
            binding.setItem(item)

            // Theme colours are applied on every bind, so a row reflects ThemeUtil's current
            // values each time it is filled.
            this.binding.textInputLayout.setBoxStrokeColor(ThemeUtil.primaryColor)
            this.binding.textInputLayout.setHintTextColor(ThemeUtil.focusTint)
            ThemeUtil.applyEditTextTint(this.binding.textInput)

            bindTextField(item)


        }

        /**
         * The label is code with a red star when isEnabled is true and plain code otherwise. A
         * non-blank hint is shown as the error text, not as a hint.
         */
        private fun bindTextField(item: CourseSettings) {
            binding
                .labelText
                .text = if (item.isEnabled) (item.code).appendRedStar() else item.code
            if (!item.hint.isNullOrBlank())
                TextInputHelper.setError(this.binding.textInputLayout, item.hint)
            // Any edit, including text set by code, clears the error that the hint put on the
            // layout.
            this.binding.textInputLayout.editText?.addTextChangedListener(object :
                TextWatcher {

                override fun beforeTextChanged(s: CharSequence?,
                                               start: Int,
                                               count: Int,
                                               after: Int) {
                }

                override fun onTextChanged(s: CharSequence?,
                                           start: Int,
                                           before: Int,
                                           count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    TextInputHelper.clearError(this@StringViewHolder.binding.textInputLayout)
                }
            })

        }
    }


    /**
     * Two-option row whose checked state comes from isDone through the layout binding.
     */
    inner class BooleanViewHolder(private val binding: ChoiceItemBinding2) :
        FieldViewHolder(binding) {

        override fun bind(
            item: CourseSettings,
            activity: BaseActivity,
            clickHandler: ItemClickHandler,
            position: Int
        )
        {
            // Only the exact string "true" sets isDone. Any other footer, including "false",
            // leaves isDone as it was rather than clearing it.
            if (item.footer == "true") {
                item.isDone = true

            }
            binding.setItem(item)
            this.binding.secondOption.buttonTintList = ThemeUtil.primaryTint
            this.binding.firstOption.buttonTintList = ThemeUtil.primaryTint

            // Both option clicks only hide the soft keyboard here.
            binding.secondOption.setOnClickListener {
                onXClick(activity, it)
            }
            this.binding.firstOption.setOnClickListener {
                onYClick(activity, it)
            }

        }

        private fun onYClick(activity: BaseActivity, view: View) = activity.hideKeyboard()

        private fun onXClick(activity: BaseActivity, view: View) = activity.hideKeyboard()

    }

    /**
     * Time row that is filled from a picker dialog instead of being typed.
     */
    inner class TimeViewHolder(private val binding: FieldEditBinding) :
        FieldViewHolder(binding) {

        override fun bind(
            item: CourseSettings,
            activity: BaseActivity,
            clickHandler: ItemClickHandler,
            position: Int
        ) {
            if (item.footer != null) {

                // The stored footer is reformatted by DateUtils2.formatTime before display, so
                // message holds the display form, not the raw footer.
                item.message = DateUtils2.formatTime(item.footer)

            }
            binding.setFieldValue(item)
            // A tap on the text field opens the time picker.
            binding.textInput.setOnClickListener { onTimeFieldClick(activity, it) }

            this.binding.textInputLayout.setBoxStrokeColor(ThemeUtil.primaryColor)
            this.binding.textInputLayout.setHintTextColor(ThemeUtil.focusTint)
            bindTextField(item)


        }

        /**
         * The picked hour and minute are written straight into the field's text, not into the
         * entry.
         */
        private fun onTimeFieldClick(activity: BaseActivity, view: View) {
            // Setting the text fires the watcher added in bindTextField, so picking a time also
            // clears any error on the row.
            val timePickerFragment = TimePickerFragment.newInstance(object : TimePickerFragment.OnTimeSetListener {
                override fun onTimeSet(hourOfDay: Int, minute: Int) {
                    binding
                        .textInput
                        .setText(java.lang.String.format(AppContext.getContext().getString(R.string.hour_time),
                            hourOfDay,
                            minute))
                }
            })
            // The picker is shown through the support fragment manager under the tag "dialogTime".
            FragmentUtils.showDialogFragment(activity.supportFragmentManager,
                timePickerFragment,
                "dialogTime")
        }

        /**
         * The label gets a red star when isEnabled is true, a non-blank hint becomes the error,
         * and later edits clear it.
         */
        private fun bindTextField(item: CourseSettings) {
            binding
                .labelView
                .text = if (item.isEnabled) (item.code).appendRedStar() else item.code
            if (!item.hint.isNullOrBlank())
                TextInputHelper.setError(this.binding.textInputLayout, item.hint)
            this.binding.textInputLayout.editText?.addTextChangedListener(object :
                TextWatcher {

                override fun beforeTextChanged(s: CharSequence?,
                                               start: Int,
                                               count: Int,
                                               after: Int) {
                }

                override fun onTextChanged(s: CharSequence?,
                                           start: Int,
                                           before: Int,
                                           count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    TextInputHelper.clearError(this@TimeViewHolder.binding.textInputLayout)
                }
            })

        }

    }

    /**
     * Row that picks from a list and is used for label "string" when description is non-null; the
     * choice itself happens outside the adapter through ItemClickHandler.
     */
    inner class StringListViewHolder(private val binding: TextInputBinding3) :
        FieldViewHolder(binding) {


        override fun bind(
            item: CourseSettings,
            activity: BaseActivity,
            clickHandler: ItemClickHandler,
            position: Int
        ) {
            if (item.footer != null) {

                // Footer becomes both the shown message and selectedKey, so the current choice and
                // its key start out equal.
                item.message = item.footer
                item.selectedKey = item.footer
            }
            binding.setFilter(item)

            // The click passes the item and position captured in this bind call, not values looked
            // up when the click happens.
            binding.input.setOnClickListener { onItemFieldClick(activity, clickHandler, item, position, it) }

            this.binding.inputLayout.setBoxStrokeColor(ThemeUtil.primaryColor)
            this.binding.inputLayout.setHintTextColor(ThemeUtil.focusTint)
            ThemeUtil.applyEditTextTint(this.binding.input)
            bindTextField(item)


        }

        /**
         * The keyboard is hidden before the handler runs, so whatever the handler opens is not
         * covered by a keyboard left up by a text row.
         */
        private fun onItemFieldClick(activity: BaseActivity, clickHandler: ItemClickHandler, item: CourseSettings, position: Int, view: View) {
            activity.hideKeyboard()
            clickHandler.onItemClick(item, position)
        }

        /**
         * Builds the starred or plain label, shows a non-blank hint as the error, and adds the
         * watcher that manages the placeholder.
         */
        private fun bindTextField(item: CourseSettings) {
            binding
                .label
                .text = if (item.isEnabled) (item.code).appendRedStar() else item.code
            if (!item.hint.isNullOrBlank())
                TextInputHelper.setError(this.binding.inputLayout, item.hint)
            this.binding.inputLayout.editText?.addTextChangedListener(object :
                TextWatcher {

                override fun beforeTextChanged(s: CharSequence?,
                                               start: Int,
                                               count: Int,
                                               after: Int) {
                }

                override fun onTextChanged(s: CharSequence?,
                                           start: Int,
                                           before: Int,
                                           count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // The placeholder shows only while the field is blank. Once text is non-blank
                    // the hint becomes empty, and when the text turns blank again it goes back to
                    // the R.string.select text.
                    if (s.toString().isNotBlank()) this@StringListViewHolder.binding.input.hint =
                        "" else this@StringListViewHolder.binding
                        .input
                        .hint = AppContext.getContext().getString(R.string.select)
                    // As in the other rows, any change clears the error taken from hint.
                    TextInputHelper.clearError(this@StringListViewHolder.binding.inputLayout)
                }
            })
        }

    }


    /**
     * Integer entry row, inflated from text_field_item and bound through setItem.
     */
    inner class IntegerViewHolder(private val binding: TextFieldItemBinding) :
        FieldViewHolder(binding){
        override fun bind(
                item: CourseSettings,
                activity: BaseActivity,
                clickHandler: ItemClickHandler,
                position: Int
        )
        {
            // Footer, when present, replaces message without any reformatting.
            if (item.footer != null) {
                item.message = item.footer
            }
            binding.setItem(item)
            this.binding.textInputLayout.setBoxStrokeColor(ThemeUtil.primaryColor)
            this.binding.textInputLayout.setHintTextColor(ThemeUtil.focusTint)
            ThemeUtil.applyEditTextTint(binding.textInput)
            bindTextField(item)


        }

        /**
         * Same label, error and error-clearing logic as the other rows, applied to this layout's
         * label and textInputLayout views.
         */
        private fun bindTextField(item: CourseSettings) {
            binding
                .label
                .text = if (item.isEnabled) (item.code).appendRedStar() else item.code
            if (!item.hint.isNullOrBlank())
                TextInputHelper.setError(this.binding.textInputLayout, item.hint)
            this.binding.textInputLayout.editText?.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?,
                                               start: Int,
                                               count: Int,
                                               after: Int) {
                }

                override fun onTextChanged(s: CharSequence?,
                                           start: Int,
                                           before: Int,
                                           count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    TextInputHelper.clearError(this@IntegerViewHolder.binding.textInputLayout)
                }
            })

        }
    }

    /**
     * Real-number entry row, bound through setRegistrationQuestion rather than setItem.
     */
    inner class RealViewHolder(private val binding: RegistrationFieldBinding3) :
        FieldViewHolder(binding){
        override fun bind(
            item: CourseSettings,
            activity: BaseActivity,
            clickHandler: ItemClickHandler,
            position: Int
        )
        {
            // Footer is copied into message unchanged, as for integer and plain string rows.
            if (item.footer != null) {
                item.message = item.footer
            }
            binding.setRegistrationQuestion(item)
            this.binding.inputLayout.setBoxStrokeColor(ThemeUtil.primaryColor)
            this.binding.inputLayout.setHintTextColor(ThemeUtil.focusTint)
            ThemeUtil.applyEditTextTint(binding.inputText)
            bindTextField(item)


        }

        /**
         * Stars the label when isEnabled is true, turns a non-blank hint into the error, and
         * clears it on the next edit.
         */
        private fun bindTextField(item: CourseSettings) {
            binding
                .labelView
                .text = if (item.isEnabled) (item.code).appendRedStar() else item.code
            if (!item.hint.isNullOrBlank())
                TextInputHelper.setError(this.binding.inputLayout, item.hint)
            this.binding.inputLayout.editText?.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?,
                                               start: Int,
                                               count: Int,
                                               after: Int) {
                }

                override fun onTextChanged(s: CharSequence?,
                                           start: Int,
                                           before: Int,
                                           count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    TextInputHelper.clearError(this@RealViewHolder.binding.inputLayout)
                }
            })

        }
    }

    /**
     * Date row filled from a picker dialog. The picker's starting date comes from the formatted
     * message.
     */
    inner class DateViewHolder(private val binding: InputFieldBinding) :
        FieldViewHolder(binding) {

        override fun bind(
            item: CourseSettings,
            activity: BaseActivity,
            clickHandler: ItemClickHandler,
            position: Int
        ) {

            // The footer is treated as an ISO date and reformatted for display. showDatePicker
            // later parses the message back with LocalizedDate.getDatePattern(), so the two formats
            // must agree.
            if (item.footer != null) {

                item.message = DateUtils2.formatIsoDate(item.footer)
            }
            binding.setItem(item)

            // A tap on the input opens the date picker instead of the keyboard.
            binding.input.setOnClickListener { onDateFieldClick(activity, it) }

            this.binding.inputLayout.setBoxStrokeColor(ThemeUtil.primaryColor)
            this.binding.inputLayout.setHintTextColor(ThemeUtil.focusTint)
            bindTextField(item)

        }


        /**
         * The keyboard is hidden first so the dialog opens over the form without the keyboard
         * still up.
         */
        private fun onDateFieldClick(activity: BaseActivity, view: View) {
            activity.hideKeyboard()
            showDatePicker(binding)
        }

        private fun onDatePicked(date: LocalizedDate) {
        }

        /**
         * The picker starts on today's date unless the bound item has a non-blank message. That
         * message is parsed with LocalizedDate.getDatePattern(), and text that does not match the
         * pattern makes SimpleDateFormat.parse throw ParseException, which is not caught here.
         */
        private fun showDatePicker(binding: InputFieldBinding) {

            val newFragment = DatePickerDialog2(this::onDatePicked,
                this.binding.input)
            // use the current date as the default date in the picker
            val c = Calendar.getInstance()
            var year = c.get(Calendar.YEAR)
            var month = c.get(Calendar.MONTH)
            var day = c.get(Calendar.DAY_OF_MONTH)
            // The check reads the entry through the binding, so it sees the message set in bind
            // after formatIsoDate.
            if (binding.item != null && !binding.item!!.message.isNullOrBlank()) {
                val sdf: SimpleDateFormat = SimpleDateFormat(LocalizedDate.getDatePattern(), Locale.getDefault())
                // A null parse result falls back to the current time, which leaves the default
                // year, month and day unchanged.
                val d: Date = sdf.parse(binding.item!!.message.orEmpty()) ?: c.time

                c.time = d

                // After c.time is set from the parsed date, the three fields are read again so
                // they describe the stored date rather than today.
                year = c.get(Calendar.YEAR)
                month = c.get(Calendar.MONTH)
                day = c.get(Calendar.DAY_OF_MONTH)
            }

            val bundle = Bundle()
            bundle.putInt("day", day)
            // Calendar.MONTH is zero-based, so the bundle carries a 1-based month. For example, a
            // parsed 14 March gives MONTH 2, stored as month 3, with day 14.
            bundle.putInt("month", month + 1)
            bundle.putInt("year", year)
            newFragment.arguments = bundle

            // This dialog goes through the activity's framework fragmentManager, while the time
            // picker uses supportFragmentManager.
            newFragment.show(activity.fragmentManager, "datePicker")
        }

        /**
         * Label, error and watcher setup matching the other rows; the watcher also fires when the
         * picker writes into the input, which clears the error.
         */
        private fun bindTextField(item: CourseSettings) {
            binding
                .label.text = if (item.isEnabled)  (item.code).appendRedStar() else item.code
            if (!item.hint.isNullOrBlank())
                TextInputHelper.setError(this.binding.inputLayout, item.hint)
            this.binding.inputLayout.editText?.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?,
                                               start: Int,
                                               count: Int,
                                               after: Int) {
                }

                override fun onTextChanged(s: CharSequence?,
                                           start: Int,
                                           before: Int,
                                           count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    TextInputHelper.clearError(this@DateViewHolder.binding.inputLayout)
                }
            })

        }

    }
}
