/*
 * Hosts the My Team screen: a tabbed pager whose first tab lists all team members, plus an
 * alternate-managers tab when that feature is enabled. `onCreate` works out `assignLearn`: it is
 * false when learning is disabled, read from the cached preference when offline, and otherwise
 * fetched by a request that caches the answer and refreshes the options menu. The menu provider
 * shows the assign item according to `assignLearn` and opens the assignment screen only when a
 * network is available. The binding exists only between `onCreateView` and `onDestroyView`.
 */
package com.garrinix.screens.myteam.myTeamNew

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import activitystream.ImpressionAdapter
import app.bramelia.network.TeamOrderConfigRequest
import app.base.SensorOrientationFragment
import app.core.SnackbarHelper2
import app.handler.RemainingTimeFormatter
import app.tracking.ScreenContract
import app.binding2.TabPagerBinding6
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.garrinix.analytics.AnalyticsUtil
import com.garrinix.lms_hub.R
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.GuidelineHelper
import com.garrinix.util.SecurePrefs
import myteam.bramelia.ui.BrameLiaFragment2

class MyTeamFragment : SensorOrientationFragment(true), ScreenContract {
    /**
     * Set to null in `onDestroyView`, so `getBinding()` throws if it is called outside the view's
     * lifetime, for example from a late callback.
     */
    private var binding: TabPagerBinding6? = null
    private var assignLearn: Boolean = false

    private fun getBinding(): TabPagerBinding6 {
        return binding!!
    }

    /**
     * Read once, so the number of tabs is fixed when `setupTabs` first runs.
     */
    private val showSecondTab: Boolean by lazy {
        AppshellConfiguration.getInstance().funcBean.isAlternateManagerEnabled
    }
    private lateinit var adapter: ImpressionAdapter

    companion object {
        @JvmStatic
        fun newInstance(): MyTeamFragment = MyTeamFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_my_team_parent,
            container,
            false
        )
        // Lets data-binding expressions follow the view's lifecycle rather than the fragment's.
        getBinding().lifecycleOwner = viewLifecycleOwner
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        //Setup tablet
        setGuidelines(!AppshellConfiguration.getInstance().isPhone)

        showInfoMessage(AppContext.getResources().getString(R.string.my_team_info_text))

