/*
 * Shows one learner's result within a class and lets the user edit and submit it, using a results
 * list view model that it shares with its target fragment. onActivityCreated takes that view model
 * from the target fragment, picks the list entry at the position stored in the arguments, starts
 * the detail fetch and wires the click handlers. handleLearnerDetailResponse then binds the detail
 * and sets the subtitle and menu visibility. Pickers and child screens put edited values into the
 * view model, and SUBMIT builds a post body from them and sends it. readyState on the view model
 * is the edit-mode flag, and menu creation, back handling, resume and setEditMode all read it.
 */
package app.attendance2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.binding2.MarkResultsLearnerBinding
import app.core.ApiResource
import app.core.SnackbarHelper2
import app.core.getViewModel
import app.json2.JsonParser
import app.json2.TypeToken
import app.tracking.ScreenContract
import com.garrinix.R
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.admin.instructor.instructorClassDetail.data.SessionBean
import com.garrinix.screens.admin.instructor.result.markResults.data.MarkResultsLearnerDetailBean
import com.garrinix.screens.admin.instructor.result.resultsList.data.ResultsListBean
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LogUtil
import com.garrinix.util.ThemeUtil
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import app.status.StatusLookup
import okio.Buffer
import com.squareup.moshi.JsonDataException
import resultslist.ResultsListViewModel
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

@SuppressLint("FragmentLiveDataObserve")
class MarkResultsLearnerFragment : BaseFragment(), ScreenContract {
    companion object Factory {
        fun newInstance(position:Int): MarkResultsLearnerFragment {
            val frag = MarkResultsLearnerFragment()

            val args = Bundle()
            // The key is an instance property, so it is read from the new instance, and
            // onActivityCreated reads the same key back from the arguments.
            args.putInt(frag.LEARNER_POSITION_KEY,position)
            frag.arguments = args

            return frag
        }
    }

    private val LEARNER_POSITION_KEY = "LEARNER_POSITION"

    private val logTag = "MarkResLearDetFrag"

    private lateinit var binding: MarkResultsLearnerBinding
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var resultsViewModel: ResultsListViewModel
    private var optionsMenu: Menu? = null
    /**
     * Set in onActivityCreated from filteredItems. submitResult and the submit success branch read
     * it, so they must run after that.
     */
    private lateinit var result: ResultsListBean.Result // as a single entity, not a list

    /**
     * One shared observer object serves both detail fetches, the one in onActivityCreated and the
     * one after a successful submit.
     */
    private val resultsObserver = Observer<ApiResource<MarkResultsLearnerDetailBean>> { response ->
        handleLearnerDetailResponse(response)
    }

    /**
     * Wraps the single result in a one-item list, turns the shown completion text into a status
     * code and asks the view model for a post body. The request is only sent when that body is not
     * the "no changes" marker.
     */
    private fun submitResult() {
        // pseudo "list" wrapper around item
        val submitList = ArrayList<ResultsListBean.Result>(1)
        submitList.add(result)

        // This is null when the shown completion text is not a key of nameToCode, and the null is
        // passed on to buildRegistrationJson as it is.
        val searchStatus = StatusLookup.nameToCode[binding.nameText.text.toString()]
        // The binding shows the score in gradeInput and the grade in scoreInput.
        val enteredScore: String = binding.gradeInput.text.toString()
        val postBody = resultsViewModel.buildRegistrationJson(submitList,
                searchStatus,enteredScore,binding.scoreInput.text.toString(),
                StatusLookup.enabled)
        // No request is made in this branch, and the screen stays in edit mode because setEditMode
        // is not called.
        if (postBody == "1") {    // nothing to submit
            val snackBarMessage = AppContext.resources.getString(R.string.noChangesToProcess)
            SnackbarHelper2.show(0,snackBarMessage,activity!!.findViewById(android.R.id.content))
            return
        }
        // Throws if the class detail or its classId is null. Each submit adds a new observer with
        // this fragment as owner.
        val classId = resultsViewModel.classDetailValue?.classId!!
        resultsViewModel.submitResults(classId,postBody).observe(this) { submitResponse ->
            handleMarkResultsResponse(submitResponse)
        }
    }

