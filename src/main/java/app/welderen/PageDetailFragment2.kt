/*
 * Shows a page's attachments in a grid. A URL attachment opens in a custom tab. A file attachment
 * is opened from the workspace directory, or first downloaded there behind a progress dialog and
 * then opened. onCreateView inflates the binding and configures the shared dialog.
 * onActivityCreated then builds the list, sets its span and fills it once from the ViewModel of
 * the target fragment. A tap goes through openOrDownloadAttachment to downloadAttachment, and
 * rotation re-runs updateLayoutSpan.
 */
package app.welderen

import android.app.Activity
import android.app.ProgressDialog
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.base.SensorOrientationFragment
import app.binding2.TextListBinding
import app.core.AppExecutors
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.core.SpacingItemDecoration
import app.core.UniformSpacingItemDecoration
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import app.workspace.ui.WorkspaceFiles
import com.garrinix.screens.workspace.data.moshi.PageDetailBeanResponse.PageDetailBean.PageAttachment.WorkspacePageAttachmentBean
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.LogUtil
import com.garrinix.util.ThemeUtil
import java.io.File
import javax.inject.Inject

class PageDetailFragment2 : SensorOrientationFragment(true), ScreenContract {
    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val TAG11 = PageDetailFragment2::class.java.simpleName

    /**
     * One component instance is passed both to the inflated layout binding and to the list
     * adapter.
     */
    private val dataBindingComponent: DataBindingComponent = FragmentHolderProvider(this)

    /**
     * Created on first use, so the target fragment and the injected factory must exist by then.
     */
    private val viewModel: PageDetailViewModel by lazy {
        createViewModel()
    }

    /**
     * Lazy, so requireContext runs only on first use in onCreateView, when the fragment is already
     * attached.
     */
    private val progressDialog3: ProgressDialog by lazy {
        createProgressDialog()
    }

    private lateinit var binding: TextListBinding
    private lateinit var listAdapter: PageAttachmentAdapter
    private lateinit var gridLayout: GridLayoutManager

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        showSnackbarMessage(resources.getString(R.string.screen_name_attachment_list), true)

        // setupList must run before updateLayoutSpan, which reads gridLayout; swapping them throws
        // UninitializedPropertyAccessException on the lateinit field.
        setupList()

        updateLayoutSpan(resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)

        // The page detail is read once here rather than observed, so the list shows whatever value
        // the ViewModel holds at this moment.
        val resourcePageDetailBean = viewModel.pageDetail.value
        val pageDetailBean = resourcePageDetailBean?.value
        // This is null when either the page detail or its attachment list is missing, and
        // submitList(null) then leaves the list empty.
        val listSize = pageDetailBean?.pageAttachments?.size
        listAdapter.submitList(pageDetailBean?.pageAttachments)

