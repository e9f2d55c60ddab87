/*
 * Shows a form for adding or editing one instant messenger entry of a profile, then saves it
 * through the parent fragment's profile view model. When the view is created, the fragment
 * registers a listener for list-selection results and reads the profile the parent has already
 * loaded. It asks ImInfoViewModel to load the entry named by the IM_ID argument, then binds the
 * form each time imInfoLiveData emits. Form widgets write straight into imViewModel.formData, and
 * the type is picked on a separate list screen whose result returns under "selection_request". On
 * success, saving applies the returned sections to the parent and navigates back.
 */
package app.model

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
import app.base.SensorOrientationFragment
import app.binding2.FormRowBinding
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.core.addAfterTextChangedListener
import app.core.appendRedStar
import app.core.hideKeyboard
import app.core.setChipText
import app.core.showResultSnackbar
import app.core.showSnackbar
import app.tracking.ScreenContract
import app.profile.lov.ProfileFieldLovFragment2
import com.garrinix.R
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.profile.data.ProfileACLModel
import com.garrinix.screens.profile.data.ProfileFieldLovModel
import com.garrinix.screens.profile.data.ProfileUpdateRequestModel
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.ThemeUtil
import com.garrinix.util.replaceFragmentWithDefaultBackStack
import javax.inject.Inject
import profile.ProfileEditViewModel

class InstantMessengerFragment : SensorOrientationFragment(true), ScreenContract {
    private var _binding: FormRowBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * this getter throws.
     */
    private  val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the parent fragment, so profile and userId are shared with it; this throws if the
     * fragment has no parent.
     */
    private val profileViewModel: ProfileEditViewModel by lazy {
        SabaViewModelProviders.getViewModel(
            parentFragment!!, viewModelFactory, ProfileEditViewModel::class.java
        )
    }

    /**
     * Scoped to this fragment; it owns the form data and the per-attribute edit rules.
     */
    private val imViewModel: ImInfoViewModel by lazy {
        SabaViewModelProviders.getViewModel(
            this, viewModelFactory, ImInfoViewModel::class.java
        )
    }

    /**
     * Null means a new entry; observeProfile uses this to choose between the add and edit message
     * strings.
     */
    private val imId: String? by lazy { arguments?.getString("IM_ID") }

    override fun onStart() {
        super.onStart()
        resetActivityState()
    }

    override fun onStop() {
        super.onStop()
        resetToolbar()
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupMenu()
        // The listener is tied to viewLifecycleOwner, so it is dropped when the view is destroyed
        // and re-registered on the next view.
        registerSelectionListener()
        selectMenuItem(R.drawable.menu_profile)
        observeProfile()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FormRowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resetActivityLayout()
        // Cleared after super so the view is not held once it is destroyed.
        _binding = null
    }

