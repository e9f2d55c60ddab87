/*
 * Shows one card's comments in a Compose screen and sends the user's comment actions to a
 * LxpDetailViewModel keyed by the slug id. Compose callbacks go through online-guarded wrappers
 * into the view model. Edit, delete and report choices come back as a fragment result on the
 * activity's fragment manager. Each outcome is collected from viewModel.actionResult while the
 * view is started: it shows a status message, reloads comments where the action changed them, and
 * then clears the result. On destroy the fragment restores pan input mode and posts a refresh
 * result to the activity.
 */
package lxp.comments

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.SensorOrientationFragment
import app.core.SnackbarHelper
import app.core.showStatusMessage
import app.lxp.comments.LxpCommentsCompose
import app.lxp.list.buildCommentActions
import app.genericmenu.GenericMenuListBottomSheetFragment
import app.tracking.ScreenContract
import app.compose.CommonComposeViewUtil.AdaptiveLayout
import app.compose.setContentAsLifecycleAware
import com.garrinix.helperJetpack.Status
import detailviewmodel.CardAction
import detailviewmodel.ContentToLike
import com.garrinix.R
import com.garrinix.screens.lxp.CommentsActions
import com.garrinix.util.AndroidVersionChecks
import com.garrinix.util.AppContext
import com.garrinix.util.DialogHelper
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LogUtil
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.comment.CommentUi
import calrolix.LxpDetailViewModel
import app.resource.LxpResource
import org.koin.androidx.viewmodel.ext.android.getViewModel

class LxpCommentsFragment : SensorOrientationFragment(true), ScreenContract {
    private lateinit var rootView: ComposeView
    /**
     * Read lazily, so the arguments set by newInstance are in place. A missing argument becomes an
     * empty string.
     */
    private val slugId: String by lazy { readSlugId() }
    private val cardId: String by lazy { readCardId() }
    /**
     * Resolved through Koin on first use, and the slug id is set before any other call reaches the
     * view model.
     */
    private val viewModel: LxpDetailViewModel by lazy { createViewModel() }

    private fun readSlugId(): String = arguments?.getString("slug_id", "") ?: ""
    /**
     * The key "card_Id" must match the one written in newInstance exactly, including the capital
     * I.
     */
    private fun readCardId(): String = arguments?.getString("card_Id", "") ?: ""

    private fun createViewModel(): LxpDetailViewModel {
        return getViewModel<LxpDetailViewModel>().also { it.setSlugId(slugId) }
    }

    /**
     * The listener is tied to viewLifecycleOwner, so it is removed with the view. Because it sits
     * on the activity's manager, the menu must post its result there under REQUEST_ACTION.
     */
    private fun registerActionListener() {
        requireActivity().supportFragmentManager.setFragmentResultListener(
            REQUEST_ACTION, viewLifecycleOwner
        ) { _, bundle -> onActionSelected(bundle) }
    }

    /**
     * A missing key gives null. Android 13+ uses the typed getParcelable; older versions use a
     * safe cast. A value of the wrong type therefore also gives null, and null is ignored.
     */
    private fun onActionSelected(bundle: Bundle) {
        val action: CommentsActions? =
            if (!bundle.containsKey(SELECTED_ACTION)) null
            else if (AndroidVersionChecks.isAndroid13OrLater()) bundle.getParcelable(
                SELECTED_ACTION, CommentsActions::class.java
            )
            else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(SELECTED_ACTION) as? CommentsActions
            }

