/*
 * Shows recommended learning items in a paged RecyclerView under a Compose header with an AI tag.
 * onCreateView inflates the binding, sets up the views and starts collection. Both collectors run
 * only while the view lifecycle is at least STARTED. One feeds paging data from
 * DashboardRebuildViewModel into the adapter, and the other turns adapter load states into
 * progress-bar visibility and error notices. Clicking an item that has an id opens its info
 * dialog, and onDestroyView clears the binding.
 */
package app.dashboard.recommendations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import app.accessibility.announce
import app.actions.LearningStatusMapper
import app.base.SensorOrientationFragment
import app.binding2.ComposeListBinding
import app.compose.setContentAsLifecycleAware
import app.core.AppViewModelProviders
import app.dashboard.DashboardRebuildViewModel
import app.tracking.ScreenContract
import com.garrinix.R
import com.garrinix.screens.dashboard.dashboardRebuild.learnings.adapter.LearningsItemsListener
import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardLearningsApiResponseBean
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import dashboard.recommendations.adapters.RecommendedItemsAdapter
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * This class is responsible for the presentation of Recommendations list.
 */
class RecommendationsListFragment :
    SensorOrientationFragment(true),
    ScreenContract,
    LearningsItemsListener.LearningsRecommendationListener {

    /**
     * Non-null only between onCreateView and onDestroyView, and the !! uses below rely on that
     * window.
     */
    private var binding: ComposeListBinding? = null
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Lazy so that viewModelFactory, which is injected after construction, is read only on first
     * use.
     */
    private val viewModel by lazy {
        AppViewModelProviders.getViewModel(
            this,
            viewModelFactory,
            DashboardRebuildViewModel::class.java
        )
    }

    override fun onDismiss() {
    }

    private val adapter by lazy { RecommendedItemsAdapter(this) }

    private fun observeRecommendationList() {
        viewLifecycleOwner.lifecycleScope.launch {
            // When the view drops below STARTED, both child collectors are cancelled, and they
            // restart when it returns, so no updates reach a stopped view.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Refresh loading is checked first, then append loading. For example, refresh
                    // NotLoading with append Error hides the spinner and shows the append error
                    // message.
                    adapter.loadStateFlow.collectLatest { loadStates ->
                        when (val refresh = loadStates.source.refresh) {
                            is LoadState.Loading -> setLoadingVisible(true)
                            else -> when (val append = loadStates.source.append) {
                                is LoadState.Loading -> setLoadingVisible(true)
                                else -> {
                                    if (refresh !is LoadState.Error && append !is LoadState.Error) {
                                        setLoadingVisible(false)
                                    } else {
                                        setLoadingVisible(false)

                                        // When both refresh and append have failed, the refresh
                                        // error's message is used.
                                        val message = when {
                                            refresh is LoadState.Error -> refresh.error.message.toString()
                                            append is LoadState.Error -> append.error.message.toString()
                                            else -> ""
                                        }
                                        showNotificationWithBoolean(message, null, true)
                                    }
                                }
                            }
                        }
                    }
                }

                launch {
                    // collectLatest cancels a pending submitData when newer PagingData arrives.
                    viewModel.recommendations.collectLatest { pagingData ->
                        adapter.submitData(pagingData)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ComposeListBinding.inflate(inflater, container, false)
        setupViews()
        // The views are set up first so the adapter is attached before any load states or data
        // arrive.
        observeRecommendationList()
        return binding!!.root
    }

    private fun setupViews() {
        // The same title string is shown as a snackbar and announced for accessibility services.
        val message = AppContext.getContext().getString(R.string.dashboard_rebuilt_recommendation_list_title)
        showSnackbarMessage(message, true)
        binding!!.root.announce(message)
        binding!!.composeView.setContentAsLifecycleAware(
            RecommendationsComposables.recommendationsComposable
        )
        binding!!.recyclerView.adapter = adapter
        binding!!.progressBar.indeterminateTintList = ThemeUtil.primaryTint
    }

    private fun setLoadingVisible(isLoading: Boolean) {
        if (isLoading) {
            binding!!.progressBar.visibility = View.VISIBLE
        } else {
            binding!!.progressBar.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {

        fun newInstance(): RecommendationsListFragment {
            val fragment = RecommendationsListFragment()
            // The arguments are an empty Bundle, and none are read in this class.
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * Items without an itemId are ignored through the early return.
     */
    override fun onRecommendationClick(
        recommendation: DashboardLearningsApiResponseBean.Recommendation.RecommendedItem
    ) {
        // Handle recommendation click here
        LearningStatusMapper.showItemInfoDialog(
            recommendation.itemId ?: return,
            requireActivity()
        )
    }
}
