/*
 * Displays one requisition candidate, rebuilt from a JSON argument, and lets the user browse
 * comment, resume, cover letter, interview and assessment tabs, rate the candidate and change the
 * candidate's status. Click handlers start requests whose handlers receive this fragment as a
 * callback. Replies come back through handleMessage, which dismisses the progress dialog and
 * dispatches on Message.arg1 in processMessage on the UI thread. A status change goes through a
 * popup list and, for most statuses, a confirmation dialog. A rejection first fetches reject
 * reasons, then needs an e-signature form whose submitAudit callback sends the rejection. Finished
 * status updates and e-signature errors reload the candidate list and the requisitions.
 */
package com.garrinix.screens.recruit.candidate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;

import app.activitystream.ui.PostAdapter2;
import app.api.ActivityMessageRequest;
import app.api.InterviewRequest;
import app.api.MarkRejectReasonsRequest;
import app.api.MarkRejectedRequest;
import app.api.PersonRequisitionsRequest;
import app.api.RequisitionCandidatesRequest;
import app.api.RequisitionRateRequest;
import app.base.BaseFragment;
import app.centra.CentraEventsAdapter;
import app.constants.SabaMobileRequest;
import app.deeplink.ScrollChangeListener;
import app.handler.RemainingTimeFormatter;
import app.json2.JsonParser;
import app.requisition.RequisitionFragment;
import app.requisition.ui.RequisitionAdapter;
import app.response.CommentHandler;
import app.response.ErrorResponseHandler;
import app.response.InterviewSearchParser;
import app.response.MarkRejectReasonsHandler;
import app.response.SearchResultsParser;
import app.tracking.ScreenContract;
import app.model2.AssessmentGroup;
import app.model2.CandidateStatus;
import app.model2.CourseOffering2;
import app.model2.ListItem;
import app.model2.ListingSection;
import app.model2.PagedResult2;
import app.model2.RequisitionRecord;
import repo.UrlRepository;

import com.garrinix.common.service.BaseActivity;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.garrinix.spc.command.AllRequisitionCommand;
import com.garrinix.spc.page.renderer.SPCScrollView;
import com.garrinix.util.ThemeUtil;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.ESignatureUtil;
import com.garrinix.util.EnrollmentUtils;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;
import com.garrinix.util.ResumableDownloadTask;
import com.garrinix.util.WebViewConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows a requisition candidate with tabs for comments, resume, cover letter, interviews and assessments,
 * and lets the user rate the candidate and change the candidate's status.
 */
public class CandidateDetailFragment extends BaseFragment implements ScrollChangeListener, ESignatureUtil.AuditCallback, ScreenContract {

    /**
     * Maps each status id to a REST path template whose %s is filled by String.format with the
     * candidate's secondary contact identifier. For example, REQUISITION_CANDIDATE_HIRED with
     * identifier "c7" becomes /Saba/api/recruiting/requisition-candidate/c7/status/HIRED. An id
     * that is not a key makes get return null, and String.format then throws.
     */
    static final public class RequisitionStatusUrls {
        static final Map<String, String> urls = new HashMap<>();
        static {
            urls.put("REQUISITION_CANDIDATE_NEED_REVIEW", "/Saba/api/recruiting/requisition-candidate/%s/sub-status?subStatus=NEED-REVIEW");
            urls.put("REQUISITION_CANDIDATE_MARK_REVIEWED", "/Saba/api/recruiting/requisition-candidate/%s/sub-status");
            urls.put("REQUISITION_CANDIDATE_INTERESTED_MEDIUM", "/Saba/api/recruiting/requisition-candidate/%s/status/INTERESTED-MEDIUM");
            urls.put("REQUISITION_CANDIDATE_INTERESTED_HIGH", "/Saba/api/recruiting/requisition-candidate/%s/status/INTERESTED-HIGH");
            urls.put("REQUISITION_CANDIDATE_INTERESTED_LOW", "/Saba/api/recruiting/requisition-candidate/%s/status/INTERESTED-LOW");
            urls.put("REQUISITION_CANDIDATE_INTERVIEW_COMPLETED", "/Saba/api/recruiting/requisition-candidate/%s/status/INTERVIEW-COMPLETED");
            urls.put("REQUISITION_CANDIDATE_REJECTED", "/Saba/api/recruiting/requisition-candidate/%s/status/REJECTED");
            urls.put("REQUISITION_CANDIDATE_INTERVIEWING", "/Saba/api/recruiting/requisition-candidate/%s/status/INTERVIEWING");
            urls.put("REQUISITION_CANDIDATE_HIRED", "/Saba/api/recruiting/requisition-candidate/%s/status/HIRED");
        }
    }

    /**
     * Sends one status change as a POST. Callers only construct it and call nothing else on it.
     * When it finishes, the progress dialog shown by handleStatusAction is closed, and on success
     * the candidate is reloaded.
     */
    public class StatusUpdateTask extends SabaMobileRequest {

        StatusUpdateTask(String url) {
            // The CallbackHandler wraps this fragment as the Handler.Callback, and its render
            // override calls reloadCandidate.
            super(url, "POST", false, new CallbackHandler(CandidateDetailFragment.this), false);
        }

        /**
         * When handler is the CallbackHandler given in the constructor, render ignores the null
         * argument and reloads the candidate so the new status shows.
         */
        @Override
        protected void onResponse(String response, RemainingTimeFormatter handler) {
            ((BaseActivity) CandidateDetailFragment.this.getActivity()).dismissProgress();
            handler.render(null);
        }

        private void showFailureMessage() {
            CandidateDetailFragment.this.showToastOnUi(AppContext.getResources().getString(R.string.message_failed_update_error), false);
        }

        /**
         * On failure only a toast is shown, on the UI thread, and nothing is reloaded.
         */
        @Override
        protected void logError(String request) {
            ((BaseActivity) CandidateDetailFragment.this.getActivity()).dismissProgress();
            CandidateDetailFragment.this.getActivity().runOnUiThread( this::showFailureMessage );
        }

    }

