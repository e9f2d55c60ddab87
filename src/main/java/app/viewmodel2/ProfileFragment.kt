/*
 * Shows the meeting details held in a profile's centraMeeting section and offers an edit action
 * for them. The data comes from a ProfileEditViewModel that is obtained from the parent fragment,
 * so both fragments read the same profile LiveData. Each time the profile emits, the card's
 * container is rebuilt from scratch as header and value view pairs. If nothing is shown, an
 * empty-state view is added and editPending is set, which makes the edit menu open the add flow. A
 * NAVIGATE_TO_EDIT argument opens the edit screen once, when the view is created.
 */
package app.viewmodel2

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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.binding2.CardLayoutBinding
import app.core.ProfileClickActions
import app.core.getViewModel
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import com.garrinix.R
import com.garrinix.screens.profile.data.ProfileACLModel
import com.garrinix.screens.profile.data.hasCentraMeetingData
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LayoutFactory
import javax.inject.Inject
import profile.ProfileEditViewModel

class ProfileFragment : BaseFragment(), ScreenContract {

    companion object {
        /**
         * The flag is stored in the arguments Bundle rather than in a field, so it survives
         * fragment recreation until onViewCreated consumes it.
         */
        fun newInstance(navigateToEdit: Boolean = false): ProfileFragment {
            val args = Bundle()
            args.putBoolean("NAVIGATE_TO_EDIT", navigateToEdit)
            val fragment = ProfileFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: CardLayoutBinding

    // Set when the section shows only the empty state, so editing opens the add flow
    private var editPending = false

    /**
     * Passed to DataBindingUtil.inflate in onCreateView, so the binding's adapters are resolved
     * through this component.
     */
    private val dataBindingComponent: DataBindingComponent = FragmentHolderProvider(this)

    /**
     * Lazy, so the injected factory and the parent fragment are in place before the first access,
     * which happens in onViewCreated.
     */
    private val viewModel by lazy {
        createViewModel()
    }

    private fun showEditFragment(addFlow: Boolean = false) {
        val manager = fragmentManager
        val fragment = ProfileEditFragment.newInstance(addFlow)
        // fragmentManager!! throws if the fragment is not attached when the edit action runs.
        FragmentUtils.replaceFragmentWithDefaultBackStack(manager!!, fragment)
    }

    /**
     * Falls back to the string resource when the profile has no section title. The fallback value
     * is passed to showSnackbarMessage before any views are built.
     */
    private fun bindCentraMeeting(profileData: ProfileACLModel) {
        val centraMeeting = profileData.centraMeeting
        val title =
            centraMeeting?.sectionDetail?.sectionTitle ?: getString(R.string.label_profile_centra_meeting_section)
        showSnackbarMessage(title, true)

        val context = context
        if (context != null) {
            // Clearing first keeps repeated LiveData emissions from stacking duplicate rows.
            binding.topContainer.removeAllViews()

            // Each field adds a header and value pair only when its value is non-blank. A missing
            // label becomes an empty header rather than skipping the row.
            centraMeeting?.nickName?.let { value ->
                if (value.isNotBlank()) {
                    binding.topContainer.addView(LayoutFactory.createHeaderView(context, centraMeeting.nickNameUiLabel ?: ""))
                    binding.topContainer.addView(LayoutFactory.createTextView(context, value))
                }
            }

            centraMeeting?.meetingCapacity?.let { value ->
                if (value.isNotBlank() && !value.equals("null", true)) {
                    binding.topContainer.addView(
                        LayoutFactory.createHeaderView(
                            context, centraMeeting.meetingCapacityUiLabel ?: ""
                        )
                    )
                    binding.topContainer.addView(LayoutFactory.createTextView(context, value))
                }
            }

            centraMeeting?.confCallNumber1?.let { value ->
                if (value.isNotBlank()) {
                    binding.topContainer.addView(
                        LayoutFactory.createHeaderView(
                            context,
                            centraMeeting.confCallNumber1UiLabel ?: ""
                        )
                    )
                    // Both conference numbers are tinted with the actionable colour and made
                    // clickable. The two click handlers forward to the same
                    // ProfileClickActions.handleClick.
                    binding.topContainer.addView(LayoutFactory.createTextView(context, value)
                        .apply {
                            setTextColor(ThemeUtil.actionableColor)
                            setOnClickListener { onEmailClicked(this) }
                        })
                }
            }

            centraMeeting?.confCallNumber2?.let { value ->
                if (value.isNotBlank()) {
                    binding.topContainer.addView(
                        LayoutFactory.createHeaderView(
                            context,
                            centraMeeting.confCallNumber2UiLabel ?: ""
                        )
                    )
                    binding.topContainer.addView(LayoutFactory.createTextView(context, value)
                        .apply {
                            setTextColor(ThemeUtil.actionableColor)
                            setOnClickListener { onLinkClicked(this) }
                        })
                }
            }

            centraMeeting?.accessCode?.let { value ->
                if (value.isNotBlank()) {
                    binding.topContainer.addView(
                        LayoutFactory.createHeaderView(
                            context,
                            centraMeeting.accessCodeUiLabel ?: ""
                        )
                    )
                    binding.topContainer.addView(LayoutFactory.createTextView(context, value))
                }
            }

            centraMeeting?.hostCode?.let { value ->
                if (value.isNotBlank()) {
                    binding.topContainer.addView(
                        LayoutFactory.createHeaderView(
                            context,
                            centraMeeting.hostCodeUiLabel ?: ""
                        )
                    )
                    binding.topContainer.addView(LayoutFactory.createTextView(context, value))
                }
            }

            centraMeeting?.callInstructions?.let { value ->
                if (value.isNotBlank()) {
                    binding.topContainer.addView(
                        LayoutFactory.createHeaderView(
                            context,
                            centraMeeting.callInstructionsUiLabel.orEmpty()
                        )
                    )
                    binding.topContainer.addView(LayoutFactory.createTextView(context, value))
                }
            }
        }

        if (binding.topContainer.childCount == 0) {
            // When context is null, neither the container nor editPending is changed here.
            this.context?.let { emptyContext ->
                binding.topContainer.removeAllViews()
                binding.topContainer.addView(
                    LayoutFactory.createEmptyStateView(
                        emptyContext
                    )
                )
                editPending = true
            }
        } else {
            editPending = false
        }
    }

    private fun onLinkClicked(view: AppCompatTextView) {
        ProfileClickActions.handleClick(view)
    }

    private fun onEmailClicked(view: AppCompatTextView) {
        ProfileClickActions.handleClick(view)
    }

    private fun addMenuProvider() {
        // Tied to viewLifecycleOwner at RESUMED, so the menu appears only while the fragment is
        // resumed and is removed when its view is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // The edit item is reported as handled even when offline, where only the
                // no-network message is shown. Any other item returns false so other providers can
                // handle it.
                return if (menuItem.itemId == R.id.action_edit_meeting) {
                    if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
                        // editPending reflects the latest bind, so an empty section opens the add
                        // flow instead of editing.
                        if (editPending) {
                            showEditFragment(true)
                        } else {
                            showEditFragment()
                        }
                    } else {
                        showMessage(getString(R.string.no_network))
                    }
                    true
                } else
                    false
            }

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_edit_centra_meeting, menu)
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Scoped to the parent fragment so both fragments share one ViewModel instance.
     * parentFragment!! throws if this fragment is not nested.
     */
    private fun createViewModel() =
        parentFragment!!.getViewModel(
            viewModelFactory,
            ProfileEditViewModel::class.java
        )

