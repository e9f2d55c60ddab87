/*
 * Renders a list of CustomValueModel.Attribute entries as an editable form, choosing one of seven
 * row layouts from each attribute's type string. getItemViewType maps the type (and, for "string",
 * whether choices exist) to a ViewHolderType ordinal, onCreateViewHolder inflates the matching
 * data-binding layout and holder, and onBindViewHolder passes the item, activity and click
 * listener to that holder's bind. Every bind first seeds the item's UI value from defaultApiValue
 * and then assigns the item to its binding. The text rows also apply theme colours, show any
 * stored error and attach a watcher that clears the error on edit. Date and time rows open picker
 * dialogs through the activity's fragment manager, and choice rows report taps to the
 * ItemClickListener.
 */
package com.garrinix.screens.goals.createGoal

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
import app.binding2.AttributeCheckBinding
import app.binding2.AttributeInputBinding
import app.binding2.AttributeInputBinding2
import app.binding2.AttributeInputBinding3
import app.binding2.AttributeTextFieldBinding
import app.binding2.CustomValueBinding2
import app.binding2.GoalAttributeBinding
import com.garrinix.R
import com.garrinix.common.service.BaseActivity
import com.garrinix.util.ThemeUtil
import com.garrinix.util.ThemeUtil.applyEditTextTint
import com.garrinix.util.AppContext
import com.garrinix.util.FragmentUtils
import core.PastCheckInsListAdapter
import app.core.appendRedStar
import app.goals.repository.DateUtils2

/**
 * Rows are held by ListAdapter, so list changes go through submitList and are diffed with
 * ItemDiffCallback; activity supplies the fragment manager for the pickers, and clickHandler
 * receives taps on choice fields.
 */
