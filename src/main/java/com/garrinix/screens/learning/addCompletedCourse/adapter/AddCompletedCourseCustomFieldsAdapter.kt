/*
 * Renders a list of CustomFieldListBean rows as editable form fields, choosing one of seven row
 * kinds from each bean's dataType and isLOV flag. getItemViewType turns a bean into a
 * ViewHolderType ordinal, onCreateViewHolder inflates the matching layout and holder for that
 * ordinal, and onBindViewHolder hands the bean, the activity and the click handler to that
 * holder's bind. Each holder copies the bean's defaultValue into its ui value, pushes the bean
 * into the layout's data binding, shows any non-blank errorString, and clears the error after the
 * next text change. String-list rows report taps through ItemClickHandler, tagged with
 * currentAdapterIdentifier, while date and time rows open picker dialogs themselves.
 */
package com.garrinix.screens.learning.addCompletedCourse.adapter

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
import com.garrinix.R
import com.garrinix.common.service.BaseActivity
import com.garrinix.screens.learning.addCompletedCourse.data.model.CustomFieldListBean
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import com.garrinix.util.DatePickerDialog2
import com.garrinix.util.FragmentUtils
import com.garrinix.screens.goals.createGoal.TimePickerFragment
import core.PastCheckInsListAdapter
import app.core.appendRedStar
import app.binding2.CustomFieldBinding10
import app.binding2.CustomFieldBinding12
import app.binding2.CustomFieldBinding7
import app.binding2.CustomFieldInputBinding
import app.binding2.CustomFieldItemBinding
import app.binding2.CustomFieldItemBinding2
import app.binding2.CustomFieldRadioBinding
import app.model2.LocalizedDate
import app.goals.repository.DateUtils2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * currentAdapterIdentifier does two jobs: it picks which layout a list-of-values string field
 * gets, and it is passed back to ItemClickHandler so the receiver can tell which adapter a tap
 * came from. hasEditPrivilege is read only by StringListViewHolder.
 */
