/*
 * Shows a Compose attendee list for one training, turns list actions into bulk registration state
 * updates on the view model, and reports their outcome as status messages. newInstance packs the
 * training id and two flags into arguments, and lazy properties read them back with defaults when
 * they are absent. onCreateView builds and stores the ComposeView, then onViewCreated sets the
 * title and starts collecting registration results while the view is at least STARTED. After a
 * SUCCESS or ERROR result is shown, it is cleared on the view model. onDestroyView drops the
 * stored view so later messages are skipped.
 */
package lxp.attendees

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.SensorOrientationFragment
import app.compose.setContentAsLifecycleAware
import app.core.showStatusMessage
import app.tracking.ScreenContract
import com.garrinix.helperJetpack.Status
import com.zalnovik.mobilesharedmodule.utils.RegistrationState
import com.garrinix.screens.lxp.LXPActions
import com.garrinix.util.LogUtil
import kotlinx.coroutines.launch
import lxp.attendees2.LXPAttendeesListView
import calrolix.LxpAttendeesViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class LXPAttendeesFragment : SensorOrientationFragment(true), ScreenContract {

    private var composeView: ComposeView? = null

    /**
     * Falls back to an empty string when arguments or the key are missing, and that value still
     * goes to loadAttendees.
     */
    private val trainingId: String by lazy { arguments?.getString("training_id", "") ?: "" }

    /**
     * Passed to the list as selectionEnabled, so it enables row selection.
     */
    private val completeAction: Boolean by lazy { arguments?.getBoolean("complete_action", false) ?: false }

    /**
     * Passed to the list as selectAllEnabled.
     */
    private val eventEnded: Boolean by lazy { arguments?.getBoolean("event_ended", false) ?: false }

    /**
     * Lazy, so loadAttendees runs only once, on first access, with the training id from arguments and
     * every registration state.
     */
    private val viewModel: LxpAttendeesViewModel by lazy {
        getViewModel<LxpAttendeesViewModel>().apply {
            loadAttendees(
                trainingId,
                registrationState = RegistrationState.all,
            )
        }
    }

    companion object {
        /**
         * The argument keys must match the ones the lazy properties read, or the fragment silently
         * gets the defaults.
         */
        fun newInstance(
            trainingID: String,
            isComplete: Boolean,
            isEventEnded: Boolean,
        ): LXPAttendeesFragment {
            val fragment = LXPAttendeesFragment()

            val args = Bundle().apply {
                putString("training_id", trainingID)
                putBoolean("complete_action", isComplete)
                putBoolean("event_ended", isEventEnded)
            }

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Does nothing when composeView is null, which is the case before onCreateView and after
     * onDestroyView. Any exception from showStatusMessage is logged and swallowed.
     */
    private fun displayMessage(message: String, isSuccess: Boolean) {
        try {
            composeView?.let { view ->
                view.showStatusMessage(
                    message,
                    isSuccess = isSuccess
                )
            }
        } catch (e: Exception) {
            LogUtil.logLong("LXPAttendeesFragment", "Compose view destroyed")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.status_pending_approvals), true)
        observeKmpState()
    }

    private fun observeKmpState() {
        // Collection runs in the view's lifecycle scope. repeatOnLifecycle cancels it when the
        // view drops below STARTED and starts it again on return.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.registrationResultFlow.collect { resource ->
                        resource?.let {
                            when (it.status) {
                                Status.SUCCESS -> {
                                    // Only these three states produce a message. Any other state
                                    // shows nothing, but the result is still cleared below.
                                    val msg = when (it.data) {
                                        RegistrationState.mark_as_completed -> getString(R.string.markascompleted)
                                        RegistrationState.rejected -> getString(R.string.learner_rejected)
                                        RegistrationState.approved -> getString(R.string.approved_successfully)
                                        else -> null
                                    }
                                    if (!msg.isNullOrBlank()) displayMessage(msg, true)
                                    viewModel.clearRegistrationResult()
                                }

                                // Errors always show the same generic text, whatever data the
                                // resource carries.
                                Status.ERROR -> {
                                    displayMessage(getString(R.string.error_has_occurred), false)
                                    viewModel.clearRegistrationResult()
                                }

                                else -> Unit
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {

        setContentAsLifecycleAware {

            LXPAttendeesListView(
                viewModel = viewModel,
                selectionEnabled = completeAction,
                selectAllEnabled = eventEnded,
                actionClick = { action, oldState ->
                    val state = when (action) {
                        LXPActions.APPROVE -> "approved"

                        LXPActions.MARK_COMPLETE -> "mark_as_completed"

                        LXPActions.REJECT -> "rejected"

                        else -> ""
                    }
                    if (state.isNotEmpty()) {
                        viewModel.updateStateBulk(oldState, state)
                    }
                }
            )

        }
    }.also {
        // Keeps the view so displayMessage can reach it from the collector.
        composeView = it
    }

    override fun onDestroyView() {
        // Cleared before super, so any message after teardown is skipped rather than shown on a
        // detached view.
        composeView = null
        super.onDestroyView()
    }
}
