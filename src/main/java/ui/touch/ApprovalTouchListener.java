/*
 * Handles approve or reject taps on inbox items: on a finger lift it reads the view's tag and, for
 * a TaskItem, picks a flow by the item's approver type, which opens a checklist detail screen,
 * asks for a comment, starts an e-signature audit form, asks for a goal weight, or sends an inbox
 * action on a background thread. A CourseAssignment tag also opens the checklist detail screen.
 * The approval flag fixed at construction decides approve versus reject throughout. The comment
 * field links showCommentDialog, which fills it when OK is pressed, to the OK listeners that read
 * and then clear it; itemId and itemType are set before startESignature so that submitAudit can
 * use them later.
 */
package ui.touch;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Html;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.api.ApprovalRequest;
import app.api.AssignmentDetailsRequest;
import app.api.EnrollmentApprovalRequest;
import app.api.InboxActionRequest;
import app.api.InboxThreadRequest;
import app.api.ReviewActionRequest;
import app.api.TranscriptApprovalRequest;

import app.base.BaseFragment;
import app.core.SnackbarHelper2;
import app.inbox.InboxMessageFragment;
import app.inbox.NotificationAdapter;
import app.model2.ActionItem;
import app.model2.CourseAssignment;
import app.model2.DetailedRecord;
import app.model2.TaskItem;
import app.response.NotificationItemParser;
import app.response.TaskParser;

import checklist.detail.ChecklistDetailFragment;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.ESignatureUtil;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.ThemeUtil;

import java.util.HashMap;

public class ApprovalTouchListener implements OnTouchListener, ESignatureUtil.AuditCallback {

    /**
     * The two request bodies for inbox and review actions; they differ only in the action value.
     */
    private static final String REJECT = "{\"@type\":\"com.saba.event.domain.AlertAction\",\"action\":\"REJECT\"}";
    private static final String APPROVE = "{\"@type\":\"com.saba.event.domain.AlertAction\",\"action\":\"APPROVE\"}";

    /**
     * Fixed per listener: true approves and false rejects, and it selects the button label, the
     * JSON body, the e-signature activity name and the approval argument of every request.
     */
    private final boolean approval;
    /**
     * Passed to TaskParser after a TASKAPPROVAL inbox action.
     */
    private NotificationAdapter approvalHandler;
    private BaseFragment callback;
    /**
     * Replaced with a new instance on each startESignature call.
     */
    private ESignatureUtil eSignatureUtil;
    /**
     * Together with itemType, starts empty and is set only by the TRANSCRIPTMANAGERAPPROVAL
     * non-transcript path: itemId receives the approver name and itemType the item id, and
     * submitAudit passes them in that order.
     */
    private String itemId = "";
    private String itemType = "";
    /**
     * Null until the first comment dialog OK; submitComment sets it just before the OK listener
     * runs, and that listener resets it to an empty string.
     */
    private String comment;

    public ApprovalTouchListener(BaseFragment baseFragment, boolean approval, NotificationAdapter handler) {
        this.approval = approval;
        approvalHandler = handler;
        // Any other fragment type leaves callback null, and null is then passed on as the request
        // callback and the target fragment.
        if (baseFragment instanceof InboxMessageFragment) {
            callback = (InboxMessageFragment)baseFragment;
        }
    }

    /**
     * Does nothing when offline. The progress shown here is dismissed in onCancel or onError.
     */
    private void startESignature(short classId){
        if(AppshellConfiguration.getInstance().isNetworkConnectedWithContext()){
            // The activity name given to ESignatureUtil follows the approval flag.
            String activity = approval ? "ApprovalClicked" : "RejectClicked";
            //Show progress to open audit form
            AppshellConfiguration.getInstance().getSpcActivity().showProgress(
                    AppContext.getContext().getString(R.string.loading_message_wait));

            // This listener is passed as the audit callback, and its onError and onCancel both
            // dismiss the progress shown just above.
            eSignatureUtil = new ESignatureUtil(this, classId, activity);
            eSignatureUtil.openAuditForm();
        }
    }

