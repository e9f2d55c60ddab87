/*
 * Shows ReviewListBean items as a checkable list, keeps a running count of checked items, and
 * posts the checked ones through CreateGoalViewModel as a JSON body built by hand. On non-tablet
 * screens it is a centred dialog window whose title and subtitle texts act as submit and cancel
 * buttons. On tablets it takes over the activity toolbar and offers a done menu item instead.
 * onCreateView must inflate binding before onActivityCreated wires up the view model, the list and
 * the select-all toggle. The submitted flag tells onDestroy whether closing still needs the
 * cancelled message.
 */
package com.garrinix.screens.goals.createGoal

import app.goals.repository.CountListener
import app.goals.repository.GoalReviewAdapter
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.garrinix.helperJetpack.Status
import com.garrinix.spc.R
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.ThemeUtil
import app.tracking.ScreenContract
import app.core.SabaViewModelProviders
import app.core.showSnackbar
import app.binding2.ListPanelBinding
import javax.inject.Inject
import app.goal.ReviewListBean

/**
 * Screen for choosing goal review items and submitting them for review. The defaults give the
 * no-argument constructor the system uses when it recreates the screen, which then lists no items.
 */
class CreateGoalFragment2(val items: java.util.ArrayList<ReviewListBean> = java.util.ArrayList(), private val goalDefId:String = "", private val goalAssId:String = "") : DialogFragment(), ScreenContract {

    companion object {

        /**
         * The arguments go into constructor fields rather than fragment arguments, so they are not
         * saved with the instance state.
         */
        fun newInstance(items: ArrayList<ReviewListBean>,goalDefId:String,goalAssId:String):CreateGoalFragment2{
            return CreateGoalFragment2(items,goalDefId,goalAssId)
        }
    }

    /**
     * onActivityCreated reads this to build the view model, so it must be injected before that
     * callback runs.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: CreateGoalViewModel
    private lateinit var binding: ListPanelBinding
    private lateinit var adapter: GoalReviewAdapter

    private var doneMenuItem: MenuItem? = null
    /**
     * True when every item is checked. updateSelectionHeader uses it to pick the select-all or
     * unselect icon.
     */
    private var allSelected = false
    /**
     * Running count of checked items. It changes by the adapter's reported deltas and is reset to
     * 0 or items.size by toggleSelectAll.
     */
    private var selectedCount = 0
    private lateinit var mBaseActivity: SPCActivity
    private var viewModelInitialized: Boolean = false

    /**
     * Set before tablet dismissals so that onDestroy skips its cancelled message and its second
     * dismissScreen call.
     */
    private var submitted = false


    /**
     * Replaces the default back behaviour: back shows the cancelled message and closes the screen
     * with ispop false.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext()!!) {
            override fun onBackPressed() {
                showCancelledMessage()
                dismissScreen(false)
            }
        }
    }
    /**
     * Success and error both end by closing the screen. On tablet, submitted is set first so that
     * onDestroy does not show the cancelled message a second time.
     */
    private fun submitReview() {
        // The payload reads each item's isChecked flag at the moment of submit.
        val reviewData = buildReviewPayload()
        val result = viewModel.postReviewBody(reviewData)
        // The observer is bound to the view lifecycle. LOADING shows progress, and both terminal
        // states hide it before closing.
        result.observe(viewLifecycleOwner) {
            when(it.state){
                Status.SUCCESS ->{
                    mBaseActivity.dismissProgress()
                    mBaseActivity.showSnackbar(Snackbar.LENGTH_LONG, AppContext.getResources().getString(R.string.goal_successfully_submitted), null )
                    if(AppshellConfiguration.getInstance().isTablet) {
                        submitted = true
                        dismissScreen(true)
                    } else {
                        dismissScreen(false)
                    }
                }
                // An error is handed to the activity's handler, yet the screen still closes, and
                // the cancelled message is shown as well.
                Status.ERROR ->{
                    mBaseActivity.dismissProgress()
                    mBaseActivity.handleError(it.info,null)
                    showCancelledMessage()
                    if(AppshellConfiguration.getInstance().isTablet) {
                        submitted = true
                        dismissScreen(true)
                    } else {
                        dismissScreen(false)
                    }
                }
                Status.LOADING ->{
                    mBaseActivity.showProgress(getString(R.string.loading))
                }
            }
        }
    }


