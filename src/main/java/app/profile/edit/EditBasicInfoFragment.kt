/*
 * Lets the user edit a person's first, middle and last names and manager, then submit the changes.
 * onViewCreated adds the update menu, registers the manager picker result listener, and passes the
 * person from the parent's shared view model into this fragment's own edit view model. That
 * model's person LiveData then drives the binding. Each field is shown only when its attribute can
 * be edited, and typing writes trimmed text into formState. Update validates the form, sends the
 * request through the shared model and observes its status; on success it applies the returned
 * sections there and navigates back.
 */
package app.profile.edit

import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.R
import app.base.SensorOrientationFragment
import app.binding2.ScrollFormBinding2
import app.core.addAfterTextChangedListener
import app.core.appendRedStar
import app.core.dismissSnackbar
import app.core.setChipText
import app.core.showErrorSnackbar
import app.core.showStatusMessage
import app.core.SabaViewModelProviders
import app.profile.lov.ProfileFieldLovFragment
import profile.picture.ProfilePictureFragment
import app.tracking.ScreenContract
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.profile.data.ProfileACLModel
import com.garrinix.screens.profile.data.ProfileApiParser
import com.garrinix.screens.profile.data.ProfileFieldLovModel
import com.garrinix.screens.profile.data.ProfileUpdateRequestModel
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.replaceFragmentWithDefaultBackStack
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import javax.inject.Inject
import profile.ProfileEditViewModel as ProfileViewModel

class EditBasicInfoFragment : SensorOrientationFragment(true), ScreenContract {

    companion object {
        fun newInstance(): EditBasicInfoFragment {
            return EditBasicInfoFragment()
        }
    }

    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is null outside that
     * span.
     */
    private var binding: ScrollFormBinding2? = null
    /**
     * Non-null accessor for use while the view exists; reading it after onDestroyView throws a
     * NullPointerException.
     */
    private val bindingOf
        get() = binding!!

    /**
     * Must be injected before either lazy view model below is first read in onViewCreated, or the
     * lateinit read throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the parent fragment, so it is shared with the parent and outlives this form. The
     * `!!` throws if this fragment is not nested in a parent.
     */
    private val basicInfoViewModel by lazy { createBasicInfoViewModel() }
    private fun createBasicInfoViewModel(): ProfileViewModel {
        return SabaViewModelProviders.getViewModel(parentFragment!!, viewModelFactory, ProfileViewModel::class.java)
    }

    /**
     * Scoped to this fragment, so it holds form state only for this edit screen.
     */
    private val profileViewModel by lazy { createProfileViewModel() }
    private fun createProfileViewModel(): ProfileEditViewModel {
        return SabaViewModelProviders.getViewModel(this, viewModelFactory, ProfileEditViewModel::class.java)
    }

