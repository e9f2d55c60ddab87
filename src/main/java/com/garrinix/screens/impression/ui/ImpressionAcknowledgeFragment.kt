/*
 * Lets the user type a comment acknowledging one impression, sends it through
 * ImpressionAckViewModel, reports the outcome and leaves the screen. create packs the impression
 * id, person details and notification flag into arguments, and onActivityCreated reads them after
 * onCreateView has inflated the binding. Submission comes from the trailing icon or, on tablet,
 * the submit menu item, and both go through submitAcknowledgement. The result LiveData then drives
 * the progress dialog, the snackbars and back navigation, and a success writes the impression id
 * into the activity-scoped PersonViewModel. Phone and tablet differ: phone shows a sized panel
 * with a footer, while tablet uses the options menu and restores the saved toolbar title in
 * onDestroy.
 */
package com.garrinix.screens.impression.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.binding2.ExamHeaderBinding2
import app.core.SabaViewModelProviders
import app.async.Result
import di.factory.ImpressionAckViewModel
import app.impressions.PersonViewModel
import app.tracking.ScreenContract
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.ThemeUtil

class ImpressionAcknowledgeFragment : BaseFragment(), ScreenContract {

    /**
     * Not assigned here, so it must be set before onActivityCreated, which passes it to both view
     * model lookups; reading it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelProviderFactory: ViewModelProvider.Factory
    private lateinit var binding: ExamHeaderBinding2
    private lateinit var impressionAcknowledgeVM: ImpressionAckViewModel
    /**
     * Scoped to the activity, so the search values written on success outlive this fragment and
     * reach any other screen that fetches the same model from the activity.
     */
    private lateinit var sharedImpressionViewModel: PersonViewModel

    private lateinit var impressionId: String
    /**
     * Only assigned in submitAcknowledgement; it holds the raw, untrimmed text of the latest
     * attempt.
     */
    private lateinit var comments: String
    private var isFromNotification = false
    /**
     * Captured only on tablet in onCreate; it stays null on phone, so onDestroy restores nothing
     * there.
     */
    private var title: String? = null

