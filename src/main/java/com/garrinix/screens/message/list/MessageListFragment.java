/*
 * Shows one inbox list, of requests, all items, notifications or private messages, optionally only
 * unread or pending, chosen by the Screen argument, and loads it a page at a time through
 * InboxMessagesRequest. Each request carries a query string built from the screen, a timestamp and
 * a page cursor. Results come back through handleMessage, which moves to the UI thread; there the
 * list is either replaced on a refresh or appended to on a scroll load. The loading flag holds off
 * another scroll load until a result or an error arrives, and replaceOnLoad picks replace or
 * append. Unread counts and the tapped message go to an InboxViewModel owned by the parent
 * fragment.
 */
package com.garrinix.screens.message.list;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.InboxActionRequest;
import app.api.InboxMessagesRequest;
import app.api.UnreadInboxCountRequest;

import app.base.BaseFragment;

import com.garrinix.R;
import com.garrinix.util.AppContext;

import app.core.SabaViewModelProviders;

import inbox.InboxViewModel;

import java.util.ArrayList;
import java.util.List;

import app.model2.PagedResult;
import app.model2.TaskItem;

import app.ui.notifications.NotificationAdapter;

import app.response.NotificationFeedParser;

public class MessageListFragment extends BaseFragment {

    /**
     * Obtained with the parent fragment as owner in onActivityCreated; handleMessage and
     * handleLoadResult use it, so results must not arrive before that.
     */
    private InboxViewModel viewModel;

    /**
     * Each value has its own case in buildQueryString, which sets the type filter and any extra
     * read or pending flag.
     */
    public enum Screen {
        REQUEST,
        REQUEST_PENDING,
        ALL,
        ALL_UNREAD,
        NOTIFICATION,
        NOTIFICATION_UNREAD,
        PRIVATE,
        PRIVATE_UNREAD
    }

    private static final String arg_name = "screen";
    /**
     * Page size, sent as limit in every query.
     */
    private static final int query_paging = 10;
    /**
     * lastMessageTs sent with the first-page delta:NEW query, when no timestamp from a previous
     * page is known.
     */
    private static final long default_timestamp = 1327976100000L;

    /**
     * The same list object is passed to the adapter and is then only cleared or appended to, never
     * reassigned, so notifyDataSetChanged shows its current contents.
     */
    private List<TaskItem> messages = new ArrayList<>();
    private NotificationAdapter adapter;
    /**
     * Last page received; its lastMessageTs and next cursor build the query for the next scroll
     * load.
     */
    private PagedResult listResult;
    /**
     * True while a refresh or scroll load is running; the scroll listener starts nothing while it
     * is set, and handleLoadResult clears it.
     */
    private boolean loading = false;
    private View rootView;
    private SwipeRefreshLayout refreshLayout;
    /**
     * True makes the next result replace the list, false makes it append.
     */
    private boolean replaceOnLoad = true;
    private SwipeRefreshLayout pendingRefreshLayout;
    private Screen screen;
    /**
     * -1 means no row is selected yet, so the first tap always updates the adapter's highlighted
     * row.
     */
    private int selectedIndex = -1;
    /**
     * Set in onDestroyView and checked in onActivityCreated; nothing resets it.
     */
    private boolean viewDestroyed = false;

