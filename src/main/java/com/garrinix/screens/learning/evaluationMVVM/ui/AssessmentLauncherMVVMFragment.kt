/*
 * Launches an assessment for one course item and runs the event chain around it, from pre-launch
 * logging to the exit sync. Arguments give either a serialized course item or a deeplink id.
 * `onViewCreated` parses the item, and `loadContent` either resolves the deeplink into a course
 * item or starts the launch steps directly. Each launch step asks the shared view model for the
 * next step name, makes one request, and re-enters `processLaunchAction` from an observer. The
 * final step fetches languages and locale strings, then loads and validates the assessment before
 * handing off to a login or assessment fragment. Results from those fragments arrive in
 * `onActivityResult`; they drive the language, reload and sync paths, and the exit steps end in
 * `finishWithResult`.
 */
package com.garrinix.screens.learning.evaluationMVVM.ui

import app.actions.LearningStatusMapper
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import assessment.ui.AssessmentUtil
import app.base.SensorOrientationFragment
import app.binding2.ProgressBarBinding
import com.garrinix.R
import com.garrinix.analytics.AnalyticsUtil
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.learning.evaluation.assessment.data.AssessLanguagesModel
import com.garrinix.screens.learning.evaluation.assessment.data.AssessLocalesModel
import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM
import com.garrinix.screens.learning.evaluationMVVM.data.ContextSubscriptionBean
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.EnrollmentUtils
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LogUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import app.content.ContentSession
import app.content.LessonLauncher
import app.core.AppExecutors
import app.core.Event
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.json2.JsonParser
import app.json2.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.assessment.language.AssessLangSelectionFragment
import app.model2.CourseDetail2
import app.model2.CourseItem
import org.json.JSONObject
import app.recycler.FragmentHolderProvider
import com.squareup.moshi.JsonDataException
import api.request.EnrollmentDetailGetRequest
import app.tracking.ScreenContract
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

/**
 * Observers throughout are registered with the fragment itself as lifecycle owner, not its view
 * lifecycle owner, which this lint suppression allows.
 */
@SuppressLint("FragmentLiveDataObserve")
class AssessmentLauncherMVVMFragment : SensorOrientationFragment(true), ScreenContract {

    lateinit var navigator: AppExecutors
    private val logTag = AssessmentLauncherMVVMFragment::class.java.simpleName
    private lateinit var binding: ProgressBarBinding
    /**
     * Must be assigned before `assessmentViewModel` is first read, because that lazy passes this
     * factory on its first access.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Passed to every data-binding inflate in `onCreateView`, so binding adapters get this
     * fragment as their component.
     */
    private val bindingCallback: DataBindingComponent = FragmentHolderProvider(this)
    /**
     * Only `createWithRegId` puts `REG_ID`, so this is null for deeplink instances, and
     * `finishWithResult` and `navigateToAssessment` then pass or skip a null.
     */
    private val regId by lazy {
        getArguments()?.getString("REG_ID")
    }
    /**
     * Only `newDeeplinkInstance` puts this id, and `loadContent` resolves it to a subscription
     * only when `deeplinkFlow` is true.
     */
    private val deeplinkId by lazy {
        getArguments()?.getString("ID_FROM_DEEPLINK")
    }
    /**
     * Defaults to false when arguments or the key are missing, which sends `loadContent` down the
     * direct launch path.
     */
    private val deeplinkFlow by lazy {
        getArguments()?.getBoolean("IS_DEEPLINK_FLOW") ?: false
    }
    private val evalMode by lazy {
        // Both factories put EVAL_MODE, but the cast throws if `getArguments()` returns null.
        getArguments()?.getShort("EVAL_MODE") as Short
    }
    /**
     * Compared in `onDestroy` so the toolbar is reshown only if it was visible when the view was
     * created.
     */
    private var wasToolbarVisible = false
    /**
     * Assigned in `onViewCreated` before `loadContent` runs, and replaced by `deeplinkObserver` in
     * the deeplink flow; every launch and exit request reads its ids from here.
     */
    private lateinit var contentBean: CourseItem
    /**
     * The lazy caches the first keyed lookup, so every observer and step in this fragment shares
     * one view model holding the step indexes, activity id, assessment beans and flags.
     */
    private val assessmentViewModel by lazy {
        SabaViewModelProviders.getKeyedViewModel(
            this,
            viewModelFactory,
            AssessmentMVVMViewModel::class.java,
            "ASSESSMENT_VIEW_MODEL_KEY"
        )
    }

