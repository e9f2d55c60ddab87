/*
 * Hosts a Compose quiz screen backed by a ZalvoTraCardViewModel taken from the activity.
 * onCreateView builds a ComposeView that reads the summary-visibility and review-mode flows to
 * pick the toolbar title and render InitQuestionScreen. onViewCreated then adds the quiz menu and
 * starts collecting card actions. A successful StartQuiz or RetakeQuiz action, or a confirmed exit
 * from the back dialog, posts a refresh fragment result and pops the back stack. A back press
 * outside review mode, when some answer exists, opens a confirmation dialog instead of the base
 * handling.
 */
package app.zalvotra

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.SensorOrientationFragment
import app.core.isViewAlive
import app.core.showStatusMessage
import app.compose.CommonComposeViewUtil
import app.compose.setContentAsLifecycleAware
import app.quizui.InitQuestionScreen
import app.resource.LxpResource
import app.tracking.ScreenContract
import com.garrinix.helperJetpack.Status
import detailviewmodel.CardAction
import com.garrinix.R
import com.garrinix.screens.lxp.LXPActions
import com.garrinix.util.DialogHelper
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LogUtil
import kotlinx.coroutines.launch
import calrolix.ZalvoTraCardViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class QuizViewFragment : SensorOrientationFragment(true), ScreenContract {
    /**
     * Resolved through Koin on the activity, so every fragment asking the same way shares one
     * instance; lazy defers the lookup until first use, after attachment.
     */
    private val viewModel by lazy {
        requireActivity().getViewModel<ZalvoTraCardViewModel>()
    }

    /**
     * Assigned in onCreateView and read by showMessage and isComposeViewAlive; null until the view
     * is created.
     */
    private var composeView: ComposeView? = null

    companion object {

        /**
         * Attaches an empty Bundle; nothing in this class reads arguments.
         */
        fun newInstance(): QuizViewFragment {
            val fragment = QuizViewFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }

        /**
         * Key of the result posted on the activity's fragment manager just before popping, so a
         * listener registered under it can reload its data.
         */
        private const val REFRESH_DATA_EVENT = "LXP_CARD_DETAIL_REFRESH"

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMenu()
        observeKmpState()
    }

    private fun isComposeViewAlive(): Boolean = try {
        composeView?.isViewAlive() ?: true
    } catch (e: Exception) {
        LogUtil.logLong(tag, "Compose view destroyed")
        true
    }

    // ── KMP state observation ──────────────────────────────────────────────────

    private fun observeKmpState() {
        // Tied to the view lifecycle: repeatOnLifecycle cancels collection when the view drops
        // below STARTED and restarts it when it returns.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Null values are skipped; handleCardState clears SUCCESS and ERROR resources
                    // in the view model so a restarted collection does not act on them twice.
                    viewModel.cardActionStateFlow.collect { resource -> resource?.let { handleCardState(it) } }
                }
            }
        }
    }

    private fun handleCardState(resource: LxpResource<CardAction>) {
        // Only SUCCESS and ERROR are acted on and cleared; any other status is left as it is.
        when (resource.status) {
            Status.SUCCESS -> {
                when (resource.data) {
                    CardAction.StartQuiz, CardAction.RetakeQuiz -> {
                        // The result is posted before popping so the screen below receives it;
                        // StartQuiz and RetakeQuiz are the only actions that leave this screen.
                        activity?.supportFragmentManager?.setFragmentResult(REFRESH_DATA_EVENT, Bundle())
                        requireActivity().supportFragmentManager.popBackStack()
                    }
                    else -> {}
                }
                viewModel.clearCardAction()

            }
            Status.ERROR -> {
                // Any error status shows this one fixed resource string as a failure message.
                val errorMsg = getString(R.string.insuffient_storage)
                showMessage(errorMsg, false)
                viewModel.clearCardAction()
            }
            else -> {}
        }
    }

    /**
     * Passed to InitQuestionScreen as onRefresh; answers are submitted only when the view check
     * passes and every question has an answer, otherwise nothing happens.
     */
    private fun refreshDataFromServer() {
        if (isComposeViewAlive()) {
            if (viewModel.allQuestionsAnswered()) {
                viewModel.submitQuizAnswers()
            }
        }
    }

    private fun setupMenu() {
        val menuHost = requireActivity()

        // Bound to viewLifecycleOwner at RESUMED, so the menu shows only while the view is resumed
        // and the provider is dropped when the view is destroyed.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Clearing first removes items added by others, so only the quiz menu remains.
                menu.clear()
                menuInflater.inflate(R.menu.menu_quiz, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.question_list_icon -> {
                        // Opens the question list on the activity's fragment manager under the tag
                        // "Question List"; returning true marks the click as consumed.
                        FragmentUtils.showDialogFragment(
                            requireActivity().supportFragmentManager,
                            QuizQuestionsListBottomSheet.create(),
                            "Question List"
                        )
                        true
                    }

                    else -> false
                }
            }
        }, this.viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * With answers outside review mode it shows the dialog and returns false rather than the base
     * result; leaving then happens only through onRefreshConfirmed. In review mode or with no
     * answers the base class decides.
     */
    override fun shouldHandleBack(): Boolean {
        if(!viewModel.zalvoTraPlayerUiState.value.isInReviewMode && viewModel.hasAnyAnswer()) {
            val context: Context = requireContext()
            // The title is two strings joined by one space.
            val title: String = "${getString(R.string.lxp_quiz_text)} ${getString(R.string.refresh)}"
            val message: String = getString(R.string.refresh_lxp_card_detail_catalog_message)
            val cancelText: String = getString(R.string.cancel)
            DialogHelper.showDialog(
                context,
                title = title,
                message = message,
                positiveButtonTitle = getString(R.string.okeyLabel),
                positiveButtonCallback = { _, _ -> onRefreshConfirmed() },
                negativeButtonTitle = cancelText,
                negativeButtonCallback = { _, _ -> onDialogCancelled() },
                cancellable = true
            )
            return false
        }
        return super.shouldHandleBack()
    }

    /**
     * Same exit as a successful StartQuiz or RetakeQuiz: post the refresh result, then pop.
     */
    private fun onRefreshConfirmed() {
        activity?.supportFragmentManager?.setFragmentResult(REFRESH_DATA_EVENT, Bundle())
        requireActivity().supportFragmentManager.popBackStack()
    }

    private fun onDialogCancelled() {
        // No-op: dialog simply dismissed
    }

    /**
     * Does nothing when composeView is null; an exception thrown while showing the message is
     * logged and swallowed.
     */
    fun showMessage(message: String, isSuccess: Boolean) {
        try {
            composeView?.showStatusMessage(message, isSuccess = isSuccess)
        } catch (e: Exception) {
            LogUtil.logLong("LXPDetails", "Compose view destroyed")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Flows are collected with lifecycle awareness, so the title and screen recompose whenever
        // summary visibility or the review flag changes.
        val composeView = ComposeView(requireContext())
        composeView.setContentAsLifecycleAware {
            // Kept as State instead of unwrapped, so InitQuestionScreen reads the current value
            // itself.
            val isPopupVisible = viewModel.summaryPageVisibleStateFlow.collectAsStateWithLifecycle()
            val isInReviewMode by viewModel.zalvoTraPlayerUiState.collectAsStateWithLifecycle()
            val inReview = isInReviewMode.isInReviewMode
            composeToolbarTitle(isPopupVisible.value, inReview)
            CommonComposeViewUtil.AdaptiveLayout {
                composeCallToQuizScreen(isPopupVisible)
            }
        }
        // Stored so showMessage can reach the view after it is returned.
        this.composeView = composeView
        return composeView
    }

    // The summary page title wins over the review title, which wins over the plain quiz title.
    @Composable
    private fun composeToolbarTitle(isPopupVisible: Boolean, reviewMode: Boolean) {
        val title = if (isPopupVisible) {
            stringResource(R.string.quiz_summary_title)
        } else if (reviewMode) {
            stringResource(R.string.quiz_review_title)
        } else {
            stringResource(R.string.quiz_title)
        }
        setToolbarTitle(title, true)
    }

    @Composable
    private fun composeCallToQuizScreen(
        isPopupVisible: State<Boolean>
    ) {
        InitQuestionScreen(
            isPopupVisible = isPopupVisible,
            viewModelQuiz = viewModel,
            onActionPerformed = {
                handleQuizAction(it)
            },
            onRefresh = {
                refreshDataFromServer()
            }
        )
    }

    /**
     * Only POP_BACK is handled, and it pops without posting the refresh result, unlike the
     * card-action and dialog exits.
     */
    private fun handleQuizAction(action: LXPActions) {
        when (action) {
            LXPActions.POP_BACK -> {
                requireActivity().supportFragmentManager.popBackStack()
            }

            else -> {}
        }
    }
}
