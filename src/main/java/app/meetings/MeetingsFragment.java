/*
 * Shows upcoming meetings in four tabs: a merged view, events from the server, events read from
 * the device calendar, and a flat meeting list. Two swipe-to-refresh listeners send an
 * UpcomingEventsRequest and a RecordingsRequest, each with an EventListHandler tagged 1 or 2. The
 * results return through handleMessage, which moves them to the UI thread, where handleLoadResult
 * fills serverEventList or listMeetingList. Calendar events are read from the calendar provider
 * only when the add_to_calendar preference is on and READ_CALENDAR is granted; otherwise a
 * permission request is sent and onRequestPermissionsResult reads them later. showTab rebuilds
 * eventList from the two sources, and the scroll listener keeps the header date in step with the
 * topmost visible event.
 */
package app.meetings;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.RecordingsRequest;
import app.api.UpcomingEventsRequest;

import app.base.BaseFragment;
import app.tracking.ScreenContract;

import com.garrinix.analytics.AnalyticsUtil;
import com.garrinix.helperJetpack.Status;
import com.garrinix.spc.R;
import com.garrinix.spc.customviews.SwipeRefreshLayoutWithEmpty;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;
import com.garrinix.util.ThemeUtil;

import app.core.Resource2;
import app.core.TextExtensionsKt;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.datetime.PersonPickerFragment;

import meeting.MeetingFragment;

import app.ui.list.ItemListAdapter;
import app.ui.list.ItemListFragment;

import app.model2.MediaTrack;
import app.model2.LocalizedDate;
import app.model2.CatalogEntry;

import app.settings.SettingsFragment;

import app.response.EventListHandler;

import repo.UrlRepository;

import static android.Manifest.permission.READ_CALENDAR;

@SuppressLint("FragmentLiveDataObserve")
public class MeetingsFragment extends BaseFragment implements ScreenContract {

  /**
   * Tab codes: 0 is merged, 1 is server, 2 is calendar (all three drawn by showTab), and 3 is the
   * flat meeting list drawn by showMeetingsList.
   */
  private int currentTab;

  private View rootView;

  /**
   * Set in onDestroyView. Because rootView is kept, a later onActivityCreated sees this flag and
   * only re-runs the calendar refresh, without rebuilding adapters and listeners.
   */
  private boolean viewDestroyed = false;

  /**
   * Groups the expandable list shows, one inner list per day. Tab 0 and onActivityCreated replace
   * the reference with a new list from mergeEvents; tabs 1 and 2 refill it in place.
   */
  private ArrayList<List<CatalogEntry>> eventList = new ArrayList<>();
  /**
   * Day groups from the last successful upcoming-events result. handleLoadResult clears and
   * refills it in place.
   */
  private ArrayList<List<CatalogEntry>> serverEventList = new ArrayList<>();
  /**
   * Day groups read from the device calendar. clearCalendarEventsIfDisabled empties it whenever
   * add_to_calendar is off.
   */
  private ArrayList<List<CatalogEntry>> calendarEventList = new ArrayList<>();

  /**
   * Flat meeting list. It is handed to ItemListAdapter and to ItemListFragment, and it is only
   * cleared and refilled, never reassigned.
   */
  private List<CatalogEntry> listMeetingList = new ArrayList<>();

  private GroupedListAdapter eventListAdapter;
  private ItemListAdapter meetingListAdapter;

  /**
   * Package-private so MeetingPresenterInjector can set it. It must be set before a meeting click
   * reaches fetchMeetingUrl.
   */
  UrlRepository presenter;


  private SwipeRefreshLayout eventRefreshLayout;
  private SwipeRefreshLayoutWithEmpty listRefreshLayout;
  private ListView meetingList;

  /**
   * Serves as the READ_CALENDAR permission request code and as the target request code of the
   * create-meeting fragment.
   */
  private int requestCode = 2305;


  public MeetingsFragment() {
    // Required empty public constructor
  }

  /**
   * Handler for the Cancel button of the calendar sync prompt.
   */
  private static void dismissDialog(AlertDialog dialog, DialogInterface dialogInterface, int which) {
    dialog.dismiss();
  }

