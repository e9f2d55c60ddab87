/*
 * Shows a profile's business contact details as a stack of label and value views, and offers a
 * menu action that opens an add or edit screen for them. Data comes from a ProfileEditViewModel
 * scoped to the parent fragment. Each profile emission runs renderAclModel, which rebuilds the
 * views and sets hasNoDetails; the menu handler then reads that flag to pick add or edit mode.
 * viewModelFactory must be assigned before the view is created, because onViewCreated makes the
 * first access to the lazy viewModel.
 */
package app.contact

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
import com.garrinix.screens.profile.data.ProfileACLModel
import com.garrinix.screens.profile.data.hasSectionData
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LayoutFactory
import com.garrinix.util.ThemeUtil
import app.core.SabaViewModelProviders
import core.edit
import core.perform
import app.binding2.CardLayoutBinding
import profile.ProfileEditViewModel
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract

class ProfileAclFragment : BaseFragment(),ScreenContract {

    /**
     * Assigned in onCreateView; renderAclModel reads it, so rendering only works after the view
     * has been inflated.
     */
    private lateinit var binding: CardLayoutBinding
    /**
     * Passed to DataBindingUtil.inflate as the component that binding adapters in the layout are
     * resolved against.
     */
    private val bindingComponent: DataBindingComponent = FragmentHolderProvider(this)
    /**
     * Built on first access, which is the profile check in onViewCreated. At that point both the
     * lateinit viewModelFactory and parentFragment must be set, or access throws.
     */
    private val viewModel: ProfileEditViewModel by lazy {
        createViewModel(this)
    }

