/*
 * Builds one scrolling dashboard list by chaining five adapters in a ConcatAdapter: counts,
 * learning sections, recommendations, a header row for error and empty states, and LXP feed
 * carousels. In onViewCreated, the learning feature flag and isLXPFeedEnabled decide which streams
 * to observe. Learnings come from a DashboardRebuildViewModel scoped to the parent fragment. Feeds
 * come from a CalroLixViewModel that is created only after lxpAuth emits a non-null value. Taps
 * come back through the listener interfaces and are routed to detail screens by item type. An
 * evaluation needs two fetches, first the evaluation list and then its plan subscription, before
 * the assessment launcher or content player opens.
 */
package app.binding

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import app.base.SensorOrientationFragment
import app.di.viewmodel.CatalogFragment
import checklist.detail.ChecklistDetailFragment
import app.classdetail.ClassDetailFragment
import com.garrinix.helperJetpack.Status as LxpFeedStatus
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.dashboard.dashboardRebuild.common.CountType
import com.garrinix.screens.dashboard.dashboardRebuild.learnings.adapter.LearningsAdapter
import com.garrinix.screens.dashboard.dashboardRebuild.learnings.adapter.LearningsItemsListener
import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardLearningsApiResponseBean
import com.garrinix.screens.dashboard.dashboardRebuild.models.Evaluation
import com.garrinix.screens.learning.evaluationMVVM.ui.AssessmentLauncherMVVMFragment
import com.garrinix.screens.learning.learningList.LearningListFragment
import com.garrinix.spc.R
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.ErrorParser
import com.garrinix.util.FragmentUtils
import com.garrinix.util.SecurePrefs
import app.model2.ContentInfo
import app.model2.CourseItem
import app.content.player.ContentPlayerFragment
import app.tracking.ScreenContract
import app.core.ApiResource
import app.core.AppExecutors
import app.core.SnackbarHelper
import app.core.SabaViewModelProviders
import dashboard.counts.CommonCountModel
import dashboard.counts.CountItemAdapter
import dashboard.counts.CountModelListener
import dashboard.counts.buildLearningsCounts
import dashboard.counts.ErrorActionListener
import dashboard.counts.ErrorItemAdapter
import dashboard.counts.ErrorModel
import app.certificate.CurrCertDetailFragment
import app.binding2.RecyclerListBinding
import app.feed2.FeedCarouselAdapter
import app.feed2.ShimmerHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.spc.SPCViewModel
import lxp.comments.LxpDetailFragment
import calrolix.CalroLixViewModel
import calrolix.LxpHomeFeedsUiState
import app.lxp.list.LXPListFragment
import app.actions.LearningStatusMapper
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.dashboard.recommendations.RecommendationsListFragment
import dashboard.recommendations.adapters.DashboardRecommendationsSectionAdapter
import app.dashboard.DashboardRebuildViewModel

/**
 * Dashboard section that lists the user's learnings, recommendations and LXP feeds.
 */
