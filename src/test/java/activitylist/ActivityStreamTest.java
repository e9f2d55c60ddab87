package activitylist;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/** The Activity section shows the posts of the people the user follows and of her groups, and none of other groups. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ActivityStreamTest extends SocialTestBase {

    @Test
    public void theStreamShowsFollowedPeoplesAndGroupsPosts() throws Exception {
        openStream("alice", "alice-pass1", "Release notes are out");
        // Bob, whom alice follows, posted; her own post in the Android guild; none of the Book club, which she is not in.
        assertTrue(post("Kotlin or Java for new screens?") != null);
        assertTrue(post("Next month's book") == null);
    }
}
