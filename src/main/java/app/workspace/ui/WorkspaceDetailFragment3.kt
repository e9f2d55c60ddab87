/*
 * Shows a workspace's home HTML in a WebView, or shows the toolbar when there is no HTML. The view
 * model comes from the parent fragment, so every child of that parent shares the same workspace
 * detail and WebView pause state. onCreateView must run first so that the binding exists.
 * onActivityCreated then subscribes to both LiveData streams and renders whatever detail value is
 * already held.
 */
package app.workspace.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.SensorOrientationFragment
import app.binding2.WebViewBinding
import app.core.AppExecutors
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import com.garrinix.common.service.BaseActivity
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.workspace.data.WorkspaceDetailBean
import com.garrinix.util.LogUtil

class WorkspaceDetailFragment3 : SensorOrientationFragment(false), ScreenContract {
    private lateinit var binding: WebViewBinding
    private val bindingComponent: DataBindingComponent = FragmentHolderProvider(this)
    /**
     * Created lazily on first access in onActivityCreated. By then viewModelFactory must be
     * assigned, and requireParentFragment throws if this fragment is not nested in another
     * fragment.
     */
    private val viewModel: WorkspaceDetailViewModel by lazy {
        createViewModel()
    }

    /**
     * Read only by the lazy view model, so it must be set before onActivityCreated.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var dataBindingComponent: AppExecutors
    private val TAG = WorkspaceDetailFragment3::class.java.simpleName

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.workspaceDetail.observe(this) { resource ->
            handleDetailState(resource)
        }
        viewModel.webViewState.observe(this) {
            updateWebViewState(it)
        }
        // Renders any detail already held right away. If there is no value yet, null reaches
        // showHomeText and only the toolbar shows.
        showHomeText(viewModel.workspaceDetail.value?.value?.homeText)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_ws, container, false, bindingComponent)
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Only SUCCESS changes the screen. ERROR, LOADING and a null resource leave the current view
     * as it is.
     */
    private fun handleDetailState(resource: Resource2<WorkspaceDetailBean>?) {
        when (resource?.state) {

            Status.SUCCESS -> {
                LogUtil.logLong(TAG, "success home")
                showHomeText(resource.value?.homeText)
            }
            Status.ERROR -> {
            }
            Status.LOADING -> {
            }
            else -> {
            }
        }
    }

    /**
     * 0 resumes the WebView. Any other value, including null, pauses it.
     */
    private fun updateWebViewState(isPaused: Int?) {
        when (isPaused) {
            0 -> binding.webView1.onResume()
            else -> binding.webView1.onPause()
        }
    }

    /**
     * Swaps the two views. Null or empty text shows only the toolbar. Otherwise it shows the
     * WebView, hides the toolbar and loads the HTML through WorkspaceFiles. The host activity must
     * be a BaseActivity or the cast throws.
     */
    private fun showHomeText(homeText: String?) {
        if (homeText.isNullOrEmpty()) {
            binding.webView1.visibility = View.GONE
            binding.toolbar.root.visibility = View.VISIBLE
        } else {
            binding.webView1.visibility = View.VISIBLE
            binding.toolbar.root.visibility = View.GONE
            WorkspaceFiles.loadHtmlContent(binding.webView1, activity as BaseActivity, homeText)
        }
    }

    private fun createViewModel(): WorkspaceDetailViewModel {
        return SabaViewModelProviders.getViewModel(
            requireParentFragment(), viewModelFactory,
            WorkspaceDetailViewModel::class.java
        )
    }

    companion object
}
