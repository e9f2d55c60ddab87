/*
 * Reads a JSON array whose element at index 1 lists resources and maps each resource into a
 * LearningActivity, choosing the field mapping by the @type value. Attachment entries are read
 * through JsonUtils, while all other entries use strict getters. The list is sent with arg1 82 on
 * every path: blank input, success or any exception.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.handler.RemainingTimeFormatter;
import app.model2.JsonUtils;
import app.model2.LearningActivity;

/**
 * Parses the Result of the JSON Array and
 * converts them into LearningActivity objects
 */
public class ResourceListParser extends RemainingTimeFormatter {

    public ResourceListParser(Handler.Callback callBack) {
        super(callBack);
    }

    @Override
    public void render(Object obj) {
        String reponse = (String) obj;
        List<LearningActivity> _resourceList = new ArrayList<LearningActivity>();
        // trim makes a whitespace-only response count as blank. Blank input skips parsing and
        // sends an empty list from the else branch.
        if (reponse != null && ! reponse.trim().equals("")) {
            try {
                JSONArray jsonArrayTasks = new JSONArray(reponse);
                JSONArray jsonArray = jsonArrayTasks.getJSONArray(1);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    LearningActivity _resource = new LearningActivity();
                    String _type = jsonObject.getString("@type");
                    // The check uses contains rather than equals, so any type string with
                    // AttachmentDTO inside it selects this branch.
                    if (_type.contains("AttachmentDTO")) {
                            //It is an Attachment
                            _resource.setLocation(JsonUtils.getString("owner-id", jsonObject));
                            _resource.setKind(JsonUtils.getString("fileExtension", jsonObject));
                            _resource.setActive((Boolean) JsonUtils.getObject("is-private", jsonObject));

                            _resource.setDone((Boolean) JsonUtils.getObject("is-url", jsonObject));
                            _resource.setName(JsonUtils.getString("attachment-name", jsonObject));


                            // Both branches put the id into note, the URL into label, the
                            // extension into kind, the owner into location and a content type into
                            // summary.
                            _resource.setNote(JsonUtils.getString("id", jsonObject));
                            _resource.setLabel(JsonUtils.getString("url", jsonObject));
                            _resource.setSummary(JsonUtils.getString("mime-type", jsonObject));
                    } else {
                        _resource.setName(JsonUtils.getString("name", jsonObject));

                        if (! jsonObject.isNull("resourceType")) {
                            // resourceType is an array, and only its string at index 1 is kept as
                            // the code. A null or missing resourceType leaves the code unset.
                            _resource.setCode(jsonObject.getJSONArray("resourceType").getString(1));
                        }
                        // Every other key in this branch is required. One missing key throws and
                        // stops the whole loop.
                        _resource.setLabel(jsonObject.getString("uRL"));
                        _resource.setHint(jsonObject.getString("createdBy"));
                        _resource.setTag(jsonObject.getString("createdId"));
                        // createdOn and updatedOn are stored as JSONObjects through setDetails and
                        // setTiming.
                        _resource.setDetails(jsonObject.getJSONObject("createdOn"));
                        _resource.setOwner(jsonObject.getString("currentBaseResourceId"));
                        _resource.setPriority(jsonObject.getInt("currentVersion"));
                        _resource.setKind(jsonObject.getString("extension"));
                        _resource.setSource(jsonObject.getString("flag"));
                        _resource.setNote(jsonObject.getString("id"));
                        _resource.setVisible(jsonObject.getBoolean("itemExpired"));
                        _resource.setExpanded(jsonObject.getBoolean("locked"));
                        _resource.setLocation(jsonObject.getString("owner"));
                        _resource.setSelected(jsonObject.getBoolean("recommendable"));
                        _resource.setColor(jsonObject.getString("updatedBy"));
                        _resource.setTiming(jsonObject.getJSONObject("updatedOn"));
                        JSONObject jsonObjectS = jsonObject.getJSONObject("resourceStream");
                        _resource.setSummary(jsonObjectS.getString("contentType"));
                    }
                    _resourceList.add(_resource);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                Message msg = new Message();
                msg.arg1 = 82;
                msg.obj = _resourceList;
                callback.handleMessage(msg);
            }
        } else {
            Message msg = new Message();
            msg.arg1 = 82;
            msg.obj = _resourceList;
            callback.handleMessage(msg);
        }
    }
}
