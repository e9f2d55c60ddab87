/*
 * Builds its own server data, then has Alice approve a team member's transcript request and checks
 * how the request detail is laid out. The seed file is read, a REQUESTS inbox entry and a matching
 * transcript are added, and the copy's path is passed to open before the activity is built. The
 * login and inbox-opening steps are written out here, after open and the Picasso provider setup.
 * The layout checks use Drawn under native graphics.
 */
package app.ui.inbox;

import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garrinix.screens.login.Drawn;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.squareup.picasso.PicassoProvider;

/** A team member's request to add a course to his transcript, in his manager's inbox: its course reads whole above the buttons, and it is approved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TranscriptRequestApproveTest extends InboxTestBase {

    @Test
    public void aTranscriptRequestIsApproved() throws Exception {
        // The changes go into a temporary copy under target; the seed file itself is only read.
        File copy = File.createTempFile("seed", ".json", new File("target"));
        JSONObject data = new JSONObject(new String(Files.readAllBytes(new File("stubs/server/seed.json").toPath()), StandardCharsets.UTF_8));
        // The entry's object uses the same id as the transcript added to the second user below,
        // and its actions list APPROVE and REJECT.
        data.getJSONArray("inbox").put(new JSONObject().put("id", "alert000000000008101").put("to", "emplo000000000001001")
                .put("from", "emplo000000000001002").put("messageType", "REQUESTS").put("type", "REQUEST")
                .put("verb", "TRANSCRIPTMANAGERAPPROVAL").put("on", "2031-05-05T10:00").put("actions", new JSONArray().put("APPROVE").put("REJECT"))
                .put("object", new JSONObject().put("objectType", "LEARNERTRANSCRIPT").put("objectId", "trscr000000000009001")
                        .put("displayName", "First aid refresher")
                        .put("description", "Bob asks you to approve First aid refresher for his transcript.")));
        // getJSONObject(1) is the second user in the seed's users array; the call throws if that
        // user is missing. The new transcript carries the course name and the dates the detail is
        // checked for.
        data.getJSONArray("users").getJSONObject(1).put("transcripts", new JSONArray().put(new JSONObject()
                .put("id", "trscr000000000009001").put("courseId", "cours900000000000001").put("courseName", "First aid refresher")
                .put("completedOnDate", "2031-04-28").put("registrationDate", "2031-04-20").put("deliveryType", "Classroom")));
        Files.write(copy.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        open(copy.getPath());
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The activity is built from the intent logIn returns, only after open and the content
        // provider setup.
        main = Robolectric.buildActivity(SPCActivity.class, logIn("alice", "alice-pass1")).setup().get();
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.page9Page));
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment) instanceof InboxFragment);
        Fragment inbox = main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment);

        waitFor(() -> shows(inbox.getView(), "Bob Lee"));
        tapRow(inbox.getView(), "Bob Lee");
        waitFor(() -> main.findViewById(R.id.accept_btn) != null && main.findViewById(R.id.accept_btn).isShown());
        // Waits for the last of the three lines to show, so every line checked in the loop has
        // been laid out.
        waitFor(() -> shows(main, "Status: Classroom"));
        // The course Bob asks about reads whole above the buttons.
        for (String line : new String[] {"First aid refresher", "Class schedule: 04/20/2031", "Status: Classroom"}) {
            // Each line must be drawn, fit whole and not overlap the accept button; for example,
            // registrationDate 2031-04-20 is expected as "Class schedule: 04/20/2031" and
            // deliveryType Classroom as "Status: Classroom". The line text is the assertion
            // message, so a failure names it.
            TextView text = Drawn.text(main.getWindow().getDecorView(), line);
            assertTrue(line, Drawn.seen(text) && Drawn.whole(text) && !Drawn.overlap(text, main.findViewById(R.id.accept_btn)));
        }
        assertTrue(main.findViewById(R.id.accept_btn).isEnabled());
        touch(main.findViewById(R.id.accept_btn), MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        // The approval is confirmed by the server's printed line before the status is awaited; no
        // comment dialog is handled on this path.
        waitFor(() -> server.printed("transcript request trscr000000000009001 approved by alice"));
        waitFor(() -> main.findViewById(R.id.status).isShown());
        assertTrue(shows(main, "Approved"));
    }
}
