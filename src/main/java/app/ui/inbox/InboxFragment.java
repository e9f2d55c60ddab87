/*
 * Shows the inbox as four categories (all, requests, notifications, private) switched by icon
 * taps. Each category is backed by its own two-page ViewPager adapter of MessageListFragment
 * screens. onCreate reads the up-navigation argument and feature flags, and onCreateView inflates
 * the root view once and reuses it. onActivityCreated wires the InboxViewModel observers, adapters
 * and click handlers on the first view only. From then on the view model drives the screen: unread
 * counts update the badges, the inbox-empty value shows or dismisses a progress dialog, message
 * events open a detail fragment, and the delete-enabled value re-shows the current category.
 */
package app.ui.inbox;

import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.garrinix.analytics.AnalyticsUtil;
import com.garrinix.common.service.BaseActivity;
import com.garrinix.screens.message.list.MessageListFragment;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.ThemeUtil;

import app.base.BaseFragment;
import app.core.SabaViewModelProviders;
import app.inbox.InboxMessageFragment;
import app.message.PostMessageFragment;
import app.model2.FeatureFlags;
import app.screen.TaskDetailFragment2;
import approval.ApprovalFragment;
import inbox.InboxViewModel;

public class InboxFragment extends BaseFragment {
  private ViewPager viewPager;
  private View rootView;
  private AppCompatImageView allIcon;
  private AppCompatImageView requestIcon;
  private AppCompatImageView notificationIcon;
  private AppCompatImageView privateIcon;
  private InboxViewModel viewModel;
  /**
   * Feature flags cached from AppshellConfiguration in onCreate; used to hide the private tab when
   * private messages are unavailable.
   */
  private FeatureFlags session;
  private AppCompatTextView badgeAll;
  private AppCompatTextView badgeRequest;
  private AppCompatTextView badgeUnread;
  private AppCompatTextView badgeNotification;
  private TabsAdapter allAdapter;
  private TabsAdapter requestAdapter;
  private TabsAdapter notificationAdapter;
  private TabsAdapter privateAdapter;
  /**
   * Key of the last shown category, one of "All", "Request", "Notifications" or "PRIVATEMESSAGE".
   * It is null until a show method runs, and refreshTab needs it non-null, because switching on a
   * null String throws a NullPointerException.
   */
  private String currentTab = null;
  /**
   * Read from the isUpNavigation argument in onCreate and passed to every showSnackbarMessage
   * call.
   */
  private boolean upNavigation = false;

  /**
   * Pairs a page title with the MessageListFragment screen shown on that page; its fields are read
   * through the static accessors.
   */
  private static final class TabItem {

    private MessageListFragment.Screen screen;

    private String title;

    TabItem(String title, MessageListFragment.Screen screen) {
      this.title = title;
      this.screen = screen;
    }

    static String getTitle(TabItem tab) {
      return tab.title;
    }

    static MessageListFragment.Screen getScreen(TabItem tab) {
      return tab.screen;
    }

  }

  /**
   * Pager adapter over a SparseArray of tabs. The pager position is used directly as the
   * SparseArray key, so keys must run from 0 to size minus 1, or getPageTitle and getItem get a
   * null tab.
   */
  private final class TabsAdapter extends FragmentStatePagerAdapter {

    private SparseArray<TabItem> tabs;

    TabsAdapter(FragmentManager fm, SparseArray<TabItem> tabs) {
      super(fm);
      this.tabs = tabs;
    }

    @Override
    public int getCount() {
      return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return TabItem.getTitle(tabs.get(position));
    }

    @Override
    public Fragment getItem(int position) {
      // Builds a fresh MessageListFragment for the page's screen whenever the pager asks for that
      // page.
      return MessageListFragment.newInstance(TabItem.getScreen(tabs.get(position)));
    }
  }

  private void onAllClicked(View v) {
    showAllTab();
  }

  /**
   * Each show method follows the same order: clear the other three icon tints, tint the chosen
   * icon, swap the pager adapter and select page 1. It then sets inboxEmpty to true, which the
   * updateProgress observer turns into a progress dialog, announces the category and records its
   * key in currentTab.
   */
  private void showAllTab() {
    requestIcon.setImageTintList(null);
    notificationIcon.setImageTintList(null);
    privateIcon.setImageTintList(null);
    allIcon.setImageTintList(ThemeUtil.primaryTint);
    viewPager.setAdapter(allAdapter);
    // Page 1 is the second page, so the All category opens on its unread list and Request opens on
    // pending.
    viewPager.setCurrentItem(1);
    viewModel.getInboxEmpty().setValue(true);
    showSnackbarMessage(getActivity().getResources().getString(R.string.inbox_all), upNavigation);
    currentTab = "All";
  }

  private void onRequestClicked(View v) {
    showRequestTab();
  }

