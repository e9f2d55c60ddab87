/*
 * Shows a form for setting a completion status, a score and a note on the learners picked on an
 * earlier screen, and sends them to the server. onCreateView inflates the binding;
 * onActivityCreated fills the title from the counts in the arguments, gets the
 * ResultsListViewModel from the target fragment's scope and wires the row clicks. Those clicks
 * open a status picker dialog or push a session screen, whose answers come back through a fragment
 * result listener or onActivityResult and are stored on the view model. The save action builds the
 * request JSON through the view model and submits it. handleMarkResultsStatus then passes the
 * outcome to the target fragment under request code 34.
 */
package app.attendance2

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
import app.tracking.ScreenContract
import app.base.BaseFragment
import app.binding2.EditableFieldsBinding
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper2
import app.json2.JsonParser
import app.json2.TypeToken
import app.status.StatusLookup
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.garrinix.R
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.admin.instructor.instructorClassDetail.data.SessionBean
import com.garrinix.screens.admin.instructor.result.markResults.data.MarkResultsLearnerDetailBean
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LogUtil
import com.garrinix.util.ThemeUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonDataException
import resultslist.ResultsListViewModel
import okio.Buffer
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * The view model is shared with the target fragment, so the selected learners and the session data
 * written here are the ones the calling screen sees.
 */
class MarkResultsFragment : BaseFragment(), ScreenContract {
    /**
     * Log tag used when the submit response is logged.
     */
    private val tag: String = "MarkResFrag"

    /**
     * Argument key, written in newInstance and read back in onActivityCreated.
     */
    private val selectedCountKey: String = "SEL_COUNT"

    private val totalCountKey: String = "TOTAL_COUNT"

    /**
     * Set in onCreateView; every view access below goes through it.
     */
    private lateinit var binding : EditableFieldsBinding

    /**
     * Assigned only in onActivityCreated, and only when a target fragment exists.
     */
    private lateinit var resultsViewModel: ResultsListViewModel

    /**
     * Must be set before onActivityCreated runs, because the view model is created from it there.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The status code comes from looking up the picker's displayed name in
     * StatusLookup.nameToCode, so an unknown name gives null. The score text and the note text are
     * passed on unchanged.
     */
    private fun submitMarkResults() {
        val selectedMemberList = resultsViewModel.selectedItems
        val statusTypes = StatusLookup.nameToCode

        val selectdStatusCode = statusTypes[binding.titleView.text.toString()]
        val scoreText = binding.secondInput.text.toString()

        val attendanceDataStr = resultsViewModel.buildRegistrationJson(selectedMemberList,
                selectdStatusCode,
                scoreText,
                binding.firstInput.text.toString(),
                StatusLookup.enabled)
        // buildRegistrationJson returns "1" when no field differs from the learners' current
        // values, and then no request is made.
        val nothingHasChanged = "1" == attendanceDataStr
        if (!nothingHasChanged) {
            // The !! throws if the class detail or its id has not been loaded.
            val classId = resultsViewModel.classDetailValue?.classId!!
            // The LiveData is observed with this fragment as owner, so updates stop once the
            // fragment's lifecycle ends.
            resultsViewModel.submitResults(classId, attendanceDataStr).observe(this, Observer { resource -> handleMarkResultsStatus(resource) })
        } else {
            val messageStr = AppContext.getResources().getString(R.string.nothing_has_changed_message)
            // The snackbar is attached to the activity's content root rather than this fragment's
            // view.
            val view: View = requireActivity().findViewById(android.R.id.content)
            SnackbarHelper2.show(BaseTransientBottomBar.LENGTH_LONG, messageStr, view)
        }
    }