    /**
     * Clears the view model state on every emission. A success parses the body as a JSON map to
     * find a server message, shows it or a default success text, and returns to view mode. It then
     * refetches the learner detail and reports to the target fragment.
     */
    private fun handleMarkResultsResponse(response: ApiResource<*>) {
        resultsViewModel.clearState()
        when (response.state) {
            Status.ERROR -> {
                hideProgressDialogOnUi()
                showNotification(response.info, null)
            }
            Status.LOADING -> {
                showDefaultProgress()
            }
            Status.SUCCESS -> {
                hideProgressDialogOnUi()
                LogUtil.logLong(logTag,"markResults Success = " + response.value)
                resultsViewModel.searchEmptyState.value = false

                // A null value becomes an empty string. Reading an empty document fails, the
                // catches below absorb the failure, and infoMap stays null.
                val jsonStr:String = response.value as String? ?: ""
                val jsonBuf = Buffer().writeUtf8(jsonStr)
                val jsonReader = JsonReader.of(jsonBuf)

                val moshi = JsonParser.moshi
                // The captured Map<String, String> type is turned into a Moshi adapter below. A
                // wildcard type argument, such as ? extends String, is replaced by its first upper
                // bound so that Types.newParameterizedType gets a concrete type.
                val oType = object : TypeToken<Map<String, String>>() {}.type
                var infoMap:Map<*,*>? = null
                try {
                    val handler =
                        if (oType is ParameterizedType) {
                            val oTypeParam = oType
                            if (oTypeParam.actualTypeArguments.size == 1) {
                                // single type argument
                                val paramType = oTypeParam.actualTypeArguments.first()
                                val pTypeFinal =
                                    when (paramType) {
                                        is WildcardType ->  paramType.upperBounds.first()
                                        else ->  paramType
                                    }

                                moshi.adapter<Map<*, *>>(Types.newParameterizedType(
                                    Map::class.java,
                                    pTypeFinal))
                            } else {
                                // key and value type arguments
                                var pType1 = oTypeParam.actualTypeArguments[0]
                                var pType2 = oTypeParam.actualTypeArguments[1]

                                if (pType1 is WildcardType) {
                                    pType1 = pType1.upperBounds.first()
                                }
                                if (pType2 is WildcardType) {
                                    pType2 = pType2.upperBounds.first()
                                }
                                moshi.adapter<Map<*, *>>(Types.newParameterizedType(Map::class.java, pType1, pType2))
                            }
                        } else {
                            // When the captured type is not parameterized, a raw Map adapter is
                            // used.
                            moshi.adapter(Map::class.java)
                        }

                    // nullSafe turns a JSON null into a null result. That case is thrown as
                    // JsonDataException so it is logged, while any other parse failure is ignored.
                    infoMap = handler.nullSafe().fromJson(jsonReader) ?: throw JsonDataException()

                } catch (e: JsonDataException) {
                    // Only the JsonDataException path, including a JSON null body, prints a stack
                    // trace.
                    e.printStackTrace()
                } catch (e:Exception) {
                }
                // an unparseable response just means there is no message

                val hasAMessage: Boolean
                val msg: String?
                if (infoMap != null && infoMap.size > 1) {
                    // The message is the value of the second key in the parsed map's iteration
                    // order, so a map with one entry counts as no message. For example, a map
                    // iterating as status then message, with message "Saved", gives msg "Saved".
                    val checkKey = infoMap.keys.elementAt(1)
                    msg = infoMap[checkKey] as String?
                    hasAMessage = true
                } else {
                    msg = AppContext.resources.getString(R.string.success_str)
                    hasAMessage = false
                }

                activity?.let {
                    if (hasAMessage) {
                        // A server message gets a persistent snackbar with an action. The default
                        // success text uses the non-persistent one.
                        SnackbarHelper2.showPersistentWithAction(0, msg!!, it.findViewById(android.R.id.content))
                    } else {
                        SnackbarHelper2.showWithAction(0, msg!!, it.findViewById(android.R.id.content))
                    }
                }
                resetActivityLayout()
                // back to view mode: SUBMIT hidden, EDIT shown
                setEditMode(false)
                // Throws if the result has no offering id or registration id. This is the same
                // fetch as in onActivityCreated, with the shared observer.
                val offId = result.offeringId?.id!!
                val resId = result.id?.id!!
                resultsViewModel.fetchLearnerDetail(offId,resId).observe(this, resultsObserver)
                // Tells the target fragment about the submit with request code 319 and RESULT_OK.
                targetFragment?.onActivityResult(319,Activity.RESULT_OK,null)
            }
        }
    }

