/*
 * Hosts the My Groups and New Groups lists as child fragments and shows the Groups title via
 * showSnackbarMessage on activity creation and on every resume. onCreate reads the up-navigation
 * flag, onCreateView inflates tabs_two once, and onActivityCreated calls setupTabs. setupTabs
 * fills the parallel title and fragment lists and wires them into a TabLayout and ViewPager on
 * tablets, or into two fixed panels otherwise. A successful return with request code 1 refreshes
 * both lists.
 */
package groups.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseFragment;

import com.google.android.material.tabs.TabLayout;
import com.garrinix.R;
import com.garrinix.analytics.AnalyticsUtil;
import com.garrinix.util.ThemeUtil;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.FragmentUtils;

import java.util.ArrayList;
import java.util.List;

import app.activitystream.ui.TabPagerAdapter;

public class GroupsTabsFragment extends BaseFragment {
    private View rootView;

    /**
     * Parallel to tabFragments: index 0 is My Groups and index 1 is New Groups, and
     * onActivityResult and the phone layout rely on this order.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> tabFragments = new ArrayList<>();
    /**
     * -1 means no tab has been chosen yet, so setupTabs leaves the pager on its first page.
     */
    private int selectedTab = -1;
    /**
     * Set in onDestroyView and never cleared here, so onActivityCreated calls after onDestroyView skip setupTabs.
     */
    private boolean viewDestroyed = false;

    private boolean isUpNavigation = false;

    // Factory method
    public static GroupsTabsFragment newInstance(boolean upNavigation) {
        GroupsTabsFragment f = new GroupsTabsFragment();

        // Add arguments
        Bundle args = new Bundle();
        args.putBoolean("isUpNavigation", upNavigation);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables the menu callbacks, so onPrepareOptionsMenu runs and shows the search item.
        setHasOptionsMenu(true);

        AnalyticsUtil.INSTANCE.trackModule("syslv000000000003791");

        // Load arguments
        if (getArguments() != null) {
            Bundle args = getArguments();
            isUpNavigation = args.getBoolean("isUpNavigation");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and reused, so its tab and panel children persist across onCreateView
        // calls.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.tabs_two, container, false);
        }
        return rootView;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem item = menu.findItem(R.id.search);

        if (item != null)
            item.setVisible(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        showSnackbarMessage(AppContext.getContext().getString(R.string.lblGroups), isUpNavigation);
        // Tabs are built only while getActivity() is non-null and onDestroyView has not run.
        if (!viewDestroyed && getActivity() != null) {
            // Setup tabs
            setupTabs();
        }
    }

    private void setupTabs() {
        // Clearing first keeps a repeat call from doubling the titles and fragments.
        tabFragments.clear();
        tabTitles.clear();

        // Setup titles
        tabTitles.add(AppContext.getContext().getString(R.string.lblTabMyGroups));
        tabTitles.add(AppContext.getContext().getString(R.string.lblTabNewGroups));

        // Setup fragments
        tabFragments.add(MyGroupsFragment.newInstance());
        tabFragments.add(NewGroupsFragment.newInstance());

        // Get pager adapter
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), tabFragments, tabTitles);

        // Tablets use a tab strip with a pager, while phones show both lists at once in two panels
        // with no paging.
        if (AppshellConfiguration.getInstance().isTablet()) {
            // Setup tabs for tablet
            ViewPager pager = (ViewPager) ((ViewGroup) rootView).getChildAt(1);
            // A generated id keeps this pager's id distinct from the other views in the hierarchy.
            pager.setId(View.generateViewId());
            // Relies on tabs_two holding the TabLayout as its first child and the pager as its
            // second.
            TabLayout tabs = (TabLayout) ((ViewGroup) rootView).getChildAt(0);
            for (int i = 0; i < tabTitles.size(); i++) {
                tabs.addTab(tabs.newTab().setText(tabTitles.get(i)));
            }
            pager.setAdapter(adapter);
            // setupWithViewPager rebuilds the tabs from the pager's adapter, replacing the tabs
            // added above, and keeps tab and page selection in step.
            tabs.setupWithViewPager(pager);
            tabs.setSelectedTabIndicatorColor(ThemeUtil.primaryColor);

            tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Store the position so a later setupTabs can restore it.
                    selectedTab = tab.getPosition();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }
            });

            // restore tab selection
            if (selectedTab != -1) {
                // Example: if the second tab was chosen earlier, selectedTab is 1 and the pager
                // reopens on New Groups.
                pager.setCurrentItem(selectedTab);
            }
        } else {
            // Setup tabs for mobile devices
            LinearLayout container = (LinearLayout) ((ViewGroup) rootView).getChildAt(0);

            // On phones the first child of tabs_two is a row of two title layouts, each with its
            // TextView as the first child.
            LinearLayout tabTitleOne = (LinearLayout) container.getChildAt(0);
            LinearLayout tabTitleTwo = (LinearLayout) container.getChildAt(1);
            TextView titleOne = (TextView) tabTitleOne.getChildAt(0);
            TextView titleTwo = (TextView) tabTitleTwo.getChildAt(0);

            titleOne.setText(tabTitles.get(0));
            titleTwo.setText(tabTitles.get(1));

            // Each panel gets one of the adapter's fragments, so panelOne and panelTwo hold the
            // two lists.
            FragmentUtils.replaceFragment(R.id.panelOne, getChildFragmentManager(), adapter.getItem(0));
            FragmentUtils.replaceFragment(R.id.panelTwo, getChildFragmentManager(), adapter.getItem(1));

            rootView.findViewById(R.id.panelOne).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.panelTwo).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the title message so it shows again when the user comes back to this screen.
        showSnackbarMessage(AppContext.getContext().getString(R.string.lblGroups), isUpNavigation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the code both list fragments pass to setTargetFragment with their
        // parent fragment, so a successful return from a group's detail refreshes both tabs.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // Indexes 0 and 1 exist only after setupTabs has filled tabFragments.
            if (tabFragments.get(0) instanceof MyGroupsFragment) {
                ((MyGroupsFragment) tabFragments.get(0)).refresh();
            }

            if (tabFragments.get(1) instanceof NewGroupsFragment) {
                ((NewGroupsFragment) tabFragments.get(1)).refresh();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewDestroyed = true;
    }
}
