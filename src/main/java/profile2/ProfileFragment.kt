/*
 * Shows one profile section of social and external profile links as a column of cards, built from
 * the ProfileACLModel that a ProfileEditViewModel shared with the parent fragment publishes. On
 * each new model, bindProfileAcl clears the layout and rebuilds it, or shows an empty-state view
 * when nothing is filled in. A first model that allows editing installs an edit menu. That menu
 * opens ProfileFieldsFragment in add mode while the empty state is shown and in edit mode
 * otherwise. A NAVIGATE_TO_EDIT argument opens the add flow once, as soon as the view is created.
 */
package profile2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.binding2.ScrollFormBinding4
import app.core.SabaViewModelProviders
import app.core.isLink
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import com.garrinix.R
import com.garrinix.screens.profile.data.ProfileACLModel
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LayoutFactory
import profile.ProfileEditViewModel
import javax.inject.Inject

class ProfileFragment : BaseFragment(), ScreenContract {

	companion object {
		/**
		 * With navigateToEdit true, onViewCreated opens the editor in add mode and then clears the
		 * flag.
		 */
		fun newInstance(navigateToEdit: Boolean = false) = ProfileFragment().apply {
			arguments = Bundle().apply {
				putBoolean("NAVIGATE_TO_EDIT", navigateToEdit)
			}
		}
	}

	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

	private lateinit var binding: ScrollFormBinding4

	// True while the empty-state view is shown; the edit menu then opens the add flow.
	private var showingEmptyState = false

	private val bindingCallback: DataBindingComponent =
		FragmentHolderProvider(this)
	private val aclViewModel: ProfileEditViewModel by lazy { createAclViewModel() }

	/**
	 * Scoped to the parent fragment so the editor, whose target is that parent, can share the same
	 * model; without a parent fragment the !! throws.
	 */
	private fun createAclViewModel(): ProfileEditViewModel {
		return SabaViewModelProviders.getViewModel(
			parentFragment!!,
			viewModelFactory,
			ProfileEditViewModel::class.java
		)
	}

	/**
	 * addFlow true starts from an empty profile (add) instead of editing existing values.
	 */
	private fun openEditor(addFlow: Boolean) {
		val manager = fragmentManager
		val fragment = ProfileFieldsFragment.newInstance(addFlow)
			.apply { setTargetFragment(parentFragment, 0) }
		FragmentUtils.replaceFragmentWithDefaultBackStack(manager!!, fragment)
	}

	private fun openUrl(url: String) {
		val normalized = if (url.startsWith("https://") || url.startsWith("http://")) {
			url
		} else {
			"http://$url"
		}
		startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(normalized)))
	}

	private fun openUrlFromView(url: String, view: View) {
		openUrl(url)
	}

	private fun bindProfileAcl(model: ProfileACLModel) {
		// The section title falls back to a fixed string resource when the model has no title.
		val title = model.socialProfile?.sectionDetail?.sectionTitle
			?: getString(R.string.BL_SOCIAL_AND_EXTERNAL_PROFILES_SOACIALPROFILE_0001)
		showSnackbarMessage(title, true)

		val socialInfo = model.socialProfile
		// When the fragment is detached, it returns before clearing, so the old views stay in
		// place.
		val context = context ?: return

		binding.contentLayout.removeAllViews()

		if (socialInfo != null) {
			// Cards appear in this fixed order; an entry is skipped when its value is null or
			// blank.
			val socialProfiles = listOf(
				Pair(socialInfo.facebookUiLabel, socialInfo.facebook),
				Pair(socialInfo.otherUiLabel, socialInfo.other),
				Pair(socialInfo.linkedinUiLabel, socialInfo.linkedIn),
				Pair(socialInfo.blogUiLabel, socialInfo.blog),
			)
			socialProfiles.forEach { (label, value) ->
				val valueText = value?.takeIf { it.isNotBlank() } ?: return@forEach
				val body = LayoutFactory
					.createColumnLayout(context)
					.apply {
						// The header is added only for a non-blank label, so a card can hold just
						// its value.
						label?.takeIf { it.isNotBlank() }?.let {
							addView(LayoutFactory.createHeaderView(context, it))
						}
					}
				// Link values are tinted and open in a browser on tap; other values are shown as
				// plain, non-clickable text.
				val isLink = valueText.isLink()
				val content = LayoutFactory
					.createStyledText(context, valueText)
					.apply {
						if (isLink) {
							setTextColor(ThemeUtil.actionableColor)
							setOnClickListener { openUrlFromView(valueText, it) }
						} else {
							text = valueText
							isClickable = false
						}
					}
				body.addView(content)
				LayoutFactory
					.createCardView(context)
					.apply { addView(body) }
					.also { binding.contentLayout.addView(it) }
			}
			// If every value was skipped, the empty state is shown and the menu switches to the
			// add flow.
			if (binding.contentLayout.childCount == 0) {
				binding.contentLayout.addView(LayoutFactory.createEmptyStateView(context))
				showingEmptyState = true
			} else {
				showingEmptyState = false
			}
		} else {
			binding.contentLayout.addView(LayoutFactory.createEmptyStateView(context))
			showingEmptyState = true
		}
	}

	private fun installMenu() {
		requireActivity().addMenuProvider(object : MenuProvider {
			override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
				// Other items return false so other menu providers can handle them.
				if (menuItem.itemId != R.id.action_edit) {
					return false
				}
				if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
					if (showingEmptyState) {
						openEditor(true)
					} else {
						openEditor(false)
					}
				} else {
					showMessage(getString(R.string.common_msg_nointernet))
				}
				// The edit item counts as handled even when offline and only a message is shown.
				return true
			}

			override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
				menuInflater.inflate(R.menu.menu_edit_only, menu)
			}
		}, viewLifecycleOwner, Lifecycle.State.RESUMED)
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
		if (arguments?.getBoolean("NAVIGATE_TO_EDIT") == true) {
			// The flag is cleared so a recreated view does not open the editor a second time.
			arguments?.putBoolean("NAVIGATE_TO_EDIT", false)
			openEditor(true)
		}

		// The menu is installed once per view, as soon as a profile that allows editing arrives.
		var menuInstalled = false
		aclViewModel.profile.observe(viewLifecycleOwner) { model ->
			if (!menuInstalled && model?.socialProfile?.sectionDetail?.canEditSection == true) {
				menuInstalled = true
				installMenu()
			}
		}

		// Registered after the menu observer, so for each emission the menu check runs before the
		// cards are rebuilt.
		aclViewModel.profile.observe(viewLifecycleOwner, ::bindProfileAcl)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// The binding component lets the layout's binding adapters reach this fragment.
		binding = DataBindingUtil.inflate(
			inflater,
			R.layout.fragment_profile_section_detail_single,
			container,
			false,
			bindingCallback
		)
		binding.lifecycleOwner = viewLifecycleOwner
		return binding.root
	}
}
