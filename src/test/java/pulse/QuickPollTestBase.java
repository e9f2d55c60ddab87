package pulse;

import android.app.Dialog;

import com.garrinix.pushnotification.PushTestBase;
import com.garrinix.spc.SPCActivity;

import org.robolectric.shadows.ShadowLooper;

/** Alice is asked by a push to answer the quick poll; its tap opens the poll over the main screen. */
public abstract class QuickPollTestBase extends PushTestBase {
    protected SPCActivity main;
    protected Dialog poll;

    protected void openPoll() throws Exception {
        logInWithPush();
        receive("title", "Quick poll", "body", "Tell us how your week went.", "eventId", "nevnt000000000006148",
                "srcObjId", "plscf000000000009401", "id", "plscf000000000009401");
        main = tap(notifications().get(0));
        waitFor(() -> messageShown() != null && shows(messageShown().getWindow().getDecorView(), "Please react"));
        poll = messageShown();
    }

    /** Clicks the view of the poll with the given id. */
    protected void click(int id) {
        poll.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }
}