class AddCompletedCourseCustomFieldsAdapter(
    private val activity: BaseActivity,
    private val hasEditPrivilege: Boolean,
    private val clickHandler: ItemClickHandler,
    private val currentAdapterIdentifier: String,

    ) : ListAdapter<CustomFieldListBean, AddCompletedCourseCustomFieldsAdapter.FieldViewHolder>(
    FieldDiffCallback()
) {

    /**
     * The position is read once here and passed to bind. Click lambdas set up in bind keep this
     * number, so they report the row's position as it was at its last bind.
     */
    override fun onBindViewHolder(holder: FieldViewHolder, position: Int) {
        // Called on every bind, so RecyclerView never puts these holders into its shared pool for
        // reuse at another position once they scroll away.
        holder.setIsRecyclable(false)
        val customFieldBean = getItem(position)
        holder.bind(customFieldBean, activity, clickHandler, position)
    }

    /**
     * Rebinds every row, for changes made in place on the beans this adapter already holds.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshAll() {
        notifyDataSetChanged()
    }

    /**
     * Rebinds the row at position after item (the bean held there) was changed in place.
     */
    fun refreshItem(position: Int, item: CustomFieldListBean) {
        // The bean goes in as a payload, but this adapter does not override the payload form of
        // onBindViewHolder. RecyclerView's default for that form calls the two-argument
        // onBindViewHolder above, so the row is fully rebound.
        notifyItemChanged(position, item)
    }

    /**
     * viewType is always an ordinal returned by getItemViewType. Each branch casts the inflated
     * binding to the generated class of its layout, so a layout and its cast must change together.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FieldViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val fieldViewHolder: FieldViewHolder
        if (viewType == ViewHolderType.BOOLEAN.ordinal) {
            val infoItemBinding =
                DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    R.layout.item_acc_custom_field_boolean,
                    parent, false
                ) as CustomFieldRadioBinding
            fieldViewHolder = BooleanViewHolder(infoItemBinding)
        } else if (viewType == ViewHolderType.INTEGER.ordinal) {
            val infoItemBinding = DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater,
                R.layout.custom_field_item2,
                parent,
                false
            ) as CustomFieldItemBinding2
            fieldViewHolder = IntegerViewHolder(infoItemBinding)
        } else if (viewType == ViewHolderType.REAL.ordinal) {
            val infoItemBinding = DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater,
                R.layout.item_acc_custom_field_real,
                parent,
                false
            ) as CustomFieldInputBinding
            fieldViewHolder = RealViewHolder(infoItemBinding)
        } else if (viewType == ViewHolderType.STRING_LIST.ordinal) {
            // A list-of-values string gets the tap-to-select layout only inside the adapter named
            // "CourseComponentAdapter". Under any other identifier it falls back to the plain
            // editable string row.
            if (currentAdapterIdentifier == "CourseComponentAdapter") {
                val infoItemBinding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    R.layout.item_acc_custom_field_string_list,
                    parent,
                    false
                ) as CustomFieldBinding10
                fieldViewHolder = StringListViewHolder(infoItemBinding)
            } else {
                val infoItemBinding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    R.layout.item_acc_custom_field_string,
                    parent,
                    false
                ) as CustomFieldBinding7
                fieldViewHolder = StringViewHolder(infoItemBinding)
            }
        } else if (viewType == ViewHolderType.STRING.ordinal) {
            val infoItemBinding = DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater,
                R.layout.item_acc_custom_field_string,
                parent,
                false
            ) as CustomFieldBinding7
            fieldViewHolder = StringViewHolder(infoItemBinding)
        } else if (viewType == ViewHolderType.DATE.ordinal) {
            val infoItemBinding = DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater,
                R.layout.item_acc_custom_field_date,
                parent,
                false
            ) as CustomFieldItemBinding
            fieldViewHolder = DateViewHolder(infoItemBinding)
        } else if (viewType == ViewHolderType.TIME.ordinal) {
            val infoItemBinding = DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater,
                R.layout.custom_field_time,
                parent,
                false
            ) as CustomFieldBinding12
            fieldViewHolder = TimeViewHolder(infoItemBinding)
        } else {
            val infoItemBinding = DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater,
                R.layout.item_acc_custom_field_string,
                parent,
                false
            ) as CustomFieldBinding7
            fieldViewHolder = StringViewHolder(infoItemBinding)
        }
        return fieldViewHolder
    }

    /**
     * Maps the bean's dataType string to a row kind and returns that kind's ordinal, which
     * onCreateViewHolder decodes. For example, dataType "kDate" gives DATE, ordinal 5; an
     * unrecognised type gives STRING, ordinal 3.
     */
    override fun getItemViewType(position: Int): Int {
        val customFieldBean = getItem(position)
        val dataType = customFieldBean.dataType
        val dataTypeForViewHolder: ViewHolderType

        // Kotlin checks these branches from top to bottom and takes the first match. STRING and
        // STRING_LIST share the value "kString", so only the STRING branch is ever reached for it,
        // and isLOV decides between the two.
        when (dataType) {
            ViewHolderType.BOOLEAN.value -> {
                dataTypeForViewHolder = ViewHolderType.BOOLEAN
            }
            ViewHolderType.INTEGER.value -> {
                dataTypeForViewHolder = ViewHolderType.INTEGER
            }
            ViewHolderType.REAL.value -> {
                dataTypeForViewHolder = ViewHolderType.REAL
            }
            ViewHolderType.STRING.value -> {
                // Only an explicit false gives a plain string row. A null isLOV fails "== false",
                // so dataType "kString" with isLOV null becomes STRING_LIST, ordinal 4.
                dataTypeForViewHolder = if (customFieldBean.isLOV == false) {
                    ViewHolderType.STRING
                } else {
                    ViewHolderType.STRING_LIST
                }
            }
            ViewHolderType.DATE.value -> {
                dataTypeForViewHolder = ViewHolderType.DATE
            }
            ViewHolderType.TIME.value -> {
                dataTypeForViewHolder = ViewHolderType.TIME
            }
            else -> {
                dataTypeForViewHolder = ViewHolderType.STRING
            }
        }

        // Ordinals depend on declaration order in ViewHolderType. Both this method and
        // onCreateViewHolder use ordinal, so reordering the enum keeps them in step; adding a
        // constant also needs a branch in each method, or it renders as STRING.
        return dataTypeForViewHolder.ordinal
    }

    /**
     * Receives taps from string-list rows. StringListViewHolder sends a tap on the text field to
     * onItemAction and a tap on the icon to onItemClick, each with the bean, the bind-time
     * position and currentAdapterIdentifier.
     */
    interface ItemClickHandler {
        fun onItemClick(
            customFieldBean: CustomFieldListBean,
            adapterPosition: Int,
            adapterName: String
        )

        fun onItemAction(
            customFieldBean: CustomFieldListBean,
            adapterPosition: Int,
            adapterName: String
        )
    }

    /**
     * Common base for every row kind, so the adapter can call bind without knowing which layout
     * the row uses.
     */
    abstract class FieldViewHolder(binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(
            customFieldBean: CustomFieldListBean,
            activity: BaseActivity,
            clickHandler: ItemClickHandler,
            adapterPosition: Int
        )

    }

    /**
     * Tells ListAdapter how to match rows between an old list and a new one after submitList.
     */
    private class FieldDiffCallback : DiffUtil.ItemCallback<CustomFieldListBean>() {

        override fun areItemsTheSame(
            oldItem: CustomFieldListBean,
            newItem: CustomFieldListBean
        ): Boolean {
            // Two beans count as the same row when their toString output is equal.
            return oldItem.toString() == newItem.toString()
        }

        override fun areContentsTheSame(
            oldItem: CustomFieldListBean,
            newItem: CustomFieldListBean
        ): Boolean {
            // Contents count as unchanged when the attribute ids are equal. This includes the case
            // where both attributes, or both ids, are null.
            return oldItem.attribute?.id == newItem.attribute?.id
        }
    }

    /**
     * Free-text row, used for "kString" fields, for unknown data types, and for list-of-values
     * fields outside "CourseComponentAdapter".
     */
    inner class StringViewHolder(private val binding: CustomFieldBinding7) :
        FieldViewHolder(binding) {

        override fun bind(
            customFieldBean: CustomFieldListBean,
            activity: BaseActivity,
            clickHandler: ItemClickHandler,
            adapterPosition: Int
        ) {
            // Runs on every bind. A non-null defaultValue therefore replaces whatever
            // uiStringValue held before the layout is bound.
            if (customFieldBean.defaultValue != null) {
                customFieldBean.uiStringValue = customFieldBean.defaultValue
            }

            binding.setCustomField(customFieldBean)

            ThemeUtil.applyEditTextTint(binding.textInput)

            bindLayout(customFieldBean)
        }

        /**
         * Sets the hint, shows any stored error and attaches a watcher that clears it. The same
         * steps are repeated in the integer, real, time and date holders.
         */
        private fun bindLayout(customFieldBean: CustomFieldListBean) {

            // The hint is null when the attribute or its displayName is null.
            binding.textInputLayout.hint =
                customFieldBean.attribute?.displayName?.appendRedStar()

            // A null or blank errorString leaves the layout's current error state alone.
            if (customFieldBean.errorString?.isNotBlank() == true) {
                PastCheckInsListAdapter.showError(
                    binding.textInputLayout,
                    customFieldBean.errorString
                )
            }

            // A new watcher is added on each bind. Any edit, including text set by code, clears
            // the shown error; errorString on the bean is not changed here.
            binding.textInputLayout.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    PastCheckInsListAdapter.clearError(binding.textInputLayout)
                }

            })
        }
    }

    /**
     * Tap-to-select row for list-of-values strings. It is created only when
     * currentAdapterIdentifier is "CourseComponentAdapter", and the choice itself is made by the
     * ItemClickHandler receiver.
     */
    inner class StringListViewHolder(private val binding: CustomFieldBinding10) :
        FieldViewHolder(binding) {

        override fun bind(
            customFieldBean: CustomFieldListBean,
            activity: BaseActivity,
            clickHandler: ItemClickHandler,
            adapterPosition: Int
        ) {
            // The default is shown only while nothing has been picked. Once selectedLovId is
            // non-blank, the bean's existing uiStringValue is kept.
            if (customFieldBean.defaultValue != null && customFieldBean.selectedLovId.isNullOrBlank()) {
                customFieldBean.uiStringValue = customFieldBean.defaultValue
            }

            binding.setCustomField(customFieldBean)

            // This holder exists only under "CourseComponentAdapter", so in practice the required
            // flag equals hasEditPrivilege.
            binding.setRequired(hasEditPrivilege && currentAdapterIdentifier == "CourseComponentAdapter")

            // A tap on the text field goes to onItemAction, and a tap on the icon goes to
            // onItemClick. The adapter instance is passed so each handler can read
            // currentAdapterIdentifier.
            binding.editText.setOnClickListener {
                onYesClick(activity, clickHandler, customFieldBean, adapterPosition, this@AddCompletedCourseCustomFieldsAdapter, it)
            }

            binding.iconView.setOnClickListener {
                onNoClick(activity, clickHandler, customFieldBean, adapterPosition, this@AddCompletedCourseCustomFieldsAdapter, it)
            }

            ThemeUtil.applyEditTextTint(binding.editText)


            bindLayout(customFieldBean)
        }

        /**
         * Unlike the other rows, this watcher also swaps hints: once text is non-blank, the field
         * hint is cleared and the layout hint becomes the tap_to_select string; when text is
         * blank, they are reversed. Either way, the display-name hint set at the top of this
         * method is replaced after the first text change.
         */
        private fun bindLayout(customFieldBean: CustomFieldListBean) {

            binding.inputLayout.hint =
                customFieldBean.attribute?.displayName?.appendRedStar()

            if (customFieldBean.errorString?.isNotBlank() == true) {
                PastCheckInsListAdapter.showError(
                    binding.inputLayout,
                    customFieldBean.errorString
                )
            }

            binding.inputLayout.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().isNotBlank()) {
                        binding.editText.hint = ""
                        binding.inputLayout.hint =
                            AppContext.getContext().getString(R.string.tap_to_select)
                    } else {
                        binding.editText.hint =
                            AppContext.getContext().getString(R.string.tap_to_select)
                        binding.inputLayout.hint = ""
                    }
                    PastCheckInsListAdapter.clearError(binding.inputLayout)
                }

            })
        }

        /**
         * Hides the keyboard before handing off, so the selection UI opened by the receiver is not
         * covered by it.
         */
        private fun onYesClick(
            activity: BaseActivity,
            clickHandler: ItemClickHandler,
            customFieldBean: CustomFieldListBean,
            adapterPosition: Int,
            viewHolder: AddCompletedCourseCustomFieldsAdapter,
            view: View,
        ) {
            activity.hideKeyboard()
            clickHandler.onItemAction(
                customFieldBean,
                adapterPosition,
                viewHolder.currentAdapterIdentifier
            )

        }

        /**
         * Same steps as onYesClick, but reports to onItemClick rather than onItemAction.
         */
        private fun onNoClick(
            activity: BaseActivity,
            clickHandler: ItemClickHandler,
            customFieldBean: CustomFieldListBean,
            adapterPosition: Int,
            viewHolder: AddCompletedCourseCustomFieldsAdapter,
            view: View,
        ) {
            activity.hideKeyboard()
            clickHandler.onItemClick(
                customFieldBean,
                adapterPosition,
                viewHolder.currentAdapterIdentifier
            )

        }

    }


    /**
     * Integer row. It follows the same default, hint and error steps as the string row but binds
     * the bean through setItem and applies no edit-text tint.
     */
    inner class IntegerViewHolder(private val binding: CustomFieldItemBinding2) :
        FieldViewHolder(binding) {

        override fun bind(
            customFieldBean: CustomFieldListBean,
            activity: BaseActivity,
            clickHandler: ItemClickHandler,
            adapterPosition: Int
        ) {
            // As in the string row, a non-null default overwrites uiStringValue on every bind.
            if (customFieldBean.defaultValue != null) {
                customFieldBean.uiStringValue = customFieldBean.defaultValue
            }

            binding.setItem(customFieldBean)

            bindLayout(customFieldBean)
        }

        private fun bindLayout(customFieldBean: CustomFieldListBean) {

            binding.textInputLayout.hint =
                customFieldBean.attribute?.displayName?.appendRedStar()

            if (customFieldBean.errorString?.isNotBlank() == true) {
                PastCheckInsListAdapter.showError(
                    binding.textInputLayout,
                    customFieldBean.errorString
                )
            }

            binding.textInputLayout.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    PastCheckInsListAdapter.clearError(binding.textInputLayout)
                }

            })

        }
    }

    /**
     * Real-number row. It has the same flow as the string row, with its own layout and the tint
     * applied to inputText.
     */
    inner class RealViewHolder(private val binding: CustomFieldInputBinding) :
        FieldViewHolder(binding) {

        override fun bind(
            customFieldBean: CustomFieldListBean,
            activity: BaseActivity,
            clickHandler: ItemClickHandler,
            adapterPosition: Int
        ) {
            // A non-null default overwrites uiStringValue on every bind.
            if (customFieldBean.defaultValue != null) {
                customFieldBean.uiStringValue = customFieldBean.defaultValue
            }

            binding.setCustomField(customFieldBean)

            ThemeUtil.applyEditTextTint(binding.inputText)


            bindLayout(customFieldBean)
        }

        private fun bindLayout(customFieldBean: CustomFieldListBean) {

            binding.inputLayout.hint =
                customFieldBean.attribute?.displayName?.appendRedStar()

            if (customFieldBean.errorString?.isNotBlank() == true) {
                PastCheckInsListAdapter.showError(
                    binding.inputLayout,
                    customFieldBean.errorString
                )
            }

            binding.inputLayout.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    PastCheckInsListAdapter.clearError(binding.inputLayout)
                }

            })
        }
    }


    /**
     * Time row, for dataType "kPlainTime". The field is not typed into; a tap opens a time picker,
     * which writes the chosen time back into the field.
     */
    inner class TimeViewHolder(private val binding: CustomFieldBinding12) :
        FieldViewHolder(binding) {

        override fun bind(
            customFieldBean: CustomFieldListBean,
            activity: BaseActivity,
            clickHandler: ItemClickHandler,
            adapterPosition: Int
        ) {
            if (customFieldBean.defaultValue != null) {
                // The default is converted with toString and replaces uiStringValue on every bind.
                customFieldBean.uiStringValue = customFieldBean.defaultValue.toString()
            }

            binding.setCustomField(customFieldBean)

            // The listener captures this holder, so the picker result goes to this row's field.
            binding.textInput.setOnClickListener {
                onTimeClick(activity, this@TimeViewHolder, it)
            }

            bindLayout(customFieldBean)
        }

        private fun bindLayout(customFieldBean: CustomFieldListBean) {

            binding.textInputLayout.hint =
                customFieldBean.attribute?.displayName?.appendRedStar()

            if (customFieldBean.errorString?.isNotBlank() == true) {
                PastCheckInsListAdapter.showError(
                    binding.textInputLayout,
                    customFieldBean.errorString
                )
            }

            binding.textInputLayout.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    PastCheckInsListAdapter.clearError(binding.textInputLayout)
                }

            })
        }

        /**
         * Hides the keyboard, then shows the time picker through the support fragment manager
         * under the tag "dialogTime".
         */
        private fun onTimeClick(
            activity: BaseActivity,
            viewHolder: TimeViewHolder,
            view: View
        ) {
            activity.hideKeyboard()
            FragmentUtils.showDialogFragment(
                activity.supportFragmentManager,
                TimePickerFragment.newInstance(object : TimePickerFragment.OnTimeSetListener {
                    // Formats the result as hours, minutes and zero seconds. Locale.US keeps the
                    // digits ASCII; for example, 9 and 5 become "09:05:00". Setting the text also
                    // fires the watcher, which clears any shown error.
                    override fun onTimeSet(hourOfDay: Int, minute: Int) {
                        viewHolder.binding.textInput.setText(
                            String.format(
                                Locale.US,
                                "%02d:%02d:00",
                                hourOfDay,
                                minute
                            )
                        )
                    }
                }), "dialogTime"
            )
        }
    }

    /**
     * Two-option row for "kBoolean". The chosen value is held by the layout's data binding; the
     * click handlers here only hide the keyboard.
     */
    inner class BooleanViewHolder(private val binding: CustomFieldRadioBinding) :
        FieldViewHolder(binding) {

        override fun bind(
            customFieldBean: CustomFieldListBean,
            activity: BaseActivity,
            clickHandler: ItemClickHandler,
            adapterPosition: Int
        ) {
            // Only the exact string "true" sets uiBooleanValue to true. Any other default leaves
            // the current value as it is, so a default never sets it to false.
            if (customFieldBean.defaultValue != null && customFieldBean.defaultValue == "true") {
                customFieldBean.uiBooleanValue = true
            }

            binding.setCustomField(customFieldBean)

            // Both option buttons take the theme's primary tint.
            binding.secondOption.buttonTintList = ThemeUtil.primaryTint
            binding.firstOption.buttonTintList = ThemeUtil.primaryTint

            // secondOption is wired to onTrueClick and firstOption to onFalseClick. Both handlers
            // only hide the keyboard and do not change the bean.
            binding.secondOption.setOnClickListener { onTrueClick(activity, it) }
            binding.firstOption.setOnClickListener { onFalseClick(activity, it) }
        }

        private fun onFalseClick(
            activity: BaseActivity,
            view: View,
        ) {
            activity.hideKeyboard()
        }

        private fun onTrueClick(
            activity: BaseActivity,
            view: View,
        ) {
            activity.hideKeyboard()
        }

    }

    /**
     * Date row, for "kDate". A tap on inputField opens a date picker that starts at the stored
     * date, or today if none is stored.
     */
    inner class DateViewHolder(private val binding: CustomFieldItemBinding) :
        FieldViewHolder(binding) {

        override fun bind(
            customFieldBean: CustomFieldListBean,
            activity: BaseActivity,
            clickHandler: ItemClickHandler,
            adapterPosition: Int
        ) {
            if (customFieldBean.defaultValue != null) {
                // Keeps only the second element of the pair returned by parseAnyPattern as the
                // displayed value. This runs on every bind while defaultValue is non-null.
                val dateValue = DateUtils2.parseAnyPattern(customFieldBean.defaultValue!!).second
                customFieldBean.uiStringValue = dateValue
            }

            binding.setCustomField(customFieldBean)
            binding.inputField.setOnClickListener { onDateClick(activity, this@DateViewHolder, it) }

            bindLayout(customFieldBean)
        }

        private fun bindLayout(customFieldBean: CustomFieldListBean) {

            binding.textInputLayout.hint =
                customFieldBean.attribute?.displayName?.appendRedStar()

            if (customFieldBean.errorString?.isNotBlank() == true) {
                PastCheckInsListAdapter.showError(
                    binding.textInputLayout,
                    customFieldBean.errorString
                )
            }

            binding.textInputLayout.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    PastCheckInsListAdapter.clearError(binding.textInputLayout)
                }

            })
        }

        /**
         * Hides the keyboard, then opens the picker for this holder's own binding.
         */
        private fun onDateClick(
            activity: BaseActivity,
            viewHolder: DateViewHolder,
            view: View,
        ) {
            activity.hideKeyboard()
            viewHolder.showDatePicker(binding)
        }

        /**
         * Shows Date Picker
         */
        private fun showDatePicker(binding: CustomFieldItemBinding) {
            // The callback passed here is empty; the dialog receives binding.inputField directly.
            val datePickerDialog = DatePickerDialog2(
                { },
                binding.inputField
            )

            val c = Calendar.getInstance()

            val customFieldBean1 = binding.customField

            // The starting date is read from selectedLovId, not from uiStringValue. When
            // selectedLovId is null or blank, the calendar stays at the current date and time.
            if (customFieldBean1 != null && !customFieldBean1.selectedLovId.isNullOrBlank()) {
                val dateStr = customFieldBean1.selectedLovId.toString()
                // The stored text must match LocalizedDate.getDatePattern() as read in the
                // device's default locale.
                val formatter = SimpleDateFormat(LocalizedDate.getDatePattern(), Locale.getDefault())
                val date = formatter.parse(dateStr)
                // A null parse result leaves the calendar at today.
                if (date != null) {
                    c.time = date
                }
            }

            val args = Bundle()
            args.putInt("day", c.get(Calendar.DAY_OF_MONTH))
            // Calendar.MONTH counts from 0, so 1 is added to give 1 to 12. For example, March is 2
            // in Calendar and is passed as 3.
            args.putInt("month", c.get(Calendar.MONTH) + 1)
            args.putInt("year", c.get(Calendar.YEAR))
            datePickerDialog.setArguments(args)
            // Shown through the activity's fragmentManager, while the time picker uses
            // supportFragmentManager.
            datePickerDialog.show(activity.fragmentManager, "datePicker")
        }

    }

    /**
     * value is the dataType string that getItemViewType matches, and the ordinal is the
     * RecyclerView view type. STRING and STRING_LIST share "kString" and are told apart by isLOV.
     */
    enum class ViewHolderType(val value: String) {
        BOOLEAN("kBoolean"),
        INTEGER("kInteger"),
        REAL("kReal"),
        STRING("kString"),
        STRING_LIST("kString"),
        DATE("kDate"),
        TIME("kPlainTime")
    }

}
