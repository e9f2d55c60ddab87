/*
 * Shows a profile's instant-message entries as a list of cards, and lets the user open an editor
 * for an entry or delete one. The data comes from a ProfileEditViewModel scoped to the parent
 * fragment. Each emission of its profile LiveData rebuilds the whole content layout through
 * renderSections. Deleting first asks for confirmation in a dialog, then calls
 * deleteSectionElement. Its result stream drives the progress indicator, the error notification,
 * and the local removal of the entry, followed by a re-emit of userId. The binding must be
 * inflated in onCreateView before onViewCreated starts observing, because renderSections writes
 * into it.
 */
package app.model

import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import app.base.BaseFragment
import app.binding2.ScrollFormBinding4
import app.core.SabaViewModelProviders
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract

import com.garrinix.R
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.profile.data.ProfileACLModel
import com.garrinix.screens.profile.data.ProfileACLModel.InstantMessageSection.InstantMessage
import com.garrinix.screens.profile.data.hasInstantMessageData
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LayoutFactory
import com.garrinix.util.ThemeUtil

import javax.inject.Inject

import profile.ProfileEditViewModel

class ImInfoFragment : BaseFragment(), ScreenContract {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: ScrollFormBinding4
    private val bindingComponent: DataBindingComponent = FragmentHolderProvider(this)

    /**
     * The view model comes from parentFragment, so profile state is shared with the parent and
     * this fragment must be hosted inside another fragment; otherwise the !! throws. Being lazy,
     * it is resolved on first use, after injection has set viewModelFactory.
     */
    private val imViewModel by lazy {
        SabaViewModelProviders.getViewModel(
            parentFragment!!,
            viewModelFactory,
            ProfileEditViewModel::class.java
        )
    }

    private fun deleteInstantMessage(
        userId: String,
        selectedItem: String,
        item: InstantMessage
    ) {
        // The section name "ImInfoElement" is also used by removeInstantMessage's applySections
        // call, so the two must stay in step. The observer is bound to viewLifecycleOwner and
        // stops when the view is destroyed.
        imViewModel.deleteSectionElement(
            userId,
            "ImInfoElement",
            selectedItem
        ).observe(viewLifecycleOwner) { result ->
            when (result.state) {
                Status.LOADING -> showDefaultProgress()

                Status.SUCCESS -> {
                    hideProgressDialogOnUi()
                    // Only a value of true removes the entry locally. False or null leaves the
                    // list as it is, but the userId re-emit below still runs.
                    if (result.value == true)
                        removeInstantMessage(item)
                    // re-emit the current user id so its observers reload
                    imViewModel.userId.value = imViewModel.userId.value
                }

                // On error, result.info is shown as a notification and the list is left untouched.
                Status.ERROR -> showNotificationWithBoolean(
                    result.info, null, true
                )
            }
        }
    }

