package app.metime.interests

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseFragment
import app.binding2.MainScreenBinding
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.core.showSnackbarWithAction
import app.interests.MeTimeInterest
import app.json2.JsonParser
import app.json2.TypeToken
import app.tracking.ScreenContract
import com.google.android.flexbox.FlexboxLayoutManager
import com.garrinix.helperJetpack.Status
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.DimensionUtils
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LogUtil
import com.garrinix.util.SecurePrefs
import com.garrinix.util.ThemeUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

/**
 * Suppressed because LiveData is observed with the fragment itself as owner in setupInterestList
 * and onActivityCreated.
 */
@SuppressLint("FragmentLiveDataObserve")
class Tim2InterestFragment : BaseFragment(), InterestsAdapter.OnInterestCheckedListener, ScreenContract {

	companion object Factory {

		/**
		 * Argument keys must match those read in onCreate. A null selectedInterests writes no list key,
		 * so selectedInterestSet is never initialized.
		 */
		fun newInstance(isEdit: Boolean, isUpNavigation: Boolean, selectedInterests: List<MeTimeInterest>?): Tim2InterestFragment {
			val params = Bundle()
			params.putBoolean("isEdit", isEdit)
			params.putBoolean("isUpNavigation", isUpNavigation)

			// Serialize the interests to a json string
			if (selectedInterests != null) {
				val moshi = JsonParser.moshi
				// Any exception here is swallowed, and the list argument is still written.
				val jsonInterest = try {
					val type = InterestListType().type

					// Rebuild the list type without wildcards so the adapter can be resolved
					val adapter: JsonAdapter<List<MeTimeInterest>> = if (type is ParameterizedType) {
						if (type.actualTypeArguments.size == 1) {
							var elementType = type.actualTypeArguments.first()
							if (elementType is WildcardType)
								elementType = elementType.upperBounds.first()
							moshi.adapter(Types.newParameterizedType(List::class.java, elementType))
						} else {
							var firstType = type.actualTypeArguments[0]
							var secondType = type.actualTypeArguments[1]
							if (firstType is WildcardType)
								firstType = firstType.upperBounds.first()
							if (secondType is WildcardType)
								secondType = secondType.upperBounds.first()
							moshi.adapter(Types.newParameterizedType(List::class.java, firstType, secondType))
						}
					} else {
						// A non-parameterized token falls back to a raw List adapter. The cast is
						// unchecked.
						@Suppress("UNCHECKED_CAST")
						(moshi.adapter(List::class.java) as JsonAdapter<List<MeTimeInterest>>)
					}

					adapter.nullSafe().toJson(selectedInterests)
				}
				catch (ex: Exception) {
					""
				}

				params.putString("tim20InterestList", jsonInterest)
			}

			val fragment = Tim2InterestFragment()
			fragment.arguments = params
			return fragment
		}

		private class InterestListType : TypeToken<List<MeTimeInterest>>()
	}

	// View Model Stuff
	lateinit var viewModelFactory: ViewModelProvider.Factory
	private lateinit var viewModel: MeTimeInterestsViewModel

	private var isEdit = true

	private lateinit var selectedInterestSet: HashSet<MeTimeInterest>

	// Misc Data
	private var title = ""
	private var isUpNavigation = false

	// Adapters
	private lateinit var mad: InterestsAdapter
	private lateinit var searchInterestAdapter: InterestsAdapter

	// Layout Managers
	private lateinit var interestListManager: FlexboxLayoutManager
	private lateinit var searchListManager: FlexboxLayoutManager

	// View Binding
	private lateinit var binding: MainScreenBinding

	// Runs the search once typing has paused
	private val handler = Handler {

		// The delayed message can arrive after search mode was closed, so the query only runs
		// while still searching.
		if (viewModel.searching) {
			val queryText = binding.searchInput.text.toString()
			LogUtil.logLong("MeTIME", "Search this: $queryText")
			viewModel.search(queryText)
		}
		true
	}

