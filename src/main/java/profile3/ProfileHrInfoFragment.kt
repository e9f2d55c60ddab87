/*
 * Edits the HR part of a profile (gender, date of birth, ethnicity, religion and a legal ID
 * number) and saves it back. On view creation it reads the HR section once from the shared profile
 * view model, passes it to its own view model, and redraws the form each time hrInfoLiveData
 * emits. List values are picked in a separate fragment that replaces this one and returns its
 * choice as the "selection_request" fragment result. Before the picker opens, the field's key is
 * stored in selectedLovKey so the result lands on the right field. Dates come back through the
 * date picker callbacks, and the save menu item validates, sends an update and pops the screen on
 * success.
 */
package profile3

import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.binding2.ScrollFormBinding5
import app.core.addAfterTextChangedListener
import app.core.appendRedStar
import app.core.getViewModel
import app.core.hideKeyboard
import app.core.setChipText
import app.core.showSnackbar
import app.core.showSnackbarWithIcon
import app.model2.LocalizedDate
import app.profile.lov.ProfileFieldLovFragment2
import app.base.SensorOrientationFragment
import app.tracking.ScreenContract
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.profile.data.ProfileACLModel
import com.garrinix.screens.profile.data.ProfileApiParser
import com.garrinix.screens.profile.data.ProfileFieldLovModel
import com.garrinix.screens.profile.data.ProfileUpdateRequestModel
import com.garrinix.spc.R
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.DatePickerDialog2
import com.garrinix.util.FragmentUtils
import profile.ProfileEditViewModel
import java.util.Calendar
import java.util.Date

