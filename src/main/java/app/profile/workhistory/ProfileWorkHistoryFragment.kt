/*
 * Shows one profile's work history as cards that are built in code, in either an internal,
 * read-only mode or an external mode with edit and delete. newInstance stores two flags in the
 * arguments. onViewCreated reads them, may open the editor once, registers an add menu item and
 * observes the view model's profile, and each emission then rebuilds the cards in renderHistory.
 * The view model is scoped to the parent fragment, so profile state is shared through that parent.
 * A delete goes from the icon to a confirmation dialog, then to the view model call, then to the
 * status handler, and finally to removeHistoryItem, which updates both the cards and the profile.
 */
package app.profile.workhistory

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuProvider
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.binding2.ScrollFormBinding4
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.profile.data.ProfileACLModel
import com.garrinix.screens.profile.data.ProfileACLModel.ExternalWorkHistoryElement.ExternalWorkHistory
import com.garrinix.screens.profile.data.ProfileApiParser.Values.GenericData
import com.garrinix.screens.profile.data.hasExternalWorkHistoryData
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LayoutFactory
import com.garrinix.util.ThemeUtil
import javax.inject.Inject
import profile.ProfileEditViewModel

class ProfileWorkHistoryFragment : BaseFragment(), ScreenContract {

    companion object {
        /**
         * Argument keys that newInstance writes and onViewCreated reads back; the navigate key is
         * also rewritten there to stop a repeat.
         */
        private const val PARAM_IS_INT = "IS_INT"
        private const val PARAM_NAIGATE_TO_EDIT = "NAVIGATE_TO_EDIT"

        /**
         * The same section name goes to both deleteSectionElement and applySections, so the server
         * delete and the local profile update target the same section.
         */
        private const val EXTERNAL_WORK_HISTORY_SECTION = "ExternalWorkHistoryElement"

        /**
         * Flags are stored in the fragment arguments rather than in fields, so they come back when
         * the fragment is recreated; navigateToEdit only has an effect when isInt is false.
         */
        fun newInstance(isInt: Boolean, navigateToEdit: Boolean = false): ProfileWorkHistoryFragment {
            val fragment = ProfileWorkHistoryFragment()

            val bundle = Bundle()
            bundle.putBoolean(PARAM_IS_INT, isInt)
            bundle.putBoolean(PARAM_NAIGATE_TO_EDIT, navigateToEdit)
            fragment.arguments = bundle

            return fragment
        }

    }

    /**
     * Injected factory read by createViewModel; it must be set before viewModel is first accessed,
     * because the lazy delegate reads it then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: ScrollFormBinding4
    /**
     * Binding component handed to DataBindingUtil.inflate in onCreateView.
     */
    private val bindingComponent = FragmentHolderProvider(this)

    /**
     * Created lazily on first use, which is after attachment, so parentFragment can be resolved.
     */
    private val viewModel: ProfileEditViewModel by lazy { createViewModel() }

    private fun createViewModel(): ProfileEditViewModel {
        // Throws IllegalStateException unless this fragment is hosted as a child fragment; scoping
        // to the parent lets it share the ProfileEditViewModel that other fragments obtain from
        // the same parent.
        val viewModelOwner = checkNotNull(parentFragment)
        return SabaViewModelProviders.getViewModel(viewModelOwner, viewModelFactory, ProfileEditViewModel::class.java)
    }

    /**
     * A null selectedId comes from the add menu item and the one-time auto open, and a non-null id
     * comes from a card's edit icon.
     */
    private fun openEditFragment(selectedId: String?) {
        val manager = fragmentManager
        val f = EditWorkHistoryFragment.newInstance(selectedId)
        // Throws if the fragment is not attached; the editor instance is already created by then,
        // but it is never shown.
        checkNotNull(manager)
        FragmentUtils.replaceFragmentWithDefaultBackStack(
            manager,
            f
        )
    }

    /**
     * Opens the editor for this record's id.
     */
    private fun onEditClick(history: ExternalWorkHistory, view: View) {
        openEditFragment(history.id)
    }

    /**
     * Deleting always asks for confirmation first; nothing is sent until the user taps yes.
     */
    private fun onDeleteClick(history: ExternalWorkHistory, view: View) {
        showDeleteConfirmation(history)
    }

    private fun submitDelete(
        userId: String,
        selectedId: String,
        item: ExternalWorkHistory
    ) {
        // Observed with viewLifecycleOwner, so the callback stops once the view is destroyed; each
        // delete attaches its own observer to the LiveData returned for that call.
        viewModel.deleteSectionElement(userId, EXTERNAL_WORK_HISTORY_SECTION, selectedId)
            .observe(viewLifecycleOwner) { res ->
                handleDeleteStatus(item, res)
            }
    }

