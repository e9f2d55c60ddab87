/*
 * Turns one group-detail JSON response into a JobPosting with a GroupRatingStats attached, then
 * hands it to the callback. render reads three nested objects (socialProfileDetail, groupDetail,
 * socialActions) plus top-level fields, and copies each value into a setter on the posting or on
 * the stats holder. The message is built only after every required field has been read. A
 * JSONException from any missing or mistyped field is printed, and no message is sent at all.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import app.handler.RemainingTimeFormatter;
import app.model2.GroupRatingStats;
import app.model2.JobPosting;
import app.model2.JsonUtils;

public class GroupDetailParser extends RemainingTimeFormatter {

    public GroupDetailParser(Handler.Callback callback) {
        super(callback);
    }

    @Override
    public void render(Object responseObject) {

        // The response is expected as a raw JSON string. Any other type fails this cast with a
        // ClassCastException, which the JSONException handler below does not catch.
        String jsonString = (String) responseObject;

        try {

            JSONObject responseJson = new JSONObject(jsonString);

            // Both objects are fetched up front, so a response lacking either key throws here
            // before any posting is built.
            JSONObject socialProfileDetailJson = responseJson.getJSONObject("socialProfileDetail");
            JSONObject groupDetailJson = responseJson.getJSONObject("groupDetail");


            JobPosting jobPosting = new JobPosting();

            jobPosting.setSummary(responseJson.getString("pictureURL"));
            jobPosting.setId(groupDetailJson.getString("id"));
            jobPosting.setTitle(groupDetailJson.getString("name"));
            jobPosting.setDepartment(groupDetailJson.getString("visibility"));
            jobPosting.setLocation(groupDetailJson.getString("description"));

            jobPosting.setBookmarked(JsonUtils.getBoolean("allowAnnouncement", groupDetailJson));

            JSONObject ownerJson = groupDetailJson.getJSONObject("owner");


            // This field is optional. When the key is absent or JSON null, the saved flag is left
            // unset instead of letting getBoolean throw.
            if (groupDetailJson.has("canStartDiscussion") && !groupDetailJson.isNull("canStartDiscussion")) {
                jobPosting.setSaved(groupDetailJson.getBoolean("canStartDiscussion"));
            }


            jobPosting.setStatus(ownerJson.getString("name"));

            jobPosting.setApplicantCount(responseJson.getInt("memberCount"));

            jobPosting.setLevel(ownerJson.getString("id"));

            // The four counts are read with getInt, so each must be present and numeric. The stats
            // object reaches the posting only through setCompensation below.
            GroupRatingStats groupRatingStats = new GroupRatingStats();

            groupRatingStats.setAverageRating(socialProfileDetailJson.getInt("averageRating"));
            groupRatingStats.setTotalComments(socialProfileDetailJson.getInt("totalComments"));
            groupRatingStats.setTotalPeopleRated(socialProfileDetailJson.getInt("totalPeopleRated"));
            groupRatingStats.setTotalViewCount(socialProfileDetailJson.getInt("totalViewCount"));



            JSONObject socialActionsJson = responseJson.getJSONObject("socialActions");

            jobPosting.setPublished(socialActionsJson.getBoolean("leave"));

            jobPosting.setUrgent(socialActionsJson.getBoolean("join"));

            jobPosting.setFeatured(socialActionsJson.getBoolean("viewAll"));

            jobPosting.setInternal(socialActionsJson.getBoolean("requestToJoin"));

            jobPosting.setCompensation(groupRatingStats);

            // arg1 is 2 for this result. With a null callback, the parsed posting is dropped
            // without notice.
            Message msg = new Message();
            msg.obj = jobPosting;
            msg.arg1 = 2;

            if (callback != null)
            callback.handleMessage(msg);

        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

    }
}
