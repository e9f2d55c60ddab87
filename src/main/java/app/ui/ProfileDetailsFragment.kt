/*
 * A data-binding fragment that shows a profile through a ProfileEditViewModel shared with its
 * parent fragment. Setting userId names the person, getProfileState delivers Resource results, a
 * success writes profile and starts the avatar load, and loading drives the overlay. Each section
 * card opens an editor through the parent fragment manager, and several editors are told whether
 * their list is empty. viewModelFactory must be injected (ScreenContract, on fragment creation)
 * before viewModel is first read in onCreateView.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.binding2.ProfileDetailBinding
import app.core.SabaViewModelProviders
import com.garrinix.R
import com.garrinix.helperJetpack.Status
import com.garrinix.util.FragmentUtils
import com.garrinix.util.SecurePrefs
import com.squareup.picasso.Picasso
import javax.inject.Inject
import profile.ProfileEditViewModel
import app.tracking.ScreenContract

/**
 * The profile tab: the person's details in section cards, with the avatar on top. Shows the
 * person whose id is passed to newInstance(), else the signed-in user ("userId").
 */
class ProfileDetailsFragment : BaseFragment(), ScreenContract {

    companion object {
        private const val PERSON_ID = "PERSON_ID"

        @JvmStatic
        fun newInstance(personId: String?): ProfileDetailsFragment = ProfileDetailsFragment().apply {
            // A null personId is still stored; personId then falls back to the stored user id.
            arguments = Bundle().apply { putString(PERSON_ID, personId) }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    internal lateinit var binding: ProfileDetailBinding

    /**
     * The profile screen's (the parent's): the section and edit screens it opens over the tabs share
     * it as their parent's.
     */
    internal val viewModel by lazy {
        // requireParentFragment throws when the fragment sits directly in an activity. The lazy
        // delegate creates the view model at first use in onCreateView, after injection has run.
        SabaViewModelProviders.getViewModel(requireParentFragment(), viewModelFactory, ProfileEditViewModel::class.java)
    }

    private val personId by lazy {
        // When both the argument and the stored "userId" are null, onViewCreated returns early, so
        // no observers or click listeners are set.
        arguments?.getString(PERSON_ID) ?: SecurePrefs.getInstance().getString("userId")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.about_fragment, container, false)
        // The view lifecycle owner makes bound LiveData stop updating once the view is destroyed,
        // even while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setProfileData(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val id = personId ?: return
        // A null loading value counts as not loading.
        viewModel.loading.observe(viewLifecycleOwner, FunctionObserver { showLoading(it == true) })
        viewModel.getProfileState().observe(viewLifecycleOwner, FunctionObserver { onProfile(it as app.core.Resource<*>?) })
        // The profile as loaded, or as an edit screen saved it.
        viewModel.profile.observe(viewLifecycleOwner) { binding.setAclModel(it) }
        binding.contactCard.setOnClickListener { openSection(app.contact.ProfileAclFragment.newInstance()) }
        binding.objectiveCard.setOnClickListener {
            // With no profile loaded yet, objective is null and both checks are true, so the
            // section opens as empty. A short-term aspiration of "x" with a null long-term one
            // gives false.
            val objective = viewModel.profile.value?.objective
            openSection(app.profile.ProfileObjectiveFragment.newInstance(
                objective?.shortTermAspirations.isNullOrEmpty() && objective?.longTermAspirations.isNullOrEmpty()))
        }
        // No entry yet: the section opens straight on the form for a new one.
        binding.educationCard.setOnClickListener {
            openSection(app.di.injectors.EditEducationFragment.newInstance(viewModel.profile.value?.educationSection?.educationList.isNullOrEmpty()))
        }
        binding.socialCard.setOnClickListener {
            openSection(app.model.ImInfoFragment.newInstance(viewModel.profile.value?.instantMessageSection?.imList.isNullOrEmpty()))
        }
        binding.externalWorkCard.setOnClickListener {
            // The first argument is passed as false here; the second tells whether the external
            // work history list is null or empty.
            openSection(app.profile.workhistory.ProfileWorkHistoryFragment.newInstance(false,
                viewModel.profile.value?.externalWorkHistoryElement?.externalWorkHistoryList.isNullOrEmpty()))
        }
        binding.careerCard.setOnClickListener { openSection(profile.jobinfo.ProfileFragment.newInstance()) }
        binding.addressCard.setOnClickListener { openSection(profile.picture.ProfileAclFragment.newInstance()) }
        binding.personalCard.setOnClickListener { openSection(profile3.ProfileFragment.newInstance(false)) }
        binding.meetingCard.setOnClickListener { openSection(app.viewmodel2.ProfileFragment.newInstance()) }
        binding.languageCard.setOnClickListener {
            openSection(profile.language.LanguageListFragment.newInstance(viewModel.profile.value?.languageSection?.list.isNullOrEmpty()))
        }
        binding.lanmeDexCard.setOnClickListener {
            openSection(app.lanmedex.LanmeDexFragment.newInstance(viewModel.profile.value?.lanmeDexElement?.lanmeDexList.isNullOrEmpty()))
        }
        // userId is set only after every observer and listener above is in place.
        viewModel.userId.value = id
    }

    private fun showLoading(loading: Boolean) {
        binding.loadingFrame.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun onProfile(resource: app.core.Resource<*>?) {
        when (resource?.state) {
            // The profile is written only when the data is non-null. loadAvatar runs either way,
            // and a null model gives a null url, which ends loading.
            Status.SUCCESS -> (resource.data as com.garrinix.screens.profile.data.ProfileACLModel?).let {
                it?.let { viewModel.profile.value = it }
                loadAvatar(it?.person?.pictureUrl)
            }
            Status.ERROR -> {
                // On error, loading is switched off and the server's message is shown, or the
                // fallback string when the message is null.
                viewModel.loading.value = false
                showPersonUpdate(resource.message ?: getString(R.string.apply_person_update), true)
            }
            else -> Unit
        }
    }

    /** Loads the person's picture; ImageLoadCallback ends the loading state either way. */
    private fun loadAvatar(url: String?) {
        // With no picture URL, no load starts and the loading state ends at once.
        if (url.isNullOrEmpty()) {
            viewModel.loading.value = false
            return
        }
        viewModel.loading.value = true
        // The avatar stays unclickable while the picture loads.
        binding.profileAvatar.isClickable = false
        Picasso.get().load(url).into(binding.profileAvatar, ImageLoadCallback(this))
    }

    /** Opens a section of the profile over the tabs, a child of the profile screen as its editors are. */
    private fun openSection(section: androidx.fragment.app.Fragment) {
        // parentFragmentManager belongs to the profile screen, so the section replaces content
        // there and is put on the back stack.
        FragmentUtils.replaceFragmentWithDefaultBackStack(parentFragmentManager, section)
    }

    internal fun showPersonUpdate(message: String, isError: Boolean) {
        // isError is inverted into showSnackbarMessage's second argument, so an error is shown
        // with false.
        showSnackbarMessage(message, !isError)
    }
}
