/*
 * Shows a profile section's LanmeDex entries as cards built in code, with edit and delete icons
 * and an edit menu action when the section has data. Profile data flows from the
 * ProfileEditViewModel's profile LiveData into renderCareerInterests, which rebuilds contentLayout
 * on each emission. The view model is scoped to the parent fragment, so this screen shares profile
 * state with it, and both a parent and viewModelFactory must exist before viewModel is first read.
 * A delete runs through a dialog, then deleteSectionElement, and on success removes the card and
 * passes a pruned copy of the model to applySections.
 */
package app.lanmedex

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
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.garrinix.R
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.profile.data.ProfileACLModel
import com.garrinix.screens.profile.data.hasLanmeDexData
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LayoutFactory
import app.core.ApiResource
import app.core.SabaViewModelProviders
import app.binding2.ScrollFormBinding4
import profile.ProfileEditViewModel
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract

class LanmeDexFragment : BaseFragment(), ScreenContract {

	companion object {
		/**
		 * When navigateToEdit is true, onViewCreated opens the editor once and clears the flag, so
		 * coming back to this screen does not open the editor again.
		 */
		fun newInstance(navigateToEdit: Boolean = false): LanmeDexFragment {
			return LanmeDexFragment().apply {
				arguments = Bundle().apply {
					putBoolean("NAVIGATE_TO_EDIT", navigateToEdit)
				}
			}
		}
	}

	//region Variables
	lateinit var viewModelFactory: ViewModelProvider.Factory
	/**
	 * Assigned in onCreateView; reading it earlier throws.
	 */
	private lateinit var binding: ScrollFormBinding4
	/**
	 * Passed to DataBindingUtil.inflate as the binding component.
	 */
	private val bindingComponent = FragmentHolderProvider(this)
	/**
	 * Lazy, so the parent fragment and factory are looked up on first use in onViewCreated, not at
	 * construction.
	 */
	private val viewModel: ProfileEditViewModel by lazy { createViewModel() }
	//endregion

	//region Lifecycle Methods
	override fun onDestroyView() {
		super.onDestroyView()
		resetActivityState()
	}

