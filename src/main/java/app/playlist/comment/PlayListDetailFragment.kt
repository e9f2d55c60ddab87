/*
 * Shows the detail screen for one playlist item: a header with image and description, a list of
 * learning interventions and a paged list of comments. The item arrives as a parcelable under
 * "play_item", built by the companion factories, and is handed to the view model once; after that
 * the view model holds the screen state across view recreation. onViewCreated runs its setup steps
 * in a fixed order, and view-scoped LiveData observers drive the progress dialog, the
 * notifications and the adapter contents. Paging load states decide whether the comment section is
 * shown. A "gen_learn_action_request" fragment result triggers a section refresh, and a successful
 * refresh posts a "playlist_refresh" result.
 */
package app.playlist.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.MenuProvider
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import app.accessibility.AccessibilityUtil
import app.base.SensorOrientationFragment
import app.binding2.CourseDetailBinding3
import app.classdetail.ClassDetailFragment
import app.core.AppExecutors
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.core.Success
import app.syleto.LearningActionsFragment
import app.result.ShareWithFragment
import app.tracking.ScreenContract
import attachments.GenericDescriptionDialog
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.playlist.data.model.PlaylistResponse.PlayItem
import com.garrinix.screens.playlist.data.model.common.LearningModule.LearningIntervention
import com.garrinix.screens.playlist.data.model.common.ProgressType
import com.garrinix.screens.playlist.data.model.common.getProgressType
import com.garrinix.screens.playlist.data.model.common.hasRegisterAndLaunchAction
import com.garrinix.screens.playlist.data.model.common.isCompletedSuccessfully
import com.garrinix.screens.playlist.data.model.createPlayItem
import com.garrinix.spc.R
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AndroidVersionChecks
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.ThemeUtil
import app.inject.course.CourseDetailFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.model2.CourseDetailBean
import playlist.CommentAdapter
import playlist.LearningInterventionAdapter
import playlist.LearningInterventionListener

/**
 * Passes itself to LearningInterventionAdapter as the listener, so taps on interventions are
 * handled by openIntervention and launchIntervention below.
 */
