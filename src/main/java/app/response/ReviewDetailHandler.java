/*
 * Parses a review detail JSON string into a CourseDetail and passes it to the callback in a
 * Message whose arg1 is 47. render fills the item in a fixed order from the RestReviewDetail
 * object. It reads core fields and dates, then the optional profile card and milestone steps,
 * rater details, user roles, the logged-in rater, UI action keys, approvers, policy flags and
 * optional rating levels. parseApprovalActions is called once per UI action key and appends
 * approver entries to one list shared across those calls. Any exception stops parsing at that
 * point, but the partly filled item is still registered with the user map and sent.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.handler.RemainingTimeFormatter;
import app.model2.CourseDetail;
import app.model2.LevelHolder;
import app.model2.MediaTrack;
import app.model2.Metrics;
import app.model2.ReviewNotification;
import app.model2.ReviewRecord;
import app.model2.ReviewRequest;
import app.model2.ReviewSummary;
import com.garrinix.util.AppshellConfiguration;

public class ReviewDetailHandler extends RemainingTimeFormatter {

    public ReviewDetailHandler(Handler.Callback callback) {
        super(callback);
    }

    /**
     * Parses the approval actions from the JSON response.
     */
    private void parseApprovalActions(String actionJsonKey, JSONObject jsonObject, List<MediaTrack> actionItemList) throws JSONException {
        // Only the three submit and release action keys are examined, and any other key returns
        // without adding anything. For those three keys the value must be an object, or
        // getJSONObject throws and the caller's parse stops.
        JSONObject approverObj;
        if (actionJsonKey.equals("SUBMIT_FOR_APPROVAL") || actionJsonKey.equals("SUBMIT_AND_RELEASE") || actionJsonKey.equals("RELEASE_REVIEW")) {
            approverObj = jsonObject.getJSONObject(actionJsonKey);

            // A missing or null toPersons adds nothing; otherwise the person list is read from
            // index 1 of its array.
            if (!approverObj.isNull("toPersons")) {
                JSONArray approverArray = approverObj.getJSONArray("toPersons").getJSONArray(1);

                for (int i = 0; i < approverArray.length(); i++) {
                    MediaTrack actionItem = new MediaTrack();
                    JSONObject objectApprover = approverArray.getJSONObject(i);
                    actionItem.setIdentifier(objectApprover.getString("id"));
                    // The version defaults to an empty string, so every entry has one even when no
                    // action type or display name is present.
                    actionItem.setVersion("");

                    // check if any action type is associated.
                    JSONObject actionType;
                    // The has and isNull checks let the key be absent or JSON null, and in either
                    // case the empty version stays.
                    if (objectApprover.has("prescriptionActionType") && !objectApprover.isNull("prescriptionActionType")) {
                        actionType = objectApprover.getJSONObject("prescriptionActionType");
                        if (actionType.has("displayName") && !actionType.isNull("displayName")) {
                            actionItem.setVersion(actionType.getString("displayName"));
                        }
                    }

                    actionItemList.add(actionItem);
                }
            }
        }
    }

    /**
     * Expects the body as a String, and null sends nothing. The item is created before the try, so
     * a failure partway still yields a message carrying whatever fields were set up to that point.
     */
    @Override
    public void render(Object obj) {
        String jsonData = (String) obj;
        CourseDetail reviewItem = new CourseDetail();
        if (jsonData != null) {
            JSONObject json = null;
            try {
                // The raw response string is stored on the item before parsing, so it is kept even
                // when the JSON turns out to be malformed.
                reviewItem.setSessionId(jsonData);
                json = new JSONObject(jsonData);
                JSONObject reviewObj = json.getJSONObject("RestReviewDetail");
                JSONObject reviewDetailObj = reviewObj.getJSONObject("reviewDetail");
                reviewItem.setTitle(reviewDetailObj.getString("name"));
                reviewItem.setDescription(reviewDetailObj.getString("description"));
                // The three dates are required, and each passes its nested DateWithLocale object
                // on unchanged; a missing one throws and ends parsing here.
                JSONObject endDate = reviewDetailObj.getJSONObject("endDate");
                reviewItem.setEndDate(endDate.getJSONObject("DateWithLocale"));
                JSONObject startDate = reviewDetailObj.getJSONObject("startDate");
                reviewItem.setStartDate(startDate.getJSONObject("DateWithLocale"));
                JSONObject period = reviewDetailObj.getJSONObject("dueDate");
                reviewItem.setPeriod(period.getJSONObject("DateWithLocale"));

                // finalOverallRating is an array whose element at index 1 is the numeric rating,
                // and when it is null the rating is left unset.
                if (!reviewDetailObj.isNull("finalOverallRating")) {
                    JSONArray finalOverallRating = reviewDetailObj.getJSONArray("finalOverallRating");
                    reviewItem.setRating(finalOverallRating.getDouble(1));
                }

                reviewItem.setSummary(reviewDetailObj.getString("id"));
                JSONObject reviewState = reviewDetailObj.getJSONObject("reviewState");
                reviewItem.setPublisher(reviewState.getString("listId"));
                reviewItem.setOwner(reviewState.getString("key"));
                reviewItem.setFormat(reviewState.getString("displayName"));
                JSONObject reviewee = reviewDetailObj.getJSONObject("reviewee");
                reviewItem.setLanguage(reviewee.getString("id"));
                JSONObject revCycle = reviewDetailObj.getJSONObject("reviewCycle");
                reviewItem.setUrl(revCycle.getString("displayName"));
                reviewItem.setShortName(revCycle.getString("id"));

                if (!reviewObj.isNull("revieweeProfileCard")) {
                    JSONObject revieweeProfileCard = reviewObj.getJSONObject("revieweeProfileCard");
                    reviewItem.setImageUrl(revieweeProfileCard.getString("pictureURL"));
                    reviewItem.setFullName(revieweeProfileCard.getString("fullName"));
                }

                if (!reviewObj.isNull("reviewMilestones")) {
                    JSONObject milestoneOjbj = reviewObj.getJSONObject("reviewMilestones");
                    reviewItem.setMaxAttempts(milestoneOjbj.getInt("numberOfReviewSteps"));
                    // Milestone steps use the index-1 wrapping: the second element holds the step
                    // list, which is built in array order.
                    JSONArray milestoneSteps = milestoneOjbj.getJSONArray("reviewSteps").getJSONArray(1);
                    List<ReviewNotification> notificationList = new ArrayList<>();
                    for (int i = 0; i < milestoneSteps.length(); i++) {
                        JSONObject notificationObj = milestoneSteps.getJSONObject(i);
                        ReviewNotification revNotification = new ReviewNotification();
                        revNotification.setSubject(notificationObj.getString("stepName"));
                        revNotification.setRead(notificationObj.getBoolean("currentStep"));
                        revNotification.setCount(notificationObj.getInt("stepSequence"));
                        if (!notificationObj.isNull("stepOwners")) {
                            JSONArray stepOwners = notificationObj.getJSONArray("stepOwners").getJSONArray(1);
                            List<MediaTrack> holderList = new ArrayList<>();
                            for (int j = 0; j < stepOwners.length(); j++) {
                                JSONObject stepOwnerObj = stepOwners.getJSONObject(j);
                                // A MediaTrack is added for every step owner, even when owner is
                                // null, so the participant list keeps one entry per owner slot and
                                // a null owner gives an empty entry.
                                MediaTrack holder = new MediaTrack();
                                if (!stepOwnerObj.isNull("owner")) {
                                    JSONObject ratObject = stepOwnerObj.getJSONObject("owner");
                                    JSONObject activitySourceTypeObj = ratObject.getJSONObject("activitySourceType");
                                    ReviewSummary ratStep = new ReviewSummary();
                                    ratStep.setTitle(activitySourceTypeObj.getString("displayName"));
                                    ratStep.setSubtitle(activitySourceTypeObj.getString("key"));
                                    ratStep.setReviewer(activitySourceTypeObj.getString("listId"));
                                    ratStep.setCount(activitySourceTypeObj.getInt("sourceType"));
                                    // status is optional, and the note is set only when both
                                    // status and its key are non-null.
                                    if (!stepOwnerObj.isNull("status")) {
                                        JSONObject statusObj = stepOwnerObj.getJSONObject("status");
                                        if (statusObj != null && !statusObj.isNull("key")) {
                                            ratStep.setNote(statusObj.getString("key"));
                                        }
                                    }
                                    holder.setOwner(ratStep);

                                    holder.setIdentifier(ratObject.getString("id"));
                                    holder.setArtistName(ratObject.getString("displayName"));
                                    // accountabilityType is read only when owner is present, and
                                    // it is then required.
                                    JSONObject accTypeObj = stepOwnerObj.getJSONObject("accountabilityType");
                                    holder.setTrackTitle(accTypeObj.getString("displayName"));
                                    holder.setAccountabilityId(accTypeObj.getString("id"));
                                }
                                holderList.add(holder);
                            }
                            revNotification.setParticipants(holderList);
                        }

                        // numberOfDaysLeft and stepDueDate are optional, but reviewStepStatus
                        // below is required for every step.
                        if (!notificationObj.isNull("numberOfDaysLeft")) {
                            revNotification.setStatus(notificationObj.getInt("numberOfDaysLeft"));
                        }
                        if (!notificationObj.isNull("stepDueDate")) {
                            revNotification.setDate(notificationObj.getJSONObject("stepDueDate").getJSONObject("DateWithLocale"));
                        }
                        revNotification.setDescription(notificationObj.getString("reviewStepStatus"));
                        notificationList.add(revNotification);
                    }
                    reviewItem.setPrerequisites(notificationList);
                }

                // reviewRaterDetails and userRoles are required, unlike the milestones, which have
                // a null check. A missing value stops parsing here and leaves every later section
                // unset.
                JSONArray raterDetailArray = reviewObj.getJSONArray("reviewRaterDetails").getJSONArray(1);
                List<ReviewRequest> optionList = new ArrayList<>();
                for (int i = 0; i < raterDetailArray.length(); i++) {
                    JSONObject optionOb = raterDetailArray.getJSONObject(i);
                    ReviewRequest option = new ReviewRequest();
                    JSONObject optionDetailOb = optionOb.getJSONObject("reviewRaterDetail");
                    // The rater's pictureURL is stored through setStatus and the status name
                    // through setTitle. The party display name is optional.
                    option.setStatus(optionDetailOb.getString("pictureURL"));
                    JSONObject statusDetailOb = optionDetailOb.getJSONObject("status");
                    option.setTitle(statusDetailOb.getString("name"));
                    option.setSubject(optionDetailOb.getString("id"));
                    if (!optionDetailOb.isNull("party")) {
                        JSONObject optionPartyDetailOb = optionDetailOb.getJSONObject("party");
                        if (!optionPartyDetailOb.isNull("displayName")) {
                            option.setNote(optionPartyDetailOb.getString("displayName"));
                        }
                    }
                    optionList.add(option);
                }
                reviewItem.setOptions(optionList);

                JSONArray userRolesArray = reviewObj.getJSONArray("userRoles").getJSONArray(1);
                List<String> roles = new ArrayList<>();
                for (int i = 0; i < userRolesArray.length(); i++) {
                    roles.add(userRolesArray.getString(i));
                }
                reviewItem.setKeywords(roles);


                // The logged-in rater block is optional and reads the same fields as a rater
                // entry, without the party name.
                if (!reviewObj.isNull("loggedInPersonRaterDetail")) {
                    JSONObject primaryOptionOb = reviewObj.getJSONObject("loggedInPersonRaterDetail");
                    ReviewRequest primaryOption = new ReviewRequest();
                    primaryOption.setStatus(primaryOptionOb.getString("pictureURL"));
                    JSONObject statusPrimaryOb = primaryOptionOb.getJSONObject("status");
                    primaryOption.setTitle(statusPrimaryOb.getString("name"));
                    primaryOption.setSubject(primaryOptionOb.getString("id"));
                    reviewItem.setPrimaryOption(primaryOption);
                }


                // Every UI action key is recorded in actionsList and is also passed to
                // parseApprovalActions. That method adds approver entries only for the submit and
                // release keys, all into one shared list in the order keys() yields them.
                JSONObject uiActionsObject = reviewObj.getJSONObject("reviewUIActions");
                Iterator<String> itr = uiActionsObject.keys();
                List<String> actionsList = new ArrayList<>();
                ArrayList<MediaTrack> actionItemList = new ArrayList<>();
                String key;
                while (itr.hasNext()) {
                    key = itr.next();
                    actionsList.add(key);
                    parseApprovalActions(key, uiActionsObject, actionItemList);
                }
                reviewItem.setMedia(actionItemList);
                reviewItem.setLabels(actionsList);

                // Approvers are flattened into one ReviewRecord per approving party, each copying
                // its level's number, accountability type and status key. For example, a first
                // level with one party and a second with three give four records: one with the
                // first level's values and three with the second's.
                JSONObject approversObj = reviewObj.getJSONObject("reviewApprovers");
                reviewItem.setNotes(approversObj.getString("approvalMethod"));
                JSONArray approversArray = approversObj.getJSONArray("approvers").getJSONArray(1);
                List<ReviewRecord> actions = new ArrayList<>();
                for (int i = 0; i < approversArray.length(); i++) {
                    JSONObject approverLevelObj = approversArray.getJSONObject(i);
                    int level = approverLevelObj.getInt("approverLevel");
                    JSONObject accountabilityTypeObj = approverLevelObj.getJSONObject("accountabilityType");
                    String accType = accountabilityTypeObj.getString("displayName");
                    // The status key defaults to an empty string when approverStatus is null or
                    // has no key.
                    String approverActionKey = "";
                    if (!approverLevelObj.isNull("approverStatus")) {
                        JSONObject approverStatusObj = approverLevelObj.getJSONObject("approverStatus");
                        if (approverStatusObj.has("key")) {
                            approverActionKey = approverStatusObj.getString("key");
                        }
                    }
                    JSONArray approvingPartiesArray = approverLevelObj.getJSONArray("approvingParties").getJSONArray(1);
                    for (int j = 0; j < approvingPartiesArray.length(); j++) {
                        ReviewRecord reviewActionItem = new ReviewRecord();
                        reviewActionItem.setApproverLevel(level);
                        reviewActionItem.setAccountabilityType(accType);
                        reviewActionItem.setApproverStatus(approverActionKey);
                        JSONObject approvingPartiesObj = approvingPartiesArray.getJSONObject(j);
                        reviewActionItem.setId(approvingPartiesObj.getString("id"));
                        // comments is optional, but status, the reviewApproverUIActions list and
                        // approver are required for each party.
                        if (!approvingPartiesObj.isNull("comments")) {
                            reviewActionItem.setComments(approvingPartiesObj.getString("comments"));
                        }
                        JSONObject statusObj = approvingPartiesObj.getJSONObject("status");
                        reviewActionItem.setStatusKey(statusObj.getString("key"));
                        reviewActionItem.setStatusDisplayName(statusObj.getString("displayName"));
                        JSONArray approverActions = approvingPartiesObj.getJSONArray("reviewApproverUIActions").getJSONArray(1);
                        List<String> approverActionList = new ArrayList<>();
                        for (int opt = 0; opt < approverActions.length(); opt++) {
                            approverActionList.add(approverActions.getString(opt));
                        }
                        reviewActionItem.setActions(approverActionList);

                        JSONObject approverObj = approvingPartiesObj.getJSONObject("approver");
                        reviewActionItem.setApproverId(approverObj.getString("id"));
                        reviewActionItem.setApproverDisplayName(approverObj.getString("displayName"));
                        actions.add(reviewActionItem);
                    }

                }

                reviewItem.setItems(actions);


                // The @type key is skipped so that only the named policy flags enter the map.
                // Every other value must read as a boolean, because getBoolean throws otherwise
                // and ends parsing.
                JSONObject policiesObj = reviewObj.getJSONObject("policies");
                Iterator<String> policiesItr = policiesObj.keys();
                HashMap<String, Boolean> policies = new HashMap<>();
                String k;
                while (policiesItr.hasNext()) {
                    k = policiesItr.next();
                    if (!k.equals("@type")) {
                        policies.put(k, policiesObj.getBoolean(k));
                    }
                }
                reviewItem.setFlags(policies);

                // Rating levels are optional. minimumScore and maximumScore, when present, are
                // arrays whose index-1 element holds the score.
                if (!reviewObj.isNull("ratingLevelDetails")) {
                    JSONArray ratingLevelArray = reviewObj.getJSONArray("ratingLevelDetails").getJSONArray(1);
                    List<Metrics> ratingLevels = new ArrayList<>();
                    for (int i = 0; i < ratingLevelArray.length(); i++) {
                        JSONObject ratingLevelObj = ratingLevelArray.getJSONObject(i);
                        Metrics stat = new Metrics();
                        stat.setLabel(ratingLevelObj.getString("name"));
                        stat.setSortOrder(ratingLevelObj.getInt("value"));
                        stat.setRank(ratingLevelObj.getInt("percentage"));
                        stat.setUnit(ratingLevelObj.getString("id"));
                        if (!ratingLevelObj.isNull("minimumScore")) {
                            stat.setScale(ratingLevelObj.getJSONArray("minimumScore").getDouble(1));
                        }
                        if (!ratingLevelObj.isNull("maximumScore")) {
                            stat.setOffset(ratingLevelObj.getJSONArray("maximumScore").getDouble(1));
                        }

                        ratingLevels.add(stat);
                    }

                    reviewItem.setSteps(ratingLevels);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // When a user map exists, the entry under the item's category, if there is one, is
            // cast to LevelHolder and given the item. The cast is outside the try, so a value of
            // another type throws to the caller before any message is sent.
            if (AppshellConfiguration.getInstance().getUserMap() != null) {
                LevelHolder levelHolder = (LevelHolder) AppshellConfiguration.getInstance().getUserMap().get(reviewItem.getCategory());
                if (levelHolder != null) {
                    levelHolder.setLevel(reviewItem);
                }
            }
            Message msg = new Message();
            msg.obj = reviewItem;
            msg.arg1 = 47;
            // The callback is checked for null here, so a handler created without one still parses
            // and updates the user map but sends nothing.
            if (callback != null) {
                callback.handleMessage(msg);
            }
        }
    }

}
