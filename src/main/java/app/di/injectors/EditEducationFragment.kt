/*
 * Shows the education entries of the profile held by a ProfileEditViewModel as cards, which are
 * built in code inside a data-bound layout. The view model is requested through the parent
 * fragment. Each profile emission clears the layout and rebuilds every card. When the section has
 * education data, each card gets edit and delete icons. A delete passes through a confirmation
 * dialog and then deleteSectionElement. A result of exactly true removes the card whose tag equals
 * the entry id, then pushes a shortened list back through applySections. Edit and add replace this
 * fragment with EducationFragment on the back stack.
 */
package app.di.injectors

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuProvider
import androidx.core.view.children
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.binding2.ScrollFormBinding4
import app.core.Resource2
import app.core.getViewModel
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.profile.data.ProfileACLModel
import com.garrinix.screens.profile.data.hasEducationData
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LayoutFactory
import com.garrinix.util.ThemeUtil
import javax.inject.Inject
import profile.ProfileEditViewModel

typealias EducationEdit = ProfileACLModel.EducationSection.Education

class EditEducationFragment : BaseFragment(), ScreenContract {

    private lateinit var binding: ScrollFormBinding4

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * This is lazy because it needs both parentFragment and the injected factory. Neither exists
     * at construction, and the first access happens in onViewCreated.
     */
    private val viewModel by lazy { createViewModel() }
    private val bindingComponent: DataBindingComponent = FragmentHolderProvider(this)

    override fun onResume() {
        super.onResume()
        resetActivityState()
    }

