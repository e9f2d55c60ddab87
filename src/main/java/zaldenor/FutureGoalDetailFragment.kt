/*
 * Shows one future goal's detail in Compose and lets the user edit or delete it from the options
 * menu. The ids stored by newInstance are read lazily from the arguments, and onViewCreated loads
 * the goal. observeGoalDetails turns the actions in the loaded detail into two view-model flags,
 * which onCreateMenu reads to show or hide the items; invalidateOptionsMenu redraws the menu after
 * each success. Edit opens CreateGoalFragment and reloads when a "GOAL_EDIT_REQUEST_FUTURE" result
 * arrives with GOAL_LIST_REFRESH true. Delete asks for confirmation, collects the request flow,
 * and on success publishes "GOAL_CREATE_REQUEST_FUTURE" and pops the back stack.
 */
package zaldenor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.SensorOrientationFragment
import app.compose.CommonComposeViewUtil
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.obdalia.viewmodel.ReviewFutureGoalDetailViewModel
import app.tracking.ScreenContract
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.goals.createGoal.CreateGoalFragment
import com.garrinix.screens.goals.createGoal.CreateGoalViewModel
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.DialogHelper
import com.garrinix.util.FragmentUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.description.DescriptionSheet

/**
 * Argument keys used both by newInstance, which writes the bundle, and by the lazy id properties,
 * which read it back, so the two sides must use the same strings.
 */
private const val KEY_ITEM_ID = "itemId"
private const val KEY_GOAL_ID = "goalId"
private const val KEY_REVIEW_ID = "reviewId"
private const val KEY_SECTION_ID = "sectionId"

class FutureGoalDetailFragment : SensorOrientationFragment(true), ScreenContract {

    companion object {
        fun newInstance(
            goalId: String,
            reviewId: String?,
            sectionId: String?,
            itemId: String?
        ) = FutureGoalDetailFragment().apply {
            // Only goalId is non-null; the other three ids may be stored as null and are then read
            // back as null.
            arguments = bundleOf(
                KEY_GOAL_ID to goalId,
                KEY_REVIEW_ID to reviewId,
                KEY_SECTION_ID to sectionId,
                KEY_ITEM_ID to itemId
            )
        }
    }

    /**
     * Must be assigned before viewModel is first read, because the lazy initializer passes it on;
     * reading an unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The arguments are read on first use and cached, so a bundle replaced later is not seen.
     */
    private val args by lazy { arguments }

    private val goalId by lazy { args?.getString(KEY_GOAL_ID) }
    private val reviewId by lazy { args?.getString(KEY_REVIEW_ID) }
    private val sectionId by lazy { args?.getString(KEY_SECTION_ID) }
    private val itemId by lazy { args?.getString(KEY_ITEM_ID) }

    /**
     * Created on first access, which happens in onViewCreated through loadGoal, so the factory has
     * to be set by then.
     */
    private val viewModel: ReviewFutureGoalDetailViewModel by lazy {
        SabaViewModelProviders.getViewModel(this, viewModelFactory, ReviewFutureGoalDetailViewModel::class.java)
    }

    /**
     * Assigned in onCreateView and used as the snackbar anchor after a delete, so it must not be
     * read before the view exists.
     */
    private lateinit var composeView: ComposeView

    private fun setupMenu() {
       // Binding the provider to viewLifecycleOwner at RESUMED shows the items only while the view
       // is resumed and removes the provider when the view is destroyed, so a recreated view does
       // not add a second copy.
       requireActivity().addMenuProvider(object : MenuProvider {
           override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
               menuInflater.inflate(R.menu.goal_detail_menu, menu)
               val item = menu.findItem(R.id.actionEditGoal)
               val item2 = menu.findItem(R.id.actionDeleteGoal)
               // showLoading controls the edit item and dirty controls the delete item. For
               // example, a detail whose actions contain only "GOAL_EDIT" shows edit and hides
               // delete.
               item?.isVisible = viewModel.showLoading
               item2?.isVisible = viewModel.dirty
           }

           override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
               when (menuItem.itemId) {
                   R.id.actionEditGoal -> {
                       // Opens the editor in EDIT_FUTURE_GOAL mode with the same four ids this
                       // screen received.
                       CreateGoalFragment.newInstance(
                           isBenchMark = false,
                           goalFlow = CreateGoalViewModel.GoalFlow.EDIT_FUTURE_GOAL,
                           goalId = goalId,
                           reviewId = reviewId,
                           sectionId = sectionId,
                           itemId = itemId
                       ).apply {
                           // On phones the editor replaces this screen on the back stack; on other
                           // devices it opens as a dialog over this screen.
                           if (AppshellConfiguration.getInstance().isPhone)
                               FragmentUtils.replaceFragmentWithDefaultBackStack(
                                   this@FutureGoalDetailFragment.requireActivity().supportFragmentManager, this
                               )
                           else
                               FragmentUtils.showDialogFragment(
                                   this@FutureGoalDetailFragment.requireActivity().supportFragmentManager,
                                   this,
                                   "createGoalDialog"
                               )
                           return true
                       }
                   }
                   R.id.actionDeleteGoal -> {
                       // Deletion starts only from the positive button; cancelling the dialog does
                       // nothing.
                       DialogHelper.showDialog(requireContext(),
                           title = getString(R.string.delete_goal_title),
                           message = getString(R.string.delete_goal_message),
                           positiveButtonTitle = getString(R.string.Delete),
                           positiveButtonCallback = { dialog, which ->
                               deleteGoal()
                           },
                           cancellable = true)
                       return true
                   }
               }
               // Returning false for any other id lets other menu providers handle it.
               return false
           }
       }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * If there is no goalId, nothing is loaded and the call yields null.
     */
    private fun loadGoal() = goalId?.let { viewModel.loadGoalDetails(it) }

