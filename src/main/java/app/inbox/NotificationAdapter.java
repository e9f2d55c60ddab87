/*
 * Drives the inbox detail screen: an ArrayAdapter over TaskItem rows that renders either a generic
 * notification or message row, or, for request items, a type-specific detail card whose data is
 * fetched asynchronously. The constructor treats the first item as the current item and, from its
 * message, approver and task types, starts the matching detail requests. Their parsers receive
 * this adapter as the Handler.Callback. handleMessage forwards each reply to the activity and then
 * runs handleResult on the UI thread, which stores the payload by its runtime type and calls
 * refreshDetail. getView inflates the card and also calls refreshDetail, so binding happens
 * whichever of view and data arrives last.
 */
package app.inbox;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;

import app.api.AssignmentDetailsRequest;
import app.api.AttachmentRequest;
import app.api.GoalDetailRequest;
import app.api.GroupDetailsRequest;
import app.api.InboxThreadRequest;
import app.api.JobOfferDetailsRequest;
import app.api.RequisitionSummaryRequest;
import app.api.ReviewDetailRequest;
import app.api.ServiceListRequest;
import app.api.TranscriptRequest;

import app.callback.OfferingHandler;

import app.deeplink.DeepLinkWebViewClient;
import app.deeplink.SmartWebViewFragment;

import app.model2.ApproverRef;
import app.model2.CatalogItem;
import app.model2.CatalogItemData;
import app.model2.ContactDetails;
import app.model2.CourseDetail;
import app.model2.JobPipeline;
import app.model2.JobPosting;
import app.model2.JobRequisition;
import app.model2.LearningActivity;
import app.model2.LearningItem;
import app.model2.LocalizedDate;
import app.model2.MediaTrack;
import app.model2.MessageStrings;
import app.model2.PageContent;
import app.model2.TaskItem;
import app.model2.Vendor;

import app.response.CourseDetailParser;
import app.response.DelayedPostHandler;
import app.response.GoalDetailHandler;
import app.response.GroupDetailParser;
import app.response.JobOfferHandler;
import app.response.JobPostingHandler;
import app.response.NotificationItemParser;
import app.response.ResourceListParser;
import app.response.ReviewDetailHandler;
import app.response.TaskParser;

import api.request.OfferingAssignmentsGetRequest;

import attachments.AttachmentFragment;

import checklist.detail.ChecklistDetailFragment;

import com.garrinix.spc.R;
import com.garrinix.analytics.AnalyticsUtil;
import com.garrinix.common.service.BaseActivity;
import com.garrinix.spc.SPCActivity;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.SecurePrefs;
import com.garrinix.util.SpanTouchListener;
import com.garrinix.util.ThemeUtil;
import com.garrinix.util.WebViewConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Adapter for notifications.
 */
public class NotificationAdapter extends ArrayAdapter<TaskItem> implements Handler.Callback {
    /**
     * Used for resources, progress dialogs, the layout inflater and the fragment manager; the
     * constructor also requires it to be an SPCActivity.
     */
    private BaseActivity activity;
    /**
     * Detail response data.
     */
    private CatalogItemData detailData;
    
    /**
     * Set by handleResult when a JobRequisition arrives. It is bound together with the vendor list
     * in attachments, and refreshDetail binds as soon as either of the two is non-null, so the
     * card can be drawn from partial data and drawn again when the second reply lands.
     */
    private JobRequisition requisitionData;
    
    /**
     * Goal detail data
     */
    private PageContent goalData;
    /**
     * Set by handleResult from a CourseDetail reply. bindGoalDetail reads this field directly
     * rather than taking it as a parameter, and refreshDetail only calls that method once goalData
     * is present, so the description shows only after the goal data has arrived.
     */
    private CourseDetail goalInfo;
    
    /**
     * Group detail data
     */
    private JobPosting groupData;
    
    /**
     * Attachment data
     */
    private List<LearningActivity> attachmentList;
    
    /**
     * Filled with any ArrayList reply that matches none of the earlier type checks and does not
     * carry arg1 82. The elements are cast unchecked to Vendor, and the list is later filtered
     * against the requisition when its card is bound.
     */
    private ArrayList<Vendor> attachments;
    
    /**
     * The item whose type drives every detail request, layout choice and binding step, no matter
     * which position getView is asked for. It starts as the first list element, and setCurrentItem
     * replaces it.
     */
    private TaskItem currentItem;
    
    /**
     * The owning fragment. It holds the accept, reject, action and details buttons and the status
     * message that this adapter toggles, and it is the target fragment for the checklist detail
     * screen.
     */
    private final InboxMessageFragment listener;
    
    /**
     * Supplies the stored "userId", which is used to show "you" labels, to find the user among
     * message recipients, and to build the privilege attribute key.
     */
    private SecurePrefs userPrefs = SecurePrefs.getInstance();
    
    /**
     * Shared touch listener attached to text views whose HTML may contain links.
     */
    private SpanTouchListener touchHandler;
    
    /**
     * The item list must be non-empty, because the first element is read straight away. Detail
     * requests are started here, before any view exists; their replies are bound later by
     * refreshDetail, once getView has set currentView.
     */
    NotificationAdapter(final BaseActivity activity, final int resource, List<TaskItem> items, InboxMessageFragment fragment) {
        // Hands the list to ArrayAdapter, which supplies the row count and the context used by
        // getContext().
        super(activity, resource, items);
        this.activity = activity;
        // This cast throws ClassCastException unless the activity passed in is an SPCActivity.
        this.touchHandler = new SpanTouchListener((SPCActivity)activity);
        int inboxSnackbarAnchor = R.id.private_message_box;
        // Snackbars raised by the touch handler anchor to this view from the activity layout.
        // findViewById returns null if the layout has no such id.
        this.touchHandler.setAnchorView(activity.findViewById(inboxSnackbarAnchor));

        // A second reference to the same list, kept so createRow can look up items by position.
        this.items = items;
        this.listener = fragment;
        // items.get(0) throws IndexOutOfBoundsException on an empty list, so callers must pass at
        // least one item.
        this.currentItem = items.get(0);
 
        // A private message loads its thread at once. The parser is given the fragment rather than
        // this adapter, so the thread reply never passes through handleResult.
        if(this.currentItem != null && "PRIVATEMESSAGE".equals(this.currentItem.getMessageType())){
            // retrieve thread
           activity.showProgress(activity.getResources().getString(R.string.progress_label_loading));
           // The request object is not kept. Its parser is the only path by which the result comes
           // back.
           new InboxThreadRequest(this.currentItem.getId(), new NotificationItemParser(fragment),
               false);
        }
        
        // Request details are loaded according to the approver type of the request.
        if (this.currentItem != null && this.currentItem.getMessageType() != null && ("REQUESTS".equals(this.currentItem.getMessageType()) || "REQUEST".equals(this.currentItem.getRequestType()))) {
            // Transcript approvals: a LEARNERTRANSCRIPT task fetches its transcript by the
            // approver name. A LEARNERREGISTRATION task has its offering requested in getView,
            // after the item_detail layout has been inflated.
            if("TRANSCRIPTMANAGERAPPROVAL".equals(this.currentItem.getApproverType())) {
                activity.showProgress(activity.getResources().getString(R.string.progress_label_loading));
                if("LEARNERTRANSCRIPT".equals(this.currentItem.getTaskType())){
                    String id = this.currentItem.getApproverName();
                    // Passing this adapter, a Handler.Callback, as the receiver routes the reply
                    // through handleMessage into handleResult, which stores it in detailData for
                    // bindTranscript.
                    new TranscriptRequest(id, new CourseDetailParser(this));
                }else{
                    String id = this.currentItem.getAttribute("classId");
                }
            }else if("REQUISITIONAPPROVAL".equals(this.currentItem.getApproverType())){
                activity.showProgress(activity.getResources().getString(R.string.progress_label_loading));
                // Requisition approvals start two independent requests, and their replies may
                // arrive in either order. refreshDetail rebinds after each one, using whatever
                // requisitionData and attachments hold at that moment.
                String id = this.currentItem.getApproverName();
                new RequisitionSummaryRequest(id, new DelayedPostHandler(this));
                new ServiceListRequest(new JobPostingHandler(this));

            }else if ("TASKAPPROVAL".equals(this.currentItem.getApproverType())){
                activity.showProgress(activity.getResources().getString(R.string.progress_label_loading));
                String id = this.currentItem.getApproverName();
                // For task approvals, refreshDetail later casts detailData to JobPipeline and
                // hands it to bindTaskDetail.
                new AssignmentDetailsRequest(id, new TaskParser(this), true);
            } else if ("OFFERAPPROVAL".equals(this.currentItem.getApproverType())){
                activity.showProgress(activity.getResources().getString(R.string.progress_label_loading));
                // Offer approvals read two item attributes. Note the argument order below: the
                // candidate id comes first, then the requisition id. The reply is bound by
                // bindOfferDetail as MessageStrings.
                String requisitionID = this.currentItem.getAttribute("RequisitionId");
                String candidateID = this.currentItem.getAttribute("RequisitionCandidateId");
                new JobOfferDetailsRequest(candidateID, requisitionID, new JobOfferHandler(this));
            } else if ("GOALADDITIONAPPROVAL".equals(this.currentItem.getApproverType()) && "GOALASSIGNMENT".equals(this.currentItem.getTaskType())) {
                activity.showProgress(activity.getResources().getString(R.string.progress_label_loading));
                String goalID = this.currentItem.getApproverName();
                String reviewID = this.currentItem.getAttribute("reviewId");
                // Two requests, for the review and for the goal. bindGoalDetail runs only once
                // goalData has been filled, whichever reply comes first.
                new ReviewDetailRequest(reviewID, new ReviewDetailHandler(this), true);
                new GoalDetailRequest(goalID, new GoalDetailHandler(this));
            } else if ("REQUESTTOJOIN".equals(this.currentItem.getApproverType()) && "GROUP".equals(this.currentItem.getTaskType())) {
                activity.showProgress(activity.getResources().getString(R.string.progress_label_loading));
                String groupID = this.currentItem.getApproverName();
                // Group join requests fetch the group by the approver name. The reply is bound by
                // bindGroupDetail once groupData is set.
                new GroupDetailsRequest(groupID, new GroupDetailParser(this));
            }   
        }
    }
    
