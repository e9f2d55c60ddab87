package groups.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.NewGroupsRequest;
import app.groups.ui.GroupFragment;
import app.response.GroupListParser;

import com.garrinix.R;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.FragmentUtils;

import java.util.ArrayList;

import app.model2.JobPosting;

import app.base.BaseFragment;

/**
 * Uses the same paging scheme as MyGroupsFragment but sends only page. hasMore and the page step
 * still assume batches of 20.
 */
public class NewGroupsFragment extends BaseFragment {
    private View rootView;
    private GroupListAdapter adapter;
    private ArrayList<JobPosting> items = new ArrayList<>();
    private boolean hasMore = false;
    private int page = 1;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Defaults to false. It is set in onDestroyView and never cleared here.
     */
    private boolean viewDestroyed;


    public static NewGroupsFragment newInstance() {
        return new NewGroupsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_groups, container, false);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // After onDestroyView this block is skipped. Unlike MyGroupsFragment, the spinner here is shown
        // whatever page holds.
        if (!viewDestroyed) {
            // Set variables
            items.clear();

            // Pull-to-Refresh layout
            refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
            refreshLayout.setColorSchemeResources(
                    R.color.colorAccent, R.color.colorPrimary, R.color.successColor, R.color.warningColor
            );
            refreshLayout.setProgressBackgroundColorSchemeColor(AppContext.getContext().getColor(R.color.groupHeaderColor));
            refreshLayout.setOnRefreshListener(this::refresh);
            ListView lv = (ListView) rootView.findViewById(R.id.grpList);
            // Attach scrollListener for pagination
            lv.setOnScrollListener(new NewGroupsScrollListener());
            // Setup ListView
            adapter = new GroupListAdapter(requireContext(), R.layout.grp_list_item, items, !AppshellConfiguration.getInstance().isTablet());
            lv.setAdapter(adapter);
            lv.setOnItemClickListener((parent, view, pos, id) -> onItemClick(parent, view, pos, id));

            // Load items
            refreshLayout.setRefreshing(true);


            new NewGroupsRequest(page, new GroupListParser(NewGroupsFragment.this, false, "NEW_GROUPS"));
        }
    }

    // Listens for scroll action to fetch more items
    private class NewGroupsScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Only interested once scrolling has stopped
            if (scrollState == SCROLL_STATE_IDLE) {
                // Check scroll bounds
                if (view.getLastVisiblePosition() == items.size() - 1 && !hasMore) {
                    // Set before the request, so repeated idle events at the bottom start only one
                    // load.
                    hasMore = true;

                    // Show spinner
                    positionView(refreshLayout.getChildAt(1));

                    // Increment page
                    page += 20;
                    // page advances to the first item of the next batch, e.g. 1 becomes 21.
                    refreshLayout.setRefreshing(true);
                    // Load next items
                    new NewGroupsRequest(page, new GroupListParser(NewGroupsFragment.this, false, "NEW_GROUPS"));
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    }

    private void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        Fragment nextFragment = GroupFragment.newInstance(items.get(pos));

        // Select detail fragment for result
        nextFragment.setTargetFragment(getParentFragment(), 1);

        // Open detail fragment
        FragmentUtils.replaceFragmentWithDefaultBackStack(getActivity().getSupportFragmentManager(), nextFragment);
    }

    private void positionView(View view) {
        // lblGroupTopMargin must parse as a float, or Float.parseFloat throws
        // NumberFormatException.
        float groupMargin = Float.parseFloat(AppContext.getContext().getString(R.string.lblGroupTopMargin)) * baseActivity.getScreenDensity();

        // Add top margin to push view below wrapping header text
        int listWidth = refreshLayout.getMeasuredWidth();
        int viewWidth = view.getMeasuredWidth();
        int viewHeight = view.getMeasuredHeight();
        // Example: list width 1080, a 100x100 view, and margin 80 after density give l 490, t 80,
        // r 590, b 180. Odd widths lose a pixel to integer division.
        int l = listWidth / 2 - viewWidth / 2, t = (int) groupMargin, r = listWidth / 2 + viewWidth / 2, b = (int) groupMargin + viewHeight;

        view.layout(l, t, r, b);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The base class gets the message first; only unhandled messages are read as a list reply.
        if (super.handleMessage(msg)) {
            return true;
        }
        if (getActivity() == null) {
            return false;
        }

        // The list and adapter are changed only on the UI thread. A null getActivity() leaves the message
        // unhandled.
        getActivity().runOnUiThread(() -> onItemsLoaded(msg));

        return true;
    }

    private void onItemsLoaded(Message msg) {
        // Handle result from request
        ArrayList<JobPosting> jobPostings = (ArrayList<JobPosting>) msg.obj;
        // msg.obj must be an ArrayList<JobPosting>. Page 1 marks a fresh load, so old rows are
        // cleared before appending.
        if (page == 1) {
            items.clear();
        }
        // Append the new items to list
        items.addAll(jobPostings);
        adapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(false);
        // Example: 20 rows at page 1 gives 20 == 1 + 19, so hasMore becomes false and loading can
        // continue at 21. Any other size leaves it true and blocks further loads.
        hasMore = items.size() == page + 19 ? false : true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewDestroyed = true;
    }

    /**
     * Needs refreshLayout from onActivityCreated. Resetting page to 1 makes the reply replace the list rather
     * than extend it.
     */
    void refresh() {
        // Reset state and requery items
        page = 1;
        hasMore = true;
        refreshLayout.setRefreshing(true);
        new NewGroupsRequest(page, new GroupListParser(NewGroupsFragment.this, false, "NEW_GROUPS"));
    }
}
