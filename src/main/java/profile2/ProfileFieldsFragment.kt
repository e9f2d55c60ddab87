/*
 * Shows and saves four social-profile link fields inside a parent fragment, using the
 * ProfileEditViewModel shared with that parent. When the view is created it reads the
 * already-loaded profile and builds each field from its matching section attribute: whether it is
 * shown, its label, its length limit and its current value. A save item in the toolbar menu checks
 * the network, checks required fields, then sends an update request and watches the returned
 * LiveData. On success it applies the returned sections to the view model and leaves the screen.
 */
package profile2

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.base.SensorOrientationFragment
import app.binding2.ScoreEntryFormBinding
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.core.TextFormatter
import app.tracking.ScreenContract
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.profile.data.ProfileACLModel
import com.garrinix.screens.profile.data.ProfileApiParser
import com.garrinix.screens.profile.data.ProfileUpdateRequestModel
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import profile.ProfileEditViewModel
import javax.inject.Inject

class ProfileFieldsFragment : SensorOrientationFragment(true), ScreenContract {

    /**
     * Lazy, so it is resolved on first use. That must happen after injection has set
     * viewModelFactory, or reading the lateinit factory throws.
     */
    private val profileViewModel: ProfileEditViewModel by lazy { resolveViewModel() }

    /**
     * Defaults to false when the fragment was built without arguments or without the key
     * newInstance writes.
     */
    private val addFlowEnabled: Boolean by lazy { readAddFlowArg() }

    private lateinit var binding: ScoreEntryFormBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private fun readAddFlowArg(): Boolean {
        return arguments?.getBoolean("ADD_FLOW") ?: false
    }

    private fun resolveViewModel(): ProfileEditViewModel {
        // The view model is scoped to the parent fragment, so this fragment reads the profile the
        // parent already loaded. The !! throws if the fragment is not hosted inside another
        // fragment.
        return SabaViewModelProviders.getViewModel(parentFragment!!, viewModelFactory, ProfileEditViewModel::class.java)
    }

    /**
     * Each attribute is looked up once, the first time it is read, and then cached. If the profile
     * is not loaded at that moment, the attribute stays null for this fragment instance.
     */
    private val facebookAttribute : ProfileApiParser.Section.Attribute? by lazy { profileViewModel.profile.value?.socialProfile?.sectionDetail?.getAttributeForField("FACEBOOK") }
    private val blogAttribute : ProfileApiParser.Section.Attribute? by lazy { profileViewModel.profile.value?.socialProfile?.sectionDetail?.getAttributeForField("BLOG") }
    private val linkedInAttribute : ProfileApiParser.Section.Attribute? by lazy { profileViewModel.profile.value?.socialProfile?.sectionDetail?.getAttributeForField("LINKEDIN") }
    private val otherAttribute : ProfileApiParser.Section.Attribute? by lazy { profileViewModel.profile.value?.socialProfile?.sectionDetail?.getAttributeForField("OTHER") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ScoreEntryFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMenu()
        selectMenuItem(R.id.myprofile)
        // Nothing is shown until the profile has been loaded
        val profile = profileViewModel.profile.value ?: return
        // A missing section title falls back to a string resource. Either way the text goes
        // through formatTitle with the add-flow flag before it is shown.
        val sectionTitle = profile.socialProfile?.sectionDetail?.sectionTitle
        if (sectionTitle == null) {
            showSnackbarMessage(profileViewModel.formatTitle(addFlowEnabled, AppContext.getContext().getString(R.string.title_social_profile_section)), true)
        }
        else showSnackbarMessage(profileViewModel.formatTitle(addFlowEnabled, sectionTitle), true)

        // A null attribute leaves the field's layout untouched, so its visibility stays whatever
        // the layout file sets. Only an attribute that exists can show or hide the field.
        facebookAttribute?.let {
            if(it.canDisplay) {
                binding.maxScoreLayout.visibility = View.VISIBLE
                // Required fields get a red star appended to the label. If the attribute has no
                // label, the hint becomes null in both cases.
                binding.maxScoreLayout.hint = if (it.isRequired) it.attributeUILabel?.let { label -> TextFormatter.appendRedStar(label) } else it.attributeUILabel
                binding.maxScoreInput.setText(profile.socialProfile?.facebook)

                // A size of 0 or less means no limit. For example, a size of 200 sets the counter
                // to 200 and the LengthFilter drops any characters typed past the 200th.
                if(it.size > 0) {
                    binding.maxScoreLayout.counterMaxLength = it.size
                    binding.maxScoreInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(it.size))
                }
            }
            else{
                binding.maxScoreLayout.visibility = View.GONE
            }
        }

