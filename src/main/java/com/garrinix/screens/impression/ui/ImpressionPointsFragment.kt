/*
 * Shows a form where the user enters how many reward points to give, limited by a balance read
 * from SecurePrefs. Each edit passes through a TextWatcher that corrects bad values and stores the
 * accepted number in enteredPoints. confirmPoints writes that number into badgeIndex on a
 * PostImpressionViewModel scoped to the target fragment and then navigates back. The same
 * badgeIndex LiveData is observed to prefill the field, so any value written there comes back
 * through the watcher. On tablets the current top bar text is saved when the form opens and passed
 * back to showSnackbarMessage in onDestroy; on phones the form is sized as a modal instead.
 */
package com.garrinix.screens.impression.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.garrinix.R
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.SecurePrefs
import com.garrinix.util.ThemeUtil
import app.tracking.ScreenContract
import app.binding2.FormDialogBinding
import app.impressions.PostImpressionViewModel
import javax.inject.Inject
import app.core.SabaViewModelProviders

/**
 * A class for providing a dialog where the user can enter points to give to the recipient
 */
class ImpressionPointsFragment : BaseFragment(), ScreenContract {

    private lateinit var binding: FormDialogBinding
    private var viewModel: PostImpressionViewModel? = null
    /**
     * Set once from SecurePrefs in onActivityCreated and used by the watcher as the upper bound
     * for entered values.
     */
    private var availablePoints = 0
    /**
     * Holds the last value the watcher accepted; 0 means the field is empty or holds nothing
     * valid, which confirmPoints treats as no allocation.
     */
    private var enteredPoints = 0

    private lateinit var previousScreenTopBarTitle : String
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
        binding = FormDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if(AppshellConfiguration.getInstance().isTablet){
            val activity = baseActivity as SPCActivity
            val binding = activity.binding
            // Saved so onDestroy can restore it. It is assigned only on tablets, matching the only place
            // it is read.
            previousScreenTopBarTitle =binding?.titleView?.text.toString()
            showSnackbarMessage(AppContext.getContext().getString(R.string.title_main_you_may_divide_points),true)
        }
        //Setup view model
        if (targetFragment != null) {
            // Scoped to targetFragment so the parent sees badgeIndex. If targetFragment is null, viewModel
            // stays null and every ?. call below does nothing.
            viewModel =
                SabaViewModelProviders.getViewModel(targetFragment as BaseFragment, viewModelProviderFactory,
                    PostImpressionViewModel::class.java
                )
        }

        if(!AppshellConfiguration.getInstance().isTablet){
            styleLayout()
        }
        ThemeUtil.applyAccentTextStyle(binding.buttonSubmit)
        ThemeUtil.applyEditTextTint(binding.edittingPadLearner)

        //Set text for points the user has available
        val rewardPoints = SecurePrefs.getInstance().getInt("availableRewardPoints")
        availablePoints = rewardPoints
        // With a zero balance, input is disabled, submit is hidden and textView215 is shown; any
        // nonzero balance, including a negative one, takes the else branch.
        if(rewardPoints == 0){
            binding.edittingPadLearner.isEnabled = false
            binding.buttonSubmit.visibility = View.GONE
            binding.textView215.visibility = View.VISIBLE
        } else{
            binding.edittingPadLearner.isEnabled = true
            binding.buttonSubmit.visibility = View.VISIBLE
            binding.textView215.visibility = View.GONE
        }
        ThemeUtil.applyAccentTextStyle(binding.buttonSubmit)

