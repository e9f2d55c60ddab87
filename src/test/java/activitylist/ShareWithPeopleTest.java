/*
 * Shares a stream post through its share sheet and checks the result in the server's printed log,
 * not on screen. The sheet (ShareDetailFragment) opens from the post's share control, and its
 * add-person button opens PersonPickerFragment, where a name typed into the search lists the
 * people to pick. Share is tapped twice, first with nobody picked and then with one person, and
 * only the second tap must reach the server.
 */
package activitylist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import app.deeplink.ShareDetailFragment;
import attachments.PersonPickerFragment;

/** A post of the stream is shared with a person found by name; with nobody picked, Share sends nothing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShareWithPeopleTest extends SocialTestBase {

    @Test
    public void aPostIsSharedWithAPerson() throws Exception {
        openStream("alice", "alice-pass1", "Release notes are out");
        post("Release notes are out").findViewById(R.id.shareContainer).performClick();
        waitFor(() -> shown(ShareDetailFragment.class) != null);
        View sheet = shown(ShareDetailFragment.class).getView();
        // Tapped with nobody picked yet; the check that this sent nothing comes later, once the
        // sheet holds a person.
        sheet.findViewById(R.id.btn_share).performClick();
        sheet.findViewById(R.id.fab_add_person).performClick();
        waitFor(() -> shown(PersonPickerFragment.class) != null);
        View picker = shown(PersonPickerFragment.class).getView();
        ((EditText) picker.findViewById(R.id.et_person_search)).setText("Carol");
        ListView people = picker.findViewById(R.id.lv_search_list);
        waitFor(() -> shows(people, "Carol Diaz"));
        people.performItemClick(people.getChildAt(0), 0, 0);
        picker.findViewById(R.id.ib_help_btn).performClick();
        waitFor(() -> shows(sheet, "Carol Diaz"));
        // The server has printed no share so far, which covers the empty tap made before the pick.
        assertFalse(server.printed("stand-in: shared"));
        sheet.findViewById(R.id.btn_share).performClick();
        waitFor(() -> server.printed("with emplo000000000001003"));
        assertTrue(server.printed("with emplo000000000001003"));
    }

    /**
     * The first resumed fragment of the type, or null; the waits poll it until the sheet or the
     * picker is on screen.
     */
    private Fragment shown(Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.isResumed()) return f;
        return null;
    }
}
