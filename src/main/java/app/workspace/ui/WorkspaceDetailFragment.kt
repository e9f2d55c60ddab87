/*
 * Shows an info panel for either a workspace or a page, chosen by a boolean argument set in
 * newInstance. After the view is inflated in onCreateView, onActivityCreated fills the binding
 * once from detail data that the parent fragment's ViewModel already holds: name, updated or
 * published line, rating, page count and up to four people lists. Each list gets its own
 * InfoListAdapter, and a list that is null or empty has its section hidden. Tapping a row goes
 * through openInfo, which checks connectivity and opens a group or profile screen on the default
 * back stack.
 */
package app.workspace.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.base.SensorOrientationFragment
import app.binding2.AbstractInfoBinding
import app.core.AppExecutors
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.groups.ui.GroupFragment
import app.model2.JobPosting
import app.model2.MediaTrack
import app.welderen.PageDetailViewModel
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import com.garrinix.screens.workspace.data.moshi.InfoObject
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.ThemeUtil
import javax.inject.Inject
import profile.ProfileFragment

class WorkspaceDetailFragment : SensorOrientationFragment(true), ScreenContract {
    private val tag = WorkspaceDetailFragment::class.java.simpleName

    /**
     * Lazy, so the arguments bundle is read on the first isWorkspace access rather than during
     * construction, when arguments may not be set yet.
     */
    private val workspaceFlag = lazy { readWorkspaceFlag(this) }
    /**
     * Read once when the fragment is created, so a later change to the rating setting needs a new
     * fragment.
     */
    private val canEdit = AppshellConfiguration.getInstance().funcBean.isRatingEnabled

    private lateinit var binding: AbstractInfoBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appExecutors: AppExecutors

    /**
     * Passed both to the layout inflation and to every list adapter, so all bindings in this panel
     * share one component tied to this fragment.
     */
    private val dataBindingComponent: DataBindingComponent = FragmentHolderProvider(this)

