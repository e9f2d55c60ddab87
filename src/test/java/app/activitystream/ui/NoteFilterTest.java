/*
 * Narrows alice's board through its filter form. A subject typed there, with the form left by its
 * back button, must keep the note whose text holds it and drop one that doesn't.
 */
package app.activitystream.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The board's filter form (NoteFormFragment, from its add button): a subject searched narrows the board to the notes that hold it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NoteFilterTest extends NotesBoardTestBase {

    @Test
    public void filtersBySubject() throws Exception {
        SPCActivity main = openBoard("alice", "alice-pass1", "In progress");
        main.findViewById(R.id.button_add).performClick();
        waitFor(() -> main.findViewById(R.id.etSubject) != null && main.findViewById(R.id.etSubject).isShown());
        ((EditText) main.findViewById(R.id.etSubject)).setText("plan");
        main.findViewById(R.id.btnBack).performClick();
        // Waits on both conditions at once, so the check can't pass on the board as it stood
        // before the filter.
        waitFor(() -> row(main.getWindow().getDecorView(), "Prepare the quarterly plan") != null && row(main.getWindow().getDecorView(), "Team retrospective notes") == null);
        assertNull(row(main.getWindow().getDecorView(), "Team retrospective notes"));
        // The kept note stays in its own silo.
        assertEquals("To do", siloOf(main, "Prepare the quarterly plan"));
    }
}
