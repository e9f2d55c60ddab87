/*
 * Shows a person's requisitions and candidate interviews in two collapsible sections. Setup in
 * onActivityCreated wires the section headers, the chevrons and, on phones, pull-to-refresh, then
 * sends a requisition request and an interview request keyed by personId. Replies arrive through
 * handleMessage, are moved onto the UI thread and dispatched on msg.arg1 to rebuild the cached
 * lists, section headers and inline rows. On tablets only the first three rows are drawn inline
 * and a progress dialog tracks loading; phones draw every row and use the swipe spinners instead.
 * Header taps, and one reply type, replace this fragment with a full list or a requisition detail
 * screen.
 */
package recruiting;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.InterviewRequest;
import app.api.PersonRequisitionsRequest;

import app.base.BaseFragment;

import app.centra.CentraEventsAdapter;
import app.centra.CentraEventsFragment;

import app.requisition.RequisitionFragment;
import app.requisition.ui.RequisitionAdapter;
import app.requisition.ui.RequisitionsFragment;

import app.response.InterviewSearchParser;

import app.tracking.ScreenContract;

import com.garrinix.analytics.AnalyticsUtil;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.garrinix.spc.command.AllRequisitionCommand;
import com.garrinix.spc.page.renderer.SPCScrollView;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.LogUtil;
import com.garrinix.util.ThemeUtil;

import app.model2.AssessmentGroup;
import app.model2.PagedResult2;
import app.model2.RequisitionRecord;

import repo.UrlRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Relies on inherited helpers for messaging, progress, snackbars and toasts; each request built
 * here gets this fragment as its callback target.
 */
public class RecruitingFragment extends BaseFragment implements ScreenContract {
	/**
	 * Read from the PERSON_ID argument in onCreate and sent with every request; stays null when
	 * the fragment has no arguments.
	 */
	public String personId;

    /**
     * Row counter shared by populateRequisitions and populateCandidates; each resets it to zero
     * before drawing, so it holds the count of whichever section was drawn last.
     */
    private int renderedCount;

    /**
     * Cached copies of the last reply, replaced wholesale in handleRecruitingMessage; header taps
     * hand these lists to the full-list screens.
     */
    private List<AssessmentGroup> requisitions = new ArrayList<>();
    private List<RequisitionRecord> candidates = new ArrayList<>();

    /**
     * Inflated once and kept when the view is re-created, so later onCreateView calls return the
     * same tree.
     */
    private View rootView;

    /**
     * Static, so every instance shares them; set by a header tap and cleared in onActivityCreated.
     * On tablets a reply that arrives while a flag is true opens that full list.
     */
    private static boolean requisitionListRequested = false;
    private static boolean candidateListRequested = false;

    private RequisitionAdapter requisitionAdapter;
    private CentraEventsAdapter candidateAdapter;
    /**
     * Expand state of each section, starting expanded and flipped by the chevron toggles.
     */
    private boolean requisitionsExpanded = true;
    /**
     * Once true it stays true for this instance, which makes onActivityCreated skip setup and
     * requests on any later view creation.
     */
    private boolean isViewDestroyed = false;
    private boolean candidatesExpanded = true;

