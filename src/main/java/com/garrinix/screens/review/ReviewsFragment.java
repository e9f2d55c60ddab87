/*
 * Shows the current user's reviews in a list that can be narrowed by type (all, those where the
 * user is the reviewee, those the user owns) and by status, and sorted by due date or reviewee
 * name. initViews fills in default filter values, wires the three filter controls and starts a
 * ReviewsLoader. Results come back through handleMessage, which moves to the UI thread and calls
 * handleReviewsResult; there a loaded ReviewPage is cached in AppshellConfiguration, run through
 * applyFilters and shown by updateReviewList. Filter choices live in static fields, so every
 * instance shares them for the life of the process. On tablets the filter options replace the
 * filter bar inline; on phones they appear in a PopupWindow, and picking one runs applyFilterValue
 * to rebuild the list.
 */
package com.garrinix.screens.review;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrinix.analytics.AnalyticsUtil;
import com.garrinix.screens.obdalia.ReviewDetailFragment;
import com.garrinix.spc.R;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.LogUtil;
import com.garrinix.util.ThemeUtil;

import ip.ReviewDetail;
import ip.ReviewPage;
import ip.ReviewStep;
import ip.ReviewSummary;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.ReviewsCallback;

import app.base.BaseFragment;

import tp.ReviewsLoader;

/**
 * Implements Handler.Callback so the ReviewsCallback built around this fragment can deliver loader
 * results to handleMessage; per-row detail results also arrive that way and are matched to a
 * visible row by position.
 */
public class ReviewsFragment extends BaseFragment implements Handler.Callback {

    /**
     * Orders by lower-cased reviewee name, with summaries that lack a name placed first; used when
     * the sort filter is "Reviewee".
     */
    private static final Comparator<ReviewSummary> revieweeComparator;
    private static final Comparator<ReviewSummary> dueDateAscComparator;
    private static final Comparator<ReviewSummary> dueDateDescComparator;
    private static HashMap<String, String> statusMessages = new HashMap<>();
    /**
     * Filter state is static, so a choice made in one instance is still in force when a new
     * instance is created. The filter* fields hold option values from typeOptions, statusOptions
     * and sortOptions, which the load, filter and sort code compares against; the *Label fields
     * hold the localized text taken from the matching resource arrays.
     */
    private static String filterType, filterStatus, filterSort, typeLabel, statusLabel, sortLabel;
    /**
     * updateFilterHighlights compares against this value and not defaultFilterType, so the type
     * control is highlighted whenever the type is anything but "All Reviews", the default "My
     * Reviews" included.
     */
    private static String allReviewsLabel = "All Reviews";
    private static String defaultFilterType = "My Reviews";
    private static String defaultFilterStatus = "All";
    private static String defaultFilterStatusValue = "All";
    private static String defaultFilterSort = "Due Date";
    private static String defaultFilterSortValue = "Due Date";
    private View rootView;
    /**
     * Option values, paired index by index with the labels from R.array.filter_by_types,
     * filter_by_status and filter_by_sort_options when the filter list is built. Each value
     * becomes the tag of its row and is what applyFilterValue receives.
     */
    private List<String> typeOptions = new ArrayList<>(Arrays.asList("All Reviews", "My Reviews", "Reviews I Own"));
    private List<String> statusOptions = new ArrayList<>(Arrays.asList("All", "Pending Approval", "Activated", "Approved", "Revoked", "Completed", "Released", "Disapproved", "Cancelled", "Draft"));
    private List<String> sortOptions = new ArrayList<>(Arrays.asList("Due Date", "Reviewee"));
    private PopupWindow filterPopup;
    /**
     * Set when options are shown and cleared by the popup's dismiss listener or by onBackPressed;
     * onBackPressed uses it to decide whether to close the inline panel on tablets.
     */
    private boolean filterPopupShowing;
    /**
     * Set by the onTypeClicked, onStatusClicked and onSortClicked handlers just before
     * showFilterOptions reads it for the popup heading.
     */
    private String popupTitle;
    private String selectedFilterValue;
    private com.garrinix.screens.review.ReviewListAdapter reviewAdapter;
    private ListView reviewList;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * The list currently on screen. It is reassigned to the page's list, to myReviews, to
     * reviewsIOwn or to a new filtered list, so it can alias one of those buffers.
     */
    private List<ReviewSummary> reviews;
    /**
     * Reused buffers: loadMyReviews and loadReviewsIOwn clear and refill them on each call rather
     * than allocating new lists.
     */
    private List<ReviewSummary> myReviews = new ArrayList<>();
    private List<ReviewSummary> reviewsIOwn = new ArrayList<>();
    /**
     * Last page received from the loader. The load methods fall back to the copy cached in
     * AppshellConfiguration when this is still null, for example in a fresh instance.
     */
    private ReviewPage reviewPage;
    private String logTag = "ReviewsFragment";
    /**
     * Replaced by a new empty map and registered with AppshellConfiguration on every initViews
     * call.
     */
    private Map<String, ReviewSummary> reviewsById;
    private SelectionFilterAdapter filterOptionsAdapter;
    private boolean isUpNavigation = false;