    /**
     * Order matters: the typed text is copied into the comment field before the dialog closes and
     * before okClickListener runs, because the OK listeners build their requests from that field.
     * The progress shown first is not dismissed here.
     */
    private void submitComment(final SPCActivity activity,
                               final String loadingMsg,
                               final EditText comment,
                               final AlertDialog dialog,
                               final OnClickListener okClickListener,
                               final View view){
        activity.showProgress(loadingMsg);
        this.comment = comment.getText().toString();
        dialog.cancel();
        if (okClickListener != null) {
            okClickListener.onClick(view);
        }
    }

    /**
     * Cancel path: closes the dialog, dismisses any progress, then runs the optional cancel
     * listener; both callers in this class pass null for it.
     */
    private static void dismissDialog(final AlertDialog dialog,
                               final SPCActivity activity,
                               final OnClickListener cancelListener,
                               final View view){
        dialog.cancel();
        activity.dismissProgress();
        if (cancelListener != null) {
            cancelListener.onClick(view);
        }
    }

    /**
     * Builds a dialog from the approval-box layout with the title as its message, a plain
     * single-line text field and themed OK and Cancel buttons; OK goes through submitComment and
     * Cancel through dismissDialog.
     */
    private void showCommentDialog(final String title, final String okText, final String cancelText, final OnClickListener okListener, final OnClickListener cancelListener) {
        final SPCActivity activity = AppshellConfiguration.getInstance().getSpcActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        String loadingMsg = (activity).getResources().getString(R.string.loading_wait);
        LayoutInflater inflater = activity.getLayoutInflater();
        View customView =  inflater.inflate(R.layout.custom_dialog_approvalbox, null);
        TextView txtMessage = (TextView)customView.findViewById(R.id.dialog_txt_messageBox);
        txtMessage.setText(title);
        EditText comment = (EditText)customView.findViewById(R.id.dialog_txt_answer);
        ThemeUtil.applyEditTextTint(comment, false);
        comment.setInputType(InputType.TYPE_CLASS_TEXT);
        final Button buttonOkDialog = (Button)customView.findViewById(R.id.dialog_btn_Ok);
        ThemeUtil.applyAccentTextStyle(buttonOkDialog);
        buttonOkDialog.setText(okText);
        final Button buttonCancelDialog = (Button)customView.findViewById(R.id.dialog_btn_Cancel);
        ThemeUtil.applyAccentTextStyle(buttonCancelDialog);
        buttonCancelDialog.setText(cancelText);
        builder.setView(customView);
        final AlertDialog dialog = builder.create();

        // The lambda captures the EditText, so its text is read only when OK is pressed, not when
        // the dialog is built.
        buttonOkDialog.setOnClickListener(view -> submitComment(activity, loadingMsg, comment, dialog, okListener, view));

        buttonCancelDialog.setOnClickListener(view -> dismissDialog(dialog, activity, cancelListener, view));
        dialog.show();
        ThemeUtil.styleAlertDialog(dialog);
    }

    /**
     * Builds an EnrollmentApprovalRequest from itemType, itemId, the callback fragment, the
     * approval flag and the audit parameters; both fields must have been set in onTouch before the
     * audit form was opened.
     */
    @Override
    public void submitAudit(HashMap<String, String> auditEventParams, ESignatureUtil eSignatureObject) {
        EnrollmentApprovalRequest request = new EnrollmentApprovalRequest(
                itemType, itemId, callback, approval, "", null, auditEventParams);
    }

    /**
     * onError and onCancel both only dismiss the progress that startESignature showed.
     */
    @Override
    public void onError() {
        AppshellConfiguration.getInstance().getSpcActivity().dismissProgress();
    }

