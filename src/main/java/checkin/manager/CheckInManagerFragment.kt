/*
 * Shows one check-in topic in a child detail screen. When isEditable is set and the conversation
 * status is 200, it also shows a bottom-sheet comment editor with status choices and a save
 * button. newInstance packs flags and two JSON beans into the arguments. onCreate reads the pane
 * flags, and onActivityCreated picks the view models, decodes the beans into mgrViewModel and
 * calls showCheckInDetail, which picks a detail fragment by topicType and then sets up the sheet.
 * Editing state lives in mgrViewModel: pageSize holds the chosen status, pageNumber the revisit
 * duration and reason the typed comment, while enabled, done and loadingState combine into whether
 * saving is allowed. Loaded or saved beans go back to the parent or target fragment through
 * onActivityResult with code 7.
 */
package checkin.manager

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.checkins.checkindetail.note.NoteDetailFragment
import com.garrinix.screens.checkins.checkindetail.skillDetail.fragments.AssessmentHistoryFragment
import com.garrinix.screens.checkins.checkindetail.skillDetail.fragments.SkillDetailFragment
import com.garrinix.screens.checkins.checkindetail.taskDetail.CheckInTaskDetailFragment
import com.garrinix.screens.checkins.checkindetail.taskDetail.TaskDetailFragment
import com.garrinix.screens.checkins.data.CheckInConversationBean
import com.garrinix.screens.checkins.data.CheckInNoteBean
import com.garrinix.screens.checkins.data.CheckInTaskBean
import com.garrinix.screens.checkins.data.CheckInsBean
import com.garrinix.screens.goals.goalDetail.ui.GoalDetailFragment
import com.garrinix.screens.impression.ui.ImpressionDetailFragment
import com.garrinix.spc.R
import com.garrinix.spc.SPCActivity
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.DimensionUtils
import com.garrinix.util.FragmentUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonDataException

import app.base.BaseFragment
import app.binding2.DialogInputBinding2
import app.binding2.FilterSheetBinding
import app.checkins2.CheckInsViewModel
import app.checkins2.CheckInsViewModel3
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.json2.MoshiProvider
import app.json2.TypeToken
import app.tracking.ScreenContract

import okio.Buffer

import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

class CheckInManagerFragment : BaseFragment(), ScreenContract {

    companion object {
        /**
         * Builds the fragment with its arguments. The checkInsBean string is stored under the
         * "USER_ID" key and decoded as a CheckInsBean in onActivityCreated. The conversation bean
         * is stored as Moshi JSON under "CheckInConversationBean".
         */
        fun newInstance(
            isManager: Boolean,
            mTwoPane: Boolean,
            checkInsBean: String,
            checkInConversationBean: CheckInConversationBean,
            isOnBottomNavigation: Boolean
        ) =
            CheckInManagerFragment().apply {
                // Stays empty when serialization throws, because the catch below swallows the
                // error. Decoding an empty string later gives no bean.
                var conversationJson = ""
                val bundle = Bundle()
                bundle.putBoolean("managerAccess", isManager)
                bundle.putString("USER_ID", checkInsBean)
                bundle.putBoolean("IS_TWO_PANE", mTwoPane)
                bundle.putBoolean("isOnBottomNavigation", isOnBottomNavigation)
                val moshi = MoshiProvider.moshi
                try {
                    val type = object : TypeToken<CheckInConversationBean>() {}.type
                    // If the token's type is parameterized, each wildcard argument is replaced by
                    // its first upper bound before the adapter is built. If not, a plain class
                    // adapter is used. The same selection is repeated for each decode in
                    // onActivityCreated.
                    val adapter: JsonAdapter<CheckInConversationBean> = if (type is ParameterizedType) {
                        if (type.actualTypeArguments.size == 1) {
                            var type1 = type.actualTypeArguments.first()
                            if (type1 is WildcardType) {
                                type1 = type1.upperBounds.first()
                            }
                            moshi.adapter(Types.newParameterizedType(CheckInConversationBean::class.java, type1))
                        } else {
                            var type1 = type.actualTypeArguments[0]
                            var type2 = type.actualTypeArguments[1]
                            if (type1 is WildcardType) {
                                type1 = type1.upperBounds.first()
                            }
                            if (type2 is WildcardType) {
                                type2 = type2.upperBounds.first()
                            }
                            moshi.adapter(Types.newParameterizedType(CheckInConversationBean::class.java, type1, type2))
                        }
                    } else {
                        moshi.adapter(CheckInConversationBean::class.java)
                    }
                    // nullSafe writes a JSON null instead of failing when the bean is null.
                    conversationJson = adapter.nullSafe().toJson(checkInConversationBean)
                } catch (_: Exception) {
                }
                bundle.putString("CheckInConversationBean", conversationJson)
                arguments = bundle
            }
    }

