package app.preview;

import android.os.Handler;
import android.os.Message;

import com.garrinix.common.service.BaseActivity;
import com.garrinix.spc.R;
import com.garrinix.util.FragmentUtils;

import app.model2.CourseHeader;
import app.model2.WorkflowItem;

/**
 * Receives the result of a channel or video request started outside the video screens and opens
 * the matching VideoListFragment on the activity's back stack: a channel (ChannelDetailHandler,
 * arg1 133) as its video list, a single video (VideoDetailHandler, arg1 125) as its video page.
 * Failures close the progress and show the error text.
 */
public class VideoChannelHelper implements Handler.Callback {

    private final BaseActivity activity;

    public VideoChannelHelper(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(final Message msg) {
        // The handlers call back on the request thread; fragments change on the main thread.
        activity.runOnUiThread(() -> {
            activity.dismissProgress();
            switch (msg.arg1) {
                case 133:
                    // The channel is opened from outside the subscribed list, so its list asks the
                    // server for the subscription state.
                    CourseHeader channel = (CourseHeader) msg.obj;
                    FragmentUtils.replaceFragmentWithDefaultBackStack(activity.getSupportFragmentManager(),
                            VideoListFragment.newVideoListInstance(channel.toString(), true));
                    break;
                case 125:
                    WorkflowItem video = (WorkflowItem) msg.obj;
                    FragmentUtils.replaceFragmentWithDefaultBackStack(activity.getSupportFragmentManager(),
                            VideoListFragment.newChannelPageInstance(video.toString()));
                    break;
                default:
                    // 120 and 123 report a failed request, 121 and 124 a response that could not
                    // be read.
                    activity.showToast(activity.getString(R.string.unable_to_load_content), false);
                    break;
            }
        });
        return true;
    }
}
