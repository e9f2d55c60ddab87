/*
 * Hosts two lists for the signed-in user: the connections list for the stored user id, and the
 * SimpleListFragment list. On tablets they appear as ViewPager tabs, and on phones as two
 * containers shown together. onCreateView inflates the root once, and onActivityCreated runs
 * setupTabs only for that first view. When a profile opened from either list returns RESULT_OK
 * under request code 2, onActivityResult reloads both lists. onCreate logs the module to analytics
 * and reads the up-navigation flag, which is passed with the profile title to showSnackbarMessage
 * on activity creation and on each resume.
 */
package profile.ui2;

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

import app.activitystream.ui.TabPagerAdapter;
import app.base.BaseFragment;

import com.google.android.material.tabs.TabLayout;
import com.garrinix.analytics.AnalyticsUtil;
import com.garrinix.util.ThemeUtil;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.SecurePrefs;
import java.util.ArrayList;
import java.util.List;

public class ProfileTabsFragment extends BaseFragment {

    private View rootView;
    private boolean isViewDestroyed;
    /**
     * Runs in parallel with fragments: titles.get(i) is the label for fragments.get(i).
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * -1 means no tab choice has been recorded. The tablet listener updates it, and setupTabs
     * restores it.
     */
    private int selectedTab = -1;
    private boolean isUpNavigation = false;


    public static ProfileTabsFragment newInstance(boolean isUpNavigation) {
        ProfileTabsFragment fragment = new ProfileTabsFragment();
        Bundle args = new Bundle();
        args.putBoolean("isUpNavigation", isUpNavigation);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupTabs() {
        // Clearing both lists first keeps a repeated setup from adding the same pair of fragments
        // twice.
        fragments.clear();
        titles.clear();

        titles.add(AppContext.getResources().getString(com.garrinix.R.string.ProfileActivityStreamTabTitle));
        // Index 0 must stay this list and index 1 the SimpleListFragment, because onActivityResult and the phone
        // layout read them by position.
        fragments.add(ProfileListFragment.newInstance(SecurePrefs.getInstance().getString("userId"), false));

        titles.add(AppContext.getResources().getString(com.garrinix.R.string.ProfileMyRequestTabTitle));
        fragments.add(SimpleListFragment.newInstance());

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
        if (AppshellConfiguration.getInstance().isTablet()) {
            // The tablet layout is read by child position: child 0 is the TabLayout and child 1 is
            // the ViewPager.
            ViewPager viewPager = (ViewPager) ((ViewGroup) rootView).getChildAt(1);
            TabLayout tabLayout = (TabLayout) ((ViewGroup) rootView).getChildAt(0);
            // Each setup gives the pager a freshly generated view id.
            viewPager.setId(View.generateViewId());

            for (int i = 0; i < titles.size(); i++) {
                tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
            }

            viewPager.setAdapter(tabPagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.setSelectedTabIndicatorColor(ThemeUtil.primaryColor);

            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabReselected(TabLayout.Tab tabE) {

                }

                @Override
                public void onTabSelected(TabLayout.Tab tabE) {
                    // Records the chosen tab so that a later setupTabs can reopen it.
                    selectedTab = tabE.getPosition();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tabE) {

                }
            });

            if (selectedTab != -1) {
                viewPager.setCurrentItem(selectedTab);
            }
        } else {
            // On phones the first child of the root holds two tab headers, each with a TextView as
            // its first child. Any change in this order breaks the casts.
            LinearLayout layout = (LinearLayout) ((ViewGroup) rootView).getChildAt(0);
            LinearLayout firstTab = (LinearLayout) layout.getChildAt(0);
            LinearLayout secondTab = (LinearLayout) layout.getChildAt(1);
            TextView tabOne = (TextView) firstTab.getChildAt(0);
            TextView tabTwo = (TextView) secondTab.getChildAt(0);

            tabOne.setText(titles.get(0));
            tabTwo.setText(titles.get(1));
            // Places adapter items 0 and 1 into their own containers, so both lists load at the
            // same time instead of one page at a time.
            FragmentUtils.replaceFragment(com.garrinix.R.id.profile_connections_container, getChildFragmentManager(), tabPagerAdapter.getItem(0));
            FragmentUtils.replaceFragment(com.garrinix.R.id.profile_request_container, getChildFragmentManager(), tabPagerAdapter.getItem(1));

            rootView.findViewById(com.garrinix.R.id.profile_connections_container).setVisibility(View.VISIBLE);
            rootView.findViewById(com.garrinix.R.id.profile_request_container).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The item is null when the current menu has no module entry, so it is shown only when
        // present.
        MenuItem item = menu.findItem(com.garrinix.R.id.module);
        if (item != null) {
            item.setVisible(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shown again on each resume as well as when the activity is created.
        showSnackbarMessage(AppContext.getResources().getString(com.garrinix.R.string.ProfileTitle), isUpNavigation);
    }

    @Override
    public void onActivityCreated(Bundle saved) {
        super.onActivityCreated(saved);

        showSnackbarMessage(AppContext.getResources().getString(com.garrinix.R.string.ProfileTitle), isUpNavigation);

        if (!isViewDestroyed) {
            setupTabs();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 2 is the request code both lists set on this fragment when they open a profile. The
        // type checks keep a reload from running on the wrong fragment.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            if (fragments.get(0) instanceof ProfileListFragment) {
                ((ProfileListFragment) fragments.get(0)).reloadPersons();
            }
            if (fragments.get(1) instanceof SimpleListFragment) {
                ((SimpleListFragment) fragments.get(1)).reloadItems();
            }
        }
    }

    @Override
    public void onCreate(Bundle saved) {
        super.onCreate(saved);
        setHasOptionsMenu(true);
        // Logged once each time a new instance is created.
        AnalyticsUtil.INSTANCE.logModule("syslv000000000003790");
        if(getArguments() != null) {
            // If the key is absent, the flag stays false.
            isUpNavigation = getArguments().getBoolean("isUpNavigation");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saved) {
        // Inflated only once, so a recreated view returns the same root with its tabs already in
        // place.
        if (rootView == null) {
            rootView = inflater.inflate(com.garrinix.R.layout.profile_requests_fragments, container, false);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A recreated view keeps its existing tabs, because setupTabs does not run again.
        isViewDestroyed = true;
    }

}