        // The blog value goes into the passMark views, following the same show, hint and limit
        // steps as the Facebook field.
        blogAttribute?.let {
            if(it.canDisplay) {
                binding.passMarkLayout.visibility = View.VISIBLE
                binding.passMarkLayout.hint = if (it.isRequired) it.attributeUILabel?.let { label -> TextFormatter.appendRedStar(label) } else it.attributeUILabel
                binding.passMarkInput.setText(profile.socialProfile?.blog)

                if(it.size > 0) {
                    binding.passMarkLayout.counterMaxLength = it.size
                    binding.passMarkInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(it.size))
                }
            }
            else{
                binding.passMarkLayout.visibility = View.GONE
            }
        }

        // The LinkedIn value goes into the minScore views.
        linkedInAttribute?.let{
            if(it.canDisplay) {
                binding.minScoreLayout.visibility = View.VISIBLE
                binding.minScoreLayout.hint = if (it.isRequired) it.attributeUILabel?.let { label -> TextFormatter.appendRedStar(label) } else it.attributeUILabel
                binding.minScoreInput.setText(profile.socialProfile?.linkedIn)

                if(it.size > 0) {
                    binding.minScoreLayout.counterMaxLength = it.size
                    binding.minScoreInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(it.size))
                }
            }
            else{
                binding.minScoreLayout.visibility = View.GONE
            }
        }

        // The "OTHER" link goes into the weight views.
        otherAttribute?.let {
            if(it.canDisplay) {
                binding.weightLayout.visibility = View.VISIBLE
                binding.weightLayout.hint = if (it.isRequired) it.attributeUILabel?.let { label -> TextFormatter.appendRedStar(label) } else it.attributeUILabel
                binding.weightInput.setText(profile.socialProfile?.other)

                if(it.size > 0) {
                    binding.weightLayout.counterMaxLength = it.size
                    binding.weightInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(it.size))
                }
            }
            else{
                binding.weightLayout.visibility = View.GONE
            }
        }
    }

    private fun setupMenu() {
        // Tied to viewLifecycleOwner at RESUMED, so the menu appears only while the view is
        // resumed and is removed when the view is destroyed.
        requireActivity().addMenuProvider(
                object : MenuProvider {
                    override fun onMenuItemSelected(item: MenuItem): Boolean {
                        return when (item.itemId) {
                            R.id.save_action -> {
                                if(AppshellConfiguration.getInstance().isNetworkConnectedWithContext){
                                    saveProfile()
                                }
                                else{
                                    showMessage(getString(R.string.NetworkError))
                                }
                                // The save item is handled even when offline, so the event never
                                // reaches other menu handlers.
                                true
                            }
                            else -> false
                        }
                    }

                    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                        menuInflater.inflate(R.menu.in_app_menu, menu)
                    }
                },
                viewLifecycleOwner,
                Lifecycle.State.RESUMED
        )
    }

    private fun saveProfile() {
        // Saving is blocked if any required field is blank, which includes text that is only
        // whitespace. For example, a required Facebook field holding "  " shows the enterFields
        // message and sends nothing. Hidden fields and fields that are not required are sent as
        // they are.
        if(!(
                (facebookAttribute?.isRequired == true && binding.maxScoreInput.text?.isBlank() == true) ||
                        (blogAttribute?.isRequired == true && binding.passMarkInput.text?.isBlank() == true) ||
                        (linkedInAttribute?.isRequired == true && binding.minScoreInput.text?.isBlank() == true) ||
                        (otherAttribute?.isRequired == true && binding.weightInput.text?.isBlank() == true)
                )) {

            // The text of every field is sent, including hidden ones, so a hidden field sends
            // whatever text it was given.
            val profileUpdateRequestModel = ProfileUpdateRequestModel(ProfileUpdateRequestModel.Owner(profileViewModel.userId.value ?: ""),
                    ProfileUpdateRequestModel.Elements(
                            facebookUrl = binding.maxScoreInput.text.toString(),
                            blogUrl = binding.passMarkInput.text.toString(),
                            linkedInUrl = binding.minScoreInput.text.toString(), otherUrl = binding.weightInput.text.toString()
                    ))
            // The same group list is passed to applySections on success.
            val liveData: LiveData<Resource2<ProfileACLModel>> = profileViewModel.updateProfile(profileUpdateRequestModel, ArrayList<String>().apply { add("OnlinePerson") })
            // Observed with the fragment as lifecycle owner, so updates keep arriving until the
            // fragment itself is destroyed, not just its view.
            liveData.observe(this) { r ->
                when (r.state) {
                    Status.LOADING -> {
                        showDefaultProgress()
                    }
                    Status.SUCCESS -> {
                        SnackbarHelper.showSuccessSnackbar(binding.root, AppContext.getContext().getString(R.string.profile_save_message))
                        // The sections from the response are merged into the shared view model
                        // before going back, so the parent shows the saved values.
                        profileViewModel.applySections(r.value, ArrayList<String>().apply { add("OnlinePerson") })
                        hideProgressDialogOnUi()
                        // Goes back through the dispatcher, so any registered back callbacks run,
                        // and the user leaves this screen after a successful save.
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                    Status.ERROR -> {
                        // The message comes from the resource's info field.
                        showNotificationWithBoolean(r.info, null, true)
                    }
                }
            }
        } else {
            SnackbarHelper.showMessage(binding.root, AppContext.getContext().getString(R.string.enterFields))
        }

    }

    override fun onResume() {
        super.onResume()
        resetActivityState()
    }

    override fun onPause() {
        super.onPause()
        resetToolbar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resetActivityLayout()
    }

    companion object Factory {
        /**
         * The "ADD_FLOW" key must match the one readAddFlowArg reads, or the flag silently falls
         * back to false.
         */
        fun newInstance(isAddFlow : Boolean): ProfileFieldsFragment {
            val profileFieldsFragment = ProfileFieldsFragment()
            val args = Bundle()
            args.putBoolean("ADD_FLOW", isAddFlow)
            profileFieldsFragment.arguments = args
            return profileFieldsFragment
        }
    }
}