    /**
     * Called when a response with actual data is received.
     * 
     * @param msg
     *            Message with obj containing with the returned data.
     */
    private void handleResult(final Message msg) {
        // Whenever arg1 is 328 the module is tracked with analytics, independently of the payload,
        // including when obj is null.
        if (msg.arg1 == 328) {
            AnalyticsUtil.INSTANCE.trackModule("syslv000000000003827");
        }
        // A null payload is ignored entirely: nothing is stored and refreshDetail is not called.
        if (msg.obj != null) {
            // The order of the checks matters. Model types are tested first, then arg1 82 for
            // attachment lists, and only after that any other ArrayList, which is taken as
            // vendors. Moving the ArrayList branch up would store attachment lists as vendors.
            if (msg.obj instanceof CatalogItem) {
                // detailData holds whichever of several model types arrived last. refreshDetail
                // casts it according to the current item's approver type, so a reply of a
                // different type than expected would fail that cast.
                this.detailData = (CatalogItem) msg.obj;
            } else if (msg.obj instanceof LearningItem) {
                this.detailData = (LearningItem) msg.obj; 
            } else if (msg.obj instanceof JobRequisition) {
                this.requisitionData = (JobRequisition) msg.obj;              
            } else if (msg.obj instanceof JobPipeline) {
                this.detailData = (JobPipeline) msg.obj;
            } else if (msg.obj instanceof ApproverRef) {
                this.detailData = (ApproverRef) msg.obj;
            } else if (msg.obj instanceof MessageStrings) {
                this.detailData = (MessageStrings) msg.obj;
            } else if(msg.arg1 == 82) {
                // Attachment list of a task received.
                if(this.detailData instanceof JobPipeline){
                    if(this.reloadPending){
                        this.reloadPending = false;
                        // attachmentList is created by bindTaskDetail, so the task card must have
                        // been bound before any attachment reply arrives.
                        this.attachmentList.clear();
                        @SuppressWarnings("unchecked")
                        final List<LearningActivity> requestAttachments = (List<LearningActivity>) msg.obj;
                        this.attachmentList.addAll(requestAttachments);
                        // The follow-up request reuses the department and salary range of the task
                        // in detailData, the same values the first request took from the button's
                        // tag.
                        new AttachmentRequest((((JobPipeline) this.detailData).getDepartment()), new ResourceListParser(this), (((JobPipeline) this.detailData).getSalaryRange()), true);
                        // Returning here skips both refreshDetail and the progress dismissal, so
                        // the wait message stays up until the second reply arrives.
                        return;         
                    }else{
                        activity.dismissProgress();
                    }
                }
                activity.dismissProgress();
                @SuppressWarnings("unchecked")
                final List<LearningActivity> requestAttachments = (List<LearningActivity>) msg.obj;
                // The list is appended to rather than replaced, so the items from the first phase
                // are kept alongside the second.
                this.attachmentList.addAll(requestAttachments);
                
                // After the attachment screen opens, control still falls through to refreshDetail
                // below, so the task card is rebound as well.
                showAttachments(this.attachmentList);
            } else if (msg.obj instanceof ArrayList<?>) {
                @SuppressWarnings("unchecked")
                ArrayList<Vendor> vendorList = (ArrayList<Vendor>) msg.obj;
                this.attachments = vendorList;
            } else if (msg.obj instanceof PageContent) {
                this.goalData = (PageContent) msg.obj;
            } else if (msg.obj instanceof CourseDetail) {
                this.goalInfo = (CourseDetail) msg.obj;
            } else if (msg.obj instanceof JobPosting) {
                this.groupData = (JobPosting) msg.obj;
            }  
            // Runs after every non-null payload except the first phase of an attachment reload, so
            // each new reply redraws the current card with all data stored so far.
            refreshDetail();
        }
    }
    
    /**
     * Called when the attachment button in the task approval detail view is clicked.
     * 
     * @param view
     *            The clicked button, tagged with its task.
     */
    private void handleTagClick(final View view) {      
        // The tag is the JobPipeline that bindTaskDetail attached to the button. A tag of another
        // type would make this cast throw.
        final JobPipeline opportunity = (JobPipeline) view.getTag();
        
        // Nothing happens without a non-empty department, because it is the key for the attachment
        // request.
        if (opportunity!= null && opportunity.getDepartment() != null  && !opportunity.getDepartment().equals("")) {
                // Clearing the tag makes further taps do nothing until bindTaskDetail sets the tag
                // again, which stops repeated loads while one is in flight.
                view.setTag(null);

            // Display wait message
            activity.showProgress(activity.getResources().getString(R.string.progress_label_please_wait));
                    // Tells handleResult that the next attachment reply is only the first phase of
                    // the load.
                    this.reloadPending = true;
                    // Clear all the attached data.
                    this.attachmentList.clear();
                    activity.showProgress(AppContext.getAppContext().getString(R.string.progress_label_please_wait));
                    // This first request passes false as its last argument; the follow-up sent
                    // from handleResult passes true.
                    new AttachmentRequest(opportunity.getDepartment(), new ResourceListParser(this),
                            opportunity.getSalaryRange(), false);     
        }
    }

    /**
     * The same list handed to ArrayAdapter; createRow indexes it by position.
     */
    private List<TaskItem> items;

    /**
     * The card most recently inflated by getView. Every bind method returns early while it is null
     * and finds its child views by id inside it, so data that arrives before the first getView is
     * bound later from the stored fields.
     */
    private View currentView;

    /**
     * Set by handleTagClick and cleared by handleResult after the first attachment reply, so that
     * exactly one follow-up request is sent per load.
     */
    private boolean reloadPending = false;