        if (action != null) {
            // Ids other than the three menu constants fall through and do nothing.
            when (action.id) {
                MENU_EDIT -> SnackbarHelper.runIfOnline(rootView) {
                    runEditComment(action)
                }

                MENU_DELETE -> SnackbarHelper.runIfOnline(rootView) {
                    showDeleteDialog(action)
                }

                MENU_REPORT -> SnackbarHelper.runIfOnline(rootView) {
                    runReportComment(action)
                }
            }
        }
    }

    /**
     * repeatOnLifecycle stops collecting when the view drops below STARTED and restarts on return.
     * collectLatest cancels an unfinished handler when a newer result arrives.
     */
    private fun observeCommentResponse() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.actionResult.collectLatest { handleActionResult(it) }
                }
            }
        }
    }

    /**
     * A null result or LOADING does nothing. Each success shows its own message and, except for
     * reports, calls refreshComments and then loadComments(cardId). For example, a successful
     * delete shows delete_comments and reloads the list.
     */
    private fun handleActionResult(result: LxpResource<CardAction>?) {
        when (result?.status) {
            Status.SUCCESS -> {
                when (result?.data) {
                    CardAction.UpdateComment -> {
                        showSuccessMessage(AppContext.context.getString(R.string.comment_has_been_updated))
                        viewModel.refreshComments()
                        viewModel.loadComments(cardId)
                    }
                    CardAction.CreateComment -> {
                        showSuccessMessage(AppContext.context.getString(R.string.msg_comment_created))
                        viewModel.refreshComments()
                        viewModel.loadComments(cardId)
                    }
                    CardAction.ReportComment -> {
                        showSuccessMessage(AppContext.context.getString(R.string.comment_report))
                    }
                    CardAction.DeleteComment -> {
                        showSuccessMessage(AppContext.context.getString(R.string.delete_comments))
                        viewModel.refreshComments()
                        viewModel.loadComments(cardId)
                    }
                    // A like reloads the list silently, with no message.
                    CardAction.LikeContent -> {
                        viewModel.refreshComments()
                        viewModel.loadComments(cardId)
                    }
                    else -> {}
                }
                // Runs for every success, including actions matched by else, so each result is
                // handled once and then reset in the view model.
                viewModel.clearActionResult()
            }
            Status.LOADING -> {}
            Status.ERROR -> {
                // Every error shows the default unable_get_data text, whatever action failed.
                showMessage()
                viewModel.clearActionResult()
            }
            null -> { }
        }
    }

    private fun showSuccessMessage(message: String) {
        rootView.showStatusMessage(
            message,
            isSuccess = true
        )
    }

    /**
     * Only the positive button deletes. Cancel, back or an outside tap close the dialog without
     * changes.
     */
    private fun showDeleteDialog(action: CommentsActions) {
        DialogHelper.showDialog(
            requireContext(),
            message = AppContext.context.getString(R.string.are_you_want_to_del),
            positiveButtonTitle = AppContext.context.getString(R.string.delete),
            positiveButtonCallback = { d: DialogInterface, _: Int -> runDelete(action, d) },
            negativeButtonTitle = AppContext.context.getString(R.string.cancel),
            negativeButtonCallback = { d: DialogInterface, _: Int -> dismissDialog(d) },
            cancellable = true
        )
    }

    /**
     * The delete outcome returns through actionResult, which shows the message and reloads the
     * list.
     */
    private fun runDelete(action: CommentsActions, dialog: DialogInterface) {
        viewModel.deleteComment(cardId, action.commentId)
    }

    private fun dismissDialog(dialog: DialogInterface) {
        // Nothing to do on cancel
    }

    /**
     * No server call happens here. It stores (commentId, current text, true) in the view model's
     * comments state; the actual save comes later through onEditCommentClick and updateComment.
     */
    private fun runEditComment(action: CommentsActions) {
        viewModel.getComments().value = Triple(action.commentId, action.commentMsg, true)
    }

    /**
     * Replaces this screen in the parent manager with the report screen and adds it to the back
     * stack, so back returns here.
     */
    private fun runReportComment(action: CommentsActions) {
        FragmentUtils.replaceFragmentWithDefaultBackStack(
            parentFragmentManager,
            LXPReportFragment.newInstance(action.commentId, slugId)
        )
    }

    /**
     * Sends the opposite of the current vote. An upvoted comment sends false, which removes the
     * like.
     */
    private fun runLikeComment(comment: CommentUi) {
        viewModel.likeCard(
            comment.commentId.toString(),
            !comment.isUpvoted,
            ContentToLike.Comment
        )
    }

    private fun runUpdateComment(commentId: String, comment: String) {
        viewModel.updateComment(cardId, commentId, comment)
    }

    private fun runCreateComment(text: String) {
        viewModel.postComment(cardId, text)
    }

    /**
     * Opens a bottom sheet titled selected_language, on the activity's manager with tag
     * "language". Its actions are built from the comment's id, text, author id and reported flag.
     */
    private fun runTranslateComment(comment: CommentUi) {
        FragmentUtils.showDialogFragment(
            requireActivity().supportFragmentManager,
            GenericMenuListBottomSheetFragment.newInstance(
                getString(R.string.selected_language),
                buildCommentActions(
                    comment.commentId.toString(), comment.commentDescription, comment.userId, comment.isReported
                )
            ), "language"
        )
    }

    /**
     * Only actions that reach the server are wrapped in runIfOnline; mention search below is not.
     */
    private fun likeComment(comment: CommentUi) {
        SnackbarHelper.runIfOnline(rootView) { runLikeComment(comment) }
    }

    private fun translateComment(comment: CommentUi) {
        SnackbarHelper.runIfOnline(rootView) { runTranslateComment(comment) }
    }

    /**
     * The arguments arrive as (comment, commentId) and are passed on in the reverse order
     * (commentId, comment).
     */
    private fun updateComment(comment: String, commentId: String) {
        SnackbarHelper.runIfOnline(rootView) { runUpdateComment(commentId, comment) }
    }

    private fun createComment(text: String) {
        SnackbarHelper.runIfOnline(rootView) { runCreateComment(text) }
    }

    private fun search(text: String) {
        viewModel.findMentionUser(text)
    }

    /**
     * Callable before onCreateView, hence the isInitialized check. Failures from a torn-down
     * Compose view are caught and logged, not thrown.
     */
    fun showMessage(message: String = getString(R.string.unable_get_data), isSuccess: Boolean = false) {
        try {
            if (::rootView.isInitialized) {
                rootView.showStatusMessage(message, isSuccess = isSuccess)
            }
        } catch (e: Exception) {
            LogUtil.logLong("LXPDetails", "Compose view destroyed")
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The listener and the collector both need viewLifecycleOwner, which exists only from this
        // point. They are set up before the first load.
        setToolbarTitle(AppContext.context.getString(R.string.comments_title), true)
        registerActionListener()
        observeCommentResponse()
        viewModel.loadComments(cardId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window resizes while the keyboard is open, so the comment input stays visible;
        // onDestroy switches back to pan.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Every rootView use in this class depends on this assignment, which happens before
        // onViewCreated.
        rootView = ComposeView(requireContext()).apply {
            setContentAsLifecycleAware {
                CommentsContent()
            }
        }
        return rootView
    }

    @Composable
    private fun CommentsContent() {
        AdaptiveLayout {
            CommentActionsBinder(fragment = this@LxpCommentsFragment).Render()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Posts an empty bundle under RESULT_REFRESH so a listener on the activity's manager can
        // reload the card after comments changed.
        requireActivity().supportFragmentManager.setFragmentResult(RESULT_REFRESH, Bundle())
    }

    /**
     * Maps the Compose screen's callbacks to the fragment's guarded wrappers. The comment menu
     * callback opens the action bottom sheet, not an immediate translation.
     */
    inner class CommentActionsBinder(private val fragment: LxpCommentsFragment) {

        @Composable
        fun Render() {
            LxpCommentsCompose(
                lxpDetailsViewModel = fragment.viewModel,
                onPostCommentClick = { fragment.createComment(it) },
                onCommentMenuClick = { fragment.translateComment(it) },
                onCommentLikeClick = { fragment.likeComment(it) },
                onEditCommentClick = { comment, commentId -> fragment.updateComment(comment, commentId) },
                searchUsers = { fragment.search(it) }
            )
        }
    }

    companion object {
        /**
         * Key under which the menu's chosen action is delivered to this fragment.
         */
        private const val REQUEST_ACTION = "ACTION_REQUEST"
        private const val SELECTED_ACTION = "SELECTED_ACTION"
        private const val MENU_EDIT = "menu_edit"
        private const val MENU_DELETE = "menu_delete"
        private const val MENU_REPORT = "menu_report"
        private const val RESULT_REFRESH = "LXP_CARD_DETAIL_REFRESH"

        /**
         * Stores both ids under the keys that readSlugId and readCardId look up.
         */
        fun newInstance(slugID: String, cardId: String): LxpCommentsFragment =
            LxpCommentsFragment().apply {
                arguments = Bundle().apply {
                    putString("slug_id", slugID)
                    putString("card_Id", cardId)
                }
            }
    }
}
