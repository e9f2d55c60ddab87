/*
 * Shows one learning-content card in a Compose view and turns the view's actions into view-model
 * calls, screen changes, downloads and clipboard writes. Compose callbacks reach dispatchAction,
 * which reads the current card from the detail view model's uiState and chooses a branch; when no
 * card is loaded, every action except back and the generic error is ignored. Results come back
 * through three flows collected while the view is started, and through two fragment-result keys on
 * the activity's fragment manager. Most result paths reload the card through applyDetailLanguage.
 * A SCORM or URL launch sets pendingScorm, and onResume uses it to reload the card once.
 */
package lxp.comments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.cache.OrgUserInfoCache
import app.core.checkOnline
import app.core.runIfOnline
import app.core.showStatusMessage
import app.contenttype.hasValidStartDate
import app.contenttype.isModerated
import app.deeplink.DeepLinkWebViewClient
import ui.description.DescriptionSheet
import app.feed.addFileHash
import com.garrinix.screens.lxp.detail.composeview.LXPDetailView
import app.genericmenu.GenericMenuListBottomSheetFragment
import app.lxp.list.buildLanguageActions
import app.lxp.list.findLaunchAction
import app.lxp.list.toCardAction
import app.lxp.poll.LXPPollFragment
import app.zalvotra.QuizViewFragment
import app.base.SensorOrientationFragment
import checklist.util.ChecklistHelper
import app.tracking.ScreenContract
import app.skills.filter.SkillProgressUtils
import app.compose.setContentAsLifecycleAware
import lxp.attendees.LXPAttendeesFragment
import com.garrinix.helperJetpack.Status
import detailviewmodel.CardAction
import detailviewmodel.CardActionType
import detailviewmodel.ContentToLike
import com.garrinix.screens.generic.SelectionType
import com.garrinix.screens.lxp.LXPActions
import com.garrinix.screens.lxp.LanguageActions
import com.garrinix.spc.R
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AndroidVersionChecks
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LogUtil
import kotlinx.coroutines.launch
import calrolix.LxpDetailViewModel
import calrolix.LxpPollCardViewModel
import calrolix.ZalvoTraCardViewModel
import detailviewmodel.CardSupportedAction
import detailviewmodel.FeedDetailUIModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import security.resolveFileStackUrl
import java.io.File

/**
 * The constructor passes true to SensorOrientationFragment. Its state lives mostly in the lazily
 * created view models, plus the rootView reference and the pendingScorm flag.
 */
class LxpDetailFragment : SensorOrientationFragment(true), ScreenContract {

