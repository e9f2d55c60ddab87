/*
 * Shows a profile's job information on a card, built from the profile LiveData of a
 * ProfileEditViewModel shared with the parent fragment. onViewCreated may open the editor at once
 * when the NAVIGATE_TO_EDIT argument is set. It adds the edit menu only if the profile held at
 * that moment has job data, then rebuilds the card on every profile emission. bindJobInfo fills
 * the top container with header and value rows for non-blank fields, or puts an empty-state view
 * in the bottom container. The showingEmptyState flag it sets decides whether the menu opens the
 * editor in add mode, and tapping a person's name opens that person's profile on the back stack.
 */
package profile.jobinfo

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
import app.binding2.CardLayoutBinding
import app.core.SabaViewModelProviders
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import com.garrinix.R
import com.garrinix.screens.profile.data.ProfileACLModel
import com.garrinix.screens.profile.data.ProfileApiParser
import com.garrinix.screens.profile.data.hasJobInfoData
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LayoutFactory
import attachments.PersonProfileFragment
import profile.ProfileEditViewModel

/**
 * A screen that displays a profile's job information.
 */
class ProfileFragment : BaseFragment(), ScreenContract {

  /**
   * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
   */
  private lateinit var binding: CardLayoutBinding
  /**
   * Written only by bindJobInfo and read by the menu handler; true while the bottom container
   * holds the empty-state view.
   */
  private var showingEmptyState = false

  /**
   * Nothing here assigns it, so it must be set before viewModel is first read in onViewCreated, or
   * the lazy initializer throws.
   */
  lateinit var viewModelFactory: ViewModelProvider.Factory

  private val dataBindingComponent: DataBindingComponent = FragmentHolderProvider(this)
  /**
   * Created on first access; needs a non-null parentFragment, or the !! in createViewModel throws.
   */
  private val viewModel: ProfileEditViewModel by lazy { createViewModel() }

  /**
   * Creates the screen view model scoped to the parent fragment, the profile this section opens over.
   *
   * @return Profile Edit view model.
   */
  private fun createViewModel(): ProfileEditViewModel {
    // Scoped to the parent fragment so this screen and the edit screen share one view model.
    return SabaViewModelProviders.getViewModel(
      parentFragment!!, viewModelFactory, ProfileEditViewModel::class.java
    )
  }