    /**
     * Handles each state of the submit request. On success it clears the shared view model state,
     * parses the response body as a map and reports back to the target fragment.
     */
    private fun handleMarkResultsStatus(resource: Resource2<*>) {
        when (resource.state) {
            Status.SUCCESS -> {
                resultsViewModel.clearState()
                hideProgressDialogOnUi()
                LogUtil.logLong(tag, "markResults Success = ${resource.value}")
                val moshi: Moshi = JsonParser.getMoshi()
                // A null body becomes an empty string, which cannot be read as JSON, so parsed
                // ends up null.
                val json: String = resource.value as String? ?: ""
                val reader: JsonReader = JsonReader.of(Buffer().writeUtf8(json))
                val parsed: Any? = try {
                    // Resolve the map's type arguments, unwrapping wildcards, for the adapter
                    val type: Type? = StatusMapType().type
                    // With one type argument, that argument becomes the map's only parameter. With
                    // two, they become key and value. A wildcard such as "? extends String" is
                    // replaced by its first upper bound, String.
                    val adapter: JsonAdapter<*> = if (type is ParameterizedType) {
                        if (type.actualTypeArguments.size == 1) {
                            var argumentType: Type = type.actualTypeArguments.first()
                            if (argumentType is WildcardType) {
                                argumentType = argumentType.upperBounds.first()
                            }
                            moshi.adapter<Any>(Types.newParameterizedType(Map::class.java, argumentType))
                        } else {
                            var keyType: Type = type.actualTypeArguments[0]
                            var valueType: Type = type.actualTypeArguments[1]
                            if (keyType is WildcardType) {
                                keyType = keyType.upperBounds.first()
                            }
                            if (valueType is WildcardType) {
                                valueType = valueType.upperBounds.first()
                            }
                            moshi.adapter<Any>(Types.newParameterizedType(Map::class.java, keyType, valueType))
                        }
                    } else {
                        // When the token gives no parameterized type, a raw Map adapter is used
                        // instead.
                        moshi.adapter(Map::class.java)
                    }
                    // A null result from fromJson is turned into JsonDataException so it ends up
                    // in the same place as any other failure. Every failure leaves parsed as null.
                    adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
                } catch (e: JsonDataException) {
                    e.printStackTrace()
                    null
                } catch (e: Exception) {
                    null
                }
                @Suppress("UNCHECKED_CAST")
                val statusMap = parsed as Map<String, String>?
                val result: Intent? = statusMap?.takeIf { it.size > 1 }?.let { statusMap ->
                    Intent().putExtra("35", statusMap[statusMap.keys.elementAt(1)])
                }
                // The target fragment is told RESULT_OK under request code 34 even when the Intent
                // is null.
                targetFragment?.onActivityResult(34, Activity.RESULT_OK, result)
                // Pending fragment transactions run at once, so the fragment manager's state is
                // settled before control returns.
                activity?.let { act ->
                    FragmentUtils.executePendingTransactions(act.supportFragmentManager)
                }
            }
            Status.LOADING -> {
                // Shown while the request is running; both other states hide it again.
                showDefaultProgress()
            }
            Status.ERROR -> {
                hideProgressDialogOnUi()
                // The error text from the resource is shown to the user.
                showNotification(resource.info, null)
            }
        }
    }

    /**
     * The chosen name lands in titleView, and submitMarkResults later turns it back into a status
     * code.
     */
    private fun onCompletionClick(view: View) {
        context?.let { context -> showStatusPicker(context, binding.titleView, true) }
    }

    /**
     * For a published class, a per-session screen opens instead of the single status picker.
     */
    private fun onSessionStatusClick(v: View?) {
        context?.let { context ->
            if(resultsViewModel.isClassPublished()) {
                activity?.supportFragmentManager?.let { fm ->
                    val sessionList = resultsViewModel.classDetailValue?.sessionList
                    // The session statuses come from the first learner result only. Entries whose
                    // status is null are dropped before the map is passed on.
                    val sessionStatusMap: Map<String, MarkResultsLearnerDetailBean.Result.OverallSessionStatus>? = resultsViewModel.learnerDetailValue?.results?.get(0)?.overallSessionStatusMap?.mapNotNull { (key, status) -> status?.let { key to it } }?.toMap()
                    FragmentUtils.replaceFragmentWithDefaultBackStack(fm, SessionEvalFragment.create(sessionList.orEmpty(), sessionStatusMap))
                }
            } else {
                // For an unpublished class, a single session status is picked and written to
                // fifthLabel.
                showStatusPicker(context, binding.fifthLabel, false)
            }
        }
    }

    private fun onEvalResultClick(view: View) {
        activity?.supportFragmentManager?.let { fm ->
            val sessionList = resultsViewModel.classDetailValue?.sessionList
            // This fragment is set as the target, so the pushed screen can call this fragment's
            // onActivityResult.
            val evalFragment = SessionCheckFragment.create(sessionList)
            evalFragment.setTargetFragment(this@MarkResultsFragment, 0)
            FragmentUtils.replaceFragmentWithDefaultBackStack(fm, evalFragment)
        }
    }

    private fun registerSessionEvalListener() {
        // Listens on the activity's fragment manager for key "session_eval_result". The listener
        // is tied to this fragment's lifecycle.
        activity?.supportFragmentManager?.setFragmentResultListener("session_eval_result", this) { requestKey, result ->
            onSessionStatusMapResult(requestKey, result)
        }
    }