    companion object {

        /**
         * Loads the auth pair for `regId` before the fragment exists. The bean is stored through
         * `toString()`, and `onViewCreated` parses that string as JSON into a `CourseItem`,
         * falling back to a placeholder when parsing fails.
         */
        fun createWithRegId(
            regId: String,
            mode: Short,
            mContentAssignmentBean: CourseItem
        ): AssessmentLauncherMVVMFragment {
            AppshellConfiguration.getInstance().loadAuthPair(regId)
            return AssessmentLauncherMVVMFragment().apply {
                setArguments(Bundle().also { bundle ->
                    bundle.putString(
                        "CONTENT_ASSIGNMENT_BEAN",
                        mContentAssignmentBean.toString()
                    )
                    bundle.putString("REG_ID", regId)
                    bundle.putShort("EVAL_MODE", mode)
                })
            }
        }

        /**
         * Puts no course item, so `onViewCreated` installs the placeholder `CourseItem` and
         * `deeplinkObserver` later replaces it with ids from the resolved subscription.
         */
        @JvmStatic
        fun newDeeplinkInstance(
            deeplinkId: String,
            mode: Short,
            deeplinkFlow: Boolean
        ): AssessmentLauncherMVVMFragment {
            return AssessmentLauncherMVVMFragment().apply {
                setArguments(Bundle().also { bundle ->
                    bundle.putString("ID_FROM_DEEPLINK", deeplinkId)
                    bundle.putShort("EVAL_MODE", mode)
                    bundle.putBoolean("IS_DEEPLINK_FLOW", deeplinkFlow)
                })
            }
        }
    }

    /**
     * On success with a bean, the placeholder course item is replaced by one built from the
     * resolved subscription and context ids, and only then does the launch chain start. A null
     * value only hides the progress.
     */
    private val deeplinkObserver = Observer<Resource2<ContextSubscriptionBean?>> {
        when (it.state) {
            Status.SUCCESS -> {
                hideProgressDialogOnUi()
                val bean = it.value
                bean?.let {
                    val subscriptionId = bean.subscriptionId
                    val contextId = bean.contextId
                    contentBean = CourseItem(
                        subscriptionId,
                        contextId,
                        13
                    )
                    startLaunchFlow()
                }
            }

            Status.ERROR -> {
                hideProgressDialogOnUi()
                // An error shows its message and finishes, so the deeplink never reaches the
                // launch chain.
                showMessage(it.info)
                finishWithResult()
            }

            Status.LOADING -> {
                showDefaultProgress()
            }
        }
    }

