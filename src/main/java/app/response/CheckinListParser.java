/*
 * Parses a JSON array response of check-ins into a list of UserProfile objects and posts it to the
 * callback inherited from RemainingTimeFormatter. Each check-in carries fields from its task
 * detail, boolean flags switched on by its action keys, and an optional list of CheckinUser
 * participants. Lists in this response are wrapped so that the items sit at element 1. Every path
 * through the parse, a JSONException included, ends in one callback message with arg1 129. That
 * message carries the list when at least one check-in was parsed, and null when the array is empty
 * or parsing fails.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.handler.RemainingTimeFormatter;
import app.model2.CheckinUser;
import app.model2.LocalizedDate;
import app.model2.UserProfile;

public class CheckinListParser extends RemainingTimeFormatter {

    public CheckinListParser(Handler.Callback callback) {
        super(callback);
    }

    @Override
    public void render(Object r) {

        // The cast throws ClassCastException for a non-String argument, and that exception is not
        // caught by the JSONException handler below.
        String responseStr = (String) r;
        try {

            JSONArray jsonArray = new JSONArray(responseStr);
            // Check-ins are the element at index 1 of the top-level array. The same layout holds
            // for actions and brilalorUserDetail below.
            JSONArray chechinArray = jsonArray.getJSONArray(1);

            // An empty check-in array posts null, not an empty list, so receivers must treat a
            // null obj as "no check-ins".
            if (chechinArray.length() > 0) {
                ArrayList<UserProfile> checkinList = new ArrayList<UserProfile>();

                for (int i = 0; i < chechinArray.length(); i++) {
                    JSONObject jsonObject = chechinArray.getJSONObject(i);
                    UserProfile checkin = new UserProfile();
                    // getInt throws when a key is missing, which sends the whole response to the
                    // catch block, not just this entry.
                    checkin.setLevel(jsonObject.getInt("checkinAttachmentsCount"));
                    checkin.setScore(jsonObject.getInt("checkinCommentsCount"));
                    JSONObject checkinObj = jsonObject.getJSONObject("brilalorTaskDetail");

                    // Fields of brilalorTaskDetail go into differently named UserProfile
                    // properties: siloId into nickname, siloName into session id, id into display
                    // name, and so on. Every key here is required.
                    checkin.setNickname(checkinObj.getString("siloId"));
                    checkin.setSessionId(checkinObj.getString("siloName"));
                    checkin.setDisplayName(checkinObj.getString("id"));
                    checkin.setToken(checkinObj.getString("createdId"));
                    checkin.setUserName(checkinObj.getString("ownerName"));
                    checkin.setMode(checkinObj.getString("ownerId"));
                    checkin.setRegion(checkinObj.getString("updatedBy"));
                    checkin.setVerified(checkinObj.getBoolean("isPrivate"));
                    checkin.setStatus(checkinObj.getString("note"));
                    checkin.setWebsite(checkinObj.getString("timeStamp"));
                    checkin.setBio(checkinObj.getString("subject"));
                    // updatedOn and createdOn must be JSON objects; each is wrapped in a
                    // LocalizedDate and stored as avatar data and settings.
                    checkin.setAvatarData(new LocalizedDate(checkinObj.getJSONObject("updatedOn")));
                    checkin.setSettings(new LocalizedDate(checkinObj.getJSONObject("createdOn")));
                    // dueDate may be JSON null, in which case preferences is left unset.
                    if (!checkinObj.isNull("dueDate")) {
                        checkin.setPreferences(new LocalizedDate(checkinObj.getJSONObject("dueDate")));
                    }
                    JSONArray actions = jsonObject.getJSONArray("actions");
                    // The action objects sit at element 1 of the wrapper array, as with the
                    // check-ins themselves.
                    actions = actions.getJSONArray(1);
                    // Each recognised actionKey switches on exactly one flag, unknown keys are
                    // ignored and a repeated key changes nothing. For example, keys
                    // CAN_EDIT_CHECKIN and WATCH_CHECKIN set only active and muted, and every
                    // other flag keeps UserProfile's default.
                    for (int j = 0; j < actions.length(); j++) {
                        JSONObject action = actions.getJSONObject(j);
                        String key = action.getString("actionKey");
                        if (key.equals("CAN_EDIT_CHECKIN")) {
                            checkin.setActive(true);
                        } else if (key.equals("CAN_CHANGE_DUE_DATE")) {
                            checkin.setPremium(true);
                        } else if (key.equals("CAN_MOVE_CHECKIN")) {
                            checkin.setBanned(true);
                        } else if (key.equals("CAN_MARK_CHECKIN_PRIVATE")) {
                            checkin.setLocked(true);
                        } else if (key.equals("CAN_ARCHIVE_CHECKIN")) {
                            checkin.setAdmin(true);
                        } else if (key.equals("CAN_MODIFY_CHECKIN_ATTACHMENTS")) {
                            checkin.setDeleted(true);
                        } else if (key.equals("CAN_MODIFY_CHECKIN_COMMENTS")) {
                            checkin.setPinned(true);
                        } else if (key.equals("UNWATCH_CHECKIN")) {
                            checkin.setBlocked(true);
                        } else if (key.equals("WATCH_CHECKIN")) {
                            checkin.setMuted(true);
                        } else if (key.equals("CAN_DELETE_CHECKIN")) {
                            checkin.setOnline(true);
                        } else if (key.equals("CAN_UNARCHIVE_CHECKIN")) {
                            checkin.setSubscribed(true);
                        }
                    }
                    JSONArray participantArray = jsonObject.getJSONArray("brilalorUserDetail");
                    participantArray = participantArray.getJSONArray(1);

                    // With no participants setItems is never called, so items keeps UserProfile's
                    // default.
                    if (participantArray.length() > 0) {
                        ArrayList<CheckinUser> participants = new ArrayList<CheckinUser>();
                        for (int j = 0; j < participantArray.length(); j++) {
                            JSONObject participant = participantArray.getJSONObject(j);
                            CheckinUser person = new CheckinUser();
                            person.setFullName(participant.getString("fullName"));
                            person.setImageUrl(participant.getString("imageURL"));
                            person.setTaskId(participant.getString("taskId"));
                            person.setUserId(participant.getString("userId"));
                            person.setUserType(participant.getString("userType"));
                            person.setWatchFlag(participant.getBoolean("watchFlag"));
                            participants.add(person);
                        }
                        checkin.setItems(participants);
                    }
                    checkinList.add(checkin);
                }

                // The list keeps the order of the response array.
                Message message = new Message();
                message.obj = checkinList;
                message.arg1 = 129;
                callback.handleMessage(message);
            } else {
                Message message = new Message();
                message.obj = null;
                message.arg1 = 129;
                callback.handleMessage(message);

            }
        } catch (JSONException ex) {
            // On a parse failure check-ins parsed so far are discarded and it is reported as an
            // empty list, so the caller still gets its arg1 129.
            ex.printStackTrace();
            Message message = new Message();
            message.obj = null;
            message.arg1 = 129;
            callback.handleMessage(message);
        }
        return;
    }
}