	private fun observeList() {
		viewLifecycleOwner.lifecycleScope.launch {
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				launch {
					mad.loadStateFlow
						.collectLatest {
							val refresh = it.source.refresh
							val append = it.source.append

							// The first time either load state is Loading, only initialState is
							// cleared. Later times reposition the circle before it is shown.
							if (refresh is LoadState.Loading || append is LoadState.Loading) {
								if (!viewModel.initialState)
									// Relies on the spinner circle being child index 1 of the
									// SwipeRefreshLayout.
									positionRefreshCircleView(binding.refreshLayout, binding.refreshLayout.getChildAt(1))
								else
									viewModel.initialState = false
								binding.refreshLayout.isRefreshing = true
							} else if (refresh is LoadState.Error || append is LoadState.Error) {
								binding.refreshLayout.isRefreshing = false
							} else {
								binding.refreshLayout.isRefreshing = false
							}
						}
				}

				launch {
					viewModel.interestList
						.collectLatest {
							mad.submitData(it)
						}
				}
			}
		}
	}

	private fun observeSearchedList() {
		viewLifecycleOwner.lifecycleScope.launch {
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				launch {
					searchInterestAdapter.loadStateFlow
						.collectLatest {
							val refresh = it.source.refresh
							val append = it.source.append

							if (refresh is LoadState.Loading || append is LoadState.Loading) {
								// searchPending marks a fresh query, shown with the progress bar.
								// Other loads use the swipe indicator, and the layout stays
								// disabled so it cannot be pulled by hand.
								if (viewModel.searchPending) {
									binding.progress.visibility = View.VISIBLE // Show the progress bar
								} else {
									binding.secondRefreshLayout.isEnabled = false
									positionRefreshCircleView(binding.secondRefreshLayout, binding.secondRefreshLayout.getChildAt(1))
									binding.secondRefreshLayout.isRefreshing = true
								}
							} else if (refresh is LoadState.Error || append is LoadState.Error) {
								if (viewModel.searchPending) {
									binding.progress.visibility = View.GONE // Hide the progress bar
									// Cleared once the query settles, so later loads for the same
									// query use the swipe indicator instead of the progress bar.
									viewModel.searchPending = false
								} else {
									binding.secondRefreshLayout.isRefreshing = false
									binding.secondRefreshLayout.isEnabled = false
								}
							} else {
								// An empty result shows the empty view in place of the list and
								// also clears any pending progress bar.
								if (searchInterestAdapter.itemCount == 0) {
									if (viewModel.searchPending) {
										binding.progress.visibility = View.GONE // Hide the progress bar
										viewModel.searchPending = false
									}

									binding.subtitleText.visibility = View.GONE
									binding.emptyView.visibility = View.VISIBLE
									binding.secondaryRecyclerView.visibility = View.GONE
								} else {
									binding.emptyView.visibility = View.GONE
									binding.secondaryRecyclerView.visibility = View.VISIBLE
									// Results replace the dim overlay with a white background.
									binding.loadingView.setBackgroundColor(Color.parseColor("#FFFFFF"))
									binding.subtitleText.visibility = View.VISIBLE

									if (viewModel.searchPending) {
										binding.progress.visibility = View.GONE // Hide the progress bar
										viewModel.searchPending = false
									} else {
										binding.secondRefreshLayout.isRefreshing = false
										binding.secondRefreshLayout.isEnabled = false
									}
								}
							}
						}
				}

				launch {
					viewModel.searchedInterestList
						.collectLatest {
							searchInterestAdapter.submitData(it)
						}
				}
			}
		}
	}

	private fun updateInterestCount(interests: HashSet<MeTimeInterest>) {
		binding.subtitleText.visibility = View.VISIBLE
		// The count is passed twice: once to pick the plural form, once as the format argument.
		// For example, 3 selects the "other" form showing 3.
		binding.subtitleText.text = resources.getQuantityString(R.plurals.tim20InterestSubtitleFormat, interests.size, interests.size)
		if (interests.size > 0) binding.titleText.setTextColor(ThemeUtil.primaryColor) else binding.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.meTime_text))
		// Redraws every chip so its checked state matches the selection.
		mad.notifyDataSetChanged()
	}

	private fun handleInterestState(result: Resource2<*>) {
		when (result.state) {
			Status.SUCCESS -> {
				val key = "CAN_USER_SELECT_INTEREST"

				// When the flag is false, this success follows a user save, so confirm and close.
				// When it is true, the success came from the request made in onActivityCreated; clearing the flag
				// sends later successes down the save path.
				if (!SecurePrefs.getInstance().getBoolean(key)) {
					binding.root.showSnackbarWithAction(getString(R.string.tim20InterestsSaved))

					viewModel.resetConfirmedInterests()
					this.activity?.invalidateOptionsMenu()

					// Close as if the user clicked done after saving, then have the screen below reload (it replaces itself)
					val target = targetFragment
					activity?.onBackPressed()
					target?.onActivityResult(2305, 2306, null)
				} else {
					// The setting was set originally and no longer needs to be used
					SecurePrefs.getInstance().putBoolean(key, false)
				}

				baseActivity.hideLoader()
			}
			Status.ERROR -> {
				baseActivity.hideLoader()
			}
			Status.LOADING -> {
				baseActivity.showLoader(getString(R.string.tipLoading))
			}
		}
	}

	private fun onLeaveConfirmed(di: DialogInterface, which: Int) {
		di.dismiss()

		// Must run before onBackPressed; otherwise shouldHandleBack still sees confirmed interests
		// and shows the leave dialog again.
		viewModel.clearConfirmedInterests()
		activity?.onBackPressed()
	}

	private fun onLeaveCancelled(di: DialogInterface, which: Int) {
		di.dismiss()
	}

	// Positions the "refresh" view properly
	private fun positionRefreshCircleView(swRefreshLayout: SwipeRefreshLayout, circleView: View) {
		// Calculate the position of the component
		val distanceToTriggerSync = AppContext.getContext().getString(R.string.abl_tablet_progress_target_offset_end_length_port).toFloat()
		// The resource string must parse as a float, or toFloat throws. Example: 64 at
		// displayScale 2.0 puts the circle's top at 128 px.
		val refreshBottomEnd = (distanceToTriggerSync * baseActivity.screenDensity).toInt()

		val width = swRefreshLayout.measuredWidth
		val circleWidth = circleView.measuredWidth
		val circleHeight = circleView.measuredHeight

		// Centers the circle horizontally. With width 1080 and circleWidth 120 this gives left 480
		// and right 600. Integer division drops a pixel on odd widths.
		circleView.layout(width / 2 - circleWidth / 2,  // Left
				refreshBottomEnd,  // Top
				width / 2 + circleWidth / 2,  // Right
				refreshBottomEnd + circleHeight)  // Bottom
	}

	// Initialization Methods
	private fun setupInterestList() {
		// The set is only initialized when a list argument was passed; the check avoids
		// UninitializedPropertyAccessException on the lateinit.
		if (::selectedInterestSet.isInitialized)
			viewModel.setSelectedInterests(selectedInterestSet)

		// Create the layout manager now
		interestListManager = FlexboxLayoutManager(context)
		interestListManager.flexDirection = 0
		interestListManager.flexWrap = 1
		interestListManager.justifyContent = 2

		// Create the interests adapters
		searchInterestAdapter = InterestsAdapter(this, viewModel.selectedInterests.value)
		mad = InterestsAdapter(this, viewModel.selectedInterests.value)

		// Configure the recycler view and its data
		binding.recyclerView.apply {
			adapter = mad
			layoutManager = interestListManager
		}

		// Handle refreshing the interest list
		binding.refreshLayout.setColorSchemeResources(R.color.colorSecondary_Selector, R.color.colorPrimary_Selector,
				R.color.colorPrimaryDisabled_Selector, R.color.colorAccent_Selector)
		binding.refreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(requireContext(), R.color.meTIME_refresh_background))
		binding.refreshLayout.setOnRefreshListener { onRefresh() }

		// Watch for changes in the list
		viewModel.confirmedInterests.observe(this) { onSelectionChanged(it) }
	}

	private fun onRefresh() {
		viewModel.reload()
	}

	private fun onSelectionChanged(interests: HashSet<MeTimeInterest>) {
		this.activity?.invalidateOptionsMenu()
	}

	private fun setupSearchListeners() {
		binding.searchInput.setOnTouchListener { v, event ->
			onSearchTouch(v, event)
		}

		binding.searchInput.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {

			}

			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				// Every keystroke cancels the pending search, so only the last change within the
				// delay triggers one.
				handler.removeMessages(0)

				// Set or remove the clear icon based on whether there is text
				if (s != null && s.isEmpty()) {
					// Empty text hides results and dims the list behind with a half-transparent
					// overlay. Any text schedules a search and swaps in the clear icon.
					binding.subtitleText.setVisibility(View.GONE)
					binding.secondaryRecyclerView.setVisibility(View.GONE)
					binding.loadingView.setBackgroundColor(Color.parseColor("#80000000"))
					binding.emptyView.setVisibility(View.GONE)
					binding.clearIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_voice_evaluation))
					binding.searchInput.setOnClickListener(null)
				} else {
					// Searches 1000 ms after typing stops. Typing "yoga" quickly sends a single
					// search for the full text.
					handler.sendEmptyMessageDelayed(0, 1000)
					binding.clearIcon.setOnClickListener { v -> clearSearchInput(v) }
					binding.clearIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_voice_cancel))
				}
			}
		})

		// When the search view is visible, we'll show the close icon, which will return to editing
		binding.searchIcon.setOnClickListener { onCloseSearchClicked(it) }

		// Clear the selected interests
		binding.titleText.setOnClickListener { v -> onClearSelectionClicked(v) }
	}

	private fun clearSearchInput(v: View) {
		binding.searchInput.setText("")
	}

	private fun onClearSelectionClicked(v: View) {
		// Make sure there are selections to clear
		if ((viewModel.selectedInterests.value?.size ?: 0) > 0) {
			viewModel.applySelection()
			mad.notifyDataSetChanged()
			if (viewModel.searching)
				searchInterestAdapter.notifyDataSetChanged()
		}
	}

	private fun onSearchTouch(v: View, event: MotionEvent): Boolean {

		// If we're not currently searching, we'll open the search
		// We also don't want to create a double transition effect, so, handle up only.
		if (event.action == MotionEvent.ACTION_UP && !viewModel.searching)
			toggleSearch()

		return false
	}

	private fun onCloseSearchClicked(v: View) {
		// Turn off the search and return to rendering the primary interest list
		if (viewModel.searching)
			toggleSearch()
	}

	private fun setupSearchList() {
		// Create the layout manager now
		searchListManager = FlexboxLayoutManager(context)
		searchListManager.flexDirection = 0
		searchListManager.flexWrap = 1
		searchListManager.justifyContent = 2

		// Configure the recycler view and its data
		binding.secondaryRecyclerView.apply {
			adapter = searchInterestAdapter
			layoutManager = searchListManager
		}

		binding.secondRefreshLayout.setColorSchemeResources(R.color.colorSecondary_Selector, R.color.colorPrimary_Selector,
				R.color.colorPrimaryDisabled_Selector, R.color.colorAccent_Selector)
		binding.secondRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(requireContext(), R.color.meTIME_refresh_background))
		binding.progress.indeterminateTintList = ThemeUtil.primaryTint

		// Theme accent apply
		ThemeUtil.applyEditTextTint(binding.searchInput)

		// Kept disabled so the search list cannot be pulled to refresh by hand.
		binding.secondRefreshLayout.isEnabled = false

		binding.loadingView.setOnClickListener { onBackClicked(it) }

		setupSearchListeners()
	}

	private fun onBackClicked(v: View) {
		if (viewModel.searching)
			toggleSearch()
	}

	private fun toggleSearch() {
		val transition = AutoTransition()
		// A short 100 ms transition for the header card and margin changes.
		transition.duration = 100

		TransitionManager.beginDelayedTransition(binding.root, transition)

		if (viewModel.searching) {
			// activity!! throws if the fragment is no longer attached.
			FragmentUtils.executePendingTransactions(activity!!.supportFragmentManager)

			binding.countText.visibility = View.VISIBLE
			binding.headerCard.radius = 20f

			var layoutParams = binding.headerCard.layoutParams as ConstraintLayout.LayoutParams

			layoutParams.topMargin = DimensionUtils.toPixels(context, 8)
			layoutParams.bottomMargin = 0
			layoutParams.leftMargin = DimensionUtils.toPixels(context, 16)
			layoutParams.rightMargin = DimensionUtils.toPixels(context, 16)

			binding.headerCard.layoutParams = layoutParams

			binding.loadingView.visibility = View.GONE

			// Reset the search input text
			binding.searchInput.setText("")

			// Icons visibility
			binding.searchIcon.visibility = View.GONE
			binding.titleText.visibility = View.VISIBLE
			binding.subtitleText.visibility = View.VISIBLE

			// Allow the animation to occur here
			Handler().postDelayed({ showKeyboard() }, 10)
		}
		else {
			FragmentUtils.popBackStack(activity!!.supportFragmentManager)

			binding.countText.visibility = View.GONE
			binding.headerCard.radius = 0f

			var layoutParams = binding.headerCard.layoutParams as ConstraintLayout.LayoutParams

			layoutParams.topMargin = 0
			layoutParams.bottomMargin = 0
			layoutParams.leftMargin = 0
			layoutParams.rightMargin = 0

			binding.headerCard.layoutParams = layoutParams

			binding.loadingView.visibility = View.VISIBLE

			// Icons visibility
			binding.searchIcon.visibility = View.VISIBLE
			binding.titleText.visibility = View.GONE
			binding.subtitleText.visibility = View.GONE
		}

		// The flag is flipped only after the views are updated, so the branches above read the old
		// value: a true value means search is being closed.
		viewModel.searching = !viewModel.searching

		// Rebuilds the menu so Done hides or shows for the new search state.
		this.activity?.invalidateOptionsMenu()
	}

	private fun showKeyboard() {
		activity?.let {
			AppshellConfiguration.getInstance().hideKeyboardFromFocus(it)
		}
	}

	override fun onInterestChecked(interest: MeTimeInterest) {
		viewModel.toggleInterest(interest)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {

		if (item.itemId == R.id.action_done)
			viewModel.requestInterests()

		return super.onOptionsItemSelected(item)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setHasOptionsMenu(true)

		// Save the pass in values
		this.arguments?.let {
			// getBoolean returns false for a missing key. The default of true only holds when
			// there are no arguments.
			isEdit = it.getBoolean("isEdit")
			title = getString(if (isEdit) R.string.tim20InterestTitleEdit else R.string.tim20InterestTitleNew)
			isUpNavigation = it.getBoolean("isUpNavigation")

			val json = it.getString("tim20InterestList")
			if (json != null)
				selectedInterestSet = HashSet(JsonParser.fromJsonList(MeTimeInterest::class, json))
		}
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		super.onCreateOptionsMenu(menu, inflater)

		// On phones the menu is cleared, so only this screen's items show.
		if (!AppshellConfiguration.getInstance().isTablet)
			menu.clear()

		// Done appears only outside search and when at least one interest is confirmed.
		val canShowDone = (viewModel.confirmedInterests.value?.size ?: 0) > 0

		// Inflate the menu when not searching and there are selections
		if (!viewModel.searching && canShowDone)
			inflater.inflate(R.menu.menu_interests, menu)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

		// Inflate the layout so adapters can be initialized
		if (!::viewModel.isInitialized) {
			binding = MainScreenBinding.inflate(inflater, container, false)
			viewModel = SabaViewModelProviders.getViewModel(this, viewModelFactory, MeTimeInterestsViewModel::class.java)
		}

		return binding.root
	}

	override fun onResume() {
		super.onResume()

		if (isUpNavigation)
			resetActivityState()
	}

	override fun onDestroy() {
		super.onDestroy()

		if (isUpNavigation)
			resetToolbar()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Set up the recycler view layout
		if (!viewDestroyed) {
			setupInterestList()
			setupSearchList()
		}

		observeList()
		observeSearchedList()
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		// Update the title and other visual elements
		showSnackbarMessage(title, isUpNavigation)

		if (!viewDestroyed) {
			// The action label reads Save when editing and Next otherwise.
			binding.countText.text = getString(if (isEdit) R.string.actionSave else R.string.next)

			// Watch for changes in the list
			viewModel.selectedInterests.observe(this) { updateInterestCount(it) }
			viewModel.interestsResult.observe(this) { handleInterestState(it) }

			viewModel.refresh()

			// If we are logging in and only current interests should be displayed, we need to request this
			if (SecurePrefs.getInstance().getBoolean("CAN_USER_SELECT_INTEREST"))
				viewModel.requestInterests()
		}
	}

	override fun shouldHandleBack(): Boolean {

		// Search mode is closed first. Leaving only happens through onLeaveConfirmed, which clears
		// the confirmed interests before calling onBackPressed, so the second pass through here
		// finds zero and skips the dialog.
		if (viewModel.searching) {
			toggleSearch()
			return false
		}

		// Check if interests were selected
		if ((viewModel.confirmedInterests.value?.size ?: 0) > 0) {

			// Make sure they don't leave the screen
			val dialog = AlertDialog.Builder(requireContext())
					.setTitle(AppContext.getContext().getString(R.string.warning_message))
					.setMessage(getString(R.string.tim20LeaveMessage))
					.setPositiveButton(AppContext.getContext().getString(R.string.yes)) { dialog, which -> onLeaveConfirmed(dialog, which) }
					.setNegativeButton(AppContext.getContext().getString(R.string.cancel_arg)) { dialog, which -> onLeaveCancelled(dialog, which) }
					.show()

			// Styled after show(), once the dialog exists.
			ThemeUtil.styleAlertDialog(dialog)

			// Returns false while the dialog waits for the user's choice.
			return false
		}

		return super.shouldHandleBack()
	}
}
