/*
 * Shows the learners' results for one instructor class and lets the instructor search, filter and
 * select learners before opening the result-marking screens. The class detail arrives as a JSON
 * string in the arguments and is parsed in onActivityCreated. Its classId drives
 * vm.fetchResultsList, whose observer refills vm.unfilteredItems and reapplies the saved filters
 * so the adapter, which is built on vm.filteredItems, can be refreshed. Select mode lives in
 * vm.statusState, and updateSelectionState keeps the select-all checkbox, its label and the send
 * button in line with the checked rows. The filter sheet and child screens report back through
 * onActivityResult, which either reapplies filters or refetches the list.
 */
package app.instructor.results

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.attendance2.MarkResultsFragment
import app.attendance2.MarkResultsLearnerFragment
import app.base.BaseFragment
import app.binding2.FormBinding5
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper2
import app.core.setupClearButton
import app.filter.ui.GenericFilterBottomSheet
import app.json2.JsonParser
import app.tracking.ScreenContract
import attachments.PersonProfileFragment
import okio.Buffer
import com.garrinix.R
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.admin.instructor.instructorClassDetail.data.InstructorClassDetailBean
import com.garrinix.screens.admin.instructor.result.resultsList.data.ResultsListBean
import com.garrinix.screens.filter.beans.FilterBeanRight
import com.garrinix.util.AppContext
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LogUtil
import com.garrinix.util.ThemeUtil
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import app.status.StatusLookup
import com.squareup.moshi.JsonDataException
import resultslist.ResultsListViewModel
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * The observers below are registered with the fragment itself as the lifecycle owner, not with its
 * view lifecycle.
 */
@SuppressLint("FragmentLiveDataObserve")
class InstructorResultsListFragment : BaseFragment(), ScreenContract {

    companion object {
        /**
         * Stores the bean's toString() under instructorClassDetailKey, and onActivityCreated reads
         * that string back as JSON, so the two must stay in the same format.
         */
        fun newInstance(instructorClassDetailBean: InstructorClassDetailBean): InstructorResultsListFragment {
            val fragment = InstructorResultsListFragment()
            val arg = Bundle()
            arg.putString(fragment.instructorClassDetailKey, instructorClassDetailBean.toString())
            fragment.arguments = arg
            return fragment
        }
    }

    private val instructorClassDetailKey = "INSTRUCTOR_CLASS_DETAIL_BEAN"
    /**
     * Runs on the main looper, so each message updates the adapter query, the view model filter
     * and the selection counts on the UI thread; the search TextWatcher posts one message per text
     * change.
     */
    val searchHandler: Handler = Handler(Looper.getMainLooper(), Handler.Callback {
        val fragment = this@InstructorResultsListFragment
        fragment.resultsListAdapter.query = fragment.binding.searchInput.text.toString()
        fragment.vm.searchItems(fragment.binding.searchInput.text.toString())
        fragment.resultsListAdapter.notifyDataSetChanged()
        fragment.updateSelectionState()
        return@Callback true
    })
    private lateinit var resultsListAdapter: ResultsListAdapter
    private lateinit var binding: FormBinding5
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var vm: ResultsListViewModel
    private val logTag = "ResultListFragment"

    /**
     * LOADING and ERROR only toggle progress and messages. SUCCESS replaces the whole unfiltered
     * list instead of appending to it, so repeated fetches do not duplicate rows.
     */
    private val resultsObserver = Observer<Resource2<ResultsListBean>> { result ->
        when (result.state) {
            Status.LOADING -> {
                showDefaultProgress()
            }
            Status.ERROR -> {
                hideProgressDialogOnUi()
                showMessage(result.info)
            }
            Status.SUCCESS -> {
                hideProgressDialogOnUi()
                result.value?.let {
                    vm.setResultsListBean(it)
                    it.results?.let { li ->
                        vm.unfilteredItems.clear()
                        vm.unfilteredItems.addAll(li)
                        LogUtil.logLong(logTag, "learners list fetched size = ${vm.unfilteredItems.size}")
                        // loadingState is true only when the fetch returned no rows.
                        vm.loadingState.value = vm.unfilteredItems.size == 0
                        if (vm.unfilteredItems.size > 0) {
                            // Only the first row's canViewLearnerResult is read, and it sets the
                            // shared StatusLookup.enabled flag for the whole list.
                            StatusLookup.enabled = vm.unfilteredItems[0]?.canViewLearnerResult?.toBoolean() ?: false
                        }
                        // The pending count is recomputed before the filters run, and the summary
                        // below reads it, so the order matters: for example, 4 pending rows show
                        // as "<pending>:  4".
                        vm.updatePendingCount()
                        // Reapplies the filters the user already chose so a refetch doesn't bring
                        // back rows they filtered out.
                        applyFilterMap(vm.selectedFilterMap)
                        resultsListAdapter.notifyDataSetChanged()
                        val countString = AppContext.getResources().getString(R.string.pending)
                        binding.summaryText.text = "$countString:  ${vm.pendingCount.toInt()}"
                    }
                }
            }
        }
    }

