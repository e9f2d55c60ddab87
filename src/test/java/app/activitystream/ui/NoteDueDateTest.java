package app.activitystream.ui;

import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** T5: Change due date on a note without one sets the picked day, which the note's detail reads back from the server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NoteDueDateTest extends NotesBoardTestBase {

    @Test
    public void changesDueDate() throws Exception {
        SPCActivity main = openBoard("alice", "alice-pass1", "In progress");
        pick(main, "Team retrospective notes", "Change due date");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2031, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> false);

        View row = row(main.getWindow().getDecorView(), "Team retrospective notes");
        ((ListView) row.getParent()).performItemClick(row, 1, 1);
        waitFor(() -> shows(main, "01/15/2031"));
        assertTrue(shows(main, "01/15/2031"));
    }
}
