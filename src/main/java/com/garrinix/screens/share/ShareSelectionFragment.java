/*
 * Lets the user pick one posting, or several in contribution mode, from a paged list. The caller
 * seeds it through setData and the isContribution and beginIndex arguments, and onViewCreated
 * binds ContactAdapter to items. Scrolling to the end starts a MyGroupsRequest whose
 * GroupListParser answers through handleMessage, which appends the page and moves offset forward,
 * setting it to -1 when no pages are left. Taps update selectedItem or selectedItems, and a back
 * press calls shouldHandleBack, which hands the selection and current offset to the hosting
 * activity's ShareListener.
 */
package com.garrinix.screens.share;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.MyGroupsRequest;
import app.base.BaseFragment;
import app.response.GroupListParser;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.garrinix.util.ThemeUtil;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.CircleImageView;
import com.garrinix.util.SecurePrefs;
import app.model2.JobPosting;

import java.util.ArrayList;
import java.util.List;

public class ShareSelectionFragment extends BaseFragment implements Handler.Callback {
    private ContactAdapter adapter;
    /**
     * Shared with the adapter, and with the caller when setData was used, so pages appended in
     * handleMessage land in that same list.
     */
    private List<JobPosting> items;
    /**
     * Start index for the next page request, seeded from beginIndex in onCreateView; -1 means no
     * more pages to load.
     */
    private int offset = 1;
    private final int pageSize = 50;
    private JobPosting selectedItem = null;
    private List<JobPosting> selectedItems = new ArrayList();
    private String selectedId = null;
    private boolean isContribution;

    private SwipeRefreshLayout refreshLayout;
    private SPCActivity spcActivity;

    /**
     * The host activity, cast in onCreateView; the activity must implement ShareListener.
     */
    ShareListener listener;

    public interface ShareListener {
        void submitItem(JobPosting jobPosting, int beginIndex);

        void submitItems(List<JobPosting> list, int beginIndex);
    }

    private class ScrollLoadListener implements AbsListView.OnScrollListener {
        private ScrollLoadListener() {
        }

        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }

        @Override
        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            // A load starts only when scrolling has come to rest (state 0 is idle), the last item
            // is visible, pages remain (offset is not -1) and refreshLayout is disabled. The
            // enabled state acts as the in-flight flag, because handleMessage disables it again
            // when the page arrives.
            if (scrollState == 0 && absListView.getLastVisiblePosition() == ShareSelectionFragment.this.items.size() - 1 && ShareSelectionFragment.this.offset != -1 && !ShareSelectionFragment.this.refreshLayout.isEnabled()) {
                ShareSelectionFragment.this.layoutFooterCentered(ShareSelectionFragment.this.refreshLayout.getChildAt(1));
                // Posting defers enabling and showing the spinner to the view's message queue
                // instead of changing it inside the scroll callback.
                ShareSelectionFragment.this.refreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        ShareSelectionFragment.this.refreshLayout.setEnabled(true);
                        ShareSelectionFragment.this.refreshLayout.setRefreshing(true);
                    }
                });
                // The parser reports back to this fragment's handleMessage; the source tag sent
                // with it depends on contribution mode.
                new MyGroupsRequest(SecurePrefs.getInstance().getString("userId"), ShareSelectionFragment.this.offset, ShareSelectionFragment.this.pageSize, new GroupListParser(ShareSelectionFragment.this, true, ShareSelectionFragment.this.isContribution ? "FROM_FILE_CONTRIBUTE" : "FROM_START_CONV"));
            }
        }
    }

    private class ContactAdapter extends ArrayAdapter<JobPosting> {
        public ContactAdapter(Context context, int resource, List<JobPosting> list) {
            super(context, resource, list);
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A recycled row view is reused, and only a null one is inflated.
            if (view == null) {
                view = ShareSelectionFragment.this.getLayoutInflater().inflate(R.layout.contact_list_item, null);
            }
            JobPosting jobPosting = ShareSelectionFragment.this.items.get(position);
            CircleImageView img = (CircleImageView) view.findViewById(R.id.icon);
            img.setVisibility(View.VISIBLE);
            TextView titleView = (TextView) view.findViewById(R.id.title);
            TextView statusView = (TextView) view.findViewById(R.id.status);
            statusView.setVisibility(View.VISIBLE);
            // A null or empty summary shows the placeholder; otherwise the summary is passed as
            // the image source, with the same placeholder.
            if (jobPosting.getSummary() == null || jobPosting.getSummary().equals("")) {
                img.setImageResource(R.drawable.group_placeholder);
            } else {
                AppshellConfiguration.getInstance().loadImageOptional(img, jobPosting.getSummary(), R.drawable.group_placeholder, 50, false);
            }
            titleView.setText(jobPosting.getTitle());
            ImageView imgView = (ImageView) view.findViewById(R.id.imgView);
            imgView.setImageTintList(ThemeUtil.primaryTint);
            imgView.setVisibility(View.VISIBLE);
            imgView.setImageResource(R.drawable.details_icon);
            // In single mode, only the row whose id equals selectedItem's id shows a check mark; a
            // null selection or id leaves every row with the details icon.
            if (!ShareSelectionFragment.this.isContribution) {
                if (ShareSelectionFragment.this.selectedItem == null || ShareSelectionFragment.this.selectedItem.getId() == null || !ShareSelectionFragment.this.selectedItem.getId().equals(jobPosting.getId())) {
                    imgView.setImageResource(R.drawable.details_icon);
                } else {
                    imgView.setImageResource(R.drawable.ic_check);
                    imgView.setVisibility(View.VISIBLE);
                }
            } else if (ShareSelectionFragment.this.isContribution && ShareSelectionFragment.this.selectedItems != null && ShareSelectionFragment.this.selectedItems.size() > 0) {
                for (int i2 = 0; i2 < ShareSelectionFragment.this.selectedItems.size(); i2++) {
                    if (ShareSelectionFragment.this.selectedItems.contains(jobPosting)) {
                        imgView.setImageResource(R.drawable.ic_check);
                        imgView.setVisibility(View.VISIBLE);
                    } else {
                        imgView.setImageResource(R.drawable.details_icon);
                        try {
                            ShareSelectionFragment.this.selectedItems.remove(jobPosting);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            return view;
        }
    }

    /**
     * Sends the current offset with the selection. In single mode selectedItem is the preselected
     * posting, or null, if nothing was tapped.
     */
    private void submitSelection() {
        // Contribution mode hands over this fragment's own selectedItems list object, so later
        // changes here would show in what the listener received.
        if (this.isContribution) {
            this.listener.submitItems(this.selectedItems, this.offset);
        } else {
            this.listener.submitItem(this.selectedItem, this.offset);
        }
    }

    /**
     * Only the tapped row changes state. In single mode it becomes selectedItem, and tapping it
     * again keeps it selected. In contribution mode a tap toggles the posting: for example, the
     * first tap on row 2 adds it to selectedItems with draft true, and a second tap removes it,
     * sets draft false and clears selectedItem.
     */
    private void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //hide keyboard
        for (int index = 0; index < items.size(); index++) {
            JobPosting jobPosting = items.get(index);
            if (index == position) {
                selectedItem = jobPosting;
                if (isContribution) {
                    if (selectedItems.contains(jobPosting)) {
                        selectedItem = null;
                        selectedItems.remove(jobPosting);
                        jobPosting.setDraft(false);
                    } else {
                        jobPosting.setDraft(true);
                        selectedItems.add(jobPosting);
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void onBackClick(View view) {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    private void layoutFooterCentered(View view) {
        int screenHeight = this.spcActivity.getScreenHeight();
        // The top edge is height_percent parsed as a float times the screen height, for example
        // 0.4 × 2000 = 800. A string that does not parse makes parseFloat throw.
        int top = (int) (Float.parseFloat(this.spcActivity.getString(R.string.height_percent))* (float) screenHeight);
        int parentWidth = this.refreshLayout.getMeasuredWidth();
        int viewWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        // Centers horizontally by half-widths: with a parent 1080 wide and a view 100 wide, left
        // is 490 and right is 590, and the view keeps its measured height below the top.
        view.layout((parentWidth / 2) - (viewWidth / 2), top, (parentWidth / 2) + (viewWidth / 2), top + measuredHeight);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.findViewById(R.id.pageHeader).setBackgroundColor(ThemeUtil.primaryColor);
        ((TextView) view.findViewById(R.id.pageHeaderTitle)).setTextColor(ThemeUtil.secondaryColor);
        this.spcActivity = AppshellConfiguration.getInstance().getSpcActivity();
        this.refreshLayout = view.findViewById(R.id.listRefreshLayout);
        this.refreshLayout.setColorSchemeResources(R.color.material_red_900, R.color.material_red_500, R.color.material_red_400, R.color.material_red_300);
        this.refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.material_background_color));
        this.refreshLayout.setRefreshing(false);
        // Starting disabled marks the list as idle for the scroll listener and turns off
        // pull-to-refresh by the user.
        this.refreshLayout.setEnabled(false);
        ListView userListView = (ListView) view.findViewById(R.id.contactlist);
        // In contribution mode, the preselected posting from setData is folded into selectedItems
        // once, skipping it when it is already there.
        if (this.isContribution) {
            JobPosting jobPosting = this.selectedItem;
            if (!(jobPosting == null || this.selectedItems.contains(jobPosting))) {
                this.selectedItems.add(this.selectedItem);
            }
        }
        // items is still null when setData was never called; an empty list keeps the adapter and
        // the scroll check working.
        if (this.items == null) {
            this.items = new ArrayList();
        }
        this.adapter = new ContactAdapter(requireContext(), R.layout.contact_list_item, this.items);
        userListView.setOnScrollListener(new ScrollLoadListener());
        userListView.setAdapter(this.adapter);
        userListView.setOnItemClickListener((adapterview, view1, position, id) -> this.onItemClick(adapterview, view1, position, id));
        ImageView back = view.findViewById(R.id.back);
        back.setImageTintList(ThemeUtil.secondaryTint);
        back.setOnClickListener(view1 -> this.onBackClick(view1));
    }


    /**
     * Keeps the caller's list itself as items and the preselected posting as selectedItem, but
     * copies the selections into this fragment's own list. A null or empty selection list leaves
     * nothing selected there.
     */
    public void setData(List<JobPosting> list, JobPosting jobPosting, List<JobPosting> selectedItems) {
        this.items = list;
        this.selectedItem = jobPosting;
        // Clearing before addAll makes a repeat call replace the earlier selection rather than add
        // to it.
        this.selectedItems.clear();
        if (selectedItems != null && selectedItems.size() > 0) {
            this.selectedItems.addAll(selectedItems);
        }
    }

    @Override
    public boolean handleMessage(final Message message) {
        // Dropped once the screen has been left (no activity) or when this is the only fragment
        // (one or none), and every path returns false.
        final FragmentActivity host = getActivity();
        if (host == null || host.getSupportFragmentManager() == null) {
            return false;
        }
        List<Fragment> fragments = host.getSupportFragmentManager().getFragments();
        if (fragments == null || fragments.size() <= 1) {
            return false;
        }
        // Moves the update to the UI thread, because it touches the refresh layout and the
        // adapter.
        host.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The offset moves forward before the result is checked, for example from 1 to 51,
                // so that a null list can step it back.
                ShareSelectionFragment.this.offset += ShareSelectionFragment.this.pageSize;
                ShareSelectionFragment.this.refreshLayout.setRefreshing(false);
                ShareSelectionFragment.this.refreshLayout.setEnabled(false);
                int removedCount = message.arg2;
                List<JobPosting> list = (ArrayList) message.obj;
                // A failed response (an error status) brings no list: nothing is added, and the
                // next scroll asks for the same page again.
                if (list == null) {
                    ShareSelectionFragment.this.offset -= ShareSelectionFragment.this.pageSize;
                    return;
                }
                // The end test compares the page size before filtering with pageSize minus arg2.
                // With arg2 = 3, a page of 40 gives 40 < 47, which sets offset to -1 and stops
                // paging, while a page of 47 keeps it going.
                if (list != null && list.size() < ShareSelectionFragment.this.pageSize - removedCount) {
                    ShareSelectionFragment.this.offset = -1;
                }
                for (JobPosting jb : list) {
                    // Contribution mode keeps only postings whose isApplied is true; single mode
                    // keeps all of them.
                    if(!ShareSelectionFragment.this.isContribution || jb.isApplied()) {
                        ShareSelectionFragment.this.items.add(jb);
                        if (ShareSelectionFragment.this.selectedId != null && ShareSelectionFragment.this.selectedId.equals(jb.getTitle())) {
                            ShareSelectionFragment.this.selectedItem = jb;
                        } else if (jb.isExpired() && ShareSelectionFragment.this.selectedId == null) {
                            jb.setDraft(true);
                            ShareSelectionFragment.this.selectedItem = jb;
                            ShareSelectionFragment.this.selectedItems.add(jb);
                        }
                    }
                }
                ShareSelectionFragment.this.adapter.notifyDataSetChanged();
            }
        });
        return false;
    }

    @Override
    public boolean shouldHandleBack() {
        submitSelection();
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Arguments must be present. A missing isContribution reads as false and a missing
        // beginIndex as 0.
        this.isContribution = getArguments().getBoolean("isContribution");
        this.offset = getArguments().getInt("beginIndex");
        this.listener = (ShareListener) getActivity();
        return layoutInflater.inflate(R.layout.share_user_select_main, viewGroup, false);
    }
}