class ProfileHrInfoFragment :
    SensorOrientationFragment(true),
    ScreenContract,
    DatePickerDialog2.DatePickerListener,
    DatePickerDialog2.OnDateClearListener {

    companion object {
        /**
         * Argument key for the add-flow flag, read back lazily by addFlow and passed to
         * formatTitle.
         */
        private const val ARG_ADD_FLOW = "ADD_FLOW"

        /**
         * The flag is kept in the arguments Bundle, so it is still there when the system recreates
         * the fragment.
         */
        fun newInstance(addFlow: Boolean): ProfileHrInfoFragment =
            ProfileHrInfoFragment().apply {
                arguments = Bundle().apply { putBoolean(ARG_ADD_FLOW, addFlow) }
            }
    }

    private var _binding: ScrollFormBinding5? = null
    /**
     * Non-null accessor for the view binding. It is valid only between onCreateView and
     * onDestroyView and throws a NullPointerException outside that window.
     */
    private val binding get() = _binding!!

    /**
     * Must be assigned before either view model is first read, because both lazy delegates pass it
     * to getViewModel.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the parent fragment so the profile, userId and section updates are shared with it.
     * parentFragment!! throws if this fragment is not hosted inside another fragment.
     */
    private val profileViewModel: ProfileEditViewModel by lazy {
        getViewModel(parentFragment!!, viewModelFactory, ProfileEditViewModel::class.java)
    }

    /**
     * Scoped to this fragment, so it holds the working copy of personalInfo and selectedLovKey. It
     * stays alive while this fragment sits on the back stack during the picker round trip.
     */
    private val hrInfoViewModel: EditPersonalInfoViewModel by lazy {
        getViewModel(this, viewModelFactory, EditPersonalInfoViewModel::class.java)
    }

    private val addFlow by lazy {
        // Defaults to false when the fragment was created without arguments.
        arguments?.getBoolean(ARG_ADD_FLOW) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ScrollFormBinding5.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared only after the reset call, so nothing after this line may read
        // binding.
        resetActivityLayout()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        resetActivityState()
    }

    override fun onResume() {
        super.onResume()
        resetToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The menu and the result listener are tied to viewLifecycleOwner, so each new view
        // registers them again. observeHrInfo runs last because it writes into the views.
        setupMenu()
        registerSelectionListener()
        selectMenuItem(R.drawable.select_menu_item_icon)
        observeHrInfo()
    }

    override fun onDateSelected(date: LocalizedDate?) {
        // Stores both the display string and the raw date. showDatePicker later reads the raw
        // birthDate back as epoch millis to preset the dialog. A null date sets both to null.
        hrInfoViewModel.personalInfo?.disPlayDate = date?.dateInUserTimeZone
        hrInfoViewModel.personalInfo?.birthDate = date?.date
    }

    override fun onDateCleared() {
        // Display text becomes an empty string and the raw date null, so the next picker opens on
        // today's date.
        hrInfoViewModel.personalInfo?.disPlayDate = ""
        hrInfoViewModel.personalInfo?.birthDate = null
    }

    private fun setupMenu() {
        // Registered at RESUMED with viewLifecycleOwner, so the save item appears only while
        // resumed and is removed with the view.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Save action
                if (menuItem.itemId == R.id.profileHrInfoView) {
                    binding.root.hideKeyboard()
                    // When offline, no request is made and only the message is shown, yet the
                    // click still counts as handled.
                    if (AppshellConfiguration.getInstance().isOnline()) {
                        saveHrInfo()
                    } else {
                        showMessage(getString(R.string.error_and_exit))
                    }
                    return true
                }
                // Any other item is left for other menu providers.
                return false
            }

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.profile_hr_info_menu, menu)
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun registerSelectionListener() {
        // The request key matches the one given to the picker in showLovPicker. Results are
        // delivered to this listener only while the view lifecycle is at least STARTED.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "selection_request",
            viewLifecycleOwner
        ) { _, result ->
            if (result.containsKey("SELECTED_ITEMS")) {
                // The typed getParcelable overload exists only from API 33, so older devices use
                // the deprecated untyped call.
                val item = if (Build.VERSION.SDK_INT >= 33) {
                    result.getParcelable("SELECTED_ITEMS", ProfileFieldLovModel.Item::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    result.getParcelable<ProfileFieldLovModel.Item>("SELECTED_ITEMS")
                }
                if (item != null) {
                    // The target field comes from selectedLovKey, not from the result. For
                    // example, tapping the religion chip stores "religion", so the returned item
                    // is applied to religion. A missing item changes nothing.
                    hrInfoViewModel.applyLovSelection(hrInfoViewModel.selectedLovKey, item)
                }
            }
        }
    }

    private fun showLovPicker(lovID: String?, keyName: String?, title: String?, selectedID: String?) {
        // A null key is stored as an empty string.
        hrInfoViewModel.selectedLovKey = keyName ?: ""
        val manager = fragmentManager
        val fragment = ProfileFieldLovFragment2.newSingleSelectInstance(
            title ?: "",
            "/Saba/api/people/getLovList/$lovID",
            "selection_request",
            selectedID
        )
        // Replaces this screen and adds it to the back stack, so going back recreates the view,
        // which rebinds from the latest hrInfoLiveData value.
        FragmentUtils.replaceFragmentWithDefaultBackStack(manager!!, fragment)
    }

    private fun showDatePicker() {
        val datePicker = DatePickerDialog2(this, this, binding.titleText, true, false)
        val bundle = Bundle()
        val instance = Calendar.getInstance()
        // With no stored birth date the calendar keeps the current date.
        hrInfoViewModel.personalInfo?.birthDate?.let { instance.time = Date(it) }
        bundle.putInt("day", instance.get(Calendar.DAY_OF_MONTH))
        // Calendar.MONTH is zero-based, so March reads 2 and is stored as 3.
        bundle.putInt("month", instance.get(Calendar.MONTH) + 1)
        bundle.putInt("year", instance.get(Calendar.YEAR))
        datePicker.arguments = bundle
        datePicker.show(baseActivity.fragmentManager, "datePicker")
    }

    // Sends the edited HR info and leaves the screen once it is saved
    private fun saveHrInfo() {
        // Validation runs first. On failure only a snackbar appears and no request is sent.
        if (!hrInfoViewModel.isValid()) {
            binding.root.showSnackbar(AppContext.context.getString(R.string.mandatory_fields_missing))
            return
        }
        // The owner id falls back to an empty string when userId has no value. The section list
        // holds only "HRInfo", which limits both the update and the later applySections to that
        // section.
        profileViewModel.updateProfile(
            ProfileUpdateRequestModel(
                ProfileUpdateRequestModel.Owner(profileViewModel.userId.value ?: ""),
                hrInfoViewModel.buildUpdateElements()
            ),
            ArrayList<String>().apply { add("HRInfo") }
        ).observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> showDefaultProgress()
                // On success the shared profile is updated with the returned data before the back
                // press, so the parent screen sees the saved values when it is shown again.
                Status.SUCCESS -> {
                    binding.root.showSnackbarWithIcon(
                        AppContext.context.getString(R.string.profile_update_success),
                        showIcon = true
                    )
                    profileViewModel.applySections(
                        resource.data,
                        ArrayList<String>().apply { add("HRInfo") }
                    )
                    hideProgressDialogOnUi()
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                // On error the screen stays open with the edits kept, and resource.info is shown.
                Status.ERROR -> showNotificationWithBoolean(resource.info, null, true)
            }
        }
    }

    private fun observeHrInfo() {
        // Reads the current profile value once rather than observing it. If the profile or its HR
        // section is null, no title is shown and nothing is loaded, but the observer below is
        // still registered.
        profileViewModel.profile.value?.hrInfo?.let { hrInfo ->
            val sectionTitle = hrInfo.sectionDetail?.sectionTitle
            // The section's own title is used when present. Otherwise the localized
            // personal-information string is used, and either one goes through formatTitle with
            // the add-flow flag.
            if (sectionTitle != null) {
                showSnackbarMessage(profileViewModel.formatTitle(addFlow, sectionTitle), true)
            } else {
                val string = AppContext.context.getString(R.string.personal_information)
                showSnackbarMessage(profileViewModel.formatTitle(addFlow, string), true)
            }
            // Loading the section is what makes hrInfoLiveData emit and drives bindHrInfo.
            hrInfoViewModel.loadHrInfo(hrInfo)
        }
        // Observed with viewLifecycleOwner, so a view recreated after the picker receives the
        // latest value again and redraws with the updated personalInfo.
        hrInfoViewModel.hrInfoLiveData.observe(viewLifecycleOwner) { hrInfo ->
            bindHrInfo(hrInfo)
        }
    }

    /**
     * Each of the five fields follows the same rule. A null attribute leaves its row untouched.
     * canEdit false hides the row's group. canEdit true shows the group, sets the label (with a
     * red star when required) and the current value, and wires its listeners. Visibility is
     * written only when it differs.
     */
    private fun bindHrInfo(getSectionInfo: ProfileACLModel.HRInfo) {
        hrInfoViewModel.let {
            // Gender uses footerSeparatorGroup, the statusText label and the chipSecondary value,
            // and both the rootDivider row and the chip open the gender picker.
            it.getGenderAttribute()?.let { attribute ->
                if (attribute.canEdit) {
                    if (binding.footerSeparatorGroup.visibility != View.VISIBLE) {
                        binding.footerSeparatorGroup.visibility = View.VISIBLE
                    }
                    binding.statusText.text = if (attribute.isRequired) {
                        getSectionInfo.genderUiLabel?.appendRedStar()
                    } else {
                        getSectionInfo.genderUiLabel
                    }
                    binding.chipSecondary.setChipText(hrInfoViewModel.personalInfo?.genderName)
                    binding.rootDivider.setOnClickListener {
                        onGenderClick(
                            getSectionInfo = getSectionInfo,
                            attribute = attribute,
                            currentView = it
                        )
                    }
                    // The chip's close icon clears the gender name and ID instead of opening the
                    // picker.
                    binding.chipSecondary.setOnCloseIconClickListener { onGenderCloseClick(currentView = it) }
                    binding.chipSecondary.setOnClickListener {
                        onGenderFieldClick(
                            getSectionInfo = getSectionInfo,
                            attribute = attribute,
                            currentView = it
                        )
                    }
                } else if (binding.footerSeparatorGroup.visibility != View.GONE) {
                    binding.footerSeparatorGroup.visibility = View.GONE
                }
            }

            // Date of birth uses bottomGroup, the subtitleText label and titleText, which shows
            // disPlayDate and opens the date picker.
            it.getDateOfBirthAttribute()?.let { attribute ->
                if (attribute.canEdit) {
                    if (binding.bottomGroup.visibility != View.VISIBLE) {
                        binding.bottomGroup.visibility = View.VISIBLE
                    }
                    binding.subtitleText.text = if (attribute.isRequired) {
                        getSectionInfo.dateOfBirthUiLabel?.appendRedStar()
                    } else {
                        getSectionInfo.dateOfBirthUiLabel
                    }

                    binding.titleText.text = hrInfoViewModel.personalInfo?.disPlayDate
                    binding.titleText.setOnClickListener { onBirthDateClick(currentView = it) }
                } else if (binding.bottomGroup.visibility != View.GONE) {
                    binding.bottomGroup.visibility = View.GONE
                }
            }

            // Ethnicity uses middleGroup, the helperText label and the chipPrimary value, and both
            // the middleSpacer row and the chip open the ethnicity picker.
            it.getEthnicityAttribute()?.let { attribute ->
                if (attribute.canEdit) {
                    if (binding.middleGroup.visibility != View.VISIBLE) {
                        binding.middleGroup.visibility = View.VISIBLE
                    }
                    binding.helperText.text = if (attribute.isRequired) {
                        getSectionInfo.ethnicityUiLabel?.appendRedStar()
                    } else {
                        getSectionInfo.ethnicityUiLabel
                    }
                    binding.chipPrimary.setChipText(hrInfoViewModel.personalInfo?.ethnicity)
                    binding.middleSpacer.setOnClickListener {
                        onEthnicityClick(
                            getSectionInfo = getSectionInfo,
                            attribute = attribute,
                            currentView = it
                        )
                    }
                    binding.chipPrimary.setOnCloseIconClickListener { onEthnicityCloseClick(currentView = it) }
                    binding.chipPrimary.setOnClickListener {
                        onEthnicityFieldClick(
                            getSectionInfo = getSectionInfo,
                            attribute = attribute,
                            currentView = it
                        )
                    }
                } else if (binding.middleGroup.visibility != View.GONE) {
                    binding.middleGroup.visibility = View.GONE
                }
            }

            // Religion uses topGroup, with the label set as the hint of footerNote and the value
            // on chipAction. Both the topSpacer row and the chip open the religion picker.
            it.getReligionAttribute()?.let { attribute ->
                if (attribute.canEdit) {
                    if (binding.topGroup.visibility != View.VISIBLE) {
                        binding.topGroup.visibility = View.VISIBLE
                    }
                    binding.footerNote.hint = if (attribute.isRequired) {
                        getSectionInfo.religionUiLabel?.appendRedStar()
                    } else {
                        getSectionInfo.religionUiLabel
                    }

                    binding.chipAction.setChipText(hrInfoViewModel.personalInfo?.religion)
                    binding.topSpacer.setOnClickListener {
                        onReligionClick(
                            getSectionInfo = getSectionInfo,
                            attribute,
                            currentView = it
                        )
                    }
                    binding.chipAction.setOnCloseIconClickListener { onReligionCloseClick(currentView = it) }
                    binding.chipAction.setOnClickListener {
                        onReligionFieldClick(
                            getSectionInfo = getSectionInfo,
                            attribute,
                            currentView = it
                        )
                    }
                } else if (binding.topGroup.visibility != View.GONE) {
                    binding.topGroup.visibility = View.GONE
                }
            }

            // The legal ID number uses chipsGroup, the titleInputLayout hint and the free-text
            // textInput instead of a picker.
            it.getSsNoAttribute()?.let { attribute ->
                if (attribute.canEdit) {
                    try {
                        if (binding.chipsGroup.visibility != View.VISIBLE) {
                            binding.chipsGroup.visibility = View.VISIBLE
                        }
                        binding.titleInputLayout.hint = if (attribute.isRequired) {
                            getSectionInfo.ssNoUiLabel?.appendRedStar()
                        } else {
                            getSectionInfo.ssNoUiLabel
                        }
                        // A size of zero or less adds no length limit. A size of 9 caps typing at
                        // nine characters.
                        if (attribute.size > 0) {
                            binding.textInput.filters =
                                arrayOf(InputFilter.LengthFilter(attribute.size))
                        }
                        // The listener is added before setText, so filling in the stored value
                        // also writes it back trimmed into personLegalID.
                        binding.textInput.addAfterTextChangedListener {
                            hrInfoViewModel.personalInfo?.personLegalID = it.trim()
                        }

                        binding.textInput.setText(hrInfoViewModel.personalInfo?.personLegalID)
                    } catch (e: Exception) {
                    }
                } else if (binding.chipsGroup.visibility != View.GONE) {
                    binding.chipsGroup.visibility = View.GONE
                }
            }
        }
    }

    private fun onGenderClick(
        getSectionInfo: ProfileACLModel.HRInfo,
        attribute: ProfileApiParser.Section.Attribute,
        currentView: View
    ) {
        // Opens the gender list with the current genderID preselected and stores "gender" as the
        // pending key for the result listener.
        showLovPicker(
            attribute.lovId,
            "gender",
            getSectionInfo.genderUiLabel,
            hrInfoViewModel.personalInfo?.genderID
        )
    }

    private fun onGenderCloseClick(currentView: View) {
        // Name and ID are both set to empty strings rather than null, and the chip is hidden and
        // emptied.
        hrInfoViewModel.personalInfo?.genderName = ""
        hrInfoViewModel.personalInfo?.genderID = ""
        binding.chipSecondary.visibility = View.GONE
        binding.chipSecondary.text = ""
    }

    private fun onGenderFieldClick(
        getSectionInfo: ProfileACLModel.HRInfo,
        attribute: ProfileApiParser.Section.Attribute,
        currentView: View
    ) {
        // Same picker call as onGenderClick, used for taps on the chip itself.
        showLovPicker(
            attribute.lovId,
            "gender",
            getSectionInfo.genderUiLabel,
            hrInfoViewModel.personalInfo?.genderID
        )
    }

    private fun onBirthDateClick(currentView: View) {
        showDatePicker()
    }

    private fun onEthnicityClick(
        getSectionInfo: ProfileACLModel.HRInfo,
        attribute: ProfileApiParser.Section.Attribute,
        currentView: View
    ) {
        // Opens the ethnicity list with the current ethnicityID preselected and stores "ethnicity"
        // as the pending key.
        showLovPicker(
            attribute.lovId,
            "ethnicity",
            getSectionInfo.ethnicityUiLabel,
            hrInfoViewModel.personalInfo?.ethnicityID
        )
    }

    private fun onEthnicityCloseClick(currentView: View) {
        // Name and ID are both set to empty strings, and the chip is hidden and emptied.
        hrInfoViewModel.personalInfo?.ethnicity = ""
        hrInfoViewModel.personalInfo?.ethnicityID = ""
        binding.chipPrimary.visibility = View.GONE
        binding.chipPrimary.text = ""
    }

    private fun onEthnicityFieldClick(
        getSectionInfo: ProfileACLModel.HRInfo,
        attribute: ProfileApiParser.Section.Attribute,
        currentView: View
    ) {
        // Same picker call as onEthnicityClick, used for taps on the chip.
        showLovPicker(
            attribute.lovId,
            "ethnicity",
            getSectionInfo.ethnicityUiLabel,
            hrInfoViewModel.personalInfo?.ethnicityID
        )
    }

    private fun onReligionClick(
        getSectionInfo: ProfileACLModel.HRInfo,
        attribute: ProfileApiParser.Section.Attribute,
        currentView: View
    ) {
        // Opens the religion list with the current religionID preselected and stores "religion" as
        // the pending key.
        showLovPicker(
            attribute.lovId,
            "religion",
            getSectionInfo.religionUiLabel,
            hrInfoViewModel.personalInfo?.religionID
        )
    }

    private fun onReligionCloseClick(currentView: View) {
        // Name and ID are both set to empty strings, and the chip is hidden and emptied.
        hrInfoViewModel.personalInfo?.religion = ""
        hrInfoViewModel.personalInfo?.religionID = ""
        binding.chipAction.visibility = View.GONE
        binding.chipAction.text = ""
    }

    private fun onReligionFieldClick(
        getSectionInfo: ProfileACLModel.HRInfo,
        attribute: ProfileApiParser.Section.Attribute,
        currentView: View
    ) {
        // Same picker call as onReligionClick, used for taps on the chip.
        showLovPicker(
            attribute.lovId,
            "religion",
            getSectionInfo.religionUiLabel,
            hrInfoViewModel.personalInfo?.religionID
        )
    }
}
