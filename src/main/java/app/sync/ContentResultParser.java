/*
 * Sends the learner's course item contexts in a content sync request, then turns the JSON reply
 * into tracking model objects and stores them. sendLearningContexts builds a body whose
 * "learningContext" array lists the configured current course item first, followed by the given
 * items. It then constructs a ContentSyncRequest, reads the static last sync response and hands it
 * to parseContentResults. That parser walks each result entry down through attempts,
 * registrations, sessions and interactions, plus comments and an optional preference per
 * registration. Each entry that has at least one attempt and learner data goes to
 * saveTrackingData, which replaces what TrackingManager holds for that learner context;
 * filterContexts separately picks the CourseItem activities out of a course detail.
 */
package app.sync;

import app.messages.FormattedException;
import app.model2.CourseDetail2;
import app.model2.CourseAssignment;
import app.model2.CourseItem;
import app.cmi.TrackingManager;
import api.request.ContentSyncRequest;
import com.garrinix.model.CMIComment;
import com.garrinix.model.CMIInteraction;
import com.garrinix.model.CMIPreference;
import com.garrinix.model.CMIRegistration;
import com.garrinix.model.CMISession;
import com.garrinix.model.ContentAttempt;
import com.garrinix.model.ContentResultData;
import com.garrinix.model.CorrectResponse;
import com.garrinix.model.InteractionObjective;
import com.garrinix.model.LearnerContext;
import com.garrinix.model.LearnerData;
import com.garrinix.model.LearningContext;
import com.garrinix.model.TrackingData;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentResultParser {
    private String wrapperName = "SearchResultWrapper";

    public ContentResultParser() {
    }

    /**
     * Expects tracking data with a learner context, which parseContentResults always sets before
     * calling. It copies the context and subscription ids into a LearnerContext for the
     * TrackingManager. A FormattedException is printed and swallowed, so the caller's loop goes on
     * with the next result entry.
     */
    private void saveTrackingData(ContentResultData contentResultData) {
        try {
            TrackingData trackingData = contentResultData.getTrackingData();
            LearningContext ctx = trackingData.getLearnerContext();
            LearnerContext lCtx = new LearnerContext(ctx.getContextID(), ctx.getSubscriptionID());
            TrackingManager trackingManager = new TrackingManager(lCtx);
            // Deleting before setting makes this a replacement: whatever was held for this context
            // is cleared before the parsed attempts are written.
            trackingManager.deleteTrackingData();
            // The back-reference is set before storing, so the stored tracking data carries its
            // result data and learner data.
            trackingData.setContentResultData(contentResultData);
            trackingManager.setTrackingData(trackingData);
            // Read back only to build the log line, which reports the stored subscription id and
            // the number of stored attempts.
            TrackingData dataX = trackingManager.getTrackingData();
            LogUtil.logLong("TrackingData", "Subscription :" + dataX.getLearnerContext().getSubscriptionID() + " Tracking Id " + trackingData.getTrackId() + " ContentAttempts " + dataX.getContentAttempts().size());
        } catch (FormattedException e) {
            e.printStackTrace();
        }

    }

    /**
     * Expects a top-level object with a "contentResultData" array. Required keys are read with
     * getString, getInt, getLong, getBoolean, getJSONObject or getJSONArray, which throw
     * JSONException when a key is missing, so one bad entry aborts the rest of the loop. Entries
     * saved before it stay saved, because each entry is stored as soon as it is built. Optional
     * keys are guarded with isNull, which is true both for JSON null and for an absent key, and a
     * skipped setter leaves that model field at whatever default its class gives it.
     */
    private void parseContentResults(String response) throws Exception {
        JSONObject jObj = new JSONObject(response);
        JSONArray jArr = jObj.getJSONArray("contentResultData");

        for(int k = 0; k < jArr.length(); ++k) {
            JSONObject obj = jArr.getJSONObject(k);
            // An entry without trackingData is skipped entirely, including its learnerData.
            if (!obj.isNull("trackingData")) {
                JSONObject trackingObj = obj.getJSONObject("trackingData");
                // Each list is wrapped in an object under a singular key:
                // trackingData.contentAttempts.contentAttempt here, then lessons.cmiregistration,
                // sessions.cmisession, interactions.cmiinteraction and comments.cmicomment below.
                JSONObject contextJobj = trackingObj.getJSONObject("contentAttempts");
                JSONArray attemptJarray = contextJobj.getJSONArray("contentAttempt");
                List<ContentAttempt> attempts = new ArrayList();
                ContentAttempt attempt = null;

                for(int i = 0; i < attemptJarray.length(); ++i) {
                    JSONObject aJobj = attemptJarray.getJSONObject(i);
                    attempt = new ContentAttempt();
                    attempt.setAttemptLocalId(aJobj.getString("id"));
                    attempt.setAttemptStatus(aJobj.getString("attemptStatus"));
                    // The count is read as an int and turned into a BigInteger through its decimal
                    // text, e.g. 3 becomes "3" and then BigInteger 3; the same pattern is used for
                    // every BigInteger field below.
                    attempt.setAttemptNumber(new BigInteger(String.valueOf(aJobj.getInt("attemptNumber"))));
                    attempt.setLessonStatus(aJobj.getString("lessonStatus"));
                    if (!aJobj.isNull("scoreRaw")) {
                        // Read as text, like the registration's scoreRaw, scoreMin, scoreMax and
                        // completionThreshold, so any fraction is kept.
                        attempt.setScoreRaw(new BigDecimal(aJobj.getString("scoreRaw")));
                    }

                    attempt.setSynchronized(Boolean.valueOf(aJobj.getBoolean("synchronized")));
                    // Timestamps are epoch milliseconds passed to new Date(long); these three are
                    // required for every object type below.
                    attempt.setUpdatedOn(new Date(aJobj.getLong("updatedOn")));
                    attempt.setCreatedOn(new Date(aJobj.getLong("createdOn")));
                    attempt.setLastSynchronizedOn(new Date(aJobj.getLong("lastSynchronizedOn")));
                    attempt.setSabaObjectID(aJobj.getString("sabaObjectID"));
                    JSONObject lJobj = aJobj.getJSONObject("lessons");
                    JSONArray regJarray = lJobj.getJSONArray("cmiregistration");
                    List<CMIRegistration> regList = new ArrayList();
                    CMIRegistration registration = null;

                    for(int j = 0; j < regJarray.length(); ++j) {
                        JSONObject rJObj = regJarray.getJSONObject(j);
                        registration = new CMIRegistration();
                        registration.setEntry(rJObj.getString("entry"));
                        registration.setCmiregLocalId(rJObj.getString("id"));
                        registration.setTitle(rJObj.getString("title"));
                        if (!rJObj.isNull("masteryScore")) {
                            // masteryScore, like weighting, resultValue, audio and speed below, is
                            // read with getLong, so the BigDecimal built from it always has scale
                            // zero.
                            registration.setMasteryScore(new BigDecimal(rJObj.getLong("masteryScore")));
                        }

                        registration.setSuspendData(rJObj.getString("suspendData"));
                        registration.setTotalAttempts(new BigInteger(String.valueOf(rJObj.getInt("totalAttempts"))));
                        registration.setLessonLocation(rJObj.getString("lessonLocation"));
                        registration.setLessonMode(rJObj.getString("lessonMode"));
                        registration.setCredit(rJObj.getString("credit"));
                        // totalTime is stored as the raw long from the JSON, with no unit
                        // conversion.
                        registration.setTotalTime(rJObj.getLong("totalTime"));
                        if (!rJObj.isNull("scoreMin")) {
                            registration.setScoreMin(new BigDecimal(rJObj.getString("scoreMin")));
                        }

                        if (!rJObj.isNull("scoreMax")) {
                            registration.setScoreMax(new BigDecimal(rJObj.getString("scoreMax")));
                        }

                        if (!rJObj.isNull("progressMeasure")) {
                            registration.setProgressMeasure(new BigDecimal(rJObj.getString("progressMeasure")));
                        }

                        registration.setExit(rJObj.getString("exit"));
                        registration.setActivityID(rJObj.getString("activityID"));
                        if (!rJObj.isNull("completionThreshold")) {
                            registration.setCompletionThreshold(new BigDecimal(rJObj.getString("completionThreshold")));
                        }

                        registration.setResourceID(rJObj.getString("resourceID"));
                        registration.setCluster(Boolean.valueOf(rJObj.getBoolean("cluster")));
                        registration.setLessonStatus(rJObj.getString("lessonStatus"));
                        if (!rJObj.isNull("scoreRaw")) {
                            registration.setScoreRaw(new BigDecimal(String.valueOf(rJObj.getString("scoreRaw"))));
                        }

                        registration.setSynchronized(Boolean.valueOf(rJObj.getBoolean("synchronized")));
                        registration.setCreatedOn(new Date(rJObj.getLong("createdOn")));
                        registration.setUpdatedOn(new Date(rJObj.getLong("updatedOn")));
                        registration.setLastSynchronizedOn(new Date(rJObj.getLong("lastSynchronizedOn")));
                        registration.setSabaObjectID(rJObj.getString("sabaObjectID"));
                        JSONObject sJobj = rJObj.getJSONObject("sessions");
                        JSONArray sessionJarray = sJobj.getJSONArray("cmisession");
                        List<CMISession> sessions = new ArrayList();
                        CMISession session = null;

                        // Sessions of a registration are parsed fully, including their
                        // interactions, before the registration's comments.
                        for(int l = 0; l < sessionJarray.length(); ++l) {
                            JSONObject ssJobj = sessionJarray.getJSONObject(l);
                            session = new CMISession();
                            // Session time is optional and read as a long, while interaction time
                            // below is a required string.
                            if (!ssJobj.isNull("time")) {
                                session.setTime(ssJobj.getLong("time"));
                            }

                            session.setCmisessionLocalId(ssJobj.getString("id"));
                            session.setAttemptNumber(new BigInteger(String.valueOf(ssJobj.getInt("attemptNumber"))));
                            if (!ssJobj.isNull("scoreMin")) {
                                session.setScoreMin(new BigDecimal(ssJobj.getString("scoreMin")));
                            }

                            if (!ssJobj.isNull("scoreMax")) {
                                session.setScoreMax(new BigDecimal(ssJobj.getString("scoreMax")));
                            }

                            if (!ssJobj.isNull("scoreRaw")) {
                                session.setScoreRaw(new BigDecimal(ssJobj.getString("scoreRaw")));
                            }

                            // finishedOn is optional; when absent, the session keeps no finish
                            // date from this parser.
                            if (!ssJobj.isNull("finishedOn")) {
                                session.setFinishedOn(new Date(ssJobj.getLong("finishedOn")));
                            }

                            session.setLessonStatus(ssJobj.getString("lessonStatus"));
                            session.setSynchronized(Boolean.valueOf(ssJobj.getBoolean("synchronized")));
                            session.setUpdatedOn(new Date(ssJobj.getLong("updatedOn")));
                            session.setCreatedOn(new Date(ssJobj.getLong("createdOn")));
                            session.setLastSynchronizedOn(new Date(ssJobj.getLong("lastSynchronizedOn")));
                            session.setSabaObjectID(ssJobj.getString("sabaObjectID"));
                            JSONObject iJobj = ssJobj.getJSONObject("interactions");
                            JSONArray interactionJarray = iJobj.getJSONArray("cmiinteraction");
                            List<CMIInteraction> iList = new ArrayList();
                            CMIInteraction interaction = null;

                            for(int m = 0; m < interactionJarray.length(); ++m) {
                                JSONObject iJObj = interactionJarray.getJSONObject(m);
                                interaction = new CMIInteraction();
                                interaction.setDate(new Date(iJObj.getLong("date")));
                                interaction.setTime(iJObj.getString("time"));
                                interaction.setInteractionLocalId(iJObj.getString("id"));
                                interaction.setDesc(iJObj.getString("desc"));
                                if (!iJObj.isNull("weighting")) {
                                    interaction.setWeighting(new BigDecimal(iJObj.getLong("weighting")));
                                }

                                if (!iJObj.isNull("latency")) {
                                    interaction.setLatency(iJObj.getInt("latency"));
                                }

                                interaction.setQuestionText(iJObj.getString("questionText"));
                                interaction.setStudentResponse(iJObj.getString("studentResponse"));
                                interaction.setInteractionType(iJObj.getString("interactionType"));
                                interaction.setInteractionID(iJObj.getString("interactionID"));
                                interaction.setInteractionNumber(new BigInteger(String.valueOf(iJObj.getInt("interactionNumber"))));
                                interaction.setSynchronized(Boolean.valueOf(iJObj.getBoolean("synchronized")));
                                interaction.setUpdatedOn(new Date(iJObj.getLong("updatedOn")));
                                interaction.setCreatedOn(new Date(iJObj.getLong("createdOn")));
                                interaction.setLastSynchronizedOn(new Date(iJObj.getLong("lastSynchronizedOn")));
                                interaction.setSabaObjectID(iJObj.getString("sabaObjectID"));
                                // The result object is optional, but once present, resultEnum
                                // inside it is required and resultValue is optional.
                                if (!iJObj.isNull("result")) {
                                    JSONObject resObj = iJObj.getJSONObject("result");
                                    interaction.setResultEnum(resObj.getString("resultEnum"));
                                    if (!resObj.isNull("resultValue")) {
                                        interaction.setResultValue(new BigDecimal(resObj.getLong("resultValue")));
                                    }
                                }

                                // correctResponses and interactionObjectives are each a single
                                // required object here, with one pattern or one objectiveID. Each
                                // is wrapped into a one-element list for the model.
                                JSONObject respObj = iJObj.getJSONObject("correctResponses");
                                CorrectResponse response2 = new CorrectResponse();
                                response2.setPattern(respObj.getString("pattern"));
                                List<CorrectResponse> responses = new ArrayList();
                                responses.add(response2);
                                interaction.setCorrectResponses(responses);
                                JSONObject objObj = iJObj.getJSONObject("interactionObjectives");
                                InteractionObjective interactionObjective = new InteractionObjective();
                                interactionObjective.setObjectiveID(objObj.getString("objectiveID"));
                                List<InteractionObjective> objectives = new ArrayList();
                                objectives.add(interactionObjective);
                                interaction.setInteractionObjectives(objectives);
                                iList.add(interaction);
                            }

                            session.setInteractions(iList);
                            sessions.add(session);
                        }

                        registration.setSessions(sessions);
                        JSONObject cJobj = rJObj.getJSONObject("comments");
                        JSONArray commentJarray = cJobj.getJSONArray("cmicomment");
                        List<CMIComment> comments = new ArrayList();
                        CMIComment comment = null;

                        for(int n = 0; n < commentJarray.length(); ++n) {
                            JSONObject cmObj = commentJarray.getJSONObject(n);
                            comment = new CMIComment();
                            comment.setLocation(cmObj.getString("location"));
                            comment.setComment(cmObj.getString("comment"));
                            comment.setCommentLocalId(cmObj.getString("id"));
                            comment.setCommentFrom(cmObj.getString("commentFrom"));
                            comment.setCommentNumber(new BigInteger(String.valueOf(cmObj.getInt("commentNumber"))));
                            comment.setSynchronized(Boolean.valueOf(cmObj.getBoolean("synchronized")));
                            comment.setUpdatedOn(new Date(cmObj.getLong("updatedOn")));
                            comment.setCreatedOn(new Date(cmObj.getLong("createdOn")));
                            comment.setLastSynchronizedOn(new Date(cmObj.getLong("lastSynchronizedOn")));
                            comment.setSabaObjectID(cmObj.getString("sabaObjectID"));
                            comments.add(comment);
                        }

                        registration.setComments(comments);
                        // The preference is optional. When present, all of its keys are required,
                        // and text is read as an int into a BigInteger.
                        if (!rJObj.isNull("cmipreference")) {
                            JSONObject rObj = rJObj.getJSONObject("cmipreference");
                            CMIPreference preference = new CMIPreference();
                            preference.setLanguage(rObj.getString("language"));
                            preference.setPreferenceLocalId(rObj.getString("id"));
                            preference.setText(new BigInteger(String.valueOf(rObj.getInt("text"))));
                            preference.setAudio(new BigDecimal(rObj.getLong("audio")));
                            preference.setSpeed(new BigDecimal(rObj.getLong("speed")));
                            preference.setSynchronized(Boolean.valueOf(rObj.getBoolean("synchronized")));
                            preference.setUpdatedOn(new Date(rObj.getLong("updatedOn")));
                            preference.setCreatedOn(new Date(rObj.getLong("createdOn")));
                            preference.setLastSynchronizedOn(new Date(rObj.getLong("lastSynchronizedOn")));
                            preference.setSabaObjectID(rObj.getString("sabaObjectID"));
                            registration.setCmiPreference(preference);
                        }

                        regList.add(registration);
                    }

                    attempt.setLessons(regList);
                    attempts.add(attempt);
                }

                // learnerContext is read only inside this branch, so an entry whose attempt array
                // is empty needs no learnerContext and produces nothing.
                if (attempts.size() > 0) {
                    TrackingData trackingData = new TrackingData();
                    trackingData.setContentAttempts(attempts);
                    JSONObject ctxJObj = trackingObj.getJSONObject("learnerContext");
                    LearningContext context = new LearningContext();
                    context.setContextID(ctxJObj.getString("contextID"));
                    context.setSubscriptionID(ctxJObj.getString("subscriptionID"));
                    trackingData.setLearnerContext(context);
                    // learnerData is also needed to save. Without it, the attempts and context
                    // built above are dropped and nothing is stored for this entry.
                    if (!obj.isNull("learnerData")) {
                        JSONObject learnerObj = obj.getJSONObject("learnerData");
                        LearnerData learnerData = new LearnerData();
                        learnerData.setLearnerAttempts(new BigInteger(String.valueOf(learnerObj.getInt("learnerAttempts"))));
                        ContentResultData contentResultData = new ContentResultData();
                        contentResultData.setTrackingData(trackingData);
                        contentResultData.setLearnerData(learnerData);
                        // Called once per qualifying entry, so several entries for the same
                        // context are saved one after another, each replacing the previous.
                        this.saveTrackingData(contentResultData);
                    }
                }
            }
        }

    }

    /**
     * Returns a new list holding, in their original order, the activities that are CourseItem
     * instances; a null course detail gives an empty list. Every activity is cast to
     * CourseAssignment first, so any other element type throws ClassCastException.
     */
    List<CourseItem> filterContexts(CourseDetail2 courseDetail) {
        List<CourseItem> contextList = new ArrayList();
        if (courseDetail != null) {
            Iterator activityIterator = courseDetail.getActivities().iterator();

            while(activityIterator.hasNext()) {
                CourseAssignment activity = (CourseAssignment)activityIterator.next();
                if (activity instanceof CourseItem) {
                    contextList.add((CourseItem)activity);
                }
            }
        }

        return contextList;
    }

    /**
     * Does nothing for a null or empty list, so the configured item is never sent on its own.
     * Example: configured item (S1, C1) with items [(S1, C1), (S2, C2)] gives [{C1, S1}, {C2, S2}]
     * as contextID and subscriptionID pairs. A JSONException while building one context drops only
     * that context, while failures in the request or in parsing propagate to the caller.
     */
    public void sendLearningContexts(List<CourseItem> courseItems) throws Exception {
        if (courseItems != null && courseItems.size() > 0) {
            JSONArray contexts = new JSONArray();
            // The configured current item, when present, is always written first in the array.
            CourseItem cc = AppshellConfiguration.getInstance().getCourseItem();
            String contentContextId = null;
            String subscriptionId = null;
            if (cc != null) {
                JSONObject context = new JSONObject();

                try {
                    String subId = cc.getSubscriptionId();
                    String contextId = cc.getContentContextId();
                    // The ids are recorded before the puts, so the repeat check below still
                    // applies even if a put throws.
                    subscriptionId = subId;
                    contentContextId = contextId;
                    context.put("contextID", contextId);
                    context.put("subscriptionID", subId);
                    contexts.put(context);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            Iterator itemIterator = courseItems.iterator();

            while(itemIterator.hasNext()) {
                CourseItem p = (CourseItem)itemIterator.next();
                JSONObject context = new JSONObject();

                try {
                    String contextId = p.getContentContextId();
                    String subId = p.getSubscriptionId();
                    // skip the context that was already added for the current item
                    if (subscriptionId == null || !subscriptionId.equals(subId) || contentContextId == null || !contentContextId.equals(contextId)) {
                        // An item is written unless both of its ids equal the configured item's
                        // ids. With no configured item both recorded ids are null, so every item
                        // is written, and repeats within courseItems itself are all written.
                        context.put("contextID", contextId);
                        context.put("subscriptionID", subId);
                        contexts.put(context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            JSONObject body = new JSONObject();
            // The body has the shape {"learningContext": [{"contextID": ..., "subscriptionID":
            // ...}, ...]}.
            body.put("learningContext", contexts);
            String json = body.toString();
            // The request object is not kept; the reply is taken from the static
            // getLastSyncResponse on the next line.
            new ContentSyncRequest(json);
            String response = ContentSyncRequest.getLastSyncResponse();
            // The reply must be a JSON object with a contentResultData array, or parsing throws to
            // the caller.
            this.parseContentResults(response);
        }

    }
}