    static {
        statusMessages.put("WRITE_THE_REVIEW", "Complete the review");
        statusMessages.put("RELEASE_REVIEW", "Release the review");
        statusMessages.put("FINALIZE_REVIEW", "Finalize the review");
        statusMessages.put("PREPARE_REVIEW", "Begin and activate the review");
        statusMessages.put("APPROVE_THE_REVIEW", "Approve the review");
        statusMessages.put("SUBMIT_REVIEW", "Submit the review");
        statusMessages.put("REVIEW_COMPLETED", "Complete the review");
        statusMessages.put("REVIEW_CANCELLED", "Cancelled");
        // The comparators delegate to the static compare methods further down, so they need no
        // instance state and can be shared statically.
        dueDateDescComparator = (lhs, rhs) -> compareDueDateDesc(lhs, rhs);
        dueDateAscComparator = (lhs, rhs) -> compareDueDateAsc(lhs, rhs);
        revieweeComparator = (lhs, rhs) -> compareReviewee(lhs, rhs);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsUtil.INSTANCE.logModule("syslv000000000003817");
        Bundle args = getArguments();
        if (args != null) {
            // Comes from newInstance; Bundle.getBoolean yields false when the key is absent. It is
            // later passed to setToolbarTitle.
            isUpNavigation = args.getBoolean("isUpNavigation");
        }
        // Needed for onCreateOptionsMenu to be called, which adds the menu holding the refresh
        // action.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only sets the title while the fragment is attached, since resuming can race with
        // detachment.
        if (getContext() != null) {
            String itemLabel = AppContext.getAppContext().getString(R.string.app_name_reviews);
            setToolbarTitle(itemLabel, isUpNavigation);
        }
    }

