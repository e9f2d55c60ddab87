/*
 * Turns a course detail JSON object into a LearningItem and posts it to the callback without
 * setting arg1. Values are read through JsonUtils helpers from both the nested courseDetail object
 * and the top-level object. A JSONException is only printed, and then nothing is posted.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import app.handler.RemainingTimeFormatter;
import app.model2.JsonUtils;
import app.model2.LearningItem;

public class CourseDetailParser extends RemainingTimeFormatter {
    public CourseDetailParser(Handler.Callback callback) {
        super(callback);
    }
    private void parseCourse(String courseDetail){
        try {
            LearningItem course = new LearningItem();
            JSONObject courseObj = new JSONObject(courseDetail);
            // courseNo and title come from the nested courseDetail object, while
            // completionStatusDisplay, registrationDate and deliveryTypeReference are read from
            // the top-level object.
            JSONObject course2 = (JSONObject) JsonUtils.getObject("courseDetail",courseObj);
            course.setDescription(JsonUtils.getString2("courseNo",course2));
            course.setTitle(JsonUtils.getString2("title",course2));
            course.setUrl(JsonUtils.getString2("completionStatusDisplay",courseObj));
            course.setSchedule((JSONObject) JsonUtils.getObject("registrationDate",courseObj));
            JSONObject deliveryObj = (JSONObject) JsonUtils.getObject("deliveryTypeReference",courseObj);
            course.setStatus(JsonUtils.getString2("displayName",deliveryObj));
            // A null callback is tolerated here: the course is parsed but no message is sent.
            if(callback!=null) {

                Message message = new Message();
                message.obj =course;
                callback.handleMessage(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void render(Object r) {

        parseCourse((String) r);
        }

}
