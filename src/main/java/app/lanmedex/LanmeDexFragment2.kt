/*
 * Edits one profile section entry made of a job type, picked from a search list, and a free-text
 * description, then submits it as a profile update. The parent's ProfileEditViewModel supplies the
 * profile. onViewCreated passes the section element and the id argument to this fragment's
 * LanmeDexViewModel, which owns the draft and drives form binding through careerInterests. The job
 * type picker is ProfileFieldLovFragment, and its choice returns as an activity-level fragment
 * result keyed "search_request". The save menu item validates the draft, sends the update through
 * the parent view model, merges the result back on success and navigates back.
 */
package app.lanmedex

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
import app.binding2.FormBinding4
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.core.addAfterTextChangedListener
import app.core.appendRedStar
import app.core.setChipTextOrHide
import app.core.showSuccessSnackbar
import app.profile.lov.ProfileFieldLovFragment
import app.tracking.ScreenContract
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.profile.data.ProfileACLModel
import com.garrinix.screens.profile.data.ProfileACLModel.LanmeDexElement
import com.garrinix.screens.profile.data.ProfileFieldLovModel
import com.garrinix.screens.profile.data.ProfileUpdateRequestModel
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import javax.inject.Inject
import profile.ProfileEditViewModel

class LanmeDexFragment2 : SensorOrientationFragment(true), ScreenContract {

    private lateinit var binding: FormBinding4

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Same key that newInstance writes. A null id selects the Add title in onViewCreated;
     * otherwise the title is Edit.
     */
    private val lanmeDexId: String? by lazy {
        arguments?.getString("CAREER_INTEREST_ID")
    }

    /**
     * Scoped to the parent fragment, so profile data and the applied update are shared with the
     * screen that opened this one. It is lazy so viewModelFactory is injected before first use.
     */
    private val lanmeDexViewModel by lazy { obtainLanmeDexViewModel() }
    /**
     * Scoped to this fragment. It holds the draft, the selected picker field and the per-field
     * attribute rules.
     */
    private val editViewModel by lazy { obtainEditViewModel() }

    private fun obtainEditViewModel(): LanmeDexViewModel =
        SabaViewModelProviders.getViewModel(
            this,
            viewModelFactory,
            LanmeDexViewModel::class.java
        )


    private fun onLanmeDexChanged(item: LanmeDexElement?) {
        bindLanmeDex(item)
    }

    /**
     * The defaults target the job-type field. The url keeps its %s placeholder unfilled here.
     * idOrKey is stored before navigating so onSearchResult can route the returned item to the
     * right field.
     */
    private fun openSearchPicker(
        title: String,
        idOrKey: String = "job_type_id",
        url: String = "/Saba/api/platform/globalsearch/picker/JobType?action=meta&searchValue=%s&pageSize=20&pageNo=0",
    ) {
        editViewModel.selectedId = idOrKey

        val backStack = fragmentManager

        // "search_request" must match the key registered in registerSearchResultListener, or the
        // selection is never delivered.
        val fragment = ProfileFieldLovFragment.newInstance(url, title, "search_request")
        FragmentUtils.replaceFragmentWithDefaultBackStack(backStack!!, fragment)
    }

