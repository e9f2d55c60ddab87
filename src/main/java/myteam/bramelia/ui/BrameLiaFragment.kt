/*
 * Lets the user pick members of their direct team, and of an alternate team when configuration
 * allows it, and submits that selection for the learning passed in as JSON. It then shows the
 * outcome on a summary screen. onCreateView inflates the binding, and onViewCreated loads the
 * learning and both member lists into the shared view model, wires the views and registers the
 * observers. The add button passes the selection to the view model through selectedTeamId or
 * submitTrigger. The requirementResult observer fills mandatoryIdMap and sets submitTrigger, and
 * the submitResult observer parses the response, adds display names to it and replaces this screen
 * with the summary.
 */
package myteam.bramelia.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import activitystream.ImpressionAdapter
import app.base.SensorOrientationFragment
import app.constants.AppConstants
import app.core.AppExecutors
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.core.setupClearButton
import app.json2.JsonParser
import app.json2.TypeToken
import app.myteam.filter.LearningRequirementViewModel
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import app.binding2.TabbedSearchBinding
import com.garrinix.R
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.myteam.bramelia.data.LearningBean
import com.garrinix.screens.myteam.bramelia.data.PersonListModel
import com.garrinix.screens.myteam.bramelia.data.SuccessFailureBean
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.SecurePrefs
import com.garrinix.util.ThemeUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject
import org.json.JSONObject
import com.squareup.moshi.JsonDataException
import okio.Buffer
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

class BrameLiaFragment : SensorOrientationFragment(true), ScreenContract {

    @Inject
    lateinit var navigator: AppExecutors

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so the first access must come after viewModelFactory has been injected; the view model
     * holds the member lists, selections and result streams used by all the handlers below.
     */
    private val viewModel: LearningRequirementViewModel by lazy {
        SabaViewModelProviders.getViewModel(this, viewModelFactory, LearningRequirementViewModel::class.java)
    }

    private var _binding: TabbedSearchBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is only non-null
     * between those two calls.
     */
    private val binding: TabbedSearchBinding
        get() = _binding!!
    /**
     * Assigned in setupTabs, which onViewCreated calls; it must not be touched before then.
     */
    private lateinit var adapter: ImpressionAdapter

    private val bindingComponent: DataBindingComponent by lazy { FragmentHolderProvider(this) }

    /**
     * The direct-team tab is always first; the second tab exists only when alternateTeamEnabled is
     * true, and the boolean passed to newInstance tells the two list pages apart.
     */
    private fun setupTabs() {
        binding.apply {
            tabs.setTabIndicatorFullWidth(true)
            adapter = ImpressionAdapter(childFragmentManager)
            adapter.addFragment(PersonListFragment.newInstance(false), getString(R.string.direct))
            if (alternateTeamEnabled) {
                adapter.addFragment(PersonListFragment.newInstance(true), getString(R.string.others))
            }
            viewPager.adapter = adapter
            tabs.setupWithViewPager(viewPager)
        }
    }

    private fun setupSearchField() {
        binding.apply {
            ThemeUtil.applyPrimaryButtonStyle(button2)
            ThemeUtil.applyEditTextTint(name)
            tabs.setSelectedTabIndicatorColor(ThemeUtil.primaryColor)
            tabs.setTabTextColors(Color.GRAY, ThemeUtil.primaryColor)
        }
    }

    /**
     * Keeps a person only when both isSelected and isMandatorySelected are true, direct team
     * first, then others; a null list is skipped and duplicates are kept. Each ID is wrapped in
     * double quotes, so personId 12 becomes "12" including the quote characters.
     */
    private fun collectSelectedNames(): List<String> {
        val names = mutableListOf<String>()
        
        viewModel.teamMembers?.list?.forEach { person ->
            if (person.isSelected && person.isMandatorySelected) {
                names.add("\"${person.basicProfile.personId}\"")
            }
        }
        viewModel.otherMembers?.list?.forEach { person ->
            if (person.isSelected && person.isMandatorySelected) {
                names.add("\"${person.basicProfile.personId}\"")
            }
        }
        
        return names
    }

