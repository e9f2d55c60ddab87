/*
 * Adds or edits one language entry of a user profile. It reads the language section's field rules
 * from the parent's profile view model, has its own editor view model load the entry named by the
 * optional item id, and rebinds four picker chips and a notes field each time the editor's live
 * data emits. A picker result comes back through one of two activity-level result listeners and
 * goes to the field named by selectedLanguageKey. Submit validates the form, sends a
 * LanguageElement update, merges the response into the shared view model and navigates back.
 */
package profile.language

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.base.SensorOrientationFragment
import app.binding2.ChecklistFormBinding
import app.core.SabaViewModelProviders
import app.core.addAfterTextChangedListener
import app.core.appendRedStar
import app.core.hideKeyboard
import app.core.setChipText
import app.core.showResultSnackbar
import app.core.showSnackbarWithOptions
import app.profile.lov.ProfileFieldLovFragment
import app.profile.lov.ProfileFieldLovFragment2
import app.tracking.ScreenContract
import com.google.android.material.chip.Chip
import com.garrinix.R
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.profile.data.ProfileApiParser
import com.garrinix.screens.profile.data.ProfileFieldLovModel
import com.garrinix.screens.profile.data.ProfileUpdateRequestModel
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import javax.inject.Inject
import profile.ProfileEditViewModel

