/*
 * Parses a video player JSON response into a LearningItemBean and posts it with arg1 161, whether
 * or not parsing succeeds. active is set false only when a non-blank url was read from properties.
 * Otherwise it is true, with group holding the errorMessage text, the R.string.group resource, or
 * nothing after a JSONException.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import com.garrinix.spc.R;
import org.json.JSONException;
import org.json.JSONObject;

import app.handler.RemainingTimeFormatter;
import app.model2.JsonUtils;
import app.model2.LearningItemBean;
import com.garrinix.util.AppContext;

public class VideoPlayerParser extends RemainingTimeFormatter{

    public VideoPlayerParser(Handler.Callback callback) {
        super(callback);
    }


    @Override
    public void render(Object input)
    {
        String responseStr = (String) input;
        LearningItemBean player = new LearningItemBean();
        try {
        JSONObject json = new JSONObject(responseStr);
        if(!json.has("errorMessage")){

            // These player fields are required; a missing one jumps to the catch, leaving the
            // earlier fields set and group empty.
            player.setId(json.getString("videoId"));
            player.setName(json.getString("playerFrameId"));
            player.setCode(json.getString("playerId"));
            player.setType(json.getString("accountId"));
            player.setLabel(json.getString("token"));
            if(json.has("properties") && !json.isNull("properties")) {
                JSONObject props = json.getJSONObject("properties");
                // optString yields an empty string when url is absent, so a missing url counts the
                // same as a blank one.
                player.setStatus(props.optString("url"));
            }
            // For example, a url of three spaces trims to empty, so active becomes true and group
            // gets the resource text.
            if(player.getStatus()!=null && !player.getStatus().trim().isEmpty()){
                player.setActive(false);
            }
            else {
                player.setActive(true);
                player.setGroup(AppContext.getContext().getString(R.string.group));
            }
        }else{
            player.setActive(true);
            player.setGroup(JsonUtils.getString2("errorMessage",json));
        }

        } catch (JSONException e) {
            e.printStackTrace();
            // Fields set before the failure stay on the bean that is posted below.
            player.setActive(true);
        }
        Message message = new Message();
        message.obj = player;
        message.arg1 = 161;
        callback.handleMessage(message);
    }
}