    /**
     * Constant names travel as strings: callers put toString() into Message.obj with arg1 5, and
     * processMessage turns them back with valueOf. A string that matches no constant throws, and
     * processMessage catches that.
     */
    private enum showingTab {
        TAB_RESUME,
        TAB_COMMENTS,
        TAB_COVERLETTER,
        TAB_INTERVIEWS,
        TAB_ASSESSMENTS,
    }

    /**
     * The adapter that lists the status actions offered for the candidate.
     */
    private class CandidateListAdapter extends BaseAdapter {
        /**
         * May be null, in which case the adapter reports no rows.
         */
        List<CandidateStatus> items;

        CandidateListAdapter(List<CandidateStatus> items) {
            this.items = items;
        }

        @Override
        public CandidateStatus getItem(int position) {
            return items == null ? null : items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so rows are told apart by position only.
            return 0;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycles convertView and keeps its child views in a ViewHolder tag, so findViewById
            // runs only when a row is first inflated.
            ViewHolder holder;
            View view;

            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.item_candidate_status, null);
                holder = new ViewHolder();
                holder.container = (LinearLayout) view.findViewById(R.id.candidate_status_item_container);
                holder.label = (TextView) holder.container.findViewById(R.id.candidate_status_item_label);
                view.setTag(holder);
            }
            else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            // The label is the mapped message for the status id, or the raw id when the map value
            // is missing or null.
            final CandidateStatus cs = getItem(position);
            final String v = cs.getCandidateId();
            final String message = CandidateStatus.STATUS_MESSAGES.get(v);
            holder.label.setText(message != null ? message : v);
            // The listener is set on every bind, so a recycled row acts on the status it currently
            // shows.
            view.setOnClickListener((View clicked) -> onItemClick(cs, clicked));

