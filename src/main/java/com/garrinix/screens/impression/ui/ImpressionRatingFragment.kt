/*
 * Shows a bottom-sheet rating screen about a named person and writes the chosen rating into the
 * PostImpressionViewModel that is scoped to the target fragment. newInstance stores the name in
 * arguments and onCreate reads it back. onActivityCreated gets the shared view model, expands the
 * sheet, builds the title from a stored question template and wires both buttons. The rating view
 * reports choices through onRatingSelected. Either button asks the target ImpressionFormFragment
 * to post the impression and then goes back, and the reset button first sets the rating to -1.
 */
package com.garrinix.screens.impression.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.binding2.RatingDialogBinding
import app.core.SabaViewModelProviders
import app.impressions.PostImpressionViewModel
import app.tracking.ScreenContract
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.SabaRatingImpression
import com.garrinix.util.SecurePrefs
import com.garrinix.util.ThemeUtil
import javax.inject.Inject

class ImpressionRatingFragment : BaseFragment(), SabaRatingImpression.OnRatingSelectedListener, ScreenContract {

    companion object {

        fun newInstance(personName: String): ImpressionRatingFragment {
            val fragment = ImpressionRatingFragment()
            val args = Bundle()
            // The key must match the one read in onCreate.
            args.putString("PERSON_NAME", personName)

            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: RatingDialogBinding
    /**
     * Null when the fragment was created without arguments, and then the title is hidden.
     */
    private var personName: String? = null
    @Inject
    lateinit var viewModelProviderFactory: ViewModelProvider.Factory

    /**
     * Null without a target fragment, so setRating calls then have no effect.
     */
    private var viewModel: PostImpressionViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        val args = arguments
        if (args != null) {
            this.personName = args.getString("PERSON_NAME")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RatingDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (targetFragment != null) {
            viewModel = SabaViewModelProviders.getViewModel(
                targetFragment as BaseFragment,
                viewModelProviderFactory,
                PostImpressionViewModel::class.java
            )
        }
        // Forces the sheet fully open instead of leaving it collapsed or peeking.
        BottomSheetBehavior.from(binding.contentLayout).state = BottomSheetBehavior.STATE_EXPANDED
        if (!AppshellConfiguration.getInstance().isTablet()) applyLayoutParams()

        val ratingView    = binding.ratingView
        ratingView.setRatingListener(this)
        val titleView     = binding.titleView
        // The template's literal @Name@ is replaced case-sensitively, so "How was @Name@?" with
        // the name Sam becomes "How was Sam?". If either the template or the name is missing, the
        // title is hidden.
        val impressionQuestion = SecurePrefs.getInstance().getString("IMPRESSION_QUE")
        if(null != impressionQuestion && null != personName) {
            val impressionText = impressionQuestion.replace("@Name@", personName!!, false)
            titleView.text     = impressionText
        } else titleView.visibility = View.GONE

        ThemeUtil.applyPrimaryButtonStyle(binding.firstButton)
        binding.firstButton.setOnClickListener { view: View -> onBackClicked(view) }
        ThemeUtil.applyTextPrimary(binding.secondButton)
        binding.secondButton.setOnClickListener { view: View -> onResetClicked(view) }
    }

    /**
     * The target must be an ImpressionFormFragment or null for this cast to succeed. The
     * impression is posted before leaving so that it carries the rating already set.
     */
    private fun onBackClicked(view: View) {
        val leaveImpressionFragment = targetFragment as ImpressionFormFragment?
        if (leaveImpressionFragment != null) {
            leaveImpressionFragment.postImpression()
        }
        activity?.onBackPressed()
    }

    private fun onResetClicked(view: View) {
        // Writes -1 as the rating before posting, so the posted impression carries -1 instead of
        // the last chosen value.
        onRatingSelected(-1)
        val leaveImpressionFragment = targetFragment as ImpressionFormFragment?
        if (leaveImpressionFragment != null) {
            leaveImpressionFragment.postImpression()
        }
        activity?.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard whenever this screen leaves the foreground.
        baseActivity.hideSoftKeyboard()
    }

    override fun onResume() {
        super.onResume()
        if (AppshellConfiguration.getInstance().isTablet()){
            (baseActivity as SPCActivity).binding?.fragmentContainer?.visibility = View.GONE
        }
        // Pauses the target fragment directly while this screen is in the foreground.
        if(null != targetFragment) (targetFragment!!).onPause()
    }

    private fun applyLayoutParams() {
        // Uses the same sizing as the choice screen, applied to the footer: half the width for
        // androidXLarge, otherwise 60%, and 90% of the height.
        val factorValue = if(AppshellConfiguration.getInstance().getScreenSizeClass() == "androidXLarge")
            0.5 else 0.6
        val layoutParams = LinearLayout.LayoutParams(
            (baseActivity.getScreenWidth() * factorValue).toInt(),
            (baseActivity.getScreenHeight() * 0.9).toInt()
        )
        layoutParams.setMargins(10, 10, 10, 10)
        binding.footerLayout.layoutParams = layoutParams
    }

    override fun onRatingSelected(response: Int) {
        // Narrows the value to 16 bits, so small values such as 3 or -1 pass through unchanged.
        val value: Short = response.toShort()
        viewModel?.setRating(value)
    }
}