    /**
     * Must be assigned before onActivityCreated, which passes it to every view model lookup.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: FilterSheetBinding

    /**
     * Read from the arguments in onCreate. It decides both the scope of the shared view model and
     * whether results go to the parent fragment or to the target fragment.
     */
    private var twoPane: Boolean = false
    /**
     * Shared with the parent or target fragment. Its userId value is read with !! when the skill,
     * task and note detail screens are built, so it must already be set.
     */
    private lateinit var checkInsViewModel: CheckInsViewModel3
    /**
     * Scoped to this fragment. It holds the decoded beans and all comment editing state.
     */
    private lateinit var mgrViewModel: CheckInsViewModel

    /**
     * Read in onCreate. On tablets, onDestroy shows the bottom navigation again only when this is
     * true.
     */
    private var onBottomNavigation: Boolean =false

    /**
     * Runs only from showCheckInDetail, after a detail fragment has been chosen and the edit
     * checks have passed. It registers the observers and listeners, so calling it twice would
     * attach them twice.
     */
    private fun setupManagerComment() {
        binding.commentBottomSheet.visibility = View.VISIBLE
        val params = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        // Gives the content container a 55 dp bottom margin, so the content ends above that strip
        // where the comment sheet sits.
        params.setMargins(0, 0, 0, DimensionUtils.dpToPx(requireContext(), 55))
        binding.contentContainer.layoutParams = params
        val topicComment = mgrViewModel.checkInsBean?.topicComment ?: ""
        // An empty or missing saved comment shows the hint. Otherwise the saved text is placed in
        // the field, which also fires the text watcher if bindListeners has already run.
        if (topicComment == "") {
            binding.edtCheckInMgrComment.hint = getString(R.string.enter_text_to_comment)
        } else {
            binding.edtCheckInMgrComment.setText(topicComment)
        }
        ThemeUtil.applyEditTextTint(binding.edtCheckInMgrComment)
        // A non-empty associationId means the check-in is already loaded, so isLoading is set true
        // and no load starts. A null or empty associationId starts loadCheckIn.
        if (mgrViewModel.checkInsBean?.associationId != null) {
            if (mgrViewModel.checkInsBean?.associationId != "") {
                mgrViewModel.isLoading = true
            } else {
                loadCheckIn()
            }
        } else {
            loadCheckIn()
        }
        // Each loadingState value enables or disables the save button, dimming it to 0.4 alpha
        // when disabled.
        mgrViewModel.loadingState.observe(viewLifecycleOwner) { it ->
            it?.let { enabled ->
                binding.saveButton.isEnabled = enabled
                if (enabled) {
                    binding.saveButton.animate().alpha(1.0f)
                } else {
                    binding.saveButton.animate().alpha(0.4f)
                }
            }
        }

        // The observers below compare edits against mgrViewModel.checkInsBean, so the bean must be
        // decoded before this point.
        bindListeners()
        observeSave()
        observeStatus()
        setupBottomSheet()
    }

    /**
     * Needs a network connection. Without one it only shows a snackbar, and neither a detail
     * screen nor the comment sheet appears.
     */
    private fun showCheckInDetail() {
        val isNetworkConnected = AppshellConfiguration.instance.isNetworkConnectedWithContext()
        if (isNetworkConnected) {
            // topicType picks the detail screen: 100 goal, 200 skill, 300 task, 400 impression,
            // 500 note. For a known type whose bean is null, no screen is shown, but the comment
            // setup below still runs.
            when (mgrViewModel.checkInsBean?.topicType) {
                100 -> {
                    if (mgrViewModel.checkInsBean?.checkInGoalBean != null) {
                        binding.headerLayout.setShowNavigation(true)
                        val goalId = mgrViewModel.checkInsBean?.checkInGoalBean!!.goalId
                        showGoalDetail(goalId,mgrViewModel.checkInsBean)
                    }
                }
                200 -> {
                    if (mgrViewModel.checkInsBean?.checkInSkillBean != null) {
                        binding.headerLayout.setShowNavigation(true)
                        showSkillDetail(mgrViewModel.checkInsBean!!)
                    }
                }
                300 -> {
                    if (mgrViewModel.checkInsBean?.checkInTaskBean != null) {
                        binding.headerLayout.setShowNavigation(true)
                        showTaskDetail(mgrViewModel.checkInsBean?.checkInTaskBean!!,mgrViewModel.checkInsBean!!)
                    }
                }
                400 -> {
                    if (mgrViewModel.checkInsBean?.checkInImpressionBean != null) {
                        binding.headerLayout.setShowNavigation(true)
                        val impressionId = mgrViewModel.checkInsBean?.checkInImpressionBean!!.impressionId
                        showImpressionDetail(impressionId,mgrViewModel.checkInsBean!!)
                    }
                }
                500 -> {
                    if (mgrViewModel.checkInsBean?.checkInNoteBean != null) {
                        binding.headerLayout.setShowNavigation(true)
                        showNoteDetail(mgrViewModel.checkInsBean?.checkInNoteBean!!,mgrViewModel.checkInsBean!!)
                    }
                }
                else -> {
                    SnackbarHelper.showSnackbar(binding.root,
                        getString(R.string.error_msg_no_data_available))
                    return
                }
            }
            // The comment sheet appears only when manager access was granted and the conversation
            // status is 200.
            if(mgrViewModel.isEditable){
                if(mgrViewModel.checkInConversationBean.checkInConversationStatus == 200){
                    setupManagerComment()
                }
            }
        } else {
            SnackbarHelper.showSnackbar(binding.root,
                getString(R.string.no_internet_connection))
        }
    }