    /**
     * Builds the generic notification or message row. The recycled view argument is ignored and a
     * new layout is inflated on every call. Each call also resets and then sets the fragment's
     * buttons and message, so the last row built decides their state.
     */
    private View createRow(int position, View view, ViewGroup parent) {
        
            TaskItem item  = items.get(position);
            // The media track supplies both the default display label (its stream URL) and the
            // identifier compared with the signed-in user.
            MediaTrack sourceUser = item.getMediaTrack();
            LayoutInflater inflater = activity.getLayoutInflater();
            // Inflating with a null parent means the root's XML layout parameters are not applied.
            view = inflater.inflate(R.layout.item_common_detail, null);

            TextView detailTitle = view.findViewById(R.id.detailtitle);
            TextView header = view.findViewById(R.id.header);
            String notificationLabel = sourceUser.getStreamUrl();
            String sourceUserId = sourceUser.getIdentifier();
            
            // The header shows the competency name and is hidden when that name is null or empty.
            if(item.getCompetencyName() == null || item.getCompetencyName().isEmpty()) {
                header.setVisibility(View.GONE);
            } else {
                header.setText(item.getCompetencyName());
            }

            // ROCKSTAR items take their label from the competency name and their user id from the
            // approver name, and never show the header.
            if (item.getApproverType() != null && item.getApproverType().equals("ROCKSTAR")) {
                notificationLabel = item.getCompetencyName();
                header.setVisibility(View.GONE);
                sourceUserId = item.getApproverName();
            }
            
            // When the row's user is the signed-in user, the label becomes the localized "you"
            // string.
            if (sourceUserId.equals(userPrefs.getString("userId"))) {
                notificationLabel = activity.getResources().getString(R.string.label_you);
            }
            
            // Checked last, so a system message's subject overrides both the ROCKSTAR label and
            // the "you" label.
            if(item.getTaskType() != null && item.getTaskType().equals("SYSTEMMESSAGE")) {
                notificationLabel = item.getSubject();
            }

            if (detailTitle != null) {
                detailTitle.setText(notificationLabel);
            }

            // desc is built from string templates whose %%R%% and, later, %%P%% placeholders are
            // filled with bold HTML. event stays empty and serves only as the fallback text for
            // event_details.
            String event = "";
            String desc = "";
            // Mapping a null approver type to "" lets the equals calls below run without null
            // checks.
            String currentNotificationType = item.getApproverType() != null ? item.getApproverType() : "";
            if(item.getMessageType() != null) {
                // Notification descriptions are chosen first by approver type, then, for WATCH
                // requests, by task type crossed with the action type.
                if(item.getMessageType().equals("NOTIFICATIONS")) {
                    boolean assessmentType = currentNotificationType.equals("OFFERAPPROVAL") ? true : false;
                    if (assessmentType) {
                        // replaceFirst treats its replacement as a regex replacement string;
                        // quoteReplacement makes "$" and "\" in the name literal. For example, a
                        // name containing "$1" is inserted as-is instead of being read as a group
                        // reference.
                        desc = activity.getResources().getString(R.string.offer_assign_text).replaceFirst("%%R%%", Matcher.quoteReplacement("<b>" +item.getCompetencyName() + "</b>" ));                   
                    } else if (currentNotificationType.equals("REQUISITIONAPPROVAL")) {
                        desc = activity.getResources().getString(R.string.offer_assign_text).replaceFirst("%%R%%", Matcher.quoteReplacement("<b>" +item.getCompetencyName() + "</b>" ));                   
                    } else if (item.getRequestType().equals("WATCH")) {
                        // A hiring-team notice defaults to the HR-partner text. The role stored
                        // under an attribute keyed by the signed-in user's id then picks the text;
                        // for example, a role of "SCREENER" switches to the screener notice.
                        if (currentNotificationType.equals("HIRINGTEAMMEMBERADDED")) {
                            desc = activity.getResources().getString(R.string.assigned_to_requisition_hrpartner_notice);
                            desc = desc.replaceFirst("%%R%%", Matcher.quoteReplacement("<b>" + item.getCompetencyName() + "</b>"));

                            String role = item.getAttribute(userPrefs.getString("userId"));
                            if (role != null) {
                                if (role.equals("SCREENER")) {
                                    desc = activity.getResources().getString(R.string.assigned_to_requisition_screener_notice).replaceFirst("%%R%%", Matcher.quoteReplacement("<b>" + item.getCompetencyName() + "</b>"));
                                } else if (role.equals("HR_PARTNER")) {
                                    desc = activity.getResources().getString(R.string.assigned_to_requisition_hrpartner_notice)
                                            .replaceFirst("%%R%%", Matcher.quoteReplacement("<b>" + item.getCompetencyName() + "</b>"));
                                } else if (role.equals("INTERVIEWER")) {
                                    desc = activity.getResources().getString(R.string.assigned_to_requisition_interviewer_notice)
                                            .replaceFirst("%%R%%", Matcher.quoteReplacement("<b>" + item.getCompetencyName() + "</b>"));
                                } else if (role.equals("HIRING_MANAGER")) {
                                    desc = activity.getResources().getString(R.string.assigned_to_requisition_hiring_manager_notice)
                                            .replaceFirst("%%R%%", Matcher.quoteReplacement("<b>" + item.getCompetencyName() + "</b>"));
                                }
                            }
                        }
                        // For a ROCKSTAR PERSON notice, the item's status is compared with the
                        // signed-in user id to choose the self or the other wording. The other
                        // wording fills %%P%% with the competency name and %%R%% with the approver
                        // type.
                        if (currentNotificationType.equals("ROCKSTAR")  && item.getTaskType().equals("PERSON")){
                            if (item.getStatus().equals(userPrefs.getString("userId"))) {
                                desc = activity.getResources().getString(R.string.rockstar_msgRockstarTextSelf).replaceFirst("%%R%%",Matcher.quoteReplacement("<b>" + item.getApproverType() + "</b>"));
                            } else {
                                desc = activity.getResources().getString(R.string.rockstar_msgRockstarTextOther).replaceFirst("%%P%%",Matcher.quoteReplacement("<b>" + item.getCompetencyName() + "</b>")).replaceFirst("%%R%%",Matcher.quoteReplacement("<b>" + item.getApproverType() + "</b>"));
                            }
                        }  else if (item.getTaskType().equals("DISCUSSION")) {
                            if (currentNotificationType.equals("COMMENT")) {
                                desc = activity.getResources().getString(R.string.rockstar_DiscussionComment).replaceFirst("%%R%%",Matcher.quoteReplacement("<b>" + item.getCompetencyName() + "</b>"));
                                
                            } else if (currentNotificationType.equals("LIKE")) {
                                desc = activity.getResources().getString(R.string.rockstar_DiscussionLike).replaceFirst("%%R%%",Matcher.quoteReplacement("<b>" + item.getCompetencyName() + "</b>"));
                            }
                        } else if (item.getTaskType().equals("FILE")) {
                            if (currentNotificationType.equals("COMMENT")) {
                                desc = activity.getResources().getString(R.string.rockstar_FileComment).replaceFirst("%%R%%",Matcher.quoteReplacement("<b>" + item.getCompetencyName() + "</b>"));
                                
                            } else if (currentNotificationType.equals("LIKE")) {
                                desc = activity.getResources().getString(R.string.rockstar_FileLike).replaceFirst("%%R%%",Matcher.quoteReplacement("<b>" + item.getCompetencyName() + "</b>"));
                            } else if (currentNotificationType.equals("RATE")) {
                                desc = activity.getResources().getString(R.string.rockstar_FileRate).replaceFirst("%%R%%",Matcher.quoteReplacement("<b>" + item.getCompetencyName() + "</b>"));
                            } 
                        } else if (item.getTaskType().equals("PAGE")) {
                            if (currentNotificationType.equals("COMMENT")) {
                                desc = activity.getResources().getString(R.string.rockstar_PageComment).replaceFirst("%%R%%",Matcher.quoteReplacement("<b>" + item.getCompetencyName() + "</b>"));
                                
                            } else if (currentNotificationType.equals("LIKE")) {
                                desc = activity.getResources().getString(R.string.rockstar_PageLike).replaceFirst("%%R%%",Matcher.quoteReplacement("<b>" + item.getCompetencyName() + "</b>"));
                            } else if (currentNotificationType.equals("RATE")) {
                                desc = activity.getResources().getString(R.string.rockstar_PageRate).replaceFirst("%%R%%",Matcher.quoteReplacement("<b>" + item.getCompetencyName() + "</b>"));
                            } else if (currentNotificationType.equals("VERSIONED")) {
                                desc = activity.getResources().getString(R.string.rockstar_PageVersion).replaceFirst("%%R%%",Matcher.quoteReplacement("<b>" + item.getCompetencyName() + "</b>"));
                            } else if (currentNotificationType.equals("ADDFILE")) {
                                desc = activity.getResources().getString(R.string.rockstar_PageAddFile).replaceFirst("%%R%%",Matcher.quoteReplacement("<b>" + item.getCompetencyName() + "</b>"));
                            } 
                        } else if (item.getTaskType().equals("ISSUE")) {
                            if (currentNotificationType.equals("COMMENT")) {
                                desc = activity.getResources().getString(R.string.rockstar_IssueComment).replaceFirst("%%R%%",Matcher.quoteReplacement("<b>" + item.getCompetencyName() + "</b>"));
                                
                            } else if (currentNotificationType.equals("LIKE")) {
                                desc = activity.getResources().getString(R.string.rockstar_IssueLike).replaceFirst("%%R%%",Matcher.quoteReplacement("<b>" + item.getCompetencyName() + "</b>"));
                            }else if (currentNotificationType.equals("RATE")) {
                                desc = activity.getResources().getString(R.string.rockstar_PageRate).replaceFirst("%%R%%",Matcher.quoteReplacement("<b>" + item.getCompetencyName() + "</b>"));
                            }
                        }else if (item.getTaskType().equals("IDEA")) {
                            if (currentNotificationType.equals("COMMENT")) {
                                desc = activity.getResources().getString(R.string.rockstar_IdeaComment).replaceFirst("%%R%%",Matcher.quoteReplacement("<b>" + item.getCompetencyName() + "</b>"));
                                
                            } else if (currentNotificationType.equals("LIKE")) {
                                desc = activity.getResources().getString(R.string.rockstar_IdeaLike).replaceFirst("%%R%%",Matcher.quoteReplacement("<b>" + item.getCompetencyName() + "</b>"));
                            } else if (currentNotificationType.equals("RATE")) {
                                desc = activity.getResources().getString(R.string.rockstar_IdeaRate).replaceFirst("%%R%%",Matcher.quoteReplacement("<b>" + item.getCompetencyName() + "</b>"));
                            }
                        }
                        else if (item.getTaskType().equals("VIDEO")) {
                            if (currentNotificationType.equals("COMMENT")) {
                                desc = activity.getResources().getString(R.string.rockstar_VideoComment).replaceFirst("%%R%%",Matcher.quoteReplacement("<b>" + item.getCompetencyName() + "</b>"));
                                
                            } else if (currentNotificationType.equals("LIKE")) {
                                desc = activity.getResources().getString(R.string.rockstar_VideoLike).replaceFirst("%%R%%",Matcher.quoteReplacement("<b>" + item.getCompetencyName() + "</b>"));
                            }
                            else if (currentNotificationType.equals("RATE")) {
                                desc = activity.getResources().getString(R.string.rockstar_VideoRate).replaceFirst("%%R%%",Matcher.quoteReplacement("<b>" + item.getCompetencyName() + "</b>"));
                            }
                        }
                        else if (item.getTaskType().equals("URL")) {
                            desc = activity.getResources().getString(R.string.rockstar_url).replaceFirst("%%R%%",Matcher.quoteReplacement("<b>" + item.getCompetencyName() + "</b>"));
                        }
                    }
                    // Tested for every notification, not only WATCH ones, and last, so a group
                    // notice replaces any text chosen above with its subject in bold.
                    if (item.getRequestType().equals("GROUPNOTICE")) {
                         desc = activity.getResources().getString(R.string.notification_notice_text).replaceFirst("%%R%%", Matcher.quoteReplacement("<b>" + item.getSubject() + "</b>"));
                    }
                } else if(item.getMessageType().equals("PRIVATEMESSAGE")) {
                    // Builds the "to ..." recipient summary. The list must be non-empty, because
                    // its first entry is read for the name.
                    List<MediaTrack> entities = item.getRecipients();
                    MediaTrack apObj = entities.get(0);
                    String youFlag = "";
                    // Stops at the first recipient whose identifier equals the stored user id.
                    for (int i = 0; i < entities.size(); i++) {
                        // search if the user exists
                        MediaTrack target = entities.get(i);
                        if (target.getIdentifier().equals(userPrefs.getString("userId"))) {
                            youFlag = "You";
                            break;
                        }
                    }

                    // Number of recipients other than one. For example, three recipients give 2.
                    int sizeIndex = entities.size() - 1;

                    // Worked cases: [user] gives "to You:"; [user, A, B] gives "to You and 2
                    // others"; [A, B] gives "to " + A's stream URL + " and 1 other"; [A] falls
                    // through to "to " + A's stream URL.
                    if (sizeIndex == 0 && youFlag.equals("You")) {
                        desc = "to" + " You" + ":";
                    } else if (youFlag.equals("You") && sizeIndex >= 0) {
                        if (sizeIndex == 1) {
                            desc = "to" + " You and " + sizeIndex + " other";
                        } else if (sizeIndex > 1) {
                            desc = "to" + " You and " + sizeIndex + " others";
                        }
                    } else if (!youFlag.equals("You") && sizeIndex > 0) {
                        if (sizeIndex == 1) {
                            desc = "to " + apObj.getStreamUrl() + " and " + sizeIndex + " other";
                        } else if (sizeIndex > 1) {

                            desc = "to " + apObj.getStreamUrl() + " and " + sizeIndex + " others";
                        }
                    } else {
                        desc = "to " + apObj.getStreamUrl();
                    }
                } else if (item.getMessageType().equals("REQUESTS") || item.getRequestType().equals("REQUEST")) {
                    
                    boolean assessmentType = currentNotificationType.equals("CHECKLIST") ? true : false;
                    if(assessmentType) {
                        desc = activity.getResources().getString(R.string.notification_checklist_desc).replaceFirst("%%R%%", Matcher.quoteReplacement("<b>" + item.getCompetencyName() + "</b>"));
                    }
                    
                    boolean courseApproval = currentNotificationType.equals("TRANSCRIPTMANAGERAPPROVAL") ? true : false;
                    if(courseApproval) {
                        desc = activity.getResources().getString(R.string.notification_transcript_desc).replaceFirst("%%R%%", Matcher.quoteReplacement("<b>" + item.getCompetencyName() + "</b>"));
                    }
                    
                    boolean reqApproval = currentNotificationType.equals("REQUISITIONAPPROVAL") ? true : false;
                    if(reqApproval) {
                        desc = activity.getResources().getString(R.string.assigned_to_requisition_desc).replaceFirst("%%R%%", Matcher.quoteReplacement("<b>" + item.getCompetencyName() + "</b>"));
                    }
                    
                    boolean assessmentApproval = (currentNotificationType.equals("OFFERAPPROVAL"))? true : false;
                    if(assessmentApproval) {
                        desc = activity.getResources().getString(R.string.assigned_to_offer_desc).replaceFirst("%%R%%", Matcher.quoteReplacement("<b>" + item.getCompetencyName() + "</b>"));
                    }
                    
                    boolean assessmentReviewApproval = (currentNotificationType.equals("TALENTCHECKLIST"))? true : false;
                    boolean taskApproval = (currentNotificationType.equals("TASKAPPROVAL"))? true : false;
                    if(assessmentReviewApproval) {
                        desc = activity.getResources().getString(R.string.assessmentrequest_desc).replaceFirst("%%R%%", Matcher.quoteReplacement("<b>" + item.getCompetencyName() + "</b>"));
                    } else if(taskApproval) {
                        desc = activity.getResources().getString(R.string.assigned_to_task_desc).replaceFirst("%%R%%", Matcher.quoteReplacement("<b>" + item.getCompetencyName() + "</b>"));
                    } else if (item.getTaskType().equals("GROUP")) {
                        if (currentNotificationType.equals("REQUESTTOJOIN")) {
                            desc = activity.getResources().getString(R.string.notification_group_desc).replaceFirst("%%R%%", Matcher.quoteReplacement("<b>" + item.getCompetencyName() + "</b>"));
                        }
                    } else if (item.getTaskType().equals("CHANNEL")) {
                        if (currentNotificationType.equals("REQUESTTOJOIN")) {
                            desc = activity.getResources().getString(R.string.notification_channel_desc).replaceFirst("%%R%%", Matcher.quoteReplacement("<b>" + item.getCompetencyName() + "</b>"));
                        }
                    } else if (item.getTaskType().equals("ISSUE")) {
                        if (currentNotificationType.equals("REQUESTTOACCESS")) {
                            desc = activity.getResources().getString(R.string.notification_issue_desc).replaceFirst("%%R%%", Matcher.quoteReplacement("<b>" + item.getCompetencyName() + "</b>"));
                        }
                    } else if (item.getTaskType().equals("IDEA")) {
                        if (currentNotificationType.equals("REQUESTTOACCESS")) {
                            desc = activity.getResources().getString(R.string.notification_idea_desc).replaceFirst("%%R%%", Matcher.quoteReplacement("<b>" + item.getCompetencyName() + "</b>"));
                        }
                    } else if (item.getTaskType().equals("FILE")) {
                        if (currentNotificationType.equals("REQUESTTOACCESS")) {
                            desc = activity.getResources().getString(R.string.notification_file_desc).replaceFirst("%%R%%", Matcher.quoteReplacement("<b>" + item.getCompetencyName() + "</b>"));
                        }
                    } else if (item.getTaskType().equals("URL") && currentNotificationType.equals("REQUESTTOACCESS")) {
                        desc = activity.getResources().getString(R.string.notification_url_desc).replaceFirst("%%R%%", Matcher.quoteReplacement("<b>" + item.getCompetencyName() + "</b>"));
                    }
                }
            }

            TextView status = view.findViewById(R.id.status);
            // The web view starts hidden and is shown only when the item carries an HTML notice.
            // Links inside it go through DeepLinkWebViewClient.
            WebView detailWebView = view.findViewById(R.id.detail_html_view);
            WebViewConfig.appendUserAgent(detailWebView);

            detailWebView.setWebViewClient(new DeepLinkWebViewClient());
            detailWebView.setVisibility(View.GONE);

            // The competency id carries the HTML body of the notice. When it is null, the plain
            // text status view shows desc instead.
            String notice = item.getCompetencyId();
            status.setVisibility(View.VISIBLE);
            
            // The literal text "null", compared without regard to case, stands for an absent
            // notice.
            String itemNote = "null";
            if (notice == null) {
                // Any %%P%% left in the template is filled with the bold display label chosen
                // above.
                desc = desc.replaceFirst("%%P%%", Matcher.quoteReplacement("<b>" + notificationLabel + "</b>"));
                AppshellConfiguration.applyLinkifiedText(status, desc, getContext());
				status.setTextColor(Color.BLACK);
            } else {
                detailWebView.setVisibility(View.VISIBLE);
                status.setVisibility(View.GONE);
                // Request items show their competency name as the web view's HTML, while messages
                // and notifications show the notice itself. In both cases a notice of "null"
                // yields an empty page.
                if ((item.getMessageType().equals("PRIVATEMESSAGE") || item.getMessageType().equals("NOTIFICATIONS")) == false) {
                    String data ="";
                    if(notice.equalsIgnoreCase(itemNote)){
                        data = "";
                    }else{
                        data = item.getCompetencyName();
                    }
                    // An empty base URL and a null history URL load the HTML string directly as
                    // UTF-8.
                    detailWebView.loadDataWithBaseURL("", data, "text/html; charset=UTF-8", null, "");
                } else {
                    if(notice.equalsIgnoreCase(itemNote)){
                        notice = "";
                    }
                    detailWebView.loadDataWithBaseURL("", notice, "text/html; charset=UTF-8", null, "");
                }
            }
            TextView event_details = view.findViewById(R.id.event_details);
 
            // Without a notice, event_details gets the same linkified text as status.
            if (notice == null) {
                AppshellConfiguration.applyLinkifiedText(event_details, desc.replaceFirst("%%P%%", Matcher.quoteReplacement("<b>" + notificationLabel + "</b>")), getContext());
				event_details.setTextColor(Color.BLACK);
            } else {
                // Only notices without existing anchors are rewritten; a notice that already
                // contains "<a href=" leaves event_details untouched.
                if(!notice.contains("<a href=")){
                    // Wrap plain URLs in anchor tags.
                    String linkPattern = "(?i)\\b((?:https?://|www\\d{0,3}[.]|[a-z0-9.\\-]+[.][a-z]{2,4}/)(?:[^\\s()<>]+|\\(([^\\s()<>]+|(\\([^\\s()<>]+\\)))*\\))+(?:\\(([^\\s()<>]+|(\\([^\\s()<>]+\\)))*\\)|[^\\s`!()\\[\\]{};:'\".,<>?«»“”‘’]))";
                    // Every bare http, https or www-style address becomes an anchor whose href and
                    // visible text are both the matched address (group 1).
                    String linkedNotice = Pattern.compile(linkPattern).matcher(notice).replaceAll("<a href=\"$1\">$1</a>");
                    // If the rewritten notice is the literal "null", the empty event text is shown
                    // instead.
                    event_details.setText(Html.fromHtml(!linkedNotice.equalsIgnoreCase(itemNote) ? linkedNotice : event));
                    // The touch listener makes the links produced by Html.fromHtml respond to
                    // taps.
                    event_details.setOnTouchListener(touchHandler);
                }
            }

            TextView notificationTimeStamp = view.findViewById(R.id.notified_time);
            // An item without a localized date leaves the timestamp view unchanged.
            LocalizedDate date = item.getLocalizedDate();
            if(date != null){
                Calendar today = Calendar.getInstance();
                Calendar cal = Calendar.getInstance();
                cal.setTime(new Date(date.getDate()));
                // Same year and day of year in the default time zone count as today and show only
                // the time, using the shared time pattern in the default locale. For example, an
                // item from earlier today shows its hour and minute, while one from yesterday
                // shows the full date and time.
                if (cal.get(Calendar.YEAR) == today.get(Calendar.YEAR) && cal.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                    if (notificationTimeStamp != null) {
                        notificationTimeStamp.setText(new SimpleDateFormat(LocalizedDate.getTimePattern(), Locale.getDefault()).format(cal.getTime()));
                    }
                } else {
                    if (notificationTimeStamp != null) {
                        notificationTimeStamp.setText(date.getDateTime());
                    }
                }
            }
        // All buttons and the message are reset first, because they belong to the shared fragment,
        // so only the rules below decide what stays visible.
        listener.hideAcceptButton();
        listener.hideActionButton();
        listener.hideRejectButton();
        listener.hideDetailsButton();
        listener.setMessageVisible(false);
        
        // Private messages and notifications show no action buttons; requests show them
        // according to their state.
        if (item.getMessageType().equals("PRIVATEMESSAGE") || item.getMessageType().equals("NOTIFICATIONS")) {
            if (item.getMessageType().equals("PRIVATEMESSAGE")) {
            	// Only private messages offer the details button; plain notifications show no
            	// buttons at all.
            	listener.showDetailsButton();
            }
            listener.setMessageVisible(false);
            // Messages and notifications rely on the status view alone, so the duplicate event
            // text is hidden.
            event_details.setVisibility(View.GONE);
            status.setVisibility(View.VISIBLE);
        } else if (item.getMessageType().equals("REQUESTS") || item.getRequestType().equals("REQUEST")) {
            // Competency items and assessment-approver items leave every button hidden.
            if(!item.getTaskType().equals("COMPETENCY") && !currentNotificationType.equals("ASSESSMENTAPPROVER")) {
                // A null assignee id shows the accept button. Any value turns on the message
                // instead, and the value "APPROVE" selects the approved text.
                if(item.getAssigneeId() == null) {
                    listener.setMessageVisible(false);
                    listener.showAcceptButton();
                    // Checklist types get accept but not the action button.
                    if (currentNotificationType.equals("CHECKLIST") || currentNotificationType.equals("TALENTCHECKLIST")) {
                        listener.hideActionButton();
                    } else {                
                        listener.showActionButton();

                    }
                } else {
                    listener.setMessageVisible(true);
                    if (item.getAssigneeId().equals("APPROVE")) {
                        listener.setMessageText(activity.getResources().getString(R.string.notification_transcripts_approved));
                    } else if (currentNotificationType.equals("OFFERAPPROVAL") ||
                            currentNotificationType.equals("REQUISITIONAPPROVAL") ||
                            currentNotificationType.equals("TRANSCRIPTMANAGERAPPROVAL")) {
                        listener.setMessageText(activity.getResources().getString(R.string.transcript_review_in_progress));
                    } else {    
                        listener.setMessageText(activity.getResources().getString(R.string.forms_workspace_review_in_progress));
                    }
                }
            }
        } else if(item.getRequestType() != null && item.getRequestType().equals("GROUPNOTICE")) {
            // Group notices show a gray message in place of buttons.
            listener.setMessageVisible(true);
            listener.setMessageText(activity.getResources().getString(R.string.actionrequired));
            listener.setMessageTextGray();
        }
        
        // Privilege attribute key. For example, a stored user id of "u1" gives "u1-hasPriv".
        String idUserPrivilege = userPrefs.getString("userId") + "-hasPriv";
        
        // Hide accept reject button if user dont have privilege
        if(item.getTaskType() != null && item.getTaskType().equals("LEARNERTRANSCRIPT")) {
            // The buttons are hidden only when the attribute exists and is not "true"; a missing
            // attribute leaves them as set above.
            if (item.getAttribute(idUserPrivilege) != null && item.getAttribute(idUserPrivilege).equals("true") == false) {
                listener.hideAcceptButton();
                listener.hideRejectButton();
            }
        }
        return view;
    }
    