    /**
     * Runs after onCreateView, so binding is already set. mBaseActivity is assigned here, and
     * every later helper depends on it; the cast throws if the host is not an SPCActivity.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mBaseActivity = getActivity() as SPCActivity
        val isTablet = AppshellConfiguration.getInstance().isTablet
        if(!isTablet) {
            val metrics = DisplayMetrics()
            mBaseActivity.windowManager.defaultDisplay.getMetrics(metrics)

            val window = dialog?.window!!
            val wlp = window.attributes
            wlp.gravity = Gravity.CENTER
            // The dialog takes 60% of the display width and 90% of its height; for example, a
            // 1080x1920 display gives a 648x1728 pixel window.
            wlp.width = (metrics.widthPixels * 0.60).toInt()
            wlp.height = (metrics.heightPixels * 0.90).toInt()
            window.attributes = wlp

            window.setBackgroundDrawableResource(R.drawable.rounded_corner_background)
            // Outside taps do not close the dialog, so closing goes through the handlers that show
            // a message.
            dialog?.setCanceledOnTouchOutside(false)

            // The title text works as the submit button. With nothing selected it shows a help
            // message and does not post.
            binding.titleText?.setOnClickListener{
                if(selectedCount > 0){
                    submitReview()
                } else {
                    mBaseActivity.showInfoSnackbar(
                        Snackbar.LENGTH_LONG,
                        resources.getString(R.string.create_appraisal_help_message),
                        getView()
                    )
                }
            }
            // The subtitle text works as the cancel button.
            binding.subtitleText?.setOnClickListener{
                showCancelledMessage()
                dismissScreen(false)
            }
        } else {
            // Tablets skip the window sizing and text buttons and use the activity toolbar
            // instead.
            setupToolbar()
        }

        // ViewModel, list and select-all toggle need binding, which onCreateView inflates before
        // this runs.
        if(!viewModelInitialized) {
            viewModel = SabaViewModelProviders.getViewModel(
                this,
                viewModelFactory,
                CreateGoalViewModel::class.java
            )
            setupRecyclerView()
            binding.actionText.setOnClickListener {
                toggleSelectAll()
            }
        }


    }

    /**
     * Fills the selection string resource with selectedCount and items.size, for example 2 and 5,
     * and sets the matching icon at the start of the text. It also hides the soft keyboard on each
     * update.
     */
    private fun updateSelectionHeader() {
        mBaseActivity.hideSoftKeyboard()
        val combined = AppContext.getResources().getString(R.string.review_items_selected)
        val formatted = String.format(combined, selectedCount, items.size)
        binding.actionText.text = formatted
        val iconResId = if (allSelected) R.drawable.ic_select_all else R.drawable.ic_unselect_all
        val drawable = AppContext.getResources().getDrawable(iconResId,null)
        binding.actionText.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    }

    /**
     * items[0] must exist, so an empty list throws IndexOutOfBoundsException. The listId is taken
     * from the first item only, while the definition and assignment ids come from the constructor
     * arguments.
     */
    private fun buildReviewPayload(): String {

        val listId = items[0].listId
        val defPrimaryKey = goalDefId
        val assignmentPrimaryKey = goalAssId

        val header =
            "{\"@type\":\"com.garrinix.performance.services.review.ReviewItemData\",\"goalReferenceWrapper\":{" +
                    "\"@type\":\"com.saba.goal.GoalReferenceWrapper\"," +
                    "\"goalDefinition\":{" +
                    "\"@type\":\"com.garrinix.goal.entity.GoalDefinitionReference\"," +
                    "\"sourceType\":\"Goal\"," +
                    "\"componentName\":\"Goal Definition\"," +
                    "\"activitySourceType\":{\"listId\":\"$listId\",\"sourceType\":5,\"key\":\"5\",\"displayName\":\"Goal\"}," +
                    "\"prescriptionActionType\":{\"logicClassForPrescriptionActionType\":\"GoalPrescriptionPush\",\"displayName\":\"Goal\",\"name\":\"GoalDefinition\",\"key\":\"1\"}," +
                    "\"id\":\"$defPrimaryKey\"," +
                    "\"primaryKey\":{\"@type\":\"com.garrinix.persist.ObjectId\",\"id\":\"$defPrimaryKey\",\"prefix\":\"gdefn\"}," +
                    "\"displayName\":null," +
                    "\"locale\":{\"@type\":\"loclref\",\"id\":\"local000000000000001\",\"displayName\":\"English\"}}," +
                    "\"goalAssignment\":{" +
                    "\"@type\":\"com.garrinix.goal.entity.GoalAssignmentReference\"," +
                    "\"sourceType\":\"Goal\"," +
                    "\"id\":\"$assignmentPrimaryKey\"," +
                    "\"primaryKey\":{\"@type\":\"com.garrinix.persist.ObjectId\",\"id\":\"$assignmentPrimaryKey\",\"prefix\":\"gasgn\"}," +
                    "\"displayName\":\"$assignmentPrimaryKey\"," +
                    "\"locale\":{\"@type\":\"loclref\",\"id\":\"local000000000000001\",\"displayName\":\"English\"}}}," +
                    "\"reviewDataList\":[\"list\","
        // Holds one JSON object string for each checked item.
        val list = mutableListOf<String>()

            for (item in items) {
                if (item.isChecked){
                    // The id is written as a quoted string and the weight unquoted, so the
                    // weight's text must already be a valid JSON number.
                    list.add("{\"@type\":\"com.garrinix.performance.services.review.ReviewData\",\"reviewId\":\"${item.id}\",\"itemWeight\":${item.weight}}")
                }
            }



        // Kotlin's List.toString joins entries as [a, b], so with two checked items reviewDataList
        // becomes ["list",[{...}, {...}]] and the trailing brace closes the body. With none
        // checked, it becomes ["list",[]].
        val body = "${header}${list}]}"

        return body

    }