            return view;
        }

        private class ViewHolder {
            LinearLayout container;
            TextView label;
        }

        /**
         * A status with no confirmation message is applied at once. Otherwise the popup closes and
         * a yes/no dialog carrying that message decides, which for REQUISITION_CANDIDATE_REJECTED
         * also asks for a reason.
         */
        private void onItemClick(CandidateStatus cs, View view) {
            final String statusId = cs.getCandidateId();
            final String statusMessage = CandidateStatus.getStatusMessage(statusId);

            if (statusMessage == null) {
                handleStatusAction(statusId);
            }
            else {
                statusPopup.dismiss();

                showRejectDialog(statusMessage, statusId);
            }
        }

    }

    /**
     * Stays null when the saved argument fails to parse; onActivityCreated then hides the whole screen.
     */
    private CourseOffering2 candidate;

    /**
     * Passed unchanged as the second argument of each RequisitionCandidatesRequest.
     */
    private String tag;
    /**
     * Both start from the initial ratings shown on the bars and then follow the rating bar
     * listeners, and submitRating sends them as they are.
     */
    private int rank;
    private int duration;
    /**
     * Used by reloadCandidate to refetch the person's requisitions.
     */
    private String employeeId;

    /**
     * Inflated once and handed back on later onCreateView calls, so the views keep their state and
     * listeners.
     */
    private View rootView;
    UrlRepository urlRepository;

    /**
     * Built lazily on the first showStatusPopup and reused afterwards. It stays null if
     * createStatusPopup fails.
     */
    private PopupWindow statusPopup;
    /**
     * Set by openEsignature. A pending e-signature submission is resumed through it when the
     * saml_signoff_basic preference is "true".
     */
    private ESignatureUtil eSignatureUtil;
    /**
     * Null until the reasons reply arrives as arg1 -1. List 0 holds the labels shown in the
     * spinner and list 1 the values sent to the server, matched by spinner position: picking
     * position 2 sends rejectReasons.get(1).get(2). Position 0 counts as no reason chosen.
     */
    private ArrayList<ArrayList<String>> rejectReasons = null;
    /**
     * Holds the spinner from the latest rejection dialog. It is read again in
     * proceedWithRejectCandidate after the e-signature form, once that dialog is gone.
     */
    private Spinner reasonSpinner;
    /**
     * A copy of the last comment stream received. It is cleared when the screen is set up and on
     * each new stream.
     */
    private List<ListItem> listItems = new ArrayList<>();



    /**
     * Static factory method for use by the calling activity to instantiate a new fragment for the given candidate.
     */
    public static CandidateDetailFragment newInstance(String employeeId, CourseOffering2 candidate, String tag) {
        Bundle bundle = new Bundle();

        // Despite its key, this entry is a string produced from the candidate object, and onCreate
        // turns it back into a CourseOffering2.
        bundle.putString("CANDIDATE_ID", JsonParser.getMoshi().adapter(CourseOffering2.class).toJson(candidate));
        // The employee id and tag are stored as given, and onCreate reads them back without
        // checks.
        bundle.putString("EMPLOYEE_ID", employeeId);
        bundle.putString("TAG", tag);

        CandidateDetailFragment fragment = new CandidateDetailFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments come from newInstance; a fragment created any other way has no CANDIDATE_ID,
        // and the parse below fails.
        AppshellConfiguration configObj = AppshellConfiguration.getInstance();
        // On tablets the screen adds menu entries; onCreateOptionsMenu inflates the status action only there.
        if(configObj.isTablet())  setHasOptionsMenu(true);

        try {
            // With nullSafe, a JSON null gives a null candidate. A parse exception is printed and
            // also leaves candidate null, which onActivityCreated treats as "hide the screen".
            candidate = (CourseOffering2) JsonParser.getMoshi().adapter(CourseOffering2.class).nullSafe().fromJson(getArguments().getString("CANDIDATE_ID"));
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        tag = getArguments().getString("TAG");
        employeeId=getArguments().getString("EMPLOYEE_ID");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only on the first call and reuses the same view afterwards.
        rootView = rootView == null ? inflater.inflate(R.layout.fragment_candidate_detail, container, false) : rootView;

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // Without a candidate no view is wired up and no request is sent.
        if (candidate == null) {
            rootView.setVisibility(View.GONE);
            return;
        }
        // Tablets show the primary contact's getStreamUrl value as a snackbar and leave the status
        // button alone, because the options menu item opens the popup there. Phones wire the
        // status button and put the same value into candidate_title.
        if(AppshellConfiguration.getInstance().isTablet())
        {
            showSnackbarMessage(candidate.getPrimaryContact().getStreamUrl(), true);

        }else {
            rootView.findViewById(R.id.statusBtn).setOnClickListener(this::onStatusButtonClicked);


            if (candidate != null && candidate.getPrimaryContact() != null && candidate.getPrimaryContact().getStreamUrl() != null) {
                TextView title = (TextView) rootView.findViewById(R.id.candidate_title);
                title.setText(candidate.getPrimaryContact().getStreamUrl());
            }
        }

        // Boolean.valueOf is true only for "true" in any letter case; null or any other text is
        // false. The flag is reset first so the pending submission resumes only once. With an
        // ESignatureUtil present the rest of the setup is skipped; without one the flag is just
        // cleared.
        final SecurePrefs p = SecurePrefs.getInstance();
        if(Boolean.valueOf(p.getString("saml_signoff_basic"))){
            p.putString("saml_signoff_basic", "false");
            if(eSignatureUtil!=null) {
                eSignatureUtil.submitAuditReason();
                return;
            }
        }
        listItems.clear();

        // Changes widths only on tablets.
        setTabButtonWidths();

        // The comments tab is shown first; the request at the end of this method fills it.
        selectTab(showingTab.TAB_COMMENTS);

        SPCScrollView scrollView = (SPCScrollView) rootView.findViewById(R.id.candidate_scrollView);
        scrollView.setScrollViewListener(this);
        scrollView.setSmoothScrollingEnabled(true);

        // Each of the five tab buttons gets the same checked-state tint for its icon and text, and
        // its own click handler.
        final ToggleButton commentstoggleButton = (ToggleButton) rootView.findViewById(R.id.commentToggleButton);
        commentstoggleButton.setCompoundDrawableTintList(ThemeUtil.checkedTint);
        commentstoggleButton.setTextColor(ThemeUtil.checkedTint);
        commentstoggleButton.setOnClickListener(this::onCommentsClicked);

        final ToggleButton resumetoggleButton = (ToggleButton) rootView.findViewById(R.id.resumeToggleButton);
        resumetoggleButton.setCompoundDrawableTintList(ThemeUtil.checkedTint);
        resumetoggleButton.setTextColor(ThemeUtil.checkedTint);
        resumetoggleButton.setOnClickListener(this::onResumeClicked);

        final ToggleButton assessmenttoggleButton = (ToggleButton) rootView.findViewById(R.id.assessmentToggleButton);
        assessmenttoggleButton.setCompoundDrawableTintList(ThemeUtil.checkedTint);
        assessmenttoggleButton.setTextColor(ThemeUtil.checkedTint);
        assessmenttoggleButton.setOnClickListener(this::onAssessmentsClicked);

        final ToggleButton interviewsToggleButton = (ToggleButton) rootView.findViewById(R.id.interviewToggleButton);
        interviewsToggleButton.setCompoundDrawableTintList(ThemeUtil.checkedTint);
        interviewsToggleButton.setTextColor(ThemeUtil.checkedTint);
        interviewsToggleButton.setOnClickListener(this::onInterviewsClicked);

        final ToggleButton coverletterToggleButton = (ToggleButton) rootView.findViewById(R.id.coverletterToggleButton);
        coverletterToggleButton.setCompoundDrawableTintList(ThemeUtil.checkedTint);
        coverletterToggleButton.setTextColor(ThemeUtil.checkedTint);
        coverletterToggleButton.setOnClickListener(this::onCoverLetterClicked);

        // The same EditText is read, and then cleared, by submitRating.
        final EditText input = (EditText) rootView.findViewById(R.id.commentEditText);
        ThemeUtil.applyEditTextTint(input, false);

        RatingBar rankBar = rootView.findViewById(R.id.rankingRatingBar);
        rankBar.setProgressTintList(ThemeUtil.primaryTint);
        RatingBar durationBar = rootView.findViewById(R.id.durationRatingBar);
        durationBar.setProgressTintList(ThemeUtil.primaryTint);

        // Ratings are applied before the change listeners are attached, so rank and duration are
        // copied from the bars here.
        rankBar.setRating(candidate.getRank());
        durationBar.setRating(candidate.getDuration());
        rank = (int) rankBar.getRating();
        duration = (int) durationBar.getRating();

        rankBar.setOnRatingBarChangeListener(this::onRankChanged);
        durationBar.setOnRatingBarChangeListener(this::onDurationChanged);

        Button submitBtn = rootView.findViewById(R.id.submitRatingBtn);
        ThemeUtil.applyTextPrimary(submitBtn);
        submitBtn.setOnClickListener((View submitView)->{
            submitRating(input, submitView);
        });


        // Loads the comment stream for the candidate's secondary contact identifier. A list reply
        // reaches processMessage's default branch and is drawn by showListItems.
        new ActivityMessageRequest(candidate.getSecondaryContact().getIdentifier(), new CommentHandler(this, (short) 205));

    }

    /**
     * Required by ScrollChangeListener; scrolling needs no handling here.
     */
    @Override
    public void onScrolled(SPCScrollView scrollView, int x, int y, int oldx, int oldy) {

    }

    /**
     * Only toggles check marks and the visibility of web_container and the interviews layout;
     * loading tab content is the caller's job. web_container is shown only for TAB_RESUME here,
     * and the interviews layout and separator, hidden first, come back only for TAB_INTERVIEWS.
     */
    private void selectTab(showingTab tab) {
        final LinearLayout coverLetterTabLayout = (LinearLayout) rootView.findViewById(R.id.web_container);
        final LinearLayout interviewsTabLayout = rootView.findViewById(R.id.interviewsTabLayout);
        final View interviewsSeperator = rootView.findViewById(R.id.interviewsTabSeperator);

        interviewsTabLayout.setVisibility(View.GONE);
        interviewsSeperator.setVisibility(View.GONE);


        final ToggleButton resumeToggleButton = (ToggleButton) rootView.findViewById(R.id.resumeToggleButton);
        final ToggleButton commentsToggleButton = (ToggleButton) rootView.findViewById(R.id.commentToggleButton);
        final ToggleButton coverLetterToggleButton = (ToggleButton) rootView.findViewById(R.id.coverletterToggleButton);
        final ToggleButton interviewToggleButton = rootView.findViewById(R.id.interviewToggleButton);
        final ToggleButton assessmentsToggleButton = rootView.findViewById(R.id.assessmentToggleButton);

        if (tab == showingTab.TAB_RESUME) {
            coverLetterTabLayout.setVisibility(View.VISIBLE);
            resumeToggleButton.setChecked(true);
            commentsToggleButton.setChecked(false);
            coverLetterToggleButton.setChecked(false);
            interviewToggleButton.setChecked(false);
            assessmentsToggleButton.setChecked(false);
        } else if (tab == showingTab.TAB_COMMENTS) {
            coverLetterTabLayout.setVisibility(View.GONE);
            resumeToggleButton.setChecked(false);
            commentsToggleButton.setChecked(true);
            coverLetterToggleButton.setChecked(false);
            interviewToggleButton.setChecked(false);
            assessmentsToggleButton.setChecked(false);
        } else if (tab == showingTab.TAB_COVERLETTER) {
            coverLetterTabLayout.setVisibility(View.GONE);
            resumeToggleButton.setChecked(false);
            commentsToggleButton.setChecked(false);
            coverLetterToggleButton.setChecked(true);
            interviewToggleButton.setChecked(false);
            assessmentsToggleButton.setChecked(false);
        } else if (tab == showingTab.TAB_INTERVIEWS) {

            interviewsTabLayout.setVisibility(View.VISIBLE);
            interviewsSeperator.setVisibility(View.VISIBLE);
            coverLetterTabLayout.setVisibility(View.GONE);
            resumeToggleButton.setChecked(false);
            commentsToggleButton.setChecked(false);
            coverLetterToggleButton.setChecked(false);
            interviewToggleButton.setChecked(true);
            assessmentsToggleButton.setChecked(false);
        } else if (tab == showingTab.TAB_ASSESSMENTS) {
            coverLetterTabLayout.setVisibility(View.GONE);
            resumeToggleButton.setChecked(false);
            commentsToggleButton.setChecked(false);
            coverLetterToggleButton.setChecked(false);
            interviewToggleButton.setChecked(false);
            assessmentsToggleButton.setChecked(true);
        }
    }

    /**
     * The views are looked up before the device check, but phones return without changes. On
     * tablets each of the five buttons gets a third of the screen width, so a 1200 px screen gives
     * five 400 px buttons, 2000 px in all. One LayoutParams object is shared by all five.
     */
    private void setTabButtonWidths() {
        ToggleButton resumeButton = (ToggleButton) rootView.findViewById(R.id.resumeToggleButton);
        ToggleButton commentButton = (ToggleButton) rootView.findViewById(R.id.commentToggleButton);
        ToggleButton coverLetterButton = (ToggleButton) rootView.findViewById(R.id.coverletterToggleButton);
        ToggleButton interviewButton = (ToggleButton) rootView.findViewById(R.id.interviewToggleButton);
        ToggleButton assessmentsButton = (ToggleButton) rootView.findViewById(R.id.assessmentToggleButton);

        AppshellConfiguration aC = AppshellConfiguration.getInstance();
        if(!aC.isTablet())
            return;
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int ts = metrics.widthPixels / 3;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( ts, ViewGroup.LayoutParams.MATCH_PARENT);
        resumeButton.setLayoutParams(params);
        commentButton.setLayoutParams(params);
        coverLetterButton.setLayoutParams(params);
        interviewButton.setLayoutParams(params);
        assessmentsButton.setLayoutParams(params);
    }

    private void onStatusButtonClicked(View view){
        showStatusPopup(view);
    }

    private void onResumeClicked(View view) {
        // loadResume runs on a new thread, so each of its UI steps is posted with runOnUiThread or
        // goes through handleMessage, which posts its own work.
        Thread thr=new Thread(this::loadResume);
        thr.start();
    }

    private void loadResume(){
        // The three UI steps are posted in order: hide the panels, switch the tab, start the
        // download.
        getActivity().runOnUiThread(() -> hideResumePanels());

        Message message = new Message();
        message.arg1 = 5;
        message.obj = showingTab.TAB_RESUME.toString();

        // Calls handleMessage directly, off the UI thread. Unless the base class claims the
        // message, the tab switch is posted to the UI thread and any progress dialog is dismissed.
        CandidateDetailFragment.this.handleMessage(message);

        getActivity().runOnUiThread(() -> downloadResume());
    }

    private void onCommentsClicked(View view) {
        // This runs on the UI thread, so runOnUiThread runs the panels change at once instead of
        // queueing it.
        getActivity().runOnUiThread(() -> showCommentsPanels());

        Message message = new Message();
        message.arg1 = 5;
        message.obj = showingTab.TAB_COMMENTS.toString();
        CandidateDetailFragment.this.handleMessage(message);

        LinearLayout web=(LinearLayout) rootView.findViewById(R.id.web_container);
        web.setVisibility(View.GONE);

        // Refetches the comment stream each time the tab is opened.
        new ActivityMessageRequest(candidate.getSecondaryContact().getIdentifier(), new CommentHandler(this, (short) 205));
    }

    /**
     * The same two panels are hidden for the resume, interviews, assessments and cover letter
     * tabs; only the comments tab shows them.
     */
    private void hideResumePanels() {
        View panel;
        panel = rootView.findViewById(R.id.components_title_layout);
        panel.setVisibility(View.GONE);
        panel = rootView.findViewById(R.id.candidate_components_container);
        panel.setVisibility(View.GONE);
    }

    private void showCommentsPanels() {
        View panel;
        panel = rootView.findViewById(R.id.components_title_layout);
        panel.setVisibility(View.VISIBLE);
        panel = rootView.findViewById(R.id.candidate_components_container);
        panel.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps whole stars only, so a rating of 2.5 is stored as 2. The same holds for duration.
     */
    private void onRankChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        rank = (int)rating;
    }

    private void onDurationChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        duration = (int)rating;
    }

    /**
     * Sends the rating and comment, then refetches the candidate list and the comment stream. The
     * keyboard is hidden using the tapped button's window token.
     */
    private void submitRating(EditText commentEditText, View view){
        InputMethodManager imManager=(InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imManager.hideSoftInputFromWindow(view.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);

        String comment = commentEditText.getText().toString();
        // An empty comment is still sent; only null is filtered here.
        if(comment!=null){
            commentEditText.setText("");

            ((BaseActivity)getActivity()).showProgress(AppContext.getResources().getString(R.string.message_data_processing));
            new RequisitionRateRequest(candidate.getSecondaryContact().getIdentifier(), rank, duration, comment, null);

            // The local candidate takes the new values at once, without waiting for a reply.
            candidate.setRank(rank);
            candidate.setDuration(duration);

            // A static switch on the parser class: it is set to true here, and reloadCandidate
            // sets it to false before sending the same request.
            SearchResultsParser.enabled = true;
            // Fetches the candidates for the requisition named by the candidate's description,
            // with a find criteria that has no sorting and no condition.
            new RequisitionCandidatesRequest(candidate.getDescription(), tag,
                    "{\"@type\" : \"com.garrinix.rest.find.FindCriteria\" , \"sortCriteria\" : null, \"findCondition\" : null }",
                    new SearchResultsParser(this));

            new ActivityMessageRequest(candidate.getSecondaryContact().getIdentifier(), new CommentHandler(this, (short) 205));
        }
    }

    private void downloadResume() {
        if (candidate == null) {
            return;
        }

        final MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        final String mimeType = mimeTypeMap.getMimeTypeFromExtension("pdf");

        // The file name and URL both come from the primary contact identifier. For applicant "A1"
        // the task gets "ResumeA1" and
        // {server}/Saba/api/recruiting/applicant/application/A1/resume?applicantfile=RESUME, where
        // {server} is the stored "server" preference.
        String applicantId = candidate.getPrimaryContact().getIdentifier();
        String ediUrl = SecurePrefs.getInstance().getString("server") + "/Saba/api/recruiting/applicant/application/" +
                applicantId + "/resume?applicantfile=RESUME";

        new ResumableDownloadTask().execute("Resume" + applicantId, ediUrl);
    }

    private void onAssessmentsClicked(View view) {
        getActivity().runOnUiThread(() -> hideAssessmentsPanels());
        Message message = new Message();
        message.arg1 = 5;
        message.obj = showingTab.TAB_ASSESSMENTS.toString();
        CandidateDetailFragment.this.handleMessage(message);
        showMessage(AppContext.getResources().getString(R.string.message_went_wrong));
    }

    private void onInterviewsClicked(View view) {
        getActivity().runOnUiThread(() -> hideInterviewsPanels());
        Message message = new Message();
        message.arg1 = 5;
        message.obj = showingTab.TAB_INTERVIEWS.toString();
        CandidateDetailFragment.this.handleMessage(message);
        ((BaseActivity)getActivity()).showProgress(AppContext.getResources().getString(R.string.message_data_processing));
        // Interview records come back as a PagedResult2 with arg1 2 and are drawn into
        // interviewsTabLayout. The progress dialog shown just before is dismissed in
        // handleMessage.
        new InterviewRequest(candidate.getPrimaryContact().getIdentifier(), candidate.getDescription(), new InterviewSearchParser(this));
    }

    private void onCoverLetterClicked(View view) {
        getActivity().runOnUiThread(() -> hideCoverLetterPanels());
        Message message = new Message();
        message.arg1 = 5;
        message.obj = showingTab.TAB_COVERLETTER.toString();
        CandidateDetailFragment.this.handleMessage(message);

        downloadCoverLetter();
    }

    /**
     * Same endpoint and naming as downloadResume with COVER_LETTER as the file kind: applicant
     * "A1" gives "CoverLetterA1".
     */
    private void downloadCoverLetter() {
        if (candidate == null) {
            return;
        }

        String applicantId = candidate.getPrimaryContact().getIdentifier();
        String ediUrl = SecurePrefs.getInstance().getString("server") + "/Saba/api/recruiting/applicant/application/" +
                applicantId + "/resume?applicantfile=COVER_LETTER";

        new ResumableDownloadTask().execute("CoverLetter" + applicantId, ediUrl);
    }

    private void showWebContent(String url) {
        if (url.contains("http: //")) url = url.replace("http: //", "http://");
        final LinearLayout cloContainerLayout = (LinearLayout) rootView.findViewById(R.id.web_container);
        final WebView webView = (WebView) rootView.findViewById(R.id.globalpluginWebView);

        WebViewConfig.appendUserAgent(webView);

        cloContainerLayout.setVisibility(View.VISIBLE);
        webView.clearView();
        webView.loadUrl(url);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
    }

    private void hideInterviewsPanels(){
        View panel;
        panel = rootView.findViewById(R.id.components_title_layout);
        panel.setVisibility(View.GONE);
        panel = rootView.findViewById(R.id.candidate_components_container);
        panel.setVisibility(View.GONE);
    }

    private void hideAssessmentsPanels(){
        View panel;
        panel = rootView.findViewById(R.id.components_title_layout);
        panel.setVisibility(View.GONE);
        panel = rootView.findViewById(R.id.candidate_components_container);
        panel.setVisibility(View.GONE);
    }

    private void hideCoverLetterPanels(){
        View panel;
        panel = rootView.findViewById(R.id.components_title_layout);
        panel.setVisibility(View.GONE);
        panel = rootView.findViewById(R.id.candidate_components_container);
        panel.setVisibility(View.GONE);
    }

    /**
     * Works in two passes for a rejection. Without reasons yet it only requests them; the arg1 -1
     * reply stores them and calls this method again. Other statuses, and rejections once reasons
     * are known, build the yes/no dialog straight away.
     */
    private void showRejectDialog(String message, String statusId) {
        if ("REQUISITION_CANDIDATE_REJECTED".equals(statusId) && rejectReasons == null) {
            // We have not yet retrieved the reject reasons from the platform. Ask for them
            // now.
            requestRejectReasons();
        }
        else {
            // Reject reasons have been retrieved. Show up the dialog now.
            final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setTitle(AppContext.getResources().getString(R.string.message_requisition_title));
            builder.setMessage(message);
            // The buttons get null listeners here; onDialogShown replaces them after show, which
            // keeps the dialog open when onStatusConfirmed rejects the input.
            builder.setPositiveButton(android.R.string.yes, null);
            builder.setNegativeButton(android.R.string.no, null);
            final AlertDialog dialog = builder.create();

            if ("REQUISITION_CANDIDATE_REJECTED".equals(statusId)) {
                LayoutInflater inflater = (LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view_layout = inflater.inflate(R.layout.dialog_requisition_candidate_message, null);

                reasonSpinner = (Spinner) view_layout.findViewById(R.id.candidate_status_message_spinner);
                reasonSpinner.setGravity(Gravity.LEFT);

                LinearLayout.LayoutParams params;
                AppshellConfiguration configObj = AppshellConfiguration.getInstance();
                // The spinner takes 70% of the screen width on tablets and 40% on phones, so a
                // 1000 px wide tablet gives 700 px.
                if(configObj.isTablet())
                    params = new LinearLayout.LayoutParams((int) (((BaseActivity) getActivity()).getScreenWidth()*.70), ViewGroup.LayoutParams.WRAP_CONTENT);
                else
                    params = new LinearLayout.LayoutParams((int) (((BaseActivity) getActivity()).getScreenWidth()*.40), ViewGroup.LayoutParams.WRAP_CONTENT);
                reasonSpinner.setLayoutParams(params);


                // Shows the labels from list 0; the values sent are picked from list 1 at the same
                // position.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(requireContext(),
                        android.R.layout.simple_spinner_item, rejectReasons.get(0));

                reasonSpinner.setAdapter(adapter);

                dialog.setView(view_layout);
            }

            dialog.setOnShowListener((DialogInterface c) -> onDialogShown(dialog, statusId, c));

            dialog.show();
            // Styled after show, when the dialog's buttons exist.
            ThemeUtil.styleAlertDialog(dialog);
        }
    }

    /**
     * REQUISITION_CANDIDATE_MESSAGE opens a mailto: link to candidate.getCode(). It does nothing
     * for an empty code and shows a toast when no app can handle the link. Every other id shows
     * progress and posts the mapped status URL. The popup is closed in both cases.
     */
    private void handleStatusAction(String statusId) {
        if (statusId.equalsIgnoreCase("REQUISITION_CANDIDATE_MESSAGE")) {
            String email = candidate.getCode();
            if (!TextUtils.isEmpty(email)) {
                Intent emailIntent = new Intent(Intent.ACTION_VIEW);
                emailIntent.setData(Uri.parse("mailto:" + email));

                if (emailIntent.resolveActivity(getActivity().getPackageManager()) != null) getActivity().startActivity(emailIntent);
                else {
                    showToastOnUi(AppContext.getResources().getString(R.string.message_email_not_configured), false);
                }
            }
        } else {
            ((BaseActivity) getActivity()).showProgress(AppContext.getResources().getString(R.string.message_data_processing));
            // The template's %s takes the secondary contact identifier, the same identifier the
            // comment and rating requests use.
            String url = String.format(RequisitionStatusUrls.urls.get(statusId), candidate.getSecondaryContact().getIdentifier());
            new StatusUpdateTask(url);
        }
        if (statusPopup != null) statusPopup.dismiss();
    }

    /**
     * Reached from the dialog's show listener. The positive button runs onStatusConfirmed, which
     * decides whether to dismiss; the negative button only dismisses.
     */
    private void onDialogShown(AlertDialog dialog, String statusId, DialogInterface c) {
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setOnClickListener((View view) -> onStatusConfirmed(statusId, dialog, view));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new DismissClickListener(dialog));
    }

    private void requestRejectReasons() {
        ((BaseActivity) getActivity()).showProgress(AppContext.getResources().getString(R.string.message_preparing));
        new MarkRejectReasonsRequest(
                new MarkRejectReasonsHandler(this));
    }

    /**
     * Reached only from submitAudit, after the e-signature form. It sends the reason value
     * matching the spinner selection, together with the form's additional data. Replies go to an
     * ErrorResponseHandler built on the same ESignatureUtil.
     */
    private void proceedWithRejectCandidate(HashMap<String, String> additionalData, ESignatureUtil util) {
        LogUtil.logLong("CDR", "proceedWithRejectCandidate");

        final String message = rejectReasons.get(1).get(reasonSpinner.getSelectedItemPosition());
        String url = String.format(RequisitionStatusUrls.urls.get("REQUISITION_CANDIDATE_REJECTED"), candidate.getSecondaryContact().getIdentifier());
        new MarkRejectedRequest(url, message, additionalData, new ErrorResponseHandler(util));
    }

    private void openEsignature(){
        AppshellConfiguration aConfig = AppshellConfiguration.getInstance();
        // Without a network connection only a toast is shown and nothing is rejected.
        if (aConfig.isNetworkConnectedWithContext()) {
            ((BaseActivity) getActivity()).showProgress(AppContext.getResources().getString(R.string.message_data_processing));
            // Kept in a field so a pending submission can be resumed later through
            // submitAuditReason.
            eSignatureUtil = new ESignatureUtil(this, (short) 222);
            eSignatureUtil.openAuditForm();
        } else {
            showMessage(AppContext.getResources().getString(R.string.no_connection_toast));
        }
    }

    /**
     * The ESignatureUtil.AuditCallback entry point: the signed audit data goes straight into the
     * rejection request.
     */
    @Override public void submitAudit(HashMap<String, String> additionalData, ESignatureUtil obj) {
        proceedWithRejectCandidate(additionalData, obj);
    }

    private void showStatusPopup(View view) {
        // Offers only the candidate's entries whose id has a status message. A null entry list
        // gives an empty popup.
        List<CandidateStatus> statuses = candidate.getEntries();
        final List<CandidateStatus> offeredStatuses = new ArrayList<>();

        if (statuses != null) {
            for (CandidateStatus s : statuses) {
                String id = s.getCandidateId();
                if (CandidateStatus.STATUS_MESSAGES.keySet().contains(id)) {
                    offeredStatuses.add(s);
                }
            }
        }

        // The popup is built once and reused. Later calls build offeredStatuses but never pass it
        // in, so the list shown is fixed at the first opening.
        if (statusPopup == null) {
            statusPopup = createStatusPopup(offeredStatuses);
        }

        // In landscape the popup is shifted 80 px to the left of the anchor.
        boolean landscapeMode = AppContext.getResources().getBoolean(R.bool.landscape_mode);
        if ( landscapeMode ) {
            statusPopup.showAsDropDown(view, -80, 0);
        }
        else {
            statusPopup.showAsDropDown(view);
        }

        statusPopup.showAsDropDown(view);
    }

    /**
     * Builds the popup: a ListView over the given statuses inside the popup_requisition_status
     * layout, 200 dp wide on tablets and 250 dp on phones. Any exception is printed and null is
     * returned.
     */
    private PopupWindow createStatusPopup(List<CandidateStatus> statuses) {
        PopupWindow popup = null;

        try {
            LayoutInflater inflater = (LayoutInflater) requireContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View view = inflater.inflate(R.layout.popup_requisition_status, null);
            final LinearLayout layout = (LinearLayout) view.findViewById(R.id.candidate_status_list_container);
            // Created in code and added to the layout's container, so the width set below applies
            // to the list itself.
            final ListView list = new ListView(requireContext());
            list.setAdapter(new CandidateListAdapter(statuses));
            list.setClickable(true);
            list.setFocusable(true);
            LinearLayout.LayoutParams params;

            AppshellConfiguration configObj = AppshellConfiguration.getInstance();
            if(configObj.isTablet())
                params = new LinearLayout.LayoutParams((int) EnrollmentUtils.dpToPx(200), LinearLayout.LayoutParams.WRAP_CONTENT);
            else
                params = new LinearLayout.LayoutParams((int) EnrollmentUtils.dpToPx(250), LinearLayout.LayoutParams.WRAP_CONTENT);
            list.setLayoutParams(params);
            // The list is added only once, because the popup is built only once.
            layout.addView(list);

            popup = new PopupWindow(requireContext());
            popup.setContentView(view);

            // Closes the popup when back button pressed.
            popup.setBackgroundDrawable(new BitmapDrawable());

            // Close the popup when touched outside the popup.
            popup.setWindowLayoutMode(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            popup.setOutsideTouchable(true);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return popup;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Same one-shot resume of the e-signature submission as in onActivityCreated, without skipping anything.
        final SecurePrefs p = SecurePrefs.getInstance();
        if(Boolean.valueOf(p.getString("saml_signoff_basic"))){
            p.putString("saml_signoff_basic", "false");
            if(eSignatureUtil!=null)
                eSignatureUtil.submitAuditReason();
        }
    }

    /**
     * Always returns the base class result, even when it handles the status item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        AppshellConfiguration aConfig = AppshellConfiguration.getInstance();
        // action_status exists only on tablets, where onCreateOptionsMenu inflates the menu; the popup anchors to
        // that item's view.
        if(aConfig.isTablet() && menuItem.getItemId() == R.id.action_status){
            showStatusPopup(getActivity().findViewById(R.id.action_status));
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        AppshellConfiguration aConfig = AppshellConfiguration.getInstance();
        if(aConfig.isTablet())
            menuInflater.inflate(R.menu.menu_candidate_detail, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    /**
     * Entry point for every request callback, and it may be called off the UI thread, as
     * loadResume does. Unless the base class claims the message, the progress dialog is dismissed
     * before the message is processed, and processMessage is posted to the UI thread.
     */
    @Override
    public boolean handleMessage(Message message) {
        if (super.handleMessage(message) == true) {
            return true;
        }
        // With no getActivity() the message is dropped and reported as unhandled.
        if (getActivity() == null) {
            return false;
        }
        ((BaseActivity) getActivity()).dismissProgress();
        getActivity().runOnUiThread(() -> {
            processMessage(message);
        });
        return true;
    }

    /**
     * arg1 codes: -1 reject reasons, 1 success toast, 2 interview records, 3 web URL, 4 resume
     * download, 5 tab by name, 7 error toast, 11 assessment update, anything else a comment
     * stream (a candidate page is passed over). Any exception, such as a wrong obj type or an
     * unknown tab name, is printed and swallowed.
     */
    private void processMessage(Message message){
        try {
            switch (message.arg1) {
                case -1:
                    // Stores the reasons, then reopens the rejection dialog, which now takes its
                    // second pass and builds the spinner.
                    rejectReasons = (ArrayList<ArrayList<String>>) message.obj;
                    showRejectDialog(CandidateStatus.getStatusMessage("REQUISITION_CANDIDATE_REJECTED"), "REQUISITION_CANDIDATE_REJECTED");
                    break;
                case 1:
                    showMessage(AppContext.getResources().getString(R.string.message_request_successful));
                    break;
                case 2: {
                    // The records are copied into a new list before drawing, so later changes to
                    // the reply list do not reach the drawn rows.
                    List<RequisitionRecord> taskItems = ((PagedResult2) message.obj).getTasks();
                    final List<RequisitionRecord> additions = new ArrayList<>();
                    additions.clear();
                    for (RequisitionRecord element : taskItems) {
                        additions.add(element);
                    }

                    showRecords( additions, (LinearLayout) rootView.findViewById(R.id.interviewsTabLayout) );

                    break;
                }
                case 3: {
                    showWebContent((String)message.obj );
                    break;
                }
                case 4:{
                    downloadResume();
                    break;
                }
                case 5:{
                    selectTab(showingTab.valueOf((String)message.obj));
                    break;
                }
                case 7: {
                    showMessage(AppContext.getResources().getString(R.string.message_default_error));
                    break;
                }
                case 11: {

                    // A PagedResult2 reply with assessment groups, used to update the parent
                    // requisition screen.
                    List<AssessmentGroup> taskItems = ((PagedResult2) message.obj).getLessons();

                    final List<AssessmentGroup> additions = new ArrayList<>();
                    additions.clear();
                    for (AssessmentGroup element : taskItems) {
                        additions.add(element);
                    }

                    // Uses the row position and code last stored on RequisitionAdapter. A position
                    // past the end throws, and the catch below swallows it.
                    AssessmentGroup assessmentGroup = taskItems.get(RequisitionAdapter.selectedPosition);
                    String deepLinkId = RequisitionAdapter.selectedCode;
                    // The status is the name of the first section, or the stored code when the
                    // group has no sections. For example, sections named "Screened" and "Hired"
                    // give "Screened".
                    String status = assessmentGroup.getSections().size() > 0
                            ? ((ListingSection) assessmentGroup.getSections().get(0)).getName()
                            : deepLinkId;

                    // The parent is updated only when getTargetFragment() is a RequisitionFragment.
                    if ((getTargetFragment()!=null) && (getTargetFragment() instanceof RequisitionFragment))
                        ((RequisitionFragment) getTargetFragment()).updateRequisition(
                            assessmentGroup,
                            status,
                            0,
                            deepLinkId
                        );

                    AppshellConfiguration aConfig = AppshellConfiguration.getInstance();
                    // On tablets this screen then closes itself, and a progress dialog is hidden.
                    if(aConfig.isTablet()) {
                        getActivity().runOnUiThread(() -> goBack());
                        this.hideProgressDialogOnUi();
                    }
                    break;
                }
                default:
                    // reloadCandidate's and submitRating's candidate page (SearchResultsParser,
                    // arg1 0) is no comment stream; the requisition screen reloads its own list.
                    if (message.obj instanceof PagedResult2) break;

                    List<ListItem> activityStreamItems = (List<ListItem>) message.obj;

                    // A null stream empties listItems but leaves the shown rows unchanged.
                    listItems.clear();
                    if (activityStreamItems != null) {
                        for (ListItem element : activityStreamItems) {
                            listItems.add(element);
                        }
                        showListItems(activityStreamItems);
                    }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Draws every comment row at once into a LinearLayout, replacing earlier rows. Each row is
     * built with a null convertView, so nothing is recycled. An empty list hides the container and
     * shows the no-components text.
     */
    private void showListItems(List<ListItem> additions) {
        ((BaseActivity) getActivity()).dismissProgress();
        TextView msgView = (TextView) rootView.findViewById(R.id.tasklist_tasksNotAvailableTextView);
        LinearLayout hostedSessions = (LinearLayout) rootView.findViewById(R.id.candidate_task_list_item_container);
        hostedSessions.removeAllViewsInLayout();
        if (additions.size() == 0) {
            hostedSessions.setVisibility(View.GONE);
            msgView.setText(AppContext.getResources().getString(R.string.message_no_components));
            msgView.setVisibility(View.VISIBLE);
            return;
        }
        hostedSessions.setVisibility(View.VISIBLE);
        msgView.setVisibility(View.GONE);

        final PostAdapter2 adapter;
        // The candidate is handed to each comment row along with the items.
        adapter=new PostAdapter2((BaseActivity) getActivity(), R.layout.layout_news, additions, candidate);
        adapter.notifyDataSetChanged();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        for(int index=0;index<additions.size();index++){
            View v = adapter.getView(index, null, null);
            v.setLayoutParams(params);
            hostedSessions.addView(v);
        }
    }

    /**
     * For a rejection, spinner position 0 means no reason was chosen: a toast is shown and the
     * dialog stays open. A chosen reason leads to the e-signature form instead of a direct status
     * call. Other statuses are applied at once. Both paths then close the dialog.
     */
    private void onStatusConfirmed(String statusId, AlertDialog dialog, View v) {
        if ("REQUISITION_CANDIDATE_REJECTED".equals(statusId)) {
            if (reasonSpinner.getSelectedItemPosition() == 0) {
                showToastOnUi(AppContext.getResources().getString(R.string.message_reason_not_selected_error), false);
                return;
            }
            if ("REQUISITION_CANDIDATE_REJECTED".equals(statusId))
                openEsignature();
            else
                handleStatusAction(statusId);
        }
        else {
            handleStatusAction(statusId);
        }
        dialog.dismiss();
    }

    /**
     * Refetches the candidate list and then the person's requisitions. The command's request type
     * is a static setting, so it is set just before the request that uses it.
     */
    private void reloadCandidate() {
        SearchResultsParser.enabled = false;
        new RequisitionCandidatesRequest(candidate.getDescription(), tag,
                "{\"@type\" : \"com.garrinix.rest.find.FindCriteria\" , \"sortCriteria\" : null, \"findCondition\" : null }",
                new SearchResultsParser(this));

        AllRequisitionCommand.setRequestType(AllRequisitionCommand.REQUEST_TYPE.CANDIDATE_RENDERER);
        new PersonRequisitionsRequest(employeeId, new AllRequisitionCommand(this));
    }

    /**
     * Draws interview records eagerly into the given layout after clearing it. getActivity() must
     * be an SPCActivity; otherwise the cast throws, and processMessage catches that.
     */
    private void showRecords( List<RequisitionRecord> records, LinearLayout layout ) {

        CentraEventsAdapter courseOfferingAdapter = new CentraEventsAdapter((SPCActivity) getActivity(), records, this.urlRepository, this);
        layout.removeAllViewsInLayout();

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);

        for ( int index = 0; index < records.size(); index++ ) {
            View listItem = courseOfferingAdapter.bindView(index, null, null, true);
            listItem.setLayoutParams(params);
            layout.addView(listItem);
        }
    }

    /**
     * Runs on the UI thread and acts as the back button, closing this screen.
     */
    private void goBack() {
        getActivity().onBackPressed();
    }


    /**
     * After an e-signature error the progress dialog is dismissed and the candidate is reloaded,
     * so the screen shows what the server now holds.
     */
    @Override
    public void onError() {

        ((BaseActivity)getActivity()).dismissProgress();
        reloadCandidate();

    }

    /**
     * A cancelled e-signature only dismisses the progress dialog; the candidate keeps its status.
     */
    @Override
    public void onCancel() {
        ((BaseActivity) getActivity()).dismissProgress();
    }


    /**
     * Links the status request back to this fragment. Whatever object render receives, it reloads
     * the candidate.
     */
    class CallbackHandler extends RemainingTimeFormatter {
        CallbackHandler(Handler.Callback callback) {
            super(callback);
        }

        @Override
        public void render(Object object) {
            reloadCandidate();
        }

    }

}