    /**
     * Runs after onCreateView, so binding is ready; the snackbar then names the mode, workspace
     * label or page label.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!viewDestroyed) populateViews()
        val snackbarMessage = when (isWorkspace) {
            true -> getString(R.string.workspace_label)
            else -> getString(R.string.page_label)
        }
        showSnackbarMessage(snackbarMessage, true)
    }

    /**
     * Reads each ViewModel's current LiveData value once and does not observe it, so if the detail
     * has not loaded yet the views stay as inflated. In both modes the owner list is in
     * switchFour, co-owners in switchOne, editors in switchTwo and viewers in switchThree.
     */
    private fun populateViews() {
        binding.valueOne = getString(R.string.co_owners)
        binding.valueTwo = getString(R.string.viewer)
        val ownerRecycleView: RecyclerView = binding.switchFour.list
        val coOwnerRecycleView: RecyclerView = binding.switchOne.list
        val editorRecycleView: RecyclerView = binding.switchTwo.list
        val viewerRecycleView: RecyclerView = binding.switchThree.list

        if (isWorkspace) {
            // Scoped to the parent fragment, so this panel sees the detail that the parent loaded;
            // parentFragment must be non-null here.
            val viewModel = SabaViewModelProviders.getViewModel(parentFragment!!, viewModelFactory, WorkspaceDetailViewModel::class.java)
            val workspaceDetailResponse = viewModel.workspaceDetail.value
            val workspaceDetail = workspaceDetailResponse?.value
            if (workspaceDetail != null) {
                binding.labelOne.text = workspaceDetail.name
                // The page count is passed both as the plural selector and as the format argument,
                // so 1 picks the singular form and 5 the plural one.
                binding.labelFour.text = AppContext.getResources().getQuantityString(R.plurals.pages_num,
                    workspaceDetail.totalPageCount,
                    workspaceDetail.totalPageCount)
                if (canEdit) {
                    with(binding.labelThree) {
                        visibility = View.VISIBLE
                        setTextColor(ThemeUtil.primaryColor)
                        setCompoundDrawableTintList(ThemeUtil.primaryTint)
                    }
                }else binding.labelThree.visibility = View.GONE
                val updatedOn = workspaceDetail.updatedOn
                binding.labelTwo.text = String.format(getString(R.string.updated_date), updatedOn.date.locale, updatedOn.date.timeInLocale)
                // A null average rating shows as 0.0; 3.75 shows as 3.8, with the decimal
                // separator of the default locale.
                binding.labelThree.text = String.format("%.1f", workspaceDetail.avgRating ?: 0f)
                binding.valueThree = getString(R.string.editor)
                // Workspaces have no viewer list, so that section is always hidden in this mode.
                binding.switchThree.root.visibility = View.GONE

                val ownerAdapter = InfoListAdapter(dataBindingComponent, appExecutors)
                { infoObject -> openInfo(infoObject) }
                ownerRecycleView.adapter = ownerAdapter
                // The single author is wrapped in a one-element list so the owner section reuses
                // the same list adapter as the other sections.
                ownerAdapter.submitList(listOf(workspaceDetail.author))

                if (workspaceDetail.coOwners == null || workspaceDetail.coOwners.isEmpty()) {
                    binding.switchOne.root.visibility = View.GONE
                } else {
                    val coOwnerAdapter = InfoListAdapter(dataBindingComponent, appExecutors)
                    { infoObject -> openInfo(infoObject) }
                    coOwnerRecycleView.adapter = coOwnerAdapter
                    coOwnerAdapter.submitList(workspaceDetail.coOwners)
                }

                // Workspace contributors fill the editor section.
                if (workspaceDetail.contributors == null || workspaceDetail.contributors.isEmpty()) {
                    binding.switchTwo.root.visibility = View.GONE
                } else {
                    val editorAdapter = InfoListAdapter(dataBindingComponent, appExecutors)
                    { infoObject -> openInfo(infoObject) }
                    editorRecycleView.adapter = editorAdapter
                    editorAdapter.submitList(workspaceDetail.contributors)
                }
            }
        } else {
            val pageDetailViewModel = SabaViewModelProviders.getViewModel(parentFragment!!, viewModelFactory, PageDetailViewModel::class.java)
            // Pages have no page count, so that label is hidden.
            binding.labelFour.visibility = View.GONE
            val pageDetailResponse = pageDetailViewModel.pageDetail.value
            val pageDetailBean = pageDetailResponse?.value
            if (pageDetailBean != null) {
                val pageDetail = pageDetailBean.pageDetail
                binding.labelOne.text = pageDetail.name
                if (canEdit) {
                    with(binding.labelThree) {
                        visibility = View.VISIBLE
                        setTextColor(ThemeUtil.primaryColor)
                        setCompoundDrawableTintList(ThemeUtil.primaryTint)
                    }
                }
                else binding.labelThree.visibility = View.GONE
                // Any status containing "draft" selects the draft wording; every other status uses
                // the published wording. Both take the creator's name and the creation date.
                if(pageDetail.status.contains("draft")) binding.labelTwo.text = AppContext.getResources().getString(R.string.draft_last_updated, pageDetail.createdBy.name, pageDetail.createdOn.date.locale)
                else binding.labelTwo.text = AppContext.getResources().getString(R.string.published_by, pageDetail.createdBy.name, pageDetail.createdOn.date.locale)

                // Same formatting as the workspace rating, but the value comes from the social
                // profile detail, with 0.0 used when it is null.
                binding.labelThree.text = String.format("%.1f", pageDetailBean.socialProfileDetail.averageRating ?: 0.0)
                binding.valueThree = getString(R.string.view_label)
                binding.valueFour = getString(R.string.owner_label)

                /* owner */
                val ownerAdapter = InfoListAdapter(dataBindingComponent, appExecutors)
                { infoObject -> openInfo(infoObject) }
                ownerRecycleView.adapter = ownerAdapter
                ownerAdapter.submitList(listOf(pageDetail.owner))
                /* co-owner */
                if (pageDetail.coOwners.isNullOrEmpty()) {
                    binding.switchOne.root.visibility = View.GONE
                } else {
                    val coOwnerAdapter = InfoListAdapter(dataBindingComponent, appExecutors)
                    { infoObject -> openInfo(infoObject) }
                    coOwnerRecycleView.adapter = coOwnerAdapter
                    coOwnerAdapter.submitList(pageDetail.coOwners)
                }
                /* editor */
                if (pageDetail.editors.isNullOrEmpty()) {
                    binding.switchTwo.root.visibility = View.GONE
                } else {
                    val editorAdapter = InfoListAdapter(dataBindingComponent, appExecutors)
                    { infoObject -> openInfo(infoObject) }
                    editorRecycleView.adapter = editorAdapter
                    editorAdapter.submitList(pageDetail.editors)
                }
                /* viewer */
                if (pageDetail.viewers.isNullOrEmpty()) {
                    binding.switchThree.root.visibility = View.GONE
                } else {
                    val viewerAdapter = InfoListAdapter(dataBindingComponent, appExecutors)
                    { infoObject -> openInfo(infoObject) }
                    viewerRecycleView.adapter = viewerAdapter
                    viewerAdapter.submitList(pageDetail.viewers)
                }
            }
        }
    }

