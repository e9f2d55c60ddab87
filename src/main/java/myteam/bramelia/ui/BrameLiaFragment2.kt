/*
 * Shows a searchable list of learning items for one team member, with sort and type filters, and
 * then opens either a summary screen or an assignment screen. Search text goes into the view
 * model's searchQuery. Its searchResults come back through learningObserver, which stores the
 * LearningBean and fills the adapter. Filters make a round trip through a bottom sheet. Keys 100
 * and 300 of configValues become labels under filter ids 3 and 6, and the fragment result turns
 * those labels back into ids. The action button has two paths: the dashboard flow serializes a
 * SuccessFailureBean, and the other flow waits until every team-member request counted in
 * pendingRequests has replied before it serializes the LearningBean.
 */
package myteam.bramelia.ui

import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.accessibility.AccessibilityUtil
import app.base.SensorOrientationFragment
import app.binding2.ContentBinding2
import app.balloon.ActionCallback
import app.core.AppExecutors
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.core.setOnDrawableEndClick
import app.filter.ui.GenericFilterBottomSheet
import app.json2.JsonParser
import app.json2.TypeToken
import app.myteam.filter.LearningSearchViewModel
import app.myteam.filter.TeamOrderFilter
import app.api.TeamPlanCountRequest
import app.recycler.FragmentHolderProvider
import app.response.TeamMemberHandler
import app.tracking.ScreenContract
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.filter.beans.FilterBeanRight
import com.garrinix.screens.myteam.bramelia.data.LearningBean
import com.garrinix.screens.myteam.bramelia.data.SuccessFailureBean
import com.garrinix.spc.R
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.SecurePrefs
import com.garrinix.util.ThemeUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import javax.inject.Inject

class BrameLiaFragment2 : SensorOrientationFragment(true), ScreenContract {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var appExecutors: AppExecutors


    /**
     * Built on first access, so viewModelFactory must be injected before onViewCreated, whose
     * setupAdapter call is the first code that reads it.
     */
    private val viewModel by lazy {
        SabaViewModelProviders.getViewModel(this, viewModelFactory, LearningSearchViewModel::class.java)
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so each binding!! is valid only between
     * those calls. The observers that use it are tied to viewLifecycleOwner.
     */
    private var binding: app.binding2.ContentBinding2? = null
    /**
     * A single lazy instance is used both to inflate the layout and to build the list adapter.
     */
    private val dataBindingComponent: DataBindingComponent by lazy {
        FragmentHolderProvider(this)
    }

    /**
     * Counts team-member requests that have not yet replied. loadTeamMembers adds 1 or 2, each
     * reply with arg1 96 or 97 subtracts 1, and the retry alert resets it to 0. Example: with
     * alternate manager access on it reaches 2, and submitLearningAssignment waits until both
     * replies bring it back to 0.
     */
    private var pendingRequests = 0
    /**
     * Becomes true only when the action button is pressed outside the dashboard flow.
     * submitLearningAssignment returns at once while it is false, so request replies on their own
     * never navigate.
     */
    private var pendingLearningLoad = false

    /**
     * Only SUCCESS does any work. LOADING and ERROR leave the list and title unchanged.
     */
    private val learningObserver = Observer<app.core.Resource2<LearningBean>> { resource ->
        when (resource.state) {
            Status.LOADING -> { }
            Status.SUCCESS -> {
                val responseData = resource.value
                if (responseData != null) {
                    viewModel.learningBean.value = responseData
                    // The old list is cleared first, so a response whose results are null leaves
                    // the list empty instead of still showing the previous search.
                    selectLearningAdapter.submitList(null)
                    val resultsList = responseData.results
                    if (resultsList != null) {
                        selectLearningAdapter.submitList(resultsList)
                    }

                    // Check if the list is empty and show message
                    if (responseData.results.isNullOrEmpty()) {
                        binding!!.titleText.text = AppContext.getContext().getString(R.string.screen_assign_learning_empty_error)
                    }
                }
            }

            Status.ERROR -> { }
        }
    }

    /**
     * Attached only from the action button in the dashboard flow. It drives the progress dialog
     * and sends a successful payload on to sendSelectionResult.
     */
    private val teamListObserver = Observer<Resource2<String?>> { resource ->
        when (resource.state) {
            Status.LOADING -> showDefaultProgress()
            Status.SUCCESS -> {
                hideProgressDialogOnUi()
                val rawJsonResponse = resource.value
                if (rawJsonResponse != null) {
                    // Removes the "list" marker and collapses doubled brackets everywhere in the
                    // string. Example: ["list",[{"a":1}]] becomes [[{"a":1}]], then [{"a":1}]],
                    // then [{"a":1}].
                    val cleanedJson = rawJsonResponse
                        .replace("\"list\",", "")
                        .replace("[[", "[")
                        .replace("]]", "]")
                    sendSelectionResult(cleanedJson)
                }
            }

            Status.ERROR -> {
                hideProgressDialogOnUi()
                showMessage(resource.info)
            }
        }
    }

    /**
     * Assigned in setupAdapter, which onViewCreated calls before it observes searchResults, so
     * learningObserver never finds it uninitialized.
     */
    private lateinit var selectLearningAdapter: LearningListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showSnackbarMessage(AppContext.getContext().getString(R.string.ml_button_back), true)

        // Must run before searchResults is observed, because learningObserver submits lists to
        // this adapter.
        setupAdapter()

        AccessibilityUtil.announce(binding!!.root, AppContext.getContext().getString(R.string.ml_button_back))
        (baseActivity as SPCActivity).showTooltip()

        binding!!.setItem(viewModel)
        viewModel.searchResults.observe(viewLifecycleOwner, learningObserver)

        viewModel.employeeId = SecurePrefs.getInstance().getString("userId")

        // Reads the keys written by newInstance. The dashboard flag also chooses which path the
        // action button takes.
        arguments?.let { args ->
            viewModel.mandatorySelected = args.getBoolean("isDashboardBrameLiaFlow")
            viewModel.selectedTeamMemberId = args.getString("selectedTeamMemberId", "")
            viewModel.listId = args.getString("fullName", "")
        }

        // When no app callbacks are registered, currency and filterByCurrency keep the view
        // model's own values.
        AppshellConfiguration.getInstance().getAppCallbacks()?.let { appCallbacks ->
            viewModel.currency = appCallbacks.getDefaultCurrencyId()
            viewModel.filterByCurrency = appCallbacks.isPricingOn()
        }

        // These steps need both binding and the view model, so they run after both are set up
        // above.
        setupListeners()
        updateFilterIcon()
        registerPageResultListener()
        observeSearchText()
        setupViews()
    }

