/*
 * Shows a scrolling form for adding or editing one external work history entry and saves it
 * through the parent fragment's profile view model. When the view is created, the entry is loaded
 * into a fragment-level view model, and each historyLiveData value runs bindWorkHistory. That
 * method shows, labels and wires each field only when its attribute allows editing. Text inputs,
 * date pickers and chips write straight into the view model's editModel. Pick lists open in a
 * separate list fragment and come back as fragment results, routed by the key kept in searchText.
 * Save validates the form, passes the built elements to updateProfile, applies the response to the
 * parent view model and navigates back.
 */
package app.profile.workhistory

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.InputFilter.LengthFilter
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.profile.data.ProfileACLModel
import com.garrinix.screens.profile.data.ProfileFieldLovModel
import com.garrinix.screens.profile.data.ProfileUpdateRequestModel
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.DatePickerDialog2
import com.garrinix.util.DatePickerDialog2.DatePickerListener
import com.garrinix.util.DatePickerDialog2.OnDateClearListener
import com.garrinix.util.FragmentUtils
import app.binding2.FormScrollBinding
import app.core.SabaViewModelProviders
import app.core.addAfterTextChangedListener
import app.core.appendRedStar
import app.core.hideKeyboard
import app.core.setChipText
import app.core.showSnackbar
import app.core.showSuccessSnackbar
import app.base.SensorOrientationFragment
import app.tracking.ScreenContract
import app.model2.LocalizedDate
import app.profile.lov.ProfileFieldLovFragment2
import profile.ProfileEditViewModel
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * Acts as its own listener for the start-date picker through onDateSelected and onDateCleared. The
 * end-date picker uses inline listeners instead.
 */
class EditWorkHistoryFragment : SensorOrientationFragment(true), ScreenContract, DatePickerDialog2.DatePickerListener, DatePickerDialog2.OnDateClearListener {
    /**
     * Must be injected before either lazy view model is first read, because both read it then.
     * Reading it earlier throws for the uninitialized lateinit.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onCreateView. Every handler reaches views through it, so none of them may run
     * before the view exists.
     */
    private lateinit var binding: FormScrollBinding

    /**
     * Resolved against the parent fragment, so the profile, user id and update call are shared
     * with the screen that opened this form. The !! throws when the fragment has no parent
     * fragment.
     */
    private val workHistoryViewModel: ProfileEditViewModel by lazy {
        SabaViewModelProviders.getViewModel(parentFragment!!, viewModelFactory, ProfileEditViewModel::class.java)
    }

    /**
     * Holds the entry being edited (editModel), the per-field attributes, the pick-list key in
     * searchText, validation and request building.
     */
    private val profileViewModel: ExternalWorkHistoryViewModel by lazy {
        SabaViewModelProviders.getViewModel(this, viewModelFactory, ExternalWorkHistoryViewModel::class.java)
    }

    /**
     * Null means a new entry is being added, which selects the Add title in onViewCreated. A value
     * selects Edit and is passed to loadHistory.
     */
    private val historyId: String? by lazy {
        arguments?.getString("EXTERNAL_HISTORY_ID")
    }

    /**
     * Stores keyName in searchText before navigating. The multi-selection result listener reads it
     * back to tell setExperienceItems which field the returned items belong to. The list fragment
     * replaces this one with a back stack entry and answers under multi_selection_request.
     */
    private fun showMultiSelectionDialog(keyName: String?, title: String?, urlEndPoint: String, selectedIDs: ArrayList<String>?) {
        profileViewModel.searchText = keyName ?: ""
        FragmentUtils.replaceFragmentWithDefaultBackStack(fragmentManager!!, ProfileFieldLovFragment2.newMultiSelectInstance(title ?: "", urlEndPoint, "multi_selection_request", selectedIDs))
    }

