/*
 * Runs the native search screen, where typed text gives auto suggestions, a submitted query gives
 * paged results, and a picked item opens its detail screen. Typing goes through a delayed handler
 * message into SearchViewModel.autoSuggest, which fills the shared autoSuggestList behind the
 * dropdown adapter. Submitting, by the Enter key, the IME search action, a history chip, a QR scan
 * or a filter change, ends in performSearch, which hands query JSON to the view model. Paged
 * results come back through searchViewModelProp.search into SearchResultsAdapter, and observeData
 * drives the loading, error and empty views from the adapter's load state. SecurePrefs keeps up to
 * five recent queries and five recently viewed items, which are shown while no results list is
 * visible.
 */
package app.search.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.accessibility.announce
import app.accessibility.setHeading
import app.accessibility.setRoleDescription
import app.api.VideoChannelRequest
import app.base.BaseFragment
import app.core.Error as DataError
import app.core.Loading
import app.core.Resource
import app.core.SabaViewModelProviders
import app.core.Success
import app.core.setupClearButton
import app.filter.ui.GenericFilterBottomSheet
import app.welderen.PageDetailFragment
import app.preview.VideoChannelHelper
import app.preview.VideoListFragment
import app.response.ChannelDetailHandler
import app.response.VideoDetailHandler
import app.response.VideoRequest
import app.tracking.ScreenContract
import app.workspace.ui.WorkspaceTabsFragment
import app.lxp2.LxpContentFragment
import app.certificate.CurrCertDetailFragment
import app.inject.course.CourseDetailFragment
import app.playlist.comment.PlayListDetailFragment
import app.model2.JobFolder
import app.model2.Job
import app.model2.JobPosting
import app.model2.MediaTrack
import app.binding2.ToolbarSearchBinding
import app.json2.JsonParser
import app.groups.ui.GroupFragment
import activitylist.ActivityDetailsFragment
import com.google.zxing.integration.android.IntentIntegrator
import com.garrinix.R
import com.garrinix.analytics.AnalyticsUtil
import com.garrinix.screens.filter.beans.FilterBeanRight
import com.garrinix.screens.search.data.SearchAutoSuggestBean
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LogUtil
import com.garrinix.util.SecurePrefs
import com.garrinix.util.ThemeUtil
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import search.di.SearchResultBean
import search.di.SearchViewModel
import profile.ProfileFragment
import app.search.ui.SearchSuggestionAdapter.SuggestionClickListener
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The Fragment that acts as the screen for Native Search
 *
 */
