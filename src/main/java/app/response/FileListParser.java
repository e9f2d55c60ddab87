/*
 * Parses a file listing JSON object into LearningActivity items and posts the list with arg1 43.
 * The files sit at element 1 of the array stored under "ArrayList", and each file keeps its fields
 * in a nested "CustomMap" object.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.handler.RemainingTimeFormatter;
import app.model2.LearningActivity;

public class FileListParser extends RemainingTimeFormatter {


    public FileListParser(Handler.Callback callback) {
        super(callback);
    }

    @Override
    public void render(Object r) {
        String result = (String) r;
        // The list is created before the try, so a message is still posted after a JSONException.
        // It then holds only the files parsed before the failing entry; for example, if the third
        // entry lacks "extension", the callback gets the first two.
        ArrayList<LearningActivity> fileList = new ArrayList<LearningActivity>();
        try {
            JSONObject json = new JSONObject(result);
            JSONArray array = json.getJSONArray("ArrayList");
            JSONArray files = array.getJSONArray(1);
            for (int i = 0; i < files.length(); i++) {
                LearningActivity courseFile = new LearningActivity() ;
                JSONObject fileJson = files.getJSONObject(i);
                JSONObject obj = fileJson.getJSONObject("CustomMap");
                courseFile.setLabel(obj.getString("uRL"));
                courseFile.setKind(obj.getString("extension"));
                courseFile.setName(obj.getString("name"));
                courseFile.setHint(obj.getString("createdByName"));
                courseFile.setTag(obj.getString("createdId"));
                courseFile.setNote(obj.getString("id"));
                // resourceStream must be present, and its contentType becomes the summary.
                JSONObject resourceStream = obj.getJSONObject("resourceStream");
                courseFile.setSummary(resourceStream.getString("contentType"));

                fileList.add(courseFile);
            }

        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        Message message = new Message();
        message.obj = fileList;
        message.arg1 =  43;
        callback.handleMessage(message);
        return;
    }
}
