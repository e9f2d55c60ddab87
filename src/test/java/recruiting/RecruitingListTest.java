package recruiting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Recruiting lists the requisitions whose hiring team the user is on and the interviews she holds. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RecruitingListTest extends RecruitingTestBase {

    @Test
    public void listsMyRequisitionsAndInterviews() throws Exception {
        View screen = openRecruiting("alice", "alice-pass1");
        waitFor(() -> shows(screen, "Android developer") && shows(screen, "Tom Becker"));
        assertTrue(shows(screen, "Requisitions (1)"));
        assertTrue(shows(screen, "Interviews (1)"));
        assertTrue(shows(screen, "01/10/2030 03:00 PM"));
        // Bob's requisition without alice on its team, and his screening call, are not hers.
        assertFalse(shows(screen, "Data analyst"));
        assertFalse(shows(screen, "+1 555 0100"));
    }
}