@SuppressLint("FragmentLiveDataObserve")
class SearchFragment : BaseFragment(), View.OnKeyListener, TextView.OnEditorActionListener,
    ScreenContract, SearchResultsAdapter.SearchClickHandler, SuggestionClickListener {

    /**
     * Built in onActivityCreated on autoSuggestList itself, so clearing or filling that list and
     * then calling notifyDataSetChanged is how the dropdown gets new contents.
     */
    private lateinit var searchSearchSuggestionAdapter: SearchSuggestionAdapter
    /**
     * Assigned in onActivityCreated, and observeData (called earlier, from onViewCreated) only
     * reads it from observers and a coroutine that run once the view lifecycle is STARTED, which
     * is after onActivityCreated.
     */
    private lateinit var searchResultsAdapter: SearchResultsAdapter
    /**
     * Set to true by performSearch and reset to false on every text change, so the suggestion
     * handler stays idle for the text of a search already submitted, and refreshEmptyState does
     * nothing until a search has started.
     */
    private var searchInProgress = false
    /**
     * Created on the first afterTextChanged and dropped in onDestroyView, so a recreated view gets
     * a handler whose callback reads the new binding.
     */
    var handler: Handler? = null
        private set
    /**
     * Set from the filter sheet result, and it picks between the no-matches and no-results text
     * and between the two filter icon backgrounds.
     */
    private var isFilterApplied = false

    /**
     * Delay in milliseconds before the auto suggestions are requested.
     */
    private val AUTOSUGGEST_DELAY_MS = 1000
    /** Binding - used to update UI elements without findViewById**/
    private lateinit var binding: ToolbarSearchBinding

    /** Tag used for logging **/
    private val TAG = "SearchFragment"

    /**
     * The api response stored in list.
     */
    private val autoSuggestList = ArrayList<SearchAutoSuggestBean>()


    /**
     * The auto suggest Keyword.
     */
    private var autoSuggestKeyword = ""

    /** Used to store the recently viewed items
     *
     * @param searchAutoSuggestBean  The search results.
     */
    private fun saveRecentlyViewed(searchAutoSuggestBean: SearchAutoSuggestBean) {
        // A null read means no list yet; the clear listener in refreshHistoryViews writes null
        // under this key.
        if (SecurePrefs.getInstance().getString("recently_viewed") == null) {
            // The capacity of 5 is only a size hint; the five-item limit is kept by the size check
            // in the else branch.
            val recentlyViewedList =
                ArrayList<SearchAutoSuggestBean>(5)
            recentlyViewedList.add(searchAutoSuggestBean)
            SecurePrefs.getInstance().putString(
                "recently_viewed",
                recentlyViewedList.toString()
            )
        } else {
            val storedJson = SecurePrefs.getInstance()
                .getString("recently_viewed")
            @Suppress("UNCHECKED_CAST")
            val recentlyViewedList: ArrayList<SearchAutoSuggestBean> =
                try {
                    // An entry that cannot be read as a list, or that parses to another list type,
                    // gives an empty list, so the new item starts a fresh history instead of
                    // failing.
                    JsonParser.fromJsonList(
                        SearchAutoSuggestBean::class, storedJson!!
                    ) as? ArrayList<SearchAutoSuggestBean> ?: ArrayList()
                } catch (e: Exception) {
                    ArrayList()
                }
            // An item already stored is moved to the end, so the end of the list is always the
            // newest and index 0 the oldest.
            if (recentlyViewedList.contains(searchAutoSuggestBean)) {
                recentlyViewedList.remove(searchAutoSuggestBean)
                recentlyViewedList.add(searchAutoSuggestBean)
            } else {
                // When full, the oldest entry at index 0 is dropped before adding, e.g. five
                // stored items plus a new one keep items 2 to 5 and the new item.
                if (recentlyViewedList.size == 5) {
                    recentlyViewedList.removeAt(0)
                    recentlyViewedList.add(searchAutoSuggestBean)
                } else {
                    recentlyViewedList.add(searchAutoSuggestBean)
                }
            }
            SecurePrefs.getInstance().putString(
                "recently_viewed",
                recentlyViewedList.toString()
            )
        }
    }

    /** Function to save the search history
     *
     * @param searchString The search string.
     *
     *
     */
    private fun saveSearchHistory(searchString: String) {
        // Keeps at most five queries as a JSON array of strings, oldest first, with a repeated
        // query moved to the end instead of stored twice.
        var stringArray: JSONArray
        if (SecurePrefs.getInstance().getString("search_history") == null) {
            stringArray = JSONArray()
            stringArray.put(searchString)
            SecurePrefs.getInstance().putString(
                "search_history",
                stringArray.toString()
            )
        } else {
            val storedJson = SecurePrefs.getInstance().getString("search_history")
            storedJson?.let {
                // Example with ["a","b","c","d","e"] stored: searching "c" removes it and appends,
                // giving ["a","b","d","e","c"]; searching "f" finds no match, so the full array
                // drops "a" and gives ["b","c","d","e","f"].
                stringArray = JSONArray(storedJson)
                val size = stringArray.length() - 1
                for (i in 0..size) {
                    // Only the first equal entry is removed, and the break stops the loop before
                    // the shortened array is indexed past its end.
                    if (searchString == stringArray[i]) {
                        stringArray.remove(i)
                        break
                    }
                }
                // Checked after the duplicate removal, so a repeated query never evicts the oldest
                // entry.
                if (stringArray.length() == 5) {
                    stringArray.remove(0)
                }
                stringArray.put(searchString)
                SecurePrefs.getInstance().putString(
                    "search_history",
                    stringArray.toString()
                )
            }
        }
    }

    /**
     * Method to process the entered search
     * @param v has the searched word
     */
    private fun submitSearch(v: View?) {
        // Both key listeners pass the view they were set on, which is the search input; any other
        // view is ignored.
        if (v is EditText) {
            val editText = v
            /* Gets the search query */
            val query = editText.text.toString()
            /* Hides the keyboard */
            val inputMethodManager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the keyboard even when the query turns out blank, so pressing search on empty
            // input still closes the keyboard.
            inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
            // trim white spaces
            var first = 0
            // For empty text last is -1, the loop never runs, and subSequence(0, 0) gives an empty
            // string.
            var last = query.length - 1

            var foundCharacter = false

            // Any char at or below the space code counts as blank, on both ends. Trace with "  abc
            // ": first moves 0 to 2 and stops on 'a', then last moves 5 to 4 and stops on 'c', so
            // subSequence(2, 5) gives "abc".
            while (first <= last) {
                val char =
                    if (!foundCharacter)
                        query[first]
                    else
                        query[last]

                val isSpaceCharacter = char <= ' '

                if (!foundCharacter) {
                    if (isSpaceCharacter)
                        first++
                    else
                        foundCharacter = true
                } else {
                    if (isSpaceCharacter)
                        last--
                    else
                        break
                }
            }
            /* Performs the search */
            val searchString = query.subSequence(first, last + 1).toString()
            // A blank query does not search, write history or change the visible panels.
            if (searchString.isNotBlank()) {
                val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(binding.root.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

                performSearch(searchString)
            }
        }
    }

    /** Function to show the search history and the recently viewed items
     *
     *
     * */
    private fun refreshHistoryViews() {
        // History is never drawn over a results list that is already shown.
        if (binding.resultsList.visibility == View.VISIBLE) {
            return
        }
        // With neither key stored the empty state is shown; otherwise the progressState layout
        // holds the history panels.
        if (SecurePrefs.getInstance().getString("search_history") == null
            && SecurePrefs.getInstance().getString("recently_viewed") == null
        ) {
            binding.emptyState.root.visibility = View.VISIBLE
            binding.resultsList.visibility = View.GONE
        } else {
            binding.progressState.root.visibility = View.VISIBLE
            binding.resultsList.visibility = View.GONE
            binding.emptyState.root.visibility = View.GONE
        }

        // Left panel: previous queries as tappable text chips, plus a clear action on
        // subtitleText.
        if (SecurePrefs.getInstance().getString("search_history") != null) {
            binding.progressState.leftPanel.visibility = View.VISIBLE
            binding.titleView.visibility = View.GONE
            val textView = binding.progressState.countText

            textView.setHeading()
            binding.progressState.subtitleText.contentDescription =
                AppContext.getInstance().getString(R.string.app_clear) +
                        AppContext.getInstance().getString(R.string.app_search_history)

            binding.progressState.subtitleText.setRoleDescription("button")

            val storedJson = SecurePrefs.getInstance().getString("search_history")
            // A stored value that cannot be read as a string list gives an empty list, so the
            // panel appears with no chips instead of failing.
            val searchHistoryList: List<String> = try {
                JsonParser.fromJsonList(
                    String::class, storedJson!!
                ) ?: ArrayList()
            } catch (e: Exception) {
                ArrayList()
            }
            val flowLayout = binding.progressState.chipGroup
            flowLayout.visibility = View.VISIBLE

            // Cleared before adding, because this method runs again after each clear and would
            // otherwise stack duplicate chips.
            flowLayout.removeAllViews()

            // Walks from the end of the stored array, so the newest query is the first chip.
            for (i in searchHistoryList.size - 1 downTo 0 step 1) {
                val searchHistory = searchHistoryList[i]
                val textViewTemp = TextView(context)

                textViewTemp.setBackgroundColor(
                    AppContext.getInstance().getColor(R.color.WhiteTran)
                )

                textViewTemp.setPadding(20, 10, 20, 10)
                textViewTemp.text = searchHistory
                textViewTemp.textSize = 14F

                textViewTemp.setTextColor(
                    AppContext.getInstance().getColor(R.color.PrimaryText)
                )

                // setText runs first because it fires onTextChanged, which resets searchInProgress
                // to false; performSearch then sets it to true, so the suggestion handler ignores
                // this text.
                textViewTemp.setOnClickListener {
                    binding.searchInput.setText(searchHistoryList[i])
                    binding.searchInput.setSelection(searchHistoryList[i].length)
                    performSearch(searchHistoryList[i])
                    baseActivity.hideSearchView()
                }
                textViewTemp.setRoleDescription("button")
                textViewTemp.contentDescription =
                    AppContext.getInstance().getString(R.string.general_previous_search_history) +
                            " " + searchHistoryList[i]
                flowLayout.addView(textViewTemp)
            }
            // Clearing writes null under the key, hides the panel and redraws; if recently viewed
            // is also empty, the redraw shows the empty state.
            binding.progressState.subtitleText.setOnClickListener {
                SecurePrefs.getInstance().putString("search_history", null)
                binding.progressState.leftPanel.visibility = View.GONE
                flowLayout.visibility = View.GONE
                refreshHistoryViews()
            }
        }

        // Right panel: recently viewed items in a list, plus a clear action on titleText.
        if (SecurePrefs.getInstance().getString("recently_viewed") != null) {
            binding.progressState.rightPanel.visibility = View.VISIBLE
            binding.titleView.visibility = View.GONE
            val textView = binding.progressState.emptyText

            textView.setHeading()
            binding.progressState.titleText.contentDescription =
                AppContext.getInstance().getString(R.string.app_clear) +
                        AppContext.getInstance().getString(R.string.app_recently_viewed) +
                        AppContext.getInstance().getString(R.string.app_search_history)

            binding.progressState.titleText.setRoleDescription("button")

            val storedJson = SecurePrefs.getInstance().getString("recently_viewed")
            val res: List<SearchAutoSuggestBean> = try {
                JsonParser.fromJsonList(
                    SearchAutoSuggestBean::class, storedJson!!
                ) ?: ArrayList()
            } catch (e: Exception) {
                ArrayList()
            }
            val recentlyViewedList = ArrayList<SearchAutoSuggestBean>()
            recentlyViewedList.addAll(res)

            // Stored oldest first, so reversing puts the most recently opened item at the top.
            recentlyViewedList.reverse()

            // Passes this fragment as the click listener, so tapping a recently viewed row goes
            // through onSuggestionClick like a dropdown suggestion.
            val searchHistoryAdapter = SearchSuggestionAdapter(
                requireContext(), android.R.layout.simple_list_item_1,
                recentlyViewedList, searchViewModelProp, this
            )

            binding.progressState.optionList.adapter = searchHistoryAdapter

            // Clearing only hides the right panel and redraws; the search history panel is left as
            // it is.
            binding.progressState.titleText.setOnClickListener {
                SecurePrefs.getInstance().putString("recently_viewed", null)
                binding.progressState.rightPanel.visibility = View.GONE
                refreshHistoryViews()
            }
        }
    }

    /**
     * Method to only show the final response and avoid continuous requests
     */
    private fun createHandler() {
        // Every message, whatever its content, runs the same check, and removeMessages plus the
        // delay in onTextChanged mean only the last change in a burst reaches here.
        handler = Handler(Handler.Callback { msg ->
            if (!searchInProgress) {
                val textview = binding.searchInput.text

                LogUtil.logLong(
                    TAG, "textview = $textview and mAutoSuggestKeyword = $autoSuggestKeyword"
                )
                // Skips the request when the text equals the keyword already requested, e.g. after
                // onSuggestionClick writes that keyword back into the input.
                if (autoSuggestKeyword != textview.toString()) {
                    LogUtil.logLong(TAG, "1")
                    // The list is cleared before the request and filled on Success.
                    // searchSearchSuggestionAdapter was built on this same list instance, so
                    // notifyDataSetChanged shows the new contents without handing the adapter a
                    // new list.
                    autoSuggestList.clear()
                    LogUtil.logLong(TAG, "mAutoSuggestKeyword != text.toString()")
                    // Empty text leaves the list cleared but never calls notifyDataSetChanged, so
                    // the dropdown keeps its old rows until a later update.
                    if (textview.isNotEmpty()) {
                        LogUtil.logLong(TAG, "!text.isNullOrEmpty()")

                        // Stored before the request so each returned bean can be tagged with the
                        // keyword that produced it.
                        autoSuggestKeyword = textview.toString()
                        LogUtil.logLong(TAG, "2")

                        // Shows the toolbar spinner and hides the dropdown while the request is
                        // pending.
                        updateDropDown(true, false)
                        val suggestions = searchViewModelProp.autoSuggest(autoSuggestKeyword)
                        // Observed with the fragment as owner, not the view lifecycle owner, which
                        // is what the FragmentLiveDataObserve suppression on the class covers.
                        suggestions.observe(this, { res ->
                            when (res) {
                                is Success -> {
                                    LogUtil.logLong(TAG, "3")

                                    val primaryColor =
                                        AppContext.getInstance().getColor(R.color.PrimaryBase)
                                    // The list was cleared before the request, so after this it
                                    // holds only this response's items.
                                    autoSuggestList.addAll(res.data)
                                    for (autoSuggestData in autoSuggestList) {
                                        autoSuggestData.autoSuggestKeyword = autoSuggestKeyword
                                    }
                                    updateDropDown(false, true)
                                    LogUtil.logLong(TAG, "4")
                                    searchSearchSuggestionAdapter.notifyDataSetChanged()
                                    // Focus goes back to the input so the user can keep typing
                                    // over the opened dropdown.
                                    binding.searchInput.requestFocus()
                                    // The screen reader hears the number of suggestions, or a
                                    // no-suggestions message when the response is empty.
                                    if (autoSuggestList.isNotEmpty()) {
                                        binding.root.announce(
                                            AppContext.getInstance()
                                                .getString(
                                                    R.string.general_search_suggestions,
                                                    autoSuggestList.size.toString()
                                                )
                                        )
                                    } else {
                                        binding.root.announce(
                                            AppContext.getInstance()
                                                .getString(R.string.general_no_suggestions)
                                        )
                                    }
                                }
                                is DataError -> {
                                    // On failure the spinner and dropdown are both hidden before
                                    // the error message is shown.
                                    updateDropDown(false, false)
                                    showMessage(AppContext.getInstance()
                                        .getString(R.string.general_error))
                                }
                                is Loading -> {
                                }
                            }
                        })
                    }
                }
            }
            // Returning true marks every message as handled by this callback.
            true
        })


    }

    /**
     * Method to show or hide the loading indicator and the auto suggestion dropdown
     * @param showLoading whether we need loading progress or not
     * @param showDropDown whether auto suggestion dropdown will appear or not .
     */
    private fun updateDropDown(showLoading: Boolean, showDropDown: Boolean) {
        // Calls use three pairs: (true, false) while a request is pending, (false, true) when
        // suggestions arrived, and (false, false) to close both.
        if (showLoading) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
            // Hiding the spinner also calls hideProgressDialogOnUi, so any progress dialog closes
            // with it.
            hideProgressDialogOnUi()
        }
        if (showDropDown) {
            binding.searchInput.showDropDown()
        } else {
            binding.searchInput.dismissDropDown()
        }

    }


    /**
     * Method to start the QR scanner to scan the Code
     */
    private fun startQrScan() {
        // Started through the ZXing integration helper on this fragment, so the scan result comes
        // back through onActivityResult with request code 304.
        val qrReader = IntentIntegrator.forSupportFragment(this)
        qrReader.setRequestCode(304)
        // Unlocked orientation lets the scanner follow device rotation.
        qrReader.setOrientationLocked(false)
        qrReader.initiateScan()
    }

    /**
     * Shows the no results message when a search returned nothing
     * and updates the filter icon background.
     */
    private fun refreshEmptyState() {
        // Only runs once a search is submitted, so the history panels are not replaced by a
        // no-results message while typing.
        if (searchInProgress) {
            // Reads the adapter's current paged snapshot, so an empty count means the finished
            // load produced no rows.
            if (searchResultsAdapter.snapshot().items.size == 0) {
                binding.titleView.text =
                    if (isFilterApplied)
                        AppContext.getInstance().getString(R.string.general_no_matches)
                    else
                        AppContext.getInstance().getString(R.string.general_no_results)
                binding.titleView.visibility = View.VISIBLE
                binding.resultsList.visibility = View.GONE
                binding.emptyState.root.visibility = View.GONE
            } else {
                binding.titleView.visibility = View.GONE
                binding.resultsList.visibility = View.VISIBLE
            }
            // The icon background is updated here as well as in onActivityResult, so it matches
            // isFilterApplied after each load.
            if (isFilterApplied) {
                binding.filterIcon.background =
                    ResourcesCompat.getDrawable(
                        AppContext.getInstance().resources,
                        R.drawable.circle_drawable, null
                    )
            } else {
                binding.filterIcon.background =
                    ResourcesCompat.getDrawable(
                        AppContext.getInstance().resources,
                        R.drawable.no_filterbg, null
                    )
            }
        }
    }

    /**
     * Function to  Initialize the filter from global filter string.
     * And this will store in search viewmodel's Hashmap
     */
    private fun initFilters() {
        // Read once per call, so the default value follows the current locale's string.
        val DEFAULT_FILTER_VALUE = AppContext.getInstance().getString(R.string.app_filter_all)
        val primaryFilter = FilterBeanRight()
        // The pair's first value is stored as the filter id and its second as the display value
        // under key 100, which the filter sheet and buildFindCriteriaJson later receive with the
        // map.
        val primaryCategoryPair = AppshellConfiguration.getInstance().getSearchCategory().categoryPair
        val primaryCategoryName = primaryCategoryPair.second
        val primaryCategoryId = primaryCategoryPair.first
        primaryFilter.filterValue = primaryCategoryName
        primaryFilter.filterId = primaryCategoryId
        // Key 100 is always written, whether or not advanced filters are enabled.
        searchViewModelProp.selectedFilters[100] = primaryFilter

        val isFilterEnabled = AppshellConfiguration.getInstance().funcBean.isAdvancedSearchFiltersEnabled

        // Only with advanced search filters enabled are the configured filters seeded with
        // defaults; otherwise the map keeps only key 100 and any earlier entries.
        if (isFilterEnabled) {
            val filterObject = FilterBeanRight()
            val filters = AppshellConfiguration.getInstance().getSearchCategory()
                .collectFilters()

            for (filterBean in filters) {
                when (filterBean.filterId) {
                    // These ids get the localized 'all' string, which openSearchResult treats as
                    // no selection for id 111.
                    101,
                    102,
                    103,
                    104,
                    105,
                    106,
                    108,
                    109,
                    110,
                    111 -> {
                        val defaultFilter = FilterBeanRight()
                        defaultFilter.filterValue = DEFAULT_FILTER_VALUE
                        searchViewModelProp.selectedFilters[filterBean.filterId] = defaultFilter
                    }
                    // Id 107 starts with an empty string instead of the 'all' value.
                    107 -> {
                        val defaultFilter = FilterBeanRight()
                        defaultFilter.filterValue = ""
                        searchViewModelProp.selectedFilters[filterBean.filterId] = defaultFilter
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * The Method to create learning activity
     *
     * @param resourceType the learning activity type.
     * @param resourceName the learning activity title
     * @param resourceId the learning activity content id
     * @param resourceUrl the learning activity url
     * @return ActivityDetailsFragment
     */
    private fun createResourceFragment(
        resourceType: String?, resourceName: String?, resourceId: String?,
        resourceUrl: String?
    ): ActivityDetailsFragment {

        // Maps the result into the JobFolder and Job fields that
        // ActivityDetailsFragment.newInstance takes: name in location, type in department and
        // category, id in jobId and url in type.
        val entryPoint = JobFolder()
        entryPoint.permissions = MediaTrack()
        entryPoint.category = resourceType

        val entryPointResource = Job()
        entryPointResource.location = resourceName
        entryPointResource.department = (resourceType)
        entryPointResource.jobId = resourceId
        entryPointResource.type = (resourceUrl)
        entryPoint.job = entryPointResource
        // Set to true so the built entry is marked enabled.
        entryPoint.isEnabled = true
        return ActivityDetailsFragment.newInstance(entryPoint)
    }

    /**
     * Creates the fragment with no arguments; all state is set up in the lifecycle methods.
     */
    companion object {
        /**
         * Method to create an instance of the search class
         * @return A new instance of the fragment
         */
        @JvmStatic
        fun newInstance(): SearchFragment {
            return SearchFragment()
        }

    }

    /**
     * Method to process the result of the qr scan
     * @param data has the data of the scanned Qr code
     */
    private fun handleScanResult(data: Intent?) {
        // Extras are read by the keys the ZXing integration uses for the scanned text and its
        // barcode format.
        if (data != null) {
            var name: String? = data.getStringExtra("SCAN_RESULT")
            val scanType = data.getStringExtra("SCAN_RESULT_FORMAT")
            // Only QR codes are parsed as JSON; other formats search the raw scanned text.
            if (scanType == "QR_CODE") {
                var qrObject: JSONObject? = null
                try {
                    // Example: scanned text {"fn":"safety"} gives the search "safety".
                    qrObject = JSONObject(name)
                    name = qrObject.getString("fn")
                } catch (e: JSONException) {
                    e.printStackTrace()
                    if (qrObject != null) {
                        try {
                            name = qrObject.getString("name")
                        } catch (e1: Exception) {
                            // The QR text is valid JSON but has neither key, so an invalid-QR
                            // message is shown and the scan is dropped.
                            e1.printStackTrace()
                            showMessage(AppContext.getInstance().getString(R.string.general_invalid_qr_error))
                            return
                        }
                    } else {
                        name = null
                    }
                } catch (e: Exception) {
                    showMessage(AppContext.getInstance().getString(R.string.general_invalid_qr_error))
                    e.printStackTrace()
                    return
                }
            }

            // Null or empty names, including plain-text QR codes that are not JSON, do nothing.
            if (name != null && name.isNotEmpty()) {

                    // setText comes before performSearch so the text-change reset of
                    // searchInProgress happens first and the search keeps the flag set.
                    binding.searchInput.setText(name)
                    performSearch(name)

            }
        }
    }

    /**
     * Factory used to create the view model
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Using Lazy Delegate - which will be initialized once required
     */
    private val searchViewModelProp: SearchViewModel by lazy {
        // Created on first use through the injected factory, so viewModelFactory must be injected
        // before any code touches this property.
        SabaViewModelProviders.getViewModel(
            this,
            viewModelFactory,
            SearchViewModel::class.java
        )
    }

    /**
     * Observer that applies the offering details to the search results
     */
    private val searchFilterObserver =
        Observer<Resource<HashMap<String, String>>> { res ->
            when (res) {
                is Success -> {
                    // After the view model takes the offering data, every bound row is marked
                    // changed so it rebinds with it.
                    searchViewModelProp.updateOfferingResults(res.data)
                    val valueCount = searchResultsAdapter.itemCount
                    searchResultsAdapter.notifyItemRangeChanged(0, valueCount)
                }
                is Loading -> {
                }
                is DataError -> {
                }
            }
        }

    /**
     * Clearing autoSuggestList empties the dropdown's backing list before leaving the screen.
     */
    override fun onItemClick(searchResultBean: SearchResultBean, position: Int) {
        autoSuggestList.clear()
        // The array order type, id, title, url is the order openSearchResult reads by index.
        searchViewModelProp.searchTrigger.value = searchResultBean
        openSearchResult(
            arrayOf<String?>(
                searchResultBean.objectType, searchResultBean.objectId,
                searchResultBean.objectName, searchResultBean.url
            ), false
        )
    }

    /**
     * The 'PERSON' type sends the owner's id and name to the profile branch of openSearchResult
     * instead of opening the item itself.
     */
    override fun onPersonClick(searchResultBean: SearchResultBean, position: Int) {
        openSearchResult(
            arrayOf<String?>(
                "PERSON", searchResultBean.ownerId,
                searchResultBean.objectOwner, searchResultBean.url
            ), false
        )
    }

    /**
     * Used both by the dropdown and by the recently viewed list, since both adapters get this
     * fragment as listener.
     */
    override fun onSuggestionClick(searchAutoSuggestBean: SearchAutoSuggestBean, position: Int) {
        baseActivity.hideKeyboard()
        searchViewModelProp.autoSuggestTrigger.value = searchAutoSuggestBean
        // Puts back the typed keyword instead of the suggestion title; the handler then finds the
        // text equal to autoSuggestKeyword and sends no new request.
        binding.searchInput.setText(autoSuggestKeyword)
        binding.searchInput.setSelection(autoSuggestKeyword.length)
        openSearchResult(
            arrayOf<String?>(
                searchAutoSuggestBean.resourceType, searchAutoSuggestBean.resourceId,
                searchAutoSuggestBean.resourceName, searchAutoSuggestBean.url
            ), true
        )
    }

    /**
     * Applies theme colors to the toolbar and input, then starts observing results; the listeners
     * and adapters are set up later in onActivityCreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showDefaultProgress()
        binding.toolbar.setBackgroundColor(ThemeUtil.primaryColor)
        // Color.parseColor reads #AARRGGBB, so the '26' prefix acts as the alpha byte only when
        // secondaryColorHex holds six hex digits.
        binding.searchInput.setBackgroundTintList(
            ColorStateList.valueOf(
                Color.parseColor("#26" + ThemeUtil.secondaryColorHex)
            )
        )
        binding.searchInput.setHintTextColor(ThemeUtil.secondaryColor)
        binding.searchInput.setTextColor(ThemeUtil.secondaryColor)
        binding.searchInput.setCompoundDrawableTintList(ThemeUtil.secondaryTint)
        // textCursorDrawable exists only from API 29 (Q), so older devices keep the default cursor
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.searchInput.textCursorDrawable
                ?.setTint(ThemeUtil.secondaryColor)
        }
        binding.searchIcon.backgroundTintList = ThemeUtil.secondaryTint
        binding.clearIcon.backgroundTintList = ThemeUtil.secondaryTint
        binding.filterIcon.backgroundTintList = ThemeUtil.secondaryTint
        binding.progressState.subtitleText.setTextColor(ThemeUtil.primaryColor)
        binding.progressState.titleText.setTextColor(ThemeUtil.primaryColor)
        // Must follow the binding setup; its collectors read searchResultsAdapter only once the
        // view lifecycle is STARTED, after onActivityCreated has built it.
        observeData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        showDefaultProgress()
        // When the binding is reused (viewDestroyed true), listeners and adapters are already in
        // place, so only the dropdown and history are shown again.
        if (!viewDestroyed) {
            binding.progressBar.indeterminateTintList = ThemeUtil.primaryTint
            refreshActivity()
            // Filter defaults are seeded only after the categories arrive, because initFilters
            // reads the search category from AppshellConfiguration.
            searchViewModelProp.getGlobalSearchCategories()
                .observe(this,
                    { res ->
                        when (res) {
                            is Success -> {
                                hideProgressDialogOnUi()
                                AppshellConfiguration.getInstance()
                                    .setSearchCategory(res.data)
                                LogUtil.logLong(
                                    TAG,
                                    "globalcategory bean = ${res.data}"
                                )
                                initFilters()
                            }
                            is Loading -> {
                                hideProgressDialogOnUi()
                            }
                            is DataError -> {
                                hideProgressDialogOnUi()
                                showMessage(res.message)
                            }
                        }
                    })

            binding.searchIcon.setOnClickListener { baseActivity.onBackPressed() }
            val searchView = binding.searchInput
            // The handler is created lazily here, so only changes made after it exists schedule a
            // message in onTextChanged.
            searchView.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (handler == null)
                        createHandler()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Cancels the pending message and posts a new one each keystroke: typing "abc"
                    // quickly makes one request 1000 ms after the "c".
                    handler?.removeMessages(0)
                    handler?.sendEmptyMessageDelayed(0, AUTOSUGGEST_DELAY_MS.toLong())
                    // Any edit re-enables suggestions, even right after a submitted search.
                    searchInProgress = false
                }
            })

            searchView.requestFocus()
            // Add required listeners to handle hide keyboard when back button pressed
            baseActivity.setKeyboardView(searchView)
            searchView.setOnKeyListener(this)
            searchView.setOnEditorActionListener(this)
            // Two typed characters are needed before the input's own filtering may open the
            // dropdown.
            searchView.threshold=2

            // Width 90% with a 5% offset centres the dropdown: on a 1080 px screen it is 972 px
            // wide starting 54 px in.
            searchView.dropDownWidth = (baseActivity.getScreenWidth() * 0.9).toInt()
            searchView.dropDownHorizontalOffset = (baseActivity.getScreenWidth() * 0.05).toInt()

            searchView.setupClearButton(null, null)

            // The adapter shares the autoSuggestList instance, which the handler callback fills in
            // place.
            searchSearchSuggestionAdapter = SearchSuggestionAdapter(
                requireContext(), android.R.layout.simple_list_item_1,
                autoSuggestList, searchViewModelProp, this
            )
            searchView.setAdapter(searchSearchSuggestionAdapter)

            // The icon in the clearIcon binding starts the QR scanner.
            binding.clearIcon.setOnClickListener {
                startQrScan()
            }

            // The sheet gets the current filter map and targets this fragment with request code
            // 329, so the chosen filters return through onActivityResult.
            binding.filterIcon.setOnClickListener {
                val filterBottomSheet = GenericFilterBottomSheet.newInstance()
                filterBottomSheet.arguments = Bundle()
                val arguments = filterBottomSheet.arguments
                if (arguments != null) {
                    arguments.putString("key", "syslv000000000003786")
                    arguments.putSerializable(
                        "SELECTED_FILTER_MAP",
                        searchViewModelProp.selectedFilters
                    )

                    arguments.putBoolean("IS_SEARCH_LOCAL", false)
                }
                filterBottomSheet.setTargetFragment(this, 329)
                FragmentUtils.showDialogFragment(
                    activity?.supportFragmentManager!!,
                    filterBottomSheet, "dialog"
                )
            }
            val recyclerView = binding.resultsList
            // Phones get a single-column list; other devices get a two-column grid.
            if (AppshellConfiguration.getInstance().isPhone)
            recyclerView.layoutManager = LinearLayoutManager(context)
            else
                recyclerView.layoutManager = GridLayoutManager(context, 2) // Set number of columns here

            searchResultsAdapter = SearchResultsAdapter(this, searchViewModelProp)
            recyclerView.adapter = searchResultsAdapter

            // Registering these observers keeps the two LiveData active while the fragment is
            // started, even though the callbacks do nothing.
            searchViewModelProp.searchState.observe(this, Observer {
            })

            searchViewModelProp.autoSuggestState.observe(this, Observer {
            })
            // Runs after the adapter is attached, and shows history only while no results list is
            // visible.
            refreshHistoryViews()
        } else {
            // The reused binding still holds earlier suggestions, so the dropdown is reopened with
            // them.
            binding.searchInput.showDropDown()
            refreshHistoryViews()
        }

    }

    /**
     * Results other than RESULT_OK, such as a cancelled scan or a dismissed filter sheet, are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 304) {
                handleScanResult(data)
            } else if (requestCode == 329 && data != null) {
                // Without extras the filter map and icon stay unchanged.
                val extras = data.extras
                if (extras != null) {
                    @Suppress("UNCHECKED_CAST")
                    val selectedFilterMap =
                        extras.getSerializable("SELECTED_FILTER_MAP") as HashMap<Int, FilterBeanRight>
                    // The map is cleared and refilled in place rather than replaced, so callers
                    // holding the view model's selectedFilters reference see the new filters.
                    searchViewModelProp.selectedFilters.clear()
                    searchViewModelProp.selectedFilters.putAll(selectedFilterMap)
                    // Re-runs the current input with the new filters; blank input applies them
                    // without a search.
                    submitSearch(binding.searchInput)
                    // The applied flag comes from the "338" extra and defaults to false when the
                    // sheet does not send it.
                    isFilterApplied = extras.getBoolean("338", false)
                    if (isFilterApplied) {
                        binding.filterIcon.background =
                            ResourcesCompat.getDrawable(
                                AppContext.getInstance().resources,
                                R.drawable.circle_drawable, null
                            )
                    } else {
                        binding.filterIcon.background =
                            ResourcesCompat.getDrawable(
                                AppContext.getInstance().resources,
                                R.drawable.no_filterbg, null
                            )
                    }
                }
            }
        }
    }

    /**
     * To observe data from Viewmodel and update the UI accordingly
     */
    private fun observeData() {
        val lifecycleOwner = viewLifecycleOwner
        // repeatOnLifecycle restarts collection each time the view reaches STARTED and cancels it
        // when it stops, so no UI is touched while stopped.
        lifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest drops work for an older load state when a newer one arrives.
                    searchResultsAdapter.loadStateFlow.collectLatest {
                        val refreshState = it.source.refresh
                        val nextState = it.source.append
                        if (refreshState is LoadState.Loading ||
                            nextState is LoadState.Loading
                        ) {
                            // With no rows yet the full-screen progress from refreshActivity is
                            // shown; with rows already shown, only the toolbar spinner marks the
                            // next page.
                            if (searchResultsAdapter.itemCount == 0)
                                refreshActivity()
                            else
                                updateDropDown(true,false)
                        } else if (refreshState is LoadState.Error) {
                            val errorMessage = refreshState.error.message.toString()
                            refreshEmptyState()
                            hideProgressDialogOnUi()
                            updateDropDown(false, false)
                            showError(
                                errorMessage, AppContext.getInstance()
                                    .getString(R.string.general_error)
                            )
                        } else {
                            hideProgressDialogOnUi()
                            updateDropDown(false, false)
                            // Copies the loaded rows into the view model so getOfferingSearch can
                            // request offering data for exactly what is shown.
                            searchViewModelProp.searchResults.clear()
                            searchViewModelProp.searchResults.addAll(
                                searchResultsAdapter.snapshot().items.toList()
                            )
                            // With no rows no offering request is made, and refreshEmptyState
                            // shows the no-results text.
                            if (searchResultsAdapter.itemCount > 0) {
                                searchViewModelProp.getOfferingSearch(searchViewModelProp.searchResults)
                                    .observe(viewLifecycleOwner, searchFilterObserver)
                            }
                            refreshEmptyState()
                        }
                    }
                }
            }
        }
        val searchResultsState = searchViewModelProp.search
        searchResultsState.observe(viewLifecycleOwner,
            Observer { pagingData ->
                val lifecycle = viewLifecycleOwner.lifecycle
                // Submitting with the view lifecycle stops this paging stream when the view is
                // destroyed; each new PagingData replaces the previous one in the adapter.
                searchResultsAdapter.submitData(lifecycle, pagingData)
            })
    }

    /**
     * perform the search with the name provided
     * @param searchString has the query to search
     */
    private fun performSearch(searchString: String) {
        // Set first, so the suggestion handler and refreshEmptyState treat the screen as showing
        // results.
        searchInProgress = true
        AnalyticsUtil.logModule("syslv000000000003786")
        updateDropDown(false, false)
        saveSearchHistory(searchString)
        // Hides the history panels and shows the results list, which also stops
        // refreshHistoryViews from redrawing over it.
        binding.progressState.root.visibility = View.GONE
        binding.resultsList.visibility = View.VISIBLE
        searchViewModelProp.searchText = searchString
        // The query JSON is built from the text and the current filter map, so filter changes only
        // take effect on the next performSearch.
        searchViewModelProp.keywordInput.value = searchViewModelProp.buildFindCriteriaJson(
            searchString,
            searchViewModelProp.selectedFilters
        )
    }

    /**
     * Opens the screen for the selected search result and stores it as recently viewed
     * @param params type, id, title and url of the selected item
     * @param isFromAutoSuggestions whether the item was picked from the auto suggestions
     */
    fun openSearchResult(
        params: Array<String?>,
        isFromAutoSuggestions: Boolean
    ) {
        // The array must hold four entries in the order type, id, title, url; shorter arrays throw
        // on indexing.
        val type = params[0]
        val id = params[1]
        val title = params[2]
        val url = params[3]
        val safeUrl = url ?: ""
        var fragment: BaseFragment? = null
        var autoSuggestBean: SearchAutoSuggestBean? = null
        // Only items with a type, id and title are stored as recently viewed; a missing url is
        // stored as an empty string.
        if (type != null && id != null && title != null) {
            autoSuggestBean = SearchAutoSuggestBean(
                type,
                id,
                title,
                safeUrl,
                null
            )
        }
        if (autoSuggestBean != null) saveRecentlyViewed(autoSuggestBean)
        // Some branches navigate themselves and leave fragment null; the rest set fragment, which
        // is pushed onto the back stack at the end.
        when (type) {
            "PERSON" -> {
                val minProfileBean =
                    MediaTrack()
                minProfileBean.id = id
                minProfileBean.name = title
                val isOwnProfile = minProfileBean.id == SecurePrefs.getInstance().getString("userId")

                fragment = ProfileFragment.create(minProfileBean.id)
            }
            "LXPCONTENT_FILE", "LXPCONTENT_VIDEOCONTENT", "LXPCONTENT_URL", "OL" -> {
                // Pushed directly with the back stack; id must not be null here or the !! throws.
                activity?.supportFragmentManager?.let {
                    FragmentUtils.replaceFragmentWithDefaultBackStack(it, LxpContentFragment.newInstance(id!!))
                }
                fragment = null
            }
            "VIDEOCONTENT" -> {
                val entryPoint = JobFolder()
                entryPoint.permissions = MediaTrack()
                entryPoint.category = type
                val entryPointResource = Job()
                entryPointResource.location = title
                entryPointResource.department = type
                entryPointResource.jobId = id
                entryPointResource.type = url
                entryPoint.job = entryPointResource
                entryPoint.isEnabled = true
                fragment = ActivityDetailsFragment.newInstance(entryPoint)
            }
            "PLAYLIST" -> {
                // Missing id or title are passed as empty strings instead of failing.
                fragment = PlayListDetailFragment.newInstanceWithDetails(id ?: "", title ?: "")
            }
            "CHANNEL" -> {

                // No fragment is pushed here; the title is set and a channel request is built with
                // a ChannelDetailHandler on the helper.
                AppshellConfiguration.getInstance().getSpcActivity().setActionBarTitle(
                    AppContext.getInstance().getString(R.string.video_title)
                )

                val helper = VideoChannelHelper(
                    AppshellConfiguration.getInstance().getSpcActivity()
                )
                VideoChannelRequest(
                    id, ChannelDetailHandler(helper)
                )
                VideoListFragment.clearVideoList()
                fragment = null
            }
            "CENTRA_EVENT", "VIDEO", "CENTRAEVENT" -> {

                AppshellConfiguration.getInstance().getSpcActivity().setActionBarTitle(
                    AppContext.getInstance().getString(R.string.video_title)
                )

                val helper = VideoChannelHelper(
                    AppshellConfiguration.getInstance().getSpcActivity()
                )
                // Same as the channel branch but with a video request, and the video list is
                // cleared afterwards as well.
                VideoRequest(
                    id, VideoDetailHandler(helper, true)
                )
                VideoListFragment.clearVideoList()
                fragment = null
            }
            "OFFERINGTEMPLATE", "OFFERING" -> {
                // The second argument is true only when filter 111 holds a value that is neither
                // empty nor the 'all' string, e.g. null or 'all' gives false.
                val filterValue = searchViewModelProp.selectedFilters[111]?.filterValue
                fragment = CourseDetailFragment.newInstance(
                    id!!,
                    !filterValue.isNullOrEmpty() &&
                            filterValue != AppContext.getInstance().getString(R.string.app_filter_all),
                    isFromSearch = true,
                    isFromNotification = false
                )
            }
            "CERTIFICATION", "CURRICULUM" -> {
                val userId = SecurePrefs.getInstance().getString("userId")
                // Online, the third argument is false; offline, the item opens only when
                // SecurePrefs has an entry under its id, with true in that position. The fourth
                // argument is true only for CURRICULUM.
                if (AppshellConfiguration.getInstance().isOnline()) {
                    if (type == "CURRICULUM") {
                        if (id != null) {
                            fragment = CurrCertDetailFragment.newInstance(id, userId!!, false, true, null, false)
                        }
                    } else if (id != null) {
                        fragment = CurrCertDetailFragment.newInstance(id, userId!!, false, false, null, false)
                    }
                } else if (SecurePrefs.getInstance().contains(id)) {
                    if (type == "CURRICULUM") {
                        if (id != null) {
                            fragment = CurrCertDetailFragment.newInstance(id, userId!!, true, true, null, false)
                        }
                    } else if (id != null) {
                        fragment = CurrCertDetailFragment.newInstance(id, userId!!, true, false, null, false)
                    }
                }
            }
            "WORKSPACE" -> {
                // Pushed directly; a null id opens nothing.
                if (id != null) {
                    FragmentUtils.replaceFragmentWithDefaultBackStack(
                        activity?.supportFragmentManager!!,
                        WorkspaceTabsFragment.newInstance(id, true)
                    )
                }
                fragment = null
            }
            "GROUP" -> {
                // Only the id is set on the bean passed to GroupFragment.
                val groupBean = JobPosting()
                groupBean.id = id
                fragment = GroupFragment.newInstance(groupBean)
            }
            "PAGE" -> {
                if (id != null) {
                    FragmentUtils.replaceFragmentWithDefaultBackStack(
                        requireActivity().supportFragmentManager,
                        PageDetailFragment.newInstance(id)
                    )
                }
                fragment = null
            }
            else -> {
                // Any other or null type opens the generic activity details screen built from the
                // four values.
                fragment = createResourceFragment(
                    type, title, id, url
                )
            }
        }

        // Shared push for the branches that set fragment; a null fragment, as when an offline item
        // has no stored entry, leaves the screen unchanged.
        if (fragment != null) {
            FragmentUtils.replaceFragmentWithDefaultBackStack(
                activity?.supportFragmentManager!!, fragment
            )
        }
    }

    /**
     * Inflates the search layout
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // When viewDestroyed is true the earlier binding is returned again, so the existing view
        // and its listeners are reused.
        if (!viewDestroyed)
            binding = ToolbarSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Drops the auto suggestion handler and the view references
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the handler makes the next text change create a new one for the current
        // binding.
        handler = null
        clearViewRefs()
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the IME search action submits; focus is then cleared so the keyboard stays closed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
           submitSearch(v)
            v?.clearFocus()
            return true
        }
        return false
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only the key-down of Enter submits, so one press does not search twice on its down and
        // up events.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event != null && event.action == KeyEvent.ACTION_DOWN) {
            submitSearch(v)
            return true
        }
        return false
    }

}
