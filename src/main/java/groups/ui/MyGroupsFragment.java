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

import app.api.MyGroupsRequest;
import app.groups.ui.GroupFragment;
import app.response.GroupListParser;

import com.garrinix.R;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.SecurePrefs;

import java.util.ArrayList;

import app.model2.JobPosting;

import app.base.BaseFragment;

/**
 * Pages through the user's groups 20 at a time. page holds the 1-based offset of the next batch:
 * 1, then 21, then 41.
 */
public class MyGroupsFragment extends BaseFragment {
    private View rootView;
    private GroupListAdapter adapter;
    private int page = 1;
    private ArrayList<JobPosting> items = new ArrayList<>();
    /**
     * While true, reaching the bottom starts no request. It serves both as an in-flight guard and
     * as an end-of-data flag.
     */
    private boolean hasMore = false;
    private SwipeRefreshLayout refreshLayout;
    private boolean viewDestroyed = false;


    public static MyGroupsFragment newInstance() {
        return new MyGroupsFragment();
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

        // After onDestroyView this block is skipped for good, leaving the cached views unchanged.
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
            lv.setOnScrollListener(new MyGroupsScrollListener());
            // Setup ListView
            adapter = new GroupListAdapter(requireContext(), R.layout.grp_list_item, items, !AppshellConfiguration.getInstance().isTablet());
            lv.setAdapter(adapter);
            lv.setOnItemClickListener((parent, view, pos, id) -> onItemClick(parent, view, pos, id));

            // Load items
            if (page == 1) {
                refreshLayout.setRefreshing(true);
            }


            // The request is sent even when page is past 1 from an earlier load; only the spinner
            // depends on page.
            new MyGroupsRequest(SecurePrefs.getInstance().getString("userId"), page, 20, new GroupListParser(MyGroupsFragment.this, true, "MY_GROUPS"));
        }
    }

    /**
     * Needs refreshLayout from onActivityCreated, otherwise it throws NullPointerException. Setting page back to
     * 1 makes onItemsLoaded replace the list rather than append to it.
     */
    void refresh() {
        // Reset state and requery items
        page = 1;
        hasMore = true;
        refreshLayout.setRefreshing(true);
        new MyGroupsRequest(SecurePrefs.getInstance().getString("userId"), page, 20, new GroupListParser(MyGroupsFragment.this, true, "MY_GROUPS"));
    }
    // Listens for scroll action to fetch more items
    private class MyGroupsScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Only interested once scrolling has stopped
            if (scrollState == SCROLL_STATE_IDLE) {
                // Check scroll bounds
                if (view.getLastVisiblePosition() == items.size() - 1 && !hasMore) {
                    // Set before the request, so further idle events at the bottom cannot start a
                    // duplicate load.
                    hasMore = true;

                    // Show spinner
                    positionView(refreshLayout.getChildAt(1));

                    // Increment page
                    page += 20;
                    // page now points at the first item of the next batch, e.g. 1 becomes 21.
                    refreshLayout.setRefreshing(true);
                    // Load next items
                    new MyGroupsRequest(SecurePrefs.getInstance().getString("userId"), page, 20, new GroupListParser(MyGroupsFragment.this, true, "MY_GROUPS"));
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
        // Example: list width 1080, a 100x100 view, and margin "40" at density 2.0 (80) give l
        // 490, t 80, r 590, b 180. Halving with integer division drops a pixel on odd widths.
        int l = listWidth / 2 - viewWidth / 2, t = (int) groupMargin, r = listWidth / 2 + viewWidth / 2, b = (int) groupMargin + viewHeight;

        view.layout(l, t, r, b);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The base class sees the message first; only messages it leaves unhandled are treated as
        // a list reply.
        if (super.handleMessage(msg)) {
            return true;
        }
        if (getActivity() == null) {
            return false;
        }

        // The list and adapter are changed on the UI thread. When getActivity() is null, the message is
        // reported as unhandled.
        getActivity().runOnUiThread(() -> onItemsLoaded(msg));

        return true;
    }

    private void onItemsLoaded(Message msg) {
        // Handle result from request
        ArrayList<JobPosting> jobPostings = (ArrayList<JobPosting>) msg.obj;
        // msg.obj must be an ArrayList<JobPosting>, or the unchecked cast fails. Page 1 means a
        // fresh load, so earlier rows are dropped first.
        if (page == 1) {
            items.clear();
        }
        // Append the new items to list
        items.addAll(jobPostings);
        adapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(false);
        // Example: page 1 with 20 rows gives 20 == 1 + 19, so hasMore becomes false and the next
        // scroll to the end loads page 21. A short batch, such as 7 rows, leaves it true and stops
        // further loads.
        hasMore = items.size() == page + 19 ? false : true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewDestroyed = true;
    }
}
