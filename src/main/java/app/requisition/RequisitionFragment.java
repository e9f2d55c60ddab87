/*
 * Shows one requisition's candidates, split into count tabs, and lets the user switch to a tab
 * list that opens the activity, activity-feed and group-member panels. The bean arrives as Moshi
 * JSON in the arguments and is decoded in onCreate. onActivityCreated then calls setupView, which
 * draws the count tabs in updateTabCounts and loads the first candidate page. Requests are handed
 * a parser that points back at this fragment, and their results come in through handleMessage.
 * handleResult then runs on the UI thread and fills the shared candidates and items lists, which
 * showCandidates and showDetailList draw. The recreated flag and the reused rootView let a
 * fragment that returns from the back stack skip setup and only reload its selected tab.
 */
package app.requisition;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.activitystream.ui.ContactListAdapter;
import app.api.GroupActivityRequest;
import app.api.RequisitionCandidatesRequest;
import app.api.RequisitionCandidatesRequest2;
import app.base.BaseFragment;
import app.deeplink.ScrollChangeListener;
import app.json2.JsonParser;
import app.model2.AssessmentGroup;
import app.model2.CompetencyInfo;
import app.model2.CourseOffering2;
import app.model2.FeatureFlags;
import app.model2.JobFolder;
import app.model2.ListingSection;
import app.model2.PagedResult2;
import app.model2.SearchResults2;
import app.requisition.ui.RequisitionAdapter;
import app.response.ActivityFeedParser;
import app.response.SearchResultsParser;

import com.garrinix.screens.recruit.candidate.CandidateDetailFragment;
import com.garrinix.spc.SPCActivity;
import com.garrinix.spc.page.renderer.SPCScrollView;
import com.garrinix.util.ThemeUtil;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SlantedLineView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Fragment that also receives scroll callbacks; it keeps its view tree across onDestroyView, so
 * most fields describe the view built once by setupView.
 */
public class RequisitionFragment extends BaseFragment implements ScrollChangeListener {

    // UI
    private View rootView;
    /**
     * Throbber web view, rebuilt on each setupView call; it is hidden before the first load and
     * shown again on upward scrolls.
     */
    private WebView loadingView;
    /**
     * Holds either the candidate rows from showCandidates or the tab rows from buildTabs; each of
     * them clears it first.
     */
    private LinearLayout resultsContainer;
    /**
     * Its refresh listener is attached only after a candidate page arrives in handleResult, and
     * buildTabs and setupView detach it.
     */
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Shown by showCandidates only when the page has no rows; the right-switch handler hides it.
     */
    private TextView emptyMessageView;

    // Profile Info
    private String employeeId;

    // Data
    private List<CourseOffering2> candidates;
    /**
     * Find criteria with no sort and no condition, sent with each tab load and refresh;
     * onSearchSubmit builds its own criteria instead.
     */
    private String findCriteriaJson;
    /**
     * Object-type filter appended to the "limit:30," feed query; it is read again from
     * configuration before each menu or result reload.
     */
    private String queryParams; //get activity feed
    /**
     * Jobs from the last activity-feed result, cleared and refilled in place so the same list
     * instance is kept.
     */
    private List<JobFolder> items;
    /**
     * Competency taken from requisitionsBean; its first name keys the candidate requests and its
     * email keys the feed request.
     */
    private CompetencyInfo requisitionDetail;
    /**
     * Sections of the bean, one count tab each except a section titled "all" with limit 1.
     */
    private List<ListingSection> tabItems;
    /**
     * Decoded from the arguments in onCreate or replaced by updateRequisition; every other data
     * field is derived from it.
     */
    private AssessmentGroup requisitionsBean;

    // State
    private boolean searching;
    /**
     * Last activity-feed response, kept after its jobs are copied into items.
     */
    private SearchResults2 candidateListResponse;
    /**
     * Slanted bar of the highlighted count tab; TabClickListener resets its colour when another
     * tab is picked.
     */
    private SlantedLineView selectedBar;
    /**
     * The sub-tab strip, made visible again when the left switch reloads candidates.
     */
    private ViewGroup tabContainer;
    /**
     * Tab view that setupView clicks programmatically to load the initial candidates; if it is
     * null, a plain defaultTab request runs instead.
     */
    private LinearLayout selectedTabView;
    /**
     * Title of the last clicked count tab; it is used for refresh, search and the reload after
     * recreation.
     */
    private String selectedTab;
    /**
     * Same value as selectedTab but set only by a real tab click; onCandidateClicked passes it to
     * the detail screen and falls back to defaultTab.
     */
    private String currentTab;
    /**
     * Set in onDestroyView so that onActivityCreated reloads data instead of rebuilding the view.
     */
    private boolean recreated;

    // Tab model
    private String defaultTab;
    /**
     * Section title to preselect; a title match wins over selectedTabIndex and also paints that
     * tab's bar with the selected colour.
     */
    private String initialTab;
    /**
     * Largest section position, used to scale every bar height; a maxCount of 0 gives flat bars.
     */
    private int maxCount;
    /**
     * Sum of the positions of sections not titled "all", shown on the phone's left switch.
     */
    private int totalCount;
    /**
     * Static, so it is shared by every instance; setupView rewrites it, and TabIconAdapter
     * compares row names against its slots to pick icons.
     */
    private static String tabNames[];
    /**
     * Index among the visible count tabs to preselect when initialTab matches no title.
     */
    private int selectedTabIndex;
    /**
     * Last candidate detail screen opened; onRetry forwards to it on phones.
     */
    CandidateDetailFragment candidateDetailFragment;

