/*
 * Turns candidate status keys into display text and holds one candidate status or action. A static
 * map from each status key to its localized label is built when the class is initialized.
 * getStatusMessage instead composes a one- or two-part message from format strings. Both read
 * strings through the activity held by AppshellConfiguration, so that activity must be available
 * before the class is first used. The instance side only stores values, which toString serializes
 * as JSON.
 */
package app.model2;

import android.content.res.Resources;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.garrinix.util.AppshellConfiguration;

import app.json2.JsonParser;

import java.util.HashMap;
import java.util.Map;

public class CandidateStatus {
    private String candidateId;
    private String statusText;
    private boolean reviewed;

    /**
     * As the static block builds it, the map has nine keys. get on any other key, such as
     * REQUISITION_CANDIDATE_HIRED, returns null.
     */
    public static final Map<String,String> STATUS_MESSAGES = new HashMap<>();

    static {
        // The labels are resolved once, during class initialization, so the map keeps the text of
        // the locale that was active at that moment.
        STATUS_MESSAGES.put("REQUISITION_CANDIDATE_NEED_REVIEW", AppshellConfiguration.getInstance().getSpcActivity().getString(R.string.requisition_candidate_need_review));
        STATUS_MESSAGES.put("REQUISITION_CANDIDATE_MARK_REVIEWED", AppshellConfiguration.getInstance().getSpcActivity().getString(R.string.requisition_candidate_mark_reviewed));
        STATUS_MESSAGES.put("REQUISITION_CANDIDATE_INTERESTED_MEDIUM", AppshellConfiguration.getInstance().getSpcActivity().getString(R.string.requisition_candidate_interested_medium));
        STATUS_MESSAGES.put("REQUISITION_CANDIDATE_INTERESTED_HIGH", AppshellConfiguration.getInstance().getSpcActivity().getString(R.string.requisition_candidate_interested_high));
        STATUS_MESSAGES.put("REQUISITION_CANDIDATE_INTERESTED_LOW", AppshellConfiguration.getInstance().getSpcActivity().getString(R.string.requisition_candidate_interested_low));
        STATUS_MESSAGES.put("REQUISITION_CANDIDATE_INTERVIEW_COMPLETED", AppshellConfiguration.getInstance().getSpcActivity().getString(R.string.requisition_candidate_interview_completed));
        STATUS_MESSAGES.put("REQUISITION_CANDIDATE_INTERVIEWING", AppshellConfiguration.getInstance().getSpcActivity().getString(R.string.requisition_candidate_interviewing));
        STATUS_MESSAGES.put("REQUISITION_CANDIDATE_MESSAGE", AppshellConfiguration.getInstance().getSpcActivity().getString(R.string.requisition_candidate_message));
        STATUS_MESSAGES.put("REQUISITION_CANDIDATE_REJECTED", AppshellConfiguration.getInstance().getSpcActivity().getString(R.string.requisition_candidate_rejected));
    }

    public CandidateStatus() { }

    /**
     * Keys match ignoring case. For example, "requisition_candidate_interviewing" gives the
     * single-line format filled with the interview action. Single-step statuses use fmt1 with one
     * argument. Marking statuses use fmt2 with the mark action and the target state, so
     * INTERESTED_HIGH gives fmt2 with the mark and interested-high strings.
     */
    public static String getStatusMessage(String key) {
        SPCActivity activity = AppshellConfiguration.getInstance().getSpcActivity();
        Resources resources = activity.getResources();
        // Both format strings are read on every call, so the message follows the resources current
        // at that call.
        String fmt1 = resources.getString(R.string.requisition_status_message_single_line);
        String fmt2 = resources.getString(R.string.requisition_status_message_two_lines);

        if ("REQUISITION_CANDIDATE_NEED_REVIEW".equalsIgnoreCase(key))
            return String.format(fmt1,activity.getString(R.string.requisition_action_review));
        else if ("REQUISITION_CANDIDATE_MARK_REVIEWED".equalsIgnoreCase(key))
            return String.format(fmt2,
                    activity.getString(R.string.requisition_action_mark),
                    activity.getString(R.string.requisition_action_reviewed));
        else if ("REQUISITION_CANDIDATE_INTERESTED_MEDIUM".equalsIgnoreCase(key))
            return String.format(fmt2,
                    activity.getString(R.string.requisition_action_mark),
                    activity.getString(R.string.requisition_action_interested_medium));
        else if ("REQUISITION_CANDIDATE_INTERESTED_HIGH".equalsIgnoreCase(key))
            return String.format(fmt2,
                    activity.getString(R.string.requisition_action_mark),
                    activity.getString(R.string.requisition_action_interested_high));
        else if ("REQUISITION_CANDIDATE_INTERESTED_LOW".equalsIgnoreCase(key))
            return String.format(fmt2,
                    activity.getString(R.string.requisition_action_mark),
                    activity.getString(R.string.requisition_action_interested_low));
        else if ("REQUISITION_CANDIDATE_INTERVIEW_COMPLETED".equalsIgnoreCase(key))
            return String.format(fmt2,
                    activity.getString(R.string.requisition_action_mark),
                    activity.getString(R.string.requisition_action_interview_completed));
        else if ("REQUISITION_CANDIDATE_INTERVIEWING".equalsIgnoreCase(key))
            return String.format(fmt1,activity.getString(R.string.requisition_action_interview));
        else if ("REQUISITION_CANDIDATE_REJECTED".equalsIgnoreCase(key))
            return String.format(fmt1,"reject");
        else if ("REQUISITION_CANDIDATE_HIRED".equalsIgnoreCase(key))
            return String.format(fmt2,"mark","hired");
        // REJECTED and HIRED pass the literal words "reject", "mark" and "hired" instead of string
        // resources. A null key, REQUISITION_CANDIDATE_MESSAGE and any unknown key all reach this
        // line, since equalsIgnoreCase returns false for null.
        return null;
    }

    public String getCandidateId() {
        return candidateId;
    }

    public void setCandidateId(String candidateId) {
        this.candidateId = candidateId;
    }

    public void setReviewed(boolean reviewed) {
        this.reviewed = reviewed;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    /** An action offered on a candidate: its key (the status id), whether it is the main one, its reference; set only. */
    private boolean primaryAction;
    private String reference;
    /**
     * Writes the action key into candidateId. After this call getCandidateId returns the action
     * key, and any earlier candidate id is replaced.
     */
    public void setActionKey(String actionKey) { this.candidateId = actionKey; }
    public void setPrimaryAction(boolean primaryAction) { this.primaryAction = primaryAction; }
    public void setReference(String reference) { this.reference = reference; }

    /**
     * Serializes the instance fields, including statusText, reviewed, primaryAction and reference,
     * which have no getters. The static map is not part of the output.
     */
    @Override
    public String toString() {
        return JsonParser.getMoshi().adapter(CandidateStatus.class).toJson(this);
    }
}
