/*
 * Shows the whole skills tab in a Compose view created in onCreateView. onViewCreated starts a
 * collector on skillsResultFlow, tied to the view lifecycle, that shows or hides progress from the
 * loading status. It then sets ProfileSkills as the content, wiring section navigation and skill
 * actions to the parent's helpers. onStart calls resetActivityState on every start.
 */
package profile.skill.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import app.compose.CommonComposeViewUtil
import com.garrinix.helperJetpack.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ProfileSkillTabFragment : ProfileSkillParentFragment(false) {
	/**
	 * Called when the Fragment is visible to the user.  This is generally
	 * tied to [Activity.onStart] of the containing
	 * Activity's lifecycle.
	 */
	override fun onStart() {
		super.onStart()
		resetActivityState()
	}

	companion object {
		fun createInstance() = ProfileSkillTabFragment()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Launched in the view's lifecycle scope, so collection ends when the view is destroyed;
		// collectLatest drops the handling of an older value once a newer one arrives.
		viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
			skillViewModel.skillsResultFlow.collectLatest {
				// A null result counts as not loading and hides progress.
				if (it?.state == Status.LOADING) {
					showDefaultProgress()
				} else {
					hideProgressDialogOnUi()
				}
			}
		}
		CommonComposeViewUtil.setContentAsLifecycleAware(composeView) {
			ProfileSkills(
				profileSkillViewModel = skillViewModel,
				openSkillSectionOtherUser = { section ->
					showSkillSection(section)
				},
				isCurrentUser = isCurrentUser,
				openSkillSection = { section -> openSkillSection(section) },
				setSkillActionProfile = { bean, section, data ->
					showSkillActions(bean, section, data)
				}
			)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Must be assigned here, before onViewCreated sets the composable content on it.
		composeView = ComposeView(requireContext())
		return composeView
	}
}
