/*
 * Shows a workspace's announcement as HTML in a web view, or a fixed header text when there is
 * none. The view model comes from the parent fragment's scope, the same owner that
 * WorkspaceListFragment uses, so both screens read one workspaceDetail. onCreateView must inflate
 * the binding before onActivityCreated runs. onActivityCreated observes the detail and the web
 * view state, then draws the current value once.
 */
package app.workspace.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.SensorOrientationFragment
import app.binding2.WebPageBinding
import app.core.AppExecutors
import app.core.SabaViewModelProviders
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import com.garrinix.common.service.BaseActivity
import com.garrinix.helperJetpack.Status
import com.garrinix.util.AppContext
import com.garrinix.util.LogUtil
import javax.inject.Inject

class WorkspaceDetailFragment2 : SensorOrientationFragment(false), ScreenContract {

    private lateinit var binding: WebPageBinding
    private val logTag = WorkspaceDetailFragment2::class.java.simpleName

    private val dataBindingComponent = FragmentHolderProvider(this)
    /**
     * Lazy, so requireParentFragment is called only after the fragment is attached to its parent;
     * it throws if read earlier.
     */
    private val viewModel: WorkspaceDetailViewModel by lazy { createViewModel() }
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appExecutors: AppExecutors

    private fun createViewModel(): WorkspaceDetailViewModel {
        return SabaViewModelProviders.getViewModel(requireParentFragment(), viewModelFactory, WorkspaceDetailViewModel::class.java)
    }

    /**
     * Show the announcement text when it exists. Otherwise show the header text.
     */
    private fun showAnnouncement(announcementText: String?) {
        if (announcementText.isNullOrEmpty()) {
            binding.webView.visibility = View.GONE
            binding.headerBinding.root.visibility = View.VISIBLE
            binding.headerBinding.headerText.text = AppContext.getResources().getString(R.string.wc_workspace_header)
        }
        else {
            binding.webView.visibility = View.VISIBLE
            binding.headerBinding.root.visibility = View.GONE
            // The cast requires the host activity to be a BaseActivity and throws otherwise.
            WorkspaceFiles.loadHtmlContent(binding.webView, activity as BaseActivity, announcementText)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observed with the fragment as owner, so updates arrive only while it is started and stop
        // when it is destroyed.
        viewModel.workspaceDetail.observe(this, { resource->
            if (resource != null) {
                when (resource.state) {
                    Status.SUCCESS -> {
                        LogUtil.logLong(logTag, "success announcement")
                        showAnnouncement(resource.value?.announcementText)
                    }
                    // Loading and error leave the view as the last success, or the initial call
                    // below, left it.
                    Status.LOADING -> {}
                    Status.ERROR -> {}
                }
            }
        })

        viewModel.webViewState.observe(this, { state->
            // 1 resumes the web view, any other state pauses it
            if (state == 1) {
                binding.webView.onResume()
            }
            else {
                binding.webView.onPause()
            }
        })
        // Draws whatever detail is cached now. Before any success this is null, which
        // isNullOrEmpty treats as missing, so the header shows.
        showAnnouncement(viewModel.workspaceDetail.value?.value?.announcementText)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_announcement_ws, container,
                false, dataBindingComponent)
        // Lets bound expressions in the layout observe LiveData with this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    companion object
}
