package app.activitystream.ui;

import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** Change due date on a note without one opens on today; the day taken is what the note's detail reads back from the server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NoteDueDateTest extends NotesBoardTestBase {

    @Test
    public void changesDueDate() throws Exception {
        SPCActivity main = openNote("Change due date");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        long sent = server.requests();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.requests() > sent);

        View row = row(main.getWindow().getDecorView(), "Team retrospective notes");
        ((ListView) row.getParent()).performItemClick(row, 1, 1);
        String today = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date());
        // The board's row shows the date too: wait for the detail that replaces the board.
        waitFor(() -> !row.isShown() && shows(main, today));
        assertTrue(!row.isShown() && shows(main, today));
    }
}
