/*
 * Parses a task detail JSON object into a JobPipeline, including its regModule status fields and a
 * list of ActionItem entries, and posts it to the callback. render returns without posting on null
 * input, and for one fixed string value it posts only arg1 328 without parsing. A parsed task gets
 * arg1 328 only when the callback is a NotificationAdapter. A JSONException is printed, and
 * nothing is posted.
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
import app.inbox.NotificationAdapter;
import app.model2.ActionItem;
import app.model2.JobPipeline;
import app.model2.JsonUtils;

public class TaskParser extends RemainingTimeFormatter {

    public TaskParser(Handler.Callback callback) {
        super(callback);
    }
    private void parseTask(String taskJson){
        try {
            JobPipeline job = new JobPipeline();
            JSONObject taskObj = new JSONObject(taskJson);
            job.setName(JsonUtils.getString2("name",taskObj));
            job.setCode(JsonUtils.getString2("taskNo",taskObj));
            job.setCategory(JsonUtils.getString2("objectives",taskObj));
            job.setTitle(JsonUtils.getString2("description",taskObj));
            // The casts to Boolean here, and to Integer for action ids below, are unchecked; a
            // ClassCastException would escape the JSONException handler.
            job.setActive((Boolean) JsonUtils.getObject("signedOff",taskObj));
            job.setStatus(JsonUtils.getString2("taskReferences",taskObj));
            job.setUrgent((Boolean) JsonUtils.getObject("isURL",taskObj));
            job.setLevel(JsonUtils.getString2("launchURL",taskObj));
            job.setDepartment(JsonUtils.getString2("taskId",taskObj));
            // regModule is read with getJSONObject, so unlike the JsonUtils reads it is required.
            JSONObject regModule =taskObj.getJSONObject("regModule");

            job.setCurrentStage(JsonUtils.getString2("compStatusDesc",regModule));
            job.setOwner(JsonUtils.getString2("regModuleStatus",regModule));
            // regModId is optional, and salary range is set only when the key exists.
            if(regModule.has("regModId")){
                job.setSalaryRange(JsonUtils.getString2("regModId",regModule));
            }
            job.setSummary(JsonUtils.getString2("status",regModule));
            JSONArray actions = (JSONArray) JsonUtils.getObject("actions",regModule);
            // Action objects sit at element 1 of the wrapper array.
            JSONArray actionsArr = actions.getJSONArray(1);
            List<ActionItem> itemList = new ArrayList<ActionItem>();
            for(int j=0;j<actionsArr.length();j++){
                JSONObject action = actionsArr.getJSONObject(j);
                // Each ActionItem is built from its raw JSON, and then name, id and actionURL are
                // set explicitly on it.
                ActionItem item = new ActionItem(action);
                item.setName(JsonUtils.getString2("name",action));
                item.setId((Integer) JsonUtils.getObject("id",action));
                item.setActionUrl(JsonUtils.getString2("actionURL",action));
                itemList.add(item);
            }
            job.setStages(itemList);
            if(callback!=null) {
                Message message = new Message();
                message.obj =job;
                // For any other callback arg1 stays 0.
                if(callback instanceof NotificationAdapter) {
                    message.arg1 = 328;
                }
                callback.handleMessage(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void render(Object r) {

       if(r==null)
        return;
         if(r.equals("syslv000000000003827")){
            Message message = new Message();
            message.arg1 = 328;
            callback.handleMessage(message);
            return;
            }
            parseTask((String) r);
    }
}
