/*
 * Lets the user choose a reason for reporting a comment and sends the report. newInstance stores
 * the comment id and slug in the arguments. onCreate switches the activity window to pan mode, and
 * onDestroy restores the earlier mode. onCreateView hosts ReportContentScreen, whose click handler
 * sends the report while online. onViewCreated loads the report options and collects actionResult,
 * turning success or error into a status message and then clearing the result.
 */
package lxp.comments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.SensorOrientationFragment
import app.compose.CommonComposeViewUtil
import app.core.showStatusMessage
import app.core.runIfOnline
import app.lxp.comments.ReportContentScreen
import app.tracking.ScreenContract
import com.garrinix.helperJetpack.Status
import detailviewmodel.CardAction
import com.garrinix.util.AppContext
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LogUtil
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import calrolix.LxpDetailViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class LXPReportFragment : SensorOrientationFragment(true), ScreenContract {
    private lateinit var rootView: ComposeView
    private var previousSoftInputMode: Int? = null
    /**
     * Empty when there are no arguments or no key, and sent unchanged as the id of the reported
     * comment.
     */
    private val commentId: String by lazy {
        arguments?.getString(EXTRA_COMMENT_ID, "") ?: ""
    }

    private val slugId: String by lazy {
        arguments?.getString(EXTRA_SLUG_ID, "") ?: ""
    }
    /**
     * Obtained lazily through Koin; this screen reads report options and action results from it
     * and does not load the card itself.
     */
    private val viewModel: LxpDetailViewModel by lazy {
        getViewModel<LxpDetailViewModel>()
    }

    companion object ReportFactory {

        private const val EXTRA_COMMENT_ID = "comment_Id"
        private const val EXTRA_SLUG_ID = "slug_id"

        fun newInstance(
            commentId: String,
            slugID: String
        ) = LXPReportFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_COMMENT_ID, commentId)
                putString(EXTRA_SLUG_ID, slugID)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set on the activity window, so it also governs other screens of that activity; the
        // previous mode is restored in onDestroy.
        previousSoftInputMode = activity?.window?.attributes?.softInputMode
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
    }

    override fun onDestroy() {
        // Restores only when onCreate captured a mode; if there was no activity or window then,
        // the window is left as it is.
        previousSoftInputMode?.let { activity?.window?.setSoftInputMode(it) }
        super.onDestroy()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showSnackbarMessage(getString(R.string.select_reason_to_report), true)
        viewModel.loadReportOptions()
        // Must run from onViewCreated or later, because it uses viewLifecycleOwner, which exists
        // only while the fragment has a view.
        observeReportResponse()
    }

    private fun observeReportResponse() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and starts again when it returns,
            // so a result still held at restart is delivered to the collector again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.actionResult.collectLatest { result ->
                        when (result?.status) {
                            Status.SUCCESS -> {
                                // A success for any other action shows no message but is still
                                // cleared below.
                                if (result.data == CardAction.ReportComment) {
                                    rootView.showStatusMessage(AppContext.getContext().getString(R.string.report_submitted_success_lxp), isSuccess = true)
                                    FragmentUtils.executePendingTransactions(requireActivity().supportFragmentManager)
                                }
                                // Called after each SUCCESS and each ERROR result, whichever
                                // action produced it.
                                viewModel.clearActionResult()
                            }
                            Status.ERROR -> {
                                showMessage()
                                viewModel.clearActionResult()
                            }
                            // Loading and null results are ignored and not cleared.
                            Status.LOADING ,null  -> Unit
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            CommonComposeViewUtil.setContentAsLifecycleAware(this@apply) {
                CommonComposeViewUtil.AdaptiveLayout {
                    ReportContentScreen(lxpSharedModel = viewModel,
                        onReportClicked = { selectedReason ->
                            showReportDialog(selectedReason)
                        })
                }
            }
        }
            .also {
            // Assigned here, before any click can reach showReportDialog, which uses rootView
            // without an initialization check.
            rootView = it
        }
    }

    private fun showReportDialog(reason: String) {
        // The report is only sent while online; offline, a snackbar says so.
        rootView.runIfOnline {
            viewModel.reportComment(
                commentId = commentId,
                reportType = reason
            )
        }
    }

    /**
     * Defaults to the generic error text with error styling. The isInitialized check and the catch
     * mean a failed message is only logged, never thrown.
     */
    private fun showMessage(message: String = getString(R.string.error_submitting_report), isSuccess: Boolean = false) {
        try {
            if (::rootView.isInitialized) {
                rootView.showStatusMessage(
                    message,
                    isSuccess = isSuccess
                )
            }

        } catch (e: Exception) {
            LogUtil.logLong("LXPDetails", "Compose view destroyed")
        }
    }
}
