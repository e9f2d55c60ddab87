/*
 * Shows a meeting's details and opens its attendee, host and guest links. onCreate rebuilds the
 * CatalogEntry from the "meetingBean" JSON argument and backs out when that fails.
 * onActivityCreated fills the layout through refreshView and issues a MeetingEventRequest, and
 * handleMessage hands messages the base class did not consume to bindConferenceInfo on the UI
 * thread before refreshing again. Links come either straight from the entry or asynchronously from
 * the UrlRepository in presenter, and onLinkFetched stores each result by type: 0 attendee, 1
 * host, 2 guest. presenter must be assigned, as MeetingPresenterBinder does, before any link is
 * fetched.
 */
package meeting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.activitystream.ui.ContactCardAdapter;
import app.api.MeetingEventRequest;
import app.base.BaseFragment;
import app.classdetail.ClassDetailFragment;
import app.core.Resource2;
import app.core.TextExtensionsKt;
import app.json2.JsonParser;
import app.response.JsonObjectParser;
import app.tracking.ScreenContract;

import com.garrinix.common.service.BaseActivity;
import com.garrinix.helperJetpack.Status;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.ThemeUtil;
import com.garrinix.util.UrlParser;

import app.model2.CatalogEntry;
import app.model2.LocalizedDate;

import repo.UrlRepository;

import java.util.Date;

import org.json.JSONObject;

/**
 * Meeting view on Android client application
 *
 */
@SuppressLint("FragmentLiveDataObserve")
public class MeetingFragment extends BaseFragment implements ScreenContract {
    /**
     * Inflated once in onCreateView and then reused, so it survives view recreation and is read by
     * every refresh.
     */
    private View rootView;
    private CatalogEntry meeting;
    /**
     * Null until known, and joinMeeting also treats an empty string as unknown and fetches the
     * link.
     */
    private String attendeeLink;
    private String hostLink;
    private String guestLink;

    /**
     * Package-private so that MeetingPresenterBinder can assign it from outside the class.
     */
    UrlRepository presenter;

    private String buildMeetingUrl(String baseUrl, boolean isHost) {
        // Returns null for a missing base but an empty string when parsing fails, so callers that
        // only test for null keep the empty value.
        if(baseUrl == null) {
            return null;
        }
        try {
            UrlParser pUrl = new UrlParser(baseUrl);
            StringBuffer meetingUrl = new StringBuffer(pUrl.getScheme()).append("://").append(pUrl.getHost()).append(':').append(pUrl.getPort());
            if(isHost) {
                meetingUrl.append("/GA/main/");
            } else {
                meetingUrl.append("/GP/main/");
            }
            return meetingUrl.append(pUrl.getParam("s_id")).toString();
        } catch(Exception e) {
            return "";
        }
    }