    companion object ImInfoFragmentFactory {

        /**
         * The flag is stored under "NAVIGATE_TO_EDIT" and read once in onViewCreated, where true
         * opens the editor for a new entry.
         */
        fun newInstance(navigateToEdit: Boolean = false): ImInfoFragment {
            val fragment = ImInfoFragment()
            val args = Bundle()
            args.putBoolean("NAVIGATE_TO_EDIT", navigateToEdit)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * A null imid opens the editor with no entry, as from the menu item or the NAVIGATE_TO_EDIT
     * argument. A non-null id comes from a card's edit icon. fragmentManager!! requires the
     * fragment to be attached.
     */
    private fun showEditFragment(imid: String?) {
        val fragment = InstantMessengerFragment.newInstance(imid)
        val fragmentManager = this.fragmentManager

        FragmentUtils.replaceFragmentWithDefaultBackStack(fragmentManager!!, fragment)
    }

    /**
     * Every card is rebuilt from scratch on each profile emission. Removing all views first keeps
     * earlier cards from doubling up.
     */
    private fun renderSections(model: ProfileACLModel) {
        val instantMessageSection = model.instantMessageSection
        val sectionTitle = instantMessageSection?.sectionDetail?.sectionTitle
            ?: getString(R.string.im_info)
        // The title falls back to R.string.im_info when the section or its detail has no
        // sectionTitle.
        showSnackbarMessage(sectionTitle, true)
        // When the fragment is detached, rendering is skipped and the previous views stay on
        // screen.
        val context = context ?: return

        binding.contentLayout.removeAllViews()

        instantMessageSection?.imList.orEmpty().forEach { imData ->
            val column = LayoutFactory.createColumnLayout(context)

            val iconColumn = LayoutFactory.createFullScreenLayout(context)

            // Whether the edit and delete icons appear is decided from the view model's current
            // profile, not from the model argument.
            if (imViewModel.profile.value?.instantMessageSection.hasInstantMessageData()) {
                val editIcon = LayoutFactory.createSecondaryIcon(
                    context,
                    getString(R.string.edit_btn) + getString(R.string.im_info)
                )
                editIcon.setOnClickListener { v -> onEditClicked(imData, v) }
                editIcon.imageTintList = ThemeUtil.primaryTint

                val deleteIcon = LayoutFactory.createPrimaryIcon(
                    context,
                    getString(R.string.delete_btn) + getString(R.string.im_info)
                )
                deleteIcon.setOnClickListener { v -> onDeleteClicked(imData, v) }
                deleteIcon.imageTintList = ThemeUtil.primaryTint

                val row = LayoutFactory.createRowLayout(context)
                row.addView(editIcon)
                row.addView(deleteIcon)
                iconColumn.addView(row)
                column.addView(iconColumn)
            }

            // A header and its value are added only for a non-blank value, so a blank type name or
            // alias adds nothing. An entry with both blank and not preferred still gets a card,
            // holding at most the icon row.
            val typeName = imData.imTypeName.takeUnless { it.isNullOrBlank() }
            if (typeName != null) {
                typeName.let {
                    val name = instantMessageSection?.imTypeNameUiLabel.orEmpty()
                    column.addView(LayoutFactory.createHeaderView(context, name))
                }
                column.addView(LayoutFactory.createStyledText(context, typeName))
            }

            val alias = imData.imAlias.takeUnless { it.isNullOrBlank() }
            if (alias != null) {
                alias.let {
                    val label = instantMessageSection?.imAliasUiLabel.orEmpty()
                    column.addView(LayoutFactory.createHeaderView(context, label))
                }
                column.addView(LayoutFactory.createStyledText(context, alias))
            }

            // isPreferred is nullable, and only an explicit true shows the badge.
            if (imData.isPreferred == true) {
                val preferred = LayoutFactory.createHeaderView(context, getString(R.string.preferred))
                val layoutParam = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                preferred.layoutParams = layoutParam
                preferred.setPadding(
                    LayoutFactory.dp(20), LayoutFactory.dp(8),
                    LayoutFactory.dp(20), LayoutFactory.dp(8)
                )
                preferred.setTextColor(ContextCompat.getColor(context, R.color.prefferedText))
                preferred.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                preferred.gravity = Gravity.CENTER_VERTICAL
                preferred.typeface = ResourcesCompat.getFont(context, R.font.bold_font)
                preferred.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ellipse_green, 0, 0, 0)
                preferred.compoundDrawablePadding = LayoutFactory.dp(8)
                column.addView(preferred)
            }

            // Each card is tagged with its entry id.
            LayoutFactory.createCardView(context).apply {
                addView(column)
                tag = imData.id
                binding.contentLayout.addView(this)
            }
        }

        // Every entry adds one card, so the count is zero only when imList is null or empty; the
        // empty-state view then fills the layout.
        if (binding.contentLayout.childCount == 0) {
            context.let {
                binding.contentLayout.removeAllViews()
                binding.contentLayout.addView(LayoutFactory.createEmptyStateView(it))
            }
        }
    }

    private fun onEditClicked(imData: InstantMessage, view: View) {
        showEditFragment(imData.id)
    }

    private fun onDeleteClicked(imData: InstantMessage, view: View) {
        confirmDelete(imData)
    }

    /**
     * Removes the item by equality from a copy of the current list. A copied profile holding that
     * list is then handed to applySections for "ImInfoElement". If the profile or its list is
     * null, nothing is applied.
     */
    private fun removeInstantMessage(item: InstantMessage) {
        val updatedList = imViewModel.profile.value?.instantMessageSection?.imList
            ?.toMutableList()
            ?.apply { remove(item) }

        if (updatedList != null) {
            val updatedProfile =
                imViewModel.profile.value?.copy(instantMessageSection = imViewModel.profile.value?.instantMessageSection?.copy(imList = updatedList))
            if (updatedProfile != null) {
                imViewModel.applySections(updatedProfile, arrayListOf("ImInfoElement"))
            }
        }
    }

    private fun setupMenu() {
        // The provider is tied to viewLifecycleOwner and active only while RESUMED, so it goes
        // away with the view.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    // Adding a new entry needs a network connection; offline, a message is shown
                    // instead. Either way the item counts as handled.
                    R.id.menu_item_info -> {
                        if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext)
                            showEditFragment(null)
                        else
                            showMessage(getString(R.string.error_offline))
                        true
                    }
                    else -> false
                }
            }

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_im, menu)
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

    }

    /**
     * The dialog is not cancelable, so the user must pick delete or cancel.
     */
    private fun confirmDelete(item: InstantMessage) {
        val alertDialog = AlertDialog.Builder(requireContext()).create()
        alertDialog.setTitle(R.string.title_im)
        alertDialog.setMessage(
            AppContext.getInstance().getString(R.string.delete_message)
        )
        alertDialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            AppContext.getInstance().getString(R.string.btn_delete)
        ) { dialog, which ->
            dialog.dismiss()
            // The delete call runs only when both userId and the item id are non-null; otherwise
            // the dialog just closes.
            imViewModel.userId.value?.let { userId ->
                item.id?.let { itemId ->
                    deleteInstantMessage(
                        userId,
                        itemId,
                        item
                    )
                }
            }
        }
        alertDialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            AppContext.getInstance().getString(R.string.cancel_btn)
        ) { dialog, which ->
            dialog.dismiss()
        }
        alertDialog.setCancelable(false)
        alertDialog.show()
        // Styling is applied after show(), once the dialog has been displayed.
        ThemeUtil.styleAlertDialog(alertDialog)
    }

    override fun onPause() {
        super.onPause()
        resetActivityState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resetToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resetting the argument keeps the editor from opening again when the view is recreated,
        // for example on returning from the back stack.
        if (arguments?.getBoolean("NAVIGATE_TO_EDIT") == true) {
            arguments?.putBoolean("NAVIGATE_TO_EDIT", false) // consume it
            showEditFragment(null)
        }


        // The menu is added only if the profile already has instant-message data when the view is
        // created. It is not added if that data arrives later.
        if (imViewModel.profile.value?.instantMessageSection.hasInstantMessageData()) setupMenu()

        imViewModel.profile.observe(viewLifecycleOwner) { result ->
            renderSections(result)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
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

}