    /**
     * On success, only the first entry of results is used, so an empty list throws. A null value
     * only hides the progress. The detail's possibleActions decide the subtitle visibility,
     * searchEmptyState and the visibility of the edit menu item.
     */
    private fun handleLearnerDetailResponse(it: ApiResource<MarkResultsLearnerDetailBean>) {
        when (it.state) {
            Status.LOADING -> {
                showDefaultProgress()
            }
            Status.SUCCESS -> {
                hideProgressDialogOnUi()

                it.value?.let { bean ->
                    // carry the order approval status over from the results list
                    val lrDetail = bean.results[0]
                    // The list entry's orderApprovalStatus is converted to Short, and a missing
                    // value becomes 0.
                    lrDetail.orderApprovalStatus = result.orderApprovalStatus?.toShort() ?: 0.toShort()

                    // contains depends on PossibleAction equality with an instance built from the
                    // action name alone.
                    val noEditPermissions = !bean.results[0].possibleActions.contains(
                        MarkResultsLearnerDetailBean.Result.PossibleAction("CHANGE_REGISTRATION_STATUS"))
                    val emptyStateObserved =  bean.results[0].possibleActions.contains(
                        MarkResultsLearnerDetailBean.Result.PossibleAction("LEARNER_EDIT"))
                    binding.subtitle.visibility =
                        if (noEditPermissions) View.GONE else View.VISIBLE
                    resultsViewModel.searchEmptyState.value = emptyStateObserved
                    lrDetail.regId = result.id?.id!!
                    // The menu may not exist yet. In that case onCreateOptionsMenu later sets the
                    // edit item's visibility from readyState instead of from LEARNER_EDIT.
                    optionsMenu?.findItem(R.id.action_edit)?.isVisible = emptyStateObserved
                    resultsViewModel.setLearnerDetail(bean)
                    binding.setResult(bean.results[0])
                    LogUtil.logLong(logTag,
                        "viewModel.markResultLearnerDetailBean = " + resultsViewModel.learnerDetailValue)
                }
            }
            Status.ERROR -> {
                hideProgressDialogOnUi()
                showMessage(it.info)
            }
        }
    }

    /**
     * Opens the session evaluation screen with the class sessions, the learner's session statuses
     * and whether edit mode is on. A missing session list is passed as an empty list.
     */
    private fun showSessionEvalDialog() {
        activity?.let { parent ->
            val fragMan = parent.supportFragmentManager
            val detailSessions = resultsViewModel.classDetailValue?.sessionList
            // Entries with a null status are dropped, so {s1→X, s2→null} becomes {s1→X}. With no
            // learner detail the map passed on is null.
            val collSessions = resultsViewModel.learnerDetailValue?.results?.get(0)?.overallSessionStatusMap?.mapNotNull { (key, status) -> status?.let { key to it } }?.toMap()
            val dialogFrag = SessionEvalFragment.create(detailSessions.orEmpty(), collSessions , (resultsViewModel.readyState.value == true))
            FragmentUtils.replaceFragmentWithDefaultBackStack(fragMan, dialogFrag)
        }
    }

    /**
     * Opens CancelRegistrationFragment for the current learner detail with this fragment as
     * target. It makes the activity's savedSearchesWrap container visible before placing the
     * fragment in it. Throws if fragmentManager is null.
     */
    private fun onAddSessionClick(button: View) {
        val frag = CancelRegistrationFragment.newInstance(resultsViewModel.learnerDetailValue)
        frag.setTargetFragment(this,0)
        val fragMan = fragmentManager
        activity?.findViewById<View>(R.id.savedSearchesWrap)?.visibility = View.VISIBLE
        FragmentUtils.replaceFragmentWithBackStack(R.id.savedSearchesWrap, fragMan!!,frag)
    }

    /**
     * The picked completion text goes into nameText, and submitResult later maps that text back to
     * a status code.
     */
    private fun onCompletionStatusClick(view:View) {
        context?.let {
            showStatusPicker(it, binding.nameText, true)
        }
    }
    /**
     * Published classes open the session evaluation screen. Otherwise the session status picker
     * writes into actionsLabel and rewrites activityValues.
     */
    private fun onSessionResultClick(view:View) {
        context?.let {
            if (resultsViewModel.isClassPublished()) {
                showSessionEvalDialog()
            } else {
                showStatusPicker(it, binding.actionsLabel, false)
            }
        }
    }
    private fun onSessionEvalClick(view:View) {
        activity?.let { parent->
            val fragMan = parent.supportFragmentManager
            val detailSessions = resultsViewModel.classDetailValue?.sessionList
            val sessionFlagsMap = resultsViewModel.learnerDetailValue?.results?.get(0)?.attendanceMap
            // Passes the class sessions and the learner's attendanceMap. Either may be null when
            // the detail has not loaded.
            val frag = SessionCheckFragment.create(detailSessions, sessionFlagsMap)
            frag.setTargetFragment(this,0)
            FragmentUtils.replaceFragmentWithDefaultBackStack(fragMan, frag)
        }
    }

