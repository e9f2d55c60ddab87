/*
 * Shows one inbox item, passed in as Moshi JSON in the arguments, and refreshes it when a reply
 * screen returns. onCreate() parses the item, onCreateView() inflates the layout once and keeps
 * it, and onActivityCreated() calls bindViews(), which seeds the messages list and wires the
 * NotificationAdapter and the buttons. An item that is not PRIVATEMESSAGE shows a single adapter
 * view inside the scroll view, while a private message shows the list. The details button opens
 * PostMessageFragment with this fragment as target under code 336. onActivityResult() parses the
 * returned list and passes it through handleMessage() to processMessage(), which rewrites messages
 * on the UI thread.
 */
package app.inbox;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.api.ApprovalRequest;
import app.api.InboxActionRequest;
import app.api.InboxThreadRequest;
import app.base.BaseFragment;
import app.core.SabaViewModelProviders;
import app.json2.JsonParser;
import app.message.PostMessageFragment;
import app.model2.MediaTrack;
import app.model2.TaskItem;
import app.response.NotificationItemParser;
import ui.touch.ApprovalTouchListener;

import com.garrinix.R;
import com.garrinix.common.service.BaseActivity;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.ThemeUtil;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import inbox.InboxViewModel;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Shows a single inbox message with its accept, reject and action buttons.
 */
public class InboxMessageFragment extends BaseFragment {
    /**
     * This is the adapter's backing list, shared in bindViews(), and it is changed in place so the
     * adapter sees each update. bindViews() leaves exactly one item in it, the original message.
     */
    private final List<TaskItem> messages = new ArrayList<>();

    private Button acceptButton;
    private Button actionButton;
    private Button rejectButton;

    private TextView messageText;
    private TaskItem inboxMessage;
    private ScrollView scrollView;
    private View rootView;
    private ImageButton detailsButton;
    private FrameLayout contentFrame;
    private ListView listView;

    /**
     * Rebuilt on every bindViews() call and registered as the AppshellConfiguration listener until
     * onDestroyView().
     */
    private NotificationAdapter adapter;
    private String title;