    /**
     * Returns true when the activity is gone or the parent class handled the message. arg1 1 shows
     * a retry alert, and arg1 96 or 97 counts one team-member reply.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (activity == null) return true
        if (super.handleMessage(msg)) return true

        when (msg.arg1) {
            1 -> {
                hideProgressDialogOnUi()
                showAlertDialog(AppContext.getContext().getString(R.string.screen_auth_alert_service_not_active), null) {
                    // The counter is reset before reloading, so it counts only the requests
                    // loadTeamMembers is about to add.
                    pendingRequests = 0
                    loadTeamMembers()
                }
            }


            // Each reply lowers the counter and retries submission, which goes on only after the
            // button was pressed and the count reaches 0.
            96, 97 -> {
                pendingRequests--
                submitLearningAssignment()
            }
        }
        return false
    }

    /**
     * The filter listener is tied to the fragment's own lifecycle, not the view's. Team members
     * load unless the dashboard flag is true, and they also load when there are no arguments at
     * all.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerFilterListener()
        val args = arguments
        if (args != null) {
            if (!args.getBoolean("isDashboardBrameLiaFlow")) {
                loadTeamMembers()
            }
        } else {
            loadTeamMembers()
        }
        resetToolbar()
    }

    /**
     * Inflates with the shared binding component. The binding's lifecycle owner is the fragment
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_learning, container, false, dataBindingComponent)
        binding!!.setLifecycleOwner(this)
        return binding!!.root
    }

    override fun onStop() {
        resetActivityState()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Runs the pending fragment transactions when the "myMePage" result
     * carries the "353" key.
     */
    private fun registerPageResultListener() {
        // Uses the host activity's fragment manager. The listener is tied to viewLifecycleOwner,
        // so it stops when the view is destroyed.
        val host = activity ?: return
        val fm = host.supportFragmentManager ?: return
        fm.setFragmentResultListener("myMePage", viewLifecycleOwner) { _, result ->
            if (result.containsKey("353")) {
                FragmentUtils.executePendingTransactions(fm)
            }
        }
    }

