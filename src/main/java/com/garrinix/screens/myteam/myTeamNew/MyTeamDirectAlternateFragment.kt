/*
 * Shows a paged, searchable list of team members, picking the direct or alternate team from a
 * fragment argument, and opens profile, dashboard, impression, note or check-in screens for a
 * chosen member. Paging data from MyTeamViewModel is pushed into MyTeamAdapter, and the adapter's
 * load states drive the progress bar, the refresh spinner, the empty layouts and screen-reader
 * announcements. The text watcher feeds the query to the view model. selectedUserIds is shared
 * with the adapter and filled from the team DAO and from local broadcasts, and startSync uses it
 * to decide whether to enqueue a sync. The binding exists only from onCreateView to onDestroyView,
 * so every setup step runs from onViewCreated, and the receiver is registered in onStart and
 * removed in onStop.
 */
package com.garrinix.screens.myteam.myTeamNew

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import app.accessibility.AccessibilityUtil
import app.base.SensorOrientationFragment
import app.binding2.CourseListBinding
import app.checkins2.CheckInsFragment3
import app.core.DatabaseHolder
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.core.SnackbarHelper2
import app.core.setOnDrawableEndClick
import app.dashboard.DashboardRebuildFragment
import app.factory.MyTeamViewModel
import app.tracking.ScreenContract
import app.brilalor.BrilaLorFragment

import com.garrinix.screens.impression.ui.ImpressionFormFragment
import com.garrinix.screens.myteam.myTeamNew.data.MyTeamSearchResults
import com.garrinix.spc.R
import com.garrinix.spc.SPCActivity
import com.garrinix.spc.listeners.OfflineImpressionSyncService
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.GuidelineHelper
import com.garrinix.util.SecurePrefs
import com.garrinix.util.ThemeUtil

import app.model2.FeatureFlags
import app.model2.MediaTrack

import profile.ProfileFragment

class MyTeamDirectAlternateFragment : SensorOrientationFragment(false), ScreenContract {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no views after its
     * view is destroyed.
     */
    private var _binding: CourseListBinding? = null

    /**
     * Non-null accessor that throws if read outside the onCreateView to onDestroyView window, for
     * example from a late callback.
     */
    private val binding get() = _binding!!

    /**
     * Must be assigned before viewModel is first read, because createViewModel passes it on; as a
     * lateinit it throws if read unset, and this class never assigns it.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Written only by the text watcher; updateEmptyState reads it to choose between the
     * search-empty layout and the full-empty layout.
     */
    private var isSearching = false

    private val viewModel: MyTeamViewModel by lazy(::createViewModel)
    private val permissions: FeatureFlags by lazy(::createPermissions)
    private val adapter: MyTeamAdapter by lazy(::createAdapter)
    /**
     * The same list instance is handed to MyTeamAdapter, so it is always changed in place (clear,
     * add, addAll) and then rows are rebound; assigning a new list here would stop the adapter
     * from seeing updates.
     */
    private val selectedUserIds = ArrayList<String>()

    /**
     * Handles only the actions in registerReceiver's filter, and only between onStart and onStop,
     * when it is registered.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            handleBroadcast(intent)
        }
    }

    /**
     * Read once and cached; absent arguments or a missing key give false, which selects the direct
     * team.
     */
    private val isAlternateTeam: Boolean by lazy(::readAlternateTeamArg)

    private fun handleBroadcast(intent: Intent) {
        // An intent with no action is ignored.
        val action = intent.action ?: return

        // OFFLINE_IMPRESSION appends one ID from the intent, and REFRESH_IMPRESSIONS reloads the
        // whole set from the database.
        when (action) {
            "OFFLINE_IMPRESSION" -> {
                val userId = intent.getStringExtra("userId")
                if (userId != null) selectedUserIds.add(userId)
                // Rebinds every loaded row even when the extra was missing, so rows redraw against
                // the current ID list.
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }

            "REFRESH_IMPRESSIONS" -> loadSelectedIds()
        }
    }