    private void bindConferenceInfo(JSONObject json) {
        if(meeting == null) {
            return;
        }

        try {
            // The conference fields are stored in reused CatalogEntry slots: host code in summary,
            // number in errorText, alternate number in infoText and instructions in detail.
            // refreshView reads them back from those same slots.
            if(json.has("confExt")) {
                JSONObject confExt = json.getJSONObject("confExt");
                meeting.setSummary(confExt.getString("confCallHostCode"));
                meeting.setErrorText(confExt.getString("confCallNum"));
                meeting.setInfoText(confExt.getString("confCallAltNum"));
                meeting.setDetail(confExt.getString("confCallInstructions"));
            }

            if(json.has("event")) {
                JSONObject event = json.getJSONObject("event");
                // This flag feeds isActive, which refreshView uses to hide the third-party text
                // and to choose the time-zone label.
                meeting.setActive(event.getBoolean("uninvitedAttendEnabled"));
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private String formatDuration(long t0, long t1) {
        Date d0 = new Date(t0);
        Date d1 = new Date(t1);
        // Example: a span of 90061 seconds gives min 1501 and sec 1, then hrs 25 and min 1, then
        // day 1 and hrs 1. That is shown as the day string plus 1 hour 1 minute; seconds are never
        // shown.
        long sec = (d1.getTime() - d0.getTime()) / 1000;
        long min = sec / 60;
        sec = sec >= 60 ? sec % 60 : sec;
        long hrs = min / 60;
        min = min >= 60 ? min % 60 : min;
        long day = hrs / 24;
        hrs = hrs >= 24 ? hrs % 24 : hrs;

        StringBuffer sb = new StringBuffer();
        // The day part appears only for spans of at least 24 hours.
        if (day > 0) {
            sb.append(String.format(AppContext.getContext().getString(R.string.meet_duration_day), day));
        }
        sb.append(String.format(AppContext.getContext().getString(R.string.meet_duration), hrs, min));
        return sb.toString();
    }

    private void joinMeeting(boolean joinFlag) {
        if(AppshellConfiguration.getInstance().isMeetingAppInstalled()) {
            // With the app installed and a link known, the link opens directly. Otherwise it is
            // fetched as type 0, and onLinkFetched calls back here with true only if joinFlag was
            // set.
            if(attendeeLink != null && attendeeLink.isEmpty() == false) {
                showProgress(AppContext.getContext().getString(R.string.launching_meeting));
                AppshellConfiguration.getInstance().openMeetingUrl(attendeeLink);
                hideProgressDialogOnUi();
            } else {
                // A silent prefetch from refreshView passes false, so no progress or errors are
                // shown for it.
                if(joinFlag) {
                    showProgress(AppContext.getContext().getString(R.string.launching_meeting));
                }
                fetchLink(meeting.getCode(), joinFlag, 0);
            }
        } else if(joinFlag) {
            if(getActivity() instanceof BaseActivity) {
                ((BaseActivity)getActivity()).showAppUpdateDialog(AppContext.getContext().getString(R.string.msg_install_application_to_launch_meeting),
                        "com.garrinix.sabameeting");
            } else {
                showMessage(AppContext.getContext().getString(R.string.msg_install_application_to_launch_meeting));
            }
        }
    }

    private void fetchLink(String refid, boolean joinFlag, int type) {
        // The fragment itself is the lifecycle owner, and every call adds another observer for
        // that request.
        this.presenter.loadUrl(refid).observe(this, value -> onLinkFetched(type, joinFlag, value));
    }

    private boolean isAccessGated() {
        // When this is true, onLinkFetched and refreshView skip resolveLinks, and refreshView
        // hides the host and guest link rows and their note labels.
        return meeting.isExpanded() && meeting.getTotalPages() == Integer.parseInt("1");
    }

    private void onLinkFetched(int type, boolean joinFlag, Resource2 resource) {
        if(resource.getState() == Status.SUCCESS) {
            // Type 0 results are also used to derive the host and guest links unless access is
            // gated.
            if(type == 1) {//host meeting
                hostLink = (String) resource.getValue();
            } else if(type == 2) {
                guestLink = (String) resource.getValue();
            } else {
                attendeeLink = (String) resource.getValue();
                if(!isAccessGated()) {
                    this.resolveLinks(attendeeLink);
                }
            }
            // Only user-initiated fetches go on to joining or opening a link; type 0 re-enters
            // joinMeeting, which now finds attendeeLink set.
            if(joinFlag) {
                if(type == 0) {
                    this.joinMeeting(true);
                } else {
                    openLink(type == 1 ? hostLink : guestLink);
                }
            }
        } else if(resource.getState() == Status.ERROR) {
            if(joinFlag) {
                this.hideProgressDialogOnUi();
                showMessage(resource.getInfo());
            }
        }
    }

    private void onMeetingInfoMessage(Message msg) {
        JSONObject json = (JSONObject)msg.obj;
        if(json != null) {
            bindConferenceInfo(json);
            // Passing false skips the tablet snackbar; the refresh also rebuilds the host and
            // guest links from the updated entry.
            this.refreshView(false);
        }
    }

    private void openMeetingsList(View view) {
        // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the "MEETINGS_FRAGMENT" entry is
        // popped together with everything above it.
        this.getBaseActivity().getSupportFragmentManager().popBackStack("MEETINGS_FRAGMENT", 1);
    }

    private void onHostClick(View v) {
        openHostLink();
    }

    private static void toggleView(ToggleButton clickedView, boolean useClickedScrollView, ScrollView clickedScrollView, ScrollView passiveScrollView, LinearLayout listView, ToggleButton passiveToggle, View v) {
        // When the tap checked the toggle, one of the two scroll views is shown, chosen by
        // useClickedScrollView, the list is hidden and the other toggle is cleared. Tapping an
        // already-selected toggle just re-checks it, so one toggle stays selected.
        if(clickedView.isChecked()) {
            if(useClickedScrollView) {
                clickedScrollView.setVisibility(View.VISIBLE);
            } else {
                passiveScrollView.setVisibility(View.VISIBLE);
            }
            listView.setVisibility(View.GONE);
            passiveToggle.setChecked(false);
        } else {
            clickedView.setChecked(true);
            passiveToggle.setChecked(false);
        }
    }

    private void onActionClick(View v) {
        // Tags are set in refreshView: "JOIN" joins the meeting, and "ACCESS" opens class detail
        // for the meeting's label, which also needs an attached activity.
        if(v.getTag()!=null && v.getTag().equals("JOIN")) {
            joinMeeting(true);
        }else if(v.getTag()!=null && v.getTag().equals("ACCESS") && getBaseActivity()!=null) {
            ClassDetailFragment classDetailFragment = ClassDetailFragment.Companion.newInstance(meeting.getLabel(), false, null, false, false);
            FragmentUtils.replaceFragmentWithDefaultBackStack(getBaseActivity().getSupportFragmentManager(), classDetailFragment);
        }
    }

    private void onJoinClick(View v) {
        joinMeeting(true);
    }

    private void onJoinAltClick(View v) {
        joinMeeting(true);
    }

    private void openLink(String url) {
        // The progress dialog is hidden even when there is no URL to open.
        this.hideProgressDialogOnUi();
        if(url == null) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fixLinkScheme(url)));
        getBaseActivity().startActivity(intent);
    }

    private String fixLinkScheme(String url) {
        return url.contains("centra") ? url.replace("centra", "https") : url;
    }

    /**
     * Creates instance of MeetingFragment class
     * @param bean contains related data
     * @return instance of the class
     */
    public static MeetingFragment newInstance(CatalogEntry bean) {
        Bundle bd = new Bundle();
        // The entry travels as its toString() text, which onCreate parses back with the
        // CatalogEntry Moshi adapter, so toString must emit JSON that adapter accepts.
        bd.putString("meetingBean", bean.toString());
        MeetingFragment meetingFragment = new MeetingFragment();
        meetingFragment.setArguments(bd);
        return meetingFragment;
    }

    private void openHostLink() {
        if(hostLink != null) {
            openLink(hostLink);
        } else {
            // The reference is used unless it is null or the literal "null", in which case the
            // code is fetched instead; a successful fetch opens the link at once.
            String refId = meeting.getReference()!=null && !meeting.getReference().equals("null")?meeting.getReference():meeting.getCode();
            fetchLink(refId, true, 1);
        }
    }

    private void openGuestLink() {
        if(guestLink != null) {
            openLink(guestLink);
        } else {
            // Same rule as openHostLink, but using the title field and fetch type 2 for guests.
            String refId = meeting.getTitle()!=null && !meeting.getTitle().equals("null")?meeting.getTitle():meeting.getCode();
            fetchLink(refId, true, 2);
        }
    }

    private void refreshView(boolean init) {
        // The snackbar appears only on tablets during the first refresh from onActivityCreated.
        if(AppshellConfiguration.getInstance().isTablet() && init) {
            showSnackbarMessage(meeting.getSku(), true);
        }

        // Clears the derived links so that resolveLinks and onLinkFetched rebuild them from the
        // current entry.
        hostLink = guestLink = null;
        String link = meeting.getCode();
        if(link != null) {
            // A code accepted by the TextExtensionsKt check is resolved asynchronously through a
            // silent joinMeeting; any other code is itself the attendee link.
            if(TextExtensionsKt.isSabaApi(link)) {
                attendeeLink = null;
                joinMeeting(false);
            } else {
                attendeeLink = link;
                if(!isAccessGated()) {
                    resolveLinks(attendeeLink);
                }
            }
        }
        TextView label = (TextView)rootView.findViewById(R.id.text_sku);
        label.setText(meeting.getSku());

        LocalizedDate schedule = meeting.getSchedule();
        LocalizedDate schedule_end = meeting.getPeriod();
        boolean joinEnabled = meeting.isEnabled();
        ScrollView descriptionView = rootView.findViewById(R.id.scroll_view);
        ScrollView attendeeList = rootView.findViewById(R.id.list_view);
        LinearLayout toggleLayout = rootView.findViewById(R.id.toggle_bottom_container);
        LinearLayout bottomLayout = rootView.findViewById(R.id.bottom_container);
        // joinEnabled chooses between the description panel with its toggles and bottom bar, or
        // the attendee scroll view alone.
        if(joinEnabled) {
            descriptionView.setVisibility(View.VISIBLE);
            attendeeList.setVisibility(View.GONE);
            toggleLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            descriptionView.setVisibility(View.GONE);
            attendeeList.setVisibility(View.VISIBLE);
            toggleLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        }

        LinearLayout list = (LinearLayout)rootView.findViewById(R.id.list_container);
        ToggleButton description_btn = (ToggleButton)rootView.findViewById(R.id.description_btn);
        ToggleButton attendee_btn = (ToggleButton)rootView.findViewById(R.id.attendee_btn);
        // Each refresh resets the toggles to the description tab and hides the attendee list.
        description_btn.setChecked(true);
        attendee_btn.setChecked(false);
        list.setVisibility(View.GONE);

        label = (TextView)rootView.findViewById(R.id.text_date);
        label.setText(schedule.getDateInUserTimeZone());

        label = (TextView)rootView.findViewById(R.id.text_start_time);
        label.setText(schedule.getTimeInUserTimeZone());

        label = (TextView)rootView.findViewById(R.id.text_host_name);
        label.setText(meeting.getOwner());

        label = (TextView)rootView.findViewById(R.id.text_host_notes_static3);
        String tempText = meeting.getErrorText();
        // Missing values arrive as null or as the literal "null", and the same rule repeats for
        // each of the four note fields, showing both as empty text.
        if(tempText == null || tempText.equals("null")){
            tempText = "";
        }
        label.setText(tempText);

        label = (TextView)rootView.findViewById(R.id.text_alt_host_notes_static3);
        tempText = meeting.getInfoText();
        if(tempText == null || tempText.equals("null")){
            tempText = "";
        }
        label.setText(tempText);

        label = (TextView)rootView.findViewById(R.id.text_host_notes);
        tempText = meeting.getSummary();
        if(tempText == null || tempText.equals("null")){
            tempText = "";
        }
        label.setText(tempText);

        label = (TextView)rootView.findViewById(R.id.text_host_description);
        tempText = meeting.getDetail();
        if(tempText == null || tempText.equals("null")){
            tempText = "";
        }
        label.setText(tempText);

        label = (TextView)rootView.findViewById(R.id.text_third_party);
        label.setVisibility(meeting.isActive()?View.GONE:View.VISIBLE);

        label = (TextView)rootView.findViewById(R.id.text_timezone);
        label.setText(getString(R.string.user_local_time));
        // Active entries use the preferred-time label instead of the local-time one.
        if (meeting.isActive()){
            label.setText(this.getString(R.string.user_preferred_time));
        }

        label = (TextView)rootView.findViewById(R.id.text_duration);
        // Both dates are passed to formatDuration as milliseconds since the epoch, measured from
        // the schedule to the period.
        label.setText(formatDuration(schedule.getDate(), schedule_end.getDate()));

        // From here on, the names hostLink and guestLink refer to these TextViews, shadowing the
        // fields of the same names.
        TextView hostLink = (TextView)rootView.findViewById(R.id.text_host_link);
        hostLink.setOnClickListener(v -> onHostClick(v));

        TextView guestLink = (TextView)rootView.findViewById(R.id.text_guest_link);

        guestLink.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openGuestLink();
            }
        });

        final int hours = meeting.getHours();
        label = (TextView)rootView.findViewById(R.id.text_status);

        // The status line shows the deleted message only when getHours() returns 6, and is blank
        // otherwise.
        if(hours != 6) {
            label.setText("");
        } else {
            label.setText(getString(R.string.meeting_deleted));
        }

        label = (TextView)rootView.findViewById(R.id.text_description);
        label.setText(meeting.getDescription());

        label = (TextView)rootView.findViewById(R.id.text_end_time);
        label.setText(meeting.getEndDate());

        attendee_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new ContactCardAdapter over meeting.getItems() is built on each selection, and
                // tapping the selected button re-checks it instead of clearing both.
                if (attendee_btn.isChecked()) {
                    descriptionView.setVisibility(View.GONE);
                    attendeeList.setVisibility(View.GONE);
                    list.setVisibility(View.VISIBLE);

                    description_btn.setChecked(false);
                    ListView listView = (ListView) rootView.findViewById(R.id.message_list);
                    ContactCardAdapter adapter = new ContactCardAdapter(getContext(), R.layout.include_list_cell_contact_card, meeting.getItems(), true, false);
                    listView.setAdapter(adapter);
                } else {
                    description_btn.setChecked(false);
                    attendee_btn.setChecked(true);
                }
            }
        });
        // joinEnabled picks which scroll view toggleView restores for the description tab.
        description_btn.setOnClickListener(v -> toggleView(description_btn, joinEnabled, descriptionView, attendeeList, list, attendee_btn, v));
        Button linkToClassDetail = rootView.findViewById(R.id.button_action);
        ThemeUtil.applyAccentTextStyle(linkToClassDetail);
        Button joinMeetingBtn = rootView.findViewById(R.id.button_join);
        ThemeUtil.applyAccentTextStyle(joinMeetingBtn);
        Button joinConference = rootView.findViewById(R.id.button_join_alt);
        ThemeUtil.applyAccentTextStyle(joinConference);
        final int totalPages = meeting.getTotalPages();
        // getTotalPages() selects the buttons: 4 shows the join button, 2 the alternate join and 1
        // the action button. Any other value, or a disabled join, hides all three.
        if(totalPages == Integer.parseInt("4") && joinEnabled) {
            linkToClassDetail.setVisibility(View.GONE);
            joinConference.setVisibility(View.GONE);
            joinMeetingBtn.setVisibility(View.VISIBLE);
        } else if(totalPages == Integer.parseInt("2") && joinEnabled) {
            linkToClassDetail.setVisibility(View.GONE);
            joinConference.setVisibility(View.VISIBLE);
            joinMeetingBtn.setVisibility(View.GONE);
        }else if (totalPages == Integer.parseInt("1") && joinEnabled){
            // For value 1, an expanded entry makes the action button open class detail with
            // "ACCESS"; otherwise it joins with "JOIN".
            if (meeting.isExpanded()) {
                linkToClassDetail.setTag("ACCESS");
                linkToClassDetail.setText(AppContext.getContext().getText( R.string.class_detail_access));
            } else {
                linkToClassDetail.setTag("JOIN");
                linkToClassDetail.setText(AppContext.getContext().getText( R.string.scheduler_context_menu_join));
            }
            linkToClassDetail.setVisibility(View.VISIBLE);
            joinMeetingBtn.setVisibility(View.GONE);
            joinConference.setVisibility(View.GONE);
        }else{
            linkToClassDetail.setVisibility(View.GONE);
            joinMeetingBtn.setVisibility(View.GONE);
            joinConference.setVisibility(View.GONE);
        }