        //Setup Tabs
        setupTabs()
        setupMenu()
    }

    /**
     * Checks connectivity again at the moment the assignment screen is opened, and shows a
     * snackbar instead when offline.
     */
    private fun openAssignment() {
        if(AppshellConfiguration.getInstance().isNetworkConnected(context)) {
            val fragmentManager = parentFragmentManager
            val fr = BrameLiaFragment2()
            FragmentUtils.replaceFragmentWithDefaultBackStack(fragmentManager, fr)
        }else {
            val text = AppContext.getResources().getString(R.string.no_internet)
            SnackbarHelper2.show(Snackbar.LENGTH_SHORT, text, getBinding().root)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtil.logModule("syslv000000000003789")
        // Runs before any view exists, so the request's answer can arrive either before or after
        // the menu is created; `invalidateOptionsMenu` covers the case where it arrives after.
        loadAssignLearn()
    }

    private fun setGuidelines(isTablet: Boolean) {
        val startGuide = getBinding().guidelineLeft1
        val endGuide = getBinding().guidelineRight1
        GuidelineHelper.applyTabletGuidelines(startGuide, endGuide, isTablet)
    }

    private fun setupTabs() {
        //Customize tabs
        getBinding().tabs.setTabIndicatorFullWidth(true)
        //ViewPager
        adapter = ImpressionAdapter(this.childFragmentManager)
        //first tab - all team members
        val remaining: Fragment = MyTeamDirectAlternateFragment.newInstance(false)
        // Tab order follows the `addFragment` calls: the "all" list is always first, and the
        // alternate-manager list is second when enabled.
        adapter.addFragment(remaining, getString(R.string.allList))
        //second tab - alternate managers
        if (showSecondTab) {
            val completed: Fragment = MyTeamDirectAlternateFragment.newInstance(true)

            adapter.addFragment(completed, getString(R.string.manager_text))
        }
        //Configure tabs
        getBinding().viewPager.setAdapter(adapter)
        getBinding().tabs.setupWithViewPager(getBinding().viewPager)
        //Customize colors, indicators
        val selectedIndicatorDrawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.control_rectangle_rounded)
        selectedIndicatorDrawable?.setTint(ThemeUtil.primaryColor)
        // The cast requires the rounded-rectangle drawable to be a `GradientDrawable`. The stroke
        // width of 4 is in pixels.
        val selectedIndicatorDrawableGD = selectedIndicatorDrawable as GradientDrawable
        selectedIndicatorDrawableGD.setStroke(4, ThemeUtil.primaryColor)

        getBinding().tabs.setSelectedTabIndicator(selectedIndicatorDrawableGD)

        getBinding().tabs.setTabTextColors(
            ContextCompat.getColor(requireContext(), R.color.colorPrimary1),
            ThemeUtil.primaryColor
        )

        //Set animation
        getBinding().tabs.setTabIndicatorAnimationMode(TabLayout.INDICATOR_ANIMATION_MODE_FADE)
        //Offset the tab edges
        if (adapter.count > 1) adjustTabMargins(
            requireContext(),
            getBinding().tabs
        )
    }

    /**
     * Relies on the `TabLayout`'s first child being the tab strip. It gives the first tab an end
     * margin to separate it from the second. Any failure is printed and the tabs keep their
     * default spacing.
     */
    private fun adjustTabMargins(context: Context, tabLayout: TabLayout) {
        try {
            val linearLayout = tabLayout.getChildAt(0) as ViewGroup
            val tabView = linearLayout.getChildAt(0)
            val layoutParams = tabView.layoutParams as ViewGroup.MarginLayoutParams
            //Setup apart by a value
            layoutParams.setMargins(
                0, 0,
                context.resources
                    .getDimensionPixelOffset(R.dimen.spacing_cardHeader_horizontal), 0
            )
            tabView.requestLayout()
        } catch (exc: Exception) {
            exc.printStackTrace()
        }
    }

    private fun setupMenu() {

        // Tied to `viewLifecycleOwner` at `RESUMED`, so the menu is added while the view is
        // resumed and removed when it leaves that state.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.my_team, menu)
                // Reads `assignLearn` when the menu is built; `invalidateOptionsMenu` rebuilds it
                // once the server's answer arrives.
                menu.findItem(R.id.menu_item_assign).isVisible = assignLearn
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                var handled = false
                if (menuItem.itemId == R.id.menu_item_assign) {
                    // Shows a message specific to assigning learning when offline; the action
                    // counts as handled either way.
                    if(!AppshellConfiguration.getInstance().isNetworkConnected(context)) {
                        val text = AppContext.getResources().getString(R.string.assign_learning_internet_error)
                        SnackbarHelper2.show(Snackbar.LENGTH_SHORT, text, getBinding().root)
                    }else {
                        openAssignment()
                    }
                    handled = true
                }
                return handled
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

    }

    override fun onPause() {
        super.onPause()
        val value = AppshellConfiguration.getInstance().sessionText
        // A blank session text is normalised to null when the screen pauses.
        if (value == null || value.isBlank()) {
            AppshellConfiguration.getInstance().sessionText = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun loadAssignLearn() {
        if(!AppshellConfiguration.getInstance().funcBean.isLearningEnabled) {
            assignLearn = false
            return
        }
        if (!AppshellConfiguration.getInstance().isNetworkConnected(context)) {
            assignLearn = SecurePrefs.getInstance().getBoolean("assign_learn")
            return
        }
        // Only the exact string "true" enables assignment; any other value disables it. The result
        // is cached for offline use. Any exception from storing it or refreshing the menu, for
        // example when the fragment is no longer attached, is ignored.
        TeamOrderConfigRequest(object : RemainingTimeFormatter(this) {
            override fun render(dataObject: Any) {
                assignLearn = dataObject == "true"
                try {
                    SecurePrefs.getInstance().putBoolean("assign_learn", assignLearn)
                    requireActivity().invalidateOptionsMenu()
                }catch (ignored: java.lang.Exception) {}
            }
        })
    }
}