    /**
     * Bind learning item details to the fields in the cardview.
     */
    private void bindTranscript(final LearningItem learningItem) {
        // Replies that arrive before getView has inflated a card are skipped here and bound on the
        // next refreshDetail.
        if (this.currentView == null) {
            return;
        }
        
        // Set course title
        TextView courseTitle = (TextView) this.currentView.findViewById(R.id.instructor_title);
        courseTitle.setText(learningItem.getTitle());
        
        // Set course id.
        TextView course_id = (TextView) this.currentView.findViewById(R.id.course_id_value);
        // The activity-id label is followed by the item's URL value.
        course_id.setText(activity.getResources().getString(R.string.registration_activity_id) + " " + learningItem.getUrl());
        
        // Set course description
        TextView course_desc = (TextView) this.currentView.findViewById(R.id.event_note);
        // The description is wrapped in parentheses, for example "(Intro)".
        course_desc.setText("(" + learningItem.getDescription() + ")");
        
        TextView class_schedule = (TextView) this.currentView.findViewById(R.id.class_schedule_text);
        // The bare label is written first and kept when the item has no schedule; otherwise it is
        // followed by the schedule's date and time.
        class_schedule.setText(activity.getResources().getString(R.string.class_schedule_text) + ": ");
        if (learningItem.getSchedule() != null) {
            class_schedule.setText(activity.getResources().getString(R.string.class_schedule_text) + ": " + learningItem.getSchedule().getDateTime());
        }
        
        // Get transcript status and set it to text view
        TextView status = (TextView) this.currentView.findViewById(R.id.result_value);
        // The same pattern as the schedule: label only, or label, a space and the status text, for
        // example "<label> Completed".
        status.setText(activity.getResources().getString(R.string.manageagendadraft_label_status));
        if (learningItem.getStatus() != null) {
            String transcriptStatus = learningItem.getStatus();
            status.setText(activity.getResources().getString(R.string.manageagendadraft_label_status) + " " + transcriptStatus);
        }
    }
    
