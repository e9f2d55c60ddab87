/*
 * Runs a search screen for picking a completed course: a list of result rows filtered by a query
 * held in AddCompletedCourseViewModel, plus a footer message and an action button. newInstance
 * writes two beans as JSON strings into the arguments bundle, and readActionsApiBean and
 * readActionsCombination parse them back lazily on first use. onCreateView inflates the binding,
 * and onViewCreated wires the view model's query and results to onSearchTextChanged and
 * handleResult, while click handlers switch between the idle and search layouts. Tapping a result
 * or the action button replaces this screen with AddCompletedCourseFragment2 and passes the parsed
 * actionsApiBean along. The binding may only be used between onCreateView and onDestroyView.
 */
package app.learning.addcompleted

import app.accessibility.AccessibilityUtil
import app.actions.LearningStatusMapper
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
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
import app.base.SensorOrientationFragment
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.learning.addCompletedCourse.data.model.AddCompletedCourseActionsApiBean
import com.garrinix.util.AppContext
import com.garrinix.util.FragmentUtils
import com.garrinix.util.ThemeUtil
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.ui.course.CompletedCourseAdapter
import app.binding2.ActionListBinding
import app.json2.JsonParser
import app.json2.TypeToken
import app.course.models.AddCompletedCourseActionsCombinationResultBean
import okio.Buffer
import app.recycler.FragmentHolderProvider
import com.squareup.moshi.JsonDataException
import app.tracking.ScreenContract
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import java.util.HashMap
import javax.inject.Inject

class AddCompletedCourseFragment : SensorOrientationFragment(true), ScreenContract {

    /**
     * Must be set before viewModel is first read. That first read is binding.setData in
     * onViewCreated, so injection has to happen earlier in the lifecycle.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    private var bindingOrNull: ActionListBinding? = null

    /**
     * Throws NullPointerException if read while bindingOrNull is null, for example after
     * onDestroyView has run.
     */
    private val binding: ActionListBinding
        get() = bindingOrNull!!

    /**
     * Created once per fragment instance and attached to each new listView in onViewCreated, so
     * the same adapter and its rows outlive a destroyed view.
     */
    private val adapter: CompletedCourseAdapter by lazy {
        createAdapter()
    }

    /**
     * Built once and handed to DataBindingUtil.inflate as the component for the layout's bindings.
     */
    private val dataBindingComponent: DataBindingComponent by lazy {
        FragmentHolderProvider(this)
    }

    private val viewModel: AddCompletedCourseViewModel by lazy {
        createViewModel()
    }

    /**
     * Parsed once from the arguments on first read and then cached. It is null when the argument
     * is absent or cannot be parsed, and that null is passed on to AddCompletedCourseFragment2 as
     * is.
     */
    private val actionsApiBean: AddCompletedCourseActionsApiBean? by lazy {
        readActionsApiBean()
    }