    private fun deleteGoal() {
        // Runs on Dispatchers.Default, so the success path switches to Main for its UI work.
        // collectLatest cancels the handling of an older emission when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            viewModel.requestGoalDetail(reviewId.toString(),sectionId.toString(), itemId.toString(), goalId.toString()).collectLatest {
                when (it.state) {
                    Status.SUCCESS -> {
                        hideProgressDialogOnUi()
                        withContext(Dispatchers.Main) {
                            SnackbarHelper.showSnackbar(
                                composeView,
                                getString(R.string.deleted_goal_text),
                                showAction = true
                            )
                            // Tells any listener on this key in the activity's fragment manager to
                            // refresh its goal list; this happens before the screen is popped.
                            requireActivity().supportFragmentManager.setFragmentResult(
                                "GOAL_CREATE_REQUEST_FUTURE",
                                bundleOf("GOAL_LIST_REFRESH" to true)
                            )
                            FragmentUtils.popBackStack(requireActivity().supportFragmentManager)
                        }
                    }

                    Status.ERROR -> {
                        hideProgressDialogOnUi()
                        // Shows the error info together with a fixed client-version message
                        // string.
                        showNotificationWithFlag(
                            it.info,
                            true,
                            AppContext.getContext().getString(R.string.mos_request_editing_not_allowed_from_client_ver_message_2)
                        )
                    }

                    // Shows the progress indicator that the SUCCESS and ERROR branches hide again.
                    Status.LOADING -> {
                        showDefaultProgress()
                    }
                }
            }
        }
    }

    private fun observeGoalDetails() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.goalDetail.collectLatest { state ->
                when (state.state) {
                    Status.SUCCESS -> {
                        // Each flag is true only if the action list contains the matching key. A
                        // missing detail, goalBasic or action list leaves both flags false.
                        viewModel.showLoading =
                            state.value?.goalDetail?.goalBasic?.actions?.find { it.actionKey == "GOAL_EDIT" } != null
                        viewModel.dirty =
                            state.value?.goalDetail?.goalBasic?.actions?.find { it.actionKey == "GOAL_DELETE" } != null
                        // Rebuilds the menu so onCreateMenu reapplies the new flags.
                        requireActivity().invalidateOptionsMenu()
                    }

                    Status.ERROR -> {
                        showNotificationWithFlag(state.info, true, null)
                    }

                    // Nothing is shown while the detail loads.
                    Status.LOADING -> {
                    }
                }
            }
        }
    }

    private fun showWebDialog(desc: String) {
        // Opens a sheet titled with the description string that shows the text passed in from the
        // Compose content.
        FragmentUtils.showDialogFragment(
            requireActivity().supportFragmentManager,
            DescriptionSheet.create(
                AppContext.getContext().getString(R.string.description), desc
            ),
            "webDialog"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        composeView = ComposeView(requireContext())
        return composeView
    }

    private fun registerGoalEditListener() {
        // The listener is bound to viewLifecycleOwner, so it is removed along with the view. Only
        // a result that carries GOAL_LIST_REFRESH true triggers a reload.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "GOAL_EDIT_REQUEST_FUTURE",
            viewLifecycleOwner
        ) { key, bundle ->
            if (key == "GOAL_EDIT_REQUEST_FUTURE" && bundle.getBoolean("GOAL_LIST_REFRESH"))
                loadGoal()
        }
    }

    /**
     * setupMenu and registerGoalEditListener need viewLifecycleOwner, which exists only after
     * onCreateView. The Compose content reads the same viewModel that loadGoal fills.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setScreenTitle()
        setupMenu()
        loadGoal()
        registerGoalEditListener()
        observeGoalDetails()
        CommonComposeViewUtil.setComposeContent(composeView) {
            // Only the displayLarge slot gets the Roboto style; the other typography slots keep
            // the MaterialTheme defaults.
            val textStyle = TextStyle.Default.copy(
                fontFamily = FontFamily(
                    Font(R.font.roboto, FontWeight.Normal, FontStyle.Normal)
                )
            )

            MaterialTheme(
                typography = Typography(displayLarge = textStyle)
            ) {
                // The lambda receives a description from the Compose screen and opens it in the
                // sheet.
                FutureGoalDetailCompose(viewModel) { desc ->
                    showWebDialog(desc)
                }
            }
        }
    }

    private fun setScreenTitle() {
        // The goal-details title string is passed to showSnackbarMessage with the flag set to
        // true.
        showSnackbarMessage(
            AppContext.getContext().getString(R.string.goal_details),
            true
        )
    }
}