    /**
     * Each of the three attributes is handled on its own: a null config leaves its widget
     * untouched, canEdit false hides it, and isRequired adds a red star to its label.
     */
    private fun bindSection(imSectionInfo: ProfileACLModel.InstantMessageSection) {
        imViewModel.typeAttribute?.let { typeConfig ->
            if (typeConfig.canEdit) {
                binding.group.let { if (it.visibility != View.VISIBLE) it.visibility = View.VISIBLE }
                binding.labelText.text = (if (typeConfig.isRequired) imSectionInfo.imTypeNameUiLabel?.appendRedStar() else imSectionInfo.imTypeNameUiLabel)
                binding.chip.setChipText(imViewModel.formData?.imTypeName)

                binding.divider.setOnClickListener {
                    openLovSelection(
                        typeConfig.lovId,
                        "im_type",
                        imSectionInfo.imTypeNameUiLabel,
                        imViewModel.formData?.imTypeID
                    )
                }

                // Clearing stores empty strings rather than null for both the name and the ID.
                binding.chip.setOnCloseIconClickListener {
                    imViewModel.formData?.apply {
                        imTypeName = ""
                        imTypeID = ""
                    }
                    binding.chip.visibility = View.GONE
                    binding.chip.text = ""
                }

                binding.chip.setOnClickListener {
                    openLovSelection(
                        typeConfig.lovId,
                        "im_type",
                        imSectionInfo.imTypeNameUiLabel,
                        imViewModel.formData?.imTypeID
                    )
                }
            } else {
                binding.group.visibility = View.GONE
            }
        }
        imViewModel.aliasAttribute?.let { alias ->
            if (alias.canEdit) {
                binding.inputTextLayout.let { if (it.visibility != View.VISIBLE) it.visibility = View.VISIBLE }
                binding.inputTextLayout.hint = if (alias.isRequired) imSectionInfo.imAliasUiLabel?.appendRedStar() else imSectionInfo.imAliasUiLabel
                // A size of 0 or less applies no length limit.
                if (alias.size > 0) {
                    binding.inputText.filters = arrayOf(InputFilter.LengthFilter(alias.size))
                }
                // The listener is attached before setText, so the initial text also passes through
                // it and is written back trimmed.
                binding.inputText.addAfterTextChangedListener{
                    imViewModel.formData?.imAlias =it.trim().toString()
                }
                binding.inputText.setText(imViewModel.formData?.imAlias)
            } else {
                binding.inputTextLayout.visibility = View.GONE
            }
        }

        imViewModel.flagsAttribute?.let { flag ->
            if (flag.canEdit) {
                binding.toggleSwitch.let {if (it.visibility != View.VISIBLE)   it.visibility = View.VISIBLE }
                binding.toggleSwitch.text = if (flag.isRequired) imSectionInfo.imFlagUiLabel?.appendRedStar() else imSectionInfo.imFlagUiLabel
                ThemeUtil.applySwitchTint(binding.toggleSwitch)

                // A null isPreferred shows as unchecked, but stays null in formData until the user
                // toggles the switch, because the listener is attached after this.
                binding.toggleSwitch.isChecked = imViewModel.formData?.isPreferred ?: false
                binding.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
                    imViewModel.formData?.isPreferred = isChecked
                }
            } else {
                binding.toggleSwitch.visibility = View.GONE
            }
        }
    }

    /**
     * imValue records which field is being chosen, so the result listener can pass the same key to
     * onLovSelected.
     */
    private fun openLovSelection(lovID: String?, keyName: String?, title: String?, selectedID: String?) {
        imViewModel.imValue = keyName ?: ""
        // The list screen replaces this fragment on the back stack and reports its pick under
        // "selection_request", the key registerSelectionListener listens on.
        fragmentManager!!.replaceFragmentWithDefaultBackStack(
            fragment = ProfileFieldLovFragment2.newSingleSelectInstance(
                fieldName = title ?: "",
                urlEndPoint = "/Saba/api/people/getLovList/$lovID",
                resultKey = "selection_request",
                idOrKey = selectedID
            )
        )
    }

    private fun registerSelectionListener() {
        activity?.supportFragmentManager?.setFragmentResultListener(
            "selection_request",
            viewLifecycleOwner
        ) { _, result ->
            if (result.containsKey("SELECTED_ITEMS")) {
                // API 33 and later use the typed getParcelable; older versions fall back to the
                // deprecated overload.
                @Suppress("DEPRECATION")
                val selectedItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.getParcelable(
                        "SELECTED_ITEMS",
                        ProfileFieldLovModel.Item::class.java
                    )
                } else {
                    result.getParcelable<ProfileFieldLovModel.Item>("SELECTED_ITEMS")
                }
                // A result with no SELECTED_ITEMS key, or with a null item, changes nothing.
                selectedItem?.let { item -> imViewModel.onLovSelected(imViewModel.imValue, item) }
            }
        }
    }

    /**
     * The profile value is read once, not observed; if it or its instant message section is null,
     * no snackbar is shown and nothing is loaded. For example, editing with a null title shows the
     * edit string, a space, then the instant_messenger string.
     */
    private fun observeProfile() {
        (profileViewModel.profile.value as ProfileACLModel?)?.let { profile ->
            profile.instantMessageSection?.let { section->
                section.sectionDetail?.sectionTitle.also {
                    val message = ((if (imId == null) AppContext.getContext().getString(R.string.error_add) else AppContext.getContext().getString(
                        R.string.error_edit)) + " " + (it ?: (AppContext.getContext().getString(R.string.instant_messenger))))
                    showSnackbarMessage(message, true)
                }
                imViewModel.loadInstantMessage(section, imId)
            }

        }

        // Expects every emission to be non-null, since each one rebinds the whole form.
        imViewModel.imInfoLiveData.observe(viewLifecycleOwner) { section ->
            bindSection(section!!)
        }
    }

    private fun setupMenu() {
        // Bound to the view lifecycle at RESUMED, so the save item appears only while this screen
        // is resumed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.save -> {
                        binding.root.hideKeyboard()

                        // When offline, only a message is shown, and the click is still reported
                        // as handled.
                        if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
                            saveInstantMessengers()
                        } else {
                            showMessage(getString(R.string.check_network_connectivity))
                        }
                        return true
                    }
                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun saveInstantMessengers() {
        // Nothing is sent while a required field is empty.
        if (!imViewModel.canSave()) {
            binding.root.showSnackbar(AppContext.getContext().getString(R.string.mandatory_field_missing))
            return
        }

        // A missing userId becomes an empty owner id.
        val updateRequest = ProfileUpdateRequestModel(
            owner = ProfileUpdateRequestModel.Owner(profileViewModel.userId.value ?: ""),
            elements = imViewModel.buildUpdateElements()
        )

        // "ImInfoElement" limits the update to the instant messenger section.
        profileViewModel
            .updateProfile(
                updateRequest, mutableListOf("ImInfoElement")
            )
            .observe(this) { result ->
            onSaveResult(result)
        }
    }

    /**
     * LOADING shows progress. SUCCESS merges the returned sections into the parent's model, so the
     * parent shows the change, then hides progress and goes back. ERROR shows the reported info.
     */
    private fun onSaveResult(resource: Resource2<ProfileACLModel>) {
        when (resource.state) {
            Status.LOADING -> showDefaultProgress()
            Status.SUCCESS -> {
                binding.root.showResultSnackbar(
                    AppContext.getContext().getString(R.string.personal_info_updated_successfully),
                    isSuccess = true
                )
                profileViewModel.applySections(
                    resource.value, mutableListOf("ImInfoElement")
                )
                hideProgressDialogOnUi()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            Status.ERROR -> {
                showNotificationWithBoolean(resource.info, null, true)
            }
        }
    }

    /**
     * The id is stored under IM_ID, the key that imId reads back.
     */
    companion object Factory {
        fun newInstance(imid: String?) = InstantMessengerFragment().apply {
            arguments = Bundle().apply {
                putString("IM_ID", imid)
            }
        }
    }
}
