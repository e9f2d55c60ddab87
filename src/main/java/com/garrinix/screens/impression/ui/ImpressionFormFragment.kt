/*
 * Runs the form for leaving an impression. The user picks recipients, shown as chips, writes a
 * comment with phrases inserted from a bottom sheet, may attach a badge or reward, and posts it
 * through PostImpressionViewModel. onCreate reads arguments that can preset one recipient.
 * onViewCreated gets the view model, then runs the setup methods that wire listeners and LiveData
 * observers; every one of them needs the view model first. Selected recipients live in the view
 * model's LiveData and in a plain selectedPersons list that an observer copies into. Tablet mode
 * replaces whole screens, while phone mode adds fragments over a sized panel.
 */
package com.garrinix.screens.impression.ui

import app.accessibility.announce
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import com.garrinix.analytics.AnalyticsUtil
import com.garrinix.screens.impression.data.SuggestedImpressionsBean
import com.garrinix.spc.R
import com.garrinix.spc.SPCActivity
import com.garrinix.spc.bean.BadgesBean
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.SecurePrefs
import com.garrinix.util.ThemeUtil
import java.io.File
import app.base.BaseFragment
import app.async.Result
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.impressions.PostImpressionViewModel
import app.tracking.ScreenContract
import app.binding2.LayoutBinding
import app.model2.MediaTrack as Person
import org.apache.commons.io.FilenameUtils

/**
 * Hosts the impression form and answers item clicks from the phrase-suggestion list and the
 * person-suggestion dropdown.
 */