    /**
     * Only the three handled states do anything: LOADING shows progress, SUCCESS hides it and
     * removes the record, and ERROR hides it and shows resource.info as a notification.
     */
    private fun handleDeleteStatus(
        history: ExternalWorkHistory,
        resource: Resource2<*>
    ) {
        when (resource.state) {
            Status.LOADING -> {
                showDefaultProgress()
            }
            Status.SUCCESS -> {
                hideProgressDialogOnUi()
                removeHistoryItem(history)
            }
            Status.ERROR -> {
                hideProgressDialogOnUi()
                val message = resource.info
                showNotificationWithBoolean(message, null, true)
            }
        }
    }

    /**
     * Finds the card whose tag equals the record id, which is set only on external cards, and
     * removes it. When that leaves the container empty, it puts the empty-state view in its place.
     */
    private fun removeHistoryItem(item: ExternalWorkHistory) {
        if (binding.contentLayout.childCount > 0) {
            val view = binding.contentLayout.children.firstOrNull { it.tag == item.id }
            binding.contentLayout.removeView(view)
            if (binding.contentLayout.childCount == 0) {
                context?.let {
                    binding.contentLayout.removeAllViews()
                    binding.contentLayout.addView(LayoutFactory.createEmptyStateView(it))
                }
            }
            binding.contentLayout.invalidate()
        }

        // Removes the record from a copy of the profile's external list and pushes the copied
        // profile back through applySections. For example, if the second of three entries is
        // deleted, the list sent has two entries. remove drops only the first element equal to
        // item.
        viewModel.profile.value?.externalWorkHistoryElement?.externalWorkHistoryList?.let {
            val ucList = it.toMutableList()
            ucList.remove(item)
            val updatedProfile = viewModel.profile.value?.run {
                copy(
                    externalWorkHistoryElement = viewModel.profile.value?.externalWorkHistoryElement
                        ?.copy(externalWorkHistoryList = ucList)
                )
            }

            // updatedProfile is null only when the profile value is null, and in that case no
            // section is applied.
            if (updatedProfile != null) {
                viewModel.applySections(updatedProfile, arrayListOf(EXTERNAL_WORK_HISTORY_SECTION))
            }
        }
    }

    /**
     * The dialog is not cancelable, so only the yes and no buttons close it; styling is applied
     * after show(), once the dialog's buttons exist.
     */
    private fun showDeleteConfirmation(item: ExternalWorkHistory) {
        val dialog = AlertDialog.Builder(requireContext()).create()
        dialog.setTitle(R.string.title_confirm)
        dialog.setMessage(AppContext.getContext().getString(R.string.msg_delete_confirm))
        dialog.setButton(
            AlertDialog.BUTTON_POSITIVE,
            AppContext.getContext().getString(R.string.action_yes)
        ) { d, _ -> onDeleteConfirmed(item, d) }
        dialog.setButton(
            AlertDialog.BUTTON_NEGATIVE,
            AppContext.getContext().getString(R.string.action_no)
        ) { d, _ -> onDeleteCancelled(d) }
        dialog.setCancelable(false)
        dialog.show()
        ThemeUtil.styleAlertDialog(dialog)
    }

    /**
     * The dialog is dismissed before the request is sent. If either the user id or the record id
     * is null, the delete is dropped without any message.
     */
    private fun onDeleteConfirmed(item: ExternalWorkHistory, dialog: DialogInterface) {
        dialog.dismiss()
        viewModel.userId.value?.let { userId ->
            item.id?.let { id
                ->
                submitDelete(userId = userId, selectedId = id, item = item)
            }
        }
    }

    private fun onDeleteCancelled(dialog: DialogInterface) {
        dialog.dismiss()
    }

    /**
     * Tied to viewLifecycleOwner at RESUMED, so the add item appears only while this view is
     * resumed and is removed with the view. Selecting it returns true and opens an empty editor
     * only when a network connection is reported; otherwise it shows the no-internet message.
     */
    private fun registerMenu() {
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_profile_data, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return when (menuItem.itemId) {
                        R.id.action_add -> {
                            if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
                                openEditFragment(null)
                            } else {
                                showMessage(getString(R.string.msg_no_internet))
                            }
                            true
                        }
                        else -> false
                    }
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

