package app.activitystream.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupMenu;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowPopupMenu;

/** Watch on a note marks its row and is stored: the board, loaded again, marks it from the server and offers Unwatch. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NoteWatchTest extends NotesBoardTestBase {

    @Test
    public void watchesANote() throws Exception {
        SPCActivity main = openNote("Watch");
        View row = row(main.getWindow().getDecorView(), "Team retrospective notes");
        assertTrue(row.findViewById(R.id.statusIcon).isShown());
        waitFor(() -> server.printed("watchFlag=true"));

        tab(main, 1);
        waitFor(() -> !listed(main));
        tab(main, 0);
        waitFor(() -> shown(main) != null);
        assertTrue(shown(main).findViewById(R.id.statusIcon).isShown());
        pick(main, "Team retrospective notes", "Unwatch");
    }

    /** Whether a list of the board holds the note (its row may not be laid out yet). */
    private static boolean listed(SPCActivity main) {
        try {
            return row(main.getWindow().getDecorView(), "Team retrospective notes") != null;
        } catch (AssertionError notLaidOut) {
            return true;
        }
    }

    /** The note's row once it is laid out, else null. */
    private static View shown(SPCActivity main) {
        try {
            return row(main.getWindow().getDecorView(), "Team retrospective notes");
        } catch (AssertionError notLaidOut) {
            return null;
        }
    }

    /** Picks the board's tab (0 My notes, 1 Shared view) from its title's menu: the board loads again. */
    private static void tab(SPCActivity main, int at) {
        main.findViewById(R.id.text_dropdown).performClick();
        PopupMenu tabs = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(tabs).getOnMenuItemClickListener().onMenuItemClick(tabs.getMenu().getItem(at));
    }
}
