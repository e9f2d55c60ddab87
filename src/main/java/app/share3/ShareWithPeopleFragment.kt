/*
 * A search panel for picking people to share with, which sends the checked people back to its
 * parent fragment as JSON. Each keystroke in the search input restarts a 300 ms wait on a
 * main-thread coroutine, and only then is the text written to the view model's query. The view
 * model's query and results LiveData drive the adapter and the empty-state views. Taps on list
 * rows are merged by id into selectedPersons, and the share menu item serializes the checked
 * entries. Setup order matters: onCreateView creates the binding, then onActivityCreated builds
 * the adapter before anything that reads it.
 */
package app.share3

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.SensorOrientationFragment
import app.binding2.SearchPanelBinding
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.json2.JsonParser
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import com.garrinix.R
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.workspace.share.data.PersonBean
import com.garrinix.screens.workspace.share.data.SharePersonApiModel
import com.garrinix.util.AppContext
import com.garrinix.util.FragmentUtils
import com.garrinix.util.ThemeUtil
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("FragmentLiveDataObserve")
class ShareWithPeopleFragment : SensorOrientationFragment(true), ScreenContract {

    companion object {
        fun createInstance(): ShareWithPeopleFragment {
            return ShareWithPeopleFragment()
        }
    }

    /**
     * Pending debounced query update; it is replaced on every text change.
     */
    private var queryJob: Job? = null
    /**
     * Runs on the main dispatcher, so the LiveData value assignment after the delay happens on the
     * main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    private lateinit var viewModel: SharePersonViewModel

    private lateinit var binding: SearchPanelBinding
    private lateinit var adapter: SharePersonAdapter

    private val bindingComponent: DataBindingComponent = FragmentHolderProvider(this)

    /**
     * Must be assigned before onActivityCreated, or setupViewModel throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Rows tapped since the last clear, with one entry per id; unchecked rows stay in the list
     * with isChecked false.
     */
    private val selectedPersons = mutableListOf<SharePersonApiModel.Result.Person>()

    private fun shareSelectedPersons() {
        // Only checked entries are sent; toSet drops beans that PersonBean's equals treats as
        // duplicates.
        val people = selectedPersons.filter { it.isChecked }
            .map {
                PersonBean(
                    it.id,
                    it.name
                )
            }
            .toSet()

        // If no one is checked, nothing is sent and the parent gets no callback.
        if (people.isNotEmpty()) {
            val intent = Intent()

            val json = try {
                val typeToken = PersonListType()
                val moshi = JsonParser.getMoshi()
                val type = typeToken.type
                // For a parameterized token, a wildcard argument is replaced by its upper bound,
                // so List<? extends PersonBean> yields a List<PersonBean> adapter; a
                // non-parameterized type falls back to a raw List adapter.
                val adapter =
                    if (type is ParameterizedType) {
                        if (type.actualTypeArguments.size == 1) {
                            var t1 = type.actualTypeArguments.first()
                            if (t1 is WildcardType) {
                                t1 = t1.upperBounds.first()
                            }
                            moshi.adapter<Any>(Types.newParameterizedType(List::class.java, t1))
                        } else {
                            var t1 = type.actualTypeArguments[0]
                            var t2 = type.actualTypeArguments[1]
                            if (t1 is WildcardType) {
                                t1 = t1.upperBounds.first()
                            }
                            if (t2 is WildcardType) {
                                t2 = t2.upperBounds.first()
                            }
                            moshi.adapter<Any>(Types.newParameterizedType(List::class.java, t1, t2))
                        }
                    } else {
                        moshi.adapter<Any>(List::class.java)
                    }
                adapter.nullSafe().toJson(people)
            } catch (e: Exception) {
                ""
            }
            intent.putExtra("shared_with", json)
            // The result goes straight to the parent's onActivityResult; the parent must match
            // request code 284 and read the extra "shared_with".
            parentFragment?.onActivityResult(284, Activity.RESULT_OK, intent)
            activity?.run {
                // Runs the activity's pending fragment transactions right after the parent has
                // handled the result.
                supportFragmentManager?.let { FragmentUtils.executePendingTransactions(it) }
            }
        }
    }

    private fun setupAdapter() {
        // Taps are merged by id. For example, tapping A (checked) gives [A✓], tapping A again
        // (unchecked) gives [A✗], and then tapping B gives [A✗, B✓].
        adapter = SharePersonAdapter(object : SharePersonAdapter.PersonClickHandler {
            override fun onPersonClicked(item: SharePersonApiModel.Result.Person) {
                if (selectedPersons.isEmpty()) {
                    selectedPersons += item
                } else {
                    var newPerson = true
                    selectedPersons.forEach {
                        if (it.id == item.id) {
                            newPerson = false
                            it.isChecked = item.isChecked
                        }
                    }
                    if (newPerson) {
                        selectedPersons += item
                    }
                }
            }
        })
        binding.resultsList.adapter = adapter
    }