	override fun onResume() {
		super.onResume()
		resetToolbar()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		// Check if we should navigate to edit screen
		if (arguments?.getBoolean("NAVIGATE_TO_EDIT") == true) {
			// Reset the flag
			arguments?.putBoolean("NAVIGATE_TO_EDIT", false)
			
			// Navigate directly to the edit screen
			openInterestEditor()
		}
		
		// The profile is read once here, so the menu reflects only the data present when the view
		// is created; later emissions neither add nor remove it.
		val currentProfile = viewModel.profile.value
		if (currentProfile?.lanmeDexElement.hasLanmeDexData()) {
			addMenu()
		}

		//region Observers
		//Subscribe to profile elements
		viewModel.profile.observe(viewLifecycleOwner) { renderCareerInterests(it) }
		//endregion
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// attachToParent is false because the fragment manager attaches the returned root itself.
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_section_detail_single, container, false, bindingComponent)
		binding.lifecycleOwner = this
		return binding.root
	}
	//endregion

	//region Helper Methods
	private fun createViewModel(): ProfileEditViewModel {
		// Throws if this fragment has no parent; the view model lives in the parent's scope.
		val parentFragment = this.parentFragment!!
		return SabaViewModelProviders.getViewModel(parentFragment, viewModelFactory, ProfileEditViewModel::class.java)
	}

	/**
	 * A null interestId, used by the menu and the initial navigation, opens the editor without an
	 * entry; the edit icon passes the entry's id.
	 */
	private fun openInterestEditor(interestId: String? = null) {
		val fm = fragmentManager
		val fragment = LanmeDexFragment2.newInstance(interestId)
		// Throws if the fragment is not attached to a fragment manager.
		FragmentUtils.replaceFragmentWithDefaultBackStack(fm!!, fragment)
	}

	private fun addMenu() {
		// Bound to viewLifecycleOwner at RESUMED, so the item shows only while the view is resumed
		// and is dropped when the view is destroyed.
		requireActivity().addMenuProvider(
			object : MenuProvider {
				override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
					if (menuItem.itemId == R.id.menu_profile_edit_update) {
						// When offline, a message is shown and the click is still consumed by
						// returning true.
						if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
							openInterestEditor()
						} else {
							showMessage(getString(R.string.msg_no_network_message))
						}
						return true
					}
					// Returning false leaves other menu items to other providers.
					return false
				}

				override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
					menuInflater.inflate(R.menu.profile_edit_save, menu)
				}
			},
			viewLifecycleOwner,
			Lifecycle.State.RESUMED
		)
	}
	//endregion

	//region Delete Confirmation Methods
	private fun confirmDelete(lanmeDex: ProfileACLModel.LanmeDexElement.LanmeDex) {
		// The dialog is created before its buttons are set, and styling runs after show(), since
		// AlertDialog builds its button views only once shown.
		val alertDialog = AlertDialog.Builder(requireContext()).create()
		alertDialog.setTitle(R.string.remove_confirm_title)
		alertDialog.setMessage(AppContext.getContext().getString(R.string.profile_confirm_message))
		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, AppContext.getContext().getString(R.string.okButton)) { dialog, which ->
			onDeleteConfirmed(lanmeDex, dialog, which)
		}
		alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, AppContext.getContext().getString(R.string.cancel)) { dialog, which ->
			onDeleteCancelled(dialog, which)
		}
		// Back and outside taps do nothing, so only OK or Cancel close the dialog.
		alertDialog.setCancelable(false)
		alertDialog.show()
		ThemeUtil.styleAlertDialog(alertDialog)
	}

	private fun onDeleteConfirmed(lanmeDex: ProfileACLModel.LanmeDexElement.LanmeDex, dialog: DialogInterface, which: Int) {
		dialog.dismiss()
		// If the user id or the entry id is null, nothing is deleted and the dialog just closes.
		val userId = viewModel.userId.value
		userId?.let {
			lanmeDex.id?.let { selectedItem ->
				deleteLanmeDex(it, selectedItem, lanmeDex)
			}
		}
	}

	private fun onDeleteCancelled(dialog: DialogInterface, which: Int) {
		dialog.dismiss()
	}
	//endregion

	//region Delete Operations
	private fun deleteLanmeDex(userId: String, selectedItem: String, item: ProfileACLModel.LanmeDexElement.LanmeDex) {
		// Each delete starts a new observation tied to the view lifecycle; the "LanmeDexElement"
		// key must match the one given to applySections in removeLanmeDex.
		viewModel.deleteSectionElement(userId, "LanmeDexElement", selectedItem).observe(viewLifecycleOwner) { result ->
			handleDeleteResult(item, result)
		}
	}

	private fun handleDeleteResult(item: ProfileACLModel.LanmeDexElement.LanmeDex, result: ApiResource<Boolean>) {
		// LOADING shows progress, SUCCESS hides it and drops the entry, ERROR shows result.info.
		when (result.state) {
			Status.LOADING -> showDefaultProgress()
			Status.SUCCESS -> {
				hideProgressDialogOnUi()
				removeLanmeDex(item)
			}
			Status.ERROR -> showNotificationWithBoolean(result.info, null, true)
		}
	}

	private fun removeLanmeDex(item: ProfileACLModel.LanmeDexElement.LanmeDex) {
		// First, find and remove the view with matching tag
		if (binding.contentLayout.childCount > 0) {
			// The card is matched by a view tag equal to the entry id.
			val viewToRemove = binding.contentLayout.children.firstOrNull { it.tag == item.id }
			binding.contentLayout.removeView(viewToRemove)

			// Check if content layout is empty and show empty state view
			if (binding.contentLayout.childCount == 0) {
				// When the last card goes, the empty state view takes its place.
				context?.let { ctx ->
					binding.contentLayout.removeAllViews()
					binding.contentLayout.addView(LayoutFactory.createEmptyStateView(ctx))
				}
			}

			binding.contentLayout.invalidate()
		}

		// Then update the model on a mutable copy of the list
		viewModel.profile.value?.let {
			// The list is copied to a mutable one so the model's list stays untouched.
			it.lanmeDexElement?.lanmeDexList?.let { itemsList ->
				val mutableList = itemsList.toMutableList()
				// This removes the first element equal to item, so it depends on the equality of
				// LanmeDex.
				mutableList.remove(item)
				// copy builds a new model holding the pruned list; applySections gets only the
				// LanmeDexElement section name.
				viewModel.profile.value?.let { currentModel ->
					val modifiedModel = currentModel.copy(
						lanmeDexElement = viewModel.profile.value?.lanmeDexElement?.copy(
							lanmeDexList = mutableList
						)
					)
					// The section key must match the one passed to deleteSectionElement for the
					// delete.
					viewModel.applySections(modifiedModel, mutableListOf<String>().apply { add("LanmeDexElement") })
				}
			}
		}
	}
	//endregion

	//region UI Rendering Methods
	private fun renderCareerInterests(profileACLModel: ProfileACLModel) {
		val lanmeDexElement = profileACLModel.lanmeDexElement
		// Falls back to the career interests title string when the section detail or its title is
		// missing.
		showSnackbarMessage(lanmeDexElement?.sectionDetail?.sectionTitle ?: getString(R.string.section_title_career_interests), true)
		val ctx = context
		if (ctx != null) {
			// Clearing first makes each emission rebuild from scratch, so cards are not
			// duplicated.
			binding.contentLayout.removeAllViews()

			lanmeDexElement?.lanmeDexList?.forEach { item ->
				val columnLayout = LayoutFactory.createColumnLayout(ctx)
				val parentLayout = LayoutFactory.createFullScreenLayout(ctx)
				// Checks the view model's current profile, not the argument, so icons appear on
				// every card or on none.
				if (viewModel.profile.value?.lanmeDexElement.hasLanmeDexData()) {
					// Edit icon
					val editIcon = LayoutFactory.createSecondaryIcon(ctx, getString(R.string.field_edit) + getString(R.string.section_title_career_interest))
					editIcon.setOnClickListener { onEditClicked(item, it) }
					editIcon.imageTintList = ThemeUtil.primaryTint

					// Delete icon
					val deleteIcon = LayoutFactory.createPrimaryIcon(ctx, getString(R.string.field_delete) + getString(R.string.section_title_career_interest))
					deleteIcon.setOnClickListener { onDeleteClicked(item, it) }
					deleteIcon.imageTintList = ThemeUtil.primaryTint

					val iconLayout = LayoutFactory.createRowLayout(ctx)
					iconLayout.addView(editIcon)
					iconLayout.addView(deleteIcon)
					parentLayout.addView(iconLayout)
					columnLayout.addView(parentLayout)
				}

				// Using takeIf and let for null safety
				item.displayName?.takeIf { it.isNotBlank() }?.let { displayName ->
					columnLayout.addView(LayoutFactory.createHeaderView(ctx, lanmeDexElement.displayNameUiLabel ?: ""))
					// Blank name or description is skipped; a missing label shows an empty header.
					columnLayout.addView(LayoutFactory.createFormattedText(ctx, displayName))
				}
				item.description?.takeIf { it.isNotBlank() }?.let { description ->
					columnLayout.addView(LayoutFactory.createHeaderView(ctx, lanmeDexElement.descriptionUiLabel ?: ""))
					columnLayout.addView(LayoutFactory.createFormattedText(ctx, description))
				}

				// Each entry becomes one card holding its column layout.
				LayoutFactory.createCardView(ctx).apply {
					addView(columnLayout)
					binding.contentLayout.addView(this)
				}
			}
		}

		// Check if content layout is empty and show empty state view
		if (binding.contentLayout.childCount == 0) {
			// If the fragment has no context, no empty state view is added.
			context?.let { ctx ->
				binding.contentLayout.removeAllViews()
				binding.contentLayout.addView(LayoutFactory.createEmptyStateView(ctx))
			}
		}
	}

	private fun onEditClicked(item: ProfileACLModel.LanmeDexElement.LanmeDex, view: View) {
		// The editor receives this entry's id.
		openInterestEditor(item.id)
	}

	private fun onDeleteClicked(item: ProfileACLModel.LanmeDexElement.LanmeDex, view: View) {
		// Deletion always goes through the confirmation dialog first.
		confirmDelete(item)
	}
}