    /**
     * isIndustry true edits the industry list under the functionalExperience key, and false edits
     * the geography list under the geographicalExperience key. Each uses its own list endpoint,
     * with the current ids as the preselection.
     */
    private fun showLovSelection(isIndustry: Boolean, workHistoryElement: ProfileACLModel.ExternalWorkHistoryElement) {
        if (isIndustry) {
            // mapNotNull drops items without an id, so three items with one null id preselect two.
            // The safe cast below gives null when the list is not an ArrayList, and the picker
            // then opens with no preselection.
            val list = profileViewModel.editModel?.industry?.mapNotNull { it.id }
            showMultiSelectionDialog("functionalExperience",
                    workHistoryElement.functionalExpUiLabel,
                    "/Acme/api/list/adminmanagedlov/400",
                    list?.let { it as? ArrayList<String> }
            )
        } else {
            val list = profileViewModel.editModel?.geography?.mapNotNull { it.id }
            showMultiSelectionDialog("geographicalExperience",
                    workHistoryElement.geoExpUiLabel,
                    "/Acme/api/list/adminmanagedlov/500",
                    list?.let { it as? ArrayList<String> }
            )
        }
    }

    /**
     * Single-choice counterpart of showMultiSelectionDialog. The lovID is built into the endpoint
     * path, and the result returns under selection_request.
     */
    private fun showSelectionDialog(lovID: String?, keyName: String?, title: String?, selectedID: String?) {
        profileViewModel.searchText = keyName ?: ""
        FragmentUtils.replaceFragmentWithDefaultBackStack(fragmentManager!!, ProfileFieldLovFragment2.newSingleSelectInstance(title ?: "", "/Acme/api/people/getLovList/$lovID", "selection_request", selectedID))
    }