class LearningsDashboardFragment : SensorOrientationFragment(false), ScreenContract, CountModelListener,
    ErrorActionListener, LearningsItemsListener, LearningsItemsListener.LearningsRecommendationListener {

    /**
     * Non-null only between onCreateView and onDestroyView. Every binding!! below assumes the view
     * still exists and throws a NullPointerException if it runs after onDestroyView.
     */
    private var binding: RecyclerListBinding? = null

    /**
     * Must be assigned before headerAdapter or countAdapter is first read. That read happens when
     * concatAdapter is built in onViewCreated, and an unset value throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appExecutors: AppExecutors

    /**
     * Must be assigned before viewModel or lxpAuthViewModel is first read, because both lazy
     * blocks pass it to the provider.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the parent fragment, so sibling fragments under the same parent share this
     * instance, its learnings LiveData and its refresh requests. Because it is lazy,
     * requireParentFragment runs on first use, which is after attachment.
     */
    private val viewModel: DashboardRebuildViewModel by lazy {
        SabaViewModelProviders.getViewModel(
            requireParentFragment(),
            viewModelFactory,
            DashboardRebuildViewModel::class.java
        )
    }

    /**
     * Scoped to the activity, so the lxpAuth value is shared with every fragment of the host
     * activity that asks for SPCViewModel.
     */
    private val lxpAuthViewModel by lazy {
        SabaViewModelProviders.getActivityViewModel(
            requireActivity(),
            viewModelFactory,
            SPCViewModel::class.java
        )
    }

    /**
     * This is assigned only after lxpAuth first emits non-null, so observeCalroLix must not run
     * before that.
     */
    private lateinit var calroLixViewModel: CalroLixViewModel

    /**
     * Serves as the header slot for both the load-error row and the empty-state row. This fragment
     * is its ErrorActionListener, so retry taps reach onRetry2 and action taps reach onAction.
     */
    private val headerAdapter by lazy {
        ErrorItemAdapter(
            appExecutors,
            this
        )
    }
    /**
     * Count strip. Its taps return through the four CountModelListener callbacks below, and each
     * one opens the learning list with a different case id.
     */
    private val countAdapter by lazy { CountItemAdapter(appExecutors, this) }
    private val learningsAdapter by lazy { createLearningsAdapter() }

    /**
     * Feed carousels. Taps on an item or on view-all are dropped with a snackbar when offline;
     * otherwise they open on the activity's fragment manager, not inside the fragContainer used by
     * the learning list.
     */
    private val feedsAdapter by lazy {
        FeedCarouselAdapter(
            onItemClickedCallback = { feedItem, feedTitle ->
                if (checkOffline()) return@FeedCarouselAdapter
                FragmentUtils.addFragment(
                    requireActivity().supportFragmentManager,
                    LxpDetailFragment.newInstance(
                        feedItem.id,
                        feedTitle
                    )
                )
            },
            removeCarouselFromList = { _, _ ->
            },
            onViewAllClickedCallback = { feedType, feedId, headerTitle ->
                if (checkOffline()) return@FeedCarouselAdapter
                FragmentUtils.addFragment(
                    requireActivity().supportFragmentManager,
                    LXPListFragment.newInstance(
                        feedType,
                        feedId,
                        headerTitle
                    )
                )

            },
            iNowShouldHandleShimmerView = object :
                ShimmerHandler {
                // A carousel showing its items hides the shimmer.
                override fun setVisible() {
                    hideShimmer()
                }

            }

        )
    }
    /**
     * Taps in this section return through onRecommendationClick and onDismiss.
     */
    private val recommendationAdapter by lazy { createRecommendationAdapter() }

    /**
     * Building this forces all five lazy adapters into existence at once, in the order set by
     * createConcatAdapter.
     */
    private val concatAdapter by lazy { createConcatAdapter() }


    companion object {
        /**
         * Takes no arguments; all data comes from the shared view models.
         */
        fun newInstance() = LearningsDashboardFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getArguments()
    }


    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = RecyclerListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding frees the view tree while the fragment instance may live on in the
        // back stack. LiveData observers tied to viewLifecycleOwner stop at the same time.
        binding = null
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching the adapter before any observer is registered ensures every adapter exists
        // before the first submitList from the view models.
        binding!!.recyclerView.adapter = concatAdapter

        //Determine user state and fetch accordingly the observers too!!
        if (AppshellConfiguration.getInstance().getFeatureFlags().isLearningEnabled()) {
            // On this path the shimmer is driven by the learnings status: LOADING shows it, and
            // SUCCESS or ERROR hides it.
            observeDashboardState()
        } else if (viewModel.isLXPFeedEnabled == true) {
            // With learnings off and LXP on, the shimmer starts here, and the feeds state hides it
            // later. With learnings off and isLXPFeedEnabled false or null, nothing is observed
            // and the list stays empty.
            showShimmer()
        }
        // isLXPFeedEnabled is nullable, and the == true test treats null the same as false.
        if (viewModel.isLXPFeedEnabled == true)
            observeLxpAuth()

    }

    private fun observeLxpAuth() {
        // Null emissions are ignored. Each non-null emission runs observeCalroLix, which requests
        // the feeds again and registers an observer.
        lxpAuthViewModel.lxpAuth.observe(viewLifecycleOwner) { it ->
            if (it != null) {
                // The guard keeps a single CalroLixViewModel across repeated emissions and across
                // recreated views. Koin resolves it against the parent fragment.
                if (!this::calroLixViewModel.isInitialized) {
                    calroLixViewModel = requireParentFragment().getViewModel()
                }
                observeCalroLix()
            }
        }
    }

    private fun observeDashboardState() {
        // The fetch is requested before observing. LiveData delivers its latest value to a newly
        // active observer, so a result that arrives quickly is not lost.
        viewModel.fetchDashboardLearnings()
        viewModel.learnings.observe(viewLifecycleOwner) { resource ->
            handleDashboardState(resource)
        }
    }

    private fun handleDashboardState(resource: ApiResource<DashboardLearningsApiResponseBean?>) {
        when (resource.status) {
            Status.LOADING -> showShimmer()
            Status.SUCCESS -> {
                hideShimmer()
                updateDashboard(resource.data)
            }

            Status.ERROR -> {
                hideShimmer()
                // The retry row's text depends on connectivity. Online, it uses the server's
                // message. Offline, it uses the interruption string passed through
                // ErrorParser.toThrowable and read back from .message.
                headerAdapter.submitList(
                    listOf(
                        ErrorModel(
                            isRetry = true,
                            countType = CountType.LEARNINGS,
                            errorMessage = if (AppshellConfiguration.getInstance().isOnline())
                                resource.message
                            else
                                ErrorParser.toThrowable(AppContext.get()
                                .getString(R.string.error_due_to_interruption))
                                .message,

                        )
                    )
                )
                // This notification uses resource.message whether or not the device is online, so
                // it can differ from the header text chosen above.
                showNotificationWithBoolean(resource.message, null, null)


            }
        }
    }

    private fun updateDashboard(responseBean: DashboardLearningsApiResponseBean?) {

        // Clears any earlier error or empty-state row, so a success after a retry removes the
        // retry row.
        headerAdapter.submitList(emptyList())

        // Counts are rebuilt only when the bean is non-null. A null bean leaves the previously
        // submitted count list in place.
        responseBean?.let { data ->
            data.buildLearningsCounts().let { countModel ->
                countAdapter.submitList(listOf(countModel.apply {
                    // Set on every rebuild, so the view-all strip is shown whatever
                    // buildLearningsCounts put there.
                    this.hideViewAllStrip = false
                }))
            }
        }
        /**Simple checking of is data not empty!!*/
        val isInProgress = responseBean
            ?.learningData?.nOTCOMPLETED?.get(0)?.iNPROGRESS?.isNotEmpty() ?: false
        // Together with isInProgress above, these flags read fixed positions of nOTCOMPLETED:
        // index 0 for iNPROGRESS, 1 for nOTSTARTED and 2 for pRIORITY. Each flag is false when the
        // bean, the list or the field is null. The flag named isCompleted tests pRIORITY.
        val isNotStarted = responseBean
            ?.learningData?.nOTCOMPLETED?.get(1)?.nOTSTARTED?.isNotEmpty() ?: false
        val isCompleted = responseBean
            ?.learningData?.nOTCOMPLETED?.get(2)?.pRIORITY?.isNotEmpty() ?: false
        // Recommendations count only when the LXP feed is enabled. For example, three
        // recommendedItems with isLXPFeedEnabled null still give false.
        val isRecommendationNotEmpty =
            responseBean?.recommendation?.recommendedItems?.isNotEmpty() == true && viewModel.isLXPFeedEnabled == true


        when {
            // This branch is the empty state: no section has items and there is no recommendation
            // to show. Both content adapters are cleared so stale cards disappear under the
            // message row.
            !isInProgress && !isNotStarted && !isCompleted && !isRecommendationNotEmpty -> {
                learningsAdapter.submitList(emptyList())
                recommendationAdapter.submitList(emptyList())
                // isAction has the form a || (!a && b), which equals a || b. The action shows when
                // LXP is on, or when LXP is off and the catalog is enabled. Tapping it leads to
                // onAction. The action text and the message both switch on the same LXP flag.
                headerAdapter.submitList(
                    listOf(
                        ErrorModel(
                            isRetry = false,
                            isAction = viewModel.isLXPFeedEnabled == true || (viewModel.isLXPFeedEnabled != true && AppshellConfiguration.getInstance().funcBean.isCatalogEnabled),
                            actionString = AppContext.get().getString(
                                if (viewModel.isLXPFeedEnabled != true)
                                    R.string.you_have_not_been_assigned_any_trainings
                                else R.string.no_learnings_found
                            ),
                            countType = CountType.LEARNINGS,
                            errorMessage = ErrorParser
                                .toThrowable(
                                    AppContext
                                        .get().getString(
                                            if (viewModel.isLXPFeedEnabled == true)
                                                R.string.you_dont_have_any_trainings_to_begin_with_look_for_what_you_re_missing
                                            else
                                                R.string.click_on_view_auto_assigned_courses_to_see_if_you_have_trainings_in_the_catalog_or_categories_like_trending_courses_or_new
                                        )
                                ).message
                        )
                    )
                )
            }

            else -> {
                // At least one flag is true here. Only the sections that have nothing to show are
                // cleared before the new lists are submitted.
                if (!isRecommendationNotEmpty)
                    recommendationAdapter.submitList(emptyList())
                if (!isInProgress && !isNotStarted && !isCompleted)
                    learningsAdapter.submitList(emptyList())

                // Submits the whole nOTCOMPLETED list whenever any flag is true, even when only
                // recommendations have items. LearningsAdapter receives every section and decides
                // how each one is drawn.
                learningsAdapter
                    .submitList(
                        responseBean
                            ?.learningData?.nOTCOMPLETED
                    )
                // The recommendation block goes in as a one-element list, so the section adapter
                // treats it as a single row.
                responseBean?.recommendation?.let {
                    if (!it.recommendedItems.isNullOrEmpty() && viewModel.isLXPFeedEnabled == true) {
                        recommendationAdapter.submitList(listOf(it))

                    }
                }
            }
        }
    }

    private fun observeCalroLix() {
        // Converting the flow to LiveData ties collection to the view lifecycle, so collection
        // stops when the view is destroyed.
        calroLixViewModel.fetchDashboardFeeds(1)
        calroLixViewModel.uiStateFlow.asLiveData().observe(viewLifecycleOwner) { state ->
            handleFeedsState(state)
        }
    }

    /**
     * LOADING leaves the shimmer as it is. ERROR only hides the shimmer and keeps any feeds
     * submitted earlier. SUCCESS replaces the carousels with allFeeds.
     */
    private fun handleFeedsState(state: LxpHomeFeedsUiState) {
        when (state.status) {
            LxpFeedStatus.SUCCESS -> {
                hideShimmer()
                feedsAdapter.submitList(state.allFeeds)

            }

            LxpFeedStatus.ERROR -> {
                hideShimmer()


            }

            LxpFeedStatus.LOADING -> {
            }
        }
    }


    /**
     * Handles the action on the empty-state row. Both branches request a refresh before leaving.
     * With LXP off, the catalog opens. With LXP on, a tab is selected, but only when the host is
     * an SPCActivity.
     */
    override fun onAction() {
        if (checkOffline())
            return
        if (viewModel.isLXPFeedEnabled != true) {
            viewModel.requestRefresh()
            FragmentUtils.addFragment(
                requireActivity().supportFragmentManager,
                CatalogFragment.createFragment()
            )

        } else {
            viewModel.requestRefresh()
            if (requireActivity() is SPCActivity) {
                (requireActivity() as SPCActivity).selectTab(4)
            }
        }
    }

    /**
     * Only the IN_PROGRESS and NOT_STARTED ordinals open a list, as INPROGRESS and PENDINGACTION.
     * Any other ordinal is ignored.
     */
    override fun onViewAllClick(cellTypeOrdinal: Int) {
        if (cellTypeOrdinal == LearningsAdapter.CellType.IN_PROGRESS.ordinal) {
            showLearningList("learning", "INPROGRESS")
        } else if (cellTypeOrdinal == LearningsAdapter.CellType.NOT_STARTED.ordinal) {
            showLearningList("learning", "PENDINGACTION")
        }
    }

    /**
     * The refresh is requested before navigating, so the dashboard reloads on return. The list
     * goes into R.id.fragContainer tagged with caseType, and activity!! throws if the fragment is
     * detached.
     */
    private fun showLearningList(caseType: String, caseId: String) {

        viewModel.requestRefresh()

        FragmentUtils.addFragmentWithTag(
            R.id.fragContainer, caseType, activity?.supportFragmentManager!!,
            LearningListFragment.newInstance(
                viewModel.userID,
                viewModel.personName,
                (viewModel.isLXPFeedEnabled == true),
                caseId
            )
        )


    }

    /**
     * The count callbacks map to case ids as follows: clicked opens COMPLETED, changed opens
     * INPROGRESS, selected opens PENDINGACTION, and a model change opens None. The item passed in
     * is not read.
     */
    override fun onCountItemClicked(countItem: CommonCountModel.CountItem) {
        showLearningList("learning", "COMPLETED")
    }

    override fun onCountItemChanged(countItem: CommonCountModel.CountItem) {
        showLearningList("learning", "INPROGRESS")

    }

    override fun onCountItemSelected(countItem: CommonCountModel.CountItem) {
        showLearningList("learning", "PENDINGACTION")

    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including each return from the back stack.
        showLoginRequiredIfGuest()
    }

    override fun onCountModelChanged(countModel: CommonCountModel) {
        showLearningList("learning", "None")
    }

    /**
     * Offline taps stop here with a snackbar. Otherwise the retry row is cleared at once, the view
     * model's learnings state is cleared, a LEARNINGS refresh is requested, and a new fetch
     * starts. The result arrives through the observer registered in observeDashboardState.
     */
    override fun onRetry2() {
        if (checkOffline()) return
        headerAdapter.submitList(emptyList())
        viewModel.clearLearningsState()
        viewModel.requestRefresh(CountType.LEARNINGS)
        viewModel.fetchDashboardLearnings()

    }

    /**
     * Both shimmer helpers need a live binding. They switch visibility and the animation together,
     * so a hidden shimmer does not keep animating.
     */
    private fun showShimmer() {
        binding!!.includedLayout.root.visibility = View.VISIBLE
        binding!!.includedLayout.root.startShimmer()
    }

    private fun hideShimmer() {
        binding!!.includedLayout.root.visibility = View.GONE
        binding!!.includedLayout.root.stopShimmer()
    }

    /** Shows a snackbar and returns true when the device is offline. */
    private fun checkOffline(): Boolean {
        if (!AppshellConfiguration.getInstance().isOnline()) {
            SnackbarHelper.showSnackbar(
                binding!!.root,
                AppContext.get().getString(R.string
                    .user_is_not_authorized_to_view_this)
            )
            return true
        }

        return false
    }

    /**
     * The argument order is the on-screen order, so the error and empty-state row appears below
     * recommendations and above the feed carousels.
     */
    private fun createConcatAdapter(): ConcatAdapter {
        return ConcatAdapter(
            countAdapter,
            learningsAdapter,
            recommendationAdapter,
            headerAdapter,
            feedsAdapter
        )
    }


    override fun onCardClick(
        cellType: LearningsAdapter.CellType,
        item: DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean
    ) {
        val itemType = LearningStatusMapper.getRibbonCardLabel(item).first.uppercase()
        // The label comes from LearningStatusMapper and is uppercased. COURSE, CERTIFICATION,
        // CURRICULUM and EVALUATION use associatedObjectId, while CHECKLIST and CLASS use
        // additionalInfo.id. A null id or any other label does nothing.
        when (itemType) {
            "COURSE", "CERTIFICATION", "CURRICULUM", "EVALUATION" -> item.associatedObjectId?.let {
                handlePlantItemClick(
                    it,
                    itemType

                )
            }

            "CHECKLIST", "CLASS" -> item.additionalInfo?.id?.let {
                handlePlantItemClick(
                    it,
                    itemType

                )
            }
        }

    }

    override fun onRecommendationClick(
        recommendation: DashboardLearningsApiResponseBean.Recommendation.RecommendedItem
    ) {
        // A null itemId does nothing. Otherwise this shows the same info dialog as a COURSE card,
        // but without requesting a refresh.
        val objectId = recommendation.itemId
        if (objectId != null) {
            LearningStatusMapper.showItemInfoDialog(
                objectId,
                requireActivity()
            )

        }
    }

    override fun onDismiss() {
        // Despite the callback's name, this opens the full recommendations list.
        FragmentUtils.addFragment(
            requireActivity().supportFragmentManager,
            RecommendationsListFragment.newInstance()
        )

    }

    private fun createLearningsAdapter(): LearningsAdapter {

        return LearningsAdapter(this)
    }

    private fun createRecommendationAdapter(): DashboardRecommendationsSectionAdapter {
        return DashboardRecommendationsSectionAdapter(this)
    }

    private fun handlePlantItemClick(objectId: String, plantItemType: kotlin.String, ) {
        // The refresh runs for every type, including evaluation taps that then stop at the offline
        // check. The comparisons ignore case, so "course" and "COURSE" behave alike.
        viewModel.requestRefresh()

        if (plantItemType.equals("COURSE", true)) {
            // Handle Course
            LearningStatusMapper.showItemInfoDialog(
                objectId,
               requireActivity()
            )
        } else if (plantItemType.equals("CERTIFICATION", true)) {
            // Handle Certification
            showCertOrCurriculum(objectId, false)
        } else if (plantItemType.equals("CURRICULUM", true)) {
            // Handle Curriculum
            showCertOrCurriculum(objectId, true)
        } else if (plantItemType.equals("CHECKLIST", true)) {
            // Handle Checklist
            openResourceDetail(objectId)
        } else if (plantItemType.equals("CLASS", true)) {
            // Handle Class
            openClassDetail(objectId)
        } else if (plantItemType.equals("EVALUATION", true)) {
            if (!AppshellConfiguration.getInstance().isOnline()) {
                baseActivity.showAlert(getResources().getString(R.string.special_user))
                return
            }
            // Handle Evaluation
            if (AppshellConfiguration.getInstance().getEvaluationId() == null) {
                // The evaluation is fetched only when no evaluation id is already stored. If one
                // is stored, the tap does nothing more.
                fetchEvaluationDetails(objectId)
            }
        }
    }

    private fun openResourceDetail(resourceId: String) {
        if (!AppshellConfiguration.getInstance().isOnline()) {
            // Offline, a checklist opens only if it is stored offline for the user id kept in
            // SecurePrefs. Otherwise a snackbar is shown.
            if (!viewModel.isChecklistCompleted(resourceId, SecurePrefs.getInstance().getString("userId"))) {
                baseActivity.showSnackbar(
                    0,
                    AppContext.get().getString(R.string.special_user),
                    binding!!.root
                )
                return
            }
        }
        // Online, this is always reached. Offline, it is reached only when isChecklistCompleted
        // returned true.
        FragmentUtils.addFragment(
            requireActivity().supportFragmentManager,
            ChecklistDetailFragment.newInstance(resourceId, null, false)
        )
    }

    private fun openClassDetail(resourceId: String) {
        // When an enrollment is stored for this id, the class opens from that enrollment, passed
        // as its toString form. Otherwise the class opens by id, with the progress dialog shown
        // around the addFragment call.
        val bean = AppshellConfiguration.getInstance().getEnrollment(resourceId)
        if (bean != null) {
            hideProgressDialogOnUi()
            openClassFromEnrollment(bean.toString())
        } else {
            showDefaultProgress()
            FragmentUtils.addFragment(
                requireActivity().supportFragmentManager,
                ClassDetailFragment.newInstance(resourceId, false, null, false, true)
            )
            hideProgressDialogOnUi()
        }
    }

    private fun openClassFromEnrollment(enrollmentBean: String) {
        FragmentUtils.addFragment(
            requireActivity().supportFragmentManager,
            ClassDetailFragment.newInstanceFromEnrollment(enrollmentBean, false, false, null, false)
        )
    }

    private fun fetchEvaluationDetails(objectId: String) {
        // The coroutine runs in the view lifecycle scope and is cancelled when the view is
        // destroyed. collectLatest cancels handling of an earlier emission when a newer one
        // arrives. The SUCCESS branch switches to Main because handleEvaluations touches
        // fragments.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val resourceFlow = viewModel.fetchEvaluations(
                objectId
            )
            resourceFlow.collectLatest {
                when (it.status) {
                    Status.SUCCESS -> {
                        it.data?.let { evaluations ->
                            withContext(Dispatchers.Main) {
                                handleEvaluations(evaluations, objectId)
                            }
                        }
                    }

                    Status.ERROR -> showNotificationWithBoolean(
                        it.message,
                        AppContext.get().getString(R.string.error),true
                    )

                    Status.LOADING -> showDefaultProgress()
                }
            }
        }
    }

    private fun handleEvaluations(
        evaluations: List<Evaluation>,
        objectId: String,
    ) {

        // Only the first evaluation is used. An empty list, or a null contentFormat, returns
        // without opening anything.
        val evaluationBean = evaluations.getOrNull(0)
        evaluationBean?.let {
            val evalType = it.contentFormat ?: return
            // contentFormat 13 opens the assessment launcher directly, and the fragment is added
            // only when subscriptionId and contextId are both non-null and the activity is
            // attached. certificationId falls back to objectId when heldCertification or its id is
            // null.
            if (evalType == 13) {
                hideProgressDialogOnUi()
                val contentId = it.subscriptionId
                val contentVersion = it.contextId
                val certBean = it.heldCertification
                val certificationId = certBean?.id ?: objectId
                if (contentId != null && contentVersion != null) {
                    val manager = activity?.supportFragmentManager
                    if (manager != null) {
                        val assessmentFragment = AssessmentLauncherMVVMFragment
                            .createWithRegId(
                                certificationId, 333,
                                CourseItem(
                                    contentId, contentVersion,
                                    13
                                )
                            )
                        assessmentFragment.setTargetFragment(
                            requireParentFragment(),
                            319
                        )
                        viewModel.requestRefresh(CountType.LEARNINGS)

                        FragmentUtils.addFragmentWithTag(
                            R.id.fragContainer,
                            "EVALUATIONS",
                            manager,
                            assessmentFragment
                        )
                    }
                }
            } else if (listOf(3, 2, 11, 8, 7, 0, 22, 18, 17, 1, 21).contains(evalType)) {
                // Evaluation types that are opened in the content player
                fetchEvaluation(it, objectId)
            }
        }
    }

    private fun fetchEvaluation(
        eBean: Evaluation,
        objectId: String
    ) {
        // A null subscriptionId does nothing. The plan subscription is observed on the view
        // lifecycle, and each emission goes to handleEvaluationDetails.
        eBean.subscriptionId?.let { contentId ->
            val liveData = viewModel.getPlanSubscription(
                contentId
            )
            liveData.observe(viewLifecycleOwner) { apiResource ->
                handleEvaluationDetails(
                    eBean,
                    objectId,
                    apiResource
                )
            }
        }
    }

    private fun handleEvaluationDetails(
        evaluation: Evaluation,
        objectId: String,
        apiResource: ApiResource<ContentInfo?>
    ) {
        when (apiResource.status) {

            Status.LOADING -> {

            }

            Status.SUCCESS -> {
                hideProgressDialogOnUi()
                val contentDetailsBean: ContentInfo? = apiResource.data
                val contentId = evaluation.subscriptionId
                val contentVersion = evaluation.contextId
                val certBean = evaluation.heldCertification
                val certificationId = certBean?.id ?: objectId
                // Fallbacks: itemId becomes -1 and the format becomes 0 when the evaluation leaves
                // them null.
                val itemId = evaluation.itemId ?: -1
                val evalType = evaluation.contentFormat ?: 0
                val onlineItem = CourseItem(contentId, contentVersion, evalType)
                onlineItem.regId = certificationId
                onlineItem.evaluationRegId = evaluation.id
                onlineItem.sectionId = ""
                onlineItem.isLaunchedFromDashboard = true
                val eopPlayerConfig = onlineItem.contentInfo
                eopPlayerConfig.launchUrl = contentDetailsBean?.launchUrl
                eopPlayerConfig.evaluationRegId = evaluation.id
                eopPlayerConfig.itemId = itemId
                eopPlayerConfig.fileExtension = "." + contentDetailsBean?.fileExtension
                // The format from the fetched content takes priority, and the evaluation's own
                // format is used only when the content has none. For example, content null with
                // evalType 3 gives 3.
                eopPlayerConfig.contentFormat = contentDetailsBean?.contentFormat ?: evalType
                if (evaluation.contentFormat == 3) {
                    // offsetEnabled is copied only when the evaluation's format is 3, and defaults
                    // to false when the content is missing.
                    onlineItem.contentInfo.offsetEnabled = contentDetailsBean?.offsetEnabled ?: false
                }
                // The current item id is stored before the player opens. The CourseItem is handed
                // to the player in its toString form.
                AppshellConfiguration.getInstance().setCurrentItemId(certificationId)

                val fragment = ContentPlayerFragment
                    .newInstance(
                        onlineItem.toString(), certificationId,
                        "", true
                    )

                fragment.setTargetFragment(requireParentFragment(), 0)
                viewModel.requestRefresh(CountType.LEARNINGS)

                FragmentUtils.addFragmentWithTag(
                    R.id.fragContainer, "CONTENT",
                    requireActivity().supportFragmentManager, fragment
                )

            }

            Status.ERROR -> {
                showNotificationWithBoolean(
                    apiResource.message,
                    AppContext.get().getString(R.string.error),true
                )
            }
        }
    }

    private fun showCertOrCurriculum(objectId: String, isCurriculum: Boolean) {
        // Online, the detail opens with its offline flag false. Offline, it opens with the flag
        // true only when SecurePrefs contains objectId as a key. Otherwise a curriculum- or
        // certification-specific snackbar is shown and detailFragment stays null, so nothing is
        // added.
        val detailFragment = if (AppshellConfiguration.getInstance().isOnline()) {
            CurrCertDetailFragment.newInstance(
                objectId, viewModel.userID, false, isCurriculum, null, false
            )
        } else if (SecurePrefs.getInstance().contains(objectId)) {
            CurrCertDetailFragment.newInstance(
                objectId, viewModel.userID, true, isCurriculum, null, false
            )
        } else {
            SnackbarHelper.showSnackbar(
                binding!!.root,
                AppContext.get().getString(
                    if (isCurriculum) R.string.curriculum_not_available_offline
                    else R.string.certification_not_available_offline
                )
            )
            null
        }
        if (detailFragment != null) {
            activity?.supportFragmentManager?.let { manager ->
                FragmentUtils.addFragment(manager, detailFragment)
            }
        }
    }

}
