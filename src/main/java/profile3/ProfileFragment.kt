/*
 * Shows a person's HR profile fields as header and value rows and offers an edit screen. The view
 * model is shared with the parent fragment and created lazily. onViewCreated may jump straight to
 * the HR edit screen, installs the edit menu, and observes profile so bindProfileInfo rebuilds the
 * rows. bindProfileInfo also records in isEmptyShown whether the empty state is showing, and the
 * edit menu reads that flag to decide how to open ProfileHrInfoFragment.
 */
package profile3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.binding2.CardLayoutBinding
import app.core.AppViewModelProviders
import app.core.ProfileClickActions
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import com.garrinix.R
import com.garrinix.screens.profile.data.ProfileACLModel
import com.garrinix.screens.profile.data.hasHrInfoData
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LayoutFactory
import profile.ProfileEditViewModel

class ProfileFragment : BaseFragment(), ScreenContract {
    private lateinit var binding: CardLayoutBinding

    /**
     * Only bindProfileInfo sets this; it is true when no field produced a row and the empty view
     * was added.
     */
    private var isEmptyShown = false


    /**
     * Must be assigned before profileViewModel is first read in onViewCreated, or the lateinit
     * access throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory


    /**
     * Passed as the DataBindingComponent when the layout is inflated in onCreateView.
     */
    private val bindingCallback: DataBindingComponent = FragmentHolderProvider(this)

    /**
     * Lazy, so it is created on first use after viewModelFactory is set. It is scoped to
     * parentFragment, so it is shared with the parent, and the !! throws if there is no parent.
     */
    private val profileViewModel by lazy {
        createProfileViewModel()
    }

    override fun onPause() {
        super.onPause()
        resetActivityState()
    }