    /**
     * Both listeners are registered on the activity's fragment manager with the view lifecycle as
     * owner. They are dropped when this view is destroyed and registered again in onViewCreated. A
     * result bundle without SELECTED_ITEMS is ignored, leaving editModel unchanged.
     */
    private fun registerResultListeners() {
        activity?.supportFragmentManager?.setFragmentResultListener("selection_request", viewLifecycleOwner) { _, bundle ->
            if (bundle.containsKey("SELECTED_ITEMS")) {
                val item: ProfileFieldLovModel.Item? = when {
                    // The typed getParcelable overload exists only from API 33, so older devices
                    // take the untyped call.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> bundle.getParcelable("SELECTED_ITEMS", ProfileFieldLovModel.Item::class.java)
                    else -> bundle.getParcelable("SELECTED_ITEMS")
                }
                // searchText still holds the key set when the dialog opened, for example
                // company_lov for the company field, so applyLovSelection knows which field to
                // fill.
                item?.let { profileViewModel.applyLovSelection(profileViewModel.searchText, it) }
            }
        }

        // Same pattern for lists: the whole returned list goes to setExperienceItems under the
        // functionalExperience or geographicalExperience key.
        activity?.supportFragmentManager?.setFragmentResultListener("multi_selection_request", viewLifecycleOwner) { _, bundle ->
            if (bundle.containsKey("SELECTED_ITEMS")) {
                val items: ArrayList<ProfileFieldLovModel.Item>? = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> bundle.getParcelableArrayList("SELECTED_ITEMS", ProfileFieldLovModel.Item::class.java)
                    else -> bundle.getParcelableArrayList("SELECTED_ITEMS")
                }
                items?.let { profileViewModel.setExperienceItems(profileViewModel.searchText, it) }
            }
        }
    }

    /**
     * Tied to the view lifecycle at RESUMED, so the Save item appears only while this form is
     * resumed and is removed with its view.
     */
    private fun setupMenu() {
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.save, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Any other item returns false so other menu providers can handle it. Save returns
                // true as consumed.
                when (menuItem.itemId) {
                    R.id.save -> {
                        binding.root.hideKeyboard()
                        // When offline, saveWorkHistory is skipped and only a message is shown.
                        // The keyboard is hidden in both cases.
                        if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
                            saveWorkHistory()
                        } else {
                            showMessage(getString(R.string.offline_mode_feature_not_available))
                        }
                    }
                    else -> return false
                }
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Each field follows the same rule. A null attribute leaves its group as the layout has it.
     * canEdit false hides the group. Otherwise the group is shown and labelled, with a red star
     * when required, and wired to editModel. Save in this fragment reads nothing from the views,
     * so edits only count once a listener has written them into editModel.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindWorkHistory(workHistoryElement: ProfileACLModel.ExternalWorkHistoryElement) {
        // Job Title
        profileViewModel.jobTitleAttribute?.let { field ->
            if (field.canEdit) {
                try {
                    binding.detailGroup.visibility = View.VISIBLE
                    binding.codeLayout.hint = when {
                        field.isRequired -> workHistoryElement.jobTitleUiLabel?.appendRedStar()
                        else -> workHistoryElement.jobTitleUiLabel
                    }

                    // A size of zero or less means no length limit. With size 100, typing stops at
                    // 100 characters.
                    if (field.size > 0) {
                        binding.codeInput.filters = arrayOf(LengthFilter(field.size))
                    }

                    // Added before setText so the stored value also passes through the listener. A
                    // title " Engineer " is written back as "Engineer", and a null title becomes
                    // an empty string because setText(null) shows empty text.
                    binding.codeInput.addAfterTextChangedListener {
                        profileViewModel.editModel?.title = it.trim().toString()
                    }
                    binding.codeInput.setText(profileViewModel.editModel?.title)
                } catch (ex: Exception) {
                }
            } else {
                binding.detailGroup.visibility = View.GONE
            }
        }

        // Company
        profileViewModel.companyAttribute?.let { field ->
            if (field.canEdit) {
                binding.topGroup.visibility = View.VISIBLE
                binding.titleLabel.text = when {
                    field.isRequired -> workHistoryElement.companyNameUiLabel?.appendRedStar()
                    else -> workHistoryElement.companyNameUiLabel
                }
                // Shows the saved employer name on the chip. The header and the chip both open the
                // same company list, with the current employerID preselected.
                binding.chip.setChipText(profileViewModel.editModel?.employer)
                binding.headerView.setOnClickListener {
                    showSelectionDialog(
                            field.lovId,
                            "company_lov",
                            workHistoryElement.companyNameUiLabel,
                            profileViewModel.editModel?.employerID
                    )
                }
                // Closing the chip clears the employer name and its id in editModel and hides the
                // chip. A new pick comes back through the selection_request listener.
                binding.chip.setOnCloseIconClickListener {
                    profileViewModel.editModel?.employer = null
                    profileViewModel.editModel?.employerID = ""
                    binding.chip.visibility = View.GONE
                    binding.chip.text = ""
                }
                binding.chip.setOnClickListener {
                    showSelectionDialog(
                            field.lovId,
                            "company_lov",
                            workHistoryElement.companyNameUiLabel,
                            profileViewModel.editModel?.employerID
                    )
                }
            } else {
                binding.topGroup.visibility = View.GONE
            }
        }

        // Location
        profileViewModel.locationAttribute?.let { field ->
            if (field.canEdit) {
                try {
                    binding.bottomGroup.visibility = View.VISIBLE
                    binding.titleLayout.hint = when {
                        field.isRequired -> workHistoryElement.locationUiLabel?.appendRedStar()
                        else -> workHistoryElement.locationUiLabel
                    }
                    if (field.size > 0) {
                        binding.titleInput.filters = arrayOf(LengthFilter(field.size))
                    }
                    // As with the title, the text is trimmed on every edit, and the stored
                    // location runs through the listener once via setText.
                    binding.titleInput.addAfterTextChangedListener {
                        profileViewModel.editModel?.location = it.trim().toString()
                    }
                    binding.titleInput.setText(profileViewModel.editModel?.location)
                } catch (ex: Exception) {
                }
            } else {
                binding.bottomGroup.visibility = View.GONE
            }
        }

        // From Date
        profileViewModel.startDateAttribute?.let { field ->
            if (field.canEdit) {
                binding.summaryGroup.visibility = View.VISIBLE
                binding.footerLabel.text = when {
                    field.isRequired -> workHistoryElement.startDateUiLabel?.appendRedStar()
                    else -> workHistoryElement.startDateUiLabel
                }
                // Shows the start date. Picking here goes through this fragment's onDateSelected
                // and onDateCleared, which write startDate and startDateLong.
                binding.counterLabel.text = profileViewModel.editModel?.startDate
                // Opens the start-date picker. showToDatePicker passes this fragment as both
                // listeners.
                binding.counterLabel.setOnClickListener {
                    showToDatePicker()
                }
            } else {
                binding.summaryGroup.visibility = View.GONE
            }
        }

        // End date
        profileViewModel.endDateAttribute?.let { field ->
            if (field.canEdit) {
                binding.middleGroup.visibility = View.VISIBLE
                binding.valueLabel.text = when {
                    field.isRequired -> workHistoryElement.endDateUiLabel?.appendRedStar()
                    else -> workHistoryElement.endDateUiLabel
                }
                // Shows the end date display string. Tapping it opens showFromDatePicker, whose
                // inline listeners write endDate and endDateLong.
                binding.hintLabel.text = profileViewModel.editModel?.endDate
                binding.hintLabel.setOnClickListener {
                    showFromDatePicker()
                }
            } else {
                binding.middleGroup.visibility = View.GONE
            }
        }

        // Responsibilities
        profileViewModel.responsibilitiesAttribute?.let { field ->
            if (field.canEdit) {
                try {
                    binding.contentGroup.visibility = View.VISIBLE
                    binding.subtitleLayout.hint = when {
                        field.isRequired -> workHistoryElement.scopeResponsibilitiesUiLabel?.appendRedStar()
                        else -> workHistoryElement.scopeResponsibilitiesUiLabel
                    }
                    // With a positive size, the counter's maximum matches the input filter, so at
                    // size 500 input stops at 500 characters. Otherwise the counter is turned off
                    // and input is unlimited.
                    if (field.size > 0) {
                        binding.subtitleLayout.counterMaxLength = field.size
                        binding.subtitleInput.filters = arrayOf(LengthFilter(field.size))
                    } else {
                        binding.subtitleLayout.isCounterEnabled = false
                    }
                    binding.subtitleInput.addAfterTextChangedListener {
                        profileViewModel.editModel?.scope = it.trim().toString()
                    }
                    binding.subtitleInput.setText(profileViewModel.editModel?.scope)
                } catch (ex: Exception) {
                }
            } else {
                binding.contentGroup.visibility = View.GONE
            }
        }

        // industry
        profileViewModel.functionalExperienceAttribute?.let { field ->
            if (field.canEdit) {
                binding.secondaryGroup.visibility = View.VISIBLE
                binding.tagLabel.text = when {
                    field.isRequired -> workHistoryElement.functionalExpUiLabel?.appendRedStar()
                    else -> workHistoryElement.functionalExpUiLabel
                }
                // Chips are built only for a non-empty industry list, and a null or empty list
                // hides the chip row. addGeoChip is the builder that adds to chipFlexbox and edits
                // the industry list.
                profileViewModel.editModel?.industry?.takeIf { it.isNotEmpty() }?.let { items ->
                    binding.chipFlexbox.visibility = View.VISIBLE
                    items.forEach { item ->
                        addGeoChip(item, workHistoryElement)
                    }
                } ?: run {
                    binding.chipFlexbox.visibility = View.GONE
                }

                // Both the section header and the chip row reopen the multi-select industry list.
                binding.secondaryView.setOnClickListener {
                    showLovSelection(true, workHistoryElement)
                }
                binding.chipFlexbox.setOnClickListener {
                    showLovSelection(true, workHistoryElement)
                }
            } else {
                binding.secondaryGroup.visibility = View.GONE
            }
        }

        // geography
        profileViewModel.geographicalExperienceAttribute?.let { field ->
            if (field.canEdit) {
                binding.lowerGroup.visibility = View.VISIBLE
                binding.statusLabel.text = when {
                    field.isRequired -> workHistoryElement.geoExpUiLabel?.appendRedStar()
                    else -> workHistoryElement.geoExpUiLabel
                }
                // Mirrors the industry block. addIndustryChip is the builder that adds to
                // tagFlexbox and removes items from the geography list.
                profileViewModel.editModel?.geography?.takeIf { it.isNotEmpty() }?.let { items ->
                    binding.tagFlexbox.visibility = View.VISIBLE
                    items.forEach { item ->
                        addIndustryChip(workHistoryElement, item)
                    }
                } ?: run {
                    binding.tagFlexbox.visibility = View.GONE
                }

                binding.separatorView.setOnClickListener {
                    showLovSelection(false, workHistoryElement)
                }
                binding.tagFlexbox.setOnClickListener {
                    showLovSelection(false, workHistoryElement)
                }
            } else {
                binding.lowerGroup.visibility = View.GONE
            }
        }
    }

    /**
     * Edits the end date shown in hintLabel. A pick stores the user-time-zone display string in
     * endDate and the date value in endDateLong. A null date sets both to null.
     */
    @SuppressLint("CommitTransaction")
    private fun showFromDatePicker() {
        val dp = DatePickerDialog2(DatePickerListener { date ->
            profileViewModel.editModel?.endDate = date?.dateInUserTimeZone
            profileViewModel.editModel?.endDateLong = date?.date
        }, OnDateClearListener {
            // Clearing stores an empty display string and a null timestamp, the same as
            // onDateCleared does for the start date.
            profileViewModel.editModel?.endDate = ""
            profileViewModel.editModel?.endDateLong = null
        }, binding.hintLabel, true, false)

        // The picker opens on the saved end date. When endDateLong is null it opens on today,
        // because Calendar.getInstance starts at the current time.
        val bundle = Bundle()
        val calendar = Calendar.getInstance()
        profileViewModel.editModel?.endDateLong?.let {
            calendar.time = Date(it)
        }
        bundle.putInt("day", calendar[Calendar.DAY_OF_MONTH])
        // Calendar months count from 0, so the bundle gets 1 to 12. A saved date in March has
        // MONTH 2 and is sent as 3.
        bundle.putInt("month", calendar[Calendar.MONTH] + 1)
        bundle.putInt("year", calendar[Calendar.YEAR])
        dp.arguments = bundle
        // Shown through the base activity's fragmentManager under the tag datePicker.
        dp.show(baseActivity.fragmentManager, "datePicker")
    }

    /**
     * Start-date counterpart of showFromDatePicker, bound to counterLabel. Passing this as both
     * listeners routes results to onDateSelected and onDateCleared.
     */
    @SuppressLint("CommitTransaction")
    private fun showToDatePicker() {
        val dp = DatePickerDialog2(this, this, binding.counterLabel, true, false)
        // Seeds day, month and year the same way as the end-date picker, but from startDateLong.
        val bundle = Bundle()
        val calendar = Calendar.getInstance()
        profileViewModel.editModel?.startDateLong?.let {
            calendar.time = Date(it)
        }
        bundle.putInt("day", calendar[Calendar.DAY_OF_MONTH])
        bundle.putInt("month", calendar[Calendar.MONTH] + 1)
        bundle.putInt("year", calendar[Calendar.YEAR])
        dp.arguments = bundle
        dp.show(baseActivity.fragmentManager, "datePicker")
    }

    /**
     * Nothing is sent while isFormValid fails. The user only sees the mandatory-fields snackbar.
     */
    private fun saveWorkHistory() {
        if (!profileViewModel.isFormValid()) {
            binding.root.showSnackbar(AppContext.getInstance().getString(R.string.empty_mandatory_fields))
            return
        }

        // The owner is the parent view model's user id, with a fallback when it has no value. The
        // elements come from buildUpdateRequest. The section list names the one section being
        // updated, and the same list is used again when applying the response.
        workHistoryViewModel.updateProfile(
                ProfileUpdateRequestModel(
                        owner = ProfileUpdateRequestModel.Owner(workHistoryViewModel.userId.value ?: ""),
                        // create model
                        elements = profileViewModel.buildUpdateRequest()
                ),
                arrayListOf("ExternalWorkHistoryElement")
        ).observe(this@EditWorkHistoryFragment, Observer {
            // Observed with the fragment itself as owner. Each state the returned LiveData emits
            // is handled here.
            when (it.state) {
                Status.LOADING -> {
                    showDefaultProgress()
                }
                Status.SUCCESS -> {
                    binding.root.showSuccessSnackbar(AppContext.getInstance().getString(R.string.success_message), dismissible = true)
                    // The cast expects a successful value to be a ProfileACLModel and throws
                    // otherwise. The response is applied to the parent view model before the
                    // progress is hidden and the back dispatcher closes this form.
                    workHistoryViewModel.applySections(it.value as ProfileACLModel, arrayListOf("ExternalWorkHistoryElement"))
                    hideProgressDialogOnUi()
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                Status.ERROR -> {
                    // The error info is shown as a notification, and the form stays open with
                    // editModel as it was.
                    showNotificationWithBoolean(it.info, null, true)
                }
            }
        })
    }

    /**
     * Builds one removable chip for a geography item and inserts it into tagFlexbox. Closing the
     * chip removes the view and drops the first equal item from editModel.geography. Tapping the
     * chip reopens the geography list.
     */
    private fun addIndustryChip(workHistoryElement: ProfileACLModel.ExternalWorkHistoryElement, item: MultiSelectionItem) {
        val drawable = ChipDrawable.createFromAttributes(requireContext(), null, 0, R.style.Widget_App_Chip)
        val newChip = Chip(requireContext()).apply {
            setChipDrawable(drawable)
            setChipText(item.name)
            setOnCloseIconClickListener {
                binding.tagFlexbox.removeView(this)
                profileViewModel.editModel?.run { geography = geography?.minus(item) }
            }
            setOnClickListener {
                showLovSelection(false, workHistoryElement)
            }
        }

        // Index childCount - 1 keeps the flexbox's last child at the end, so with three children
        // the chip goes in at index 2. In an empty flexbox the index is -1, which addView treats
        // as append.
        binding.tagFlexbox.addView(newChip, binding.tagFlexbox.childCount - 1)
        (newChip.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Margins are in pixels, 4 on the left and right. The params are assigned back so the
            // change takes effect.
            setMargins(4, 0, 4, 0)
            newChip.layoutParams = this
        }
    }

    /**
     * Same builder for the industry list. The chip goes into chipFlexbox, closing it drops the
     * item from editModel.industry, and tapping it reopens the industry list.
     */
    private fun addGeoChip(item: MultiSelectionItem, workHistoryElement: ProfileACLModel.ExternalWorkHistoryElement) {
        val drawable = ChipDrawable.createFromAttributes(requireContext(), null, 0, R.style.Widget_App_Chip)
        val newChip = Chip(requireContext()).apply {
            setChipDrawable(drawable)
            setChipText(item.name)
            setOnCloseIconClickListener {
                binding.chipFlexbox.removeView(this)
                profileViewModel.editModel?.run { industry = industry?.minus(item) }
            }
            setOnClickListener {
                showLovSelection(true, workHistoryElement)
            }
        }

        binding.chipFlexbox.addView(newChip, binding.chipFlexbox.childCount - 1)
        (newChip.layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(4, 0, 4, 0)
            newChip.layoutParams = this
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the list fragment that replaced this one.
        resetActivityState()
    }

    override fun onResume() {
        super.onResume()
        resetToolbar()
    }

    /**
     * Runs each time the view is created, because the menu and result listeners are tied to the
     * view lifecycle. After the listeners, the entry is loaded and historyLiveData is observed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMenu()
        registerResultListeners()
        selectMenuItem(R.drawable.menu_profile)

        // Resize mode lets the scrolling form shrink above the keyboard. onDestroyView sets pan
        // mode back.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Without a loaded work history section, no title is shown and loadHistory is not called.
        // In that case the fields are bound only if historyLiveData already holds a value.
        workHistoryViewModel.profile.value?.externalWorkHistoryElement?.let { workHistory ->

            workHistory.sectionDetail?.sectionTitle?.let {
                // The title is Edit or Add, depending on whether historyId is set. It is followed
                // by the section title, or by the generic work history string when the section has
                // none.
                showSnackbarMessage((if (historyId != null) AppContext.getInstance().getString(R.string.edit) else AppContext.getInstance().getString(R.string.add)) + " " + it, true)
            } ?: run {
                showSnackbarMessage((if (historyId != null) AppContext.getInstance().getString(R.string.edit) else AppContext.getInstance().getString(R.string.add)) + " " + AppContext.getInstance().getString(R.string.work_history), true)
            }

            profileViewModel.loadHistory(workHistory, historyId)
        }

        // Each value triggers a full bind. The !! expects the view model never to post null.
        profileViewModel.historyLiveData.observe(viewLifecycleOwner, Observer {
            bindWorkHistory(it!!)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores the pan mode replaced in onViewCreated before the base class resets the
        // activity layout.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        resetActivityLayout()
    }

    /**
     * Start-date listener for the picker opened by showToDatePicker. A null date sets both
     * startDate and startDateLong to null.
     */
    override fun onDateSelected(date: LocalizedDate?) {
        profileViewModel.editModel?.startDate = date?.dateInUserTimeZone
        profileViewModel.editModel?.startDateLong = date?.date
    }

    override fun onDateCleared() {
        profileViewModel.editModel?.startDate = ""
        profileViewModel.editModel?.startDateLong = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container, since the fragment manager adds the
        // returned root itself.
        binding = FormScrollBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        /**
         * A null externalId opens the form in add mode. The value is read back lazily as historyId
         * under the same key.
         */
        fun newInstance(externalId: String?): EditWorkHistoryFragment {
            return EditWorkHistoryFragment().apply {
                arguments = Bundle().apply {
                    putString("EXTERNAL_HISTORY_ID", externalId)
                }
            }
        }
    }
}
