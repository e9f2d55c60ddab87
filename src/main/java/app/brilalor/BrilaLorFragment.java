/*
 * Loads a user's silos and checkins in two steps and shows them as a pager of silo cards. onCreate
 * reads the viewed user id and requests the silos. handleMessage stores the silos, starts a
 * checkin search, and on the checkin reply calls setupPager, which groups checkins by silo and
 * hands the map to a new BrilaLorPagerAdapter. The title dropdown opens a tab menu whose choice
 * reruns the checkin search with another request type and attribute, and a posted note reloads the
 * selected tab the same way. The groups and checkins fields are shared between these steps and
 * must both be set before setupPager runs.
 */
package app.brilalor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.api.IsTaskPrivateRequest;
import app.api.BrilalorSearchRequest;
import app.api.BrilalorSilosRequest;
import app.base.BaseFragment;
import app.model2.SearchFilter;
import app.model2.UserProfile;
import app.response.CheckinListParser;
import app.response.SiloListHandler;

import com.garrinix.analytics.AnalyticsUtil;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;
import com.garrinix.util.ThemeUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows a user's brilalor as a pager with one page per silo. It loads the silo list on create,
 * then the checkin list, then builds the pager from both. Replies come through handleMessage,
 * keyed by msg.arg1.
 */
public class BrilaLorFragment extends BaseFragment {


    /**
     * Inflated once in onCreateView and reused; setupPager and onViewCreated look up their views
     * through it rather than through the view argument.
     */
    private View rootView;
    private ImageButton filterButton;
    /**
     * Becomes true after the first tab switch and stays true; setupPager then puts the edit icon
     * on the add button.
     */
    private boolean tabChanged;
    /**
     * Index into tab_titles and tabTitles: 0 for my notes, 1 for shared, 2 for archive. It starts
     * at 0, so picking the first tab before any switch does nothing.
     */
    private int selectedTab;
    /**
     * Null until the tab menu is first opened; once it is built, setupPager titles the dropdown
     * from it instead of the default.
     */
    private ArrayList<String> tabTitles;
    /**
     * True only while the archive tab is selected; groupCheckins then keeps just the first silo,
     * and setupPager keeps a leading silo with zero max results.
     */
    private boolean archived;
    /**
     * True only for the shared tab; it is passed to the adapter as its compact flag.
     */
    private boolean sharedView;
    /**
     * Silo filters from the silo reply; each one's keyword is matched against checkin session ids.
     */
    private ArrayList<SearchFilter> groups;
    /**
     * Checkins from the latest search reply; each reply replaces the whole list rather than adding
     * to it.
     */
    private ArrayList<UserProfile> checkins;
    /**
     * Viewed user's id from the arguments. It is compared with the signed-in id from SecurePrefs
     * to tell one's own brilalor from another person's, so it must be non-null by the time those
     * comparisons run.
     */
    private String userId = null;


    /**
     * Builds a new adapter from groups and checkins on every checkin reply, so switching tabs
     * replaces the whole pager content.
     */
    public void setupPager() {

        final TextView titleView;
        final ViewPager viewPager = rootView.findViewById(R.id.viewPager);
        viewPager.setVisibility(View.VISIBLE);
        viewPager.setClipToPadding(false);

        titleView = rootView.findViewById(R.id.text_dropdown);

        if (AppshellConfiguration.getInstance().isTablet()) {

            // A negative margin makes neighbouring pages overlap, so the edges of adjacent cards
            // stay visible.
            viewPager.setPageMargin(-25);
        } else {


            // On phones the margin is minus the screen width divided by 1.75, truncated toward
            // zero. A 1080 px wide screen gives -617, so pages overlap heavily and several cards
            // show at once; three offscreen pages on each side stay built.
            DisplayMetrics displaymetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int widthPixels = -displaymetrics.widthPixels;
            LogUtil.logLong("CheckinRenderer", "" + (int) (widthPixels / 1.7));
            viewPager.setClipChildren(true);
            viewPager.setClipToPadding(false);
            viewPager.setPageMargin((int) (widthPixels / 1.75));
            viewPager.setOffscreenPageLimit(3);

        }

        // Works on a copy, so removing the first entry leaves groups intact for groupCheckins. The
        // silo id is read before that removal, and an empty silo list makes get(0) throw.
        ArrayList<SearchFilter> searchFilters = new ArrayList<>();
        searchFilters.addAll(groups);
        String siloId = searchFilters.get(0).getLocation();

        // Outside the archive, a leading silo with zero max results gets no page; groupCheckins
        // likewise leaves such silos out of the map.
        if (!archived && searchFilters.get(0).getMaxResults() == 0) {
            searchFilters.remove(0);
        }
        BrilaLorPagerAdapter brilaLorPagerAdapter = new BrilaLorPagerAdapter(this, groupCheckins(), searchFilters, siloId, sharedView, userId);
        viewPager.setAdapter(brilaLorPagerAdapter);

        if (AppContext.getResources().getBoolean(R.bool.isRTL)) {

            // Mirrors the pager for right-to-left layouts; the adapter turns each card's contents
            // back by the same 180 degrees.
            viewPager.setRotationY(180);

            if (!AppshellConfiguration.getInstance().isTablet() && brilaLorPagerAdapter.getCount() > 0) {
                // On phones the mirrored pager opens on page index 1 with a smooth scroll.
                viewPager.setCurrentItem(1, true);
            }
        }

        activity.dismissProgress();
        SecurePrefs secPref = SecurePrefs.getInstance();
        // When viewing someone else, the dropdown says whose checkins these are; a tab title
        // chosen earlier overrides it.
        String pwd = secPref.getString("userId");
        if (!userId.equals(pwd))
            titleView.setText(AppContext.getContext().getString(R.string.person_checkins).replace("%%PERSON%%", AppshellConfiguration.getInstance().getPString()));
        if (tabTitles != null) {
            titleView.setText(tabTitles.get(selectedTab));
        }

        // Listeners are set again on each rebuild and replace the previous ones.
        titleView.setOnClickListener(view -> onTabViewClicked(view, titleView));
        filterButton = rootView.findViewById(R.id.button_add);
        if (tabChanged) {
            filterButton.setImageResource(R.drawable.ic_action_edit);

        }

        filterButton.setOnClickListener(view -> onAddButtonClicked());
    }