  private void showRequestTab() {
    allIcon.setImageTintList(null);
    notificationIcon.setImageTintList(null);
    privateIcon.setImageTintList(null);
    requestIcon.setImageTintList(ThemeUtil.primaryTint);
    viewPager.setAdapter(requestAdapter);
    viewPager.setCurrentItem(1);
    viewModel.getInboxEmpty().setValue(true);
    showSnackbarMessage(getActivity().getResources().getString(R.string.inbox_request), upNavigation);
    currentTab = "Request";
  }

  private void onNotificationClicked(View v) {
    showNotificationTab();
  }

  private void showNotificationTab() {
    allIcon.setImageTintList(null);
    requestIcon.setImageTintList(null);
    privateIcon.setImageTintList(null);
    notificationIcon.setImageTintList(ThemeUtil.primaryTint);
    viewPager.setAdapter(notificationAdapter);
    viewPager.setCurrentItem(1);
    viewModel.getInboxEmpty().setValue(true);
    showSnackbarMessage(getActivity().getResources().getString(R.string.notification_screen_title), upNavigation);
    currentTab = "Notifications";
  }

  private void onPrivateClicked(View v) {
    showPrivateTab();
  }

  private void showPrivateTab() {
    allIcon.setImageTintList(null);
    requestIcon.setImageTintList(null);
    notificationIcon.setImageTintList(null);
    privateIcon.setImageTintList(ThemeUtil.primaryTint);
    viewPager.setAdapter(privateAdapter);
    viewPager.setCurrentItem(1);
    viewModel.getInboxEmpty().setValue(true);
    showSnackbarMessage(getActivity().getResources().getString(R.string.private_message), upNavigation);
    // This key must match the case labels in refreshTab and onActivityCreated, which compare it
    // case-sensitively.
    currentTab = "PRIVATEMESSAGE";
  }

  /**
   * The flag travels as a fragment argument under isUpNavigation, so it is kept when the fragment
   * is recreated; onCreate reads it back.
   */
  public static InboxFragment newInstance(boolean upNavigation) {
    Bundle b = new Bundle();
    b.putBoolean("isUpNavigation", upNavigation);
    InboxFragment inboxFragment = new InboxFragment();
    inboxFragment.setArguments(b);
    return inboxFragment;
  }

