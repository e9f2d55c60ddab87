/*
 * Shows the profile's language entries from a ProfileEditViewModel shared with the parent
 * fragment, and re-renders the list each time the view model's profile LiveData emits. A delete
 * goes from the adapter callback to a confirmation dialog, then to deleteSectionElement, whose
 * LiveData result is handled by handleSaveState; on SUCCESS, removeLanguage builds a copy of the
 * profile without that entry and passes it to applySections. Adding or editing replaces this
 * fragment with LanguageFragment on the back stack. The view model is created lazily against
 * parentFragment, so it must not be touched before injection and attachment; binding is assigned
 * in onCreateView before onViewCreated renders into it.
 */
package profile.language

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.binding2.ScoreSummaryBinding
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.profile.data.ProfileACLModel
import com.garrinix.screens.profile.data.hasLanguageData
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.ThemeUtil
import javax.inject.Inject
import profile.ProfileEditViewModel

/**
 * Lists the profile's language entries from the ProfileEditViewModel of its parent (the profile), and
 * opens LanguageFragment to add or edit them.
 */
class LanguageListFragment : BaseFragment(), ScreenContract,
    LanguageListAdapter.LanguageActionListener {

    /**
     * Read by createViewModel, so it must be injected before viewModel is first accessed.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onCreateView; renderModel and the visibility switches depend on it being set.
     */
    private lateinit var binding: ScoreSummaryBinding
    /**
     * Passed to DataBindingUtil.inflate so the layout's binding adapters get a component built
     * around this fragment.
     */
    private val dataBindingComponent: DataBindingComponent = FragmentHolderProvider(this)
    /**
     * Lazy so the lookup waits until parentFragment and viewModelFactory are available; the
     * instance is scoped to the parent, not to this fragment.
     */
    private val viewModel: ProfileEditViewModel by lazy {
        createViewModel()
    }

    /**
     * This fragment is the adapter's listener, receiving onDeleteLanguage and onEditLanguage.
     */
    private val adapter = LanguageListAdapter(this)

    companion object {

        // With navigateToEdit true, onViewCreated opens the editor once as soon as the view
        // exists.
        fun newInstance(navigateToEdit: Boolean): LanguageListFragment {
            val fragment = LanguageListFragment()
            val bundle = Bundle()
            bundle.putBoolean("NAVIGATE_TO_EDIT", navigateToEdit)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * itemID receives the value of viewModel.userId and selectedItem the language's id; each
     * emission of the returned LiveData goes to handleSaveState.
     */
    private fun saveLanguageElement(
        itemID: String,
        selectedItem: String,
        item: ProfileACLModel.LanguageSection.Language
    ) {
        viewModel.deleteSectionElement(
            itemID,
            "LanguageElement",
            selectedItem
        ).observe(viewLifecycleOwner) {
            handleSaveState(item, it)
        }
    }

    private fun handleSaveState(
        language: ProfileACLModel.LanguageSection.Language,
        resource2: Resource2<Boolean>
    ) {
        // ERROR only shows resource2.info as a notification; the local list is changed only on
        // SUCCESS.
        when (resource2.state) {
            Status.LOADING -> {
                showDefaultProgress()
            }
            Status.SUCCESS -> {
                hideProgressDialogOnUi()
                removeLanguage(language)
            }
            Status.ERROR -> {
                showNotificationWithBoolean(
                    resource2.info,
                    null,
                    true
                )
            }
        }
    }

    /**
     * Called without an id from the edit menu and the NAVIGATE_TO_EDIT flag, and with the item's
     * id from onEditLanguage; fragmentManager!! throws if the fragment is detached.
     */
    private fun navigateToDetail(itemID: String? = null) {
        FragmentUtils.replaceFragmentWithDefaultBackStack(
            fragmentManager!!,
            LanguageFragment.newInstance(itemID)
        )
    }

    private fun renderModel(model: ProfileACLModel) {
        // Falls back to the string resource when the section, its detail or its title is null.
        val title = model.languageSection?.sectionDetail?.sectionTitle
            ?: getString(R.string.TPM_PKIX_USER_LANGUAGES)
        showSnackbarMessage(title, true)
        binding.itemList.adapter = adapter
        binding.itemList.setHasFixedSize(true)
        // A null or empty list hides the list and rootLayout and shows headerText;
        // submitList(null) clears rows left from an earlier emission, such as after the last entry
        // is removed.
        if (model.languageSection?.list.isNullOrEmpty()) {
            binding.itemList.visibility = View.GONE
            binding.rootLayout.visibility = View.GONE
            binding.headerText.visibility = View.VISIBLE
            adapter.submitList(null)
        } else {
            binding.itemList.visibility = View.VISIBLE
            binding.rootLayout.visibility = View.VISIBLE
            binding.headerText.visibility = View.GONE
            // Whether rows may be edited follows hasLanguageData on the current section.
            adapter.setEditAllowed(model.languageSection.hasLanguageData())
            adapter.submitList(model.languageSection?.list)
        }
    }

    /**
     * Returns without change if the profile or its language list is null; the model is copied
     * rather than mutated.
     */
    private fun removeLanguage(item: ProfileACLModel.LanguageSection.Language) {
        val list = viewModel.profile.value?.languageSection?.list
            ?: return

        val modifiedList = list.toMutableList().apply {
            // Removes the first element equal to item; if none is equal, the copy matches the
            // original list.
            remove(item)
        }
        val sections = viewModel.profile.value?.languageSection?.copy(list = modifiedList)
        val updatedModel = viewModel.profile.value?.copy(languageSection = sections)
            ?: return

        // The section name matches the one passed to deleteSectionElement.
        viewModel.applySections(
            updatedModel,
            mutableListOf("LanguageElement")
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments count as false.
        val navigateToEdit = arguments?.getBoolean(
            "NAVIGATE_TO_EDIT"
        ) ?: false
        // Open the editor only once; clear the flag so it is not reopened later
        if (navigateToEdit) {
            arguments?.putBoolean("NAVIGATE_TO_EDIT", false)
            navigateToDetail()
        }

        // Checked once per view creation, so if language data only arrives in a later emission,
        // the edit menu is not added.
        if (viewModel.profile.value?.languageSection.hasLanguageData())
            addMenuProvider()
        viewModel.profile.observe(viewLifecycleOwner) {
            renderModel(it)
        }
    }

    private fun addMenuProvider() {
        // Bound to viewLifecycleOwner at RESUMED, so the menu shows only while resumed and is
        // removed with the view.
        requireActivity().addMenuProvider(
            object : MenuProvider {

                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_edit, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    if (menuItem.itemId == R.id.itemEdit) {
                        // Without edit permission a message is shown, but the click is still
                        // consumed by returning true.
                        if (AppshellConfiguration.getInstance().canEditProfile())
                            navigateToDetail()
                        else
                            showMessage(getString(R.string.ATK_NO_PERMISSION_TO_PERFORM))
                        return true
                    }
                    // Other menu items are left for other providers.
                    return false
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

    override fun onPause() {
        super.onPause()
        resetActivityState()
    }

    override fun onResume() {
        super.onResume()
        resetToolbar()
    }

//***************************************************************************************************************
// View Binding
//***************************************************************************************************************

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the returned root is attached by the fragment manager.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_languages,
            container,
            false,
            dataBindingComponent
        )
        // Lets LiveData expressions in the layout update while this fragment is alive.
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * parentFragment!! throws if this fragment is not nested in another.
     */
    private fun createViewModel(): ProfileEditViewModel =
        SabaViewModelProviders.getViewModel(
            parentFragment!!,
            viewModelFactory,
            ProfileEditViewModel::class.java
        )

//***************************************************************************************************************
// Functional Interfaces
//***************************************************************************************************************

    override fun onDeleteLanguage(item: ProfileACLModel.LanguageSection.Language) {
        showDeleteConfirmation(item)
    }

    override fun onEditLanguage(item: ProfileACLModel.LanguageSection.Language) {
        navigateToDetail(item.id)
    }

//***************************************************************************************************************
//****** Listeners **********************************************************************************
//***************************************************************************************************************

    private fun showDeleteConfirmation(item: ProfileACLModel.LanguageSection.Language) {
        // Built with create() so buttons and title are set on the dialog instance itself.
        val alertDialog: AlertDialog = AlertDialog.Builder(requireContext()).create()
        alertDialog.setTitle(R.string.ATK_DELETE)
        alertDialog.setMessage(AppContext.getContext().getString(R.string.U_RC_CONFIRM_DELETE))
        alertDialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            AppContext.getContext().getString(R.string.U_AC_YES)
        ) { dialogInterface: DialogInterface, i: Int ->
            onDeleteConfirmed(item, dialogInterface, i)
        }
        alertDialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            AppContext.getContext().getString(R.string.CANCEL)
        ) { dialogInterface: DialogInterface, i: Int -> onDeleteCancelled(dialogInterface, i) }
        // Only the two buttons can close the dialog.
        alertDialog.setCancelable(false)
        alertDialog.show()
        // Styling is applied after show(), since AlertDialog's button views exist only once it is
        // shown.
        ThemeUtil.styleAlertDialog(alertDialog)
    }

    private fun onDeleteConfirmed(
        language: ProfileACLModel.LanguageSection.Language,
        dialogInterface: DialogInterface,
        which: Int
    ) {
        dialogInterface.dismiss()
        // If userId or the language's id is null, the dialog closes and nothing is deleted.
        viewModel.userId.value?.let { itemID ->
            language.id?.let {
                saveLanguageElement(
                    itemID,
                    it,
                    language
                )
            }
        }
    }

    private fun onDeleteCancelled(
        dialogInterface: DialogInterface,
        which: Int
    ) {
        dialogInterface.dismiss()
    }

}
