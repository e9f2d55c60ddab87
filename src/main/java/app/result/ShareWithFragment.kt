/*
 * A fragment lets the user pick recipients for a content item and submit the share from a toolbar
 * menu item. The content id comes from its arguments. Typing two or more characters into the
 * auto-complete field requests suggestions, and each picked suggestion becomes a removable chip.
 * Shared state lives in ShareContentViewModel's LiveData: recipientsLiveData holds the picked
 * entries in chip order, selectedRecipientsLiveData feeds the suggestion adapter, and
 * showErrorLiveData decides whether the menu item is enabled. viewModelFactory must be assigned
 * before the view is created. When the field loses focus, chips beyond a device-dependent count
 * collapse into one "+N" chip.
 */
package app.result

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.chip.Chip
import com.garrinix.common.service.BaseActivity
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.playlist.shareFeature.data.model.ToShareWithApiResponseBean
import com.garrinix.screens.playlist.shareFeature.data.model.ToShareWithApiResponseListBean
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import app.accessibility.announce
import app.accessibility.enlargeTouchTarget
import app.accessibility.isScreenReaderActive
import app.accessibility.setAccessibilityFocus
import app.accessibility.setHeading
import app.accessibility.setRoleDescription
import app.base.SensorOrientationFragment
import app.binding2.ProfileFormBinding
import app.core.AppExecutors
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.core.hideKeyboard
import app.tracking.ScreenContract
import jalsatec.JalsaTecAdapter
import app.metime.request.InterestSearchRequest

