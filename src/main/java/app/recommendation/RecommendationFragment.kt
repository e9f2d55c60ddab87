/*
 * Shows a learning recommendations screen built from three sources in the view model: tag chips,
 * paginated content ribbons and recommendation ribbons, each with its own observer that toggles
 * the layout's sections. Setup in onActivityCreated registers every observer once and then sets
 * ribbonTrigger or timTrigger. The ribbon metadata reply is rewrapped with an in-progress ribbon
 * first and a completed ribbon last, and each ribbon's contents are loaded and written back into
 * the shared ribbonMeta LiveData. Taps open detail, list or player screens with this fragment as
 * target under request code 2305. A child result of 2306 or a loadingTrigger emission replaces the
 * fragment with a fresh instance, while refreshPending requests recommendations again on the next
 * onResume.
 */
package app.recommendation

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.api.VideoChannelRequest
import app.base.BaseFragment
import app.binding2.SessionDetailBindingBase
import app.certificate.CurrCertDetailFragment
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.PoweredByAITag
import app.compose.setContentAsLifecycleAware
import app.core.ApiResource
import app.core.SabaViewModelProviders
import app.core.showSnackbar
import app.groups.ui.GroupFragment
import app.inject.course.CourseDetailFragment
import app.json2.JsonParser
import app.lxp2.LxpContentFragment
import app.metime.interests.Tim2InterestFragment
import app.preview.VideoChannelHelper
import app.preview.VideoListFragment
import app.recommendation.lxp.LxpContentListFragment
import app.response.ChannelDetailHandler
import app.ribbon2.TimRibbonFragment
import app.tracking.ScreenContract
import activitylist.ActivityDetailsFragment
import activityinject.ContentTagsFragment
import com.garrinix.R
import com.garrinix.analytics.AnalyticsUtil
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.checkins.checkindetail.skillDetail.fragments.SkillDetailFragment
import com.garrinix.screens.recommendation.adapter.LxpRibbonParentAdapter
import com.garrinix.screens.recommendation.adapter.TimRibbonAdapter
import com.garrinix.screens.recommendation.data.model.LxpContentEndPointModel
import com.garrinix.screens.recommendation.data.model.LxpContentModel
import com.garrinix.screens.recommendation.data.model.RibbonMetaModel
import com.garrinix.screens.recommendation.data.model.TimRecommendationItem
import com.garrinix.screens.recommendation.data.model.TimRibbonModel
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LayoutFactory
import com.garrinix.util.SecurePrefs
import lxp.player.LxpContentPlayerFragment
import app.model2.JobFolder
import app.model2.JobPosting
import profile.ProfileFragment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import java.net.URLEncoder

/**
 * The observers below take the fragment itself as lifecycle owner, not the view's, so they outlive
 * a destroyed view; that is why setup in onActivityCreated must run only once per instance.
 */
@SuppressLint("FragmentLiveDataObserve")
class RecommendationFragment : BaseFragment(), ScreenContract {