    /**
     * Same caching as actionsApiBean. A null here makes updateHeaderText leave the footer
     * untouched.
     */
    private val actionsCombination: AddCompletedCourseActionsCombinationResultBean? by lazy {
        readActionsCombination()
    }
    companion object {

        /**
         * Stores both beans as JSON under the keys ActionsApiBean and ActionsCombination, which
         * are the same keys the read methods look up. Renaming a key on one side only breaks the
         * round trip.
         */
        fun newInstance(
            actionsApiBean: AddCompletedCourseActionsApiBean,
            actionsCombinationResultBean: AddCompletedCourseActionsCombinationResultBean
        ): AddCompletedCourseFragment {
            val bundle = Bundle()
            val moshi = JsonParser.getMoshi()

            // Step 1: Handle actionsApiBean serialization
            val actionsApiBeanJson = try {
                // The anonymous TypeToken subclass captures the full type. If the bean has no type
                // parameters, this is a plain Class and the else branch of the when builds a
                // direct adapter; the ParameterizedType branches only come into play for a generic
                // bean.
                val type = object : TypeToken<AddCompletedCourseActionsApiBean>() {}.type
                val adapter = when (type) {
                    is ParameterizedType -> {
                        if (type.actualTypeArguments.size == 1) {
                            var typeArgument = type.actualTypeArguments.single()
                            // Resolve wildcard to actual type if needed
                            if (typeArgument is WildcardType) {
                                // A wildcard argument is replaced by its upper bound, e.g. ?
                                // extends Foo becomes Foo. single() throws unless there is exactly
                                // one bound, and the catch then turns that into the fallback.
                                typeArgument = typeArgument.upperBounds.single()
                            }
                            moshi.adapter<Any>(
                                Types.newParameterizedType(
                                    AddCompletedCourseActionsApiBean::class.java, typeArgument
                                )
                            )
                        } else {
                            var typeArgument1 = type.actualTypeArguments[0]
                            var typeArgument2 = type.actualTypeArguments[1]
                            if (typeArgument1 is WildcardType) {
                                typeArgument1 = typeArgument1.upperBounds.single()
                            }
                            if (typeArgument2 is WildcardType) {
                                typeArgument2 = typeArgument2.upperBounds.single()
                            }
                            moshi.adapter<Any>(
                                Types.newParameterizedType(
                                    AddCompletedCourseActionsApiBean::class.java,
                                    typeArgument1,
                                    typeArgument2
                                )
                            )
                        }
                    }

                    else -> moshi.adapter<Any>(AddCompletedCourseActionsApiBean::class.java)
                }
                // nullSafe lets a null bean be written as the JSON literal null instead of
                // failing. Any exception from building the adapter or serialising is caught below,
                // and the fallback string is stored instead.
                adapter.nullSafe().toJson(actionsApiBean)
            } catch (e: Exception) {
                "" // Fallback
            }

            // readActionsApiBean looks up this key.
            bundle.putString("ActionsApiBean", actionsApiBeanJson)

            // Step 2: Handle actionsCombinationResultBean serialization
            val combinationMoshi = JsonParser.getMoshi()
            // Mirrors step 1 for the second bean, with its own adapter lookup and the same
            // fallback on failure.
            val combinationJson = try {
                val type = object : TypeToken<AddCompletedCourseActionsCombinationResultBean>() {}.type
                val adapter = when (type) {
                    is ParameterizedType -> {
                        if (type.actualTypeArguments.size == 1) {
                            var typeArgument = type.actualTypeArguments.single()
                            if (typeArgument is WildcardType) {
                                typeArgument = typeArgument.upperBounds.single()
                            }
                            combinationMoshi.adapter<Any>(
                                Types.newParameterizedType(
                                    AddCompletedCourseActionsCombinationResultBean::class.java,
                                    typeArgument
                                )
                            )
                        } else {
                            var typeArgument1 = type.actualTypeArguments[0]
                            var typeArgument2 = type.actualTypeArguments[1]
                            if (typeArgument1 is WildcardType) {
                                typeArgument1 = typeArgument1.upperBounds.single()
                            }
                            if (typeArgument2 is WildcardType) {
                                typeArgument2 = typeArgument2.upperBounds.single()
                            }
                            combinationMoshi.adapter<Any>(
                                Types.newParameterizedType(
                                    AddCompletedCourseActionsCombinationResultBean::class.java,
                                    typeArgument1,
                                    typeArgument2
                                )
                            )
                        }
                    }

                    else -> combinationMoshi.adapter<Any>(AddCompletedCourseActionsCombinationResultBean::class.java)
                }
                adapter.nullSafe().toJson(actionsCombinationResultBean)
            } catch (e: Exception) {
                "" // Fallback
            }

            // readActionsCombination reads this key. If the key is missing there, it returns null
            // without parsing.
            bundle.putString("ActionsCombination", combinationJson)

            return AddCompletedCourseFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Inner so it can reach the fragment's binding and actionsApiBean. The adapter calls it with
     * the tapped row's map of strings.
     */
    private inner class ItemSelectedListener : CompletedCourseAdapter.OnItemClickListener  {
        override fun onItemClick(item: HashMap<String, String>) {
            val actionsBean = actionsApiBean

            // The keyboard is hidden before the transaction, while the view still exists, so it
            // does not stay open over the next screen.
            SnackbarHelper.hideKeyboard(binding.root)
            // The tapped row is passed on with false. onActionsClicked opens the same screen
            // without a row and with true.
            val fragment = AddCompletedCourseFragment2.newInstance(actionsBean, item, false)
            FragmentUtils.replaceFragmentWithDefaultBackStack(
                requireActivity().supportFragmentManager, fragment
            )

        }
    }

    private fun createAdapter(): CompletedCourseAdapter {
        return CompletedCourseAdapter(ItemSelectedListener())
    }

    private fun createViewModel(): AddCompletedCourseViewModel {
        return SabaViewModelProviders.getViewModel(
            this,
            viewModelFactory,
            AddCompletedCourseViewModel::class.java
        )
    }

    /**
     * A missing argument becomes an empty string through orEmpty and still goes through the
     * parser. readActionsCombination instead returns early in that case.
     */
    private fun readActionsApiBean(): AddCompletedCourseActionsApiBean? {
        val moshi = JsonParser.getMoshi()
        val passedBeanString = arguments?.getString("ActionsApiBean").orEmpty()

        return try {
            // Reified type to capture actual data type
            val type = object : TypeToken<AddCompletedCourseActionsApiBean>() {}.type
            // This adapter selection repeats the one in newInstance, so reader and writer resolve
            // the same type.
            val adapter = when (type) {
                is ParameterizedType -> {
                    if (type.actualTypeArguments.size == 1) {
                        var typeArgument = type.actualTypeArguments.single()
                        if (typeArgument is WildcardType) {
                            typeArgument = typeArgument.upperBounds.single()
                        }
                        moshi.adapter<Any>(
                            Types.newParameterizedType(
                                AddCompletedCourseActionsApiBean::class.java,
                                typeArgument
                            )
                        )
                    } else {
                        var typeArgument1 = type.actualTypeArguments[0]
                        var typeArgument2 = type.actualTypeArguments[1]
                        if (typeArgument1 is WildcardType) {
                            typeArgument1 = typeArgument1.upperBounds.single()
                        }
                        if (typeArgument2 is WildcardType) {
                            typeArgument2 = typeArgument2.upperBounds.single()
                        }
                        moshi.adapter<Any>(
                            Types.newParameterizedType(
                                AddCompletedCourseActionsApiBean::class.java,
                                typeArgument1,
                                typeArgument2
                            )
                        )
                    }
                }

                else -> moshi.adapter<Any>(AddCompletedCourseActionsApiBean::class.java)
            }
            // A JSON null literal parses to null and is turned into JsonDataException, so that
            // case is logged, unlike other parse errors.
            adapter.nullSafe().fromJson(JsonReader.of(Buffer().writeUtf8(passedBeanString)))
                    as AddCompletedCourseActionsApiBean? ?: throw JsonDataException()
        } catch (e: JsonDataException) {
            // Handle null case
            e.printStackTrace()
            // Callers get null both here and in the general catch, so they cannot tell a stored
            // null from a failed parse.
            null
        } catch (e: Exception) {
            // Handle parsing error
            null
        }
    }

    /**
     * Unlike readActionsApiBean, an absent argument returns null at once, with no parsing or
     * logging.
     */
    private fun readActionsCombination(): AddCompletedCourseActionsCombinationResultBean? {
        val combinationJson = arguments?.getString("ActionsCombination") ?: return null
        val moshi = JsonParser.getMoshi()

        return try {
            // Reified type for combination result
            val type = object : TypeToken<AddCompletedCourseActionsCombinationResultBean>() {}.type
            val adapter = when (type) {
                is ParameterizedType -> {
                    if (type.actualTypeArguments.size == 1) {
                        var typeArgument = type.actualTypeArguments.single()
                        if (typeArgument is WildcardType) {
                            typeArgument = typeArgument.upperBounds.single()
                        }
                        moshi.adapter<Any>(
                            Types.newParameterizedType(
                                AddCompletedCourseActionsCombinationResultBean::class.java,
                                typeArgument
                            )
                        )
                    } else {
                        var typeArgument1 = type.actualTypeArguments[0]
                        var typeArgument2 = type.actualTypeArguments[1]
                        if (typeArgument1 is WildcardType) {
                            typeArgument1 = typeArgument1.upperBounds.single()
                        }
                        if (typeArgument2 is WildcardType) {
                            typeArgument2 = typeArgument2.upperBounds.single()
                        }
                        moshi.adapter<Any>(
                            Types.newParameterizedType(
                                AddCompletedCourseActionsCombinationResultBean::class.java,
                                typeArgument1,
                                typeArgument2
                            )
                        )
                    }
                }

                else -> moshi.adapter<Any>(AddCompletedCourseActionsCombinationResultBean::class.java)
            }
            // Same conversion of a null literal into JsonDataException as in readActionsApiBean,
            // so a stored null is logged and yields null.
            adapter.nullSafe().fromJson(JsonReader.of(Buffer().writeUtf8(combinationJson)))
                    as AddCompletedCourseActionsCombinationResultBean? ?: throw JsonDataException()
        } catch (e: JsonDataException) {
            // Handle null case
            e.printStackTrace()
            null
        } catch (e: Exception) {
            // Handle parsing error
            null
        }
    }

    /**
     * Sets the footer from actionsCombination. With the add flag it shows a three-part hint;
     * otherwise it shows the all-completed text and hides the action button and divider. When
     * actionsCombination is null nothing changes, and the footer keeps whatever text it held.
     */
    private fun updateHeaderText() {
        if (actionsCombination != null) {
            // Comparing with true treats a null flag like false, which sends it to the
            // all-completed branch.
            if (actionsCombination!!.shouldAllowToAddNewCourseForCompletion == true) {
                val pleaseAddLabel =
                    AppContext.getContext().getString(R.string.course_please_use_search_above)
                val clickAddLabel =
                    AppContext.getContext().getString(R.string.course_plus_to_add_completion)
                val pointer = AppContext.getContext().getString(R.string.course_pointer)

                val message = SpannableStringBuilder()
                    .append(pleaseAddLabel)
                    .append(" ")
                    .apply {
                        // startIndex is taken after the first label and the space are appended, so
                        // only clickAddLabel is bolded. If pleaseAddLabel has 10 characters and
                        // clickAddLabel has 5, startIndex is 11 and the span covers 11 up to 16,
                        // leaving the later space and the pointer plain.
                        val startIndex = this.length
                        append(clickAddLabel)
                        // INCLUSIVE_EXCLUSIVE means text inserted at the span's start would become
                        // bold, while text inserted at its end would not.
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            startIndex,
                            this.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    .append(" ")
                    .append(pointer)

                binding.footerText.text = message
            } else {
                binding.footerText.text =
                    AppContext.getContext().getString(R.string.course_all_courses_completed)
                // onClearClicked makes actionButton visible and then calls showEmptyState(false),
                // which comes back here and hides it again. In this state the button therefore
                // stays hidden.
                binding.actionButton.visibility = View.GONE
                binding.divider.visibility = View.GONE

            }

        }
    }

    /**
     * The view model is bound before the observers attach. Observers use viewLifecycleOwner, so
     * they stop when the view is destroyed and register again for the next view. updateHeaderText
     * runs after setupListeners to choose the initial footer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val welcomeText = AppContext.getContext()
            .getString(R.string.course_type_course_name_to_search)
        // The search hint is shown on screen and also announced to screen readers.
        showSnackbarMessage(welcomeText, true)
        AccessibilityUtil.announce(binding.root, welcomeText)
        binding.setData(viewModel)
        resetToolbar()

        // The lazily created adapter is attached to each new list view.
        binding.listView.adapter = adapter

        viewModel.results
            .observe(viewLifecycleOwner) { results ->
                handleResult(results)
            }

        // text!! throws if the query ever emits null, so the view model must keep this value
        // non-null.
        viewModel.query
            .observe(viewLifecycleOwner, Observer<String?> { text ->
                onSearchTextChanged(text!!)
            })

        styleSearchViews()

        setupListeners()
        updateHeaderText()
        registerResultListener()
        setupSearchAccessibility()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    /**
     * Listens on the activity's fragment manager, so a result set there under this key by any
     * fragment reaches this screen. Because it is tied to viewLifecycleOwner, it is removed when
     * the view is destroyed. It returns without registering if no activity is attached.
     */
    private fun registerResultListener() {
        // Register a fragment result listener
        val fragmentManager = activity?.supportFragmentManager ?: return
        fragmentManager?.setFragmentResultListener(  // "myMePage" is the request key
            "myMePage", viewLifecycleOwner
        ) { requestKey: String, result: Bundle ->
            onResultReceived(
                fragmentManager,
                requestKey, result
            )
        }
    }


    /**
     * Acts only when the result bundle holds the key 332. Pending transactions run first, so the
     * fragment stack is settled before the refresh broadcast. The activity check keeps
     * requireActivity from throwing once the fragment is detached.
     */
    private fun onResultReceived(fragmentManager: FragmentManager, requestKey: String, result: Bundle) {
        if (result.containsKey("332")) {
            FragmentUtils.executePendingTransactions(fragmentManager);
            if (activity != null) {
                LearningStatusMapper.broadcastLearningRefresh(
                    requireActivity(),null , true, true);

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with dataBindingComponent for the layout's bindings. attachToParent is false
        // because the fragment framework adds the returned view itself.
        bindingOrNull = DataBindingUtil.inflate(
            inflater, R.layout.fragment_add_completed_course, container, false,
            dataBindingComponent
        )
        // Scopes LiveData bound in the layout to the view's lifecycle instead of the fragment's,
        // which outlives its views.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Must run before bindingOrNull is cleared, because binding throws afterwards.
        SnackbarHelper.hideKeyboard(binding.root)

        bindingOrNull = null
    }

    /**
     * Footer and list are shown in turn: the list when the adapter holds at least one row, the
     * footer when it holds nothing. Callers set the footer text before this runs.
     */
    private fun updateListVisibility() {
        val list: List<*>? = adapter.currentList
        val visible = list != null && !list.isEmpty()

        if (visible) {
            binding.footerText.visibility = View.GONE
            binding.listView.visibility = View.VISIBLE
        } else {
            binding.listView.visibility = View.GONE
            binding.footerText.visibility = View.VISIBLE
        }
    }

    /**
     * Applies theme tints and colours to the included progress bar and button and to the search
     * buttons, once for each created view.
     */
    private fun styleSearchViews() {
        binding.includedLayout.progressBar.indeterminateTintList = ThemeUtil.primaryTint
        binding.includedLayout.actionButton.backgroundTintList = ThemeUtil.primaryTint
        binding.includedLayout.actionButton.setTextColor(ThemeUtil.secondaryColor)

        // Styling for search view
        ThemeUtil.applyPrimaryButtonStyle(binding.actionButton)
        ThemeUtil.applyTextPrimary(binding.buttonSearchCancel)
    }

    /**
     * Handles each results emission. A null resource, a null state and LOADING change nothing.
     * SUCCESS and ERROR both hide contentLayout and clear the list, then either refill it or show
     * the empty footer.
     */
    private fun handleResult(resource: Resource2<List<HashMap<String, String>>>?) {
        if (resource == null) {
        } else {
            val status = resource.state

            if (status != null) {
                when (status) {
                    Status.LOADING -> {
                    }


                    Status.SUCCESS -> {

                        binding.contentLayout.visibility = View.GONE

                        // Clearing first ensures that an empty or null value leaves no stale rows
                        // from an earlier query.
                        adapter.submitList(null)
                        val value = resource.value

                        if (value != null && !value.isEmpty()) {
                            adapter.submitList(value)
                            // For a non-empty result, updateHeaderText restores the footer text
                            // and screen-reader users hear the row count.
                            showEmptyState(false)
                            showResultCountSnackbar(false)
                        } else {
                            // Show message about "no items" because the result is empty

                            showEmptyState(true)
                            showResultCountSnackbar(true)
                        }
                        updateListVisibility()
                    }

                    Status.ERROR -> {
                        binding.contentLayout.visibility = View.GONE
                        // Errors reuse the no-results footer but, unlike an empty success,
                        // announce nothing.
                        adapter.submitList(null)
                        updateListVisibility()
                        showEmptyState(true)
                    }
                }
            }
        }
    }

    /**
     * true sets the no-results footer. false hands back to updateHeaderText, which does nothing
     * when actionsCombination is null, so the previous text stays.
     */
    private fun showEmptyState(isEmptyState: Boolean) {
        if (isEmptyState) {
            binding.footerText.text =
                AppContext.getContext().getString(R.string.course_no_results_use_search_above)
        } else {
            updateHeaderText()
          }
    }

    /**
     * Announces only when a screen reader is active; otherwise nothing happens. The count is read
     * from adapter.itemCount at the moment of the call.
     */
    private fun showResultCountSnackbar(isNoResults: Boolean) {
        val screenReaderActive = AccessibilityUtil.isScreenReaderActive(requireContext())

        if (screenReaderActive) {
            if (isNoResults) {
                val noResultMessage =
                    AppContext.getContext().getString(R.string.no_results)
                AccessibilityUtil.announce(binding.root , noResultMessage)
            } else {
                val resultCountMessage =
                    AppContext.getContext().getString(R.string.add_completed_course_fragment_2_resultCountSnackbar, adapter.itemCount)
                AccessibilityUtil.announce(binding.root, resultCountMessage)
            }
        }
    }

    /**
     * Runs on each query change. For example, typing abc (3 characters) shows contentLayout, and
     * deleting back to ab hides it only if it was visible. Any non-empty text shows the clear
     * cross and the overlay. Empty text hides both and leaves contentLayout as it was.
     */
    private fun onSearchTextChanged(inputText: String) {
        val textEmpty = inputText.isEmpty()

        if (textEmpty) {
            binding.imageViewCross.visibility = View.INVISIBLE
            binding.overlay.visibility = View.INVISIBLE
        } else {
            if (inputText.length > 2) {
                // Show the result list view
                binding.contentLayout.visibility = View.VISIBLE
            } else if (binding.contentLayout.visibility == View.VISIBLE) {
                // There are less than 3 characters and just before we had more.
                // Hide the list view
                binding.contentLayout.visibility = View.GONE
            }

            binding.imageViewCross.visibility = View.VISIBLE
            binding.overlay.visibility = View.VISIBLE
        }

        updateListVisibility()
    }

    /**
     * Gives the cancel button a button role and a label, enlarges the cross icon's touch area, and
     * labels the action button for screen readers.
     */
    private fun setupSearchAccessibility() {
        AccessibilityUtil.setRoleDescription(binding.buttonSearchCancel, "button")
        binding.buttonSearchCancel.contentDescription = AppContext.getContext().getString(R.string.course_clear_search)
        AccessibilityUtil.enlargeTouchTarget(binding.imageViewCross)
        binding.actionButton.contentDescription = AppContext.getContext().getString(R.string.course_search)
    }
    /**
     * Registered again for every created view, because each new view brings new widgets.
     */
    private fun setupListeners() {
        binding.buttonSearchCancel.setOnClickListener { v -> this.onClearClicked(v) }
        binding.imageViewCross.setOnClickListener { v -> this.onCrossClicked(v) }
        binding.subtitleText.setOnClickListener { v -> this.onSearchOpened(v) }
        binding.actionButton.setOnClickListener { v -> this.onActionsClicked(v) }
        binding.editTextQuery.setOnEditorActionListener { v, actionId, event ->
            this.onEditorAction(
                v,
                actionId,
                event
            )
        }
    }

    /**
     * Returns to the idle layout. It empties the list and the query, hides the search row, and
     * shows the subtitle and action button, then restores the footer through showEmptyState(false)
     * and updates list visibility.
     */
    private fun onClearClicked(v: View?) {
        SnackbarHelper.hideKeyboard(binding.root)
        adapter.submitList(null)
        binding.editTextQuery.setText("")

        binding.contentLayout.visibility = View.GONE

        binding.buttonRow.visibility = View.INVISIBLE

        binding.subtitleText.visibility = View.VISIBLE
        binding.actionButton.visibility = View.VISIBLE

        showEmptyState(false)
        updateListVisibility()
    }

    /**
     * Clears only the text and stays in search mode, unlike onClearClicked.
     */
    private fun onCrossClicked(v: View?) {
        binding.editTextQuery.setText("")
    }

    /**
     * Does the reverse of onClearClicked: swaps the subtitle and action button for the search row,
     * then focuses the query field before showing the keyboard on it.
     */
    private fun onSearchOpened(v: View?) {
        binding.editTextQuery.setText("")
        binding.subtitleText.visibility = View.INVISIBLE
        binding.actionButton.visibility = View.INVISIBLE
        binding.buttonRow.visibility = View.VISIBLE

        binding.editTextQuery.requestFocus()
        baseActivity.showKeyboard(binding.editTextQuery)
    }

    private fun onActionsClicked(v: View?) {
        val actionsBean = actionsApiBean

        SnackbarHelper.hideKeyboard(binding.root)
        // No row is passed here, and the flag is true where a row tap passes false. actionsBean
        // may be null.
        val fragment = AddCompletedCourseFragment2.newInstance(actionsBean, true)
        FragmentUtils.replaceFragmentWithDefaultBackStack(
            requireActivity().supportFragmentManager, fragment
        )

    }

    /**
     * Returning true for the search action consumes it, so the default editor handling does not
     * run for it. Any other action returns false and is left to the default handling.
     */
    private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The user pressed the search button on the keyboard

            // Hide the keyboard
            SnackbarHelper.hideKeyboard(binding.editTextQuery)
            return true
        }
        return false
    }
}