class ShareWithFragment : SensorOrientationFragment(true), ScreenContract, JalsaTecAdapter.OnShareClickListener {
    /**
     * Built in setupAutoSuggest and read by updateAdapterItems, so setupAutoSuggest has to run
     * before observeViewModel registers the observer that calls updateAdapterItems.
     */
    private lateinit var autoSuggestionAdapter: JalsaTecAdapter
    /**
     * The view model is created on first access, which happens in onCreateView; createViewModel
     * reads viewModelFactory, so the factory must be set by then.
     */
    private val viewModelLazy = lazy { createViewModel() }
    lateinit var navigationHelper: AppExecutors
    private var binding: ProfileFormBinding? = null
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    private val getBinding: ProfileFormBinding get() = binding!!
    private val getViewModel: ShareContentViewModel get() = viewModelLazy.value
    /**
     * One observer instance is registered on both hasPersonLiveData and hasGroupLiveData, so a
     * change to either one re-runs the same check.
     */
    private val selectionStateObserve = Observer<Boolean> { updateSelectionFlags(it) }
    /**
     * One observer instance is attached to every LiveData returned by submitShareRequest, so each
     * search request routes its result through handleToShareList.
     */
    private val shareResultObserver =
        Observer<Resource2<ToShareWithApiResponseBean>> { handleToShareList(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // selectedTitle must be set before observeContentLoad and any search, because both send it
        // to the view model; a missing argument becomes the empty string.
        getViewModel.selectedTitle = arguments?.getString("contentId") ?: ""
        val announcement = AppContext.resources.getString(R.string.ShareContent_BackBtnContentDesc)
        showSnackbarMessage(announcement, true)
        setupMenu()
        observeContentLoad()
        getBinding.root.announce(announcement)
        setupCheckBoxTints()
        configureAccessibility()
        // The adapter is created before observeViewModel, because the selectedRecipientsLiveData
        // observer calls replaceItems on it.
        setupAutoSuggest()
        setupListeners()
        observeViewModel()

    }

    /**
     * The argument is not read: the flag comes from the current recipients list instead. A
     * non-empty list posts true, an empty list posts false, and a null list posts nothing.
     */
    private fun updateSelectionFlags(isSelectionValid: Boolean) {
        val currentRecipients = getViewModel.recipientsLiveData.value

        if (!currentRecipients.isNullOrEmpty()) {
            getViewModel.showErrorLiveData.postValue(true)
        } else if (currentRecipients?.isEmpty() == true) {
            getViewModel.showErrorLiveData.postValue(false)
        }
    }

    private fun observeViewModel() {
        getViewModel.recipientsLiveData.observe(viewLifecycleOwner) { onSuggestionsLoaded(it) }
        // Any change to showErrorLiveData invalidates the menu, so onPrepareMenu runs again and
        // re-reads the flag to enable or disable the clear item.
        getViewModel.showErrorLiveData.observe(viewLifecycleOwner) { onShareAllowedChanged(it) }
        getViewModel.selectedRecipientsLiveData.observe(viewLifecycleOwner) { updateAdapterItems(it) }
        getViewModel.hasPersonLiveData.observe(viewLifecycleOwner, selectionStateObserve)
        getViewModel.hasGroupLiveData.observe(viewLifecycleOwner, selectionStateObserve)
    }

    private fun onSuggestionsLoaded(recipients: List<ToShareWithApiResponseListBean>) {
        // When the last chip is gone, the field shows the search prompt again as its hint;
        // onShareSelected blanks the hint once a recipient is added.
        if (recipients.isEmpty()) {
            getBinding.avatarLayout.hint = AppContext.resources.getString(R.string.Prompt_SearchForGroupAndPerson)
        }
        getViewModel.updateRecipientFlags(recipients)
    }

    private fun onShareAllowedChanged(allowed: Boolean?) {
        // Only the menu refresh matters here: onPrepareMenu reads showErrorLiveData directly, so
        // the value passed in is not used.
        requireActivity().invalidateMenu()
    }

    private fun updateAdapterItems(recipients: java.util.ArrayList<ToShareWithApiResponseListBean>?) {
        // The !! means selectedRecipientsLiveData must never emit null; every post in this class
        // sends a list.
        autoSuggestionAdapter.replaceItems(recipients!!)
    }

    private fun observeClearResult() {
        val searchText = getViewModel.searchQueryLiveData.value
        // Sends the content id together with the current search query; a new LiveData and observer
        // are created for each tap on the clear menu item.
        val resultLiveData = getViewModel.shareItem(getViewModel.selectedTitle, searchText)

        resultLiveData.observe(viewLifecycleOwner) { handleClearResult(it) }
    }

    private fun handleClearResult(clearResult: Resource2<*>) {
        when (clearResult.state) {
            Status.LOADING -> {
                showDefaultProgress() // Show loading indicator
            }

            Status.SUCCESS -> {
                hideProgressDialogOnUi() // Hide loading indicator
                // On success the dialog is shown with its default message; closing it hides the
                // keyboard and goes back.
                showErrorDialog()
            }

            Status.ERROR -> {
                showNotificationWithFlag(
                    clearResult.info,
                    true,
                    AppContext.resources.getString(R.string.ServerNotResponding)
                )
            }
        }
    }

    /**
     * The dismiss callback ignores its argument. It hides the keyboard before going back so the
     * keyboard does not stay open over the previous screen.
     */
    private fun showErrorDialog(message: String = AppContext.resources.getString(R.string.ShareContent_ShareToEmptyFilterText)) {
        showAlertDialog(message, null) { _ ->
            getBinding.root.hideKeyboard()
            activity?.onBackPressed()
        }
    }

    private fun searchSuggestions(currentQuery: String) {
        // A new request and observer are created for each qualifying text change, so several
        // responses can arrive and each one replaces the suggestion list.
        val request = InterestSearchRequest(currentQuery, itemId = getViewModel.selectedTitle)
        getViewModel.submitShareRequest(request).observe(viewLifecycleOwner, shareResultObserver)
    }

    private fun handleToShareList(result: Resource2<ToShareWithApiResponseBean>) {
        when (result.state) {
            Status.LOADING -> {
            }

            Status.SUCCESS -> {
                hideProgressDialogOnUi()
                // A null response or a null list leaves the suggestions unchanged, but the
                // progress indicator is still hidden.
                result.value?.let { response ->
                    response.list?.let { list ->
                        if (list.isNotEmpty()) {
                            // Posting here reaches the adapter through the
                            // selectedRecipientsLiveData observer; the announcement gives the
                            // result count, for example "3" for three matches.
                            getViewModel.selectedRecipientsLiveData.postValue(list as ArrayList)
                            getBinding.root.announce(
                                AppContext.resources.getString(R.string.Messaging_SentContentResults, list.size.toString())
                            )
                        } else {
                            // An empty list is posted instead of skipping the update, so
                            // suggestions from an earlier query are cleared.
                            getViewModel.selectedRecipientsLiveData.postValue(
                                ArrayList<ToShareWithApiResponseListBean>()
                            )
                            getBinding.root.announce(AppContext.resources.getString(R.string.NoSearchResults))
                        }
                    }
                }
            }

            Status.ERROR -> {
                showNotificationWithFlag(
                    result.info,
                    true,
                    AppContext.resources.getString(R.string.ServerNotResponding)
                )
            }
        }
    }

    override fun onShareSelected(
        searchAutoSuggestBean: ToShareWithApiResponseListBean,
        position: Int
    ) {
        // Resets the field's bound text so removeLastChip sees a blank query once the user starts
        // deleting again.
        getViewModel.messageLiveData.postValue("")
        // Entries are compared by id, so picking a recipient who is already chosen changes
        // nothing: no chip, no hint change, and the suggestions are not cleared.
        if (!(getViewModel.recipientsLiveData.value?.any { it.id == searchAutoSuggestBean.id }
                ?: false)) {
            // Builds a new list instead of changing the current one, so the LiveData receives a
            // different instance and its observers fire.
            val updatedList = java.util.ArrayList<ToShareWithApiResponseListBean>().apply {
                getViewModel.recipientsLiveData.value?.let { addAll(it) }
                add(searchAutoSuggestBean)
            }
            // Assigned synchronously rather than posted, so recipientsLiveData already holds the
            // new entry when addChip and later reads run.
            getViewModel.recipientsLiveData.value = updatedList
            addChip(searchAutoSuggestBean)
            getBinding.avatarLayout.hint = ""
            // Posting an empty list clears the suggestion dropdown after a pick.
            getViewModel.selectedRecipientsLiveData.postValue(java.util.ArrayList())
        }
    }

    private fun observeContentLoad() {
        val shareData = getViewModel.checkShareEligibility()
        shareData.observe(viewLifecycleOwner) { handleContentLoadState(it) }
    }

    private fun handleContentLoadState(state: Resource2<*>) {
        when (state.state) {
            Status.LOADING -> {
                showDefaultProgress()
            }
            Status.SUCCESS -> {
                (getViewModel.canShareLiveData as MutableLiveData<Any?>).value = state.value
                hideProgressDialogOnUi()
            }
            Status.ERROR -> {
                showNotificationWithFlag(state.info, true, AppContext.resources.getString(R.string.ServerNotResponding))
            }
        }
    }

    private fun setupMenu() {
        // Bound to viewLifecycleOwner at RESUMED, so the provider is removed with the view and its
        // items appear only while the fragment is resumed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Clears items added by the activity or other providers, so only this screen's
                // menu is shown.
                menu.clear()
                menuInflater.inflate(R.menu.share_options_menu, menu)
                showBackIconTooltip()
            }

            override fun onPrepareMenu(menu: Menu) {
                val clearItem = menu.findItem(R.id.clear)
                // A null flag is treated as false, which leaves the item disabled with the
                // disabled icon until recipients exist.
                if (getViewModel.showErrorLiveData.value == true) {
                    clearItem.isEnabled = true
                    clearItem.icon =
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_clear_selected)
                } else {
                    clearItem.isEnabled = false
                    clearItem.icon =
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_clear_disabled)
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.clear) {
                    if (AppshellConfiguration.getInstance()
                            .isNetworkConnectedWithContext()
                    ) {
                        val hint = getViewModel.getShareHintMessage()
                        // An empty hint means the request may go ahead; any other hint is shown to
                        // the user instead of sending.
                        if (hint.isEmpty()) {
                            observeClearResult()
                        } else {
                            showMessage(hint)
                        }
                    } else {
                        showMessage(getString(R.string.NetworkNotConnected))
                    }
                    // Returns true only for the clear item, so every other item falls through to
                    // other handlers.
                    return true
                }
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun showBackIconTooltip() {
        val context = requireContext()
        // sharingAllowed is used here as a once-only guard: after focus has been moved to the back
        // button it is set to true, so later menu rebuilds skip this.
        if (context.isScreenReaderActive() && !getViewModel.sharingAllowed) {
            getToolbar()?.let { toolbar ->
                val backIcon: View = BaseActivity.getNavigationButton(toolbar)
                val tooltipDesc = AppContext.resources.getString(R.string.ShareContent_BackBtnContentDesc)
                backIcon.setAccessibilityFocus(tooltipDesc, 500L)
                getViewModel.sharingAllowed = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view model is bound into the layout, and viewLifecycleOwner lets LiveData-backed
        // bindings update and stop with the view.
        binding = ProfileFormBinding.inflate(inflater, container, false).apply {
            setProfile(getViewModel)
            lifecycleOwner = viewLifecycleOwner
        }
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the destroyed view hierarchy is not kept alive while the fragment is on the
        // back stack.
        binding = null
    }

    private fun setupListeners() {
        val givenText = AppContext.resources.getString(R.string.Share_ActionGive)
        val andText = AppContext.resources.getString(R.string.Share_ActionShare)

        // Both the group toggle and the individual toggle get the same two labels; the helpers
        // choose between them using the current LiveData value.
        getBinding.headerDivider.setOnClickListener { toggleGroupListed(givenText, andText, it) }
        getBinding.formLayout.setOnClickListener { togglePeopleListed(givenText, andText, it) }

        with(getBinding.avatarLayout) {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.let {
                        if (AppshellConfiguration.getInstance()
                                .isNetworkConnectedWithContext()
                        ) {
                            // Searches start at two characters; a single character or an empty
                            // field sends nothing.
                            if (it.isNotEmpty() && it.length >= 2) {
                                searchSuggestions(it.toString())
                            }
                        } else {
                            // Offline, every text change shows the message again and nothing is
                            // searched.
                            showMessage(getString(R.string.NetworkNotConnected))
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            // Gaining focus shows all chips; losing focus collapses them into the "+N" form when
            // there are more than fit.
            setOnFocusChangeListener { view, isFocused ->
                onSearchFocusChanged(view, isFocused)
            }
            setOnEditorActionListener { v, actionId, event ->
                onEditorAction(v, actionId, event)
            }

            // The key listener only watches for delete; it returns false, so the field still
            // handles the key itself.
            setOnKeyListener { view, keyCode, event ->
                onSearchKey(view, keyCode, event)
            }
        }
    }

    /** ================ VIEW CALLBACK METHODS ================ **/

    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            refreshChipsForFocus(false)
        } else {
            refreshChipsForFocus(true)
        }
    }

    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Done only hides the keyboard and consumes the action; other actions return false so the
        // default handling applies.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            getBinding.avatarLayout.hideKeyboard()
            return true
        }
        return false
    }