    override fun onResume() {
        super.onResume()

        resetToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag is cleared in arguments before navigating, because arguments survive recreation
        // and would otherwise reopen the edit screen each time the view is rebuilt.
        val isForEdit = arguments?.getBoolean("NAVIGATE_TO_EDIT") == true
        if (isForEdit) {

            arguments?.putBoolean("NAVIGATE_TO_EDIT", false)
            showAddFragment(true);
        }
        // setupMenu reads profile.value only once, here, so the edit menu appears only if HR data
        // was already loaded at this point; later emissions do not add it.
        setupMenu()

        profileViewModel.profile.observe(viewLifecycleOwner) { profile ->
            bindProfileInfo(profile)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with bindingCallback as the binding component, and the fragment is set on the
        // binding for use by layout expressions.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_section_detail, container, false, bindingCallback)
        binding.setFragment(this)
        return binding.root
    }


    private fun createProfileViewModel(): ProfileEditViewModel {
        return AppViewModelProviders.getViewModel(parentFragment!!, viewModelFactory, ProfileEditViewModel::class.java)
    }

    private fun showAddFragment(isEdit: Boolean = false) {
        val manager = fragmentManager
        val fragment = ProfileHrInfoFragment.newInstance(isEdit)
        // Replaces this fragment and adds a back stack entry, so Back returns to the profile;
        // manager!! throws if the fragment is not attached.
        FragmentUtils.replaceFragmentWithDefaultBackStack(manager!!, fragment)
    }

    private fun onLinkClick(linkText: AppCompatTextView, clickedView: View) {
        // Only linkText is used; clickedView is ignored.
        ProfileClickActions.handleClick(linkText)
    }


    private fun setupMenu() {

        val profile = profileViewModel.profile.value
        val hasData = profile?.hrInfo.hasHrInfoData()
        if (!hasData) {

            return
        }
        // Tied to viewLifecycleOwner and RESUMED, so the menu shows only while the fragment is
        // resumed and is removed when the view is destroyed.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_edit, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {


                    if (menuItem.itemId == R.id.itemEdit) {
                        if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
                            // After an empty state, the edit screen opens with isEdit true; when
                            // rows are shown, it opens with the default false.
                            if (isEmptyShown) {
                                showAddFragment(true)
                            } else {
                                showAddFragment()
                            }


                        } else {
                            // When offline, there is no navigation and only a message; the item
                            // still counts as handled.
                            showMessage(getString(R.string.generic_offlinemsg))
                        }
                        return true
                    }

                    return false
                }
            }, viewLifecycleOwner, Lifecycle.State.RESUMED
        )
    }

    private fun bindProfileInfo(data: ProfileACLModel) {
        val hrInfo = data.hrInfo
        // Shows the section title on each bind, or a generic text when hrInfo or its title is
        // null.
        showSnackbarMessage(hrInfo?.sectionDetail?.sectionTitle ?: getString(R.string.generic_toastinfodata), true)

        val mContext = context
        if (mContext != null) {
            // Rows are rebuilt from scratch on each emission in a fixed order: gender, date of
            // birth, ethnicity, person number, legal ID, religion. A field adds its header and
            // value only when it is non-blank, and a null label becomes an empty header.
            binding.topContainer.removeAllViews()
            if (hrInfo != null) {
                if (!hrInfo.gender.isNullOrBlank()) {
                    binding.topContainer.addView(
                        LayoutFactory.createHeaderView(
                            mContext, hrInfo.genderUiLabel ?: ""
                        )
                    );
                    binding.topContainer.addView(
                        LayoutFactory.createValueView(
                            mContext, hrInfo.gender
                        )
                    );
                }
            }

            if (hrInfo != null) {
                if (!hrInfo.dateOfBirth.isNullOrBlank()) {
                    binding.topContainer.addView(
                        LayoutFactory.createHeaderView(
                            mContext, hrInfo.dateOfBirthUiLabel ?: ""
                        )
                    );
                    binding.topContainer.addView(
                        LayoutFactory.createValueView(
                            mContext, hrInfo.dateOfBirth
                        )
                    );
                }
            }

            if (hrInfo != null) {
                if (!hrInfo.ethnicity.isNullOrBlank()) {
                    binding.topContainer.addView(
                        LayoutFactory.createHeaderView(
                            mContext, hrInfo.ethnicityUiLabel ?: ""
                        )
                    );
                    binding.topContainer.addView(
                        LayoutFactory.createValueView(
                            mContext, hrInfo.ethnicity
                        )
                    );
                }
            }

            if (hrInfo != null) {
                if (!hrInfo.personNo.isNullOrBlank()) {
                    binding.topContainer.addView(
                        LayoutFactory.createHeaderView(
                            mContext, hrInfo.personNoUiLabel ?: ""
                        )
                    );
                    // Person number is the only value row that gets a click handler.
                    val linkText = LayoutFactory.createValueView(
                        mContext, hrInfo.personNo
                    )

                    linkText.setOnClickListener {
                        onLinkClick(linkText, it);
                    }
                    binding.topContainer.addView(linkText);
                }
            }
            if (hrInfo != null) {
                if (!hrInfo.legalId.isNullOrBlank()) {
                    // legalId is labelled with ssNoUiLabel.
                    binding.topContainer.addView(
                        LayoutFactory.createHeaderView(
                            mContext, hrInfo.ssNoUiLabel ?: ""
                        )
                    );
                    binding.topContainer.addView(
                        LayoutFactory.createValueView(
                            mContext, hrInfo.legalId
                        )
                    );
                }
            }
            if (hrInfo != null) {
                if (!hrInfo.religion.isNullOrBlank()) {
                    binding.topContainer.addView(
                        LayoutFactory.createHeaderView(
                            mContext, hrInfo.religionUiLabel ?: ""
                        )
                    );
                    binding.topContainer.addView(
                        LayoutFactory.createValueView(
                            mContext, hrInfo.religion
                        )
                    );
                }
            }
        }

        // Example: if only gender is set, there are two children and isEmptyShown becomes false.
        // If every field is blank, there are zero, so the empty view is added and the flag turns
        // true. If context is null and no rows exist, the method returns without changing the
        // flag.
        if (binding.topContainer.childCount == 0) {
            val context = context ?: return
            binding.topContainer.removeAllViews();
            binding.topContainer.addView(LayoutFactory.createEmptyStateView(context))
            isEmptyShown = true;
        } else {
            isEmptyShown = false;
        }
    }


    companion object {
        fun newInstance(isAddNeeded: Boolean): ProfileFragment {
            // isAddNeeded is stored as NAVIGATE_TO_EDIT, which onViewCreated reads to open the
            // edit screen at once.
            return ProfileFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("NAVIGATE_TO_EDIT", isAddNeeded)
                }
            }
        }
    }
}