    companion object {

        /**
         * The argument keys must match those read in onActivityCreated, or the values arrive as
         * null and the empty-string fallbacks apply.
         */
        fun create(
            impressionId: String,
            personName: String,
            personImageUrl: String,
            isFromNotification: Boolean
        ): ImpressionAcknowledgeFragment {
            val fragment = ImpressionAcknowledgeFragment()
            val args = Bundle()
            args.putString("IMPRESSION_ID", impressionId)
            args.putString("PERSON_NAME", personName)
            args.putString("PERSON_IMAGE_URL", personImageUrl)
            args.putBoolean("is_from_notification", isFromNotification)
            fragment.arguments = args
            return fragment
        }
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun onCancelClick(view: View) {
        activity?.onBackPressed()
    }

    private fun onSubmitClick(view: View) {
        submitAcknowledgement()
    }

    /**
     * Loading shows the progress dialog, and Error and Success both dismiss it before leaving the
     * screen. On success, back navigation runs before the shared search values are set, which
     * still works because the model belongs to the activity.
     */
    private fun onAcknowledgeStateChanged(result: Result<Any?>) {
        when (result) {
            is Result.Loading -> mBaseActivity.showProgress(AppContext.getInstance()
                .getString(R.string.saving_info))
            is Result.Error -> {
                mBaseActivity.dismissProgress()
                mBaseActivity.showInfoSnackbar(
                    0, AppContext.getInstance().getString(R.string.acknowledge_failure),
                    null
                )
                activity?.onBackPressed()
            }
            is Result.Success -> {
                mBaseActivity.dismissProgress()
                mBaseActivity.showSnackbar(0, AppContext.getInstance().getString(R.string.acknowledge_success), null)
                activity?.onBackPressed()
                // Setting the search text to the impression id and enabling search tells observers
                // of the shared model to look up the impression just acknowledged.
                sharedImpressionViewModel.searchText.value = impressionId
                sharedImpressionViewModel.searchEnabled.value = true
            }
        }
    }

    /**
     * The emptiness check trims, but the untrimmed text is sent: "  ok " passes and is sent with
     * its spaces, while "   " shows the missing-comments message. In that case the keyboard is
     * hidden first.
     */
    private fun submitAcknowledgement() {
        comments = binding.inputField.text.toString()
        if (comments.trim().isNotEmpty()) {
            impressionAcknowledgeVM.acknowledge(impressionId, comments)
        } else {
            AppshellConfiguration.getInstance().hideKeyboardFromFocus(mBaseActivity)
            mBaseActivity.showInfoSnackbar(
                0, AppContext.getInstance()
                    .getString(R.string.comments_missing), null
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the submit item acts here; the call still falls through to super, whose return
        // value is what the caller gets.
        if (item.itemId == R.id.submit) {
            submitAcknowledgement()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard that onActivityCreated opened, so it does not stay up after this
        // screen loses focus.
        AppshellConfiguration.getInstance().hideKeyboardFromFocus(mBaseActivity)
    }

    override fun onResume() {
        super.onResume()
        if (AppshellConfiguration.getInstance().isTablet) {
            showSnackbarMessage(AppContext.getInstance().getString(R.string.details), true)
        }
    }

    /**
     * Needs the binding from onCreateView and viewModelProviderFactory to be set before it runs.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
         var personName = "" // initializing as empty
         var personImageUrl = "" // initializing as empty
        if (arguments != null) {
            // The impression id is required: if the key is absent, !! throws a
            // NullPointerException. The name and image URL fall back to empty strings.
            impressionId = requireArguments().getString("IMPRESSION_ID")!!
            isFromNotification = requireArguments().getBoolean("is_from_notification")
            personName = requireArguments().getString("PERSON_NAME") ?: ""
            personImageUrl = requireArguments().getString("PERSON_IMAGE_URL") ?: ""
        }

        impressionAcknowledgeVM = SabaViewModelProviders.getViewModel(
            this,
            viewModelProviderFactory,
            ImpressionAckViewModel::class.java
        )


        sharedImpressionViewModel = SabaViewModelProviders.getActivityViewModel(
            mBaseActivity,
            viewModelProviderFactory,
            PersonViewModel::class.java
        )



        if (!AppshellConfiguration.getInstance().isTablet) {
            val width: Int
            // On a 1200-pixel-wide screen the panel is 600 wide for androidXLarge and 720
            // otherwise. Its height is 0.9 of the screen, so 2000 gives 1800.
            width = if (AppshellConfiguration.getInstance().screenSizeClass == "androidXLarge") {
                (mBaseActivity.screenWidth * 0.5).toInt()
            } else {
                (mBaseActivity.screenWidth * 0.6).toInt()
            }
            binding.footerLayout.visibility = View.VISIBLE
            val params = LinearLayout.LayoutParams(width, (mBaseActivity.screenHeight * 0.9).toInt())
            params.setMargins(10, 10, 10, 10)
            binding.headerLayout.layoutParams = params
            binding.headerLayout.background = ContextCompat.getDrawable(mBaseActivity, R.drawable.drawable_slide_from_right)
            if (isFromNotification) {
                // The back arrow replaces the icon only when opened from a notification; either
                // way, tapping the icon calls onBackClick.
                binding.leadingIcon.setImageResource(R.drawable.ic_arrow_back)
            }
            binding.leadingIcon.drawable.setTint(ThemeUtil.primaryColor)
            binding.leadingIcon.setOnClickListener { view -> onBackClick(view) }

            if (isFromNotification) {
                binding.contentLayout.setBackgroundColor(Color.TRANSPARENT) // 0 is fully transparent
            } else {
                binding.contentLayout.setBackgroundColor(
                    AppContext.getInstance().getColor(R.color.colorWindowBackground3)
                )
            }

            // Tapping the content area backs out the same way as cancel, so no acknowledgement is
            // sent.
            binding.contentLayout.setOnClickListener { view -> onCancelClick(view) }
        } else {
            binding.footerLayout.visibility = View.GONE
        }
        // Focuses the input and opens the keyboard on entry; onPause hides it again.
        binding.inputField.requestFocus()
        ThemeUtil.applyEditTextTint(binding.inputField)
        AppshellConfiguration.getInstance().showKeyboard(mBaseActivity)
        binding.valueText.text = personName
        binding.trailingIcon.setOnClickListener { view -> onSubmitClick(view) }
        binding.trailingIcon.drawable.setTint(ThemeUtil.primaryColor)
        AppshellConfiguration.getInstance().loadImageWithPlaceholder(
            binding.avatarView, personImageUrl,
            R.drawable.ic_placeholder_profile
        )
        // Observes with the fragment as lifecycle owner, not its view lifecycle.
        // A null value (nothing posted yet) changes nothing on screen.
        impressionAcknowledgeVM.result.observe(this) { result: Result<Any?>? ->
            result?.let { onAcknowledgeStateChanged(it) }
        }
        // On tablet the details message is also shown again in onResume, so it comes back after
        // each resume.
        if (AppshellConfiguration.getInstance().isTablet) {
            showSnackbarMessage(
                AppContext.getInstance().getString(R.string.details),
                true
            )

            // The bottom navigation is hidden only when the host is an SPCActivity; other hosts
            // are left alone.
            if(activity is SPCActivity) {
                (activity as SPCActivity).hideBottomNav()
            }
        }

    }

    /**
     * Both branches cast mBaseActivity to SPCActivity, so any other host throws ClassCastException
     * here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AppshellConfiguration.getInstance().isTablet) {
            setHasOptionsMenu(true)
            // Saves the current toolbar title so onDestroy can show it again once this screen
            // goes.
            title = (mBaseActivity as SPCActivity).binding?.titleView?.text as String?
        } else { // mobile mode
            val cw = (mBaseActivity as SPCActivity).binding
            cw?.fragmentContainer?.visibility = View.VISIBLE
        }
    }

    /**
     * On tablet it hides an existing back item, if the menu has one, and adds the submit item that
     * onOptionsItemSelected handles.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (AppshellConfiguration.getInstance().isTablet) {
            val titleView = menu.findItem(R.id.back)
            titleView?.isVisible = false
            inflater.inflate(R.menu.ack_form_menu, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ExamHeaderBinding2.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroy() {
        super.onDestroy()
        // Reverses onCreate. On tablet the saved title is restored; on phone the activity
        // container is hidden again, except when the screen was opened from a notification.
        if (AppshellConfiguration.getInstance().isTablet) {
            if (title != null) {
                showInfoMessage(title!!)
            }
        }

        if (!AppshellConfiguration.getInstance().isTablet) {
            if (!isFromNotification) {
                val cw = (mBaseActivity as SPCActivity).binding
                cw?.fragmentContainer?.visibility = View.GONE
            }
        }
    }
}
