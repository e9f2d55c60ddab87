/*
 * Shows a list loaded from the server endpoint named in the arguments, lets the user pick one or
 * several entries, and publishes the choice as a fragment result. onViewCreated fetches the list
 * through FieldLovViewModel, and on success populateList installs a SingleSelectAdapter or
 * ProfileFieldLovAdapter. Those adapters' callbacks write selectedSingleItem or
 * selectedMultiItems, and the Save menu item reads that shared state, calls submitSelection and
 * navigates back. A missing endpoint, empty data or a load error shows a message and navigates
 * back without publishing a result.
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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.SensorOrientationFragment
import app.binding2.RecyclerListBinding2
import com.garrinix.R
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.profile.data.ProfileFieldLovModel
import com.garrinix.util.AppContext
import app.core.SabaViewModelProviders
import app.core.hideSnackbar
import app.core.showSnackbar
import app.core.showSnackbarWithAction
import javax.inject.Inject
import app.tracking.ScreenContract

class ProfileFieldLovFragment2 : SensorOrientationFragment(true), ScreenContract {

    private lateinit var binding: RecyclerListBinding2

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Resolved on first use, so viewModelFactory must already be injected by the time
     * onViewCreated touches viewModel.
     */
    private val viewModel: FieldLovViewModel by lazy {
        SabaViewModelProviders.getViewModel(
            this,
            viewModelFactory,
            FieldLovViewModel::class.java
        )
    }

    private val urlEndPoint: String? by lazy {
        arguments?.getString("URL_END_POINT")
    }

    private val resultKey: String by lazy {
        arguments?.getString("KEY_RESULT", "") ?: ""
    }

    // only used for single select, idsOrKeys list is used for multiselect
    private val idOrKey: String? by lazy {
        arguments?.getString("ID_OR_KEY")
    }

    private val fieldName: String? by lazy {
        arguments?.getString("FIELD_NAME")
    }

    /**
     * Shares the "ID_OR_KEY" key with idOrKey: multi-select instances store a string list there
     * and single-select ones a string, and a Bundle read with the other type returns null, so per
     * instance only one of the two yields a value.
     */
    private val idsOrKeys: ArrayList<String>? by lazy {
        arguments?.getStringArrayList("ID_OR_KEY")
    }

    /**
     * getBoolean returns false for a missing key, so this is null only when there are no arguments
     * at all.
     */
    private val isSingleSelect: Boolean? by lazy {
        arguments?.getBoolean("IS_SINGLE_SELECT")
    }

    private val isTimeZoneType: Boolean by lazy {
        arguments?.getBoolean("IS_TIME_ZONE_TYPE") ?: false
    }

    private val title: String by lazy {
        AppContext.getInstance().getString(R.string.app_view) + " " + fieldName
    }


    /**
     * Selection state written by the adapter callbacks in populateList and read by the Save
     * handler and submitSelection.
     */
    private val selectedMultiItems: MutableSet<ProfileFieldLovModel.Item> = mutableSetOf()
    private var selectedSingleItem: ProfileFieldLovModel.Item? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RecyclerListBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMenu()

        if (urlEndPoint != null) {
            showSnackbarMessage(title, true)
            // Observed with viewLifecycleOwner, so updates stop once the view is destroyed.
            viewModel.fetchLovList(urlEndPoint!!, isTimeZoneType).observe(
                viewLifecycleOwner, Observer {
                    when (it.state) {
                        Status.LOADING -> showDefaultProgress()

                        Status.SUCCESS -> {
                            hideProgressDialogOnUi()
                            // An empty list is handled like missing data: a message is shown and
                            // the screen closes.
                            if (it.value != null && it.value.isNotEmpty()) {
                                populateList(it.value)
                            } else {
                                binding.root.showSnackbar(
                                    AppContext.getInstance().getString(R.string.data_not_found),
                                    isDismissible = false
                                )
                                requireActivity().onBackPressedDispatcher.onBackPressed()
                            }
                        }

                        Status.ERROR -> {
                            showNotificationWithBoolean(
                                it.info,
                                null,
                                true
                            )
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        }
                    }
                }
            )
        } else {
            binding.root.showSnackbar(
                AppContext.getInstance().getString(R.string.data_not_found),
                isDismissible = false
            )

            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * The menu is bound to viewLifecycleOwner at RESUMED, so Save is shown only while resumed and
     * is removed with the view.
     */
    private fun setupMenu() {
        val menuProvider: MenuProvider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_save, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.action_save) {
                    binding.root.hideSnackbar()
                    // Save needs at least one choice; the check looks at both selection fields
                    // regardless of mode.
                    if (selectedSingleItem == null && selectedMultiItems.isEmpty()) {
                        binding.root.showSnackbarWithAction(
                            AppContext.getInstance().getString(R.string.select_an_option)
                        )
                    } else {
                        // A null isSingleSelect takes the multi-select path.
                        if (isSingleSelect == true) {
                            submitSelection(true)
                        } else {
                            submitSelection(false)
                        }
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                    return true
                }
                return false
            }
        }
        requireActivity().addMenuProvider(
            menuProvider,
            viewLifecycleOwner, Lifecycle.State.RESUMED
        )
    }

    /**
     * Preselection happens here, so Save can submit a preselected entry even if the user never
     * taps a row.
     */
    private fun populateList(data: ProfileFieldLovModel) {
        if (isSingleSelect == true) {
            // first throws NoSuchElementException when nothing matches, which leaves
            // selectedSingleItem null. Single select matches on id or name; for example an idOrKey
            // of "X" selects the item whose name is "X".
            try {
                selectedSingleItem =
                    data.first { it.id == idOrKey || it.name == idOrKey }
            } catch (e: NoSuchElementException) {
                // no item matches the preselected id or key
            }
            binding.recyclerView.adapter =
                SingleSelectAdapter(data, object : SingleSelectAdapter.OnItemSelectedListener {
                    override fun onItemSelected(item: ProfileFieldLovModel.Item) {
                        selectedSingleItem = item
                    }
                }, idOrKey)
        } else {
            // Multi select matches on id only; for example idsOrKeys [a, b] with only id a present
            // yields {a}.
            idsOrKeys?.let { it ->
                it.forEach { idOrKey ->
                    try {
                        selectedMultiItems.add(data.first { it.id == idOrKey })
                    } catch (e: NoSuchElementException) {
                        // no item matches this preselected id
                    }
                }
            }
            binding.recyclerView.adapter = ProfileFieldLovAdapter(
                data,
                object : ProfileFieldLovAdapter.ItemSelectedListener {
                    override fun onItemSelected(
                        item: ProfileFieldLovModel.Item,
                        isSelected: Boolean,
                    ) {
                        if (isSelected) {
                            selectedMultiItems.add(item)
                        } else {
                            selectedMultiItems.remove(item)
                        }
                    }

                },
                idsOrKeys?.toSet()
            )
        }
    }

    /**
     * Publishes on the activity's supportFragmentManager under resultKey, so the listener must
     * register on that same manager with the same key; if the fragment is detached nothing is
     * sent. Single mode puts one item under "SELECTED_ITEMS", while multi mode copies the set into
     * an ArrayList under that key.
     */
    fun submitSelection(isSingleSelect: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("IS_SINGLE_SELECT", isSingleSelect)
        if (isSingleSelect) {
            bundle.putParcelable("SELECTED_ITEMS", selectedSingleItem)
        } else {
            bundle.putParcelableArrayList(
                "SELECTED_ITEMS",
                ArrayList(selectedMultiItems.toList())
            )
        }
        this.activity?.supportFragmentManager?.setFragmentResult(
            resultKey,
            bundle
        )
    }

    override fun onStart() {
        super.onStart()
        resetActivityState()
    }

    override fun onStop() {
        super.onStop()
        resetToolbar()
    }

    companion object {
        /**
         * IS_TIME_ZONE_TYPE is not set here, so isTimeZoneType reads false for multi-select
         * instances.
         */
        fun newMultiSelectInstance(
            fieldName: String,
            urlEndPoint: String,
            resultKey: String,
            idsOrKeys: ArrayList<String>?
        ): ProfileFieldLovFragment2 {
            val fragment = ProfileFieldLovFragment2()
            val args = Bundle()
            args.putString("FIELD_NAME", fieldName)
            args.putString("URL_END_POINT", urlEndPoint)
            args.putStringArrayList("ID_OR_KEY", idsOrKeys)
            args.putString("KEY_RESULT", resultKey)
            args.putBoolean("IS_SINGLE_SELECT", false)
            fragment.arguments = args
            return fragment
        }

        /**
         * When the caller omits urlEndPoint, the fixed default endpoint is used.
         */
        fun newSingleSelectInstance(
            fieldName: String,
            urlEndPoint: String = "/Portal/api/people/getLovList/listi000000000003007",
            resultKey: String,
            idOrKey: String? = null,
            isTimeZoneType: Boolean = false
        ): ProfileFieldLovFragment2 {
            val fragment = ProfileFieldLovFragment2()
            val args = Bundle()
            args.putString("FIELD_NAME", fieldName)
            args.putString("URL_END_POINT", urlEndPoint)
            args.putString("ID_OR_KEY", idOrKey)
            args.putString("KEY_RESULT", resultKey)
            args.putBoolean("IS_SINGLE_SELECT", true)
            args.putBoolean("IS_TIME_ZONE_TYPE", isTimeZoneType)

            fragment.arguments = args
            return fragment
        }
    }
}