    /**
     * Only sets defaults; the bean and tab selection come later through onCreate or
     * updateRequisition.
     */
    public RequisitionFragment() {
        candidates = new ArrayList<>();
        findCriteriaJson = "{" +
                "\"@type\" : \"com.garrinix.rest.find.FindCriteria\" , " +
                "\"sortCriteria\" : null, " +
                "\"findCondition\" : null" +
                "}";
        // Read at construction, so the first feed request from showTab uses the configuration as
        // it stood then.
        queryParams = AppshellConfiguration.getInstance().getObjectTypeString(true);
        items = new ArrayList<>();
        searching = false;

        selectedBar = null;
        selectedTabIndex = 0;
        selectedTabView = null; //default tab
        recreated = false;
    }

    /**
     * Builds the tab rows. Called each time the right toggle button is tapped
     */
    private void buildTabs() {
        // Pull-to-refresh only reloads candidates, so it is turned off while the tab list is
        // shown.
        swipeRefresh.setOnRefreshListener(null);
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setEnabled(false);
        ToggleButton buttonLeft = rootView.findViewById(R.id.leftSwitch);
        ToggleButton buttonRight = rootView.findViewById(R.id.rightSwitch);

        // Checking the right switch and unchecking the left keeps the pair acting as one two-way
        // toggle.
        buttonRight.setChecked(true);
        buttonLeft.setChecked(false);

        resultsContainer = rootView.findViewById(R.id.tabResultsContainer);

        // Adapter over the static tabNames, used here only to build row views one by one rather
        // than bound to a list view.
        TabIconAdapter adapter = new TabIconAdapter(getActivity(),R.layout.tab_list,tabNames);

        // The candidate count strip and the sub-tabs are hidden because the container below now
        // holds the tab list.
        ViewGroup mainTab = rootView.findViewById(R.id.requisitionsDetailTabList);
        mainTab.setVisibility(View.GONE);
        ViewGroup subTab = rootView.findViewById(R.id.subtabs);
        subTab.setVisibility(View.GONE);

        resultsContainer.removeAllViewsInLayout();


        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);