    private void onAddButtonClicked() {


        // Request code 777 makes this fragment the note form's target. Tablets replace the main
        // container with a back-stack entry; phones first reveal the landscape side container and
        // then replace its content.
        Fragment fragment = NoteFormFragment.newInstance(userId);
        fragment.setTargetFragment(BrilaLorFragment.this, 777);

        if (AppshellConfiguration.getInstance().isTablet()) {

            FragmentUtils.replaceFragmentWithDefaultBackStack(getActivity().getSupportFragmentManager(), fragment);
        } else {

            getActivity().findViewById(R.id.simple_fragment_container_landscape).setVisibility(View.VISIBLE);
            FragmentUtils.replaceFragmentWithBackStack(R.id.simple_fragment_container_landscape, getActivity().getSupportFragmentManager(), fragment);
        }

    }

    private void onTabViewClicked(View view, TextView textView) {

        // The tab list is rebuilt from tab_titles each time the menu opens, so entries never pile
        // up. For another person's brilalor the first title becomes the person-specific one and
        // the archive title is removed, so the archive is not offered.
        String tabs[] = AppContext.getResources().getStringArray(R.array.tab_titles);
        String pString = "";


        SecurePrefs secPref = SecurePrefs.getInstance();

        String pwd = secPref.getString("userId");


        for (int i = 0; i < tabs.length; i++) {

            if (i == 0) {
                tabTitles = new ArrayList<>();
                if (!userId.equals(pwd)) {
                    pString = AppContext.getContext().getString(R.string.person_checkins).replace("%%PERSON%%", AppshellConfiguration.getInstance().getPString());
                    tabTitles.add(pString);
                } else
                    tabTitles.add(tabs[i]);
            } else
                tabTitles.add(tabs[i]);
        }

        if (!userId.equals(pwd)) {
            String archiveTab = AppContext.getContext().getString(R.string.archive_tab);
            tabTitles.remove(archiveTab);
        }
        PopupMenu popupMenu = new PopupMenu(activity, view);
        for (String tabTitle : tabTitles) {

            popupMenu.getMenu().add(tabTitle);
        }
        // pString stays empty when viewing one's own brilalor; the copy exists because the lambda
        // needs an effectively final value.
        String finalPString = pString;
        popupMenu.setOnMenuItemClickListener(item -> onTabMenuItemClicked(tabs, textView, finalPString, item));
        popupMenu.show();

    }

    /**
     * Maps the picked title back to a tab index by comparing it with the first three tab_titles
     * entries, so the array needs at least three. The person-specific title also means tab 0.
     * Returning false reports the click as not consumed.
     */
    private boolean onTabMenuItemClicked(String[] tabs, TextView textView, String finalPString, MenuItem item) {

        String title = item.getTitle().toString();

        if (title.equals(tabs[0])) {

            selectTab(0, textView);
        } else if (title.equals(tabs[1])) {

            selectTab(1, textView);
        } else if (title.equals(tabs[2])) {

            selectTab(2, textView);
        } else {


            if (finalPString != null && title.equals(finalPString)) {

                selectTab(0, textView);
            }

        }
        return false;
    }