    /**
     * Asks before a new search replaces the current results while items are selected. Cancel
     * restores the filter values from pendingConfig and does not search, while OK runs the search
     * with the typed text.
     */
    private fun showConfirmDialog() {
        val alertDialog = AlertDialog.Builder(requireContext()).create()
        if (alertDialog.isShowing) return

        alertDialog.setTitle(AppContext.getContext().getString(R.string.screen_search_close_search_warning_title))
        alertDialog.setMessage(AppContext.getContext().getString(R.string.screen_search_close_search_warning_message))
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, AppContext.getContext().getString(R.string.ml_label_cancel)) { _, _ ->
            alertDialog.dismiss()

            val currentConfig = viewModel.configValues
            val nextConfig = viewModel.pendingConfig

            // Any key missing from pendingConfig falls back to the defaults: sort defaultSortId
            // and type 301.
            currentConfig[100] = nextConfig.getOrDefault(100, TeamOrderFilter.defaultSortId)
            currentConfig[300] = nextConfig.getOrDefault(300, 301)

            updateFilterIcon()
        }

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, AppContext.getContext().getString(R.string.ml_button_ok)) { _, _ ->
            alertDialog.dismiss()
            val searchString = binding!!.inputField.text.toString()
            viewModel.searchQuery.value = searchString
        }

        alertDialog.setCancelable(false)
        alertDialog.show()
        ThemeUtil.styleAlertDialog(alertDialog)
    }

    /**
     * The plain icon shows only when the sort is defaultSortId and the type is 301. Example:
     * default sort with type 302, or a missing key, shows ic_filter_selected.
     */
    private fun updateFilterIcon() {
        val currentOrder = viewModel.configValues[100]
        val currentType = viewModel.configValues[300]

        val isDefaultFilter = currentOrder == TeamOrderFilter.defaultSortId &&
                currentType == 301

        binding!!.iconView.setImageResource(
            if (isDefaultFilter) R.drawable.ic_filter
            else R.drawable.ic_filter_selected
        )
    }

    private fun setupViews() {
        binding!!.emptyState.progressBar.indeterminateTintList = ThemeUtil.primaryTint
        binding!!.emptyState.actionButton.backgroundTintList = ThemeUtil.primaryTint
        binding!!.emptyState.actionButton.setTextColor(ThemeUtil.secondaryColor)
        ThemeUtil.applyPrimaryButtonStyle(binding!!.actionButton)
        ThemeUtil.applyEditTextTint(binding!!.inputField)
        ThemeUtil.applyCompoundDrawableTint(binding!!.subtitleText)
    }

    /**
     * Starts the direct-team request and, when alternate manager access is on, a second request.
     * It raises pendingRequests once for each.
     */
    private fun loadTeamMembers() {
        val prefs = SecurePrefs.getInstance()
        val userId = prefs.getString("userId")
        // A missing stored count falls back to "1000".
        val totalDirectTeamStr = prefs.getString("total_direct_team") ?: "1000"

        // 96 and 97 are the ids that handleMessage matches to count replies down.
        pendingRequests++
        TeamPlanCountRequest(
            TeamMemberHandler(this, 96, 1, true),
            96,
            userId,
            1,
            totalDirectTeamStr.toInt()
        )

        // Uses the live configuration when the network is connected. Offline it uses the stored
        // "alternateManagerAccess" string, where only "true" in any letter case enables it.
        val isAltOn = if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
            AppshellConfiguration.getInstance().getFuncBean().isAlternateManagerEnabled()
        } else {
            prefs.getString("alternateManagerAccess").toBoolean()
        }

        if (isAltOn) {
            val totalAltTeamStr = prefs.getString("total_alt_team") ?: "1000"
            pendingRequests++
            TeamPlanCountRequest(
                TeamMemberHandler(this, 97, 1, true),
                97,
                userId,
                1,
                totalAltTeamStr.toInt()
            )
        }
    }

    /**
     * Turns the cleaned payload into a SuccessFailureBean through the view model, serializes it
     * again and opens the summary screen with it. It returns first if there is no activity.
     */
    private fun sendSelectionResult(json: String) {
        var resultJson = ""
        val fm = activity?.supportFragmentManager ?: return
        val bean = viewModel.parseSuccessFailureBean(json)
        val moshi = JsonParser.getMoshi()
        try {
            val type = object : TypeToken<SuccessFailureBean>() {}.type
            // For a parameterized token type, wildcard arguments are replaced by their first upper
            // bound. A token type with no parameters uses the plain class adapter.
            val adapter: JsonAdapter<SuccessFailureBean> = if (type is ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var argType = type.actualTypeArguments.first()
                    if (argType is WildcardType) {
                        argType = argType.upperBounds.first()
                    }
                    moshi.adapter(Types.newParameterizedType(SuccessFailureBean::class.java, argType))
                } else {
                    var firstType = type.actualTypeArguments[0]
                    var secondType = type.actualTypeArguments[1]
                    if (firstType is WildcardType) {
                        firstType = firstType.upperBounds.first()
                    }
                    if (secondType is WildcardType) {
                        secondType = secondType.upperBounds.first()
                    }
                    moshi.adapter(Types.newParameterizedType(SuccessFailureBean::class.java, firstType, secondType))
                }
            } else {
                moshi.adapter(SuccessFailureBean::class.java)
            }
            // nullSafe writes a null bean as the JSON literal null. Any exception leaves
            // resultJson empty, and the summary still opens.
            resultJson = adapter.nullSafe().toJson(bean)
        } catch (e: Exception) {
            // Serialization failure leaves the result empty
        }
        FragmentUtils.replaceFragmentWithDefaultBackStack(
            fm,
            BrameLiaSummaryFragment.newInstance(resultJson, true)
        )
    }

    /**
     * Navigates only once the button was pressed and every team-member request has replied. Until
     * then it keeps the progress dialog up.
     */
    private fun submitLearningAssignment() {
        if (!pendingLearningLoad) return

        if (pendingRequests > 0) {
            showDefaultProgress()
            return
        }

        // The flag is cleared before navigating, so later replies cannot open the screen twice. If
        // the activity is gone, the flag is already cleared and nothing navigates later.
        pendingLearningLoad = false
        hideProgressDialogOnUi()

        var rawJson = ""
        val fm = activity?.supportFragmentManager ?: return
        val moshi = JsonParser.getMoshi()
        // May be null when no search has succeeded yet. nullSafe then serializes it as null.
        val learningBean = viewModel.learningBean.value
        try {
            val type = object : TypeToken<LearningBean>() {}.type
            val adapter: JsonAdapter<LearningBean> = if (type is ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var argType = type.actualTypeArguments.first()
                    if (argType is WildcardType) {
                        argType = argType.upperBounds.first()
                    }
                    moshi.adapter(Types.newParameterizedType(LearningBean::class.java, argType))
                } else {
                    var firstType = type.actualTypeArguments[0]
                    var secondType = type.actualTypeArguments[1]
                    if (firstType is WildcardType) {
                        firstType = firstType.upperBounds.first()
                    }
                    if (secondType is WildcardType) {
                        secondType = secondType.upperBounds.first()
                    }
                    moshi.adapter(Types.newParameterizedType(LearningBean::class.java, firstType, secondType))
                }
            } else {
                moshi.adapter(LearningBean::class.java)
            }
            rawJson = adapter.nullSafe().toJson(learningBean)
        } catch (e: Exception) {
            // Serialization failure leaves the result empty
        }

        FragmentUtils.replaceFragmentWithDefaultBackStack(
            fm,
            BrameLiaFragment.newInstance(rawJson)
        )
    }

    /**
     * Hides the keyboard first. When offline it only shows a snackbar and leaves the results
     * untouched.
     */
    private fun performSearch() {
        SnackbarHelper.hideKeyboard(binding!!.inputField)
        if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
            binding!!.bodyContainer.visibility = View.VISIBLE

            // Use the selectedCount from the LearningBean object
            val currentData = viewModel.learningBean.value
            // A missing bean or a null count counts as 0, so the search runs without a confirm
            // dialog.
            val selectionCount = currentData?.selectedCountValue ?: 0

            if (selectionCount > 0) {
                showConfirmDialog()
            } else {
                // No items selected, just trigger search directly
                val searchString = binding!!.inputField.text.toString()
                viewModel.searchQuery.value = searchString
            }
        } else {
            // No Network
            SnackbarHelper.showSnackbar(binding!!.root, AppContext.getContext().getString(R.string.screen_no_network))
        }
    }

    /**
     * Listens for the filter sheet's result. Labels under id 3 (sort) and id 6 (type) become ids
     * through the TeamOrderFilter maps, and unknown or missing labels fall back to defaultSortId
     * and 301.
     */
    private fun registerFilterListener() {
        activity?.supportFragmentManager?.let { fm ->
            fm.setFragmentResultListener("gen_filter_request", this) { _, result ->
                if (result.containsKey("SELECTED_FILTER_MAP")) {
                    val selectedFilters = result.getSerializable("SELECTED_FILTER_MAP") as HashMap<Int, FilterBeanRight>

                    var sortResId = TeamOrderFilter.defaultSortId
                    var typeResId = 301

                    // Ids other than 3 and 6 are ignored. A result without id 6 resets the type to
                    // 301.
                    selectedFilters.forEach { (id, filterBean) ->
                        when (id) {
                            3 -> {
                                sortResId = TeamOrderFilter.sortLabelToId[filterBean.filterValue]
                                    ?: TeamOrderFilter.defaultSortId
                            }
                            6 -> {
                                typeResId = TeamOrderFilter.labelToTypeId[filterBean.filterValue]
                                    ?: 301
                            }
                        }
                    }

                    // The view model is updated before performSearch runs and before the icon is
                    // refreshed.
                    viewModel.configValues[100] = sortResId
                    viewModel.configValues[300] = typeResId

                    performSearch()
                    updateFilterIcon()
                }
            }
        }
    }

    private fun observeSearchText() {
        // Every new query value applies the view model's pending defaults.
        viewModel.searchQuery.observe(viewLifecycleOwner) {
            viewModel.applyPendingDefaults()
        }
    }


    private fun setupAdapter() {
        selectLearningAdapter = LearningListAdapter(dataBindingComponent, viewModel, appExecutors)
        binding!!.itemList.setAdapter(selectLearningAdapter)
    }

    private fun setupListeners() {
        binding!!.inputField.setOnDrawableEndClick {
            performSearch()
        }

        // Either a key-down event or the IME search action starts a search, and both are consumed
        // by returning true.
        binding!!.inputField.setOnEditorActionListener { _, actionId, event ->
            when {
                event != null && event.action == KeyEvent.ACTION_DOWN -> {
                    performSearch()
                    true
                }
                actionId == EditorInfo.IME_ACTION_SEARCH -> {
                    performSearch()
                    true
                }
                else -> false
            }
        }

        binding!!.iconView.setOnClickListener {
            openFilterDialog()
        }
        AccessibilityUtil.enlargeTouchTarget(binding!!.iconView)

        // The dashboard flow observes submitResult and then triggers it. The other flow marks the
        // load as pending and tries to submit at once, which waits while requests are still
        // pending.
        binding!!.actionButton.setOnClickListener {
            if (viewModel.mandatorySelected) {
                viewModel.submitResult.observe(viewLifecycleOwner, teamListObserver)
                viewModel.submitTrigger.value = true
            } else {
                pendingLearningLoad = true
                submitLearningAssignment()
            }
        }

        // Gives the layout a callback that runs the same search as the field's end icon.
        binding!!.setOwner(object : ActionCallback {
            override fun onAction() {
                performSearch()
            }
        })
    }

    /**
     * Sends the current filter values to the sheet as display labels. registerFilterListener maps
     * the returned labels back to ids, which completes the round trip.
     */
    private fun openFilterDialog() {
        val filterSheet = GenericFilterBottomSheet.newInstance()
        filterSheet.arguments = Bundle()

        val filtersMap = HashMap<Int, FilterBeanRight>()

        val sortByFilter = FilterBeanRight()
        // A sort id with no label falls back to the default sort label.
        val currentSortResId = TeamOrderFilter.sortIdLabelIds[viewModel.configValues[100]]
            ?: TeamOrderFilter.defaultSortResId
        sortByFilter.filterValue = getString(currentSortResId)
        filtersMap[3] = sortByFilter

        val typeByFilter = FilterBeanRight()
        // A type id with no label falls back to the "select record type" label.
        val currentTypeResId = TeamOrderFilter.typeLabelIds[viewModel.configValues[300]]
            ?: R.string.ml_recordtype_select_record_type
        typeByFilter.filterValue = getString(currentTypeResId)
        filtersMap[6] = typeByFilter

        filterSheet.arguments?.apply {
            putString("key", "MODULE_ASSIGN_LEARNING")
            putSerializable("SELECTED_FILTER_MAP", filtersMap)
            putBoolean("IS_SEARCH_LOCAL", false)
            putBoolean("IS_RESULT_IMPLEMENT", true)
        }

        val fragmentManager = activity?.supportFragmentManager
        FragmentUtils.showDialogFragment(fragmentManager!!, filterSheet, "dialog")
    }

    companion object {

        /**
         * Creates a new instance of [BrameLiaFragment2].
         *
         * @param personId The unique identifier of the team member
         * @param personFullName The display name of the team member
         * @param isDashboardBrameLiaFlow Flag indicating if this is from dashboard flow
         * @return A configured [BrameLiaFragment2] instance
         */
        fun newInstance(
            personId: String,
            personFullName: String,
            isDashboardBrameLiaFlow: Boolean
        ): BrameLiaFragment2 {

            // The argument keys match the ones read in onViewCreated and onActivityCreated.
            // personFullName is stored under "fullName", which onViewCreated reads into listId.
            return BrameLiaFragment2().apply {
                arguments = Bundle().apply {
                    putString("selectedTeamMemberId", personId)
                    putString("fullName", personFullName)
                    putBoolean("isDashboardBrameLiaFlow", isDashboardBrameLiaFlow)
                }
            }
        }
    }
}
