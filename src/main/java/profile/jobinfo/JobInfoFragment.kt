/*
 * Edits the job information section of a profile: organization, job title type, job type and
 * business card title. Two view models cooperate: the ProfileEditViewModel scoped to the parent
 * fragment supplies the loaded profile and performs the update, while the EditJobInfoViewModel
 * scoped to this fragment holds the editable copy (editModel) and the field attributes. Each field
 * opens a picker fragment and gets its answer back as a fragment result. Before opening a picker,
 * the fragment stores the field's key in the view model so the result handler knows which field to
 * update. Saving validates the edit model, sends one request for the "JobInfo" element, and on
 * success navigates back.
 */
package profile.jobinfo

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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.SensorOrientationFragment
import app.binding2.CompetencyApproverBinding
import app.core.SabaViewModelProviders
import app.core.TextFormatter
import app.core.addAfterTextChangedListener
import app.core.hideSnackbar
import app.core.setChipText
import app.core.showSnackbar
import app.core.showSuccessSnackbar
import app.profile.lov.ProfileFieldLovFragment
import app.profile.lov.ProfileFieldLovFragment2
import app.tracking.ScreenContract
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.profile.R
import com.garrinix.screens.profile.data.ProfileACLModel
import com.garrinix.screens.profile.data.ProfileACLModel.JobInfo
import com.garrinix.screens.profile.data.ProfileApiParser
import com.garrinix.screens.profile.data.ProfileFieldLovModel
import com.garrinix.screens.profile.data.ProfileUpdateRequestModel
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import profile.ProfileEditViewModel

/**
 * Edit screen for the job information section of the profile.
 */
class JobInfoFragment : SensorOrientationFragment(true), ScreenContract {

    companion object {
        /**
         * The ADD_FLOW flag chosen here is read lazily by readAddFlowArgument and passed to
         * formatTitle for the screen title.
         */
        fun newInstance(isAdd: Boolean): JobInfoFragment {
            val fragment = JobInfoFragment()
            val args = Bundle().apply {
                putBoolean("ADD_FLOW", isAdd)
            }
            fragment.setArguments(args)
            return fragment
        }
    }

    private lateinit var binding: CompetencyApproverBinding
    /**
     * Must be assigned before either lazy view model is first read, which happens in
     * onViewCreated; reading an unassigned lateinit throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel by lazy { provideJobInfoViewModel() }
    /**
     * Scoped to this fragment, so the edit model and the stored picker keys survive the view being
     * destroyed while a picker is on the back stack.
     */
    private val sharedViewModel by lazy { provideProfileViewModel() }
    private val isAddFlow by lazy { readAddFlowArgument() }

    /**
     * The job title type uses the fixed-list picker. It preselects the current jobLevelId, and the
     * container and the chip open the same picker.
     */
    private fun onJobLevelContainerClick(
        jobTitleTypeAttribute: ProfileApiParser.Section.Attribute,
        jobInfo: JobInfo?,
        view: View
    ) {
        openLovPicker(
            jobTitleTypeAttribute.lovId,
            "job_title_type",
            jobInfo?.jobLevelUiLabel,
            sharedViewModel.editModel?.jobLevelId
        )
    }

    /**
     * Blanks the job level in the edit model and hides its chip, so the next save sends the
     * cleared value.
     */
    private fun clearJobLevel(view: View) {

        sharedViewModel.editModel?.jobLevel = ""
        sharedViewModel.editModel?.jobLevelId = ""
        binding.secondChip.visibility = View.GONE
        binding.secondChip.text = ""
    }

    private fun onJobLevelChipClick(
        jobTitleTypeAttribute: ProfileApiParser.Section.Attribute,
        jobInfo: JobInfo?,
        view: View
    ) {
        openLovPicker(
            jobTitleTypeAttribute.lovId,
            "job_title_type",
            jobInfo?.jobLevelUiLabel,
            sharedViewModel.editModel?.jobLevelId
        )
    }

    /**
     * The row and the job type chip both open the same search picker, keyed "jobtype_id"; the
     * label falls back to an empty string when jobInfo is null.
     */
    private fun openJobTypePicker(jobInfo: JobInfo?, view: View) {
        val uiLabel = jobInfo?.jobUiLabel ?: ""
        // Passed to the picker unformatted, with its %s search placeholder left in place.
        val url = "/Saba/api/platform/globalsearch/picker/JobType?action=meta&searchValue=%s&pageSize=20&pageNo=0"
        openSearchPicker(uiLabel, "jobtype_id", url)
    }

    private fun clearJobType(view: View){
        sharedViewModel.editModel?.job = null
        sharedViewModel.editModel?.jobTypeId = null
        binding.firstChip.visibility = View.GONE
        binding.firstChip.text = ""
    }

