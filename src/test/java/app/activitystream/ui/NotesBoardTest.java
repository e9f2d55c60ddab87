/*
 * Checks alice's board as it loads: each note sits in its silo, a due date shows, and the archived
 * note is absent. It then opens a note's detail and goes back. Last, it moves the note to Done
 * through the Move option of its menu and the silo dialog.
 */
package app.activitystream.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The board lists the user's notes by silo (not the archived ones); a note moved to another silo is shown there. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NotesBoardTest extends NotesBoardTestBase {

    @Test
    public void listsAndMovesNotes() throws Exception {
        SPCActivity main = openBoard("alice", "alice-pass1", "Prepare the quarterly plan");
        assertEquals("To do", siloOf(main, "Prepare the quarterly plan"));
        assertEquals("In progress", siloOf(main, "Mentoring goals"));
        assertTrue(shows(main, "06/30/2031"));
        assertFalse(shows(main, "Old budget draft"));

        View row = row(main.getWindow().getDecorView(), "Prepare the quarterly plan");
        ((ListView) row.getParent()).performItemClick(row, 0, 0);
        // The note's description marks the detail as open, and the same due date must show there
        // too.
        waitFor(() -> shows(main, "Budget and hiring for Q1."));
        assertTrue(shows(main, "06/30/2031"));
        main.onBackPressed();

        pick(main, "Prepare the quarterly plan", "Move");
        // choose finds the entry's list in the latest dialog and clicks the entry by its position.
        choose("Done");
        // Waits until the note is found again and reads under Done.
        waitFor(() -> row(main.getWindow().getDecorView(), "Prepare the quarterly plan") != null && siloOf(main, "Prepare the quarterly plan").equals("Done"));
        assertEquals("Done", siloOf(main, "Prepare the quarterly plan"));
    }
}
