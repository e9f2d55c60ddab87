/*
 * Edits the meeting section of a profile that lives in a view model obtained with the parent
 * fragment as owner. On view creation, six lazily resolved field attributes decide, for each
 * field, whether its input group is shown, what hint it gets (starred when required), its
 * prefilled text and its length limit. The save menu item checks required editable fields, builds
 * an update request holding only the editable fields, and observes the view model's result to show
 * progress, report success and go back, or show an error. The view model must already hold the
 * profile when these attributes are first read, because each lazy value is computed once and then
 * cached.
 */
package app.viewmodel2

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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.SensorOrientationFragment
import app.binding2.FormFieldsBinding2
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.core.TextFormatter.appendRedStar
import app.tracking.ScreenContract
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.profile.data.ProfileACLModel
import com.garrinix.screens.profile.data.ProfileApiParser
import com.garrinix.screens.profile.data.ProfileUpdateRequestModel
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import javax.inject.Inject
import profile.ProfileEditViewModel

/**
 * Create this through newInstance so that ADD_FLOW is set; with no arguments, or no such key,
 * addFlow reads false.
 */
class ProfileEditFragment : SensorOrientationFragment(true), ScreenContract {

    /**
     * Injected value that must be set before viewModel is first touched, since the lazy
     * initializer below passes it to the provider.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: FormFieldsBinding2

    /**
     * Resolved with the parent fragment as owner, so it fails with a NullPointerException from !!
     * if this fragment is not hosted inside another fragment.
     */
    private val viewModel: ProfileEditViewModel by lazy {
        val parent = parentFragment!!
        SabaViewModelProviders.getViewModel(
            parent,
            viewModelFactory,
            ProfileEditViewModel::class.java
        )
    }

    /**
     * Looked up once on first access. If the profile is still null at that moment, null is cached
     * for this fragment's lifetime. The capacity field is then neither set up in onViewCreated nor
     * validated, and it is sent as null on save.
     */
    private val capacityAttribute: ProfileApiParser.Section.Attribute? by lazy {
        viewModel.profile.value?.centraMeeting?.sectionDetail?.getAttributeForField("meeting_capacity")
    }
    private val confNumberAttribute: ProfileApiParser.Section.Attribute? by lazy {
        viewModel.profile.value?.centraMeeting?.sectionDetail?.getAttributeForField("conf_call_number")
    }
    private val altNumberAttribute: ProfileApiParser.Section.Attribute? by lazy {
        viewModel.profile.value?.centraMeeting?.sectionDetail?.getAttributeForField("conf_call_alt_number")
    }
    private val accessCodeAttribute: ProfileApiParser.Section.Attribute? by lazy {
        viewModel.profile.value?.centraMeeting?.sectionDetail?.getAttributeForField("conf_call_access_code")
    }
    private val hostCodeAttribute: ProfileApiParser.Section.Attribute? by lazy {
        viewModel.profile.value?.centraMeeting?.sectionDetail?.getAttributeForField("conf_call_host_code")
    }
    private val instructionsAttribute: ProfileApiParser.Section.Attribute? by lazy {
        viewModel.profile.value?.centraMeeting?.sectionDetail?.getAttributeForField("conf_call_instructions")
    }
    /**
     * Arguments null or missing the key both give false.
     */
    private val addFlow: Boolean by lazy {
        arguments?.getBoolean(ADD_FLOW) ?: false
    }

