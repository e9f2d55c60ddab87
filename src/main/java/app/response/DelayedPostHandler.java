/*
 * Sets the activity delay to 100, parses the string into a JobRequisition and passes it to the
 * callback with arg1 0.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import app.handler.RemainingTimeFormatter;
import app.model2.JobRequisition;
import com.garrinix.util.AppshellConfiguration;

public class DelayedPostHandler extends RemainingTimeFormatter {

    public DelayedPostHandler(Handler.Callback callback) {
        super(callback);
    }

    @Override
    public void render(Object data) {
        // The delay is set before any parsing happens.
        AppshellConfiguration.getInstance().getSpcActivity().setDelay(100L);
        String jsonString = (String) data;
        JobRequisition jobRequisition = new JobRequisition();
        jobRequisition.parseJson(jsonString);
        Message message = new Message();
        message.arg1 = 0;
        message.obj = jobRequisition;
        callback.handleMessage(message);
    }
}
