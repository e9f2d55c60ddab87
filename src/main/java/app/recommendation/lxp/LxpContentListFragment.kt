/*
 * Shows a paged list of content items from an end point passed in the arguments, with a title
 * built from the ribbon type and interest name. newInstance packs the three strings into
 * arguments, and onCreate reads them back. onViewCreated builds the view model and adapter and
 * pushes the end point into the view model's flow. handleData then feeds paging data into the
 * adapter and load states into the progress bar, while item clicks open detail or player screens
 * that report back to this fragment.
 */
package app.recommendation.lxp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.binding2.ListLoadingBinding
import app.core.AppViewModelProviders
import app.core.SnackbarHelper
import app.lxp2.LxpContentFragment
import app.ribbon.RibbonLabels
import app.tracking.ScreenContract
import com.garrinix.screens.recommendation.data.model.LxpContentModel
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import lxp.player.LxpContentPlayerFragment
import recommendation.ui.adapters.LxpContentAdapter

class LxpContentListFragment : BaseFragment(), ScreenContract {

    companion object {
        private const val ENDPOINT_URL = "ENDPOINT_URL"
        private const val RIBBON_TYPE = "RIBBON_TYPE"
        private const val INTEREST_NAME = "INTEREST_NAME"

        /**
         * endPointUrl is required but ribbonType and interestName may be null; onCreate turns any
         * missing value into an empty string, so the lateinit fields are always set before the
         * view is built.
         */
        fun newInstance(endPointUrl: String, ribbonType: String?, interestName: String?): LxpContentListFragment {
            val fragment = LxpContentListFragment()
            val bundle = Bundle().apply {
                putString(ENDPOINT_URL, endPointUrl)
                putString(RIBBON_TYPE, ribbonType)
                putString(INTEREST_NAME, interestName)
            }
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Column count of the grid used on non-tablet devices.
         */
        private const val SPAN_COUNT = 2

        // Request code of the content screens opened from this list, and the result code asking it to reload
        private const val CONTENT_REQUEST_CODE = 2305
        private const val RESULT_RELOAD = 2306
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: LxpContentListViewModel
    private lateinit var binding: ListLoadingBinding
    private lateinit var endPointUrl: String
    private lateinit var ribbonType: String
    private lateinit var interestName: String
    private lateinit var adapter: LxpContentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewDestroyed is cleared here and set in onDestroyView; onCreateView and onViewCreated
        // only inflate and wire the view while it is false.
        viewDestroyed = false
        endPointUrl = arguments?.getString(ENDPOINT_URL) ?: ""
        ribbonType = arguments?.getString(RIBBON_TYPE) ?: ""
        interestName = arguments?.getString(INTEREST_NAME) ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When viewDestroyed is true, the binding from the earlier inflation is returned instead
        // of a new one.
        if (!viewDestroyed) {
            binding = DataBindingUtil.inflate(inflater, R.layout.lxp_content_list_fragment, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading message is shown before the viewDestroyed check, so it appears on every view
        // creation.
        showSnackbarMessage(getString(R.string.Loading), true)
        if (!viewDestroyed) {
            viewModel = AppViewModelProviders.getViewModel(
                this,
                viewModelFactory,
                LxpContentListViewModel::class.java
            )

            binding.titleView.text = RibbonLabels.getRibbonLabel(
                ribbonType,
                interestName,
                binding.root.context)

            // Both click paths replace the current screen with a back-stack entry and make this
            // fragment the new screen's target under CONTENT_REQUEST_CODE, so results from those
            // screens arrive in onActivityResult below.
            adapter = LxpContentAdapter(object : LxpContentAdapter.ContentClickHandler {
                override fun onItemClicked(item: LxpContentModel) {
                    activity?.run {
                        FragmentUtils.replaceFragmentWithDefaultBackStack(
                            supportFragmentManager,
                            LxpContentFragment.newInstance(item.contentInvId).apply {
                                setTargetFragment(
                                    this@LxpContentListFragment,
                                    CONTENT_REQUEST_CODE
                                )
                            })
                    }
                }

                override fun onActionClicked(item: LxpContentModel) {
                    FragmentUtils.replaceFragmentWithDefaultBackStack(
                        fragmentManager!!,
                        LxpContentPlayerFragment.newInstance(
                            item).apply {
                            setTargetFragment(
                                this@LxpContentListFragment,
                                CONTENT_REQUEST_CODE
                            )
                        })
                    // After the player opens, a RESULT_OK result goes to this fragment's own
                    // target fragment, if any, under the request code this fragment was given.
                    targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
                }
            })
            // Tablets get a single-column list; other devices get a grid of SPAN_COUNT columns.
            binding.recyclerView.layoutManager = if (AppshellConfiguration.getInstance().isTablet) {
                LinearLayoutManager(binding.root.context)
            } else {
                GridLayoutManager(binding.root.context, SPAN_COUNT)
            }
            binding.recyclerView.adapter = adapter
            // A blank end point shows a no-data toast and leaves the screen; otherwise setting the
            // flow's value starts paging in the view model.
            if (endPointUrl.isBlank()) {
                showToastOnUi(getString(R.string.no_data), true)
                activity?.onBackPressed()
            } else {
                viewModel.endPointFlow.value = endPointUrl
            }
        }
        // Runs even when setup was skipped, so collectors start for each new view lifecycle with
        // the existing adapter and view model.
        handleData()
    }

    private fun handleData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on the next
            // start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Launch a collector for adapter.loadStateFlow
                    adapter.loadStateFlow.collectLatest { loadStates ->
                        val refreshState = loadStates.source.refresh
                        val appendState = loadStates.source.append
                        // Loading wins over Error: with refresh in Error and append Loading, only
                        // the progress bar shows. The snackbar appears only when neither state is
                        // loading and one has failed, and it is shown again on each such emission.
                        when {
                            refreshState is LoadState.Loading || appendState is LoadState.Loading -> {
                                binding.progressBar.visibility = View.VISIBLE
                            }

                            refreshState is LoadState.Error || appendState is LoadState.Error -> {
                                binding.progressBar.visibility = View.GONE
                                SnackbarHelper.showSnackbar(
                                    binding.root,
                                    getString(R.string.no_data)
                                )
                            }

                            else -> {
                                binding.progressBar.visibility = View.GONE
                            }
                        }
                    }
                }

                launch {
                    // collectLatest cancels the previous submitData when new paging data arrives
                    // for a changed end point.
                    viewModel.paginatedResult.collectLatest { pagingData ->
                        adapter.submitData(pagingData)
                    }
                }

            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a reload result from a screen opened with CONTENT_REQUEST_CODE is handled: the end
        // point is assigned to the view model again, and the reload result is passed on to this
        // fragment's own target.
        if (resultCode == RESULT_RELOAD && requestCode == CONTENT_REQUEST_CODE) {
            viewModel.endPointFlow.value = endPointUrl
            targetFragment?.onActivityResult(CONTENT_REQUEST_CODE, RESULT_RELOAD, null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, a later onCreateView reuses the old binding and onViewCreated skips setup
        // until onCreate runs again.
        viewDestroyed = true
    }
}