  /**
   * Binds job information to the preview card's top section and shows an empty-state view when no
   * job information exists.
   *
   * @param data Profile data containing job information.
   */
  private fun bindJobInfo(data: ProfileACLModel) {
    val jobInfo = data.jobInfo
    // Falls back to the string resource when jobInfo, its sectionDetail or the title is null.
    val sectionTitle = jobInfo?.sectionDetail?.sectionTitle ?: getString(
      R.string.job_information
    )

    // Runs on every emission, before the context check, so it runs even when the card cannot be
    // rebuilt.
    showSnackbarMessage(sectionTitle, true)

    // A null context skips the rebuild and leaves the previous rows in place.
    val context = context
    if (context != null) {
      // Cleared first so each emission replaces the rows instead of appending a second copy.
      binding.topContainer.removeAllViews()

      // Each block adds a header plus a value only for a non-blank value, with an empty label when
      // the UI label is null; block order is display order.
      jobInfo?.company?.takeIf { it.isNotBlank() }?.let { value ->
        binding.topContainer.addView(
          LayoutFactory.createHeaderView(context, jobInfo?.companyUiLabel ?: "")
        )
        binding.topContainer.addView(LayoutFactory.createValueView(context, value))
      }

      jobInfo?.organization?.takeIf { it.isNotBlank() }?.let { value ->
        binding.topContainer.addView(
          LayoutFactory.createHeaderView(context, jobInfo?.organizationUiLabel ?: "")
        )
        binding.topContainer.addView(LayoutFactory.createValueView(context, value))
      }

      jobInfo?.jobLevel?.takeIf { it.isNotBlank() }?.let { value ->
        binding.topContainer.addView(
          LayoutFactory.createHeaderView(context, jobInfo?.jobLevelUiLabel ?: "")
        )
        binding.topContainer.addView(LayoutFactory.createValueView(context, value))
      }

      jobInfo?.businessCardTitle?.takeIf { it.isNotBlank() }?.let { value ->
        binding.topContainer.addView(
          LayoutFactory.createHeaderView(context, jobInfo?.businessCardTitleUiLabel ?: "")
        )
        binding.topContainer.addView(LayoutFactory.createValueView(context, value))
      }

      jobInfo?.job?.takeIf { it.isNotBlank() }?.let { value ->
        binding.topContainer.addView(
          LayoutFactory.createHeaderView(context, jobInfo?.jobUiLabel ?: "")
        )
        binding.topContainer.addView(LayoutFactory.createValueView(context, value))
      }

      // The shown name comes from jobInfo.managerInfo, but the click handler navigates by
      // data.person.managerID.
      jobInfo?.managerInfo?.displayName?.takeIf { it.isNotBlank() }?.let { value ->
        binding.topContainer.addView(
          LayoutFactory.createHeaderView(context, jobInfo?.managerUiLabel ?: "")
        )
        binding.topContainer.addView(LayoutFactory.createValueView(context, value).apply {
          setOnClickListener { view -> openPersonProfile(data, view) }
          // Styled as actionable because this value view is clickable.
          setTextColor(ThemeUtil.actionableColor)
        })
      }

      jobInfo?.alternateReports?.takeIf { it.isNotEmpty() }?.let { items ->
        binding.topContainer.addView(
          LayoutFactory.createHeaderView(context, jobInfo?.alternateReportUiLabel ?: "")
        )

        val flexLayout = LayoutFactory.createFlexLayout(context)
        // Every name but the last gets a trailing ", ", so [A, B, C] renders as "A, ", "B, ", "C"
        // in one flex row, each name clickable on its own.
        items.forEachIndexed { index, alternateReportsDataItem ->
          if (items.size == index + 1) {
            flexLayout.addView(LayoutFactory.createListItemView(
              context, alternateReportsDataItem.displayName.toString()
            ).apply { setOnClickListener { view -> openLastListItem(alternateReportsDataItem, view) } })
          } else {
            flexLayout.addView(LayoutFactory.createListItemView(
              context, alternateReportsDataItem.displayName + ", "
            ).apply { setOnClickListener { view -> openListItem(alternateReportsDataItem, view) } })
          }
        }

        binding.topContainer.addView(flexLayout)
      }

      // Same layout as the alternate reports, using the direct-report handlers.
      jobInfo?.directReport?.takeIf { it.isNotEmpty() }?.let { items ->
        binding.topContainer.addView(
          LayoutFactory.createHeaderView(context, jobInfo?.directReportsUiLabel ?: "")
        )

        val flexLayout = LayoutFactory.createFlexLayout(context)
        items.forEachIndexed { index, directReportsDataItem ->
          if (items.size == index + 1) {
            flexLayout.addView(LayoutFactory.createListItemView(
              context, directReportsDataItem.displayName.toString()
            ).apply { setOnClickListener { view -> openLastSecondaryItem(directReportsDataItem, view) } })
          } else {
            flexLayout.addView(LayoutFactory.createListItemView(
              context, directReportsDataItem.displayName + ", "
            ).apply { setOnClickListener { view -> openSecondaryItem(directReportsDataItem, view) } })
          }
        }

        binding.topContainer.addView(flexLayout)
      }
    }

    // Zero children means no field passed its blank or empty check in this pass, so the empty
    // state replaces the content.
    if (binding.topContainer.childCount == 0) {
      val emptyContext = this.context
      if (emptyContext != null) {
        binding.bottomContainer.removeAllViews()
        val emptyStateView = LayoutFactory.createEmptyStateView(emptyContext)
        binding.bottomContainer.addView(emptyStateView)
        showingEmptyState = true
      }
    } else {
      // Removes any earlier empty-state view once real rows exist.
      binding.bottomContainer.removeAllViews()
      showingEmptyState = false
    }
  }

  /**
   * Opens the person profile for the selected manager item.
   *
   * @param data Profile data containing person information.
   */
  private fun openPersonProfile(data: ProfileACLModel, view: View) {
    // Does nothing when the person or managerID is null.
    data.person?.managerID?.let { managerId ->
      FragmentUtils.replaceFragmentWithDefaultBackStack(
        fragmentManager!!,
        PersonProfileFragment.newInstance(managerId)
      )
    }
  }

  private fun openLastListItem(data: ProfileApiParser.Values.GenericData, view: View) {
    // A null id returns without navigating; the three handlers below work the same way.
    val id = data.id ?: return
    FragmentUtils.replaceFragmentWithDefaultBackStack(fragmentManager!!, PersonProfileFragment.newInstance(id))
  }