class PlayListDetailFragment : SensorOrientationFragment(true), ScreenContract,
    LearningInterventionListener {

    /**
     * Read only when the lazy viewModel is first accessed, so injection must be done before then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appExecutors: AppExecutors

    /**
     * Created on first access; onCreateView reads it through the data binding, so it exists from
     * then on.
     */
    private val viewModel by lazy {
        createViewModel()
    }

    /**
     * Held by the fragment rather than the view, so the same adapter is reattached after view
     * recreation; isFollowAllowed is read once, at construction.
     */
    private val playlistAdapter: LearningInterventionAdapter by lazy {
        LearningInterventionAdapter(
            viewModel.isFollowAllowed,
            appExecutors,
            this
        )
    }

    private val commentAdapter: CommentAdapter by lazy {
        CommentAdapter()
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window, so anything touching views must be tied to viewLifecycleOwner.
     */
    private var _binding: CourseDetailBinding3? = null
    private val binding get() = _binding!!

    /**
     * Hidden here and shown again in onDestroy, not onPause, so the nav stays hidden while this
     * fragment waits in the back stack under a replacement.
     */
    override fun onResume() {
        super.onResume()
        if (requireActivity() is SPCActivity) {
            (requireActivity() as SPCActivity).hideBottomNav()
        }
    }

    /**
     * Called only from the lazy delegate, with the injected factory.
     */
    private fun createViewModel(): PlayListDetailViewModel {
        return SabaViewModelProviders.getViewModel(
            this,
            viewModelFactory,
            PlayListDetailViewModel::class.java
        )
    }

    /**
     * Non-blank text is run through stripHtml; if the result is blank, the gsnd string is stored
     * with flag true. A null or blank description stores the vsnd string with flag false, so the
     * flag records whether the item had any description at all.
     */
    private fun showPlayItemDescription(playItem: PlayItem) {
        val description = playItem.description
        if (!description.isNullOrBlank()) {
            val html = AppshellConfiguration.getInstance().stripHtml(description)
            val descriptionText = html.ifBlank {
                AppContext.getResources().getString(R.string.gsnd)
            }
            viewModel.setDescription(descriptionText, true)
        } else {
            viewModel.setDescription(AppContext.getResources().getString(R.string.vsnd), false)
        }
    }

    /**
     * Called from onViewCreated and again on the first successful detail load, so the header uses
     * whatever item the view model holds at each point; a null URL is passed through to the loader
     * along with the placeholder.
     */
    private fun loadPlayImage() {
        SnackbarHelper.loadImage(
            binding.headerBinding.imgPlay,
            viewModel.getPlaylistItem().value?.imageUrl,
            R.drawable.playlist_placeholder
        )
    }

    /**
     * The order matters: the item must be loaded before setupVisibility builds the content
     * description from its title and before loadPlayImage reads its URL; every step needs the
     * binding made in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyTextStyles()
        setupViews()
        loadPlayItemFromArguments()
        setupVisibility()
        setClickListeners()
        loadPlayImage()
        observeViewModel()
        setupMenu()
    }

    private fun setupViews() {
        // The same text is shown as a snackbar and also sent as an accessibility announcement on
        // the root view.
        val announce = AppContext.getResources().getString(R.string.main_pls_coms)
        showSnackbarMessage(announce, true)
        AccessibilityUtil.announce(binding.root, announce)
        binding.headerBinding.txtSubtitle.visibility =
            if (viewModel.isFollowAllowed) View.VISIBLE else View.GONE
        binding.headerBinding.txtDescription.setText(R.string.inte)
        // Adapters are attached again on every view creation, because the RecyclerViews are new
        // each time.
        binding.secondaryList.setAdapter(playlistAdapter)
        binding.primaryList.setAdapter(commentAdapter)
    }

    /**
     * Once the view model holds an item, as it does after view recreation, the arguments are
     * ignored, so the description is not recomputed or overwritten.
     */
    private fun loadPlayItemFromArguments() {
        if (viewModel.getPlaylistItem().value != null) return

        val args = arguments ?: return
        val playItem = if (args.containsKey("play_item")) {
            // From Android 13 the typed overload is used; older versions use the untyped call with
            // a safe cast, which gives null on a wrong type.
            if (AndroidVersionChecks.isAndroid13OrLater()) {
                args.getParcelable("play_item", PlayItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable("play_item") as? PlayItem
            }
        } else null

        // Null arguments, a missing key or a value of the wrong type leave the view model
        // untouched.
        playItem?.let {
            viewModel.setPlayId(it)
            showPlayItemDescription(it)
        }
    }

    /**
     * Registered on the activity's fragment manager with this fragment as the lifecycle owner, so
     * the result must be set on that same manager. The force flag is set before the refresh.
     */
    private fun registerResultListener() {
        activity?.supportFragmentManager?.setFragmentResultListener(
            "gen_learn_action_request",
            this
        ) { _, _ ->
            viewModel.setForceCourseList(true)
            viewModel.refreshSectionDetails(true)
        }
    }

    private fun setClickListeners() {
        binding.txtViewAllCmnt.setOnClickListener { openDetailDialog() }
        // An item with no description opens the web view with an empty string.
        binding.btnMore.setOnClickListener {
            openWebView(viewModel.getPlaylistItem().value?.description ?: "")
        }
        binding.headerBinding.btnFlw.setOnClickListener {
            refreshPlaylistData()
        }
    }

    /**
     * Null until loadPlayItemFromArguments has stored an item.
     */
    private val currentPlayItem: PlayItem?
        get() = viewModel.getPlaylistItem().value

    /**
     * All observers use viewLifecycleOwner, so they are removed in onDestroyView and added again
     * on the next onViewCreated.
     */
    private fun observeViewModel() {
        viewModel.getSectionsList().observe(viewLifecycleOwner) { handleDetailState(it) }
        viewModel.getPlaylistStatus().observe(viewLifecycleOwner) { handleCommentsState(it) }
        viewModel.getExpandState().observe(viewLifecycleOwner) { updateCourseLabel(it) }
        // LiveData delivers its latest value to a new observer, so the offset saved in
        // onDestroyView is applied when the view comes back; a null value scrolls to 0.
        viewModel.getSelectedPosition().observe(viewLifecycleOwner) {
            binding.scrollView.scrollY = viewModel.getSelectedPosition().value ?: 0
        }
        viewModel.getActions().observe(viewLifecycleOwner) {
            // Loading and error states of the actions are ignored here; only a success pushes the
            // action list into the adapter.
            if (it.state == Status.SUCCESS) {
                playlistAdapter.updateActions(viewModel.getActionList())
            }
        }
        observeCommentList()
    }

    /**
     * On loading, the progress dialog is shown; on error, or on success without a value, it is
     * hidden and the info text is shown.
     */
    private fun handleDetailState(detailState: Resource2<*>) {
        when (detailState.state) {
            Status.LOADING -> showDefaultProgress()
            Status.SUCCESS -> {
                if (detailState.value != null) {
                    // Read before refreshSectionDetails runs, so it tells whether details were
                    // empty before this refresh; only in that case is the image loaded again. This
                    // path leaves the progress dialog as it is.
                    val isInitialLoad = viewModel.isSectionDetailsEmpty()
                    viewModel.refreshSectionDetails(viewModel.getForceCourseList())
                    if (isInitialLoad) {
                        loadPlayImage()
                    }
                } else {
                    hideProgressDialogOnUi()
                    showNotificationWithBoolean(detailState.info, null, true)
                }
            }

            Status.ERROR -> {
                hideProgressDialogOnUi()
                showNotificationWithBoolean(detailState.info, null, true)
            }
        }
    }

    private fun handleCommentsState(commentsState: Resource2<*>) {
        when (commentsState.state) {
            Status.LOADING -> showDefaultProgress()
            // The dialog is hidden before the list is pushed, so an empty intervention list still
            // clears the progress.
            Status.SUCCESS -> {
                hideProgressDialogOnUi()
                updatePlaylistItems()
            }

            Status.ERROR -> {
                hideProgressDialogOnUi()
                showNotificationWithBoolean(commentsState.info, null, true)
            }
        }
    }

    /**
     * Expanded shows the up arrow and the "collapse" accessibility action; collapsed shows the
     * forward arrow and "expand". Only txtCourseLbl is updated, with the drawable at the end
     * position.
     */
    private fun updateCourseLabel(isExpanded: Boolean) {
        fun updateToggle(view: TextView) {
            val icon =
                if (isExpanded) R.drawable.ic_arrow_drop_up_24dp else R.drawable.ic_arrow_forward_white_24dp
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
            val label = AppContext.getResources().getString(
                if (isExpanded) R.string.acs_res_collapse else R.string.acs_res_expand
            )
            AccessibilityUtil.setClickActionAndRole(view, label, "button")
        }

        updateToggle(binding.txtCourseLbl)
    }

    private fun notifyPlaylistRefresh() {
        // Nothing is posted when refresh(true) returns false.
        if (!viewModel.refresh(true)) return

        val resultBundle = Bundle().apply {
            putBoolean("playlist_refresh", true)
        }
        // The request key and the bundle key are both "playlist_refresh", on the activity's
        // fragment manager.
        activity?.supportFragmentManager?.setFragmentResult(
            "playlist_refresh", resultBundle
        )
    }

    private fun setupMenu() {
        // Bound to viewLifecycleOwner at RESUMED, so the menu item exists only while the view is
        // resumed and is removed when it is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_comment, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.menu_comment) {
                    if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
                        openCommentsScreen()
                    } else {
                        showMessage(getString(R.string.pls_enable_network))
                    }
                    // Returning true consumes the click; returning false leaves other menu items
                    // to other providers.
                    return true
                }
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun openCommentsScreen() {
        // Does nothing while the title is null.
        val title = viewModel.getPlaylistTitle().value ?: return
        val fragShare = ShareWithFragment.newInstance(title)
        FragmentUtils.replaceFragmentWithDefaultBackStack(
            requireActivity().supportFragmentManager,
            fragShare
        )
    }

    /**
     * Offline, only an alert is shown. A successfully completed intervention opens its course
     * screen, or does nothing if the element id is null. Otherwise a COMPLETED progress type picks
     * completedRegistrations and any other type picks inProgressRegistrations, and only a non-null
     * assignment id opens a screen.
     */
    override fun openIntervention(interventionItem: LearningIntervention) {
        if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
            if (interventionItem.isCompletedSuccessfully()) {
                val itemId = interventionItem.learningInterventionElement?.id ?: return
                openCourseScreen(itemId)
            } else {
                val regObj = if (interventionItem.getProgressType() == ProgressType.COMPLETED) {
                    interventionItem.learningInterventionInfo?.completedRegistrations
                } else {
                    interventionItem.learningInterventionInfo?.inProgressRegistrations
                }
                regObj?.assignmentId?.let { openRegistrationScreen(it) }
            }
        } else baseActivity.showAlert(resources.getString(R.string.app_no_internet))
    }

    /**
     * Setting the force flag first means the next refreshSectionDetails call in handleDetailState
     * receives true. This screen goes on parentFragmentManager, not the activity's manager.
     */
    private fun openRegistrationScreen(regId: String) {
        viewModel.setForceCourseList(true)
        val classDetailFragment = ClassDetailFragment.newInstance(regId, false, null, false, false)
        FragmentUtils.replaceFragmentWithDefaultBackStack(
            parentFragmentManager,
            classDetailFragment
        )
    }

    /**
     * Runs on the fragment's lifecycleScope rather than the view's.
     */
    private fun showHideCommentView(forceReset: Boolean) {
        lifecycleScope.launch { viewModel.setShouldShowRegistration(forceReset) }
    }

    /**
     * Offline, only an alert is shown. Interventions with a register-and-launch action go through
     * handleLearningIntervention. Others get their assignments bean, which is passed as a string
     * to LearningActionsFragment and added, not replaced, on the activity's manager; a null bean
     * does nothing.
     */
    override fun launchIntervention(interventionItem: LearningIntervention) {
        if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
            if (interventionItem.hasRegisterAndLaunchAction()) {
                handleLearningIntervention(interventionItem)
            } else {
                viewModel.getAssignments(interventionItem)?.let { bean ->
                    LearningActionsFragment.newInstance(
                        354.toShort(),
                        bean.toString(),
                        true
                    ).let { frag ->
                        activity?.supportFragmentManager?.let {
                            FragmentUtils.addFragment(it, frag)
                        }
                    }
                }
            }
        } else baseActivity.showAlert(resources.getString(R.string.app_no_internet))
    }

    /**
     * A null element id does nothing. If isCustomReg is true, enrollment opens at once. Otherwise
     * the course details are fetched and, only on Success, isShowWeb2Action is stored for that id.
     * After any emission the progress is hidden and enrollment opens.
     */
    private fun handleLearningIntervention(interventionItem: LearningIntervention) {
        val courseId = interventionItem.learningInterventionElement?.id ?: return
        if (viewModel.isCustomReg(courseId)) {
            openEnrollment(interventionItem)
        } else {
            showDefaultProgress()
            viewModel.getCourseDetails(courseId)
                .observe(viewLifecycleOwner) { response ->
                    if (response is Success<*>) {
                        viewModel.setCustomReg(
                            courseId,
                            (response.data as CourseDetailBean).isShowWeb2Action
                        )
                    }
                    hideProgressDialogOnUi()
                    openEnrollment(interventionItem)
                }
        }
    }

    /**
     * Besides touch targets and heading roles, the button description is formatted from the item
     * title, falling back to the inte string when there is no item or title.
     */
    private fun setupVisibility() {
        with(binding) {
            AccessibilityUtil.enlargeTouchTarget(headerBinding.btnFlw)
            AccessibilityUtil.enlargeTouchTarget(btnMore)
            btnMore.contentDescription =
                AppContext.getResources().getString(
                    R.string.download_file,
                    this@PlayListDetailFragment.viewModel.getPlaylistItem().value?.title
                        ?: AppContext.getResources().getString(R.string.inte)
                )
            AccessibilityUtil.enlargeTouchTarget(txtViewAllCmnt)

            with(AccessibilityUtil) {
                setHeading(txtOverviewLbl)
                setHeading(headerBinding.txtHeading)
                setHeading(txtCourseLbl)
                enlargeTouchTarget(txtCourseLbl)
                setHeading(txtCmntLbl)
                setRoleDescription(txtViewAllCmnt, "button")
            }
        }
    }

    /**
     * On success the steps run in order: updateStatus, the refresh notification, the force flag,
     * then the title LiveData is set to the current item's id (null if none) before the progress
     * is hidden. On error the message is shown before the dialog is hidden.
     */
    private fun refreshPlaylistData() {
        viewModel.getCompletionDate().observe(viewLifecycleOwner) { response ->
            when (response.state) {
                Status.LOADING -> showDefaultProgress()
                Status.SUCCESS -> {
                    viewModel.updateStatus()
                    notifyPlaylistRefresh()
                    viewModel.setForceCourseList(true)
                    viewModel.getPlaylistTitle().value = currentPlayItem?.id
                    hideProgressDialogOnUi()
                }
                Status.ERROR -> {
                    showNotificationWithBoolean(response.info, null, true)
                    hideProgressDialogOnUi()
                }
            }
        }
    }

    private fun updatePlaylistItems() {
        val interventions = viewModel.getCourseList()
        // An empty list is skipped, so the adapter keeps its previous contents.
        if (interventions.isNotEmpty()) {
            playlistAdapter.submitList(interventions)
            viewModel.updateCourseList(interventions)
        }
    }

    /**
     * Colours and tints come from ThemeUtil and are applied first, before the other setup steps.
     */
    private fun applyTextStyles() {
        with(binding) {
            headerBinding.txtSubtitle.setTextColor(ThemeUtil.primaryColor)
            TextViewCompat.setCompoundDrawableTintList(
                headerBinding.txtSubtitle, ThemeUtil.primaryTint
            )
            ThemeUtil.applyPrimaryButtonStyle(headerBinding.btnFlw)
            ThemeUtil.applyOutlinedButtonStyle(btnMore)
            txtViewAllCmnt.setTextColor(ThemeUtil.primaryColor)
            TextViewCompat.setCompoundDrawableTintList(
                txtCourseLbl, ThemeUtil.primaryTint
            )
            TextViewCompat.setCompoundDrawableTintList(
                txtViewAllCmnt, ThemeUtil.primaryTint
            )
        }
    }

    private fun openDetailDialog() {
        val title = viewModel.getPlaylistTitle().value
        // A null title becomes an empty string, whereas openCommentsScreen returns early on null.
        val fragment = PlaylistCommentFragment.newInstance(title ?: "")
        FragmentUtils.replaceFragmentWithDefaultBackStack(
            requireActivity().supportFragmentManager,
            fragment
        )
    }

    private fun openEnrollment(item: LearningIntervention) {
        // Needs a non-null bean with a non-null courseId; only then is the force flag set and
        // LearningActionsFragment added.
        val bean = viewModel.getElementList(item) ?: return
        if (bean.courseId != null) {
            viewModel.setForceCourseList(true)
            val frag = LearningActionsFragment.newInstance(
                351.toShort(), bean.toString(), true
            )
            activity?.supportFragmentManager?.let { FragmentUtils.addFragment(it, frag) }
        }
    }

    /**
     * Sets the force flag, then replaces on parentFragmentManager with a back stack entry.
     */
    private fun openCourseScreen(courseID: String) {
        viewModel.setForceCourseList(true)
        val courseDetailFragment = CourseDetailFragment.newInstance(
            courseID, 99.toShort(),
            AppContext.getResources().getString(R.string.devices), false
        )
        FragmentUtils.replaceFragmentWithDefaultBackStack(
            parentFragmentManager,
            courseDetailFragment
        )
    }

    /**
     * Passes the raw description under "data_webview", without the stripHtml step used for the
     * header.
     */
    private fun openWebView(desc: String) {
        val webFragment = GenericDescriptionDialog.newInstance()
        val bundle = Bundle()
        bundle.putString("data_webview", desc)
        webFragment.arguments = bundle
        activity?.supportFragmentManager?.let {
            FragmentUtils.replaceFragmentWithDefaultBackStack(it, webFragment)
        }
    }

    /**
     * Registering here rather than in onViewCreated means there is one listener per fragment
     * instance across view recreations.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerResultListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container, because the fragment manager adds the returned root;
        // viewLifecycleOwner already exists when onCreateView runs.
        _binding = CourseDetailBinding3.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (requireActivity() is SPCActivity) {
            (requireActivity() as SPCActivity).showBottomNavigation()
        }
    }

    override fun onDestroyView() {
        // Saved before the binding is cleared, because the getter throws once _binding is null.
        viewModel.getSelectedPosition().value = binding.scrollView.scrollY
        super.onDestroyView()
        _binding = null
    }

    /**
     * Both collectors run under repeatOnLifecycle(STARTED), so they are cancelled on stop and
     * restarted on start.
     */
    private fun observeCommentList() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    commentAdapter.loadStateFlow.collectLatest { loadStates ->
                        val refreshState = loadStates.source.refresh
                        val appendState = loadStates.source.append

                        // While either refresh or append is loading, nothing changes.
                        if (refreshState is LoadState.Loading || appendState is LoadState.Loading) {
                            return@collectLatest
                        }
                        // A refresh error takes precedence over an append error. The comment
                        // section is hidden only when the adapter is empty, so items already
                        // loaded stay visible.
                        if (refreshState is LoadState.Error || appendState is LoadState.Error) {
                            val errorState = if (refreshState is LoadState.Error) {
                                refreshState
                            } else {
                                appendState as LoadState.Error
                            }
                            showNotificationWithBoolean(errorState.error.message, null, true)
                            if (commentAdapter.itemCount == 0) {
                                showHideCommentView(false)
                            }
                        } else {
                            // With no error: for example, 0 items gives false and hides the
                            // section, and 12 items gives true.
                            showHideCommentView(commentAdapter.itemCount != 0)
                        }
                    }
                }
                launch {
                    // collectLatest cancels a pending submitData when a newer PagingData arrives.
                    viewModel.getPlaylistComments().collectLatest { commentAdapter.submitData(it) }
                }
            }
        }
    }

    companion object {

        /**
         * Uses the same "play_item" key that loadPlayItemFromArguments reads.
         */
        fun newInstanceFromItem(playItem: PlayItem): PlayListDetailFragment {
            val fragment = PlayListDetailFragment()
            val args = Bundle()
            args.putParcelable("play_item", playItem)
            fragment.arguments = args
            return fragment
        }

        /**
         * Title and image URL default to empty strings.
         */
        fun newInstance(playListID: String): PlayListDetailFragment {
            return newInstanceWithDetails(playListID)
        }

        fun newInstanceWithDetails(
            playListID: String,
            title: String = "",
            imageUrl: String = ""
        ): PlayListDetailFragment {
            // createPlayItem takes the image URL before the title, the reverse of this function's
            // parameter order.
            val playItem = createPlayItem(playListID, imageUrl, title)
            return newInstanceFromItem(playItem)
        }
    }
}