    private fun onJobTypeChipClick(jobInfo: JobInfo?, view: View) {
        val uiLabel = jobInfo?.jobUiLabel ?: ""
        val url = "/Saba/api/platform/globalsearch/picker/JobType?action=meta&searchValue=%s&pageSize=20&pageNo=0"
        openSearchPicker(uiLabel, "jobtype_id", url)
    }

    /**
     * Stores a trimmed copy on each text change, so surrounding spaces are never kept in the edit
     * model.
     */
    private fun onBusinessCardTitleChanged(it: String) {
        sharedViewModel.editModel?.businessCardTitle = it.trim()
    }

    /**
     * Validation runs before any request, so an invalid form only shows a snackbar and sends
     * nothing.
     */
    private fun submitJobInfo() {
        if (!sharedViewModel.isValid()) {
            binding.root.showSnackbar(AppContext.getContext().getString(R.string.button_save_error))
            return
        }

        // An unset userId becomes an empty owner id rather than stopping the request.
        val request = ProfileUpdateRequestModel(
            owner = ProfileUpdateRequestModel.Owner(id = viewModel.userId.value.orEmpty()),
            elements = sharedViewModel.buildUpdateElements()
        )

        val formelementId = arrayListOf("JobInfo")
        // Observed with the fragment itself as the lifecycle owner, not the view, so updates still
        // arrive while the view is being torn down after navigating back.
        viewModel.updateProfile(request, formelementId).observe(this) { response ->
            when (response.state) {
                Status.LOADING -> showDefaultProgress()
                Status.SUCCESS -> {
                    binding.root.showSuccessSnackbar(
                        AppContext.getContext().getString(com.garrinix.screens.profile.R.string.edit_success_message),
                        isLong = true
                    )
                    // The success value is cast directly; a value of another type would throw
                    // here.
                    val sav = response.value as ProfileACLModel
                    // The parent-scoped model is updated first, so the screen being returned to
                    // sees the saved JobInfo section.
                    viewModel.applySections(sav, arrayListOf("JobInfo"))
                    hideProgressDialogOnUi()
                    // Leaving the screen goes through the dispatcher, so any registered back
                    // callbacks run as they would for a user back press.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                Status.ERROR -> showNotificationWithBoolean(response.info, null, true)
            }
        }

    }

    /**
     * Throws if this fragment has no parent fragment, because the profile model is shared with the
     * parent.
     */
    private fun provideJobInfoViewModel(): ProfileEditViewModel {
        return SabaViewModelProviders.getViewModel(parentFragment!!, viewModelFactory, ProfileEditViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CompetencyApproverBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The result listeners are registered on every view creation. Results set by a picker while
     * this view was gone are delivered once a listener for that key is registered again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMenu()
        registerSelectionListener()
        registerSearchListener()
        selectMenuItem(R.drawable.menu_profile)
        // Nothing is loaded or titled when the profile is not yet available; the observer below
        // still binds whatever jobInfoLiveData emits.
        viewModel.profile.value?.jobInfo?.let { jobInfo ->

            val sectionTitle = jobInfo.sectionDetail?.sectionTitle
            // The section title from the server is used when present, for example "Work" stays
            // "Work" before formatting; otherwise the localized default tab name is used.
            if (sectionTitle != null) {
                showSnackbarMessage(viewModel.formatTitle(isAddFlow, sectionTitle), true)
            } else {
                val defaultTitle = AppContext.getContext().getString(R.string.userprofile_jobinfo_tab)
                showSnackbarMessage(viewModel.formatTitle(isAddFlow, defaultTitle), true)
            }

            sharedViewModel.loadJobInfo(jobInfo)
        }

        // Each emission rebinds all four fields with fresh labels and click handlers.
        sharedViewModel.jobInfoLiveData.observe(viewLifecycleOwner, Observer {
            bindJobInfo(it)
        })
    }

    override fun onPause() {
        super.onPause()
        resetActivityState()
    }

    override fun onResume() {
        super.onResume()
        resetToolbar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resetActivityLayout()
    }

    /**
     * Handles results from ProfileFieldLovFragment2. The item is applied to the field whose key
     * openLovPicker saved in companyName.
     */
    private fun registerSelectionListener() {
        activity?.supportFragmentManager?.setFragmentResultListener(
            "selection_request",
            viewLifecycleOwner
        ) { _, bundle ->
            if (bundle.containsKey("SELECTED_ITEMS")) {
                // From API 33 the typed getParcelable overload is used; older versions fall back
                // to the untyped call.
                val selection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        "SELECTED_ITEMS",
                        ProfileFieldLovModel.Item::class.java
                    )
                } else {
                bundle.getParcelable<ProfileFieldLovModel.Item>("SELECTED_ITEMS")
                }

                // A result without a readable item is ignored.
                selection?.let { item ->
                    sharedViewModel.applyLovSelection(sharedViewModel.companyName, item)
                }
            }
        }
    }