    /**
     * Decides every mode-specific branch in this fragment.
     */
    private val isWorkspace: Boolean
        get() = workspaceFlag.value


    /**
     * Requires the "WORKSPACE" argument: with no arguments bundle the safe call yields null and
     * the cast to Boolean throws, so the fragment must be made through newInstance.
     */
    private fun readWorkspaceFlag(fragment: WorkspaceDetailFragment) =
        fragment.arguments?.getBoolean("WORKSPACE") as Boolean


    /**
     * Inflates with the shared binding component and makes this fragment the binding's lifecycle
     * owner, so bound LiveData follows the fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        if (!viewDestroyed) {
            val view = DataBindingUtil.inflate<AbstractInfoBinding>(
                inflater,
                R.layout.fragment_info_workspaces,
                container,
                false,
                dataBindingComponent)
            binding = view
            binding.setLifecycleOwner(this)
        }
        return binding.root
    }

    /**
     * If the device is offline, or the row has no item, the no-connection snackbar is shown and
     * nothing opens. Only the types "GROUP" and "PERSON" navigate; any other type is ignored.
     */
    private fun openInfo(item: InfoObject?) {
        if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext || item == null) {
            SnackbarHelper.showSnackbar(binding.root, getString(R.string.no_internet_connection), -1, false)
            return
        }
        // Returns quietly when the fragment is no longer attached to an activity.
        val activity = activity ?: return
        if (item.type.equals("GROUP")) {
            // GroupFragment takes a JobPosting, so one is built carrying only the tapped item's
            // id.
            val jobPosting = JobPosting()
            jobPosting.id = item.id
            FragmentUtils.replaceFragmentWithDefaultBackStack(activity.supportFragmentManager, GroupFragment.newInstance(jobPosting))
        } else if (item.type.equals("PERSON")) {
            val mediaTrack = MediaTrack()
            mediaTrack.id = item.id
            // The profile screen is created from the id copied into the MediaTrack.
            FragmentUtils.replaceFragmentWithDefaultBackStack(activity.supportFragmentManager, ProfileFragment.create(mediaTrack.id))
        }
    }

    companion object {
        /**
         * Stores the mode under "WORKSPACE", the key readWorkspaceFlag reads; true gives the
         * workspace panel and false the page panel.
         */
        fun newInstance(isWorkspaceInfo: Boolean): WorkspaceDetailFragment {
            val fragment = WorkspaceDetailFragment()
            val args = Bundle()
            args.putBoolean("WORKSPACE", isWorkspaceInfo)
            fragment.arguments = args
            return fragment
        }
    }
}
