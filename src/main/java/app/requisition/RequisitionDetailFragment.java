/*
 * Shows a summary of a job requisition. newInstance and onCreate pass the CompetencyInfo as a JSON
 * argument. onActivityCreated first renders an empty JobRequisition, shows progress and a
 * snackbar, and then constructs two requests. RequisitionSummaryRequest gets the requisition's
 * first name and a DelayedPostHandler. ServiceListRequest finds the job-posting vendors and
 * reports back through ServiceResponseHandler. In handleMessage, arg1 0 re-runs populateViews on
 * the UI thread and hides progress; a JobRequisition carried in obj first replaces details.
 * populateViews fills labelled TextViews through setText2, setHtmlText and setBooleanText, and the
 * first two hide a view whose text is empty.
 */
package app.requisition;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.api.RequisitionSummaryRequest;
import app.base.BaseFragment;
import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import app.json2.JsonParser;
import app.model2.CompetencyInfo;
import app.model2.JobRequisition;
import app.response.DelayedPostHandler;

import com.garrinix.util.AppContext;
import com.squareup.moshi.JsonAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequisitionDetailFragment extends BaseFragment {
    private View rootView;
    private CompetencyInfo requisition;
    private JobRequisition details;
    private List<Vendor> vendors;

    /**
     * Adds the name of each vendor whose id details.hasJobBoard accepts, one per line, and always
     * ends with "Internal Posting". Example: vendors A (id 1) and B (id 2), where only id 2 is
     * posted, give "B\nInternal Posting\n".
     */
    private String buildVendorSummary() {
        StringBuilder summary = new StringBuilder();
        if(vendors != null) {
            for(int i = 0; i < vendors.size(); i++) {
                Vendor vendor = (Vendor)vendors.get(i);
                if(details.hasJobBoard(vendor.getId())) {
                    summary.append(vendor.getName());
                    summary.append("\n");
                }
            }
        }
        summary.append("Internal Posting");
        summary.append("\n");
        return summary.toString();
    }

    /**
     * Maps the five known level keys, ignoring case, to localized names. A null or unknown key
     * gives "", so that skill's line reads just "name: ".
     */
    private String translateSkillLevel(String s) {
        if(s == null) {
            return "";
        } else if(s.equalsIgnoreCase("kI18nSWNovice")) {
            return AppContext.getContext().getString(R.string.novice_skill_category);
        } else if(s.equalsIgnoreCase("kI18nSWIntermediate")) {
            return AppContext.getContext().getString(R.string.intermediate_skill_category);
        } else if(s.equalsIgnoreCase("kI18nSWExpert")) {
            return AppContext.getContext().getString(R.string.expert_skill_category);
        } else if(s.equalsIgnoreCase("kI18nSWMaster")) {
            return AppContext.getContext().getString(R.string.master_skill_category);
        } else {
            return s.equalsIgnoreCase("kI18nSWGuru") ?
                        AppContext.getContext().getString(R.string.guru_skill_category) : "";
        }
    }

    private void populateViews() {
        // All requisition lines depend on details; the job-board line below depends only on
        // vendors.
        if(details != null) {
            this.setText2(R.id.requisition_no_txt, AppContext.getContext().getString(R.string.req_number),
                    details.getRequisitionNo());
            this.setText2(R.id.title_txt, AppContext.getContext().getString(R.string.job_title),
                    details.getTitle());
            this.setText2(R.id.jonob_family_txt, AppContext.getContext().getString(R.string.field_jobfamily),
                    details.getJobFamily());
            this.setText2(R.id.location_txt, AppContext.getContext().getString(R.string.location),
                    details.getLocation());
            this.setHtmlText(R.id.summary_txt, AppContext.getContext().getString(R.string.job_description),
                    details.getDescription());
            // An empty heading shows the qualification without a label, styled as plain text.
            this.setHtmlText(R.id.qualification_txt, "", details.getQualification());
            // A null heading makes setText2 show the salary text alone.
            this.setText2(R.id.salarytxt, null, details.formatSalary());
            this.setBooleanText(R.id.cover_letter_txt, AppContext.getContext().getString(R.string.cover_letter),
                    details.isRequiresCoverLetter());
            this.setBooleanText(R.id.travel_txt, AppContext.getContext().getString(R.string.travel_caps),
                    details.isRequiresTravel());
            this.setText2(R.id.hm_txt, AppContext.getContext().getString(R.string.hiring_manager),
                    details.getHiringManager());
            this.setText2(R.id.hr_pr_txt, AppContext.getContext().getString(R.string.hr_partner),
                    details.getHrPartner());
            this.setText2(R.id.screener_txt, AppContext.getContext().getString(R.string.screeners),
                    details.joinScreeners("\n"));
            this.setText2(R.id.interviewer_txt, AppContext.getContext().getString(R.string.interviewers),
                    details.joinInterviewers("\n"));
            // Bar chart values are shown as years and pie chart values as translated skill levels.
            // For example, {"Java": "3"} becomes "Java: 3 years\n".
            Map<String, String> competency = details.getBarChart();
            Map<String, String> skills = details.getPieChart();
            if(competency != null) {
                this.setHtmlText(R.id.competency_heading_txt, "", details.getBarChartTitle());
                StringBuilder competencyBuilder = new StringBuilder();
                Iterator competencyIterator = competency.entrySet().iterator();
                while(competencyIterator.hasNext()) {
                    Entry competencyEntry = (Entry)competencyIterator.next();
                    competencyBuilder.append((String)competencyEntry.getKey());
                    competencyBuilder.append(": ");
                    competencyBuilder.append((String)competencyEntry.getValue() + " years");
                    competencyBuilder.append("\n");
                }
                ((TextView)this.rootView.findViewById(R.id.competency_value_txt)).setText(competencyBuilder.toString());
            }
            if(skills != null) {
                this.setHtmlText(R.id.skill_heading_txt, "", details.getPieChartTitle());
                StringBuilder skillBuilder = new StringBuilder();
                Iterator skillIterator = skills.entrySet().iterator();
                while(skillIterator.hasNext()) {
                    Entry skillEntry = (Entry)skillIterator.next();
                    skillBuilder.append((String)skillEntry.getKey());
                    skillBuilder.append(": ");
                    skillBuilder.append(this.translateSkillLevel((String)skillEntry.getValue()));
                    skillBuilder.append("\n");
                }
                ((TextView)this.rootView.findViewById(R.id.skill_value_txt)).setText(skillBuilder.toString());
            }
        }
        // populateViews runs after each response, so the vendor line appears whichever request
        // finishes first.
        if(vendors != null) {
            this.setText2(R.id.job_board_txt, "", buildVendorSummary());
        }
    }

    public static RequisitionDetailFragment newInstance(CompetencyInfo requisition) {
        Bundle arguments = new Bundle();
        JsonAdapter adapter = JsonParser.getMoshi().adapter(CompetencyInfo.class);
        arguments.putString("RequisitionInfo", adapter.toJson(requisition));
        RequisitionDetailFragment instance = new RequisitionDetailFragment();
        instance.setArguments(arguments);
        return instance;
    }

    /**
     * Does nothing when detached; otherwise populateViews is posted to the UI thread because it
     * touches views.
     */
    private void updateOnUiThread() {
        if(this.getActivity() == null) {
            return;
        }
        this.getActivity().runOnUiThread(() -> populateViews());
    }

    private void setHtmlText(int viewId, String heading, String text) {
        CharSequence content;
        try {
            // If the HTML conversion throws, the raw text goes through setText2 instead, which
            // also hides the view when the text is empty.
            content = Html.fromHtml(text);
        } catch(Exception e) {
            this.setText2(viewId, heading, text);
            return;
        }
        TextView view = rootView.findViewById(viewId);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if(!TextUtils.isEmpty(text)) {
            if(!TextUtils.isEmpty(heading)) {
                SpannableString headingText = new SpannableString(heading);
                builder.append(headingText);
                // Bold the heading up to its colon.
                builder.setSpan(new StyleSpan(1), 0, heading.indexOf(58), 33);
                builder.append(content);
            } else {
                builder.append(content);
                // Without a heading, the whole converted content is spanned with normal style.
                builder.setSpan(new StyleSpan(0), 0, content.length(), 33);
            }
            view.setText(builder);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private void setBooleanText(int viewId, String heading, Boolean value) {
        // A null Boolean leaves the view as it is, keeping whatever visibility the layout gave it.
        if(value != null) {
            String val = value.booleanValue() ? "Yes" : "No";
            this.setText2(viewId, heading, val);
        }
    }

    private void setText2(int viewId, String heading, String text) {
        try {
            TextView view = rootView.findViewById(viewId);
            if(!TextUtils.isEmpty(text)) {
                if(!TextUtils.isEmpty(heading)) {
                    SpannableString spanString = new SpannableString(heading + text);
                    // heading and text are joined into one string, and the bold span covers the
                    // heading up to its colon. Example: "Location: " plus "Pune" shows "Location:
                    // Pune" with "Location" bold. Any exception is logged and leaves the view
                    // unchanged.
                    spanString.setSpan(new StyleSpan(1), 0, heading.indexOf(58), 33);
                    view.setText(spanString);
                } else {
                    SpannableString spanString2 = new SpannableString(text);
                    spanString2.setSpan(new StyleSpan(0), 0, text.length(), 33);
                    view.setText(spanString2);
                }
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        if(super.handleMessage(message)) {
            return true;
        } else if(message.arg1 == 0) {
            Object obj = message.obj;
            // ServiceResponseHandler sends no obj, so only a message carrying a JobRequisition
            // replaces details; the vendor response only re-renders.
            if(obj instanceof JobRequisition) {
                details = (JobRequisition)obj;
            }
            updateOnUiThread();
            // Progress is hidden by the first arg1 0 message, from whichever request answers
            // first.
            hideProgressDialogOnUi();
        }
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts with an empty JobRequisition so that details is non-null if the vendors arrive
        // before the summary, since buildVendorSummary calls details.hasJobBoard.
        details = new JobRequisition();
        updateOnUiThread();
        showDefaultProgress();
        showSnackbarMessage(requisition.getLastName(), true);
        RequisitionSummaryRequest future = new RequisitionSummaryRequest(requisition.getFirstName(),
                new DelayedPostHandler(this));
        ServiceListRequest future2 = new ServiceListRequest(new ServiceResponseHandler(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            JsonAdapter adapter = JsonParser.getMoshi().adapter(CompetencyInfo.class).nullSafe();
            requisition = (CompetencyInfo)adapter.fromJson(this.getArguments().getString("RequisitionInfo"));
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_requisition_summary, container, false);
        }
        return this.rootView;
    }

    /**
     * Holds a vendor id and name. parseVendors appends to the given list, and a JSONException
     * stops it at the failing entry, keeping the vendors added before it.
     */
    private static final class Vendor {
        private String id;
        private String name;

        public static void parseVendors(List<Vendor> bucket, String json) {
            try {
                JSONObject obj = new JSONObject(json);
                JSONArray vendors = obj.getJSONArray("vendors");
                for(int i = 0; i < vendors.length(); i++) {
                    JSONObject vendor = vendors.getJSONObject(i);
                    Vendor v = new Vendor();
                    v.id = vendor.getString("id");
                    v.name = vendor.getString("name");
                    bucket.add(v);
                }
            } catch(JSONException ex) {
                ex.printStackTrace();
            }
        }

        public String getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    private class ServiceListRequest extends SabaMobileRequest {
        ServiceListRequest(RemainingTimeFormatter responseHandler) {
            super("/Saba/api/platform/marketplace/servc0000001c4316020141108ff091007fff/service/list",
                    "GET", false, responseHandler, false);
        }

        @Override
        protected void logError(String error) {
            // Resetting vendors to null keeps the job-board line from rendering. No message is
            // sent on this path, so it does not hide the progress.
            vendors = null;
        }

        @Override
        protected void onResponse(String response, RemainingTimeFormatter handler) {
            try {
                JSONArray arr = new JSONArray(response);
                // Only the first element's features are searched. The first feature whose code
                // equals JOB_POSTING, ignoring case, supplies the "vendors" array; if there is
                // none, vendors keeps its previous value.
                JSONObject firstVendorObj = (JSONObject)arr.get(0);
                JSONArray features = firstVendorObj.getJSONArray("features");
                JSONObject jobPostObj = null;
                for(int i = 0; i < features.length(); i++) {
                    JSONObject featureObj = (JSONObject)features.get(i);
                    if("JOB_POSTING".equalsIgnoreCase(featureObj.getString("code"))) {
                        jobPostObj = featureObj;
                        break;
                    }
                }
                if(jobPostObj != null) {
                    vendors = new ArrayList();
                    Vendor.parseVendors(vendors, jobPostObj.toString());
                }
                // Called whether or not a posting feature was found; a JSONException raised above
                // skips it, and no message is sent.
                handler.render((Object)null);
            } catch(JSONException jex) {
                jex.printStackTrace();
            }
        }
    }

    /**
     * Ignores its argument and forwards a message with arg1 0 to the callback, which is the
     * fragment's handleMessage.
     */
    private class ServiceResponseHandler extends RemainingTimeFormatter {
        ServiceResponseHandler(Handler.Callback callback) {
            super(callback);
        }

        @Override
        public void render(Object proxy) {
            Message message = new Message();
            message.arg1 = 0;
            callback.handleMessage(message);
        }
    }
}