  /**
   * Counts are keyed 0 for all, 1 for all-unread, 2 for request and 3 for notification.
   * SparseIntArray.get returns 0 for a missing key, so an absent count shows as 0 and hides its
   * badge.
   */
  private void updateBadges(SparseIntArray counts) {
    badgeAll.setText(String.valueOf(counts.get(0)));
    badgeUnread.setText(String.valueOf(counts.get(1)));
    badgeRequest.setText(String.valueOf(counts.get(2)));
    badgeNotification.setText(String.valueOf(counts.get(3)));

    if (counts.get(0) == 0) {
      badgeAll.setVisibility(View.GONE);
    } else {
      badgeAll.setVisibility(View.VISIBLE);
    }
    if (counts.get(1) == 0) {
      badgeUnread.setVisibility(View.GONE);
    } else {
      badgeUnread.setVisibility(View.VISIBLE);
    }
    if (counts.get(2) == 0) {
      badgeRequest.setVisibility(View.GONE);
    } else {
      badgeRequest.setVisibility(View.VISIBLE);
    }
    if (counts.get(3) == 0) {
      badgeNotification.setVisibility(View.GONE);
    } else {
      badgeNotification.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Expects a non-null value and a BaseActivity host, since it unboxes the Boolean and casts the
   * activity.
   */
  private void updateProgress(Boolean inProgress) {
    if (inProgress) {
      ((BaseActivity) getActivity())
              .showProgress(AppContext.get().getString(R.string.loading_data_ms));
    } else {
      ((BaseActivity) getActivity()).dismissProgress();
    }
  }

  /**
   * Ignores its argument and re-runs the current category's show method, which re-applies the
   * adapter, resets the pager to page 1 and shows progress again; an unknown key does nothing.
   */
  private void refreshTab(Boolean inProgress) {
    switch (currentTab) {
      case "Request":
        showRequestTab();
        break;
      case "All":
        showAllTab();
        break;
      case "PRIVATEMESSAGE":
        showPrivateTab();
        break;
      case "Notifications":
        showNotificationTab();
        break;
      default:
        break;
    }
  }

  /**
   * For REQUESTS items, matched ignoring case, the title is replaced by a localized label chosen
   * from the approver type, e.g. TASKAPPROVAL gives the task approval label. REQUESTTOJOIN also
   * needs a GROUP task type, and a competency approval is the last choice. Items of any other
   * message type keep their own title.
   */
  private void openItem(InboxViewModel.InboxMessageObject item) {
    String title = item.getTitle();
    if (item.getInboxMessageBean().getMessageType().equalsIgnoreCase("REQUESTS")) {
      if ("TRANSCRIPTMANAGERAPPROVAL".equals(item.getInboxMessageBean().getApproverType())) {
        title = AppContext.get().getString(R.string.transcript_purchase_request_title1);
      } else if ("REQUISITIONAPPROVAL".equals(item.getInboxMessageBean().getApproverType())) {
        title = AppContext.get().getString(R.string.pending_approvals_type_requisition);
      } else if ("TASKAPPROVAL".equals(item.getInboxMessageBean().getApproverType())) {
        title = AppContext.get().getString(R.string.pending_approvals_type_task);
      } else if ("CHECKLIST".equals(item.getInboxMessageBean().getApproverType())) {
        title = AppContext.get().getString(R.string.msg_onboard_entity);
      } else if ("OFFERAPPROVAL".equals(item.getInboxMessageBean().getApproverType())) {
        title = AppContext.get().getString(R.string.pending_approvals_type_talent_offer);
      } else if ("GOALADDITIONAPPROVAL".equals(item.getInboxMessageBean().getApproverType())) {
        title = AppContext.get().getString(R.string.request_goal_approval);
      } else if ("REQUESTTOJOIN".equals(item.getInboxMessageBean().getApproverType())
              && "GROUP".equals(item.getInboxMessageBean().getTaskType())) {
        title = AppContext.get().getString(R.string.request_group);
      } else if (item.getInboxMessageBean().isCompetencyApproval()) {
        title = AppContext.get().getString(R.string.approval_lbl);
      }
    }

    Fragment fragment;
    // Message items are checked before competency approvals; everything else opens the generic
    // inbox message screen.
    if (item.getInboxMessageBean().isMessages()) {
      fragment =
              TaskDetailFragment2.createFromMessages(item.getInboxMessageBean().getId(), true);
    } else if (item.getInboxMessageBean().isCompetencyApproval()) {
      fragment = ApprovalFragment.newInstance(item.getInboxMessageBean(), title);
    } else {
      fragment = InboxMessageFragment.newInstance(item.getInboxMessageBean(), title);
    }
    fragment.setTargetFragment(this, -1);
    // Tablets push the detail onto the default back stack. Phones replace the container instead,
    // set archiveEnabled and show the title as an info message.
    if (AppshellConfiguration.getInstance().isTablet()) {
      FragmentUtils
              .replaceFragmentWithDefaultBackStack(getFragmentManager(), fragment);
    } else {
      viewModel.getArchiveEnabled().setValue(true);
      FragmentUtils.replaceFragment(R.id.container, getFragmentManager(), fragment);
      showInfoMessage(title);
    }
  }

  private void bindTabClicks() {
    rootView.findViewById(R.id.tab_all).setOnClickListener((v) -> onAllClicked(v));
    rootView.findViewById(R.id.tab_request).setOnClickListener((v) -> onRequestClicked(v));
    rootView.findViewById(R.id.tab_notification)
            .setOnClickListener((v) -> onNotificationClicked(v));
    rootView.findViewById(R.id.tab_private).setOnClickListener((v) -> onPrivateClicked(v));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // This item exists only when the menu was inflated. That needs private messages to be
    // available and an options menu, which onCreate enables only on tablets. The super call still
    // runs for every item.
    if (item.getItemId() == R.id.action_new_message) {
      PostMessageFragment fragment = PostMessageFragment.newInstance(null);
      if (getActivity() != null) {
        if (AppshellConfiguration.getInstance().isTablet()) {
          FragmentUtils.replaceFragmentWithDefaultBackStack(getFragmentManager(), fragment);
        } else {
          FragmentUtils
                  .addFragment(getFragmentManager(), fragment);
        }
      }
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // On a reused view this re-announces the current category without rebuilding anything.
    if (currentTab != null) {
      switch (currentTab) {
        case "All":
          showSnackbarMessage(getActivity().getResources().getString(R.string.inbox_all), upNavigation);
          break;
        case "Request":
          showSnackbarMessage(getActivity().getResources().getString(R.string.inbox_request), upNavigation);
          break;
        case "PRIVATEMESSAGE":
          showSnackbarMessage(getActivity().getResources().getString(R.string.private_message), upNavigation);
          break;
        case "Notifications":
          showSnackbarMessage(getActivity().getResources().getString(R.string.notification_screen_title),
                  upNavigation);
          break;
        default:
          break;
      }
    }
    // The root view is reused, so tabs and observers are set up only the first time.
    if (!viewDestroyed) {
      viewModel = SabaViewModelProviders.getFragmentViewModel(this, InboxViewModel.class);
      // Observers use the fragment as lifecycle owner and are registered only inside the
      // first-time branch, so each observer is added once per fragment instance.
      viewModel.getUnreadCounts().observe(this, counts -> updateBadges(counts));
      viewModel.getInboxEmpty().observe(this, inProgress -> updateProgress(inProgress));
      viewModel.getMessageEvent().observe(this, item -> openItem(item));
      viewModel.getDeleteEnabled().observe(this, isItem -> refreshTab(isItem));
      // Each category gets a two-page adapter keyed 0 and 1: page 0 shows the full list and page 1
      // a filtered one (unread or pending).
      SparseArray<TabItem> allTabs = new SparseArray<>(2);
      allTabs.put(0, new TabItem(getString(R.string.inbox_all),
              MessageListFragment.Screen.ALL));
      allTabs.put(1, new TabItem(getString(R.string.inbox_all_unread),
              MessageListFragment.Screen.ALL_UNREAD));
      allAdapter = new TabsAdapter(getChildFragmentManager(), allTabs);

      SparseArray<TabItem> requestTabs = new SparseArray<>(2);
      requestTabs.put(0, new TabItem(getString(R.string.inbox_all),
              MessageListFragment.Screen.REQUEST));
      requestTabs.put(1, new TabItem(getString(R.string.inbox_request_pending),
              MessageListFragment.Screen.REQUEST_PENDING));
      requestAdapter = new TabsAdapter(getChildFragmentManager(), requestTabs);

      SparseArray<TabItem> notificationTabs = new SparseArray<>(2);
      notificationTabs.put(0, new TabItem(getString(R.string.inbox_all),
              MessageListFragment.Screen.NOTIFICATION));
      notificationTabs.put(1, new TabItem(getString(R.string.inbox_all_unread),
              MessageListFragment.Screen.NOTIFICATION_UNREAD));
      notificationAdapter = new TabsAdapter(getChildFragmentManager(), notificationTabs);

      SparseArray<TabItem> privateTabs = new SparseArray<>(2);
      privateTabs.put(0, new TabItem(getString(R.string.inbox_all),
              MessageListFragment.Screen.PRIVATE));
      privateTabs.put(1, new TabItem(getString(R.string.inbox_all_unread),
              MessageListFragment.Screen.PRIVATE_UNREAD));
      privateAdapter = new TabsAdapter(getChildFragmentManager(), privateTabs);
      // The pager and icons must be found before the simulated click below, because the show
      // methods use them.
      viewPager = rootView.findViewById(R.id.md_vp);
      ((TabLayout) rootView.findViewById(R.id.md_tabs)).setupWithViewPager(viewPager);
      ((TabLayout) rootView.findViewById(R.id.md_tabs))
              .setSelectedTabIndicatorColor(ThemeUtil.primaryColor);
      allIcon = rootView.findViewById(R.id.inbox_all_image);
      requestIcon = rootView.findViewById(R.id.inbox_request_image);
      notificationIcon = rootView.findViewById(R.id.inbox_notification_image);
      privateIcon = rootView.findViewById(R.id.inbox_private_image);

      bindTabClicks();
      // The simulated tap opens the request category first and sets currentTab; it relies on the
      // adapters, pager and icons above, so it must stay after them.
      rootView.findViewById(R.id.tab_request).performClick();

      // Only the tab view is hidden here; privateAdapter is still built.
      if (!session.isPrivateMessageAvailable()) {
        rootView.findViewById(R.id.tab_private).setVisibility(View.GONE);
      }

      // Badge views are found only in this first-time branch, and updateBadges relies on them
      // being set.
      badgeAll = rootView.findViewById(R.id.txt_inbox_badge_all);
      badgeRequest = rootView.findViewById(R.id.txt_inbox_badge_request);
      badgeUnread = rootView.findViewById(R.id.txt_inbox_badge_all_unread);
      badgeNotification = rootView.findViewById(R.id.txt_inbox_badge_notification);

    } else {
      // On a reused view the existing viewModel is kept and archiveEnabled is set to true, as
      // openItem does on phones.
      viewModel.getArchiveEnabled().setValue(true);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AnalyticsUtil.INSTANCE.logModule("syslv000000000003794");
    if (AppshellConfiguration.getInstance().isTablet()) {
      // Only tablets get an options menu, so the new-message action never appears on phones.
      setHasOptionsMenu(true);
    }
    session = AppshellConfiguration.getInstance().getFuncBean();
    Bundle b = getArguments();
    if (b != null) {
      // Without arguments upNavigation keeps its false default.
      upNavigation = b.getBoolean("isUpNavigation");
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    if (AppshellConfiguration.getInstance().getFuncBean().isPrivateMessageAvailable()) {
      inflater.inflate(R.menu.menu_inbox, menu);
    }
  }

  @Override
  public View onCreateView(
          LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The inflated view is kept in rootView and returned on later calls, which the first-time
    // guard in onActivityCreated relies on.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_container, container, false);
    }
    return rootView;
  }

}