    /**
     * Only renderAclModel sets this, and the menu handler reads it: true opens the editor in add
     * mode, false in edit mode. It starts false, so a tap before the first render opens edit mode.
     */
    private var hasNoDetails: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_section_detail, container, false, bindingComponent)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // getBoolean returns false when the key is absent, so a fragment created without
            // newInstance never jumps to the editor.
            val navigateToEdit = it.getBoolean("NAVIGATE_TO_EDIT")
            if (navigateToEdit) {
                // Arguments are kept across recreation and when this fragment returns from the
                // back stack. Clearing the flag stops the editor from reopening each time the view
                // is recreated.
                it.putBoolean("NAVIGATE_TO_EDIT", false) // set it false
                addEditFragment(true)
            }
        }
        // hasSectionData is called on a nullable receiver, so a null profile or contact is handled
        // there. The check runs once per view creation, so later emissions never add or remove the
        // menu.
        if (viewModel.profile.value?.businessContact.hasSectionData()) {
            registerMenu()
        }


        // Tied to viewLifecycleOwner, so the observer goes away with the view and never writes
        // into a destroyed binding. A value already held is delivered once the view starts.
        viewModel.profile.observe(viewLifecycleOwner, {
            renderAclModel(this, it)
        })
    }

    override fun onStart() {
        super.onStart()
        resetActivityState()
    }

    override fun onStop() {
        super.onStop()
        resetToolbar()
    }

    private fun addEditFragment(isAdd: Boolean) {
        // Uses the manager that holds this fragment, not childFragmentManager. The non-null
        // assertion throws if the fragment is not attached.
        val manager = fragmentManager
        // The editor opens beside this screen, a child of the same parent, whose view model it shares.
        val businessContactFragment = BusinessContactFragment.newInstance(isAdd)
        FragmentUtils.replaceFragmentWithDefaultBackStack(manager!!, businessContactFragment)
    }

    private fun registerMenu() {
        // Bound to viewLifecycleOwner at RESUMED: the item shows only while the view is resumed
        // and is removed when the view is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onMenuItemSelected(item: MenuItem): Boolean {
                return when (item.itemId) {
                    R.id.menu_ac_mark_complete -> {
                        // Offline taps show a message and open nothing. The item is still reported
                        // as handled below.
                        when(AppshellConfiguration.getInstance().isNetworkConnectedWithContext)
                        {
                            true -> {
                                // With no contact fields rendered, the editor opens to add a
                                // contact; otherwise it opens to edit the existing one.
                                if (hasNoDetails) {
                                    addEditFragment(true)
                                } else {
                                    addEditFragment(false)
                                }
                            }
                            false -> {
                                showMessage(getString(R.string.message_network_connection_again))
                            }
                        }
                        // Consumed in both branches, so the selection does not go on to other menu
                        // handlers.
                        true
                    }
                    else -> {
                        // Other item ids return false so other providers can handle them.
                        false
                    }
                }
            }
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_action_complete, menu)
            }
        },
                viewLifecycleOwner, Lifecycle.State.RESUMED)
    }


    companion object {

        private fun createViewModel(profileAclFragment: ProfileAclFragment): ProfileEditViewModel {
            // Scoped to the parent fragment, so every child of that parent gets the same instance.
            // It throws when this fragment has no parent.
            val parentViewModelProvider = SabaViewModelProviders.getViewModel(profileAclFragment.parentFragment!!,
                    profileAclFragment.viewModelFactory,
                    ProfileEditViewModel::class.java)

            return parentViewModelProvider
        }

        private fun renderAclModel(profileAclFragment: ProfileAclFragment,model: ProfileACLModel) {
            // Falls back to the string resource when the model has no section title.
            val toolbarTitle  = model.businessContact?.sectionDetail?.sectionTitle
                    ?: profileAclFragment.getString(R.string.business_contact_info)

            profileAclFragment.showSnackbarMessage(toolbarTitle, true)

            // With no context, the old views stay in the container and the empty-state check below
            // counts them.
            profileAclFragment.context?.let { ctx ->
                profileAclFragment.binding.topContainer.removeAllViews()
                with(profileAclFragment.binding.topContainer) {
                    // Each field adds a header view and a value view only when the value is
                    // non-blank, in a fixed order. Example: city "Lyon", blank zip and nothing
                    // else gives two children, so childCount is 2 and hasNoDetails becomes false.
                    model.businessContact?.addressOne?.let {
                        if (it.isNotBlank()) {
                            // A missing UI label still yields a header, with empty text.
                            addView(LayoutFactory.createHeaderView(ctx, model.businessContact?.addressOneUiLabel ?: ""))
                            addView(LayoutFactory.createStyledText(ctx, it))
                        }
                    }

                    model.businessContact?.addressTwo?.let {
                        if (it.isNotBlank()) {
                            addView(LayoutFactory.createHeaderView(ctx, model.businessContact?.addressTwoUiLabel ?: ""))
                            addView(LayoutFactory.createStyledText(ctx, it))
                        }
                    }

                    model.businessContact?.addressThree?.let {
                        if (it.isNotBlank()) {
                            addView(LayoutFactory.createHeaderView(ctx, model.businessContact?.addressThreeUiLabel ?: ""))
                            addView(LayoutFactory.createStyledText(ctx, it))
                        }
                    }

                    model.businessContact?.city?.let {
                        if (it.isNotBlank()) {
                            addView(LayoutFactory.createHeaderView(ctx, model.businessContact?.cityUiLabel ?: ""))
                            addView(LayoutFactory.createStyledText(ctx, it))
                        }
                    }

                    model.businessContact?.state?.let {
                        if (it.isNotBlank()) {
                            addView(LayoutFactory.createHeaderView(ctx, model.businessContact?.stateUiLabel ?: ""))
                            addView(LayoutFactory.createStyledText(ctx, it))
                        }
                    }

                    model.businessContact?.zip?.let {
                        if (it.isNotBlank()) {
                            addView(LayoutFactory.createHeaderView(ctx, model.businessContact?.zipUiLabel ?: ""))
                            addView(LayoutFactory.createStyledText(ctx, it))
                        }
                    }
                    model.businessContact?.country?.let {
                        if (it.isNotBlank()) {
                            addView(LayoutFactory.createHeaderView(ctx, model.businessContact?.countryUiLabel ?: ""))
                            addView(LayoutFactory.createStyledText(ctx, it))
                        }
                    }

                    model.businessContact?.location?.let {
                        if (it.isNotBlank()) {
                            addView(LayoutFactory.createHeaderView(ctx, model.businessContact?.locationUiLabel ?: ""))
                            addView(LayoutFactory.createStyledText(ctx, it))
                        }
                    }

                    model.businessContact?.timeZone?.let {
                        if (it.isNotBlank()) {
                            addView(LayoutFactory.createHeaderView(ctx, model.businessContact?.timeZoneUiLabel ?: ""))
                            addView(LayoutFactory.createStyledText(ctx, it))
                        }
                    }

                    model.businessContact?.email?.let {
                        // Email also skips the literal text "null", so that value never shows as
                        // an address.
                        if (it.isNotBlank() && it != "null") {
                            addView(LayoutFactory.createHeaderView(ctx, model.businessContact?.emailUiLabel ?: ""))
                            val email: AppCompatTextView = LayoutFactory.createStyledText(ctx, it)
                            // The actionable color sets the tappable values (email, phones, fax)
                            // apart from the plain text above.
                            email.setTextColor(ThemeUtil.actionableColor)

                            // Inside the listener, it is the clicked View, not the email string
                            // from the outer let.
                            email.setOnClickListener {
                                onEditClick(email,it)
                            }
                            addView(email)
                        }
                    }
                    model.businessContact?.workPhone?.let {
                        if (it.isNotBlank()) {
                            addView(LayoutFactory.createHeaderView(ctx, model.businessContact?.workPhoneUiLabel ?: ""))
                            val workPhone: AppCompatTextView = LayoutFactory.createStyledText(ctx, it)
                            workPhone.setTextColor(ThemeUtil.actionableColor)

                            // Work phone, home phone and fax all route to perform() on their own
                            // text view; only email uses edit().
                            workPhone.setOnClickListener {
                                onDeleteClick(workPhone,it)
                            }
                            addView(workPhone)
                        }
                    }
                    model.businessContact?.homePhone?.let {
                        if (it.isNotBlank()) {
                            addView(LayoutFactory.createHeaderView(ctx, model.businessContact?.homePhoneUiLabel ?: ""))
                            val homePhone: AppCompatTextView = LayoutFactory.createStyledText(ctx, it)
                            homePhone.setTextColor(ThemeUtil.actionableColor)

                            homePhone.setOnClickListener {
                                onAddClick(homePhone,it)
                            }

                            addView(homePhone)
                        }
                    }
                    model.businessContact?.fax?.let {
                        if (it.isNotBlank()) {
                            addView(LayoutFactory.createHeaderView(ctx, model.businessContact?.faxUiLabel ?: ""))
                            val fax: AppCompatTextView = LayoutFactory.createStyledText(ctx, it)
                            fax.setTextColor(ThemeUtil.actionableColor)

                            fax.setOnClickListener {
                                onShareClick(fax,it)
                            }
                            addView(fax)
                        }
                    }
                }
            }
            // No contact field was shown: display the empty state instead
            if (profileAclFragment.binding.topContainer.childCount == 0) {
                // Without a context neither branch runs, so the empty state is not shown and
                // hasNoDetails keeps its old value.
                profileAclFragment.context?.let { ctx ->
                    profileAclFragment.binding.bottomContainer.removeAllViews()
                    profileAclFragment.binding.bottomContainer
                            .addView(LayoutFactory.createEmptyStateView(ctx))
                    profileAclFragment.hasNoDetails = true
                }
            } else {
                // Content is present, so any earlier empty-state view is removed and the menu
                // switches to edit mode.
                profileAclFragment.binding.bottomContainer.removeAllViews()
                profileAclFragment.hasNoDetails = false
            }
        }

        /**
         * The value's own text view is acted on; clickedView is the same view, passed in by the
         * listener.
         */
        private fun onEditClick(emailTextView: AppCompatTextView, clickedView: View) {
            emailTextView.edit()
        }

        private fun onDeleteClick(textView: AppCompatTextView, clickedView: View) {
            textView.perform()
        }

        private fun onAddClick(textView: AppCompatTextView, clickedView: View) {
            textView.perform()
        }

        private fun onShareClick(textView: AppCompatTextView, clickedView: View) {
            textView.perform()
        }

        /**
         * The key written here must match the one read in onViewCreated. The default false opens
         * the details screen without jumping to the editor.
         */
        fun newInstance(navigateToEdit: Boolean = false): ProfileAclFragment {
            val bundle = Bundle()
            bundle.putBoolean("NAVIGATE_TO_EDIT", navigateToEdit)
            val fragment = ProfileAclFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned from outside before the view is created; createViewModel reads it on the first
     * access to viewModel.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
}
