package app.di.factories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.base.BaseFragment
import app.binding2.RecyclerListBinding4
import app.core.AppExecutors
import app.core.SabaViewModelProviders
import app.injection3.InstructorClassDetailFragment2
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import com.garrinix.screens.admin.instructor.instructorClassList.data.InstructorClassBean
import com.garrinix.util.FragmentUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The list pane of the instructor's classes, shown by InstructorClassDetailHostFragment. It shares
 * the host's InstructorClassListViewModel: the search field writes searchText, a tap sets the
 * selected class (the host shows its detail in two-pane mode), and loading follows the list's
 * refresh.
 */
class InstructorClassListFragment : BaseFragment(), ScreenContract {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** The app's executors; PresenterInjector stores them under this name. */
    lateinit var adapterFactory: AppExecutors

    private val bindingComponent: DataBindingComponent = FragmentHolderProvider(this)

    private lateinit var binding: RecyclerListBinding4

    private lateinit var classListAdapter: InstructorClassListAdapter

    /** The cast throws on a missing argument, so instances must come from newInstance. */
    private val twoPane: Boolean by lazy { arguments?.getBoolean(TWO_PANE) as Boolean }

    /** Owned by the parent fragment, so the host and this list read the same state. */
    private val viewModel: InstructorClassListViewModel by lazy {
        SabaViewModelProviders.getViewModel(
            requireParentFragment(), viewModelFactory,
            InstructorClassListViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (!viewDestroyed) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_instructot_class_list,
                container,
                false,
                bindingComponent
            )
            binding.lifecycleOwner = this
            binding.setUserInfo(viewModel)
            binding.setTitleState(viewModel.searchText)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!viewDestroyed) {
            setUpList()
        }
    }

    private fun setUpList() {
        classListAdapter = InstructorClassListAdapter(
            bindingComponent,
            { bean, _ -> onClassClicked(bean) },
            viewModel.searchText,
            this,
            viewModel.selectedClass,
            twoPane
        )
        binding.itemList.adapter = classListAdapter
        binding.refreshLayout.setOnRefreshListener { classListAdapter.refresh() }
        classListAdapter.addLoadStateListener { loads ->
            val loading = loads.refresh is LoadState.Loading
            binding.refreshLayout.isRefreshing = loading
            viewModel.loading.value = loading
            if (loads.refresh is LoadState.NotLoading) {
                binding.emptyImage.visibility =
                    if (classListAdapter.itemCount == 0) View.VISIBLE else View.GONE
            }
        }
        // A new filter, date range or search text gives a new paging flow; collectLatest drops the
        // old one.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pagedClassList.collectLatest { classListAdapter.submitData(it) }
        }
    }

    /** Two-pane: the host shows the selected class. Single pane: the detail replaces the screen. */
    private fun onClassClicked(bean: InstructorClassBean) {
        viewModel.setSelectedClass(bean)
        if (!twoPane) {
            activity?.supportFragmentManager?.let {
                FragmentUtils.replaceFragmentWithDefaultBackStack(
                    it, InstructorClassDetailFragment2.newInstance(twoPane, bean.classId)
                )
            }
        }
    }

    companion object {
        private const val TWO_PANE = "TWO_PANE"

        @JvmStatic
        fun newInstance(mTwoPane: Boolean): InstructorClassListFragment {
            val fragment = InstructorClassListFragment()
            fragment.arguments = Bundle().apply { putBoolean(TWO_PANE, mTwoPane) }
            return fragment
        }
    }
}