    /**
     * A timestamp of 0 means first page: delta:NEW and default_timestamp are sent and page is
     * ignored. Otherwise the timestamp is sent, plus the page cursor when it is non-empty, so page
     * must not be null in that case. For example, REQUEST with 500 and "abc" gives
     * type:REQUESTS,limit:10,lastMessageTs:500,page:abc.
     */
    private String buildQueryString(long timestamp, String page) {

        StringBuilder sb = new StringBuilder();

        // screen must already be set from the arguments in onCreate, since a switch on a null enum
        // throws.
        switch (screen) {
            case REQUEST:
                sb.append("type:REQUESTS,");
                if (timestamp == 0) {
                    // The concatenated timestamp yields the same text an append would.
                    sb.append("delta:NEW,").append("limit:").append(query_paging).append(",lastMessageTs:" + default_timestamp);
                } else {
                    // An empty cursor leaves the page key out entirely.
                    if (page.isEmpty()) {
                        sb.append("limit:").append(query_paging).append(",lastMessageTs:").append(timestamp);
                    } else {
                        sb.append("limit:").append(query_paging).append(",lastMessageTs:").append(timestamp).append(",page:").append(page);
                    }
                }
                break;
            case ALL:
                sb.append("type:ALL,");
                if (timestamp == 0) {
                    sb.append("delta:NEW,").append("limit:").append(query_paging).append(",lastMessageTs:" + default_timestamp);
                } else {
                    if (page.isEmpty()) {
                        sb.append("limit:").append(query_paging).append(",lastMessageTs:").append(timestamp);
                    } else {
                        sb.append("limit:").append(query_paging).append(",lastMessageTs:").append(timestamp).append(",page:").append(page);
                    }
                }
                break;
            case ALL_UNREAD:
                sb.append("type:ALL,");
                if (timestamp == 0) {
                    // Unread variants put read:false before limit; ALL_UNREAD with 0 gives
                    // type:ALL,delta:NEW,read:false,limit:10,lastMessageTs followed by
                    // default_timestamp.
                    sb.append("delta:NEW,").append("read:false,").append("limit:").append(query_paging).append(",lastMessageTs:" + default_timestamp);
                } else {
                    if (page.isEmpty()) {
                        sb.append("read:false,").append("limit:").append(query_paging).append(",lastMessageTs:").append(timestamp);
                    } else {
                        sb.append("read:false,").append("limit:").append(query_paging).append(",lastMessageTs:").append(timestamp).append(",page:").append(page);
                    }
                }
                break;
            case NOTIFICATION:
                sb.append("type:NOTIFICATIONS,");
                if (timestamp == 0) {
                    sb.append("delta:NEW,").append("limit:").append(query_paging).append(",lastMessageTs:" + default_timestamp);
                } else {
                    if (page.isEmpty()) {
                        sb.append("limit:").append(query_paging).append(",lastMessageTs:").append(timestamp);
                    } else {
                        sb.append("limit:").append(query_paging).append(",lastMessageTs:").append(timestamp).append(",page:").append(page);
                    }
                }
                break;
            case NOTIFICATION_UNREAD:
                sb.append("type:NOTIFICATIONS,");
                if (timestamp == 0) {
                    sb.append("delta:NEW,").append("read:false,").append("limit:").append(query_paging).append(",lastMessageTs:" + default_timestamp);
                } else {
                    if (page.isEmpty()) {
                        sb.append("read:false,").append("limit:").append(query_paging).append(",lastMessageTs:").append(timestamp);
                    } else {
                        sb.append("read:false,").append("limit:").append(query_paging).append(",lastMessageTs:").append(timestamp).append(",page:").append(page);
                    }
                }
                break;
            case PRIVATE:
                sb.append("type:PRIVATEMESSAGE,");
                if (timestamp == 0) {
                    sb.append("delta:NEW,").append("limit:").append(query_paging).append(",lastMessageTs:" + default_timestamp);
                } else {
                    if (page.isEmpty()) {
                        sb.append("limit:").append(query_paging).append(",lastMessageTs:").append(timestamp);
                    } else {
                        sb.append("limit:").append(query_paging).append(",lastMessageTs:").append(timestamp).append(",page:").append(page);
                    }
                }
                break;
            case PRIVATE_UNREAD:
                sb.append("type:PRIVATEMESSAGE,");
                if (timestamp == 0) {
                    sb.append("delta:NEW,").append("read:false,").append("limit:").append(query_paging).append(",lastMessageTs:" + default_timestamp);
                } else {
                    if (page.isEmpty()) {
                        sb.append("read:false,").append("limit:").append(query_paging).append(",lastMessageTs:").append(timestamp);
                    } else {
                        sb.append("read:false,").append("limit:").append(query_paging).append(",lastMessageTs:").append(timestamp).append(",page:").append(page);
                    }
                }
                break;
            case REQUEST_PENDING:
                sb.append("type:REQUESTS,");
                if (timestamp == 0) {
                    // The pending variant adds pending:true in the same place where the unread
                    // variants add read:false.
                    sb.append("delta:NEW,").append("pending:true,").append("limit:").append(query_paging).append(",lastMessageTs:" + default_timestamp);
                } else {
                    if (page.isEmpty()) {
                        sb.append("pending:true,").append("limit:").append(query_paging).append(",lastMessageTs:").append(timestamp);
                    } else {
                        sb.append("pending:true,").append("limit:").append(query_paging).append(",lastMessageTs:").append(timestamp).append(",page:").append(page);
                    }
                }
                break;
        }

        return sb.toString();

    }