    companion object {
        private const val LEARNING_BEAN_KEY = "LEARNING_BEAN"
        
        /**
         * The raw JSON is stored unparsed under LEARNING_BEAN_KEY and is only parsed in
         * onViewCreated.
         */
        fun newInstance(objJson: String): BrameLiaFragment {
            return BrameLiaFragment().apply {
                arguments = Bundle().apply { putString(LEARNING_BEAN_KEY, objJson) }
            }
        }
    }

    private fun isAlternateTeamAllowed(): Boolean {
        return AppshellConfiguration.getInstance().funcBean.isAlternateManagerEnabled
    }

    // Builds a Moshi adapter for T, unwrapping wildcard type arguments of a parameterized token type
    private inline fun <reified T : Any> jsonAdapter(moshi: Moshi): JsonAdapter<T> {
        val type = object : TypeToken<T>() {}.type
        return if (type is ParameterizedType) {
            if (type.actualTypeArguments.size == 1) {
                var argument = type.actualTypeArguments.first()
                if (argument is WildcardType) {
                    argument = argument.upperBounds.first()
                }
                moshi.adapter<T>(Types.newParameterizedType(T::class.java, argument))
            } else {
                var firstArgument = type.actualTypeArguments[0]
                var secondArgument = type.actualTypeArguments[1]
                if (firstArgument is WildcardType) {
                    firstArgument = firstArgument.upperBounds.first()
                }
                if (secondArgument is WildcardType) {
                    secondArgument = secondArgument.upperBounds.first()
                }
                moshi.adapter<T>(Types.newParameterizedType(T::class.java, firstArgument, secondArgument))
            }
        } else {
            moshi.adapter(T::class.java)
        }
    }

    // Returns null when the JSON cannot be parsed or parses to null
    private inline fun <reified T : Any> fromJson(json: String): T? {
        val moshi = JsonParser.getMoshi()
        val reader = JsonReader.of(Buffer().writeUtf8(json))
        return try {
            // A null parse result is turned into JsonDataException, so both a null value and a
            // parse failure make this return null. Only the null case prints a stack trace.
            jsonAdapter<T>(moshi).nullSafe().fromJson(reader) ?: throw JsonDataException()
        } catch (e: JsonDataException) {
            e.printStackTrace()
            null
        } catch (e: Exception) {
            null
        }
    }