    /**
     * Does nothing when the bundle has no "SESSION_STATUS_MAP" string. Otherwise it parses that
     * JSON into a map of strings to ints and uses it to replace the view model's activityValues.
     */
    private fun onSessionStatusMapResult(requestKey: String, result: Bundle) {
        result.getString("SESSION_STATUS_MAP")?.let { statusMapJson ->
            val moshi: Moshi = JsonParser.getMoshi()
            val reader: JsonReader = JsonReader.of(Buffer().writeUtf8(statusMapJson))
            val parsed: Any? = try {
                // Resolve the map's type arguments, unwrapping wildcards, for the adapter
                val type: Type? = SessionCountMapType().type
                val adapter: JsonAdapter<*> = if (type is ParameterizedType) {
                    if (type.actualTypeArguments.size == 1) {
                        var argumentType: Type = type.actualTypeArguments.first()
                        if (argumentType is WildcardType) {
                            argumentType = argumentType.upperBounds.first()
                        }
                        moshi.adapter<Any>(Types.newParameterizedType(Map::class.java, argumentType))
                    } else {
                        var keyType: Type = type.actualTypeArguments[0]
                        var valueType: Type = type.actualTypeArguments[1]
                        if (keyType is WildcardType) {
                            keyType = keyType.upperBounds.first()
                        }
                        if (valueType is WildcardType) {
                            valueType = valueType.upperBounds.first()
                        }
                        moshi.adapter<Any>(Types.newParameterizedType(Map::class.java, keyType, valueType))
                    }
                } else {
                    moshi.adapter(Map::class.java)
                }
                adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
            } catch (e: JsonDataException) {
                e.printStackTrace()
                null
            } catch (e: Exception) {
                null
            }
            @Suppress("UNCHECKED_CAST")
            val statusMap: Map<String, Int> = (parsed as Map<String, Int>?) ?: mutableMapOf()
            resultsViewModel.activityValues = statusMap.toMutableMap()
        }
    }

    /**
     * Builds a single-choice dialog over either the completion or the session status names. The
     * choice is written into textView.
     */
    private fun showStatusPicker(context: Context, textView: AppCompatTextView, isCompletionStatus: Boolean) {
        val builder = AlertDialog.Builder(context)
        val customTitleTextView = AppCompatTextView(context)
        customTitleTextView.setTextSize(22.0f)
        customTitleTextView.setTypeface(Typeface.DEFAULT_BOLD)
        customTitleTextView.setPadding(30, 30, 0, 0)
        customTitleTextView.setGravity(Gravity.CENTER_VERTICAL)
        customTitleTextView.setText(if (isCompletionStatus) AppContext.getResources().getString(R.string.completion_status) else AppContext.getResources().getString(R.string.session_status))
        builder.setCustomTitle(customTitleTextView)

        // Get string array
        val items = if (isCompletionStatus) AppContext.getResources().getStringArray(R.array.match_status_types)
        else AppContext.getResources().getStringArray(R.array.session_status_types)

        // Set select item
        var checkedItem = 0
        // The item whose text equals the view's current text is pre-checked. If no item matches,
        // the first item is pre-checked.
        for (i in items.indices) {
            if (items[i] == textView.text) {
                checkedItem = i
                break
            }
        }
        builder.setSingleChoiceItems(items, checkedItem) { dialogInterface, which -> onStatusPicked(textView, items, isCompletionStatus, dialogInterface, which) }

        // Create alert
        val pickerAlert = builder.create()
        pickerAlert.show()
        // Styling is applied after show(), because the dialog's views are created only at that
        // point.
        ThemeUtil.styleAlertDialog(pickerAlert)
    }