    /**
     * Ignores a pick of the tab already shown and any id outside 0 to 2. Each branch sets the
     * flags that setupPager reads, shows progress and starts a search whose reply arrives as
     * message 129. Tab 0 sends my_checkins with my_notes, tab 1 sends my_checkins with
     * shared_view, and tab 2 sends archived with my_notes.
     */
    private void selectTab(int id, TextView textView) {

        String query;

        if (selectedTab != id && id == 0) {


            tabChanged = true;
            selectedTab = id;
            textView.setText(tabTitles.get(id));
            activity.showProgress(AppContext.getContext().getString(R.string.please_wait));
            LogUtil.logLong("BrilaLorFragment", "My Notes selected");
            archived = false;
            query = buildFindQuery("my_notes");
            sharedView = false;
            new BrilalorSearchRequest("my_checkins", query, new CheckinListParser(this));

        } else if (selectedTab != id && id == 1) {

            tabChanged = true;
            selectedTab = id;
            textView.setText(tabTitles.get(id));
            activity.showProgress(AppContext.getContext().getString(R.string.please_wait));
            LogUtil.logLong("BrilalorFragment", "Shared notes selected");
            archived = false;
            query = buildFindQuery("shared_view");
            sharedView = true;
            new BrilalorSearchRequest("my_checkins", query, new CheckinListParser(this));

        } else if (selectedTab != id && id == 2) {


            tabChanged = true;
            selectedTab = id;
            textView.setText(tabTitles.get(id));
            activity.showProgress(AppContext.getContext().getString(R.string.please_wait));
            LogUtil.logLong("BrilaLorFragment", "Archive selected");
            query = buildFindQuery("my_notes");
            archived = true;
            sharedView = false;
            new BrilalorSearchRequest("archived", query, new CheckinListParser(this));


        }
    }

    // Find criteria sorted by subject, filtered on the given attribute for the viewed user
    private String buildFindQuery(String type) {

        // The result is an AND condition holding one EQ term on the given attribute, with userId
        // as its value. Lists are written as a type name followed by the item array, and userId
        // and type are placed between quotes as they are. For type shared_view, the term has
        // attributeName shared_view and the viewed id as value.
        return "{" +
                "  \"@type\": \"com.garrinix.rest.find.FindCriteria\"," +
                "  \"sortCriteria\": [" +
                "    \"java.util.ArrayList\"," +
                "    [" +
                "      {" +
                "        \"@type\": \"com.garrinix.rest.find.SortCriteria\"," +
                "        \"sortBy\": \"subject\"," +
                "        \"sortAscending\": true," +
                "        \"sortOrder\": 1" +
                "      }" +
                "    ]" +
                "  ]," +
                "  \"findCondition\": {" +
                "    \"@type\": \"com.garrinix.rest.find.FindCondition\"," +
                "    \"value\": null," +
                "    \"attributeName\": null," +
                "    \"operator\": \"AND\"," +
                "    \"conditionList\": [" +
                "      \"java.util.ArrayList\"," +
                "      [" +
                "{          \"@type\": \"com.garrinix.rest.find.FindCondition\"," +
                "          \"value\": \"" + userId + "\"," +
                "          \"attributeName\": \"" + type + "\"," +
                "          \"operator\": \"EQ\"" +
                "        }" +
                "]" +
                "]" +
                "}" +
                "}";
    }

    /**
     * The id and the up-navigation flag are read back in onCreate and onActivityCreated.
     */
    public static BrilaLorFragment newInstance(String userId, boolean isUpNavigation) {

        BrilaLorFragment fragment = new BrilaLorFragment();
        Bundle args = new Bundle(1);
        args.putString("userId", userId);
        args.putBoolean("isUpNavigation", isUpNavigation);
        fragment.setArguments(args);
        return fragment;


    }