    private fun registerSearchResultListener() {
        // The listener is registered on the activity's fragment manager, so the picker must post
        // its result there. It is bound to viewLifecycleOwner and goes away with this view.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "search_request", viewLifecycleOwner, this::onSearchResult
        )
    }

    private fun onSearchResult(requestKey: String, data: Bundle) {
        if (data.containsKey("selected_items")) {
            // Android 13 added the typed getParcelable overload. Older versions fall back to the
            // deprecated untyped one.
            val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getParcelable("selected_items", ProfileFieldLovModel.Item::class.java)
            } else {
                data.getParcelable<ProfileFieldLovModel.Item>("selected_items")
            }
            // A missing or wrongly typed item is ignored, and the draft stays unchanged.
            item?.let {
                editViewModel.applyLovItem(editViewModel.selectedId, item)
            }
        }
    }

    private fun setupMenu() {
        // Bound to viewLifecycleOwner at RESUMED, so the save item exists only while this view is
        // resumed. It is removed without explicit cleanup.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.ec_menu_personal, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.savePersonal -> {
                        SnackbarHelper.hideKeyboard(binding.root)
                        if (AppshellConfiguration.instance.isNetworkConnectedWithContext()) {
                            onSaveClicked()
                        } else {
                            showMessage(getString(R.string.no_network_connection))
                        }
                        // Reports the item as handled even when offline, after showing the
                        // no-network message.
                        true
                    }

                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun onSaveClicked() {
        saveChanges()
    }

    /**
     * Runs on every careerInterests emission. A section is shown only when its attribute exists
     * and canEdit is true. With a null attribute, the group keeps its layout visibility.
     */
    private fun bindLanmeDex(item: LanmeDexElement?) {
        // Job type
        val jobTypeAttr = editViewModel.jobTypeAttribute
        jobTypeAttr?.let {
            if (it.canEdit) {
                binding.detailGroup.visibility = View.VISIBLE

                // Required fields get a red star appended to the label.
                binding.label.text =
                    if (it.isRequired) item?.displayNameUiLabel?.appendRedStar() else item?.displayNameUiLabel
                binding.chipView.setChipTextOrHide(editViewModel.draft?.jobTypeDisplayName)
                binding.separator.setOnClickListener { view -> onJobTypeClicked(item, view) }
                binding.chipView.setOnCloseIconClickListener {
                    onJobTypeCleared()
                }
                binding.chipView.setOnClickListener { view -> onJobValueClicked(item, view) }
            } else {
                binding.detailGroup.visibility = View.GONE
            }
        }

        // Description
        val descAttr = editViewModel.descriptionAttribute
        descAttr?.let {
            if (it.canEdit) {
                // Any exception while binding the description is swallowed, leaving the header
                // group partly configured.
                try {
                    binding.headerGroup.visibility = View.VISIBLE
                    binding.inputLayout.hint =
                        if (it.isRequired) item?.descriptionUiLabel?.appendRedStar() else item?.descriptionUiLabel
                    // A positive size both shows the counter and caps input. For example, a size
                    // of 200 stops typing at 200 characters. A size of zero or less disables the
                    // counter and adds no filter.
                    if (it.size > 0) {
                        binding.inputLayout.counterMaxLength = it.size
                        binding.inputField.filters = arrayOf(InputFilter.LengthFilter(it.size))
                    } else {
                        binding.inputLayout.isCounterEnabled = false
                    }
                    binding.inputField.addAfterTextChangedListener {
                        onDescriptionChanged(it)
                    }
                    binding.inputField.setText(editViewModel.draft?.description)
                } catch (e: Exception) {
                }
            } else {
                binding.headerGroup.visibility = View.GONE
            }
        }
    }

    private fun onJobTypeClicked(item: LanmeDexElement?, view: View?) {
        openSearchPicker(
            title = item?.displayNameUiLabel ?: ""
        )
    }

    /**
     * Clears both id and display name, so validation and the update request see no job type. The
     * chip is hidden directly rather than by rebinding.
     */
    private fun onJobTypeCleared() {
        editViewModel.draft?.jobTypeDisplayName = null
        editViewModel.draft?.jobTypeId = null
        binding.chipView.visibility = View.GONE
        binding.chipView.text = ""
    }

    private fun onJobValueClicked(
        item: LanmeDexElement?,
        view: View?,
    ) {
        openSearchPicker(
            title = item?.displayNameUiLabel ?: "",
        )
    }

    private fun onDescriptionChanged(it: String) {
        // The stored value is trimmed, so input of only spaces becomes an empty description.
        editViewModel.draft?.description = it.trim()
    }

    private fun saveChanges() {
        // An invalid draft only shows the mandatory-fields snackbar, and no request is sent.
        if (!editViewModel.isDraftValid()) {
            SnackbarHelper.showSnackbar(
                    binding.root,
                    AppContext.context.getString(R.string.fill_mandatory_fields),
                )
            return
        }
        // The owner id falls back to an empty string when the parent view model has no user id
        // yet.
        val requestModel = ProfileUpdateRequestModel(
            ProfileUpdateRequestModel.Owner(lanmeDexViewModel.userId.value ?: ""),
            editViewModel.buildUpdateElements()
        )

        // The same section name is passed to applySections on success, so the two lists must stay
        // in step.
        val updateResult = lanmeDexViewModel.updateProfile(requestModel, listOf("LanmeDexElement"))
        // Each save attaches a new observer to the returned LiveData, owned by the fragment rather
        // than its view.
        updateResult.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showDefaultProgress()
                }

                Status.SUCCESS -> {
                    binding.root.showSuccessSnackbar(
                        AppContext.context.getString(R.string.personal_profile_success_message),
                        dismissible = true,
                    )
                    // Assumes a successful result always carries data. It merges the updated
                    // section into the shared profile before popping back, so the previous screen
                    // shows the new values.
                    lanmeDexViewModel.applySections(it.data!!, listOf("LanmeDexElement"))
                    hideProgressDialogOnUi()
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }

                Status.ERROR -> {
                    showNotificationWithBoolean(it.message, null, true)
                }
            }
        }
    }

    /**
     * Throws if this fragment is hosted without a parent fragment.
     */
    private fun obtainLanmeDexViewModel(): ProfileEditViewModel =
        SabaViewModelProviders.getViewModel(
            parentFragment!!,
            viewModelFactory,
            ProfileEditViewModel::class.java
        )

    override fun onStart() {
        super.onStart()
        resetActivityState()

    }

    override fun onResume() {
        super.onResume()
        resetToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMenu()
        registerSearchResultListener()
        selectMenuItem(R.drawable.menu_profile)
        (lanmeDexViewModel.profile.value as? ProfileACLModel)?.let { profile ->
            profile.lanmeDexElement?.let { item ->
                val title =
                    if (lanmeDexId != null) AppContext.context.getString(R.string.edit) else AppContext.context.getString(R.string.add)
                // Builds the title from the verb and the section title, for example "Edit" and
                // "Skills" give "Edit Skills". Without a section title, the fallback title string
                // is used.
                val edtTitle =
                    item.sectionDetail?.sectionTitle?.let { "$title ${it}" }
                        ?: "$title ${AppContext.context.getString(R.string.career_intrest_title)}"

                showSnackbarMessage(edtTitle, true)

                // Hands the section element and the optional entry id to the edit view model,
                // which prepares the draft the form binds to.
                editViewModel.selectInterest(item, lanmeDexId)
            }
        }
        // Each emission rebinds the whole form through bindLanmeDex.
        editViewModel.careerInterests.observe(viewLifecycleOwner, this::onLanmeDexChanged)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FormBinding4.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resetActivityLayout()
    }

    companion object Factory {
        /**
         * A null id is stored as is, which opens the screen in add mode.
         */
        fun newInstance(lanmeDexId: String?): LanmeDexFragment2 {
            return LanmeDexFragment2().apply {
                arguments = Bundle().apply {
                    putString("CAREER_INTEREST_ID", lanmeDexId)
                }
            }
        }
    }
}