    @Override
    public void onCancel() {
        AppshellConfiguration.getInstance().getSpcActivity().dismissProgress();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP is handled; ACTION_DOWN is consumed so the gesture reaches this listener,
        // and every other action returns false. Offline, an alert is shown and the tap is
        // consumed without any request.
        if(event.getAction() == MotionEvent.ACTION_UP){
            if(!AppshellConfiguration.getInstance().isNetworkConnectedWithContext()){
                AppshellConfiguration.getInstance().getSpcActivity().showAlert(AppshellConfiguration.getInstance().getSpcActivity().getResources().getString(R.string.offlineAlert));
                return true;
            }

            // The same activity supplies the strings, dialogs, progress and fragment manager for
            // every branch below.
            final SPCActivity activity = (SPCActivity)AppshellConfiguration.getInstance().getSpcActivity();
            final String loadingMsg = (activity).getResources().getString(R.string.loading_wait);
            // For a TaskItem, id holds the approver name and item.getId() the item id; the flow
            // depends only on getApproverType, and a null approver type throws at the first
            // equals.
            if(v.getTag() instanceof TaskItem) {
                final TaskItem item = (TaskItem)v.getTag();
                final String id = item.getApproverName();
                // Label for the comment dialog's OK button, following the approval flag; Cancel
                // keeps its usual label.
                String ok = approval?activity.getResources().getString(R.string.approve):activity.getResources().getString(R.string.reject);
                String cancel = activity.getResources().getString(R.string.cancel);
                // Opens ChecklistDetailFragment with the approver name and item id; no request is
                // sent and the approval flag is not used.
                if (item.getApproverType().equals("CHECKLIST")) {
                    Fragment fragment = ChecklistDetailFragment.newInstance(id, item.getId(), false);
                    fragment.setTargetFragment(callback, 0);
                    FragmentUtils.replaceFragmentWithDefaultBackStack(activity.getSupportFragmentManager(), fragment);
                }
                else if (item.getApproverType().equals("REQUISITIONAPPROVAL")) {
                    // The fourth ApprovalRequest argument is true here and false in the
                    // OFFERAPPROVAL branch; otherwise the two branches are the same.
                    String title = activity.getResources().getString(R.string.request_cmmt_title);
                    showCommentDialog(title, ok, cancel, new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            @SuppressWarnings("unused")
                            ApprovalRequest request = new ApprovalRequest(id, item.getId(), callback, true, approval, null, comment);
                            comment = "";
                        }
                    }, null);
                }
                else if (item.getApproverType().equals("OFFERAPPROVAL")) {
                    String title = activity.getResources().getString(R.string.request_cmmt_title);
                    showCommentDialog(title, ok, cancel, new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            @SuppressWarnings("unused")
                            ApprovalRequest request = new ApprovalRequest(id, item.getId(), callback, false, approval, null, comment);
                            comment = "";
                        }
                    }, null);
                }
                else if (item.getApproverType().equals("TRANSCRIPTMANAGERAPPROVAL")) {
                    // Learner transcript tasks skip the e-signature: progress is shown and
                    // TranscriptApprovalRequest gets the item id first and the approver name
                    // second.
                    if ("LEARNERTRANSCRIPT".equals(item.getTaskType())) {
                        activity.showProgress(loadingMsg);
                        TranscriptApprovalRequest approvalRequest = new TranscriptApprovalRequest(
                                item.getId(), id, callback, approval, "", null);
                    } else {
                        // Both fields are read later by submitAudit.
                        itemId = id;
                        itemType = item.getId();
                        // The classId attribute's prefix picks the value passed to
                        // startESignature: "dowbt" gives 1112, and "blend", "virtc" or "class"
                        // give 1114; other prefixes start nothing. Without a classId attribute an
                        // unsuccessful-update snackbar is shown on the touched view.
                        if (item.getAttribute("classId") != null) {
                            String classId = item.getAttribute("classId").toString();
                            if (classId.startsWith("dowbt")) {
                                startESignature((short) 1112);
                            } else if (classId.startsWith("blend") || classId.startsWith("virtc") || classId.startsWith("class")) {
                                startESignature((short) 1114);
                            }
                        } else {
                            SnackbarHelper2.INSTANCE.show(-1,
                                    AppContext.getContext()
                                            .getString(R.string.notification_update_unsuccessful),
                                    v);
                        }
                    }
                }

                else if(item.getApproverType().equals("GOALADDITIONAPPROVAL")){
                    // Approving first asks for a weight in a dialog; rejecting sends
                    // ReviewActionRequest with the REJECT body right away.
                    if (approval) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        LayoutInflater inflater = activity.getLayoutInflater();
                        View customView =  inflater.inflate(R.layout.custom_dialog_approvalbox_with_weight, null);
                        TextView txtMessage = (TextView)customView.findViewById(R.id.dialog_txt_message);
                        final EditText txtWeight = (EditText)customView.findViewById(R.id.dialog_txt_weight);
                        ThemeUtil.applyEditTextTint(txtWeight, false);

                        // The weight row is hidden when the itemWeight attribute is missing or is
                        // the string "null", and prefilled otherwise; any exception here is
                        // printed and the dialog is still shown.
                        try{
                            if(item.getAttribute("itemWeight") !=null && !item.getAttribute("itemWeight").equals("null"))
                                txtWeight.setText(item.getAttribute("itemWeight").toString());
                            else
                                customView.findViewById(R.id.tr_weight).setVisibility(View.GONE);
                        }
                        catch(Exception e){
                            e.printStackTrace();
                        }

                        txtMessage.setText(Html.fromHtml("Would you like to add goal <b>"+item.getCompetencyName()+"</b> to review <b>"+item.getAttribute("reviewName")+"</b>?"));
                        // The positive button carries the Cancel label and only hides the
                        // keyboard; the negative button carries the OK label, shows progress and
                        // sends the request.
                        builder.setView(customView)
                            .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    InputMethodManager imm = (InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(txtWeight.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                }
                            })
                            .setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    activity.showProgress(loadingMsg);
                                    InputMethodManager imm = (InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(txtWeight.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                    // The weight is sent as typed, as an empty string if nothing
                                    // was entered.
                                    String weight = txtWeight.getText().toString();
                                    @SuppressWarnings("unused")
                                    ReviewActionRequest request = new ReviewActionRequest(item.getId(), weight, APPROVE, null, callback);
                                }
                            });

                        AlertDialog alertDialog = builder.show();
                        ThemeUtil.styleAlertDialog(alertDialog);
                    } else {
                        activity.showProgress(loadingMsg);
                        @SuppressWarnings("unused")
                        ReviewActionRequest request = new ReviewActionRequest(item.getId(), REJECT, null, callback);
                    }
                }
                else {
                    // Every other approver type sends the APPROVE or REJECT body as an inbox
                    // action and reloads the thread, both on a new thread; TASKAPPROVAL then also
                    // requests assignment details for the approver name, while other types dismiss
                    // the progress.
                    activity.showProgress(loadingMsg);

                    // Copied into final locals so the Runnable below can use them.
                    final String JSON = approval?APPROVE:REJECT;
                    final String itemIdentifier = item.getId();
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            @SuppressWarnings("unused")
                            InboxActionRequest task = new InboxActionRequest(itemIdentifier, JSON, null, true);
                            @SuppressWarnings("unused")
                            InboxThreadRequest request = new InboxThreadRequest(itemIdentifier, new NotificationItemParser(callback), true);

                        	if(item.getApproverType().equals("TASKAPPROVAL")){
                                activity.showProgressWithDelay(activity.getString(R.string.loading_message_wait), 100);
                            	AssignmentDetailsRequest request2 = new AssignmentDetailsRequest(id, new TaskParser(approvalHandler), false);
                        	}
                        	else {
                                // dismissProgress is posted to the UI thread because this code
                                // runs on the worker thread.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        activity.dismissProgress();
                                    }
                                });
                            }
                        }
                     }).start();
                }
            }
            else if(v.getTag() instanceof CourseAssignment) {
                // The tag is read as a DetailedRecord, and its assignment id and getRegId value
                // open ChecklistDetailFragment with the callback as its target, as the CHECKLIST
                // branch does.
                DetailedRecord item = (DetailedRecord)v.getTag();
                final String assignmentId = item.getAssignmentId();
                final String regId = item.getRegId();
                for(ActionItem action : item.getActions()){
                    if(action.getId()==22){
                        break;
                    }
                }
                Fragment fragment = ChecklistDetailFragment.newInstance(assignmentId, regId, false);
                fragment.setTargetFragment(callback, 0);
                FragmentUtils.replaceFragmentWithDefaultBackStack(activity.getSupportFragmentManager(), fragment);
            }

            // Every ACTION_UP is consumed, even when the tag matches neither type.
            return true;
        }
        return event.getAction() == MotionEvent.ACTION_DOWN;
    }
}
