/*
 * Renders a list of registration custom fields in a RecyclerView, choosing one of seven row
 * layouts for each field from its numeric `type` and, for strings, from whether it carries a list
 * of values. getItemViewType maps the API type to an enum ordinal, onCreateViewHolder inflates the
 * matching layout into a typed holder, and onBindViewHolder hands that holder its field together
 * with the activity, click handler and position. On the first bind of a given field instance, a
 * qualifying API default is copied into the field's UI value; an identity set shared by all
 * holders keeps track of this. Every text-style row stars the label when the field is required,
 * shows any non-blank error, and clears it once the text changes. Date and time rows open picker
 * dialogs, and list rows report taps to the ClickHandler.
 */
package com.garrinix.screens.learning.registerDrop.ui.adapter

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
import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel
import com.garrinix.util.AppContext
import com.garrinix.util.DatePickerDialog2
import com.garrinix.util.FragmentUtils
import com.garrinix.util.ThemeUtil
import com.garrinix.screens.goals.createGoal.TimePickerFragment
import app.binding2.CustomFieldBinding11
import app.binding2.CustomFieldBinding3
import app.binding2.CustomFieldBinding8
import app.binding2.CustomFieldBindingBase
import app.binding2.OptionBinding
import app.binding2.RegistrationCustomFieldBinding2
import databinding.RegistrationFieldBinding
import app.goals.repository.DateUtils2
import app.model2.LocalizedDate
import app.di.modules2.TextInputHelper
import app.core.TextFormatter.appendRedStar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Locale

/**
 * `activity` is used to hide the keyboard and to reach the fragment managers that host the
 * pickers. `hasEditPrivilege` is read only by list rows. `clickHandler` is passed to every bind,
 * but only list rows call it.
 */
