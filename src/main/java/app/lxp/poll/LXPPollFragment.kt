/*
 * Hosts a Compose poll screen inside a fragment and drives it from a LxpPollCardViewModel scoped
 * to the hosting activity. The Compose content reads the player UI state to choose a snackbar
 * text, renders PollContent, and shows a confirmation dialog whose confirm button calls
 * submitPollAnswers. After the view exists, the fragment collects the view model's submit status
 * while at least STARTED. A successful StartPoll posts the "LXP_CARD_DETAIL_REFRESH" fragment
 * result and pops the back stack, and an error shows a status message. Back presses ask for
 * confirmation whenever any answer exists.
 */
package app.lxp.poll

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.SensorOrientationFragment
import app.compose.CommonComposeViewUtil.AdaptiveLayout
import app.compose.AlertDialogView
import app.compose.setContentAsLifecycleAware
import app.core.isViewAlive
import app.core.showSnackbar
import app.core.showStatusMessage
import app.resource.LxpResource
import app.tracking.ScreenContract
import com.garrinix.spc.R
import com.garrinix.helperJetpack.Status
import detailviewmodel.CardAction
import com.garrinix.util.DialogHelper
import com.garrinix.util.LogUtil
import kotlinx.coroutines.launch
import calrolix.LxpPollCardViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class LXPPollFragment : SensorOrientationFragment(true), ScreenContract {

    companion object {
        fun createInstance() = LXPPollFragment()
    }

    /**
     * Resolved lazily from the activity, so this instance is shared with anything else in the same
     * activity and outlives the fragment. First access must happen while the fragment is attached,
     * because requireActivity throws otherwise.
     */
    private val viewModel: LxpPollCardViewModel by lazy {
        val activity = requireActivity()
        activity.getViewModel<LxpPollCardViewModel>()
    }

    /**
     * Stays null until onCreateView runs, so showMessage does nothing before then.
     */
    private var composeView: ComposeView? = null

    /**
     * Checks if the compose view is still alive and valid for UI operations.
     * @return true if no view has been created yet, if the view is alive, or if the check fails;
     * false otherwise
     */
    private fun isComposeAlive(): Boolean {
        // Gives true when no view was created (null reaches the elvis), when the view is alive, or
        // when the check throws. Only a non-null view that reports not alive gives false.
        return try {
            composeView?.let { it.isViewAlive() } ?: true
        } catch (ex: Exception) {
            LogUtil.logLong(tag, "Compose view destroyed")
            true
        }
    }

    /**
     * Positive handler of the back dialog. It posts an empty bundle under the same key used after
     * a successful StartPoll, so listeners refresh the card detail, and then it leaves the screen.
     */
    private fun onConfirmRefresh(dialog: DialogInterface, which: Int) {
        activity?.supportFragmentManager?.setFragmentResult("LXP_CARD_DETAIL_REFRESH", Bundle())
        requireActivity().supportFragmentManager.popBackStack()
    }

    /**
     * The dialog closes itself, so the user stays on the poll with the answers kept.
     */
    private fun onDismissDialog(dialog: DialogInterface, which: Int) = Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Assigned before the content is set so later snackbar calls can reach this view.
            composeView = this

            setContentAsLifecycleAware {
                // PollContent sets this flag to true to open the dialog, and both dialog buttons
                // set it back to false. Because the dialog is composed only while the flag is
                // true, resetting it removes the dialog.
                val showConfirmationDialog = remember { mutableStateOf(false) }
                // collectAsStateWithLifecycle recomposes on each emission, so the snackbar text
                // switches when review mode changes.
                val isInReviewMode = viewModel.getPlayerUiStateFlow()
                    .collectAsStateWithLifecycle().value.isInReviewMode

                showSnackbarMessage(
                    if (!isInReviewMode) getString(R.string.lxp_poll)
                    else getString(R.string.lxp_poll_2),
                    true
                )

                AdaptiveLayout {
                    PollContent(
                        viewModel = viewModel,
                        showConfirmationDialog = showConfirmationDialog
                    )
                }

                if (showConfirmationDialog.value) {
                    val title = stringResource(R.string.lxp_poll_3)
                    val message = stringResource(R.string.n_button_text)
                    AlertDialogView(
                        dialogText = message,
                        onConfirmation = {
                            showConfirmationDialog.value = false
                            viewModel.submitPollAnswers()
                        },
                        onDismiss = {
                            showConfirmationDialog.value = false
                        },
                        dialogTitle = title
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeKmpState()
    }

    private fun observeKmpState() {
        // Scoped to the view lifecycle, so collection ends with the view. repeatOnLifecycle
        // cancels the collector below STARTED and starts it again on return.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.submitStatusFlow.collect { result ->
                        handleCardResult(result)
                    }
                }
            }
        }
    }

    /**
     * Processes card submission results and updates UI accordingly.
     * Success: for a StartPoll action, refreshes the card detail and closes the screen
     * Error: Shows error message to user
     * In both cases the submit status is reset afterwards.
     * @param result The status result from card submission operation
     */
    private fun handleCardResult(result: LxpResource<CardAction?>?) {
        // A null result is ignored. Statuses other than SUCCESS and ERROR change nothing and do
        // not reset the submit status.
        result?.let {
            when (it.status) {
                Status.SUCCESS -> {
                    val action = result.data
                    when (action) {
                        CardAction.StartPoll -> {
                            activity?.supportFragmentManager?.setFragmentResult("LXP_CARD_DETAIL_REFRESH", Bundle())
                            requireActivity().supportFragmentManager.popBackStack()
                        }
                        else -> Unit
                    }
                    // Reset after every successful action, not only StartPoll, and the ERROR
                    // branch resets as well.
                    viewModel.resetSubmitStatus()
                }
                Status.ERROR -> {
                    val message = getString(R.string.skill_detail_message)
                    showMessage(message, false)
                    viewModel.resetSubmitStatus()                }
                else -> Unit
            }
        }

    }

    override fun shouldHandleBack(): Boolean {
        // With answers present, the dialog is shown and false is returned at once. Leaving then
        // happens only through onConfirmRefresh. Without answers, the base class decides.
        return if (viewModel.hasAnyAnswer()) {
            DialogHelper.showDialog(
                context = requireContext(),
                title = "${getString(R.string.lxp_poll_4)} ${getString(R.string.lxp_poll_5)}",
                message = getString(R.string.positive_button),
                positiveButtonCallback = ::onConfirmRefresh,
                negativeButtonTitle = getString(R.string.n_button_text),
                negativeButtonCallback = ::onDismissDialog,
                cancellable = true
            )
            return false
        } else {
            super.shouldHandleBack()
        }
    }

    /**
     * Shows a snackbar message using the compose view, with safety checks.
     * @param message The message text to display
     * @param isSuccess Whether this is a success message (affects styling)
     */
    fun showMessage(message: String, isSuccess: Boolean) {
        try {
            // Exceptions thrown while showing the message are logged under a fixed tag and not
            // rethrown.
            composeView?.let { composeView ->
                composeView.showStatusMessage(message, isSuccess = isSuccess)
            }
        } catch (ex: Exception) {
            LogUtil.logLong("LXPDetails", "Compose view destroyed")
        }
    }
}