    override fun onPause() {
        super.onPause()
        resetToolbar()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is set back to false in the arguments after use. Arguments outlive the view, so
        // when the view is recreated (for example on return from the back stack) it does not jump
        // to the edit screen again.
        val shouldNavigateToEdit = arguments?.getBoolean("NAVIGATE_TO_EDIT") ?: false
        if (shouldNavigateToEdit) {
            arguments?.putBoolean("NAVIGATE_TO_EDIT", false)
            navigateToEdit()
        }

        val model = viewModel.profile.value
        // The add menu is registered only if the profile already holds education data when the
        // view is created. Later emissions never add it.
        if (model?.educationSection.hasEducationData()) setupMenu()

        // Every emission rebuilds the whole list from scratch, so cards never go stale against the
        // view model.
        viewModel.profile.observe(viewLifecycleOwner) { populateEducations(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_profile_section_detail_single,
            container,
            false,
            bindingComponent
        )
        binding.lifecycleOwner = this
        return binding.root
    }

    private fun createViewModel(): ProfileEditViewModel {
        // This throws if the fragment is not nested inside another fragment. The view model comes
        // from the parent, so other children of that parent can reach the same instance.
        val parent = parentFragment!!
        return parent.getViewModel(viewModelFactory, ProfileEditViewModel::class.java)
    }

    private fun navigateToEdit(eduId: String? = null) {
        FragmentUtils.replaceFragmentWithDefaultBackStack(
            parentFragmentManager,
            EducationFragment.newInstance(eduId).apply {
                // The target is the parent fragment, not this one.
                setTargetFragment(parentFragment, 0)
            }
        )
    }

    private fun updateEducation(
        userId: String,
        selectedId: String,
        item: EducationEdit,
    ) {
        // The element key "EducationElement" must match the key that removeEducationItem passes to
        // applySections.
        val result = viewModel.deleteSectionElement(userId, "EducationElement", selectedId)
        // Each delete attaches a new observer to the returned LiveData, bound to the view
        // lifecycle, so it stops once the view is destroyed.
        result.observe(viewLifecycleOwner) { res ->
            handleEducationResult(item, res)
        }
    }

    private fun handleEducationResult(item: EducationEdit, res: Resource2<*>) {
        when (res.state) {
            Status.LOADING -> showDefaultProgress()
            Status.SUCCESS -> {
                hideProgressDialogOnUi()
                // Only a value of exactly true removes the entry. A success carrying false or null
                // leaves both the cards and the model unchanged.
                if (res.value == true) {
                    removeEducationItem(item)
                }
            }
            Status.ERROR -> {
                hideProgressDialogOnUi()
                showNotificationWithBoolean(res.info, null, true)
            }
        }
    }

    private fun populateEducations(
        model: ProfileACLModel,
    ) {
        val section = model.educationSection
        val pageTitle = section?.sectionDetail?.sectionTitle ?: getString(R.string.profile_education)
        showSnackbarMessage(pageTitle, true)
        // If the fragment has no context, no cards are rebuilt, and the empty-state check below
        // also does nothing.
        context?.let { context ->
            // Clear the linearLayout before adding new views
            binding.contentLayout.removeAllViews()
            // A null section or a null list adds no cards, so the empty-state view is shown
            // instead.
            section?.educationList?.forEach { eduItem ->
                val educationView = LayoutFactory.createColumnLayout(context)
                val fullScreenLayout = LayoutFactory.createFullScreenLayout(context)
                // This reads the view model's current profile, not the emitted model parameter,
                // which it shadows inside this loop.
                val model = viewModel.profile.value
                if (model?.educationSection.hasEducationData()) {
                    val editIcon = LayoutFactory.createSecondaryIcon(context, getString(R.string.accessibility_editIcon) + getString(R.string.profile_education)).apply {
                        setOnClickListener { onEditClicked(eduItem, it) }
                        imageTintList = ThemeUtil.primaryTint
                    }
                    val deleteIcon = LayoutFactory.createPrimaryIcon(context, getString(R.string.accessibility_deleteIcon) + getString(R.string.profile_education)).apply {
                        setOnClickListener { onDeleteClicked(eduItem, it) }
                        imageTintList = ThemeUtil.primaryTint
                    }
                    val rowLayout = LayoutFactory.createRowLayout(context).apply {
                        addView(editIcon)
                        addView(deleteIcon)
                    }
                    fullScreenLayout.addView(rowLayout)
                    educationView.addView(fullScreenLayout)
                }
                // Each field adds a header and value pair only when the field is non-null and
                // non-blank, and a missing label becomes an empty header. For example, an entry
                // with institute "A", a blank degree and no major gets exactly one pair.
                eduItem.institute?.let { inst ->
                    if (inst.isBlank()) return@let
                    educationView.addView(LayoutFactory.createHeaderView(context, section.instituteUiLabel ?: ""))
                    educationView.addView(LayoutFactory.createTextRow(context, inst))
                }
                eduItem.institutionType?.let { type ->
                    if (type.isBlank()) return@let
                    educationView.addView(LayoutFactory.createHeaderView(context, section.institutionTypeUiLabel ?: ""))
                    educationView.addView(LayoutFactory.createTextRow(context, type))

                }
                eduItem.degree?.let { degree ->
                    if (degree.isBlank()) return@let
                    educationView.addView(LayoutFactory.createHeaderView(context, section.degreeUiLabel ?: ""))
                    educationView.addView(LayoutFactory.createTextRow(context, degree))

                }
                eduItem.major?.let { major ->
                    if (major.isBlank()) return@let
                    educationView.addView(LayoutFactory.createHeaderView(context, section.majorUiLabel ?: ""))
                    educationView.addView(LayoutFactory.createTextRow(context, major))

                }
                eduItem.completionDate?.let { date ->
                    if (date.isBlank()) return@let
                    educationView.addView(LayoutFactory.createHeaderView(context, section.completionDateUiLabel ?: ""))
                    educationView.addView(LayoutFactory.createTextRow(context, date))

                }
                eduItem.completionPercent?.let { percent ->
                    if (percent.isBlank()) return@let
                    educationView.addView(LayoutFactory.createHeaderView(context, section.completionPercentUiLabel ?: ""))
                    educationView.addView(LayoutFactory.createTextRow(context, percent))

                }
                val cardView = LayoutFactory.createCardView(context).apply {
                    addView(educationView)
                    // The tag is how removeEducationItem later finds this card. An entry with a
                    // null id gets a null tag.
                    val cardViewTag = eduItem.id
                    tag = cardViewTag
                }
                // Add the cardView to the container layout
                binding.contentLayout.addView(cardView)
            }
        }
        // Checking for linearLayout children count
        if (binding.contentLayout.childCount == 0) context?.let { ctx ->
            binding.contentLayout.removeAllViews()
            // The empty-state view appears only when no card was added at all.
            binding.contentLayout.addView(LayoutFactory.createEmptyStateView(ctx))
        }
    }

    private fun onEditClicked(educationEdit: EducationEdit, view: View) {
        // An entry id opens that entry in EducationFragment, while the add path passes null.
        navigateToEdit(educationEdit.id)
    }

    private fun onDeleteClicked(educationEdit: EducationEdit, view: View) {
        showDeleteConfirmation(educationEdit)
    }

    /**
     * This keeps the on-screen cards and the view-model list in step after a confirmed delete.
     */
    private fun removeEducationItem(item: EducationEdit) {
        if (binding.contentLayout.childCount > 0) {
            // 'linearLayout' holds one card per education entry
            val contentLayout: LinearLayout = binding.contentLayout

            // Find the CardView in linearLayout with the matching tag
            val cardView: View? =
                contentLayout.children.firstOrNull { it.tag == item.id }

            // Remove the found CardView from the parent LinearLayout
            cardView?.let { v -> binding.contentLayout.removeView(v) }

            // Check for linearLayout children count again
            if (binding.contentLayout.childCount == 0) {
                // Removing the last card swaps in the empty-state view, which matches what
                // populateEducations shows for an empty list.
                context?.let { ctx ->
                    binding.contentLayout.removeAllViews()
                    binding.contentLayout.addView(LayoutFactory.createEmptyStateView(ctx))
                }
            }

            // Redraw the layout
            binding.contentLayout.invalidate()
        }
        // The entry is removed from a mutable copy by equality. The copy then replaces
        // educationList in a copy of the profile, and the result is applied for the
        // "EducationElement" section only.
        viewModel.profile.value?.educationSection?.educationList
            ?.toMutableList()
            ?.apply {
                remove(item)
                viewModel.profile.value?.let {
                    viewModel.applySections(
                        it.copy(educationSection = viewModel.profile.value?.educationSection?.copy(educationList = this)),
                        ArrayList<String>().apply { add("EducationElement") }
                    )
                }
            }
    }

    private fun showDeleteConfirmation(educationEdit: EducationEdit) {
        // The dialog cannot be cancelled by back press or outside touch, so it closes only through
        // OK or Cancel.
        val alertDialog = AlertDialog.Builder(requireContext()).create().apply {
            setTitle(R.string.confirm)
            setMessage(AppContext.getContext().getString(R.string.delete_item_desc))
            setButton(
                DialogInterface.BUTTON_POSITIVE,
                AppContext.getContext().getString(R.string.ok)
            ) { dialog, which ->
                onDeleteConfirmed(educationEdit, dialog, which)
            }
            setButton(
                DialogInterface.BUTTON_NEGATIVE,
                AppContext.getContext().getString(R.string.cancel)
            ) { dialog, which ->
                onDeleteCancelled(dialog, which)
            }
            setCancelable(false)
            show()
        }
        // The styling is applied after show().
        ThemeUtil.styleAlertDialog(alertDialog)
    }

    private fun onDeleteConfirmed(
        educationEdit: EducationEdit,
        dialog: DialogInterface,
        which: Int,
    ) {
        dialog.dismiss()
        // If either the user id or the entry id is null, no request is made and the dialog simply
        // closes.
        viewModel.userId.value?.let { userId ->
            educationEdit.id?.let {
                updateEducation(userId, it, educationEdit)
            }
        }
    }

    private fun onDeleteCancelled(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    companion object {
        // Pass true for the fragment to launch directly to edit view,
        // false for the fragment to launch to scrollFormView
        fun newInstance(navigateToEdit: Boolean = false): EditEducationFragment {
            val param = Bundle()
            // The key must match the one read and then cleared in onViewCreated.
            param.putBoolean("NAVIGATE_TO_EDIT", navigateToEdit)
            return EditEducationFragment().apply {
                arguments = param
            }
        }
    }

    private fun setupMenu() {
        val provider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.new_collection_toolbar_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.menu_add -> {
                        // Without a connection, the user sees a message and the edit screen is not
                        // opened.
                        if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
                            navigateToEdit()
                        } else {
                            showMessage(getString(R.string.check_network_connectivity))
                        }
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
        }

        // The provider is tied to the view lifecycle and is active only while RESUMED, so it is
        // removed automatically when the view goes away.
        requireActivity().addMenuProvider(provider, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
