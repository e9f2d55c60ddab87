/*
 * Shows a single skill section full-screen in a Compose view. The section comes from a Parcelable
 * argument that newInstance stores and that is read lazily, falling back to YOUR_SKILL.
 * onCreateView creates the ComposeView. onViewCreated asks the view model whether the section is
 * editable, adds the edit menu only in that case, and renders. onConfigurationChanged renders
 * again with a layout width based on orientation. The rendered content collects skillsResultFlow
 * and profileState, draws the section only once profile data exists, and shows or hides the
 * progress indicator from the loading status.
 */
package profile.skill.ui

import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.accessibility.AccessibilityUtil
import app.compose.CommonComposeViewUtil
import com.garrinix.R
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.profile.skill.SkillSection
import com.garrinix.screens.profile.skill.getSectionLabel
import com.garrinix.util.AndroidVersionChecks
import com.garrinix.util.AppContext

class ProfileSkillListFragment : ProfileSkillParentFragment(true) {

	companion object {
		/**
		 * The "skillSection" key must match the key that readSectionArgument looks up, or the
		 * fragment silently falls back to YOUR_SKILL.
		 */
		fun newInstance(skillSection: SkillSection): ProfileSkillListFragment {
			val fragment = ProfileSkillListFragment()
			val bundle = Bundle()
			bundle.putParcelable("skillSection", skillSection)
			fragment.arguments = bundle
			return fragment
		}
	}

	/**
	 * Lazy, so the arguments are read on first use rather than during construction, before
	 * newInstance has attached them.
	 */
	private val selectedSection: SkillSection by lazy {
		readSectionArgument()
	}

	private fun addMenu() {
		// Bound to viewLifecycleOwner at RESUMED, so the edit item appears only while the view is
		// resumed and is dropped when the view is destroyed.
		requireActivity().addMenuProvider(object : MenuProvider {
			override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
				menuInflater.inflate(R.menu.editable_menu, menu)
			}

			override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
				return when (menuItem.itemId) {
					R.id.action_edit -> {
						// Edit opens the same section this screen is showing, not a different one.
						openSkillSection(selectedSection)
						true
					}

					else -> false
				}
			}

			override fun onPrepareMenu(menu: Menu) {
				// The title is set again each time the menu is prepared, not only when it is
				// inflated.
				menu.findItem(R.id.action_edit).title = getString(R.string.edit)
				super.onPrepareMenu(menu)
			}
		}, viewLifecycleOwner, Lifecycle.State.RESUMED)
	}

	private fun renderContent(canEditSection: Boolean, isCompactLayout: Boolean) {
		// Each call replaces the whole composition, so onViewCreated and onConfigurationChanged
		// both rebuild the content from their own editability and layout arguments.
		CommonComposeViewUtil.setContentAsLifecycleAware(composeView) {
			val state by skillViewModel.skillsResultFlow.collectAsStateWithLifecycle()
			val profileState by skillViewModel.profileState.collectAsStateWithLifecycle()
			val profile = profileState?.data
			val scrollState = rememberScrollState()

			Column(
				modifier = Modifier
					.background(colorResource(R.color.grey_90))
					.fillMaxWidth()
					.verticalScroll(scrollState)
					.padding(6.dp),
				verticalArrangement = Arrangement.spacedBy(16.dp),
				horizontalAlignment = Alignment.CenterHorizontally
			) {
				// In compact layout the card fills the width; otherwise it takes 60% and stays
				// start-aligned rather than centred like the column's other children.
				SkillCard(
					modifier = Modifier
						.fillMaxWidth(if (isCompactLayout) 1.0f else 0.6f)
						.align(Alignment.Start)
				) {
					val skillSection = selectedSection
					// This is computed even while profile is still null; the result is only used
					// once the section below is drawn.
					val hasAction = skillViewModel.hasAnyAction(
						skillData = profile,
						skillSection = skillSection,
						isSelfProfile = isCurrentUser,
					)
					val topNSkills = skillViewModel.getSkillsForSection(skillSection)

					val labelResourceId = skillSection.getSectionLabel(canEditSection)
					// Only the suggested-skills section offers an add button here; every other
					// section passes false.
					val showAddButton = skillSection == SkillSection.SUGGESTED_SKILL
					// The card stays empty until profileState delivers data, so a null profile
					// shows no section at all.
					if (profile != null) SkillSection(
						skills = topNSkills,
						canEdit = canEditSection,
						section = skillSection,
						skillSectionLabelResId = labelResourceId,
						profile = profile,
						showAddButton = showAddButton,
						showViewAll = false,
						isForGridView = true,
						hasAction = hasAction,
						openSkillSection = { section -> openSkillSection(section) },
						setSkillActionProfile = { bean, section, data ->
							showSkillActions(bean, section, data)
						}
					)
				}
			}
			// This runs inside composition, so each recomposition re-applies the progress state; a
			// null result counts as not loading and hides the indicator.
			if (state?.state == Status.LOADING) {
				showDefaultProgress()
			} else {
				hideProgressDialogOnUi()
			}
		}
	}

	private fun readSectionArgument(): SkillSection {
		arguments?.run {
			if (containsKey("skillSection")) {
				// Only the pre-Android-13 getParcelable overload is deprecated, which is why the
				// warning is suppressed for this branch.
				@Suppress("DEPRECATION")
				val section = if (AndroidVersionChecks.isAndroid13OrLater()) {
					getParcelable("skillSection", SkillSection::class.java)
				} else {
					// The untyped read is followed by a safe cast, so a value of the wrong type
					// becomes null instead of throwing.
					getParcelable<Parcelable>("skillSection") as? SkillSection
				}
				if (section != null) {
					return section
				}
			}
		}
		// Reached when the arguments are null, the key is absent, or the stored value is null or
		// not a SkillSection.
		return SkillSection.YOUR_SKILL
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		showSnackbarMessage(AppContext.getContext().getString(R.string.timeout_message), true)
		val canEdit = skillViewModel.canEditSection(skillSection = selectedSection, isSelfProfile = isCurrentUser)
		if (canEdit) {
			addMenu()
		}
		// The first render takes compactness from CommonComposeViewUtil, while later renders
		// derive it from orientation.
		renderContent(canEdit, CommonComposeViewUtil.isCompactLayout())
		AccessibilityUtil.setAccessibilityFocus(composeView, selectedSection.value)
	}

	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		// Only portrait counts as compact; landscape and undefined orientations use the 60% card
		// width.
		val isCompactLayout = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
		// Editability is re-evaluated here, but the menu is not added again, so only the rendered
		// content reflects any change.
		val canEdit = skillViewModel.canEditSection(skillSection = selectedSection, isSelfProfile = isCurrentUser)
		renderContent(
			canEditSection = canEdit,
			isCompactLayout = isCompactLayout
		)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// The field must be assigned here because onViewCreated and renderContent use composeView.
		composeView = ComposeView(requireContext())
		return composeView
	}
}