  private fun openListItem(data: ProfileApiParser.Values.GenericData, view: View) {
    val id = data.id ?: return
    FragmentUtils.replaceFragmentWithDefaultBackStack(fragmentManager!!, PersonProfileFragment.newInstance(id))
  }

  private fun openLastSecondaryItem(
    data: ProfileApiParser.Values.GenericData,
    view: View
  ) {
    val id = data.id ?: return
    FragmentUtils.replaceFragmentWithDefaultBackStack(fragmentManager!!, PersonProfileFragment.newInstance(id))
  }

  private fun openSecondaryItem(
    data: ProfileApiParser.Values.GenericData,
    view: View
  ) {
    val id = data.id ?: return
    FragmentUtils.replaceFragmentWithDefaultBackStack(fragmentManager!!, PersonProfileFragment.newInstance(id))
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    // attachToParent is false because the fragment framework adds the returned root to the
    // container itself.
    binding = DataBindingUtil.inflate(
      inflater,
      R.layout.fragment_profile_section_detail,
      container,
      false,
      dataBindingComponent
    )
    // Lets LiveData expressions in the layout follow this fragment's lifecycle.
    binding.lifecycleOwner = this
    return binding.getRoot()
  }

  /**
   * Adds a top-bar menu provider for edit actions.
   */
  private fun setupMenu() {
    // Tied to viewLifecycleOwner at RESUMED, so the item is present only while resumed and is
    // removed when the view is destroyed.
    requireActivity().addMenuProvider(object : MenuProvider {
      override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.single_menu_item, menu)
      }

      override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Returns true only for R.id.account, consuming that click; other items return false and
        // stay unhandled here.
        if (menuItem.itemId == R.id.account) {
          val config = AppshellConfiguration.getInstance()
          if (config.isNetworkConnectedWithContext()) {
            // An empty card means nothing exists yet, so the editor opens in add mode.
            if (showingEmptyState) {
              showEditScreen(true)
            } else {
              showEditScreen()
            }
          } else {
            // Offline taps show a message instead of navigating.
            showMessage(getString(R.string.message_must_be_online))
          }

          return true
        }

        return false
      }
    }, viewLifecycleOwner, Lifecycle.State.RESUMED)
  }

  override fun onViewCreated(
    view: View, savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // Opens the editor in add mode when requested by newInstance.
    if (arguments?.getBoolean("NAVIGATE_TO_EDIT") == true) {
      // Written back into the same arguments bundle so a recreated view does not open the editor a
      // second time.
      arguments?.putBoolean("NAVIGATE_TO_EDIT", false)
      showEditScreen(true)
    }

    // Checked once against the value present now; data that arrives later does not add the menu
    // for this view.
    if (viewModel.profile.value?.jobInfo.hasJobInfoData()) {
      setupMenu()
    }

    // Observed with viewLifecycleOwner so callbacks stop, and binding is not touched, after the
    // view is destroyed.
    viewModel.profile.observe(
      viewLifecycleOwner
    ) { data ->
      bindJobInfo(data)
    }
  }

  /**
   * Paired with resetToolbar in onResume, so each state change runs its own reset.
   */
  override fun onPause() {
    super.onPause()
    resetActivityState()
  }

  override fun onResume() {
    super.onResume()
    resetToolbar()
  }

  /**
   * Opens the job information edit screen.
   *
   * @param isAddFlow True to open the edit screen in add mode.
   */
  private fun showEditScreen(isAddFlow: Boolean = false) {
    // Replaces this screen with the editor and adds it to the back stack, so Back returns to the
    // card.
    FragmentUtils.replaceFragmentWithDefaultBackStack(
      fragmentManager!!, JobInfoFragment.newInstance(isAddFlow).apply {
        setTargetFragment(targetFragment, 0)
      })
  }

  companion object {

    /**
     * Creates a new instance of this screen.
     *
     * @return A new instance of this screen.
     */
    fun newInstance(navigateToEdit: Boolean = false): ProfileFragment {
      // The flag is kept in arguments instead of a field, so it survives fragment recreation.
      return ProfileFragment().apply {
        val bundle = Bundle()
        bundle.putBoolean("NAVIGATE_TO_EDIT", navigateToEdit)
        arguments = bundle
      }
    }
  }
}