    /**
     * Runs for each person emitted by profileViewModel and rebinds the picture, the three name
     * fields and the manager row from that model's attributes and formState.
     */
    private fun bindPersonInfo(personInfo: ProfileACLModel.Person) {
        bindProfileImage(personInfo)

        bindingOf.profileImage.setOnClickListener {
            // Without an id there is nothing to open, so the tap is ignored.
            val userId = personInfo.id ?: return@setOnClickListener

            val manager = fragmentManager
            val pictureFragment = ProfilePictureFragment.newInstance(userId)
            // The target is this form, which shares the picture screen's fragment manager (a
            // target in another manager is refused); the parent is its view model's owner.
            pictureFragment.setTargetFragment(this, 0)
            manager!!.replaceFragmentWithDefaultBackStack(pictureFragment)
        }

        // A null attribute leaves its row's group in whatever visibility the layout gives it.
        val firstNameAttribute = profileViewModel.firstNameAttribute
        if (firstNameAttribute != null) {
            bindAttributeField(
                firstNameAttribute,
                bindingOf.firstInputLayout,
                bindingOf.firstInput,
                strValue = profileViewModel.formState?.firstName,
                bindingOf.headerGroup,
                strKey = "fname"
            )
        }

        val middleNameAttribute = profileViewModel.middleNameAttribute
        if (middleNameAttribute != null) {
            bindAttributeField(
                middleNameAttribute,
                bindingOf.secondInputLayout,
                bindingOf.secondInput,
                strValue = profileViewModel.formState?.middleName,
                bindingOf.sectionGroup,
                strKey = "mname"
            )
        }

        val lastNameAttribute = profileViewModel.lastNameAttribute
        if (lastNameAttribute != null) {
            bindAttributeField(
                lastNameAttribute,
                bindingOf.thirdInputLayout,
                bindingOf.thirdInput,
                strValue = profileViewModel.formState?.lastName,
                bindingOf.detailGroup,
                strKey = "lname"
            )
        }

        // The footer group holds the manager label, chip and picker trigger. It is shown only when
        // the attribute is editable, and the row and chip both open the picker.
        val managerAttribute = profileViewModel.managerAttribute
        if (managerAttribute != null) {
            if (managerAttribute.canEdit) {
                if (bindingOf.footerGroup.visibility != View.VISIBLE) {
                    bindingOf.footerGroup.visibility = View.VISIBLE
                }

                bindingOf.titleText.text = if (managerAttribute.isRequired) {
                    profileViewModel.formState?.managerUILabel?.appendRedStar()
                } else {
                    profileViewModel.formState?.managerUILabel
                }

                bindingOf.statusChip.setChipText(profileViewModel.formState?.managerName)

                bindingOf.separatorView.setOnClickListener {
                    openManagerPicker()
                }

                bindingOf.statusChip.setOnCloseIconClickListener {
                    // Clearing stores empty strings, not null, in both name and ID, so the form
                    // then holds an explicitly removed manager.
                    profileViewModel.formState?.managerName = ""
                    profileViewModel.formState?.managerID = ""

                    bindingOf.statusChip.visibility = View.GONE
                    bindingOf.statusChip.text = ""
                }

                bindingOf.statusChip.setOnClickListener {
                    openManagerPicker()
                }

            } else {
                if (bindingOf.footerGroup.visibility != View.GONE) {
                    bindingOf.footerGroup.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The search URL keeps its %s placeholder for the picker to fill and asks for page 0 with 20
     * rows. The "search_manager" key must match the one registerPickerResultListener listens on.
     */
    private fun openManagerPicker() {
        fragmentManager!!.replaceFragmentWithDefaultBackStack(
            ProfileFieldLovFragment.newInstance(
                "/Acme/api/platform/globalsearch/picker/InternalPersonManagerFullNamePicker?action=meta&searchValue=%s&pageSize=20&pageNo=0",
                profileViewModel.managerAttribute?.attributeUILabel ?: "",
                "search_manager"
            )
        )
    }

    /**
     * Loads with the thumbnail as both placeholder and error image, so the view is never left
     * blank.
     */
    private fun loadProfileImage(url: String) {
        Picasso.get()
            .load(url)
            .placeholder(R.drawable.thumbnail)
            .error(R.drawable.thumbnail)
            .into(
                bindingOf.profileImage,
                object : Callback {
                    override fun onSuccess() {
                        // The callbacks use safe calls on binding, so a load that finishes after
                        // onDestroyView does nothing.
                        binding?.profileImage?.isClickable = true
                    }

                    override fun onError(e: Exception) {
                        binding?.profileImage?.isClickable = true

                        binding?.root?.showStatusMessage(
                            AppContext.getContext()
                                .getString(R.string.profilePictureLoadingError),
                            isSuccess = false
                        )
                    }
                })
    }

    /**
     * Listens on the activity's fragment manager, where the picker result for "search_manager" is
     * posted. Tying it to viewLifecycleOwner removes the listener when the view is destroyed.
     */
    private fun registerPickerResultListener() {
        activity?.supportFragmentManager?.setFragmentResultListener(
            "search_manager",
            viewLifecycleOwner
        ) { _, result ->
            if (result.containsKey("selected_items")) {
                // API 33 and later use the typed getParcelable; older versions use the untyped
                // overload. A missing or null item leaves the manager unchanged.
                val selectedItem: ProfileFieldLovModel.Item?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    selectedItem = result.getParcelable(
                        "selected_items",
                        ProfileFieldLovModel.Item::class.java
                    )
                } else {
                    selectedItem =
                        result.getParcelable<ProfileFieldLovModel.Item>("selected_items")
                }

                selectedItem?.let {
                    profileViewModel.setSelectedItem(selectedItem)
                }
            }
        }
    }

    /**
     * If the shared message has no value yet, the person's pictureUrl is loaded. Otherwise the
     * observer below receives the stored value at once, as LiveData does, and loads that newer URL
     * instead.
     */
    private fun bindProfileImage(personInfo: ProfileACLModel.Person) {
        if (basicInfoViewModel.message.value == null) {
            val pictureUrl = personInfo.pictureUrl
            if (pictureUrl != null) {
                loadProfileImage(pictureUrl)
            }
        }

        // Each new picture URL marks job info as hidden; that flag is later passed to
        // applySections after an update.
        basicInfoViewModel.message.observe(
            viewLifecycleOwner
        ) { pictureUrl ->
            profileViewModel.isJobInfoHidden = true

            loadProfileImage(pictureUrl)
        }
    }

    /**
     * Copies the person and job info from the parent's profile into the edit model, then observes
     * the edit model's person to bind the form.
     */
    private fun loadProfile() {
        val basicProfile = basicInfoViewModel.profile.value
        val person = basicProfile?.person
        if (person != null) {
            val message = person.sectionDetail?.sectionTitle

            if (message != null) {
                showSnackbarMessage(
                    AppContext.getContext()
                        .getString(R.string.l0_long_profile_single_section_retrieval_error) + " " + message,
                    true
                )
            } else {

                showSnackbarMessage(
                    AppContext.getContext()
                        .getString(R.string.l0_long_profile_single_section_retrieval_error) + " " +
                            AppContext.getContext().getString(R.string.l0_short_profile_basic_info),
                    true
                )
            }

            // Skipped when the parent has no profile or person, in which case the form binds only
            // when profileViewModel.person emits.
            profileViewModel.loadPerson(
                person,
                basicInfoViewModel.profile.value?.jobInfo
            )
        }

        // Observed with viewLifecycleOwner so the binding callback stops once the view is
        // destroyed.
        profileViewModel.person.observe(
            viewLifecycleOwner
        ) { person ->
            bindPersonInfo(person)
        }
    }

    /**
     * Shows or hides one name row by the attribute's canEdit flag. strKey selects which formState
     * name the listener updates: "fname", "mname" or "lname"; any other key is ignored.
     */
    private fun bindAttributeField(
        sectionAttribute: ProfileApiParser.Section.Attribute,
        inputLayout: TextInputLayout,
        inputField: TextInputEditText,
        strValue: String?,
        groupToHide: Group,
        strKey: String
    ) {
        if (sectionAttribute.canEdit) {
            if (groupToHide.visibility != View.VISIBLE) {
                groupToHide.visibility = View.VISIBLE
            }

            inputLayout.hint =
                if (sectionAttribute.isRequired) {
                    sectionAttribute.attributeUILabel?.appendRedStar()
                } else {
                    sectionAttribute.attributeUILabel
                }

            // A positive size caps input length; for example, size 40 stops typing at 40
            // characters. Zero or negative sizes add no filter.
            if (sectionAttribute.size > 0) {
                inputField.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(sectionAttribute.size))
            }

            // Values are stored trimmed, so typing " Ann " stores "Ann" while the field still
            // shows the spaces.
            inputField.addAfterTextChangedListener { text: String ->
                when (strKey) {
                    "fname" -> {
                        profileViewModel.formState?.firstName = text.trim()
                    }

                    "mname" -> {
                        profileViewModel.formState?.middleName = text.trim()
                    }

                    "lname" -> {
                        profileViewModel.formState?.lastName = text.trim()
                    }

                    else -> {

                    }
                }
            }

            try {
                inputField.setText(strValue)
            } catch (e: Exception) {

            }
        } else {
            if (groupToHide.visibility != View.GONE) {
                groupToHide.visibility = View.GONE
            }
        }
    }

    /**
     * Tied to viewLifecycleOwner at RESUMED, the menu appears only while the view is resumed and
     * is removed when the view is destroyed.
     */
    private fun setupMenu() {
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_update, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.updateBtn -> {
                        // Clears any earlier snackbar so an old message does not stay up over the
                        // new result.
                        bindingOf.root.dismissSnackbar()

                        if (AppshellConfiguration.getInstance()
                                .isNetworkConnectedWithContext()
                        ) {
                            submitProfileUpdate()
                        } else {
                            showMessage(getString(R.string.message_no_network))
                        }

                        // Returning true marks the update item as handled; other items return
                        // false and are passed on.
                        return true
                    }

                    else -> {

                    }
                }
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Stops with an error snackbar if the form fails validation. Otherwise it sends the update and
     * reacts to each status the returned LiveData emits.
     */
    private fun submitProfileUpdate() {
        if (!profileViewModel.isValid()) {
            bindingOf.root.showErrorSnackbar(
                AppContext.getContext().getString(R.string.profile_snackbar_error_for_validation)
            )

            return
        }

        // A missing user id is sent as an empty owner id.
        basicInfoViewModel.updateProfile(
            ProfileUpdateRequestModel(
                ProfileUpdateRequestModel.Owner(
                    basicInfoViewModel.userId.value ?: ""
                ),
                profileViewModel.buildElements()
            ),
            profileViewModel.getSectionNames()
        ).observe(this) { resource ->
            when (resource.state) {
                // The progress dialog is hidden only on success here; the error branch leaves it
                // to showError.
                Status.LOADING -> {
                    showDefaultProgress()
                }

                Status.SUCCESS -> {
                    bindingOf.root.showStatusMessage(
                        AppContext.getContext()
                            .getString(R.string.l0_short_profile_updated_successfully),
                        isSuccess = true
                    )

                    // Pushes the server's result into the shared parent model, limited to the
                    // editable sections, so the parent reflects the update after navigating back.
                    basicInfoViewModel.applySections(
                        resource.value,
                        profileViewModel.getEditableSectionNames(),
                        profileViewModel.isJobInfoHidden
                    )

                    hideProgressDialogOnUi()

                    // Leaves the form through the back dispatcher only after the shared model has
                    // been updated.
                    requireActivity().onBackPressedDispatcher
                        .onBackPressed()
                }

                Status.ERROR -> {
                    showError(resource.info, null)
                }
            }
        }
    }

    /**
     * Menu and listener registration need viewLifecycleOwner, which exists only from this point
     * on. loadProfile runs last so its observers bind into a ready view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupMenu()
        registerPickerResultListener()

        selectMenuItem(R.drawable.menu_profile)

        loadProfile()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ScrollFormBinding2.inflate(
            inflater, container, false
        )

        return bindingOf.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        unlockAppshellThemeAndOrientation()

        // Dropping the binding releases the destroyed view's references; anything still running
        // after this must use binding rather than bindingOf.
        binding = null
    }
}