        // The %%POINTS%% placeholder is replaced with the full balance, for example 250, before
        // anything is typed.
        binding.textView212.text = AppContext.getContext().getString(R.string.label_points_available).replace("%%POINTS%%", availablePoints.toString())
        //Setup view actions
        binding.edittingPadLearner.setOnEditorActionListener { v, actionId, event ->
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                AppshellConfiguration.getInstance().hideKeyboardFromFocus(baseActivity)
                confirmPoints()
            }
            // Returning false leaves the action unconsumed, so the editor still runs its default
            // handling after confirmPoints.
            false
        }
        binding.buttonSubmit.setOnClickListener {
            confirmPoints()
        }
        binding.edittingPadLearner.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {
                val enteredText = s.length
                if (enteredText > 0) {
                    val enteredValue = (s.toString()).toInt()

                    // Keeps the cursor at the end of the text.
                    binding.edittingPadLearner.setSelection(s.length)
                    if(enteredValue < 0){
                        binding.edittingPadLearner.setText("")
                    }
                    else if (enteredValue > availablePoints) {
                        // A value above the balance loses its last digit: with 50 available,
                        // typing 123 becomes 12. This setText fires afterTextChanged again, and 12
                        // is then accepted, so the label shows 38.
                        binding.edittingPadLearner.setText((enteredValue/10).toString())
                        AppshellConfiguration.getInstance().hideKeyboardFromFocus(baseActivity)
                        baseActivity.showInfoSnackbar(0, "You cannot give more points than available.", null)
                    }
                    else if(enteredValue > 1000){
                        binding.edittingPadLearner.setText("1000")
                    }
                    else {
                        // Shows what would remain: with 300 available and 120 entered, the label
                        // reads 180.
                        binding.textView212.text = AppContext.getContext().getString(R.string.label_points_available)
                            .replace("%%POINTS%%", (availablePoints - enteredValue).toString())
                        enteredPoints = enteredValue
                    }
                } else {
                    // Clearing the field restores the full balance in the label and resets
                    // enteredPoints, so confirmPoints will warn.
                    binding.textView212.text = AppContext.getContext().getString(R.string.label_points_available).replace("%%POINTS%%", availablePoints.toString())
                    enteredPoints = 0
                }
            }
        })

        // A stored badgeIndex is written into the field, and that setText runs the watcher, which
        // updates enteredPoints and the label. A null value empties the field, which resets both.
        viewModel?.badgeIndex?.observe(viewLifecycleOwner, Observer {
            if (it != null ) {
                binding.edittingPadLearner.setText(it.toString())
            } else {
                binding.edittingPadLearner.setText("")

            }
        })
    }

    private fun confirmPoints(){
        // A zero here shows the empty-allocation warning and clears badgeIndex, which through the
        // observer also empties the field.
        if (enteredPoints == 0) {
            baseActivity.showInfoSnackbar(0, AppContext.getContext().getString(R.string.label_empty_points_allocation_wrning), null)
            viewModel?.badgeIndex?.value = null
        } else {
            baseActivity.hideSoftKeyboard()
            // The value is written only when it differs, so observers get no change notification
            // when the stored value is already the same.
            if( viewModel?.badgeIndex?.value != enteredPoints){
                viewModel?.badgeIndex?.value = enteredPoints
            }
            // Leaves the form once the points are stored in the shared view model.
            getActivity()?.onBackPressed()
        }
    }


    private fun styleLayout(){
        //Set up view styles
        binding.imageView18.drawable.setTint(ThemeUtil.primaryColor)

        binding.imageView18.setOnClickListener({
            getActivity()?.onBackPressed()
        })

        //Set the width and height of the modal
        //Height is just 90% of the total available screen
        //Width is 50% if large tablet, 60% otherwise
        var layoutWidth = 0
        // Width is half the screen on the androidXLarge class and 60% otherwise, so a 1200 px wide
        // screen gives 600 or 720. Height is always 90%, so 1900 px gives 1710.
        if(AppshellConfiguration.getInstance().screenSizeClass == "androidXLarge"){
            layoutWidth = (baseActivity.screenWidth * .5).toInt()
        }
        else {
            layoutWidth = (baseActivity.screenWidth * .6).toInt()
        }
        val layoutLP =  LinearLayout.LayoutParams(layoutWidth,
            (baseActivity.screenHeight * .90).toInt())
        layoutLP.setMargins(10,10,10,10)
        binding.clBody.layoutParams = layoutLP
        binding.clBody.background = ContextCompat.getDrawable(baseActivity,
            R.drawable.form_background)
    }

    // Notifies the parent fragment and restores the previous top bar title on tablets
    override fun onDestroy() {
        super.onDestroy()
        // Calls the target fragment's onResume directly, outside its normal lifecycle, each time
        // this fragment is destroyed.
        targetFragment?.onResume()
        if(AppshellConfiguration.getInstance().isTablet){
            showSnackbarMessage(previousScreenTopBarTitle,true)
        }
    }
}
