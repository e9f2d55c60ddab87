package app.groups.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.garrinix.screens.login.Drawn;

import com.garrinix.screens.share.ShareActivity;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/** In a group, Add a post opens the share screen for the group; an empty post is refused, a written one joins the group's activity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GroupPostTest extends GroupTestBase {

    @Test
    public void aPostJoinsTheGroupsActivity() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        openGroup(main, "Android guild");
        waitFor(() -> main.findViewById(R.id.etDiscussion).isShown());
        main.findViewById(R.id.etDiscussion).performClick();
        Intent started = Shadows.shadowOf(main).getNextStartedActivity();
        assertNotNull(started);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, started).setup().get();
        waitFor(() -> shows(share, "Android guild"));
        // The groups' list, opened from the share screen, marks the group the post is for with its check; Back keeps it.
        press(share.findViewById(R.id.secondary_image_button));
        waitFor(() -> share.findViewById(R.id.contactlist) != null && shows(share.findViewById(R.id.contactlist), "Android guild"));
        View chosen = Drawn.text(share.findViewById(R.id.contactlist), "Android guild");
        while (!(chosen.getParent() instanceof ListView)) chosen = (View) chosen.getParent();
        assertEquals(R.drawable.ic_check, Shadows.shadowOf(((ImageView) chosen.findViewById(R.id.imgView)).getDrawable()).getCreatedFromResId());
        share.onBackPressed();
        waitFor(() -> share.findViewById(R.id.contactlist) == null);
        assertTrue(shows(share, "Android guild"));
        share.findViewById(R.id.secondary_button).performClick();
        waitFor(() -> messageShown() != null);
        assertTrue(shows(messageShown().getWindow().getDecorView(), "Please enter a message."));
        messageShown().dismiss();
        ((EditText) share.findViewById(R.id.edtStartConversation)).setText("Code review on Friday");
        share.findViewById(R.id.secondary_button).performClick();
        waitFor(share::isFinishing);
        assertTrue(share.isFinishing());
        // Back in the group, which reads its activity from the server again.
        Shadows.shadowOf(main).receiveResult(started, Activity.RESULT_OK, new Intent());
        waitFor(() -> post(main, "Code review on Friday") != null);
        assertNotNull(post(main, "Code review on Friday"));
        // A post with quotes in it is sent whole, so the share screen closes.
        main.findViewById(R.id.etDiscussion).performClick();
        Intent again = Shadows.shadowOf(main).getNextStartedActivity();
        assertNotNull(again);
        ShareActivity quoted = Robolectric.buildActivity(ShareActivity.class, again).setup().get();
        waitFor(() -> shows(quoted, "Android guild"));
        ((EditText) quoted.findViewById(R.id.edtStartConversation)).setText("Bring the \"v2\" slides");
        quoted.findViewById(R.id.secondary_button).performClick();
        waitFor(() -> quoted.isFinishing() || messageShown() != null);
        assertTrue(quoted.isFinishing());
    }
}