    /**
     * A session status pick leaves activityValues with at most one entry. Its key is the first
     * session's assignmentId and its value is the chosen status's code. With no sessions, or a
     * name that has no code, the map stays empty.
     */
    private fun onStatusPicked(textView: AppCompatTextView, statusTypes: Array<String>, isCompletion: Boolean, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        textView.text = statusTypes[which]
        if(!isCompletion) {
            // Replace session status map entries with chosen status
            resultsViewModel.activityValues.clear()
            resultsViewModel.classDetailValue?.sessionList?.get(0)?.assignmentId?.let { assignmentId ->
                StatusLookup.nameToCode[statusTypes[which]]?.let { resultsViewModel.activityValues[assignmentId] = it }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the save action is handled here; every other item goes to the superclass.
        if (item.itemId == R.id.save_action) {
            submitMarkResults()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        showSnackbarMessage(AppContext.getResources().getString(R.string.if_you_move_the_learner_or), true)
        selectMenuItem(R.drawable.ic_close)
        // getShort gives 0 for a missing key, and null comes only when the arguments bundle itself
        // is null.
        val selectedCount: Short? = arguments?.getShort(selectedCountKey)
        val totalCount: Short? = arguments?.getShort(totalCountKey)
        // Both counts are formatted into the title in that order. For example, 3 and 10 fill the
        // first and second placeholders.
        val labelStr = String.format(AppContext.getResources().getString(R.string.mark_results_title), selectedCount, totalCount)
        binding.firstLabel.setText(labelStr)
        if (!viewDestroyed) {
            val showNote = AppshellConfiguration.getInstance().getFuncBean().isNotesEnabled
            binding.footerLabel.setVisibility(if (showNote) View.VISIBLE else View.GONE)
            // When StatusLookup.enabled is false, both inputs show a dash and cannot be edited.
            // Otherwise their second and third labels are hidden.
            if (!StatusLookup.enabled) {
                binding.secondInput.setText(AppContext.getResources().getString(R.string.dash_string))
                binding.secondInput.setGravity(Gravity.END)
                binding.secondInput.setEnabled(false)
                binding.firstInput.setText(AppContext.getResources().getString(R.string.dash_string))
                binding.firstInput.setGravity(Gravity.END)
                binding.firstInput.setEnabled(false)
            } else {
                binding.thirdLabel.setVisibility(View.GONE)
                binding.secondLabel.setVisibility(View.GONE)
            }
            // The view model is scoped to the target fragment rather than to this one, and it is
            // created only if it is not already set.
            targetFragment?.let { fragment ->
                if (!this@MarkResultsFragment::resultsViewModel.isInitialized) {
                    resultsViewModel = SabaViewModelProviders.getViewModel(fragment, viewModelFactory, ResultsListViewModel::class.java)
                }
            }

            binding.firstRow.setOnClickListener { v -> onCompletionClick(v) }
            binding.sixthRow.setOnClickListener { v -> onSessionStatusClick(v) }
            binding.thirdRow.setOnClickListener { v -> onEvalResultClick(v) }
            // The listener is needed only for published classes, because only then does
            // onSessionStatusClick open the screen that answers it.
            if(resultsViewModel.isClassPublished()) {
                registerSessionEvalListener()
            }
        }
    }

    /**
     * Acts only on RESULT_OK with request code 34. It reads the "SESSION_LIST" JSON into sessions
     * and rebuilds the attendance fragment from them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            // Nothing to do
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        if(requestCode != 34) {
            // Incorrect call back
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        if(data != null) {
            val evalResultsList = data.getStringExtra("SESSION_LIST")
            if(evalResultsList != null) {
                val eattendlist: List<SessionBean>? = JsonParser.fromJsonList(SessionBean::class, evalResultsList)
                val attendanceData = StringBuilder()
                eattendlist?.forEach { session ->
                    if (session.editMode) {
                        // Each session in edit mode adds a fragment that starts with a comma,
                        // mapping its assignmentId to a BigDecimal of total minutes. For example,
                        // 1 hour and 30 minutes gives 1*60+30 = 90.
                        val sesJson = String.format(",\"%s\": [\"java.math.BigDecimal\",%s]", session.assignmentId, session.enteredHours * 60 + session.enteredMins)
                        attendanceData.append(sesJson)
                    }
                }
                // When no session is in edit mode, the previous attendanceData on the view model
                // is kept.
                if(!TextUtils.isEmpty(attendanceData)) {
                    resultsViewModel.attendanceData = attendanceData.toString()
                }
                // The label shows how many sessions are in edit mode out of the total.
                val evaluationsCompletedStr = String.format(AppContext.getResources().getString(R.string.evaluation_cmpleted_status),
                        eattendlist?.count { it.editMode },
                        eattendlist?.count())
                binding.fourthLabel.setText(evaluationsCompletedStr)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDetach() {
        super.onDetach()
        // Undoes this screen's changes to the activity layout.
        resetActivityLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu would not be called, and the save action would never
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The menu is cleared first so that only the save menu shows. Its profile item, if
        // present, is hidden.
        menu.clear()
        inflater.inflate(R.menu.save_item, menu)
        val item = menu.findItem(R.id.profile_action)
        item?.setVisible(false)
    }

    /**
     * Type token that the response parser in handleMarkResultsStatus reads its type arguments
     * from.
     */
    class StatusMapType : TypeToken<Map<String, String>>()

    /**
     * Type token for the session count map parsed in onSessionStatusMapResult.
     */
    class SessionCountMapType : TypeToken<Map<String, Int>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        /**
         * When viewDestroyed is set, no new layout is inflated, and the root of the earlier
         * binding is returned.
         */
        if (!viewDestroyed) {
            binding = DataBindingUtil.inflate(inflater, R.layout.mark_results_inst_desk, container, false)
            binding.setLifecycleOwner(this@MarkResultsFragment)
        }
        return binding.root
    }

    companion object {
        /**
         * The counts are stored as shorts under the argument keys that onActivityCreated reads.
         */
        fun newInstance(selectedCount: Short, totalCount: Short): MarkResultsFragment {
            val fragment = MarkResultsFragment()
            val bundle = Bundle()
            bundle.putShort(fragment.selectedCountKey, selectedCount)
            bundle.putShort(fragment.totalCountKey, totalCount)
            fragment.arguments = bundle
            return fragment
        }
    }
}