class CustomValueListAdapter(private val activity: BaseActivity, private val clickHandler: ItemClickListener)
    : ListAdapter<CustomValueModel.Attribute, CustomValueListAdapter.CustomValueViewHolder>(ItemDiffCallback()) {

    /**
     * Common base for all seven row holders, so onCreateViewHolder can return any of them and
     * onBindViewHolder can call bind without knowing the concrete type.
     */
    abstract class CustomValueViewHolder(binding : ViewDataBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * The activity and listener arrive on every bind rather than in the constructor, because
         * onCreateViewHolder builds holders with only the parent and view type.
         */
        abstract fun bind(item : CustomValueModel.Attribute, activity : BaseActivity, clickHandler: ItemClickListener)

    }

    /**
     * Checkbox row for "boolean" attributes; it has no error display or text watcher.
     */
    class BooleanViewHolder(private val binding : AttributeCheckBinding)
        : CustomValueViewHolder(binding) {
        override fun bind(item: CustomValueModel.Attribute, activity: BaseActivity, clickHandler: ItemClickListener) {

            // Unlike the text rows, the default is applied on every bind whenever it is a Boolean,
            // not only while no value is set; any other default type leaves uiBooleanValue as it
            // was.
            val defaultVal = item.defaultApiValue
            if (defaultVal is Boolean)
                item.uiBooleanValue = defaultVal

            // Assigned after the default is seeded so the layout's binding expressions read the
            // seeded value.
            binding.attribute = item
            binding.checkBox.setButtonTintList( ThemeUtil.primaryTint )
        }
    }

    /**
     * Numeric input row for "integer" attributes; it shares the seed, tint, error and watcher
     * steps with RealViewHolder and StringViewHolder.
     */
    class IntegerViewHolder(private val binding : AttributeInputBinding)
        : CustomValueViewHolder(binding) {

        /**
         * A Double default is truncated toward zero, so 3.9 shows as "3" and -2.7 as "-2". Other
         * default types leave uiStringValue untouched. A default is only applied while
         * uiStringValue is empty, so it does not replace what the user typed.
         */
        override fun bind(item: CustomValueModel.Attribute, activity: BaseActivity, clickHandler: ItemClickListener) {

            //Handle case where it could be a double even though its an int
            when(val defaultVal = if (item.uiStringValue.isNullOrEmpty()) item.defaultApiValue else null) {
                is Double -> item.uiStringValue = defaultVal.toInt().toString()
                is Int -> item.uiStringValue = defaultVal.toString()
            }

            // The item is assigned after the default is seeded so the bound field shows that value
            // on first draw.
            binding.attribute = item
            // Colours are read from ThemeUtil on each bind rather than being fixed in the layout.
            binding.textInputLayout.boxStrokeColor = ThemeUtil.primaryColor
            binding.textInputLayout.setHintTextColor( ThemeUtil.focusTint )
            applyEditTextTint(binding.textInputEditText)

            // Runs after the attribute is bound, so an error set here appears on the freshly bound
            // field.
            setupInput(item)
        }

        /**
         * Shows the item's stored errorString on the layout, then adds a watcher that removes the
         * error on edit. Each call adds another watcher and none is removed, so a holder bound
         * more than once runs every added watcher on each change; all of them do the same work.
         */
        private fun setupInput(item: CustomValueModel.Attribute) {
            // A null or blank errorString sets nothing here.
            if(!item.errorString.isNullOrBlank()) {
                PastCheckInsListAdapter.setError(
                    binding.textInputLayout,
                    item.errorString
                )
            }

            // editText is nullable, so if the layout has no EditText child the safe call skips
            // adding the watcher.
            binding.textInputLayout.editText?.addTextChangedListener(object: TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                    PastCheckInsListAdapter.clearError(binding.textInputLayout)
                    // Required items get their hint rewritten with a red star appended; a null or
                    // false isRequired keeps the current hint, and a null displayName makes the
                    // hint null.
                    if(item.isRequired == true) {
                        binding.textInputLayout.hint =
                            item.displayName?.appendRedStar()
                    }
                }

                // Only afterTextChanged does any work; the other two callbacks exist because
                // TextWatcher requires them.
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
        }

    }

    /**
     * Row for "string" attributes that carry choices; the field is tapped rather than typed into,
     * and each tap goes to the ItemClickListener so the caller can present the choices.
     */
    class StringListViewHolder(private val binding : GoalAttributeBinding)
        : CustomValueViewHolder(binding) {

        override fun bind(item: CustomValueModel.Attribute, activity: BaseActivity, clickHandler: ItemClickListener) {

            // A non-null default is written as its toString() only while no value is set, so an
            // earlier user choice is kept.
            val defaultVal = item.defaultApiValue
            if (defaultVal != null && item.uiStringValue.isNullOrEmpty())
                item.uiStringValue = defaultVal.toString()

            binding.attribute = item
            // The lambda captures this item and holder, and the position is read at tap time
            // rather than at bind time, so it reflects any moves since binding.
            binding.textInputEditText.setOnClickListener { onFieldClick(clickHandler,  item, this, it ) }
            binding.textInputLayout.boxStrokeColor = ThemeUtil.primaryColor
            binding.textInputLayout.setHintTextColor( ThemeUtil.focusTint )
            applyEditTextTint(binding.textInputEditText)

            setupInput(item)
        }

        /**
         * Same error display and watcher setup as the other text rows, with the same stacking of
         * watchers on repeated binds.
         */
        private fun setupInput(item: CustomValueModel.Attribute) {
            if(!item.errorString.isNullOrBlank()) {
                PastCheckInsListAdapter.setError(
                    binding.textInputLayout,
                    item.errorString
                )
            }

            binding.textInputLayout.editText?.addTextChangedListener(object: TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                    PastCheckInsListAdapter.clearError(binding.textInputLayout)
                    if(item.isRequired == true) {
                        binding.textInputLayout.hint =
                            item.displayName?.appendRedStar()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
        }

        companion object {
            /**
             * Reads bindingAdapterPosition when the field is tapped; if the holder is no longer
             * bound to an adapter position this is RecyclerView.NO_POSITION (-1), and it is passed
             * to the listener unchanged.
             */
            private fun onFieldClick(
                clickHandler: ItemClickListener,
                item: CustomValueModel.Attribute,
                holder: StringListViewHolder,
                view: View
            ) {
                val adapterPosition = holder.bindingAdapterPosition
                clickHandler.onItemClick(item, adapterPosition)
            }
        }
    }

    /**
     * Numeric input row for "real" attributes.
     */
    class RealViewHolder(private val binding : CustomValueBinding2)
        : CustomValueViewHolder(binding) {
        /**
         * A Double default keeps its Kotlin string form, so 3.0 shows as "3.0" and 2.5 as "2.5",
         * while an Int default 3 shows as "3"; other types are ignored, and any default applies
         * only while uiStringValue is null or empty.
         */
        override fun bind(item: CustomValueModel.Attribute, activity: BaseActivity, clickHandler: ItemClickListener) {

            //The value may arrive either as a Double or as an Int
            when(val defaultVal = if (item.uiStringValue.isNullOrEmpty()) item.defaultApiValue else null) {
                is Double -> item.uiStringValue = defaultVal.toString()
                is Int -> item.uiStringValue = defaultVal.toString()
            }

            binding.attribute = item
            binding.textInputLayout.boxStrokeColor = ThemeUtil.primaryColor
            binding.textInputLayout.setHintTextColor( ThemeUtil.focusTint )
            applyEditTextTint(binding.textInputEditText)

            setupInput(item)
        }

        /**
         * Same error display and watcher setup as IntegerViewHolder.
         */
        private fun setupInput(item: CustomValueModel.Attribute) {
            if(!item.errorString.isNullOrBlank()) {
                PastCheckInsListAdapter.setError(
                    binding.textInputLayout,
                    item.errorString
                )
            }

            binding.textInputLayout.editText?.addTextChangedListener(object: TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                    PastCheckInsListAdapter.clearError(binding.textInputLayout)
                    if(item.isRequired == true) {
                        binding.textInputLayout.hint =
                            item.displayName?.appendRedStar()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
        }

    }

    /**
     * Free-text row, used for "string" attributes without choices and as the fallback for null or
     * unrecognised types.
     */
    class StringViewHolder(private val binding : AttributeInputBinding2)
        : CustomValueViewHolder(binding) {
        override fun bind(item: CustomValueModel.Attribute, activity: BaseActivity, clickHandler: ItemClickListener) {

            // Any non-null default is turned into text with toString while no value is set, so a
            // numeric default 5 becomes "5" and a typed value is never replaced.
            val defaultVal = item.defaultApiValue
            if (defaultVal != null && item.uiStringValue.isNullOrEmpty())
                item.uiStringValue = defaultVal.toString()

            binding.attribute = item
            binding.textInputLayout.boxStrokeColor = ThemeUtil.primaryColor
            binding.textInputLayout.setHintTextColor( ThemeUtil.focusTint )
            applyEditTextTint(binding.textInputEditText)

            setupInput(item)
        }

        private fun setupInput(item: CustomValueModel.Attribute) {
            if(!item.errorString.isNullOrBlank()) {
                PastCheckInsListAdapter.setError(
                    binding.textInputLayout,
                    item.errorString
                )
            }

            binding.textInputLayout.editText?.addTextChangedListener(object: TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                    PastCheckInsListAdapter.clearError(binding.textInputLayout)
                    if(item.isRequired == true) {
                        binding.textInputLayout.hint =
                            item.displayName?.appendRedStar()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
        }

    }

    /**
     * Row for "date" attributes; tapping the field opens a date picker instead of typing.
     */
    class DateViewHolder(private val binding : AttributeTextFieldBinding)
        : CustomValueViewHolder(binding) {

        override fun bind(item: CustomValueModel.Attribute, activity: BaseActivity, clickHandler: ItemClickListener) {

            val defaultVal = item.defaultApiValue
            if (defaultVal != null && item.uiStringValue.isNullOrEmpty())
                // A non-null default must be a String, because the cast throws ClassCastException
                // for any other type; it goes through DateUtils2.formatIsoDate to become display
                // text.
                item.uiStringValue = DateUtils2.formatIsoDate((defaultVal as String))

            binding.attribute = item
            // this is the holder, so openDatePicker can write the picked date back into this row's
            // field.
            binding.textInput.setOnClickListener { openDatePicker(activity, this, it ) }
            binding.textInputLayout.boxStrokeColor = ThemeUtil.primaryColor
            binding.textInputLayout.setHintTextColor( ThemeUtil.focusTint )

            setupInput(item)
        }

        private fun setupInput(item: CustomValueModel.Attribute) {
            if(!item.errorString.isNullOrBlank()) {
                PastCheckInsListAdapter.setError(
                    binding.textInputLayout,
                    item.errorString
                )
            }

            binding.textInputLayout.editText?.addTextChangedListener(object: TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                    PastCheckInsListAdapter.clearError(binding.textInputLayout)
                    if(item.isRequired == true) {
                        binding.textInputLayout.hint =
                            item.displayName?.appendRedStar()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
        }

        companion object {
            /**
             * Shows a DatePickerFragment under the tag "dialogDate" through the activity's
             * fragment manager; the listener captures holder and writes the result into its
             * textInput.
             */
            private fun openDatePicker(activity: BaseActivity, holder: DateViewHolder, v: View) {
                FragmentUtils.showDialogFragment(
                    activity.supportFragmentManager,
                    DatePickerFragment.newInstance(object : DatePickerFragment.OnDateSetListener {
                        override fun onDateSet(year: Int, month: Int, dayOfMonth: Int) {
                            // The month is raised by one before formatting with
                            // R.string.date_format, so a listener month of 0 is written as 1 and
                            // 11 as 12.
                            val input =  String.format(
                                AppContext.getContext().getString(R.string.date_format),
                                year, month + 1, dayOfMonth
                            )
                            // The string is converted by toIsoDate and then back by formatIsoDate,
                            // so a picked date displays in the same form as a default seeded in
                            // bind.
                            holder.binding.textInput.setText(DateUtils2.formatIsoDate(DateUtils2.toIsoDate(input)))
                        }
                    }),
                    "dialogDate"
                )
            }
        }
    }

    /**
     * Row for "time" attributes; tapping valueInput opens a time picker.
     */
    class TimeViewHolder(private val binding : AttributeInputBinding3)
        : CustomValueViewHolder(binding) {
        override fun bind(item: CustomValueModel.Attribute, activity: BaseActivity, clickHandler: ItemClickListener) {

            val defaultVal = item.defaultApiValue
            if (defaultVal != null && item.uiStringValue.isNullOrEmpty())
                // The default is shown through toString only, with no time formatting applied.
                item.uiStringValue = defaultVal.toString()

            binding.attribute = item
            binding.valueInput.setOnClickListener { openTimePicker(activity, this, it ) }
            binding.textInputLayout.boxStrokeColor = ThemeUtil.primaryColor
            binding.textInputLayout.setHintTextColor( ThemeUtil.focusTint )

            setupInput(item)
        }

        private fun setupInput(item: CustomValueModel.Attribute) {
            if(!item.errorString.isNullOrBlank()) {
                PastCheckInsListAdapter.setError(
                    binding.textInputLayout,
                    item.errorString
                )
            }

            binding.textInputLayout.editText?.addTextChangedListener(object: TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                    PastCheckInsListAdapter.clearError(binding.textInputLayout)
                    if(item.isRequired == true) {
                        binding.textInputLayout.hint =
                            item.displayName?.appendRedStar()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
        }

        companion object {
            /**
             * Shows a TimePickerFragment under the tag "dialogTime"; the listener captures holder
             * so the chosen time lands in that row.
             */
            private fun openTimePicker(activity: BaseActivity, holder: TimeViewHolder, v: View) {
                FragmentUtils.showDialogFragment(
                    activity.supportFragmentManager,
                    TimePickerFragment.newInstance(object : TimePickerFragment.OnTimeSetListener {
                        override fun onTimeSet(hourOfDay: Int, minute: Int) {
                            // Hour and minute go straight through R.string.time_format into
                            // valueInput, with no ISO round trip as the date row has.
                            holder.binding.valueInput.setText(String.format(
                                AppContext.getContext().getString(R.string.time_format),
                                hourOfDay, minute)
                            )
                        }
                    }),
                    "dialogTime"
                )
            }
        }
    }

    /**
     * Maps each attribute's type string to a ViewHolderType ordinal. A null type becomes "" and,
     * like any unmatched string, falls to STRING; matching is exact and case-sensitive, so
     * "Integer" also yields a free-text STRING row.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        when (item.type ?: "") {
            "string" -> {
                // For "string", any non-null choices value selects STRING_LIST; only a null
                // choices gives the free-text row.
                return if (item.choices == null) ViewHolderType.STRING.ordinal else ViewHolderType.STRING_LIST.ordinal
            }
            "date" -> {
                return ViewHolderType.DATE.ordinal
            }
            "real" -> {
                return ViewHolderType.REAL.ordinal
            }
            "time" -> {
                return ViewHolderType.TIME.ordinal
            }
            "boolean" -> {
                return ViewHolderType.BOOLEAN.ordinal
            }
            "integer" -> {
                return ViewHolderType.INTEGER.ordinal
            }
            else -> { return ViewHolderType.STRING.ordinal }
        }
    }

    /**
     * Builds holders from the view type ints produced by getItemViewType; each branch inflates its
     * layout with attachToRoot false, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            CustomValueViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            ViewHolderType.BOOLEAN.ordinal -> {
                val binding =
                    DataBindingUtil.inflate<AttributeCheckBinding>(
                        inflater,
                        R.layout.item_custom_val_boolean,
                        parent,
                        false
                    )
                BooleanViewHolder(binding)
            }
            ViewHolderType.INTEGER.ordinal -> {
                val binding =
                    DataBindingUtil.inflate<AttributeInputBinding>(
                        inflater,
                        R.layout.item_custom_val_integer,
                        parent,
                        false
                    )
                IntegerViewHolder(binding)
            }
            ViewHolderType.REAL.ordinal -> {
                val binding =
                    DataBindingUtil.inflate<CustomValueBinding2>(
                        inflater,
                        R.layout.item_custom_val_real,
                        parent,
                        false
                    )
                RealViewHolder(binding)
            }
            ViewHolderType.STRING.ordinal -> {
                val binding =
                    DataBindingUtil.inflate<AttributeInputBinding2>(
                        inflater,
                        R.layout.item_custom_val_string,
                        parent,
                        false
                    )
                StringViewHolder(binding)
            }
            ViewHolderType.STRING_LIST.ordinal -> {
                val binding =
                    DataBindingUtil.inflate<GoalAttributeBinding>(
                        inflater,
                            R.layout.item_custom_val_string_list,
                        parent,
                        false
                    )
                StringListViewHolder(binding)
            }
            ViewHolderType.DATE.ordinal -> {
                val binding =
                    DataBindingUtil.inflate<AttributeTextFieldBinding>(
                        inflater,
                        R.layout.item_custom_val_date,
                        parent,
                        false
                    )
                DateViewHolder(binding)
            }
            ViewHolderType.TIME.ordinal -> {
                val binding =
                    DataBindingUtil.inflate<AttributeInputBinding3>(
                        inflater,
                        R.layout.attribute_input_3,
                        parent,
                        false
                    )
                TimeViewHolder(binding)
            }
            else ->  {  val binding =
                DataBindingUtil.inflate<AttributeInputBinding2>(
                    inflater,
                    R.layout.item_custom_val_string,
                    parent,
                    false
                )
                StringViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: CustomValueViewHolder, position: Int) {
        // Marking each holder non-recyclable keeps it out of the recycled pool, so a holder whose
        // watchers and click lambdas capture one attribute is not rebound to a different
        // attribute; rows scrolled off screen are therefore not reused.
        holder.setIsRecyclable(false)
        // bind may write the seeded default into the item's UI fields, so the objects held in the
        // list are themselves changed.
        holder.bind(getItem(position), activity, clickHandler)
    }

    /**
     * Callback for taps on choice rows, given the tapped attribute and its adapter position, which
     * may be -1 as described for onFieldClick.
     */
    interface ItemClickListener {
        fun onItemClick(item: CustomValueModel.Attribute, position: Int)
    }

    /**
     * Name identifies an attribute across lists, so two entries with the same name count as one
     * item that moved or changed; contents use Attribute's equals, which decides whether a change
     * leads to a rebind.
     */
    private class ItemDiffCallback: DiffUtil.ItemCallback<CustomValueModel.Attribute>() {
        override fun areItemsTheSame(oldItem: CustomValueModel.Attribute, newItem: CustomValueModel.Attribute): Boolean {
            return (oldItem.name == newItem.name)
        }
        override fun areContentsTheSame(oldItem: CustomValueModel.Attribute, newItem: CustomValueModel.Attribute): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Each entry's ordinal is the view type int passed between getItemViewType and
     * onCreateViewHolder; both read this enum, so reordering entries changes the ints but keeps
     * the two methods in step.
     */
    enum class ViewHolderType {
        BOOLEAN,
        INTEGER,
        REAL,
        STRING,
        STRING_LIST,
        DATE,
        TIME
    }

}