    // Returns an empty string when serialization fails
    private inline fun <reified T : Any> toJson(value: T?): String {
        val moshi = JsonParser.getMoshi()
        return try {
            jsonAdapter<T>(moshi).nullSafe().toJson(value)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Returns null when parsing fails. For each error, learningTitle comes from a selected
     * learning result whose id equals learningEventId, and assigneeName comes from a selected
     * member in either list. A match in otherMembers is applied after one in directMembers, so it
     * wins when both lists hold that person.
     */
    private fun parseSuccessFailure(json: String): SuccessFailureBean? {
        val bean = fromJson<SuccessFailureBean>(json)
        
        bean?.errors?.forEach { error ->
            viewModel.learningBean?.results?.filter { it.isSelectedItem }?.forEach { result ->
                if (error.learningEventId == result.id) {
                    error.learningTitle = result.name
                }
            }
            
            viewModel.teamMembers?.list?.filter { it.isSelected }?.forEach { person ->
                if (person.basicProfile.personId == error.assigneeId) {
                    error.assigneeName = person.basicProfile.fullName
                }
            }
            
            viewModel.otherMembers?.list?.filter { it.isSelected }?.forEach { person ->
                if (person.basicProfile.personId == error.assigneeId) {
                    error.assigneeName = person.basicProfile.fullName
                }
            }
        }
        
        return bean
    }

    /**
     * Lazy, so the configuration is read once per fragment and setupTabs and onViewCreated see the
     * same value.
     */
    private val alternateTeamEnabled: Boolean by lazy { isAlternateTeamAllowed() }
    private fun readLearningBeanJson(): String? = arguments?.getString(LEARNING_BEAN_KEY)
    private val learningBeanJsonLazy: String? by lazy { readLearningBeanJson() }

    /**
     * Held as properties so each registration in onViewCreated uses one fixed observer instance.
     */
    private val saveResultObserver = Observer<Resource2<String>> { resource ->
        handleSaveResult(resource)
    }

    private val mapResultObserver = Observer<Resource2<String>> { resource ->
        handleMapResult(resource)
    }

    private fun handleSaveResult(resource: Resource2<String>) {
        when (resource.state) {
            Status.SUCCESS -> {
                hideProgressDialogOnUi()
                viewModel.apply {
                    // Both observers are removed before navigating, so a value delivered again to
                    // this screen cannot start a second navigation.
                    submitResult.removeObservers(viewLifecycleOwner)
                    requirementResult.removeObservers(viewLifecycleOwner)
                    resource.value?.let { json ->
                        // Strip the list wrapper so the response parses as a SuccessFailureBean
                        showPersonListDialog(json.replace("\"list\",", "")
                            .replace("[[", "[").replace("]]","]"))
                    }
                }
            }
            Status.ERROR -> {
                hideProgressDialogOnUi()
                showMessage(resource.info)
            }
            Status.LOADING -> showDefaultProgress()
        }
    }

    /**
     * On success the progress dialog stays visible, because setting submitTrigger continues the
     * submit chain, whose result arrives in handleSaveResult.
     */
    private fun handleMapResult(resource: Resource2<String>) {
        when (resource.state) {
            Status.SUCCESS -> {
                resource.value?.let { json ->
                    viewModel.mandatoryIdMap.clear()
                    // After the type marker is stripped, each key must map to an object holding an
                    // id. Otherwise JSONObject throws, for example
                    // {"@type":"map","a1":{"id":"x9"}} stores a1 to x9.
                    val root = JSONObject(json.replace("\"@type\":\"map\",", ""))
                    for (key in root.keys()) {
                        viewModel.mandatoryIdMap[key] = root.getJSONObject(key).getString("id")
                    }
                    viewModel.submitTrigger.value = true
                }
            }
            Status.ERROR -> {
                hideProgressDialogOnUi()
                showMessage(resource.info)
            }
            Status.LOADING -> showDefaultProgress()
        }
    }

    /**
     * Returns true, which consumes the event, only for the search action; any other action is left
     * to the default handling.
     */
    private fun onSearchEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            binding.name.let(SnackbarHelper::hideKeyboard)
            return true
        }
        return false
    }

    private fun hideKeyboardOnSearch() {
        binding.name.let(SnackbarHelper::hideKeyboard)
    }

    private fun onAddToPlanClick(view: View) {
        submitSelectedPersons()
    }

    /**
     * Does nothing while the fragment is not attached to an activity. The bean is parsed, given
     * display names and serialized again, so a failed parse passes the text null to the summary.
     */
    private fun showPersonListDialog(json: String) {
        activity?.supportFragmentManager?.let {
            val dataBean = parseSuccessFailure(json)
            val dataJson = toJson(dataBean)
            FragmentUtils.replaceFragmentWithDefaultBackStack(it, BrameLiaSummaryFragment.newInstance(dataJson))
        }
    }

    /**
     * The list's toString supplies the inner brackets, so the quoted IDs 7 and 9 produce
     * ["list",["7", "9"]]. With nothing selected, the ID mapping step is skipped and submission is
     * triggered directly.
     */
    private fun submitSelectedPersons() {
        val ids = collectSelectedNames()
        if (ids.size > 0) {
            viewModel.selectedTeamId.value = "[\"list\"," + ids + "]"
        } else {
            viewModel.submitTrigger.value = true
        }
    }

