/*
 * Shows a paged list of suggested people inside a pull-to-refresh layout, fetched with
 * SuggestedPeopleRequest and passed through PersonListParser. onActivityCreated wires the list for
 * the first view and requests the first page. Any message that reaches handleMessage and is not
 * taken by the base class is treated as a page and handed to onItemsLoaded on the UI thread.
 * Scrolling to the last row requests the next block of 20, while pull-to-refresh and the parent's
 * onActivityResult call reloadItems to start again from page 1. Unlike the connections list, it
 * takes no arguments, has no empty state, always repositions the spinner when loading more, and
 * does nothing for a recreated view.
 */
package profile.ui2;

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

import app.activitystream.ui.ContactCardAdapter;
import app.api.SuggestedPeopleRequest;
import app.base.BaseFragment;
import app.model2.MediaTrack;
import app.response.PersonListParser;

import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.FragmentUtils;

import profile.ProfileFragment;

import java.util.ArrayList;
import java.util.List;

public class SimpleListFragment extends BaseFragment {
    /**
     * The adapter is given this same list, so loads change it in place and then notify the
     * adapter.
     */
    private List<MediaTrack> items = new ArrayList<>();
    private ContactCardAdapter adapter;
    /**
     * Set in onDestroyView and never cleared, so only the first view is wired.
     */
    private boolean isViewDestroyed;
    /**
     * Blocks scroll loads while a request is in flight, and after a short page.
     */
    private boolean isLoadingMore = false;
    /**
     * One-based position of the first entry of the latest page: 1, 21, 41 and so on. It is passed
     * as an int, not a string.
     */
    private int page = 1;
    private View rootView;
    private SwipeRefreshLayout refreshLayout;

    private class EndlessScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Idle state 0 with the last item visible triggers a load, unless a load is already
            // pending or the end has been reached.
            if (scrollState == 0 && view.getLastVisiblePosition() == items.size() - 1 && !isLoadingMore) {
                centerView(refreshLayout.getChildAt(1));

                refreshLayout.setRefreshing(true);
                // Set before the request so that a repeated idle event cannot send a second fetch
                // for the same page.
                isLoadingMore = true;
                page += 20;
                new SuggestedPeopleRequest(page, new PersonListParser(SimpleListFragment.this));
            }
        }
    }

    public static SimpleListFragment newInstance() {
        return new SimpleListFragment();
    }

    private void onItemsLoaded(Message msg) {
        // Runs on the UI thread. msg.obj must be an ArrayList of MediaTrack.
        ArrayList<MediaTrack> list = (ArrayList<MediaTrack>) msg.obj;
        // A page-1 result replaces the rows, which covers both the first load and a reload.
        if (page == 1) {
            items.clear();
        }

        items.addAll(list);
        adapter.notifyDataSetChanged();
        // For the check below with page 41: 60 items keep paging on, while 52 stop it until
        // the result of a reload resets the flag.
        refreshLayout.setRefreshing(false);
        // Pages hold 20 entries; a short page means there is nothing more to load.
        isLoadingMore = items.size() != page + 19;
    }

    private void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position matches items because the adapter shows this same list.
        Fragment f = ProfileFragment.create(items.get(position).getIdentifier());
        // Request code 2 makes the parent reload both lists when the profile returns RESULT_OK.
        f.setTargetFragment(getParentFragment(), 2);
        FragmentUtils.replaceFragmentWithDefaultBackStack(getActivity().getSupportFragmentManager(), f);
    }

    // Centers the view horizontally in the refresh layout, just below the action bar.
    private void centerView(View v) {
        float device = baseActivity.getScreenDensity();
        String actionBarHeight = AppContext.getResources().getString(com.garrinix.R.string.action_bar_height);
        // For example, 56 at density 2.0 places the view 112 pixels from the top.
        float height = Float.parseFloat(actionBarHeight);
        height = height * device;

        int parentWidth = refreshLayout.getMeasuredWidth();
        int childWidth = v.getMeasuredWidth();
        int childHeight = v.getMeasuredHeight();
        // With a parent of 1080 and a child of 100, left is 490 and right is 590.
        int left = parentWidth / 2 - childWidth / 2;
        int right = parentWidth / 2 + childWidth / 2;
        int top = (int) height;
        int bottom = (int) height + childHeight;

        v.layout(left, top, right, bottom);
    }

    /**
     * Needs refreshLayout from the first onActivityCreated. The flag stays set until the page-1
     * result decides whether more pages remain.
     */
    void reloadItems() {
        page = 1;
        isLoadingMore = true;
        refreshLayout.setRefreshing(true);
        new SuggestedPeopleRequest(page, new PersonListParser(this));
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Messages the base class consumes never reach the list.
        if (super.handleMessage(msg)) {
            return true;
        }

        // Without an activity the result is dropped but still reported as handled.
        if (getActivity() == null) {
            return true;
        }

        getActivity().runOnUiThread(() -> SimpleListFragment.this.onItemsLoaded(msg));
        return true;
    }

    @Override
    public void onActivityCreated(Bundle saved) {
        super.onActivityCreated(saved);
        // A recreated view keeps its earlier list and adapter and sends no new request.
        if (!isViewDestroyed) {
            items.clear();
            refreshLayout = (SwipeRefreshLayout) rootView.findViewById(com.garrinix.R.id.profile_swipe_refresh_layout);
            refreshLayout.setColorSchemeResources(com.garrinix.R.color.profile_generic_color, com.garrinix.R.color.profile_events_color, com.garrinix.R.color.profile_cornerstone_color, com.garrinix.R.color.profile_fs_color);
            refreshLayout.setProgressBackgroundColorSchemeColor(AppContext.getResources().getColor(com.garrinix.R.color.profile_progress_bar_mode));
            refreshLayout.setOnRefreshListener(this::reloadItems);

            ListView listView = (ListView) rootView.findViewById(com.garrinix.R.id.container_list);
            boolean isPhone = !AppshellConfiguration.getInstance().isTablet();

            listView.setOnScrollListener(new EndlessScrollListener());
            listView.setAdapter(adapter = new ContactCardAdapter(requireContext(), com.garrinix.R.layout.cell_connections2item, items, isPhone, false));
            listView.setOnItemClickListener(this::onItemSelected);

            if (page == 1) {
                refreshLayout.setRefreshing(true);
            }

            // Requests page 1 for the first view.
            new SuggestedPeopleRequest(page, new PersonListParser(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saved) {
        // Reusing the root keeps the wired list when the view is recreated.
        if (rootView == null) {
            rootView = inflater.inflate(com.garrinix.R.layout.container_search, container, false);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops onActivityCreated from wiring the list or sending a request again.
        isViewDestroyed = true;
    }
}