    /**
     * Opens the checklist details, or shows a retry message when there is no network connection.
     */
    private void showChecklist(final ApproverRef approverRef) {
          // Opens the checklist only when the network is reachable. Otherwise it shows a snackbar
          // with a retry, anchored on the current card.
          if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
              // The checklist detail takes the current item's approver name and the reply's ref.
              final Fragment fragment = ChecklistDetailFragment.newInstance(this.currentItem.getApproverName(), approverRef.getRef(), false);
              // Making the fragment the target lets the checklist screen hand results back to it
              // with request code 0.
              fragment.setTargetFragment(listener, 0);
              FragmentUtils.replaceFragmentWithDefaultBackStack(activity.getSupportFragmentManager(), fragment);
          } else {
                String action = AppContext.getAppContext().getString(R.string.progress_label_no_connection);
                activity.showSnackbarWithRetry(0, action, currentView);
          }
    }

    /**
     * Bind catalog item details to the fields in the cardview.
     */
    private void bindLearnerRegistration(CatalogItem catalogItem) {

        // Phone and tablet layouts differ: the tablet shows the description, label and keyword
        // with view-mode toggles, while the phone shows a bold description and the tag list.
        if (this.currentView == null) {
            return;
        }
        
        boolean isTablet = AppshellConfiguration.getInstance().isTablet();
        // Set course title and subtitle
        TextView course_title = (TextView) this.currentView.findViewById(R.id.instructor_title);
        course_title.setText(catalogItem.getCode());
        if (isTablet) {
            // Set course description
            TextView course_desc = (TextView) this.currentView.findViewById(R.id.event_note);
            // Example: description "Intro" with category "Safety" gives "(Intro,Safety)"; with an
            // empty category it gives "(Intro)".
            String desc = "(" + catalogItem.getDescription();
            if (!TextUtils.isEmpty(catalogItem.getCategory())) {
                desc = desc + "," + catalogItem.getCategory();
            }
            desc = desc + ")";
            course_desc.setText(desc);
            
            // Empty values fall back to the localized N/A text, here and for the keyword, short
            // name and thumbnail below.
            String onlineStatus = TextUtils.isEmpty(catalogItem.getLabel()) ? activity.getString(R.string.forms_na) : catalogItem.getLabel();
            TextView course_label = (TextView) this.currentView.findViewById(R.id.registration_label);
            course_label.setText(Html.fromHtml(activity.getResources().getString(R.string.registration_activity_label) + "<b> " + onlineStatus + "</b>"));

            String location = TextUtils.isEmpty(catalogItem.getKeyword()) ? activity.getString(R.string.forms_na) : catalogItem.getKeyword();
            TextView course_keyword = (TextView) this.currentView.findViewById(R.id.registration_keyword);
            course_keyword.setText(Html.fromHtml(activity.getResources().getString(R.string.registration_activity_keyword) + "<b> " + location + "</b>"));

            // Toggle buttons switch between the schedule and the subtitle.
            ToggleButton flip = (ToggleButton) this.currentView.findViewById(R.id.view_mode_flip);
            ToggleButton modOne = (ToggleButton) this.currentView.findViewById(R.id.view_mode_one);
            
            // One listener serves both toggles and tells them apart by view id.
            ViewToggleListener listener = new ViewToggleListener(this.currentView);
            flip.setOnClickListener(listener);
            modOne.setOnClickListener(listener);            
        } else {
            TextView course_desc = (TextView) this.currentView.findViewById(R.id.event_desc);
            course_desc.setText(Html.fromHtml(activity.getResources().getString(R.string.event_title_label) + "<b> " + catalogItem.getDescription() + "</b>"));
            List<String> tag_list = catalogItem.getTags();
            // Tags are written one per line, each prefixed with "- "; for example, [a, b] gives "-
            // a\n- b\n". An empty or null list leaves the view unchanged.
            if ((tag_list != null) && (tag_list.size() > 0)) {
                TextView tags = (TextView) this.currentView.findViewById(R.id.tags_value);
                StringBuilder tagBuilder = new StringBuilder();
                Iterator<String> iter = tag_list.iterator();
                while (iter.hasNext()) {
                    String tag = iter.next();
                    tagBuilder.append("- " + tag).append("\n");                    
                }
                tags.setText(tagBuilder);
            }           
        }
        
        // Get short name from catalog item and set it to corresponding
        // shortname field in cardview.
        String shortName = TextUtils.isEmpty(catalogItem.getShortName()) ? activity.getString(R.string.forms_na) : catalogItem.getShortName();
        TextView short_name = (TextView) this.currentView.findViewById(R.id.registration_shortname);
        short_name.setText(Html.fromHtml(activity.getResources().getString(R.string.registration_activity_short_name) + "<b> " + shortName + "</b>"));

        // Get image name from catalog item and set it to corresponding
        // imagename field in cardview.
        String image = TextUtils.isEmpty(catalogItem.getThumbnailUrl()) ? activity.getString(R.string.forms_na) : catalogItem.getThumbnailUrl();
        TextView image_name = (TextView) this.currentView.findViewById(R.id.registration_imagefile);
        image_name.setText(Html.fromHtml(activity.getResources().getString(R.string.registration_activity_thumbnail_url) + "<b> " + image + "</b>"));

        TextView sub_title = (TextView) this.currentView.findViewById(R.id.sub_title);
        if (!TextUtils.isEmpty(catalogItem.getSubtitle())) {
            // A non-empty subtitle goes through the shared linkify helper, so links in it can be
            // tapped; otherwise a localized placeholder is shown.
            AppshellConfiguration.applyLinkifiedText(sub_title, catalogItem.getSubtitle(), getContext());
        } else {
            sub_title.setText(activity.getResources().getString(R.string.registration_activity_no_subtitle));
        }

        // Get catalog entry and then set to the schedule details
        List<CatalogItem.CatalogEntry> catalogEntryList = catalogItem.getEntries();
        LinearLayout classScheduleList = (LinearLayout) this.currentView.findViewById(R.id.class_schedule_item_list);
        // Clearing first matters because refreshDetail can bind the same card several times, and
        // each pass would otherwise add the schedule rows again.
        classScheduleList.removeAllViews();
        if (catalogEntryList != null && catalogEntryList.size() > 0) {
            Iterator<CatalogItem.CatalogEntry> iter = catalogEntryList.iterator();
            while (iter.hasNext()) {
                CatalogItem.CatalogEntry catalogEntry = iter.next();
                LayoutInflater inflater = activity.getLayoutInflater();
                View singleItem = inflater.inflate(R.layout.class_schedule_single_item, null);

                TextView label = singleItem.findViewById(R.id.text1);
                TextView classDesc1 = singleItem.findViewById(R.id.text2);
                ImageView itemIcon = singleItem.findViewById(R.id.icon);

                // The entry's rank selects the row style: 0, 300 and 400 show a dated schedule
                // with a time-zone note; 200 shows only an icon; 500, 100 and 700 show an
                // attachment count and a file icon; 800 shows another icon. Any other value keeps
                // the layout's defaults.
                Integer assignmentType = catalogEntry.getRank();
                TextView note = singleItem.findViewById(R.id.note);
                note.setVisibility(View.GONE);
                label.setText(catalogEntry.getNote());
                // Ranks 0, 300 and 400 get the start date in the user's time zone, followed by
                // title, name and location.
                if (assignmentType == 0 || assignmentType == 300 || assignmentType == 400) {
                    classDesc1.setText(catalogEntry.getStartDate().getDateInUserTimeZone() + " (" + catalogEntry.getTitle() + " - " + catalogEntry.getName() + " " + catalogEntry.getLocation() + ")");
                    itemIcon.setImageResource(R.drawable.schedule_icon);
                    note.setText(Html.fromHtml(AppContext.getAppContext().getString(R.string.timezone_prefix) + ":  <b>" + catalogEntry.getTimeZone() + "</b>"));
                    note.setVisibility(View.VISIBLE);

                } else if (assignmentType == 200) {
                    itemIcon.setImageResource(R.drawable.onlinelearning_comm_icon);
                } else if (assignmentType == 500 || assignmentType == 100 || assignmentType == 700) {
                    // The attachment count is shown only when it is present and greater than zero.
                    if (catalogEntry.getCount() != null && catalogEntry.getCount() > 0) {
                        classDesc1.setText(activity.getString(R.string.attachment_label) + " " + catalogEntry.getCount());
                    }
                    int iconRes = R.drawable.file;
                    Integer contentFormat = catalogEntry.getPriority();
                    String attachType = catalogEntry.getComment();

                    // The icon comes from the entry's priority and comment: priority 3 with
                    // comment "mp4" gives the video icon, "pdf" gives the PDF icon, any other
                    // comment the file icon, and no comment the events icon; priority 8 gives the
                    // quick-link icon; anything else gives the file icon.
                    if (contentFormat == 3) {
                        if (attachType == null) {
                            iconRes = R.drawable.professionalevents;
                        } else {
                            if (attachType.equals("mp4")) {
                                iconRes = R.drawable.video;
                            } else if (attachType.equals("pdf")) {
                                iconRes = R.drawable.pdf;
                            } else {
                                iconRes = R.drawable.file;
                            }
                        }
                    } else if (contentFormat == 8) {
                        iconRes = R.drawable.quicklink;
                    } else {
                        iconRes = R.drawable.file;
                    }
                    itemIcon.setImageResource(iconRes);
                } else if (assignmentType == 800) {
                    itemIcon.setImageResource(R.drawable.manager_icon);
                }
                classScheduleList.addView(singleItem);
            }
        } else {
            // With no entries, one black placeholder line is added in place of rows.
            TextView empty = new TextView(activity);
            empty.setTextSize(16.0f);
            empty.setTextColor(Color.BLACK);
            empty.setText(activity.getResources().getString(R.string.store_no_subitems_msg));
            classScheduleList.addView(empty);
        }
    }

    /**
     * Fills the goal card from goalData and, if present, the description from goalInfo. The owner
     * and the priority must be non-null, because their getters are chained.
     */
    private void bindGoalDetail(final PageContent goalData) {
        if (this.currentView == null) {
            return;
        }
        if (goalData != null) {
            TextView goal_title = (TextView) this.currentView.findViewById(R.id.goal_title);
            TextView goal_subheader = (TextView) this.currentView.findViewById(R.id.goal_subheader);
            TextView goal_duedate = (TextView) this.currentView.findViewById(R.id.goal_duedate);
            TextView goal_dueson = (TextView) this.currentView.findViewById(R.id.goal_dueson);
            TextView goal_owner = (TextView) this.currentView.findViewById(R.id.goal_owner);
            TextView goal_type = (TextView) this.currentView.findViewById(R.id.goal_type);
            TextView goal_status = (TextView) this.currentView.findViewById(R.id.goal_status);
            TextView goal_priority = (TextView) this.currentView.findViewById(R.id.goal_priority);
            LinearLayout goal_shared_with = (LinearLayout) this.currentView.findViewById(R.id.goal_shared_with);

            // The tablet renders the title as HTML; the phone shows it as plain text followed by "
            // - Goal Details".
            if (AppshellConfiguration.getInstance().isTablet()) {
                /** * For tablet, setting title and view using spanned text */
                goal_title.setText(Html.fromHtml(goalData.getTitle()));
            } else {
                goal_title.setText(goalData.getTitle() + " - Goal Details");
            }

            // The literal text "null" counts as no subheader, and the view is hidden.
            if ((goalData.getSubheader() != null) && (goalData.getSubheader().equals("null") == false)) {
                goal_subheader.setText(goalData.getSubheader());
                goal_subheader.setVisibility(View.VISIBLE);
            } else {
                goal_subheader.setVisibility(View.GONE);
            }

            goal_duedate.setText(goalData.getDueDate());
            goal_dueson.setText(goalData.getDueOn());
            goal_owner.setText(goalData.getOwner().getFullName());
            goal_type.setText(goalData.getType());
            goal_status.setText(goalData.getStatus());
            goal_priority.setText(goalData.getPriority().getLabel());
            
            // Clearing the shared-with list first keeps repeated binds from adding the same names
            // twice.
            goal_shared_with.removeAllViewsInLayout();

            if ((goalData.getSharedWith() != null) && (goalData.getSharedWith().size() > 0)) {
                for (int i = 0; i < goalData.getSharedWith().size(); i++) {
                    // Each entry is cast to ContactDetails, and its status text becomes one black
                    // line in the list.
                    ContactDetails item = (ContactDetails) goalData.getSharedWith().get(i);
                    TextView tv_share = new TextView(activity);
                    tv_share.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    tv_share.setTextColor(Color.BLACK);
                    tv_share.setText(item.getStatus());
                    goal_shared_with.addView(tv_share);
                }
            }
        }
        
        // This part runs even when the goalData argument is null, as long as goalInfo has arrived.
        if (this.goalInfo != null) {
            TextView goal_desc_title = (TextView) this.currentView.findViewById(R.id.goal_desc_title);
            TextView goal_desc = (TextView) this.currentView.findViewById(R.id.goal_desc);
            
            goal_desc_title.setText(goalInfo.getTitle() + " - Description:");
            goal_desc.setText(goalInfo.getDescription());
        }
    }
    
    /**
     * Bind group details to the fields in the cardview.
     */
    private void bindGroupDetail(final JobPosting groupData) {
        // Fills the group card. A non-null group must have a non-empty department, because its
        // first character is split off.
        if (this.currentView == null) {
            return;
        }
        if (groupData != null) {
            
            TextView group_title = (TextView) this.currentView.findViewById(R.id.group_title);
            TextView group_name = (TextView) this.currentView.findViewById(R.id.group_name);
            TextView group_type = (TextView) this.currentView.findViewById(R.id.group_type);
            TextView group_desc = (TextView) this.currentView.findViewById(R.id.group_desc);
            
            group_title.setText(groupData.getTitle());
            String department = groupData.getDepartment();
            // Keeps the first character and lowercases the rest, so "ENGINEERING" becomes
            // "Engineering", and then " Group" is appended.
            String capInitialCase = department.substring(0, 1) + department.substring(1).toLowerCase();
            group_name.setText(capInitialCase + " Group");
            group_type.setText(groupData.getStatus());
            group_desc.setText(groupData.getLocation());
        }
    }
    
    /**
     * Bind offer details to the fields in the cardview.
     */
    private void bindOfferDetail(final MessageStrings stringData) {
        // Copies each string from the reply into the matching offer label, one to one, without
        // changing it.
        if (this.currentView == null) {
            return;
        }
        if (stringData != null) {
            
            TextView headerLabel = (TextView) this.currentView.findViewById(R.id.offer_header_header_label);
            TextView subheaderLabel = (TextView) this.currentView.findViewById(R.id.offer_header_subheader_label);
            TextView cancelLabel = (TextView) this.currentView.findViewById(R.id.offer_header_cancel_label);
            TextView submitLabel = (TextView) this.currentView.findViewById(R.id.offer_header_submit_label);
            TextView editLabel = (TextView) this.currentView.findViewById(R.id.offer_header_edit_label);
            TextView nextLabel = (TextView) this.currentView.findViewById(R.id.offer_header_next_label);
            TextView isLoadingLabel = (TextView) this.currentView.findViewById(R.id.offer_header_isLoading_label);
            TextView finishLabel = (TextView) this.currentView.findViewById(R.id.offer_header_finish_label);
            TextView saveLabel = (TextView) this.currentView.findViewById(R.id.offer_header_save_label);
            TextView deleteLabel = (TextView) this.currentView.findViewById(R.id.offer_header_delete_label);
            TextView closeLabel = (TextView) this.currentView.findViewById(R.id.offer_header_close_label);
            TextView retryLabel = (TextView) this.currentView.findViewById(R.id.offer_header_retry_label);
            TextView okLabel = (TextView) this.currentView.findViewById(R.id.offer_header_ok_label);
            TextView yesLabel = (TextView) this.currentView.findViewById(R.id.offer_header_yes_label);
            TextView noLabel = (TextView) this.currentView.findViewById(R.id.offer_header_no_label);
            TextView errorLabel = (TextView) this.currentView.findViewById(R.id.offer_header_error_label);
            TextView warningLabel = (TextView) this.currentView.findViewById(R.id.offer_header_warning_label);
            TextView infoLabel = (TextView) this.currentView.findViewById(R.id.offer_header_info_label);
            TextView hintLabel = (TextView) this.currentView.findViewById(R.id.offer_header_hint_label);
            TextView emptyLabel = (TextView) this.currentView.findViewById(R.id.offer_header_empty_label);
            TextView previousLabel = (TextView) this.currentView.findViewById(R.id.offer_header_previous_label);
            TextView messageLabel = (TextView) this.currentView.findViewById(R.id.offer_header_message_label);
            TextView titleLabel = (TextView) this.currentView.findViewById(R.id.offer_header_title_label);
            
            headerLabel.setText(stringData.getHeaderLabel());
            subheaderLabel.setText(stringData.getSubheaderLabel());
            cancelLabel.setText(stringData.getCancelLabel());
            submitLabel.setText(stringData.getSubmitLabel());
            editLabel.setText(stringData.getEditLabel());
            nextLabel.setText(stringData.getNextLabel());
            isLoadingLabel.setText(stringData.getLoadingLabel());
            finishLabel.setText(stringData.getFinishLabel());
            saveLabel.setText(stringData.getSaveLabel());
            deleteLabel.setText(stringData.getDeleteLabel());
            closeLabel.setText(stringData.getCloseLabel());
            retryLabel.setText(stringData.getRetryLabel());
            okLabel.setText(stringData.getOkLabel());
            yesLabel.setText(stringData.getYesLabel());
            noLabel.setText(stringData.getNoLabel());
            errorLabel.setText(stringData.getErrorLabel());
            warningLabel.setText(stringData.getWarningLabel());
            infoLabel.setText(stringData.getInfoLabel());
            hintLabel.setText(stringData.getHintLabel());
            emptyLabel.setText(stringData.getEmptyLabel());
            previousLabel.setText(stringData.getPreviousLabel());
            messageLabel.setText(stringData.getMessageLabel());
            titleLabel.setText(stringData.getTitleLabel());
        }
    }

    /**
     * Bind requisition details to the fields in the cardview.
     */
    private void bindRequisitionDetail(final JobRequisition requisition, final ArrayList<Vendor> vendors) {
        
        // The requisition and the vendor list are bound independently, so either part can be drawn
        // before the other reply has arrived.
        if (this.currentView == null) {  
            return;
        }
        if (requisition != null) {
            // setLabeledText hides a view whose value is empty and bolds its label up to the
            // colon, so optional fields vanish instead of showing a bare label.
            setLabeledText(R.id.offer_header_header_label, activity.getResources().getString(R.string.job_requisition_title), requisition.getTitle());
            setLabeledText(R.id.offer_header_submit_label, activity.getResources().getString(R.string.job_posiiton_job_family), requisition.getJobFamily());
            setLabeledText(R.id.requisition_location, activity.getResources().getString(R.string.trackable_summary_label_location), requisition.getLocation());
            setStyledText(R.id.requisition_description, activity.getResources().getString(R.string.job_posting_description), requisition.getDescription());
            setStyledText(R.id.requisition_qualification, "", requisition.getQualification());
            // A null label makes the salary show as plain text without a bold prefix.
            setLabeledText(R.id.requisition_salary, null, requisition.formatSalary());
            // The cover-letter and travel flags show the localized yes or no, and are left
            // untouched when the flag is null.
            setBooleanField(R.id.requisition_cover_letter, activity.getResources().getString(R.string.offer_cover_letter), requisition.isRequiresCoverLetter());
            setBooleanField(R.id.requisition_travel, activity.getResources().getString(R.string.offer_requires_travel), requisition.isRequiresTravel());
            setLabeledText(R.id.offer_header_delete_label, activity.getResources().getString(R.string.offer_hiring_manager), requisition.getHiringManager());
            setLabeledText(R.id.offer_header_cancel_label, activity.getResources().getString(R.string.offer_hr_partner), requisition.getHrPartner());
            // Screeners and interviewers are joined one per line.
            setLabeledText(R.id.offer_header_screeners_label, activity.getResources().getString(R.string.offer_screeners), requisition.joinScreeners("\n"));
            setLabeledText(R.id.offer_header_interviewerLabel, activity.getResources().getString(R.string.offer_interviewers), requisition.joinInterviewers("\n"));
            final Map<String, String> barchart = requisition.getBarChart();
            final Map<String, String> piechart = requisition.getPieChart();
            
            if(barchart != null){
                // Each bar-chart entry becomes a line like "Java: 5 years", in the iteration order
                // of the returned map.
                setStyledText(R.id.offer_header_titleLabel, "", requisition.getBarChartTitle());
                StringBuilder sb2 = new StringBuilder();
                for (final Map.Entry<String, String> entry : barchart.entrySet()) {
                    sb2.append(entry.getKey())
                    .append(": ")
                    .append(entry.getValue() + " years")
                    .append("\n");
                }
                TextView bar_chart_view = (TextView) this.currentView.findViewById(R.id.offer_header_detailsLabel);
                bar_chart_view.setText(sb2.toString());
            }
            
            if(piechart != null){
                // The pie-chart entries are listed as "key: value" lines, without a unit.
                setStyledText(R.id.offer_header_rejectLabel, "", requisition.getPieChartTitle());
                StringBuilder sb = new StringBuilder();
                for (final Map.Entry<String, String> entry : piechart.entrySet()) {
                    sb.append(entry.getKey())
                    .append(": ")
                    .append(entry.getValue())
                    .append("\n");
                }
                TextView pie_chart_view = (TextView) this.currentView.findViewById(R.id.offer_header_submitLabel);
                pie_chart_view.setText(sb.toString());
            }
            
        }
            
        if(vendors != null && requisition != null){
            // The vendor text is built from the vendors filtered against the requisition, and
            // needs both replies to be present.
            setLabeledText(R.id.offer_header_interviewers_label, "", Vendor.buildFilteredVendorText(vendors, requisition));
        }
        
    }
    
    /**
     * Bind task details to the fields in the cardview.
     */
    private void bindTaskDetail(final JobPipeline task) {        
        // The progress is dismissed even when there is no card yet to bind into.
        this.activity.dismissProgress();
        if (this.currentView == null) {
            return;
        }
        if (task != null) {
            // A fresh list is created on every bind, so attachments collected by handleResult
            // start over after a rebind. This must happen before any attachment reply arrives,
            // because handleResult only appends to it.
            this.attachmentList = new ArrayList<LearningActivity>();
            // Bind task name
            TextView taskTitle = (TextView) this.currentView.findViewById(R.id.task_title);
            taskTitle.setText(this.activity.getResources().getString(R.string.task) + ": " + task.getName());
            
            // Bind task code
            TextView taskCode = (TextView) this.currentView.findViewById(R.id.code_text);
            taskCode.setText(task.getCode());
            
            // Fallback text for empty task fields; it resolves to the localized N/A string.
            String taskOwner = "";
            if (TextUtils.isEmpty(taskOwner)) {
                taskOwner = activity.getResources().getString(R.string.forms_na);
            }
            
            TextView taskType = (TextView) this.currentView.findViewById(R.id.code_label);
            TextView taskDesc = (TextView) this.currentView.findViewById(R.id.sub_title);
            TextView taskStatus = (TextView) this.currentView.findViewById(R.id.status_text);
            TextView taskPriority = (TextView) this.currentView.findViewById(R.id.priority_text);
            TextView taskTypeLabel = (TextView) this.currentView.findViewById(R.id.type_label);
            final TextView taskDrafts = (TextView) this.currentView.findViewById(R.id.draft_label); 
            TextView taskOwnerLabel = (TextView) this.currentView.findViewById(R.id.status_label);
            TextView taskPriorityLabel = (TextView) this.currentView.findViewById(R.id.priority_label);
            
            Button salaryButton = (Button) this.currentView.findViewById(R.id.salary_button);
            ThemeUtil.applyAccentTextStyle(salaryButton);

            // Everything optional is hidden first; the urgent and non-urgent branches then each
            // show only their own fields.
            taskDesc.setVisibility(View.GONE);
            taskType.setVisibility(View.GONE);
            taskStatus.setVisibility(View.GONE);
            taskPriority.setVisibility(View.GONE);
            taskDrafts.setVisibility(View.GONE);
            taskTypeLabel.setVisibility(View.GONE);
            taskOwnerLabel.setVisibility(View.GONE);
            taskPriorityLabel.setVisibility(View.GONE);
            
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)salaryButton.getLayoutParams();
            // An urgent task moves the button below the priority and shows the task level as bold
            // link-coloured text. A non-urgent task moves it below the status and shows category,
            // title and status as HTML.
            if(task.isUrgent()) {
                layoutParams.addRule(RelativeLayout.BELOW, R.id.priority_text); 
                salaryButton.setLayoutParams(layoutParams);
                taskPriority.setVisibility(View.VISIBLE);
                taskPriorityLabel.setVisibility(View.VISIBLE);
                String clickText = task.getLevel();
                // Show the priority as bold link-styled text.
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append(clickText);
                // NoOpLinkSpan only supplies the link colour without underline; its onClick does
                // nothing, so the tap is handled by the view's click listener below.
                ssb.setSpan(new NoOpLinkSpan(this), 0, clickText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, clickText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                taskPriority.setText(ssb);
                // The tag keeps the displayed text so the click listener can read it back from the
                // view.
                taskPriority.setTag(ssb);
                taskPriority.setOnClickListener(new View.OnClickListener() {
                    
                    @Override
                    public void onClick(View v) {
                        String phoneNum = ((SpannableStringBuilder) v.getTag()).toString();
                        // Opens the level text in a web view fragment, using the non-email mode.
                        showLinkDialog(phoneNum, false);
                    }
                });
                
            }else {
                layoutParams.addRule(RelativeLayout.BELOW, R.id.status_text); 
                salaryButton.setLayoutParams(layoutParams);
                taskDesc.setVisibility(View.VISIBLE);
                taskDrafts.setVisibility(View.VISIBLE);
                taskType.setVisibility(View.VISIBLE);
                taskTypeLabel.setVisibility(View.VISIBLE);
                taskStatus.setVisibility(View.VISIBLE);
                taskOwnerLabel.setVisibility(View.VISIBLE);
                // The touch handler attached to each HTML field makes any links in it respond to
                // taps.
                taskType.setText(Html.fromHtml(!TextUtils.isEmpty(task.getCategory()) ? task.getCategory() : taskOwner));
                taskType.setOnTouchListener(touchHandler);
                taskDesc.setText(Html.fromHtml(!TextUtils.isEmpty(task.getTitle()) ? task.getTitle() : taskOwner));
                taskDesc.setOnTouchListener(touchHandler);
                taskStatus.setText(Html.fromHtml(!TextUtils.isEmpty(task.getStatus()) ? task.getStatus() : taskOwner));
                taskStatus.setOnTouchListener(touchHandler);
            }
            
            TextView taskTemplate = (TextView) this.currentView.findViewById(R.id.course_id_value);
            String taskSummary = task.getSummary();
            if(taskSummary != null) {
                // A null summary clears the field instead of leaving text from an earlier bind.
                taskTemplate.setText(taskSummary);
            } else {
                taskTemplate.setText("");
            }
            
            // Clicking the button loads the attachments of the task.
            salaryButton.setTag(task);
            salaryButton.setOnClickListener(v -> handleTagClick(v));
        }
    }


    /** 
     * Updates the status message and binds the loaded detail data for the current request type. 
     */
    private void refreshDetail() {
     // Called from getView and after each stored reply, so the card is drawn by whichever of view
     // and data comes last. It first sets the status message, then binds only the data that
     // matches the current item's approver type and has already arrived.
     if (this.currentItem.getMessageType().equals("REQUESTS") || this.currentItem.getRequestType().equals("REQUEST")) {
                // A null assignee id hides the message; any other value shows it, with "APPROVE"
                // giving the approved text.
                if (this.currentItem.getAssigneeId() == null) {
                    listener.setMessageVisible(false);
                } else {
                    listener.setMessageVisible(true);
                    if (currentItem.getAssigneeId().equals("APPROVE")) {
                        listener.setMessageText(activity.getResources().getString(R.string.notification_transcripts_approved));
                    } else if (currentItem.getApproverType() != null && (currentItem.getApproverType().equals("OFFERAPPROVAL") ||
                            currentItem.getApproverType().equals("REQUISITIONAPPROVAL") || currentItem.getApproverType().equals("TRANSCRIPTMANAGERAPPROVAL") || 
                            currentItem.getApproverType().equals("GOALADDITIONAPPROVAL"))) {
                        listener.setMessageText(activity.getResources().getString(R.string.transcript_review_in_progress));
                    } else { 
                        listener.setMessageText(activity.getResources().getString(R.string.forms_workspace_review_in_progress));
                    }
                }
            }
            if ("TRANSCRIPTMANAGERAPPROVAL".equals(this.currentItem.getApproverType())) {
                if("LEARNERREGISTRATION".equals(this.currentItem.getTaskType())){
                    if(this.detailData!=null){
                        bindLearnerRegistration((CatalogItem) this.detailData);
                    }
                } else if ("LEARNERTRANSCRIPT".equals(this.currentItem.getTaskType())) {
                    if(this.detailData!=null){
                        bindTranscript((LearningItem) this.detailData);
                    }
                }
            }else if("REQUISITIONAPPROVAL".equals(this.currentItem.getApproverType())){
                
                // Binds with partial data: either the requisition or the vendor list is enough to
                // draw what is known.
                if(this.requisitionData!=null || this.attachments!= null){
                    bindRequisitionDetail(this.requisitionData, this.attachments);                   
                }                
            }else if ("TASKAPPROVAL".equals(this.currentItem.getApproverType())) {
                if(this.detailData!=null){
                    bindTaskDetail((JobPipeline)this.detailData);
                }
            }  else if ("CHECKLIST".equals(this.currentItem.getApproverType())) {
				// Each refresh that finds checklist data opens the checklist screen, so refreshing
				// again navigates again.
				if (this.detailData != null) {
					showChecklist((ApproverRef)this.detailData);
				}
			}  else if ("OFFERAPPROVAL".equals(this.currentItem.getApproverType())) {
				if (this.detailData != null) {
					bindOfferDetail((MessageStrings)this.detailData);
				}
			} else if (this.currentItem != null && "GOALADDITIONAPPROVAL".equals(this.currentItem.getApproverType()) && "GOALASSIGNMENT".equals(this.currentItem.getTaskType())) {
                if (this.goalData != null) {
				    bindGoalDetail(this.goalData);
                }
            } else if (this.currentItem != null && "REQUESTTOJOIN".equals(this.currentItem.getApproverType()) && "GROUP".equals(this.currentItem.getTaskType())) {
                if (this.groupData != null) {
                    bindGroupDetail(this.groupData);
                }
            } 
    }
    
    /**
     * Renders the value as HTML after an optional label. If Html.fromHtml throws, it falls back to
     * setLabeledText with the raw value.
     */
    private void setStyledText(final int viewId, final String label, final String textData) {
        CharSequence styledText = null;
        try {
            styledText = Html.fromHtml(textData);
        } catch (Exception e) {
            setLabeledText(viewId, label, textData);
            return;
        }
        final TextView text = (TextView) this.currentView.findViewById(viewId);       
        SpannableStringBuilder text2 = new SpannableStringBuilder();
        // An empty value hides the view, whatever the label.
        if (!TextUtils.isEmpty(textData)) {
            if (!TextUtils.isEmpty(label)) {
                SpannableString s = new SpannableString(label);
                // Bolds the label up to, but not including, its first colon; for "Description:"
                // the word is bold and the colon is plain.
                int boldPosition = label.indexOf(':');
                text2.append(s);        
                text2.setSpan(new StyleSpan(Typeface.BOLD), 0, boldPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                text2.append(styledText);            
            } else {
                text2.append(styledText);
                // Without a label, the whole text gets a normal-style span.
                text2.setSpan(new StyleSpan(Typeface.NORMAL), 0, styledText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            text.setText(text2);
            text.setVisibility(View.VISIBLE);
        } else {
            text.setVisibility(View.GONE);
        }
    }
    
    /**
     * A null flag leaves the view untouched; true shows the localized yes, false the localized no.
     */
    private void setBooleanField(final int viewId, final String label, final Boolean value) {
        if (value != null) {
            setLabeledText(viewId, label, AppContext.getAppContext().getString(value ? R.string.forms_yes : R.string.forms_no));
        }        
    }

    /* If the input text isn't empty, add the label and set the result in a TextView. */
    private void setLabeledText(final int viewId, final String label, final String textVal) {
        // Any exception while finding or filling the view is printed and swallowed, so one bad
        // field does not stop the remaining fields from binding.
        try {
            final TextView text = (TextView) this.currentView.findViewById(viewId);
            if (!TextUtils.isEmpty(textVal)) {               
                SpannableString s;
                if (!TextUtils.isEmpty(label)) {
                    // Label and value are joined directly, for example "Location: " + "Remote",
                    // with the bold span ending at the label's first colon.
                    s = new SpannableString(label + textVal);
                    int boldPosition = label.indexOf(':');
                    s.setSpan(new StyleSpan(Typeface.BOLD), 0, boldPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    s = new SpannableString(textVal);
                    s.setSpan(new StyleSpan(Typeface.NORMAL), 0, textVal.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                text.setText(s);
                text.setVisibility(View.VISIBLE);
            } else {
                text.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }
    
    /**
     * Draws spans in the paint's link colour without underline. Because it is an inner class,
     * subclasses such as NoOpLinkSpan need an adapter instance to be constructed; each subclass
     * supplies its own onClick.
     */
    abstract class PlainLinkSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Makes the two toggles act as a pair: the flip toggle shows the subtitle and hides the
     * schedule container, and the other toggle does the reverse, keeping exactly one checked after
     * each tap.
     */
    class ViewToggleListener implements View.OnClickListener { 
        private View rootView;

        ViewToggleListener(View rootView) {
            this.rootView = rootView;
        }

        @Override
        public void onClick(View v) {
            // The toggles are looked up in the adapter's current card, while the containers are
            // looked up in the root view captured when the listener was created.
            ToggleButton modeFlip = currentView.findViewById(R.id.view_mode_flip);
            ToggleButton viewModeOne = currentView.findViewById(R.id.view_mode_one);
            if (v.getId() == R.id.view_mode_flip) {
                modeFlip.setChecked(true);
                viewModeOne.setChecked(false);

                View schedule_flip = rootView.findViewById(R.id.class_schedule_container);
                schedule_flip.setVisibility(View.GONE);
                View sub_title = rootView.findViewById(R.id.sub_title);
                sub_title.setVisibility(View.VISIBLE); 
            } else if (v.getId() == R.id.view_mode_one) {
                modeFlip.setChecked(false);
                viewModeOne.setChecked(true);

                View schedule_one = rootView.findViewById(R.id.class_schedule_container);
                schedule_one.setVisibility(View.VISIBLE);
                View sub_title = rootView.findViewById(R.id.sub_title);
                sub_title.setVisibility(View.GONE);
            }
        }
    }



    /**
     * Shows the given link in a web view fragment.
     */
    private void showLinkDialog(final String phoneNum, final boolean emailFlag) {
        // A null link is ignored, and nothing is shown without an activity.
        if (phoneNum == null) {
            return;
        }
        if (activity != null) {
            SmartWebViewFragment dialogFragment = null;
            // The email flag chooses mode 2 of the web view fragment; otherwise mode 1 is used.
            if (emailFlag) {
                dialogFragment = SmartWebViewFragment.newInstance(2, phoneNum, "");
            } else {
                dialogFragment = SmartWebViewFragment.newInstance(1, phoneNum, "");
            }
            FragmentUtils.replaceFragmentWithDefaultBackStack(activity.getSupportFragmentManager(), dialogFragment);

        }
    }

    /**
     * Show attachments with attachment fragment.
     * 
     * @param files
     *            List of LearningActivity where each activity contains details of an attachment.
     */
    private void showAttachments(final List<LearningActivity> files) {
        // The attachment screen opens with a fixed "workspace" owner, online set to false, and an
        // empty title and audience.
        String ownerId = "workspace";
        boolean isOnline = false;
        String audience = "";
        String titleValue = audience;

        
        final AttachmentFragment fragment = AttachmentFragment.newInstance(ownerId, isOnline, files, titleValue, audience);

        // A tablet replaces the current fragment and records the step on the back stack; a phone
        // shows it as a dialog tagged "AttachmentFragment".
        if (AppshellConfiguration.getInstance().isTablet()) {
            FragmentUtils.replaceFragmentWithDefaultBackStack(activity.getSupportFragmentManager(), fragment);
        } else {
            FragmentUtils.showDialogFragment(activity.getSupportFragmentManager(), fragment, "AttachmentFragment");
        } 
    }

    /**
     * Request items get a type-specific card chosen by the current item, not by position.
     * Checklists, unknown request types and all non-request items fall back to createRow.
     */
    @Override
    public View getView(int position, View cView, ViewGroup parent) {
    	View view = cView;
        LayoutInflater inflater = activity.getLayoutInflater();
        
        // Checklists are checked first and go to the generic row.
        if ("REQUESTS".equals(this.currentItem.getMessageType()) || "REQUEST".equals(this.currentItem.getRequestType())) {
            if ("CHECKLIST".equals(this.currentItem.getApproverType())) {  
                view = createRow(position, view, parent);
                return view;
            }
            
            if ("TRANSCRIPTMANAGERAPPROVAL".equals(this.currentItem.getApproverType())) { 
                // The registration card is inflated and its offering is requested on every getView
                // call; the reply reaches handleResult through OfferingHandler.
                if("LEARNERREGISTRATION".equals(this.currentItem.getTaskType())){
                    view = inflater.inflate(R.layout.item_detail, null);
                    String id = this.currentItem.getAttribute("classId");
                    new OfferingAssignmentsGetRequest(id, new OfferingHandler(this));
                    this.currentView = view;
                } else if ("LEARNERTRANSCRIPT".equals(this.currentItem.getTaskType())) {
                    view = inflater.inflate(R.layout.item_detail_transcript, null);
                    this.currentView = view;
                } else {
                    // Other transcript task types keep the recycled view as the current card.
                    this.currentView = view;
                }
            } else if ("REQUISITIONAPPROVAL".equals(this.currentItem.getApproverType())) {
                view = inflater.inflate(R.layout.item_detail_requisition_request, null);
                this.currentView = view;
            } else if ("TASKAPPROVAL".equals(this.currentItem.getApproverType())) {
                view = inflater.inflate(R.layout.item_detail_task_request, null);
                this.currentView = view;
            } else if ("CHECKLIST".equals(this.currentItem.getApproverType())) {
            	view = inflater.inflate(R.layout.assessmentrequest_details, null);
            	this.currentView = view;
            } else if ("GOALADDITIONAPPROVAL".equals(this.currentItem.getApproverType()) && "GOALASSIGNMENT".equals(this.currentItem.getTaskType())) {
            	view = inflater.inflate(R.layout.item_detail_goal, null);
            	this.currentView = view;
            } else if (this.currentItem != null && "REQUESTTOJOIN".equals(this.currentItem.getApproverType()) && "GROUP".equals(this.currentItem.getTaskType())) {
            	view = inflater.inflate(R.layout.item_detail_group, null);
            	this.currentView = view;
            } else if ("OFFERAPPROVAL".equals(this.currentItem.getApproverType())) {
				view = inflater.inflate(R.layout.item_detail_offer_request, null);
				this.currentView = view;
			} else {
            	view = createRow(position, view, parent);
            	return view;
            }
            // Binds any replies that arrived before this card existed.
            this.refreshDetail();
            
            String approverType = this.currentItem.getApproverType();
            // The buttons are reset before the request state decides them, because earlier rows
            // may have changed the shared fragment.
            listener.hideAcceptButton();
            listener.hideActionButton();
            listener.hideRejectButton();
            listener.hideDetailsButton();
            
            
            if (currentItem.getMessageType().equals("REQUESTS") || currentItem.getRequestType().equals("REQUEST")) {
                if (currentItem.getAssigneeId() == null) {
                    // Checklist and task approvals show only accept, while the other request types
                    // show accept and reject and hide the message.
                    if("CHECKLIST".equals(approverType) || "TASKAPPROVAL".equals(approverType)) {
                        listener.showAcceptButton();
                    } else{
                        listener.showAcceptButton();
                        listener.showRejectButton();
                        listener.setMessageVisible(false);
                    }
                } else {
                    // A decided request hides both buttons and shows its state message, "APPROVE"
                    // giving the approved text.
                    listener.setMessageVisible(true);
                    listener.hideAcceptButton();
                    listener.hideRejectButton();
                    if (currentItem.getAssigneeId().equals("APPROVE")) {
                        listener.setMessageText(activity.getResources().getString(R.string.notification_transcripts_approved));
                    } else if (approverType != null && (approverType.equals("OFFERAPPROVAL") ||
                            approverType.equals("REQUISITIONAPPROVAL") || approverType.equals("TRANSCRIPTMANAGERAPPROVAL") || 
                            currentItem.getApproverType().equals("GOALADDITIONAPPROVAL"))) {
                        listener.setMessageText(activity.getResources().getString(R.string.transcript_review_in_progress));
                    } else {    
                        listener.setMessageText(activity.getResources().getString(R.string.forms_workspace_review_in_progress));
                    }
                }
            }
            
            // Hide accept reject buttons if dont have privilege to approve transcript request
            String idUserPrivilege = userPrefs.getString("userId") + "-hasPriv";
            // Same privilege rule as in createRow: the buttons are hidden only when the attribute
            // is present and is not "true".
            if(this.currentItem.getTaskType() != null && this.currentItem.getTaskType().equals("LEARNERTRANSCRIPT")) {
                if (this.currentItem.getAttribute(idUserPrivilege) != null && this.currentItem.getAttribute(idUserPrivilege).equals("true") == false) {
                    listener.hideAcceptButton();
                    listener.hideRejectButton();
                } 
            }
            return view;
        }
        // Non-request items use the generic row.
        view = createRow(position, view, parent);
        return  view;     
    }
    
    @Override
    public boolean handleMessage(final Message msg) {
        // The activity sees each reply first. The adapter's own handling is then queued on the UI
        // thread, because handleResult touches views.
        this.activity.handleMessage(msg);
        
        this.activity.runOnUiThread(() -> handleResult(msg));

        // Returning false reports that this callback did not fully handle the message.
        return false;
    }
    
    public void setReloadPending(final boolean pending) {
        // Lets the owner put handleResult into the two-phase attachment mode without going through
        // the button.
        this.reloadPending = pending;
    }

    public void setCurrentItem(final TaskItem currentItem) {
        // Only swaps the item. Nothing is requested or redrawn here; the next getView or
        // refreshDetail uses the new item's types.
        this.currentItem = currentItem;
    }
}