    private fun registerSessionEvalListener() {
        activity?.let { parent->
            val fragMan = parent.supportFragmentManager
            // Registered from onActivityCreated for published classes only. It is bound to this
            // fragment's lifecycle, so results stop arriving once the fragment is gone.
            fragMan.setFragmentResultListener("session_eval_result", this) { key, result ->
                onSessionEvalResult(key, result)
            }
        }
    }
    /**
     * Parses the SESSION_STATUS_MAP JSON string into a Map<String, Int> and replaces
     * activityValues with a mutable copy. For example, {"a1":2} gives activityValues {a1=2}. When
     * the key is absent, nothing changes.
     */
    private fun onSessionEvalResult(key: String, result: Bundle) {
        val sessionStatusStr = result.getString("SESSION_STATUS_MAP")
        if (sessionStatusStr != null) {
            val moshi = JsonParser.moshi
            val sessionStatusReader = JsonReader.of(Buffer().writeUtf8(sessionStatusStr))
            var pSessionMap: Map<*, *>? = null
            try {
                // Resolves the adapter in the same way as the parsing in
                // handleMarkResultsResponse.
                val oType = object : TypeToken<Map<String, Int>>() {}.type
                val sessionStatusHandler =
                    if (oType is ParameterizedType) {
                        val oTypeParam = oType
                        if (oTypeParam.actualTypeArguments.size == 1) {
                            // single type argument
                            val paramType = oTypeParam.actualTypeArguments.first()
                            val pTypeFinal =
                                when (paramType) {
                                    is WildcardType -> paramType.upperBounds.first()
                                    else -> paramType
                                }

                            moshi.adapter<Map<*, *>>(Types.newParameterizedType(Map::class.java, pTypeFinal))
                        } else {
                            // key and value type arguments
                            var pType1 = oTypeParam.actualTypeArguments[0]
                            var pType2 = oTypeParam.actualTypeArguments[1]

                            if (pType1 is WildcardType) {
                                pType1 = pType1.upperBounds.first()
                            }
                            if (pType2 is WildcardType) {
                                pType2 = pType2.upperBounds.first()
                            }
                            moshi.adapter<Map<*, *>>(Types.newParameterizedType(Map::class.java, pType1, pType2))
                        }
                    } else {
                        moshi.adapter(Map::class.java)
                    }
                pSessionMap = sessionStatusHandler.nullSafe().fromJson(sessionStatusReader) ?: throw JsonDataException()
            } catch (e: JsonDataException) {
                e.printStackTrace()
            } catch (e: Exception) {
            }
            // an unparseable result leaves an empty status map
            @Suppress("UNCHECKED_CAST")
            val sessionMap = (pSessionMap ?: mutableMapOf<String, Int>()) as Map<String, Int>
            // This is a replacement, not a merge, so any earlier picks are discarded. The copy is
            // mutable because onStatusPicked clears and writes this map.
            resultsViewModel.activityValues = sessionMap.toMutableMap()
        }
    }

    /**
     * Builds a single-choice dialog whose bold custom title and entry array depend on
     * completionStatus. It preselects the entry equal to the label's current text, or index 0 when
     * none matches.
     */
    private fun showStatusPicker(ctx:Context, textView: AppCompatTextView, completionStatus:Boolean) {
        val builder = AlertDialog.Builder(ctx)

        val titleTextView = AppCompatTextView(ctx)
        titleTextView.textSize = 22f
        titleTextView.typeface = Typeface.DEFAULT_BOLD
        titleTextView.setPadding(30, 30, 0, 0)
        titleTextView.gravity = Gravity.CENTER_VERTICAL

        titleTextView.text =
                if (completionStatus)
                    AppContext.resources.getString(R.string.completionStatus)
                else
                    AppContext.resources.getString(R.string.session_status)
        builder.setCustomTitle(titleTextView)

        val statusList =
            if (completionStatus) AppContext.resources.getStringArray(R.array.mark_results_entries)
            else AppContext.resources.getStringArray(R.array.attendance_stats_entries2)
        // preselect the first entry matching the current text
        var sel = 0
        for (i in statusList.indices) {
            if (statusList[i] == textView.text) {
                sel = i
                break
            }
        }
        // Tapping an entry picks it at once. onStatusPicked dismisses the dialog, so there is no
        // confirm button.
        builder.setSingleChoiceItems(statusList, sel) { dialog, selection ->
            onStatusPicked(textView,statusList,completionStatus,dialog,selection)
        }
        val dialog = builder.create()
        dialog.show()
        ThemeUtil.styleAlertDialog(dialog)
    }