    companion object {
        /**
         * Stores the slug under "slug_id", which slugId reads back, and the title under "title".
         * The screen heading itself comes from the string resource in title.
         */
        fun newInstance(slugID: String, title: String): LxpDetailFragment {
            return LxpDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("slug_id", slugID)
                    putString(
                        "title",
                        title
                    )
                }
            }
        }
    }

    /**
     * onCreateView
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // rootView is assigned here before any listener or collector is registered in
        // onViewCreated. The first read of detailViewModel inside this content triggers its lazy
        // creation and initialize(slugId).
        rootView = ComposeView(requireContext()).apply {
            setContentAsLifecycleAware {
                LXPDetailView(
                    viewModel = detailViewModel,
                    actionClick = { lxpActions ->
                        dispatchAction(lxpActions)
                    },
                    onRatingSelected = { rating ->
                        onRatingSelected(rating)
                    },
                )
            }
        }
        return rootView
    }


    private val title by lazy {
        getString(R.string.title_LXP_detail)
    }

    /**
     * Created on first use, which happens only in the COPY_CLIPBOARD branch, and then kept for the
     * fragment's lifetime.
     */
    private val clipboardManager by lazy {
        requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    /**
     * Falls back to an empty string when arguments or the key are absent. That empty slug then
     * flows into initialize, getCardDetails and the download path.
     */
    private val slugId: String by lazy {
        arguments?.getString("slug_id", "") ?: ""
    }

    /**
     * Marked lateinit, so showSnackbar and isViewAlive check ::rootView.isInitialized before
     * touching it.
     */
    private lateinit var rootView: ComposeView
    /**
     * Obtained from the activity rather than this fragment. The quiz loaded in startQuiz is
     * therefore held at activity scope after this fragment is replaced by QuizViewFragment.
     */
    private val quizViewModel: ZalvoTraCardViewModel by lazy {
        requireActivity().getViewModel<ZalvoTraCardViewModel>()
    }
    /**
     * initialize(slugId) runs once, together with the first access, so every later uiState read
     * refers to this slug.
     */
    private val detailViewModel: LxpDetailViewModel by lazy {
        getViewModel<LxpDetailViewModel>().also {
            it.initialize(slugId)
        }
    }
    /**
     * Activity-scoped in the same way as quizViewModel, so the poll data set in
     * startPollOrViewResponses outlives the fragment swap to LXPPollFragment.
     */
    private val pollViewModel: LxpPollCardViewModel by lazy {
        requireActivity().getViewModel<LxpPollCardViewModel>()
    }

    /**
     * Routes the bookmark tap through rootView.runIfOnline rather than calling toggleBookmark
     * directly.
     */
    private fun onBookmarkClick() {
        rootView.runIfOnline {
            toggleBookmark()
        }
    }

    /**
     * Sends the inverse of the card's current flag. For example, a card with isBookmarked true
     * produces setBookmark(id, false). Nothing is sent when the card or its id is null.
     */
    private fun toggleBookmark() {
        val state = detailViewModel.uiState.value
        val card = state.card
        card?.id?.let { id ->
            detailViewModel.setBookmark(id, !card.isBookmarked)
        }
    }

    private fun onCommentClick() {
        rootView.runIfOnline {
            openCommentsDialog()
        }
    }

    /**
     * Returns early when there is no card. Opens the comments screen on the back stack only when
     * the card has an id.
     */
    private fun openCommentsDialog() {
        val state = detailViewModel.uiState.value
        val card = state.card ?: return
        val cardId = card.id
        if (cardId != null) {
            FragmentUtils.replaceFragmentWithDefaultBackStack(
                requireActivity().supportFragmentManager,
                LxpCommentsFragment.newInstance(
                    slugId,
                    cardId
                )
            )
        }
    }

    private fun onLikeClick() {
        rootView.runIfOnline {
            toggleLike()
        }
    }

    /**
     * Works the same way as toggleBookmark: isLiked false becomes likeCard(id, true,
     * ContentToLike.Card). The call is skipped when there is no card id.
     */
    private fun toggleLike() {
        val state = detailViewModel.uiState.value
        val card = state.card
        card?.id?.let { id ->
            detailViewModel.likeCard(id, !card.isLiked, ContentToLike.Card)
        }
    }

    private fun onRatingClick() {
        rootView.runIfOnline {
            showRatingDialog()
        }
    }

    /**
     * The tag "LXPRatingDialogue" is the name the dialog is registered under in the activity's
     * fragment manager.
     */
    private fun showRatingDialog() {
        val dialog = LXPRatingDetailFragment.newInstance(slugId)
        FragmentUtils.showDialogFragment(
            requireActivity().supportFragmentManager,
            dialog,
            "LXPRatingDialogue"
        )
    }


    private fun onRatingSelected(rating: Int) {
        rootView.runIfOnline {
            submitRating(rating)
        }

    }

    /**
     * Passes the rating chosen in the Compose view straight to rateCard. The reply arrives later
     * as CardAction.Rate on actionResult.
     */
    private fun submitRating(rating: Int) {
        val state = detailViewModel.uiState.value
        val card = state.card
        val cardId = card?.id
        if (cardId != null) {
            detailViewModel.rateCard(cardId, rating)
        }
    }

    /**
     * Shows the given card description in a dialog.
     */
    private fun showWebDialog(desc: String) {
        // The MORE_DESCRIPTION branch passes an empty string when the card has no description, so
        // the sheet still opens.
        val dialog = DescriptionSheet.create(getString(R.string.txt_details), desc)
        FragmentUtils.showDialogFragment(
            requireActivity().supportFragmentManager,
            dialog,
            "webDialog"
        )
    }

    /**
     * Reloads the card in the language it currently shows. It does nothing until uiState holds a
     * card.
     */
    private fun applyDetailLanguage() {
        val cardDetail = detailViewModel.uiState.value.card ?: return
        setLanguage(cardDetail.language?.code)
    }

    /**
     * Set by openUrl and read by onResume, so returning from an opened link reloads the card
     * exactly once.
     */
    private var pendingScorm: Boolean = false

    /**
     * A null code is sent as an empty string, so getCardDetails always receives a non-null
     * language.
     */
    private fun setLanguage(languageCode: String?) {
        detailViewModel.getCardDetails(slugId, languageCode ?: "")
    }

    private fun observeViewState() {

        // Tied to the view lifecycle, and repeatOnLifecycle cancels all three collectors when the
        // view stops and restarts them on start.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    // Only a non-blank SCORM launch link is opened. Null states or blank links are
                    // skipped, and the link is opened with isScorm true so pendingScorm is raised.
                    detailViewModel.launchState.collect { state ->
                        val url = state?.scormLaunchLink?.launchLink ?: ""
                        if (url.isNotBlank()) {
                            openUrl(url, isScorm = true)
                        }
                    }
                }

                launch {
                    // Shows the success message only for a non-null state whose isCompleted is
                    // true.
                    detailViewModel.completeState.collect { state ->
                        if (state != null && state.isCompleted) {
                            showSnackbar(getString(R.string.marked_as_complete), true)
                        }
                    }
                }

                launch {
                    // Each non-null event is handled once and then cleared, so the same result is
                    // not shown again when collection restarts.
                    detailViewModel.actionResult.collect { event ->
                        event?.let {
                            if (event.status == Status.SUCCESS) {
                                val message = event.data?.let {
                                    when (event.data) {
                                        // The wording depends on the card's registration type. If
                                        // isModerated returns true for it, the text says a
                                        // registration request was sent instead of a completed
                                        // registration.
                                        CardAction.Register -> {
                                            val cardDetail = detailViewModel.uiState.value.card
                                            if (isModerated(cardDetail?.liveEventDetails?.registrationType)) {
                                                getString(R.string.txt_request_registration_success)
                                            } else {
                                                getString(R.string.txt_registration_success)
                                            }
                                        }

                                        CardAction.Unregister -> getString(R.string.txt_de_registration_success)
                                        CardAction.Rate -> null
                                        CardAction.EmailReportOfQuiz -> getString(R.string.quiz_report_mail_send)
                                        CardAction.UnBookmarkContent -> AppContext.getAppContext().getString(R.string.txt_un_bookmark_success)
                                        CardAction.BookmarkContent -> AppContext.getAppContext().getString(R.string.txt_bookmark_success)
                                        else -> null
                                    }
                                }

                                // A rating result produces no message; it clears the result and
                                // reloads the card, so the refreshed rating data is fetched.
                                if (event.data == CardAction.Rate) {
                                    detailViewModel.clearActionResult()
                                    applyDetailLanguage()
                                }
                                message?.takeIf { it.isNotBlank() }?.let {
                                    showSnackbar(
                                        it,
                                        true
                                    )
                                }
                                // Clears on every success path, including CardAction.Rate, which
                                // was already cleared above.
                                detailViewModel.clearActionResult()
                            } else if (event.status == Status.ERROR) {
                                // Any failure shows the generic error, clears the result and
                                // reloads the card, so the view falls back to the server's state.
                                showSnackbar(
                                    getString(R.string.txt_cmn_something_went_wrong),
                                    false
                                )
                                detailViewModel.clearActionResult()
                                applyDetailLanguage()
                            }
                        }
                    }
                }


            }
        }
    }

    /**
     * The defaults give the generic error text shown as a failure. Both dispatchAction and the
     * download paths call it with no arguments.
     */
    fun showSnackbar(message: String = getString(R.string.txt_cmn_something_went_wrong), isSuccess: Boolean = false) {
        try {
            // Does nothing before onCreateView has assigned rootView. Any exception from showing
            // the message is logged rather than thrown.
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

    private fun showLanguageDialog(cardDetail: FeedDetailUIModel) {
        val listPair = cardDetail.buildLanguageActions()
        // A card with no language options opens no sheet at all.
        if (listPair.isEmpty()) return
        val dialog = GenericMenuListBottomSheetFragment.newInstance(
            title = getString(R.string.txt_cxp_language),
            actions = listPair,
            selectionType = SelectionType.Single
        )
        FragmentUtils.showDialogFragment(
            requireActivity().supportFragmentManager,
            dialog,
            "language"
        )
    }

    /**
     * Listens on the activity's fragment manager under "ACTION_REQUEST", the key the language
     * sheet is expected to answer on. Binding to viewLifecycleOwner removes the listener when the
     * view is destroyed.
     */
    private fun registerActionListener() {
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "ACTION_REQUEST",
            viewLifecycleOwner
        ) { _, bundle ->
            val model: LanguageActions? =
                if (bundle.containsKey("SELECTED_ACTION")) {
                    // On Android 13 and later the typed getParcelable is used. Older versions use
                    // the untyped call with a safe cast, so a value of another type becomes null.
                    if (AndroidVersionChecks.isAndroid13OrLater()) {
                        bundle.getParcelable(
                            "SELECTED_ACTION",
                            LanguageActions::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable("SELECTED_ACTION") as? LanguageActions
                    }
                } else {
                    null
                }

            model?.let {
                // Choosing the language already marked as selected does nothing. Only an
                // unselected choice reloads the card under that language id.
                if (!model.isSelected && isViewAlive()) {
                    setLanguage(model.id)
                }
            }

        }
    }

    /**
     * Any result posted under "LXP_CARD_DETAIL_REFRESH" reloads the card in its current language.
     * The bundle contents are ignored.
     */
    private fun registerRefreshListener() {
        val fragmentManager = requireActivity().supportFragmentManager
        fragmentManager.setFragmentResultListener(
            "LXP_CARD_DETAIL_REFRESH",
            viewLifecycleOwner
        ) { _, _ ->
            applyDetailLanguage()
        }
    }

    /**
     * Returns rootView.checkOnline() once rootView exists. Before that, and when checkOnline
     * throws, it returns true, so the guarded actions go ahead.
     */
    private fun isViewAlive(): Boolean {
        return try {
            if (::rootView.isInitialized) rootView.checkOnline() else true
        } catch (e: Exception) {
            LogUtil.logLong(tag, "Compose view destroyed")
            true
        }
    }

    private fun dispatchAction(lxpActions: LXPActions) {
        // These two actions need no card, so they run before the card lookup.
        if (lxpActions == LXPActions.POP_BACK) {
            requireActivity().supportFragmentManager.popBackStack()
            return
        } else if (lxpActions == LXPActions.GEN_ERROR) {
            showSnackbar()
            return
        }

        val state = detailViewModel.uiState.value
        // Every remaining action needs the loaded card and silently does nothing while
        // uiState.card is null.
        val card = state.card ?: return


        when (lxpActions) {
            LXPActions.RETAKE_QUIZ,
            LXPActions.REVIEW_QUIZ,
            LXPActions.START_QUIZ -> {
                if (isViewAlive()) {
                    startQuiz(card, lxpActions)
                }
            }

            LXPActions.LAUNCH -> {
                // findLaunchAction picks the launch entry from the card's supported actions. The
                // branch then splits on the action, and for a plain launch on its type.
                val action = findLaunchAction(card.supportedAction)
                if (action != null) {
                    when (action.cardAction) {
                        CardAction.Launch -> {
                            when (action.cardActionType) {
                                CardActionType.UrlLaunch -> {
                                    if (isViewAlive()) {
                                        action.url?.let { openUrl(it, isScorm = false) }
                                    }
                                }

                                // Unlike the URL branch, the downloadable branch is not behind
                                // isViewAlive here, though downloadAndOpenFile checks it before
                                // starting a download.
                                CardActionType.Downloadable -> openAttachment(action, card)
                                CardActionType.EventLaunch -> action.url?.let {
                                    // Failure to open the event link shows the generic error
                                    // message.
                                    try {
                                        AppshellConfiguration.getInstance().openCustomTab(
                                            it
                                        )
                                    } catch (e: Exception) {
                                        LogUtil.logLong("LXPDetails", "Event link could not be opened")
                                        showSnackbar()
                                    }
                                }

                                else -> Unit
                            }
                        }

                        // Only requests the launch URL. The link itself arrives later on
                        // launchState and is opened by the collector above.
                        CardAction.ScormLaunch -> {
                            if (isViewAlive()) {
                                detailViewModel.loadScormLaunchUrl(
                                    cardId = card.id ?: "",
                                    language = card.language?.code ?: ""
                                )
                            }
                        }

                        else -> Unit
                    }
                }
            }

            // A missing card id or language is sent as an empty string.
            LXPActions.MARK_COMPLETE -> {
                if (isViewAlive()) {
                    detailViewModel.markComplete(
                        cardId = card.id ?: "",
                        slugId = slugId,
                        language = card.language?.code ?: ""
                    )
                }
            }

            LXPActions.MORE_DESCRIPTION -> {
                showWebDialog(card.cardDescription ?: "")
            }

            LXPActions.EDIT_LANGUAGE -> {
                if (isViewAlive()) {
                    showLanguageDialog(card)
                }
            }

            LXPActions.BOOKMARK -> onBookmarkClick()
            LXPActions.COMMENT -> onCommentClick()
            LXPActions.LIKE_CARD -> onLikeClick()
            LXPActions.RATING_CLICK -> onRatingClick()
            LXPActions.START_POLL,
            LXPActions.VIEW_RESPONSES -> {
                if (isViewAlive()) {
                    startPollOrViewResponses(card, lxpActions)
                }
            }

            LXPActions.REGISTER,
            LXPActions.DE_REGISTER -> {
                if (isViewAlive()) {
                    // REGISTER maps to CardAction.Register and DE_REGISTER to
                    // CardAction.Unregister. That same CardAction comes back on actionResult and
                    // chooses the success message.
                    detailViewModel.registerUnRegisterTraining(
                        liveEventId = card.liveEventDetails?.id ?: "",
                        cardId = slugId,
                        language = card.language?.code ?: "",
                        actions = if (lxpActions == LXPActions.REGISTER) {
                            CardAction.Register
                        } else {
                            CardAction.Unregister
                        }
                    )
                }
            }


            LXPActions.VIEW_ATTENDEES -> {
                if (isViewAlive()) {
                    val liveEventId = card.liveEventDetails?.id
                    if (liveEventId != null) {
                        // The second argument is true only for an owner of a live event with a
                        // valid start date. For example, an owner whose event has no valid start
                        // date gets false for both the second and third arguments.
                        val isOwner = OrgUserInfoCache.isCurrentUser(card.authorID)
                        val isLiveEventForm =
                            if (card.liveEventDetails != null) card.liveEventDetails!!.hasValidStartDate() else false
                        val attendeesFragment =
                            LXPAttendeesFragment.newInstance(liveEventId, isOwner && isLiveEventForm, isLiveEventForm)
                        FragmentUtils.replaceFragmentWithDefaultBackStack(
                            requireActivity().supportFragmentManager,
                            attendeesFragment

                        )
                    }
                }

            }

            LXPActions.SEE_QUIZ_ATTACHMENT -> {
                if (isViewAlive()) {
                    // Uses the first supported action of type SeeAttachmentOfQuiz. Without one,
                    // nothing happens.
                    card.supportedAction.find { it.cardAction == CardAction.SeeAttachmentOfQuiz }
                        ?.let {
                            openAttachment(it, card)
                        }
                }
            }

            LXPActions.EMAIL_REPORT_OF_QUIZ -> {
                if (isViewAlive()) {
                    card.quizDetails?.let {
                        // Sends the quiz id as text. The success message comes back on
                        // actionResult as EmailReportOfQuiz.
                        detailViewModel.sendQuizEmailReport(it.id.toString())
                    }
                }
            }

            LXPActions.COPY_CLIPBOARD -> {
                // Copies only an event link, labelled with the txt_link string. Other launch
                // types, or a missing URL, leave the clipboard unchanged.
                val action = findLaunchAction(card.supportedAction)
                if (action != null) {
                    if (action.cardAction == CardAction.Launch) {
                        if (action.cardActionType == CardActionType.EventLaunch) {
                            action.url?.let {
                                clipboardManager.setPrimaryClip(
                                    ClipData.newPlainText(
                                        getString(R.string.txt_link),
                                        it
                                    )
                                )
                            }
                        }
                    }
                }
            }

            else -> Unit
        }


    }

    /**
     * Only the first file-stack entry is used. A null or blank file URL on that entry does nothing
     * at all and does not fall back to action.url.
     */
    private fun openAttachment(action: CardSupportedAction, card: FeedDetailUIModel) {
        val fileInfo = action.fileStack?.getOrNull(0)
        if (fileInfo != null) {
            fileInfo.url?.takeIf { it.isNotBlank() }?.let { downloadURl ->
                val language = card.language?.code ?: "unknown"
                downloadAndOpenFile(downloadURl, slugId, language, fileInfo.filename ?: "", fileInfo.mimetype ?: "")
            }
        } else {
            // Used only when the action has no file-stack entry at all.
            action.url?.let { openUrl(it, isScorm = false) }
        }
    }

    /**
     * resolveFileStackUrl turns the raw link into the URL to open. When it returns null, nothing
     * opens and pendingScorm keeps its old value.
     */
    private fun openUrl(urlString: String, isScorm:Boolean) {
        val fileStackUrl = resolveFileStackUrl(requireContext(), urlString)
        if (fileStackUrl != null) {
            // The check short-circuits: an external URL goes straight to the custom tab without
            // calling handleLink. Any other URL opens in the tab only when a new
            // DeepLinkWebViewClient's handleLink returns 0.
            if (AppshellConfiguration.getInstance().isExternalUrl(fileStackUrl) || (DeepLinkWebViewClient().handleLink(fileStackUrl) == 0)) {
                AppshellConfiguration.getInstance().openCustomTab(fileStackUrl)

            }
            // Set after either branch, so a SCORM launch reloads the card on the next onResume
            // whether or not the custom tab was used.
            pendingScorm = isScorm
        }
    }

    /**
     * Loads the poll into the activity-scoped view model before swapping screens.
     * toCardAction(lxpActions) records whether it was a start or a view of responses.
     */
    private fun startPollOrViewResponses(
        cardDetail: FeedDetailUIModel,
        lxpActions: LXPActions
    ) {
        pollViewModel.initialize(
            pollDetails = cardDetail.pollDetails,
            languageCode = cardDetail.language?.code ?: "unknown",
            cardActionResponsibleForPollLaunch = toCardAction(lxpActions),
        )
        FragmentUtils.replaceFragmentWithDefaultBackStack(
            requireActivity().supportFragmentManager,
            LXPPollFragment.createInstance()
        )
    }

    /**
     * Works the same way as the poll path. The quiz data is loaded first and QuizViewFragment is
     * pushed on the back stack.
     */
    private fun startQuiz(
        cardDetail: FeedDetailUIModel,
        lxpActions: LXPActions
    ) {
        quizViewModel.loadQuiz(
            quizDetails = cardDetail.quizDetails,
            languageCode = cardDetail.language?.code ?: "unknown",
            cardActionResponsibleForQuizLaunch = toCardAction(lxpActions),
        )
        FragmentUtils.replaceFragmentWithDefaultBackStack(
            requireActivity().supportFragmentManager,
            QuizViewFragment.newInstance()
        )
    }


    /**
     * Files are cached per slug and language, so a second open of the same file skips the
     * download. The argument c is passed on as the mimeType argument of openDownloadedFile.
     */
    private fun downloadAndOpenFile(
        downloadURl: String,
        slugID: String,
        language: String,
        filename: String,
        c: String
    ) {
        // Does nothing when the fragment is detached from its activity.
        activity?.let { context ->
            val downloadURl = resolveFileStackUrl(requireContext(), downloadURl) ?: ""
            // For example, slug "abc" and language "en" give the folder path "lxp_edcast/abc/en".
            val parentDir = SkillProgressUtils.createDirectory(
                context,
                "lxp_edcast/" + slugID + "/" + language
            )
            val file = File(parentDir, filename)
            // A file name that resolves outside the folder, such as "../x.pdf", shows the generic
            // error and stops before any download or open.
            if (!isInsideDirectory(File(parentDir, "."), file)) {
                showSnackbar()
                return@let
            }
            // An existing cached file is opened directly and bypasses the isViewAlive check.
            if (SkillProgressUtils.fileExists(file)) {
                openDownloadedFile(file, c)
            } else if(isViewAlive()) {
                // The progress indicator is dismissed in onResult before the outcome is checked,
                // so it closes on success and on failure alike.
                baseActivity.showProgress(getString(R.string.please_wait_while_progressing))
                val downloadTask = SkillProgressUtils.FileDownloadTask(
                    context, downloadURl.addFileHash(), filename,
                    object : SkillProgressUtils.FileDownloadTask.DownloadListener {
                        override fun onProgress(status: Int) {
                            LogUtil.logLong("Progress", status.toString())
                        }

                        override fun onResult(download: Boolean, id: String) {
                            baseActivity.dismissProgress()
                            if (download) {
                                openDownloadedFile(file, c)
                            } else {
                                showSnackbar()
                            }
                        }
                    }, file, true
                )
                downloadTask.execute()
            }
        }
    }

    /**
     * Compares canonical paths, so "." and ".." segments and symbolic links are resolved before
     * the check.
     */
    private fun isInsideDirectory(dir: File, file: File): Boolean {
        val base = dir.canonicalPath
        val target = file.canonicalPath
        // The separator suffix stops a sibling folder with a shared prefix from passing. For
        // example, base "/d/en" does not accept "/d/en2/f" because "/d/en2/f" does not start with
        // "/d/en/".
        return target == base || target.startsWith(base + File.separator)
    }

    fun openDownloadedFile(file: File, mimeType: String) {
        val snackbarMessage = ChecklistHelper.openFile(
            requireActivity(),
            file,
            mimeType
        )
        // ChecklistHelper.openFile returns a message only when there is something to report. That
        // message is then shown with showSnackbar's default failure styling.
        if (snackbarMessage != null) {
            showSnackbar(snackbarMessage)
        }
    }


    /**
     * onResume
     */
    override fun onResume() {
        super.onResume()
        // The flag is cleared before the reload, so later resumes do not reload the card again.
        if (pendingScorm) {
            pendingScorm = false
            applyDetailLanguage()
        }
    }

    /**
     * onStart
     */
    override fun onStart() {
        super.onStart()
        val activity = requireActivity()
        // Only an SPCActivity host is notified; onDestroy sends the matching
        // onDetailScreenDestroyed.
        if (activity is SPCActivity) {
            activity.onDetailScreenStarted()
        }
    }

    /**
     * onViewCreated
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The title is set and both listeners are registered before observeViewState starts
        // collecting. All three are bound to this view's lifecycle, so a recreated view registers
        // them again.
        super.onViewCreated(view, savedInstanceState)
        (activity as? SPCActivity)?.setTitleText(title, true)
        registerActionListener()
        registerRefreshListener()
        observeViewState()
    }

    /**
     * onDestroy
     */
    override fun onDestroy() {
        super.onDestroy()
        val activity = requireActivity()
        // Pairs with onStart and tells an SPCActivity host that this detail screen has been
        // destroyed.
        if (activity is SPCActivity) {
            activity.onDetailScreenDestroyed()
        }
    }

}
