/*
 * Lets the user search a list of values for one profile field, pick a single item and hand it back
 * as a fragment result. newInstance stores the endpoint, field name and result key in the
 * arguments, and the lazy holders read them back. onViewCreated gives the endpoint to the view
 * model, then wires the menu, the views and the recycler. Results from the view model fill the
 * `items` list that the fragment shares with the adapter. A tap in the adapter sets
 * `selectedItem`, and the toolbar check action sends that item back and pops the screen.
 */
package app.profile.lov

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.base.SensorOrientationFragment
import app.binding2.AbstractTaskEditBinding2
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.tracking.ScreenContract
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.profile.data.ProfileFieldLovModel
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import javax.inject.Inject

class ProfileFieldLovFragment : SensorOrientationFragment(true), ScreenContract {

    companion object {
        /**
         * Creates a search screen whose selected item is posted as a fragment result.
         * @param urlEndpoint The endpoint to query
         * @param fieldName The name of the field
         * @param resultKey The fragment result key the selected item is set against
         * @return The configured fragment
         */
        fun newInstance(urlEndpoint: String, fieldName: String, resultKey: String) =
                ProfileFieldLovFragment().apply {
                    // These keys must match the ones read by the lazy holders below; a missing key
                    // makes that holder null.
                    arguments = Bundle().also {
                        it.putString("URL_END_POINT", urlEndpoint)
                        it.putString("FIELD_NAME", fieldName)
                        it.putString("RESULT_KEY", resultKey)
                    }
                }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so the view model is first built in onViewCreated, after `viewModelFactory` has been
     * injected; reading it earlier throws because the factory is lateinit.
     */
    private val viewModelHolder by lazy { SabaViewModelProviders.getViewModel(this, viewModelFactory, FieldLovViewModel::class.java) }
    private lateinit var binding: AbstractTaskEditBinding2
    private val urlEndpointHolder by lazy { arguments?.getString("URL_END_POINT") }
    private val fieldNameHolder by lazy { arguments?.getString("FIELD_NAME") }
    private val resultKeyHolder by lazy { arguments?.getString("RESULT_KEY") }
    private val titleHolder by lazy { AppContext.getContext().getString(R.string.emp_select) + " " + fieldName }
    /**
     * The field name is substituted into the format of the search string resource.
     */
    private val searchHintHolder by lazy { String.format(AppContext.getContext().getString(R.string.emp_search), fieldName) }
    /**
     * The one list the adapter reads. It is changed in place and the adapter is notified, so
     * replacing the object would leave the adapter showing the old list.
     */
    private val items = ProfileFieldLovModel()
    private val viewModel get() = viewModelHolder
    private val urlEndpoint get() = urlEndpointHolder
    private val fieldName get() = fieldNameHolder
    private val resultKey get() = resultKeyHolder
    private val title get() = titleHolder
    private val searchHint get() = searchHintHolder

    private lateinit var adapter: SingleSelectAdapter
    /**
     * Null means nothing is picked, and the finish action then shows a snackbar instead of
     * returning.
     */
    private var selectedItem: ProfileFieldLovModel.Item? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_search_lov, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Resets the list, the adapter's selection and `selectedItem` together, so a pick from earlier
     * results can't be returned. Pass notify = false when the caller notifies the adapter itself
     * afterwards.
     */
    private fun clearItems(notify: Boolean = true) {
        items.clear()
        // The adapter is lateinit, and setupRecycler calls this before creating it; in that case
        // only the list and the pick are reset.
        if (this::adapter.isInitialized) {
            adapter.clearSelection()
            if (notify) adapter.notifyDataSetChanged()
        }
        selectedItem = null
    }

    private fun setupMenu() {
        // Tied to the view lifecycle at RESUMED, so the check action shows only while resumed and
        // goes away with the view.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.toolbar_check_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                val itemId = menuItem.itemId
                if (itemId == R.id.menu_finish_action) {
                    SnackbarHelper.hideKeyboard(binding.root)
                    // The result is set before popping, so a listener registered under the same
                    // key receives it.
                    selectedItem?.let {
                        returnSelectedItem(it)
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    } ?: SnackbarHelper.showSnackbar(binding.root, AppContext.getContext().getString(R.string.pick_field_item))
                    return true
                }
                // Returning false lets other menu providers handle items this one doesn't own.
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }


    private fun showMessage2(message: String) {
        binding.labelView.text = message
    }

    private fun setupRecycler() {
        clearItems(false)
        adapter = SingleSelectAdapter(items, object : SingleSelectAdapter.OnItemSelectedListener {
            override fun onItemSelected(item: ProfileFieldLovModel.Item) {
                selectedItem = item
            }
        }, "")

        binding.listView.adapter = adapter
    }

    private fun setupViews() {
        binding.subtitleView.text = title
        binding.inputEdit.hint = title
        showMessage2(searchHint)

        ThemeUtil.applyEditTextTint(binding.inputEdit)

        // Tapping the subtitle swaps it for the search input and opens the keyboard.
        binding.subtitleView.setOnClickListener {
            binding.subtitleView.visibility = View.INVISIBLE
            binding.containerLayout.visibility = View.VISIBLE
            binding.inputEdit.requestFocus()
            baseActivity.showKeyboard(binding.inputEdit)
        }

        // Cancels the search: clears results and input text, restores the hint message and shows
        // the subtitle again.
        binding.titleView.setOnClickListener {
            clearItems()
            binding.inputEdit.setText("")
            showMessage2(searchHint)
            binding.containerLayout.visibility = View.INVISIBLE
            binding.subtitleView.visibility = View.VISIBLE
            SnackbarHelper.hideKeyboard(binding.root)
        }
        ThemeUtil.applyTextPrimary(binding.titleView)

        binding.iconView.setOnClickListener {
            clearItems()
            binding.inputEdit.setText("")
            showMessage2(searchHint)
            SnackbarHelper.hideKeyboard(binding.root)
        }

        // The clear icon and divider show only while the query has non-blank text.
        viewModel.query.observe(viewLifecycleOwner) {
            if (it.isNullOrBlank()) {
                binding.iconView.visibility = View.INVISIBLE
                binding.dividerView.visibility = View.INVISIBLE
            } else {
                binding.iconView.visibility = View.VISIBLE
                binding.dividerView.visibility = View.VISIBLE
            }
            updateEmptyState()
        }

        // LiveData delivers only once the view lifecycle is started, after setupRecycler has run
        // in onViewCreated, so `adapter` is initialized when SUCCESS calls it.
        viewModel.result.observe(viewLifecycleOwner) {
            if (it != null) {
                when (it.state) {
                    // LOADING leaves the current list and selection as they are.
                    Status.LOADING -> {
                    }
                    Status.SUCCESS -> {
                        // Clears without notifying, then adds the new data and notifies once. If
                        // the value or its list is null, the list stays empty and the empty
                        // message is shown.
                        clearItems(false)
                        (it.value as ProfileFieldLovModel?)?.let { result ->
                            result.toList()?.let { data ->
                                items.addAll(data)
                                adapter.notifyDataSetChanged()
                            }
                        }
                        updateEmptyState()
                        showEmptyMessage()
                    }
                    Status.ERROR -> {
                        // Clears with notify, so rows from an earlier success vanish before the
                        // error is shown.
                        clearItems()
                        updateEmptyState()
                        showNotificationWithBoolean(it.info, null, true)
                    }
                }
            }
        }
    }

    /**
     * Exactly one side is visible: the list when it has items, otherwise the label and image.
     */
    private fun updateEmptyState() {
        if (items.isNotEmpty()) {
            binding.labelView.visibility = View.GONE
            binding.imageView.visibility = View.GONE
            binding.listView.visibility = View.VISIBLE
        } else {
            binding.listView.visibility = View.GONE
            binding.labelView.visibility = View.VISIBLE
            binding.imageView.visibility = View.VISIBLE
        }
    }

    private fun showEmptyMessage() {
        if (items.isEmpty()) {
            showMessage2(AppContext.getContext().getString(R.string.select_items_empty))
        }
    }

    override fun onStart() {
        super.onStart()
        resetActivityState()
    }

    override fun onStop() {
        super.onStop()
        resetToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding and the view model's endpoint are set before the query is first set below.
        binding.setTaskItem(viewModel)
        viewModel.urlEndpoint = urlEndpoint
        setupMenu()

        // Without an endpoint the screen can't search, so it shows an error and pops at once.
        if (urlEndpoint != null) {
            selectMenuItem(R.drawable.menu_profile)
            showSnackbarMessage(title, true)
            setupViews()
            setupRecycler()
            // Setting an empty query runs the query observer, which hides the clear icon and
            // applies the empty state.
            viewModel.query.value = ""
        } else {
            SnackbarHelper.showErrorSnackbar(binding.root, AppContext.getContext().getString(R.string.missing_url_endpoint))
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Posts the item under "selected_items" on the activity's fragment manager; with no result key
     * the key is an empty string. If the fragment is detached, nothing is posted.
     */
    fun returnSelectedItem(selectedData: ProfileFieldLovModel.Item) {
        val bundle = Bundle().also {
            it.putParcelable("selected_items", selectedData)
        }
        activity?.supportFragmentManager?.setFragmentResult(resultKey ?: "", bundle)
    }
}
