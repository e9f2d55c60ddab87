/*
 * Shows a goal's custom fields as a RecyclerView list of inputs, one row per ObjectDetail.
 * getItemViewType turns each item's type string into a ViewHolderType ordinal, using the lov flag
 * for strings. onCreateViewHolder inflates the data-binding layout for that ordinal, and
 * onBindViewHolder passes the item to the holder's bind. Each bind first copies a usable non-null
 * defaultApiValue into the item's UI value, which changes the item itself. It then sets the item
 * on the binding and applies ThemeUtil colors. Text rows also show any stored errorString. Date
 * and time rows open pickers through the activity, and list-of-values string rows report taps to
 * the ItemClickHandler.
 */
package com.garrinix.screens.goals.createGoal.adapter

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
import app.binding2.GoalDetailBinding
import app.binding2.GoalDetailBinding2
import app.binding2.GoalDetailBinding3
import app.binding2.GoalDetailBinding5
import app.binding2.GoalItemBinding2
import app.binding2.GoalObjectDetailBinding
import app.binding2.ObjectDetailBinding
import com.garrinix.R
import core.PastCheckInsListAdapter
import app.core.appendRedStar
import app.goals.repository.DateUtils2
import app.model2.LocalizedDate
import com.garrinix.common.service.BaseActivity
import com.garrinix.screens.goals.createGoal.TimePickerFragment
import com.garrinix.screens.goals.createGoal.model.GoalResponse.GoalMap.GoalBasic.ObjectDetail
import com.garrinix.util.DatePickerDialog2
import com.garrinix.util.FragmentUtils
import com.garrinix.util.ThemeUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Holds the hosting activity, which is used to hide the keyboard and to get the fragment managers
 * that show pickers, and the handler passed to every bind. The rows themselves come from
 * ListAdapter through submitList.
 */
