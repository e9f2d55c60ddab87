/*
 * Shows a two-pane filter editor in a bottom-sheet dialog. The left list holds the filter
 * categories of a FilterViewModel, picked by the "key" argument, and the right list holds the
 * options of the category now open. Choices gather in selectedFilters, keyed by each category's
 * selectedIndex and seeded from the SELECTED_FILTER_MAP argument; each change goes back to the
 * view model through updateSelection and applyFilters. A category can show a search field
 * (isExpanded) or a date field (isEnabled), and remote searches feed picker results back through
 * setFilterData and refreshSelection. onActivityCreated must run before any handler, because it
 * assigns genericViewModel and both adapters.
 */
package app.filter.ui

import app.accessibility.AccessibilityUtil
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.myteam.filter.TeamOrderFilter
import app.binding2.ContentBinding
import catalog.learninglist.CatalogFilterProvider
import app.factory.model.FilterSectionModel
import app.di.modules2.FilterDataSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garrinix.screens.admin.sessiondetail.SessionDetailFilterViewModel
import com.garrinix.screens.filter.beans.FilterBeanRight
import com.garrinix.screens.search.data.SearchFilterViewModel
import com.garrinix.spc.R
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.DatePickerDialog2
import com.garrinix.util.ThemeUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import app.core.Error
import app.core.Loading
import app.core.Resource
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.core.Success
import com.squareup.moshi.JsonDataException
import app.filter.FilterViewModel
import app.di.screens.GoalListFilterProvider
import app.di.factories.ClassFilterSource
import app.json2.JsonParser
import app.json2.TypeToken
import app.injection2.LearningFilter
import app.model2.CategoryList
import app.model2.LocalizedDate
import okio.Buffer
import search.di.FilterHolder
import app.filter3.FilterManager
import app.playlist.comment.FragmentViewModelHolder
import app.obdalia.viewmodel.FilterOptionsViewModel
import app.skills.filter.SkillsFilterViewModel
import app.tracking.ScreenContract
import workspace.WorkspaceFilterDataSource
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The sheet implements the click, left/right adapter, editor-action and key listener interfaces
 * itself, so the views and adapters it sets up send their callbacks straight back into this class.
 */
