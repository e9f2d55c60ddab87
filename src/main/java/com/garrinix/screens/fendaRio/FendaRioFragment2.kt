/*
 * Hosts two FendaRioFragment pages, observational and standard, in a tabbed ViewPager, and swaps
 * their order when a stored default view preference is LEARNER_LED. onCreateView inflates the
 * binding that every later step reaches through getBinding, so onViewCreated has to follow it to
 * place the layout guidelines and build the pager. The guidelines are computed again on each
 * configuration change from the new orientation. The tab indicator and the selected tab text take
 * the theme's primary color.
 */
package com.garrinix.screens.fendaRio

import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import app.base.SensorOrientationFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.garrinix.spc.R
import com.garrinix.spc.SPCActivity
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.GuidelineHelper
import com.garrinix.util.SecurePrefs
import app.core.setTabEndMargin
import app.binding2.TabsLayoutBinding
import app.activitystream.ui.GenericPagerAdapter
import app.activitystream.ui.PagerItem
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract

class FendaRioFragment2 : SensorOrientationFragment(true), ScreenContract {

    /**
     * Set in onCreateView and never cleared, so getBinding throws if it is called before the view
     * is inflated.
     */
    private var binding: TabsLayoutBinding? = null
    private lateinit var adapter: GenericPagerAdapter
    /**
     * Created on first use, which is the inflate in onCreateView, and passed to DataBindingUtil as
     * the binding component.
     */
    private val dataBindingComponent: Lazy<DataBindingComponent> = lazy {
        FragmentHolderProvider(this)
    }

    private fun getBinding() = binding!!


    /**
     * The bottom navigation stays hidden while resumed and is shown again in onDestroy.
     */
    override fun onResume() {
        super.onResume()
        (activity as? SPCActivity)?.hideBottomNav()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For the first layout the landscape flag is derived from the device not being a tablet
        // rather than from the current orientation; later configuration changes pass the actual
        // orientation.
        val isLandscape = !AppshellConfiguration.getInstance().isTablet
        updateGuidelines(isLandscape)
        setupViewPager()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isLandscape = newConfig.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
        updateGuidelines(isLandscape)
    }

    /**
     * Combines the given orientation with two device-class checks and hands both guidelines from
     * the binding to GuidelineHelper.
     */
    private fun updateGuidelines(isLandscape: Boolean) {
        // The isTablet argument receives "not a phone", so it can differ from AppshellConfiguration.isTablet.
        val shouldApplyCompactPadding = !AppshellConfiguration.getInstance().isPhone
        // isTwoPane is a boolean resource, so its value follows whichever resource qualifiers
        // match this device.
        val isDualPane = AppContext.getResources().getBoolean(R.bool.isTwoPane)

        GuidelineHelper.applyLayoutGuidelines(
            getBinding().startGuideline,
            getBinding().endGuideline,
            isLandscape,
            isTablet = shouldApplyCompactPadding,
            is600Tablet = isDualPane
        )
    }

    private fun setupViewPager() {
        getBinding().tabLayout.setTabIndicatorFullWidth(true)

        val pages = mutableListOf<PagerItem>().apply {
            // Each page is a FendaRioFragment for one mode, titled from string resources, and the
            // list order becomes the tab order.
            add(PagerItem(AppContext.getResources().getString(R.string.observational), FendaRioFragment.newInstance("OBSERVATIONAL")))
            add(PagerItem(AppContext.getResources().getString(R.string.standard), FendaRioFragment.newInstance("STANDARD")))

            val defaultView = SecurePrefs.getInstance().getString("FendaRioDefaultView")
            // With LEARNER_LED stored, reverse() puts STANDARD first and OBSERVATIONAL second; any
            // other stored value, or none, keeps the default order.
            if (defaultView == "LEARNER_LED") {
                reverse()
            }
        }

        // childFragmentManager and this fragment's lifecycle make the page fragments children of
        // this fragment.
        adapter = GenericPagerAdapter(childFragmentManager, lifecycle, pages)
        getBinding().viewPager.adapter = adapter
        // attach() creates one tab per adapter item and calls configureTab for each one to set its
        // title.
        TabLayoutMediator(getBinding().tabLayout, getBinding().viewPager) { tab, pos ->
            configureTab(tab, pos)
        }.attach()

        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.tailer_indicator)
        drawable?.setTint(ThemeUtil.primaryColor)

        // setStroke exists only on GradientDrawable, so the indicator resource has to inflate to
        // one for this cast to succeed.
        val tintDrawable = drawable as GradientDrawable
        val indicatorHeight = 1
        // The 1 dp stroke is converted to pixels for the current density and drawn in the primary
        // color.
        tintDrawable.setStroke(AppContext.dpToPx(indicatorHeight).toInt(), ThemeUtil.primaryColor)

        getBinding().tabLayout.apply {
            setSelectedTabIndicator(tintDrawable)
            setTabTextColors(ContextCompat.getColor(requireContext(), R.color.gray3), ThemeUtil.primaryColor)
            setTabIndicatorAnimationMode(TabLayout.INDICATOR_ANIMATION_MODE_FADE)
        }

        // The end margin is applied only when the adapter holds more than one page.
        val shouldProceed = adapter.itemCount > 1
        if (shouldProceed) {
            getBinding().tabLayout.setTabEndMargin(requireContext())
        }
    }

    private fun configureTab(tab: TabLayout.Tab, pos: Int) {
        // Titles are read back from the pager's adapter by position, so they match the possibly
        // reversed page order.
        tab.setText((getBinding().viewPager.adapter as GenericPagerAdapter).getPageTitle(pos))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout inflated is fragment_checklist_dashboard_parent; setting the view lifecycle
        // owner lets observable data bound in the layout update only while the view exists.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_checklist_dashboard_parent, container, false, dataBindingComponent.value)
        getBinding().setLifecycleOwner(viewLifecycleOwner)
        return getBinding().root
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as? SPCActivity)?.showBottomNavigation()
    }

    companion object {
        @JvmStatic
        fun newInstance() = FendaRioFragment2()
    }
}
