/*
 * Shows a bottom sheet of check-in questions: either a fixed starter list or AI-generated
 * questions that are typed out one character at a time. newInstance packs the flags into
 * arguments, and the lazy properties read them back. onCreateView inflates the main screen and a
 * separate instructions layout. onViewCreated then sets up the views, asks the view model for
 * data, and observes three LiveData streams that drive the list, the toolbar button and the
 * loading shimmer. Every typing step runs on one shared main-thread handler, which is cleared on a
 * new run, on loading, on error and in onDestroyView.
 */
package app.checkin.genai

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.accessibility.AccessibilityUtil
import app.base.ComposeBottomSheetFragment
import app.base.DialogConstraint
import app.binding2.ComposeScreenBinding
import app.binding2.LayoutWebBinding
import app.binding2.SimpleItemBinding
import app.checkins2.CheckInStarterQuestionViewModel
import app.compose.CommonComposeViewUtil
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.checkins.data.CheckInGenerateAIQuestionBean
import com.garrinix.screens.checkins.data.CheckInStarterQuestionBeanForRetro
import com.garrinix.util.AndroidVersionChecks
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.GuidelineHelper
import com.garrinix.util.SecurePrefs
import com.garrinix.util.WebViewConfig

/**
 * The main content comes from ComposeScreenBinding, while the instructions appear in a separate
 * BottomSheetDialog built from LayoutWebBinding.
 */
