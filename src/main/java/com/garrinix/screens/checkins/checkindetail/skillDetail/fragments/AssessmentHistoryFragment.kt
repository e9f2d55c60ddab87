/*
 * Shows a paged assessment history for one user and skill in a recycler list, with a toolbar that
 * depends on whether the screen is two-pane. onCreateView inflates the binding. onViewCreated then
 * runs initData, which creates the view model and adapter and starts two collectors. Only after
 * that does it pass the user and skill selection to the view model and set up the toolbar. While
 * the view is STARTED, one collector feeds the view model's history pages into the adapter. The
 * other turns the adapter's load states into a NetworkState for the adapter to display.
 */
package com.garrinix.screens.checkins.checkindetail.skillDetail.fragments

import app.accessibility.AccessibilityUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.binding2.RecyclerListBinding8
import com.garrinix.spc.R
import com.garrinix.spc.SPCActivity
import com.garrinix.util.FragmentUtils
import com.garrinix.util.ThemeUtil
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.paging.NetworkState
import app.recycler.FragmentHolderProvider
import app.checkins.skill.AssessmentHistoryNetworkAdapter
import app.checkins.skill.SkillProficiencyViewModel
import app.tracking.ScreenContract
import app.core.SabaViewModelProviders

class AssessmentHistoryFragment : BaseFragment(), ScreenContract {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: SkillProficiencyViewModel
    private lateinit var historyAdapter: AssessmentHistoryNetworkAdapter
    /**
     * Creates a FragmentHolderProvider tied to this fragment, which the adapter uses when binding
     * its rows.
     */
    private var dataBindingComponent: DataBindingComponent = FragmentHolderProvider(this)
    private lateinit var binding: RecyclerListBinding8
    private val isTwoPane by lazy { arguments?.getBoolean(IS_TWO_PANE) as Boolean }

    private fun initData() {
        viewModel = SabaViewModelProviders.getViewModel(this, viewModelFactory, SkillProficiencyViewModel::class.java)
        // The retry callback calls refresh on this same adapter; the lambda reads historyAdapter
        // when it runs, after the assignment has finished.
        historyAdapter = AssessmentHistoryNetworkAdapter({ historyAdapter.refresh() }, dataBindingComponent)
        binding.recyclerView.adapter = historyAdapter
        val myNetworkState = MutableLiveData<NetworkState>()
        // Observe the adapter's load states and feed it the history pages
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and are relaunched
            // when it is started again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    historyAdapter.loadStateFlow.collectLatest { state ->
                        val refreshState = state.source.refresh
                        val endOfPage = state.source.append
                        // Loading outranks error, which outranks loaded. For example, if refresh
                        // has finished but append is Loading, the state becomes running.
                        when {
                            refreshState is LoadState.Loading || endOfPage is LoadState.Loading ->
                                myNetworkState.value = NetworkState.running // Loading state
                            // If both refresh and append failed, the refresh error's message is
                            // the one used.
                            refreshState is LoadState.Error || endOfPage is LoadState.Error -> {
                                // Error state
                                myNetworkState.value = NetworkState.failed(
                                    if (refreshState is LoadState.Error) refreshState.error.message.toString()
                                    else if (endOfPage is LoadState.Error) endOfPage.error.message.toString()
                                    else ""
                                )
                            }
                            historyAdapter.itemCount == 0 -> myNetworkState.value = NetworkState.loaded
                            else -> myNetworkState.value = NetworkState.loaded
                        }
                        // The first visible position is captured only while historyLoading is
                        // false; otherwise 0 is used and nothing is restored.
                        val position: Int = if (viewModel.historyLoading.not())
                            (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        else 0
                        historyAdapter.setNetworkState(myNetworkState.value)
                        // The scroll position is restored once the list holds more than three
                        // items. Setting the flag on the view model stops later emissions from
                        // repeating the restore.
                        if (viewModel.historyLoading.not() && historyAdapter.itemCount>3) {
                            viewModel.historyLoading = true
                            binding.recyclerView.scrollToPosition(position)
                        }
                    }
                }
                launch {
                    // collectLatest cancels a pending submitData when newer PagingData arrives, so
                    // the adapter shows the most recent pages.
                    viewModel.historyPages().asFlow().collectLatest {
                        historyAdapter.submitData(it)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        // This must run after initData, which assigns viewModel. A missing user or skill argument
        // becomes an empty string in the pair.
        arguments?.run {
            viewModel.setSelection(
                Pair(
                    getString(USER_ID).orEmpty(),
                    getString(SKILL_ID_FORMAT).orEmpty()
                )
            )
        }
        setupToolbar()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated only once and reused while the view model exists
        if (!::viewModel.isInitialized) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_assessment_history,
                container,
                false,
                FragmentHolderProvider(this)
            )
            binding.setLoading(isTwoPane)
            binding.lifecycleOwner = this
        }
        return binding.root
    }

    private fun setupToolbar() {
        AccessibilityUtil.setHeading(binding.emptyView.toolbarTitle)
        // In two-pane mode the fragment shows its own toolbar title and a back arrow tinted with
        // the primary color. Otherwise the title goes to a hosting SPCActivity.
        if (isTwoPane) {
            binding.emptyView.toolbarTitle.text = getString(R.string.toolbar_title_assessment_history)
            binding.emptyView.toolbar.navigationIcon =
                ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_back, null)?.apply {
                    setTint(ThemeUtil.primaryColor)
                }
            binding.emptyView.toolbar.setNavigationOnClickListener { goBack(it) }
            binding.emptyView.toolbar.navigationContentDescription = getString(R.string.pages_back)
            // Moves accessibility focus to the toolbar's second child, and only when the toolbar
            // has more than one child.
            binding.emptyView.toolbar.takeIf { it.childCount > 1 }?.run {
                AccessibilityUtil.setAccessibilityFocus(getChildAt(1)!!)
            }
        } else if (activity is SPCActivity) {
            (activity as SPCActivity).setTitleText(getString(R.string.toolbar_title_assessment_history), true)
        }
    }

    private fun goBack(view: View) {
        // Passes the parent fragment manager to FragmentUtils.executePendingTransactions when the
        // back arrow is tapped.
        val fragmentManager = parentFragmentManager
        FragmentUtils.executePendingTransactions(fragmentManager)
    }

    companion object {
        private const val IS_TWO_PANE = "IS_TWO_PANE"
        private const val USER_ID = "userId"
        private const val SKILL_ID_FORMAT = "SKILL_ID_FORMAT"

        /**
         * Builds the fragment with the two-pane flag and the IDs under the keys that isTwoPane and
         * onViewCreated read back.
         */
        fun newInstance(userId: String, skillId: String, mTwoPane: Boolean) = AssessmentHistoryFragment().apply {
            arguments = Bundle().apply {
                putBoolean(IS_TWO_PANE, mTwoPane)
                putString(USER_ID, userId)
                putString(SKILL_ID_FORMAT, skillId)
            }
        }
    }
}
