/*
 * Picks Delete from the menu of alice's note Team retrospective notes and confirms it. The server
 * must refuse with a reason that shows, and the note must stay in To do. The note is then archived
 * and checked to be gone from every list of the board. Last, the board's dropdown is switched to
 * its third entry, where both this note and the already archived Old budget draft sit under the
 * ARCHIVE title.
 */
package app.activitystream.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * A note with comments is not deleted (the server's reason shows, the note stays); archived instead,
 * it leaves the board and is listed in the Archive.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NoteDeleteRefusedTest extends NotesBoardTestBase {

    @Test
    public void deleteRefusedThenArchived() throws Exception {
        // The confirm dialog that Delete opens is the latest one, so its positive button is taken
        // from there.
        SPCActivity main = openNote("Delete");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shows(main, "A note with comments can't be deleted. Archive it instead."));
        assertTrue(shows(main, "A note with comments can't be deleted. Archive it instead."));
        assertEquals("To do", siloOf(main, "Team retrospective notes"));

        pick(main, "Team retrospective notes", "Archive");
        assertNull(row(main.getWindow().getDecorView(), "Team retrospective notes"));
        main.findViewById(R.id.text_dropdown).performClick();
        PopupMenu tabs = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's click listener is called directly with the third item, and the board loads
        // again with the archived notes.
        shadowOf(tabs).getOnMenuItemClickListener().onMenuItemClick(tabs.getMenu().getItem(2));
        waitFor(() -> row(main.getWindow().getDecorView(), "Team retrospective notes") != null);
        assertEquals("ARCHIVE", siloOf(main, "Team retrospective notes"));
        assertEquals("ARCHIVE", siloOf(main, "Old budget draft"));
    }
}
