/*
 * Shows a paged list of one person's connections inside a pull-to-refresh layout. onCreate reads
 * the person id and the profile flag from the arguments, and onActivityCreated wires the list for
 * the first view and sends the first MyConnectionsRequest. Any message that reaches handleMessage
 * and is not taken by the base class is treated as a loaded page: it is handed to onPersonsLoaded
 * on the UI thread, which fills the shared items list and updates the paging flag. Scrolling to
 * the last row asks for the next page, while pull-to-refresh and the parent tab fragment call
 * reloadPersons to start again from page 1. Tapping a row opens that person's profile.
 */
package profile.ui2;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.activitystream.ui.ContactCardAdapter;
import app.api.MyConnectionsRequest;
import app.base.BaseFragment;
import app.model2.MediaTrack;
import app.response.AttendeeListHandler;

import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.LayoutFactory;

import profile.ProfileFragment;

import java.util.ArrayList;
import java.util.List;

public class ProfileListFragment extends BaseFragment {
    /**
     * Inflated once and kept, so every later onCreateView returns this same view with its list
     * still wired.
     */
    private View rootView;
    /**
     * The adapter built in onActivityCreated holds this same list, so loads change it in place and then call
     * notifyDataSetChanged.
     */
    private List<MediaTrack> items = new ArrayList<>();
    private ContactCardAdapter adapter;
    /**
     * Set in onDestroyView and never cleared, so only the first view gets its list, adapter and listeners
     * wired in onActivityCreated.
     */
    private boolean isViewDestroyed;
    /**
     * True while a request is in flight, and also after a short page, so the scroll listener sends
     * no further loads.
     */
    private boolean isLoadingMore = false;
    private SwipeRefreshLayout refreshLayout;
    /**
     * One-based position of the first entry of the latest page requested, sent as a string: 1,
     * then 21, 41 and so on.
     */
    private int page = 1;
    private String personId;
    /**
     * When true, load-more does not reposition the spinner, an empty result swaps the list for an
     * empty-state view, and a recreated view reloads.
     */
    private boolean isFromProfile = false;