    /**
     * Runs on the UI thread, posted by handleMessage. arg1 routes the message; any code other than
     * the two listed is treated as a PagedResult.
     */
    private void handleLoadResult(Message message) {

        switch (message.arg1) {
            // unread message counts
            case 6:
                SparseIntArray counts = (SparseIntArray) message.obj;
                // setValue needs the main thread, which runOnUiThread provides. The early return
                // leaves loading and both spinners as they were.
                viewModel.getUnreadCounts().setValue(counts);
                return;

            // load error
            case 57:

                refreshLayout.setRefreshing(false);
                pendingRefreshLayout.setRefreshing(false);

                // The empty-state text only appears when nothing is listed yet, so a failed later
                // page keeps the rows already shown.
                if (getActivity() != null && messages.size() == 0) {
                    showMessage(getActivity().getResources().getString(R.string.no_messages));
                }
                break;

            default:
                // A null obj leaves the list untouched, but the shared steps after the switch
                // still clear loading.
                listResult = (PagedResult) message.obj;
                if (listResult != null) {
                    if (replaceOnLoad) {
                        messages.clear();
                        // Inserting at index 0 of a just-cleared list gives the same order as a
                        // plain addAll.
                        messages.addAll(0, listResult.getItems());
                    } else {
                        messages.addAll(listResult.getItems());
                    }

                    // With no items, the second swipe layout, whose refresh runs refreshPending,
                    // takes the place of the list's layout.
                    if (messages.size() == 0) {
                        rootView.findViewById(R.id.simpleSwipeRefreshLayout).setVisibility(View.GONE);
                        rootView.findViewById(R.id.simpleSwipeRefreshLayout2).setVisibility(View.VISIBLE);
                    } else {
                        rootView.findViewById(R.id.simpleSwipeRefreshLayout2).setVisibility(View.GONE);
                        rootView.findViewById(R.id.simpleSwipeRefreshLayout).setVisibility(View.VISIBLE);
                    }

                    // The adapter works on messages itself, so this redraw picks up the new rows.
                    adapter.notifyDataSetChanged();
                }
                break;
        }

        // Runs after every case but the unread counts, including errors, so loading is cleared
        // and scroll paging can fire again.
        viewModel.getInboxEmpty().setValue(false);
        refreshLayout.setRefreshing(false);
        pendingRefreshLayout.setRefreshing(false);
        loading = false;
    }

    /**
     * Called with results for the requests given this fragment; super gets the first chance. A
     * detached fragment drops the message, and true is returned in every path.
     */
    @Override
    public boolean handleMessage(final Message message) {
        if (super.handleMessage(message)) return true;
        if (getActivity() == null) return true;

        // postValue works from any thread; handleLoadResult later sets the same value with
        // setValue on the UI thread.
        viewModel.getInboxEmpty().postValue(false);

        try {
            if (getActivity() != null) {
                // View and adapter work is moved to the UI thread, with the final message captured
                // by the lambda.
                getActivity().runOnUiThread(() -> MessageListFragment.this.handleLoadResult(message));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Needs rootView from onCreateView. Wires both swipe layouts and the list, then requests the first page.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Once onDestroyView has run, no view setup or request happens here.
        if (viewDestroyed) return;

        // Needs a parent fragment: requireParentFragment throws when this fragment is not nested
        // in one.
        viewModel = SabaViewModelProviders.getFragmentViewModel(requireParentFragment(), InboxViewModel.class);

        refreshLayout = rootView.findViewById(R.id.simpleSwipeRefreshLayout);
        refreshLayout.setColorSchemeResources(R.color.mysaba_blue, R.color.mysaba_iconPurple, R.color.saba_accent_green, R.color.saba_accent_orange);
        refreshLayout.setProgressBackgroundColorSchemeColor(getActivity().getResources().getColor(R.color.color_white));

        // The adapter gets the same messages list that handleLoadResult fills.
        adapter = new NotificationAdapter(getActivity(), R.layout.mysaba_list_alert_item, messages);

        ListView lvCars = rootView.findViewById(R.id.mobile_droppoint_gridview);
        lvCars.setDividerHeight(0);
        lvCars.setBackgroundColor(Color.WHITE);
        lvCars.setCacheColorHint(0);
        // Scroll paging starts here; see LoadMoreScrollListener for when a next page is requested.
        lvCars.setOnScrollListener(new LoadMoreScrollListener());

        lvCars.setAdapter(adapter);
        lvCars.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));

        refreshLayout.setOnRefreshListener(this::refreshAll);

        pendingRefreshLayout = rootView.findViewById(R.id.simpleSwipeRefreshLayout2);
        pendingRefreshLayout.setColorSchemeResources(R.color.mysaba_blue, R.color.mysaba_iconPurple, R.color.saba_accent_green, R.color.saba_accent_orange);
        pendingRefreshLayout.setProgressBackgroundColorSchemeColor(getActivity().getResources().getColor(R.color.color_white));
        pendingRefreshLayout.setOnRefreshListener(this::refreshPending);

        // First page: timestamp 0 selects the delta:NEW branch, and the request object itself is
        // not kept. loading stays false for this request.
        new InboxMessagesRequest(buildQueryString(0, ""), new NotificationFeedParser(this));

        // The emitted value is ignored; each change starts a fresh unread-count request answered
        // to this fragment. Passing this makes the fragment the lifecycle owner of the observer.
        viewModel.getArchiveEnabled().observe(this, this::onUnreadChanged);

        // The spinner stays on until handleLoadResult turns it off after a result or an error.
        refreshLayout.setRefreshing(true);
    }

