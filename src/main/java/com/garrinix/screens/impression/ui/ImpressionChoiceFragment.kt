/*
 * Shows a two-option radio screen that reads and writes an impression's visibility in a
 * PostImpressionViewModel shared with the target fragment. onCreateView inflates and tints the
 * buttons. onActivityCreated then finds the shared view model, preselects the option matching the
 * current visibility and only afterwards attaches the change listener. On tablets it saves the
 * activity's current title, shows a visibility snackbar, and shows the saved title again in
 * onResume. On other devices setupViews sizes the content as a rounded card with a back icon.
 */
package com.garrinix.screens.impression.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.binding2.RadioGroupBinding
import app.core.SabaViewModelProviders
import app.impressions.PostImpressionViewModel
import app.tracking.ScreenContract
import com.garrinix.spc.R
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.ThemeUtil
import javax.inject.Inject

class ImpressionChoiceFragment : BaseFragment(), ScreenContract {


    private lateinit var binding: RadioGroupBinding
    /**
     * Set only on tablets in onActivityCreated and read only on tablets in onResume, so the same
     * isTablet check must guard both or the lateinit read throws.
     */
    private lateinit var previousScreenTopBarTitle: String
    /**
     * Stays null when there is no target fragment, and then every visibility read and write below
     * does nothing.
     */
    private var viewModel: PostImpressionViewModel? = null

    @Inject
    lateinit var viewModelProviderFactory: ViewModelProvider.Factory
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RadioGroupBinding.inflate(inflater, container, false)
        binding.firstOption.buttonTintList = ThemeUtil.primaryTint
        binding.secondOption.buttonTintList = ThemeUtil.primaryTint
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (AppshellConfiguration.getInstance().isTablet()){
            previousScreenTopBarTitle = (baseActivity as SPCActivity).binding?.titleView?.text.toString()
            showSnackbarMessage(AppContext.getContext().getString(R.string.visibility), true)
        }

        if (targetFragment != null) {
            // Scoping the view model to the target fragment gives this screen and the target the
            // same instance, so a choice made here is visible there after going back.
            viewModel = SabaViewModelProviders.getViewModel(
                targetFragment as BaseFragment,
                viewModelProviderFactory,
                PostImpressionViewModel::class.java
            )
        }
        // With no view model both sides of the comparison below are null and equal, so the first
        // option is checked by default.
        val visibility = viewModel?.visibility?.value
        // set default value
        if (visibility == viewModel?.privateVisibility)
            (binding.firstOption).isChecked = true
        else (binding.secondOption).isChecked = true
        // Attached after the default is checked, so preselecting does not write the visibility
        // back through onOptionChecked.
        binding.optionGroup.setOnCheckedChangeListener { rg, i -> onOptionChecked(rg, i) }
        if (!AppshellConfiguration.getInstance().isTablet()) setupViews()
    }

    private fun setupViews() {
        binding.iconImage.drawable.setTint(ThemeUtil.primaryColor)
        binding.iconImage.setOnClickListener { view: View -> onBackClicked(view) }
        // For example, on a 1000 px wide screen this is 500 px for androidXLarge and 600 px
        // otherwise. The height is always 90% of the screen height.
        val widthFactorValue = if(AppshellConfiguration.getInstance().getScreenSizeClass() == "androidXLarge")
            0.5 else 0.6
        val layoutParams = LinearLayout.LayoutParams(
            (baseActivity.getScreenWidth() * widthFactorValue).toInt(),
            (baseActivity.getScreenHeight() * 0.9).toInt()
        )
        layoutParams.setMargins(10, 10, 10, 10)
        binding.firstLayout.layoutParams = layoutParams
        // Tablets skip this sizing and the rounded background entirely.
        binding.firstLayout.background = ContextCompat.getDrawable(baseActivity, R.drawable.bottom_sheet_rounded_corners)
    }

    private fun onBackClicked(view: View?) {
        activity?.onBackPressed()
    }

    /**
     * Called with the id of the newly checked button and looks that button up inside the group.
     */
    private fun onOptionChecked(rg: RadioGroup, index: Int) {
        val rb = rg.findViewById<RadioButton>(index)
        if (rb?.isChecked!!) {
            val idx = rg.indexOfChild(rb)
            // The button's position among the group's children, not its id, picks the value.
            // Position 0 writes publicVisibility, position 1 writes privateVisibility, and any
            // other position changes nothing.
            when (idx) {
                0 -> viewModel?.visibility?.value = viewModel?.publicVisibility
                1 -> viewModel?.visibility?.value = viewModel?.privateVisibility
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Pauses the target fragment directly while this screen is shown.
        targetFragment?.onPause()
        if (AppshellConfiguration.getInstance().isTablet()){
            // Shows the title that was saved in onActivityCreated.
            showSnackbarMessage(previousScreenTopBarTitle, true)
        }
    }

}