class RegistrationQuestionCustomFieldAdapter(
   private val activity : BaseActivity,
   private val hasEditPrivilege: Boolean,
   private val clickHandler: ClickHandler) :
   ListAdapter<RegistrationQuestionsModel.CustomField, RegistrationQuestionCustomFieldAdapter.CustomFieldViewHolder>(
      DiffCallback()) {

   /**
    * Holds the field objects whose default has already been applied. Because it is backed by an
    * IdentityHashMap, membership goes by object reference, not equals. Two equal fields that are
    * separate instances are tracked apart, and a fresh instance in a newly submitted list gets its
    * default applied again.
    */
   private val defaultsApplied: MutableSet<RegistrationQuestionsModel.CustomField> =
      Collections.newSetFromMap(IdentityHashMap())

   /**
    * Returns true only the first time a given instance is seen, since Set.add returns false for an
    * element already present. Every caller puts this after its own default check, so a field is
    * recorded only when it actually has a default to apply.
    */
   private fun shouldApplyDefault(item: RegistrationQuestionsModel.CustomField): Boolean =
      defaultsApplied.add(item)

   /**
    * `value` is the API type code matched in getItemViewType, while the view type RecyclerView
    * receives is the ordinal. STRING and STRING_LIST share code 18 and are told apart by whether
    * `listOfVals` is present.
    */
   enum class ViewHolderType(val value: Int) {
      BOOLEAN(9), INTEGER(1), REAL(2), STRING(18), STRING_LIST(18), DATE(10), TIME(12)
   }

   override fun getItemViewType(position: Int): Int {
      val field = getItem(position)
      // For example, a field of type 12 matches TIME.value and returns ordinal 6, and type 10
      // gives DATE's ordinal 5. Any code not listed, such as 7, falls back to the plain string
      // ordinal 3.
      return when (field.type) {
         ViewHolderType.BOOLEAN.value -> ViewHolderType.BOOLEAN.ordinal
         ViewHolderType.INTEGER.value -> ViewHolderType.INTEGER.ordinal
         ViewHolderType.REAL.value -> ViewHolderType.REAL.ordinal
         // String fields that come with a list of values are shown as a selectable list
         ViewHolderType.STRING.value -> field.listOfVals?.let { ViewHolderType.STRING_LIST.ordinal } ?: ViewHolderType.STRING.ordinal
         ViewHolderType.DATE.value -> ViewHolderType.DATE.ordinal
         ViewHolderType.TIME.value -> ViewHolderType.TIME.ordinal
         else -> ViewHolderType.STRING.ordinal
      }
   }

   /**
    * Each ordinal produced by getItemViewType selects a layout and a holder class. The STRING
    * ordinal and the fallback branch both inflate the plain string layout into a StringViewHolder.
    */
   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomFieldViewHolder {
      val inflater = LayoutInflater.from(parent.context)
      return when (viewType) {
         ViewHolderType.BOOLEAN.ordinal -> {
            val binding = DataBindingUtil.inflate<OptionBinding>(inflater, R.layout.item_registration_question_boolean, parent, false)
            BooleanViewHolder(binding)
         }

         ViewHolderType.INTEGER.ordinal -> {
            val binding = DataBindingUtil.inflate<RegistrationCustomFieldBinding2>(inflater, R.layout.item_registration_question_integer, parent, false)
            IntegerViewHolder(binding)
         }

         ViewHolderType.REAL.ordinal -> {
            val binding = DataBindingUtil.inflate<CustomFieldBinding8>(inflater, R.layout.item_registration_question_real, parent, false)
            RealViewHolder(binding)
         }

         ViewHolderType.STRING_LIST.ordinal -> {
            val binding = DataBindingUtil.inflate<CustomFieldBindingBase>(inflater, R.layout.item_registration_question_string_list, parent, false)
            StringListViewHolder(binding)
         }

         ViewHolderType.STRING.ordinal -> {
            val binding = DataBindingUtil.inflate<CustomFieldBinding11>(inflater, R.layout.item_registration_question_string, parent, false)
            StringViewHolder(binding)
         }

         ViewHolderType.DATE.ordinal -> {
            val binding = DataBindingUtil.inflate<RegistrationFieldBinding>(inflater, R.layout.item_registration_question_date, parent, false)
            DateViewHolder(binding)
         }

         ViewHolderType.TIME.ordinal -> {
            val binding = DataBindingUtil.inflate<CustomFieldBinding3>(inflater, R.layout.item_registration_question_time, parent, false)
            TimeViewHolder(binding)
         }

         else -> {
            val binding = DataBindingUtil.inflate<CustomFieldBinding11>(inflater, R.layout.item_registration_question_string, parent, false)
            StringViewHolder(binding)
         }
      }
   }

   override fun onBindViewHolder(holder: CustomFieldViewHolder, position: Int) {
      // A holder marked not recyclable is kept out of RecyclerView's shared pool, so its view and
      // the listeners attached in bind are never handed to another field.
      holder.setIsRecyclable(false)
      val item: RegistrationQuestionsModel.CustomField = getItem(position)
      // The position passed here is the adapter position at bind time, and list rows capture it in
      // their click listeners.
      holder.bind(item, activity, clickHandler, position)
   }

   inner class BooleanViewHolder(private val binding: OptionBinding) :
      CustomFieldViewHolder(binding) {
      override fun bind(
         item: RegistrationQuestionsModel.CustomField,
         activity: BaseActivity,
         clickHandler: ClickHandler,
         position: Int
      ) {
         val defaultValue = item.defaultApiValue
         // Only the exact string "true" counts as a default here. Because shouldApplyDefault comes
         // second in the condition, a field with any other default is never recorded. A field that
         // is already recorded keeps whatever `uiBooleanValue` it holds.
         if (defaultValue == "true" && shouldApplyDefault(item)) {
            item.uiBooleanValue = true
         }
         binding.field = item
         binding.option2.buttonTintList = ThemeUtil.primaryTint
         binding.option1.buttonTintList = ThemeUtil.primaryTint

         // Both option handlers only hide the keyboard; nothing in this holder writes the chosen
         // option back to the item.
         binding.option2.setOnClickListener { handleOption2Click(activity, it) }
         binding.option1.setOnClickListener { handleOption1Click(activity, it) }
      }

      private fun handleOption2Click(activity: BaseActivity, view: View) {
         activity.hideKeyboard()
      }

      private fun handleOption1Click(activity: BaseActivity, view: View) {
         activity.hideKeyboard()
      }
   }

   inner class DateViewHolder(private val binding: RegistrationFieldBinding) :
      CustomFieldViewHolder(binding) {
      override fun bind(
         item: RegistrationQuestionsModel.CustomField,
         activity: BaseActivity,
         clickHandler: ClickHandler,
         position: Int
      ) {
         // Because the default is cast to String, a default of any other type throws
         // ClassCastException on the field's first bind.
         val defaultValue = item.defaultApiValue
         if (defaultValue != null && shouldApplyDefault(item)) {
            // The API default is cast to String and converted from ISO form to display form. A
            // non-null default replaces `uiStringValue` on the first bind of the field.
            item.uiStringValue = DateUtils2.formatIsoDate(defaultValue as String)
         }
         binding.item = item
         // Tapping the field hides the keyboard and opens the date picker, seeded from the text
         // currently in `uiStringValue`.
         binding.textInput.setOnClickListener { handleDateClick(activity, this, it) }
         binding.textInputLayout.setBoxStrokeColor(ThemeUtil.primaryColor)
         binding.textInputLayout.setHintTextColor(ThemeUtil.focusTint)
         bindLabelAndError(item)
      }

      private fun handleDateClick(activity: BaseActivity, holder: DateViewHolder, view: View) {
         activity.hideKeyboard()
         showDatePicker(binding)
      }

      /**
       * The label gets a red star from appendRedStar when the field is required. An error appears
       * only for a non-blank `errorString`, and the watcher clears it after the next change to the
       * text, whether typed or set.
       */
      private fun bindLabelAndError(item: RegistrationQuestionsModel.CustomField) {
         binding.label.text = if (item.isRequired) appendRedStar(item.displayName)
         else item.displayName
         if (item.errorString?.isNotBlank() == true) {
            TextInputHelper.setError(binding.textInputLayout, item.errorString)
         }
         binding.textInputLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
               TextInputHelper.clearError(binding.textInputLayout)
            }
         })
      }

      /**
       * Builds the picker's starting day, month and year. The calendar starts at the current date
       * and moves to the shown date only when `uiStringValue` is non-blank and parses with the
       * localized date pattern.
       */
      private fun showDatePicker(binding: RegistrationFieldBinding) {
         DatePickerDialog2(this::onDateSelected, binding.textInput).apply {
            val calendar = Calendar.getInstance()
            binding.item?.uiStringValue?.takeIf { it.isNotBlank() }?.let { dateString ->
               val format = SimpleDateFormat(LocalizedDate.getDatePattern(), Locale.getDefault())
               // Text that does not match the pattern makes parse throw ParseException instead of
               // falling back to today's date.
               val date = format.parse(dateString)
               if (date != null) {
                  calendar.time = date
               }
            }
            arguments = Bundle().apply {
               putInt("day", calendar.get(Calendar.DAY_OF_MONTH))
               // Calendar.MONTH is zero-based, so one is added: a date in March has MONTH 2 and is
               // passed as 3.
               putInt("month", calendar.get(Calendar.MONTH) + 1)
               putInt("year", calendar.get(Calendar.YEAR))
            }
            // The adapter-qualified `activity` refers to the outer property rather than any
            // `activity` member of the dialog, which is the receiver inside this apply block. The
            // dialog is shown through that activity's `fragmentManager` under the tag
            // "datePicker".
            show(this@RegistrationQuestionCustomFieldAdapter.activity.fragmentManager, "datePicker")
         }
      }

      private fun onDateSelected(date: LocalizedDate) {

      }
   }

   inner class IntegerViewHolder(private val binding: RegistrationCustomFieldBinding2) :
      CustomFieldViewHolder(binding) {
      override fun bind(
         item: RegistrationQuestionsModel.CustomField,
         activity: BaseActivity,
         clickHandler: ClickHandler,
         position: Int
      ) {
         val defaultValue = item.defaultApiValue
         if (defaultValue != null && shouldApplyDefault(item)) {
            // The integer default is shown as its `toString()` form. A non-null default replaces
            // `uiStringValue` on the first bind of the field.
            item.uiStringValue = defaultValue.toString()
         }
         binding.customField = item
         binding.inputLayout.setBoxStrokeColor(ThemeUtil.primaryColor)
         binding.inputLayout.setHintTextColor(ThemeUtil.focusTint)
         ThemeUtil.applyEditTextTint(binding.inputText)
         bindLabelAndError(item)
      }

      /**
       * Uses the same label and error handling as the date row, bound to this layout's `labelView`
       * and `inputLayout`.
       */
      private fun bindLabelAndError(item: RegistrationQuestionsModel.CustomField) {
         val displayName =
            if (item.isRequired) appendRedStar(item.displayName) else item.displayName
         binding.labelView.text = displayName
         if (item.errorString?.isNotBlank() == true) {
            TextInputHelper.setError(binding.inputLayout, item.errorString)
         }
         binding.inputLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
               TextInputHelper.clearError(binding.inputLayout)
            }
         })
      }
   }

   /**
    * Real numbers are edited as text. The default goes into `uiStringValue` just as in the integer
    * row, and this holder does no parsing or range check.
    */
   inner class RealViewHolder(private val binding: CustomFieldBinding8) :
      CustomFieldViewHolder(binding) {
      override fun bind(
         item: RegistrationQuestionsModel.CustomField,
         activity: BaseActivity,
         clickHandler: ClickHandler,
         position: Int
      ) {
         val defaultValue = item.defaultApiValue
         if (defaultValue != null && shouldApplyDefault(item)) {
            // The real default is shown as its `toString()` form. A non-null default replaces
            // `uiStringValue` on the first bind of the field.
            item.uiStringValue = defaultValue.toString()
         }
         binding.customField = item
         binding.inputLayout.setBoxStrokeColor(ThemeUtil.primaryColor)
         binding.inputLayout.setHintTextColor(ThemeUtil.focusTint)
         ThemeUtil.applyEditTextTint(binding.editText)
         bindLabelAndError(item)
      }

      private fun bindLabelAndError(item: RegistrationQuestionsModel.CustomField) {
         val displayName =
            if (item.isRequired) appendRedStar(item.displayName) else item.displayName
         binding.titleText.text = displayName
         if (item.errorString?.isNotBlank() == true) {
            TextInputHelper.setError(binding.inputLayout, item.errorString)
         }
         binding.inputLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
               TextInputHelper.clearError(binding.inputLayout)
            }
         })
      }
   }

   inner class StringListViewHolder(private val binding: CustomFieldBindingBase) :
      CustomFieldViewHolder(binding) {
      override fun bind(
         item: RegistrationQuestionsModel.CustomField,
         activity: BaseActivity,
         clickHandler: ClickHandler,
         position: Int
      ) {
         // Copies a non-null default into the text, in its toString form, once per field instance.
         val defaultValue = item.defaultApiValue
         if (defaultValue != null && shouldApplyDefault(item)) {
            item.uiStringValue = defaultValue.toString()
         }
         binding.customField = item
         // Passes the adapter's edit privilege into the layout variable `selected`; the layout
         // decides what that variable controls.
         binding.selected = hasEditPrivilege
         // Input and icon taps each hide the keyboard and forward the field along with the
         // position captured at this bind, not the holder's current adapter position.
         binding.input.setOnClickListener { handleInputClick(activity, clickHandler, item, position, it) }
         binding.icon.setOnClickListener { handleIconClick(activity, clickHandler, item, position, it) }
         binding.inputLayout.setBoxStrokeColor(ThemeUtil.primaryColor)
         binding.inputLayout.setHintTextColor(ThemeUtil.focusTint)
         ThemeUtil.applyEditTextTint(binding.input)
         bindLabelAndError(item)
      }

      private fun handleInputClick(activity: BaseActivity, clickHandler: ClickHandler, field: RegistrationQuestionsModel.CustomField, position: Int, view: View) {
         activity.hideKeyboard()
         clickHandler.onInputClick(field, position)
      }

      private fun handleIconClick(activity: BaseActivity, clickHandler: ClickHandler, field: RegistrationQuestionsModel.CustomField, position: Int, view: View) {
         activity.hideKeyboard()
         clickHandler.onIconClick(field, position)
      }

      private fun bindLabelAndError(item: RegistrationQuestionsModel.CustomField) {
         val displayName =
            if (item.isRequired) appendRedStar(item.displayName) else item.displayName
         binding.label.text = displayName
         if (item.errorString?.isNotBlank() == true) {
            TextInputHelper.setError(binding.inputLayout, item.errorString)
         }
         binding.inputLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
               // The placeholder hint is shown only while the field is empty. Any non-blank text
               // clears it, and blank or whitespace-only text restores the select_option string.
               if (s.toString().isNotBlank()) {
                  binding.input.hint = ""
               } else {
                  binding.input.hint = AppContext.getContext().getString(R.string.select_option)
               }
               TextInputHelper.clearError(binding.inputLayout)
            }
         })
      }
   }

   /**
    * A free-text row. Its default is used in toString form, and it has no list to pick from,
    * because fields with `listOfVals` go to the list row.
    */
   inner class StringViewHolder(private val binding: CustomFieldBinding11) :
      CustomFieldViewHolder(binding) {
      override fun bind(
         item: RegistrationQuestionsModel.CustomField,
         activity: BaseActivity,
         clickHandler: ClickHandler,
         position: Int
      ) {
         val defaultValue = item.defaultApiValue
         if (defaultValue != null && shouldApplyDefault(item)) {
            // The string default replaces `uiStringValue` on the first bind whenever it is non-null.
            item.uiStringValue = defaultValue.toString()
         }
         binding.customField = item
         binding.nameLayout.setBoxStrokeColor(ThemeUtil.primaryColor)
         binding.nameLayout.setHintTextColor(ThemeUtil.focusTint)
         ThemeUtil.applyEditTextTint(binding.nameInput)
         bindLabelAndError(item)
      }

      private fun bindLabelAndError(item: RegistrationQuestionsModel.CustomField) {
         val displayName =
            if (item.isRequired) appendRedStar(item.displayName) else item.displayName
         binding.labelView.text = displayName
         if (item.errorString?.isNotBlank() == true) {
            TextInputHelper.setError(binding.nameLayout, item.errorString)
         }
         binding.nameLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
               TextInputHelper.clearError(binding.nameLayout)
            }
         })
      }
   }

   inner class TimeViewHolder(private val binding: CustomFieldBinding3) :
      CustomFieldViewHolder(binding) {
      override fun bind(
         item: RegistrationQuestionsModel.CustomField,
         activity: BaseActivity,
         clickHandler: ClickHandler,
         position: Int
      ) {
         val defaultValue = item.defaultApiValue
         if (defaultValue != null && shouldApplyDefault(item)) {
            // The time default is shown as its `toString()` form, not run through a time format. A
            // non-null default replaces `uiStringValue` on the first bind of the field.
            item.uiStringValue = defaultValue.toString()
         }
         binding.customField = item
         // Tapping opens the time picker. The holder passes itself so the callback can write into
         // its own edit text.
         binding.editText.setOnClickListener { handleTimeClick(activity, this, it) }
         binding.inputLayout.setBoxStrokeColor(ThemeUtil.primaryColor)
         binding.inputLayout.setHintTextColor(ThemeUtil.focusTint)
         bindLabelAndError(item)
      }

      private fun handleTimeClick(activity: BaseActivity, holder: TimeViewHolder, view: View) {
         activity.hideKeyboard()
         val fragmentManager = activity.supportFragmentManager
         // Shows the picker through the support fragment manager under the tag "dialogTime",
         // whereas the date row uses the activity's `fragmentManager`.
         FragmentUtils.showDialogFragment(fragmentManager, TimePickerFragment.newInstance(object :
            TimePickerFragment.OnTimeSetListener {
            override fun onTimeSet(hourOfDay: Int, minute: Int) {
               // The hour and minute from the picker fill the hour_minute_format string resource
               // in the default locale. The result is set straight into the edit text, and this
               // holder does not assign `uiStringValue` itself.
               holder.binding.editText.setText(String.format(AppContext.getContext().getString(R.string.hour_minute_format), hourOfDay, minute))
            }
         }), "dialogTime")
      }

      private fun bindLabelAndError(item: RegistrationQuestionsModel.CustomField) {
         val displayName =
            if (item.isRequired) appendRedStar(item.displayName) else item.displayName
         binding.label.text = displayName
         if (item.errorString?.isNotBlank() == true) {
            TextInputHelper.setError(binding.inputLayout, item.errorString)
         }
         binding.inputLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
               TextInputHelper.clearError(binding.inputLayout)
            }
         })
      }
   }

   /**
    * Common base for every row. The binding's root becomes the item view, and each subclass keeps
    * its own typed binding and implements bind.
    */
   abstract class CustomFieldViewHolder(binding: ViewDataBinding) :
      RecyclerView.ViewHolder(binding.root) {
      abstract fun bind(
         item: RegistrationQuestionsModel.CustomField,
         activity: BaseActivity,
         clickHandler: ClickHandler,
         position: Int
      )
   }

   /**
    * Lets ListAdapter work out which rows changed when a new list is submitted.
    */
   private class DiffCallback : DiffUtil.ItemCallback<RegistrationQuestionsModel.CustomField>() {
      override fun areItemsTheSame(
         oldItem: RegistrationQuestionsModel.CustomField,
         newItem: RegistrationQuestionsModel.CustomField
      ): Boolean {
         // Two fields count as the same row when their `name` values are equal, so the diff treats
         // fields with duplicate names in one list as a single item.
         return oldItem.name == newItem.name
      }

      override fun areContentsTheSame(
         oldItem: RegistrationQuestionsModel.CustomField,
         newItem: RegistrationQuestionsModel.CustomField
      ): Boolean {
         // Contents match when the two toString strings are equal, so only the state that toString
         // includes is compared. A change to anything it leaves out does not rebind the row.
         return oldItem.toString() == newItem.toString()
      }
   }

   /**
    * Implemented by the adapter's owner to handle taps on list rows. Only StringListViewHolder
    * calls it, passing the field and the position captured at bind time.
    */
   interface ClickHandler {
      fun onInputClick(item: RegistrationQuestionsModel.CustomField, position: Int)
      fun onIconClick(item: RegistrationQuestionsModel.CustomField, adapterPosition: Int)
   }
}