    @SuppressLint("FragmentLiveDataObserve")
    private fun setupViewModel() {
        // The observers use the fragment itself as lifecycle owner, not its view lifecycle, which
        // is why the lint check is suppressed.
        viewModel = SabaViewModelProviders.getViewModel(this, viewModelFactory, SharePersonViewModel::class.java)
        viewModel.query.observe(this, Observer { query ->
            onQueryStateChanged(query)
        })
        viewModel.results.observe(this, Observer { resource ->
            onResourceChanged(resource)
        })
    }

    private fun onQueryStateChanged(query: String) {
        // An empty query clears the list and selections and hides the clear button and divider.
        if (query.isEmpty()) {
            clearResults()
            binding.clearButton.visibility = View.INVISIBLE
            binding.divider.visibility = View.INVISIBLE
        } else {
            binding.clearButton.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
        }
        updateEmptyState()
    }

    private fun onResourceChanged(resource: Resource2<*>?) {
        if (resource == null) return
        when (resource.state) {
            Status.SUCCESS -> {
                // Clearing first also empties selectedPersons, so any checks made on an earlier
                // result set are dropped when new results arrive.
                clearResults()
                (resource.value as SharePersonApiModel?)?.let { adapter.submitList(it.results) }
                updateEmptyState()
                // An empty result replaces the empty-state text with a bold title followed by a
                // description.
                if ((resource.value as SharePersonApiModel?)?.results?.isEmpty() == true) {
                    binding.emptyText.text = Html.fromHtml("<b>" + AppContext.getContext().getString(R.string.search_no_results_title) + "</b>" + "<br><br>" + AppContext.getContext().getString(R.string.search_no_results_description))
                }
            }
            Status.ERROR -> {
                // Errors show the empty state with no specific message.
                clearResults()
                updateEmptyState()
            }
            Status.LOADING -> {}
            null -> {}
        }
    }

    private fun setupListeners() {
        binding.subtitleText.setOnClickListener {
            onSearchClick(it)
        }
        binding.titleText.setOnClickListener {
            onClearClick(it)
        }
        binding.clearButton.setOnClickListener {
            onClearTextClick(it)
        }
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // If "a" and then "b" are typed within 300 ms, the job for "a" is cancelled and only
            // "ab" reaches the view model, 300 ms after the last keystroke.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Debounce typing before pushing the query to the view model
                queryJob?.cancel()
                queryJob = scope.launch {
                    // A null sequence ends the job without changing the query.
                    s ?: return@launch
                    delay(300)
                    viewModel.query.value = s.toString()
                }
            }
        })
    }

    /**
     * Collapses the panel. Emptying the input also fires onTextChanged, so an empty query follows
     * 300 ms later.
     */
    private fun onClearClick(view: View) {
        clearResults()
        baseActivity.hideSoftKeyboard()
        binding.searchInput.setText("")
        binding.resultsContainer.visibility = View.INVISIBLE
        binding.subtitleText.visibility = View.VISIBLE
    }

    /**
     * Unlike onClearClick, this keeps the results container open.
     */
    private fun onClearTextClick(view: View) {
        clearResults()
        binding.searchInput.setText("")
    }

    private fun onSearchClick(view: View) {
        binding.subtitleText.visibility = View.INVISIBLE
        binding.resultsContainer.visibility = View.VISIBLE
        binding.searchInput.requestFocus()
        baseActivity.showKeyboard(binding.searchInput)
    }

    private fun clearResults() {
        adapter.submitList(null)
        selectedPersons.clear()
    }

    /**
     * The message is only set when the input is empty; otherwise the last text stays, such as the
     * no-results message set on success.
     */
    private fun updateEmptyState() {
        if (adapter.currentList.isNotEmpty()) {
            binding.emptyText.visibility = View.GONE
            binding.resultsList.visibility = View.VISIBLE
        } else {
            binding.resultsList.visibility = View.GONE
            binding.emptyText.visibility = View.VISIBLE

            if (TextUtils.isEmpty(binding.searchInput.text)) {
                binding.emptyText.text = AppContext.getContext().getString(R.string.sharing_no_results)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.share_with) {
            shareSelectedPersons()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ThemeUtil.applyEditTextTint(binding.searchInput)
        ThemeUtil.applyTextPrimary(binding.titleText)
    }

    /**
     * The adapter must exist before setupViewModel and setupListeners, because their callbacks
     * read the lateinit adapter.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        showSnackbarMessage(getString(R.string.text_share_disclaimer), true)
        setupAdapter()
        setupViewModel()
        setupListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called, so sharing
        // is impossible.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes items added by others before this fragment's own menu is inflated.
        menu.clear()
        inflater.inflate(R.menu.menu_workspace_item, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is created here and used by onViewCreated and every later setup step;
        // bindingComponent supplies the fragment to the binding adapters.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_share_with_people, container, false, bindingComponent)
        // Allows LiveData expressions in the layout to update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }
}
