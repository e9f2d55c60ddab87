/*
 * Hosts two impression lists, received and sent, as tabs in a ViewPager, plus an add menu item
 * that opens ImpressionFormFragment with this fragment as its target. onCreate reads the
 * up-navigation flag and turns on the options menu, and onCreateView inflates the binding.
 * onActivityCreated then builds the list fragments, titles and adapter, and attaches a listener
 * that pushes the selected tab index into the activity-scoped PersonViewModel. Other code can call
 * refreshImpressionList to reload the sent list.
 */
package com.garrinix.screens.impression.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.activitystream.ui.TabPagerAdapter
import app.base.BaseFragment
import app.binding2.TabsBinding
import app.core.SabaViewModelProviders
import app.impressions.PersonViewModel
import app.tracking.ScreenContract
import com.garrinix.analytics.AnalyticsUtil
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.ThemeUtil

class ImpressionTabsFragment : BaseFragment(), ScreenContract {

    /**
     * Must be set before onActivityCreated, which uses it to fetch the shared PersonViewModel.
     */
    lateinit var viewModelProviderFactory: ViewModelProvider.Factory
    /**
     * Order matters: index 0 is the received list and index 1 the sent list, and
     * refreshImpressionList relies on index 1.
     */
    private val fragments = arrayListOf<Fragment>()
    lateinit var binding: TabsBinding
    /**
     * Read from arguments in onCreate and passed to each showSnackbarMessage call.
     */
    private var upNavigation = false


    companion object {

        @JvmStatic
        fun newInstance(isUpNav: Boolean): ImpressionTabsFragment {
            val fragment = ImpressionTabsFragment()
            val args = Bundle()
            args.putBoolean("isUpNavigation", isUpNav)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.add) {
            val fragment = ImpressionFormFragment()
            fragment.setTargetFragment(this, 0)
            // On tablet the form replaces the current content on the default back stack. On phone
            // the activity's fragment container is made visible first, then the form is added into
            // fragment_container.
            if (AppshellConfiguration.getInstance().isTablet) {
                FragmentUtils.replaceFragmentWithDefaultBackStack(activity?.supportFragmentManager!!, fragment)
            } else {
                val activityContainer = mBaseActivity as SPCActivity
                activityContainer.binding?.fragmentContainer?.visibility = View.VISIBLE
                FragmentUtils.addFragmentWithBackStackName(
                    R.id.fragment_container,
                    activity?.supportFragmentManager!!,
                    fragment
                )

            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only page selection does anything. It writes the index to pageNumber so observers of the
     * shared model know the current tab; for example, moving to the Given tab sets 1.
     */
    private class TabPageChangeListener(private val x: PersonViewModel) : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            // not implemented
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // not implemented
        }

        override fun onPageSelected(position: Int) {
            x.pageNumber.value = position
        }
    }

    override fun onResume() {
        super.onResume()
        // The info message is shown both here and in onActivityCreated, so it reappears after each
        // resume.
        showSnackbarMessage(AppContext.getInstance().getString(R.string.label_tablet_info), upNavigation)

    }

    /**
     * Index 1 is the sent list built in onActivityCreated; nothing happens if that slot holds any
     * other type.
     */
    fun refreshImpressionList(){
        if(fragments.size>0&&fragments[1] is ImpressionListFragment){
            (fragments[1] as ImpressionListFragment).refreshSentList()
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        showSnackbarMessage(AppContext.getInstance().getString(R.string.label_tablet_info), upNavigation)

        if (!viewDestroyed) {
            val titles = arrayListOf<String>()
            // Both collections are cleared before refilling, so a repeat run still leaves exactly
            // two tabs with matching titles.
            fragments.clear()
            titles.clear()
            fragments.add(ImpressionListFragment.newInstance(1, "impression_list_type_received"))
            fragments.add(ImpressionListFragment.newInstance(1, "impression_list_type_sent"))
            titles.add(AppContext.getInstance().getString(R.string.label_received))
            titles.add(AppContext.getInstance().getString(R.string.label_given))

            binding.tabs.setSelectedTabIndicatorColor(ThemeUtil.primaryColor)
            binding.tabs.setTabTextColors(-0x777778, ThemeUtil.primaryColor)
            // Old page views are removed before a new adapter is set on the pager.
            binding.pager.removeAllViews()
            val adapter = TabPagerAdapter(this.childFragmentManager, fragments, titles)
            binding.pager.adapter = adapter

            val x = SabaViewModelProviders.getActivityViewModel(mBaseActivity, viewModelProviderFactory, PersonViewModel::class.java)
            binding.pager.addOnPageChangeListener(TabPageChangeListener(x))

            // Runs after the adapter is set, because TabLayout takes its tabs and labels from the
            // pager's adapter at this point.
            binding.tabs.setupWithViewPager(binding.pager)


        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtil.logModule("syslv000000000003801")
        setHasOptionsMenu(true)
        // Missing arguments or a missing key both give false.
        upNavigation = arguments?.getBoolean("isUpNavigation") ?: false
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.impression_menu, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When viewDestroyed is true, inflation is skipped and the existing binding's root is
        // returned again.
        if(!viewDestroyed) {
            binding =TabsBinding.inflate(inflater, container, false)
        }
        return binding.root

    }
}