  /**
   * Creates the fragment with an empty arguments bundle.
   */
  public static MeetingsFragment newInstance() {
    Bundle args = new Bundle();
    MeetingsFragment fragment = new MeetingsFragment();
  

    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Queries the calendar provider ordered by dtstart and keeps only events that have not started
   * yet, grouped by formatted start day. Column indexes follow the projection: 0 calendar_id, 1
   * title, 2 description, 3 dtstart, 4 dtend, 5 eventLocation. Each kept event becomes a disabled
   * CatalogEntry with one MediaTrack that holds the user id, full name and profile image stored in
   * SecurePrefs.
   */
  private ArrayList<List<CatalogEntry>> readCalendarEvents(Context context) {
    LogUtil.logLong("Meetings", "reading events");
    ContentResolver contentResolver = context.getContentResolver();
    Cursor cursor = contentResolver.query(Uri.parse("content://com.android.calendar/events"),
        new String[] { "calendar_id", "title", "description", "dtstart", "dtend", "eventLocation" },
        null,
        null,
        "dtstart");


    // Moves to the first row; the loop then reads exactly getCount rows and advances once per
    // pass, whether or not the row is kept.
    cursor.moveToFirst();

    String[] calNames = new String[cursor.getCount()];
    int[] calIds = new int[cursor.getCount()];
    Calendar now = Calendar.getInstance();
    Calendar startCalendar = Calendar.getInstance();
    Calendar endCalendar = Calendar.getInstance();
    long start = 0;
    long end = 0;

    ArrayList<List<CatalogEntry>> events = new ArrayList<>();
    int count = cursor.getCount();

    String curDate = "";

    // The group currently being filled; it stays null until the first kept event opens a group.
    List<CatalogEntry> dateList = null;
    for (int i = 0; i < count; i++) {
      calIds[i] = cursor.getInt(0);
      start = cursor.getLong(3);
      startCalendar.setTime(new Date(start));

      // Events starting exactly now (difference 0) are kept. Earlier ones are skipped, but the
      // cursor still advances at the end of the loop.
      long difference = start - System.currentTimeMillis();

      // only upcoming events are shown
      if(difference >= 0) {
        end = cursor.getLong(4);

        endCalendar.setTime(new Date(end));

        // Calendar entries are disabled; the title is stored as the sku and the description as the
        // description.
        CatalogEntry item = new CatalogEntry();
        item.setEnabled(false);
        item.setSku(cursor.getString(1));
        item.setDescription(cursor.getString(2));

        item.setEndDate(cursor.getString(5));

        List<MediaTrack> items = new ArrayList<>();
        SecurePrefs instance = SecurePrefs.getInstance();
        MediaTrack media = new MediaTrack();
        media.setIdentifier(instance.getString("userId"));
        media.setStreamUrl(instance.getString("fullName"));
        media.setAlbumName(instance.getString("profileImg"));

        items.add(media);
        item.setItems(items);
        // Grouping key for the event's day, in LocalizedDate's pattern and the default locale. For
        // example, events at 9:00 and 15:00 on the same day give the same header and land in one
        // group.
        String header = new SimpleDateFormat(LocalizedDate.getDatePattern(), Locale.getDefault()).format(startCalendar.getTime());

        LocalizedDate startDate = new LocalizedDate();
        startDate.setDate(startCalendar.getTimeInMillis());
        item.setSchedule(startDate);

        LocalizedDate endDate = new LocalizedDate();
        endDate.setDate(endCalendar.getTimeInMillis());
        item.setPeriod(endDate);


        // events are sorted by start, so a new day starts a new group
        if (!curDate.equals(header)) {

          dateList = new ArrayList<>();
          events.add(dateList);
          curDate = header;
        }
        dateList.add(item);
      }

      cursor.moveToNext();
    }
    // The cursor is closed once every row has been read; only the grouped upcoming events are
    // returned.
    cursor.close();

    return events;
  }

  /**
   * Runs before each redraw of tabs 0 and 2, so calendar events disappear there as soon as
   * add_to_calendar is turned off.
   */
  private void clearCalendarEventsIfDisabled() {
    SecurePrefs instance = SecurePrefs.getInstance();
    if (!instance.getBoolean("add_to_calendar")) {
      calendarEventList.clear();
    }
  }

  /**
   * Hides the flat list and clears eventList. Tab 0 replaces eventList with a merged copy and
   * passes it to the adapter with setGroups; tabs 1 and 2 refill it with server or calendar
   * groups. Any other value leaves it empty. The adapter is notified last.
   */
  private void showTab(int tab) {
    currentTab = tab;
    listRefreshLayout.setVisibility(View.GONE);
    eventRefreshLayout.setVisibility(View.VISIBLE);
    eventList.clear();

    switch (tab) {
      case 0:
        eventList = mergeEvents(serverEventList, calendarEventList);

        eventListAdapter.setGroups(eventList);
        break;
      case 1:
        eventList.addAll(serverEventList);
        break;
      case 2:
        eventList.addAll(calendarEventList);
        break;
    }

    eventListAdapter.notifyDataSetChanged();
  }

  /**
   * Marks tab 3 as current. It shows the empty-state text when listMeetingList has no entries and
   * the list otherwise.
   */
  private void showMeetingsList() {
    currentTab = 3;
    listRefreshLayout.setVisibility(View.VISIBLE);
    eventRefreshLayout.setVisibility(View.GONE);

    TextView emptyText = rootView.findViewById(R.id.fragment_notification_empty_meeting);

    if(listMeetingList.size() == 0){
      emptyText.setVisibility(View.VISIBLE);
      meetingList.setVisibility(View.GONE);
    }else{
      emptyText.setVisibility(View.GONE);
      meetingList.setVisibility(View.VISIBLE);
    }

    meetingListAdapter.notifyDataSetChanged();
  }

  /**
   * Sets both header lines to today's date: day of month with weekday name, then short month with
   * year.
   */
  private void updateHeaderDate() {
    DateFormat headerFormat1 = LocalizedDate.createDateFormat("dd, EEEE");
    DateFormat headerFormat2 = LocalizedDate.createDateFormat("MMM yyyy");

    Date curDate = new Date();

    String header1 = headerFormat1.format(curDate);
    String header2 = headerFormat2.format(curDate);

    setHeaderDateText(header1, header2);
  }

  private void setHeaderDateText(String header1, String header2) {
    TextView headerTextView1 = rootView.findViewById(R.id.fragment_notification_header_text1);
    TextView headerTextView2 = rootView.findViewById(R.id.fragment_notification_header_text2);

    headerTextView1.setText(header1);
    headerTextView2.setText(header2);
  }

  /**
   * Checks the server toggle and unchecks the other three. Resetting scrollHeaderVisible stops the
   * scroll listener from changing the header until the next scroll state change.
   */
  private void onServerTabSelected(ToggleButton serverToggle, ToggleButton allToggle, ToggleButton calToggle,
                                   ToggleButton listToggle, View view) {
    scrollHeaderVisible = Boolean.FALSE;
    serverToggle.setChecked(true);
    allToggle.setChecked(false);
    calToggle.setChecked(false);
    listToggle.setChecked(false);
    showTab(1);
  }

  /**
   * Shows the calendar groups and then resets the header to today's date.
   */
  private void onCalendarTabSelected(ToggleButton calToggle, ToggleButton allToggle, ToggleButton serverToggle,
                                     ToggleButton listToggle, View view) {
    calToggle.setChecked(true);
    allToggle.setChecked(false);
    serverToggle.setChecked(false);
    listToggle.setChecked(false);

    clearCalendarEventsIfDisabled();
    showTab(2);
    updateHeaderDate();
  }

  /**
   * Shows the merged view; like the server tab, it turns off scroll-driven header updates until
   * the next scroll.
   */
  private void onAllTabSelected(ToggleButton allToggle, ToggleButton calToggle, ToggleButton serverToggle,
                                ToggleButton listToggle, View view) {
    scrollHeaderVisible = Boolean.FALSE;

    allToggle.setChecked(true);
    calToggle.setChecked(false);
    serverToggle.setChecked(false);
    listToggle.setChecked(false);

    clearCalendarEventsIfDisabled();
    showTab(0);
  }

  /**
   * On phones the header goes back to today's date; on tablets it keeps its current text.
   */
  private void onListTabSelected(ToggleButton allToggle, ToggleButton calToggle, ToggleButton serverToggle,
                                 ToggleButton listToggle, View view) {
    allToggle.setChecked(false);
    calToggle.setChecked(false);
    serverToggle.setChecked(false);
    listToggle.setChecked(true);

    clearCalendarEventsIfDisabled();
    showMeetingsList();

    if(!AppshellConfiguration.getInstance().isTablet()) {
      updateHeaderDate();
    }
  }

  /**
   * Opening a meeting needs the meeting app and a network connection; without them an update
   * dialog or the offline message is shown. The meeting's title is used as its URL: if
   * TextExtensionsKt.isSabaApi returns true for it, the URL is first resolved through the
   * presenter, and otherwise it opens directly. The progress dialog started here is hidden by
   * openMeetingUrl or by the error branch of handleMeetingUrlResult.
   */
  private void onMeetingItemClick(AdapterView<?> parent, View view, int position, long id) {
    CatalogEntry meeting = (CatalogEntry)parent.getItemAtPosition(position);

    if(!AppshellConfiguration.getInstance().isMeetingAppInstalled()){
      baseActivity.showAppUpdateDialog(AppContext.get().getString(R.string.str_no_meeting_app_installed),"com.garrinix.sabameeting");
    }else if(!AppshellConfiguration.getInstance().isNetworkConnectedWithContext()){
      showMessage(AppContext.get().getString(R.string.str_offline));
    }else {
      baseActivity.showProgressDialog(getResources().getString(R.string.progress_dialog_msg));

      String url = meeting.getTitle();
      if(AppshellConfiguration.getInstance().isMeetingAppInstalled()) {
        if(TextExtensionsKt.isSabaApi(url)) {
          fetchMeetingUrl(url);
        } else {
          openMeetingUrl(url);
        }
      } else {
        baseActivity.showAlert(AppContext.get().getString(R.string.str_upgrade_meeting_app));
        baseActivity.hideProgressDialog();
      }
    }
  }

  /**
   * Hides the progress dialog before handing the URL to AppshellConfiguration.
   */
  private void openMeetingUrl(String url) {
    baseActivity.hideProgressDialog();

    AppshellConfiguration.getInstance().openMeetingUrl(url);
  }


  /**
   * Observes the LiveData from presenter.loadUrl with this fragment as lifecycle owner, so every
   * state update reaches handleMeetingUrlResult.
   */
  private void fetchMeetingUrl(String url) {
    this.presenter.loadUrl(url).observe(this, MeetingsFragment.this::handleMeetingUrlResult);
  }

  /**
   * Acts only on SUCCESS and ERROR; any other state keeps the progress dialog up. On success, the
   * value is cast to String and opened as the meeting URL.
   */
  private void handleMeetingUrlResult(Resource2 obj) {
    if(obj.getState() == Status.SUCCESS) {
      openMeetingUrl((String) obj.getValue());
    } else if(obj.getState() == Status.ERROR) {
      baseActivity.hideProgressDialog();
      showMessage(obj.getInfo());
    }
  }

  // Inserts the calendar events into the date groups of the server events, keeping groups and events ordered by start time.
  private ArrayList<List<CatalogEntry>> mergeEvents(ArrayList<List<CatalogEntry>> serverEventList2,
                                                    ArrayList<List<CatalogEntry>> calendarEventList2) {
    // Each server group is copied into a new list, so inserting calendar events never changes
    // serverEventList's own groups. The CatalogEntry objects themselves are shared, not copied.
    ArrayList<List<CatalogEntry>> newList = new ArrayList<>();
    // A null server list is treated as having no groups.
    if (serverEventList2 != null) {
      for (int i = 0; i < serverEventList2.size(); i++) {
        List<CatalogEntry> item = serverEventList2.get(i);
        List<CatalogEntry> groupCopy = new ArrayList<>();
        newList.add(groupCopy);
        for (int j = 0; j < item.size(); j++) {
          groupCopy.add(item.get(j));
        }
      }
    }

    for (int i = 0; i < calendarEventList2.size(); i++) {
      List<CatalogEntry> calendarData = calendarEventList2.get(i);
      // Skips empty or null calendar groups and entries that have no schedule or no day string.
      if (calendarData == null || calendarData.isEmpty()) {
        continue;
      }

      for (int j = 0; j < calendarData.size(); j++) {
        CatalogEntry calendar = calendarData.get(j);
        LocalizedDate calendar_schedule = calendar.getSchedule();
        String calendarDate = calendar_schedule == null ? null : calendar_schedule.getDateInUserTimeZone();
        if (calendarDate == null) {
          continue;
        }

        boolean added = false;

        // For each calendar event, scan the groups in order. A group on the same day takes the
        // event in time order. The first group on another day that starts later gets a new
        // one-event group inserted before it. If neither is found, a new group is appended at the end.
        // Example: groups [Mon 9:00, Mon 14:00], [Wed 10:00]. A calendar event on Mon 11:00 goes
        // to index 1 of the Mon group. Tue 8:00 becomes a new group before Wed. Fri goes to the
        // end.
        for (int k = 0; k < newList.size(); k++) {
          List<CatalogEntry> nextData = newList.get(k);

          if (nextData == null || nextData.isEmpty()) {
            continue;
          }

          // A group's day and start time come from its first entry.
          LocalizedDate next_schedule = nextData.get(0).getSchedule();

          String nextDate = next_schedule == null ? null : next_schedule.getDateInUserTimeZone();
          if (nextDate == null) {
            continue;
          }

          // The day strings are compared without regard to case.
          if (nextDate.equalsIgnoreCase(calendarDate)) {
            // Inserts before the first entry that does not start earlier, so a tie puts the
            // calendar event first. Example: for group [9:00, 14:00] and a calendar event at
            // 14:00, the event goes to index 1. If every entry starts earlier, the event is
            // appended after the loop.
            for (int l = 0; l < nextData.size(); l++) {
              if (nextData.get(l).getSchedule().getDate() < calendar_schedule.getDate()) {
                continue;
              }

              if (!added) {
                nextData.add(l, calendar);
              }
              added = true;
              break;
            }
            if (added) {
              continue;
            }
            nextData.add(calendar);
          } else {
            // Skips groups whose first entry starts at or before the calendar event. The first
            // later group gets a new one-event group inserted at its index, which shifts it one
            // place down.
            if (next_schedule.getDate() <= calendar_schedule.getDate() || added) {
              continue;
            }
            List<CatalogEntry> events = new ArrayList<>();
            events.add(calendar);
            newList.add(k, events);
          }
          // Reached after either kind of insertion; it ends the scan for this calendar event.
          added = true;
          break;
        }

        // The event was placed nowhere, so its day comes after every group and a new group is
        // appended at the end.
        if (!added) {
          List<CatalogEntry> events = new ArrayList<>();
          events.add(calendar);
          newList.add(events);
        }
      }
    }

    return newList;
  }

  /**
   * Runs the same refresh as a swipe: the spinner, a calendar read if enabled, and a new
   * upcoming-events request.
   */
  private void refreshCalendarOnResume() {
    calendarRefreshListener.onRefresh();
  }

  /**
   * Adds the person picker to the back stack with this fragment as target under requestCode, so
   * results sent to the target arrive in onActivityResult.
   */
  private void openCreateMeeting(View view) {
    Fragment createFrag = PersonPickerFragment.newInstance();
    createFrag.setTargetFragment(this, requestCode);
    FragmentUtils.addFragmentWithBackStack(getActivity().getSupportFragmentManager(), createFrag, "CREATE_MEETING_FRAGMENT");
  }

  /**
   * OnShow handler. AlertDialog buttons exist only after the dialog is shown, so both are tinted
   * with the theme's primary color here.
   */
  private static void tintDialogButtons(AlertDialog dialog, DialogInterface dialogInterface) {
    Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
    negative.setTextColor(ThemeUtil.primaryColor);
    Button buttonPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    buttonPositive.setTextColor(ThemeUtil.primaryColor);
  }

  /**
   * Settings button of the sync prompt. It does nothing if SettingsFragment already fills
   * main_content_frame. Tablets replace the content; phones add it on the back stack with this
   * fragment as target.
   */
  private void openSettingsFragment(AlertDialog dialog, DialogInterface dialogInterface, int which) {
    dialog.dismiss();
    Object currentMainFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
    if (!(currentMainFragment instanceof SettingsFragment)) {
      if(AppshellConfiguration.getInstance().isTablet()) {
        FragmentUtils.replaceFragmentWithDefaultBackStack(getActivity().getSupportFragmentManager(), SettingsFragment.newInstance());
      } else {
        Fragment tempFrag = SettingsFragment.newInstance();
        tempFrag.setTargetFragment(this, 364);
        FragmentUtils.addFragmentWithBackStack(getActivity().getSupportFragmentManager(), tempFrag, "SETTINGS_FRAGMENT");
      }
    }
  }

  /**
   * Opens MeetingFragment for an event tapped in the grouped list; tablets replace the content and
   * phones add it on the back stack.
   */
  private void openMeetingDetails(CatalogEntry meeting) {
    if(AppshellConfiguration.getInstance().isTablet()) {
      if (getParentFragmentManager() != null) {
        FragmentUtils.replaceFragmentWithDefaultBackStack(getParentFragmentManager(), MeetingFragment.newInstance(meeting));
      }
    } else {
      if (getParentFragmentManager() != null) {
        FragmentUtils.addFragmentWithBackStack(getParentFragmentManager(), MeetingFragment.newInstance(meeting), "MEETINGS_FRAGMENT");
      }
    }
  }

  /**
   * Called from onActivityResult to re-run the calendar refresh.
   */
  private void reloadCalendarEvents() {
    calendarRefreshListener.onRefresh();
  }


  // Returns the group and child of the topmost visible child row, or -1 for both if none is visible.
  private Pair<Integer, Integer> findVisibleChildPosition(final ExpandableListView expandableListView) {
    final int flatListViewFirstVisiblePosition = expandableListView.getFirstVisiblePosition();
    final int flatListViewLastVisiblePosition = expandableListView.getLastVisiblePosition();

    int mCurrentGroupPosition = -1;
    int mCurrentChildPosition = -1;

    // Walks from the last visible flat row up to the first and overwrites the result at each child
    // row, so the topmost visible child is the one kept. Example: rows 10 to 14, where row 10 is a
    // group header and rows 11 to 14 are children, end with row 11's group and child.
    for (int flatListPosition = flatListViewLastVisiblePosition; flatListPosition >= flatListViewFirstVisiblePosition;
         flatListPosition--) {
      final long packedPosition = expandableListView.getExpandableListPosition(flatListPosition);

      if (ExpandableListView.getPackedPositionType(packedPosition) != ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
        continue;
      }

      mCurrentGroupPosition = ExpandableListView.getPackedPositionGroup(packedPosition);
      mCurrentChildPosition = ExpandableListView.getPackedPositionChild(packedPosition);
    }

    Pair<Integer, Integer> gc = new Pair<>(mCurrentGroupPosition, mCurrentChildPosition);

    return gc;
  }

  /**
   * Refresh for the event tabs. The spinner is queued with post on the refresh layout. Calendar
   * events are reread only when add_to_calendar is on, and READ_CALENDAR is requested first if it
   * is missing. A new upcoming-events request is sent in every case.
   */
  private SwipeRefreshLayout.OnRefreshListener calendarRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
    private void showRefreshing() {
      getEventRefreshLayout(MeetingsFragment.this).setRefreshing(true);
    }

    @Override
    public void onRefresh() {

      getEventRefreshLayout(MeetingsFragment.this).post(() -> showRefreshing());

      if (SecurePrefs.getInstance().getBoolean("add_to_calendar")) {
        if (ContextCompat.checkSelfPermission(requireContext(), READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {

          // Read synchronously and stored here, but drawn only when showTab next runs, normally
          // when the server result reaches handleLoadResult.
          calendarEventList = readCalendarEvents(requireContext());

        } else {
          // The answer arrives in onRequestPermissionsResult under the same requestCode.
          requestPermissions(new String[]{READ_CALENDAR}, requestCode);

        }
      }

      new UpcomingEventsRequest(new EventListHandler(MeetingsFragment.this, 1));
    }
  };

  /**
   * Refresh for the list tab: starts the spinner and sends a RecordingsRequest tagged 2, which
   * handleLoadResult handles as the meeting list.
   */
  private SwipeRefreshLayout.OnRefreshListener meetingRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
    private void showRefreshing() {
      getListRefreshLayout(MeetingsFragment.this).setRefreshing(true);
    }

    @Override
    public void onRefresh() {
      getListRefreshLayout(MeetingsFragment.this).post(() -> showRefreshing());
      new RecordingsRequest(new EventListHandler(MeetingsFragment.this, 2));
    }
  };

  /**
   * Reads calendar events only for this fragment's requestCode with READ_CALENDAR granted; a
   * grantResults value of 0 equals PackageManager.PERMISSION_GRANTED. The current event tab is
   * redrawn; tab 3 has no calendar content to redraw.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    if (requestCode == this.requestCode && permissions.length > 0 && grantResults.length > 0
        && permissions[0].equals(READ_CALENDAR) && grantResults[0] == 0) {
      calendarEventList = readCalendarEvents(requireContext());
      if (currentTab != 3) {
        showTab(currentTab);
      }

    }
  }

  /**
   * Gate for scroll-driven header updates. Every scroll state change sets it, and the server and
   * all tab handlers reset it.
   */
  private Boolean scrollHeaderVisible = Boolean.FALSE;

  /**
   * Only themes the four tab toggles; their click handlers are attached in onActivityCreated.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ToggleButton allToggle = view.findViewById(R.id.fragment_notification_tab_all);
    ToggleButton calToggle = view.findViewById(R.id.fragment_notification_tab_calendar);
    ToggleButton serverToggle = view.findViewById(R.id.fragment_notification_tab_saba);
    ToggleButton listToggle = view.findViewById(R.id.fragment_notification_tab_listview);

    ThemeUtil.applyToggleBackground(allToggle);
    ThemeUtil.applyToggleBackground(calToggle);
    ThemeUtil.applyToggleBackground(serverToggle);
    ThemeUtil.applyToggleBackground(listToggle);

  }

  /**
   * Passes every message the base class does not consume to handleLoadResult on the UI thread. It
   * returns false when no activity is attached.
   */
  @Override
  public boolean handleMessage(Message msg) {
    if (super.handleMessage(msg)) {
      return true;
    }

    if (getActivity() == null) {
      return false;
    }

    getActivity().runOnUiThread(() -> handleLoadResult(msg));
    return true;
  }

  // arg1 tells the request: 1 = upcoming events, 2 = meeting list
  private void handleLoadResult(Message msg) {
    try {
      int what = msg.arg1;

      if(what == 1) {

        // The spinner stops for both success and failure.
        eventRefreshLayout.setRefreshing(false);
        // An arg2 of 4 on the events request, or 3 on the list request, is treated as
        // failure. The old data stays on screen.
        if (msg.arg2 == 4) {
          showMessage(AppContext.get().getString(R.string.something_wrong));
        } else {

          // Unchecked cast to day groups. The groups are copied into serverEventList in place, and
          // the current tab is then redrawn, which also shows calendar events read earlier.
          ArrayList<List<CatalogEntry>> list = (ArrayList<List<CatalogEntry>>) msg.obj;

          serverEventList.clear();
          serverEventList.addAll(list);

          clearCalendarEventsIfDisabled();
          showTab(currentTab);
        }
      } else if(what == 2) {
          // The spinner stops for both success and failure.
          listRefreshLayout.setRefreshing(false);

        if(msg.arg2 == 3){
          showMessage(AppContext.get().getString(R.string.something_wrong));
        }else{
          // The list result arrives grouped; its groups are flattened into listMeetingList in
          // order.
          ArrayList<ArrayList<CatalogEntry>> list = (ArrayList<ArrayList<CatalogEntry>>) msg.obj;
          listMeetingList.clear();
          for(int i=0;i<list.size();i++){
            listMeetingList.addAll(list.get(i));
          }
          // The adapter is refreshed even while another tab is visible, so the list is current
          // when tab 3 opens.
          if(currentTab == 3) {
            showMeetingsList();
          } else {
            meetingListAdapter.notifyDataSetChanged();
          }
        }

      }
    } catch (Exception e) {
      // The exception is printed and otherwise ignored.
      e.printStackTrace();
    }
  }

  /**
   * On the first pass it builds the screen: adapters, refresh and tab listeners, the sync prompt
   * or calendar refresh, both requests, and the scroll listener. Later passes after onDestroyView
   * reuse the kept views and only re-run the calendar refresh.
   */
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    setToolbarTitle(AppContext.get().getString(R.string.str_home_tab), true);

    if (viewDestroyed) {
      getActivity().runOnUiThread(this::refreshCalendarOnResume);
      return;
    }
    SecurePrefs instance = SecurePrefs.getInstance();
    ImageView backButton = rootView.findViewById(R.id.fragment_notification_toolbar_back_button);
    Button createMeeting = rootView.findViewById(R.id.fragment_notification_create_meeting);
    Drawable buttonBackground = backButton.getDrawable();
    // Tints the back arrow drawable with the theme's primary color.
    buttonBackground.setTint(ThemeUtil.primaryColor);

    clearCalendarEventsIfDisabled();

    eventList.clear();
    // The initial groups are merged from whatever server and calendar groups are already held.
    eventList = mergeEvents(serverEventList, calendarEventList);

    updateHeaderDate();

    eventRefreshLayout =  rootView.findViewById(R.id.fragment_notification_event_swipe_container);

    eventRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
        R.color.holo_green_light,
        R.color.holo_orange_light,
        R.color.holo_red_light);