    /**
     * Handles results from ProfileFieldLovFragment. The bundle key is lowercase here, unlike the
     * uppercase key above, and must match what that picker writes.
     */
    private fun registerSearchListener() {
        activity?.supportFragmentManager?.setFragmentResultListener(
            "search_request",
            viewLifecycleOwner
        ) { _, bundle ->
            if (bundle.containsKey("selected_items")) {
                val selection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        "selected_items",
                        ProfileFieldLovModel.Item::class.java
                    )
                }  else {
                    bundle.getParcelable<ProfileFieldLovModel.Item>("selected_items")
                }

                // The target field comes from jobTitleText, which openSearchPicker set to either
                // "jobtype_id" or "company_id".
                selection?.let { item ->
                    sharedViewModel.applyLovSelection(sharedViewModel.jobTitleText, item)
                }
            }
        }
    }

    /**
     * The save action is added only while the view is at least RESUMED and is removed with the
     * view's lifecycle.
     */
    private fun setupMenu() {
        val menuProvider = object : MenuProvider {
            override fun onMenuItemSelected(item: MenuItem): Boolean {
                return when(item.itemId) {
                    R.id.action_save -> {
                        binding.root.hideSnackbar()
                        // Offline, no request is attempted and a no-network message is shown
                        // instead.
                        if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext)
                            submitJobInfo()
                        else
                            showMessage(getString(R.string.no_network_error))
                        true
                    }
                    else -> false
                }
            }

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_save, menu)
            }
        }

        requireActivity().addMenuProvider(
            menuProvider,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

    /**
     * Each section depends on its attribute. When the attribute is null, the section's visibility
     * is left unchanged; canEdit shows or hides the group; isRequired passes the label through
     * TextFormatter.appendRedStar. For example, a required job type labelled "Job" shows
     * appendRedStar("Job"), while an optional one shows "Job" unchanged.
     */
    private fun bindJobInfo(jobInfo: JobInfo?) {

        // organization
        sharedViewModel.getCompanyAttribute()?.let { attribute ->
            if (attribute.canEdit) {
                // Organization uses the third chip and the footer spacer as its click targets.
                binding.footerGroup.visibility = View.VISIBLE
                // A null jobInfo leaves the label null in both branches.
                binding.thirdLabel.text = if (attribute.isRequired)
                    jobInfo?.let { it.organizationUiLabel }?.let { TextFormatter.appendRedStar(it) }
                else jobInfo?.organizationUiLabel
                binding.thirdChip.setChipText(sharedViewModel.editModel?.organization)
                // The spacer and the chip open the same organization search.
                binding.footerSpacerView.setOnClickListener { onOrganizationContainerClick(jobInfo, it) }
                binding.thirdChip.setOnCloseIconClickListener { clearOrganization(it) }
                binding.thirdChip.setOnClickListener { onOrganizationChipClick(jobInfo, it)  }
            } else binding.footerGroup.visibility = View.GONE
        }

        // job title type
        sharedViewModel.getJobTitleTypeAttribute()?.let { jobTitleTypeAttribute ->
            if (jobTitleTypeAttribute.canEdit) {
                // Job title type is the only section here that uses the fixed-list picker.
                binding.secondSectionGroup.visibility = View.VISIBLE
                val uiLabel = if (jobTitleTypeAttribute.isRequired)
                    jobInfo?.let { it.jobLevelUiLabel }?.let { TextFormatter.appendRedStar(it) }
                else jobInfo?.jobLevelUiLabel
                binding.secondLabel.text = uiLabel
                binding.secondChip.setChipText(sharedViewModel.editModel?.jobLevel)
                binding.secondSpacerView.setOnClickListener {
                    onJobLevelContainerClick(jobTitleTypeAttribute, jobInfo, it)
                }
                binding.secondChip.setOnCloseIconClickListener { clearJobLevel(it) }
                binding.secondChip.setOnClickListener { onJobLevelChipClick(jobTitleTypeAttribute, jobInfo, it) }
            } else binding.secondSectionGroup.visibility = View.GONE
        }

        // job type
        sharedViewModel.getJobTypeAttribute()?.let { jobTypeAttribute ->
            if (jobTypeAttribute.canEdit) {
                // Job type uses the first chip and the spacer view.
                binding.firstSectionGroup.visibility = View.VISIBLE
                val uiLabel = if (jobTypeAttribute.isRequired)
                    jobInfo?.let { it.jobUiLabel }?.let { TextFormatter.appendRedStar(it) }
                else jobInfo?.jobUiLabel
                binding.firstLabel.text = uiLabel
                binding.firstChip.setChipText(sharedViewModel.editModel?.job)
                binding.spacerView.setOnClickListener {
                    openJobTypePicker(jobInfo, it)
                }
                binding.firstChip.setOnCloseIconClickListener { clearJobType(it) }
                binding.firstChip.setOnClickListener { onJobTypeChipClick(jobInfo, it) }
            } else binding.firstSectionGroup.visibility = View.GONE
        }
        // business card title
        sharedViewModel.getJobTitleAttribute()?.let { jobTitleAttribute ->
            if (jobTitleAttribute.canEdit) {
                // Any exception while setting up the business card title field is caught here,
                // leaving the field as far as it was set up.
                try {
                    binding.detailsGroup.visibility = View.VISIBLE
                    binding.commentInputLayout.hint = if (jobTitleAttribute.isRequired)
                        jobInfo?.let { it.businessCardTitleUiLabel } ?.let { TextFormatter.appendRedStar(it) }
                    else jobInfo?.businessCardTitleUiLabel

                    // A size of zero or less leaves the input unlimited; a size of 50 caps input
                    // at 50 characters.
                    if (jobTitleAttribute.size > 0) {
                        binding.commentInput.setFilters(
                            arrayOf<InputFilter>(
                                InputFilter.LengthFilter(
                                    jobTitleAttribute.size
                                )
                            )
                        )
                    }
                    // The listener is attached before the stored title is set, so the setText call
                    // below also passes through onBusinessCardTitleChanged.
                    binding.commentInput.addAfterTextChangedListener { text ->
                        onBusinessCardTitleChanged(text)
                    }
                    binding.commentInput.setText(sharedViewModel.editModel?.businessCardTitle)
                }  catch (ex: Exception) {
                }
            }
            else  binding.detailsGroup.visibility = View.GONE
        }
    }

    /**
     * Unlike clearJobLevel, the organization name and id are set to null rather than an empty
     * string.
     */
    private fun clearOrganization(view: View){
        sharedViewModel.editModel?.organization = null
        sharedViewModel.editModel?.organizationId = null
        binding.thirdChip.visibility = View.GONE
        binding.thirdChip.text = ""
    }

    /**
     * The container and the chip both open the organization search keyed "company_id".
     */
    private fun onOrganizationContainerClick(jobInfo: JobInfo?, view: View) {
        val uiLabel = jobInfo?.organizationUiLabel ?: ""
        val url = "/Saba/api/platform/globalsearch/picker/OrganizationInternal?action=meta&searchValue=%s&pageSize=20&pageNo=0"
        openSearchPicker(uiLabel, "company_id", url)
    }

    private fun onOrganizationChipClick(jobInfo: JobInfo?, view: View) {
        val uiLabel = jobInfo?.organizationUiLabel ?: ""
        val url = "/Saba/api/platform/globalsearch/picker/OrganizationInternal?action=meta&searchValue=%s&pageSize=20&pageNo=0"
        openSearchPicker(uiLabel, "company_id", url)
    }

    /**
     * Shared by the job type and organization fields; only the label, key and endpoint differ.
     */
    private fun openSearchPicker(uiLabel: String, lovKey: String, url: String) {
        // Must run before the picker opens, because the search result handler reads this key to
        // choose the field.
        sharedViewModel.jobTitleText = lovKey
        val fragment = ProfileFieldLovFragment.newInstance(
            url,
            uiLabel,
            "search_request"
        )

        // The picker replaces this fragment on the back stack, so this view is destroyed and then
        // recreated when the user returns. Throws if the fragment is detached.
        FragmentUtils.replaceFragmentWithDefaultBackStack(fragmentManager!!, fragment)
    }

    /**
     * The lovId is interpolated as is; a null lovId becomes the text "null" in the endpoint.
     */
    private fun openLovPicker(lovId: String?, lovKey: String?, uiLabel: String?, defaultSelectedId: String?) {
        // A null key is stored as an empty string, and the selection handler passes it on
        // unchanged.
        sharedViewModel.companyName = lovKey ?: ""
        val fragment = ProfileFieldLovFragment2.newSingleSelectInstance(
            fieldName = uiLabel ?: "",
            urlEndPoint = "/Saba/api/people/getLovList/$lovId",
            resultKey = "selection_request",
            idOrKey = defaultSelectedId
        )

        FragmentUtils.replaceFragmentWithDefaultBackStack(fragmentManager!!, fragment)
    }

    /**
     * Missing arguments, or a missing ADD_FLOW entry, both mean edit mode.
     */
    private fun readAddFlowArgument(): Boolean {
        return arguments?.getBoolean("ADD_FLOW") ?: false
    }

    /**
     * Scoped to this fragment, unlike provideJobInfoViewModel, which is scoped to the parent.
     */
    private fun provideProfileViewModel(): EditJobInfoViewModel {
        return SabaViewModelProviders.getViewModel(this, viewModelFactory, EditJobInfoViewModel::class.java)
    }
}