class LanguageFragment :
    SensorOrientationFragment(true),
    ScreenContract {

    /**
     * Must be injected before onViewCreated, because both lazy view models read it on first
     * access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below assumes the view
     * is alive.
     */
    private var binding: ChecklistFormBinding? = null

    /**
     * Scoped to the parent fragment, so the parent's profile and user id are visible here;
     * parentFragment!! throws if this fragment is not nested.
     */
    private val sharedViewModel: ProfileEditViewModel by lazy {
        SabaViewModelProviders.getViewModel(parentFragment!!, viewModelFactory, ProfileEditViewModel::class.java)
    }

    /**
     * Scoped to this fragment, so editor state lives as long as this fragment and not the parent.
     */
    private val languageViewModel: LanguageEditorViewModel by lazy {
        SabaViewModelProviders.getViewModel(this, viewModelFactory, LanguageEditorViewModel::class.java)
    }

    /**
     * Null when the fragment was created without an id; that selects the add heading and leaves
     * the language chip editable.
     */
    private val itemId: String? by lazy {
        arguments?.getString("item_id")
    }

    companion object Factory {
        fun newInstance(itemID: String?): LanguageFragment =
            LanguageFragment().apply {
                // Stored under "item_id", the same key itemId reads back.
                arguments = Bundle().apply { putString("item_id", itemID) }
            }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Both result listeners are registered before any picker can be opened, and they are bound
        // to the view lifecycle so they are dropped with the view.
        setupMenu()
        registerLanguageListener()
        registerSearchResultListener()
        selectMenuItem(R.drawable.menu_profile)
        observeLanguageAcl()
    }

    /**
     * Reads the profile value once rather than observing it; if the profile or its language
     * section is still null, no heading is shown and nothing is loaded, but the observer below is
     * still registered.
     */
    private fun observeLanguageAcl() {
        // logic to get the LanguageSection ACL from shared view model
        val aclModel = sharedViewModel.profile.value
        val languageSectionData = aclModel?.let { it.languageSection }

        if (languageSectionData != null) {
            val sectionTitle = languageSectionData.sectionDetail?.sectionTitle
            // With itemId "7" and section title "Languages", the snackbar reads the edit heading
            // followed by "Languages"; with no title, the Language string is used instead.
            val header =
                if (itemId != null) {
                    AppContext.getContext().getString(R.string.field_edit_heading2)
                } else {
                    AppContext.getContext().getString(R.string.field_add_heading2)
                }

            if (sectionTitle != null) {
                showSnackbarMessage("$header $sectionTitle", true)
            } else {
                val languageLabel = AppContext.getContext().getString(R.string.Language)
                showSnackbarMessage("$header $languageLabel", true)
            }

            languageViewModel.loadLanguage(languageSectionData, itemId)
        }

        // UI binding when LanguageSection ACL arrives
        languageViewModel.languageLiveData.observe(
            viewLifecycleOwner,
        ) {
            bindAttributes()
        }
    }

    private fun bindAttributes() {
        // An attribute that is null leaves its row exactly as inflated.
        languageViewModel.languageAttribute?.let {
            val chip = binding!!.chip
            val label = binding!!.textView
            val container = binding!!.view
            val lang: String? = languageViewModel.uiModel?.lagName
            val strId = itemId
            // Null or blank itemId gives false, so the chip stays editable; "42" gives true, so
            // the language of an existing entry cannot be changed.
            val shouldDisable = !(strId?.isBlank() ?: true)

            bindChipAttribute(
                sectionAttribute = it,
                chipView = chip,
                lblView = label,
                containerVw = container,
                strValue = lang,
                group = binding!!.group,
                strKey = "language",
                shouldDisable = shouldDisable,
            )
        }

        languageViewModel.speakingLevelAttribute?.let {
            val chip = binding!!.chip1
            val label = binding!!.textView1
            val container = binding!!.view1
            val lang: String? = languageViewModel.uiModel?.speakName

            bindChipAttribute(
                sectionAttribute = it,
                chipView = chip,
                lblView = label,
                containerVw = container,
                strValue = lang,
                group = binding!!.group2,
                strKey = "speaking_level",
                shouldDisable = false,
            )
        }

        languageViewModel.readingLevelAttribute?.let {
            val chip = binding!!.chip2
            val label = binding!!.textView2
            val container = binding!!.view2
            val lang: String? = languageViewModel.uiModel?.readName

            bindChipAttribute(
                sectionAttribute = it,
                chipView = chip,
                lblView = label,
                containerVw = container,
                strValue = lang,
                group = binding!!.group3,
                strKey = "reading_level",
                shouldDisable = false,
            )
        }

        languageViewModel.writingLevelAttribute?.let {
            val chip = binding!!.chip3
            val label = binding!!.textView3
            val container = binding!!.view3
            val lang: String? = languageViewModel.uiModel?.writeName

            bindChipAttribute(
                sectionAttribute = it,
                chipView = chip,
                lblView = label,
                containerVw = container,
                strValue = lang,
                group = binding!!.group4,
                strKey = "writing_level",
                shouldDisable = false,
            )
        }

        // notes edit text view
        languageViewModel.notesAttribute?.let {
            // Notes follow the same canEdit and required rules as the chips, but use a text field
            // instead of a picker.
            if (it.canEdit) {
                if (binding!!.group1.visibility != View.VISIBLE) {
                    binding!!.group1.visibility = View.VISIBLE
                }

                binding!!.textInputLayout.let { til ->
                    til.hint =
                        if (it.isRequired) {
                            it.attributeUILabel?.appendRedStar()
                        } else {
                            it.attributeUILabel
                        }

                    // A positive size sets both the counter limit and a hard input filter, so size
                    // 50 stops typing at 50 characters; zero or a negative size turns the counter
                    // off and sets no limit.
                    if (it.size > 0) {
                        til.counterMaxLength = it.size
                        binding!!.textInput
                            .let { et ->
                                et.filters = arrayOf(InputFilter.LengthFilter(it.size))
                            }
                    } else {
                        til.isCounterEnabled = false
                    }
                }

                // Keeps uiModel.notes in sync with the field, storing the text without leading and
                // trailing whitespace.
                binding!!.textInput.addAfterTextChangedListener { text ->
                    languageViewModel.uiModel.notes = text.trim()
                }

                // Any exception from setting the stored notes is swallowed, so the rest of binding
                // is not interrupted.
                try {
                    binding!!.textInput.setText(languageViewModel.uiModel.notes)
                } catch (_: Exception) {
                }
            } else if (binding!!.group1.visibility != View.GONE) {
                binding!!.group1.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the row only when the attribute can be edited, adds a red star to the label when it is
     * required, shows the current value, then either locks the chip or wires it to the picker and
     * the clear action.
     */
    private fun bindChipAttribute(
        sectionAttribute: ProfileApiParser.Section.Attribute,
        chipView: Chip,
        lblView: AppCompatTextView,
        containerVw: View,
        strValue: String?,
        group: Group,
        strKey: String,
        shouldDisable: Boolean,
    ) {
        if (sectionAttribute.canEdit) {
            if (group.visibility != View.VISIBLE) {
                group.visibility = View.VISIBLE
            }

            lblView.text =
                if (sectionAttribute.isRequired) {
                    sectionAttribute.attributeUILabel?.appendRedStar()
                } else {
                    sectionAttribute.attributeUILabel
                }

            chipView.setChipText(strValue)

            // A locked chip has no close icon, grey text and no listeners, so neither the chip nor
            // its container opens a picker.
            if (shouldDisable) {
                chipView.let {
                    it.isEnabled = false
                    it.closeIcon = null
                    it.setTextColor(Color.LTGRAY)
                }
            } else {
                // The current value is read at click time, so the picker preselects whatever was
                // last chosen.
                containerVw.setOnClickListener {
                    openPicker(sectionAttribute.lovId, strKey, sectionAttribute.attributeUILabel, languageViewModel.getFieldValue(strKey))
                }
                // Clearing empties both the view model field and the visible chip text.
                chipView.setOnCloseIconClickListener {
                    languageViewModel.clearField(strKey)
                    chipView.setChipText("")
                }
                chipView.setOnClickListener {
                    openPicker(sectionAttribute.lovId, strKey, sectionAttribute.attributeUILabel, languageViewModel.getFieldValue(strKey))
                }
            }
        } else if (group.visibility != View.GONE) {
            group.visibility = View.GONE
        }
    }

    /**
     * The "language" key opens a paged search picker that reports under "search_request". Every
     * other key opens a single-select list picker for lovID that reports under
     * "lang_selection_request", with selectedID preselected.
     */
    private fun openPicker(
        lovID: String?,
        keyName: String?,
        title: String?,
        selectedID: String?,
    ) {
        val isLanguage = keyName == "language"

        // Both result listeners read this key to choose the field to update, so it must be set
        // before the picker opens; a null key is stored as "".
        languageViewModel.selectedLanguageKey = keyName ?: ""

        val fragment =
            if (isLanguage) {
                ProfileFieldLovFragment.newInstance(
                    "/Saba/api/platform/globalsearch/picker/Language?action=meta&searchValue=%s&pageSize=20&pageNo=0",
                    title ?: "",
                    "search_request",
                )
            } else {
                ProfileFieldLovFragment2.newSingleSelectInstance(
                    title ?: "",
                    "/Saba/api/people/getLovList/$lovID",
                    "lang_selection_request",
                    selectedID,
                )
            }

        // Added to the back stack, so going back from the picker returns to this form.
        FragmentUtils.replaceFragmentWithDefaultBackStack(
            fragmentManager!!,
            fragment,
        )
    }

    private fun registerSearchResultListener() {
        // Registered on the activity's fragment manager, which receives results under
        // "search_request". The bundle key here is "selected_items" in lower case, while the other
        // listener reads "SELECTED_ITEMS".
        activity?.supportFragmentManager?.setFragmentResultListener(
            "search_request",
            viewLifecycleOwner,
        ) { _, bundle ->
            if (bundle.containsKey("selected_items")) {
                val selectedItem =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable(
                            "selected_items",
                            ProfileFieldLovModel.Item::class.java,
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<ProfileFieldLovModel.Item>("selected_items")
                    }

                // A missing or null item leaves every field unchanged.
                selectedItem?.let { item ->
                    languageViewModel.setFieldFromItem(languageViewModel.selectedLanguageKey, item)
                }
            }
        }
    }

    private fun registerLanguageListener() {
        // Same handling as the search listener, but for list-picker results under
        // "lang_selection_request".
        activity?.supportFragmentManager?.setFragmentResultListener(
            "lang_selection_request",
            viewLifecycleOwner,
        ) { _, bundle ->
            if (bundle.containsKey("SELECTED_ITEMS")) {
                val selectedItem =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable(
                            "SELECTED_ITEMS",
                            ProfileFieldLovModel.Item::class.java,
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<ProfileFieldLovModel.Item>("SELECTED_ITEMS")
                    }

                selectedItem?.let { item ->
                    languageViewModel.setFieldFromItem(languageViewModel.selectedLanguageKey, item)
                }
            }
        }
    }

    /**
     * The menu provider is tied to viewLifecycleOwner in the RESUMED state, so the submit item
     * shows only while this screen is resumed and is removed with the view.
     */
    private fun setupMenu() {
        val menuProvider =
            object : MenuProvider {
                override fun onCreateMenu(
                    menu: Menu,
                    menuInflater: MenuInflater,
                ) {
                    menuInflater.inflate(R.menu.menu_add, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
                    when (menuItem.itemId) {
                        R.id.submit -> {
                            binding!!.root.hideKeyboard()
                            // Without a connection, nothing is validated or sent and only an error
                            // is shown.
                            if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
                                saveLanguages()
                            } else {
                                showError(getString(R.string.no_connection_error))
                            }
                            // Returning true marks the submit click as handled; other items return
                            // false and are left to other handlers.
                            true
                        }

                        else -> false
                    }
            }
        requireActivity().addMenuProvider(
            menuProvider,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )
    }

    /**
     * Invalid input stops the save with a snackbar before any request is built.
     */
    private fun saveLanguages() {
        if (!languageViewModel.isValid()) {
            binding!!.root.showSnackbarWithOptions(AppContext.getContext().getString(R.string.field_error))
            return
        }

        val requestModel =
            ProfileUpdateRequestModel(
                owner = ProfileUpdateRequestModel.Owner(id = sharedViewModel.userId.value ?: ""),
                elements = languageViewModel.toUpdateElements(),
            )

        sharedViewModel
            .updateProfile(
                profileUpdateRequestModel = requestModel,
                sections = ArrayList<String>().apply { add("LanguageElement") },
            ).observe(
                this,
            ) {
                // LOADING shows progress. SUCCESS reports success, merges the returned value,
                // hides progress and goes back. ERROR shows the returned info as a notification.
                when (it.state) {
                    Status.LOADING -> {
                        showDefaultProgress()
                    }

                    Status.SUCCESS -> {
                        binding!!.root.showResultSnackbar(AppContext.getContext().getString(R.string.field_success), isSuccess = true)
                        // Merging the response keeps the parent's profile in step with the server
                        // before this screen closes.
                        sharedViewModel.applySections(it.value, ArrayList<String>().apply { add("LanguageElement") })
                        hideProgressDialogOnUi()
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }

                    Status.ERROR -> {
                        showNotificationWithBoolean(it.info, null, true)
                    }
                }
            }
    }

    override fun onStart() {
        super.onStart()
        // Resets activity state each time the fragment becomes visible.
        resetActivityState()
    }

    override fun onStop() {
        super.onStop()
        // Restores the toolbar whenever the fragment stops being visible.
        resetToolbar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resetActivityLayout()
        // Cleared so the fragment holds no view references after its view is destroyed.
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Not attached to the container here; the fragment manager attaches the returned root.
        binding = ChecklistFormBinding.inflate(inflater, container, false)
        return binding!!.root
    }
}