    private fun onSearchKey(view: View, keyCode: Int, event: KeyEvent?): Boolean {
        // Only the key-down of delete on the focused field counts, so one press removes at most
        // one chip.
        if (view.isFocused && event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL) {
            removeLastChip()
        }
        return false
    }

    private fun configureAccessibility() {
        getBinding.valueText.setHeading()
        getBinding.labelText.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        getBinding.labelText.setHeading()

        getBinding.apply {
            avatarLayout.enlargeTouchTarget()
            formLayout.enlargeTouchTarget()
            headerDivider.enlargeTouchTarget()
            formLayout.setRoleDescription("button")
            headerDivider.setRoleDescription("button")
            // The initial description adds the Give text when the group flag is true and the Share
            // text otherwise; toggleGroupListed updates it after each tap.
            headerDivider.contentDescription =
                AppContext.resources.getString(R.string.Accessibility_EmailGroupCheckboxDesc) + " " +
                        if (getViewModel.notifyGroupMembersLiveData.value == true) {
                            AppContext.resources.getString(R.string.Share_ActionGive)
                        } else {
                            AppContext.resources.getString(R.string.Share_ActionShare)
                        }
            formLayout.contentDescription =
                AppContext.resources.getString(R.string.Accessibility_EmailIndividualCheckboxLabel) + " " +
                        if (getViewModel.notifyPeopleLiveData.value == true) {
                            AppContext.resources.getString(R.string.Share_ActionGive)
                        } else {
                            AppContext.resources.getString(R.string.Share_ActionShare)
                        }
            // The container and the raw checkboxes and images are hidden from accessibility, so a
            // screen reader reads the labelled rows instead of each inner view.
            scrollContainer.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            formLayout.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
            actionText.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            actionText5.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            badgeImage.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            avatarImage.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    /** ================= HELPERS ================= **/
    private fun setupCheckBoxTints() {
        // The tints follow updateCheckBox's rule: a null tint for an unchecked box and the primary
        // tint for a checked one.
        getBinding.actionText.buttonTintList = null
        getBinding.actionText5.buttonTintList = ThemeUtil.primaryTint
    }

    private fun setupAutoSuggest() {
        // The adapter is built from the list already held in selectedRecipientsLiveData, so
        // earlier suggestions are kept.
        getViewModel.selectedRecipientsLiveData.value?.let {
            autoSuggestionAdapter = JalsaTecAdapter(
                requireContext(), android.R.layout.simple_list_item_1, it, this
            )
        }
        getBinding.avatarLayout.let {
            it.setAdapter(autoSuggestionAdapter)
        }
    }

    private fun removeLastChip() {
        // Chips are removed by delete only while the typed text is blank; otherwise delete just
        // edits the text.
        if (getViewModel.messageLiveData.value?.isBlank() == true) {
            val chip = getCurrentChips().lastOrNull()
            if (chip != null) {
                getBinding.autoCompleteInput.removeView(chip)
                val list = ArrayList<ToShareWithApiResponseListBean>().apply {
                    getViewModel.recipientsLiveData.value?.let { addAll(it) }
                }
                // Dropping the last entry mirrors dropping the last chip. This relies on chips
                // being added in the same order as recipientsLiveData.
                if (list.isNotEmpty()) list.removeAt(list.size - 1)
                // Assigned synchronously so refreshChipsForFocus and other readers see the
                // shortened list right away.
                getViewModel.recipientsLiveData.value = list
            }
        }
    }

    /**
     * Collects every Chip child of the container, including any "+N" chip, and skips the field
     * itself and other non-chip views.
     */
    private fun getCurrentChips(): List<Chip> {
        val chips = ArrayList<Chip>()
        val childCount = getBinding.autoCompleteInput.childCount
        for (i in 0 until childCount) {
            val child = getBinding.autoCompleteInput.getChildAt(i)
            if (child is Chip) {
                chips.add(child)
            }
        }
        return chips
    }

    private fun createViewModel(): ShareContentViewModel {
        return SabaViewModelProviders.getViewModel(
            this, viewModelFactory, ShareContentViewModel::class.java
        )
    }

    /**
     * The box is set to the opposite of the value passed in: true becomes unchecked with no tint,
     * and false becomes checked with the primary tint.
     */
    private fun updateCheckBox(isChecked: Boolean, checkBox: AppCompatCheckBox) {
        if (isChecked) {
            checkBox.isChecked = false
            checkBox.buttonTintList = null
        } else {
            checkBox.isChecked = true
            checkBox.buttonTintList = ThemeUtil.primaryTint
        }
    }

    private fun toggleGroupListed(givenText: String, andText: String, view: View) {
        // A null flag skips the whole toggle. The label uses the value from before the tap, so an
        // unset flag (false) gets the Give text.
        getViewModel.notifyGroupMembersLiveData.value?.let { checkValue ->
            updateCheckBox(checkValue, getBinding.actionText)
            val label = if (!checkValue) givenText else andText
            val description = AppContext.resources.getString(R.string.Accessibility_EmailGroupCheckboxDesc)
            getBinding.headerDivider.contentDescription = "$description $label"
            // Collapses the chips and takes focus from the field, so tapping a toggle also closes
            // the expanded chip view.
            refreshChipsForFocus(false)
            getBinding.avatarLayout.clearFocus()
        }
    }

    private fun togglePeopleListed(givenText: String, andText: String, view: View) {
        getViewModel.notifyPeopleLiveData.value?.let { checkValue ->
            updateCheckBox(checkValue, getBinding.actionText5)
            val label = if (!checkValue) givenText else andText
            val description = AppContext.resources.getString(R.string.Accessibility_EmailIndividualCheckboxLabel)
            getBinding.formLayout.contentDescription = "$description $label"
            refreshChipsForFocus(false)
            getBinding.avatarLayout.clearFocus()
        }
    }

    private fun refreshChipsForFocus(isFocused: Boolean) {
        // Example with a limit of 4: five recipients rebuild as four chips plus "+1". After one is
        // removed, the count of 4 no longer exceeds the limit, and five chip views are not four,
        // so all four chips are rebuilt with close icons.
        getViewModel.recipientsLiveData.value?.size?.let { size ->
            if (size > getMaxVisibleChips()) {
                if (isFocused) {
                    refreshChips(true)
                } else {
                    refreshChips(false)
                }
            } else if (getCurrentChips().let { chips -> chips.size != size || chips.any { !it.isCloseIconVisible } }) {
                // A stale "+N" chip or a missing chip after a removal is rebuilt in full.
                refreshChips(true)
            }
        }
    }

    // With focus every chip is shown; otherwise the overflow collapses into a "+N" chip
    private fun refreshChips(isFocused: Boolean) {
        // Removes every chip, including the "+N" chip, before rebuilding from recipientsLiveData,
        // so the chips always follow the list's order.
        getCurrentChips().forEach { getBinding.autoCompleteInput.removeView(it) }

        val list = ArrayList<ToShareWithApiResponseListBean>().apply {
            getViewModel.recipientsLiveData.value?.let { addAll(it) }
        }

        if (isFocused) {
            list.forEach { addChip(it) }
        } else {
            // Collapsing is only requested when the list is larger than maxVisible. For example, 6
            // recipients with a limit of 4 gives chips 0–3 and a "+2" chip.
            val maxVisible = getMaxVisibleChips()
            for (i in 0 until maxVisible) {
                addChip(list[i])
            }
            addChip(null, true, list.size - maxVisible)
        }
    }

    private fun getMaxVisibleChips(): Int {
        val isTabletMode = AppshellConfiguration.getInstance().isTablet()
        val isLandscape = AppContext.resources.getBoolean(R.bool.isLandscape)
        val isTablet = AppContext.resources.getBoolean(R.bool.isTab)

        // Tablet mode in landscape allows 3 chips, tablet mode with the isTab resource allows 4,
        // any other tablet mode allows 1, and every other case allows 4.
        return when {
            isTabletMode && isLandscape -> 3
            isTabletMode && isTablet -> 4
            isTabletMode -> 1
            else -> 4
        }
    }

    private fun addChip(
        item: ToShareWithApiResponseListBean?,
        isPlusChip: Boolean = false,
        extraCount: Int = 0
    ) {
        if (!isPlusChip) {
            val chip = Chip(requireContext()).apply {
                text = item?.name
                isCloseIconVisible = true
                closeIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_chip_remove)
                val closeIconText = AppContext.resources.getString(R.string.Accessibility_Remove_Chip)
                closeIconContentDescription =
                    String.format(closeIconText, item?.name) + " " + "button"
                setChipBackgroundColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(), R.color.blue_ceil_hover
                        )
                    )
                )
                isClickable = false
                isCheckable = false
                isChipIconVisible = true
                setOnCloseIconClickListener {
                    getBinding.autoCompleteInput.removeView(this)
                    getViewModel.recipientsLiveData.value?.toMutableList()?.apply {
                        // The item is removed by equality from a copy, and the copy is assigned
                        // back so observers get a new list.
                        remove(item)
                        getViewModel.recipientsLiveData.value = this
                    }
                    // Runs with focus true, so a size mismatch left by this removal leads to a
                    // full rebuild.
                    refreshChipsForFocus(true)
                    item?.name?.let { itemName ->
                        getBinding.root.announce(itemName + " " + AppContext.resources.getString(R.string.Group_removed))
                    }
                }
                AppshellConfiguration.getInstance().loadShareChipIcon(requireContext(), this, item?.pictureUrl, item)
            }
            // Inserting at childCount - 1 places the chip before the container's last child, which
            // keeps that view at the end.
            getBinding.autoCompleteInput.addView(chip, getBinding.autoCompleteInput.childCount - 1)
            val params = chip.layoutParams as ViewGroup.MarginLayoutParams
            // setMargins takes pixels, so these gaps are not scaled by screen density. The params
            // exist only after addView, which is why they are changed here.
            params.setMargins(16, 0, 4, 0)
            getBinding.root.announce("${item?.name} " + AppContext.resources.getString(R.string.selected))
            chip.layoutParams = params
        } else {
            val chip = Chip(requireContext()).apply {
                text = "+$extraCount"
                isCloseIconVisible = false
                isChipIconVisible = false
                isClickable = true
                setChipBackgroundColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(), R.color.blue_ceil_hover
                        )
                    )
                )
                // Tapping "+N" asks for the expanded view; refreshChipsForFocus rebuilds every
                // chip only while the list is still larger than the limit.
                setOnClickListener { refreshChipsForFocus(true) }
            }
            getBinding.autoCompleteInput.addView(chip, getBinding.autoCompleteInput.childCount - 1)
        }
    }

    companion object {
        /**
         * The id is stored under the "contentId" key that onViewCreated reads, so the argument
         * survives when the fragment is recreated.
         */
        fun newInstance(contentId: String): ShareWithFragment {
            return ShareWithFragment().apply {
                arguments = Bundle().apply { putString("contentId", contentId) }
            }
        }
    }

}