class CheckInStarterQuestionFragment : ComposeBottomSheetFragment(
    DialogConstraint(false, true, false, false)) {


    // ---------- State ----------
    lateinit var binding: ComposeScreenBinding

    private lateinit var checkInStarterQuestionViewModel: CheckInStarterQuestionViewModel
    /**
     * Both the per-character typing steps and the pauses between questions go through this one
     * handler, so a single removeCallbacksAndMessages(null) cancels every pending step.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Created on first access, which is setupBottomSheet in onViewCreated; requireContext means it
     * must not be touched before the fragment is attached.
     */
    private val bottomSheet by lazy {
        BottomSheetDialog(requireContext(), themeRes)
    }
    /**
     * Set in onCreateView and cleared in onDestroyView; every !! use below assumes the view
     * currently exists.
     */
    private var sheetBinding: LayoutWebBinding? = null

    /**
     * Holds the last generated list and is what the copy button reads; starter questions are never
     * stored here, so copying after a starter-only load does nothing.
     */
    private var questions: List<String> = emptyList()

    private val themeRes: Int by lazy {
        if (AndroidVersionChecks.isAndroid14OrLater()) R.style.PreferenceBottomSheetDialogTheme
        else R.style.AppBottomSheetDialogTheme
    }

    /**
     * Each argument flag is read once on first use; a missing bundle or key yields false.
     */
    private val isFromDetails: Boolean by lazy {
        arguments?.getBoolean("IS_FROM_DETAILS") ?: false
    }

    private val isGoal: Boolean by lazy {
        arguments?.getBoolean("IS_GOAL") ?: false
    }

    private val isSkill: Boolean by lazy {
        arguments?.getBoolean("IS_SKILL") ?: false
    }

    private val isNote: Boolean by lazy {
        arguments?.getBoolean("IS_NOTE") ?: false
    }

    private val isImpression: Boolean by lazy {
        arguments?.getBoolean("IS_IMPRESSION") ?: false
    }

    private val isTask: Boolean by lazy {
        arguments?.getBoolean("IS_TASK") ?: false
    }

    /**
     * An absent id becomes an empty string, whereas topicId below stays null.
     */
    private val conversationId: String by lazy {
        arguments?.getString("CONVERSATION_ID") ?: ""
    }

    private val topicId: String? by lazy {
        arguments?.getString("TOPIC_ID")
    }

    /**
     * Defaults to false when the argument is missing, although newInstance itself defaults it to
     * true.
     */
    private val generateQuestions: Boolean by lazy {
        arguments?.getBoolean("GENERATE_QUESTION") ?: false
    }

    companion object {

        /**
         * The keys written here must match the strings the lazy properties read.
         */
        fun newInstance(
            isFromDetails: Boolean,
            topicID: String? = null,
            convoID : String,
            isGoal: Boolean = false,
            isSkill: Boolean = false,
            isNote: Boolean = false,
            isImpression: Boolean = false,
            isTask: Boolean = false,
            generateQuestions: Boolean = true
        ):
                CheckInStarterQuestionFragment {
            return CheckInStarterQuestionFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("IS_FROM_DETAILS", isFromDetails)
                    putString("TOPIC_ID", topicID)
                    putString("CONVERSATION_ID", convoID)
                    putBoolean("IS_GOAL", isGoal)
                    putBoolean("IS_SKILL", isSkill)
                    putBoolean("IS_NOTE", isNote)
                    putBoolean("IS_IMPRESSION", isImpression)
                    putBoolean("IS_TASK", isTask)
                    putBoolean("GENERATE_QUESTION", generateQuestions)
                }
            }
        }
    }


    // ---------- onCreateView ----------
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ComposeScreenBinding.inflate(inflater, container, false)

        binding.closeIcon.setOnClickListener {
            dismiss()
        }
        // Must be inflated here, because onViewCreated calls setupGuidelines and setupBottomSheet,
        // and both dereference sheetBinding with !!.
        sheetBinding = LayoutWebBinding.inflate(inflater, container, false)
        return binding.root
    }

    // ---------- onViewCreated ----------
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupGuidelines()

        setupBottomSheet()

        // Details mode shows a blank empty-state message.
        binding.emptyText.text = if (isFromDetails) "" else AppContext.getContext().getString(R.string.empty_suggestions_label)

        if (isFromDetails)
        {
            binding.composeViewTitleWithAiBadge.visibility = View.VISIBLE
            CommonComposeViewUtil.setContentAsLifecycleAware(
                binding.composeViewTitleWithAiBadge,
                GenerateQuestionsComposables.generateQuestionsComposable
            )
        }

        // The first true flag wins, so with isGoal and isTask both set the goal title is shown.
        binding.suggestedTextView.text = when {
            isGoal -> AppContext.getContext().getString(R.string.starter_question_goal_title)
            isSkill -> AppContext.getContext().getString(R.string.starter_question_skill_title)
            isNote -> AppContext.getContext().getString(R.string.starter_notes_title)
            isImpression -> AppContext.getContext().getString(R.string.starter_impression_title)
            isTask -> AppContext.getContext().getString(R.string.starter_question_task_title)
            else -> AppContext.getContext().getString(R.string.starter_question_title)
        }

        // The suggestions header is visible only outside details mode and only when generation is
        // enabled.
        binding.suggestedQuestionContainer.visibility = if (!isFromDetails && generateQuestions) View.VISIBLE else View.GONE
        binding.suggestedTextView.visibility = if (generateQuestions) View.VISIBLE else View.GONE

        binding.toolbarLayout.title.text = if (isFromDetails) AppContext.getContext().getString(R.string.regenerate) else AppContext.getContext().getString(R.string.starter_question_generate)
        binding.buttonLayout.visibility = if (generateQuestions) View.VISIBLE else View.GONE

        checkInStarterQuestionViewModel = SabaViewModelProviders.getViewModel(
            this, viewModelFactory,
            CheckInStarterQuestionViewModel::class.java
        )
        // The first load depends on mode: details mode requests AI questions for the topic,
        // otherwise the plain starter list is loaded.
        if(isFromDetails)
        {
            checkInStarterQuestionViewModel.loadAiQuestions(conversationId, topicId)
        }
        else{
            checkInStarterQuestionViewModel.loadStarterQuestions()
        }

        // view model callbacks
        checkInStarterQuestionViewModel.getStarterQuestions().observe(viewLifecycleOwner) { onStarterQuestionsResult(it) }

        // While generation is running, a tap stops it; otherwise the tap regenerates, passing
        // topicId only in details mode.
        binding.toolbarLayout.card.setOnClickListener {

            if (checkInStarterQuestionViewModel.getGeneratingFlag().value == true) {
                checkInStarterQuestionViewModel.finishGenerating()
            } else if (isFromDetails) {
                checkInStarterQuestionViewModel.loadAiQuestions(conversationId, topicId)
            } else {
                checkInStarterQuestionViewModel.loadAiQuestions(conversationId)
            }

        }

        // The generating flag switches the toolbar between its progress spinner and its icon.
        checkInStarterQuestionViewModel.getGeneratingFlag().observe(viewLifecycleOwner) {
            onLoadingChanged(it)
        }

        binding.copyQuestionsBtn.setOnClickListener {
            copyQuestionsToClipboard(questions)
        }

        checkInStarterQuestionViewModel.getAiQuestions().observe(viewLifecycleOwner) {
            onGeneratedQuestionsResult(it)
        }
    }

    /**
     * Returns early when there is nothing to copy or the fragment is detached. For example
     * ["A","B"] becomes "A \nB".
     */
    private fun copyQuestionsToClipboard(questions: List<String>) {
        if (questions.isEmpty() || !isAdded) return
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        // one question per line
        val textToCopy = questions.joinToString(" \n")

        val clip = ClipData.newPlainText(AppContext.getContext().getString(R.string.suggested_questions), textToCopy)
        clipboard?.setPrimaryClip(clip)
    }

    // ---------- Logic (last layer) ----------
    fun showQuestions(
        layoutInflater: LayoutInflater,
        container: LinearLayout,
        questions: List<String>,
        charDelay: Long,
        questionDelay: Long,
        isFirstTime: Boolean
    ) {
        // Clears any earlier run so two typing chains never write into the container at the same
        // time, then starts at the first question.
        handler.removeCallbacksAndMessages(null)
        addNextQuestion(0, questions, layoutInflater, container, charDelay, questionDelay, isFirstTime)
    }

    /**
     * Works recursively through the handler: it adds one item, types it, then after questionDelay
     * calls itself with index + 1. It stops once the fragment is detached or the index passes the
     * end.
     */
    private fun addNextQuestion(
        index: Int,
        questions: List<String>,
        layoutInflater: LayoutInflater,
        container: LinearLayout,
        charDelay: Long,
        questionDelay: Long,
        isFirstTime: Boolean
    ) {
        if (!isAdded) {
            return
        }
        if (index >= questions.size) return

        // Inflate a copy
        val itemBinding = SimpleItemBinding.inflate(layoutInflater, container, false)

        val textView = itemBinding.questionText
        val hr = itemBinding.divider
        // Each divider stays hidden until its own question has finished typing.
        hr.visibility= View.GONE

        if (index == questions.size-1)
        {
            hr.visibility = View.GONE
        }

        container.addView(itemBinding.root)

        // This runs when typing completes; the divider is shown for every item except the last.
        typeText(textView, questions[index], charDelay) {
            if (index != questions.size - 1)
                hr.visibility= View.VISIBLE

            // Wait, then show the next question
            handler.postDelayed({
                addNextQuestion(index + 1, questions, layoutInflater, container, charDelay, questionDelay, isFirstTime)
            }, questionDelay)

            // With 3 questions this is true when index 1 finishes (1+1 == 2), so the toolbar is
            // re-enabled while the last question is still typing; with 1 question it fires after
            // index 0. The isFirstTime value passed from onGeneratedQuestionsResult is false, so
            // the title becomes generic_regenerate.
            if (index+1 == questions.size-1 || questions.size == 1)
            {
                binding.toolbarLayout.title.text = if (!isFirstTime) AppContext.getContext().getString(R.string.generic_regenerate) else AppContext.getContext().getString(R.string.starter_question_generate)
                binding.toolbarLayout.setState(true)
            }
        }
    }

    fun typeText(textView: TextView, text: String, charDelay: Long, onComplete: () -> Unit) {
        textView.text = ""
        var index = 0
        val runnable = object : Runnable {
            override fun run() {
                // If the fragment is detached the chain ends without onComplete, so no further
                // questions are scheduled.
                if (!isAdded) {
                    return
                }
                if (index < text.length) {
                    val start = index++

                    // Keep consuming consecutive invisible chars as part of the same "visual glyph"
                    while (index < text.length && isInvisibleChar(text[index])) {
                        index++
                    }

                    val addition = text.substring(start, index)
                    // Append so TextView stays cheap & we don’t rebuild the whole string each time
                    textView.append(addition)

                    // Posting to the scroll view defers the scroll until after layout, so bottom
                    // already includes the newly appended text.
                    binding.scrollView.post {

                        if (!isAdded) return@post
                        // Scroll to bottom while typing so latest char is visible
                        binding.scrollView.smoothScrollTo(0, binding.questionListLinearLayout.bottom)
                    }
                    handler.postDelayed(this, charDelay)
                } else {
                    // Assigning the whole string leaves the view holding exactly the source text.
                    textView.text = text
                    onComplete()
                }
            }
        }
        handler.post(runnable)
    }

    /**
     * Uses 70% of the screen height, e.g. 2000 px gives 1400; if requireActivity throws, it falls
     * back to 500 dp converted to pixels.
     */
    private fun computeSheetHeight(): Int {
        return try {
            (requireActivity().resources.displayMetrics.heightPixels * 0.7).toInt()
        } catch (e: Exception) {
            AppContext.dpToPx(500).toInt()
        }
    }


    /**
     * On success this hides the shimmer, enables the toolbar and points the instructions button at
     * the starter text. It then adds every question at once with no typing animation, appending to
     * whatever the container already holds.
     */
    private fun onStarterQuestionsResult(result: Resource2<*>) {

        when (result.state){
            Status.SUCCESS -> {
                hideLoading()
                binding.toolbarLayout.setState(true)
                // A null value or null results list produces the empty state and no rows.
                val saiStarterQuestion = result.value as CheckInStarterQuestionBeanForRetro?
                setEmptyState(saiStarterQuestion?.results?.isEmpty() ?: true)
                binding.sectionInstructionsBtn.setOnClickListener {
                    onInstructionsClicked(it)
                }

                val questions = saiStarterQuestion?.results?.map {
                    it.questionText
                } ?: emptyList()


                // With 3 questions, the first two items keep their divider and only the last hides
                // it.
                questions.forEachIndexed { index, q ->
                    // Get a *new* view from the inflater for each question
                    val itemBinding = SimpleItemBinding.inflate(layoutInflater, binding.questionListLinearLayout, false)
                    val textView = itemBinding.questionText
                    textView.text = q
                    // set divider visibility
                    if (index == questions.size - 1) {
                        itemBinding.divider.visibility = View.GONE // Hide for the last item
                    }

                    binding.questionListLinearLayout.addView(itemBinding.root)
                }
            }

            // Loading here only disables the toolbar; the shimmer is not started on this path.
            Status.LOADING -> {
                binding.toolbarLayout.setState(false)
            }

            // Error shows the empty state and a snackbar, and re-enables the toolbar so the user
            // can retry.
            Status.ERROR -> {
                    setEmptyState(true)
                    hideLoading()
                    binding.toolbarLayout.setState(true)
                    // showSnackBar
                    SnackbarHelper.showSnackbar(
                        binding.root,
                        getString(R.string.generic_error),
                        showAction = false
                    )
            }
        }
    }

    /**
     * On success this stores the list, restyles the header for the current mode, clears old rows
     * and disables the toolbar. It then types the questions with a 10 ms delay per character and
     * 10 ms between questions.
     */
    private fun onGeneratedQuestionsResult(result: Resource2<*>) {

        when (result.state){
            Status.SUCCESS -> {
                hideLoading()
                val starterQuestionData = result.value as CheckInGenerateAIQuestionBean?
                questions = starterQuestionData?.map?.questions ?: emptyList()
                setEmptyState(questions.isEmpty())

                binding.sectionInstructionsBtn.setOnClickListener {
                    onSuggestionInstructionsClicked(it)
                }
                binding.suggestedQuestionContainer.visibility = if (generateQuestions) View.VISIBLE else View.GONE
                binding.headerText.text = AppContext.getContext().getString(R.string.suggested_questions)
                // Outside details mode, both the icon and the instructions button are shown.
                binding.suggestedQuestionIcon.visibility = if (isFromDetails == false) View.VISIBLE else View.GONE
                binding.sectionInstructionsBtn.visibility = if (isFromDetails == false) View.VISIBLE else View.GONE
                binding.copyQuestionsBtn.visibility = if (questions.isNotEmpty()) View.VISIBLE else View.GONE

                (binding.copyQuestionsBtn.layoutParams as LinearLayout.LayoutParams).also { params ->

                    params.marginEnd = AppContext.dpToPx(if (isFromDetails) 26 else 16).toInt()

                    // Reapply updated layout parameters
                    binding.copyQuestionsBtn.layoutParams = params
                }

                (binding.headerText.layoutParams as LinearLayout.LayoutParams).also { params ->

                    params.marginStart= if (isFromDetails) AppContext.dpToPx(24).toInt() else 0

                    binding.footerText.visibility = View.VISIBLE

                    // Reapply updated layout parameters
                    binding.headerText.layoutParams = params
                }

                // Clearing first means regenerated questions replace earlier rows, including any
                // starter items.
                binding.questionListLinearLayout.removeAllViews()

                binding.toolbarLayout.icon.visibility = View.VISIBLE
                binding.toolbarLayout.progressBar.visibility = View.GONE
                binding.toolbarLayout.title.text = AppContext.getContext().getString(R.string.starter_question_regenerate)
                // Stays disabled until addNextQuestion re-enables it near the end of the list.
                binding.toolbarLayout.setState(false)

                showQuestions(layoutInflater, binding.questionListLinearLayout, questions, 10, 10, false)

                // An empty list schedules no typing callback, so nothing else would re-enable the
                // toolbar.
                if (questions.isEmpty()) {
                    binding.toolbarLayout.setState(true)
                }
            }

            Status.LOADING ->{
                // Loading cancels any typing still in progress, so the previous list stops
                // mid-animation while the shimmer runs.
                handler.removeCallbacksAndMessages(null)
                showLoading()
            }

            Status.ERROR ->{
                // Error stops typing and shows a snackbar; rows already added are left in place.
                handler.removeCallbacksAndMessages(null)
                hideLoading()
                // showSnackBar
                SnackbarHelper.showSnackbar(
                    binding.root,
                    getString(R.string.generic_error),
                    showAction = false
                )
            }
        }
    }

    /**
     * When loading, the title uses the action_bar_back_button string next to a spinner. Whichever
     * observer runs last, this one or a result handler, decides the final title text.
     */
    private fun onLoadingChanged(loading: Boolean) {
        val toolbar = binding.toolbarLayout
        if (loading) {
            toolbar.title.text = AppContext.getContext().getString(R.string.action_bar_back_button)
            toolbar.icon.visibility= View.GONE
            toolbar.progressBar.visibility= View.VISIBLE
        } else {
            toolbar.title.text = AppContext.getContext().getString(R.string.starter_question_generate)
            toolbar.icon.visibility= View.VISIBLE
            toolbar.progressBar.visibility = View.GONE
        }
    }

    // ---------- Instructions bottom sheet ----------
    private fun onInstructionsClicked(v: View) {
        showInstructions(AppContext.getContext().getString(R.string.starter_question_instructions_body))
    }

    private fun onSuggestionInstructionsClicked(v: View) {
        showInstructions(AppContext.getContext().getString(R.string.suggestion_instructions_body))
    }

    /**
     * Loads the HTML string into the web view, using the stored "server" value as the base URL so
     * relative references resolve against it. The sheet is set to expanded with its peek height
     * before it is shown, and this requires sheetBinding to be non-null.
     */
    private fun showInstructions(instr: String) {
        sheetBinding!!.bottomSheetTitle.text = AppContext.getContext().getString(R.string.instructions_heading)
        AccessibilityUtil.setHeading(sheetBinding!!.bottomSheetTitle)
        WebViewConfig.setupWebView(sheetBinding!!.webView)
        val baseUrl = SecurePrefs.getInstance().getString("server")
        sheetBinding!!.webView.loadDataWithBaseURL(baseUrl, instr, "text/html", "UTF-8", null)

        bottomSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheet.behavior.peekHeight= computeSheetHeight()
        bottomSheet.show()
    }

    /**
     * Attaches the instructions layout to the dialog once, gives it a white background and lets
     * its image dismiss the dialog.
     */
    private fun setupBottomSheet() {
        bottomSheet.setContentView(sheetBinding!!.root)
        sheetBinding!!.content.background = ColorDrawable(ContextCompat.getColor(requireContext(),R.color.white))

        // Handle close button
        sheetBinding!!.image.setOnClickListener {
            onSheetCloseClicked(it)
        }
    }

    private fun onSheetCloseClicked(v: View) {
        bottomSheet.dismiss()
    }
    // --- Guidelines ---
    private fun setupGuidelines() {
        // The guidelines are applied only when the configuration reports a non-tablet device.
        if (!AppshellConfiguration.getInstance().isTablet) {
            GuidelineHelper.applyTabletGuidelines(sheetBinding!!.guidelineLeft, sheetBinding!!.guidelineRight, true)
        }
    }

    /**
     * The empty state and the question list are always toggled opposite to each other.
     */
    private fun setEmptyState(showEmpty: Boolean) {
        binding.emptyState.visibility = if (showEmpty) View.VISIBLE else View.GONE
        binding.questionListLinearLayout.visibility = if (showEmpty) View.GONE else View.VISIBLE
    }
    private fun showLoading() {
        binding.loadingShimmer.visibility = View.VISIBLE
        binding.loadingShimmer.startShimmer()
    }

    private fun hideLoading() {
        binding.loadingShimmer.visibility = View.GONE
        binding.loadingShimmer.stopShimmer()
    }

    /**
     * Pending typing steps are cancelled and the dialog dismissed before sheetBinding is dropped,
     * so no queued callback or open sheet outlives the view.
     */
    override fun onDestroyView() {
        // Kill all pending typing callbacks
        handler.removeCallbacksAndMessages(null)
        bottomSheet.dismiss()
        sheetBinding = null
        super.onDestroyView()
    }

    /**
     * Matches zero-width non-joiner, zero-width joiner, zero-width space, word joiner and U+FEFF.
     * typeText keeps these with the preceding character, so a sequence joined by U+200D appears in
     * one step instead of being split across ticks.
     */
    private fun isInvisibleChar(ch: Char): Boolean {
        return ch == '\u200C' ||
                ch == '\u200D' ||
                ch == '\u200B' ||
                ch == '\u2060' ||
                ch == '\uFEFF'
    }


}