    /**
     * Expects msg.obj to be a List<TaskItem>. An arg1 of 336 first enables delete on the parent's
     * InboxViewModel, and a failure there is only logged. A null list ends in the outer catch
     * without changing the views.
     */
    private void processMessage(Message msg) {
        try {
            if (msg.arg1 == 336) {
                try {
                    Fragment parent = getParentFragment();
                    if (parent != null) {
                        InboxViewModel viewModel = SabaViewModelProviders.getFragmentViewModel(parent, InboxViewModel.class);
                        viewModel.getDeleteEnabled().setValue(true);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            List<TaskItem> notifications = (List<TaskItem>) msg.obj;
            if (notifications.size() > 0) {
                TaskItem message = notifications.get(0);
                // An incoming item that is not PRIVATEMESSAGE replaces the whole list. The new
                // first item takes the message type of the old first item, so messages must hold
                // at least one item, which bindViews() ensures.
                if (!message.getMessageType().equals("PRIVATEMESSAGE")
                        ) {
                    TaskItem existing = messages.get(0);
                    messages.clear();
                    message.setMessageType(existing.getMessageType());
                    messages.addAll(notifications);
                    listView.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);

                    // The adapter is pointed at the new item, and a fresh view built from position
                    // 0 replaces whatever the frame held.
                    adapter.setCurrentItem(message);
                    View detailView = adapter.getView(0, null, null);
                    contentFrame.removeAllViews();
                    contentFrame.addView(detailView);

                } else {
                    // Keeps the first item and removes the rest, then appends the new ones. For
                    // example, [A, B, C] with incoming [D, E] becomes [A, D, E].
                    Iterator iterator = messages.iterator();
                    iterator.next();
                    while (iterator.hasNext()) {
                        iterator.next();
                        iterator.remove();
                    }

                    messages.addAll(notifications);
                    listView.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                }
            }
            ((BaseActivity) getActivity()).dismissProgress();

            // Called on both branches so the list view redraws from the changed messages.
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void hideProgress() {
        ((BaseActivity) getActivity()).dismissProgress();
    }

    /**
     * Builds an InboxActionRequest with a REJECT action body and an InboxThreadRequest with a
     * NotificationItemParser bound to this fragment. It runs on the thread started in
     * handleApproval(), so hiding progress is posted back to the UI thread.
     */
    private void sendRejectAction(View  view) {
        TaskItem notificationItem = (TaskItem) view.getTag();
        InboxActionRequest actionRequest = null;

        actionRequest =
                new InboxActionRequest(notificationItem.getId(), "{\"@type\":\"com.saba.event.domain.AlertAction\",\"action\":\"REJECT\"}",
                        null, true);

        InboxThreadRequest threadRequest = new InboxThreadRequest(notificationItem.getId(), new NotificationItemParser(this),
                true);
        getActivity().runOnUiThread(() -> hideProgress());
    }

    /**
     * The first check reads the approver type from the clicked view's tag, and the second reads it
     * from notificationItem. bindViews() tags actionButton with the same item, so both refer to
     * one object. REQUISITIONAPPROVAL and OFFERAPPROVAL show progress and build an
     * ApprovalRequest, and any other type goes to the reject path.
     */
    private void handleApproval(TaskItem notificationItem, View view) {
        if (((TaskItem) view.getTag()).getApproverType().equals("REQUISITIONAPPROVAL")) {
            ((BaseActivity) getActivity()).showProgress(AppContext.getContext().getString(R.string.progress_approval));

            // isJob true sends it to the requisition approval path, not the job offer one.
            ApprovalRequest action = new ApprovalRequest(notificationItem.getApproverName(), notificationItem.getId(), this, true,
                    false, null, "");
        } else if (notificationItem.getApproverType().equals("OFFERAPPROVAL")) {

            ((BaseActivity) getActivity()).showProgress(AppContext.getContext().getString(R.string.progress_approval));

            ApprovalRequest action = new ApprovalRequest(notificationItem.getApproverName(), notificationItem.getId(), this, false,
                    false, null, "");
        } else {
            // Any approver type other than the two above runs sendRejectAction() on a new thread.
            new Thread(()->sendRejectAction(view)).start();
        }
    }

    /**
     * Used as a click listener through a method reference, so the view parameter is required but
     * not read. It adds a PostMessageFragment built with a null argument.
     */
    private void showFragment(View view) {
        Fragment fragment = PostMessageFragment.newInstance(null);
        FragmentUtils.addFragment(getFragmentManager(), fragment);
    }

    /**
     * The item travels as JSON under "InboxMessageBean" and the title under "Title". onCreate()
     * reads both keys back, so the key names must stay in step.
     */
    public static InboxMessageFragment newInstance(TaskItem inboxMessage, String title) {
        Bundle args = new Bundle();
        JsonAdapter adapter = JsonParser.getMoshi().adapter(TaskItem.class);
        String msgJson = adapter.toJson(inboxMessage);
        args.putString("InboxMessageBean", msgJson);
        args.putString("Title", title);
        InboxMessageFragment frag = new InboxMessageFragment();
        frag.setArguments(args);
        return frag;
    }

    /**
     * Resets messages to just this item, looks up every view from the cached rootView, and then
     * attaches the adapter and button handlers.
     */
    private void bindViews(TaskItem notificationItem) {
        messages.clear();
        messages.add(notificationItem);
        listView = null;
        contentFrame = null;
        scrollView = null;
        listView = rootView.findViewById(R.id.notification_list);
        contentFrame = rootView.findViewById(R.id.content_frame);
        scrollView = rootView.findViewById(R.id.scroll);
        detailsButton = rootView.findViewById(R.id.details_btn);
        acceptButton = rootView.findViewById(R.id.accept_btn);
        actionButton = rootView.findViewById(R.id.action_btn);
        rejectButton = rootView.findViewById(R.id.reject_btn);
        messageText = rootView.findViewById(R.id.status);


        // The accent text style is applied to the three buttons only on tablets.
        if (AppshellConfiguration.getInstance().isTablet()) {
            ThemeUtil.applyAccentTextStyle(acceptButton);
            ThemeUtil.applyAccentTextStyle(actionButton);
            ThemeUtil.applyAccentTextStyle(rejectButton);
        }

        // The adapter gets the same messages list, so later changes made in processMessage() show
        // through it.
        adapter = new NotificationAdapter((BaseActivity) getActivity(), R.layout.activity_inbox_single_item, messages, this);

        // The listener is cleared again in onDestroyView().
        AppshellConfiguration.getInstance().setListener(adapter);

        listView.setAdapter(adapter);

        // This uses the same PRIVATEMESSAGE rule as processMessage(): other types get one detail
        // view in the scroll view, and private messages use the list.
        if (!notificationItem.getMessageType().equals("PRIVATEMESSAGE")) {
            listView.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);

            if (messages != null && messages.size() > 0) {
                View view = adapter.getView(0, null, null);
                contentFrame.removeAllViews();
                contentFrame.addView(view);
            }
        } else {
            listView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);

        }

        // The details button carries the MediaTrack in its tag, and DetailsClickListener reads it
        // back from there.
        MediaTrack actionBean = notificationItem.getMediaTrack();
        detailsButton.setOnClickListener(new DetailsClickListener());
        detailsButton.setTag(actionBean);
        acceptButton.setTag(notificationItem);
        // Accept and reject are handled by touch listeners that differ only by the true or false
        // flag, while the action button uses a click handler.
        acceptButton.setOnTouchListener(new ApprovalTouchListener(this, true, adapter));

        actionButton.setTag(notificationItem);
        actionButton.setOnClickListener(v->handleApproval(notificationItem, v));

        rejectButton.setTag(notificationItem);
        rejectButton.setOnTouchListener(new ApprovalTouchListener(this, false, adapter));

        ((BaseActivity) getActivity()).dismissProgress();
        // The add-message control is wired only on phones.
        if (!AppshellConfiguration.getInstance().isTablet())
            rootView.findViewById(R.id.addMessage).setOnClickListener(this::showFragment);
    }

    /**
     * These view setters use fields filled in bindViews(), so they need that to have run first, or
     * the fields are still null.
     */
    void setMessageTextGray() {
        messageText.setTextColor(Color.LTGRAY);
    }

    void setMessageText(String message) {
        messageText.setText(message);
    }

    void setMessageVisible(boolean visible) {
        messageText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    void hideAcceptButton() {
        acceptButton.setVisibility(View.GONE);
    }

    void hideActionButton() {
        actionButton.setVisibility(View.GONE);
    }

    void hideRejectButton() {
        rejectButton.setVisibility(View.GONE);
    }

    void hideDetailsButton() {
        detailsButton.setVisibility(View.GONE);
    }

    void showAcceptButton() {
        acceptButton.setVisibility(View.VISIBLE);
    }

    void showActionButton() {
        actionButton.setVisibility(View.VISIBLE);
    }

    void showRejectButton() {
        rejectButton.setVisibility(View.VISIBLE);
    }

    void showDetailsButton() {
        detailsButton.setVisibility(View.VISIBLE);
    }

    /**
     * Returns early if the base class handled the message. Without an attached activity the
     * message is dropped. Otherwise processMessage() is posted to the UI thread. Every path
     * returns true.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (super.handleMessage(msg)) {
            return true;
        }

        if (getActivity() == null) {
            return true;
        }

        ((BaseActivity) getActivity()).dismissProgress();
        getActivity().runOnUiThread(() -> {
            InboxMessageFragment.this.processMessage(msg);
        });
        return true;
    }

    /**
     * Binds the item parsed in onCreate(), so the arguments must have held valid JSON for it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showSnackbarMessage(title, true);
        bindViews(inboxMessage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 336 matches the request code DetailsClickListener sets on the PostMessageFragment.
        if (requestCode == 336) {

            final ParameterizedType announcementListType = Types.newParameterizedType(List.class,
                    TaskItem.class);

            JsonAdapter<List<TaskItem>> adapter = JsonParser.getMoshi().adapter(announcementListType);

            // With no data nothing is refreshed. A parse error is logged and the message is still
            // sent, carrying a null list.
            if (data != null) {
                List<TaskItem> notificationItems = null;
                try {
                    notificationItems = adapter.nullSafe().fromJson(data.getStringExtra("refresh_messages"));
                }catch (Exception e){
                    e.printStackTrace();
                }

                // arg1 carries the request code, so processMessage enables delete.
                Message msg = new Message();
                msg.arg1 = requestCode;
                msg.obj = notificationItems;
                handleMessage(msg);
            }

        }
        // The base class is called for every request code, including 336.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        // Unregisters the adapter set in bindViews() so the configuration singleton stops
        // referring to it once the view is gone.
        AppshellConfiguration.getInstance().setListener(null);
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A parse failure is only logged and leaves inboxMessage null, while the title is still
        // read afterwards.
        try {
            JsonAdapter adapter = JsonParser.getMoshi().adapter(TaskItem.class);
            inboxMessage = (TaskItem) adapter.nullSafe().fromJson(getArguments().getString("InboxMessageBean"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        title = getArguments().getString("Title");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only once and the same tree is returned on later calls, so
        // bindViews() rebinds existing views.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.inbox_msg_detail_fragment, container, false);
        }
        return rootView;
    }

    /**
     * Opens the reply screen with this fragment as target under 336. On tablets it replaces the
     * current fragment with a back-stack entry, and on phones it adds on top.
     */
    public class DetailsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Fragment frag = PostMessageFragment.newInstanceWithInbox((MediaTrack) view.getTag(), inboxMessage.getId());
            frag.setTargetFragment(InboxMessageFragment.this, 336);
            if (getActivity() != null) {
                if (AppshellConfiguration.getInstance().isTablet()) {
                    FragmentUtils.replaceFragmentWithDefaultBackStack(getActivity().getSupportFragmentManager(), frag);
                } else {
                    FragmentUtils.addFragment(getActivity().getSupportFragmentManager(), frag);
                }
            }
        }
    }
}