class GenericFilterBottomSheet :
    BottomSheetDialogFragment(),
    View.OnClickListener,
    FilterLeftAdapter.FilterLeftSelectionListener,
    FilterRightAdapter.FilterRightSelectionListener,
    TextView.OnEditorActionListener,
    View.OnKeyListener,
    ScreenContract {

    companion object Factory {
        /**
         * Returns a sheet with no arguments. The caller must attach the bundle that
         * onActivityCreated reads: "key", "SAVE_FILTER", "SELECTED_FILTER_MAP", "IS_SEARCH_LOCAL",
         * "IS_RESULT_IMPLEMENT" and, for one key, "13".
         */
        fun newInstance() = GenericFilterBottomSheet()
    }


    /**
     * Speaks only when a screen reader is active. With isEmptySearch true it announces the
     * no-results string; otherwise it formats the right adapter's itemCount into the count string,
     * so 3 options announce with "3". Only refreshSelection calls it, and never on the first local
     * refresh.
     */
    private fun updateResultsMessage(isEmptySearch: Boolean) {
        val context: Context = requireContext()
        if (AccessibilityUtil.isScreenReaderActive(context)) {
            if (isEmptySearch) {
                AccessibilityUtil.announce(
                    binding.root,
                    AppContext.getResources().getString(R.string.no_results_found)
                )
            } else {
                AccessibilityUtil.announce(
                    binding.root,
                    AppContext.getResources().getString(
                        R.string.a11y_search_results_count,
                        filterRVAdapterRight.itemCount.toString()
                    )
                )
            }
        }
    }

    /**
     * This must be assigned before onActivityCreated runs, since every view model lookup there uses it.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Position in filterOptions of the category shown in the right pane. Keep it apart from
     * filterOptions[i].selectedIndex, which is that category's key into selectedFilters and
     * filterMap.
     */
    private var selectedIndex = 0
    private lateinit var binding: ContentBinding
    private lateinit var genericViewModel: FilterViewModel
    private lateinit var filterRVAdapterLeft: FilterLeftAdapter
    private lateinit var filterRVAdapterRight: FilterRightAdapter
    /**
     * The option now chosen for the open category. It is reloaded from selectedFilters with !!, so
     * selectedFilters must hold an entry under the open category's key before onFilterSelected,
     * the date handlers, reset or refreshSelection run.
     */
    private var selectedFilter: FilterBeanRight = FilterBeanRight()
    /**
     * Maps a category key to its chosen FilterBeanRight. It is compared against
     * genericViewModel.filterMap to detect changes, and it is put into the result bundle as a
     * Serializable, which a HashMap satisfies.
     */
    private val selectedFilters =
        hashMapOf<Int, FilterBeanRight>()

    /**
     * Read from arguments once, on first access; changes made to the arguments after that are not
     * seen.
     */
    private val isResultImplement: Boolean by lazy { readResultImplementFlag(this) }
    /**
     * Makes the first matching local-search refresh silent. refreshSelection sets it to false
     * after that refresh.
     */
    private var isFirstLoad = true

    private fun readResultImplementFlag(sheet: GenericFilterBottomSheet): Boolean {
        val args = sheet.arguments
        return args?.getBoolean("IS_RESULT_IMPLEMENT", false) ?: false
    }

    private fun isResultImplementEnabled() = isResultImplement

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in onCreate so the theme is already set when onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.FilterBottomSheetDialogTheme)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Expands the sheet once the dialog is shown, because design_bottom_sheet can only be
        // looked up after the dialog's content exists.
        dialog.setOnShowListener { di: DialogInterface -> expandBottomSheet(dialog, di) }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every handler uses binding. Because it is lateinit, any use before onCreateView throws.
        binding = ContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only styling happens here. Listeners and adapters wait for onActivityCreated, because
        // they need genericViewModel, which is chosen there.
        super.onViewCreated(view, savedInstanceState)

        // Apply accessibility heading
        binding.filterTopBarTitle?.let {
            AccessibilityUtil.setHeading(it)
        }

        ThemeUtil.applyPrimaryButtonStyle(binding.filterApplyBtn)
        ThemeUtil.applyEditTextTint(binding.genericFilterSearchField)
        ThemeUtil.applyEditTextTint(binding.genericFilterDatePicker)
    }

    private fun clearSearchText(view: View) {
        // Clearing fires afterTextChanged. That blanks the category label, switches the clear icon
        // to its gray state and, in local-search mode, refreshes the right list.
        binding.genericFilterSearchField.text.clear()
    }

    private fun onDateFieldClick(view: View) {
        showDatePicker()
    }

    private fun showDatePicker() {

        val listener = DatePickerDialog2.DatePickerListener { pickedDate: LocalizedDate ->
            onDatePicked(pickedDate)
        }
        val onDateClearListener = DatePickerDialog2.OnDateClearListener { onDateCleared() }
        val datePickerDialog2 =
            DatePickerDialog2(listener, binding.genericFilterDatePicker, true, onDateClearListener)

        // Seeds the picker with today. Calendar.MONTH is zero-based, so March (2) is passed as 3.
        val args = Bundle()
        val c = Calendar.getInstance()
        args.putInt("day", c[Calendar.DAY_OF_MONTH])
        args.putInt("month", c[Calendar.MONTH] + 1)
        args.putInt("year", c[Calendar.YEAR])
        datePickerDialog2.arguments = args
        // The picker is shown through the activity's fragmentManager under the "datePicker" tag;
        // with no activity, null is passed.
        datePickerDialog2.show(activity?.fragmentManager, "datePicker")
    }

    /**
     * Uses two formats on purpose. The field shows the date in the user's pattern from
     * LocalizedDate.getDatePattern(), while filterValue and query keep the fixed MM/dd/yyyy form,
     * which onFilterSelected later parses back for display.
     */
    private fun onDatePicked(pickedDate: LocalizedDate) {
        binding.genericFilterDatePicker.setText(
            SimpleDateFormat(
                LocalizedDate.getDatePattern(),
                Locale.getDefault()
            ).format(Date(pickedDate.date))
        )
        // The map entry itself is changed in place through selectedFilter. onItemSelected then
        // stores the same object again and pushes the whole map to the view model.
        selectedFilter = selectedFilters[genericViewModel.filterOptions[selectedIndex].selectedIndex]!!
        selectedFilter.filterValue =
            SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(Date(pickedDate.date))
        genericViewModel.filterOptions[selectedIndex].query = selectedFilter.filterValue
        onItemSelected(selectedFilter)
    }

    /**
     * Blanks both filterValue and query. onFilterSelected then skips the date parse, because query
     * is blank, and leaves the field empty.
     */
    private fun onDateCleared() {
        selectedFilter = selectedFilters[genericViewModel.filterOptions[selectedIndex].selectedIndex]!!
        selectedFilter.filterValue = ""
        genericViewModel.filterOptions[selectedIndex].query = ""
        onItemSelected(selectedFilter)
    }

    private fun showResetConfirmDialog() {
        // Quietly does nothing when the fragment is not attached to a context.
        val context = context ?: return
        val alertDialog = AlertDialog.Builder(context).create()
        alertDialog.setTitle(AppContext.getResources().getString(R.string.dialogTitle))
        alertDialog.setMessage(
            AppContext.getResources().getText(R.string.reset_filters_message)
        )
        alertDialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            AppContext.getResources().getText(R.string.reset)
        ) { di: DialogInterface, kill: Int -> resetFilters(di, kill) }
        alertDialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            AppContext.getResources().getText(R.string.cancel)
        ) { di: DialogInterface, kill: Int -> dismissDialog(di, kill) }

        alertDialog.show()

        // Styling is applied after show(), because an AlertDialog creates its buttons only once it
        // is shown.
        ThemeUtil.styleAlertDialog(alertDialog)
    }

    /**
     * Resets to the first category. It calls updateSelection with -1 instead of a category
     * position, reapplies the map and clears the left highlight. It then rebuilds the search and
     * date fields for category 0 as onFilterSelected does, and reloads the right list.
     */
    private fun resetFilters(dialogInterface: DialogInterface, kill: Int) {
        dialogInterface.dismiss()
        selectedIndex = 0
        genericViewModel.updateSelection(selectedFilters, -1)
        selectedFilter = selectedFilters[genericViewModel.filterOptions[selectedIndex].selectedIndex]!!
        genericViewModel.applyFilters(selectedFilters)
        filterRVAdapterLeft.clearSelection()
        filterRVAdapterLeft.notifyDataSetChanged()
        // Two separate isExpanded checks follow: this one sets the search field's visibility, the
        // next one the clear icon's. The tag holds the category key, which the text watcher and
        // onSearchSubmitted read back as an Int.
        if (genericViewModel.filterOptions[selectedIndex].isExpanded) {
            binding.genericFilterSearchField.tag = genericViewModel.filterOptions[selectedIndex].selectedIndex
            binding.genericFilterSearchField.visibility = View.VISIBLE
        } else {
            binding.genericFilterSearchField.visibility = View.GONE
        }
        if (genericViewModel.filterOptions[selectedIndex].isExpanded) {
            binding.genericFilterSearchField.tag = genericViewModel.filterOptions[selectedIndex].selectedIndex
            binding.searchClearIcon.visibility = View.VISIBLE
        } else {
            binding.searchClearIcon.visibility = View.GONE
        }
        // The date field is emptied before its visibility is decided, so a hidden field holds no
        // stale text either.
        binding.genericFilterDatePicker.setText("")
        if (genericViewModel.filterOptions[selectedIndex].isEnabled) {

            binding.genericFilterDatePicker.tag = genericViewModel.filterOptions[selectedIndex].selectedIndex
            binding.genericFilterDatePicker.visibility = View.VISIBLE
        } else {
            binding.genericFilterDatePicker.visibility = View.GONE
        }

        // The return value is ignored here. The lines below read genericViewModel.rightItems,
        // which this call is expected to refresh.
        genericViewModel.getRightItemsFor(selectedIndex, selectedFilters)

        // The selection is found through filterMap, the view model's own entry for category 0, not
        // through selectedFilters. indexOf gives -1 when it is absent, and here -1 is passed on
        // without clamping.
        filterRVAdapterRight.setSelectedPosition(
            genericViewModel.rightItems.indexOf(
                genericViewModel.filterMap[genericViewModel.filterOptions[0].selectedIndex]
            )
        )
        filterRVAdapterRight.notifyDataSetChanged()
        // Despite its name, this call only updates the reset button's enabled state.
        updateApplyButton()
    }

    private fun dismissDialog(dialogInterface: DialogInterface, kill: Int) {
        dialogInterface.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Phones only. The dialog window is centered and sized to half the display width and 90%
        // of its height: a 1080x2340 display gives 540x2106. The host activity must be an
        // SPCActivity or null, or the cast throws.
        if (!AppshellConfiguration.getInstance().isTablet) {
            val displayMetrics = DisplayMetrics()
            val spcActivity = activity as SPCActivity?
            spcActivity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            val window = dialog?.window
            val layoutParams = window?.attributes
            layoutParams?.gravity = Gravity.CENTER
            layoutParams?.width = (displayMetrics.widthPixels * 0.5).toInt()
            layoutParams?.height = (displayMetrics.heightPixels * 0.9).toInt()
            window?.attributes = layoutParams
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Each branch gets the matching view model from SabaViewModelProviders with
        // viewModelFactory, scoped to this sheet. A missing or unknown key leaves genericViewModel
        // unset, so its first use below throws.
        when (arguments?.get("key")) {
            "syslv000000000003809" -> {
                genericViewModel =
                    SabaViewModelProviders.getViewModel(
                        this,
                        viewModelFactory,
                        LearningFilter::class.java
                    )
            }
            "syslv000000000003810" -> {
                genericViewModel =
                    SabaViewModelProviders.getViewModel(
                        this,
                        viewModelFactory,
                        GoalListFilterProvider::class.java
                    )
                // The cache under "13" is JSON for a CategoryList. A literal JSON null throws
                // JsonDataException and is logged. Any other failure is swallowed. Either way
                // setFilterData receives null.
                val filterCache = arguments?.getString("13")
                if (filterCache != null) {
                    val moshi = JsonParser.getMoshi()
                    // The reader reads the cached string as UTF-8 from an okio Buffer.
                    val reader = JsonReader.of(Buffer().writeUtf8(filterCache))
                    val catalogCategoryList: CategoryList? = try {
                        val type = object : TypeToken<CategoryList>() {}.type
                        // A non-parameterized token type uses the plain class adapter. A
                        // parameterized one is rebuilt with wildcards replaced by their upper
                        // bounds, using the single type argument or the first two.
                        val adapter: JsonAdapter<CategoryList> = if (type is ParameterizedType) {
                            (if (type.actualTypeArguments.size == 1) {
                                var argumentType = type.actualTypeArguments.first()
                                if (argumentType is WildcardType) {
                                    argumentType = argumentType.upperBounds.first()
                                }
                                moshi.adapter<CategoryList>(
                                    Types.newParameterizedType(CategoryList::class.java, argumentType)
                                )
                            } else {
                                var keyType = type.actualTypeArguments[0]
                                var valueType = type.actualTypeArguments[1]
                                if (keyType is WildcardType) {
                                    keyType = keyType.upperBounds.first()
                                }
                                if (valueType is WildcardType) {
                                    valueType = valueType.upperBounds.first()
                                }
                                moshi.adapter<CategoryList>(
                                    Types.newParameterizedType(
                                        CategoryList::class.java,
                                        keyType,
                                        valueType
                                    )
                                )
                            })!!
                        } else {
                            moshi.adapter(CategoryList::class.java)!!
                        }
                        adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
                    } catch (e: JsonDataException) {
                        e.printStackTrace()
                        null
                    } catch (e: Exception) {
                        null
                    }
                    // Runs only when the "13" argument is present; with no cache string,
                    // setFilterData is not called at all.
                    genericViewModel.setFilterData(data = catalogCategoryList)
                }
            }
            "syslv000000000003786" -> {
                genericViewModel =
                    SabaViewModelProviders.getViewModel(
                        this,
                        viewModelFactory,
                        SearchFilterViewModel::class.java
                    )
            }
            "MODULE_INSTRUCTOR" -> {
                genericViewModel =
                    SabaViewModelProviders.getViewModel(
                        this,
                        viewModelFactory,
                        ClassFilterSource::class.java
                    )
            }
            "MODULE_INSTRUCTOR_RESULTS" -> {
                genericViewModel =
                    SabaViewModelProviders.getViewModel(
                        this,
                        viewModelFactory,
                        app.instructor.results.FilterViewModel::class.java
                    )
            }
            "MODULE_SESSION_DETAIL" -> {
                genericViewModel =
                    SabaViewModelProviders.getViewModel(
                        this,
                        viewModelFactory,
                        SessionDetailFilterViewModel::class.java
                    )
            }
            "syslv000000000003922" -> {
                // Only this branch scopes the view model to targetFragment instead of this sheet. If targetFragment is
                // null, genericViewModel stays uninitialized.
                val fragment = targetFragment
                if (fragment != null) {
                    genericViewModel =
                        SabaViewModelProviders.getViewModel(
                            fragment,
                            viewModelFactory,
                            SkillsFilterViewModel::class.java
                        )
                }
            }
            "WORKSPACE_MODULE" -> {
                genericViewModel =
                    SabaViewModelProviders.getViewModel(
                        this,
                        viewModelFactory,
                        WorkspaceFilterDataSource::class.java
                    )
            }

            "MODULE_CATALOG_CATEGORY_LIST" -> {
                genericViewModel =
                    SabaViewModelProviders.getViewModel(
                        this,
                        viewModelFactory,
                        FilterDataSource::class.java
                    )
            }
            "MODULE_CATALOG_CATEGORY_DETAILS" -> {
                genericViewModel =
                    SabaViewModelProviders.getViewModel(
                        this,
                        viewModelFactory,
                        FilterSectionModel::class.java
                    )
            }
            "LEARNING_MODULE" -> {
                genericViewModel =
                    SabaViewModelProviders.getViewModel(
                        this,
                        viewModelFactory,
                        CatalogFilterProvider::class.java
                    )
            }

            "MODULE_PLAYLIST" -> {
                genericViewModel =
                    SabaViewModelProviders.getViewModel(
                        this,
                        viewModelFactory,
                        FilterManager::class.java
                    )
            }
            "MODULE_ASSIGN_LEARNING" -> {
                genericViewModel =
                    SabaViewModelProviders.getViewModel(
                        this,
                        viewModelFactory,
                        TeamOrderFilter::class.java
                    )
            }
            "MODULE_PLAYLIST_COMMENT" -> {
                genericViewModel =
                    SabaViewModelProviders.getViewModel(
                        this,
                        viewModelFactory,
                        FragmentViewModelHolder::class.java
                    )
            }
            "syslv000000000003817" -> {
                genericViewModel =
                    SabaViewModelProviders.getViewModel(
                        this,
                        viewModelFactory,
                        FilterOptionsViewModel::class.java
                    )
            }
        }

        // initialize UI components
        binding.genericFilterSearchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The label keeps each category's typed text. onFilterSelected restores it and
                // onDismiss sets every label back to null.
                genericViewModel.filterOptions[selectedIndex].label = s.toString()
                // A blank field shows a gray icon that accessibility skips; any text makes the
                // icon blue and reachable, with the clear-text description.
                if (s.toString().isBlank()) {
                    binding.searchClearIcon.setImageResource(R.drawable.ic_close_gray)
                    binding.searchClearIcon.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    binding.searchClearIcon.setContentDescription(
                        AppContext.getResources().getString(R.string.a11y_clear_search)
                    )
                } else {
                    binding.searchClearIcon.setImageResource(R.drawable.ic_close_blue)
                    binding.searchClearIcon.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    binding.searchClearIcon.setContentDescription(
                        AppContext.getResources().getString(R.string.clear_search_text)
                    )
                }
                // Local search filters on every keystroke. The tag must already hold the category
                // key as an Int, which happens when a category with a search field is shown.
                if (arguments?.getBoolean("IS_SEARCH_LOCAL") == true) {
                    val id = binding.genericFilterSearchField.tag as Int
                    refreshSelection(id)
                }
            }
        })

        // Clear text when clear icon is clicked
        binding.searchClearIcon.setOnClickListener { view: View ->
            clearSearchText(
                view
            )
        }
        binding.genericFilterDatePicker.setOnClickListener { view ->
            onDateFieldClick(
                view
            )
        }

        // Copies the incoming map, turning each key through Number.toInt, so a Long key 101L is
        // stored as Int 101. Every value must be a FilterBeanRight, or the cast throws.
        val selectedFilterMapSerialized =
            arguments?.getSerializable("SELECTED_FILTER_MAP")
        if (selectedFilterMapSerialized != null) {
            @Suppress("UNCHECKED_CAST")
            val serialMap = selectedFilterMapSerialized as HashMap<Any, Any>
            for (entry in serialMap) {
                val intKey = (entry.key as Number).toInt()
                val value = entry.value as FilterBeanRight
                selectedFilters[intKey] = value
            }
        }
        // The !! throws when arguments is null; a missing "SAVE_FILTER" key reads as false.
        genericViewModel.ready = arguments?.getBoolean("SAVE_FILTER", false)!!
        binding.leftFilterRV.setHasFixedSize(true)
        var mLayoutManager: LinearLayoutManager? = null
        var mContext: Context? = context
        mLayoutManager = LinearLayoutManager(mContext)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.leftFilterRV.layoutManager = mLayoutManager
        // Pushes the incoming selections to the view model before filterOptions is handed to the
        // left adapter.
        genericViewModel.applyFilters(selectedFilters)
        filterRVAdapterLeft =
            FilterLeftAdapter(
                genericViewModel.filterOptions,
                this
            )

        binding.leftFilterRV.adapter = filterRVAdapterLeft

        // Right filter options list
        binding.rightFilterRV.setHasFixedSize(true)
        var rMLayoutManager: LinearLayoutManager? = null
        var rMContext: Context? = context
        rMLayoutManager = LinearLayoutManager(rMContext)
        rMLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rightFilterRV.layoutManager = rMLayoutManager
        // selectedIndex is still 0 here, so the right pane first opens on the first category.
        val filterItems = genericViewModel.getRightItemsFor(selectedIndex, selectedFilters)

        filterRVAdapterRight = FilterRightAdapter(filterItems, this)

        // Selects the incoming choice for category 0. If there is none, indexOf finds nothing and
        // gives -1.
        filterRVAdapterRight.setSelectedPosition(
            genericViewModel.rightItems.indexOf(
                selectedFilters[genericViewModel.filterOptions[0].selectedIndex]
            )
        )

        binding.rightFilterRV.adapter = filterRVAdapterRight

        // Close, reset and apply all go to onClick, which tells them apart by view id.
        binding.filterTopBarClose.setOnClickListener(this)
        AccessibilityUtil.enlargeTouchTarget(binding.filterTopBarClose)
        binding.filterTopBarReset.setOnClickListener(this)
        AccessibilityUtil.enlargeTouchTarget(binding.filterTopBarReset)
        binding.filterApplyBtn.setOnClickListener(this)
        AccessibilityUtil.enlargeTouchTarget(binding.filterApplyBtn)

        // Both listeners are set, so the keyboard's search action and a hardware Enter key lead to
        // the same submit path.
        binding.genericFilterSearchField?.setOnEditorActionListener(this)
        binding.genericFilterSearchField?.setOnKeyListener(this)
        updateApplyButton()
    }

    override fun onFilterSelected(position: Int) {
        // Switches the right pane to another category. It reloads that category's choice, restores
        // its search text or stored date, refreshes the options, and selects and scrolls to the
        // choice, using 0 when it is not in the list.
        selectedIndex = position

        selectedFilter = selectedFilters[genericViewModel.filterOptions[selectedIndex].selectedIndex]!!

        binding.genericFilterSearchField.visibility =
            if (genericViewModel.filterOptions[selectedIndex].isExpanded) {

                binding.genericFilterSearchField.tag = genericViewModel.filterOptions[selectedIndex].selectedIndex
                binding.genericFilterSearchField.setText(genericViewModel.filterOptions[selectedIndex].label)
                // Puts the cursor after the restored text; a null label puts it at 0.
                binding.genericFilterSearchField.setSelection(
                    genericViewModel.filterOptions[selectedIndex].label?.length ?: 0
                )

                binding.searchClearIcon.visibility = View.VISIBLE
                View.VISIBLE
            } else {
                binding.searchClearIcon.visibility = View.GONE
                View.GONE
            }

        binding.genericFilterDatePicker.visibility =
            if (genericViewModel.filterOptions[selectedIndex].isEnabled) {
                binding.genericFilterDatePicker.tag = genericViewModel.filterOptions[selectedIndex].selectedIndex
                binding.genericFilterDatePicker.setText("")
                // A stored query in MM/dd/yyyy form is parsed back and shown in the user's
                // pattern. The Date() fallback shows today if parsing gives null.
                if (genericViewModel.filterOptions[selectedIndex].query.isNotBlank()) {
                    val convertedDate = genericViewModel.filterOptions[selectedIndex].query
                    val newDate: Date? =
                        SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).parse(convertedDate)

                    val userFormat = SimpleDateFormat(LocalizedDate.getDatePattern(), Locale.getDefault())
                    binding.genericFilterDatePicker.setText(userFormat.format(newDate ?: Date()))
                }
                View.VISIBLE
            } else {
                View.GONE
            }

        genericViewModel.getRightItemsFor(selectedIndex, selectedFilters)

        val index = genericViewModel.rightItems.indexOf(selectedFilter)
        filterRVAdapterRight.setSelectedPosition(if (index == -1) 0 else index)
        binding.rightFilterRV.scrollToPosition(if (index == -1) 0 else index)
        filterRVAdapterRight.notifyDataSetChanged()
    }

    override fun onItemSelected(item: FilterBeanRight?) {
        // A null item means a local search found nothing, so the empty-state view replaces the
        // list and no selection is stored.
        if (item == null) {
            binding.noResultsView.root.visibility = View.VISIBLE
            binding.rightFilterRV.visibility = View.GONE
        } else {
            binding.noResultsView.root.visibility = View.GONE
            binding.rightFilterRV.visibility = View.VISIBLE
            selectedFilter = item
            // Stores the item under the open category's key, pushes the whole map to the view
            // model and redraws the left list. It then updates the reset button against filterMap.
            selectedFilters[genericViewModel.filterOptions[selectedIndex].selectedIndex] =
                selectedFilter
            genericViewModel.updateSelection(selectedFilters, selectedIndex)
            genericViewModel.applyFilters(selectedFilters)
            filterRVAdapterLeft.notifyDataSetChanged()
            updateApplyButton()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.filterTopBarReset -> {
                showResetConfirmDialog()
            }
            R.id.filterTopBarClose -> dismiss()

            R.id.filterApplyBtn -> {
                val bundle = Bundle()
                bundle.putSerializable(
                    "SELECTED_FILTER_MAP",
                    selectedFilters
                )
                // The "338" flag is set only when the selections differ from filterMap under map
                // equality, which relies on FilterBeanRight.equals.
                if (selectedFilters != genericViewModel.filterMap) {
                    bundle.putBoolean("338", true)
                }
                // When the view model has no data, the string stored is null.
                bundle.putString("GENERIC_FILTER_DATA", genericViewModel.data?.toString())
                // There are two delivery paths. With IS_RESULT_IMPLEMENT, the bundle goes out as a
                // fragment result under "gen_filter_request". Otherwise it is handed to targetFragment
                // through onActivityResult with request code targetRequestCode and RESULT_OK.
                if (isResultImplementEnabled()) {
                    activity?.supportFragmentManager?.setFragmentResult("gen_filter_request", bundle)
                } else {
                    val intent = Intent()
                    intent.putExtras(bundle)
                    val fragment: Fragment? = targetFragment
                    fragment?.onActivityResult(
                        targetRequestCode,
                        Activity.RESULT_OK,
                        intent
                    )
                }
                dismiss()
            }
        }
    }

    /**
     * Acts only when id is the open category's key. Picker results for another category do not
     * change the visible list until that category is opened.
     */
    fun refreshSelection(id: Int) {

        // With local search, an empty result list shows the empty state and
        // later refreshes announce the result count.
        if (arguments?.getBoolean("IS_SEARCH_LOCAL") == true) {
            if (genericViewModel.filterOptions[selectedIndex].selectedIndex == id) {

                selectedFilter = selectedFilters[id]!!
                genericViewModel.getRightItemsFor(selectedIndex, selectedFilters)

                val items = genericViewModel.rightItems
                val index = items.indexOf(selectedFilter)
                // Unlike the other branch, this one does not clamp -1. A missing choice in an
                // empty list shows the empty state, while a missing choice in a non-empty list
                // leaves the views as they were.
                filterRVAdapterRight.setSelectedPosition(index)
                if (index == -1) {
                    if (genericViewModel.rightItems.isEmpty()) onItemSelected(null)
                } else {
                    onItemSelected(selectedFilter)
                }

                binding.rightFilterRV.scrollToPosition(index)
                filterRVAdapterRight.notifyDataSetChanged()

                // The first refresh is silent, and every later one announces either "no results"
                // or the count. Emptiness is judged by the adapter's item count, not by the
                // attached child rows.
                if (!isFirstLoad) {
                    updateResultsMessage(filterRVAdapterRight.itemCount == 0)
                }
                isFirstLoad = false
            }
        } else {
            // Outside local search, a missing choice clamps to position 0 for both selection and
            // scrolling.
            if (genericViewModel.filterOptions[selectedIndex].selectedIndex == id) {

                selectedFilter = selectedFilters[id]!!
                genericViewModel.getRightItemsFor(selectedIndex, selectedFilters)

                val items = genericViewModel.rightItems
                val index = items.indexOf(selectedFilter)
                filterRVAdapterRight.setSelectedPosition(if (index == -1) 0 else index)
                binding.rightFilterRV.scrollToPosition(if (index == -1) 0 else index)
                filterRVAdapterRight.notifyDataSetChanged()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears every category's typed search text in the view model, so the next opening starts
        // with empty search fields.
        for (filter in genericViewModel.filterOptions) {
            filter.label = null
        }

        // On every dismiss without the fragment-result mode, targetFragment also receives request code 357
        // with RESULT_OK and null data, whether or not Apply was pressed.
        if (!isResultImplementEnabled()) {
            val fragment: Fragment? = targetFragment
            fragment?.onActivityResult(
                357, Activity.RESULT_OK, null
            )
        }
    }

    override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        // In local search, filtering has already happened on each keystroke, so the action only
        // hides the keyboard. Returning true consumes the action either way.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (arguments?.getBoolean("IS_SEARCH_LOCAL") == true) {
                SnackbarHelper.hideKeyboard(binding.root)
            } else {
                onSearchSubmitted(textView)
            }
            return true
        }
        return false
    }

    override fun onKey(view: View?, keyCode: Int, keyEvent: KeyEvent?): Boolean {
        // Reacts only to the key-down of Enter, so one press is not handled twice for its down and
        // up events.
        if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent != null && keyEvent.action == KeyEvent.ACTION_DOWN) {
            if (arguments?.getBoolean("IS_SEARCH_LOCAL") == true) {
                SnackbarHelper.hideKeyboard(binding.root)
            } else {
                onSearchSubmitted(view)
            }
            return true
        }
        return false
    }

    private fun onSearchSubmitted(searchEditText: View?) {
        if (searchEditText !is EditText) return
        // Trims characters at or below a space, then URL-encodes the rest, so "data science"
        // becomes "data%20science".
        val searchTerm = Uri.encode(searchEditText.text.toString().trim { it <= ' ' })

        val imm = searchEditText.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden twice: once from the field's window and once from the root view's
        // window with HIDE_NOT_ALWAYS.
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0)
        val am = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        am.hideSoftInputFromWindow(
            binding.root.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
        // The tag holds the category key set when the field was shown. Before the request, the
        // current choice for that key gets filterValue and filterId copied from the view model's
        // filterMap entry.
        val selectedLengthFilterUid = searchEditText.tag as Int
        if (selectedFilters[selectedLengthFilterUid] != null) {
            selectedFilters[selectedLengthFilterUid]!!.filterValue =
                genericViewModel.filterMap[selectedLengthFilterUid]?.filterValue!!
        }
        if (selectedFilters[selectedLengthFilterUid] != null) {
            selectedFilters[selectedLengthFilterUid]!!.filterId =
                genericViewModel.filterMap[selectedLengthFilterUid]?.filterId!!
        }
        binding.progressBar?.visibility = View.VISIBLE
        // Only ids 101, 102, 103, 104 and 109 issue a picker request; each builds a relative path
        // with the encoded trimmed term as searchValue and action=meta.
        when (selectedLengthFilterUid) {
            // For the term "abc", this builds the FieldOfStudy picker path ending in
            // "?searchValue=abc&action=meta".
            109 -> {
                val q = "/Saba/api/platform/globalsearch/picker/"
                    .toString() + "FieldOfStudy" + "?searchValue=" + searchTerm + "&action=meta"
                // The sheet is the lifecycle owner, so each submit adds another observer to
                // whatever observeFilterData returns.
                genericViewModel.observeFilterData(q).observe(this) {
                    onFieldOfStudyPickerResult(
                        selectedLengthFilterUid,
                        it
                    )
                }
            }
            101 -> {
                val q = "/Saba/api/platform/globalsearch/picker/"
                    .toString() + "CategorySearchPicker" + "?searchValue=" + searchTerm + "&action=meta"
                genericViewModel.observeFilterData(q).observe(this) {
                    onCategoryPickerResult(
                        selectedLengthFilterUid,
                        it
                    )
                }
            }
            102 -> {
                val q = "/Saba/api/platform/globalsearch/picker/"
                    .toString() + "TagPicker" + "?searchValue=" + searchTerm + "&action=meta"
                genericViewModel.observeFilterData(q).observe(this) {
                    onTagPickerResult(
                        selectedLengthFilterUid,
                        it
                    )
                }
            }
            103 -> {
                val q = ("/Saba/api/platform/globalsearch/picker/PersonFullNamePicker"
                        + "?searchValue=" + searchTerm + "&action=meta")
                genericViewModel.observeFilterData(q).observe(this) {
                    onPersonPickerResult(
                        selectedLengthFilterUid,
                        it
                    )
                }
            }
            104 -> {
                val q = ("/Saba/api/platform/globalsearch/picker/Location"
                        + "?searchValue=" + searchTerm + "&action=meta")
                genericViewModel.observeFilterData(q).observe(this) {
                    onLocationPickerResult(
                        selectedLengthFilterUid,
                        it
                    )
                }
            }
        }
    }

    /**
     * Hides the progress bar first. Success must carry a FilterHolder: a non-empty filters list is
     * handed to setFilterData under key i and the right pane refreshes, while a null or empty list
     * shows a no-records toast. Error shows its message, and Loading shows the progress bar again.
     */
    private fun onLocationPickerResult(i: Int, d: Resource<*>) {
        this.binding.progressBar.visibility = View.GONE
        when (d) {
            is Success<*> -> {
                val filterHolder = d.data as FilterHolder
                val list = filterHolder.filters
                if (list != null && list.size > 0) {
                    genericViewModel.setFilterData(i, list)
                    this.refreshSelection(i)
                } else {
                    Toast.makeText(
                        context,
                        AppContext.getResources().getString(R.string.no_records_found),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            is Error -> {
                Toast.makeText(context, d.message, Toast.LENGTH_LONG).show()
            }
            is Loading -> {
                this.binding.progressBar.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Handles category picker results the same way as the location handler: progress, FilterHolder
     * cast, setFilterData with refreshSelection, and toasts for empty results or errors.
     */
    private fun onCategoryPickerResult(i: Int, d: Resource<*>) {
        this.binding.progressBar.visibility = View.GONE
        when (d) {
            is Success<*> -> {
                val filterHolder = d.data as FilterHolder
                val list = filterHolder.filters
                if (list != null && list.size > 0) {
                    genericViewModel.setFilterData(i, list)
                    this.refreshSelection(i)
                } else {
                    Toast.makeText(
                        context,
                        AppContext.getResources().getString(R.string.no_records_found),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            is Error -> {
                Toast.makeText(context, d.message, Toast.LENGTH_LONG).show()
            }
            is Loading -> {
                this.binding.progressBar.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Handles tag picker results the same way as the location handler: setFilterData and
     * refreshSelection on a non-empty list, a toast otherwise.
     */
    private fun onTagPickerResult(i: Int, d: Resource<*>) {
        this.binding.progressBar.visibility = View.GONE
        when (d) {
            is Success<*> -> {
                val filterHolder = d.data as FilterHolder
                val list = filterHolder.filters
                if (list != null && list.size > 0) {
                    genericViewModel.setFilterData(i, list)
                    this.refreshSelection(i)
                } else {
                    Toast.makeText(
                        context,
                        AppContext.getResources().getString(R.string.no_records_found),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            is Error -> {
                Toast.makeText(context, d.message, Toast.LENGTH_LONG).show()
            }
            is Loading -> {
                this.binding.progressBar.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Handles person picker results the same way as the location handler: setFilterData and
     * refreshSelection on a non-empty list, a toast otherwise.
     */
    private fun onPersonPickerResult(i: Int, d: Resource<*>) {
        this.binding.progressBar.visibility = View.GONE
        when (d) {
            is Success<*> -> {
                val filterHolder = d.data as FilterHolder
                val list = filterHolder.filters
                if (list != null && list.size > 0) {
                    genericViewModel.setFilterData(i, list)
                    this.refreshSelection(i)
                } else {
                    Toast.makeText(
                        context,
                        AppContext.getResources().getString(R.string.no_records_found),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            is Error -> {
                Toast.makeText(context, d.message, Toast.LENGTH_LONG).show()
            }
            is Loading -> {
                this.binding.progressBar.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Handles field-of-study picker results the same way as the location handler: setFilterData
     * and refreshSelection on a non-empty list, a toast otherwise.
     */
    private fun onFieldOfStudyPickerResult(i: Int, d: Resource<*>) {
        this.binding.progressBar.visibility = View.GONE
        when (d) {
            is Success<*> -> {
                val filterHolder = d.data as FilterHolder
                val list = filterHolder.filters
                if (list != null && list.size > 0) {
                    genericViewModel.setFilterData(i, list)
                    this.refreshSelection(i)
                } else {
                    Toast.makeText(
                        context,
                        AppContext.getResources().getString(R.string.no_records_found),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            is Error -> {
                Toast.makeText(context, d.message, Toast.LENGTH_LONG).show()
            }
            is Loading -> {
                this.binding.progressBar.visibility = View.VISIBLE
            }
        }
    }

    /** Button stays disabled until any filter is set or changed */
    private fun updateApplyButton() {
        // The state is applied to filterTopBarReset: enabled at full alpha, disabled at 0.5. Local
        // mode walks both maps side by side in iteration order and compares only filterId,
        // stopping at the shorter map, so extra entries in one map are ignored. With {101: A, 102:
        // B} against {101: A, 102: C}, the second pair differs and enables the button.
        if (arguments?.getBoolean("IS_SEARCH_LOCAL") == true) {
            val iterator1 = selectedFilters.iterator()
            val iterator2 = genericViewModel.filterMap.iterator()
            while (iterator1.hasNext() && iterator2.hasNext()) {
                if (iterator1.next().value.filterId != iterator2.next().value.filterId) {
                    binding.filterTopBarReset.isEnabled = true
                    binding.filterTopBarReset.alpha = 1.0f
                    return
                }
            }
            binding.filterTopBarReset.isEnabled = false
            binding.filterTopBarReset.alpha = 0.5f
        } else {
            // Outside local search, full map equality decides, so any difference in key set or
            // FilterBeanRight.equals enables the reset button.
            if (selectedFilters != genericViewModel.filterMap) {
                binding.filterTopBarReset.isEnabled = true
                binding.filterTopBarReset.alpha = 1.0f
            } else {
                binding.filterTopBarReset.isEnabled = false
                binding.filterTopBarReset.alpha = 0.5f
            }
        }
    }

    private fun expandBottomSheet(dialog: Dialog, dialogInterface: DialogInterface) {
        // Looks up the Material bottom-sheet container inside the dialog and forces its behavior
        // to the expanded state, instead of opening at peek height.
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(
            bottomSheet
        )
        behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
    }
}