    /**
     * Assigned only on phones in onActivityCreated; every use in this class sits behind a phone
     * check.
     */
    private SwipeRefreshLayout requisitionRefreshLayout;
    private SwipeRefreshLayout candidateRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsUtil.INSTANCE.logModule("syslv000000000003812");
        // Only tablets get the reload action in the options menu.
        if(AppshellConfiguration.getInstance().isTablet()) {
            setHasOptionsMenu(true);
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            personId = bundle.getString("PERSON_ID");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if(AppshellConfiguration.getInstance().isTablet()) {
            inflater.inflate(R.menu.action_search_recruit, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Reload re-sends both requests under one progress dialog, which the tablet branches of
        // the replies close through hideProgressDialogOnUi.
        if (id == R.id.recReloadPageMenu) {
            if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
                showProgress(AppContext.getInstance().getString(R.string.common_Loadif___));
                // The request type is a static setting on AllRequisitionCommand, and it is set
                // again before every requisition request in this class.
                AllRequisitionCommand.setRequestType(AllRequisitionCommand.REQUEST_TYPE.RECRUITING_RENDERER);
                new PersonRequisitionsRequest(personId, new AllRequisitionCommand(this));
                new InterviewRequest(personId, new InterviewSearchParser(this));
            } else {
                showMessage(AppContext.getInstance().getString(R.string.common_noInternetConnection));
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reusing rootView keeps the rows, listeners and scroll positions from the previous view
        // creation.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_tracking_renderer, container, false);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();
        // A missing bundle counts as not an up navigation.
        boolean isUpNavigation = bundle != null ? bundle.getBoolean("isUpNavigation") : false;
        showSnackbarMessage(AppContext.getInstance().getString(R.string.common_NoResultsFound), isUpNavigation);

        // Cleared each time the view comes back, so only a new header tap opens a full list.
        requisitionListRequested = false;
        candidateListRequested = false;
        // isViewDestroyed is set in onDestroyView. After the view has been torn down once, only
        // the snackbar and the flag reset above run; setup and requests are skipped.
        if (isViewDestroyed)
            return;
        // Drops the stale cached requisitions before the new reply arrives.
        requisitions.clear();
        final LinearLayout candidatesContainer = rootView.findViewById(R.id.candidatesList);

        // Phone-only setup: both scroll views go back to the top, the inline containers are
        // emptied and both swipe spinners start, to be stopped by the replies or by a failure
        // message.
        if (!AppshellConfiguration.getInstance().isTablet()) {
            SPCScrollView sc1 = rootView.findViewById(R.id.requisitionScrollview);
            sc1.setSmoothScrollingEnabled(true);
            sc1.scrollTo(0, 0);

            SPCScrollView sc2 = rootView.findViewById(R.id.attendeesScrollview);
            sc2.setSmoothScrollingEnabled(true);
            sc2.scrollTo(0, 0);

            final LinearLayout requisitionsContainer = rootView.findViewById(R.id.requisitionsList);
            requisitionsContainer.setVisibility(View.VISIBLE);
            requisitionsContainer.removeAllViewsInLayout();

            requisitionRefreshLayout = rootView.findViewById(R.id.requisitionSwipeRefresh);
            requisitionRefreshLayout.setOnRefreshListener(requisitionRefreshListener);
            requisitionRefreshLayout.setColorSchemeResources(R.color.spc_blue, R.color.status_red, R.color.spc_blue_green, R.color.status_yellow);
            requisitionRefreshLayout.setProgressBackgroundColorSchemeColor(rootView.getResources().getColor(R.color.background_material_light));
            requisitionRefreshLayout.setRefreshing(true);

            candidatesContainer.removeAllViewsInLayout();

            candidateRefreshLayout = rootView.findViewById(R.id.attendeesSwipeRefresh);
            candidateRefreshLayout.setOnRefreshListener(candidateRefreshListener);
            candidateRefreshLayout.setColorSchemeResources(R.color.spc_blue, R.color.status_red, R.color.spc_blue_green, R.color.status_yellow);
            candidateRefreshLayout.setProgressBackgroundColorSchemeColor(AppContext.getInstance().getColor(R.color.background_material_light));
            candidateRefreshLayout.setRefreshing(true);
        }


        // The requisitions section starts visible and the attendees list layout hidden, before any
        // data arrives.
        final LinearLayout requisitionContainer = rootView.findViewById(R.id.requisitionListLayout);
        requisitionContainer.setVisibility(View.VISIBLE);

        final LinearLayout  candidateContainer = rootView.findViewById(R.id.attendeesListLayout);
        candidateContainer.setVisibility(View.GONE);

        TextView requisitionHeader = rootView.findViewById(R.id.requisitionsViewAll);
        ThemeUtil.applyTextPrimary(requisitionHeader);

        TextView candidateHeader = rootView.findViewById(R.id.attendeesViewAll);
        ThemeUtil.applyTextPrimary(candidateHeader);

        // Header taps set the static request flag and open the full list at once with whatever is
        // cached.
        requisitionHeader.setOnClickListener(this::onRequisitionsHeaderClick);
        candidateHeader.setOnClickListener(this::onCandidatesHeaderClick);

        // INIT EXPAND/COLLAPSE
        ImageView requisitionExpand = rootView.findViewById(R.id.requisitionSectionExpand);
        ImageView candidateExpand = rootView.findViewById(R.id.attendeesSectionExpand);
        SPCScrollView requisitionsScroll = rootView.findViewById(R.id.requisitionScrollview);

        // Chevrons are wired only when the layout has them; requisitions collapse their scroll
        // view, candidates collapse the candidates container.
        if (requisitionExpand != null) {
            requisitionExpand.setImageTintList(ThemeUtil.primaryTint);
            requisitionExpand.setOnClickListener(v -> toggleRequisitions(requisitionsScroll, requisitionExpand, v));
        }
        if (candidateExpand != null) {
            candidateExpand.setImageTintList(ThemeUtil.primaryTint);
            candidateExpand.setOnClickListener(v -> toggleCandidates(candidatesContainer, candidateExpand, v));
        }

        // Requests go out last, after the views and listeners they update are in place.
        AllRequisitionCommand.setRequestType(AllRequisitionCommand.REQUEST_TYPE.RECRUITING_RENDERER);
        new PersonRequisitionsRequest(personId, new AllRequisitionCommand(this));
        new InterviewRequest(personId, new InterviewSearchParser(this));
    }

    /**
     * Created with the fragment so it can be handed to the refresh layout in onActivityCreated;
     * onRefresh posts the reload to the layout's queue instead of running it inline.
     */
    private final SwipeRefreshLayout.OnRefreshListener requisitionRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        private void loadRequisitions() {
            requisitionRefreshLayout.setRefreshing(true);
            AllRequisitionCommand.setRequestType(AllRequisitionCommand.REQUEST_TYPE.RECRUITING_RENDERER);
            new PersonRequisitionsRequest(personId, new AllRequisitionCommand(RecruitingFragment.this));
        }
        @Override
        public void onRefresh() {
            requisitionRefreshLayout.post(this::loadRequisitions);
        }
    };

    /**
     * Reloads only the interview list; the requisition section is left as it is.
     */
    private final SwipeRefreshLayout.OnRefreshListener candidateRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        private void loadCandidates() {
            candidateRefreshLayout.setRefreshing(true);
            new InterviewRequest(personId, new InterviewSearchParser(RecruitingFragment.this));
        }

        @Override
        public void onRefresh() {
            candidateRefreshLayout.post(this::loadCandidates);
        }
    };

    @Override
    public boolean handleMessage(final Message msg) {
        // Messages the base class consumes are not dispatched here.
        if (super.handleMessage(msg)) {
            return true;
        }
        final RecruitingFragment fragment = this;
        // Without an attached activity there is no UI thread to post to, so the message is
        // reported as unhandled.
        if(getActivity() == null){
            return false;
        }
        // Work is posted to the UI thread because it touches views, and true is returned before it
        // runs.
        getActivity().runOnUiThread(() -> fragment.handleRecruitingMessage(msg));
            return true;

    }

    /**
     * Dispatches on msg.arg1; codes 0, 11 and 2 expect msg.obj to be a PagedResult2, and any other
     * code is ignored.
     */
    private void handleRecruitingMessage(Message msg) {
        switch (msg.arg1) {
            case 0: // requisition list
                List<AssessmentGroup> loadedRequisitions = ((PagedResult2) msg.obj).getLessons();
                requisitions.clear();
                for (AssessmentGroup req : loadedRequisitions) {
                    requisitions.add(req);
                }
                TextView header = rootView.findViewById(R.id.requisitionsListHeader);
                String base = AppContext.getInstance().getString(R.string.requisitions_section_header);
                // Header text is the section title followed by the count, e.g. three requisitions
                // give the title then "(3)".
                header.setText(base + "(" + requisitions.size() + ")");

                populateRequisitions(requisitions);

                TextView requisitionListView = rootView.findViewById(R.id.requisitionsViewAll);
                TextView requisitionEmptyMessage = rootView.findViewById(R.id.requisitionsEmptyMsg);

                // On tablets the View all link appears only when there are rows, and a pending
                // header tap reopens the full list with the fresh data.
                if(AppshellConfiguration.getInstance().isTablet()) {


                    if (requisitions.size() > 0) {

                        if (requisitionListRequested) {
                            showRequisitionList(requisitions);
                        }
                            requisitionListView.setVisibility(View.VISIBLE);
                            requisitionEmptyMessage.setVisibility(View.GONE);


                    } else {
                            requisitionListView.setVisibility(View.GONE);
                            requisitionEmptyMessage.setVisibility(View.VISIBLE);

                    }
                    hideProgressDialogOnUi();
                }
                // Phones never show the View all link; only the empty message depends on the
                // count.
                if (!AppshellConfiguration.getInstance().isTablet()) {
                    if (requisitions.size() > 0) {
                        requisitionListView.setVisibility(View.GONE);
                        requisitionEmptyMessage.setVisibility(View.GONE);
                    } else {
                        requisitionListView.setVisibility(View.GONE);
                        requisitionEmptyMessage.setVisibility(View.VISIBLE);
                    }
                }

                break;
            case 11: // requisition list requested for a candidate
                List<AssessmentGroup> requisitionList = ((PagedResult2) msg.obj).getLessons();
                requisitions.clear();
                for (AssessmentGroup req : requisitionList) {
                    requisitions.add(req);
                }
                ((TextView) rootView.findViewById(R.id.requisitionsListHeader)).setText(
                        AppContext.getInstance().getString(R.string.requisitions_section_header) + "(" + requisitions.size() + ")");
                populateRequisitions(requisitions);
                LogUtil.logLong("RR", "In handleMEssage of RecruitingRenderer REQUISITION_LIST_FOR_CANDIDATE_RENDERER :: "
                        + "\nRequisitionActivityAdapter.positionClicked="+RequisitionAdapter.selectedPosition
                        +"\nRequisitionActivityAdapter.defaultTab="+RequisitionAdapter.selectedCode
                        +"\nRequisitionActivityAdapter.selectedTab="+RequisitionAdapter.selectedTabTitle);

                // RequisitionAdapter.selectedPosition is a static index set outside this class; it
                // must lie inside this reply or get throws IndexOutOfBoundsException. The chosen
                // group opens with the adapter's stored code and tab title at position 0.
                AssessmentGroup assessmentGroup = requisitionList.get(RequisitionAdapter.selectedPosition);
                FragmentUtils.replaceFragmentWithDefaultBackStack(getFragmentManager(),
                        RequisitionFragment.newInstance(personId,assessmentGroup,
                                RequisitionAdapter.selectedCode, 0, RequisitionAdapter.selectedTabTitle));
                if (AppshellConfiguration.getInstance().isTablet()) {
                    hideProgressDialogOnUi();
                }
                break;
            case 7: // loading failed
                showMessage(AppContext.getInstance().getString(
                        R.string.recruit_loadFailed));
                // Phones stop both spinners because either request may be the one that failed;
                // tablets close the progress dialog.
                if (!AppshellConfiguration.getInstance().isTablet()) {
                    requisitionRefreshLayout.setRefreshing(false);
                    candidateRefreshLayout.setRefreshing(false);
                } else {
                    hideProgressDialogOnUi();
                }
                break;
            case 2: // candidate list
                // Candidates come from getTasks of the same PagedResult2 type whose getLessons
                // supplies requisitions.
                List<RequisitionRecord> loadedCandidates = ((PagedResult2) msg.obj).getTasks();
                candidates.clear();
                for (RequisitionRecord rec : loadedCandidates) {
                    candidates.add(rec);
                }
                LinearLayout candidateContainer = rootView.findViewById(R.id.candidatesList);

                TextView candidateListView = rootView.findViewById(R.id.attendeesViewAll);
                TextView candidateHeaderView = rootView.findViewById(R.id.attendeesListHeader);
                TextView candidateEmptyMessage = rootView.findViewById(R.id.attendeesEmptyMsg);
                if (candidates != null) {
                    candidateHeaderView.setText(AppContext.getInstance().getString(R.string.TXT_interviewers_dateTimesSchedule) + "(" + candidates.size() + ")");
                }

                candidateContainer.setVisibility(View.VISIBLE);
                if(AppshellConfiguration.getInstance().isTablet()) {
                    if (candidates.size()> 0)  {
                        if (candidateListRequested) {
                            showCandidateList(candidates);
                        }
                        candidateListView.setVisibility(View.VISIBLE);
                        candidateEmptyMessage.setVisibility(View.GONE);

                    } else {
                        candidateListView.setVisibility(View.GONE);
                        candidateEmptyMessage.setVisibility(View.VISIBLE);

                    }
                    hideProgressDialogOnUi();
                }
                if (!AppshellConfiguration.getInstance().isTablet()) {
                    if (candidates.size()> 0) {
                        candidateEmptyMessage.setVisibility(View.GONE);
                    } else {
                        candidateEmptyMessage.setVisibility(View.VISIBLE);
                    }
                }

                // With no rows the phone spinner is stopped here, because populateCandidates,
                // which otherwise stops it, is skipped.
                if (candidates.size() > 0) {
                    populateCandidates(candidates, candidateContainer);
                } else {
                    if(!AppshellConfiguration.getInstance().isTablet()) {
                        candidateRefreshLayout.setRefreshing(false);
                    }
                }

                break;
            default:

                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Makes every later onActivityCreated call on this instance return early.
        isViewDestroyed = true;
    }

    private void showRequisitionList(List<AssessmentGroup> list) {
        FragmentUtils.replaceFragmentWithDefaultBackStack(getFragmentManager(),
                RequisitionsFragment.newInstance(personId, list));
    }

    private void onRequisitionsHeaderClick(View v) {
        requisitionListRequested = true;
        showRequisitionList(requisitions);
    }

    private void showCandidateList(List<RequisitionRecord> list) {
        FragmentUtils.replaceFragmentWithDefaultBackStack(getFragmentManager(),
                CentraEventsFragment.withTodoList(list));
    }

    private void onCandidatesHeaderClick(View v) {
        candidateListRequested = true;
        showCandidateList(candidates);
    }
    /**
     * Collapsing hides the whole requisition scroll view and shows a right chevron; expanding
     * restores it with a down chevron.
     */
    private void toggleRequisitions(SPCScrollView scroll, ImageView icon, View v) {
        if (requisitionsExpanded) {
            requisitionsExpanded = false;
            scroll.setVisibility(View.GONE);
            icon.setImageResource(R.drawable.ic_chevron_right);
        } else {
            requisitionsExpanded = true;
            scroll.setVisibility(View.VISIBLE);
            icon.setImageResource(R.drawable.ic_chevron_down);
        }
    }

    /**
     * Same as toggleRequisitions but hides only the candidates container, and tracks its own
     * candidatesExpanded flag.
     */
    private void toggleCandidates(LinearLayout container, ImageView icon, View v) {
        if (candidatesExpanded) {
            candidatesExpanded = false;
            container.setVisibility(View.GONE);
            icon.setImageResource(R.drawable.ic_chevron_right);
        } else {
            candidatesExpanded = true;
            container.setVisibility(View.VISIBLE);
            icon.setImageResource(R.drawable.ic_chevron_down);
        }
    }

    /**
     * Package-visible so RecruitingFragmentHelper can set it; passed to each new
     * CentraEventsAdapter and null until set.
     */
    UrlRepository actionListener;

    /**
     * Builds a fresh adapter over records and asks it for one row view per position, so rows
     * follow list order. The limit is 3 on tablets and every row on phones: five records give
     * three rows on a tablet and five on a phone.
     */
    private void populateCandidates(List<RequisitionRecord> records, ViewGroup viewGroup) {
        final Iterator<RequisitionRecord> it = records.iterator();
        // The host activity is cast to SPCActivity, so this fragment must live in one.
        candidateAdapter = new CentraEventsAdapter((SPCActivity) getActivity(),records, actionListener, this);
        // Old rows are removed first so repeated replies do not stack up rows.
        viewGroup.removeAllViewsInLayout();
        candidateAdapter.notifyDataSetChanged();
        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, 0);
        renderedCount = 0;
        int renderLimit = AppshellConfiguration.getInstance().isTablet() ? 3 : records.size();
        // The iterator ends the loop when the list is shorter than the limit, e.g. two records on
        // a tablet draw two rows.
        while (it.hasNext() && renderedCount < renderLimit) {
            RequisitionRecord scoresheet = it.next();
            View view = candidateAdapter.getView(renderedCount, null, null);
            view.setLayoutParams(lp);
            viewGroup.addView(view);
            renderedCount ++;
        }
        if (!AppshellConfiguration.getInstance().isTablet()) {
            candidateRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Same scheme as populateCandidates, but each row view is tagged with its AssessmentGroup and
     * row taps call openRequisitionActivity.
     */
    private void populateRequisitions(List<AssessmentGroup> groups) {
        final Iterator<AssessmentGroup> it = groups.iterator();
        ViewGroup viewGroup = rootView.findViewById(R.id.requisitionsList);
        requisitionAdapter = new RequisitionAdapter(getActivity(),groups,this::openRequisitionActivity);
        viewGroup.removeAllViewsInLayout();
        requisitionAdapter.notifyDataSetChanged();
        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, 0);
        renderedCount = 0;
        int renderLimit = AppshellConfiguration.getInstance().isTablet() ? 3 : groups.size();

        while (it.hasNext() && renderedCount < renderLimit) {
            AssessmentGroup assessmentGroup = it.next();
            View view = requisitionAdapter.getView(renderedCount, null, null);
            view.setLayoutParams(lp);
            view.setTag(assessmentGroup);
            viewGroup.addView(view);
            renderedCount ++;
        }
        // Reaching here stops the phone requisition spinner even when the list is empty.
        if (!AppshellConfiguration.getInstance().isTablet()) {
            requisitionRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Row-tap callback from RequisitionAdapter; opens the requisition detail only when a network
     * is available, and otherwise shows the no-connection message.
     */
    private void openRequisitionActivity(AssessmentGroup requisition, String selectedStep, int requisitionPosition, String selectedTabTitle) {
        if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
            FragmentUtils.replaceFragmentWithDefaultBackStack(getFragmentManager(),
                    RequisitionFragment.newInstance(personId,requisition, selectedStep, requisitionPosition, selectedTabTitle));
        } else {
            showMessage(AppContext.getInstance().getString(R.string.common_noInternetConnection));
        }
    }

    /**
     * Stores the two keys that onCreate and onActivityCreated read back, PERSON_ID and
     * isUpNavigation.
     */
    public static RecruitingFragment newInstance(String personId, boolean isUpNavigation) {

        Bundle bundle = new Bundle();
        bundle.putString("PERSON_ID", personId);
        bundle.putBoolean("isUpNavigation", isUpNavigation);

        RecruitingFragment fragment = new RecruitingFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

}