        // Without page detail both the quantity and the format argument fall back to 0.
        val attachmentLabel = AppContext.getAppResources()
            .getQuantityString(R.plurals.post_attachment_count, listSize ?: 0, listSize ?: 0)
        binding.titleText.text = attachmentLabel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_workspaces_attachment,
            container,
            false,
            dataBindingComponent
        )
        progressDialog3.setMessage(getString(R.string.progress_dialog_message))
        progressDialog3.setTitle(getString(R.string.label_progressDownloading)) // Set Dialog Title
        progressDialog3.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        progressDialog3.setIndeterminate(false)
        // The dialog cannot be cancelled while a download runs, and it closes only through
        // onFinished or onDestroyView.
        progressDialog3.setCancelable(false)
        progressDialog3.setCanceledOnTouchOutside(false)
        // The dialog shows progress on a 0 to 100 scale, and onProgress passes its value through
        // unchanged.
        progressDialog3.setMax(100)
        // Lets LiveData expressions in the layout refresh with this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LogUtil.logLong(TAG11, "onConfigurationChanged")
        // A portrait orientation selects one column; any other value, including landscape, selects
        // two.
        updateLayoutSpan(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing here keeps the dialog window from staying on screen after the fragment's view
        // is gone.
        progressDialog3.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is the place we can prepare our working directory
        (activity as Activity).also { WorkspaceFiles.createWorkspaceDirectory(it) }
    }

    private fun setupList() {
        // The list starts with one column; updateLayoutSpan corrects this right after for the
        // current orientation.
        gridLayout =
            GridLayoutManager(
                activity,
                SPAN_COUNT_ONE
            )
        binding.itemList.layoutManager = gridLayout
        // The click lambda hands the row's customMap, the attachment bean, to
        // openOrDownloadAttachment.
        listAdapter = PageAttachmentAdapter(
            dataBindingComponent,
            appExecutors
        ) { pageAttachment ->
            openOrDownloadAttachment(pageAttachment.customMap)
        }
        binding.itemList.adapter = listAdapter
    }

    private fun openOrDownloadAttachment(pageAttachment: WorkspacePageAttachmentBean) {
        // Only an explicit false shows the no-network snackbar; any other result goes on to open
        // or download.
        when (AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
            false -> {
                val noNetworkMessage = getString(R.string.error_no_network)
                SnackbarHelper.showSnackbar(binding.root, noNetworkMessage)
            }
            else -> {
                // A URL attachment needs no local file and opens in a custom tab; any other
                // attachment goes through the download path.
                when (pageAttachment.isUrlAttachment) {
                    true -> AppshellConfiguration.getInstance()
                        .openCustomTab(pageAttachment.url)
                    else -> downloadAttachment(pageAttachment)
                }
            }
        }
    }

    private fun downloadAttachment(pageAttachment: WorkspacePageAttachmentBean) {
        // Without an attached activity the tap is ignored.
        if (activity != null) {
            val attachmentDirectory =
                (activity as Activity).let { WorkspaceFiles.createWorkspaceDirectory(it) }
            // The local name joins id and attachment name with no separator, e.g. id "42" and name
            // "report.pdf" give "42report.pdf". The same string is passed to the download task.
            val attachmentFile = File(
                attachmentDirectory,
                pageAttachment.id + pageAttachment.attachmentName
            )
            val baseDirectory = File(attachmentDirectory, ".")
            // Stops before any file access when the joined name leaves the directory. For example,
            // id "7" with name "/../../x" resolves two levels up and is rejected.
            if (!isWithinDirectory(baseDirectory, attachmentFile)) {
                SnackbarHelper.showSnackbarMessage(
                    binding.root,
                    getString(R.string.error_general),
                    -1,
                    false
                )
                return
            }
            // A file already on disk is opened directly without being downloaded again.
            val fileExists = WorkspaceFiles.fileExists(attachmentFile)

            when (fileExists) {
                true -> {
                    val message = (activity as Activity)
                        .let { WorkspaceFiles.openAttachment(it, attachmentFile, pageAttachment) }
                    // openAttachment may return a message; only a non-null one is shown as a
                    // snackbar.
                    message?.let {
                        SnackbarHelper.showSnackbarMessage(
                            binding.root,
                            it,
                            -1,
                            false
                        )
                    }
                }
                else -> {
                    // The dialog is shown before its progress bar is looked up, because its views
                    // exist only once the dialog has been created.
                    progressDialog3.show()

                    val progressDrawable: Drawable? =
                        progressDialog3.findViewById<ProgressBar>(android.R.id.progress)?.progressDrawable
                    if (progressDrawable != null) {
                        progressDrawable.setTint(ThemeUtil.primaryColor)
                    }

                    // The same dialog is reused for every download, so progress is reset from the
                    // previous run.
                    progressDialog3.setProgress(0)

                    val downloadListener =
                        object : WorkspaceFiles.FileDownloadTask.DownloadListener {
                            override fun onProgress(progress: Int) {
                                progressDialog3.setProgress(progress)
                            }

                            override fun onFinished(result: Boolean, id: String) {
                                // The dialog closes first on both success and failure.
                                progressDialog3.dismiss()
                                if (result) {
                                    // Tell the adapter to update the status of the attachments.
                                    listAdapter.notifyDataSetChanged()

                                    val message = (activity as Activity)
                                        .let {
                                            WorkspaceFiles.openAttachment(
                                                it,
                                                attachmentFile,
                                                pageAttachment
                                            )
                                        }
                                    message?.let {
                                        SnackbarHelper.showSnackbarMessage(
                                            binding.root,
                                            it,
                                            -1,
                                            false
                                        )
                                    }
                                } else {
                                    SnackbarHelper.showSnackbarMessage(
                                        binding.root,
                                        getString(R.string.error_general),
                                        -1,
                                        false
                                    )
                                }
                            }
                        }

                    // A missing URL is passed on as an empty string.
                    WorkspaceFiles.FileDownloadTask(
                        activity as Activity,
                        pageAttachment.url ?: "",
                        pageAttachment.id + pageAttachment.attachmentName,
                        downloadListener,
                        attachmentFile
                    ).execute()
                }
            }
        }
    }

    /**
     * Compares canonical paths, which resolves "." and ".." segments. Adding the separator keeps a
     * sibling such as "/a/work2" from matching the base "/a/work", and the directory itself does
     * not count as inside.
     */
    private fun isWithinDirectory(directory: File, file: File): Boolean {
        val basePath = directory.canonicalPath
        val filePath = file.canonicalPath
        return filePath.startsWith(basePath + File.separator)
    }

    /**
     * Swaps the list's decoration between grid spacing for two columns and vertical spacing for
     * one.
     */
    private fun updateLayoutSpan(mPortrait: Boolean) {
        val spanCount =
            if (mPortrait) {
                SPAN_COUNT_ONE
            } else {
                SPAN_COUNT
            }

        gridLayout.spanCount = spanCount

        // Drops the decoration added by the previous call so rotations don't stack spacing; this
        // relies on that decoration sitting at index 0.
        if (binding.itemList.itemDecorationCount > 0) {
            binding.itemList.removeItemDecorationAt(0)
        }

        // The replacement is inserted at index 0 so the next call removes it.
        if (spanCount == SPAN_COUNT) { // Landscape
            binding.itemList.addItemDecoration(
                UniformSpacingItemDecoration(
                    resources.getDimension(R.dimen.pageAttachment_grid_space).toInt()
                ), 0
            )
        } else { // Portrait
            binding.itemList.addItemDecoration(
                SpacingItemDecoration(
                    resources.getDimension(R.dimen.pageAttachment_vertical_space).toInt(),
                    isOrientationVertical = true
                ), 0
            )
        }
    }

    companion object {
        const val SPAN_COUNT = 2
        const val SPAN_COUNT_ONE = 1

        /**
         * Takes no arguments; the page data comes from the target fragment's ViewModel.
         */
        fun newInstance(): PageDetailFragment2 {
            return PageDetailFragment2()
        }
    }

    /**
     * targetFragment!! throws NullPointerException if this fragment was opened without a target.
     */
    private fun createViewModel(): PageDetailViewModel {
        // Obtain the ViewModel scoped to the page fragment that opened this one as its target
        return SabaViewModelProviders.getViewModel(
            targetFragment!!,
            viewModelFactory,
            PageDetailViewModel::class.java
        )
    }

    /**
     * requireContext throws IllegalStateException if the fragment is not attached at first use.
     */
    private fun createProgressDialog(): ProgressDialog {
        return ProgressDialog(requireContext())
    }
}