    /**
     * The provider is bound to viewLifecycleOwner at RESUMED, so the save item exists only while
     * the view is resumed and is removed with the view; recreating the view does not stack
     * duplicate providers.
     */
    private fun setupMenu() {
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    // Only the save item is consumed; returning false for other items lets other
                    // menu providers handle them.
                    if (menuItem.itemId == R.id.action_save) {
                        // Clears any earlier snackbar before validation or the offline message can
                        // show a new one.
                        SnackbarHelper.dismissSnackbar(binding.root)
                        // When offline, nothing is validated or sent; only the toast text is
                        // shown.
                        if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
                            saveProfile()
                        } else {
                            showMessage(getString(R.string.interactions_android_no_internet_connection_toast))
                        }
                        return true
                    }
                    return false
                }

                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.profile_edit, menu)
                }
            }, viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

    override fun onStart() {
        super.onStart()
        resetActivityState()
    }

    override fun onResume() {
        super.onResume()
        resetToolbar()
    }

    // Shown when a required, editable field is left blank.
    private fun showRequiredFieldsError() {
        SnackbarHelper.showErrorSnackbar(
            binding.root,
            AppContext.getContext().getString(R.string.profile_required_fields_error)
        )
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so the user sees one error per
     * tap. A field is blocking only when its attribute exists, is required and editable, and its
     * text is blank. For example, "   " counts as blank, while a null text does not. Input names
     * do not follow field order: capacity is sixthInput, the conference numbers are thirdInput and
     * fourthInput, the access code is firstInput, the host code is fifthInput and the instructions
     * are secondInput.
     */
    private fun saveProfile() {
        if (capacityAttribute?.isRequired == true && capacityAttribute?.canEdit == true && binding.sixthInput.text?.isBlank() == true) return showRequiredFieldsError()
        if (confNumberAttribute?.isRequired == true && confNumberAttribute?.canEdit == true && binding.thirdInput.text?.isBlank() == true) return showRequiredFieldsError()
        if (altNumberAttribute?.isRequired == true && altNumberAttribute?.canEdit == true && binding.fourthInput.text?.isBlank() == true) return showRequiredFieldsError()
        if (accessCodeAttribute?.isRequired == true && accessCodeAttribute?.canEdit == true && binding.firstInput.text?.isBlank() == true) return showRequiredFieldsError()
        if (hostCodeAttribute?.isRequired == true && hostCodeAttribute?.canEdit == true && binding.fifthInput.text?.isBlank() == true) return showRequiredFieldsError()
        if (instructionsAttribute?.isRequired == true && instructionsAttribute?.canEdit == true && binding.secondInput.text?.isBlank() == true) return showRequiredFieldsError()
        // userId falls back to a literal instead of failing when the view model has none.
        val owner = ProfileUpdateRequestModel.Owner(id = viewModel.userId.value ?: "")
        // Fields whose attribute is missing or not editable are sent as null. Editable, optional
        // fields send their current text even when empty. For example, an editable optional
        // capacity left empty becomes MeetingCapacity(value = "").
        val elements = ProfileUpdateRequestModel.Elements(
            id = viewModel.profile.value?.centraMeeting?.id,
            meetingCapacity = if (capacityAttribute?.canEdit == true) ProfileUpdateRequestModel.MeetingCapacity(value = binding.sixthInput.text.toString()) else null,
            confCallNumber1 = if (confNumberAttribute?.canEdit == true) binding.thirdInput.text.toString() else null,
            confCallNumber2 = if (altNumberAttribute?.canEdit == true) binding.fourthInput.text.toString() else null,
            confCallAccessCode = if (accessCodeAttribute?.canEdit == true) binding.firstInput.text.toString() else null,
            confCallHostCode = if (hostCodeAttribute?.canEdit == true) binding.fifthInput.text.toString() else null,
            confCallInstructions = if (instructionsAttribute?.canEdit == true) binding.secondInput.text.toString() else null,
        )
        val profile = ProfileUpdateRequestModel(owner = owner, elements = elements)
        // Names the one section this request updates; the same name is passed to applySections on
        // success.
        val sections = mutableListOf<String>()
        sections.add("CentraElement")
        // Each tap on save calls updateProfile again and attaches a new observer, tied to the
        // fragment's own lifecycle rather than the view's.
        viewModel.updateProfile(profile, sections).observe(
            this@ProfileEditFragment,
            Observer { r ->
                when (r.state) {
                    Status.LOADING -> {
                        showDefaultProgress()
                    }

                    Status.SUCCESS -> {
                        SnackbarHelper.showSuccessSnackbar(
                            parent = binding.root,
                            description = AppContext.getContext().getString(R.string.edit_personal_information_success_alert),
                            showIcon = true
                        )

                        // The result value is cast to a nullable ProfileACLModel; a value of
                        // another type would throw ClassCastException here.
                        val aclModel = r.value as ProfileACLModel?
                        val sections = mutableListOf<String>()
                        sections.add("CentraElement")
                        viewModel.applySections(aclModel, sections)
                        // The progress indicator is hidden before the back press removes this
                        // screen.
                        hideProgressDialogOnUi()
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }

                    Status.ERROR -> {
                        showNotificationWithBoolean(r.info, null, true)
                    }
                }
            })
    }

    /**
     * binding already exists here because onCreateView ran first, which the menu and field setup
     * both rely on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMenu()
        selectMenuItem(R.drawable.ic_close)

        val profile = viewModel.profile.value
        // With no profile, the menu is still installed, but no title is shown and every field
        // group keeps its layout default.
        if (profile == null) return
        // The section title is used only when the meeting, its section detail and its title are
        // all present; otherwise the string resource is used. Both pass through formatTitle with
        // addFlow.
        if (profile?.centraMeeting != null && profile.centraMeeting.sectionDetail != null && profile.centraMeeting.sectionDetail.sectionTitle != null) {
            showSnackbarMessage(viewModel.formatTitle(addFlow, profile.centraMeeting.sectionDetail.sectionTitle), true)
        } else {
            showSnackbarMessage(
                viewModel.formatTitle(
                    addFlow,
                    AppContext.getContext().getString(R.string.edit_login_info_screen_title)
                ),
                true
            )
        }
        // profile is non-null past the early return, so this block always runs. Each field follows
        // the same pattern: editable shows its group and fills it, not editable hides the group,
        // and a null attribute leaves it untouched.
        profile?.let {
            capacityAttribute?.let { a: ProfileApiParser.Section.Attribute ->
                if (a.canEdit) {
                    if (binding.sixthGroup.visibility != View.VISIBLE) {
                        binding.sixthGroup.visibility = View.VISIBLE
                    }
                    // A required field with a null label gets a null hint, because let on null
                    // yields null. For example, a required label "Capacity" becomes
                    // appendRedStar("Capacity").
                    binding.sixthInputLayout.hint = if (a.isRequired) {
                        a.attributeUILabel?.let {
                            appendRedStar(it)
                        }
                    } else a.attributeUILabel
                    // Text is set before the length filter below, so prefilled text longer than
                    // size is kept; the filter limits later edits only.
                    binding.sixthInput.setText(profile.centraMeeting?.meetingCapacity)
                    // A size of 0 or less leaves the field without a counter limit or filter. With
                    // size 10, the counter shows up to 10 and an eleventh typed character is
                    // rejected.
                    if (a.size > 0) {
                        binding.sixthInputLayout.counterMaxLength = a.size
                        binding.sixthInput.filters =
                            arrayOf<InputFilter>(InputFilter.LengthFilter(a.size))
                    }
                } else {
                    if (binding.sixthGroup.visibility != View.GONE) {
                        binding.sixthGroup.visibility = View.GONE
                    }
                }
            }
            // The conference number's input is thirdInput, but its container is secondGroup.
            confNumberAttribute?.let { a: ProfileApiParser.Section.Attribute ->
                if (a.canEdit) {
                    if (binding.secondGroup.visibility != View.VISIBLE) {
                        binding.secondGroup.visibility = View.VISIBLE
                    }
                    binding.thirdInputLayout.hint = if (a.isRequired) {
                        a.attributeUILabel?.let {
                            appendRedStar(it)
                        }
                    } else a.attributeUILabel
                    binding.thirdInput.setText(profile.centraMeeting?.confCallNumber1)
                    if (a.size > 0) {
                        binding.thirdInputLayout.counterMaxLength = a.size
                        binding.thirdInput.filters =
                            arrayOf<InputFilter>(InputFilter.LengthFilter(a.size))
                    }
                } else {
                    if (binding.secondGroup.visibility != View.GONE) {
                        binding.secondGroup.visibility = View.GONE
                    }
                }
            }

            // The alternate number's input is fourthInput, inside thirdGroup.
            altNumberAttribute?.let { a: ProfileApiParser.Section.Attribute ->
                if (a.canEdit) {
                    if (binding.thirdGroup.visibility != View.VISIBLE) {
                        binding.thirdGroup.visibility = View.VISIBLE
                    }
                    binding.fourthInputLayout.hint = if (a.isRequired) {
                        a.attributeUILabel?.let {
                            appendRedStar(it)
                        }
                    } else a.attributeUILabel
                    binding.fourthInput.setText(profile.centraMeeting?.confCallNumber2)
                    if (a.size > 0) {
                        binding.fourthInputLayout.counterMaxLength = a.size
                        binding.fourthInput.filters =
                            arrayOf<InputFilter>(InputFilter.LengthFilter(a.size))
                    }
                } else {
                    if (binding.thirdGroup.visibility != View.GONE) {
                        binding.thirdGroup.visibility = View.GONE
                    }
                }
            }
            // The access code uses firstInput inside firstGroup.
            accessCodeAttribute?.let { a: ProfileApiParser.Section.Attribute ->
                if (a.canEdit) {
                    if (binding.firstGroup.visibility != View.VISIBLE) {
                        binding.firstGroup.visibility = View.VISIBLE
                    }
                    binding.firstInputLayout.hint = if (a.isRequired) {
                        a.attributeUILabel?.let {
                            appendRedStar(it)
                        }
                    } else a.attributeUILabel
                    binding.firstInput.setText(profile.centraMeeting?.accessCode)
                    if (a.size > 0) {
                        binding.firstInputLayout.counterMaxLength = a.size
                        binding.firstInput.filters =
                            arrayOf<InputFilter>(InputFilter.LengthFilter(a.size))
                    }
                } else {
                    if (binding.firstGroup.visibility != View.GONE) {
                        binding.firstGroup.visibility = View.GONE
                    }
                }
            }
            // The host code uses fifthInput inside fifthGroup.
            hostCodeAttribute?.let { a: ProfileApiParser.Section.Attribute ->
                if (a.canEdit) {
                    if (binding.fifthGroup.visibility != View.VISIBLE) {
                        binding.fifthGroup.visibility = View.VISIBLE
                    }
                    binding.fifthInputLayout.hint = if (a.isRequired) {
                        a.attributeUILabel?.let {
                            appendRedStar(it)
                        }
                    } else a.attributeUILabel
                    binding.fifthInput.setText(profile.centraMeeting?.hostCode)
                    if (a.size > 0) {
                        binding.fifthInputLayout.counterMaxLength = a.size
                        binding.fifthInput.filters =
                            arrayOf<InputFilter>(InputFilter.LengthFilter(a.size))
                    }
                } else {
                    if (binding.fifthGroup.visibility != View.GONE) {
                        binding.fifthGroup.visibility = View.GONE
                    }
                }
            }
            // The instructions use secondInput, inside fourthGroup.
            instructionsAttribute?.let { a: ProfileApiParser.Section.Attribute ->
                if (a.canEdit) {
                    if (binding.fourthGroup.visibility != View.VISIBLE) {
                        binding.fourthGroup.visibility = View.VISIBLE
                    }
                    binding.secondInputLayout.hint = if (a.isRequired) {
                        a.attributeUILabel?.let {
                            appendRedStar(it)
                        }
                    } else a.attributeUILabel
                    binding.secondInput.setText(profile.centraMeeting?.callInstructions)
                    if (a.size > 0) {
                        binding.secondInputLayout.counterMaxLength = a.size
                        binding.secondInput.filters =
                            arrayOf<InputFilter>(InputFilter.LengthFilter(a.size))
                    }
                } else {
                    if (binding.fourthGroup.visibility != View.GONE) {
                        binding.fourthGroup.visibility = View.GONE
                    }
                }
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned only here and is not cleared in onDestroyView; the menu callback and
        // saveProfile read it.
        binding = FormFieldsBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resetActivityLayout()
    }

    companion object {

        const val ADD_FLOW = "ADD_FLOW"

        /**
         * The only place ADD_FLOW is written; the flag reaches the title through formatTitle in
         * onViewCreated.
         */
        fun newInstance(addFlow: Boolean): ProfileEditFragment {
            return ProfileEditFragment().apply {
                arguments = Bundle().apply { putBoolean(ADD_FLOW, addFlow) }
            }
        }

    }
}