//hide links when access is gated
        if(isAccessGated()){
            hostLink.setVisibility(View.GONE);
            guestLink.setVisibility(View.GONE);
            rootView.findViewById(R.id.hostLabel).setVisibility(View.GONE);
            rootView.findViewById(R.id.guestLabel).setVisibility(View.GONE);
            rootView.findViewById(R.id.label_host_notes).setVisibility(View.GONE);
            rootView.findViewById(R.id.label_alt_notes).setVisibility(View.GONE);
        }else{
            hostLink.setVisibility(View.VISIBLE);
            guestLink.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.hostLabel).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.guestLabel).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.label_host_notes).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.label_alt_notes).setVisibility(View.VISIBLE);
        }

        // Listeners are reattached on every refresh, replacing the earlier ones.
        linkToClassDetail.setOnClickListener(this::onActionClick);
        joinMeetingBtn.setOnClickListener(this::onJoinClick);
        joinConference.setOnClickListener(this::onJoinAltClick);
    }


    private void resolveLinks(String baseUrl) {
        // Host link: with no reference, a GA URL is built from baseUrl. A reference accepted by
        // the TextExtensionsKt check is fetched as type 1 without joining, and any other reference
        // is used as is. The guest link follows the same rule with the title and type 2.
        if(meeting.getReference() == null || meeting.getReference().equals("null")) {
            hostLink = buildMeetingUrl(baseUrl, true);
        } else if(TextExtensionsKt.isSabaApi(meeting.getReference())) {
            fetchLink(meeting.getReference(), false, 1);
        } else {
            hostLink = meeting.getReference();
        }

        if(meeting.getTitle() == null || meeting.getTitle().equals("null")) {
            guestLink = buildMeetingUrl(baseUrl, false);
        } else if(TextExtensionsKt.isSabaApi(meeting.getTitle())) {
            fetchLink(meeting.getTitle(), false, 2);
        } else {
            guestLink = meeting.getTitle();
        }

        // Only links known at this point are written to the TextViews, and the views show the
        // scheme-fixed text while the fields keep the raw value.
        if(rootView != null) {
            if(guestLink != null) {
                TextView guestLinkView = (TextView)rootView.findViewById(R.id.text_guest_link);
                guestLinkView.setText(fixLinkScheme(guestLink));
            }

            if(hostLink != null) {
                TextView hostLinkView = (TextView)rootView.findViewById(R.id.text_host_link);
                hostLinkView.setText(fixLinkScheme(hostLink));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView is the view returned by onCreateView, so these lookups resolve against the same
        // view as the view parameter.
        ToggleButton description_btn = (ToggleButton)rootView.findViewById(R.id.description_btn);
        ToggleButton attendee_btn = (ToggleButton)rootView.findViewById(R.id.attendee_btn);
        ThemeUtil.applyToggleBackground(description_btn);
        ThemeUtil.applyToggleBackground(attendee_btn);
        ((TextView)rootView.findViewById(R.id.text_host_link)).setTextColor(ThemeUtil.actionableColor);
        ((TextView)rootView.findViewById(R.id.text_guest_link)).setTextColor(ThemeUtil.actionableColor);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Messages the base class handles stop here, and without an activity the message is left
        // unhandled.
        if(super.handleMessage(msg)) {
            return true;
        } else if(getBaseActivity() == null) {
            return false;
        }

        // Every other message is claimed and handled on the UI thread, and its obj must be a
        // JSONObject or null.
        getBaseActivity().runOnUiThread(() -> onMeetingInfoMessage(msg));
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // refreshView needs both the entry and rootView, and passing true enables the tablet
        // snackbar.
        if (meeting != null) {
            this.refreshView(true);
        }
        if (meeting != null && meeting.getName() != null) {
            // The request is only constructed, with no reference kept, and it is issued only when
            // the entry has a name.
            new MeetingEventRequest(new JsonObjectParser(this), meeting.getName());
        }
        this.rootView.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openMeetingsList(v);
            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (getArguments()!= null) {
                // nullSafe turns a JSON null into a null entry, and a null or unparsable argument
                // triggers onBackPressed when an activity is attached.
                this.meeting = (CatalogEntry) JsonParser.getMoshi().adapter(CatalogEntry.class).nullSafe().fromJson(getArguments().getString("meetingBean"));
            }
            if(meeting == null && getBaseActivity()!=null){
                getBaseActivity().onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if(getBaseActivity()!=null)
                getBaseActivity().onBackPressed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating only once keeps the same view and its listeners across onCreateView calls, and
        // attaching it is left to the fragment manager.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.activity_meeting, container, false);
        }
        return rootView;
    }
}