    /**
     * Set in onDestroy; onActivityCreated checks it before asking the activity to show its chrome.
     */
    private boolean destroyed;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reads through rootView, which onCreateView returned as this view, and tints the
        // dropdown's compound drawable and the add button icon.
        TextView actionsText = rootView.findViewById(R.id.text_dropdown);
        ThemeUtil.applyCompoundDrawableTint(actionsText);
        filterButton = rootView.findViewById(R.id.button_add);
        filterButton.getDrawable().setTintList(ThemeUtil.primaryTint);

    }

    // Maps each silo to the checkins belonging to it; in the archive only the first silo is kept
    private HashMap<SearchFilter, ArrayList<UserProfile>> groupCheckins() {

        // Each silo's list is created on its first match, so a silo with no match maps to null and
        // a non-null list always has at least one entry. Example outside the archive, with silos A
        // (max 5) and B (max 0) and checkins with session ids A, A and C: A maps to both A
        // checkins, B is skipped, and the C checkin is dropped. In the archive the loop stops
        // after the first silo whatever its max results.
        int i;

        HashMap<SearchFilter, ArrayList<UserProfile>> itemMap = new HashMap<>(groups.size());

        for (i = 0; i < groups.size(); i++) {

            ArrayList<UserProfile> siloCheckins = null;

            for (int j = 0; j < checkins.size(); j++) {

                if (groups.get(i).getKeyword().equals(checkins.get(j).getSessionId())) {
                    if (siloCheckins == null) {
                        siloCheckins = new ArrayList<>();
                    }
                    siloCheckins.add(checkins.get(j));
                }

            }
            if (!archived && groups.get(i).getMaxResults() != 0) {
                itemMap.put(groups.get(i), siloCheckins);

            } else if (archived) {

                itemMap.put(groups.get(i), siloCheckins);
                break;

            }

        }

        return itemMap;
    }

    /**
     * The check-in list has come back: the loading progress goes before the pager is built.
     */
    private void onResponseReceived() {
        activity.dismissProgress();
    }

    @Override
    public boolean handleMessage(final Message msg) {


        // A message the base class handles only dismisses the progress. Without an attached
        // activity the reply is dropped, since there is no activity to post it to.
        if (super.handleMessage(msg)) {
            activity.dismissProgress();
            return true;
        }
        if (getActivity() == null) {

            return false;
        }
        // View work is posted to the UI thread, and the method returns false without waiting for
        // it.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                switch (msg.arg1) {
                    // silo list received
                    case 127:

                        // The first checkin search uses my_checkins with my_notes, the pair for
                        // the initially selected tab 0.
                        groups = (ArrayList<SearchFilter>) msg.obj;
                        String query = buildFindQuery("my_notes");
                        new BrilalorSearchRequest("my_checkins", query, new CheckinListParser(BrilaLorFragment.this));

                        break;

                    // checkin list received
                    case 129:

                        onResponseReceived();
                        // A null payload gives an empty list, so setupPager still builds pages
                        // from silos that have no checkins.
                        checkins = new ArrayList<>();

                        if (msg.obj != null) {

                            checkins.addAll((ArrayList<UserProfile>) msg.obj);
                        }

                        IsTaskPrivateRequest isTaskPrivateRequest = new IsTaskPrivateRequest();

                        setupPager();


                        break;
                    // task posted
                    case 130:

                        // An arg2 of 2 shows the nudge toast. Either way the list of the selected
                        // tab is reloaded.
                        if (msg.arg2 == 2) {
                            activity.showToast(AppContext.getContext().getString(R.string.nudge_sent), true);
                            AnalyticsUtil.INSTANCE.trackModule("syslv000000000003834");
                        } else {
                            AnalyticsUtil.INSTANCE.trackModule("syslv000000000003833");
                        }

                        // Request type and attribute follow selectedTab with the same pairs
                        // selectTab uses, so the reload keeps the current tab.
                        String reloadType = selectedTab == 2 ? "archived" : "my_checkins";
                        String reloadAttribute = selectedTab == 1 ? "shared_view" : "my_notes";
                        new BrilalorSearchRequest(reloadType, buildFindQuery(reloadAttribute), new CheckinListParser(BrilaLorFragment.this));

                        break;
                }


            }
        });
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // Without arguments no snackbar appears; otherwise it is shown with the up-navigation
        // flag.
        Bundle bundle = getArguments();
        if (bundle != null) {

            boolean isUpNavigation = bundle.getBoolean("isUpNavigation");
            showSnackbarMessage(AppContext.getContext().getString(R.string.brilalor_detail_snackbar_msg), isUpNavigation);

        }


        // The cast requires the host activity to be an SPCActivity.
        if (!this.destroyed) {
            ((SPCActivity) getActivity()).showChrome();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        AnalyticsUtil.INSTANCE.logModule("syslv000000000003800");

        setHasOptionsMenu(true);

        // The id is read before any request goes out; every later checkin query embeds it.
        if (getArguments() != null) {
            userId = getArguments().getString("userId");

        }


        // The progress stays up until the checkin reply arrives, or until the base class handles a
        // message.
        activity.showProgress(AppContext.getContext().getString(R.string.please_wait));


        new BrilalorSilosRequest(new SiloListHandler(this));


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only on the first call; later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_brilalor, container, false);
        }
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.destroyed = true;
    }


}