    eventRefreshLayout.setOnRefreshListener(calendarRefreshListener);

    ExpandableListView eventListView = rootView.findViewById(R.id.fragment_notification_list_view);

    // The create-meeting button is shown only when the CAN_CREATE_MEETING preference is set.
    if (getActivity() != null && instance.getBoolean("CAN_CREATE_MEETING")) {
      createMeeting.setVisibility(View.VISIBLE);
      createMeeting.setOnClickListener(view -> openCreateMeeting(view));
    } else {
      createMeeting.setVisibility(View.GONE);
    }


    ThemeUtil.applyAccentTextStyle(createMeeting);

    // The adapter starts with this eventList; tab 0 later gives it each new merged list through
    // setGroups.
    eventListAdapter = new GroupedListAdapter(eventList, meeting -> openMeetingDetails(meeting));
    eventListView.setAdapter(eventListAdapter);


    listRefreshLayout =  rootView.findViewById(R.id.fragment_notification_list_swipe_container);

    listRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
        R.color.holo_green_light,
        R.color.holo_orange_light,
        R.color.holo_red_light);


    ToggleButton allToggle = rootView.findViewById(R.id.fragment_notification_tab_all);
    ToggleButton calToggle = rootView.findViewById(R.id.fragment_notification_tab_calendar);
    ToggleButton serverToggle = rootView.findViewById(R.id.fragment_notification_tab_saba);
    ToggleButton listToggle = rootView.findViewById(R.id.fragment_notification_tab_listview);

    meetingList = listRefreshLayout.findViewById(R.id.notification_list_view);
    meetingListAdapter = new ItemListAdapter(listMeetingList);
    meetingList.setAdapter(meetingListAdapter);

    listRefreshLayout.setOnRefreshListener(meetingRefreshListener);


    // Each handler receives all four toggles, so it can leave exactly one checked.
    serverToggle.setOnClickListener(view -> {
      onServerTabSelected(serverToggle, allToggle, calToggle, listToggle, view);
    });

    calToggle.setOnClickListener(view -> {
      onCalendarTabSelected(calToggle, allToggle, serverToggle, listToggle, view);
    });

    allToggle.setOnClickListener(view -> {
      onAllTabSelected(allToggle, calToggle, serverToggle, listToggle, view);
    });

    listToggle.setOnClickListener(view -> {
      onListTabSelected(allToggle, calToggle, serverToggle, listToggle, view);
    });


    // The screen starts on the merged tab with the grouped list visible.
    allToggle.setChecked(true);
    serverToggle.setChecked(false);
    calToggle.setChecked(false);
    listToggle.setChecked(false);

    currentTab = 0;
    listRefreshLayout.setVisibility(View.GONE);
    eventRefreshLayout.setVisibility(View.VISIBLE);

    meetingList.setOnItemClickListener((parent, view, position, id) -> {
      onMeetingItemClick(parent, view, position, id);
    });



    // With add_to_calendar off, a prompt offers the settings screen. With it on, the calendar
    // refresh runs, and that refresh sends its own upcoming-events request.
    if (getActivity() == null || !instance.getBoolean("add_to_calendar")) {
      // calendar sync is off: offer to open the settings
      AlertDialog.Builder promptDialogBuilder = new AlertDialog.Builder(requireContext());
      AlertDialog dialog = promptDialogBuilder.create();
      dialog.setTitle(AppContext.get().getString(R.string.anyevent_sync));
      dialog.setMessage(AppContext.get().getString(R.string.enable_auto_sync_calendar));
      dialog.setButton(DialogInterface.BUTTON_NEGATIVE, AppContext.get().getString(R.string.cancel).toUpperCase(), (dialogInterface, which) -> {
        dismissDialog(dialog, dialogInterface, which);
      });
      dialog.setButton(DialogInterface.BUTTON_POSITIVE, AppContext.get().getString(R.string.settings), (dialogInterface, which) -> {
        openSettingsFragment(dialog, dialogInterface, which);
      });
        dialog.setOnShowListener(dialogInterface -> tintDialogButtons(dialog, dialogInterface));
        dialog.show();
        ThemeUtil.styleAlertDialog(dialog);
    } else {
      getActivity().runOnUiThread(this::refreshCalendarOnCreate);
    }

    // Both spinners start here; handleLoadResult stops each one when its request answers.
    eventRefreshLayout.setRefreshing(true);
    listRefreshLayout.setRefreshing(true);
    new UpcomingEventsRequest(new EventListHandler(MeetingsFragment.this, 1));
    new RecordingsRequest(new EventListHandler(MeetingsFragment.this, 2));

    // The formats are built once and reused by every scroll callback.
    final SimpleDateFormat headerFormat1 = LocalizedDate.createDateFormat("dd, EEEE");
    final SimpleDateFormat headerFormat2 = LocalizedDate.createDateFormat("MMM yyyy");

    eventListView.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override
      public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        try {
          // While the gate is set, the header shows the date of the topmost visible child event.
          // groupPos is checked against eventList, and any exception is swallowed, so a failed
          // update leaves the header unchanged.
          if (getScrollHeaderVisible(MeetingsFragment.this)) {

            Pair<Integer, Integer> groupChild = getVisibleGroupChild(MeetingsFragment.this, eventListView);
            int groupPos = groupChild.first;
            int childPos = groupChild.second;



            if (groupPos != -1 && childPos != -1) {
              if (groupPos < getDisplayedEvents(MeetingsFragment.this).size()) {
                long date = getDisplayedEvents(MeetingsFragment.this).get(groupPos).get(childPos).getSchedule().getDate();

                Date curDate = new Date(date);
                String header1 = headerFormat1.format(curDate);
                String header2 = headerFormat2.format(curDate);


                showHeaderDate(MeetingsFragment.this, header1, header2);
              }
            }
          }
        } catch (Exception e) {

        }
      }

      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {
        setScrollHeaderVisible(MeetingsFragment.this, true);
      }
    });
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

      try {
        // Every result that reaches this fragment, whatever its request or result code, reloads
        // calendar events.
        getActivity().runOnUiThread(this::reloadCalendarEvents);
      } catch (Exception e) {
        e.printStackTrace();
      }
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Logs this module to analytics.
    AnalyticsUtil.INSTANCE.logModule("syslv000000000003802");

    // The options menu is turned on only on tablets; phones use the in-layout create button.
    if (AppshellConfiguration.getInstance().isTablet()) {
      MeetingsFragment.this.setHasOptionsMenu(true);
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // On tablets the create-meeting item is hidden unless CAN_CREATE_MEETING is set.
    if(AppshellConfiguration.getInstance().isTablet()) {
      inflater.inflate(R.menu.menu_home, menu);
      SecurePrefs instance = SecurePrefs.getInstance();
      if (!instance.getBoolean("CAN_CREATE_MEETING")) {
        menu.findItem(R.id.home_create_meeting).setVisible(false);
      }
    }
    super.onCreateOptionsMenu(menu, inflater);

  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Handle item selection
    int id = item.getItemId();

    // Opens ItemListFragment with the current flat meeting list object.
    if (id == R.id.menu_calendar) {
      if (getParentFragmentManager() != null) {
        FragmentUtils.replaceFragmentWithDefaultBackStack(getParentFragmentManager(), ItemListFragment.newInstance(listMeetingList));
      }
      return true;
    }
    if (id == R.id.home_create_meeting) {
      if (getParentFragmentManager() != null) {
        // On tablets the person picker replaces the content without a target fragment, unlike
        // openCreateMeeting.
        FragmentUtils.replaceFragmentWithDefaultBackStack(getParentFragmentManager(), PersonPickerFragment.newInstance());
      }
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflated once per fragment instance and returned again on later calls. This is what lets
    // onActivityCreated skip the setup when viewDestroyed is set.
    if(rootView == null) {
      rootView = inflater.inflate(R.layout.anyevent_notification, container, false);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Only the flag is set; rootView and the held lists survive for the next onCreateView.
    viewDestroyed = true;
  }

  /**
   * First calendar refresh, run when add_to_calendar is on.
   */
  private void refreshCalendarOnCreate() {
    calendarRefreshListener.onRefresh();
  }

  /**
   * Static accessors that let the anonymous listeners and other classes reach private state.
   */
  static SwipeRefreshLayout getEventRefreshLayout(MeetingsFragment fragment) {
    return fragment.eventRefreshLayout;
  }

  static ArrayList<List<CatalogEntry>> getDisplayedEvents(MeetingsFragment fragment) {
    return fragment.eventList;
  }

  static SwipeRefreshLayoutWithEmpty getListRefreshLayout(MeetingsFragment fragment) {
    return fragment.listRefreshLayout;
  }

  static Boolean getScrollHeaderVisible(MeetingsFragment fragment) {
    return fragment.scrollHeaderVisible;
  }

  /**
   * Replaces the calendar list reference; it is drawn on the next showTab.
   */
  static void setCalendarEvents(MeetingsFragment fragment, ArrayList list) {
    fragment.calendarEventList = list;
  }

  static void setScrollHeaderVisible(MeetingsFragment fragment, Boolean flag) {
    fragment.scrollHeaderVisible = flag;
  }

  static Pair getVisibleGroupChild(MeetingsFragment fragment, ExpandableListView expandableListView) {
    return fragment.findVisibleChildPosition(expandableListView);
  }

  /**
   * Reads the calendar synchronously on the calling thread and does not change calendarEventList.
   */
  static ArrayList loadCalendarEvents(MeetingsFragment fragment, Context context) {
    return fragment.readCalendarEvents(context);
  }

  static void showHeaderDate(MeetingsFragment fragment, String text1, String text2) {
    fragment.setHeaderDateText(text1, text2);
  }
}