    /**
     * Requests the next page once scrolling stops with the final row on screen.
     */
    private class EndlessScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // A scroll state of 0 is idle; the position check matches only when the last visible
            // row is the last item in the list.
            if (scrollState == 0 && view.getLastVisiblePosition() == items.size() - 1 && !isLoadingMore) {
                // Set before the request goes out, so a second idle event arriving before the
                // result cannot send a duplicate fetch.
                isLoadingMore = true;

                if (!isFromProfile) {
                    centerView(refreshLayout.getChildAt(1));
                }

                refreshLayout.setRefreshing(true);
                // Moves to the next block of 20, for example from 1 to 21.
                page += 20;
                new MyConnectionsRequest(personId, String.valueOf(page), new AttendeeListHandler(ProfileListFragment.this));
            }
        }
    }

    /**
     * Runs on the UI thread. msg.obj must be an ArrayList of MediaTrack, or the cast throws.
     */
    private void onPersonsLoaded(Message msg) {
        ArrayList<MediaTrack> list = (ArrayList<MediaTrack>) msg.obj;
        // Page 1 means a first load or a reload, so the new rows replace the old ones instead of
        // being appended to them.
        if (page == 1) {
            items.clear();
        }

        items.addAll(list);
        adapter.notifyDataSetChanged();
        // For the check below with page 21: 40 items leave isLoadingMore false, while 35 leave it
        // true and stop further fetches until the result of a reload resets it.
        refreshLayout.setRefreshing(false);
        // Pages hold 20 entries; a short page means there is nothing more to load.
        isLoadingMore = items.size() != page + 19;

        LinearLayout layer = (LinearLayout) rootView.findViewById(com.garrinix.R.id.no_connections_container);
        // The empty state is used only in profile mode; in other modes an empty list just shows no
        // rows.
        if (isFromProfile && items.isEmpty()) {
            layer.findViewById(com.garrinix.R.id.profile_swipe_refresh_layout).setVisibility(View.GONE);
            if (requireContext() != null) {
                // The tag finds any empty-state view from an earlier load and removes it, so
                // repeated empty results do not stack several copies.
                View previous = layer.findViewWithTag("profile_empty_state");
                if (previous != null) {
                    layer.removeView(previous);
                }
                View emptyState = LayoutFactory.INSTANCE.createEmptyStateView(requireContext());
                emptyState.setTag("profile_empty_state");
                layer.addView(emptyState);
            }
        } else {
            // Shows the list again, for example when a reload returns rows after an earlier empty
            // result.
            layer.findViewById(com.garrinix.R.id.profile_swipe_refresh_layout).setVisibility(View.VISIBLE);
        }
    }

    private void onPersonSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes items directly, which matches the rows because the adapter holds
        // the same list.
        Fragment f = ProfileFragment.create(items.get(position).getIdentifier());
        // The 2 is the request code that ProfileTabsFragment.onActivityResult checks before reloading both
        // lists.
        f.setTargetFragment(getParentFragment(), 2);
        FragmentUtils.replaceFragmentWithDefaultBackStack(getActivity().getSupportFragmentManager(), f);
    }

    public static ProfileListFragment newInstance(String uId, boolean fromProfile) {
        Bundle data = new Bundle();
        // These keys must match the ones read back in onCreate.
        data.putString("PERSON_ID", uId);
        data.putBoolean("IS_CALLED_FROM_PROFILE", fromProfile);
        ProfileListFragment f = new ProfileListFragment();
        f.setArguments(data);
        return f;
    }

    /**
     * Needs refreshLayout, so it works only after onActivityCreated has set up the first view.
     * Setting isLoadingMore blocks scroll loads until the fresh page arrives.
     */
    void reloadPersons() {
        page = 1;
        isLoadingMore = true;
        refreshLayout.setRefreshing(true);
        new MyConnectionsRequest(personId, String.valueOf(page), new AttendeeListHandler(this));
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The base class gets the first chance at each message.
        if (super.handleMessage(msg)) {
            return true;
        }

        // With no activity there is no UI thread to post to, so the message is dropped but still
        // reported as handled.
        if (getActivity() == null) {
            return true;
        }

        getActivity().runOnUiThread(() -> ProfileListFragment.this.onPersonsLoaded(msg));
        return true;
    }

    @Override
    public void onActivityCreated(Bundle saved) {
        super.onActivityCreated(saved);
        // Only the first view is wired. A recreated view reuses rootView with its existing list,
        // and in profile mode it is refreshed.
        if (!isViewDestroyed) {
            ListView listView = (ListView) rootView.findViewById(com.garrinix.R.id.container_list);
            boolean isPhone = !AppshellConfiguration.getInstance().isTablet();

            // Clears the rows before the first request so that the page-1 result starts from an
            // empty list.
            items.clear();
            refreshLayout = (SwipeRefreshLayout) rootView.findViewById(com.garrinix.R.id.profile_swipe_refresh_layout);
            refreshLayout.setColorSchemeResources(com.garrinix.R.color.profile_generic_color, com.garrinix.R.color.profile_events_color, com.garrinix.R.color.profile_cornerstone_color, com.garrinix.R.color.profile_fs_color);
            refreshLayout.setProgressBackgroundColorSchemeColor(AppContext.getResources().getColor(com.garrinix.R.color.profile_progress_bar_mode));
            refreshLayout.setOnRefreshListener(this::reloadPersons);

            listView.setOnScrollListener(new EndlessScrollListener());
            // The adapter gets the items list itself rather than a copy, which later loads depend
            // on.
            listView.setAdapter(adapter = new ContactCardAdapter(requireContext(), com.garrinix.R.layout.cell_connections2item, items, isPhone, false));
            listView.setOnItemClickListener((AdapterView.OnItemClickListener) (parent, view, position, id) -> onPersonSelected(parent, view, position, id));

            if (page == 1) {
                refreshLayout.setRefreshing(true);
            }

            new MyConnectionsRequest(personId, String.valueOf(page), new AttendeeListHandler(this));
        } else if (isFromProfile) {
            reloadPersons();
        }

        // When offline, this stops the spinner and replaces everything in the container, including
        // the list, with an empty-state view on a grey background.
        boolean isConnectedToNetwork = AppshellConfiguration.getInstance().isNetworkConnectedWithContext();
        if (!isConnectedToNetwork && requireContext() != null) {
            refreshLayout.setRefreshing(false);
            LinearLayout layer = (LinearLayout) rootView.findViewById(com.garrinix.R.id.no_connections_container);
            layer.removeAllViews();
            layer.setBackgroundColor(Color.parseColor("#EAEAEA"));
            layer.addView(LayoutFactory.INSTANCE.createEmptyStateView(requireContext()));
        }
    }

    @Override
    public void onCreate(Bundle saved) {
        super.onCreate(saved);
        if (getArguments() != null) {
            personId = getArguments().getString("PERSON_ID");
            isFromProfile = getArguments().getBoolean("IS_CALLED_FROM_PROFILE", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saved) {
        // Reusing rootView keeps the inflated list and its adapter across view recreations.
        if (rootView == null) {
            rootView = inflater.inflate(com.garrinix.R.layout.container_search, container, false);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops onActivityCreated from wiring the list again for any later view.
        isViewDestroyed = true;
    }

    // Centers the view horizontally in the refresh layout, just below the action bar.
    private void centerView(View v) {
        float device = baseActivity.getScreenDensity();
        String actionBarHeight = AppContext.getResources().getString(com.garrinix.R.string.action_bar_height);
        // The resource string is read as a number and scaled by the screen density; for example,
        // 56 at density 2.0 gives a top of 112 pixels.
        float height = Float.parseFloat(actionBarHeight);
        height = height * device;

        int parentWidth = refreshLayout.getMeasuredWidth();
        int childWidth = v.getMeasuredWidth();
        int childHeight = v.getMeasuredHeight();
        // The result is a width equal to the child's; with a parent of 1080 and a child of 100,
        // left is 490 and right is 590.
        int left = parentWidth / 2 - childWidth / 2;
        int right = parentWidth / 2 + childWidth / 2;
        int top = (int) height;
        int bottom = (int) height + childHeight;

        v.layout(left, top, right, bottom);
    }
}