        for (int i=0; i < tabNames.length; i++) {

            // Rows are inflated fresh with no convert view, and the tag holds the tab name that
            // onTabClicked passes to showTab.
            View row = adapter.getView(i, null, null);
            row.setLayoutParams(params);
            row.setOnClickListener(this::onTabClicked);
            row.setTag(tabNames[i]);
            resultsContainer.addView(row);
            //on phones the activity tab is opened right away
            if(AppshellConfiguration.getInstance().isTablet() ||
                    !tabNames[i].equalsIgnoreCase(AppContext.getContext().getString(R.string.activity_tab_configuration))){}
            else {
                // Reached only on phones, for the activity tab row, so building the list also
                // opens that tab's panel straight away.
                showTab(AppContext.getContext().getString(R.string.activity_tab_configuration));
            }
        }
    }

    /**
     * Switches between the detail panel and the list panel
     * @param show true to show the detail panel
     */
    private void showDetailPanel(boolean show) {
        // The two panels are exclusive: exactly one is visible after each call.
        ViewGroup detail = rootView.findViewById(R.id.detail_panel);
        ViewGroup list =  rootView.findViewById(R.id.list_panel);
        if (show) {
            list.setVisibility(View.GONE);
            detail.setVisibility(View.VISIBLE);
        } else {
            list.setVisibility(View.VISIBLE);
            detail.setVisibility(View.GONE);
        }
    }

    /**
     * Returns a spinner view
     * @return loading View
     */
    private WebView createLoadingView() {
        // A white web view is used because it can play the animated gif asset that serves as the
        // spinner.
        WebView loadingView = new WebView(requireContext());
        loadingView.setBackgroundColor(Color.WHITE);
        String summary =
                "<html><body style=\"text-align: center; background-color: null; vertical-align: middle;\"><img src = \"%s\" /></body></html>";
        // The asset URL is placed into the img tag, so the page shows the gif centred.
        summary = String.format(summary, "file:///android_asset/activity_loading.gif");
        loadingView.loadDataWithBaseURL("", summary, "text/html", "UTF-8", "");
        return loadingView;
    }

    /**
     * Sets up the tab names
     * @param b feature flags
     * @return the tab names
     */
    private String[] buildTabNames(FeatureFlags b) {
        // Activity stream on gives three names with share in the middle; off gives two.
        // TabIconAdapter chooses icons by these positions.
        if (b.isActivityStreamEnabled()) {
            return new String[]{
            AppContext.getContext().getString(R.string.activity_tab_configuration),
            AppContext.getContext().getString(R.string.share_activity_text),
            AppContext.getContext().getString(R.string.requisition_group_members)
        };
        } else {
            return new String[]{
            AppContext.getContext().getString(R.string.activity_tab_configuration),
            AppContext.getContext().getString(R.string.requisition_group_members)
        };
        }
    }

    /**
     * Handles the results of the requests: failures, the activity feed and the candidate pages.
     * @param m the result message
     */
    private void handleResult(Message m) {
        // arg1 picks the result type: 7 shows the load error, 183 carries a SearchResults2 feed,
        // and any other value is read as a PagedResult2 candidate page.
        switch (m.arg1) {

            case 7:
                hideProgressDialogOnUi();
                showMessage(AppContext.getContext().getString(R.string.error_could_not_load_info));
                break;
            case 183:
                hideProgressDialogOnUi();
                // The feed's jobs replace items, not add to it, and then showDetailList draws
                // them.
                SearchResults2 response = (SearchResults2)m.obj;
                candidateListResponse = response;
                List<JobFolder> items = candidateListResponse.getJobs();

                this.items.clear();
                this.items.addAll(items);
                loadingView.setVisibility(View.GONE);
                showDetailList(this.items);

                break;
            default:
                hideProgressDialogOnUi();

                // Every result that is not 7 or 183 lands here, so the cast assumes the parser
                // delivered a PagedResult2.
                PagedResult2 searchResults2 = (PagedResult2)m.obj;

                if(swipeRefresh !=null) {
                    // Pull-to-refresh is switched on only once candidates are showing, and this
                    // also stops a refresh spinner that is still running.
                    swipeRefresh.setOnRefreshListener(refreshListener);
                    swipeRefresh.setRefreshing(false);
                    swipeRefresh.setEnabled(true);
                }
                // A null page leaves the previous candidates on screen; otherwise the list is
                // replaced in place and drawn.
                if(searchResults2!=null){
                    List<CourseOffering2> coList = searchResults2.getSections();
                    this.candidates.clear();
                    this.candidates.addAll(coList);
                    if(loadingView!=null) {
                        loadingView.setVisibility(View.GONE);
                    }
                    showCandidates(this.candidates, searchResults2);
                }
                break;
        }
    }

    /**
     * Callback triggered as the search button is clicked. The candidates are fetched performing a search.
     * @param view the search term field
     * @param v the clicked button
     */
    private void onSearchSubmit(EditText view, View v) {
        // The keyboard is closed before any other check, so it goes away even if the term is blank
        // or there is no network.
        InputMethodManager imm = (InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {

            String term = view.getText().toString();

            // A blank or whitespace-only term sends nothing and leaves the current list as it is.
            if (!term.trim().equals("")) {
                showProgress(AppContext.getContext().getString(R.string.loading));
                searching = true; //flag search
                // escape the term so it stays a single JSON string value
                String escapedTerm = term.replace("\\", "\\\\").replace("\"", "\\\"");
                // Sorts ascending by candidate_person_name and matches the term with operator CO
                // against attributeName searchString.
                String findCriteria =
                        "{\"@type\" : \"com.garrinix.rest.find.FindCriteria\"," +
                                "\"sortCriteria\": [\"java.util.ArrayList\"," +
                                "[{\"@type\": \"com.garrinix.rest.find.SortCriteria\",\"sortBy\": \"candidate_person_name\",\"sortAscending\": \"true\",\"sortOrder\": 1}]"
                                + "]," +
                                "\"findCondition\":" +
                                "{\"@type\": \"com.garrinix.rest.find.FindCondition\"," +
                                "\"value\": \"" + escapedTerm + "\"" + "," +
                                "\"attributeName\": \"searchString\"," +
                                "\"operator\": \"CO\"," +
                                "\"conditionList\": null" +
                                "}" +
                                "}";
                // Search runs within the last chosen tab, or defaultTab before any click; after a
                // click, defaultTab is synced so later left-switch reloads stay on that tab.
                if(selectedTab==null)
                    selectedTab=defaultTab;
                else
                    defaultTab=selectedTab;
                SearchResultsParser.enabled=true;
                // The parser is handed this fragment, so the page returns through handleMessage to
                // the default branch of handleResult.
                new RequisitionCandidatesRequest2(requisitionDetail.getFirstName(), selectedTab, findCriteria, new SearchResultsParser(this));
            }
        } else {
            showMessage(AppContext.getContext().getString(R.string.internet_not_available));
        }
    }

    /**
     * Callback triggered when a tab row is clicked. Shows the tab named by the row's tag.
     * @param v the tab view
     */
    private void onTabClicked(View v) {
        // Row tags are the tab names set in buildTabs, so the tag matches one of the names tested
        // in showTab.
        String tag = (String) v.getTag();
        showTab(tag);
    }

    /**
     * The argument keys here must match the ones read in onCreate. The bean travels as Moshi JSON,
     * selectedTab is a visible tab index, and selectedTabStr is the title to preselect.
     */
    public static RequisitionFragment newInstance(String employeeId, AssessmentGroup assessmentGroup, String defaultTab, int selectedTab, String selectedTabStr) {

        Bundle arguments = new Bundle();

        // Moshi turns the bean into a JSON string so it can go into the Bundle; onCreate reads it
        // back with the same adapter.
        String requisitionsBeanJson = JsonParser.getMoshi().adapter(AssessmentGroup.class).toJson(assessmentGroup);
        arguments.putString("requisitionsBean", requisitionsBeanJson);
        arguments.putString("defaultTab", defaultTab);
        arguments.putInt("selectedTab", selectedTab);
        arguments.putString("selectedTabStr", selectedTabStr);
        arguments.putString("employeeId", employeeId);

        RequisitionFragment f = new RequisitionFragment();
        f.setArguments(arguments);
        return f;
    }

    /**
     * Shows the tab with the parameter name.
     */
    private void showTab(String tag) {

            // The detail panel is shown before the tag is matched, so an unknown tag still
            // switches panels but loads nothing.
            showDetailPanel(true);
        if (tag.equalsIgnoreCase(AppContext.getContext().getString(R.string.share_activity_text))) {
            showProgress(AppContext.getContext().getString(R.string.loading));
            // The feed is loaded asynchronously, 30 entries at most, with the current object-type
            // filter; showDetailList draws it later.
            new GroupActivityRequest(requisitionDetail.getEmail(), "limit:30," + queryParams, new ActivityFeedParser(this));
        } else if (tag.equalsIgnoreCase(AppContext.getContext().getString(R.string.requisition_group_members))) {
            // Group members and activity both reuse one child container and just swap the fragment
            // and heading.
            rootView.findViewById(R.id.detail_fragment_container).setVisibility(View.VISIBLE);
            TextView tv = rootView.findViewById(R.id.detail_panel).findViewById(R.id.msg_text);
            tv.setText(AppContext.getContext().getString(R.string.requisition_group_members));
            Fragment fragment = GroupMemberFragment.newInstance(requisitionDetail);
            FragmentUtils.replaceFragment(R.id.detail_fragment_container,getChildFragmentManager(), fragment);

        } else if (tag.equalsIgnoreCase(AppContext.getContext().getString(R.string.activity_tab_configuration))) {
            rootView.findViewById(R.id.detail_fragment_container).setVisibility(View.VISIBLE);
            TextView tv = rootView.findViewById(R.id.detail_panel).findViewById(R.id.msg_text);
            tv.setText(AppContext.getContext().getString(R.string.activity_tab_configuration));
            Fragment fragment = RequisitionDetailFragment.newInstance(requisitionDetail);
            FragmentUtils.replaceFragment(R.id.detail_fragment_container,getChildFragmentManager(), fragment);
        }
    }

    /**
     * Updates the tab numbers
     */
    private void updateTabCounts() {

        // totalCount adds the positions of every section except any section titled "all" (in
        // any case). maxCount is the largest position. Example: positions 3, 7, 2 give
        // totalCount 3 + 7 + 2 = 12 and maxCount 7. With no sections the loop does not run.
        tabItems = requisitionsBean.getSections();
        // Both counters are reset because this method runs again on every setupView call.
        totalCount = 0;
        maxCount = 0;
        //get the max value
        for (int i=0; i<tabItems.size();i++){
            // Only the total skips sections titled "all" (in any case); maxCount still counts
            // them.
            if(!tabItems.get(i).getTitle().toLowerCase().equals("all"))
                totalCount+=tabItems.get(i).getPosition();
            if(tabItems.get(i).getPosition()>maxCount)
                maxCount=tabItems.get(i).getPosition();
        }


        // On tablets the left switch is not labelled; there the total is not shown on it.
        if(!AppshellConfiguration.getInstance().isTablet()) {
            ToggleButton buttonLeft = rootView.findViewById(R.id.leftSwitch);
            String tx = String.format(AppContext.getContext().getString(R.string.requisition_candidate_passthrough),totalCount);
            buttonLeft.setText(tx);
            buttonLeft.setTextOff(tx);
            buttonLeft.setTextOn(tx);
        }

        ViewGroup tabGroup = rootView.findViewById(R.id.subtabs);
        tabGroup.setVisibility(View.VISIBLE);
        LogUtil.logLong("max",""+maxCount);
        LinearLayout tab1 = rootView.findViewById(R.id.tabLayout1);
        LinearLayout tab2 = rootView.findViewById(R.id.tabLayout2);
        LinearLayout tab3 = rootView.findViewById(R.id.tabLayout3);
        LinearLayout tab4 = rootView.findViewById(R.id.tabLayout4);
        LinearLayout tab5 = rootView.findViewById(R.id.tabLayout5);

        // All five slots are hidden first; the loop below shows one slot for each section that is
        // kept.
        tab1.setVisibility(View.GONE);
        tab2.setVisibility(View.GONE);
        tab3.setVisibility(View.GONE);
        tab4.setVisibility(View.GONE);
        tab5.setVisibility(View.GONE);

        int tabPosition=0;
        // Tab slots are taken at child 2*i of this table, so the layout is expected to put a tab
        // view at every even index.
        ViewGroup table = rootView.findViewById(R.id.requisitionsDetailTab);
        for (int i = 0; i < tabItems.size(); i++) {
            // Hides only a section titled exactly "all" with limit 1; the visible slot index is
            // still 2*i, so hidden sections leave their slot empty.
            if( !(tabItems.get(i).getTitle().equals("all")&&tabItems.get(i).getLimit()==1)){
                LinearLayout item = (LinearLayout) table.getChildAt(i+i);
                item.setVisibility(View.VISIBLE);
                // Each visible tab that matches initialTab by title, or sits at visible index
                // selectedTabIndex, overwrites selectedTabView, so the last match in this pass
                // wins.
                if(initialTab != null && initialTab.equalsIgnoreCase(tabItems.get(i).getTitle()))
                    selectedTabView = item;
                else if(selectedTabIndex ==tabPosition) {
                    selectedTabView=item;
                }

                // The title tag is what TabClickListener later sends as the tab in the candidate
                // request.
                item.setTag(tabItems.get(i).getTitle());

                // The slot layout holds description, number and bar as children 0, 1 and 2.
                SlantedLineView sv = (SlantedLineView) item.getChildAt(2);

                TextView descriptionView = (TextView) item.getChildAt(0);
                TextView numberView = (TextView) item.getChildAt(1);

                float startMargin;
                float endMargin;
                // Integer arithmetic gives percents of the largest position. Example: positions 3
                // and 7 with maxCount 7 give 300/7 = 42 and 100, so the bar slants from 0.42 to
                // 1.0 of the height.
                if(maxCount!=0) {
                    startMargin = tabItems.get(i).getPosition() * 100 / maxCount;

                    // Each bar ends at the next section's height so the bars join into one line;
                    // the last bar stays flat.
                    if (i < tabItems.size() -1) {
                        endMargin = tabItems.get(i + 1).getPosition() * 100 / maxCount;
                    } else {
                        endMargin = startMargin;
                    }
                }else{
                    startMargin=0;
                    endMargin=0;
                }
                sv.setStartHeight(startMargin / 100f);
                sv.setEndHeight(endMargin / 100f);
                // Every bar is reset to the default colour first, so only the initialTab match
                // keeps the selected colour after a rebuild.
                sv.setColour(SlantedLineView.DEFAULT_COLOUR);
                if(initialTab != null && initialTab.equalsIgnoreCase(tabItems.get(i).getTitle())) {
                    sv.setColour(SlantedLineView.SELECTED_COLOUR);
                    selectedBar=sv;
                }
                sv.invalidate();

                descriptionView.setText(tabItems.get(i).getDescription());


                numberView.setText(""+tabItems.get(i).getPosition());
                tabPosition+=1;
            }

        }


        //Dynamic Count
        final int count;

        // At least four shares are used. Example: 3 visible tabs each get weight 1/4 = 0.25, and 5
        // tabs each get 1/5 = 0.2.
        if(tabPosition<=4)
            count = 4;
        else
            count=tabPosition;

        final double width = 1d/count;

        // Width 0 with a weight lets the LinearLayout split the width by weight.
        LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = (float)width;
        tab1.setLayoutParams(params);
        tab2.setLayoutParams(params);
        tab3.setLayoutParams(params);
        tab4.setLayoutParams(params);
        tab5.setLayoutParams(params);

        // Listeners go on all five slots, including hidden ones, and each one holds its own slot
        // so the click can find that slot's bar.
        tab1.setOnClickListener(new TabClickListener(tab1));
        tab2.setOnClickListener(new TabClickListener(tab2));
        tab3.setOnClickListener(new TabClickListener(tab3));
        tab4.setOnClickListener(new TabClickListener(tab4));
        tab5.setOnClickListener(new TabClickListener(tab5));
    }

    /**
     * Called when new candidates are fetched successfully.
     */
    private void showCandidates(List<CourseOffering2> coList, PagedResult2 searchResults2) {

        // On phones the list panel must be visible because the candidate detail is placed inside
        // it.
        if(!AppshellConfiguration.getInstance().isTablet())
            showDetailPanel(false);

        emptyMessageView = rootView.findViewById(R.id.candidatesEmptyMessage);
        resultsContainer = rootView.findViewById(R.id.tabResultsContainer);

        if (swipeRefresh != null)
            swipeRefresh.setVisibility(View.VISIBLE);

        // An empty page clears the old rows, and the empty text depends on whether a search caused
        // it.
        if (coList.size() == 0) {
            resultsContainer.removeAllViewsInLayout();

            if (searching) {
                emptyMessageView.setText(rootView.getResources().getString(R.string.text_empty_search_results));
                searching = false;
            } else {
                emptyMessageView.setText(rootView.getResources().getString(R.string.candidates_empty_message));
            }
            emptyMessageView.setVisibility(View.VISIBLE);
            if( !AppshellConfiguration.getInstance().isTablet() ){
                // On phones an empty result still opens the detail screen, with no candidate, in
                // the list panel.
                candidateDetailFragment = CandidateDetailFragment.newInstance(employeeId, null,null);
                candidateDetailFragment.setTargetFragment(this, 0);
                FragmentUtils.replaceFragment(R.id.list_panel,  getFragmentManager(), candidateDetailFragment);
            }
        } else {

            emptyMessageView.setVisibility(View.GONE);

            Iterator<CourseOffering2> iterator = coList.iterator();
            // The adapter is used only to build row views; the rows are added to the plain
            // container, not bound to a list view.
            ContactListAdapter navigationAdapter = new ContactListAdapter((SPCActivity)getActivity(), coList);

            resultsContainer.removeAllViewsInLayout();


            navigationAdapter.notifyDataSetChanged();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            View view;
            View firstView = null;
            int i = 0;
            while (iterator.hasNext()) {
                CourseOffering2 row = iterator.next();
                view = navigationAdapter.getView(i++, null, null);
                view.setLayoutParams(params);
                view.setOnClickListener(this::onCandidateClicked);
                // The tag holds the candidate that onCandidateClicked reads back.
                view.setTag(row);
                resultsContainer.addView(view);
                // i has already been incremented, so i - 1 == 0 picks the first row.
                if (0 == i -1) firstView = view;
            }
            if( !AppshellConfiguration.getInstance().isTablet() && null != firstView) {
                // On phones the first candidate opens right away by simulating its click.
                firstView.performClick();
            }
        }
    }

    private void showDetailList(List<JobFolder> items) {

        // Tablets push the feed as its own screen with request code homeIcon, which
        // onActivityResult handles; phones embed it in the detail container.
        if(AppshellConfiguration.getInstance().isTablet()) {
            Fragment fragment = ActivityListFragment.newInstance(items);
            fragment.setTargetFragment(this, R.id.homeIcon);
            FragmentUtils.replaceFragmentWithDefaultBackStack(getFragmentManager(), fragment);
        }else {

            rootView.findViewById(R.id.detail_fragment_container).setVisibility(View.VISIBLE);
            TextView tv = rootView.findViewById(R.id.detail_panel).findViewById(R.id.msg_text);
            tv.setText(AppContext.getContext().getString(R.string.share_activity_text));
            Fragment activityFragment = ActivityListFragment.newInstance(items);
            FragmentUtils.replaceFragment(R.id.detail_fragment_container, getChildFragmentManager(), activityFragment);
        }
    }

    /**
     * Sets up the tabs, toggle buttons and search, then loads the candidates
     */
    private void setupView() {

        // Setup order matters: tabNames and requisitionDetail must exist before the tab rows and
        // requests use them, and updateTabCounts must run before selectedTabView is checked.
        tabContainer = rootView.findViewById(R.id.subtabs);
        boolean isTablet = AppshellConfiguration.getInstance().isTablet();

        tabNames= buildTabNames(AppshellConfiguration.getInstance().getFuncBean());

        // Only the data list is emptied here; the rows on screen are cleared below through
        // resultsContainer.
        candidates.clear();

        tabItems=requisitionsBean.getSections();
        AssessmentGroup assessmentGroup=requisitionsBean;
        requisitionDetail=assessmentGroup.getCompetency();


        TextView nameTv = rootView.findViewById(R.id.nameTv);
        if (nameTv != null) {
            nameTv.setText("");
            if (requisitionDetail.getLastName() != null)
                nameTv.setText(requisitionDetail.getLastName());
        }

        //Set up the refresh listener
        swipeRefresh = rootView.findViewById(R.id.swipe);
        swipeRefresh.setColorSchemeResources(R.color.swipe_1,
                R.color.swipe_2,
                R.color.swipe_3,
                R.color.swipe_4);
        swipeRefresh.setProgressBackgroundColorSchemeColor(rootView.getResources().getColor(R.color.light_gray));
        swipeRefresh.setRefreshing(false);
        // No refresh listener until candidates arrive; handleResult attaches it.
        swipeRefresh.setOnRefreshListener(null);
        //Set up the tabs container
        resultsContainer =  rootView.findViewById(R.id.tabResultsContainer);
        resultsContainer.removeAllViewsInLayout();

        //Set up the loading throbber
        LinearLayout throbberContainer = rootView.findViewById(R.id.throbber_container);
        throbberContainer.removeAllViewsInLayout();
        // A new throbber replaces any earlier one, because the container is emptied first.
        loadingView = createLoadingView();
        throbberContainer.addView(loadingView);
        throbberContainer.setVisibility(View.VISIBLE);

        updateTabCounts();



        if(!isTablet) {
            ToggleButton buttonRight = rootView.findViewById(R.id.rightSwitch);
            buttonRight.setChecked(false);

        }

        if(!isTablet){
            ToggleButton buttonLeft = rootView.findViewById(R.id.leftSwitch);
            buttonLeft.setChecked(true);

            final ViewGroup mainTabGroup = rootView.findViewById(R.id.requisitionsDetailTabList);
            mainTabGroup.setVisibility(View.VISIBLE);
            final ToggleButton buttonRight = rootView.findViewById(R.id.rightSwitch);
            // Switch listeners are attached only if the network is up at setup time; otherwise the
            // switches get no handlers from this call.
            if( AppshellConfiguration.getInstance().isNetworkConnectedWithContext() ) {

                buttonRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The right switch shows the tab list in the detail panel in place of
                        // candidates.
                        showDetailPanel(true);

                        buildTabs();

                        emptyMessageView.setVisibility(View.GONE);

                    }
                });
                buttonLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDetailPanel(false);

                        if( AppshellConfiguration.getInstance().isNetworkConnectedWithContext() ){
                            // A ToggleButton flips its checked state before the listener runs, so
                            // true here means the user moved away from the tab list and candidates
                            // must be reloaded for defaultTab.
                            if (buttonLeft.isChecked()) {
                                showProgress(AppContext.getContext().getString(R.string.loading));
                                tabContainer.setVisibility(View.VISIBLE);
                                ViewGroup requisitionsDetailTabList = rootView.findViewById(R.id.requisitionsDetailTabList);
                                requisitionsDetailTabList.setVisibility(View.VISIBLE);
                                buttonRight.setChecked(false);
                                throbberContainer.setVisibility(View.VISIBLE);
                                buttonLeft.setChecked(true);
                                new RequisitionCandidatesRequest(requisitionDetail.getFirstName(), defaultTab,findCriteriaJson, new SearchResultsParser(RequisitionFragment.this));
                            } else {
                                // The tap unchecked an already active switch, so the state is
                                // restored and nothing reloads.
                                buttonLeft.setChecked(true);
                                buttonRight.setChecked(false);
                            }
                        }else{
                            showMessage(AppContext.getContext().getString(R.string.internet_not_available));
                        }
                    }
                });
            }else{
                showMessage(AppContext.getContext().getString(R.string.internet_not_available));
            }
        }

        // Set up the search listeners
        EditText searchTerm =  rootView.findViewById(R.id.searchTerm);
        ThemeUtil.applyEditTextTint(searchTerm, true);
        searchTerm.setText("");
        Button submit =  rootView.findViewById(R.id.search);
        ThemeUtil.applyAccentTextStyle(submit);
        // The lambda captures the field so that onSearchSubmit reads the text present when the
        // button is tapped.
        submit.setOnClickListener(view -> onSearchSubmit(searchTerm, view));

        loadingView.setVisibility(View.GONE);

        // A preselected tab is loaded through its own click handler so its bar is highlighted too;
        // otherwise the default tab loads with no highlight.
        if(selectedTabView!=null)
            new TabClickListener(selectedTabView).onClick(selectedTabView);
        else {
            SearchResultsParser.enabled=true;
            new RequisitionCandidatesRequest(requisitionDetail.getFirstName(), defaultTab, findCriteriaJson, new SearchResultsParser(this));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Fragment fragment;
        switch (id) {
            // Reloads the activity feed, refreshing the object-type filter first.
            case R.id.homeIcon:
                if(AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
                    showDefaultProgress();
                    queryParams=AppshellConfiguration.getInstance().getObjectTypeString(true);
                    new GroupActivityRequest(requisitionDetail.getEmail(), "limit:30," + queryParams, new ActivityFeedParser(this));
                }else{
                    showMessage(AppContext.getContext().getString(R.string.internet_not_available));
                }
                break;
            case R.id.action_requisition:
                fragment = RequisitionActionsFragment.newInstance(requisitionDetail);
                // The request code lets onActivityResult tell the actions screen's result apart.
                fragment.setTargetFragment(this, R.id.action_requisition);
                FragmentUtils.replaceFragmentWithDefaultBackStack(getFragmentManager(), fragment);
                break;
        }
        // The superclass result is returned even for handled items.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean handleMessage(final Message message) {

        // The base class gets first chance; only messages it does not handle reach handleResult.
        boolean handled = super.handleMessage(message);
        if (handled) {
            return true;
        }

        final Activity activity = getActivity();
        // With no activity the result is dropped and reported as unhandled.
        if (activity == null) {
            return false;
        }
        // Results may arrive off the main thread, and handleResult touches views, so it is posted
        // to the UI thread.
        activity.runOnUiThread(() -> handleResult(message));

        return true;
    }



    /**
     * Sets the toolbar title and sets up the view; when the fragment comes back after onDestroyView,
     * only the candidates of the selected tab are reloaded.
     * @param savedInstanceState the saved state, if any
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The title is set again on every call, also on the recreated path.
        String toolbarTitle=requisitionsBean.getCompetency().getLastName();
        setToolbarTitle(toolbarTitle,true);

        // After onDestroyView the view built earlier is reused as it is, so only the candidates of the
        // selected tab are requested again. If no tab was ever chosen, nothing is reloaded.
        if (recreated) {
            if(selectedTab!=null) {
                SearchResultsParser.enabled = true;
                new RequisitionCandidatesRequest(requisitionDetail.getFirstName(), selectedTab, findCriteriaJson, new SearchResultsParser(this));
            }
            return;
        }

        setupView();
    }

    @Override
    public void onScrolled(SPCScrollView view, int x, int y, int oldx, int oldy) {

        //show the loading view when scrolling up
        if(y<oldy)
            loadingView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode== Activity.RESULT_OK){
            // The request codes are the ids used in onOptionsItemSelected and showDetailList. Each case first goes
            // back, then either reloads the activity feed or opens the actions screen.
            switch(requestCode){
                case R.id.action_requisition:
                    // The actions screen is closed first, then the feed is reloaded with a fresh
                    // filter.
                    getActivity().onBackPressed();
                    if( AppshellConfiguration.getInstance().isNetworkConnectedWithContext() ) {
                        showDefaultProgress();
                        queryParams=AppshellConfiguration.getInstance().getObjectTypeString(true);
                        new GroupActivityRequest(requisitionDetail.getEmail(), "limit:30," +queryParams, new ActivityFeedParser(this));
                    }else{
                        showMessage(AppContext.getContext().getString(R.string.internet_not_available));
                    }
                    break;
                case R.id.homeIcon:
                    // The feed screen is closed first, then the actions screen opens with request
                    // code action_requisition.
                    getActivity().onBackPressed();
                    Fragment fragment = RequisitionActionsFragment.newInstance(requisitionDetail);
                    fragment.setTargetFragment(this, R.id.action_requisition);
                    FragmentUtils.replaceFragmentWithDefaultBackStack(getFragmentManager(), fragment);
                    break;
            }
        }
    }

    /**
     * Reads the requisition bean and the tab selection from the arguments.
     * @param savedInstanceState Information about it's state when previously stopped
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        if( getArguments() != null ) {
            try
            {
                // nullSafe lets a missing string decode to null; on a parse exception the trace is
                // printed and requisitionsBean keeps its previous value.
                requisitionsBean = (AssessmentGroup) JsonParser.getMoshi().adapter(AssessmentGroup.class).nullSafe().fromJson(getArguments().getString("requisitionsBean"));
            }catch(Exception e){
                e.printStackTrace();
            }
            defaultTab=getArguments().getString("defaultTab");
            // getInt gives 0 when the key is absent, which selects the first visible tab.
            selectedTabIndex = getArguments().getInt("selectedTab");
            initialTab=getArguments().getString("selectedTabStr");
            employeeId = getArguments().getString("employeeId");
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // On tablets the detail screen is a separate back-stack entry, so it is not forwarded
        // here.
        if(!AppshellConfiguration.getInstance().isTablet()){
            if(candidateDetailFragment!=null) {
                candidateDetailFragment.onRetry();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu exists only on tablets; onOptionsItemSelected handles its homeIcon and action_requisition items.
        if(AppshellConfiguration.getInstance().isTablet()) {
            inflater.inflate(R.menu.requisition_menu, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Replaces the bean and tab selection, then setupView rebuilds the tabs, switches and throbber
     * and reloads the candidates.
     */
    public void updateRequisition(AssessmentGroup assessmentGroup,String selectedTab, int selectedTabPosition, String selectedTabDesc) {
        //  using requisition bean, update the candidate list
        this.requisitionsBean=assessmentGroup;
        defaultTab=selectedTab;
        this.selectedTabIndex=selectedTabPosition;
        initialTab=selectedTabDesc;
        setupView();
    }

    /**
     * Callback triggered when inflating the view from XML definition
     * @param layoutInflater an xml inflater
     * @param parent the parent view
     * @param savedInstanceState not used
     * @return The root view
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle savedInstanceState) {
        // The view is inflated once and then returned again on later calls. Listeners and view
        // state therefore survive, which the recreated path in onActivityCreated relies on.
        if (rootView == null) {
            rootView = layoutInflater.inflate(R.layout.fragment_requisition, parent, false);
        }
        return rootView;
    }

    /**
     * Marks the fragment so that the next onActivityCreated call only reloads the candidates
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Since onCreateView returns the same rootView, the next onActivityCreated skips setupView
        // and only reloads data.
        recreated = true;
    }

    /**
     * Internal class to handle tab clicks
     */
    private class TabClickListener implements View.OnClickListener {

        ViewGroup tabLayout;

        /**
         * Holds its own slot so that the slot's bar can be found from the clicked view's id.
         */
        TabClickListener(ViewGroup tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onClick(View view) {
                // Apply the accent style to the selected tab, based in which tab was clicked
                SlantedLineView sv = null;
                // Each slot id maps to its own slant line id; an id outside the five leaves sv
                // null.
                int i = view.getId();
                switch (i) {
                    case R.id.tabLayout1:
                        sv = tabLayout.findViewById(R.id.slantLine);
                        break;
                    case R.id.tabLayout2:
                        sv = tabLayout.findViewById(R.id.slantLine2);
                        break;
                    case R.id.tabLayout3:
                        sv = tabLayout.findViewById(R.id.slantLine3);
                        break;
                    case R.id.tabLayout4:
                        sv = tabLayout.findViewById(R.id.slantLine4);
                        break;
                    case R.id.tabLayout5:
                        sv = tabLayout.findViewById(R.id.slantLine5);
                        break;

                }

                // Refreshed from the bean, so a bean replaced by updateRequisition is used for the
                // request.
                requisitionDetail = requisitionsBean.getCompetency();
                if( AppshellConfiguration.getInstance().isNetworkConnectedWithContext() ) {
                    showProgress(AppContext.getContext().getString(R.string.loading));

                    // The tag set in updateTabCounts is the section title, and it becomes the tab
                    // for refresh, search and recreation.
                    selectedTab = view.getTag().toString();
                    // Published through a static field of RequisitionAdapter, so it is visible
                    // outside this fragment.
                    RequisitionAdapter.selectedTabTitle=selectedTab;
                    LogUtil.logLong("RR","RequisitionActivityAdapter.selectedTab "+ RequisitionAdapter.selectedTabTitle);
                    currentTab=selectedTab;
                    sv.setColour(SlantedLineView.SELECTED_COLOUR);
                    // Only the old bar is reset, and only when a different tab was clicked.
                    if(sv!=selectedBar&&selectedBar!=null) {
                        selectedBar.setColour(SlantedLineView.DEFAULT_COLOUR);
                    }
                    selectedBar=sv;
                    SearchResultsParser.enabled=true;

                    // The page returns through handleMessage to the default branch of
                    // handleResult, which draws it.
                    new RequisitionCandidatesRequest(requisitionDetail.getFirstName(),view.getTag().toString(),findCriteriaJson,new SearchResultsParser(RequisitionFragment.this));
                }else{
                    showMessage(AppContext.getContext().getString(R.string.internet_not_available));
                }
        }
    }

    /**
     * Adapter for the tab rows with their label and icon
     */
    private class TabIconAdapter extends ArrayAdapter<String> {
        private String[] tabNames;
        Context context;


        TabIconAdapter(Context context,int validationGoingOn, String[] tabNames) {
            super(context,validationGoingOn,tabNames);
            this.tabNames=tabNames;
            // Taken from ArrayAdapter after super so it is the adapter's own context.
            this.context=this.getContext();
        }

        @Override
        public String getItem(int position) {
            return super.getItem(position);
        }

        @Override
        public int getCount() {
            // A null array counts as zero rows.
            return tabNames==null?0:tabNames.length;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflated with no parent; a passed convert view is reused as is.
            LayoutInflater layoutInflater = getActivity().getLayoutInflater();
            if(convertView==null) {
                convertView = layoutInflater.inflate(R.layout.tab_list, null);
            }
            ImageView imageView =convertView.findViewById(R.id.tabImage);
            ViewGroup tabCount = convertView.findViewById(R.id.count);

            TextView label = convertView.findViewById(R.id.tablabel);
            label.setText(getItem(position));


            // Icons follow slot positions in tabNames: first activity, second share, third group
            // members.
            if(getItem(position).equals(RequisitionFragment.tabNames[0]))
                imageView.setImageResource(R.drawable.ic_fact_check_black_24dp);
            else if(getItem(position).equals(RequisitionFragment.tabNames[1]))
                imageView.setImageResource(R.drawable.ic_share_black_24dp);
            else if(getItem(position).equals(RequisitionFragment.tabNames[2]))
                imageView.setImageResource(R.drawable.ic_library_books_black_24dp);

            return convertView;
        }
    }

    /**
     * Called when a candidate list entry is clicked. Opens the detail view for the related candidate.
     */
    private void onCandidateClicked(View view) {
        // The network is checked first; with no connection no detail screen opens.
        if( AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {

            CourseOffering2 candidate = (CourseOffering2) view.getTag();
            // Before any tab click, currentTab is null and the detail screen gets defaultTab.
            String tag = currentTab;
            if(currentTab == null) {
                tag = defaultTab;
            }

            candidateDetailFragment = CandidateDetailFragment.newInstance( employeeId, candidate, tag);
            candidateDetailFragment.setTargetFragment(this, 0);
            // Tablets push the detail as a back-stack entry; phones swap it into the list panel.
            if( AppshellConfiguration.getInstance().isTablet() ){
                FragmentUtils.replaceFragmentWithDefaultBackStack(getFragmentManager(), candidateDetailFragment);
            } else {
                FragmentUtils.replaceFragment(R.id.list_panel,  getFragmentManager(), candidateDetailFragment);
            }
        }else{
            showMessage(AppContext.getContext().getString(R.string.internet_not_available));
        }
    }

    //refresh function
    private SwipeRefreshLayout.OnRefreshListener refreshListener =
            new SwipeRefreshLayout.OnRefreshListener() {

                @Override
                public void onRefresh(){
            // Posting defers the reload to the next main-loop turn, after the gesture handling has
            // finished.
            swipeRefresh.post(this::refreshData);
        }

        private void refreshData() {
            // The spinner stays on until the next candidate result, where handleResult turns it
            // off.
            swipeRefresh.setRefreshing( true );
            // Reloads the last clicked tab with the default criteria, so an active search term is
            // not kept.
            new RequisitionCandidatesRequest(requisitionDetail.getFirstName(),selectedTab,findCriteriaJson, new SearchResultsParser(RequisitionFragment.this));
        }
    };
}
