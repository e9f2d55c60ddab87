/*
 * Reads an upload-token response into a ValueHolder and reports one of three outcomes to the
 * callback through arg1. The codes are 180 for a body containing "error", 178 with the filled
 * holder, and 1 with a partly filled holder when the JSON cannot be parsed. Each field is read by
 * key through JsonUtils.getString2.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import app.handler.RemainingTimeFormatter;
import app.model2.JsonUtils;
import app.model2.ValueHolder;

public class UploadResultParser extends RemainingTimeFormatter {

    public UploadResultParser(Handler.Callback callback) {
        super(callback);
    }


    @Override
    public void render(Object responseObject) {

        String jsonString = (String) responseObject;

        // The test is a case-sensitive substring match over the whole raw text. The word anywhere
        // in a key or value takes this path before any parsing, and no obj is sent.
        if (jsonString.contains("error")) {
            Message message = new Message();
            message.arg1 = 180;

            callback.handleMessage(message);

            return;
        }

        ValueHolder copyObject = new ValueHolder();

        try {
            JSONObject reportsJsonObject = new JSONObject(jsonString);

            copyObject.setName(JsonUtils.getString2("id",reportsJsonObject));
            copyObject.setDescription(JsonUtils.getString2("author",reportsJsonObject));
            copyObject.setType(JsonUtils.getString2("category",reportsJsonObject));
            copyObject.setStatus(JsonUtils.getString2("description",reportsJsonObject));
            copyObject.setCategory(JsonUtils.getString2("title",reportsJsonObject));
            copyObject.setReference(JsonUtils.getString2("uploadTokenId",reportsJsonObject));
            copyObject.setIdentifier(JsonUtils.getString2("uploadURL",reportsJsonObject));

            copyObject.setGroup(JsonUtils.getString2("ks",reportsJsonObject));


            Message message = new Message();

            message.arg1 = 178;
            message.obj = copyObject;

            callback.handleMessage(message);



        } catch (JSONException je) {
            je.printStackTrace();


            // The holder sent here keeps only the fields set before the exception.
            Message message = new Message();

            message.arg1 = 1;
            message.obj = copyObject;

            callback.handleMessage(message);

        }
    }
}