    /**
     * The layout is inflated only while the view is not marked destroyed, and the binding is bound
     * to this fragment's lifecycle.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        if (!viewDestroyed) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.final_page, container, false, bindingCallback
            )

            binding.setLifecycleOwner(this)
        }
        return binding.root
    }

    /**
     * Runs its cleanup only for the reviewable (deeplink) flow. It clears the flag so the shared
     * view model does not keep it, restores the toolbar, and shows at most one message, with the
     * offline-save message taking precedence over the view-mode message.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (assessmentViewModel.isReviewable) {
            assessmentViewModel.isReviewable = false
            resetToolbar()
            if (wasToolbarVisible) {
                (baseActivity as SPCActivity).showToolbar()
            }
            if (assessmentViewModel.isSaved) {
                showMessage(AppContext.getContext().getString(R.string.score_card_offline_save_message))
            } else if (assessmentViewModel.isReadOnly) {
                showMessage(AppContext.getContext().getString(R.string.assessment_view_mode))
            }
        }
    }

    /**
     * Only `RESULT_OK` results are dispatched, and `super` is called afterwards for every request
     * code, whether handled or not.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Forwards success to this fragment's own target through `setFragmentResult`.
                88 -> {
                    setFragmentResult()
                }

                376 -> {
                    // The selected language is stored in `activityKey` for later requests; a
                    // missing extra stores null.
                    assessmentViewModel.activityKey = data?.getStringExtra("language")
                    LogUtil.logLong(logTag, "language id = ${assessmentViewModel.activityKey}")
                }

                2 -> {
                    // Reloads from the bean already held by the view model. With none stored it
                    // finishes instead of refetching.
                    if (assessmentViewModel.hasAssessmentBean()) {
                        loadAssessment(assessmentViewModel.mAssessmentBeanMVVM)
                    } else {
                        finishWithResult()
                    }
                }

                375 -> {
                    // Clears the pending alert and action values and pops the current fragment
                    // before reopening language selection from the cached languages model.
                    assessmentViewModel.alertLiveData.setValue("")
                    assessmentViewModel.actionLiveData.setValue("")
                    getActivity()?.let { FragmentUtils.popBackStack(it.supportFragmentManager) }
                    openLanguageFragment()
                }

                8 -> {
                    //if fetching locale keys for present locale
                    val strings = data?.getStringExtra("375")
                    // Parses the `375` extra as a JSON list of locale items. A null list leaves
                    // the map empty, so the locale util is still published with no keys.
                    val landingPageList = AssessLocalesModel.AssessLocaleModelItem::class
                    val jsonParserInstance = JsonParser

                    val assessLocalesList: List<AssessLocalesModel.AssessLocaleModelItem>? =
                        jsonParserInstance.fromJsonList(
                            landingPageList,
                            strings ?: ""
                        )
                    val assessLocalesModel = AssessLocalesModel()
                    if (assessLocalesList != null) {
                        assessLocalesModel.addAll(assessLocalesList)
                    }
                    // Built as key to value. For example, two items with the same `bundleKey` keep
                    // only the later `bundleValue`.
                    val map = HashMap<String, String>()
                    for (assessLocalesModelItem in assessLocalesModel) {
                        map[assessLocalesModelItem.bundleKey] =
                            assessLocalesModelItem.bundleValue
                    }
                    val localeUtil = AssessmentLocaleUtil(map)
                    // Setting this triggers `localeObserver` if `trackAndLoadContent` registered
                    // it, which starts the assessment fetch.
                    assessmentViewModel.localeLiveData.setValue(localeUtil)
                    LogUtil.logLong(logTag, "strings = $strings")
                }

                // Starts the content sync, then fires a one-shot event. `exitTriggerObserver`
                // consumes that event to run the exit chain.
                1, 374 -> {
                    showProgress(getString(R.string.sync_message))
                    exitAndSync()
                    assessmentViewModel.resultLiveData.setValue(Event(true))
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returning false leaves back-press handling to the base class and activity.
     */
    override fun shouldHandleBack(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toolbar is reset again after returning from the child
        // fragments.
        resetToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!viewDestroyed) {
            // Falls back to an empty string when the argument is missing, which the parse below
            // turns into null and then the placeholder course item.
            val json = getArguments()?.getString("CONTENT_ASSIGNMENT_BEAN") ?: ""
            val moshi = JsonParser.moshi
            // Moshi reads from a UTF-8 buffer of the argument string rather than from the string
            // itself.
            val reader = JsonReader.of(okio.Buffer().writeUtf8(json))
            val contentBean: CourseItem? = try {
                // The adapter is chosen from the token's captured type. A parameterized type gets
                // one or two type arguments, with wildcards replaced by their first upper bound;
                // any other type gets the plain `CourseItem` adapter.
                val type = ContentAssignmentTypeToken().type
                val adapter: JsonAdapter<CourseItem> = if (type is ParameterizedType) {
                    if (type.actualTypeArguments.size == 1) {
                        var argumentType = type.actualTypeArguments.first()
                        if (argumentType is WildcardType) {
                            argumentType = argumentType.upperBounds.first()
                        }
                        moshi.adapter(Types.newParameterizedType(CourseItem::class.java, argumentType))
                    } else {
                        var firstType = type.actualTypeArguments[0]
                        var secondType = type.actualTypeArguments[1]
                        if (firstType is WildcardType) {
                            firstType = firstType.upperBounds.first()
                        }
                        if (secondType is WildcardType) {
                            secondType = secondType.upperBounds.first()
                        }
                        moshi.adapter(
                            Types.newParameterizedType(CourseItem::class.java, firstType, secondType)
                        )
                    }
                } else {
                    moshi.adapter(CourseItem::class.java)
                }
                // `nullSafe` turns a JSON `null` into a Kotlin null, which is rethrown as
                // `JsonDataException`, so a null literal and malformed data both end as null
                // below.
                adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
            } catch (e: JsonDataException) {
                e.printStackTrace()
                null
            } catch (e: Exception) {
                null
            }
            // The placeholder `CourseItem("", "", 0)` keeps the lateinit assigned, so later reads
            // of ids do not throw.
            this.contentBean = contentBean ?: CourseItem("", "", 0)
            // This records toolbar visibility at view creation. `onDestroy` reshows the toolbar only if
            // it was visible then.
            wasToolbarVisible = (baseActivity as SPCActivity).isToolbarVisible
            binding.progressBar.indeterminateTintList = ThemeUtil.primaryTint
            // Must come after `contentBean` is assigned, because every branch of `loadContent`
            // reads it.
            loadContent()
        }
    }

    /**
     * Captures `CourseItem` as the type that the adapter selection in `onViewCreated` inspects.
     */
    private class ContentAssignmentTypeToken : TypeToken<CourseItem>()

    /**
     * Each successful logged launch event advances the chain by re-entering `processLaunchAction`;
     * an error finishes the fragment.
     */
    private val launchObserver = Observer<Resource2<Any>> {
        when (it.state) {
            Status.SUCCESS -> {
                processLaunchAction()
            }

            Status.ERROR -> {
                showMessage(it.info ?: getString(R.string.generic_error_message))
                finishWithResult()
            }

            Status.LOADING -> Unit
        }
    }

    /**
     * Same pattern as `launchObserver` for the exit chain: success asks for the next exit step,
     * and an error finishes.
     */
    private val exitObserver = Observer<Resource2<Any>> {
        when (it.state) {
            Status.SUCCESS -> {
                processExitAction()
            }

            Status.ERROR -> {
                showMessage(it.info ?: getString(R.string.generic_error_message))
                finishWithResult()
            }

            Status.LOADING -> Unit
        }
    }

    /**
     * Each new locale value starts a fresh assessment fetch for the current course item, and each
     * fetch adds another observation with `assessmentObserver`.
     */
    private val localeObserver = Observer<AssessmentLocaleUtil> {
        assessmentViewModel.getAssessmentForSubscription(
            contentBean.contentContextId,
            contentBean.subscriptionId
        ).observe(this, assessmentObserver)
    }

    /**
     * The activity id and the session content key both come from this response. An empty or null
     * id stops the chain with the response info or a generic error.
     */
    private val tocObserver = Observer<Resource2<String>> {
        when (it.state) {
            Status.SUCCESS -> {
                assessmentViewModel.activityId = it.value ?: ""
                ContentSession.getInstance().setContentKey(it.value)
                if (!it.value.isNullOrEmpty()) {
                    processLaunchAction()
                } else {
                    showMessage(it.info ?: getString(R.string.generic_error_message))
                    finishWithResult()
                }
            }

            Status.ERROR -> {
                showMessage(it.info ?: getString(R.string.generic_error_message))
                finishWithResult()
            }

            Status.LOADING -> Unit
        }
    }

    /**
     * Records the returned value as the session content name before advancing to the next launch
     * step.
     */
    private val launchUrlObserver = Observer<Resource2<String>> {
        when (it.state) {
            Status.SUCCESS -> {
                ContentSession.getInstance().setContentName(it.value)
                processLaunchAction()
            }

            Status.ERROR -> {
                showMessage(it.info ?: getString(R.string.generic_error_message))
                finishWithResult()
            }

            Status.LOADING -> Unit
        }
    }

    /**
     * A successful response with a value caches the languages model and opens the language picker.
     * A success with a null value only hides the progress.
     */
    private val languagesObserver = Observer<Resource2<AssessLanguagesModel>> {
        when (it.state) {
            Status.SUCCESS -> {
                hideProgressDialogOnUi()
                LogUtil.logLong("TEST", it.toString())
                it.value?.let { assessLanguagesModel ->
                    assessmentViewModel.assessLanguagesModel =
                        assessLanguagesModel
                    openLanguageFragment()
                }
            }

            Status.ERROR -> {
                hideProgressDialogOnUi()
                SnackbarHelper.showSnackbar(
                    binding.root,
                    it.info ?: getString(R.string.generic_error_message)
                )
                finishWithResult()
            }

            Status.LOADING -> Unit
        }
    }

    /**
     * A non-null bean is stored in the view model before validation, because `validateQuestions`
     * and `loadAssessment` read it from there. Both a null value and a failed validation finish
     * the fragment.
     */
    private val assessmentObserver = Observer<Resource2<AssessmentBeanMVVM>> {
        when (it.state) {
            Status.SUCCESS -> {
                hideProgressDialogOnUi()
                if (it.value != null) {
                    assessmentViewModel.mAssessmentBeanMVVM = it.value!!
                    if (!validateQuestions(it.value!!)) {
                        finishWithResult()
                    }
                } else {
                    finishWithResult()
                }
            }

            Status.ERROR -> {
                hideProgressDialogOnUi()
                SnackbarHelper.showSnackbar(
                    binding.root,
                    it.info ?: getString(R.string.generic_error_message)
                )
                finishWithResult()
            }

            Status.LOADING -> {
            }
        }
    }

    /**
     * Returns false after showing a message on the first unsupported question type, or when there
     * are no questions. On success it routes to login or to the assessment. Questions before an
     * unsupported one have already been modified when it returns false.
     */
    private fun validateQuestions(assessmentBean: AssessmentBeanMVVM): Boolean {

        val supportedQuestionTypeList = ArrayList<String>()
        supportedQuestionTypeList.add("TRUE_FALSE")
        supportedQuestionTypeList.add("YES_NO")
        supportedQuestionTypeList.add("MULTIPLE_CHOICE")
        supportedQuestionTypeList.add("ESSAY")
        supportedQuestionTypeList.add("ALL_THAT_APPLY")
        supportedQuestionTypeList.add("FILL_IN_THE_BLANKS")
        supportedQuestionTypeList.add("NUMERIC_FILL_IN_THE_BLANKS")
        supportedQuestionTypeList.add("PULLDOWN")
        supportedQuestionTypeList.add("LIKERT")
        supportedQuestionTypeList.add("STAR")
        supportedQuestionTypeList.add("RANKING")
        supportedQuestionTypeList.add("SMILEY")
        supportedQuestionTypeList.add("MATCH")
        supportedQuestionTypeList.add("UNEQUAL_MATCH")
        supportedQuestionTypeList.add("CONTENT")
        supportedQuestionTypeList.add("MULTIPLE_HOTSPOT")

        // The unsupported message names the kind of collection. A real exam formats the
        // `real_exam` string into `unsupported_collection`; anything else uses `survey`.
        val errorMsg = if (AssessmentUtil.isRealExam(assessmentBean.playerExam))
            getString(R.string.real_exam)
        else
            getString(R.string.survey)
        val collectionMsg = String.format(getString(R.string.unsupported_collection), errorMsg)
        assessmentBean.playerExam.questions.indices.forEach { index ->
            val question = assessmentBean.playerExam.questions[index]
            if (!supportedQuestionTypeList.contains(question.type)) {
                showMessage(collectionMsg)
                return false
            } else {
                // For real exams that allow "not applicable", a choice is cloned from the last
                // one, bumped by one, and labelled with the locale's not-applicable text. For
                // example, last ordinal 4 and value 4 give ordinal 5 and value 5. The cast requires
                // `choices` to be an ArrayList at runtime, or it throws ClassCastException.
                if (question.allowNotApplicable &&
                    question.choices.isNotEmpty() &&
                    AssessmentUtil.isRealExam(assessmentBean.playerExam)
                ) {
                    val choiceBean = question.choices.last()
                    val updatedChoiceBean = AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice(
                        choiceFeedback = null,
                        choiceGroup = choiceBean.choiceGroup,
                        correct = false,
                        html = assessmentViewModel.getLocaleUtil().notApplicableLabel,
                        name = choiceBean.name,
                        ordinal = (choiceBean.ordinal + 1),
                        text = assessmentViewModel.getLocaleUtil().notApplicableLabel,
                        type = choiceBean.type,
                        value = (choiceBean.value + 1)
                    )
                    (question.choices as ArrayList<AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice>)
                        .add(updatedChoiceBean)
                }
                // Numbers question text when several questions share a page. For example, index 0
                // with html "Pick one" becomes "1. Pick one".
                if (assessmentBean.playerExam.multipleQuestionsPerPage) {
                    question.html = "${index + 1}. ${question.html}"
                }
            }
        }
        // Checked after the loop, because an empty list passes the loop without any message.
        if (assessmentBean.playerExam.questions.isEmpty()) {
            showMessage(getString(R.string.no_questions))
            return false
        }
        // Runs before either route, so hotspot images are prepared whichever fragment comes next.
        assessmentViewModel.renderHotspotImage()
        // Proctored exams clear the proctored-launch flag and open the login fragment with this
        // fragment as target; other exams clear the assessment-launch flag and load directly.
        if (assessmentBean.playerExam.proctoringRequired) {
            AppshellConfiguration.getInstance().setProctoredLaunch(false)
            val fragment = AssessmentLoginFragment.newInstance(
                contentBean.subscriptionId,
                contentBean.contentContextId,
                assessmentBean.playerExam.name
            )
            fragment.setTargetFragment(this, 0)
            getActivity()?.let {
                FragmentUtils.replaceFragmentWithDefaultBackStack(
                    it.supportFragmentManager,
                    fragment
                )
            }
        } else {
            AppshellConfiguration.getInstance().setAssessmentLaunch(false)
            loadAssessment(assessmentBean)
        }
        return true
    }

    /**
     * Replaces this fragment with the player and sets this fragment as target, so
     * `onActivityResult` receives the player's result codes.
     */
    private fun navigateToAssessment() {
        val fragment =
            AssessmentMVVMFragment.newInstance(
                regId,
                evalMode,
                contentBean.subscriptionId,
                contentBean.contentContextId
            )
        fragment.setTargetFragment(this, 0)
        getActivity()?.let {
            FragmentUtils.replaceFragmentWithDefaultBackStack(it.supportFragmentManager, fragment)
        }
    }

    /**
     * Stores the immediate-feedback copy of the assessment, then opens the player. An error here
     * only shows the message and does not finish the fragment.
     */
    private val assessmentLiveDataObserver = Observer<Resource2<AssessmentBeanMVVM>> {
        when (it.state) {
            Status.SUCCESS -> {
                it.value?.let { assessmentBean ->
                    assessmentViewModel.mAssessmentImmediateFeedbackBeanMVVM =
                        assessmentBean
                    navigateToAssessment()
                }
            }

            Status.ERROR -> {
                showMessage(it.info)
            }

            Status.LOADING -> Unit
        }
    }

    /**
     * Exams without answer feedback open the player at once. Otherwise a second fetch by the
     * stored bean's id must succeed first, through `assessmentLiveDataObserver`.
     */
    private fun loadAssessment(assessmentBean: AssessmentBeanMVVM) {
        if (!assessmentBean.playerExam.answerFeedbackAllowed) {
            navigateToAssessment()
        } else {
            assessmentViewModel.getAssessment(assessmentViewModel.mAssessmentBeanMVVM.id).observe(
                this,
                assessmentLiveDataObserver
            )
        }
    }

    /**
     * `getContentIfNotHandled` returns the value only the first time, so redelivery of the same
     * event to a new observer does not rerun the exit chain.
     */
    private val exitTriggerObserver = Observer<Event<Boolean>> {

        if (it.getContentIfNotHandled() == true) {
            showProgress(getString(R.string.sync_message))
            processExitAction()
        }
    }

    /**
     * The exit trigger is observed before any launch request, so a result can start the exit chain
     * at any later point.
     */
    private fun loadContent() {

        assessmentViewModel.resultLiveData.observe(this, exitTriggerObserver)
        // getting flag from bundle in case of deeplink
        assessmentViewModel.isReviewable = deeplinkFlow
        // Offline launches stop here with a message and finish without calling the view model.
        if (AppshellConfiguration.getInstance().isNetworkConnected(requireContext()))
            if (assessmentViewModel.isReviewable) {
                showProgress(getString(R.string.loading_content))
                deeplinkId?.let {
                    assessmentViewModel.getContextSubscription(it)
                        .observe(this, deeplinkObserver)
                }

            } else {
                startLaunchFlow()
            }
        else {
            showMessage(getString(R.string.connect_to_internet))
            finishWithResult()
        }
    }

    /**
     * Notifies the target only for request codes 319 and 348; any other code sends nothing. Code
     * 348 also receives `regId` under the extra `105`.
     */
    private fun setFragmentResult() {
        if (targetRequestCode == 319) {
            targetFragment?.onActivityResult(
                targetRequestCode,
                Activity.RESULT_OK,
                null
            )
        }
        if (targetRequestCode == 348) {
            targetFragment?.let { targetFragment ->
                val resultIntent = Intent().apply {
                    putExtra("105", regId)
                }
                targetFragment.onActivityResult(
                    targetRequestCode,
                    Activity.RESULT_OK,
                    resultIntent
                )
            }
        }
    }

    /**
     * Does nothing until a languages model is cached. The model is passed as its string form along
     * with the ids and content format.
     */
    private fun openLanguageFragment() {
        if (assessmentViewModel.hasAssessLanguagesModel()) {
            LogUtil.logLong("TEST", "assessment languages = ${assessmentViewModel.assessLanguagesModel}")
            val fragment = AssessLangSelectionFragment.newInstance(
                assessmentViewModel.assessLanguagesModel.toString(),
                contentBean.contentContextId,
                contentBean.subscriptionId,
                contentBean.contentInfo.contentFormat
            )
            fragment.setTargetFragment(this, 0)
            getActivity()?.let {
                FragmentUtils.replaceFragmentWithDefaultBackStack(it.supportFragmentManager, fragment)
            }
        }
    }

    /**
     * Hides both progress indicators, then shows a dialog that cannot be cancelled or dismissed by
     * touching outside. The only ways out are the PIN button or Cancel.
     */
    private fun showPinDialog() {
        binding.progressBar.visibility = View.INVISIBLE
        hideProgressDialogOnUi()
        val builder = AlertDialog.Builder(requireContext())
        val dialog = builder.create()
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.layout_pin, null)
        val btnPin = view.findViewById(R.id.btnPin) as Button
        ThemeUtil.applyPrimaryButtonStyle(btnPin)
        val pinEditText = view.findViewById(R.id.edtPin) as EditText
        ThemeUtil.applyEditTextTint(pinEditText, true)
        pinEditText.addTextChangedListener(PinTextWatcher(btnPin))
        // Clicks with empty text do nothing. `PinTextWatcher` also disables the button while the
        // field is empty.
        btnPin.setOnClickListener {
            if (pinEditText.text.toString() != "") {
                dialog.dismiss()
                binding.progressBar.visibility = View.VISIBLE
                // the pin is quoted and escaped so it cannot alter the JSON structure
                val data = "{\"@type\":\"java.util.Map\",\"Pin\":" +
                    JSONObject.quote(pinEditText.text.toString()) + "}"
                assessmentViewModel.logEvent(
                    contentBean.contentContextId,
                    contentBean.subscriptionId,
                    "preLaunch",
                    "dummy",
                    data
                ).observe(this, Observer {
                    it?.let {
                        when (it.state) {
                            // A successful PIN log skips the rest of the launch chain and goes
                            // straight to loading content.
                            Status.SUCCESS -> trackAndLoadContent()
                            Status.ERROR -> {
                                showMessage(it.info ?: getString(R.string.generic_error_message))
                                finishWithResult()
                            }

                            Status.LOADING -> Unit
                        }
                    }
                })
            }
        }
        val btnCancel = view.findViewById(R.id.btnCancel) as Button
        ThemeUtil.applyAccentTextStyle(btnCancel)
        // Cancel finishes the fragment before dismissing, and no PIN event is logged.
        btnCancel.setOnClickListener {
            finishWithResult()
            dialog.dismiss()
        }
        dialog.setView(view)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        ThemeUtil.styleAlertDialog(dialog)
    }

    /**
     * Broadcasts a learning refresh for `regId`, when present, then pops back to a named entry
     * chosen by `evalMode`. For example, 334 pops to `CONTENT` and 333 to `EVALUATIONS`; any other
     * mode uses an empty name.
     */
    private fun finishWithResult() {
        hideProgressDialogOnUi()
        regId?.let {
            getActivity()?.let { activity ->
                LearningStatusMapper.broadcastLearningRefresh(activity, it, true, false)
            }
        }
        val backStackTag = if (evalMode == 334.toShort()) {
            "CONTENT"
        } else if (evalMode == 333.toShort()) {
            "EVALUATIONS"
        } else ""
        // The target is notified before the pop, and neither step runs without `getActivity()`.
        getActivity()?.let {
            setFragmentResult()
            FragmentUtils.popBackStackByName(
                it.supportFragmentManager,
                backStackTag,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
    }

    /**
     * Single entry point shared by the direct path in `loadContent` and by `deeplinkObserver`.
     */
    private fun startLaunchFlow() {
        processLaunchAction()
    }

    /**
     * Works as a step machine: each call takes one step name from the view model and matches it
     * against the independent `if` blocks below. Asynchronous steps continue through their
     * observers, and PIN-related skips recurse immediately.
     */
    @SuppressLint("FragmentLiveDataObserve")
    private fun processLaunchAction() {
        val nextEvent = assessmentViewModel.getPostLaunchIndex()

        // With a PIN, the `preLaunch` log is left to the PIN dialog, which sends the PIN data, and
        // the chain moves straight to the next step.
        if (nextEvent.equals("preLaunch")) {
            if (!contentBean.isHasPin) {
                assessmentViewModel.logEvent(
                    contentBean.contentContextId,
                    contentBean.subscriptionId,
                    "preLaunch",
                    "dummy"
                ).observe(this, launchObserver)
            } else {
                processLaunchAction()
            }
        }

        if (nextEvent.equals("toc")) {
            assessmentViewModel.getStatus(
                contentBean.contentContextId,
                contentBean.subscriptionId
            ).observe(this, tocObserver)
        }

        // With a PIN, the activity status lookup is skipped, so `launchUrlObserver` does not set
        // the content name on this path.
        if (nextEvent.equals("launchURL")) {
            if (!contentBean.isHasPin) {
                assessmentViewModel.getActivityStatus(
                    contentBean.contentContextId,
                    contentBean.subscriptionId,
                    assessmentViewModel.activityId
                ).observe(this, launchUrlObserver)
            } else {
                processLaunchAction()
            }
        }

        if (nextEvent.equals("onLessonLaunch")) {
            assessmentViewModel.logEvent(
                contentBean.contentContextId,
                contentBean.subscriptionId,
                "onLessonLaunch",
                assessmentViewModel.activityId
            ).observe(this, launchObserver)
        }

        if (nextEvent.equals("postLaunch")) {
            assessmentViewModel.logEvent(
                contentBean.contentContextId,
                contentBean.subscriptionId,
                "postLaunch",
                assessmentViewModel.activityId
            ).observe(this, launchObserver)
        }

        // Only evaluation mode 334 with a PIN shows the dialog, posted to the UI thread. Every
        // other case loads content immediately.
        if (nextEvent.equals("LAUNCH_ASSESSMENT")) {
            hideProgressDialogOnUi()
            if (evalMode == 334.toShort() && contentBean.isHasPin) {
                val pinBlock = Runnable {
                    showPinDialog()
                }
                getActivity()?.runOnUiThread(pinBlock)
                return
            }

            trackAndLoadContent()
        }
    }

    /**
     * Mirrors `processLaunchAction` for exit. Each call takes the next exit step name, and
     * `exitObserver` re-enters after each logged event.
     */
    @SuppressLint("FragmentLiveDataObserve")
    private fun processExitAction() {
        val nextEvent = assessmentViewModel.incrementExitIndex()

        if (nextEvent.equals("onLessonExit")) {
            assessmentViewModel.logEvent(
                contentBean.contentContextId,
                contentBean.subscriptionId,
                "onLessonExit",
                ContentSession.getInstance().contentKey
            ).observe(this, exitObserver)
        }

        if (nextEvent.equals("onExit")) {
            assessmentViewModel.logEvent(
                contentBean.contentContextId,
                contentBean.subscriptionId,
                "onExit",
                ContentSession.getInstance().contentKey
            ).observe(this, exitObserver)
        }

        // Runs on `lifecycleScope`. Outside the reviewable flow it reloads enrollments and the
        // enrollment detail on the IO dispatcher and stores the parsed detail.
        if (nextEvent.equals("UPDATE_ENROLLMENT_LIST_DETAIL")) {
            lifecycleScope.launch {
                if (!assessmentViewModel.isReviewable) {
                    val response = withContext(Dispatchers.IO) {
                        LogUtil.logLong(logTag + "EXIT------", "Get EnrollmentList START")
                        EnrollmentUtils.getInstance().loadEnrollments()
                        LogUtil.logLong(logTag + "EXIT------", "Get EnrollmentList OVER")
                        LogUtil.logLong(logTag + "EXIT------", "EnrollmentDetail Req START")
                        val enrollmentDetailApi = EnrollmentDetailGetRequest(regId)

                        enrollmentDetailApi.response?.let {
                            JSONObject(it).let { jsonObject ->
                                val courseItem = CourseDetail2(jsonObject)
                                AppshellConfiguration.getInstance().putEnrollmentDetail(courseItem)
                                true
                            }
                        }
                    }
                    // `response` is true only when a detail response existed and was stored. A
                    // missing response shows the locale's enrollment error, but only in mode 334.
                    if (response != true && evalMode == 334.toShort())
                        showMessage(assessmentViewModel.getLocaleUtil().enrollmentErrorMessage)
                    LogUtil.logLong(logTag + "EXIT------", "EnrollmentDetail Req OVER")
                }

                if (evalMode == 334.toShort()) {
                    AnalyticsUtil.trackModule("syslv000000000003828")
                }
                LogUtil.logLong(logTag + "EXIT-----", "ANALYTICS")

                // Runs whether or not the enrollment refresh succeeded, and also in the reviewable
                // flow.
                finishWithResult()
            }
        }
    }

    /**
     * Logs a content analytics event with the content format. Only formats 12 and 13 fetch
     * languages and start observing the locale; any other format ends the chain here.
     */
    private fun trackAndLoadContent() {

        AnalyticsUtil
            .logContent(
                "syslv000000000003816",
                contentBean.contentInfo.contentFormat.toString()
            )

        if (contentBean.contentInfo.contentFormat == 12 ||
            contentBean.contentInfo.contentFormat == 13
        ) {
            assessmentViewModel.getAssessLanguages(
                contentBean.contentContextId,
                contentBean.subscriptionId
            ).observe(this, languagesObserver)

            // Registered after the languages request, and the locale arrives later through
            // `onActivityResult`, which then triggers the assessment fetch.
            assessmentViewModel.localeLiveData.observe(this, localeObserver)
        }
    }

    /**
     * Clears the session's current course before syncing through `LessonLauncher`, with this
     * fragment passed as its host.
     */
    private fun exitAndSync() {
        LogUtil.logLong(logTag, "RESPONSE::Exit and Sync Called")
        showProgress(getString(R.string.sync_progress))
        ContentSession.getInstance().setCurrentCourse(null)
        LessonLauncher(this).syncContent(false)
    }

    /**
     * Keeps the PIN button enabled at full opacity while the field has text, and disabled at half
     * opacity when it is empty.
     */
    private class PinTextWatcher(btnPin: Button) : TextWatcher {
        private val pinButton = btnPin
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            if (s.isNotEmpty()) {
                pinButton.isEnabled = true
                pinButton.alpha = 1.0f
            } else {
                pinButton.isEnabled = false
                pinButton.alpha = 0.5f
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }
}
