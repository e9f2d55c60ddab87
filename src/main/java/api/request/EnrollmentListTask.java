/*
 * Loads enrollments off the main thread and delivers the list to a Handler.Callback in a Message
 * whose arg1 and arg2 depend on the request code.
 */
package api.request;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.garrinix.spc.bean.EnrollmentBean;
import com.garrinix.util.EnrollmentUtils;

import java.util.List;

public class EnrollmentListTask extends AsyncTask<String, String, List<EnrollmentBean>> {

    private Handler.Callback callback;
    private short requestCode;

    public EnrollmentListTask(Handler.Callback callback, short requestCode) {
        this.callback = callback;
        this.requestCode = requestCode;
    }

    @Override
    protected List<EnrollmentBean> doInBackground(String... strings) {
        return EnrollmentUtils.getInstance().loadEnrollments();
    }

    @Override
    protected void onPostExecute(List<EnrollmentBean> enrollmentBeans) {
        super.onPostExecute(enrollmentBeans);
        Message message = Message.obtain();
        short code = this.requestCode;
        // Code 176 gives arg1 175 and arg2 176, and code 177 gives 175 and 177. Any other code
        // leaves both at 0, because Message.obtain returns a cleared message.
        if (code != 176) {
            if (code == 177) {
                message.arg1 = 175;
                message.arg2 = 177;
            }
        } else {
            message.arg1 = 175;
            message.arg2 = 176;
        }
        message.obj = enrollmentBeans;
        // onPostExecute runs on the main thread, so the callback is invoked there.
        this.callback.handleMessage(message);
    }
}