    /**
     * Edits the revisit duration. The field starts at the current pageNumber with the cursor at
     * the end, and the dialog can only be left through one of its two buttons.
     */
    private fun showRevisitDialog() {
        val builder = AlertDialog.Builder(requireContext())
        val dialogBinding = DialogInputBinding2.inflate(LayoutInflater.from(activity))

        if (AppContext.getResources().getBoolean(R.bool.is_rtl)) {
            dialogBinding.root.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
        dialogBinding.inputField.requestFocus()
        dialogBinding.inputField.setText(mgrViewModel.pageNumber.toString())
        dialogBinding.inputField.setSelection(dialogBinding.inputField.text.length)
        dialogBinding.inputField.setTextColor(ThemeUtil.primaryColor)
        ThemeUtil.applyEditTextTint(dialogBinding.inputField)
        builder.setView(dialogBinding.root)
        val dialog = builder.create()
        // Writes pageSize back as its current value, or 200 when it is null. Even an unchanged
        // value notifies the observeStatus observer, which resets the check marks that the revisit
        // option click set.
        dialogBinding.positiveButton.setOnClickListener { v ->
            mgrViewModel.pageSize.value = mgrViewModel.pageSize.value ?: 200
            AppshellConfiguration.instance.hideKeyboardFromView(activity,v)
            dialog.dismiss()
        }
        ThemeUtil.applyTextPrimary(dialogBinding.negativeButton)
        // Blank input or 0 shows an error and keeps the dialog open. Any other number is stored in
        // pageNumber and sets pageSize to 300. For example, entering 3 makes the revisit option
        // show the revisit_duration plural for 3.
        dialogBinding.negativeButton.setOnClickListener { v ->
            val isEmpty = dialogBinding.inputField.text.toString().trim() == ""
            if (isEmpty || dialogBinding.inputField.text.toString().toInt() == 0) {
                dialogBinding.inputField.setError(getString(R.string.minimum_number_allowed_is_one), AppContext.getResources()
                    .getDrawable(R.drawable.ic_error_outline_black_24dp, null))
            } else {
                mgrViewModel.pageNumber = dialogBinding.inputField.text.toString().toInt()
                mgrViewModel.pageSize.value = 300
                AppshellConfiguration.instance.hideKeyboardFromView(activity,v)
                dialog.dismiss()
            }
        }
        // Prevents a dismissal that would skip both buttons and leave the revisit option checked.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        AppshellConfiguration.instance.showKeyboard(activity)
    }

    /* region API Calls */
    private fun loadCheckIn() {
        mgrViewModel.checkInsResult.observe(viewLifecycleOwner) {
            it?.let { onSaveResultHolder ->
                when (onSaveResultHolder.state) {
                    Status.SUCCESS -> {
                        baseActivity.dismissProgress()
                        mgrViewModel.checkInsBean = mgrViewModel.checkInsBean?.copy(associationId = onSaveResultHolder.value as String?)
                        sendResultToParent()
                        // The screen is closed only if isLoading was already true when the success
                        // arrived. After that, isLoading is true either way.
                        if (mgrViewModel.isLoading)
                            activity?.onBackPressed()
                        mgrViewModel.isLoading = true
                    }

                    Status.ERROR -> baseActivity.dismissProgress().also { mgrViewModel.isLoading = false }
                    Status.LOADING -> mgrViewModel.isLoading = false
                }
            }
        }
        mgrViewModel.loadTrigger.value = true
    }
    /* endregion */

    private fun setupBottomSheet() {
        // Tapping the sheet expands it. The callback updates the title, the expand icon and the
        // keyboard for each state.
        val behavior = BottomSheetBehavior.from(binding.commentBottomSheet)
        binding.commentBottomSheet.setOnClickListener { v -> behavior.state = BottomSheetBehavior.STATE_EXPANDED }
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback(){
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        binding.commentTitle.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                        binding.commentTitle.text = getString(R.string.shrink)
                        binding.expandIcon.visibility = View.VISIBLE
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        binding.commentTitle.textAlignment = View.TEXT_ALIGNMENT_CENTER
                        binding.commentTitle.text = getString(R.string.comment)
                        binding.expandIcon.visibility = View.GONE
                        binding.commentScrollView.background = null
                        binding.edtCheckInMgrComment.isCursorVisible = false
                        AppshellConfiguration.instance.hideKeyboardFromFocus(activity)
                    }
                    // A hidden sheet is forced back to collapsed, so a swipe can never remove the
                    // comment area.
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                        AppshellConfiguration.instance.hideKeyboardFromFocus(activity)
                    }
                }
            }
        })
    }

    /* region Listeners */

    private fun observeStatus() {
        mgrViewModel.pageSize.observe(viewLifecycleOwner) { status ->
            status?.let { revisitStatus ->
                if (revisitStatus == 200) {
                    binding.statusOptionFirst.isChecked = false
                    binding.statusOptionSecond.isChecked = true
                    binding.revisitLaterOption.isChecked = false
                    binding.revisitLaterOption.text = getString(R.string.revisit_later)
                    binding.revisitIcon.setImageResource(R.drawable.ic_revisit_unchecked)
                    // Example: with a saved revisitStatus of 200, picking 200 gives enabled false,
                    // so only a changed comment can allow saving.
                    mgrViewModel.enabled = mgrViewModel.checkInsBean == null || mgrViewModel.checkInsBean?.revisitStatus != 200
                }else if (revisitStatus == 100) {
                    binding.statusOptionFirst.isChecked = true
                    binding.statusOptionSecond.isChecked = false
                    binding.revisitLaterOption.isChecked = false
                    binding.revisitLaterOption.text = getString(R.string.revisit_later)
                    binding.revisitIcon.setImageResource(R.drawable.ic_revisit_unchecked)
                    mgrViewModel.enabled = mgrViewModel.checkInsBean == null || mgrViewModel.checkInsBean?.revisitStatus != 100
                }
                else if (revisitStatus == 300) {
                    binding.statusOptionFirst.isChecked = false
                    binding.statusOptionSecond.isChecked = false
                    binding.revisitLaterOption.isChecked = true
                    // The label shows the duration through a plural resource, for example the form
                    // for 2 when pageNumber is 2.
                    binding.revisitLaterOption.text = AppContext.getResources().getQuantityString(R.plurals.revisit_duration,
                        mgrViewModel.pageNumber, mgrViewModel.pageNumber)
                    binding.revisitIcon.setImageResource(R.drawable.ic_revisit_checked)
                    mgrViewModel.enabled = (mgrViewModel.checkInsBean == null || mgrViewModel.checkInsBean?.revisitStatus != 300)
                    if (!mgrViewModel.enabled)
                        // While enabled is false, this replaces the status check above, so only the
                        // duration decides. For example, with a saved revisitDuration of 2 and
                        // pageNumber 2, saving stays off even if the saved revisitStatus differs.
                        mgrViewModel.enabled = !(mgrViewModel.checkInsBean != null && mgrViewModel.checkInsBean?.revisitDuration == mgrViewModel.pageNumber)
                }
                updateSaveButton()
            }
        }
    }

    /* endregion */


    /* region SaveButton Result Helpers  */
    fun updateSaveButton() {
        // While the status is unchanged (enabled false), save follows whether the comment differs from the
        // saved one. A changed status always allows it.
        val saveEnabled = if(!mgrViewModel.enabled){
            // done is true when the typed text differs from the saved topicComment, and it is
            // reset to false after a successful save.
            mgrViewModel.done
        }else{
            true
        }
        // Writing loadingState runs the observer in setupManagerComment.
        mgrViewModel.loadingState.value = saveEnabled
    }

    /* endregion */


    override fun onResume() {
        super.onResume()
        // On tablets inside SPCActivity the bottom navigation is hidden while this screen is in
        // front. onDestroy shows it again only if onBottomNavigation is set.
        if (activity is SPCActivity && AppshellConfiguration.instance.isTablet()) {
            (activity as SPCActivity).hideBottomNav()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early when BaseFragment's viewDestroyed flag is set, so no views are touched.
        if (viewDestroyed) return
        ThemeUtil.applyTextPrimary(binding.commentTitle)
        binding.expandIcon.imageTintList = ThemeUtil.primaryTint
    }

    /**
     * Order matters here: view models first, then the decoded beans, then showCheckInDetail, which
     * reads both.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (viewDestroyed) return

        // The shared view model scope depends on twoPane, which onCreate reads from the arguments.
        if (twoPane) {
            checkInsViewModel = SabaViewModelProviders.getViewModel(requireParentFragment(), viewModelFactory, CheckInsViewModel3::class.java)
        } else {
            // Outside two-pane mode a target fragment is required, because the !! throws without
            // one.
            checkInsViewModel = SabaViewModelProviders.getViewModel(targetFragment!!, viewModelFactory, CheckInsViewModel3::class.java)
        }
        mgrViewModel = SabaViewModelProviders.getViewModel(this, viewModelFactory, CheckInsViewModel::class.java)

        arguments?.let {
            // Without the managerAccess argument getBoolean gives false, and the comment sheet
            // stays hidden.
            mgrViewModel.isEditable = it.getBoolean("managerAccess")
            try {
                val moshi = MoshiProvider.moshi
                // The "USER_ID" argument holds the CheckInsBean JSON. A missing value becomes an
                // empty string.
                val reader = JsonReader.of(Buffer().writeUtf8(it.getString("USER_ID") ?: ""))
                val userId: CheckInsBean? = try {
                    val type = object : TypeToken<CheckInsBean>() {}.type
                    val adapter: JsonAdapter<CheckInsBean> = if (type is ParameterizedType) {
                        if (type.actualTypeArguments.size == 1) {
                            var type1 = type.actualTypeArguments.first()
                            if (type1 is WildcardType) {
                                type1 = type1.upperBounds.first()
                            }
                            moshi.adapter(Types.newParameterizedType(CheckInsBean::class.java, type1))
                        } else {
                            var type1 = type.actualTypeArguments[0]
                            var type2 = type.actualTypeArguments[1]
                            if (type1 is WildcardType) {
                                type1 = type1.upperBounds.first()
                            }
                            if (type2 is WildcardType) {
                                type2 = type2.upperBounds.first()
                            }
                            moshi.adapter(Types.newParameterizedType(CheckInsBean::class.java, type1, type2))
                        }
                    } else {
                        moshi.adapter(CheckInsBean::class.java)
                    }
                    // A JSON null turns into a JsonDataException, so a null bean and a parse
                    // failure both leave checkInsBean null.
                    adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
                } catch (e: JsonDataException) {
                    e.printStackTrace()
                    null
                } catch (_: Exception) {
                    null
                }
                // A null bean here sends showCheckInDetail to the unknown-topic snackbar, because
                // topicType reads as null.
                mgrViewModel.checkInsBean = userId
            } catch (_: Exception) {
            }
            try {
                val moshi = MoshiProvider.moshi
                val reader = JsonReader.of(Buffer().writeUtf8(it.getString("CheckInConversationBean") ?: ""))
                val userId: CheckInConversationBean? = try {
                    val type = object : TypeToken<CheckInConversationBean>() {}.type
                    val adapter: JsonAdapter<CheckInConversationBean> = if (type is ParameterizedType) {
                        if (type.actualTypeArguments.size == 1) {
                            var type1 = type.actualTypeArguments.first()
                            if (type1 is WildcardType) {
                                type1 = type1.upperBounds.first()
                            }
                            moshi.adapter(Types.newParameterizedType(CheckInConversationBean::class.java, type1))
                        } else {
                            var type1 = type.actualTypeArguments[0]
                            var type2 = type.actualTypeArguments[1]
                            if (type1 is WildcardType) {
                                type1 = type1.upperBounds.first()
                            }
                            if (type2 is WildcardType) {
                                type2 = type2.upperBounds.first()
                            }
                            moshi.adapter(Types.newParameterizedType(CheckInConversationBean::class.java, type1, type2))
                        }
                    } else {
                        moshi.adapter(CheckInConversationBean::class.java)
                    }
                    adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
                } catch (e: JsonDataException) {
                    e.printStackTrace()
                    null
                } catch (_: Exception) {
                    null
                }
                // When decoding fails, the !! throws, the outer catch swallows it, and the view
                // model keeps whatever conversation bean it already held.
                mgrViewModel.checkInConversationBean = userId!!
            } catch (_: Exception) {
            }
        }
        showCheckInDetail()
    }

    /**
     * Result codes 4 and 3 flush the activity's pending fragment transactions in single-pane mode
     * before the result is passed on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            4 -> {
                if (!twoPane) {
                    val fragmentManager = activity!!.supportFragmentManager
                    FragmentUtils.executePendingTransactions(fragmentManager)
                }
            }
            3 -> {
                if (!twoPane) {
                    val fragmentManager = activity!!.supportFragmentManager
                    FragmentUtils.executePendingTransactions(fragmentManager)
                }
            }
        }
        // Results are forwarded to the parent fragment in two-pane mode and to the target fragment otherwise, before super runs.
        if (twoPane) {
            parentFragment?.onActivityResult(requestCode, resultCode, data)
        } else {
            targetFragment?.onActivityResult(requestCode, resultCode, data)
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Runs on back press. Each branch that returns false stops the back handling at that point,
     * and the checks run in order: unsaved changes, pending load, then child screens.
     */
    override fun shouldHandleBack(): Boolean {
        AppshellConfiguration.instance.hideKeyboardFromFocus(activity)
        // loadingState true means save is currently allowed, so there are unsaved changes.
        // Confirming clears it before calling onBackPressed again, so the repeated call passes
        // this check.
        if (mgrViewModel.loadingState.value == true) {
            val alertDialog = AlertDialog.Builder(requireContext()).setMessage(getString(R.string.exit_without_saving_alert_msg)).setTitle(AppContext.getResources()
                .getString(R.string.header_discard))
                .setPositiveButton(AppContext.getResources().getString(R.string.action_ok_caps)) { di, _ ->
                    di.dismiss()
                    mgrViewModel.loadingState.value = false
                    activity?.onBackPressed()
                }.setNegativeButton(AppContext.getResources().getString(R.string.cancel)) { dialog, _ ->
                    dialog.dismiss()
                }.show()
            ThemeUtil.styleAlertDialog(alertDialog)
            return false
        }
        // While a check-in load is not finished, back shows the saving progress and waits. If the
        // last load failed, loadTrigger is fired again.
        if(mgrViewModel.isEditable){
            if(mgrViewModel.checkInConversationBean.checkInConversationStatus == 200) {
                if (!mgrViewModel.isLoading) {
                    baseActivity.showProgress(getString(R.string.saving))
                    if (mgrViewModel.checkInsResult.value?.state == Status.ERROR)
                        mgrViewModel.loadTrigger.value = true
                    return false
                }
            }
        }

        // Back press handling depends on which child screen is in the content frame.
        val currentFragment = FragmentUtils.findFragment(childFragmentManager, R.id.checkIn_content_frame)
        if (currentFragment is androidx.fragment.app.DialogFragment) {
            FragmentUtils.executePendingTransactions(childFragmentManager)
            return false
        } else if (currentFragment is TaskDetailFragment || currentFragment is AssessmentHistoryFragment) {
            // In two-pane mode these child screens let back handling continue with true. In
            // single-pane mode pending child transactions are flushed instead.
            return if (twoPane) true else {
                FragmentUtils.executePendingTransactions(childFragmentManager)
                false
            }
        }
        return super.shouldHandleBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both arguments default to false when missing, so a fragment created without newInstance
        // runs single-pane.
        setHasOptionsMenu(true)

        arguments?.let {
            twoPane = it.getBoolean("IS_TWO_PANE")
            onBottomNavigation = it.getBoolean("isOnBottomNavigation")
        }

        if (AppshellConfiguration.instance.isTablet()) {
            // On tablets the window resizes for the keyboard while this screen is shown. onDestroy sets
            // ADJUST_PAN when it runs.
            baseActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is kept across view recreation, so the same root and listeners are reused
        // when the view is rebuilt.
        if (!::binding.isInitialized)
            binding = FilterSheetBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroy() {
        super.onDestroy()
        if(AppshellConfiguration.instance.isTablet()){
            // Casts the activity to SPCActivity when onBottomNavigation is set, so on tablets that
            // flag assumes this host.
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            if(onBottomNavigation){
                (activity as SPCActivity).showBottomNavigation()
            }
        }
    }

    /**
     * goalId must be non-null, because the !! throws otherwise. Each show*Detail method replaces
     * the content frame in childFragmentManager and passes the conversationId.
     */
    private fun showGoalDetail(goalId: String?, checkInBean: CheckInsBean?) {
        val response = GoalDetailFragment.newInstance(true, goalId!!, checkInBean?.topicId,checkInBean?.generateQuestions ?: false,mgrViewModel.checkInConversationBean.conversationId)
        FragmentUtils.replaceFragment(R.id.checkIn_content_frame, childFragmentManager, response)
    }

    private fun showImpressionDetail(impressionId: String?, checkInBean: CheckInsBean?) {
        val response = ImpressionDetailFragment.newInstance(0,false,impressionId, true,checkInBean?.topicId,checkInBean?.generateQuestions ?: false,mgrViewModel.checkInConversationBean.conversationId)
        FragmentUtils.replaceFragment(R.id.checkIn_content_frame, childFragmentManager, response)
    }

    /**
     * Show note detail fragment
     *
     * @param checkInNoteBean
     */
    private fun showNoteDetail(checkInNoteBean: CheckInNoteBean, checkInBean: CheckInsBean?) {
        // The note bean is passed as its toString() text. canDelete is read from
        // mgrViewModel.checkInsBean with !!, and userId from the shared view model.
        val fragment = NoteDetailFragment.createInstance(checkInNoteBean.toString(),
            !AppshellConfiguration.instance.isTablet(), mgrViewModel.checkInsBean!!.canDelete,checkInsViewModel.userId.value!! as String,true,checkInBean?.topicId, checkInBean?.generateQuestions ?: false,mgrViewModel.checkInConversationBean.conversationId)
        FragmentUtils.replaceFragment(R.id.checkIn_content_frame, childFragmentManager, fragment)
    }

    /**
     * Show skill detail fragment
     *
     * @param checkInBean
     */
    private fun showSkillDetail(checkInBean: CheckInsBean) {
        // Requires checkInSkillBean to be present. showCheckInDetail checks that before calling.
        val response = SkillDetailFragment.create(
            checkInsViewModel.userId.value!! as String,
            checkInBean.checkInSkillBean!!.skillID,
            !AppshellConfiguration.instance.isTablet(),
            true,checkInBean.topicId, checkInBean.generateQuestions,mgrViewModel.checkInConversationBean.conversationId)
        FragmentUtils.replaceFragment(R.id.checkIn_content_frame, childFragmentManager, response)
    }

    private fun showTaskDetail(checkInTaskBean: CheckInTaskBean, checkInBean: CheckInsBean?) {
        val goalDetailFragment = CheckInTaskDetailFragment.factory.newInstance(
            !AppshellConfiguration.instance.isTablet(),
            checkInsViewModel.userId.value!! as String, checkInTaskBean.taskId,
            checkInTaskBean.siloId,true,checkInBean?.topicId, checkInBean?.generateQuestions ?: false,mgrViewModel.checkInConversationBean.conversationId)
        FragmentUtils.replaceFragment(R.id.checkIn_content_frame, childFragmentManager, goalDetailFragment)
    }

    /**
     * Tracks the comment save. Success makes the saved values the new baseline, so the later
     * comparisons in observeStatus and the text watcher are made against what was just saved.
     */
    private fun observeSave() {
        mgrViewModel.refreshResults.observe(viewLifecycleOwner) {
            it?.let { onSaveResultHolder ->
                when (onSaveResultHolder.state) {
                    Status.LOADING -> {
                        baseActivity.showProgress(getString(R.string.saving))
                    }
                    Status.SUCCESS -> {
                        // Clearing enabled, done and loadingState together disables save until the
                        // next change, which also stops shouldHandleBack from asking about
                        // discarding.
                        mgrViewModel.enabled = false
                        mgrViewModel.done = false
                        mgrViewModel.loadingState.value = false
                        binding.expandIcon.visibility = View.VISIBLE
                        binding.commentScrollView.background =null
                        if(!mgrViewModel.done)
                            binding.edtCheckInMgrComment.hint = getString(R.string.enter_text_to_comment)
                        binding.edtCheckInMgrComment.isCursorVisible = false
                        // A null pageSize is stored as status 200.
                        mgrViewModel.checkInsBean = mgrViewModel.checkInsBean?.copy(revisitStatus =mgrViewModel.pageSize.value ?: 200,revisitDuration = mgrViewModel.pageNumber,topicComment = mgrViewModel.reason)
                        sendResultToParent()
                        baseActivity.dismissProgress()
                    }
                    Status.ERROR -> {
                        baseActivity.dismissProgress()
                        // Clears the pending comment after a failed save, and the text field keeps
                        // its content.
                        mgrViewModel.reason = null
                        baseActivity.showInfoSnackbar(0, getString(R.string.error_msg_for_server_generic), null)
                    }
                }
            }
        }
    }

    /**
     * Sends the bean as its toString() text under "CheckInsBean", with request and result code 7.
     * The parent fragment gets it in two-pane mode and the target fragment otherwise.
     */
    private fun sendResultToParent() {
        val bundle = Intent()
        bundle.putExtra("CheckInsBean", mgrViewModel.checkInsBean.toString())
        if (twoPane) {
            parentFragment?.onActivityResult(7, 7,bundle)
        } else {
            targetFragment?.onActivityResult(7, 7,bundle)
        }
    }

    private fun bindListeners() {
        // Saves only while loadingState is true, so taps are ignored even if the button's enabled
        // state and loadingState disagree.
        binding.saveButton.setOnClickListener {
            if (mgrViewModel.loadingState.value == true) {
                mgrViewModel.saveComment()
                AppshellConfiguration.instance.hideKeyboardFromFocus(activity)
            }
        }
        binding.edtCheckInMgrComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                mgrViewModel.reason = s.toString()
                // Example: with a saved comment "ok", typing "ok" gives done false, and typing
                // "okay" gives true. updateSaveButton then republishes loadingState.
                mgrViewModel.done = s.toString() != mgrViewModel.checkInsBean?.topicComment
                updateSaveButton()
            }
        })

        // Focus, a tap on the field, a tap-up on the scroll view and the expand icon each put the
        // field into editing mode: highlighted background, scroll to the bottom, cursor at the
        // end, and keyboard shown.
        binding.edtCheckInMgrComment.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.commentScrollView.background = AppContext.getResources().getDrawable(R.drawable.filter_sheet_holder, null)
                binding.commentScrollView.fullScroll(View.FOCUS_DOWN)
                binding.edtCheckInMgrComment.isCursorVisible = true
                binding.edtCheckInMgrComment.requestFocus()
                binding.edtCheckInMgrComment.hint = getString(R.string.enter_10_character_to_comment)
                binding.edtCheckInMgrComment.setSelection(binding.edtCheckInMgrComment.text.length)
                binding.expandIcon.visibility = View.GONE
                AppshellConfiguration.instance.showKeyboard(activity)
            }
        }
        binding.edtCheckInMgrComment.setOnClickListener {
            binding.edtCheckInMgrComment.requestFocus()
            binding.commentScrollView.background = AppContext.getResources().getDrawable(R.drawable.filter_sheet_holder, null)
            binding.commentScrollView.fullScroll(View.FOCUS_DOWN)
            binding.edtCheckInMgrComment.isCursorVisible = true
            binding.edtCheckInMgrComment.requestFocus()
            binding.edtCheckInMgrComment.hint = getString(R.string.enter_10_character_to_comment)
            binding.edtCheckInMgrComment.setSelection(binding.edtCheckInMgrComment.text.length)
            binding.expandIcon.visibility = View.GONE
            AppshellConfiguration.instance.showKeyboard(activity)
        }

        binding.commentScrollView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                binding.edtCheckInMgrComment.requestFocus()
                binding.commentScrollView.background = AppContext.getResources().getDrawable(R.drawable.filter_sheet_holder, null)
                binding.commentScrollView.fullScroll(View.FOCUS_DOWN)
                binding.edtCheckInMgrComment.isCursorVisible = true
                binding.edtCheckInMgrComment.requestFocus()
                binding.edtCheckInMgrComment.hint = getString(R.string.enter_10_character_to_comment)
                binding.edtCheckInMgrComment.setSelection(binding.edtCheckInMgrComment.text.length)
                binding.expandIcon.visibility = View.GONE
                AppshellConfiguration.instance.showKeyboard(activity)
                return@setOnTouchListener true
            }
            false
        }

        binding.expandIcon.setOnClickListener {
            binding.commentScrollView.background = AppContext.getResources().getDrawable(R.drawable.filter_sheet_holder, null)
            binding.commentScrollView.fullScroll(View.FOCUS_DOWN)
            binding.edtCheckInMgrComment.isCursorVisible = true
            binding.edtCheckInMgrComment.requestFocus()
            binding.edtCheckInMgrComment.hint = getString(R.string.enter_10_character_to_comment)
            binding.edtCheckInMgrComment.setSelection(binding.edtCheckInMgrComment.text.length)
            binding.expandIcon.visibility = View.GONE
            AppshellConfiguration.instance.showKeyboard(activity)
            // Unlike the other entry points, the expand icon also expands the sheet.
            val behavior = BottomSheetBehavior.from(binding.commentBottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // The status buttons only write pageSize, and the observeStatus observer updates the radio
        // states and the save button.
        binding.statusOptionFirst.setOnClickListener { mgrViewModel.pageSize.value = 100 }
        binding.statusOptionFirst.backgroundTintList = ThemeUtil.checkedTint
        binding.statusOptionFirst.setTextColor(ThemeUtil.checkedTint)

        binding.statusOptionSecond.setOnClickListener { mgrViewModel.pageSize.value = 200 }
        binding.statusOptionSecond.backgroundTintList = ThemeUtil.checkedTint
        binding.statusOptionSecond.setTextColor(ThemeUtil.checkedTint)

        // The option is checked at once. The dialog's buttons then write pageSize, and the
        // observer either restores the previous checks or confirms revisit later.
        binding.revisitLaterOption.setOnClickListener {
            binding.revisitLaterOption.isChecked = true
            showRevisitDialog()
        }
        binding.revisitLaterOption.backgroundTintList = ThemeUtil.checkedTint
        binding.revisitLaterOption.setTextColor(ThemeUtil.checkedTint)
    }
    /* endregion */
}
