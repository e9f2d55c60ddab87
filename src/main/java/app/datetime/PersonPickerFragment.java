/*
 * Builds the schedule-meeting screen: a list whose header holds name, start and end time, time
 * zone, duration and mode toggles, and whose rows are the chosen people shown by PersonAdapter.
 * onActivityCreated wires everything, seeds the list with the signed-in user at version "4", and
 * fills in default times. onActivityResult and handleMessage add people to selectedPersons, the
 * list the adapter shares. Saving runs submitMeeting, which validates the inputs, stores the
 * attendees and a SessionWindow on the shared AppshellConfiguration, and creates a
 * MeetingTemplateRequest.
 */
package app.datetime;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.garrinix.R;

import app.api.MeetingTemplateRequest;
import app.base.BaseFragment;
import app.json2.JsonParser;
import app.model2.LocalizedDate;
import app.model2.MediaTrack;
import app.model2.SessionWindow;
import app.response.MeetingEventPoster;

import com.garrinix.analytics.AnalyticsUtil;
import com.garrinix.spc.SPCActivity;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.SecurePrefs;
import com.garrinix.util.ThemeUtil;
import com.garrinix.util.TimeZonePair;
import com.squareup.moshi.Types;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PersonPickerFragment extends BaseFragment {

    /**
     * Backing list for the adapter; additions and removals here change the rows once
     * notifyDataSetChanged runs.
     */
    private List<MediaTrack> selectedPersons = new ArrayList<>();

    private View rootView;
    /**
     * The duration and mode toggles currently in effect. onActivityCreated sets them to fifteen
     * minutes and join before any click, and the listeners rely on that because they call getId()
     * on them.
     */
    private ToggleButton selectedTimeButton = null;
    private ToggleButton selectedModeButton = null;
    private ViewGroup headerView;
    private PersonAdapter adapter;
    private boolean destroyed = false;

    private View.OnClickListener removeListener = new View.OnClickListener() {

        @Override
        public void onClick(final View aView) {
            // The tag holds the adapter position set in PersonAdapter.getView. Unboxing it to int
            // selects List.remove(int index) rather than remove(Object).
            int index = (Integer) aView.getTag();
            selectedPersons.remove(index);
            adapter.notifyDataSetChanged();
        }
    };

    private boolean containsInvalidChars(String aString) {
        // Flags a name holding any one of #, double quote, backslash, /, :, *, ?, <, >, |, ; or ^.
        // For example, "Team/Sync" is rejected.
        Pattern domainConfigPattern = Pattern.compile("[#\"\\\\/:*?<>|;^]");
        Matcher m = domainConfigPattern.matcher(aString);
        return m.find();
    }

    /**
     * Keeps exactly one of the fifteen, thirty and sixty minute toggles checked and records it in
     * selectedTimeButton.
     */
    private class TimeToggleListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            final ToggleButton halfHour = headerView.findViewById(R.id.thirtyminute_toggle);
            final ToggleButton hours = headerView.findViewById(R.id.onehour_toggle);
            final ToggleButton fifteen = headerView.findViewById(R.id.fifteenminute_toggle);
            switch (v.getId()) {
                case R.id.thirtyminute_toggle -> {
                    // The click has already flipped the pressed button. Both paths end with that
                    // button checked and the others cleared; the first path also moves
                    // selectedTimeButton to it.
                    if (selectedTimeButton.getId() != halfHour.getId()) {
                        selectedTimeButton = halfHour;
                        fifteen.setChecked(false);
                        hours.setChecked(false);
                        halfHour.setChecked(true);
                        return;
                    }
                    fifteen.setChecked(false);
                    hours.setChecked(false);
                    halfHour.setChecked(true);
                }
                case R.id.onehour_toggle -> {
                    if (selectedTimeButton.getId() != hours.getId()) {
                        selectedTimeButton = hours;
                        fifteen.setChecked(false);
                        hours.setChecked(true);
                        halfHour.setChecked(false);
                        return;
                    }
                    fifteen.setChecked(false);
                    hours.setChecked(true);
                    halfHour.setChecked(false);
                }
                case R.id.fifteenminute_toggle -> {
                    if (selectedTimeButton.getId() != fifteen.getId()) {
                        selectedTimeButton = fifteen;
                        fifteen.setChecked(true);
                        hours.setChecked(false);
                        halfHour.setChecked(false);
                        return;
                    }
                    fifteen.setChecked(true);
                    hours.setChecked(false);
                    halfHour.setChecked(false);
                }
            }
        }
    }

    /**
     * Same scheme as TimeToggleListener, for the join and instant toggles. submitMeeting reads
     * selectedModeButton to choose the value for sw.setEnabled.
     */
    private class ModeToggleListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            final ToggleButton join = headerView.findViewById(R.id.join_toggle);
            final ToggleButton instant = headerView.findViewById(R.id.instant_toggle);
            switch (v.getId()) {
                case R.id.join_toggle -> {
                    if (selectedModeButton.getId() != join.getId()) {
                        selectedModeButton = join;
                        join.setChecked(true);
                        instant.setChecked(false);
                        return;
                    }
                    join.setChecked(true);
                    instant.setChecked(false);
                }
                case R.id.instant_toggle -> {
                    if (selectedModeButton.getId() != instant.getId()) {
                        selectedModeButton = instant;
                        instant.setChecked(true);
                        join.setChecked(false);
                        return;
                    }
                    join.setChecked(false);
                    instant.setChecked(true);
                }
            }
        }
    }

    private void showCancelDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(requireContext()).create();
        dialog.setTitle(getResources().getString(R.string.unsaved));
        dialog.setMessage(getResources().getString(R.string.cancelingEtc));
        // Only a positive button is set; it runs onConfirmCancel.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.yes), (dialog1, which) -> onConfirmCancel(dialog, dialog1, which));

        dialog.show();
        ThemeUtil.styleAlertDialog(dialog);
    }

    private void hideLoading() {
        hideProgressDialogOnUi();
    }

    public static PersonPickerFragment newInstance() {

        // The arguments bundle is empty; the fragment takes no parameters.
        Bundle args = new Bundle();
        PersonPickerFragment fragment = new PersonPickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem aItem) {
        // The tablet menu's save item reuses the save image's click handler, so both routes go
        // through submitMeeting.
        if (aItem.getItemId() == R.id.menu_save) {
            rootView.findViewById(R.id.meetingsave).performClick();
            return true;
        } else {
            return super.onOptionsItemSelected(aItem);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((RelativeLayout) rootView.findViewById(R.id.title_tablet)).setBackgroundColor(ThemeUtil.primaryColor);
        ((TextView) rootView.findViewById(R.id.title_text)).setTextColor(ThemeUtil.secondaryColor);
    }

    private void onTagDialogOne(View v) {
        // The clicked view's tag becomes the picker's argument, so it must be a String or null, or
        // the cast throws.
        TimezoneDatePickerFragment d = TimezoneDatePickerFragment.newInstance((String) v.getTag());
        FragmentUtils.showDialogFragment(getFragmentManager(), d, "dialog");
    }

    private void onTagDialogTwo(View v) {
        // Same body as onTagDialogOne; only the clicked view and its tag differ.
        TimezoneDatePickerFragment d = TimezoneDatePickerFragment.newInstance((String) v.getTag());
        FragmentUtils.showDialogFragment(getFragmentManager(), d, "dialog");
    }

    private void onTagDialogThree(View v) {
        TimezoneDatePickerFragment d = TimezoneDatePickerFragment.newInstance((String) v.getTag());
        FragmentUtils.showDialogFragment(getFragmentManager(), d, "dialog");
    }

    private void onCloseClicked(final View aView) {
        getActivity().onBackPressed();
    }

    private void openPersonSelector(View v) {
        // attachments.PersonPickerFragment is a different class with this simple name, hence the
        // qualified reference.
        Fragment p = attachments.PersonPickerFragment.newInstance(getString(R.string.person_picker_title), getString(R.string.hintPerson), false, false, false);
        // onActivityResult checks for request code 319 before reading the picked people.
        p.setTargetFragment(this, 319);
        // On tablets the picker replaces this fragment and goes on the back stack; on phones it is
        // added on top.
        if (AppshellConfiguration.getInstance().isTablet()) {
            FragmentUtils.replaceFragmentWithDefaultBackStack(getActivity().getSupportFragmentManager(), p);
        } else {
            FragmentUtils.addFragment(getActivity().getSupportFragmentManager(), p);
        }
    }

    private void onConfirmCancel(AlertDialog a, DialogInterface d, int which) {
        a.dismiss();
        try {
            // Reports RESULT_OK with an empty Intent to the fragment that targeted this one. Any
            // exception, including one from a missing target, is only printed, so the back press
            // below still runs.
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, new Intent());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        getActivity().onBackPressed();
    }

    private void onCancelClicked(final View aView) {
        getActivity().onBackPressed();
    }

    /**
     * Checks the name first, then the times, before any progress UI appears. Each failure shows a
     * message and returns with the save image still enabled.
     */
    private void submitMeeting(TextView nameText, TextView startTimeText, TextView endTimeText, SimpleDateFormat dateFormat, ImageView saveView, SimpleDateFormat dateFormatTwo, ToggleButton joinToggle, View v) {
        try {
            TextView timeZone = rootView.findViewById(R.id.timezoneText);
            String name = nameText.getText().toString();
            if (name.equals("")) {
                showMessage(AppContext.getResources().getString(R.string.schedule_name_validation));
                return;
            }
            if (containsInvalidChars(name)) {
                showMessage(AppContext.getResources().getString(R.string.no_invalid_chars));
                return;
            }
            String startText = startTimeText.getText().toString();
            String endText = endTimeText.getText().toString();
            String timezoneText = timeZone.getText().toString();
            SessionWindow sw = new SessionWindow();
            sw.setKey(name);
            sw.setName(timezoneText);
            // Both times are parsed with the on-screen format. Text that fails to parse throws
            // into the outer catch, which only prints it.
            Date startDate = dateFormat.parse(startText);
            Date endDate = dateFormat.parse(endText);

            if (startDate.getTime() < System.currentTimeMillis()) {
                showMessage(AppContext.getResources().getString(R.string.end_time_valid));
                return;
            }

            // A start equal to or after the end is refused; for example, 10:00 to 10:00 gives
            // bad_times.
            if (startDate.getTime() >= endDate.getTime()) {
                showMessage(AppContext.getResources().getString(R.string.bad_times));
                return;
            }

            showProgress(AppContext.getResources().getString(R.string.schedulingMeeting));
            // Disabled only after validation passes, so further taps no longer reach this method;
            // nothing here enables it again.
            saveView.setEnabled(false);
            // Start and end are also stored as slash-separated year/month/day/hour/minute text and
            // as epoch milliseconds.
            sw.setLocation(dateFormatTwo.format(startDate));
            sw.setUrl(dateFormatTwo.format(endDate));
            sw.setStartTime(startDate.getTime());
            sw.setEndTime(endDate.getTime());
            // Join mode maps to enabled true; any other selected mode maps to false.
            if (selectedModeButton.getId() == joinToggle.getId()) {
                sw.setEnabled(true);
            } else {
                sw.setEnabled(false);
            }

            // The attendees and the window are placed on the shared AppshellConfiguration instance
            // before the request object is created.
            AppshellConfiguration.getInstance().setMeetingAttendees(selectedPersons);
            AppshellConfiguration.getInstance().setSessionWindow(sw);

            new MeetingTemplateRequest(new MeetingEventPoster(this), false);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode != 319) {
            return;
        }
        if (intent.getStringExtra("person_list") == null) {
            return;
        }
        try {
            List<MediaTrack> p;
            // Moshi decodes the extra as a JSON array of MediaTrack. With nullSafe, a JSON null
            // yields a null list, and the loop's exception then lands in the catch.
            p = (List<MediaTrack>) (List) JsonParser.getMoshi().adapter(Types.newParameterizedType(List.class, MediaTrack.class)).nullSafe().fromJson(intent.getStringExtra("person_list"));
            for (MediaTrack per : p) {
                // List.contains uses MediaTrack.equals, so people already present are skipped,
                // including repeats within p itself.
                if (selectedPersons.contains(per)) {
                    continue;
                }
                selectedPersons.add(per);
            }
            refreshAdapter();

            // new Handler() binds to the calling thread's Looper; the adapter is refreshed now and
            // again one second later.
            Handler han = new Handler();
            han.postDelayed(this::refreshAdapter, 1000);


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean handleMessage(Message aMessage) {
        if (super.handleMessage(aMessage)) {
            return true;
        }
        if (getActivity() == null) {
            return false;
        }
        // Hides the progress dialog on the UI thread for every message that gets this far; the
        // finally block also posts hideLoading.
        getActivity().runOnUiThread(this::hideProgressDialogOnUi);
        try {
            if (super.handleMessage(aMessage)) {
                return true;
            }
            // Code 5 records an analytics event and asks whether to discard; code 1 shows obj as
            // text when present; any other code treats obj as a list of people.
            if (aMessage.what == 5) {
                AnalyticsUtil.INSTANCE.trackModule("syslv000000000003837");
                getActivity().runOnUiThread(this::showCancelDialog);
            } else if (aMessage.what == 1) {
                if (aMessage.obj != null) {
                    showMessage((String) aMessage.obj);
                }
            } else {
                // An obj that is not a list throws ClassCastException, which the catch only
                // prints.
                List<MediaTrack> p = (List<MediaTrack>) aMessage.obj;
                // Unlike onActivityResult, this path appends without skipping people already listed.
                selectedPersons.addAll(p);
                adapter.notifyDataSetChanged();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (getActivity() != null) {
                getActivity().runOnUiThread(this::hideLoading);
            }
        }

        // Returns true for every message once an activity is attached, including messages whose
        // handling threw.
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu aMenu, MenuInflater aMenuInflater) {
        // The options menu exists only on tablets, matching setHasOptionsMenu in onCreate.
        if (AppshellConfiguration.getInstance().isTablet()) {
            aMenuInflater.inflate(R.menu.add_menu, aMenu);
        }
        super.onCreateOptionsMenu(aMenu, aMenuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater aInflater, final ViewGroup aContainer, Bundle aSavedInstance) {
        // Inflated once and kept, so a recreated view gets the same rootView with its current
        // contents.
        if (rootView == null) {
            rootView = aInflater.inflate(R.layout.custom_meeting_layout, aContainer, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyed = true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On tablets the in-layout title bar is hidden and the toolbar title is used; on phones
        // the content panel gets a fixed width.
        RelativeLayout titleBar = rootView.findViewById(R.id.title_tablet);
        if (AppshellConfiguration.getInstance().isTablet()) {
            titleBar.setVisibility(View.GONE);
            setToolbarTitle(AppContext.getResources().getString(R.string.schedule_meeting), true);
        } else {
            titleBar.setBackgroundColor(ThemeUtil.primaryColor);
            LinearLayout layout = rootView.findViewById(R.id.dismiss_layout);
            layout.setBackgroundColor(AppContext.getResources().getColor(R.color.lightgray));
            int width;
            // The width is half the screen for androidXLarge and 60% otherwise; for example, a
            // 1600 px screen gives 800 or 960.
            if (AppshellConfiguration.getInstance().getScreenSizeClass().equals("androidXLarge")) {
                width = (int) (AppshellConfiguration.getInstance().getScreenWidth() * 0.5);
            } else {
                width = (int) (AppshellConfiguration.getInstance().getScreenWidth() * 0.6);
            }
            View content = rootView.findViewById(R.id.contentTwo);
            content.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // After onDestroyView has run, stop before wiring listeners and adding rows.
        if (destroyed) {
            return;
        }
        rootView.findViewById(R.id.dismiss_layout).setOnClickListener(this::onCloseClicked);

        // dateFormat uses the localized date and time pattern for display and for parsing in
        // submitMeeting; dateFormatTwo is the fixed slash format stored on the SessionWindow.
        final SimpleDateFormat dateFormat = LocalizedDate.createDateFormat(LocalizedDate.getDatePattern() + " " + LocalizedDate.getTimePattern());
        final SimpleDateFormat dateFormatTwo = LocalizedDate.createDateFormat("yyyy/MM/dd/HH/mm");

        int height = ViewGroup.LayoutParams.MATCH_PARENT;

        ListView listView = new ListView(getActivity());
        listView.setBackgroundColor(Color.WHITE);
        listView.setDividerHeight(0);

        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        LinearLayout layoutLinear = rootView.findViewById(R.id.list_container);
        // Empties the container so only this ListView sits in it.
        layoutLinear.removeAllViewsInLayout();
        layoutLinear.addView(listView);
        headerView = (ViewGroup) getActivity().getLayoutInflater().inflate(R.layout.conference_header, listView, false);
        headerView.setBackgroundColor(Color.WHITE);
        headerView.findViewById(R.id.linearLayout16).setOnClickListener(v -> onTagDialogOne(v));
        headerView.findViewById(R.id.linearLayout18).setOnClickListener(v -> onTagDialogTwo(v));
        headerView.findViewById(R.id.timezone_layout).setOnClickListener(v -> onTagDialogThree(v));
        // Defaults are fifteen minutes and join, set before any listener can read them.
        selectedTimeButton = headerView.findViewById(R.id.fifteenminute_toggle);
        selectedModeButton = headerView.findViewById(R.id.join_toggle);

        final ToggleButton fifteen = headerView.findViewById(R.id.fifteenminute_toggle);
        fifteen.setOnClickListener(new TimeToggleListener());
        final ToggleButton hours = headerView.findViewById(R.id.onehour_toggle);
        hours.setOnClickListener(new TimeToggleListener());
        final ToggleButton halfHour = headerView.findViewById(R.id.thirtyminute_toggle);
        halfHour.setOnClickListener(new TimeToggleListener());
        final ToggleButton join = headerView.findViewById(R.id.join_toggle);
        join.setOnClickListener(new ModeToggleListener());
        final ToggleButton instant = headerView.findViewById(R.id.instant_toggle);
        instant.setOnClickListener(new ModeToggleListener());

        styleToggle(fifteen);
        styleToggle(hours);
        styleToggle(halfHour);
        styleToggle(join);
        styleToggle(instant);

        SecurePrefs prefs = SecurePrefs.getInstance();
        // The signed-in user becomes the first row, built from stored profile values and set to
        // version "4", which PersonAdapter shows as the primary toggle.
        MediaTrack t = new MediaTrack();
        t.setIdentifier(prefs.getString("userId"));
        t.setStreamUrl(prefs.getString("fullName"));
        t.setExplicit(true);
        t.setImageUrl(prefs.getString("profileEmail"));
        t.setDuration(prefs.getString("firstName"));
        t.setGenre(prefs.getString("lastName"));
        t.setVersion("4");
        selectedPersons.add(t);

        adapter = new PersonAdapter((SPCActivity) getActivity(), R.layout.conference_person, selectedPersons, removeListener);

        // List positions count this header, but the adapter's own positions, used as row tags,
        // index selectedPersons directly.
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);

        LinearLayout someView = headerView.findViewById(R.id.personLayout);
        TextView textView = (TextView) someView.getChildAt(0);
        textView.setTextColor(ThemeUtil.primaryColor);
        someView.setOnClickListener(v -> openPersonSelector(v));


        TextView startDate = headerView.findViewById(R.id.timeStart);
        startDate.setTextColor(ThemeUtil.primaryColor);
        // Round the start time up to the next quarter hour
        long time = System.currentTimeMillis();
        // 1000 * 60 * 15 is 900000 ms. For example, 10:07:30 loses 450000 ms to reach 10:00, then
        // gains 15 minutes to become 10:15; an exact 10:15 moves on to 10:30.
        time = time - (time % (1000 * 60 * 15)) + (1000 * 60 * 15);
        Date date = new Date(time);
        startDate.setText(dateFormat.format(date));

        TextView endDate = headerView.findViewById(R.id.timeEnd);
        endDate.setTextColor(ThemeUtil.primaryColor);
        // Changes date after the start text is formatted, so the end is one hour after the start
        // in local time.
        date.setHours(date.getHours() + 1);
        endDate.setText(dateFormat.format(date));

        TextView timeZone = headerView.findViewById(R.id.timezoneText);
        LinkedHashMap<String, TimeZonePair> pairs = AppshellConfiguration.getInstance().getTimeZoneMap();
        if (pairs != null) {
            // Uses the stored USER_TIMEZONE entry when the map has it, otherwise a fixed fallback
            // key. With no map, the text is left as laid out.
            TimeZonePair id = pairs.get(prefs.getString("USER_TIMEZONE"));
            if (id != null) {
                timeZone.setText(id.getDisplayName());
            } else {
                id = pairs.get("tzone000000000000042");
                timeZone.setText(id.getDisplayName());
            }
        }

        ImageView saveEdit = rootView.findViewById(R.id.meetingsave);
        saveEdit.setImageTintList(ThemeUtil.secondaryTint);
        final TextView nameText = rootView.findViewById(R.id.name_input_id);
        ThemeUtil.applyEditTextTint(nameText, true);

        // Save hands the header's start and end views and the join toggle to submitMeeting.
        saveEdit.setOnClickListener(v -> submitMeeting(nameText, startDate, endDate, dateFormat, saveEdit, dateFormatTwo, join, v));

        ImageView cancelEdit = rootView.findViewById(R.id.meetingcancel);
        cancelEdit.setImageTintList(ThemeUtil.secondaryTint);
        cancelEdit.setOnClickListener(v -> onCancelClicked(v));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only tablets get an options menu, which holds the save item.
        if (AppshellConfiguration.getInstance().isTablet()) {
            setHasOptionsMenu(true);
        }
    }

    /**
     * Same drawable setup as PersonAdapter.styleToggle, but loaded from this fragment's resources;
     * the catch-all empty state must stay after the checked state.
     */
    private void styleToggle(ToggleButton button) {
        StateListDrawable sLD = new StateListDrawable();
        LayerDrawable ld = (LayerDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.checker_round, null);
        ld.setTintList(ThemeUtil.primaryTint);
        Drawable blank = ResourcesCompat.getDrawable(getResources(), R.drawable.blank_box, null);
        sLD.addState(new int[]{android.R.attr.state_checked}, ld);
        sLD.addState(new int[]{}, blank);
        button.setBackground(sLD);
    }
}