class ImpressionFormFragment :
    BaseFragment(),
    SuggestedImpressionsAdapter.ItemClickListener,
    ScreenContract,
    PersonSuggestionAdapter.ClickHandler {

    companion object {
        /**
         * Builds the fragment from loose person fields. A null personId means no recipient is
         * preselected, because onCreate only builds searchPerson when PERSON_ID is present.
         */
        fun newInstance(
            isDirectFlow: Boolean,
            personId: String?,
            personName: String?,
            personImageUrl: String?
        ): ImpressionFormFragment {
            return ImpressionFormFragment().apply {
                arguments = Bundle().apply {
                    // These four keys must match the ones onCreate reads back.
                    putBoolean("is_direct_flow", isDirectFlow)
                    putString("PERSON_ID", personId)
                    putString("PERSON_NAME", personName)
                    putString("PERSON_IMAGE_URL", personImageUrl)
                }
            }
        }

        /**
         * Same as newInstance, but the fields come from a Person. A null person stores null for
         * all three, so the form opens with no recipient.
         */
        fun newInstanceForPerson(isDirectFlow: Boolean, person: Person?): ImpressionFormFragment {
            return ImpressionFormFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("is_direct_flow", isDirectFlow)
                    putString("PERSON_ID", person?.id)
                    putString("PERSON_NAME", person?.name)
                    putString("PERSON_IMAGE_URL", person?.imageUrl)
                }
            }
        }
    }
    /**
     * Set only in onCreateView, and only when viewDestroyed is false. Every method below assumes
     * it is already set.
     */
    private lateinit var binding: LayoutBinding
    /**
     * Must be set from outside before onViewCreated, which passes it to SabaViewModelProviders to
     * get the view model.
     */
    lateinit var viewModelProviderFactory: ViewModelProvider.Factory
    /**
     * Holds all form state: recipients, comment, badge, reward and the post result. It is assigned
     * in onViewCreated before initialize.
     */
    private lateinit var leaveImpressionViewModel: PostImpressionViewModel
    /**
     * Assigned in setupSuggestionSheet. toggleSuggestionSheet and collapseSuggestions must not run
     * before it.
     */
    private lateinit var suggestedImpressionsBottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * The three child screens are created once with the form, and that same instance is shown each
     * time the matching control is tapped.
     */
    private var personSearchFragment = ImpressionFragment()
    private val submitFragment = ImpressionPointsFragment()
    private val confirmFragment = ImpressionChoiceFragment()
    /**
     * Set to true when the phrase sheet opens. The touch and click handlers check it to decide
     * whether to collapse the sheet.
     */
    private var isSuggestionsOpen: Boolean = false
    /**
     * Read once at construction. It selects tablet behaviour: screen replacement, the title swap,
     * the soft-input mode, and skipping setupLayout.
     */
    private var isSpcMode: Boolean = AppshellConfiguration.getInstance().isTablet()
    /**
     * Set in onViewCreated only in tablet mode and read in onDestroy only in tablet mode, so this
     * lateinit is never read unset.
     */
    private lateinit var previousScreenTopBarTitle: String
    /**
     * The alpha used for the reward button and its labels while they can't be used.
     */
    private val disabledAlpha = 0.4f
    private var isDirectFlow: Boolean = false
    private var searchPerson: Person? = null
    /**
     * The phone panel width in pixels, set by setupLayout. It stays 0 in tablet mode, where
     * toggleSuggestionSheet uses the screen width instead.
     */
    private var chipWidth: Int = 0

    /**
     * Adds the chosen phrase plus a trailing space to the comment, so the next phrase or word
     * starts separately. The sheet is open at this point, so the toggle closes it.
     */
    override fun onItemSelected(position: Int, suggestedImpressionsBean: SuggestedImpressionsBean) {
        binding.searchInput.append("${suggestedImpressionsBean.suggestedImpressionText} ")
        toggleSuggestionSheet()
    }

    /**
     * Rebuilds every recipient chip from the view model's list. Expanded shows all of them.
     * Collapsed shows the first getMaxVisibleChips() and then a "+N" chip.
     */
    private fun refreshChips(isExpanded: Boolean) {
        // Old chips are removed first. getChipViews returns only Chip children, so the search
        // field stays in the container.
        getChipViews().forEach {
            binding.chipContainer.removeView(it)
        }
        val allPersons =
            mutableListOf<Person>().apply { leaveImpressionViewModel.selectedPersonsLiveData.value?.let { addAll(it) } }

        if (isExpanded) {
            allPersons.forEach { addChip(it) }
        } else {
            // A collapsed call comes only from syncChips, and only when the list is longer than
            // this limit, so the indexing stays in range. For example, 6 recipients on a phone
            // with a limit of 4 show four chips and "+2".
            val maxVisible = getMaxVisibleChips()
            for (i in 0 until maxVisible) {
                addChip(allPersons[i])
            }
            // Remaining recipients are summarized in a "+N" chip
            addChip(null, true, allPersons.size - maxVisible)
        }
    }

    /**
     * Opens or closes the phrase sheet by moving its peek height between 0 and an expanded height.
     * The current peek height decides which way it goes.
     */
    private fun toggleSuggestionSheet() {
        val suggestionListHeight = 0.6
        val suggestionListHeightForPhone = 0.4
        // Tablet mode uses 60% of the screen width, so a 1080 px screen gives 648. Phone mode uses
        // 40% of chipWidth, so 972 gives 388 after truncation.
        val expandedHeight = (if (isSpcMode) {
            (baseActivity.getScreenWidth() * suggestionListHeight).toInt()
        } else {
            chipWidth.times(suggestionListHeightForPhone).toInt()
        })
        // A peek height equal to the expanded height means the sheet is open, so this tap closes
        // it.
        if (suggestedImpressionsBottomSheetBehavior.peekHeight == expandedHeight) {
            collapseSuggestions()
            isSuggestionsOpen = false
        } else {
            // The keyboard is hidden before the sheet grows, so the two don't compete for the
            // bottom of the screen.
            AppshellConfiguration.getInstance().hideKeyboard(baseActivity)
            suggestedImpressionsBottomSheetBehavior.setPeekHeight(expandedHeight)
            isSuggestionsOpen = true
        }
    }

    private fun setupClickListeners() {
        // Makes this form the target of the person search screen so that screen can reach back to
        // it.
        personSearchFragment.setTargetFragment(this, 0)
        // The avatar, the title and the primary button all open person search. Focus is cleared
        // first so no input keeps the keyboard or its chip mode.
        binding.avatarImage.setOnClickListener {
            binding.suggestionInput.clearFocus()
            binding.searchInput.clearFocus()
            openPersonSearch()
        }
        binding.titleText.setOnClickListener {
            binding.suggestionInput.clearFocus()
            binding.searchInput.clearFocus()
            openPersonSearch()
        }
        binding.primaryButton.setOnClickListener {
            binding.suggestionInput.clearFocus()
            binding.searchInput.clearFocus()
            openPersonSearch()
        }
        ThemeUtil.applyPrimaryButtonStyle(binding.primaryButton)
        // The action icon removes the badge: it resets every badge selection and clears the
        // selected badge. The observer below then hides the badge row.
        binding.actionIconImage.setOnClickListener {
            leaveImpressionViewModel.resetBadgeSelections()
            leaveImpressionViewModel.selectedBadge.setValue(null)
        }
        // Each change of the selected badge redraws the badge row. The observer uses the fragment
        // as its lifecycle owner.
        leaveImpressionViewModel.selectedBadge.observe(this) {
            refreshBadgeUI(it)
        }
    }

    /**
     * Shows the badge title, image and clear icon only when a badge is present and marked
     * selected. Otherwise all three are set to GONE. The change fades over 100 ms.
     */
    private fun refreshBadgeUI(bean: BadgesBean?) {
        TransitionManager.beginDelayedTransition(
            binding.rootLayout,
            TransitionSet().addTransition(Fade()).setDuration(100L)
        )
        if (bean != null && bean.isSelected) {
            binding.titleText.visibility = View.VISIBLE
            binding.avatarImage.visibility = View.VISIBLE
            binding.actionIconImage.visibility = View.VISIBLE
            binding.titleText.text = bean.badgeDisplayName
            // Prefer a locally stored copy of the badge image over downloading it
            val fileName = FilenameUtils.getName(bean.badgeURL)
            val file = File(AppshellConfiguration.getInstance().getBadgesDirectory(), fileName)
            if (file.exists()) {
                AppshellConfiguration.getInstance().loadImageFile(binding.avatarImage, file, R.drawable.load_image_from_file)
            } else {
                AppshellConfiguration.getInstance().loadImageWithPlaceholder(binding.avatarImage, bean.badgeURL, R.drawable.load_image_from_file)
            }
        } else {
            binding.titleText.visibility = View.GONE
            binding.avatarImage.visibility = View.GONE
            binding.actionIconImage.visibility = View.GONE
        }
    }

    /**
     * Wires the whole form. setupLayout runs only on phones. The setup methods read
     * leaveImpressionViewModel, so onViewCreated assigns it before calling this.
     */
    private fun initialize() {
        if (!isSpcMode) {
            setupLayout()
        }
        setupPersonAutoComplete()
        setupPersonSearch()
        setupSearchInput()
        setupSuggestionSheet()
        setupClickListeners()
        setupRewardSection()
        ThemeUtil.applyEditTextTint(binding.searchInput)
        // Tapping empty space puts focus back in the comment field, shows the keyboard, and closes
        // the phrase sheet if it was opened.
        binding.rootLayout.setOnClickListener {
            binding.searchInput.requestFocus()
            AppshellConfiguration.getInstance().showKeyboard(baseActivity)
            if (isSuggestionsOpen) collapseSuggestions()
        }

        // Follows the post request. Loading shows a progress dialog. Success and Error both
        // dismiss it and hide the keyboard before acting.
        leaveImpressionViewModel.postResult.observe(this) {
            when (it) {
                is Result.Loading -> {
                    baseActivity.showProgress(AppContext.getResources().getString(R.string.loading))
                }

                is Result.Success -> {
                    baseActivity.dismissProgress()
                    baseActivity.hideSoftKeyboard()
                    // The impression list behind this form is refreshed only when the device is
                    // online and the target is the tabs screen.
                    if (AppshellConfiguration.getInstance().isOnline() && targetFragment is ImpressionTabsFragment) {
                        (targetFragment as ImpressionTabsFragment).refreshImpressionList()
                    }
                    // The analytics event is tracked only when the returned message equals the
                    // acknowledged-information string.
                    if (it.`data` == getString(R.string.impression_acknowledgedInformation)) {
                        AnalyticsUtil.trackModule("syslv000000000003831")
                    }
                    // The form is closed before the result message is shown, so the snackbar
                    // appears on the screen underneath.
                    activity?.onBackPressed()
                    baseActivity.showSnackbar(0, it.`data`, null)
                }

                is Result.Error -> {
                    baseActivity.dismissProgress()
                    baseActivity.hideSoftKeyboard()
                    baseActivity.showInfoSnackbar(0, AppContext.getResources().getString(R.string.unableToSave), null)
                }
            }
        }
    }

    /**
     * Sets the peek height to 0 and hides the sheet. The callback in setupSuggestionSheet then
     * turns the hidden state back into collapsed.
     */
    private fun collapseSuggestions() {
        suggestedImpressionsBottomSheetBehavior.setPeekHeight(0)
        suggestedImpressionsBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
    }

    private fun setupSuggestionSheet() {
        // The seven phrases are fixed and come from string resources, in this order.
        val suggestions = arrayListOf<SuggestedImpressionsBean>().apply {
            add(SuggestedImpressionsBean(AppContext.getResources().getString(R.string.gratitude)))
            add(SuggestedImpressionsBean(AppContext.getResources().getString(R.string.Encouragement)))
            add(SuggestedImpressionsBean(AppContext.getResources().getString(R.string.Kudos)))
            add(SuggestedImpressionsBean(AppContext.getResources().getString(R.string.goodWork)))
            add(SuggestedImpressionsBean(AppContext.getResources().getString(R.string.helpful)))
            add(SuggestedImpressionsBean(AppContext.getResources().getString(R.string.strong)))
            add(SuggestedImpressionsBean(AppContext.getResources().getString(R.string.likeYou)))
        }
        val adapter = SuggestedImpressionsAdapter(
            suggestions,
            this
        )
        binding.itemList.layoutManager = LinearLayoutManager(context)
        binding.itemList.adapter = adapter
        binding.iconImage.drawable.setTint(ThemeUtil.primaryColor)
        // The phrase icon and the secondary button both toggle the sheet.
        binding.iconImage.setOnClickListener {
            toggleSuggestionSheet()
        }
        binding.secondaryButton.setOnClickListener {
            toggleSuggestionSheet()
        }
        ThemeUtil.applyPrimaryButtonStyle(binding.secondaryButton)
        // The bottom sheet behaviour is taken from bottomLayout, whose parent must use a
        // CoordinatorLayout-style behaviour.
        suggestedImpressionsBottomSheetBehavior = (BottomSheetBehavior.from(
            binding.bottomLayout
        ))
        suggestedImpressionsBottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // A hidden sheet is brought back as collapsed with no peek height
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    suggestedImpressionsBottomSheetBehavior.setPeekHeight(0)
                    suggestedImpressionsBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    /**
     * Connects the recipient field to the person-suggestion adapter, whose picks arrive in
     * onPersonSelected. It then adds the preset recipient from the arguments, if there is one.
     */
    private fun setupPersonAutoComplete() {
        var isKeyboardShown = false
        val personSuggestions = arrayListOf<Person>()
        // With no context the adapter is null and the field gets no dropdown.
        val adapter = context?.let {
            PersonSuggestionAdapter(
                leaveImpressionViewModel,
                it,
                personSuggestions,
                this
            )
        }
        binding.suggestionInput.setAdapter(adapter)

        binding.suggestionInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit scrolls the form down to the bottom of the comment field.
                binding.scrollContainer.scrollTo(0, binding.searchInput.bottom)
            }
        })
        // Tracks a tap that lands while the field is not focused. On the matching finger lift it
        // passes the event on itself, puts the cursor at the end of the text, and consumes the
        // event. Any touch-down also closes the phrase sheet if it was opened.
        binding.suggestionInput.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (isSuggestionsOpen) {
                    collapseSuggestions()
                }
            }
            if (!v.isFocused && event.action == MotionEvent.ACTION_DOWN) {
                isKeyboardShown = true
            }
            if (isKeyboardShown && event.action == MotionEvent.ACTION_UP) {
                binding.suggestionInput.onTouchEvent(event)
                binding.suggestionInput.setSelection(binding.suggestionInput.text.length)
                isKeyboardShown = false
                return@setOnTouchListener true
            }
            return@setOnTouchListener false
        }
        // The preset recipient becomes a chip through the same path as a picked suggestion.
        searchPerson?.let {
            onPersonSelected(it)
        }
    }

    /**
     * Watches the comment field to enforce the length warning, hide the phrase icon while text is
     * present, copy the text into the view model, and keep the bottom of the field in view.
     */
    private fun setupSearchInput() {
        // Holds whether the previous change already reached the limit. A local var works here
        // because the watcher closes over it.
        var hasExceededLimit = false
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Warn when typing continues past the 2000-character limit
                if (s.length >= 2000) {
                    if (hasExceededLimit) {
                        baseActivity.hideSoftKeyboard()
                        baseActivity.showInfoSnackbar(0, AppContext.getResources().getString(R.string.text_limit), null)
                    }
                }
                hasExceededLimit = s.length >= 2000
                TransitionManager.beginDelayedTransition(
                    binding.rootLayout,
                    TransitionSet()
                        .addTransition(Fade())
                        .addTransition(Slide(Gravity.START))
                )
                if (s.isNotEmpty()) {
                    if (binding.iconImage.visibility != View.GONE) {
                        binding.iconImage.visibility = View.GONE
                    }
                } else {
                    binding.iconImage.visibility = View.VISIBLE
                }
                // The view model's comment is what validateSubmit checks and what gets posted.
                leaveImpressionViewModel.comment = s.toString()
                // Beyond five lines, the form scrolls so the caret line stays visible.
                if (binding.searchInput.lineCount > 5) {
                    binding.scrollContainer.scrollTo(0, binding.searchInput.bottom)
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        // Closes the phrase sheet on a touch-down and returns false, so normal editing goes on.
        binding.searchInput.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (isSuggestionsOpen) {
                    collapseSuggestions()
                }
            }
            false
        }
    }
    /**
     * The status text opens the visibility choice screen. Its label follows the view model's
     * visibility.
     */
    private fun setupPersonSearch() {
        confirmFragment.setTargetFragment(this, 0)
        binding.statusText.setOnClickListener {
            AppshellConfiguration.getInstance().hideKeyboard(baseActivity)
            if (isSpcMode) {
                // The `!!` throws if the fragment is no longer attached to an activity.
                FragmentUtils.replaceFragmentWithDefaultBackStack(
                    activity?.supportFragmentManager!!,
                    confirmFragment
                )
            } else {
                FragmentUtils.addFragment(
                    activity?.supportFragmentManager!!,
                    confirmFragment
                )
            }
        }
        // The label uses the recognition wording when visibility equals the view model's public
        // value, and the select wording otherwise. A null value leaves the label unchanged.
        leaveImpressionViewModel.visibility.observe(this) {
            if (it != null) {
                val hint =
                    String.format(
                        AppContext.getResources().getString(R.string.what_impression),
                        if (it == leaveImpressionViewModel.publicVisibility) {
                            AppContext.getResources().getString(R.string.recognition)
                        } else {
                            AppContext.getResources().getString(R.string.select_recognition)
                        }
                    )
                binding.statusText.text = hint
            }
        }
    }

    /**
     * The reward controls are wired only when rewards are enabled in the feature config and the
     * isImpressionReward preference is set. Otherwise the reward button is set to GONE.
     */
    private fun setupRewardSection() {
        val isRewardTypeImpression =
            AppshellConfiguration.getInstance().getFuncBean()
                .isRewardsEnabled() && SecurePrefs.getInstance()
                .getBoolean("isImpressionReward")
        // The description, the subtitle and the reward button all open the reward screen through
        // submitImpression.
        if (isRewardTypeImpression) {
            submitFragment.setTargetFragment(this, 0)
            binding.descriptionText.setOnClickListener {
                binding.suggestionInput.clearFocus()
                binding.searchInput.clearFocus()
                submitImpression()
            }
            binding.subtitleText.setOnClickListener {
                binding.suggestionInput.clearFocus()
                binding.searchInput.clearFocus()
                submitImpression()
            }
            ThemeUtil.applyPrimaryButtonStyle(binding.tertiaryButton)
            // Connectivity turns the reward button on or off. This observer and the recipients
            // observer both set its listener and alpha, and the one that fires last decides.
            AppshellConfiguration.getInstance().getNetworkReceiver().getConnectedLiveData().observe(viewLifecycleOwner) {
                if (it != null && it) {
                    binding.tertiaryButton.setOnClickListener {
                        binding.suggestionInput.clearFocus()
                        binding.searchInput.clearFocus()
                        submitImpression()
                    }
                    binding.tertiaryButton.animate().alpha(1f)
                } else {
                    binding.tertiaryButton.animate().alpha(disabledAlpha)
                    binding.tertiaryButton.setOnClickListener(null)
                }
            }
            // The status icon clears the chosen reward amount, and the observer below then hides
            // the reward row.
            binding.statusIconImage.setOnClickListener {
                leaveImpressionViewModel.badgeIndex.setValue(null)
            }
            leaveImpressionViewModel.badgeIndex.observe(this) {
                updateRewardUI(it)
            }
        } else {
            binding.tertiaryButton.visibility = View.GONE
        }
    }

    /**
     * Shows the chosen reward amount as text with its labels, or hides all three when it is null.
     * The change fades over 500 ms.
     */
    private fun updateRewardUI(count: Int?) {
        TransitionManager.beginDelayedTransition(
            binding.rootLayout,
            TransitionSet().addTransition(Fade()).setDuration(500L)
        )
        if (count != null) {
            binding.subtitleText.visibility = View.VISIBLE
            binding.descriptionText.visibility = View.VISIBLE
            binding.statusIconImage.visibility = View.VISIBLE
            binding.descriptionText.text = count.toString()
        } else {
            binding.subtitleText.visibility = View.GONE
            binding.descriptionText.visibility = View.GONE
            binding.statusIconImage.visibility = View.GONE
        }
    }

    /**
     * Phone layout only. The panel width is 50% of the screen on "androidXLarge" and 90%
     * otherwise (a phone's dialog, as OrganizationStandardType sizes it), so a 1080 px screen gives
     * 540 or 972. Its height copies the container's current
     * height, or 0 when the activity binding is null.
     */
    private fun setupLayout() {
        // Phone-only controls: the close icon goes back, and the expand icon submits like the
        // tablet's menu item.
        binding.closeIconImage.drawable.setTint(ThemeUtil.primaryColor)
        binding.closeIconImage.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.expandIconImage.drawable.setTint(ThemeUtil.primaryColor)
        binding.expandIconImage.setOnClickListener {
            onSubmitClick()
        }
        // Consume clicks on the container so they don't reach the screen below
        (baseActivity as SPCActivity).binding?.fragmentContainer?.setOnClickListener { }
        // A screen-size class of androidXLarge gives 50% of the screen width. Anything else gives
        // 90%.
        chipWidth = if (AppshellConfiguration.getInstance().getScreenSizeClass() == "androidXLarge") {
            (baseActivity.getScreenWidth() * 0.5).toInt()
        } else {
            (baseActivity.getScreenWidth() * 0.9).toInt()
        }
        val params = LinearLayout.LayoutParams(
            chipWidth,
            (baseActivity as SPCActivity).binding?.fragmentContainer?.height ?: 0
        )
        params.setMargins(10, 10, 10, 10)
        binding.tagContainer.layoutParams = params
        binding.tagContainer.background = ContextCompat.getDrawable(baseActivity, R.drawable.select_tag_background)
    }

    /**
     * Only tablets inflate the menu that holds the submit item. Phones submit with
     * expandIconImage.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (AppshellConfiguration.getInstance().isTablet()) {
            inflater.inflate(R.menu.all_question_menu, menu)
        } else {
            super.onCreateOptionsMenu(menu, inflater)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The click still goes to super, and that result is returned.
        if (item.itemId == R.id.menu_submit) {
            onSubmitClick()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Posts the impression once validation passes. When the NPS preference is set and there is one
     * recipient, it opens the rating screen for that person instead.
     */
    private fun onSubmitClick() {
        if (validateSubmit()) {
            // validateSubmit has ruled out zero recipients, so a size of 1 or less means exactly
            // one, and index 0 exists.
            if (SecurePrefs.getInstance().getBoolean("NPS") && leaveImpressionViewModel.selectedPersons.size <= 1) {
                baseActivity.hideSoftKeyboard()
                val personName = leaveImpressionViewModel.selectedPersons[0].name
                openPersonFragment(personName)
            } else {
                leaveImpressionViewModel.postImpression()
            }
        } else {
            // A failed validation has already shown its snackbar, so this only hides the keyboard.
            baseActivity.hideSoftKeyboard()
        }
    }

    /**
     * Tapping the "+N" chip expands the list to show every recipient.
     */
    private fun onCountChipClick() {
        syncChips(true)
    }

    /**
     * Sets up the window for the chosen mode, then gets the view model and wires the form.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isSpcMode) {
            // Tablet mode resizes the window for the keyboard. onDestroy switches back to pan.
            baseActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            if (activity is SPCActivity) {
                (activity as SPCActivity).hideBottomNav()
            }
            // The current top-bar title is saved so onDestroy can put it back after this form sets
            // its own.
            previousScreenTopBarTitle = (baseActivity as SPCActivity).binding?.titleView?.text.toString()
            showSnackbarMessage(AppContext.getResources().getString(R.string.send_impression_title), true)
        } else {
            (baseActivity as SPCActivity).binding?.fragmentContainer?.visibility = View.VISIBLE
        }
        if (!viewDestroyed) {
            // The view model must be assigned before initialize, because every setup method reads
            // it.
            leaveImpressionViewModel = SabaViewModelProviders.getViewModel(
                this,
                viewModelProviderFactory,
                PostImpressionViewModel::class.java
            )
            initialize()
        }
        // Bound after initialization, with the view lifecycle as owner, so data-bound fields
        // follow the view model.
        binding.setViewModel(leaveImpressionViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        observeViewModel()
    }

    /**
     * Keeps selectedPersons in sync with the observable list and enables the reward button only
     * for one recipient while online. It also wires chip expansion, keyboard done and backspace
     * handling on the recipient field.
     */
    private fun observeViewModel() {
        leaveImpressionViewModel.selectedPersonsObservable.observe(viewLifecycleOwner, Observer { persons ->
            if (persons.isEmpty()) {
                // With no recipients, the field shows the reward hint again.
                binding.suggestionInput.hint = AppContext.getResources().getString(R.string.reward_hint_text)
                leaveImpressionViewModel.selectedPersons.clear()
            } else {
                leaveImpressionViewModel.selectedPersons.clear()
                leaveImpressionViewModel.selectedPersons.addAll(persons)
            }
            // Rewards can only be given to a single recipient while online
            val alpha =
                if (leaveImpressionViewModel.selectedPersons.size > 1 || !AppshellConfiguration.getInstance().isOnline()) {
                    binding.tertiaryButton.setOnClickListener(null)
                    disabledAlpha
                } else {
                    binding.tertiaryButton.setOnClickListener {
                        binding.suggestionInput.clearFocus()
                        binding.searchInput.clearFocus()
                        submitImpression()
                    }
                    1f
                }
            binding.tertiaryButton.animate().alpha(alpha)
            binding.descriptionText.animate().alpha(alpha)
            binding.subtitleText.animate().alpha(alpha)
        })
        // Focus shows every chip and losing focus collapses them, but only when there are more
        // than the visible limit.
        binding.suggestionInput.onFocusChangeListener =
            OnFocusChangeListener { view, hasFocus ->
                syncChips(hasFocus)
            }
        // Done hides the keyboard and is reported as handled. Other actions pass through.
        binding.suggestionInput.setOnEditorActionListener { view, actionId, event ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                SnackbarHelper.hideKeyboard(binding.suggestionInput)
                handled = true
            }
            handled
        }
        // Backspace on the focused field may remove the last recipient (see removeLastChip).
        // Returning false still lets the key edit the text.
        binding.suggestionInput.setOnKeyListener { view, keyCode, event ->
            if (view.isFocused && event.action == KeyEvent.ACTION_DOWN) {
                when (event.keyCode) {
                    KeyEvent.KEYCODE_DEL -> {
                        removeLastChip()
                    }
                }
            }
            false
        }
    }

    /**
     * Adds a picked person as a recipient unless that id is already selected, then clears the
     * typed search text and the hint.
     */
    override fun onPersonSelected(searchAutoSuggestBean: Person) {
        // postValue posts the change to the main thread, so the cleared text lands after this
        // method returns.
        leaveImpressionViewModel.commentLiveData.postValue("")
        // The check is by id, so picking the same person twice adds no second chip.
        if (leaveImpressionViewModel.selectedPersonsLiveData.value?.any { it.id == searchAutoSuggestBean.id } != true) {
            val personList = mutableListOf<Person>().apply {
                leaveImpressionViewModel.selectedPersonsLiveData.value?.let { addAll(it) }
                addAll(arrayOf(searchAutoSuggestBean).toList())
            }
            // A new list is set, not a changed one, so observers see a new value.
            leaveImpressionViewModel.selectedPersonsLiveData.setValue(personList)
            addChip(searchAutoSuggestBean)
            binding.suggestionInput.hint = ""
        }
    }

    /**
     * Adds one chip before the search field. isTransform builds the clickable "+N" summary chip
     * instead of a person chip, and count is the number of hidden recipients.
     */
    private fun addChip(person: Person?, isTransform: Boolean = false, count: Int = 0) {
        if (!isTransform) {
            // A person chip has a close icon that removes that recipient. The chip itself is not
            // clickable or checkable.
            val chip = Chip(requireContext()).apply {
                text = person?.name
                isCloseIconVisible = true
                closeIcon =
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_chip_24dp)
                closeIconContentDescription = "${
                    String.format(AppContext.getResources().getString(R.string.removeRecipient), person?.name)
                } button"
                chipBackgroundColor = ColorStateList.valueOf(
                    ContextCompat.getColor(requireContext(), R.color.color_chip_background)
                )
                isClickable = false
                isCheckable = false
                isChipIconVisible = true
                setOnCloseIconClickListener {
                    onChipCloseClick(this, person)
                }
            }
            AppshellConfiguration.getInstance().loadChipIcon(
                chip,
                person?.imageUrl
            )
            // The last child of the container is the search field, chips go before it
            binding.chipContainer.addView(chip, binding.chipContainer.childCount - 1)

            // These margins are in pixels, not dp.
            val params = chip.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(16, 0, 4, 0)
            binding.root.announce("${person?.name} ${AppContext.getResources().getString(R.string.removed_account_access)}")
            chip.layoutParams = params
        } else {
            val chip = Chip(requireContext()).apply {
                text = "+$count"
                isCloseIconVisible = false
                isChipIconVisible = false
                isClickable = true
                chipBackgroundColor = ColorStateList.valueOf(
                    ContextCompat.getColor(requireContext(), R.color.color_chip_background)
                )
                setOnClickListener { onCountChipClick() }
            }
            // The summary chip also goes before the search field, after the person chips already
            // placed.
            binding.chipContainer.addView(chip, binding.chipContainer.childCount - 1)
        }
    }

    /**
     * Rebuilds chips only when there are more recipients than fit. With fewer, every chip already
     * shows and nothing changes.
     */
    private fun syncChips(isInAddMode: Boolean) {
        val allPersons = leaveImpressionViewModel.selectedPersonsLiveData.value
        if ((allPersons?.size ?: 0) > getMaxVisibleChips()) {
            refreshChips(isInAddMode)
        }
    }

    /**
     * Removes one recipient's chip and the matching entry in the view model, then shows every
     * remaining chip.
     */
    private fun onChipCloseClick(chip: Chip, person: Person?) {
        binding.chipContainer.removeView(chip)
        leaveImpressionViewModel.selectedPersonsObservable.value?.let {
            (it as MutableList<Person?>).remove(person)
            leaveImpressionViewModel.selectedPersonsLiveData.setValue(it)
        }
        refreshChips(true)
        person?.name?.let {
            binding.root.announce("$it ${AppContext.getResources().getString(R.string.removed_account_access_recipient)}")
        }
    }

    /**
     * Runs on backspace. It removes the last chip and the last list entry, which match because
     * chips are added in selection order.
     */
    private fun removeLastChip() {
        val searchText = leaveImpressionViewModel.commentLiveData.value
        // Backspace on an empty search field removes the last recipient
        if (searchText != null && searchText.isBlank()) {
            // When no chip remains, nothing happens.
            val chip = getChipViews().lastOrNull()

            if (chip != null) {
                binding.chipContainer.removeView(chip)
                val persons = mutableListOf<Person>().apply {
                    leaveImpressionViewModel.selectedPersonsLiveData.value?.let { addAll(it) }
                }
                if (persons.isNotEmpty()) {
                    persons.removeAt(persons.size - 1)
                }
                leaveImpressionViewModel.selectedPersonsLiveData.setValue(persons)
            }
        }
    }

    /**
     * The chip limit is 3 on extra-large tablets, 4 on large tablets, 1 on other tablets and 4 on
     * phones.
     */
    private fun getMaxVisibleChips(): Int {
        return if (AppshellConfiguration.getInstance().isTablet()) {
            val isTabletXLarge = AppContext.getResources().getBoolean(R.bool.isTabletXLarge);
            val isTabletLarge = AppContext.getResources().getBoolean(R.bool.isTabletLarge);
            if (isTabletXLarge) {
                3
            } else if (isTabletLarge) 4 else 1
        } else {
            4
        }
    }

    /**
     * Lists only the Chip children of the container, in order, so the search field is never
     * treated as a chip.
     */
    private fun getChipViews(): List<Chip> {
        return mutableListOf<Chip>().apply {
            for (i in 0 until binding.chipContainer.childCount) {
                val child = binding.chipContainer.getChildAt(i)
                if (child is Chip) {
                    add(child)
                }
            }
        }
    }

    /**
     * Needs at least one recipient and a comment that isn't blank after trimming. Each failure
     * shows its own snackbar and returns false.
     */
    private fun validateSubmit(): Boolean {
        if (leaveImpressionViewModel.selectedPersons.size == 0) {
            baseActivity.showInfoSnackbar(0, AppContext.getResources().getString(R.string.select_atleast_one_recipient), null)
            return false
        }
        if (leaveImpressionViewModel.comment?.trim().isNullOrEmpty()) {
            baseActivity.showInfoSnackbar(0, AppContext.getResources().getString(R.string.enter_recognition), null)
            return false
        }
        return true
    }

    /**
     * In tablet mode this replaces the screen and adds it to the back stack. On phones it adds the
     * search screen on top of this form.
     */
    private fun openPersonSearch() {
        AppshellConfiguration.getInstance().hideKeyboard(baseActivity)
        if (isSpcMode) {
            FragmentUtils.replaceFragmentWithDefaultBackStack(
                activity?.supportFragmentManager!!,
                personSearchFragment
            )
        } else {
            FragmentUtils.addFragment(
                activity?.supportFragmentManager!!,
                personSearchFragment
            )
        }
    }

    /**
     * Opens the rating screen for one named recipient. This form is its target, and the fragment
     * container is made visible first.
     */
    private fun openPersonFragment(personName: String) {
        val fragment = ImpressionRatingFragment.newInstance(personName)
        fragment.setTargetFragment(this, 0)
        val spcActivity = baseActivity as SPCActivity
        spcActivity.binding?.fragmentContainer?.visibility = View.VISIBLE
        FragmentUtils.addFragment(
            activity?.supportFragmentManager!!,
            fragment
        )
    }

    /**
     * Opens the reward screen only when there is at most one recipient. Otherwise it shows the
     * leave-recognition message.
     */
    private fun submitImpression() {
        if (leaveImpressionViewModel.selectedPersons.size <= 1) {
            AppshellConfiguration.getInstance().hideKeyboard(baseActivity)
            if (isSpcMode) {
                FragmentUtils.replaceFragmentWithDefaultBackStack(
                    activity?.supportFragmentManager!!,
                    submitFragment
                )
            } else {
                FragmentUtils.addFragment(
                    activity?.supportFragmentManager!!,
                    submitFragment
                )
            }
        } else {
            baseActivity.hideSoftKeyboard()
            baseActivity.showInfoSnackbar(0, AppContext.getResources().getString(R.string.leave_recognition), null)
        }
    }

    /**
     * Public way to post through the view model. It is the same call onSubmitClick makes.
     */
    fun postImpression() {
        leaveImpressionViewModel.postImpression()
    }

    /**
     * Undoes this form's changes to the window and host: pan input mode, the title, bottom
     * navigation and the fragment container. It then resumes the target fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        if (isSpcMode) {
            // Restore the title of the screen this form was opened from
            when (previousScreenTopBarTitle) {
                AppContext.getResources().getString(R.string.people) -> {
                }
                AppContext.getResources().getString(R.string.tags) -> {
                }
                AppContext.getResources().getString(R.string.App_addToList_RecipientNumber_label) -> {
                    showSnackbarMessage(previousScreenTopBarTitle, true)
                }
                else -> {
                    showSnackbarMessage(previousScreenTopBarTitle, false)
                }
            }
            if (activity is SPCActivity) {
                (activity as SPCActivity).showBottomNavigation()
            }
        }
        (baseActivity as SPCActivity).binding?.fragmentContainer?.visibility = View.GONE
        baseActivity.hideSoftKeyboard()
        // Calls the target's onResume directly so it can refresh once this form is gone.
        targetFragment?.onResume()
    }

    /**
     * Turns on the options menu and reads the creation arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtil.logModule("syslv000000000003798")
        setHasOptionsMenu(true)
        if (arguments != null) {
            val args = arguments
            isDirectFlow = args?.getBoolean("is_direct_flow") ?: false
            // A preset recipient is built only when PERSON_ID is present. Name and image may still
            // be null.
            if (args != null && args.getString("PERSON_ID") != null) {
                searchPerson = Person().apply {
                    id = args.getString("PERSON_ID")
                    name = args.getString("PERSON_NAME")
                    imageUrl = args.getString("PERSON_IMAGE_URL")
                }
            }
        }
    }

    /**
     * Inflates the layout only while viewDestroyed is false. Otherwise it returns the root of the
     * binding already held.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (!viewDestroyed) {
            binding = LayoutBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

}
