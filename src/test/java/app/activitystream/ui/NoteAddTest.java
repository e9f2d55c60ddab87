/*
 * Opens the add form from the To do silo's page twice. OK on the empty form must leave the
 * server's request count unchanged, and OK with text must add the note to that silo.
 */
package app.activitystream.ui;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** Add note on a silo's page sends nothing while its text is empty, then adds the note, which the board shows there. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NoteAddTest extends NotesBoardTestBase {

    @Test
    public void addsNote() throws Exception {
        SPCActivity main = openBoard("alice", "alice-pass1", "To do");
        page(main, "To do").findViewById(R.id.textView_add).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        // Requests are counted before the empty OK; an equal count afterwards means the empty form
        // sent nothing.
        long sent = server.requests();
        form.findViewById(R.id.button_ok).performClick();
        pause();
        assertEquals(sent, server.requests());

        page(main, "To do").findViewById(R.id.textView_add).performClick();
        form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.editText1)).setText("Plan the team offsite");
        form.findViewById(R.id.button_ok).performClick();
        waitFor(() -> shows(main, "Plan the team offsite"));
        // siloOf climbs from the note's row to the page holding the silo title, so this checks
        // where the note landed, not just that it shows.
        assertEquals("To do", siloOf(main, "Plan the team offsite"));
    }
}