    /**
     * Runs on every profile emission. Both branches clear the container first, so each
     * emission rebuilds the cards from the current list.
     */
    private fun renderHistory(isInternal: Boolean, it: ProfileACLModel) {
        // The section title falls back to a string resource and is shown as a snackbar on every
        // emission.
        if (isInternal) {
            val title: String? =
                it.internalWorkHistoryElement?.sectionDetail?.sectionTitle ?: getString(R.string.heading_work_history)
            if (title != null) {
                showSnackbarMessage(title, true)
            }
            val items = it.internalWorkHistoryElement
            context?.let { ctx ->
                binding.contentLayout.removeAllViews()
                items?.internalWorkHistoryList?.forEach { item ->
                    if (item.endDate.isNullOrBlank().not()) {
                        val recordContainer = LayoutFactory.createColumnLayout(ctx)

                        if (item.jobTitle.isNullOrBlank().not()) {
                            // Each field adds a header and value pair only when the value is
                            // non-blank, and a missing label becomes an empty header.
                            recordContainer.addView(LayoutFactory.createHeaderView(ctx, items.jobTitleUiLabel ?: ""))
                            recordContainer.addView(LayoutFactory.createText(ctx, item.jobTitle ?: ""))
                        }

                        if (item.organization.isNullOrBlank().not()) {
                            recordContainer.addView(LayoutFactory.createHeaderView(ctx, items.organizationUiLabel ?: ""))
                            recordContainer.addView(LayoutFactory.createText(ctx, item.organization ?: ""))
                        }

                        if (item.location.isNullOrBlank().not()) {
                            recordContainer.addView(LayoutFactory.createHeaderView(ctx, items.locationUiLabel ?: ""))
                            recordContainer.addView(LayoutFactory.createText(ctx, item.location ?: ""))
                        }

                        if (item.startDate.isNullOrBlank().not()) {
                            recordContainer.addView(LayoutFactory.createHeaderView(ctx, items.startDateUiLabel ?: ""))
                            recordContainer.addView(LayoutFactory.createText(ctx, item.startDate ?: ""))
                        }

                        if (item.endDate.isNullOrBlank().not()) {
                            recordContainer.addView(LayoutFactory.createHeaderView(ctx, items.endDateUiLabel ?: ""))
                            recordContainer.addView(LayoutFactory.createText(ctx, item.endDate ?: ""))
                        }

                        if (item.additionalResponsibilities.isNullOrBlank().not()) {
                            recordContainer.addView(LayoutFactory.createHeaderView(ctx, items.additionalResponsibilitiesUiLabel ?: ""))
                            recordContainer.addView(LayoutFactory.createText(ctx, item.additionalResponsibilities ?: ""))
                        }

                        val cardView = LayoutFactory.createCardView(ctx)
                        cardView.addView(recordContainer)

                        binding.contentLayout.addView(cardView)
                    }
                }
            }
        } else {
            val title: String? =
                it.externalWorkHistoryElement?.sectionDetail?.sectionTitle ?: getString(R.string.heading_prev_work_history)
            if (title != null) {
                showSnackbarMessage(title, true)
            }
            val items = it.externalWorkHistoryElement
            context?.let { ctx ->
                binding.contentLayout.removeAllViews()
                // Every external record gets a card, whatever its dates are.
                items?.externalWorkHistoryList?.forEach { item ->
                    val recordContainer = LayoutFactory.createColumnLayout(ctx)

                    val topLayout = LayoutFactory.createFullScreenLayout(ctx)

                    val profile = viewModel.profile.value
                    // Checked against the current profile value rather than the emitted one, and
                    // for the whole section rather than for this item, so either all cards get the
                    // icons or none do.
                    if (profile?.externalWorkHistoryElement.hasExternalWorkHistoryData()) {

                        val editButton: ImageView = LayoutFactory.createSecondaryIcon(
                            ctx,
                            getString(R.string.action_edit) + getString(R.string.heading_prev_work_history)
                        )
                        // The click captures this item, so the edit and delete actions act on the
                        // record the card was built from.
                        editButton.setOnClickListener { onEditClick(item, it) }
                        editButton.imageTintList = ThemeUtil.primaryTint

                        val deleteButton: ImageView = LayoutFactory.createPrimaryIcon(
                            ctx,
                            getString(R.string.action_delete) + getString(R.string.heading_prev_work_history)
                        )
                        deleteButton.setOnClickListener { onDeleteClick(item, it) }
                        deleteButton.imageTintList = ThemeUtil.primaryTint

                        val wrapper = LayoutFactory.createRowLayout(ctx)
                        wrapper.addView(editButton)
                        wrapper.addView(deleteButton)

                        topLayout.addView(wrapper)
                        recordContainer.addView(topLayout)
                    }

                    if (item.jobTitle.isNullOrBlank().not()) {
                        recordContainer.addView(LayoutFactory.createHeaderView(ctx, items.jobTitleUiLabel ?: ""))
                        recordContainer.addView(LayoutFactory.createText(ctx, item.jobTitle ?: ""))
                    }

                    if (item.companyName.isNullOrBlank().not()) {
                        recordContainer.addView(LayoutFactory.createHeaderView(ctx, items.companyNameUiLabel ?: ""))
                        recordContainer.addView(LayoutFactory.createText(ctx, item.companyName ?: ""))
                    }

                    if (item.location.isNullOrBlank().not()) {
                        recordContainer.addView(LayoutFactory.createHeaderView(ctx, items.locationUiLabel ?: ""))
                        recordContainer.addView(LayoutFactory.createText(ctx, item.location ?: ""))
                    }

                    if (item.startDate.isNullOrBlank().not()) {
                        recordContainer.addView(LayoutFactory.createHeaderView(ctx, items.startDateUiLabel ?: ""))
                        recordContainer.addView(LayoutFactory.createText(ctx, item.startDate ?: ""))
                    }

                    if (item.endDate.isNullOrBlank().not()) {
                        recordContainer.addView(LayoutFactory.createHeaderView(ctx, items.endDateUiLabel ?: ""))
                        recordContainer.addView(LayoutFactory.createText(ctx, item.endDate ?: ""))
                    }

                    if (item.responsibilities.isNullOrBlank().not()) {
                        recordContainer.addView(LayoutFactory.createHeaderView(ctx, items.scopeResponsibilitiesUiLabel ?: ""))
                        recordContainer.addView(LayoutFactory.createText(ctx, item.responsibilities ?: ""))
                    }

                    // List fields are tested for emptiness, not blankness, and their entries are
                    // joined with ", ". For example, entries A and B become "A, B".
                    if (item.functionalExperience.isNullOrEmpty().not()) {
                        recordContainer.addView(LayoutFactory.createHeaderView(ctx, items.functionalExpUiLabel ?: ""))
                        recordContainer.addView(LayoutFactory.createText(ctx, item.functionalExperience.orEmpty().joinToString(", ") { toDisplayName(it) }))
                    }

                    if (item.geographicalExperience.isNullOrEmpty().not()) {
                        recordContainer.addView(LayoutFactory.createHeaderView(ctx, items.geoExpUiLabel ?: ""))
                        recordContainer.addView(LayoutFactory.createText(ctx, item.geographicalExperience.orEmpty().joinToString(", ") { toDisplayValue(it) }))
                    }

                    val cardView = LayoutFactory.createCardView(ctx)
                    cardView.addView(recordContainer)
                    // This tag is what removeHistoryItem matches on; a record with a null id gets
                    // a null tag.
                    cardView.tag = item.id

                    binding.contentLayout.addView(cardView)
                }
            }
        }

        // Runs after either branch, so an empty or absent list shows the empty-state view. If no
        // context is available, the container is left as it is.
        if (binding.contentLayout.childCount == 0) {
            context?.let {
                binding.contentLayout.removeAllViews()
                binding.contentLayout.addView(LayoutFactory.createEmptyStateView(it))
            }
        }
    }