    /**
     * In select mode, a tap on a non-cancelled row only refreshes the counts, and a tap on a
     * cancelled row does nothing; outside select mode, taps navigate away.
     */
    private val itemListener = object : ResultsListAdapter.ResultClickListener {
        override fun onCheckChanged(position: Int, result: ResultsListBean.Result) {
            LogUtil.logLong(logTag, "onProfilePicClicked-->")
            if (vm.statusState.value == true && !result.cancelled) {
                updateSelectionState()
            } else if (vm.statusState.value != true) {
                val acti = activity ?: return
                val man = acti.supportFragmentManager ?: return
                // Outside select mode, the checkbox opens the learner's profile; the learner id
                // must be non-null, or !! throws.
                FragmentUtils.replaceFragmentWithBackStack(R.id.fragment_container, man, PersonProfileFragment.newInstance(result.learner?.id!!))
            }
        }

        override fun onItemClick(position: Int, result: ResultsListBean.Result) {
            LogUtil.logLong(logTag, "onLearnerCellClicked-->")
            if (vm.statusState.value == true && !result.cancelled) {
                updateSelectionState()
            } else if (vm.statusState.value != true) {
                val acti = activity ?: return
                val man = acti.supportFragmentManager ?: return
                // The learner screen gets the adapter position, and this fragment as its target,
                // so its result comes back to onActivityResult.
                val result2 = MarkResultsLearnerFragment.newInstance(position)
                result2.setTargetFragment(this@InstructorResultsListFragment, 0)
                FragmentUtils.replaceFragmentWithDefaultBackStack(man, result2)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A view is inflated only while viewDestroyed is false; otherwise the root of the binding
        // made earlier is returned.
        if (!viewDestroyed) {
            binding = DataBindingUtil.inflate(inflater, R.layout.results_list_inst_desk, container, false)
            binding.lifecycleOwner = this@InstructorResultsListFragment
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        showSnackbarMessage(AppContext.getResources().getString(R.string.res42), true)
        // The view model is created and its filters initialised only once, so later calls keep the
        // existing list and selection.
        if (!this::vm.isInitialized) {
            vm = SabaViewModelProviders.getViewModel(this, viewModelFactory, ResultsListViewModel::class.java)
            vm.initFilters()
            binding.setHandler(vm)
        }
        // If select mode was already on, the close icon is restored in the menu.
        if (vm.statusState.value == true) selectMenuItem(R.drawable.ic_close)
        if (!viewDestroyed) {
            val bun = arguments
            val st = bun?.getString(instructorClassDetailKey)
            if (st != null) {
                // Parse the class detail JSON; any failure leaves the detail unset (null)
                val moshi = JsonParser.getMoshi()
                val reader = JsonReader.of(Buffer().writeUtf8(st))
                val parsed: InstructorClassDetailBean? = try {
                    val type: Type? = InstructorClassDetailTypeToken().type
                    // If the token's type is generic, a wildcard argument is replaced by its upper
                    // bound before the adapter is built; a plain class type uses the simple
                    // adapter.
                    val jsonAdapter = if (type is ParameterizedType) {
                        if (type.actualTypeArguments.size == 1) {
                            var typeArg = type.actualTypeArguments.first()
                            if (typeArg is WildcardType) {
                                typeArg = typeArg.upperBounds.first()
                            }
                            moshi.adapter<InstructorClassDetailBean>(Types.newParameterizedType(InstructorClassDetailBean::class.java, typeArg))
                        } else {
                            var firstArg = type.actualTypeArguments[0]
                            var secondArg = type.actualTypeArguments[1]
                            if (firstArg is WildcardType) {
                                firstArg = firstArg.upperBounds.first()
                            }
                            if (secondArg is WildcardType) {
                                secondArg = secondArg.upperBounds.first()
                            }
                            moshi.adapter<InstructorClassDetailBean>(Types.newParameterizedType(InstructorClassDetailBean::class.java, firstArg, secondArg))
                        }
                    } else {
                        moshi.adapter(InstructorClassDetailBean::class.java)
                    }
                    // A JSON null becomes JsonDataException and ends as null, the same as any
                    // other parse failure.
                    jsonAdapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
                } catch (e: JsonDataException) {
                    e.printStackTrace()
                    null
                } catch (e: Exception) {
                    null
                }
                // A failed parse passes null, and then vm.classDetailValue has no classId, so no
                // fetch is started below.
                vm.setClassDetail(parsed)
            }
            val items = vm.filteredItems
            // The adapter shares vm.filteredItems, so every filter, search or refetch has to be
            // followed by notifyDataSetChanged to show up on screen.
            resultsListAdapter = ResultsListAdapter(items, itemListener)
            resultsListAdapter.setHasStableIds(true)
            binding.itemsRecycler.setHasFixedSize(true)
            // Turning off the item animator keeps the frequent full refreshes from flickering.
            binding.itemsRecycler.itemAnimator = null
            binding.itemsRecycler.adapter = resultsListAdapter

            vm.filteredEmptyState.observe(this, Observer { flag ->
                updateButtonStates(flag)
            })
            vm.classDetailValue?.classId?.let {
                vm.fetchResultsList(it).observe(this, resultsObserver)
            }

            binding.iconImage.setOnClickListener { onFilterButtonClicked(it) }
            binding.countText.setOnClickListener(::onSelectAllClicked)

            binding.countText.setTextColor(ThemeUtil.primaryColor)
            binding.selectAllCheck.setOnCheckedChangeListener { button, isChecked -> onSelectAllChecked(button, isChecked) }
            binding.selectAllCheck.buttonTintList = ThemeUtil.primaryTint
            binding.titleText.setOnClickListener(::onSendClicked)
            ThemeUtil.applyEditTextTint(binding.searchInput)

            binding.searchInput.setupClearButton(null, null)
            binding.searchInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    searchHandler.sendEmptyMessage(0)
                }
                override fun afterTextChanged(s: Editable?) {}
            })
            // The send button is the primary colour when enabled and light grey when disabled,
            // matching the isEnabled value set in updateSelectionState.
            binding.titleText.setTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf()), intArrayOf(ThemeUtil.primaryColor, Color.LTGRAY)))
        }
    }

    /**
     * Copies each selected filter into vm.selectedFilterMap and maps three filter ids to codes
     * through StatusLookup.nameToCode. Id 2 sets status, with a default of 100; id 3 sets
     * minScore, with a default of 2; id 10 sets levelId, with a default of 100. Any id that is
     * absent stays 0. For example, a map holding only id 2, whose name maps to 600, calls
     * filterAndSort(0, 600, 0).
     */
    private fun applyFilterMap(selectedFilters: HashMap<Int, FilterBeanRight>) {
        var status = 0
        var minScore = 0
        var levelId = 0

        selectedFilters.forEach { (filterId, selectedFilter) ->
            vm.selectedFilterMap[filterId] = selectedFilter
            if (filterId == 2)
                status = StatusLookup.nameToCode[selectedFilter.filterValue] ?: 100
            else if (filterId == 3)
                minScore = StatusLookup.nameToCode[selectedFilter.filterValue] ?: 2
            else if (filterId == 10)
                levelId = StatusLookup.nameToCode[selectedFilter.filterValue] ?: 100
        }
        vm.filterAndSort(minScore, status, levelId)
    }

    private fun showFilterDialog() {
        val fragment = GenericFilterBottomSheet.newInstance()
        val args = Bundle()
        // The filter sheet gets the current map, so it opens with the filters already chosen.
        args.putString("key", "MODULE_INSTRUCTOR_RESULTS")
        args.putSerializable("SELECTED_FILTER_MAP", vm.selectedFilterMap)
        fragment.arguments = args
        // Request code 329 is the one that the first branch of onActivityResult handles.
        fragment.setTargetFragment(this, 329)
        val acti = activity ?: return
        val man = acti.supportFragmentManager ?: return
        FragmentUtils.showDialogFragment(man, fragment, "dialog")
    }

    private fun onFilterButtonClicked(v: View) {
        showFilterDialog()
    }

    /**
     * Turns select mode on in the view model, the bean and the adapter, then redraws every row so
     * the checkboxes appear.
     */
    private fun onSelectAllClicked(v: View) {
        selectMenuItem(R.drawable.ic_close)
        vm.statusState.value = true
        updateSelectionState()
        vm.resultsListBeanValue?.selectMode = true
        resultsListAdapter.selectable = true
        binding.itemsRecycler.adapter?.notifyDataSetChanged()
    }

    private fun onSelectAllChecked(checkbox: CompoundButton, isChecked: Boolean) {
        // Programmatic check changes are tagged "IGNORE" so they don't reselect every item
        val filteredOut = checkbox.tag == "IGNORE"
        if (filteredOut) {
            checkbox.tag = null
            return
        }
        // Only the visible (filtered) rows are changed, and cancelled ones are skipped inside
        // setAllSelection.
        setAllSelection(isChecked, vm.filteredItems)
        updateSelectionState()
        binding.itemsRecycler.adapter?.notifyDataSetChanged()
    }

    private fun onSendClicked(v: View) {
        // Checked rows are taken from the unfiltered list, so rows hidden by a filter or search
        // still count.
        val checkedItems = vm.unfilteredItems.filterNotNull().filterTo(java.util.ArrayList()) { it.checked }
        if (checkedItems.isNotEmpty()) {
            // Sending is blocked unless every checked row has registrationStatus 100 and an
            // orderApprovalStatus other than 100. For example, one row with registrationStatus 100
            // and orderApprovalStatus 100 shows the res53 message.
            if (checkedItems.any { it.registrationStatus != 100 || (it.registrationStatus == 100 && it.orderApprovalStatus == 100) }) {
                showMessage(AppContext.getResources().getString(R.string.res53))
                return
            }
            vm.selectedItems = checkedItems
            val acti = activity ?: return
            val man = acti.supportFragmentManager ?: return
            // The marking screen gets the number of selected rows as a Short together with the
            // pending count, and the rows themselves stay in vm.selectedItems.
            val resultFragment = MarkResultsFragment.newInstance(vm.selectedItems.size.toShort(), vm.pendingCount)
            resultFragment.setTargetFragment(this, 0)
            FragmentUtils.replaceFragmentWithDefaultBackStack(man, resultFragment)
        } else {
            SnackbarHelper2.showWithAction(-1, AppContext.getResources().getString(R.string.res56), binding.root)
        }
    }

    /**
     * Status code 600 leaves select mode and turns the count button into a disabled label such as
     * "<res19>: 12" for 12 visible rows; any other code turns it back into an enabled select
     * button.
     */
    private fun updateFilterState(scoreStatus: Int) {
        if (scoreStatus == 600) {
            vm.statusState.value = false
            resetActivityLayout()
            vm.resultsListBeanValue?.apply {
                selectMode = false
            }
            resultsListAdapter.selectable = false
            binding.itemsRecycler.adapter?.notifyDataSetChanged()
            binding.countText.isEnabled = false
            val resultString = AppContext.getResources().getString(R.string.res19)
            val count = vm.filteredItems.size
            binding.countText.text = "$resultString: $count"
        } else {
            binding.countText.isEnabled = true
            binding.countText.text = AppContext.getResources().getString(R.string.res37)
        }
    }

    /**
     * Counts checked rows across the unfiltered list and ticks the select-all box only when that
     * count equals vm.pendingCount. For example, with 5 pending, 5 checked rows tick it and 3
     * untick it, and the label is formatted with 3 and 5. The send button is enabled once at least
     * one row is checked.
     */
    fun updateSelectionState() {
        val checkedCount = vm.unfilteredItems
                .filterNotNull()
                .filterTo(java.util.ArrayList()) { it.checked }
                .size
        val pendingCheckedCount = checkedCount.toShort()
        if (pendingCheckedCount == vm.pendingCount) {
            if (!binding.selectAllCheck.isChecked) {
                // The tag makes onSelectAllChecked ignore this programmatic change instead of
                // rewriting every row.
                binding.selectAllCheck.tag = "IGNORE"
                binding.selectAllCheck.isChecked = true
            }
        } else if (pendingCheckedCount != vm.pendingCount) {
            if (binding.selectAllCheck.isChecked) {
                binding.selectAllCheck.tag = "IGNORE"
                binding.selectAllCheck.isChecked = false
            }
        }
        binding.selectAllCheck.text = String.format(AppContext.getResources().getString(R.string.ECH142), checkedCount, vm.pendingCount)
        binding.titleText.isEnabled = checkedCount > 0
    }

    private fun setAllSelection(isChecked: Boolean, items: List<ResultsListBean.Result>) {
        items.forEach { item ->
            if (!item.cancelled) {
                item.checked = isChecked
            }
        }
    }

    /**
     * The select-all box stays disabled while the list is empty or a search is typed; the count
     * button stays disabled when the filtered list is empty or the id-2 filter maps to 600.
     */
    private fun updateButtonStates(isFilteredEmpty: Boolean) {
        val results = StatusLookup.nameToCode[vm.selectedFilterMap[2]?.filterValue]
                ?: 100
        binding.countText.isEnabled = !isFilteredEmpty && results != 600
        binding.selectAllCheck.isEnabled = !isFilteredEmpty && binding.searchInput.text.toString().isEmpty()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                329 -> {
                    data?.extras?.let {
                        // The boolean extra "338" only picks which filter icon is shown; the
                        // filter map itself is always reapplied.
                        if (it.getBoolean("338", false)) {
                            binding.iconImage.background = AppContext.getResources().getDrawable(R.drawable.vector_icon_filter_applied)
                        } else {
                            binding.iconImage.background = AppContext.getResources().getDrawable(R.drawable.vector_icon_filter_without_selection)
                        }
                        val selectedFilters = it.getSerializable("SELECTED_FILTER_MAP") as HashMap<Int, FilterBeanRight>
                        applyFilterMap(selectedFilters)
                        resultsListAdapter.notifyDataSetChanged()

                        val status = StatusLookup.nameToCode[selectedFilters[2]?.filterValue] ?: 100
                        updateFilterState(status)
                        // Clearing the search fires the TextWatcher, which posts a search that
                        // refilters with an empty query.
                        binding.searchInput.setText("")
                    }
                }
                34 -> {
                    activity?.also {
                        // The screen's own message in extra "35" is shown when present; otherwise
                        // the default success text is used.
                        if (data?.getStringExtra("35").isNullOrEmpty()) {
                            SnackbarHelper2.showPersistentWithAction(0, AppContext.getResources().getString(R.string.sendResultsSuc), it.findViewById(android.R.id.content))
                        } else {
                            SnackbarHelper2.showWithAction(0, data?.getStringExtra("35")!!, it.findViewById(android.R.id.content))
                        }
                        // After sending, select mode is left and the list is fetched again from
                        // the server.
                        vm.statusState.value = false
                        binding.selectAllCheck.isChecked = false
                        resetActivityLayout()
                        resultsListAdapter.selectable = false
                        vm.classDetailValue?.classId?.let { it1 ->
                            vm.fetchResultsList(it1).observe(this, resultsObserver)
                        }
                    }
                }
                // The list is refetched, and the parent is also told to refresh its attendance
                // data.
                319 -> {
                    vm.classDetailValue?.classId?.let {
                        vm.fetchResultsList(it).observe(this, resultsObserver)
                    }
                    notifyAttendanceRefresh()
                }
                73 -> {
                    activity?.also {
                        SnackbarHelper2.showPersistentWithAction(0, AppContext.getResources().getString(R.string.res63), it.findViewById(android.R.id.content))
                    }
                    vm.classDetailValue?.classId?.let { it1 ->
                        vm.fetchResultsList(it1).observe(this, resultsObserver)
                    }
                }
            }
        }
    }

    /**
     * Calls the parent's onActivityResult directly with this fragment's targetRequestCode and a
     * CLASS_ATTENDANCE_REFRESH extra, and does nothing when there is no parent fragment.
     */
    private fun notifyAttendanceRefresh() {
        val parentTargetFragment: Fragment? = parentFragment
        if (parentTargetFragment != null) {
            parentTargetFragment.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent().also { data ->
                data.putExtra("CLASS_ATTENDANCE_REFRESH", true)
            })
        }
    }

    /**
     * In select mode, unchecks every row, including filtered-out ones, leaves select mode and
     * returns false; otherwise it returns true and changes nothing.
     */
    override fun shouldHandleBack(): Boolean {
        if (vm.statusState.value == true) {
            vm.statusState.value = false
            binding.selectAllCheck.isChecked = false
            setAllSelection(false, vm.unfilteredItems.filterNotNull())
            resetActivityLayout()
            vm.resultsListBeanValue?.apply {
                selectMode = false
            }
            resultsListAdapter.selectable = false
            binding.itemsRecycler.adapter?.notifyDataSetChanged()
            return false
        }
        return true
    }
}
