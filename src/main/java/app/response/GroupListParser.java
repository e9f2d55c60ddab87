/*
 * Parses a list of groups into JobPosting objects and reports them to the callback, optionally
 * dropping groups that fail a capability check chosen by filterMode. The constructor fixes
 * isMember, which is copied onto every kept posting. It also fixes the filter mode, which render
 * compares case-insensitively against FROM_START_CONV and FROM_FILE_CONTRIBUTE. The callback gets
 * the kept list in obj and the number of dropped groups in arg2. A JSONException on any single
 * group aborts the whole parse, and nothing is sent.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.handler.RemainingTimeFormatter;
import app.model2.JobPosting;
import app.model2.JsonUtils;

public class GroupListParser extends RemainingTimeFormatter {

    /**
     * Copied unchanged into setRemote of each posting; it is not read from the response.
     */
    private boolean isMember;
    /**
     * Compared with equalsIgnoreCase. Any value other than the two recognised modes keeps every
     * group whose fields parse.
     */
    private String filterMode;

    public GroupListParser(Handler.Callback callback, boolean isMember, String filterMode) {
        super(callback);

        this.isMember = isMember;
        this.filterMode = filterMode;
    }

    @Override
    public void render(Object responseObject) {

        String jsonString = (String) responseObject;

        try {

            List<JobPosting> jobPostings = new ArrayList<>();
            // The outer array is read only at index 1, which holds the group entries.
            JSONArray jsonObjectArr = new JSONArray(jsonString);

            JSONArray jsonArray = jsonObjectArr.getJSONArray(1);

            // Counts the groups skipped by the active filter and is returned as arg2.
            int totalRemovedFilter = 0;

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                JSONObject groupDetailJson = jsonObject.getJSONObject("groupDetail");

                JobPosting jobPosting = new JobPosting();


                if (!groupDetailJson.isNull("canStartDiscussion")) {
                    boolean isFound = groupDetailJson.getBoolean("canStartDiscussion");
                    jobPosting.setSaved(isFound);

                    // Example: five groups in FROM_START_CONV mode, two of them with
                    // canStartDiscussion false, yield a list of three and arg2 of 2. A null or
                    // absent flag never drops the group.
                    if (!isFound && filterMode.equalsIgnoreCase("FROM_START_CONV")) {
                        //remove from list if discussions can't be started in case of start conv
                        totalRemovedFilter = totalRemovedFilter + 1;
                        continue;
                    }
                }


                if (!groupDetailJson.isNull("personDefaultGroup")) {
                    jobPosting.setExpired(groupDetailJson.getBoolean("personDefaultGroup"));
                }

                if (!groupDetailJson.isNull("canContributeFile")) {
                    boolean isFound = groupDetailJson.getBoolean("canContributeFile");
                    jobPosting.setApplied(groupDetailJson.getBoolean("canContributeFile"));

                    // The skip happens before the remaining required fields are read, so a dropped
                    // group cannot raise a JSONException from those fields. A group is counted
                    // only once even if it would fail both checks, because the first continue ends
                    // its iteration.
                    if (!isFound && filterMode.equalsIgnoreCase("FROM_FILE_CONTRIBUTE")) {
                        totalRemovedFilter = totalRemovedFilter + 1;
                        continue;
                    }
                }


                jobPosting.setRemote(isMember);

                jobPosting.setSummary(jsonObject.getString("pictureURL"));
                jobPosting.setApplicantCount(jsonObject.getInt("memberCount"));
                jobPosting.setId(groupDetailJson.getString("id"));
                jobPosting.setTitle(groupDetailJson.getString("name"));


                Object hiddenObj = JsonUtils.getObject("systemCommunity", groupDetailJson);

                // Left unset when JsonUtils.getObject returns null; otherwise the value is cast to
                // Boolean.
                if (hiddenObj != null) {
                    jobPosting.setHidden((Boolean) hiddenObj);
                }


                jobPosting.setLocation(groupDetailJson.getString("description"));
                jobPosting.setDepartment(groupDetailJson.getString("visibility"));


                // Unlike the optional flags above, allowWorkspace is read with getBoolean
                // directly, so a missing or non-boolean value fails the whole list.
                jobPosting.setArchived(groupDetailJson.getBoolean("allowWorkspace"));

                JSONObject ownerJson = groupDetailJson.getJSONObject("owner");


                jobPosting.setLevel(ownerJson.getString("id"));
                jobPosting.setStatus(ownerJson.getString("name"));

                JSONObject socialActionsJsonObject = jsonObject.getJSONObject("socialActions");


                jobPosting.setUrgent(socialActionsJsonObject.getBoolean("join"));
                jobPosting.setPublished(socialActionsJsonObject.getBoolean("leave"));
                jobPosting.setInternal(socialActionsJsonObject.getBoolean("requestToJoin"));
                jobPosting.setFeatured(socialActionsJsonObject.getBoolean("viewAll"));

                jobPostings.add(jobPosting);
            }

            Message message = new Message();
            message.arg2 = totalRemovedFilter;
            // arg1 is 0 for this list result. The callback is invoked without a null check.
            message.arg1 = 0;
            message.obj = jobPostings;
            callback.handleMessage(message);

        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

    }
}