    /**
     * A null displayName is rendered by the string template as the text "null".
     */
    private fun toDisplayName(item: GenericData): CharSequence {
        return "${item.displayName}"
    }

    private fun toDisplayValue(item: GenericData): CharSequence {
        return "${item.displayName}"
    }

    override fun onStart() {
        super.onStart()
        // Paired with resetToolbar in onStop, so the two calls bracket each visible period.
        resetActivityState()
    }

    override fun onStop() {
        super.onStop()
        resetToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        val isInternal = args?.getBoolean(PARAM_IS_INT) ?: false
        // Missing arguments make both flags false.
        val triggerSingleEdit = args?.getBoolean(PARAM_NAIGATE_TO_EDIT) ?: false

        // The flag is cleared in the fragment's own arguments, so a recreated fragment does not
        // open the editor again.
        if (triggerSingleEdit && isInternal.not()) {
            // only trigger edit once
            args?.putBoolean(PARAM_NAIGATE_TO_EDIT, false)

            openEditFragment(null)
        }

        // Evaluated once, when the view is created. If external data only arrives in a later
        // emission, the add item is not registered for this view.
        if (viewModel.profile.value?.externalWorkHistoryElement.hasExternalWorkHistoryData() && isInternal.not()) {
            registerMenu()
        }

        // Every profile emission, including the current value delivered on observe, rebuilds the
        // list.
        viewModel.profile.observe(viewLifecycleOwner) { renderHistory(isInternal, it) }

    }

    /**
     * Assigns the lateinit binding, which renderHistory and removeHistoryItem use; those functions
     * must not run before this. The binding's lifecycle owner is the fragment itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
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
}
