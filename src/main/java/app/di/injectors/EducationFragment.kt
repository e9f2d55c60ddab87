/*
 * Edits one education entry of the user's profile. The parent fragment's ProfileEditViewModel
 * supplies the profile, the user id, the save call and the place where the saved sections are
 * applied. A per-fragment EducationProfileViewModel holds the draft, the per-field attribute rules
 * and the last field key. onViewCreated hands the education section and the optional id to
 * loadEducation, and each educationLiveData emission rebinds the form. List picks go to a list
 * fragment and come back as a fragment result under "selection_request". showLovSelection must
 * store lastFieldKey before navigating so the returned item reaches the right field.
 */
package app.di.injectors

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
import com.garrinix.R
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.profile.data.ProfileACLModel
import com.garrinix.screens.profile.data.ProfileFieldLovModel
import com.garrinix.screens.profile.data.ProfileUpdateRequestModel
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.DatePickerDialog2
import com.garrinix.util.FragmentUtils
import app.base.SensorOrientationFragment
import app.binding2.ChipFormBinding
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.core.addAfterTextChangedListener
import app.core.appendRedStar
import app.core.setChipTextOrHide
import app.core.showResultSnackbar
import app.model2.LocalizedDate
import app.profile.lov.ProfileFieldLovFragment2
import app.tracking.ScreenContract
import profile.ProfileEditViewModel
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class EducationFragment : SensorOrientationFragment(true), ScreenContract, DatePickerDialog2.DatePickerListener, DatePickerDialog2.OnDateClearListener {

    companion object {
        /**
         * A null eduId means adding a new entry. A non-null one switches onViewCreated to the
         * editing wording.
         */
        fun newInstance(eduId: String?): EducationFragment {
            val fragment = EducationFragment()
            val args = Bundle()
            args.putString("EDUCATION_ID", eduId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Must be injected before the lazy view models are first read, which first happens in
     * onViewCreated.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the parent fragment, so this instance is shared with the parent screen.
     * parentFragment!! throws if this fragment is not hosted inside another fragment.
     */
    private val educationViewModel by lazy { SabaViewModelProviders.getViewModel(parentFragment!!, viewModelFactory, ProfileEditViewModel::class.java) }
    /**
     * Scoped to this fragment. It holds the draft being edited, the canEdit/isRequired attributes
     * and lastFieldKey.
     */
    private val profileViewModel by lazy { SabaViewModelProviders.getViewModel(this, viewModelFactory, EducationProfileViewModel::class.java) }

    /**
     * This is null both for a null id and for missing arguments. Either way the screen reads as
     * adding.
     */
    private val educationId by lazy { arguments?.getString("EDUCATION_ID") }

    private lateinit var binding: ChipFormBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChipFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resetActivityLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupMenu()
        registerSelectionListener()

        selectMenuItem(R.drawable.select_menu_item_icon)

        // The value is read once, synchronously. If the profile has not loaded or has no education
        // section, loadEducation is not called here, and the form is only bound if
        // educationLiveData already holds a value.
        val profileModel = educationViewModel.profile.value

        if (profileModel != null) {
            val educationSection = profileModel.educationSection
            if (educationSection != null) {
                val sectionDetail = educationSection.sectionDetail
                val title = sectionDetail?.sectionTitle
                // The message joins the editing or adding string with the section title. For
                // example, editing with title "Degrees" gives "<editing text> Degrees". When the
                // detail or title is null, the selected-education string is used instead.
                if (sectionDetail == null || title == null) {
                    showSnackbarMessage("${if (educationId != null) AppContext.getContext().getString(R.string.saba_education_editing) else AppContext.getContext().getString(R.string.saba_education_adding)} ${AppContext.getContext().getString(R.string.saba_selected_education)}", true)
                } else {
                    showSnackbarMessage("${if (educationId != null) AppContext.getContext().getString(R.string.saba_education_editing) else AppContext.getContext().getString(R.string.saba_education_adding)} $title", true)
                }
                profileViewModel.loadEducation(educationSection, educationId)
            }
        }

        // Every emission rebinds the whole form, which reassigns all click listeners and adds
        // another text listener to the percent field.
        profileViewModel.educationLiveData.observe(viewLifecycleOwner) { educationSection ->
            bindSection(educationSection!!)
        }
    }

    private fun setupMenu() {
        val activity = requireActivity()
        // Tied to viewLifecycleOwner at RESUMED, so the save item shows only while the view is
        // resumed and is removed when the view is destroyed.
        activity.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_section, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.menu_save -> {
                        // Dismisses any snackbar still showing before either the save or the
                        // connection-failed message.
                        SnackbarHelper.dismissSnackbar(binding.root)
                        if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
                            saveEducation()
                        } else {
                            showMessage(getString(R.string.saba_connection_failed))
                        }
                        // The save click is consumed whether or not the network is up. Other items
                        // return false so other menu providers can handle them.
                        true
                    }
                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun registerSelectionListener() {
        // Registered on the activity's fragment manager under the same request key that
        // showLovSelection passes to the list fragment. Being bound to viewLifecycleOwner, results
        // are delivered only while this view is at least started.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "selection_request",
            viewLifecycleOwner
        ) { requestKey, bundle ->
            onSelectionResult(requestKey, bundle)
        }
    }

    private fun onSelectionResult(requestKey: String, result: Bundle) {
        if (result.containsKey("SELECTED_ITEMS")) {
            // API 33 and later use the typed getParcelable. Older versions fall back to the
            // deprecated untyped call.
            val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getParcelable("SELECTED_ITEMS", ProfileFieldLovModel.Item::class.java)
            } else {
                @Suppress("DEPRECATION")
                result.getParcelable<ProfileFieldLovModel.Item>("SELECTED_ITEMS")
            }
            
            // A null item is ignored. Otherwise it is applied to whichever field showLovSelection
            // last recorded in lastFieldKey.
            item?.let {
                profileViewModel.applyLovSelection(profileViewModel.lastFieldKey, it)
            }
        }
    }

    private fun saveEducation() {
        // If the draft fails validation, no request is sent and only the mandatory-fields snackbar
        // appears.
        if (profileViewModel.isDraftValid()) {
            // A missing userId becomes an empty owner id rather than stopping the save.
            val model = ProfileUpdateRequestModel(
                ProfileUpdateRequestModel.Owner(educationViewModel.userId.value ?: ""),
                profileViewModel.buildRequestElements()
            )

            // The list restricts both the update and the later applySections call to the education
            // section. The observer uses the fragment, not its view lifecycle, as owner.
            educationViewModel.updateProfile(model, arrayListOf("EducationElement")).observe(this) { resource ->
                when (resource.state) {
                    Status.LOADING -> showDefaultProgress()
                    Status.SUCCESS -> {
                        binding.root.showResultSnackbar(
                            AppContext.getContext().getString(R.string.saba_profile_upload_success),
                            isSuccess = true
                        )
                        // Applies the response to the shared view model so the parent screen sees
                        // the saved sections. It then hides the progress dialog and triggers back
                        // navigation, which leaves this screen.
                        val response = resource.value
                        educationViewModel.applySections(response, arrayListOf("EducationElement"))
                        hideProgressDialogOnUi()
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                    Status.ERROR -> {
                        showNotificationWithBoolean(resource.info, null, true)
                    }
                }
            }
        } else {
            SnackbarHelper.showSnackbar(binding.root, AppContext.getContext().getString(R.string.saba_education_fill_mandatory))
        }
    }

    private fun bindSection(educationSection: ProfileACLModel.EducationSection) {
        // Each field block follows the same rules. A null attribute leaves its group's visibility
        // untouched, canEdit false hides the group, and isRequired appends the red star to the
        // label.
        val institute = profileViewModel.instituteAttribute
        if (institute != null) {
            if (institute.canEdit) {
                binding.optionsGroup.visibility = View.VISIBLE
                binding.labelFour.text = if (institute.isRequired) educationSection.instituteUiLabel?.appendRedStar() else educationSection.instituteUiLabel
                binding.chipThree.setChipTextOrHide(profileViewModel.draft?.institute)
                binding.optionsClickArea.setOnClickListener {
                    showLovSelection(institute.lovId, "institute_lov", educationSection.instituteUiLabel, profileViewModel.draft?.instituteID)
                }
                // Clearing sets the institute name to null and its id to an empty string, then
                // hides the chip.
                binding.chipThree.setOnCloseIconClickListener {
                    profileViewModel.draft?.institute = null
                    profileViewModel.draft?.instituteID = ""
                    binding.chipThree.visibility = View.GONE
                    binding.chipThree.text = ""
                }
                binding.chipThree.setOnClickListener {
                    showLovSelection(institute.lovId, "institute_lov", educationSection.instituteUiLabel, profileViewModel.draft?.instituteID)
                }
            } else {
                binding.optionsGroup.visibility = View.GONE
            }
        }

        val institutionType = profileViewModel.institutionTypeAttribute
        if (institutionType != null) {
            if (institutionType.canEdit) {
                binding.middleGroup.visibility = View.VISIBLE
                binding.labelFive.text = if (institutionType.isRequired) educationSection.institutionTypeUiLabel?.appendRedStar() else educationSection.institutionTypeUiLabel
                binding.chipTwo.setChipTextOrHide(profileViewModel.draft?.institutionType)
                binding.middleClickArea.setOnClickListener {
                    showLovSelection(institutionType.lovId, "institution_type", educationSection.institutionTypeUiLabel, profileViewModel.draft?.institutionTypeID)
                }
                // As with the institute, the name becomes null and the id an empty string.
                binding.chipTwo.setOnCloseIconClickListener {
                    profileViewModel.draft?.institutionType = null
                    profileViewModel.draft?.institutionTypeID = ""
                    binding.chipTwo.visibility = View.GONE
                    binding.chipTwo.text = ""
                }
                binding.chipTwo.setOnClickListener {
                    showLovSelection(institutionType.lovId, "institution_type", educationSection.institutionTypeUiLabel, profileViewModel.draft?.institutionTypeID)
                }
            } else {
                binding.middleGroup.visibility = View.GONE
            }
        }

        val degree = profileViewModel.degreeAttribute
        if (degree != null) {
            if (degree.canEdit) {
                binding.detailsGroup.visibility = View.VISIBLE
                binding.labelThree.text = if (degree.isRequired) educationSection.degreeUiLabel?.appendRedStar() else educationSection.degreeUiLabel
                binding.chipOne.setChipTextOrHide(profileViewModel.draft?.degree)
                binding.detailsClickArea.setOnClickListener {
                    showLovSelection(degree.lovId, "degree", educationSection.degreeUiLabel, profileViewModel.draft?.degreeID)
                }
                // The degree name becomes null and its id an empty string.
                binding.chipOne.setOnCloseIconClickListener {
                    profileViewModel.draft?.degree = null
                    profileViewModel.draft?.degreeID = ""
                    binding.chipOne.visibility = View.GONE
                    binding.chipOne.text = ""
                }
                binding.chipOne.setOnClickListener {
                    showLovSelection(degree.lovId, "degree", educationSection.degreeUiLabel, profileViewModel.draft?.degreeID)
                }
            } else {
                binding.detailsGroup.visibility = View.GONE
            }
        }

        val major = profileViewModel.majorAttribute
        if (major != null) {
            if (major.canEdit) {
                binding.bottomGroup.visibility = View.VISIBLE
                binding.labelSix.text = if (major.isRequired) educationSection.majorUiLabel?.appendRedStar() else educationSection.majorUiLabel
                binding.chipFour.setChipTextOrHide(profileViewModel.draft?.major)
                binding.bottomClickArea.setOnClickListener {
                    showLovSelection(major.lovId, "major_lov", educationSection.majorUiLabel, profileViewModel.draft?.majorID)
                }
                // Unlike the other three chips, the major id is set to null here, not an empty
                // string.
                binding.chipFour.setOnCloseIconClickListener {
                    profileViewModel.draft?.major = null
                    profileViewModel.draft?.majorID = null
                    binding.chipFour.visibility = View.GONE
                    binding.chipFour.text = ""
                }
                binding.chipFour.setOnClickListener {
                    showLovSelection(major.lovId, "major_lov", educationSection.majorUiLabel, profileViewModel.draft?.majorID)
                }
            } else {
                binding.bottomGroup.visibility = View.GONE
            }
        }

        val completionDate = profileViewModel.completionDateAttribute
        if (completionDate != null) {
            if (completionDate.canEdit) {
                binding.headerGroup.visibility = View.VISIBLE
                binding.labelOne.text = if (completionDate.isRequired) educationSection.completionDateUiLabel?.appendRedStar() else educationSection.completionDateUiLabel
                // Shows the draft's display string. Taps open the picker, and later changes arrive
                // through onDateSelected or onDateCleared.
                binding.labelTwo.text = profileViewModel.draft?.completionDate
                binding.labelTwo.setOnClickListener {
                    showDatePicker()
                }
            } else {
                binding.headerGroup.visibility = View.GONE
            }
        }

        val completionPercent = profileViewModel.completionPercentAttribute
        if (completionPercent != null) {
            if (completionPercent.canEdit) {
                // Any exception here stops the remaining steps of this block, so the group can
                // stay visible with only some of its setup applied.
                try {
                    binding.inputGroup.visibility = View.VISIBLE
                    binding.inputlayout.hint = if (completionPercent.isRequired) educationSection.completionPercentUiLabel?.appendRedStar() else educationSection.completionPercentUiLabel
                    // A size of 0 or less means no length limit. A size of 3, for example, caps
                    // input at three characters such as "100".
                    if (completionPercent.size > 0) {
                        binding.inputText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(completionPercent.size))
                    }
                    // Added before setText, so the initial setText also writes the draft back as
                    // an "INTEGER" CompletionPercent holding the trimmed text.
                    binding.inputText.addAfterTextChangedListener { text ->
                        profileViewModel.draft?.completionPercent = ProfileUpdateRequestModel.CompletionPercent("INTEGER", text.trim().toString())
                    }
                    binding.inputText.setText(profileViewModel.draft?.completionPercent?.value)
                } catch (e: Exception) {
                    // Ignore
                }
            } else {
                binding.inputGroup.visibility = View.GONE
            }
        }
    }

    private fun showLovSelection(lovID: String?, keyName: String?, title: String?, selectedID: String?) {
        // Stored before navigating because onSelectionResult reads it to route the returned item.
        // A null key is stored as "".
        profileViewModel.lastFieldKey = keyName ?: ""
        // Replaces this screen and adds it to the back stack, so returning from the list restores
        // this fragment. The list endpoint path ends with the field's lov id, and the current id
        // is passed as the preselection.
        FragmentUtils.replaceFragmentWithDefaultBackStack(fragmentManager!!, ProfileFieldLovFragment2.newSingleSelectInstance(
            title ?: "",
            "/Saba/api/people/getLovList/$lovID",
            "selection_request",
            selectedID
        ))
    }

    private fun showDatePicker() {
        // Opens on the draft's completionDateLong in milliseconds when set, otherwise on today.
        DatePickerDialog2(this, this, binding.labelTwo, true, false).run {
            arguments = Bundle().apply {
                val calendar = Calendar.getInstance()
                val draft = profileViewModel.draft
                draft?.completionDateLong?.let {
                    calendar.time = Date(it)
                }
                putInt("day", calendar[Calendar.DAY_OF_MONTH])
                // Calendar months start at 0, so March, stored as 2, is passed as 3.
                putInt("month", calendar[Calendar.MONTH] + 1)
                putInt("year", calendar[Calendar.YEAR])
            }
            // Shown through baseActivity's fragment manager under the "datePicker" tag.
            show(baseActivity.fragmentManager, "datePicker")
        }
    }

    override fun onStart() {
        super.onStart()
        resetActivityState()
    }

    override fun onResume() {
        super.onResume()
        resetToolbar()
    }

    override fun onDateSelected(date: LocalizedDate?) {
        // A null date sets both the display string and the millisecond value to null.
        profileViewModel.draft?.completionDate = date?.dateInUserTimeZone
        profileViewModel.draft?.completionDateLong = date?.date
    }

    /**
     * Unlike onDateSelected, the display string becomes "" rather than null.
     */
    override fun onDateCleared() {
        // With completionDateLong null, the next showDatePicker call opens on today's date.
        profileViewModel.draft?.completionDate = ""
        profileViewModel.draft?.completionDateLong = null
    }
}