    private fun setupSearchWatcher() {
        binding.searchPersonEditText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // A query needs at least two characters: "a" sends "" and leaves search mode,
                // while "ab" sends "ab" and sets isSearching.
                if (s.toString().length > 1) {
                    viewModel.searchText.value = s.toString()
                    isSearching = true
                }else{
                    viewModel.searchText.value = ""
                    isSearching = false
                }
            }
        })
    }

    /**
     * Announces only while a screen reader is active; the count is the adapter's itemCount at that
     * moment, meaning the items loaded so far.
     */
    private fun showSearchStatus(isEmptySearch : Boolean) {
        val context = requireContext()
        if (AccessibilityUtil.isScreenReaderActive(context)) {
            if (isEmptySearch) {
                AccessibilityUtil.announce(
                    binding.root,
                    AppContext.instance.getString(R.string.no_results_found)
                )
            }else{
                AccessibilityUtil.announce(
                    binding.root,
                    AppContext.instance.getString(R.string.search_results_found, "${adapter.itemCount}")
                )
            }
        }
    }

    private fun showRemoveDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(AppContext.instance.getString(R.string.impression_leave_page))

        // More than one pending ID picks the plural text, and the count is formatted into it; for
        // example, three IDs give the plural message with 3.
        val message = if (selectedUserIds.size > 1)
            AppContext.instance.getString(R.string.remove_impressions_message_plural)
        else
            AppContext.instance.getString(R.string.remove_impressions_message_singular)

        builder.setMessage(String.format(message, selectedUserIds.size))

        builder.setPositiveButton(AppContext.instance.getString(R.string.remove_others)) { dialog, _ ->
            onRemoveConfirmed(dialog)
        }

        builder.setNegativeButton(AppContext.instance.getString(R.string.cancel)) { dialog, _ ->
            onRemoveCancelled(dialog)
        }

        val dialog = builder.create()
        dialog.show()
        // Styled after show(), by which point the dialog's views have been created.
        ThemeUtil.styleAlertDialog(dialog)
    }

    private fun onRemoveConfirmed(dialog: DialogInterface) {
        dialog.dismiss()
        // Dismisses first, then starts the sync; startSync does nothing when no IDs are pending.
        startSync()
    }

    private fun onRemoveCancelled(dialog: DialogInterface) {
        dialog.dismiss()
    }

    private fun createAdapter(): MyTeamAdapter {
        return MyTeamAdapter(object : MyTeamAdapter.ItemListener {
            override fun onRemoveClicked() {
                // When offline, a snackbar appears and no dialog opens.
                if (!AppshellConfiguration.instance.isNetworkConnectedWithContext) {
                    SnackbarHelper2.show(
                        Snackbar.LENGTH_LONG,
                        AppContext.instance.getString(R.string.network_error_message),
                        binding.root
                    )
                    return
                }

                showRemoveDialog()
            }

            override fun onItemClicked(item: MyTeamSearchResults) {
                handleItemClick(item)
            }

            override fun onMoreMenuClicked(item: MyTeamSearchResults, view: View) {
                showItemMenu(view, item)
            }
        }, selectedUserIds)
    }

    private fun isAlternateTeamFlag(): Boolean = isAlternateTeam

    /**
     * Reads the key that newInstance stores.
     */
    private fun readAlternateTeamArg(): Boolean =
        arguments?.getBoolean("isAlternateTeam") ?: false

    private fun createPermissions(): FeatureFlags =
        AppshellConfiguration.instance.funcBean

    private fun createViewModel(): MyTeamViewModel {
        // Depends on viewModelFactory having been set earlier.
        return SabaViewModelProviders.getViewModel(this, viewModelFactory, MyTeamViewModel::class.java)
    }

    /**
     * Both handlers only hide the keyboard; the search itself is driven by the text watcher.
     */
    private fun setupSearchField() {
        binding.searchPersonEditText.setOnDrawableEndClick {
            onSearchInputChanged(it)
        }

        binding.searchPersonEditText.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }
    }

    /**
     * Consumes a hardware key-down (for example Enter) or the IME search action by hiding the
     * keyboard and returning true; any other action returns false, so the system default applies.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            SnackbarHelper.hideKeyboard(binding.searchPersonEditText)
            return true
        }
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SnackbarHelper.hideKeyboard(binding.searchPersonEditText)
            return true
        }
        return false
    }

    /**
     * Only hides the keyboard, because the query already reached the view model through the text
     * watcher.
     */
    private fun onSearchInputChanged(it: EditText) {
        SnackbarHelper.hideKeyboard(binding.searchPersonEditText)
    }

    private fun observeTeamsList() {
        // The adapter is attached before either collector starts, so load states and data reach
        // the shown list.
        binding.recyclerView.adapter = adapter

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors run only while the view lifecycle is at least STARTED; they are
            // cancelled on stop and restarted, with fresh collection, on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Bind loadState to UI
                launch {
                    adapter.loadStateFlow.collectLatest { loadStates ->
                        val refreshLoadState = loadStates.source.refresh
                        val appendLoadState = loadStates.source.append

                        // A refresh that is loading shows the full progress bar, while an append
                        // that is loading while refresh is not shows the swipe spinner instead.
                        val isLoading = refreshLoadState is LoadState.Loading ||
                                appendLoadState is LoadState.Loading

                        val isError = refreshLoadState is LoadState.Error ||
                                appendLoadState is LoadState.Error

                        if (isLoading) {
                            if (refreshLoadState is LoadState.Loading) {
                                setLoadingIndicator(true)
                            } else {
                                setRefreshing(true)
                            }
                        } else if (isError) {
                            setLoadingIndicator(false)
                            setRefreshing(false)

                            val errorMsg = when {
                                // A refresh error takes precedence over an append error; a null
                                // Throwable message becomes the text "null" through toString.
                                refreshLoadState is LoadState.Error -> refreshLoadState.error.message.toString()
                                appendLoadState is LoadState.Error -> appendLoadState.error.message.toString()
                                else -> ""
                            }

                            showNotificationWithBoolean(errorMsg, null, true)

                            // The empty layout depends on the items already loaded, so an error
                            // after earlier pages keeps the list visible.
                            if (adapter.itemCount == 0) {
                                updateEmptyState(true)
                            } else {
                                updateEmptyState(false)
                            }
                        } else {
                            // Success state
                            setLoadingIndicator(false)
                            setRefreshing(false)
                            // On success with no items, a non-empty search box produces a "no
                            // results" announcement; with items, it announces the loaded count.
                            if (adapter.itemCount == 0) {
                                updateEmptyState(true)

                                // Empty search result
                                if (!binding.searchPersonEditText.text.isNullOrEmpty()) {
                                    showSearchStatus(true)
                                }
                            } else {
                                updateEmptyState(false)
                                if (!binding.searchPersonEditText.text.isNullOrEmpty()) {
                                    showSearchStatus(false)
                                }
                            }
                        }
                    }
                }

                // Collect paging data
                launch {
                    // The flag is negated, so the alternate team passes false; the current user ID
                    // comes from SecurePrefs and the DAO from the shared database.
                    viewModel.getTeamMembers(!isAlternateTeamFlag(),
                        SecurePrefs.getInstance().getString("userId"),
                        DatabaseHolder.getInstance().database.teamDao()).collectLatest { df ->
                        adapter.submitData(PagingData.empty())
                        // The list is reset to empty before each new PagingData, so old rows are
                        // not shown while the new results load; collectLatest drops work on a
                        // superseded emission.
                        adapter.submitData(df)
                    }
                }
            }
        }
    }

    /**
     * Offline shows a snackbar; otherwise the selection is stored, then navigation depends on the
     * profile data and the premium check.
     */
    private fun handleItemClick(item: MyTeamSearchResults) {
        if (!AppshellConfiguration.instance.isNetworkConnectedWithContext) {
            SnackbarHelper2.showWithAction(
                Snackbar.LENGTH_LONG,
                AppContext.instance.getString(R.string.login_error_message),
                binding.root
            )
        } else {
            // "0" means the signed-in user is this member's manager; that becomes the last boolean
            // passed to the dashboard.
            val manager = if (SecurePrefs.getInstance().getString("userId") == item.basicProfile?.managerId) "0" else "1"
            storeProfileSelection(item)

            val basicProfile = item.basicProfile
            if (basicProfile != null) {
                // A profile with a null or empty personId opens nothing, but the selection has
                // already been stored.
                if (!basicProfile.personId.isNullOrEmpty()) {
                    if (AppshellConfiguration.instance.hasPremiumFeatures()) {
                        val dashboardRebuildFragment = DashboardRebuildFragment.newInstance(
                            basicProfile.personId,
                            basicProfile.pictureURL ?: "",
                            false,
                            basicProfile.fullName ?: "",
                            true,
                            manager == "0"
                        )

                        FragmentUtils.replaceFragmentWithDefaultBackStack(
                            requireActivity().supportFragmentManager,
                            dashboardRebuildFragment
                        )
                    }else{
                        // Without premium features, a plain profile screen is opened for the same
                        // person.
                        FragmentUtils.replaceFragmentWithDefaultBackStack(
                            requireActivity().supportFragmentManager,
                            ProfileFragment.create(basicProfile.personId)
                        )
                    }
                }
            } else {
                // No basic profile at all shows a generic error snackbar.
                val error = AppContext.instance.getString(R.string.error)
                SnackbarHelper2.showWithAction(Snackbar.LENGTH_LONG, error, binding.root)
            }
        }
    }

    /**
     * The selection is stored when the menu opens, before any item is chosen, so it stays set even
     * if the menu is dismissed.
     */
    private fun showItemMenu(view: View, item: MyTeamSearchResults) {
        val popup = PopupMenu(requireContext(), view)
        val manager = SecurePrefs.getInstance().getString("userId") == item.basicProfile?.managerId
        val isImpressionsAvailable = permissions.isImpressionsAvailable

        storeProfileSelection(item)

        popup.inflate(R.menu.my_team_three_dots_menu)

        popup.menu.findItem(R.id.menu_impression).isVisible = isImpressionsAvailable
        // Notes and check-ins appear only when the signed-in user manages this member and the
        // matching permission is on; impressions depend only on their permission.
        popup.menu.findItem(R.id.menu_saba_note).isVisible = permissions.isNotesEnabled && manager
        popup.menu.findItem(R.id.menu_Check_in).isVisible = manager && permissions.isCheckInsAvailable

        // item is the list row and item2 is the chosen MenuItem; they are passed to
        // onMenuItemClicked in that order.
        popup.setOnMenuItemClickListener { item2 ->
            onMenuItemClicked(item, manager, item2)
        }
        popup.show()
    }

    /**
     * Here the names are reversed: item2 is the list row and item is the MenuItem; every branch
     * returns true, and unknown IDs return false.
     */
    private fun onMenuItemClicked(item2: MyTeamSearchResults, manager: Boolean, item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_impression -> {
                // The impression form is blocked only when this person already has a pending
                // impression and the device is offline; online, it always opens.
                if (selectedUserIds.contains(item2.basicProfile?.personId) && !AppshellConfiguration.instance.isNetworkConnectedWithContext) {
                    SnackbarHelper2.showWithAction(
                        Snackbar.LENGTH_LONG,
                        AppContext.instance.getString(R.string.already_impression_added_on_this_user),
                        binding.root
                    )
                } else {
                    val track = MediaTrack()
                    track.duration = item2.basicProfile?.firstName
                    track.identifier = item2.basicProfile?.personId
                    track.albumName = item2.basicProfile?.pictureURL
                    track.streamUrl = item2.basicProfile?.fullName
                    // Only identifier, streamUrl and albumName from the track go to the form,
                    // carrying personId, full name and picture URL.
                    val impressionFormFragment = ImpressionFormFragment.newInstance(true, track.identifier, track.streamUrl, track.albumName)
                    // On tablets the form replaces the current screen; on phones the saba_holder
                    // overlay is made visible and the form is added into it with a back-stack
                    // entry.
                    if (AppshellConfiguration.instance.isTablet) {
                        FragmentUtils.replaceFragmentWithDefaultBackStack(
                            requireActivity().supportFragmentManager,
                            impressionFormFragment
                        )
                    } else {
                        baseActivity.findViewById<View>(R.id.saba_holder).visibility = View.VISIBLE
                        FragmentUtils.addFragmentWithBackStackName(
                            R.id.saba_holder, requireActivity().supportFragmentManager, impressionFormFragment, null)
                    }
                }
                return true
            }
            R.id.menu_saba_note -> {
                if (!AppshellConfiguration.instance.isNetworkConnectedWithContext) {
                    SnackbarHelper2.showWithAction(
                        Snackbar.LENGTH_LONG,
                        AppContext.instance.getString(R.string.login_error_message),
                        binding.root
                    )
                } else {
                    val brilalorFragment =
                        BrilaLorFragment.newInstance(item2.basicProfile?.personId, true)
                    // The note screen is added into the navigation_brilalor container under the
                    // tag "20".
                    FragmentUtils.addFragmentWithTag(
                        R.id.navigation_brilalor,
                        "20",
                        requireActivity().supportFragmentManager,
                        brilalorFragment
                    )
                }
                return true
            }
            R.id.menu_Check_in -> {
                if (!AppshellConfiguration.instance.isNetworkConnectedWithContext) {
                    SnackbarHelper2.showWithAction(
                        Snackbar.LENGTH_LONG,
                        AppContext.instance.getString(R.string.login_error_message),
                        binding.root
                    )
                } else {
                    val track = MediaTrack()
                    track.identifier = item2.basicProfile?.personId
                    track.streamUrl = item2.basicProfile?.fullName
                    track.albumName = item2.basicProfile?.pictureURL
                    // The check-in screen receives the person's ID, name and picture together with
                    // the manager flag worked out when the menu opened.
                    val checkInFragment = CheckInsFragment3.newInstance(true, track, manager)
                    FragmentUtils.replaceFragmentWithDefaultBackStack(
                        requireActivity().supportFragmentManager,
                        checkInFragment
                    )
                }
                return true
            }
            else -> return false
        }
    }


    /**
     * Stores the chosen person in the shared AppshellConfiguration and sets "myMePage" to "false"
     * before any navigation from this screen.
     */
    private fun storeProfileSelection(item: MyTeamSearchResults) {
        AppshellConfiguration.instance.selectedPersonId = item.basicProfile?.personId
        AppshellConfiguration.instance.selectedPersonName = item.basicProfile?.fullName
        SecurePrefs.getInstance().putString("myMePage", "false")
    }

    private fun registerReceiver() {
        val filter = IntentFilter().apply {
            addAction("OFFLINE_IMPRESSION")
            addAction("REFRESH_IMPRESSIONS")
        }

        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(broadcastReceiver, filter)
    }

    /**
     * Seeds the IDs synchronously from the DAO, then observes the live query tied to
     * viewLifecycleOwner for later changes; any exception is logged and shown as a generic error.
     */
    private fun loadSelectedIds() {
        try {
            selectedUserIds.clear()
            selectedUserIds.addAll(DatabaseHolder.getInstance().database.teamDao().getSelectedIds())

            val liveIds = DatabaseHolder.getInstance().database.teamDao().getSelectedIdsLive()
            liveIds.observe(viewLifecycleOwner, ::onSelectedListLoaded)

            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        } catch (e: Exception) {
            e.printStackTrace()
            showMessage(AppContext.instance.getString(R.string.error))
        }
    }

    /**
     * A null or empty emission leaves the current IDs and rows unchanged; a non-empty one replaces
     * the list in place and rebinds the rows.
     */
    private fun onSelectedListLoaded(listUserIds: List<String>?) {
        if (listUserIds != null && listUserIds.size > 0) {
            selectedUserIds.clear()
            selectedUserIds.addAll(listUserIds)
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so registration never outlives the started state.
        registerReceiver()
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (baseActivity as SPCActivity).showTooltip()
        applyGuidelines()
        // The tablet flag is used as the initial choice; a later orientation change replaces the
        // layout manager.
        updateLayoutManager(AppshellConfiguration.instance.isTablet)
        // Runs before the search watcher and the ID load, so the adapter is attached and
        // collecting when those first update it.
        observeTeamsList()
        setupRefresh()
        setupSearchWatcher()
        // Needs viewLifecycleOwner, which is valid from onViewCreated on.
        loadSelectedIds()
        setupSearchField()
        binding.progressBar.indeterminateTintList = ThemeUtil.primaryTint
    }

    private fun applyGuidelines() {
        // Anything other than a phone gets the tablet guideline margins.
        if (!AppshellConfiguration.instance.isPhone) {
            GuidelineHelper.applyTabletGuidelines(
                binding.guidelineLeft1,
                binding.guidelineRight1,
                true
            )
        }
    }

    /**
     * true gives a single-column list; false gives a grid of SPAN_COUNT columns.
     */
    private fun updateLayoutManager(isPortrait: Boolean) {
        if (isPortrait) binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        else binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
    }

    private fun setupRefresh() {
        binding.refreshLayout.setOnRefreshListener { onRefreshRequested() }
    }

    private fun onRefreshRequested() {
        // The view model handles the refresh; the swipe spinner is cleared by the load-state
        // collector when loading ends.
        viewModel.refreshSearch()
    }

    /**
     * In search mode the header card stays hidden and the summary card replaces the list when
     * nothing matches, so the user can keep typing; with no search, an empty result hides the
     * search field as well and shows the header card.
     */
    private fun updateEmptyState(isEmpty: Boolean) {
        if(isSearching){
            if(isEmpty) {
                binding.summaryCard.visibility = View.VISIBLE
                binding.refreshLayout.visibility = View.GONE
                binding.headerCard.visibility = View.GONE
            } else {
                binding.summaryCard.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
                binding.headerCard.visibility = View.GONE
            }
        }else {
            // FULL EMPTY STATE
            if (isEmpty) {
                // Full empty state: nothing to search, so only the header card remains.
                binding.headerCard.visibility = View.VISIBLE
                binding.searchPersonEditText.visibility = View.GONE
                binding.refreshLayout.visibility = View.GONE
                binding.summaryCard.visibility = View.GONE
            }
            // FULL LIST STATE
            else {
                binding.headerCard.visibility = View.GONE
                binding.searchPersonEditText.visibility = View.VISIBLE
                binding.refreshLayout.visibility = View.VISIBLE
                binding.summaryCard.visibility = View.GONE
            }
        }
    }

    private fun setLoadingIndicator(active: Boolean) {
        if (active) {
            binding.progressBar.visibility = View.VISIBLE
        }
        else {
            binding.progressBar.visibility = View.GONE
        }
    }

    private fun setRefreshing(active: Boolean) {
        binding.refreshLayout.isRefreshing = active
    }

    /**
     * Runs only when at least one ID is pending: it shows a persistent notice, then enqueues
     * OfflineImpressionSyncService with an explicit intent.
     */
    private fun startSync() {
        if (selectedUserIds.size > 0) {
            SnackbarHelper2.showPersistent(
                Snackbar.LENGTH_LONG,
                AppContext.instance.getString(R.string.message_your_data_save),
                binding.root
            )
            val intent = Intent(context, OfflineImpressionSyncService::class.java)
            OfflineImpressionSyncService.enqueueSync(context, intent)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Portrait switches to the single-column list, and any other orientation to the two-column
        // grid.
        updateLayoutManager(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, as a fragment's view must be, and with
        // viewLifecycleOwner as the binding's lifecycle owner so bound observers stop with the
        // view.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_team_direct_alternate, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views; any later use of binding throws.
        _binding = null
    }

    companion object {
        /**
         * Column count for the grid layout used when updateLayoutManager gets false.
         */
        private const val SPAN_COUNT = 2

        fun newInstance(isAlternateTeam: Boolean): MyTeamDirectAlternateFragment {
            val fragment = MyTeamDirectAlternateFragment()
            val arguments = Bundle()
            // Stored under "isAlternateTeam", the key readAlternateTeamArg reads with getBoolean.
            arguments.putSerializable("isAlternateTeam", isAlternateTeam)
            fragment.arguments = arguments
            return fragment
        }
    }
}