    companion object {
        /**
         * Read once when the class loads: phones use 6 items per page and other devices 12. It is
         * written as pagesize into every ribbon endpoint built in ribbonMetaObserver.
         */
        private val PAGE_SIZE = if (AppshellConfiguration.getInstance().isPhone) 6 else 12
        /**
         * Tag count above which tags are split across two chip rows; at or below it, every tag
         * goes into filterChips alone.
         */
        private val SHORT_LIST_LIMIT = if (AppshellConfiguration.getInstance().isPhone) 6 else 12
        /**
         * Highest chip index tagsObserver will create, so at most 20 chips on a phone and 40 on
         * other devices.
         */
        private val MAX_CHIP_COUNT = if (AppshellConfiguration.getInstance().isPhone) 19 else 39

        /**
         * Exposes PAGE_SIZE, the value this fragment writes into its paginated endpoints.
         */
        fun getPageSize(): Int {
            return PAGE_SIZE
        }

        /**
         * The flag is read back under "isUpNavigation" in onCreate. The reload in the loadingTrigger
         * handler passes the current value on.
         */
        fun newInstance(upNavigation: Boolean): RecommendationFragment {
            val fragment = RecommendationFragment()
            val bundle = Bundle()
            bundle.putBoolean("isUpNavigation", upNavigation)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    /**
     * Builds the tag chips once categoriesSource answers. ERROR, or a null or empty array, shows
     * the empty state instead; LOADING changes nothing. Chips are only ever appended to the rows,
     * never removed.
     */
    private val tagsObserver: Observer<ApiResource<Array<String>?>> = Observer { resource ->
        when (resource.state) {
            Status.ERROR -> {
                binding.emptyStateLayout.visibility = View.VISIBLE
            }
            Status.SUCCESS -> {
                if (resource != null && resource.value != null && resource.value!!.isNotEmpty()) {
                    val categories = resource.value

                    // Example on a phone: 10 tags exceed SHORT_LIST_LIMIT of 6, so both rows show
                    // and indices 0..9 make five chips each; 25 tags exceed MAX_CHIP_COUNT + 1, so
                    // only indices 0..19 are used and the last five tags get no chip.
                    if (categories != null && categories.size > SHORT_LIST_LIMIT) {
                        binding.filterChips.visibility = View.VISIBLE
                        binding.statusChips.visibility = View.VISIBLE

                        // Even-indexed tags go to the first chip row, odd-indexed ones to the second.
                        for (i in 0..(if (categories.size > MAX_CHIP_COUNT + 1) MAX_CHIP_COUNT else categories.size - 1)) {
                            val category = categories[i]

                            // Both rows open the same tag search for the chip's tag; only the
                            // helper called differs.
                            if (i % 2 == 0) {
                                binding.filterChips.addView(
                                    LayoutFactory.createChip(
                                        category,
                                        binding.root.context
                                    ).apply {
                                        setOnClickListener {
                                            openTagSearch(category, it)
                                        }
                                    }
                                )
                            } else {
                                binding.statusChips.addView(
                                    LayoutFactory.createChip(
                                        categories[i],
                                        binding.root.context
                                    ).apply {
                                        setOnClickListener {
                                            openTagSearchSecond(category, it)
                                        }
                                    }
                                )
                            }
                        }
                    } else {
                        // At most SHORT_LIST_LIMIT tags: every tag becomes a chip in the first row
                        // and the second row is hidden.
                        binding.filterChips.visibility = View.VISIBLE
                        binding.statusChips.visibility = View.GONE

                        categories?.forEach { category ->
                            binding.filterChips.addView(
                                LayoutFactory.createChip(
                                    category,
                                    binding.root.context
                                ).apply {
                                    setOnClickListener {
                                        openTagSearchThird(category, it)
                                    }
                                }
                            )
                        }
                    }

                    // Shown only for a non-empty answer, after the chips are in place.
                    binding.summaryLayout.visibility = View.VISIBLE
                } else {
                    binding.emptyStateLayout.visibility = View.VISIBLE
                }
            }
            Status.LOADING -> {}
        }
    }

    /**
     * Runs on every write to viewModel.ribbonMeta: first from ribbonMetaObserver, then each time
     * contentObserver stores one ribbon's loaded items. The first pass starts one content request
     * per ribbon using its endpointPaginated; later passes only push the updated list to the
     * adapter.
     */
    private val ribbonModelObserver: Observer<RibbonMetaModel> =
        androidx.lifecycle.Observer { mRibbonMetaModel ->
            // Ribbon contents are only requested the first time the ribbons are shown.
            if (lxpRibbonParentAdapter.itemCount == 0) {
                // Each request is observed by contentObserver, which matches the reply back to its
                // ribbon by ribbonID.
                mRibbonMetaModel.ribbonMeta?.forEach { ribbonMeta ->
                    viewModel.loadLxpContent(ribbonMeta.endpointPaginated, ribbonMeta.ribbonID)
                        .observe(this, contentObserver)
                }
            }

            // The list may be the same instance that contentObserver changed in place; it is
            // cleared and then submitted again on each write.
            lxpRibbonParentAdapter.submitList(null)
            lxpRibbonParentAdapter.submitList(mRibbonMetaModel.ribbonMeta)
        }

    /**
     * Handles the ribbon metadata request started by ribbonTrigger. LOADING shows the progress
     * dialog; ERROR and SUCCESS both hide it and, when recommendations are enabled, set
     * timTrigger.
     */
    private val ribbonMetaObserver: Observer<ApiResource<RibbonMetaModel>> =
        Observer { resource ->
            when (resource.state) {
                Status.ERROR -> {
                    // On failure every section is hidden and only the footer remains, with the
                    // error text and the action text shown.
                    binding.emptyStateLayout.visibility = View.GONE
                    binding.summaryLayout.visibility = View.GONE
                    binding.learnerList.visibility = View.GONE
                    binding.contentLayout.visibility = View.GONE
                    binding.sessionList.visibility = View.GONE
                    binding.footerLayout.visibility = View.VISIBLE
                    binding.footerText.text = getString(R.string.something_went_wrong)
                    binding.actionText.visibility = View.VISIBLE

                    if (viewModel.isRecommendationsEnabled) {
                        viewModel.timTrigger.value = true
                    }

                    hideProgressDialogOnUi()
                }
                Status.SUCCESS -> {
                    // Local ribbon for started content, with page 1 and PAGE_SIZE already in its
                    // paginated URL, e.g. pagesize:6 on a phone.
                    var inProgressEndpoint = "/Saba/api/common/lxp/content/getInProgressContent?preferences=pageno:1,pagesize:${PAGE_SIZE}"

                    val ribbonInProgress: RibbonMetaModel.RibbonMeta = RibbonMetaModel.RibbonMeta(
                        "/Saba/api/common/lxp/content/getInProgressContent",
                        "0",
                        "",
                        "INPROGRESS",
                        endpointPaginated = inProgressEndpoint
                    )

                    var completedEndpoint = "/Saba/api/common/lxp/content/getCompletedContent?preferences=pageno:1,pagesize:${PAGE_SIZE}"

                    val ribbonCompleted: RibbonMetaModel.RibbonMeta = RibbonMetaModel.RibbonMeta(
                        "/Saba/api/common/lxp/content/getCompletedContent",
                        "Z",
                        "",
                        "COMPLETED",
                        endpointPaginated = completedEndpoint
                    )

                    // Order of the final list: the in-progress ribbon, then the server's ribbons
                    // in reply order, then the completed ribbon; a null reply still yields the two
                    // local ribbons.
                    val ribbonMeta = ArrayList<RibbonMetaModel.RibbonMeta>()
                    ribbonMeta.add(ribbonInProgress)

                    resource.value?.ribbonMeta?.forEach {
                        // The paging query is joined with & when the endpoint already has a query
                        // and with ? otherwise: on a phone /a?x=1 becomes
                        // /a?x=1&preferences=pageno:1,pagesize:6 and /a becomes
                        // /a?preferences=pageno:1,pagesize:6. copy keeps the plain endpoint, which
                        // See all uses.
                        if (it.endpoint.contains("?"))
                            ribbonMeta.add(it.copy(endpointPaginated = "${it.endpoint}&preferences=pageno:1,pagesize:${PAGE_SIZE}"))
                        else
                            ribbonMeta.add(it.copy(endpointPaginated = "${it.endpoint}?preferences=pageno:1,pagesize:${PAGE_SIZE}"))
                    }

                    ribbonMeta.add(ribbonCompleted)
                    val model = RibbonMetaModel(
                        ribbonMeta,
                        resource.value?.userProgressInfo
                    )

                    // Writing the rebuilt model runs ribbonModelObserver, which starts the content
                    // requests on its first pass.
                    viewModel.ribbonMeta.value = model

                    binding.learnerList.visibility = View.VISIBLE

                    // With TIM enabled, onActivityCreated leaves recommendations to this point or the error
                    // branch, so they start only after the ribbon metadata has arrived.
                    if (viewModel.isRecommendationsEnabled) {
                        viewModel.timTrigger.value = true
                    }

                    hideProgressDialogOnUi()
                }
                Status.LOADING -> {
                    showDefaultProgress()
                }
            }
        }

    /**
     * Puts one ribbon's loaded content into the shared model. Errors are matched by resource.info
     * and successes by the reply's ribbon ID; the match becomes ERROR, EMPTY for null or no
     * contents, or NORMAL with the items. The model is then written back so ribbonModelObserver
     * redraws it; if the model is null no ribbon changes.
     */
    private val contentObserver: Observer<ApiResource<LxpContentEndPointModel>> =
        Observer { resource ->
            when (resource.state) {
                Status.ERROR -> {
                    val model = viewModel.ribbonMeta.value

                    model?.ribbonMeta?.forEach { ribbonMeta ->
                        if (ribbonMeta.ribbonID == resource.info) {
                            ribbonMeta.cellType = LxpRibbonParentAdapter.CellType.ERROR
                            ribbonMeta.lxpItems = ArrayList()
                        }
                    }

                    viewModel.ribbonMeta.value = model
                }
                Status.SUCCESS -> {
                    val model = viewModel.ribbonMeta.value

                    model?.ribbonMeta?.forEach { ribbonMeta ->
                        if (ribbonMeta.ribbonID == resource.value?.getRibbonIdOrEmpty()) {
                            if (resource.value?.lxpContents.isNullOrEmpty()) {
                                ribbonMeta.cellType = LxpRibbonParentAdapter.CellType.EMPTY
                                ribbonMeta.lxpItems = ArrayList()
                            } else {
                                ribbonMeta.cellType = LxpRibbonParentAdapter.CellType.NORMAL
                                // toMutableList gives the ribbon its own copy of the reply's
                                // items.
                                ribbonMeta.lxpItems = resource.value!!.lxpContents!!.toMutableList()
                            }
                        }
                    }

                    viewModel.ribbonMeta.value = model
                }
                Status.LOADING -> {}
            }
        }

    /**
     * Drives the recommendation ribbons. LOADING shows the loading bar and the sections around
     * sessionList; a non-empty SUCCESS hands the list to timRibbonParentAdapter; an empty SUCCESS
     * or an ERROR hides those sections and clears the adapter.
     */
    private val timRibbonsObserver: Observer<ApiResource<List<TimRibbonModel>>> =
        Observer { resource ->
            when (resource.state) {
                Status.LOADING -> {
                    binding.loadingBar.visibility = View.VISIBLE
                    binding.contentLayout.visibility = View.VISIBLE
                    binding.sessionList.visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    binding.loadingBar.visibility = View.GONE
                    if (resource.value != null && resource.value!!.isNotEmpty()) {
                        if (!viewModel.isTimEnabled) {
                            binding.separator.visibility = View.GONE
                            binding.titleText.visibility = View.GONE
                        }

                        timRibbonParentAdapter.submitList(resource.value)
                    } else {
                        binding.contentLayout.visibility = View.GONE
                        binding.loadingBar.visibility = View.GONE
                        binding.sessionList.visibility = View.GONE

                        // Only with TIM off does an empty answer put the no-recommendations text
                        // in the footer and hide the action text.
                        if (!viewModel.isTimEnabled) {
                            binding.footerLayout.visibility = View.VISIBLE
                            binding.footerText.text = getString(R.string.no_recommendations_text)
                            binding.actionText.visibility = View.GONE
                        }

                        timRibbonParentAdapter.submitList(null)
                    }
                }
                Status.ERROR -> {
                    binding.contentLayout.visibility = View.GONE
                    binding.loadingBar.visibility = View.GONE
                    binding.sessionList.visibility = View.GONE

                    // Same footer rule as the empty case, but with the error text and the action
                    // text shown.
                    if (!viewModel.isTimEnabled) {
                        binding.footerLayout.visibility = View.VISIBLE
                        binding.footerText.text = getString(R.string.something_went_wrong)
                        binding.actionText.visibility = View.VISIBLE
                    }

                    timRibbonParentAdapter.submitList(null)
                }
            }
        }

    /**
     * Must be assigned before onActivityCreated, which uses it to get RecommendationViewModel.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: RecommendationViewModel
    private lateinit var lxpRibbonParentAdapter: LxpRibbonParentAdapter
    private lateinit var timRibbonParentAdapter: TimRibbonAdapter
    /**
     * Kept across view destruction: onCreateView inflates it only while viewDestroyed is false and
     * otherwise returns the existing root.
     */
    private lateinit var binding: SessionDetailBindingBase
    /**
     * Stays true when the fragment has no arguments; used for the toolbar and passed on to the
     * replacement made by resumeFragment.
     */
    private var upNavigation: Boolean = true
    /**
     * Set when leaving through onSeeAllClick or onIgnoreClick. onResume consumes it to request
     * recommendations once on return.
     */
    private var refreshPending = false
    /** A reload asked for (loadingTrigger) and not yet done. */
    private var reloadPending = false

    /**
     * Hides any progress dialog from showDefaultProgress when the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        hideProgressDialogOnUi()
    }

    /**
     * refreshPending is false on first start, so this requests recommendations only after
     * onSeeAllClick or onIgnoreClick, and only with recommendations enabled.
     */
    override fun onResume() {
        super.onResume()
        hideProgressDialogOnUi()

        if (viewModel.isRecommendationsEnabled) {
            if (refreshPending) {
                refreshPending = false
                viewModel.timTrigger.value = true
            }
        }
    }

    /**
     * Runs for every new view, including when onCreateView returns the kept binding, so the theme
     * colors are applied each time.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.emptyText.setTextColor(ThemeUtil.primaryColor)
        binding.loadingBar.indeterminateTintList = ThemeUtil.primaryTint
    }

    /**
     * Setup runs only when viewDestroyed is false: onCreate clears it, onDestroyView sets it, and onCreateView
     * reuses the binding under the same flag. Running this again would register every observer a
     * second time, and tagsObserver would add its chips again.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The title is set on every call, even when the rest of setup is skipped.
        this.setToolbarTitle(getString(R.string.item_recommendations_label), upNavigation)

        if (!viewDestroyed) {
            viewModel = SabaViewModelProviders.getViewModel(
                this,
                viewModelFactory,
                RecommendationViewModel::class.java
            )
            binding.setViewModel(viewModel)

            // Each screen opened from the content ribbons gets this fragment as target with
            // request code 2305, so a result of 2306 from it reaches onActivityResult and reloads
            // the page.
            lxpRibbonParentAdapter =
                LxpRibbonParentAdapter(object : LxpRibbonParentAdapter.ClickHandler {

                    override fun onItemClick(item: LxpContentModel) {
                        activity?.let { activity ->
                            val lxpFragment = LxpContentFragment.newInstance(item.contentInvId)
                            lxpFragment.setTargetFragment(
                                this@RecommendationFragment,
                                2305
                            )
                            FragmentUtils.replaceFragmentWithDefaultBackStack(
                                activity.supportFragmentManager,
                                lxpFragment
                            )
                        }
                    }

                    // Opens the player through the fragment manager that holds this fragment
                    // instead of the activity's.
                    override fun onPrimaryClick(item: LxpContentModel) {
                        val playerFragment = LxpContentPlayerFragment.newInstance(item)
                        playerFragment.setTargetFragment(
                            this@RecommendationFragment,
                            2305
                        )
                        FragmentUtils.replaceFragmentWithDefaultBackStack(
                            fragmentManager!!,
                            playerFragment
                        )
                    }

                    // See all opens the full list with the ribbon's plain endpoint, without the
                    // paging query added in ribbonMetaObserver.
                    override fun onSeeAllClick(
                        item: LxpContentModel,
                        ribbonMeta: RibbonMetaModel.RibbonMeta
                    ) {
                        activity?.let { activity ->
                            val listFragment =
                                LxpContentListFragment.newInstance(
                                    ribbonMeta.endpoint,
                                    ribbonMeta.ribbonType,
                                    ribbonMeta.interestName
                                )
                            listFragment.setTargetFragment(
                                this@RecommendationFragment,
                                2305
                            )
                            FragmentUtils.replaceFragmentWithDefaultBackStack(
                                activity.supportFragmentManager,
                                listFragment
                            )
                        }
                    }
                })

            binding.composeContainer.setContentAsLifecycleAware {
                PoweredByAITag(Modifier.padding(vertical = 12.dp))
            }

            binding.learnerList.adapter = lxpRibbonParentAdapter

            // Any emitted value reloads the whole screen.
            viewModel.loadingTrigger.observe(this) {
                // A fresh instance replaces this one and keeps the current upNavigation.
                // This is the section under the screens opened from it: with one open, it waits for their close.
                reloadPending = true
                if (parentFragmentManager.backStackEntryCount == 0) resumeFragment()
            }

            // categoriesSource fills the chip rows, ribbonMetaSource and ribbonMeta feed the
            // content ribbons, and timRibbonsSource feeds the recommendation ribbons.
            viewModel.categoriesSource.observe(this, tagsObserver)

            viewModel.ribbonMetaSource.observe(this, ribbonMetaObserver)

            viewModel.timRibbonsSource.observe(this, timRibbonsObserver)

            viewModel.ribbonMeta.observe(this, ribbonModelObserver)

            // Opens Tim2InterestFragment with this fragment as target; setup also clicks this
            // button itself when CAN_USER_SELECT_INTEREST is set.
            binding.actionButton.setOnClickListener { view ->
                activity?.let { activity ->
                    val retakeFragment = Tim2InterestFragment.newInstance(
                        false,
                        true,
                        null
                    )
                    retakeFragment.setTargetFragment(
                        this@RecommendationFragment,
                        2305
                    )
                    FragmentUtils.replaceFragmentWithDefaultBackStack(
                        activity.supportFragmentManager,
                        retakeFragment
                    )
                }
            }

            // Tapping the empty-state text opens ContentTagsFragment, again targeting this
            // fragment with 2305.
            binding.emptyText.setOnClickListener { view ->
                activity?.let { activity ->
                    val capturedLxpContentFragment = ContentTagsFragment.newInstance()
                    capturedLxpContentFragment.setTargetFragment(
                        this@RecommendationFragment,
                        2305
                    )
                    FragmentUtils.replaceFragmentWithDefaultBackStack(
                        activity.supportFragmentManager,
                        capturedLxpContentFragment
                    )
                }
            }

            // Handler for the recommendation ribbons; two of its actions set refreshPending so
            // onResume requests recommendations again after the user returns.
            timRibbonParentAdapter =
                TimRibbonAdapter(object : TimRibbonAdapter.ClickHandler {

                    // Asks for confirmation first: Dismiss calls hideRecommendation, Cancel only
                    // closes the dialog, and setCancelable(false) keeps back presses and outside
                    // taps from closing it.
                    override fun onItemClick(item: TimRecommendationItem) {
                        val alertDialog = AlertDialog.Builder(binding.root.context)
                            .setPositiveButton(getString(R.string.dismiss)) { dialog, _ ->
                                hideRecommendation(item.recommendationId)
                                dialog.dismiss()
                            }
                            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                                dialog.dismiss()
                            }
                            .create()
                        alertDialog.setTitle(getString(R.string.hide_item))
                        alertDialog.setMessage(getString(R.string.header_text))
                        alertDialog.setCancelable(false)
                        alertDialog.show()
                        ThemeUtil.styleAlertDialog(alertDialog)
                    }

                    override fun onSeeAllClick(item: TimRibbonModel) {
                        var json = ""
                        // Set before navigating so onResume requests fresh recommendations on
                        // return from the full ribbon.
                        refreshPending = true

                        activity?.let { activity ->
                            val moshi = JsonParser.getMoshi()
                            // The ribbon is handed to the next screen as JSON; an empty string is passed if that fails.
                            try {
                                // The adapter type comes from the token: a parameterized type
                                // gives TimRibbonModel parameterized by its first one or two
                                // arguments, each wildcard replaced by its first upper bound, so ?
                                // extends X becomes X; any other type gives a plain TimRibbonModel
                                // adapter.
                                val type = TimRibbonListToken().type
                                val adapter: JsonAdapter<TimRibbonModel> = if (type is ParameterizedType) {
                                    if (type.actualTypeArguments.size == 1) {
                                        var argument = type.actualTypeArguments.first()
                                        if (argument is WildcardType) {
                                            argument = argument.upperBounds.first()
                                        }
                                        moshi.adapter(Types.newParameterizedType(TimRibbonModel::class.java, argument))
                                    } else {
                                        var firstArgument = type.actualTypeArguments[0]
                                        var secondArgument = type.actualTypeArguments[1]
                                        if (firstArgument is WildcardType) {
                                            firstArgument = firstArgument.upperBounds.first()
                                        }
                                        if (secondArgument is WildcardType) {
                                            secondArgument = secondArgument.upperBounds.first()
                                        }
                                        moshi.adapter(
                                            Types.newParameterizedType(
                                                TimRibbonModel::class.java,
                                                firstArgument,
                                                secondArgument
                                            )
                                        )
                                    }
                                } else {
                                    moshi.adapter(TimRibbonModel::class.java)
                                }
                                json = adapter.nullSafe().toJson(item)
                            } catch (e: Exception) {
                            }

                            val recommendationsFragment = TimRibbonFragment.newInstance(json)
                            FragmentUtils.replaceFragmentWithDefaultBackStack(
                                activity.supportFragmentManager,
                                recommendationsFragment
                            )
                        }
                    }

                    // Opens the recommended item itself and marks a refresh for when the user
                    // comes back.
                    override fun onIgnoreClick(item: TimRecommendationItem) {
                        refreshPending = true
                        openRecommendation(item)
                    }
                })
            binding.sessionList.adapter = timRibbonParentAdapter

            // When the stored flag is set, the action button is clicked at once so
            // Tim2InterestFragment opens; the ribbon requests below still start.
            val canUserSelectCategories: Boolean = SecurePrefs.getInstance()
                .getBoolean("CAN_USER_SELECT_INTEREST")

            if (canUserSelectCategories) {
                binding.actionButton.performClick()
            }

            // With TIM on, only the ribbon metadata is requested here and ribbonMetaObserver
            // requests recommendations once it answers; with TIM off, recommendations are
            // requested directly when enabled; with both off neither request starts.
            if (viewModel.isTimEnabled) {
                viewModel.ribbonTrigger.value = true
            } else {
                if (viewModel.isRecommendationsEnabled) {
                    viewModel.timTrigger.value = true
                }
            }

            // With TIM off the separator and title stay hidden; timRibbonsObserver hides them
            // again on a non-empty answer.
            if (!viewModel.isTimEnabled) {
                binding.separator.visibility = View.GONE
                binding.titleText.visibility = View.GONE
            }
        }
    }

    /**
     * Screens opened with request code 2305 signal a change by returning result code 2306; any
     * other pair is ignored. Setting loadingTrigger makes its observer schedule the reload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A child screen asked for the page to be reloaded.
        if (resultCode == 2306 && requestCode == 2305) {
            viewModel.loadingTrigger.value = true
        }
    }

    /**
     * Opens the content list for one tag. The tag is URL-encoded as UTF-8 in the query, so a tag
     * "a b" is sent as a+b, while the raw tag goes in as the third argument with type
     * ALLRESULTSFOR.
     */
    private fun openTagSearch(tag: String, view: View) {
        val lxpListFragment = LxpContentListFragment.newInstance(
            "/Saba/api/common/lxp/content/getContentFromTags?tags=${
                URLEncoder.encode(
                    tag,
                    "UTF-8"
                )
            }",
            "ALLRESULTSFOR",
            tag
        )
        lxpListFragment.setTargetFragment(
            this@RecommendationFragment,
            2305
        )
        activity?.let { activity ->
            FragmentUtils.replaceFragmentWithDefaultBackStack(
                activity.supportFragmentManager,
                lxpListFragment
            )
        }
    }

    /**
     * Same request as openTagSearch; used by the chips of the second row.
     */
    private fun openTagSearchSecond(tag: String, view: View) {
        val lxpListFragment = LxpContentListFragment.newInstance(
            "/Saba/api/common/lxp/content/getContentFromTags?tags=${
                URLEncoder.encode(
                    tag,
                    "UTF-8"
                )
            }",
            "ALLRESULTSFOR",
            tag
        )
        lxpListFragment.setTargetFragment(
            this@RecommendationFragment,
            2305
        )
        activity?.let { activity ->
            FragmentUtils.replaceFragmentWithDefaultBackStack(
                activity.supportFragmentManager,
                lxpListFragment
            )
        }
    }

