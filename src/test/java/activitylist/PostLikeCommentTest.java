package activitylist;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

/** A post opened from the stream is liked and commented; opened again it shows both, then the like is taken back. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PostLikeCommentTest extends SocialTestBase {

    @Test
    public void aPostIsLikedCommentedAndUnliked() throws Exception {
        openStream("alice", "alice-pass1", "Release notes are out");
        View post = openPost("Release notes are out");
        assertTrue(shows(post, "1 like"));
        post.findViewById(R.id.btn_action_like).performClick();
        assertTrue(shows(post, "2 likes") && shows(post, "Liked by You"));
        ((TextView) main.findViewById(R.id.tvComment)).setText("Great, thanks.");
        main.findViewById(R.id.btn_send_comment).performClick();
        // Read back from the server: the stream opened again shows the like and the comment.
        post = reopen("POST /Saba/api/sabasocial/discussion/comment/");
        assertTrue(shows(post, "2 likes"));
        ListView rows = (ListView) ((ViewGroup) post.findViewById(R.id.list)).getChildAt(0);
        rows.setSelection(rows.getCount() - 1);
        waitFor(() -> shows(rows, "Great, thanks."));
        assertTrue(shows(rows, "Great, thanks."));
        post.findViewById(R.id.btn_action_like).performClick();
        assertTrue(shows(reopen("DELETE /Saba/api/sabasocial/socialWeb20Service/unlike/"), "1 like"));
    }

    /** Once the server has answered the request, opens the Activity section and the post again. */
    private View reopen(String request) throws Exception {
        waitFor(() -> server.printed(request));
        assertTrue(Shadows.shadowOf(main).clickMenuItem(1));
        waitFor(() -> details() == null && post("Release notes are out") != null);
        return openPost("Release notes are out");
    }
}