    private fun observeErrorMessage() {
        viewModel.loadingState.observe(viewLifecycleOwner, Observer<Boolean> { 
            handleErrorFlag(it)
        })
    }

    /**
     * The flag is reset to false after the message is shown, so later observations do not show it
     * again.
     */
    private fun handleErrorFlag(shouldShow: Boolean) {
        if (shouldShow) {
            showMessage(AppContext.getContext().getString(R.string.please_select_atleast_one_learning_and_one_assignee))
            viewModel.loadingState.value = false
        }
    }

    private fun observeSelectionCount() {
        viewModel.selectedCount.observe(viewLifecycleOwner, Observer<Int> { 
            updateSelectionCount(it)
        })
    }

    /**
     * The button is enabled only for 1 to 200 selections inclusive, so 0 or 201 disables it.
     */
    private fun updateSelectionCount(count: Int) {
        binding.apply {
            setCurrent(count)
            StatusViewBindings.updateButtonState(button2, count in 1..200)
        }
    }

    /**
     * Bound to viewLifecycleOwner, so the listener is dropped when this view is destroyed.
     */
    private fun registerResultListener() {
        activity?.supportFragmentManager?.run {
            setFragmentResultListener(AppConstants.popupWindow, viewLifecycleOwner) { requestKey, bundle ->
                onResultReceived(this, requestKey, bundle)
            }
        }
    }

    /**
     * The result is forwarded as myMePage only when the key is present, and pending transactions
     * are then run at once on the same manager.
     */
    private fun onResultReceived(manager: FragmentManager, requestKey: String, result: Bundle) {
        if (result.containsKey("353")) {
            val pageBundle = Bundle()
            pageBundle.putBoolean("353", true)
            manager.setFragmentResult("myMePage", pageBundle)
            FragmentUtils.executePendingTransactions(manager)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showSnackbarMessage(AppContext.getContext().getString(R.string.assign_learning_description), true)
        // The learning is parsed before the observers are registered, because parseSuccessFailure
        // later reads its selected results.
        learningBeanJsonLazy?.let { json ->
            viewModel.learningBean = fromJson<LearningBean>(json)
        }
        viewModel.employeeId = SecurePrefs.getInstance().getString("userId")
        
        if (!viewDestroyed) {
            viewModel.requirementResult.observe(viewLifecycleOwner, mapResultObserver)
            viewModel.submitResult.observe(viewLifecycleOwner, saveResultObserver)
        }
        
        // Loaded only while null, so a view model that already holds a list keeps its selections.
        // A stored array such as [{...}] is wrapped as {"list":[{...}]} to match PersonListModel.
        if (viewModel.teamMembers == null) {
            val directTeamJson = SecurePrefs.getInstance().getString("ASSIGN_LEARNING_DIRECT_TEAM")
            viewModel.teamMembers = fromJson<PersonListModel>("{\"list\":" + directTeamJson + "}")
        }
        
        if (alternateTeamEnabled && viewModel.otherMembers == null) {
            val alternateTeamJson = SecurePrefs.getInstance().getString("ASSIGN_LEARNING_ALTERNATE_TEAM")
            viewModel.otherMembers = fromJson<PersonListModel>("{\"list\":" + alternateTeamJson + "}")
        }

        binding.apply {
            name.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
                onSearchEditorAction(v, actionId, event)
            })
            name.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    viewModel.statusMessage.value = s.toString()
                }
            })
            name.setupClearButton(null) { hideKeyboardOnSearch() }
            button2.setOnClickListener { view -> onAddToPlanClick(view) }
        }

        // Runs after the member lists are loaded, so the list pages created here can find them in
        // the view model.
        setupTabs()
        observeSelectionCount()
        observeErrorMessage()
        registerResultListener()
        setupSearchField()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_team_member, container, false, bindingComponent)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference means the binding getter fails at once instead of reaching a
        // destroyed view.
        _binding = null
    }
}