    /**
     * Same request again; used when all tags fit in the first row.
     */
    private fun openTagSearchThird(tag: String, view: View) {
        val lxpListFragment = LxpContentListFragment.newInstance(
            "/Saba/api/common/lxp/content/getContentFromTags?tags=${
                URLEncoder.encode(
                    tag,
                    "UTF-8"
                )
            }",
            "ALLRESULTSFOR",
            tag
        )
        lxpListFragment.setTargetFragment(
            this@RecommendationFragment,
            2305
        )
        activity?.let { activity ->
            FragmentUtils.replaceFragmentWithDefaultBackStack(
                activity.supportFragmentManager,
                lxpListFragment
            )
        }
    }

    /**
     * Runs before onCreateView and onActivityCreated: clearing viewDestroyed here makes a new
     * instance inflate its binding and run full setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDestroyed = false

        if (arguments != null) {
            upNavigation = arguments!!.getBoolean("isUpNavigation")
        }

        // Each enabled feature logs its own module ID with analytics on every onCreate.
        if (AppshellConfiguration.getInstance().funcBean.isRecommendationsEnabled()) {
            AnalyticsUtil.logModule("syslv000000000003934")
        }

        if (AppshellConfiguration.getInstance().funcBean.isLearnerExperiencePortal()) {
            AnalyticsUtil.logModule("syslv000000000003803")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // When the view is recreated after onDestroyView, the earlier binding is returned instead
        // of inflating again, which keeps the chips, adapters and listeners from setup.
        if (!viewDestroyed) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.recommendation_fragment,
                container,
                false
            ) as SessionDetailBindingBase
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next onCreateView then reuses the binding and onActivityCreated skips setup.
        viewDestroyed = true
    }

    /** Run by SPCActivity when the screens over the section have closed: a pending reload takes place then. */
    override fun resumeFragment() {
        // Puts a new instance in this fragment's container; that instance starts with
        // reloadPending false, so one request leads to one replacement.
        if (reloadPending) FragmentUtils.replaceFragment(id, parentFragmentManager, RecommendationFragment.newInstance(upNavigation))
    }

    /**
     * Asks the view model to mark the recommendation done; success requests the recommendations
     * again, failure shows a snackbar, and LOADING does nothing.
     */
    private fun hideRecommendation(recommendationId: String) {
        viewModel.isRecommendationCompleted(recommendationId).observe(this) { it ->
            when (it.state) {
                Status.ERROR -> {
                    binding.root.showSnackbar(getString(R.string.error_hide_recommendation))
                }
                Status.LOADING -> {}
                Status.SUCCESS -> { viewModel.timTrigger.value = true }
            }
        }
    }

    /**
     * Opens the screen for a recommended item according to its itemType; a detached fragment or an
     * unknown type opens nothing.
     */
    private fun openRecommendation(item: TimRecommendationItem) {
        val activity = activity
        if (activity != null) {
            when (item.itemType) {
                "Learning" -> {
                    // Learning items are routed by substrings of itemId, checked in the order
                    // cour, curra, crtfy with the first match winning; an ID matching none opens
                    // nothing.
                    if (item.itemId.contains("cour")) {
                        FragmentUtils.replaceFragmentWithDefaultBackStack(
                            activity.supportFragmentManager,
                            CourseDetailFragment.newInstance(
                                item.itemId,
                                99.toShort(),
                                AppContext.getContext().getString(R.string.catalog_label),
                                false
                            )
                        )
                    } else if (item.itemId.contains("curra")) {
                        // The curra and crtfy cases use the same screen with the stored userId and
                        // differ only in the fourth argument, true here and false below.
                        FragmentUtils.replaceFragmentWithDefaultBackStack(
                            activity.supportFragmentManager,
                            CurrCertDetailFragment.newInstance(
                                item.itemId,
                                SecurePrefs.getInstance().getString("userId"),
                                false,
                                true,
                                null,
                                false
                            )
                        )
                    } else if (item.itemId.contains("crtfy")) {
                        FragmentUtils.replaceFragmentWithDefaultBackStack(
                            activity.supportFragmentManager,
                            CurrCertDetailFragment.newInstance(
                                item.itemId,
                                SecurePrefs.getInstance().getString("userId"),
                                false,
                                false,
                                null,
                                false
                            )
                        )
                    }
                }
                "Blog",
                "File",
                "Idea",
                "Link",
                "Page",
                "Issue" -> viewModel.observeItem(item.itemId)
                    .observe(this) { it: ApiResource<*> ->
                        when (it.state) {
                            // These item types are fetched first, with the progress dialog shown
                            // while loading. On success the details screen opens with the value
                            // cast to JobFolder, the recommendation is dismissed and
                            // recommendations are requested again; on error only the dialog
                            // closes.
                            Status.ERROR -> hideProgressDialogOnUi()
                            Status.LOADING -> showDefaultProgress()
                            Status.SUCCESS -> {
                                hideProgressDialogOnUi()
                                FragmentUtils.replaceFragmentWithDefaultBackStack(
                                    activity.supportFragmentManager,
                                    ActivityDetailsFragment.newInstance(it.value as JobFolder)
                                )
                                viewModel.dismissRecommendation(item.recommendationId)
                                viewModel.timTrigger.value = true
                            }
                        }
                    }
                "VideoChannel" -> {
                    // Video channels are not pushed as a fragment here: the shell activity's
                    // action bar title is set, a VideoChannelRequest is built with a handler tied
                    // to that activity, and VideoListFragment's list is cleared.
                    AppshellConfiguration.getInstance().spcActivity.setActionBarTitle(
                        AppContext.getContext().getString(R.string.video_chanel_spc_label))
                    val videoChannelHelper =
                        VideoChannelHelper(AppshellConfiguration.getInstance().spcActivity)
                    VideoChannelRequest(
                        item.itemId,
                        ChannelDetailHandler(videoChannelHelper)
                    )

                    VideoListFragment.clearVideoList()
                }
                "People" -> FragmentUtils.replaceFragmentWithDefaultBackStack(
                    activity.supportFragmentManager,
                    ProfileFragment.create(item.itemId)
                )
                "Group" -> {
                    // GroupFragment takes a JobPosting, so one is created holding only the item
                    // ID.
                    val jobPosting = JobPosting()
                    jobPosting.id = item.itemId
                    FragmentUtils.replaceFragmentWithDefaultBackStack(
                        activity.supportFragmentManager,
                        GroupFragment.newInstance(jobPosting)
                    )
                }
                "Skill" -> FragmentUtils.replaceFragmentWithDefaultBackStack(
                    activity.supportFragmentManager,
                    SkillDetailFragment.create(
                        SecurePrefs.getInstance().getString("userId"),
                        item.itemId,
                        false,
                        false
                    )
                )
                else -> return
            }
        }
    }
}