    override fun onStart() {
        super.onStart()
        resetActivityState()
    }

    override fun onResume() {
        super.onResume()
        resetToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing Bundle is read as false.
        val navigateToEdit = arguments?.getBoolean("NAVIGATE_TO_EDIT") ?: false
        if (navigateToEdit) {
            // The flag is cleared before navigating so the edit screen opens only once, not again
            // on recreation or on return from the back stack.
            arguments?.putBoolean("NAVIGATE_TO_EDIT", false)
            showEditFragment(true)
        }

        // The check uses the profile value present at view creation. If data arrives only later,
        // the edit menu is not added for this view.
        if (viewModel.profile.value?.centraMeeting.hasCentraMeetingData()) {
            addMenuProvider()
        }

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so
        // bindCentraMeeting never touches a stale binding.
        viewModel.profile.observe(viewLifecycleOwner, Observer { profileData ->
            bindCentraMeeting(profileData)
        })
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new binding is inflated only while viewDestroyed is false; otherwise the root of the
        // binding already assigned is returned. If no binding was ever assigned, reading the
        // lateinit binding throws.
        if (!viewDestroyed) {
            binding = DataBindingUtil.inflate<CardLayoutBinding>(
                inflater, R.layout.fragment_profile_section_detail, container, false,
                dataBindingComponent
            )
            // Binding expressions that observe LiveData follow the fragment's own lifecycle, not
            // the view's.
            binding.lifecycleOwner = this
        }

        return binding.root
    }

}