    /**
     * Pull-to-refresh goes through refreshReviews and fetchReviews, which stops the spinner
     * immediately when offline.
     */
    private final SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            refreshReviews();
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setToolbarTitle(getString(R.string.app_name_reviews), isUpNavigation);
        // viewDestroyed is inherited from BaseFragment; views are only wired while the view
        // exists, because initViews reads many children of rootView.
        if (!viewDestroyed) {
            initViews();
        }
    }

    /**
     * Runs once the activity exists and rootView has been inflated. Defaults are applied only to
     * filters that are null or empty, so a choice kept in the static fields survives. It
     * configures the swipe layout, the list and the three filter controls, then starts a load
     * whose result is handled asynchronously in handleReviewsResult.
     */
    private void initViews() {

        if (filterType == null || filterType.equals("")) {
            filterType = defaultFilterType;
            // Index 1 of filter_by_types is the label paired with "My Reviews", the second entry
            // of typeOptions.
            typeLabel = getResources().getStringArray(R.array.filter_by_types)[1];
        }

        if (filterStatus == null || filterStatus.equals("")) {
            filterStatus = defaultFilterStatus;
            statusLabel = getResources().getStringArray(R.array.filter_by_status)[0];
        }

        if (filterSort == null || filterSort.equals("")) {
            filterSort = defaultFilterSort;
            sortLabel = getResources().getStringArray(R.array.filter_by_sort_options)[0];
        }

        updateFilterHighlights();

        // Only the phone layout's title is set here; on tablets the title text is left alone.
        if (!AppshellConfiguration.getInstance().isTablet()) {
            ((TextView) rootView.findViewById(R.id.titleText)).setText(typeLabel);
        }

        swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(refreshListener);
        // The refresh spinner cycles through these four colors on a white circle.
        swipeRefresh.setColorSchemeResources(
                R.color.blue_500,
                R.color.orange_400,
                R.color.red_400,
                R.color.green_500);
        swipeRefresh.setProgressBackgroundColorSchemeColor(
                getResources().getColor(R.color.white));

        reviewList = rootView.findViewById(R.id.reviewList);
        // No scrolling cache and a transparent cache color hint, with dividers hidden.
        reviewList.setScrollingCacheEnabled(false);
        reviewList.setDividerHeight(0);
        reviewList.setCacheColorHint(0);
        /*
         * Fetch the reviews.
         */
        String userId = AppshellConfiguration.getInstance().getUserId();
        reviewsById = new HashMap<>();
        AppshellConfiguration.getInstance().setReviewsById(reviewsById);
        TextView reviewTypeText = (TextView) rootView.findViewById(R.id.reviewTypeText);
        TextView reviewStatusText = (TextView) rootView.findViewById(R.id.reviewStatusText);
        TextView reviewSortText = (TextView) rootView.findViewById(R.id.reviewSortText);
        reviewTypeText.setText(typeLabel);
        reviewStatusText.setText(statusLabel);
        reviewSortText.setText(sortLabel);
        LinearLayout type_ll = (LinearLayout) rootView.findViewById(R.id.typeLayout);
        LinearLayout status_ll = (LinearLayout) rootView.findViewById(R.id.statusLayout);
        LinearLayout sort_ll = (LinearLayout) rootView.findViewById(R.id.sortLayout);
        type_ll.setOnClickListener(v -> onTypeClicked(v));
        status_ll.setOnClickListener(v -> onStatusClicked(v));
        sort_ll.setOnClickListener(v -> onSortClicked(v));
        updateFilterHighlights();

        // Creating the loader starts the fetch; the callback wraps this fragment, whose
        // handleMessage receives the result.
        new ReviewsLoader(userId, new ReviewsCallback(this));

    }

    /**
     * Uses the page held by this instance, else the cached one; when neither exists, reviews keeps
     * its previous value. It also records "All Reviews" as the type and shows label index 0.
     */
    private void loadAllReviews() {
        if (reviewPage != null) {
            reviews = reviewPage.getReviews();
        } else if (AppshellConfiguration.getInstance().getReviewPage() != null) {
            reviewPage = AppshellConfiguration.getInstance().getReviewPage();
            reviews = reviewPage.getReviews();
        }

        filterType = "All Reviews";
        typeLabel = getResources().getStringArray(R.array.filter_by_types)[0];
        ((TextView) rootView.findViewById(R.id.reviewTypeText)).setText(typeLabel);
    }

    /**
     * Called when a page arrives. It picks the base list by type, filters it by status, then sorts
     * the result: "Reviewee" by name, any other sort value by due date with the latest first. An
     * unrecognized type leaves reviews as it was before the status filter.
     */
    private void applyFilters() {
        if (filterType.equals("All Reviews")) {
            loadAllReviews();
        } else if (filterType.equals("My Reviews")) {
            loadMyReviews();
        } else if (filterType.equals("Reviews I Own")) {
            loadReviewsIOwn();
        }

        // A blank status skips filtering entirely; that case also skips the list refresh inside
        // filterByStatus, leaving it to the caller.
        if (!filterStatus.trim().equals("")) {
            filterByStatus();
        }

        if (filterSort.equals("Reviewee")) {
            Collections.sort(reviews, revieweeComparator);
        } else {
            Collections.sort(reviews, dueDateDescComparator);
        }
    }

    /**
     * Keeps only summaries whose reviewee id equals the signed-in user id. For example, with user
     * id "u1" and summaries whose reviewee ids are "u1", "u2" and null, only the first is kept.
     */
    private void loadMyReviews() {
        String userId = AppshellConfiguration.getInstance().getUserId();
        if (reviewPage != null) {
            reviews = reviewPage.getReviews();
        } else if (AppshellConfiguration.getInstance().getReviewPage() != null) {
            reviewPage = AppshellConfiguration.getInstance().getReviewPage();
            reviews = reviewPage.getReviews();
        }
        // If no page was available above, reviews may already be myReviews, in which case this
        // clear also empties reviews and the result is an empty list.
        myReviews.clear();
        for (int i = 0; i < reviews.size(); i++) {
            ReviewSummary reviewSummary = reviews.get(i);
            if (reviewSummary.getRevieweeId() != null && userId.equals(reviewSummary.getRevieweeId())) {
                myReviews.add(reviewSummary);
            }
        }
        reviews = myReviews;

        typeLabel = getResources().getStringArray(R.array.filter_by_types)[1];
        ((TextView) rootView.findViewById(R.id.reviewTypeText)).setText(typeLabel);
    }

    /**
     * Same base list as loadAllReviews and also records the type as "All Reviews", but the shown
     * type text is the reviews string followed by the label at index 0. It runs only when
     * filterType is "Reviews I Need To Act On".
     */
    private void loadReviewsNeedingAction() {

        if (reviewPage != null) {
            reviews = reviewPage.getReviews();
        } else if (AppshellConfiguration.getInstance().getReviewPage() != null) {
            reviewPage = AppshellConfiguration.getInstance().getReviewPage();
            reviews = reviewPage.getReviews();
        }

        filterType = "All Reviews";
        typeLabel = getResources().getStringArray(R.array.filter_by_types)[0];
        ((TextView) rootView.findViewById(R.id.reviewTypeText))
                .setText(getResources().getString(R.string.reviews) +
                        " " + typeLabel);
    }

    /**
     * Counterpart of loadMyReviews that matches on owner id instead of reviewee id; it also
     * records "Reviews I Own" as the type and shows label index 2.
     */
    private void loadReviewsIOwn() {
        String userId = AppshellConfiguration.getInstance().getUserId();
        if (reviewPage != null) {
            reviews = reviewPage.getReviews();
        } else if (AppshellConfiguration.getInstance().getReviewPage() != null) {
            reviewPage = AppshellConfiguration.getInstance().getReviewPage();
            reviews = reviewPage.getReviews();
        }
        reviewsIOwn.clear();
        for (int i = 0; i < reviews.size(); i++) {
            ReviewSummary reviewSummary = reviews.get(i);
            if (reviewSummary.getOwnerId() != null && userId.equals(reviewSummary.getOwnerId())) {
                reviewsIOwn.add(reviewSummary);
            }
        }
        reviews = reviewsIOwn;

        filterType = "Reviews I Own";
        typeLabel = getResources().getStringArray(R.array.filter_by_types)[2];
        ((TextView) rootView.findViewById(R.id.reviewTypeText)).setText(typeLabel);
    }

    /**
     * Refreshes the status label first, then keeps only summaries whose getStatus() equals
     * filterStatus exactly, case included. "All" keeps the current list object as it is. The list
     * is redrawn at the end, so callers that sort afterwards redraw again.
     */
    private void filterByStatus() {
        updateStatusLabel();
        List<ReviewSummary> filteredReviews = new ArrayList<>();
        if (filterStatus.equals("All")) {
            filteredReviews = reviews;
        } else {
            for (int i = 0; i < reviews.size(); i++) {
                ReviewSummary reviewSummary = reviews.get(i);
                if (filterStatus.equals(reviewSummary.getStatus())) {
                    filteredReviews.add(reviewSummary);
                }
            }
        }
        reviews = filteredReviews;

        updateReviewList();
    }

    /**
     * Handles a choice from either the popup or the inline panel. The value is stored in the
     * static field for its class and shown raw in the type or status text, which the load and
     * label methods below then overwrite with localized labels. Nothing is reloaded until a first
     * page has produced a non-null reviews list.
     */
    private void applyFilterValue(String value, FILTER_CLASS filterclass) {
        switch (filterclass) {
            case TYPE:
                filterType = value;
                ((TextView) rootView.findViewById(R.id.reviewTypeText)).setText(filterType);
                break;
            case STATUS:
                filterStatus = value;
                ((TextView) rootView.findViewById(R.id.reviewStatusText)).setText(filterStatus);
                break;
            case SORT:
                filterSort = value;
                break;
            default:
        }
        updateFilterHighlights();

        LogUtil.logLong("RR", "filterType = " + filterType + "-- filterStatus = " + filterStatus + "-- filterSort = " + filterSort);
        if (reviews != null) {
            // Rebuilds from the full page on every choice, then sorts, then filters by status.
            // That order differs from applyFilters, but because the status filter keeps the sorted
            // order, the final list is the same.
            if (filterType.equals("All Reviews")) {
                loadAllReviews();
            } else if (filterType.equals("My Reviews")) {
                loadMyReviews();
            } else if (filterType.equals("Reviews I Own")) {
                loadReviewsIOwn();
            } else if (filterType.equals("Reviews I Need To Act On")) {
                loadReviewsNeedingAction();
            }
            TextView sortText = (TextView) rootView.findViewById(R.id.reviewSortText);
            if (filterSort.equals("Due Date")) {
                Collections.sort(reviews, dueDateDescComparator);
                sortText.setText(getResources().getStringArray(R.array.filter_by_sort_options)[0]);
            } else if (filterSort.equals("Reviewee")) {
                Collections.sort(reviews, revieweeComparator);
                sortText.setText(getResources().getStringArray(R.array.filter_by_sort_options)[1]);
            }
            filterByStatus();
        }

        // On tablets onBackPressed closes the inline option panel and brings back the filter bar;
        // on phones the popup has already been dismissed by its click handler.
        if (AppshellConfiguration.getInstance().isTablet()) {
            onBackPressed();
        } else {
            ((TextView) rootView.findViewById(R.id.titleText)).setText(typeLabel);
        }
        updateReviewList();
    }

    /**
     * Use this factory so onCreate can read the up-navigation flag from the arguments.
     */
    public static ReviewsFragment newInstance(boolean isUpNavigation) {
        ReviewsFragment reviewsFragment = new ReviewsFragment();
        Bundle args = new Bundle();
        args.putBoolean("isUpNavigation", isUpNavigation);
        reviewsFragment.setArguments(args);
        return reviewsFragment;
    }

    /**
     * Maps the stored status value to the localized label at the same index in filter_by_status as
     * in statusOptions; for example "Approved" is entry 3 in both. An unknown value leaves the
     * previous label in place, but it is still written to the status text.
     */
    private void updateStatusLabel() {
        if (filterStatus.equals("All")) {
            statusLabel = getResources().getStringArray(R.array.filter_by_status)[0];
        } else if (filterStatus.equals("Pending Approval")) {
            statusLabel = getResources().getStringArray(R.array.filter_by_status)[1];
        } else if (filterStatus.equals("Activated")) {
            statusLabel = getResources().getStringArray(R.array.filter_by_status)[2];
        } else if (filterStatus.equals("Approved")) {
            statusLabel = getResources().getStringArray(R.array.filter_by_status)[3];
        } else if (filterStatus.equals("Revoked")) {
            statusLabel = getResources().getStringArray(R.array.filter_by_status)[4];
        } else if (filterStatus.equals("Completed")) {
            statusLabel = getResources().getStringArray(R.array.filter_by_status)[5];
        } else if (filterStatus.equals("Released")) {
            statusLabel = getResources().getStringArray(R.array.filter_by_status)[6];
        } else if (filterStatus.equals("Disapproved")) {
            statusLabel = getResources().getStringArray(R.array.filter_by_status)[7];
        } else if (filterStatus.equals("Cancelled")) {
            statusLabel = getResources().getStringArray(R.array.filter_by_status)[8];
        } else if (filterStatus.equals("Draft")) {
            statusLabel = getResources().getStringArray(R.array.filter_by_status)[9];
        }
        ((TextView) rootView.findViewById(R.id.reviewStatusText)).setText(statusLabel);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.home, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Shows a progress dialog and reloads without an online check; updateReviewList dismisses
        // the dialog when a page with reviews arrives. The item is still passed to super, whose
        // result is returned.
        if (id == R.id.action_refresh) {
            baseActivity.showProgressDialog(getResources().getString(R.string.loading));
            new ReviewsLoader(AppshellConfiguration.getInstance().getUserId(), new ReviewsCallback(this));
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The inflated view is kept in rootView and returned again if the view is recreated, so state
     * set on its children carries over.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null)
            rootView = inflater.inflate(R.layout.reviews, container, false);

        return rootView;
    }

    /**
     * A message whose arg1 is 46 carries a ReviewPage; only when that page has a reviews list is
     * it cached, filtered, stored in AppshellConfiguration and shown, and the swipe spinner
     * stopped. A message whose arg1 is 47 carries a ReviewDetail for the row at arg2. Any other
     * arg1 is ignored.
     */
    private void handleReviewsResult(Message msg) {
        switch (msg.arg1) {

            case 46:
                reviewPage = (ReviewPage) msg.obj;
                if (reviewPage.getReviews() != null) {
                    AppshellConfiguration.getInstance().setReviewPage(reviewPage);
                    applyFilters();
                    AppshellConfiguration.getInstance().setReviews(reviews);
                    updateReviewList();
                    swipeRefresh.setRefreshing(false);
                }
                break;

            case 47:
                ReviewDetail reviewDetail = (ReviewDetail) msg.obj;
                reviewAdapter.setReviews(reviews);
                renderReviewDetail(msg.arg2, reviewDetail);
                break;

            default:
                break;
        }
    }

    /**
     * pos is an adapter position, while getChildAt takes an index among the visible rows; with pos
     * 12 and first visible position 10, child 2 is used. A row scrolled off screen, or a null
     * detail, skips the update.
     */
    private void renderReviewDetail(int pos, ReviewDetail reviewDetail) {
        LogUtil.logLong(logTag, "renderReviewsDetail-----> " + pos);
        View v = reviewList.getChildAt(pos -
                reviewList.getFirstVisiblePosition());

        if (v == null || reviewDetail == null) {
            return;
        }

        ProgressBar itemProgress = (ProgressBar) v.
                findViewById(R.id.reviewStatus);
        itemProgress.setVisibility(View.GONE);

        TextView itemStepText = (TextView) v.
                findViewById(R.id.reviewStepText);

        // progress becomes the index of the first step marked current, and that step's text is
        // shown. With 5 steps and the current one at index 2, the bar gets max 5 and progress 2.
        int progress = 0;
        int stepCount = reviewDetail.getStepCount();
        for (int i = 0; i < stepCount; i++) {
            if (reviewDetail.getSteps() != null) {
                ReviewStep step = (ReviewStep) reviewDetail.getSteps().get(i);
                if (step.isCurrent()) {
                    progress = i;
                    String text = step.getDisplayText(reviewDetail.getRevieweeName());
                    itemStepText.setText(text);
                    itemStepText.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
        ProgressBar itemIndicator = (ProgressBar) v.
                findViewById(R.id.reviewProgress);
        itemIndicator.setMax(stepCount);

        // "COMPLETE" fills the bar, "INCOMPLETE" and a null status leave it as it was, and any
        // other status shows the current step index.
        String status = reviewDetail.getCompletionStatus();
        if (status != null) {
            if (status.equals("COMPLETE")) {
                itemIndicator.setProgress(stepCount);
            } else if (!status.equals("INCOMPLETE")) {
                itemIndicator.setProgress(progress);
            }
        }

        ImageView userImage = v.findViewById(R.id.userImage);
        String userImageUrl = reviewDetail.getUserImageUrl();
        AppshellConfiguration.getInstance().loadImage(userImage, userImageUrl);
    }

    /**
     * Icons are tinted through a selected/unselected color state list, so setSelected alone
     * switches them between the theme's primary color and gray. A control is highlighted when its
     * value differs from its reference default. Title texts may be missing from the layout and are
     * null-checked; the icons are not.
     */
    private void updateFilterHighlights() {
        AppshellConfiguration.getInstance().isTablet();
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected}, // selected
                new int[]{-android.R.attr.state_selected}, // not selected
        };

        int[] colors = new int[]{
                ThemeUtil.primaryColor,  // selected
                Color.GRAY   // not selected
        };
        ColorStateList themeColorStateList = new ColorStateList(states, colors);

        ImageView typeIcon = (ImageView) rootView.findViewById(R.id.typeImage);
        typeIcon.getDrawable().setTintList(themeColorStateList);
        ImageView statusIcon = (ImageView) rootView.findViewById(R.id.statusImage);
        statusIcon.getDrawable().setTintList(themeColorStateList);
        ImageView sortIcon = (ImageView) rootView.findViewById(R.id.sortImage);
        sortIcon.getDrawable().setTintList(themeColorStateList);

        TextView typeText = (TextView) rootView.findViewById(R.id.reviewTypeTitle);
        TextView statusText = (TextView) rootView.findViewById(R.id.reviewStatusTitle);
        TextView sortText = (TextView) rootView.findViewById(R.id.reviewSortTitle);
        if (!filterType.equals(allReviewsLabel)) {
            if (typeText != null) {
                typeText.setTextColor(ThemeUtil.primaryColor);
            }
            typeIcon.setSelected(true);
        } else {
            if (typeText != null) {
                typeText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.grey_600, null));
            }
            typeIcon.setSelected(false);
        }

        if (!filterStatus.equals(defaultFilterStatusValue)) {
            if (statusText != null) {
                statusText.setTextColor(ThemeUtil.primaryColor);
            }
            statusIcon.setSelected(true);
        } else {
            if (statusText != null) {
                statusText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.grey_600, null));
            }
            statusIcon.setSelected(false);
        }
        if (!filterSort.equals(defaultFilterSortValue)) {
            if (sortText != null) {
                sortText.setTextColor(ThemeUtil.primaryColor);
            }
            sortIcon.setSelected(true);
        } else {
            if (sortText != null) {
                sortText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.grey_600, null));
            }
            sortIcon.setSelected(false);
        }
    }

    /**
     * BaseFragment gets the first chance at the message. Otherwise, if the fragment is still
     * attached, handling is posted to the UI thread and false is returned even though the message
     * will be handled.
     */
    @Override
    public boolean handleMessage(Message msg) {

        if (super.handleMessage(msg)) {
            return true;
        }

        if (getActivity() == null) {
            return false;
        }

        getActivity().runOnUiThread(() -> {

            handleReviewsResult(msg);
        });

        return false;
    }

    /**
     * Latest due date first; a summary without a due date, or a null summary, sorts after any
     * dated one, and two undated ones compare equal. With due times 2000 and 1000 the result is
     * -1, so the later one comes first.
     */
    private static int compareDueDateDesc(ReviewSummary lhs, ReviewSummary rhs) {
        int result = 0;

        if ((lhs != null && lhs.getDueDate() != null) ||
                (rhs != null && rhs.getDueDate() != null)) {

            if (lhs == null || lhs.getDueDate() == null) {
                result = 1;
            } else if (rhs == null || rhs.getDueDate() == null) {
                result = -1;
            } else {
                long leftDue = lhs.getDueDate().getTime();
                long rightDue = rhs.getDueDate().getTime();
                if (leftDue < rightDue) {
                    result = 1;
                } else if (leftDue > rightDue) {
                    result = -1;
                }
            }
        }

        return result;
    }

    /**
     * Case-insensitive by lower-casing both names. Summaries without a name come first. For "bob"
     * against "Alice", "bob" is compared with "alice" and the result is positive, so Alice sorts
     * first.
     */
    private static int compareReviewee(ReviewSummary lhs, ReviewSummary rhs) {
        int result;

        if ((lhs == null || lhs.getRevieweeName() == null) && (rhs == null || rhs.getRevieweeName() == null)) {
            result = 0;
        } else if (lhs == null || lhs.getRevieweeName() == null) {
            result = -1;
        } else if (rhs == null || rhs.getRevieweeName() == null) {
            result = 1;
        } else {
            String left = lhs.getRevieweeName().toLowerCase();
            String right = rhs.getRevieweeName().toLowerCase();
            result = left.compareTo(right);
        }

        return result;
    }

    private static int compareDueDateAsc(ReviewSummary lhs, ReviewSummary rhs) {
        int result = 0;

        if ((lhs != null && lhs.getDueDate() != null) ||
                (rhs != null && rhs.getDueDate() != null)) {

            if (lhs == null || lhs.getDueDate() == null) {
                result = -1;
            } else if (rhs == null || rhs.getDueDate() == null) {
                result = 1;
            } else {
                long leftDue = lhs.getDueDate().getTime();
                long rightDue = rhs.getDueDate().getTime();
                if (leftDue > rightDue) {
                    result = 1;
                } else if (leftDue < rightDue) {
                    result = -1;
                }
            }
        }

        return result;
    }

    /**
     * A draft review of type "MRA" is not opened. Otherwise, when online, a progress dialog is
     * shown and a ReviewDetailFragment is opened for the review id with this fragment as its
     * target; when offline, only a message is shown.
     */
    private void openReview(ReviewSummary item) {

        if (item.getStatusKey().equals("DRAFT") &&
                item.getReviewType().equals("MRA")) {
            // Do not load anything in this case
        } else if (AppshellConfiguration.getInstance().isOnline()) {
            String loadMessage = getResources().
                    getString(R.string.load_review);
            baseActivity.showProgressDialog(loadMessage);
            Fragment dialog = ReviewDetailFragment.newInstance(item.getId());
            dialog.setTargetFragment(this, 0);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentUtils.showFragment(fragmentManager, dialog);
        } else {
            String offline = getResources().
                    getString(R.string.offline);
            baseActivity.showMessage(offline);
        }
    }

    /**
     * The online check only guards the swipe path; when offline it just stops the spinner so it
     * does not keep turning.
     */
    private void fetchReviews() {
        if (AppshellConfiguration.getInstance().isOnline()) {
            String userId = AppshellConfiguration.getInstance().getUserId();
            new ReviewsLoader(userId, new ReviewsCallback(this));
        } else {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Always dismisses the progress dialog, whichever path shows it. The adapter and item click
     * listener are created on the first non-empty list and reused after that with the new list; a
     * null or empty list hides the list and shows the no-data text.
     */
    private void updateReviewList() {
        baseActivity.dismissProgressDialog();
        TextView noDataText = (TextView) rootView.findViewById(R.id.no_data);
        if (reviews != null && reviews.size() != 0) {
            noDataText.setVisibility(View.GONE);
            reviewList.setVisibility(View.VISIBLE);
            if (reviewAdapter == null) {
                reviewAdapter = new ReviewListAdapter(getActivity(), reviews, this);
                reviewList.setAdapter(reviewAdapter);
                reviewList.setOnItemClickListener(new ReviewItemClickListener());
            } else {
                reviewAdapter.setReviews(reviews);
                reviewAdapter.notifyDataSetChanged();
            }
        } else {
            reviewList.setVisibility(View.GONE);
            noDataText.setText(getResources().
                    getString(R.string.no_data));
            noDataText.setVisibility(View.VISIBLE);
        }

    }

    private void refreshReviews() {

        fetchReviews();

    }

    /**
     * On tablets the options replace the filter bar inside filterselection_layout. Each row is
     * built by SelectionFilterAdapter, which is given the current selections, and is tagged with
     * its option value so a tap passes that value to onFilterValueSelected. On phones a focusable
     * PopupWindow is centered over the same layout, and its rows are built by FilterPopupAdapter.
     */
    private void showFilterOptions(List<String> options, FILTER_CLASS filterclass, List<String> labels) {
        filterPopupShowing = true;
        boolean isTablet = AppshellConfiguration.getInstance().isTablet();

        if (isTablet) {
            rootView.findViewById(R.id.filter_ll).setVisibility(View.GONE);
            // Every filter class ends up in the same branch: any progress dialog is dismissed
            // before the options are shown.
            switch (filterclass) {
                case TYPE:
                case STATUS:
                case SORT:
                default:
                    baseActivity.dismissProgressDialog();
                    break;
            }

            LinearLayout filterselection_layout = (LinearLayout) rootView.findViewById(R.id.filterselection_layout);
            filterselection_layout.setVisibility(View.VISIBLE);
            filterOptionsAdapter = new SelectionFilterAdapter(getActivity(), R.layout.single_simple_item, options, filterSort, filterStatus, filterType, labels);
            filterselection_layout.removeAllViewsInLayout();
            filterOptionsAdapter.notifyDataSetChanged();
            int index = 0;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            for (String option : options) {
                View itemview = filterOptionsAdapter.getView(index, null, null);
                itemview.setLayoutParams(params);
                itemview.setOnClickListener((v) -> onFilterValueSelected(filterclass, v));
                itemview.setTag(option);
                filterselection_layout.addView(itemview);
                index++;
            }
        } else {

            View layout = getLayoutInflater().inflate(R.layout.filter_popup, null);
            LinearLayout filterPopup_layout = (LinearLayout) layout.findViewById(R.id.filterPopupLayout);
            TextView popupTitleText = (TextView) layout.findViewById(R.id.filterTitle);
            popupTitleText.setText(popupTitle);
            FilterPopupAdapter adapter = new FilterPopupAdapter(labels, options, filterclass);
            filterPopup_layout.removeAllViews();
            for (int index = 0; index < adapter.getCount(); index++) {
                filterPopup_layout.addView(adapter.getView(index, null, null));
            }

            filterPopup = new PopupWindow(getActivity());
            filterPopup.setContentView(layout);
            filterPopup.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable is set so that, together with setOutsideTouchable, a touch
            // outside the popup dismisses it.
            filterPopup.setBackgroundDrawable(new BitmapDrawable());
            filterPopup.setOutsideTouchable(true);
            filterPopup.setFocusable(true);
            filterPopup.showAtLocation((View) rootView.findViewById(R.id.filterselection_layout), Gravity.CENTER, 0, 0);

            // Dismissing the popup by any route clears filterPopupShowing.
            filterPopup.setOnDismissListener(() -> onFilterPopupDismissed());
        }
    }

    /**
     * Inline tablet path: the row's tag is the option value, not its label.
     */
    private void onFilterValueSelected(FILTER_CLASS filterclass, View v) {
        selectedFilterValue = (String) v.getTag();
        String loadMessage = getResources().
                getString(R.string.loading);
        baseActivity.showProgressDialog(loadMessage);
        applyFilterValue(selectedFilterValue, filterclass);
    }

    private void onFilterPopupDismissed() {
        filterPopupShowing = false;
    }

    /**
     * Returns false when it closed the inline filter panel and restored the filter bar, and true
     * when no options were showing; applyFilterValue calls it on tablets for this side effect.
     */
    public boolean onBackPressed() {
        boolean handled = true;
        if (filterPopupShowing) {
            filterPopupShowing = false;
            rootView.findViewById(R.id.filter_ll).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.filterselection_layout).setVisibility(View.GONE);
            handled = false;
        }

        return handled;
    }

    private void onTypeClicked(View v) {
        // Each of the three handlers sets the heading and label list for showFilterOptions, which
        // shows labels while passing the option values on.
        popupTitle = getResources().getString(R.string.filter_by_types);
        List<String> labels = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.filter_by_types)));
        showFilterOptions(typeOptions, FILTER_CLASS.TYPE, labels);
    }

    private void onStatusClicked(View v) {
        popupTitle = getResources().getString(R.string.filter_by_status);
        List<String> labels = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.filter_by_status)));
        showFilterOptions(statusOptions, FILTER_CLASS.STATUS, labels);
    }

    private void onSortClicked(View v) {
        popupTitle = getResources().getString(R.string.filter_by_sort_title);
        List<String> labels = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.filter_by_sort_options)));
        showFilterOptions(sortOptions, FILTER_CLASS.SORT, labels);
    }

    private enum FILTER_CLASS {TYPE, STATUS, SORT }

    /**
     * Opens the tapped row's ReviewSummary, taken from the adapter; rows without an item are
     * ignored.
     */
    private class ReviewItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            LogUtil.logLong(logTag, "onItemClick-----> position = " + position);
            if (parent.getItemAtPosition(position) != null) {
                ReviewSummary item = (ReviewSummary) parent.getItemAtPosition(position);
                openReview(item);
            }
        }
    }

    /**
     * Builds the phone popup's rows. Labels are shown, the value at the same index is stored as
     * the tag, and the row count comes from the values list.
     */
    class FilterPopupAdapter extends BaseAdapter {
        List<String> values;
        List<String> labels;
        /**
         * Shadows the outer static filterType, so the outer one must be named as
         * ReviewsFragment.filterType inside this adapter.
         */
        FILTER_CLASS filterType;

        public FilterPopupAdapter(List<String> labels, List<String> values, FILTER_CLASS filter) {
            super();
            this.values = values;
            this.filterType = filter;
            this.labels = labels;
        }

        @Override
        public String getItem(int index) {
            if (labels == null)
                return null;
            else
                return labels.get(index);
        }

        @Override
        public int getCount() {
            if (values == null)
                return 0;
            else
                return values.size();
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The row layout may be a bare TextView or a LinearLayout holding item_name; the label
            // is written to whichever is found.
            String label = getItem(position);
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.single_simple_item, null);
            }
            TextView tv = null;
            if (convertView instanceof TextView)
                tv = (TextView) convertView;
            else if (convertView instanceof LinearLayout)
                tv = (TextView) convertView.findViewById(R.id.item_name);
            if (tv != null)
                tv.setText(label);
            ImageView itemSelected = (ImageView) convertView.findViewById(R.id.item_selectedimage);
            itemSelected.setVisibility(View.GONE);
            // The check mark shows when the row's label equals any of the three stored filter
            // values; those hold option values, so a row is marked only when its label text equals
            // a stored value.
            if (label.equals(filterSort) || label.equals(filterStatus) || label.equals(ReviewsFragment.filterType)) {
                itemSelected.setImageResource(R.drawable.check_selected);
                itemSelected.setImageTintList(ThemeUtil.primaryTint);
                itemSelected.setVisibility(View.VISIBLE);
            }
            // Dismissing first triggers the dismiss listener, which clears filterPopupShowing,
            // before the tagged value is applied with this adapter's filter class.
            convertView.setTag(values.get(position));
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    filterPopup.dismiss();
                    String loadMessage = getResources().
                            getString(R.string.loading);
                    baseActivity.showProgressDialog(loadMessage);
                    selectedFilterValue = v.getTag().toString();
                    applyFilterValue(selectedFilterValue, filterType);
                }
            });

            return convertView;
        }
    }
}
