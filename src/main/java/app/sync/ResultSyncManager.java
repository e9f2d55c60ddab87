/*
 * Reports unsynchronized content attempts to the server and then reconciles local enrollments and
 * tracking data. collectSyncData and reportSingleContent gather result data per course item
 * through TrackingManager and post it as one JSON payload via sendWithRetry. processResponse
 * matches each response entry back to a sent result by subscription and context id, marks attempts
 * synchronized and counts outcomes. applySync then uses the pending registration ids to choose
 * enrollments, clears their tracking data, saves enrollment details and sends learning contexts.
 * The counters and maps are instance state that is never reset, so it accumulates across calls on
 * the same object.
 */
package app.sync;

import api.request.ReportResultPostRequest;
import app.cmi.TrackingManager;
import app.messages.FormattedException;
import app.model2.CourseAssignment;
import app.model2.CourseDetail2;
import app.model2.CourseItem;
import com.garrinix.analytics.AnalyticsUtil;
import com.garrinix.anywhere.sync.ReportResponse;
import com.garrinix.model.ContentAttempt;
import com.garrinix.model.ContentResultData;
import com.garrinix.model.LearnerContext;
import com.garrinix.model.LearningContext;
import com.garrinix.model.TrackingData;
import com.garrinix.spc.bean.EnrollmentBean;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.EnrollmentUtils;
import com.garrinix.util.LogUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResultSyncManager {
    private Map<CourseItem, EnrollmentBean> enrollmentByContent = new HashMap();
    /**
     * Filled by collectResults, mapping each unsynchronized attempt to the course item it was read
     * from.
     */
    private Map<ContentAttempt, CourseItem> contentByAttempt = new HashMap();
    /**
     * Filled by processResponse with the first attempt of each business-exception result, keyed to
     * that response code.
     */
    private Map<ContentAttempt, String> errorByAttempt = new HashMap();
    /**
     * Extra posts sendWithRetry may make; with 1, a payload is sent at most twice.
     */
    private static int maxRetries = 1;
    private int successCount = 0;
    private int failureCount = 0;
    /**
     * Used by syncPendingEnrollments; reportContent creates its own local parser instead.
     */
    ContentResultParser reportQueue = new ContentResultParser();

    /**
     * The counts are copied at call time, but the maps are passed by reference, so later changes
     * show through the SyncResult. successCount lands in SyncResult's attemptCount and
     * failureCount in its errorCount.
     */
    private SyncResult getResult(ArrayList<String> pendingIds) {
        return new SyncResult(new Date(),
                this.successCount,
                this.failureCount,
                this.enrollmentByContent,
                this.contentByAttempt,
                this.errorByAttempt,
                pendingIds);
    }

    /**
     * For every local enrollment, matched or unmatched by EnrollmentSync, this looks up that
     * enrollment's added items by item id and clears each item's tracking data. A missing list is
     * skipped, and a failing item is logged without stopping the rest.
     */
    private void syncEnrollments(List<EnrollmentBean> enrollmentBeans, List<CourseDetail2> activeEnrollments, boolean force) {
        EnrollmentSync enrollmentSync = new EnrollmentSync(enrollmentBeans, activeEnrollments, force);

        // Unmatched Local Enrollments
        for (EnrollmentBean enrollmentBean : enrollmentSync.getUnmatched()) {
            List<CourseItem> items = enrollmentSync.getAddedItems().get(enrollmentBean.getItemId());
            if (items != null) {
                for (CourseItem item : items) {
                    try {
                        this.syncContent(item);
                    } catch (FormattedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Matched Local Enrollments
        for (EnrollmentBean enrollmentBean : enrollmentSync.getMatched()) {
            List<CourseItem> items = enrollmentSync.getAddedItems().get(enrollmentBean.getItemId());
            if (items == null) {
                continue;
            }
            for (CourseItem item : items) {
                try {
                    this.syncContent(item);
                } catch (FormattedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Deletes the local tracking data kept for the item's context and subscription id pair.
     */
    private void syncContent(CourseItem item) throws FormattedException {
        LearnerContext context = new LearnerContext(item.getContentContextId(), item.getSubscriptionId());
        new TrackingManager(context).deleteTrackingData();
    }

    private ContentResultData extractResultData(TrackingManager manager, CourseItem enrollment) throws FormattedException {
        TrackingData trackingData = manager.getTrackingData();
        ContentResultData result = trackingData.getContentResultData();
        result.setTrackingData(trackingData);
        return result;
    }

    /**
     * Looks up each bean's stored course detail and lets the report queue pick which items to
     * handle. It clears their tracking data, then sends learning contexts only for items whose
     * clearing succeeded; errors are logged and swallowed.
     */
    private void syncPendingEnrollments(List<EnrollmentBean> activeEnrollments) {
        List<CourseItem> syncedItems = new ArrayList<>();
        for (EnrollmentBean enrollmentBean : activeEnrollments) {
            CourseDetail2 details = AppshellConfiguration.getInstance().getEnrollmentDetail(enrollmentBean.getItemId());
            List<CourseItem> preSyncedItems = this.reportQueue.filterContexts(details);
            for (CourseItem item : preSyncedItems) {
                try {
                    this.syncContent(item);
                    syncedItems.add(item);
                } catch (FormattedException e) {
                    e.printStackTrace();
                }
            }
        }

        // A single send covers every cleared item and still runs when the list is empty.
        try {
            this.reportQueue.sendLearningContexts(syncedItems);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns one result per unsynchronized attempt, or an empty list when there are none. As a
     * side effect, it records each attempt against the item in contentByAttempt.
     */
    private List<ContentResultData> collectResults(CourseItem enrollment) throws FormattedException {
        List<ContentResultData> contentResultDataList = new ArrayList<>();
        LearnerContext context = this.toLearnerContext(enrollment);
        TrackingManager manager = new TrackingManager(context);
        List<ContentAttempt> attempts = manager.getUnsynchronizedAttempts();

        for (ContentAttempt attempt : attempts) {
            this.contentByAttempt.put(attempt, enrollment);
            // The extracted data comes from the manager's tracking data, not from the individual
            // attempt.
            ContentResultData result = this.extractResultData(manager, enrollment);
            contentResultDataList.add(result);
        }
        return contentResultDataList;
    }

    /**
     * Linear search that returns null when nothing matches. A stored result whose learner context
     * or ids are null makes the comparison throw, and processResponse turns that into a
     * FormattedException.
     */
    private ContentResultData findResultData(String subscriptionId, String contextId, List<ContentResultData> contentResultDataList) {
        for (ContentResultData contentResultData : contentResultDataList) {
            LearningContext ctx = contentResultData.getTrackingData().getLearnerContext();
            if (ctx.getContextID().equals(contextId) && ctx.getSubscriptionID().equals(subscriptionId)) {
                return contentResultData;
            }
        }
        return null;
    }

    /**
     * An enrollment counts as active when one of its CourseItem activities still has
     * unsynchronized attempts. The break stops at the first such item, so each enrollment is
     * listed once. Any exception ends the scan and returns the enrollments found so far.
     */
    private List<CourseDetail2> findActiveEnrollments() throws FormattedException{
        List<CourseDetail2> activeEnrollments = new ArrayList<>();

        try {
            for (CourseDetail2 enrollment : AppshellConfiguration.getInstance().getEnrollmentDetails()) {
                for (CourseAssignment assignment : enrollment.getActivities()) {

                    if (assignment instanceof CourseItem) {
                        CourseItem item = (CourseItem) assignment;
                        TrackingManager manager = new TrackingManager(this.toLearnerContext(item));

                        if (manager.hasUnsynchronizedAttempts()) {
                            activeEnrollments.add(enrollment);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return activeEnrollments;
    }

    /**
     * sendWithRetry retries only when processResponse fails with exactly this message.
     */
    private String getRetryErrorCode() {
        return "error=1";
    }

    private LearnerContext toLearnerContext(CourseItem enrollment) {
        return new LearnerContext(enrollment.getContentContextId(), enrollment.getSubscriptionId());
    }

    /**
     * Each responseData entry carries a status and the learning context it answers for. Entries
     * with no matching result, or with a status none of the three checks handle, are ignored. Any
     * failure, such as a missing JSON key, is rethrown as a FormattedException with the original
     * message, and counts already made for earlier entries stay.
     */
    private void processResponse(String response, List<ContentResultData> resultsToSend) throws FormattedException {

        try {
            // Parse the Response
            JSONObject jsonObj = new JSONObject(response);
            JSONArray responseData = jsonObj.getJSONArray("responseData");
            for (int i = 0; i < responseData.length(); i++) {
                JSONObject item = responseData.getJSONObject(i);
                JSONObject status = item.getJSONObject("status");
                String responseCode = status.getString("responseStatusEnum");

                // FIND THE CONTEXT
                JSONObject learningContext = item.getJSONObject("learningContext");
                String subscriptionID = learningContext.getString("subscriptionID");
                String contextID = learningContext.getString("contextID");
                LogUtil.logLong("ReportResult", "sid " + subscriptionID + " cid " + contextID);

                // Find the ResultData in the list of ResultData
                ContentResultData resultData = findResultData(subscriptionID, contextID, resultsToSend);

                // Success
                if (responseCode.equals(ReportResponse.SUCCESS_MESSAGE.value()) &&
                        resultData != null && resultData.getTrackingData() != null) {
                    // Success increments the count, marks the result's first attempt synchronized
                    // and records an analytics event.
                    this.successCount++;
                    this.completeAttempt(resultData);
                    AnalyticsUtil.INSTANCE.trackModule("syslv000000000003828");
                }

                // Error
                if (responseCode.equals(ReportResponse.BUSINESS_EXCEPTION.value()) &&
                        resultData != null && resultData.getTrackingData() != null) {
                    // A business exception counts as a failure and stores the response code
                    // against the first attempt, if there is one.
                    this.failureCount++;
                    Collection<ContentAttempt> attempts = resultData.getTrackingData().getContentAttempts();
                    // isEmpty is true only when the collection is non-null and holds at least one
                    // attempt.
                    final boolean isEmpty = attempts != null && !attempts.isEmpty();
                    if (isEmpty) {
                        ContentAttempt attempt = attempts.iterator().next();
                        errorByAttempt.put(attempt, responseCode);
                    }
                }

                // Stale Sync
                if (responseCode.equals(ReportResponse.STALE_SYNC.value())
                    && resultData != null && resultData.getTrackingData() != null) {
                    // A stale sync is handled like a success, but without the analytics event.
                    this.successCount++;
                    this.completeAttempt(resultData);
                }

            } // end for list of responses
        } catch (Exception e) {
            e.printStackTrace();
            throw new FormattedException(e.getMessage());
        }
    }

    private void markSynced(String response, List<CourseDetail2> activeResults) throws FormattedException {
        try {
            for (CourseDetail2 courseDetail : activeResults) {
                AppshellConfiguration.getInstance().putEnrollmentDetail(courseDetail);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first attempt is marked synchronized. An empty attempt collection makes attempts[0]
     * throw, which is not caught here and reaches processResponse's handler.
     */
    private void completeAttempt(ContentResultData resultData) {
        if (resultData.getTrackingData() != null) {
            TrackingData trackingData = resultData.getTrackingData();
            LearnerContext learnerContext = new LearnerContext();
            learnerContext.setContextID(trackingData.getLearnerContext().getContextID());
            learnerContext.setSubscriptionID(trackingData.getLearnerContext().getSubscriptionID());
            TrackingManager trackingManager = new TrackingManager(learnerContext);
            ContentAttempt[] attempts = trackingData.getContentAttempts().toArray(new ContentAttempt[trackingData.getContentAttempts().size()]);
            ContentAttempt attempt = attempts[0];

            try {
                trackingManager.markSynchronized(attempt);
            } catch (FormattedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts the payload and processes a non-empty reply; an empty reply leaves every result
     * unprocessed. Any failure other than the retry case is rethrown, with non-FormattedExceptions
     * wrapped.
     */
    private void sendWithRetry(List<ContentResultData> resultsToSend, int count, String payload) throws FormattedException {
        ReportResultPostRequest postRequest = new ReportResultPostRequest(payload);
        String response = postRequest.getReportResult();
        try {
            if (!response.equals("")) {
                this.processResponse(response, resultsToSend);
            }
        } catch (FormattedException e) {
            if (e.getMessage().equals(this.getRetryErrorCode()) && count < maxRetries) {
                int retry = count + 1;
                // Starting from count 0 with maxRetries 1, the first failure reposts with count 1,
                // and a second failure is rethrown. Counters are not reset between tries.
                sendWithRetry(resultsToSend, retry, payload);
            } else {
                throw e;
            }
        } catch (Exception e) {
            throw new FormattedException(e.getMessage());
        }
    }

    /**
     * Does nothing without a network connection. Otherwise it reports results, then applies them
     * in the requested mode.
     */
    public void synchronize(boolean force) throws FormattedException {
        if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
            SyncResult syncResult = collectSyncData();
            applySync(syncResult, force);
        }
    }

    /**
     * Returns without doing anything when offline. Online, it reports the item's results, then
     * sends that item's learning context through a local parser. The report's SyncResult is
     * discarded, and any failure is logged and rethrown.
     */
    public void reportContent(CourseItem courseItem) throws Exception {
        final ContentResultParser reportQueue = new ContentResultParser();

        if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
            try {
                reportSingleContent(courseItem);

                List<CourseItem> filterCourseItem = new ArrayList<>();
                filterCourseItem.add(courseItem);

                reportQueue.sendLearningContexts(filterCourseItem);
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
        }
    }

    /**
     * Gathers results from the most recent course item first, then from every active enrollment,
     * into a payload of contentResultData plus attemptDevice. The payload is posted only when at
     * least one result exists. Any failure, including one from sendWithRetry, is replaced by a
     * FormattedException with a fixed message.
     */
    public SyncResult collectSyncData() throws FormattedException {
        ArrayList<String> pendingIds = new ArrayList<>();

        try {
            List<CourseDetail2> activeEnrollments = this.findActiveEnrollments();
            JSONObject payload = new JSONObject();
            JSONArray drTrackingData = new JSONArray();
            List<ContentResultData> resultsToSend = new ArrayList<>();

            CourseItem mostRecent = AppshellConfiguration.getInstance().getCourseItem();
            // These ids let the enrollment loop skip the most recent item, so its attempts are not
            // added twice.
            String populatedSID = null, popluatedCID = null;

            // If Most Recent Exists
            if (mostRecent != null) {
                populatedSID = mostRecent.getSubscriptionId();
                popluatedCID = mostRecent.getContentContextId();

                List<ContentResultData> contentResults = this.collectResults(mostRecent);
                if (contentResults.size() > 0) {
                    // No duplicate check is needed here, since pendingIds is still empty.
                    pendingIds.add(mostRecent.getRegId());
                }

                for (ContentResultData item : contentResults) {
                    drTrackingData.put(item.toJSON());
                    resultsToSend.add(item);
                }
            }

            for (CourseDetail2 enrollment : activeEnrollments) {
                for (CourseAssignment assignment : enrollment.getActivities()) {
                    if (assignment instanceof CourseItem) {
                        CourseItem item = (CourseItem) assignment;
                        String cid = item.getContentContextId();
                        String sid = item.getSubscriptionId();

                        //SKIP IF ALREADY POPULATED
                        if (populatedSID != null && populatedSID.equals(sid) && popluatedCID != null && popluatedCID.equals(cid)) {
                            // Example: the most recent item is s1/c1 with two attempts, and an
                            // active enrollment holds s1/c1 and s2/c2, with one attempt on s2/c2.
                            // That gives three results, because s1/c1 is skipped here.
                            continue;
                        }
                        List<ContentResultData> contentResults = this.collectResults(item);
                        // An enrollment's registration id is added once, however many of its items
                        // produce results.
                        if (contentResults.size() > 0 && !pendingIds.contains(enrollment.getRegistrationId())) {
                            pendingIds.add(enrollment.getRegistrationId());
                        }

                        for (ContentResultData inner : contentResults) {
                            drTrackingData.put(inner.toJSON());
                            resultsToSend.add(inner);
                        }
                    }
                }
            }
            if (resultsToSend.size() > 0) {

                payload.put("contentResultData", drTrackingData);
                payload.put("attemptDevice", "Android");
                String payloadString = payload.toString();
                LogUtil.logLong("Synchronize", payloadString);
                this.sendWithRetry(resultsToSend, 0, payloadString);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new FormattedException("Failed to Report Results");
        }
        return this.getResult(pendingIds);
    }

    /**
     * Builds the same payload and send as collectSyncData, limited to one item. The returned
     * result has null pending ids, so it cannot drive applySync in non-force mode.
     */
    public SyncResult reportSingleContent(CourseItem courseItem) throws FormattedException {

        try {
            JSONObject payload = new JSONObject();
            JSONArray itemArray = new JSONArray();
            List<ContentResultData> resultsToSend = new ArrayList<>();
            List<ContentResultData> contentResults = this.collectResults(courseItem);

            for (ContentResultData item : contentResults) {
                itemArray.put(item.toJSON());
                resultsToSend.add(item);
            }

            if (resultsToSend.size() > 0) {
                payload.put("contentResultData", itemArray);
                payload.put("attemptDevice", "Android");
                String payloadString = payload.toString();
                LogUtil.logLong("Synchronize", payloadString);
                this.sendWithRetry(resultsToSend, 0, payloadString);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new FormattedException("Failed to Report Results");
        }

        return this.getResult(null);
    }

    /**
     * In force mode, details are refetched with a null id list, every enrollment is cleared,
     * details are saved and every enrollment's pending items are sent. Otherwise, enrollments
     * whose item id equals a pending id are selected. pendingIds must be non-null when force is
     * false.
     */
    public void applySync(SyncResult syncResult, boolean force) throws FormattedException {
        String[] ids = null;
        if (!force) {
            ids = new String[syncResult.getPendingIds().size()];
            syncResult.getPendingIds().toArray(ids);
        }

        List<EnrollmentBean> enrollments = EnrollmentUtils.getInstance().loadEnrollments();
        // Fetched for the pending ids in both modes; force mode replaces them right away.
        List<CourseDetail2> details = EnrollmentUtils.getInstance().fetchEnrollmentDetails(syncResult.getPendingIds(), true);

        if (force) {
            details = EnrollmentUtils.getInstance().fetchEnrollmentDetails(null, true);
            this.syncEnrollments(enrollments, details, force);
            this.markSynced(enrollments.toString(), details);
            this.syncPendingEnrollments(enrollments);
        } else {
            List<EnrollmentBean> applyEnrollments = new ArrayList<>();
            for (int i = 0; i < enrollments.size(); i++) {
                // A pending id that appears twice adds the same enrollment twice.
                for (int j = 0; j < ids.length; j++) {
                    if (ids[j].equals(enrollments.get(i).getItemId())) {
                        applyEnrollments.add(enrollments.get(i));
                    }
                }
            }

            if (applyEnrollments.size() > 0) {
                this.syncEnrollments(applyEnrollments, details, false);
            } else {
                // When no pending id matches, all enrollments are used and syncEnrollments runs
                // with force set to true.
                this.syncEnrollments(enrollments, details, true);
            }

            // Details are saved after tracking data is cleared and before learning contexts are
            // sent.
            this.markSynced(enrollments.toString(), details);

            if (applyEnrollments.size() > 0) {
                this.syncPendingEnrollments(applyEnrollments);
            } else {
                this.syncPendingEnrollments(enrollments);
            }
        }

    }
}