    /**
     * Flips between all and none, ignoring any partial selection. For example, with 3 of 5 checked
     * and allSelected false, one tap checks all 5 and sets selectedCount to 5; the next tap clears
     * all of them and sets it to 0.
     */
    private fun toggleSelectAll() {
        allSelected = !allSelected

        // Update all items
        for (item in items) {
            item.isChecked = allSelected
        }

        selectedCount = if (allSelected) {
            items.size
        } else {
            0
        }

        updateSelectionHeader()

        // Rebinds every row, because any row's isChecked may have changed.
        adapter.notifyDataSetChanged()
    }


    /**
     * The adapter's callback value is added as a delta, not taken as a total. For example, 4 of 5
     * checked plus a count of 1 gives 5, which sets allSelected true.
     */
    private fun setupRecyclerView() {
        adapter = GoalReviewAdapter(object : CountListener {
            override fun onCountChanged(count: Int) {
                selectedCount += count
                allSelected = selectedCount == items.size
                updateSelectionHeader()
            }

        })
        binding.itemList.adapter = adapter
        adapter.submitList(items)

        // The header starts from selectedCount 0 and does not count items already marked isChecked
        // in the incoming list.
        updateSelectionHeader()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Needed so that onCreateOptionsMenu is called, which adds the done item on tablets.
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_add_goal_to_review,
            container,
            false
        )
        // Lets data-binding expressions in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * The done item exists only on tablet, so onOptionsItemSelected's action_done branch applies only there.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if (AppshellConfiguration.getInstance().isTablet) {
            inflater.inflate(R.menu.my_activities_menu, menu)
            doneMenuItem = menu.findItem(R.id.action_done)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Uses the same guard as the title-text button and consumes the event whether it submits
        // or not.
        if (item.itemId == R.id.action_done) {
            if (selectedCount > 0) {
                submitReview()
            } else {
                binding.root.showSnackbar(getString(R.string.create_appraisal_help_message))
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Hides the bottom navigation, sets the title and installs a tinted cancel icon on the
     * activity toolbar. onDestroy later restores the back icon, its handler and the bottom
     * navigation.
     */
    private fun setupToolbar() {
        val title = getString(R.string.mart_submit_review)
        mBaseActivity.hideBottomNav()
        mBaseActivity.setTitleText(title, true)

        val icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_cancel, null)
        icon?.setTint(ThemeUtil.secondaryColor)
        mBaseActivity.toolbar.navigationIcon = icon
        mBaseActivity.toolbar.setNavigationOnClickListener{
            showCancelledMessage()
            // Marked submitted so onDestroy does not repeat the cancelled message.
            submitted = true
            dismissScreen(true)
        }
    }

    private fun showCancelledMessage() {
        mBaseActivity.showSnackbar(
            Snackbar.LENGTH_LONG,
            AppContext.getResources().getString(R.string.goal_submit_cancelled),
             null
        )
    }

    /**
     * dialog is null when the fragment is not shown as a dialog. In both branches the target
     * fragment, if there is one, receives RESULT_OK with an empty Intent, for cancel as well as
     * submit. With a dialog, the dialog is dismissed; without one, ispop true flushes pending
     * fragment transactions.
     */
    private fun dismissScreen(ispop:Boolean){
        mBaseActivity.dismissProgress()
        if(dialog!=null){
            when {
                targetFragment!=null->{
                    targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent())
                }
                else->{
                    mBaseActivity.dismissProgress()
                }

            }
            dialog?.dismiss()
        }else{
            when {
                targetFragment!=null->{
                    targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent())
                }
            }
            if (ispop) {
                val manager = getActivity()?.supportFragmentManager
                if (manager != null) {
                    FragmentUtils.executePendingTransactions(manager)
                }
            }
        }
    }

    /**
     * Only tablets do anything here, since only they changed the toolbar. If submitted was never
     * set, the screen was left another way, so the cancelled message is shown and dismissScreen
     * still notifies the target.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(AppshellConfiguration.getInstance().isTablet) {
            val icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_back, null)
            icon?.setTint(ThemeUtil.secondaryColor)
            mBaseActivity.toolbar?.navigationIcon = icon
            mBaseActivity.toolbar.setNavigationOnClickListener{
                mBaseActivity.onBackPressed()
            }
            mBaseActivity.showBottomNavigation()
            if(!submitted) {
                showCancelledMessage()
                dismissScreen(false)
            }
        }
    }

}