    /**
     * A completion pick only changes the label text. A session pick also rewrites activityValues.
     */
    private fun onStatusPicked(textView:AppCompatTextView, statusList: Array<out String>, completionStatus:Boolean,dialog:DialogInterface,which:Int) {
        dialog.dismiss()
        textView.text = statusList[which]
        if (!completionStatus) {
            // Clearing first leaves one entry, keyed by the first session's assignmentId. With no
            // sessions nothing is stored. A name missing from nameToCode stores nothing.
            resultsViewModel.activityValues.clear()
            // the picked status is stored for the first session of the class
            resultsViewModel.classDetailValue?.sessionList
                ?.firstOrNull()?.assignmentId
                ?.let {
                    StatusLookup.nameToCode[statusList[which]]?.let { code -> resultsViewModel.activityValues[it] = code }
                }
        }
    }

    /**
     * Returns early when readyState already equals editMode. A null readyState with editMode false
     * still runs the view-mode branch, because null does not equal false. Edit mode shows SUBMIT,
     * highlights the menu and adds picker drawables to both labels. View mode removes them, except
     * that a published class keeps the picker drawable on actionsLabel.
     */
    private fun setEditMode(editMode: Boolean) {
        if (resultsViewModel.readyState.value == editMode) { return }   // no change
        resultsViewModel.readyState.value = editMode
        optionsMenu?.findItem(R.id.action_submit)?.isVisible = editMode
        optionsMenu?.findItem(R.id.action_edit)?.isVisible = !editMode
        if (editMode) {
            selectMenuItem(R.drawable.menu_item_bg)
            val editModeMsg = AppContext.resources.getString(R.string.edit_mode)
            showSnackbarMessage(editModeMsg,true)

            binding.attendanceLabel.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_select_more_control, 0)
            binding.actionsLabel.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_select_more_control, 0)
        } else {
            resetActivityLayout()
            val viewMode = AppContext.resources.getString(R.string.view_mode)
            showSnackbarMessage(viewMode,true)
            binding.executePendingBindings()
            binding.attendanceLabel.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, 0, 0)
            // published classes keep the picker drawable on the session result
            if (resultsViewModel.isClassPublished()) {
                binding.actionsLabel.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_select_more_control, 0)
            } else {
                binding.actionsLabel.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0, 0)
            }
        }
    }

    /**
     * The false return goes with the switch back to view mode. Outside edit mode the base class
     * decides.
     */
    override fun shouldHandleBack(): Boolean {
        // EditMode back-press should be trapped once to un-edit
        return if (resultsViewModel.readyState.value == true) {
            setEditMode(false)
            false
        } else {
            super.shouldHandleBack()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_submit -> {
                submitResult()
                true
            }
            R.id.action_edit -> {
                setEditMode(true)
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }


    /**
     * The view model comes from the target fragment, and viewModelFactory must already be set.
     * With no target fragment and no earlier view model, the first readyState read throws.
     * Everything below, including the options menu, depends on resultsViewModel being set first.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewMode = AppContext.resources.getString(R.string.view_mode)
        showSnackbarMessage(viewMode, true)

        targetFragment?.let {
            if (!(::resultsViewModel.isInitialized)) {
                resultsViewModel = it.getViewModel(viewModelFactory, ResultsListViewModel::class.java)
                binding.setViewModel(resultsViewModel)
            }
        }
        // Restores the menu highlight when the screen comes back while still in edit mode.
        if (resultsViewModel.readyState.value == true) selectMenuItem(R.drawable.menu_item_bg)
        // With null arguments pos is -1 and the filteredItems lookup throws. With arguments but no
        // key, getInt gives 0.
        val pos: Int = arguments?.getInt(LEARNER_POSITION_KEY) ?: -1
        if (!viewDestroyed) {
            result = resultsViewModel.filteredItems[pos]
            val offId = result.offeringId?.id!!
            val resId = result.id?.id!!
            resultsViewModel.fetchLearnerDetail(offId,resId).observe(this, resultsObserver)
            // The evaluation section is shown only when evaluations are enabled in the app shell
            // configuration.
            binding.contentLayout.visibility =
                if (AppshellConfiguration.instance.funcBean.isEvaluationsEnabled())
                    View.VISIBLE
                else
                    View.GONE

            binding.subtitle.setOnClickListener {
                onAddSessionClick(it)
            }
            binding.detailsLayout.setOnClickListener {
                onCompletionStatusClick(it)
            }
            binding.actionsLayout.setOnClickListener {
                onSessionResultClick(it)
            }
            binding.attendanceLayout.setOnClickListener{
                onSessionEvalClick(it)
            }
            // Published classes show the picker drawable from the start, which matches the
            // view-mode branch of setEditMode.
            if (resultsViewModel.isClassPublished()) {
                binding.actionsLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_select_more_control, 0)
            }
            if (resultsViewModel.isClassPublished()) {
                registerSessionEvalListener()
            }
        }
    }

    /**
     * Only RESULT_OK is handled. Request 34 carries a SESSION_LIST JSON string, and request 73 is
     * forwarded to the target fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                34 -> {
                    data?.getStringExtra("SESSION_LIST")?.let { sessionListBeanJson ->
                        val checkedList = JsonParser.fromJsonList(SessionBean::class, sessionListBeanJson)
                        val editedSessions = StringBuilder()
                        // collect the edited sessions as attendance entries in minutes
                        checkedList?.forEach { kcoreSession ->
                            if (kcoreSession.editMode) {
                                // Worked example: enteredHours 1 and enteredMins 30 give 90. With
                                // assignmentId A7 this appends ,"A7": ["java.math.BigDecimal",90],
                                // and each appended part starts with a comma.
                                val totalMinutes = kcoreSession.enteredHours * 60 + kcoreSession.enteredMins
                                editedSessions.append(String.format(",\"%s\": [\"java.math.BigDecimal\",%s]",
                                        kcoreSession.assignmentId, totalMinutes))
                            }
                        }
                        // When no session was edited, attendanceData keeps its previous value.
                        if (!TextUtils.isEmpty(editedSessions)) {
                            resultsViewModel.attendanceData = editedSessions.toString()
                        }
                        // The format gets the edited count and then the total count. For example,
                        // 2 of 5 sessions edited fills added_suffix with 2 and 5. Both counts are
                        // null when the list fails to parse.
                        binding.attendanceLabel.text =
                                String.format(AppContext.resources.getString(R.string.added_suffix),checkedList?.filter{it.editMode}?.size, checkedList?.size)
                    }
                }
                73 -> {
                    // Forwards the same request code to the target fragment, then runs pending
                    // transactions on the activity's fragment manager.
                    targetFragment?.onActivityResult(requestCode,Activity.RESULT_OK,null)
                    activity?.supportFragmentManager?.let {
                        FragmentUtils.executePendingTransactions(it)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu would not run, and optionsMenu would stay null.
        setHasOptionsMenu(true)
    }

    /**
     * Rebuilds the menu from submit_menu on each call. A null readyState counts as view mode, so
     * SUBMIT is hidden and EDIT is shown. The menu is kept so that setEditMode and the detail
     * handler can toggle its items later.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.clear()
        inflater.inflate(R.menu.submit_menu, menu)

        menu.findItem(R.id.action_submit)?.let {
            it.isVisible = resultsViewModel.readyState.value ?: false
        }
        menu.findItem(R.id.action_edit)?.let {
            it.isVisible = resultsViewModel.readyState.value?.not() ?: true
        }
        optionsMenu = menu
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        // When viewDestroyed is true, no new inflate happens and the root of the binding already
        // held is returned.
        if (!viewDestroyed) {
            binding = DataBindingUtil.inflate(inflater,R.layout.mark_results_learner_detail_inst_desk,container,false)
            // the fragment itself is the binding's lifecycle owner
            binding.lifecycleOwner = this
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Coming back while in edit mode applies resetActivityLayout again.
        if (resultsViewModel.readyState.value == true) resetActivityLayout()
    }
}