class GoalCustomFieldsAdapter(
    private val activity: BaseActivity,
    private val clickHandler: ItemClickHandler
) : ListAdapter<ObjectDetail, GoalCustomFieldsAdapter.FieldViewHolder>(DiffCallback()) {

    /**
     * Common base so the adapter can bind every row the same way. Activity and handler are passed
     * in at bind time instead of being stored in each holder.
     */
    abstract class FieldViewHolder(
        binding: ViewDataBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Called from onBindViewHolder on each bind. Implementations fill the item's UI value from
         * its default and then set the item on their layout.
         */
        abstract fun bind(item: ObjectDetail, activity: BaseActivity, clickHandler: ItemClickHandler)

    }

    inner class BooleanViewHolder(private val binding: GoalItemBinding2) :
        FieldViewHolder(binding) {
        override fun bind(
            item: ObjectDetail,
            activity: BaseActivity,
            clickHandler: ItemClickHandler
        ) {
            // Only a Boolean default is copied. Any other type, or null, leaves uiBooleanValue as
            // it was.
            val value: Any? = item.defaultApiValue
            if (value != null && value is Boolean) {
                item.uiBooleanValue = value as Boolean
            }
            // Set after the copy so the layout reads the updated value.
            binding.objectDetail = item
            binding.checkBox.buttonTintList = ThemeUtil.primaryTint
        }
    }

    inner class IntegerViewHolder(private val binding: GoalDetailBinding2) :
        FieldViewHolder(binding) {
        override fun bind(
            item: ObjectDetail,
            activity: BaseActivity,
            clickHandler: ItemClickHandler
        ) {
            // Each bind copies the default again, so a non-null defaultApiValue replaces whatever
            // uiStringValue held. A Double is cut to its whole part (3.9 gives "3"), an Int is
            // used as is, and other types are ignored.
            val value: Any? = item.defaultApiValue
            if (value != null) {
                if (value is Double) {
                    item.uiStringValue = value.toInt().toString()
                } else if (value is Int) {
                    item.uiStringValue = value.toString()
                }
            }
            binding.detail = item
            binding.nameLayout.boxStrokeColor = ThemeUtil.primaryColor
            binding.nameLayout.setHintTextColor(ThemeUtil.focusTint)
            ThemeUtil.applyEditTextTint(binding.nameInput)

            // Unlike the other text rows, this one sets the starred required hint only from the
            // watcher, after the first edit.
            setupField(item)
        }
        private fun setupField(item: ObjectDetail) {
            if (!item.errorString.isNullOrBlank()) PastCheckInsListAdapter.setError(
                binding.nameLayout,
                item.errorString
            )

            // Typing clears the error shown from errorString. For required fields it also puts
            // back the label with appendRedStar as the hint.
            binding.nameLayout.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable?) { //reset hint
                    PastCheckInsListAdapter.clearError(binding.nameLayout)
                    if (item.required) {
                        binding.nameLayout.hint =
                            item.label?.let { it.appendRedStar() }
                    }
                }
            })
        }

    }

    inner class RealViewHolder(private val binding: ObjectDetailBinding) :
        FieldViewHolder(binding) {
        override fun bind(item: ObjectDetail, activity: BaseActivity, clickHandler: ItemClickHandler) {
            val value: Any? = item.defaultApiValue
            // Both numeric types keep their own toString: Double 2.5 gives "2.5", Double 3.0 gives
            // "3.0", Int 3 gives "3". Anything else leaves uiStringValue unchanged.
            if (value != null && (value is Double || value is Int)) {
                item.uiStringValue = value.toString()
            }
            binding.objectDetail = item
            binding.nameLayout.boxStrokeColor = ThemeUtil.primaryColor
            binding.nameLayout.setHintTextColor(ThemeUtil.focusTint)
            ThemeUtil.applyEditTextTint(binding.nameInput)

            setupField(item)
        }

        private fun setupField(item: ObjectDetail) {
            // Required fields get the starred label as hint before any typing, and the watcher
            // below restores it after each edit.
            if (item.required) {
                binding.nameLayout.hint = item.label?.let { it.appendRedStar() }
            }

            if (!item.errorString.isNullOrBlank()) {
                PastCheckInsListAdapter.setError(binding.nameLayout, item.errorString)
            }
            // Clears the error on every edit, so an errorString shown at bind time goes away as
            // soon as the user types.
            binding.nameLayout.editText?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) { //reset hint
                    PastCheckInsListAdapter.clearError(binding.nameLayout)
                    if (item.required) {
                        binding.nameLayout.hint =
                            item.label?.let { it.appendRedStar() }
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })
        }

    }

    inner class StringViewHolder(private val binding: GoalDetailBinding3) :
        FieldViewHolder(binding) {
        override fun bind(
            item: ObjectDetail,
            activity: BaseActivity,
            clickHandler: ItemClickHandler
        ) {
            // Any non-null default is shown through its toString, so a Double 4.0 from the API
            // appears as "4.0".
            val value: Any? = item.defaultApiValue
            if (value != null) {
                item.uiStringValue = value.toString()
            }
            binding.detail = item
            binding.inputLayout.boxStrokeColor = ThemeUtil.primaryColor
            binding.inputLayout.setHintTextColor(ThemeUtil.focusTint)
            ThemeUtil.applyEditTextTint(binding.inputField)
            setupField(item)
        }

        private fun setupField(item: ObjectDetail) {
            if (item.required) {
                binding.inputLayout.hint = item.label?.let { it.appendRedStar() }
            }

            if (!item.errorString.isNullOrBlank())
                PastCheckInsListAdapter.setError(
                    binding.inputLayout, item.errorString
                )

            binding.inputLayout.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable?) { //reset hint
                    PastCheckInsListAdapter.clearError(binding.inputLayout)
                    if (item.required) {
                        binding.inputLayout.hint = item.label?.let { it.appendRedStar() }
                    }
                }
            })
        }
    }

    inner class StringListViewHolder(private val binding: GoalDetailBinding5) :
        FieldViewHolder(binding) {
        override fun bind(
            item: ObjectDetail,
            activity: BaseActivity,
            clickHandler: ItemClickHandler
        ) {
            val value: Any? = item.defaultApiValue
            if (value != null) {
                item.uiStringValue = value.toString()
            }
            binding.goal = item
            // adapterPosition is read when the tap happens, so it gives the row's current place.
            // It is RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
            binding.textField.setOnClickListener { v: View? ->
                clickHandler.onItemClick(
                    item,
                    adapterPosition
                )
            }
            binding.textLayout.boxStrokeColor = ThemeUtil.primaryColor
            binding.textLayout.setHintTextColor(ThemeUtil.focusTint)
            ThemeUtil.applyEditTextTint(binding.textField)

            setupField(item)
        }

        private fun setupField(item: ObjectDetail) {
            if (item.required) {
                binding.textLayout.hint = item.label?.let { it.appendRedStar() }
            }
            if (!item.errorString.isNullOrBlank()) PastCheckInsListAdapter.setError(
                binding.textLayout,
                item.errorString
            )

            binding.textLayout.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable?) { //reset hint
                    PastCheckInsListAdapter.clearError(binding.textLayout)
                    if (item.required) {
                        binding.textLayout.hint =
                            item.label?.let { it.appendRedStar() }
                    }
                }
            })
        }
    }

    inner class DateViewHolder(private val binding: GoalDetailBinding) :
        FieldViewHolder(binding) {
        override fun bind(item: ObjectDetail, activity: BaseActivity, clickHandler: ItemClickHandler) {
            val value: Any? = item.defaultApiValue
            if (value != null) {
                // The default must be a String, or this cast throws. parseAnyPattern returns a
                // pair, and its second part becomes the text shown in the field.
                val date = DateUtils2.parseAnyPattern(value as String)
                item.uiStringValue = date.second
            }

            binding.goalDetail = item
            // Hides the keyboard first so it is not left open under the date dialog.
            binding.nameInput.setOnClickListener { v: View? ->
                activity.hideKeyboard()
                showDatePicker(binding)
            }
            binding.nameLayout.boxStrokeColor = ThemeUtil.primaryColor
            binding.nameLayout.setHintTextColor(ThemeUtil.focusTint)
            setupField(item)
        }

        private fun setupField(item: ObjectDetail) {
            if (item.required) {
                binding.nameLayout.hint = item.label?.let { it.appendRedStar() }
            }
            if (!item.errorString.isNullOrBlank()) PastCheckInsListAdapter.setError(
                binding.nameLayout,
                item.errorString
            )

            binding.nameLayout.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable?) { //reset hint
                    PastCheckInsListAdapter.clearError(binding.nameLayout)
                    if (item.required) {
                        binding.nameLayout.hint =
                            item.label?.let { it.appendRedStar() }
                    }
                }
            })
        }

        /**
         * Opens the date picker on the date the field currently shows. If no item is bound or its
         * text is blank, it opens on today's date from Calendar.getInstance().
         */
        private fun showDatePicker(binding: GoalDetailBinding) {
            val datePicker =
                DatePickerDialog2({ date: LocalizedDate? -> }, binding.nameInput)
            val calendar = Calendar.getInstance()
            val detail = binding.goalDetail
            if (detail != null) {
                val uiValue = detail.uiStringValue
                if (uiValue != null && !uiValue.isBlank()) {
                    // Parses with the LocalizedDate pattern and the default locale. Text that does
                    // not match that pattern makes SimpleDateFormat.parse throw ParseException,
                    // which this method does not catch.
                    val date = SimpleDateFormat(
                        LocalizedDate.getDatePattern(),
                        Locale.getDefault()
                    )
                        .parse(uiValue)
                    if (date != null) {
                        calendar.time = date
                    }
                }
            }
            val args = Bundle()
            args.putInt("day", calendar[Calendar.DAY_OF_MONTH])
            // Calendar months start at 0, so one is added: a date in March (MONTH 2) is passed as
            // month 3. Day and year are passed unchanged.
            args.putInt("month", calendar[Calendar.MONTH] + 1)
            args.putInt("year", calendar[Calendar.YEAR])
            datePicker.arguments = args
            // Shown with the activity's framework fragmentManager under the tag "datePicker",
            // while the time picker uses supportFragmentManager.
            datePicker.show(activity.fragmentManager, "datePicker")
        }
    }

    /**
     * binding is public so TimeSetListener can write the picked time into editText.
     */
    inner class TimeViewHolder(val binding: GoalObjectDetailBinding) :
        FieldViewHolder(binding) {
        override fun bind(
            item: ObjectDetail,
            activity: BaseActivity,
            clickHandler: ItemClickHandler
        ) {
            // Any non-null default is shown through its toString. Unlike the date row, no parsing
            // is done here.
            val value = item.defaultApiValue
            if (value != null) {
                item.uiStringValue = value.toString()
            }
            binding.objectDetail = item
            // Each tap builds a new TimePickerFragment whose listener holds this holder, so the
            // chosen time is written to this row's editText.
            binding.editText.setOnClickListener { v: View? ->
                FragmentUtils.showDialogFragment(
                    activity.supportFragmentManager,
                    TimePickerFragment.newInstance(TimeSetListener(this)),
                    "dialogTime"
                )
            }

            binding.inputLayout.boxStrokeColor = ThemeUtil.primaryColor
            binding.inputLayout.setHintTextColor(ThemeUtil.focusTint)

            setupField(item)
        }

        private fun setupField(item: ObjectDetail) {
            if (item.required) {
                binding.inputLayout.hint = item.label?.let { it.appendRedStar() }
            }

            if (!item.errorString.isNullOrBlank()) PastCheckInsListAdapter.setError(
                binding.inputLayout,
                item.errorString
            )

            binding.inputLayout.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable?) { //reset hint
                    PastCheckInsListAdapter.clearError(binding.inputLayout)
                    if (item.required) {
                        binding.inputLayout.hint =
                            item.label?.let { it.appendRedStar() }
                    }
                }
            })
        }
    }

    interface ItemClickHandler {
        fun onItemClick(item: ObjectDetail, position: Int)
    }

    /**
     * Rows are matched by label, so two fields with the same label count as the same item. Content
     * equality uses ObjectDetail's equals.
     */
    private class DiffCallback : DiffUtil.ItemCallback<ObjectDetail>() {
        override fun areItemsTheSame(oldItem: ObjectDetail, newItem: ObjectDetail): Boolean {
            return oldItem.label == newItem.label
        }
        override fun areContentsTheSame(oldItem: ObjectDetail, newItem: ObjectDetail): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Checks the type string in enum order. "kString" splits on lov: lov false gives STRING (3)
     * and lov true gives STRING_LIST (4). A type not listed, including null, falls back to
     * STRING's ordinal.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val itemType = item.type
        if (itemType == ViewHolderType.BOOLEAN.value)
            return ViewHolderType.BOOLEAN.ordinal
        if (itemType == ViewHolderType.INTEGER.value)
            return ViewHolderType.INTEGER.ordinal
        if (itemType == ViewHolderType.REAL.value)
            return ViewHolderType.REAL.ordinal
        if (itemType == ViewHolderType.STRING.value) {
            return if (!item.lov) {
                ViewHolderType.STRING.ordinal
            } else ViewHolderType.STRING_LIST.ordinal
        }
        if (itemType == ViewHolderType.DATE.value)
            return ViewHolderType.DATE.ordinal
        return if (itemType == ViewHolderType.TIME.value)
            ViewHolderType.TIME.ordinal
        else
            ViewHolderType.STRING.ordinal

    }

    /**
     * Each ordinal from getItemViewType gets its own layout. The trailing else belongs to the TIME
     * check, so any unmatched view type gets the plain string layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FieldViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        if (viewType == ViewHolderType.BOOLEAN.ordinal )
            return BooleanViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater, R.layout.goal_item2, parent, false
                )
            )

        if (viewType == ViewHolderType.INTEGER.ordinal )
            return IntegerViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater, R.layout.goal_detail2, parent, false
                )
            )

        if (viewType == ViewHolderType.REAL.ordinal )
            return RealViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater, R.layout.object_detail, parent, false
                )
            )
        if (viewType == ViewHolderType.STRING.ordinal)
            return StringViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater, R.layout.goal_detail3, parent, false
                )
            )
        if (viewType == ViewHolderType.STRING_LIST.ordinal)
            return StringListViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater, R.layout.goal_detail5, parent, false
                )
            )

        if (viewType == ViewHolderType.DATE.ordinal )
            return DateViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater, R.layout.goal_detail, parent, false
                )
            )
        if (viewType == ViewHolderType.TIME.ordinal)
            return TimeViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater, R.layout.goal_object_detail, parent, false
                )
            )

        else
            return StringViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater, R.layout.goal_detail3, parent, false
                )
            )
    }

    override fun onBindViewHolder(holder: FieldViewHolder, position: Int) {
        // A non-recyclable holder keeps RecyclerView from reusing this row's views, with their
        // watchers and click listeners, for another item.
        holder.setIsRecyclable(false)
        val item = getItem(position)
        holder.bind(item, activity, clickHandler)
    }

    /**
     * value is the type string from the API, and ordinal is the view type, so getItemViewType and
     * onCreateViewHolder both depend on this order. STRING and STRING_LIST share "kString", so
     * only the lov flag tells them apart.
     */
    enum class ViewHolderType(val value: String) {
        BOOLEAN("kBoolean"), INTEGER("kInteger"), REAL("kReal"), STRING("kString"),
        STRING_LIST("kString"),
        DATE("kDate"),  TIME("kPlainTime")
    }
}