    /**
     * Publishes the tapped item with an accessibility label built from position + 1 and the list
     * size, so the third row of 10 formats with 3 and 10.
     */
    private void onItemClick(AdapterView<?> a, View v, int position, long id) {
        TaskItem item = (TaskItem) adapter.getItem(position);
        InboxViewModel.InboxMessageObject messageObject = new InboxViewModel.InboxMessageObject(item,
                String.format(AppContext.getContext().getString(R.string.screen_name_accessibility), (position + 1), messages.size()));

        viewModel.getMessageEvent().setValue(messageObject);

        // mark the message as read on the server
        if (item.getReadState() == null) {
            final String actionPost = "{\"@type\":\"com.saba.event.domain.AlertAction\",\"action\":\"READ\"}";

            new InboxActionRequest(item.getId(),
                    actionPost, null, false);
            item.setRead(true);
        }

        // The adapter is redrawn only when the highlighted row actually moves.
        if (selectedIndex != position) {
            adapter.setSelectedPosition(position);
            selectedIndex = position;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Pull-to-refresh on the list: it reloads from the first page and replaces the contents.
     */
    private void refreshAll() {
        loading = true;
        refreshLayout.setRefreshing(true);
        replaceOnLoad = true;
        new InboxMessagesRequest(buildQueryString(0, ""), new NotificationFeedParser(this));
    }

    /**
     * Same reload, started from the empty-state layout, with its spinner switched off at once
     * instead of shown.
     */
    private void refreshPending() {
        loading = true;
        pendingRefreshLayout.setRefreshing(false);
        replaceOnLoad = true;
        new InboxMessagesRequest(buildQueryString(0, ""), new NotificationFeedParser(this));
    }

    /**
     * The value is ignored; any change only triggers a new unread-count request.
     */
    private void onUnreadChanged(Boolean value) {
        new UnreadInboxCountRequest(null, this);
    }

    /**
     * Requests the next page when scrolling stops with the last row visible and no load running.
     */
    private class LoadMoreScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // With 10 messages, this fires when the last visible position is 9 and the list is
            // idle.
            if (!loading && scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == messages.size() - 1) {
                replaceOnLoad = false;
                loading = true;
                refreshLayout.setRefreshing(true);
                // The previous page's timestamp and cursor make the query take the paging branch,
                // so the result is appended because replaceOnLoad is now false.
                new InboxMessagesRequest(buildQueryString(listResult.getLastMessageTs(), listResult.getNextCursor()), new NotificationFeedParser(MessageListFragment.this));
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    }

    /**
     * The Screen travels in the arguments under arg_name, and onCreate reads it back under the same key.
     */
    public static MessageListFragment newInstance(Screen screen) {

        Bundle bundle = new Bundle();
        bundle.putSerializable(arg_name, screen);

        MessageListFragment fragment = new MessageListFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, screen stays null and onBackPressed is called on getActivity().
        if (getArguments() != null) {
            // The key matches the one newInstance writes.
            screen = (Screen) getArguments().getSerializable(arg_name);
        } else if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached and returned again when the view is recreated, so later
        // lookups find the same views.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_notification_list, container, false);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once set, later onActivityCreated calls skip all setup, even when the cached rootView is
        // reused.
        viewDestroyed = true;
    }

}
